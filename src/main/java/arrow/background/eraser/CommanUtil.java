package arrow.background.eraser;

import android.graphics.Bitmap;

/**
 * Bitmaps handed from one screen to the next: the picked photo, then its erased cut-out.
 */
public class CommanUtil {
    public static Bitmap img_cut;
    public static Bitmap bitErase;
}
