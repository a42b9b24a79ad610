// Stand-in for the Realm-generated proxy interface of RealmString (io.realm, generated name k0).
package io.realm;

public interface k0 {
    String realmGet$val();

    void realmSet$val(String val);
}
