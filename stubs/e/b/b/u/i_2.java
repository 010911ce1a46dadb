package e.b.b.u;

import android.content.Context;

/**
 * Stand-in (README, stubs/) for the ad SDK's start that MyApplication calls, under the name the
 * app uses. There is no SDK to start.
 */
public class i_2 {
    public static void a(Context context) {
    }
}
