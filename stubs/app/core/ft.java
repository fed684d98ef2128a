// Stand-in for Google Mobile Ads' AdRequest (app.core name ft) and its builder ft.a, not served.
package app.core;

import java.util.HashSet;
import java.util.Set;

public class ft {

    /** Test device ids. */
    public final Set<String> d = new HashSet<>();

    /** AdRequest.Builder: field a is the request being built, a() builds it. */
    public static class a {
        public final ft a = new ft();

        public ft a() {
            return a;
        }
    }
}
