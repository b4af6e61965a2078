package com.pridatec.cricscore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatec.cricscore.Adapter.ViewPagerAdapter;
import com.pridatec.cricscore.activity.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import server.StandInServer;

/**
 * Test host helpers: the stand-in server on a copy of stubs/data (once per JVM, found again
 * through system properties by every sandbox) with the proxy setting pointed at it, a main-looper
 * wait, the app's pages and list items, and the framework's text-toast view that Robolectric's
 * Toast leaves out.
 */
public class StandIn {

    private static final Map<File, byte[]> changed = new HashMap<>();

    public static synchronized File data() throws IOException {
        if (System.getProperty("standin.data") == null) {
            Path copy = Files.createTempDirectory("standin");
            Path from = new File("stubs/data").toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path to = copy.resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(to);
                    else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            HttpServer server = StandInServer.start(copy.toFile(), 0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            System.setProperty("standin.data", copy.toString());
        }
        return new File(System.getProperty("standin.data"));
    }

    /** Serves other content at a path until restore(). */
    public static void serve(String path, String content) throws IOException {
        File file = new File(data(), path);
        if (!changed.containsKey(file)) changed.put(file, Files.readAllBytes(file.toPath()));
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static void restore() throws IOException {
        for (Map.Entry<File, byte[]> e : changed.entrySet()) Files.write(e.getKey().toPath(), e.getValue());
        changed.clear();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }

    /** HomeActivity as the launcher starts it, on the page the push extra names by its tab title. */
    public static HomeActivity home(String page) throws IOException {
        return homeScreen(page).get();
    }

    /** The same, held by its controller to pause, recreate or destroy it. */
    public static ActivityController<HomeActivity> homeScreen(String page) throws IOException {
        data();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("HomeActivity", page);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** The fragment of the page shown. */
    public static Fragment page(HomeActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** A list of a page once its adapter is set, holding this many items. */
    public static RecyclerView list(View page, int id, int items) throws Exception {
        RecyclerView list = page.findViewById(id);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(items, list.getAdapter().getItemCount());
        return list;
    }

    /** The item view of a list at a position, made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    public static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A text toast as the framework makes it at the app's target: with its own view. */
    @Implements(Toast.class)
    public static class FrameworkToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = new Toast(context);
            View view = LayoutInflater.from(context).inflate(
                    Resources.getSystem().getIdentifier("transient_notification", "layout", "android"), null);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            toast.setView(view);
            toast.setText(text);
            toast.setDuration(duration);
            return toast;
        }
    }
}
