/*
 * Home-screen widget provider that lists the current activity of each child and keeps the elapsed
 * times ticking. onUpdate only wires the header tap. onReceive, for a broadcast carrying a single
 * widget id, stores the context and asks a WidgetPresenterImpl for activities; the result comes
 * back to getActivitiesSuccess, which fills the list through WidgetService and starts a one-minute
 * refresh loop. Row taps return to onReceive as ACTION_ON_CLICK and open ActivitiesWidgetActivity
 * at the tapped child. The static context and refreshLooper are shared between these calls, and
 * the widget id and count in PrefConfig are shared with ActivitiesWidgetActivity.
 */
package com.prinovan.childrentracker.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.WidgetContract;
import com.prinovan.childrentracker.mvp.presenters.WidgetPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.google.gson.Gson;

import java.util.List;
import java.util.Random;

public class ActivitiesWidget extends AppWidgetProvider implements WidgetContract.View {
    /**
     * Action of row-click broadcasts; onReceive uses it to tell them apart from update broadcasts.
     */
    static final String ACTION_ON_CLICK = "com.prinovan.childrentracker.itemonclick";
    static final String EXTRA_CHILD_ID = "item_position";

    /**
     * Set in onReceive before the presenter is asked, then read by getActivitiesSuccess, which
     * gets no context parameter.
     */
    private static Context context;
    /** The looper of the thread that refreshes the list every minute. */
    private static volatile Looper refreshLooper;

    /**
     * The widget id as request code gives every widget its own PendingIntent, with its own widget id
     * extra.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        Intent intent = new Intent(context, ActivitiesWidgetActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activities_widget);
        views.setOnClickPendingIntent(R.id.top, pendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Only sets the header tap; the list is filled only when onReceive gets a single widget id.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
            Log.d("LOGGERR", "onUpdate: " + appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // -1 when the broadcast has no single EXTRA_APPWIDGET_ID; system update broadcasts carry
        // an id array instead, so only broadcasts such as the configure screen's trigger a fetch.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        if (intent.getAction().equalsIgnoreCase(ACTION_ON_CLICK)) {
            // The row's child id comes from the row's fill-in intent merged into the template set
            // in getActivitiesSuccess; -1 means no row.
            int childId = intent.getIntExtra(EXTRA_CHILD_ID, -1);
            if (childId != -1) {
                Intent openChildrenIntent = new Intent(context, ActivitiesWidgetActivity.class);
                openChildrenIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                openChildrenIntent.putExtra("position", childId);
                // Required because the activity is started from a broadcast context, not from an
                // activity.
                openChildrenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openChildrenIntent);
            }
        } else {
            ActivitiesWidget.context = context;
            // The widget itself is the view the presenter reports back to, through
            // getActivitiesSuccess.
            WidgetContract.Presenter presenter = new WidgetPresenterImpl(this);
            // A removed widget is not filled again.
            if (appWidgetId != -1 && !AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
                presenter.getActivitiesCalled(appWidgetId);
            }
        }
    }

    /**
     * Only the id stored in PrefConfig counts: its count drops by one and the stored id resets to
     * -1, so with a count of 0 the configure screen's back press confirms the next widget as new.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        PrefConfig prefConfig = new PrefConfig(context);
        for (int appWidgetId : appWidgetIds) {
            if (appWidgetId == prefConfig.getWidgetId()) {
                prefConfig.setWidgetCount(prefConfig.getWidgetCount() - 1);
                prefConfig.setWidgetId(-1);
                // Its list is refreshed no more.
                if (refreshLooper != null) refreshLooper.quit();
            }
        }
    }

    @Override
    public void getActivitiesSuccess(List<ActivitiesResponse> data, int widgetId) {
        Log.d("LOGGERR", "getActivitiesSuccess: " + widgetId + " " + new Gson().toJson(data));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.activities_widget);
        // This update replaces the whole widget, so the header is given its tap again, as in updateAppWidget.
        rv.setOnClickPendingIntent(R.id.top, PendingIntent.getActivity(context, widgetId, new Intent(context,
                ActivitiesWidgetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), PendingIntent.FLAG_UPDATE_CURRENT));
        // An empty list shows the background image in place of rows.
        if (data.size() > 0) {
            rv.setViewVisibility(R.id.background_image, View.GONE);
        } else {
            rv.setViewVisibility(R.id.background_image, View.VISIBLE);
        }
        Intent intent = new Intent(context, WidgetService.class);
        // A random type makes each intent differ under Intent.filterEquals, so the service builds
        // a new factory with this data rather than reusing a cached one.
        intent.setType(String.valueOf(new Random().nextInt()));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // ActivityViewsFactory parses this JSON back into the list once, in its constructor.
        intent.putExtra("data", new Gson().toJson(data));
        rv.setRemoteAdapter(R.id.child_list, intent);

        Intent clickIntent = new Intent(context, ActivitiesWidget.class);
        clickIntent.setAction(ACTION_ON_CLICK);
        // Template for row clicks; each row adds its widget id and child id through a fill-in
        // intent.
        PendingIntent clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
        rv.setPendingIntentTemplate(R.id.child_list, clickPI);

        appWidgetManager.updateAppWidget(widgetId, rv);

        // Each success starts its own thread; every run of this runnable asks the host to re-query
        // the rows, so ActivityViewsFactory recomputes elapsed times from the same data.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // True only on the first run in a fresh thread; reposted runs already have the
                // looper and skip this block.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    // One refresh loop at a time: the one an earlier update started ends here.
                    if (refreshLooper != null) refreshLooper.quit();
                    refreshLooper = Looper.myLooper();
                }

                // Re-runs itself every minute so the list timers are refreshed
                new Handler(Looper.myLooper()).postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.child_list);
                Looper.loop();
            }
        }).start();

    }

}
