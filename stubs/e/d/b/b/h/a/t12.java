package e.d.b.b.h.a;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in (README, stubs/) for the Mobile Ads native loader builder, under the name the app uses.
 */
public class t12 {
    public final String unitId;
    public m3 listener;

    public t12(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void a(m3 listener) throws RemoteException {
        this.listener = listener;
    }

    public t12 f0() throws RemoteException {
        return this;
    }
}
