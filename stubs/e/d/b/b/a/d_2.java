package e.d.b.b.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in (README, stubs/) for the Mobile Ads ad request, under the name the app uses: the field
 * a holds the test devices, built by d_2.a.
 */
public class d_2 {
    public final Set<String> a;

    d_2(Set<String> testDevices) {
        a = testDevices;
    }

    public static class a {
        private final Set<String> testDevices = new HashSet<>();

        public a a(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public d_2 a() {
            return new d_2(testDevices);
        }
    }
}
