/*
 * Runs the whole app against local files and prints what it renders. run() starts the file server
 * on a free port and points the JVM's HTTP proxy settings at it before the activity is built, so
 * requests made during startup use them too. It then drives the main looper in step with
 * wall-clock time, draws the decor view to a bitmap and walks the view tree for visible text. The
 * finally block stops the server whatever fails in between.
 */
package com.pridatec.cricscore;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.pridatec.cricscore.activity.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StandInServer;

/**
 * The start command's runner (README): serves stubs/data from the stand-in server, runs
 * HomeActivity under Robolectric for 12 s (its clock kept to real time, so one refresh runs) with the proxy setting pointed at the server,
 * then writes target/home.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandIn.FrameworkToast.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from the server's
        // address for the proxy setting.
        HttpServer server = StandInServer.start(new File("stubs/data"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out with a size before they are drawn.
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Each pass sleeps 50 ms of real time and advances the paused main looper by the same
            // 50 ms, so delayed tasks fire about when they would on a device; the 12 s take at
            // most about 240 passes.
            for (long end = System.currentTimeMillis() + 12000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width
            // or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist, or opening the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen texts (target/home.png)");
            print(root);
            // Counts the rows of the team-flag query, then closes the cursor so it is not left
            // open.
            Cursor flags = new DatabaseHandler(activity).getTeamFlag();
            System.out.println("== team flags stored by BackgroundHelper: " + flags.getCount());
            flags.close();
        } finally {
            server.stop(0);
        }
    }

    /**
     * Prints depth-first in child order, so the output follows the view tree rather than screen
     * position.
     */
    private static void print(View view) {
        // A hidden view, or one with no visible area, is skipped with its whole subtree; a
        // TextView with empty text prints nothing, but its children are still visited.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
