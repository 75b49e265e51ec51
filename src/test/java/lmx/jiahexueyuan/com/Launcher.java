/*
 * Launches SplashActivity with a launcher intent twice, each time following the intent the splash
 * screen starts to the next activity and starting that one. For every screen reached, it waits,
 * prints the text of its visible TextViews and saves a PNG of the rendered window under target.
 * The two starts can then be compared by eye.
 */
package lmx.jiahexueyuan.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import lmx.jiahexueyuan.com.Activity.SplashActivity;

/**
 * Starts the app as the launcher would (not part of the test run): `mvn test -Dtest=Launcher`.
 * The first start goes through the guide, the second straight to the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity first = launch();
        show(first);
        Activity second = launch();
        show(second);
    }

    private Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context(), SplashActivity.class);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        System.out.println("Started " + splash.getLocalClassName());
        final Intent[] next = new Intent[1];
        // The condition stores the intent as it tests it, so the intent that ended the wait is the
        // one used below.
        waitFor(() -> (next[0] = nextStarted(splash)) != null);
        try {
            // The next screen is started from its component class name. A missing class surfaces
            // as an AssertionError so the run fails, and asSubclass fails if the target is not an
            // Activity.
            return start(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void show(Activity activity) throws Exception {
        // Settling first gives the window time to lay out. Bitmap.createBitmap throws for a zero
        // width or height.
        settle(3000);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getLocalClassName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity class, so two starts that reach the same screen
        // write to one picture.
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skips INVISIBLE and GONE views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
