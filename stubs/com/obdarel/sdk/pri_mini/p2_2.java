/* Stand-in for the risk-control ("Turing") SDK, a vendor SDK not served by any registry: p2_2, the
 * result of a device-token request (error code, 0 on success, and the token). */
package com.obdarel.sdk.pri_mini;

public class p2_2 {
    private final long errorCode;
    private final String token;

    public p2_2(long errorCode, String token) {
        this.errorCode = errorCode;
        this.token = token;
    }

    public long getErrorCode() {
        return errorCode;
    }

    /** The device token; empty when the request failed. */
    public String a() {
        return token;
    }
}
