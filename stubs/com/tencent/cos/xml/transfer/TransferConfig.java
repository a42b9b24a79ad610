// Stand-in for Tencent COS's transfer settings (com.tencent.cos.xml.transfer; not served).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {}

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
