package e.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import e.d.b.b.h.a.d3;
import e.d.b.b.h.a.t12;

/**
 * Stand-in (README, stubs/) for the Mobile Ads native ad loader, under the name the app uses. A
 * load posts a stand-in native ad to the builder's listener for a non-empty unit id, else an error.
 */
public class c_2 {
    private final t12 builder;

    public c_2(Context context, t12 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.unitId == null || builder.unitId.isEmpty()) {
                    Log.w("Ads", "native ad failed to load: no ad unit id");
                } else if (builder.listener != null) {
                    builder.listener.a.a(new d3());
                }
            }
        });
    }
}
