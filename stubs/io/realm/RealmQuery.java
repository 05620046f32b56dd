// Stand-in for Realm Java's RealmQuery: filters and sorts the in-memory tables by the models' fields (Realm Java can't run on a JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final BaseRealm realm;
    final Class<?> clazz;
    final boolean dynamic;
    private Predicate<Object> condition = o -> true;
    private boolean negate;
    private Comparator<Object> order;

    RealmQuery(BaseRealm realm, Class<?> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.dynamic = realm instanceof DynamicRealm;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field[] chain = BaseRealm.path(clazz, fieldName);
        Predicate<Object> p = o -> BaseRealm.values(o, chain).stream().anyMatch(test);
        Predicate<Object> term = negate ? p.negate() : p, previous = condition;
        negate = false;
        condition = o -> previous.test(o) && term.test(o);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> BaseRealm.equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> BaseRealm.equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> BaseRealm.equal(v, value));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(x -> BaseRealm.equal(v, x)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return add(fieldName, v -> v != null && BaseRealm.compare(v, from) >= 0 && BaseRealm.compare(v, to) <= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, v -> v != null && BaseRealm.compare(v, value) < 0);
    }

    public RealmQuery<E> not() {
        negate = !negate;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field[] chain = BaseRealm.path(clazz, fieldNames[i]);
            Comparator<Object> c = (a, b) -> BaseRealm.compare(BaseRealm.values(a, chain).get(0), BaseRealm.values(b, chain).get(0));
            c = sortOrders[i] == Sort.DESCENDING ? c.reversed() : c;
            order = order == null ? c : order.thenComparing(c);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<Object> out = new ArrayList<>();
        for (Object o : realm.store.all(clazz)) if (condition.test(o)) out.add(dynamic ? new DynamicRealmObject(o) : o);
        if (order != null) out.sort(order);
        return (List<E>) out;
    }

    /**
     * The list is a snapshot, refreshed only by its change listeners, whereas Realm Java's results
     * on a looper thread update live.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this, run());
    }

    // Results are complete when returned: the in-memory tables load at once.
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> all = run();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Returns the match at once, or null when nothing matches, whereas Realm Java returns a
     * placeholder object that loads later and is never null.
     */
    public E findFirstAsync() {
        return findFirst();
    }

    public long count() {
        return run().size();
    }

    public Number max(String fieldName) {
        Field[] chain = BaseRealm.path(clazz, fieldName);
        Object max = null;
        for (E o : run()) for (Object v : BaseRealm.values(o, chain)) if (v != null && (max == null || BaseRealm.compare(v, max) > 0)) max = v;
        return (Number) max;
    }
}
