// Stand-in for Realm (io.realm; the served library needs its bytecode plugin and the code calls it by
// minified names): an in-memory object store for this process. Saved objects are kept per class, newest
// first. executeTransaction runs a Transaction; b(object), minified as the app calls it, saves one.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Realm DEFAULT = new Realm();

    private final Map<Class<?>, List<Object>> store = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the transaction. */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** Saves the object; later queries find it before anything saved earlier. */
    public synchronized <E> E b(E object) {
        store.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(0, object);
        return object;
    }

    synchronized <E> List<E> all(Class<E> clazz) {
        List<E> out = new ArrayList<>();
        List<Object> objects = store.get(clazz);
        if (objects != null) {
            for (Object o : objects) out.add(clazz.cast(o));
        }
        return out;
    }
}
