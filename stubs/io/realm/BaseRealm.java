// Stand-in for Realm Java's BaseRealm: in-memory tables of model objects per configuration path (Realm Java can't run on a JVM).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.io.Closeable;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

abstract class BaseRealm implements Closeable {
    static final Map<String, Store> STORES = new HashMap<>();
    static final Map<Object, Store> FROZEN = Collections.synchronizedMap(new WeakHashMap<>()); // frozen copies stay managed
    final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    static Store open(RealmConfiguration c) {
        synchronized (STORES) {
            Store s = STORES.get(c.getPath());
            if (s == null) STORES.put(c.getPath(), s = new Store(c));
            else if (s.version < c.schemaVersion && c.deleteIfMigrationNeeded) s.tables.clear();
            else if (s.version < c.schemaVersion && c.migration != null) {
                DynamicRealm dynamic = new DynamicRealm(c, s);
                dynamic.beginTransaction();
                c.migration.migrate(dynamic, s.version, c.schemaVersion);
                dynamic.commitTransaction();
            }
            // A lower schema version than the store's simply replaces it here, whereas Realm Java
            // throws IllegalArgumentException when the given schema version is below the file's.
            s.version = c.schemaVersion;
            return s;
        }
    }

    static Store owner(Object o) {
        List<Store> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (Store s : stores) if (s.contains(o)) return s;
        return FROZEN.get(o);
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public void beginTransaction() {
        checkOpen();
        if (store.lock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction");
        store.lock.lock();
        store.backup = new HashMap<>();
        store.tables.forEach((k, v) -> store.backup.put(k, new ArrayList<>(v)));
    }

    public void commitTransaction() {
        store.checkWrite();
        store.backup = null;
        store.lock.unlock();
        // Listeners run at once on the committing thread here, whereas Realm Java delivers change
        // notifications later through each listening thread's looper.
        store.changed();
    }

    // Rolls back added and deleted objects; field changes made on managed objects stay.
    public void cancelTransaction() {
        store.checkWrite();
        store.tables.clear();
        store.tables.putAll(store.backup);
        store.backup = null;
        store.lock.unlock();
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only a flag is set, with no thread check, whereas Realm Java throws when an instance is
        // closed from a thread other than the one that opened it.
        closed = true;
    }

    static final class Store {
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Set<Class<?>> schema;
        final ReentrantLock lock = new ReentrantLock();
        final Map<Object, Runnable> listeners = new ConcurrentHashMap<>();
        Map<Class<?>, List<Object>> backup;
        long version;

        Store(RealmConfiguration c) {
            schema = c.classes;
            version = c.schemaVersion;
        }

        void checkWrite() {
            if (!lock.isHeldByCurrentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }

        List<Object> table(Class<?> c) {
            return tables.computeIfAbsent(c, k -> new ArrayList<>());
        }

        boolean contains(Object o) {
            lock.lock();
            try {
                for (Object x : tables.getOrDefault(o.getClass(), Collections.emptyList())) if (x == o) return true;
                return false;
            } finally {
                lock.unlock();
            }
        }

        List<Object> all(Class<?> c) {
            lock.lock();
            try {
                return new ArrayList<>(tables.getOrDefault(c, Collections.emptyList()));
            } finally {
                lock.unlock();
            }
        }

        void changed() {
            for (Runnable r : listeners.values()) r.run();
        }

        /** Copies src and the objects it links to into the tables, upserting on @PrimaryKey when update is set. */
        @SuppressWarnings("unchecked")
        <E> E copy(E src, boolean update, Map<Object, Object> done) {
            if (src == null || contains(src)) return src;
            if (done.containsKey(src)) return (E) done.get(src);
            checkWrite();
            Class<?> c = src.getClass();
            if (!schema.isEmpty() && !schema.contains(c)) throw new IllegalArgumentException(c.getSimpleName() + " is not part of the schema for this Realm");
            Field pk = primaryKey(c);
            Object target = null;
            if (pk != null) {
                Object key = read(src, pk);
                for (Object o : table(c)) if (equal(read(o, pk), key)) target = o;
                // A duplicate key throws IllegalArgumentException here, whereas Realm Java's
                // copyToRealm throws RealmPrimaryKeyConstraintException.
                if (target != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            if (target == null) {
                try {
                    Constructor<?> k = c.getDeclaredConstructor();
                    k.setAccessible(true);
                    target = k.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(c + " needs a no-argument constructor", e);
                }
                table(c).add(target);
            }
            done.put(src, target);
            for (Field f : fields(c)) {
                Object v = read(src, f);
                if (RealmList.class.isAssignableFrom(f.getType())) {
                    RealmList<Object> list = new RealmList<>();
                    list.store = this;
                    if (v != null) for (Object e : (List<Object>) v) list.items.add(copy(e, update, done));
                    v = list;
                } else if (v instanceof RealmSet) {
                    v = new RealmSet<>((Set<Object>) v);
                } else if (v instanceof RealmModel) {
                    v = copy(v, update, done);
                }
                write(target, f, v);
            }
            return (E) target;
        }

        /** A copy of o with its values now, its sets copied (a frozen object). */
        @SuppressWarnings("unchecked")
        <E> E freeze(E o) {
            try {
                Constructor<?> k = o.getClass().getDeclaredConstructor();
                k.setAccessible(true);
                Object copy = k.newInstance();
                // The copy shares the original's lists and linked objects and its fields stay
                // writable, whereas a frozen Realm Java object is immutable and throws when
                // modified.
                for (Field f : fields(o.getClass())) write(copy, f, read(o, f) instanceof RealmSet ? new RealmSet<>((Set<Object>) read(o, f)) : read(o, f));
                FROZEN.put(copy, this);
                return (E) copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Removes o and every link to it from the other objects of this store. */
        void delete(Object o) {
            checkWrite();
            List<Object> t = table(o.getClass());
            t.removeIf(x -> x == o);
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                for (Field f : fields(e.getKey())) {
                    for (Object x : e.getValue()) {
                        Object v = read(x, f);
                        if (v instanceof RealmList) ((RealmList<?>) v).items.removeIf(y -> y == o);
                        else if (v == o) write(x, f, null);
                    }
                }
            }
        }
    }

    // region reflection on the models' fields

    static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, BaseRealm::declared);
    }

    private static List<Field> declared(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class) || f.isSynthetic()) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + c.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    /** The fields along a dotted link path such as "items.uuid". */
    static Field[] path(Class<?> c, String path) {
        String[] names = path.split("\\.");
        Field[] chain = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            chain[i] = field(c, names[i]);
            Type t = chain[i].getGenericType();
            c = t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0] : chain[i].getType();
        }
        return chain;
    }

    /** The values at the end of the path: one per linked object reached. */
    static List<Object> values(Object o, Field[] chain) {
        List<Object> level = Collections.singletonList(o instanceof DynamicRealmObject ? ((DynamicRealmObject) o).object : o);
        for (int i = 0; i < chain.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object x : level) {
                Object v = read(x, chain[i]);
                if (i < chain.length - 1 && v instanceof Collection) next.addAll((Collection<?>) v);
                else if (i == chain.length - 1 || v != null) next.add(v);
            }
            level = next;
        }
        return level;
    }

    static Object read(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object o, Field f, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            boolean real = a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float;
            return real ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) : Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    static boolean equal(Object a, Object b) {
        return a == null || b == null || !(a instanceof Number) ? Objects.equals(a, b) : b instanceof Number && compare(a, b) == 0;
    }

    // endregion
}
