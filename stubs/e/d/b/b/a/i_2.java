package e.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in (README, stubs/) for the Mobile Ads interstitial, under the name the app uses. A load
 * posts loaded for a non-empty unit id, else an error; a show posts opened, then closed, as if the
 * user closed the ad at once.
 */
public class i_2 {
    public final Ad a = new Ad();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String unitId;
    private b_2 listener;
    private boolean loaded;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
        unitId = adUnitId;
    }

    public void a(b_2 adListener) {
        listener = adListener;
    }

    public boolean a() {
        return loaded;
    }

    public final class Ad {
        public void a(Set<String> request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = unitId != null && !unitId.isEmpty();
                    if (listener == null) {
                        return;
                    }
                    if (loaded) {
                        listener.d();
                    } else {
                        listener.a(1);
                    }
                }
            });
        }

        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.c();
                        listener.a();
                    }
                }
            });
        }
    }
}
