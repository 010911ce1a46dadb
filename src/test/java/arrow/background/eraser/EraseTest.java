/*
 * Follows a photo from picking to erasing. The picker's chooser result hands a file to the cut
 * screen, whose rotate dialog swaps the photo's width and height, and touch strokes on the eraser
 * view then clear pixels around a point shifted up from the finger by the cursor offset. Undo,
 * redo and reset are checked against the strokes in order, and choosing a background leaves the
 * erased bitmap in a shared static field before the next screen opens. A second test checks that a
 * cancelled pick finishes the picker and opens nothing.
 */
package arrow.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import arrow.background.eraser.autobackgroundchanger.editor.PickerImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {
    /**
     * Set by the first test once the cut screen is launched; stroke reads its seek bars through
     * it.
     */
    private ImageCutActivity cut;
    /**
     * The first child of the scratch layout; touch events are dispatched straight to it.
     */
    private View eraser;

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and the trailing zero is the meta
        // state; the event is recycled after dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Sets the eraser size and cursor offset, then strokes from x1 to x2 with the finger at y. */
    private void stroke(int size, int offset, float x1, float x2, float y) {
        ((SeekBar) cut.findViewById(R.id.seekEraserSize)).setProgress(size);
        ((SeekBar) cut.findViewById(R.id.seekCursorOffset)).setProgress(offset);
        // One down, one move and one up make a single straight stroke from x1 to x2 at the
        // finger's height.
        touch(eraser, MotionEvent.ACTION_DOWN, x1, y);
        touch(eraser, MotionEvent.ACTION_MOVE, x2, y);
        touch(eraser, MotionEvent.ACTION_UP, x2, y);
    }

    private static int alphaAt(Bitmap bitmap, int x, int y) {
        // Only alpha is compared, since the checks concern whether a pixel was cleared, not its
        // colour.
        return Color.alpha(bitmap.getPixel(x, y));
    }

    @Test
    public void pickedPhotoIsRotatedThenErasedAndHandedOnToSelectBackground() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PickerImageActivity picker = Robolectric.buildActivity(PickerImageActivity.class).setup().get();
        // The chooser is read both as a for-result request, so the test can reply to it, and as a
        // started intent, so its action can be checked.
        ShadowActivity.IntentForResult asked = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, AppRun.nextStarted().getAction());
        // The chooser wraps the real pick intent in EXTRA_INTENT, and that intent must ask for any
        // image type.
        assertEquals("image/*", ((Intent) asked.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Replies as if the saved PNG was picked; the picker must then finish and start the cut
        // screen.
        shadowOf(picker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(picker.isFinishing());
        cut = (ImageCutActivity) AppRun.launch(AppRun.nextStarted());

        Dialog rotate = ShadowDialog.getLatestDialog();
        ImageView shown = (ImageView) rotate.findViewById(R.id.imgRotate);
        // Before rotation the dialog shows the 200 by 100 photo; after Rotate the shared img_cut
        // is 100 by 200 and the preview follows it.
        assertEquals(200, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        rotate.findViewById(R.id.btnRotate).performClick();
        assertEquals(100, CommanUtil.img_cut.getWidth());
        assertEquals(200, CommanUtil.img_cut.getHeight());
        assertEquals(100, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        rotate.findViewById(R.id.btnDone).performClick();
        eraser = ((RelativeLayout) cut.findViewById(R.id.scratch_view)).getChildAt(0);
        // The coordinates below depend on the view's size, which is known only after layout.
        AppRun.until("the eraser's layout", () -> eraser.getWidth() > 0);

        // The centre of the area inside the padding (50, 50, 50, 80) lies on the photo.
        int x = eraser.getWidth() / 2;
        // For a view 600 pixels high, y = (50 + 600 - 80) / 2 = 285.
        int y = (50 + eraser.getHeight() - 80) / 2;
        Bitmap before = ImageCutActivity.loadBitmapFromView(eraser);
        // The centre lies on the red photo, while (10, 10) lies in the transparent padding.
        assertEquals(Color.RED, before.getPixel(x, y));
        assertEquals(0, alphaAt(before, 10, 10));

        // Size 20 and offset 30 with the finger at y + 10 erase along y - 20; 15 pixels above that
        // line is out of this stroke's reach and stays opaque.
        stroke(20, 30, x - 20, x + 20, y - 20 + 30);
        // Size 40 and offset 60 with the finger at y + 90 erase along y + 30; the checks expect a
        // point 15 pixels below that line to be cleared and one 25 pixels below to stay opaque.
        stroke(40, 60, x - 20, x + 20, y + 30 + 60);
        Bitmap erased = ImageCutActivity.loadBitmapFromView(eraser);
        assertEquals(0, alphaAt(erased, x, y - 20));
        assertEquals(255, alphaAt(erased, x, y - 20 - 15));
        assertEquals(0, alphaAt(erased, x, y + 30 + 15));
        assertEquals(255, alphaAt(erased, x, y + 30 + 25));
        // The centre lies between the two erased lines and stays opaque.
        assertEquals(255, alphaAt(erased, x, y));

        // Undo drops only the latest stroke, so the lower line comes back while the upper stays
        // erased; redo then applies that stroke again.
        cut.findViewById(R.id.linundo).performClick();
        Bitmap undone = ImageCutActivity.loadBitmapFromView(eraser);
        assertEquals(0, alphaAt(undone, x, y - 20));
        assertEquals(255, alphaAt(undone, x, y + 30 + 15));
        cut.findViewById(R.id.linredo).performClick();
        assertEquals(0, alphaAt(ImageCutActivity.loadBitmapFromView(eraser), x, y + 30 + 15));
        // Reset makes every pixel of both strokes opaque again.
        cut.findViewById(R.id.linreset).performClick();
        Bitmap reset = ImageCutActivity.loadBitmapFromView(eraser);
        assertEquals(255, alphaAt(reset, x, y - 20));
        assertEquals(255, alphaAt(reset, x, y + 30 + 15));

        // A new stroke empties the redo list: the reset strokes do not come back.
        stroke(20, 0, x - 5, x + 5, y);
        cut.findViewById(R.id.linredo).performClick();
        // Choosing a background stores the result in CommanUtil.bitErase: the short centre stroke
        // is cleared, the reset strokes are not redone, and the photo stays red elsewhere.
        cut.findViewById(R.id.linselectbg).performClick();
        assertEquals(0, alphaAt(CommanUtil.bitErase, x, y));
        assertEquals(255, alphaAt(CommanUtil.bitErase, x, y - 20));
        assertEquals(Color.RED, CommanUtil.bitErase.getPixel(x, y + 30 + 15));

        AppRun.opensAfterTheAd(Selectbackground.class);
    }

    @Test
    public void cancelledPickerFinishesAndOpensNothing() {
        PickerImageActivity picker = Robolectric.buildActivity(PickerImageActivity.class).setup().get();
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, AppRun.nextStarted().getAction());
        // A cancelled result carries no data intent, and the picker must finish without starting
        // anything after its chooser.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertNull(AppRun.nextStarted());
    }
}
