/*
 * Runs the app instead of testing it. The manifest's launcher activity is resolved and built,
 * virtual time is advanced, and the activity the app started next is built in turn, until one
 * starts nothing. The last activity's decor view is printed as an indented tree of visible views
 * with their texts, then drawn into a PNG file. Screen size and density come from the Config
 * qualifiers, and NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.talrilix.tikkikfastdownloader.webbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test (surefire's default names skip it): the app's start. Starts the LAUNCHER activity of
 * the manifest under Robolectric, lets -Dapp.seconds (default 4) of time pass, follows each
 * activity that the app itself starts, then prints the screen that shows with its visible texts
 * and writes it to target/run/screen.png. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LaunchApp {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        // Without a launcher entry there is nothing to run, so the run fails at once.
        if (ri == null) throw new AssertionError("no LAUNCHER activity in the manifest");
        // Gives the intent an explicit class, which the loop needs for getComponent and
        // Class.forName.
        intent.setClassName(app, ri.activityInfo.name);
        Activity activity = null;
        // Each pass builds one activity from the intent that started it; the loop ends after a
        // pass in which the app started no further activity.
        while (intent != null) {
            System.out.println("showing " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            // app.seconds is read as a Long system property, default 4; for example
            // -Dapp.seconds=10 lets ten virtual seconds pass on each screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("app.seconds", 4)));
            // Taken from the application's shadow rather than the activity's.
            intent = shadowOf(app).getNextStartedActivity();
        }
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        // The decor view must already be laid out with a nonzero width and height, since the
        // bitmap takes its size from it.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The output path can be changed with -Dapp.screenshot.
        File out = new File(System.getProperty("app.screenshot", "target/run/screen.png"));
        // getAbsoluteFile comes first so that a bare relative file name still has a parent
        // directory to create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen " + decor.getWidth() + "x" + decor.getHeight() + " -> " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // TextView also matches subclasses such as Button, so their labels are printed too.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
