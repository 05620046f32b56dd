/*
 * Dagger factory for Tracker: get reads a Context and a CoroutineDispatcher from their providers,
 * in that order, and passes both to the Tracker constructor.
 */
package arla.activities.se.arla.android.app.datasources;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Tracker_Factory implements Factory<Tracker> {
  public Provider<Context> contextProvider;

  /**
   * Like contextProvider, it must be assigned before get, which dereferences both.
   */
  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public Tracker get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static Tracker newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new Tracker(context, dispatcher);
  }
}
