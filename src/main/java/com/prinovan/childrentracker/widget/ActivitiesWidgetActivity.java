/*
 * Screen opened by the widget, both to configure a new widget and on a header or row tap. onCreate
 * reads the widget id and the tapped child's id from the launch intent and asks the presenter for
 * children; getChildrenSuccess adds one page per child to FragmentParent. onBackPressed chooses
 * between the two cases by the widget count in PrefConfig: with a widget already placed it
 * broadcasts an update for it, otherwise it returns RESULT_OK, broadcasts an update and records
 * the widget. With no children, or on any pause, the screen finishes with RESULT_CANCELED.
 */
package com.prinovan.childrentracker.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.ActivityActivitiesWidgetBinding;
import com.prinovan.childrentracker.mvp.contracts.ActivitiesWidgetContract;
import com.prinovan.childrentracker.mvp.presenters.ActivitiesWidgetPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.widget.dynamic_vp.FragmentParent;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Shows one page per child; the child of a widget row tapped selects the starting page.
 */
public class ActivitiesWidgetActivity extends AppCompatActivity implements ActivitiesWidgetContract.View {
    private ActivitiesWidgetContract.Presenter presenter;
    private ActivityActivitiesWidgetBinding binding;
    private int widgetId;
    private FragmentParent fragmentParent;
    /**
     * Server id of the tapped row's child; stays 0 when the launch has no "position" extra, as on
     * a header tap, so page 0 is shown unless a child has server id 0.
     */
    private int selectedChildId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activities_widget);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Log.d("LOGGERR", "widgetId: " + bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID));
            widgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            selectedChildId = bundle.getInt("position", 0);
        }
        fragmentParent = (FragmentParent) getSupportFragmentManager().
                findFragmentById(R.id.fragmentParent);
        presenter = new ActivitiesWidgetPresenterImpl(this);
        // The answer arrives in getChildrenSuccess, which relies on fragmentParent being found
        // first.
        presenter.getChildrenCalled();
    }

    @Override
    public void getChildrenSuccess(List<ChildResponse> data) {
        if (data != null && data.size() > 0) {
            // Example: server ids 5, 9, 12 with selectedChildId 9 pass page 0, 1, 1 to the three
            // addPage calls, so only later calls carry the match; with no match page stays 0.
            int page = 0;
            for (int i = 0; i < data.size(); i++) {
                // A widget row sends its child's server id as "position": that child's page is shown first.
                if (Integer.valueOf(selectedChildId).equals(data.get(i).getServer_id())) page = i;
                fragmentParent.addPage(data.get(i).getName(),
                        data.get(i).getServer_id(),
                        data.size(), i, page);
            }
        } else {
            // With no children the widget has nothing to show, so a no-data message appears before
            // the screen closes.
            Snackbar.make(binding.getRoot(), "Нет данных для виджета.", Snackbar.LENGTH_LONG).show();
            // Waits three seconds so the message can be read, then ends with RESULT_CANCELED and
            // the launch widget id.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle extras = getIntent().getExtras();
                    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
                    if (extras != null)
                        widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                AppWidgetManager.INVALID_APPWIDGET_ID);
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                    setResult(RESULT_CANCELED, resultValue);
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        PrefConfig prefConfig = new PrefConfig(ActivitiesWidgetActivity.this);
        // A positive count means a widget is already configured, so this launch came from a tap on
        // it and only its list is refreshed.
        if (prefConfig.getWidgetCount() > 0) {
            Intent intent = new Intent(this.getApplicationContext(), ActivitiesWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            sendBroadcast(intent);
            finish();
        } else {
            // Count 0: this launch configures a new widget, and the result copies the launch
            // intent with the widget id set.
            Intent resultIntent = new Intent(getIntent());
            resultIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // The new widget gets its list at once: the host sends no update after configuring.
            sendBroadcast(new Intent(getApplicationContext(), ActivitiesWidget.class)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
            setResult(RESULT_OK, resultIntent);
            finish();
            // Count 1 and the stored id let onDeleted recognise this widget and lower the count
            // again.
            prefConfig.setWidgetCount(1);
            prefConfig.setWidgetId(widgetId);
        }
    }

    @Override
    protected void onPause() {
        // Any pause, such as switching to another app, ends the screen with RESULT_CANCELED and
        // the widget id from the launch intent.
        super.onPause();
        Bundle extras = getIntent().getExtras();
        int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (extras != null)
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_CANCELED, resultValue);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before onCreate created the presenter.
        if (presenter != null) { presenter.destroy(); }
    }
}
