// Stand-in for Tencent HTTPDNS's settings (com.tencent.msdk.dns; not served).
package com.tencent.msdk.dns;

/**
 * Only logLevel and logNode have an effect in this stub, since MSDKDnsResolver resolves through
 * the system resolver; the id, key, encryption, timeout and net stack change nothing.
 */
public class DnsConfig {
    public final String dnsId;
    public final String dnsKey;
    public final boolean desHttp;
    public final int timeoutMills;
    public final int customNetStack;
    public final int logLevel;
    public final ILogNode logNode;

    private DnsConfig(Builder b) {
        dnsId = b.dnsId;
        dnsKey = b.dnsKey;
        desHttp = b.desHttp;
        timeoutMills = b.timeoutMills;
        customNetStack = b.customNetStack;
        logLevel = b.logLevel;
        logNode = b.logNode;
    }

    public static class Builder {
        private String dnsId;
        private String dnsKey;
        private boolean desHttp;
        private int timeoutMills = 2000;
        private int customNetStack;
        private int logLevel = android.util.Log.WARN;
        private ILogNode logNode;

        public Builder dnsId(String dnsId) {
            this.dnsId = dnsId;
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            this.dnsKey = dnsKey;
            return this;
        }

        public Builder desHttp() {
            this.desHttp = true;
            return this;
        }

        public Builder timeoutMills(int timeoutMills) {
            this.timeoutMills = timeoutMills;
            return this;
        }

        public Builder setCustomNetStack(int customNetStack) {
            this.customNetStack = customNetStack;
            return this;
        }

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder logNode(ILogNode logNode) {
            this.logNode = logNode;
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig(this);
        }
    }
}
