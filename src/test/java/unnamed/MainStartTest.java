package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

/**
 * The launcher started as Android starts it, against stubs/server: the home shows once the start
 * configuration has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer();
        AppConfig.token = null;
        main.loggedIn = false;
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** Runs the main looper until the splash is gone (the worker thread posts to it). */
    static void waitForHome(main activity) throws InterruptedException {
        for (int i = 0; i < 400 && activity.findViewById(R.id.splash).getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheMenuGroupsAndTheCategoryBar() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitForHome(activity);

        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        GridView grid = main.getGridView(activity);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(4, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("News", ((TextView) first.findViewById(R.id.ItemText)).getText().toString());
        // Three categories and the option cell.
        GridView categories = main.getCategoryGrid(activity);
        assertEquals(4, categories.getAdapter().getCount());
        View option = categories.getAdapter().getView(3, null, categories);
        assertEquals(activity.getString(R.string.option), ((TextView) option.findViewById(R.id.ItemText)).getText().toString());
        assertTrue(!main.isContentLoading(activity));
    }
}
