package b.b.k;

/**
 * Stand-in (README, stubs/) for the ad SDK's argument check that the app calls as u.b.
 */
public class u {
    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
