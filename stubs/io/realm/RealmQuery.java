// Stand-in for Realm's query (io.realm; see Realm): equality conditions on fields (equalTo), read by
// reflection; findFirst() gives the first match.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps objects whose field equals the value. */
    public RealmQuery<E> equalTo(String fieldName, Long value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    /** The first (newest) matching object, or null. */
    public E findFirst() {
        for (E candidate : realm.all(clazz)) {
            if (matches(candidate)) return candidate;
        }
        return null;
    }

    private boolean matches(E object) {
        for (Object[] c : conditions) {
            Object actual = read(object, (String) c[0]);
            Object expected = c[1];
            if (actual instanceof Number && expected instanceof Number) {
                if (((Number) actual).longValue() != ((Number) expected).longValue()) return false;
            } else if (!Objects.equals(actual, expected)) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> k = object.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + object.getClass());
    }
}
