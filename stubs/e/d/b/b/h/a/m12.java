package e.d.b.b.h.a;

import android.content.Context;

/**
 * Stand-in (README, stubs/) for the Mobile Ads client, under the name the app uses: m12.j.b.a
 * makes a native loader builder.
 */
public class m12 {
    public static final m12 j = new m12();
    public final Builders b = new Builders();

    public static class Builders {
        public t12 a(Context context, String unitId, g9 adapter) {
            return new t12(context, unitId);
        }
    }
}
