// Stand-in for io.realm.RealmObject (Realm Java): superclass of the models, no state.
package io.realm;

/**
 * Has none of Realm's instance methods, such as isValid or deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
