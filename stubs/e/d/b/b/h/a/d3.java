package e.d.b.b.h.a;

import e.d.b.b.a.n.j;

/**
 * Stand-in (README, stubs/) for a loaded Mobile Ads native ad: plain stand-in texts, no image.
 */
public class d3 extends j {
    public final g1 c = null;

    @Override
    public String a() {
        return "Stand-in advertiser";
    }

    @Override
    public String b() {
        return "A stand-in native ad";
    }

    @Override
    public String c() {
        return "Install";
    }

    @Override
    public String d() {
        return "Stand-in native ad";
    }

    @Override
    public Double e() {
        return null;
    }

    @Override
    public String f() {
        return "";
    }
}
