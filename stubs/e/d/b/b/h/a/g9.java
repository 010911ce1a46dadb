package e.d.b.b.h.a;

/**
 * Stand-in (README, stubs/) for the Mobile Ads mediation adapter handed to a native loader.
 */
public class g9 {
}
