/*
 * Widget provider base that injects its dependencies on the first broadcast: onReceive runs
 * injectIfNeeded before handing the intent to AppWidgetProvider. The component comes from the
 * broadcast's context and is cast to VideoRecordWidgetComponent, so the concrete subclass must be
 * VideoRecordWidgetProvider or the cast fails.
 */
package in.norvodor.trafficsahayakapp.services;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class HiltVideoRecordWidgetProvider extends AppWidgetProvider {

    private final Object lock = new Object();

    private volatile boolean injected = false;

    protected void injectIfNeeded(Context context) {
        // Checked twice on the volatile flag, so injection runs once per instance and later
        // broadcasts skip the lock entirely.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    VideoRecordWidgetComponent videoRecordWidgetProviderGeneratedInjector =
                            ((VideoRecordWidgetComponent) BroadcastReceiverComponentManager.generatedComponent(context));
                    videoRecordWidgetProviderGeneratedInjector
                            .injectProvider((VideoRecordWidgetProvider) this);
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectIfNeeded(context);
        super.onReceive(context, intent);
    }
}
