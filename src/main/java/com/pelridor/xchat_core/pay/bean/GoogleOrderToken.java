package com.pelridor.xchat_core.pay.bean;

import java.io.Serializable;

/**
 * The server's answer to an order request: the charge record id and the token that the store
 * purchase flow is launched with. Both must be present for a purchase to start.
 */
public class GoogleOrderToken implements Serializable {

    private String chargeRecordId;
    private String idToken;

    public String getChargeRecordId() {
        return chargeRecordId;
    }

    public void setChargeRecordId(String chargeRecordId) {
        this.chargeRecordId = chargeRecordId;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}
