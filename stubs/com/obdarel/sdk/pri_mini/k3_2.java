/* Stand-in for the risk-control ("Turing") SDK, a vendor SDK not served by any registry: k3_2, the
 * SDK's configuration builder (context and privacy-consent callback, channel, server address) and
 * its init. Init here only records the settings and reports success (0). */
package com.obdarel.sdk.pri_mini;

import android.content.Context;

public class k3_2 {

    /** Asked whether the user has agreed to the privacy terms. */
    public interface ConsentCallback {
        boolean agreed();
    }

    /** The built configuration; e() starts the SDK and returns 0 on success. */
    public static class Config {
        private final k3_2 builder;

        Config(k3_2 builder) {
            this.builder = builder;
        }

        public int e() {
            return builder.context != null && builder.consent.agreed() ? 0 : -1;
        }
    }

    private final Context context;
    private final ConsentCallback consent;
    private int channel;
    private String host;

    private k3_2(Context context, ConsentCallback consent) {
        this.context = context;
        this.consent = consent;
    }

    public static k3_2 d(Context context, ConsentCallback consent) {
        return new k3_2(context, consent);
    }

    /** Detection channel. */
    public k3_2 g(int channel) {
        this.channel = channel;
        return this;
    }

    /** Server address. */
    public k3_2 m(String host) {
        this.host = host;
        return this;
    }

    public Config e() {
        return new Config(this);
    }
}
