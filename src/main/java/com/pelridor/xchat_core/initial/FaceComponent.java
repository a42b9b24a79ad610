package com.pelridor.xchat_core.initial;

import java.io.Serializable;

/**
 * The face configuration of the init reply, as the (encrypted) JSON text it is handed on as.
 */
public class FaceComponent implements Serializable {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
