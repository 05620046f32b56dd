/*
 * Builds a BroadcastManager from a Context taken from contextProvider each time get runs.
 */
package arla.activities.se.arla.android.app.datasources;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastManager_Factory implements Factory<BroadcastManager> {
    /**
     * Raw Provider; its result is cast to Context, so any other type fails with ClassCastException
     * in get.
     */
    public Provider contextProvider;

    public static BroadcastManager newInstance(Context context) {
        return new BroadcastManager(context);
    }

    @Override // javax.inject.Provider
    public BroadcastManager get() {
        // Each call yields a new manager holding whatever Context the provider returns at that
        // moment.
        return newInstance((Context) this.contextProvider.get());
    }
}
