// Stand-in for io.realm.RealmResults: a snapshot list of query results (not live).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Editable as an ArrayList, unlike Realm's results, which throw on add or remove.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults(Collection<E> items) {
        super(items);
    }

    public boolean deleteAllFromRealm() {
        Realm.getDefaultInstance().remove(this);
        return !isEmpty();
    }
}
