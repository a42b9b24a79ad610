/*
 * Wraps a single string as a Realm object, so a string can be stored where Realm needs an object
 * type.
 */
package com.pelridor.xchat_core.user.bean;

import io.realm.RealmObject;
import io.realm.k0;

public class RealmString extends RealmObject implements k0 {

    private String val;

    public RealmString() {}

    /**
     * getValue and setValue go through the realmGet$val and realmSet$val accessors instead of
     * using the field directly.
     */
    public String getValue() {
        return realmGet$val();
    }

    public void setValue(String value) {
        realmSet$val(value);
    }

    @Override
    public String realmGet$val() {
        return val;
    }

    public void realmSet$val(String val) {
        this.val = val;
    }
}
