/*
 * Gives the widget list a new ActivityViewsFactory built from the requesting intent, which carries
 * the widget id and JSON data.
 */
package com.prinovan.childrentracker.widget;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.d("LOGGERR", "onGetViewFactory: ");
        return (new ActivityViewsFactory(this.getApplicationContext(), intent));
    }
}
