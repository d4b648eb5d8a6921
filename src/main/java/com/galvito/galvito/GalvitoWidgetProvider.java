/*
 * Handles widget update broadcasts off the receiver's thread: goAsync keeps the broadcast alive
 * after onUpdate returns, and the context, widget ids, manager and pending result are handed to a
 * job run on a separately started thread named "galvito-widget".
 */
package com.galvito.galvito;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;

import unnamed.WidgetUpdateJob;
import unnamed.WidgetUpdateThread;

public final class GalvitoWidgetProvider extends AppWidgetProvider {

    public static final int requestCode = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();

        // goAsync has to be called inside onUpdate, before it returns, or there is no pending
        // result to keep the broadcast open for the worker.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        WidgetUpdateJob job = new WidgetUpdateJob(context, appWidgetIds, appWidgetManager, pendingResult);

        Thread worker = new WidgetUpdateThread(job);
        worker.setName("galvito-widget");
        worker.start();
    }
}
