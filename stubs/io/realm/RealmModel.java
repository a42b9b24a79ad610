// Stand-in for Realm's RealmModel (io.realm): the marker interface of classes kept in Realm.
package io.realm;

public interface RealmModel {
}
