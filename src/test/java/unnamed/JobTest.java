package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.json.JSONObject;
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

    /** stubs/server's seed data, to be changed and handed to serve. */
    protected static JSONObject seedData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8"));
    }

    /** Restarts stubs/server on the given data. */
    protected void serve(JSONObject data) throws Exception {
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes("UTF-8"));
        server.stop();
        server = new StubServer("--data", file.toString());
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

    /**
     * The device's media store, as the picker reads it: the images with their album (bucket) and
     * their thumbnails. A shot inserted goes to the Camera album with a thumbnail, as the media
     * scanner files it.
     */
    public static class MediaRows extends ContentProvider {
        static SQLiteDatabase db;

        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images (_id integer primary key, _data text, bucket_display_name text, mime_type text)");
            db.execSQL("create table thumbnails (_id integer primary key, kind integer, _data text, image_id integer)");
            return true;
        }

        /** A picture file in the album, and its rows. */
        static long add(String album, int color) throws Exception {
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album + "/" + System.nanoTime() + ".png");
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("bucket_display_name", album);
            row.put("mime_type", "image/png");
            return filed(row);
        }

        private static long filed(ContentValues row) {
            long id = db.insert("images", null, row);
            ContentValues thumb = new ContentValues();
            thumb.put("kind", MediaStore.Images.Thumbnails.MINI_KIND);
            thumb.put("_data", row.getAsString("_data"));
            thumb.put("image_id", id);
            db.insert("thumbnails", null, thumb);
            return id;
        }

        private static String table(Uri uri) {
            return uri.getPath().contains("thumbnails") ? "thumbnails" : "images";
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return db.query(table(uri), columns, where, args, null, null, order);
        }

        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues();
            row.put("mime_type", values.getAsString("mime_type"));
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + System.nanoTime() + ".jpg");
            file.getParentFile().mkdirs();
            row.put("_data", file.getPath());
            row.put("bucket_display_name", "Camera");
            return ContentUris.withAppendedId(uri, filed(row));
        }

        /** Where the next image inserted is (its bytes are written through the resolver's stream, see below). */
        static Uri next() {
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    android.database.DatabaseUtils.longForQuery(db, "select ifnull(max(_id), 0) + 1 from images", null));
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 1;       // only the pending flag, which this store does not keep
        }

        /** The scan the platform asks for when a camera is to write a file (for an app of target SDK below 30). */
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
    }
}
