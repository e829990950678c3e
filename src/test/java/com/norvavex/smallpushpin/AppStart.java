/*
 * Runs the whole app once under Robolectric and asserts nothing. It starts StubServers, sets up
 * the process lifecycle provider and opens the MAIN/LAUNCHER activity resolved from the package
 * manager through open. It then advances the main looper in 100 ms steps, hands each newly started
 * activity intent to open and retires the previous screen, restarting the quiet count on every
 * change. Once no activity has started for QUIET_MILLIS, printTexts writes the resting screen's
 * texts to stdout and draw renders the same screen to a PNG, so both run only after the loop has
 * settled.
 */
package com.norvavex.smallpushpin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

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

import stubserver.StubServers;

/**
 * The app's start, not a test (README, "Start"): {@code mvn -B -ntp test -Dtest=AppStart}. Starts the
 * stand-in servers and runs the app in Robolectric from its manifest: MyApplication, then the
 * MAIN/LAUNCHER activity; follows each activity the running screen starts, idling the main looper
 * (the clock moves with it) until no new screen comes for ten seconds; then prints the texts shown on
 * the screen it rests on and draws it to target/start.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Looper time with no new activity before the current screen counts as the resting one; at 100
     * ms per step this is 100 quiet steps.
     */
    private static final long QUIET_MILLIS = 10_000;

    @Test
    public void start() throws Exception {
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        // Registers ProcessLifecycleOwner's initializer under the package's lifecycle-process
        // authority, so the process lifecycle exists before the first activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when the package has no MAIN/LAUNCHER activity, and reading
        // activityInfo on the next line would then throw NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, launcher.activityInfo.name);
        ActivityController<? extends Activity> screen = open(launch);

        // quiet counts looper milliseconds since the last screen change and is reset to 0 below.
        // For example, a first screen that starts another after 3 s keeps the run going for at
        // least 13 s of looper time.
        for (long quiet = 0; quiet < QUIET_MILLIS; quiet += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads, such as calls to StubServers, wall time to
            // post their results to the main looper before the next check.
            Thread.sleep(30);
            // Each call consumes one recorded intent, so at most one new screen is followed per
            // step; intents with no component are passed over.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> previous = screen;
                screen = open(next);
                // The old screen is paused and stopped only after the new one is set up, and
                // destroyed only if it called finish, so a screen still on the back stack stays
                // alive.
                previous.pause().stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
                quiet = 0;
            }
        }

        Activity rest = screen.get();
        System.out.println("[start] rests on " + rest.getClass().getName() + ", showing:");
        printTexts(rest.getWindow().getDecorView());
        // Resolved against the basedir system property when it is set, otherwise against the
        // working directory.
        File png = new File(System.getProperty("basedir", "."), "target/start.png");
        draw(rest.getWindow().getDecorView(), png);
        System.out.println("[start] screen drawn to " + png.getPath());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        System.out.println("[start] -> " + intent.getComponent().getClassName());
        // The unchecked cast holds only when the component names an Activity subclass;
        // Class.forName throws ClassNotFoundException for a name not on the classpath.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the screen through create, start, resume and visible, so the returned screen
        // is already shown.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void printTexts(View view) {
        // isShown is false for a view that has any hidden ancestor, so returning here skips a
        // whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text takes precedence over hint; a hint is printed in parentheses so it can be told
            // apart from entered text, and a view with neither prints nothing.
            if (!TextUtils.isEmpty(text.getText())) {
                System.out.println("  " + text.getText());
            } else if (!TextUtils.isEmpty(text.getHint())) {
                System.out.println("  (" + text.getHint() + ")");
            }
        }
        // Depth-first recursion in child order, so texts come out in tree order, not in on-screen
        // position.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void draw(View root, File file) throws Exception {
        // The decor view is forced to a fixed 720 by 1280 pixel frame, so the PNG always has these
        // dimensions whatever the emulated display is.
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target if it is absent; mkdirs returns false when the directory already exists,
        // which is harmless here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
