/*
 * Supplies the IO CoroutineDispatcher from the dispatcher module's provideIoDispatcher method,
 * with one shared factory instance held lazily.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DispatcherModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {

    /**
     * Java class initialization creates INSTANCE on first access to this holder, so no locking is
     * written here.
     */
    public static final class InstanceHolder {
        public static final DispatcherModule_ProvidesIODispatcherFactory INSTANCE = new DispatcherModule_ProvidesIODispatcherFactory();
    }

    public static CoroutineDispatcher providesIODispatcher() {
        // A null from the module throws NullPointerException here, so callers never receive null.
        return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
    }

    @Override // javax.inject.Provider
    public CoroutineDispatcher get() {
        // Calls the module on every get; whether the same dispatcher comes back depends on the
        // module.
        return providesIODispatcher();
    }
}
