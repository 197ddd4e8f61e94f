package com.prinovan.childrentracker.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.CalendarFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildActivitiesFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.ChildrenFragment;
import com.prinovan.childrentracker.activities.main_view_pager.fragments.MediaFragment;
import com.prinovan.childrentracker.databinding.ActivityMainBinding;
import com.prinovan.childrentracker.utils.interfaces.OnCloseCalendarClicked;
import com.prinovan.childrentracker.utils.interfaces.OnSyncFinishedListener;
import com.google.android.material.snackbar.Snackbar;

/**
 * Main screen: the children, diary, calendar and white-noise tabs. It also shows when the diary
 * tab pushes offline changes to the server.
 */
public class MainActivity extends AppCompatActivity implements OnSyncFinishedListener {

    private static final int CALENDAR_TAB = 2;

    /**
     * Static, so CalendarFragment can register before or after this activity exists.
     */
    private static OnCloseCalendarClicked onCloseCalendarClicked;

    private ActivityMainBinding binding;

    public static void setOnCloseCalendarClicked(OnCloseCalendarClicked onCloseCalendarClicked) {
        MainActivity.onCloseCalendarClicked = onCloseCalendarClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        ChildActivitiesFragment.setOnSyncFinishedListener(this);

        String[] titles = getResources().getStringArray(R.array.main_tabs);
        // The legacy FragmentPagerAdapter calls setUserVisibleHint, which the fragments use to
        // refresh themselves when their tab is shown.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new ChildrenFragment();
                    case 1:
                        return new ChildActivitiesFragment();
                    case CALENDAR_TAB:
                        return new CalendarFragment();
                    default:
                        return new MediaFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // All four pages stay alive: the fragments pass the children list and the chosen child to
        // each other through static listeners set when their views are created.
        binding.viewPager.setOffscreenPageLimit(titles.length - 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onBackPressed() {
        // On the calendar tab, Back first leaves the week view for the range picker.
        if (binding.viewPager.getCurrentItem() == CALENDAR_TAB && CalendarFragment.isCalendarOpened) {
            onCloseCalendarClicked.onCloseCalendar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void syncing() {
        Snackbar.make(binding.getRoot(), R.string.main_syncing, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void onFinish() {
        // A new snackbar replaces the one shown while syncing.
        Snackbar.make(binding.getRoot(), R.string.main_sync_finished, Snackbar.LENGTH_SHORT).show();
    }
}
