package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import www.ml43jianfei.client1088793.R;

/**
 * The start command (README "Start"): Robolectric plays the Android host. It starts stubs/server
 * on 127.0.0.1 and launches the activity that src/main/AndroidManifest.xml names for MAIN/LAUNCHER,
 * found as a home screen finds it (PackageManager.getLaunchIntentForPackage); it lets the clock run
 * until the home has loaded and the launch advert has gone, then writes the screen to a PNG (system
 * property "png", default target/home.png) and prints the texts on it. Not a test: CI's `mvn test`
 * runs only *Test classes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Robolectric's native graphics set up their JNI class references on first use, and the
        // app's worker threads decoding pictures at once can race there (an abort or a hang): so
        // one picture is written and read here first, on the main thread.
        File warm = File.createTempFile("warm", ".png");
        try (FileOutputStream out = new FileOutputStream(warm)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try {
            BitmapFactory.decodeFile(warm.getPath());
        } catch (RuntimeException e) {
            System.out.println("pictures read from files stay blank without --add-opens java.base/java.io=ALL-UNNAMED: " + e);
        }
        warm.delete();
        StubServer server = new StubServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            System.out.println("launcher: " + launch.getComponent().getClassName() + ", server " + server.base);
            Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            View splash = activity.findViewById(R.id.splash);
            for (int i = 0; i < 600 && splash.getVisibility() != View.GONE; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            if (splash.getVisibility() != View.GONE) {
                System.out.println("the home did not load within 15 s");
            }
            // The advert stays its duration; the pictures come in meanwhile.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(25);
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("png", "target/home.png")).getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
            printTexts(screen);
        } finally {
            server.stop();
        }
    }

    /** Prints the text of every shown TextView, top to bottom and left to right. */
    private static void printTexts(View screen) {
        List<View> views = new ArrayList<>();
        collect(screen, views);
        views.sort(Comparator.comparingInt((View v) -> place(v)[1]).thenComparingInt(v -> place(v)[0]));
        for (View view : views) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }

    private static int[] place(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    private static void collect(View view, List<View> into) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
