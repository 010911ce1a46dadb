package e.d.b.b.h.a;

import e.d.b.b.a.n.j;

/**
 * Stand-in (README, stubs/) for the Mobile Ads wrapper of a native-ad listener.
 */
public class m3 {
    public final j.a a;

    public m3(j.a listener) {
        a = listener;
    }
}
