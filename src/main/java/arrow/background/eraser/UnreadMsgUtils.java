package arrow.background.eraser;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

/**
 * Sizes and fills an unread badge based on the count.
 */
public class UnreadMsgUtils {
    public static void show(RoundTextView rtv, int num) {
        if (rtv != null) {
            // The cast requires the badge's parent to be a RelativeLayout. A null view is ignored.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
            DisplayMetrics dm = rtv.getResources().getDisplayMetrics();
            RoundViewDelegate delegate = rtv.getDelegate();

            rtv.setVisibility(View.VISIBLE);

            if (num <= 0) {//圆点,设置默认宽高
                delegate.setStrokeWidth(0);
                rtv.setText("");
                lp.width = (int) (5 * dm.density);
                lp.height = (int) (5 * dm.density);
                rtv.setLayoutParams(lp);
            } else {
                //有数字
                lp.height = (int) (18 * dm.density);
                // From 1 to 9, a square 18dp view so the rounded background is a circle.
                if (num > 0 && num < 10) {//圆
                    lp.width = (int) (18 * dm.density);
                    rtv.setText(num + "");
                } else if (num > 9 && num < 100) {//椭圆
                    // Two digits widen to fit the text, with 6dp padding on each side.
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rtv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                    rtv.setText(num + "");
                } else {//大于99，显示99+
                    // Counts of 100 or more are capped at this text.
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rtv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                    rtv.setText("99+");
                }
                rtv.setLayoutParams(lp);
            }
        }
    }

    /**
     * size is in raw pixels with no density scaling, and visibility is left unchanged.
     */
    public static void setSize(RoundTextView rtv, int size) {
        if (rtv != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
            lp.width = size;
            lp.height = size;
            rtv.setLayoutParams(lp);
        }
    }
}
