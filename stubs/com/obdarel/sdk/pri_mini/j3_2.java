/* Stand-in for the risk-control ("Turing") SDK, a vendor SDK not served by any registry: j3_2, the
 * device-token request. Here no risk service is reachable, so every request fails with -1 and an
 * empty token. */
package com.obdarel.sdk.pri_mini;

public class j3_2 {
    public static final long ERROR_UNAVAILABLE = -1L;

    /** Requests the device token; the flag asks for a fresh one. */
    public static p2_2 b(boolean refresh) {
        return new p2_2(ERROR_UNAVAILABLE, "");
    }
}
