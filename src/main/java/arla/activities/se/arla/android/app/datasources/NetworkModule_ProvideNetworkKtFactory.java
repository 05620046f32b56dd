/*
 * Supplies NetworkKotlin to Dagger by passing each get call to the module's provideNetworkKotlin,
 * with no caching in this factory.
 */
package arla.activities.se.arla.android.app.datasources;

import arla.activities.se.arla.android.network.NetworkKotlin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkKtFactory implements Factory<NetworkKotlin> {
  @Override
  public NetworkKotlin get() {
    return provideNetworkKt();
  }

  public static NetworkKotlin provideNetworkKt() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkKotlin());
  }

  public static final class InstanceHolder {
    public static final NetworkModule_ProvideNetworkKtFactory INSTANCE = new NetworkModule_ProvideNetworkKtFactory();
  }
}
