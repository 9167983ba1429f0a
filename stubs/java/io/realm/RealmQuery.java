// Stand-in for io.realm.RealmQuery: filters a copy of one class's stored objects.
package io.realm;

import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final List<E> items;

    RealmQuery(List<E> items) {
        this.items = items;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        items.removeIf(item -> !Objects.equals(Realm.fieldValue(item, Realm.field(item.getClass(), fieldName)), value));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }
}
