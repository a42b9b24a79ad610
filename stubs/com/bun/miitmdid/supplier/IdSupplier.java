// Stand-in for the MSA OAID SDK's id supplier (com.bun.miitmdid.supplier; vendor aar, not served).
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();

    String getUDID();

    void shutDown();
}
