package com.pelridor.xchat_core.result;

import java.util.List;

/**
 * The PK list: the PKs running ({@code pk}) and the ones waiting for an opponent ({@code wait}).
 */
public class PkListResult {

    private List<PkListInfo> pk;
    private List<PkListInfo> wait;

    public List<PkListInfo> getPk() {
        return pk;
    }

    public void setPk(List<PkListInfo> pk) {
        this.pk = pk;
    }

    public List<PkListInfo> getWait() {
        return wait;
    }

    public void setWait(List<PkListInfo> wait) {
        this.wait = wait;
    }
}
