/*
 * Builds the rows of the widget list from the JSON list that ActivitiesWidget puts into the
 * service intent. The list is parsed once in the constructor and never reloaded, because
 * onDataSetChanged does nothing; each notifyAppWidgetViewDataChanged from the widget's minute loop
 * only makes getViewAt compute new elapsed times. Each row gets a fill-in intent with widget id
 * and child id that completes the widget's click template.
 */
package com.prinovan.childrentracker.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;

public class ActivityViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private long elapsedTime;
    private Context context;
    private List<ActivitiesResponse> data;
    private int widgetID;
    private SimpleDateFormat sdf;

    ActivityViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        sdf = new SimpleDateFormat("HH:mm:ss");
        widgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The TypeToken keeps the generic element type so Gson builds ActivitiesResponse objects,
        // not maps.
        Type type = new TypeToken<List<ActivitiesResponse>>() {
        }.getType();
        data = new Gson().fromJson(intent.getStringExtra("data"), type);
        Log.d("LOGGERR", "ActivityViewsFactory: " + data.size());
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.row);
        ActivitiesResponse object = data.get(position);
        row.setTextViewText(R.id.widget_text, object.getChildName());
        // "wake" and "sleeping" get their own icons; any other type falls back to the feeding
        // icon.
        if (object.getType().equals("wake")) {
            row.setImageViewResource(R.id.widget_icon, R.drawable.ic_wake_active2);
        } else if (object.getType().equals("sleeping")) {
            row.setImageViewResource(R.id.widget_icon, R.drawable.ic_widget_active2);
        } else {
            row.setImageViewResource(R.id.widget_icon, R.drawable.ic_feeding_active2);
        }
        // Measured from the activity start to now, so unchanged data shows a larger time at each
        // refresh; a start 90000 ms ago gives 90000.
        elapsedTime = System.currentTimeMillis() - object.getDateStart();
        row.setTextViewText(R.id.widget_time, Constants.updateTimer(elapsedTime, false));

        final Intent fillInIntent = new Intent();
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
        // The row's child id, from which the configure screen finds that child's page.
        fillInIntent.putExtra(ActivitiesWidget.EXTRA_CHILD_ID, object.getChild());
        row.setOnClickFillInIntent(R.id.main_view, fillInIntent);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id; the order never changes because this factory never replaces
        // its list.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDataSetChanged() {
    }
}
