package e.d.b.b.a.n;

/**
 * Stand-in (README, stubs/) for the Mobile Ads native ad, under the name the app uses:
 * a() advertiser, b() body, c() call to action, d() headline, e() star rating, f() store.
 */
public abstract class j {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    /** Told when a native ad has loaded. */
    public interface a {
        void a(j nativeAd);
    }
}
