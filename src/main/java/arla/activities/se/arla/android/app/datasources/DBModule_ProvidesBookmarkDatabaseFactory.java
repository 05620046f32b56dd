/*
 * Supplies the bookmark Database by taking a CoroutineDispatcher from dispatcherProvider and
 * passing it to the module's bookmarkDatabase method.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DBModule_ProvidesBookmarkDatabaseFactory implements Factory<Database> {
    /**
     * Raw Provider; its result must be a CoroutineDispatcher or the cast in get fails.
     */
    public Provider dispatcherProvider;

    public static Database providesBookmarkDatabase(CoroutineDispatcher coroutineDispatcher) {
        // A null result from the module method becomes a NullPointerException here instead of
        // being returned.
        return (Database) Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.bookmarkDatabase(coroutineDispatcher));
    }

    @Override // javax.inject.Provider
    public Database get() {
        // Fetches the dispatcher and calls the module again on every get; any reuse depends on the
        // module.
        return providesBookmarkDatabase((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
