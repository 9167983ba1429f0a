// Stand-in for io.realm.Realm: one in-memory store per process (no native library, no files).
// Objects are kept as given, in insertion order; a @PrimaryKey field makes insertOrUpdate replace.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public final class Realm {

    private static final Map<Class<?>, List<RealmModel>> store = new LinkedHashMap<>();
    private static final Realm instance = new Realm();

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Does nothing here; Realm itself loads its native library and sets a default configuration.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return instance;
    }

    public void executeTransaction(Transaction transaction) {
        // Unlike Realm, no transaction is opened, so a throw inside leaves earlier writes instead
        // of rolling back.
        transaction.execute(this);
    }

    /**
     * Unlike Realm, writes outside a transaction are accepted rather than throwing.
     */
    public void insertOrUpdate(RealmModel object) {
        synchronized (store) {
            List<RealmModel> rows = store.computeIfAbsent(object.getClass(), k -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = fieldValue(object, key);
                for (int i = 0; i < rows.size(); i++) {
                    if (Objects.equals(fieldValue(rows.get(i), key), id)) {
                        rows.set(i, object);
                        return;
                    }
                }
            }
            rows.add(object);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            store.remove(clazz);
        }
    }

    void remove(Collection<? extends RealmModel> objects) {
        synchronized (store) {
            for (List<RealmModel> rows : store.values()) {
                rows.removeIf(row -> objects.stream().anyMatch(o -> o == row));
            }
        }
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        synchronized (store) {
            // A snapshot taken now; Realm's results are live and follow later writes.
            for (RealmModel object : store.getOrDefault(clazz, Collections.emptyList())) {
                rows.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(rows);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in " + clazz.getSimpleName());
    }

    static Object fieldValue(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
