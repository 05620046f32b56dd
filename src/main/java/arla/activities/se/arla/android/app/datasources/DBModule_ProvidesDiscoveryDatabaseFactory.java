/*
 * Supplies the discovery Database by taking a CoroutineDispatcher from dispatcherProvider and
 * passing it to the module's discoveryDatabase method.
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
public final class DBModule_ProvidesDiscoveryDatabaseFactory implements Factory<Database> {
    /**
     * Raw Provider; its result must be a CoroutineDispatcher or the cast in get fails.
     */
    public Provider dispatcherProvider;

    public static Database providesDiscoveryDatabase(CoroutineDispatcher coroutineDispatcher) {
        // A null result from the module method becomes a NullPointerException here instead of
        // being returned.
        return (Database) Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.discoveryDatabase(coroutineDispatcher));
    }

    @Override // javax.inject.Provider
    public Database get() {
        // Fetches the dispatcher and calls the module again on every get; any reuse depends on the
        // module.
        return providesDiscoveryDatabase((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
