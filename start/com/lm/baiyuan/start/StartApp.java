/*
 * Runs the app as a watchable session rather than a check. FreightServer starts once for the
 * class, then the launcher activity opens, and every activity the app starts after it is followed.
 * A loop of 100 ms steps advances the main looper, builds each newly started activity, saves a
 * picture of it, and tears down the ones that finish. Nothing is asserted; the output is the
 * printed list of screens and the PNG files.
 */
package com.lm.baiyuan.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lm.baiyuan.PushHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.FreightServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the server replacement on 127.0.0.1 and the app under Robolectric from the
 * manifest's launcher activity, advancing the main looper as a device's clock would. Each screen
 * that opens is printed and saved as a PNG in target/screens. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is read from the baiyuan.port system property and defaults to 8765. The
        // server's base URL is published as baiyuan.baseUrl before the test method runs.
        FreightServer server = FreightServer.start(Integer.getInteger("baiyuan.port", 8765));
        System.setProperty("baiyuan.baseUrl", server.getBaseUrl());
        System.out.println("server replacement on " + server.getBaseUrl());
    }

    @Test
    public void start() throws Exception {
        PushHost.declarePushServicesUnbindable(RuntimeEnvironment.getApplication());
        // start.seconds sets the run length: the default 8 gives t from 0 to 80 inclusive, 81
        // steps of about 100 ms each.
        long seconds = Long.getLong("start.seconds", 8);
        File dir = new File("target/screens");
        dir.mkdirs();
        List<ActivityController<? extends Activity>> open = new ArrayList<>();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        int shown = 0;
        Intent next = launch;
        for (long t = 0; t <= seconds * 10; t++) {
            // An activity's setup can start another, and that start is read back at once, so a
            // screen that forwards immediately is followed within the same step.
            while (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("screen " + (++shown) + ": " + cls.getSimpleName());
                open.add(Robolectric.buildActivity(cls, next).setup());
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // 300 ms of looper time lets the new screen lay out and run its first posted work
                // before it is drawn. Starts queued during this idle are read at the end of the
                // outer step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                // The last controller in open is the activity built just above.
                save(open.get(open.size() - 1).get(), new File(dir, shown + "-" + cls.getSimpleName() + ".png"));
            }
            // Real sleep as well as looper time gives threads outside the main looper, such as the
            // ones waiting on server replies, time to deliver.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The loop walks a copy because finished controllers are removed from open inside it.
            // Each finishing activity is taken through pause, stop and destroy, as the system
            // would do.
            for (ActivityController<? extends Activity> c : new ArrayList<>(open)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    open.remove(c);
                }
            }
            // Starts made during this step's idle or teardown are opened at the top of the next
            // step.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("open now: " + (open.isEmpty() ? "none" : open.get(open.size() - 1).get().getClass().getSimpleName()));
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Both sizes are clamped to at least 1 because a view that was never laid out reports 0,
        // and createBitmap throws on a zero width or height.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
