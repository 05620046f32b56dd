// Stand-in for Realm Java's Realm over in-memory tables kept per configuration path (Realm Java can't run on a JVM).
package io.realm;

import android.content.Context;
import java.io.File;
import java.util.Collection;
import java.util.IdentityHashMap;

public class Realm extends BaseRealm {
    static File directory;

    Realm(RealmConfiguration configuration) {
        super(configuration, open(configuration));
    }

    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /**
     * The store is dropped even while instances of it are open, whereas Realm Java throws
     * IllegalStateException when a Realm at that path is still open.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.remove(configuration.getPath()) != null;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        if (!store.schema.isEmpty() && !store.schema.contains(clazz)) throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    // Runs the transaction and its callbacks at once on the caller's thread, so nothing waits on a (paused Robolectric) looper.
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    /**
     * A null object comes back as null here, whereas Realm Java throws IllegalArgumentException.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) copyToRealmOrUpdate(o);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
