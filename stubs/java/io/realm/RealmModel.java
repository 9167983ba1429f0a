// Stand-in for io.realm.RealmModel (Realm Java): marker interface of storable classes.
package io.realm;

public interface RealmModel {
}
