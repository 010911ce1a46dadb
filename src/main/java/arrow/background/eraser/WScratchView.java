/*
 * The photo stays untouched in scratchBitmap, while erased is the view-sized picture that is
 * actually drawn. redraw rebuilds erased from the fitted photo plus every stroke in strokes. Undo,
 * redo, reset, a new photo and a size change each go through redraw, whereas a touch clears only
 * its newest segment directly. While a finger is down, a red circle of the current width marks the
 * erasing point.
 */
package arrow.background.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The eraser: shows a photo fitted inside the padding and makes it transparent along the finger's
 * strokes, seek distance pixels above the finger, with strokes as wide as the seek value. Strokes
 * can be undone, redone and all reset.
 */
public class WScratchView extends View {
    private Bitmap scratchBitmap;
    // The photo as shown, transparent where erased, the size of the view.
    private Bitmap erased;
    private Canvas erasedCanvas;
    /**
     * Strokes are kept in drawing order. undone holds strokes taken off the end of strokes, the
     * last removed at its end, so redo restores them in reverse order of removal.
     */
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The starting width and offset are read from ImageCutActivity's static values when the view
     * is created. The setters change them for later strokes only.
     */
    private int seekValue = ImageCutActivity.seek_value;
    private int seekDistance = ImageCutActivity.seek_distance;
    private boolean showCursor;
    private float cursorX, cursorY;

    private static class Stroke {
        final Path path = new Path();
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }

    public WScratchView(Context context) {
        super(context);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR turns every pixel the stroke covers transparent, which is what erases. Round caps
        // and joins give a round brush.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    public void setScratchBitmap(Bitmap bitmap) {
        scratchBitmap = bitmap;
        redraw();
    }

    public void setSeekValue(int value, Context context) {
        seekValue = value;
    }

    public void setSeekDistance(int distance, Context context) {
        seekDistance = distance;
    }

    public void onClickUndo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            redraw();
        }
    }

    public void onClickRedo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            redraw();
        }
    }

    /**
     * Strokes are moved to undone rather than discarded, so redo can bring them back, first stroke
     * first.
     */
    public void resetView() {
        while (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
        }
        redraw();
    }

    public void removeCursor() {
        showCursor = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        redraw();
    }

    // Draws the photo fitted inside the padding, keeping its aspect, then erases every stroke.
    private void redraw() {
        if (scratchBitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (erased == null || erased.getWidth() != getWidth() || erased.getHeight() != getHeight()) {
            erased = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            erasedCanvas = new Canvas(erased);
        }
        erased.eraseColor(Color.TRANSPARENT);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Fits the photo inside the padded area and centers it. For example, a 2000x1000 photo in
        // a 1080x1200 view without padding gets scale min(0.54, 1.2) = 0.54. It is shown at
        // 1080x540, with left 0 and top (1200 - 540) / 2 = 330.
        float scale = Math.min((float) width / scratchBitmap.getWidth(), (float) height / scratchBitmap.getHeight());
        int shownWidth = Math.round(scratchBitmap.getWidth() * scale);
        int shownHeight = Math.round(scratchBitmap.getHeight() * scale);
        int left = getPaddingLeft() + (width - shownWidth) / 2;
        int top = getPaddingTop() + (height - shownHeight) / 2;
        erasedCanvas.drawBitmap(scratchBitmap, null, new Rect(left, top, left + shownWidth, top + shownHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        for (Stroke stroke : strokes) {
            erase(stroke);
        }
        invalidate();
    }

    private void erase(Stroke stroke) {
        erasePaint.setStrokeWidth(stroke.width);
        erasedCanvas.drawPath(stroke.path, erasePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (erased == null) {
            return false;
        }
        float x = event.getX();
        // The erasing point sits seekDistance pixels above the finger, so the finger does not
        // cover it. A touch at y 600 with a distance of 100 erases at y 500.
        float y = event.getY() - seekDistance;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(seekValue);
                current.path.moveTo(x, y);
                strokes.add(current);
                // A new stroke empties undone, so redo after fresh drawing has nothing to restore.
                undone.clear();
                showCursor = true;
                cursorX = x;
                cursorY = y;
                // the first point erases too
            case MotionEvent.ACTION_MOVE:
                current.path.lineTo(x, y);
                // Only the new segment needs erasing; the path keeps the whole stroke for redraw.
                erasePaint.setStrokeWidth(current.width);
                // On a move, cursorX and cursorY still hold the previous point, because they are
                // updated only after the switch. On a down they equal the touch point, so the
                // zero-length line with round caps clears a dot.
                erasedCanvas.drawLine(cursorX, cursorY, x, y, erasePaint);
                break;
            default:
                showCursor = false;
        }
        cursorX = x;
        cursorY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (erased != null) {
            canvas.drawBitmap(erased, 0, 0, null);
        }
        if (showCursor) {
            canvas.drawCircle(cursorX, cursorY, seekValue / 2f, cursorPaint);
        }
    }
}
