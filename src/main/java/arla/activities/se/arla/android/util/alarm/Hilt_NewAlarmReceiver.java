/*
 * Broadcast receiver base that, when onReceive runs, makes sure the NewAlarmReceiver subclass
 * instance has its fields filled from the Hilt component obtained from the context. The fill
 * happens at most once per receiver object.
 */
package arla.activities.se.arla.android.util.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_NewAlarmReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    public void inject(Context context) {
        // Double-checked locking: the volatile flag lets the unsynchronized first check see a
        // finished injection, and the second check inside the lock stops two threads from both
        // injecting.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((NewAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(UnsafeCasts.<NewAlarmReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}
