package e.d.b.b.h.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in (README, stubs/) for a Mobile Ads native ad's image.
 */
public class g1 {
    public Drawable b;
}
