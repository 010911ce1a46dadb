/*
 * Callback pair for a tab being selected, or selected again, at a position.
 */
package arrow.background.eraser;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
