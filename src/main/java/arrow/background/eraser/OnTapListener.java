/*
 * Single callback reporting the position of the tapped view.
 */
package arrow.background.eraser;

public interface OnTapListener {
    void onTapView(int position);
}
