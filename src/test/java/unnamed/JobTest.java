package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

/**
 * What the job tests share: stubs/server for each test, the launcher started as Android starts it,
 * and the main looper run until what the app's worker threads post has shown.
 */
public abstract class JobTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        AppConfig.token = null;
        main.loggedIn = false;
        MyApplication.isWeshopUser = false;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        stopPictureAutoPlay();
    }

    /**
     * Ends the product pages' picture auto-play threads (AutoPlayRunnable loops for ever): every 3 s
     * it steps its gallery, whose fling then never ends on Robolectric's still clock and keeps
     * idle() from returning, in the test and in later ones (Robolectric leaves old pages attached).
     */
    @SuppressWarnings({ "deprecation", "removal" })
    protected static void stopPictureAutoPlay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (java.util.Arrays.toString(thread.getStackTrace()).contains(AutoPlayRunnable.class.getName())) {
                thread.stop();
            }
        }
    }

    /** Keeps a seeded user's token where log-in keeps it, so the start takes the user as logged in. */
    protected static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", token).commit();
    }

    /** Starts the launcher and waits until its splash is gone. */
    protected static main startHome() {
        final main activity = Robolectric.buildActivity(main.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.splash).getVisibility() == View.GONE);
        return activity;
    }

    /** Runs the main looper (and lets worker threads run) until the condition holds, for at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts, as Android would, the activity that the given one started last; null if none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog shown last, once one shows. */
    protected static AlertDialog waitForDialog() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
