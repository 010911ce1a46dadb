package e.d.b.b.a;

/**
 * Stand-in (README, stubs/) for the Mobile Ads interstitial listener, under the name the app uses:
 * a() closed, a(int) failed to load, c() opened, d() loaded, e() left the app.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
