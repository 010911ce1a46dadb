/*
 * Starts the local ad service through AppRun.serve and launches the activity the manifest marks as
 * launcher. AppRun.follow then launches each started activity and grants the storage permission
 * until the home screen runs. The run waits for the apps list's first icon, prints the visible
 * texts, any showing dialog and the list rows, and draws the window's decor view into
 * target/home-screen.png.
 */
package arrow.background.eraser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (README), no test: launches the manifest's launcher activity against the ad-service
 * stand-in and follows the app to its home screen, then prints that screen and saves it as
 * target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("ad service stand-in at " + AppRun.serve().url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppRun.launch(launcher);
        System.out.println("launched " + splash.getClass().getName());
        // follow fails with an AssertionError after 20 seconds if the app never reaches
        // Tap_To_Start_Activity.
        Tap_To_Start_Activity home = AppRun.follow(splash, Tap_To_Start_Activity.class);
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.localad_recyclerview);
        // The wait also requires the first row's icon to have a drawable, so the screenshot is not
        // taken before that image is in place.
        AppRun.until("the apps list and its icons", () -> list != null && list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null);
        // Picasso fades the icons in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        System.out.println("screen: " + home.getClass().getName());
        View root = home.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("visible texts:" + texts);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top: " + shadowOf(dialog).getTitle());
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("list row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }

        // Drawing the decor view captures the activity's window only; a dialog lives in its own
        // window and does not appear in the PNG.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
