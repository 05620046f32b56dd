/*
 * Supplies a Network from the network module's provideNetwork method, with one shared factory
 * instance held lazily.
 */
package arla.activities.se.arla.android.app.datasources;

import arla.activities.se.arla.android.network.Network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkFactory implements Factory<Network> {

    /**
     * Java class initialization creates INSTANCE on first access to this holder, with no explicit
     * locking.
     */
    public static final class InstanceHolder {
        public static final NetworkModule_ProvideNetworkFactory INSTANCE = new NetworkModule_ProvideNetworkFactory();
    }

    public static Network provideNetwork() {
        // A null from the module throws NullPointerException here, so callers never receive null.
        return (Network) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetwork());
    }

    @Override // javax.inject.Provider
    public Network get() {
        // Calls the module on every get; whether the same Network comes back depends on the
        // module.
        return provideNetwork();
    }
}
