package e.d.b.b.d.p;

import android.util.Log;

/**
 * Stand-in (README, stubs/) for the ad SDK's logger, under the name the app calls.
 */
public class d_2 {
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void c(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
