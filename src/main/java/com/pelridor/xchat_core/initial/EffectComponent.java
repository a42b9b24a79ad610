package com.pelridor.xchat_core.initial;

import java.io.Serializable;

/**
 * The sound effect configuration of the init reply, as the (encrypted) JSON text it is handed on as.
 */
public class EffectComponent implements Serializable {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
