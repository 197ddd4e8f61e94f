/*
 * Shows the children list, a banner or title and a toolbar menu, and pushes locally stored
 * activity records to the server before opening a child. When ChildrenFragment hands over the
 * children, the fragment either starts a sync chain through the presenter (online) or opens a lone
 * child at once (offline). The chain runs three phases in a fixed order: added, edited, then
 * deleted records. Each phase sends one record, drops it in onSyncDataSuccess and re-enters its
 * handler until the list is empty, then asks for the next phase. After the deleted phase the
 * progress dialog is hidden, the static sync listener is told, and a lone child is opened.
 */
package com.prinovan.childrentracker.activities.main_view_pager.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.AddChildActivity;
import com.prinovan.childrentracker.activities.AppReferenceActivity;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.ChildActivityCardActivity;
import com.prinovan.childrentracker.activities.adapters.ChildrenListAdapter;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.databinding.FragmentChildActivitiesBinding;
import com.prinovan.childrentracker.mvp.contracts.ChildActivitiesContract;
import com.prinovan.childrentracker.mvp.interactors.ChildrenActivitiesInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.ChildActivitiesPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.interfaces.OnGetChildrenListener;
import com.prinovan.childrentracker.utils.interfaces.OnOpenChildCalendar;
import com.prinovan.childrentracker.utils.interfaces.OnSyncFinishedListener;
import com.prinovan.childrentracker.utils.interfaces.OnUpdateActivitiesListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class ChildActivitiesFragment extends Fragment implements OnGetChildrenListener, ChildActivitiesContract.View,
        OnUpdateActivitiesListener {

    /**
     * Set in onCreateView; every method that touches views relies on that having run first.
     */
    private FragmentChildActivitiesBinding binding;
    private ChildActivitiesContract.Presenter presenter;
    private PrefConfig prefConfig;
    private ProgressDialog progressDialog;
    /**
     * Mirrors the last value passed to setUserVisibleHint. It starts false, so showProgress shows
     * nothing until the pager marks this page visible.
     */
    private boolean isVisibleToUser = false;
    /**
     * Last list received in onGetChildren, possibly null. It is read again at the end of the sync
     * chain to decide whether to open a single child.
     */
    private List<ChildResponse> childResponseList;
    /**
     * Working queues for the three sync phases. Each one is replaced by the presenter's list when
     * its phase starts and shrunk by one after each successful send. Added records are taken from
     * the front (index 0), while edited and deleted records are taken from the back.
     */
    private List<ActivitiesResponse> localDataList = new ArrayList<>();
    private List<ActivitiesResponse> editedDataList = new ArrayList<>();
    private List<ActivitiesResponse> deletedDataList = new ArrayList<>();
    /**
     * Both listeners are static, so they are shared by every instance and set from outside through
     * the setters below. Each call site null-checks them first.
     */
    private static OnSyncFinishedListener onSyncFinishedListener;
    private static OnOpenChildCalendar onOpenChildCalendar;

    public static void setOnSyncFinishedListener(OnSyncFinishedListener onSyncFinishedListener) {
        ChildActivitiesFragment.onSyncFinishedListener = onSyncFinishedListener;
    }

    public static void setOnOpenChildCalendar(OnOpenChildCalendar onOpenChildCalendar) {
        ChildActivitiesFragment.onOpenChildCalendar = onOpenChildCalendar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_child_activities, container, false);

        setHasOptionsMenu(true);
        // The menu is inflated into the toolbar itself, and its clicks go through the listener set
        // in setMenuOnClickListener. That method must run after inflateMenu because it looks up
        // add_child in this menu.
        binding.toolbar.inflateMenu(R.menu.child_menu);
        Drawable menu_drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_black_24dp);
        binding.toolbar.setOverflowIcon(menu_drawable);
        setMenuOnClickListener();

        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_transparent);

        // Registers this fragment so that children lists arrive in onGetChildren and update events
        // arrive in onUpdate.
        ChildrenFragment.setOnGetChildrenListener(this);
        App.setOnUpdateActivitiesListener(this);

        prefConfig = new PrefConfig(getContext());
        // One dialog is created here and reused by showProgress and hideProgress.
        progressDialog = Constants.initProgressDialog(getContext(), getString(R.string.loading));

        //Create presenter instance
        presenter = new ChildActivitiesPresenterImpl(this, new ChildrenActivitiesInteractorImpl());
        //Call banner from presenter
        presenter.getBannerCalled();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The banner is fetched again on every resume. The presenter check covers a resume without
        // a view having been created.
        super.onResume();

        //Check presenter exists
        if (presenter != null) {
            //Call banner from presenter
            presenter.getBannerCalled();
        }
    }

    private void setMenuOnClickListener() {
        // The add_child item is hidden on this screen.
        binding.toolbar.getMenu().findItem(R.id.add_child).setVisible(false);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    //Navigate to the AddChildActivity
                    case R.id.add_child:
                        Intent add_child_intent = new Intent(getActivity(), AddChildActivity.class);
                        startActivityForResult(add_child_intent, 2000);
                        break;

                    //Navigate to the DirectoryTypesActivity
                    case R.id.reference_books:
                        Intent ref_books_intent = new Intent(getActivity(), DirectoryTypesActivity.class);
                        startActivity(ref_books_intent);
                        break;

                    //Navigate to the AppReferenceActivity
                    case R.id.app_reference:
                        Intent ref_intent = new Intent(getActivity(), AppReferenceActivity.class);
                        startActivity(ref_intent);
                        break;

                    //Log out
                    case R.id.log_out:
                        backToAuthPage();
                        break;
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    //back to AuthActivity method
    @Override
    public void backToAuthPage() {
        // The token and login flag are cleared, then all preferences and the local database,
        // before AuthActivity starts. The flags give AuthActivity a new task and clear the current
        // one.
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent authActivity = new Intent(getActivity(), AuthActivity.class);
        authActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(authActivity);
    }

    @Override
    public void onGetChildren(List<ChildResponse> childResponseList) {
        // Set LayoutManager of RecyclerView
        this.childResponseList = childResponseList;
        // The layout manager and adapter are rebuilt on each call, replacing any earlier adapter.
        binding.childrenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.childrenRecycler.setHasFixedSize(true);
        //Children list in ChildrenRecyclerView with  ChildrenListAdapter
        ChildrenListAdapter adapter = new ChildrenListAdapter(childResponseList, null,
                this, binding.childrenRecycler);
        //Set adapter with Children List
        binding.childrenRecycler.setAdapter(adapter);

        //Online: sync local changes, offline: open the only child directly
        if (Constants.isOnline()) {

            // Online path: the sync listener is told syncing starts, and the progress dialog is
            // shown after the chain is started. Opening a single child is put off until the
            // deleted phase finishes.
            if (onSyncFinishedListener != null) {
                onSyncFinishedListener.syncing();
            }

            presenter.onGetLocalDataCalled();
            showProgress();
        } else {
            // Offline path: no sync is attempted, and only a list of exactly one child opens it at
            // once. With size 1, index size-1 is 0.
            if (childResponseList != null && childResponseList.size() == 1) {
                //Only one child: open its ChildActivityCardActivity
                Intent intent = new Intent(getContext(), ChildActivityCardActivity.class);
                // The child is passed to the next screen by its server id under the key "childId".
                intent.putExtra("childId", childResponseList.get(childResponseList.size() - 1)
                        .getServer_id());
                // The calendar listener gets the child before the activity starts.
                if (onOpenChildCalendar != null) {
                    onOpenChildCalendar.onOpenChild(childResponseList.get(childResponseList.size() - 1));
                }
                startActivity(intent);
            }
        }

    }

    @Override
    public void openChildActivities(ChildResponse childResponse) {
        //When press on child card navigate to the ChildActivityCardActivity
        Intent intent = new Intent(getContext(), ChildActivityCardActivity.class);
        // Same hand-off as the single-child case: the server id goes in as the extra and the
        // listener is told before navigation.
        intent.putExtra("childId", childResponse.getServer_id());
        if (onOpenChildCalendar != null) {
            onOpenChildCalendar.onOpenChild(childResponse);
        }
        startActivity(intent);
    }

    @Override
    public void onGetLocalDataSuccess(List<ActivitiesResponse> localDataList) {
        Log.d("LOGGERR", "onGetLocalDataSuccess: " + localDataList.size());
        this.localDataList = localDataList;

        // Added phase. It sends the first record as "add"; each success comes back here through
        // onSyncDataSuccess with the list one shorter. When the list is empty, it asks for edited
        // records.
        if (localDataList.size() != 0) {
            Log.d("LOGGERR", "Кол-во локально добавленных снов: " + localDataList.size()
                    + ". Синхронизация сна с id: " + localDataList.get(0).getLocal_id());
            presenter.onSyncDataCalled(this.localDataList.get(0), "add");
        } else {
            presenter.onGetEditedDataCalled();
        }
    }

    @Override
    public void onGetEditedDataSuccess(List<ActivitiesResponse> editedDataList) {
        Log.d("LOGGERR", "onGetEditedDataSuccess: " + editedDataList.size());
        this.editedDataList = editedDataList;

        // Edited phase, working from the end of the list. With three records it sends index 2; on
        // success it drops index 2 and re-enters with size 2, sending index 1, and so on. At size
        // 0 it asks for deleted records.
        if (editedDataList.size() != 0) {
            Log.d("LOGGERR", "Кол-во локально измененных снов: " + editedDataList.size()
                    + ". Синхронизация сна с id: "
                    + editedDataList.get(editedDataList.size() - 1).getLocal_id());
            presenter.onSyncDataCalled(this.editedDataList.get(editedDataList.size() - 1),
                    "edit");
        } else {
            presenter.onGetDeletedDataCalled();
        }
    }

    @Override
    public void onGetDeletedDataSuccess(List<ActivitiesResponse> deletedDataList) {
        // Deleted phase, which ends the whole chain. It works from the end of the list like the
        // edited phase.
        this.deletedDataList = deletedDataList;

        if (deletedDataList.size() != 0) {
            Log.d("LOGGERR", "Кол-во локально удаленных снов: "
                    + deletedDataList.size()
                    + ". Синхронизация сна с id" + deletedDataList.get(deletedDataList.size() - 1).getLocal_id());
            presenter.onSyncDataCalled(this.deletedDataList.get(deletedDataList.size() - 1),
                    "delete");
        } else {
            // Reached only when the deleted list is empty, after the added and edited phases have
            // emptied.
            hideProgress();

            if (onSyncFinishedListener != null) {
                onSyncFinishedListener.onFinish();
            }

            // Not when the screen has gone meanwhile (e.g. logged out while syncing).
            if (childResponseList != null && childResponseList.size() == 1 && isAdded()) {
                //Only one child: open its ChildActivityCardActivity
                Intent intent = new Intent(getContext(), ChildActivityCardActivity.class);
                intent.putExtra("childId", childResponseList.get(childResponseList.size() - 1)
                        .getServer_id());
                if (onOpenChildCalendar != null) {
                    onOpenChildCalendar.onOpenChild(childResponseList.get(childResponseList.size() - 1));
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSyncDataSuccess(String type) {

        // The type must be one of the three strings passed to onSyncDataCalled. Any other value
        // matches no case, so nothing further is requested and the dialog stays up.
        switch (type) {
            case "add":
                // The size guard keeps remove from throwing on an empty list. The phase handler is
                // still called, and on an empty list it moves to the next phase.
                if (localDataList.size() != 0) {
                    Log.d("LOGGERR", "Успешная синхронизация(добавление) сна: "
                            + localDataList.get(0).getLocal_id());
                    localDataList.remove(0);
                }
                onGetLocalDataSuccess(localDataList);
                break;
            case "edit":
                if (editedDataList.size() != 0) {
                    Log.d("LOGGERR", "Успешная синхронизация(изменение) сна: "
                            + editedDataList.get(editedDataList.size() - 1).getLocal_id());
                    editedDataList.remove(editedDataList.size() - 1);
                }
                onGetEditedDataSuccess(editedDataList);
                break;
            case "delete":
                if (deletedDataList.size() != 0) {
                    Log.d("LOGGERR", "Успешная синхронизация(удаление) сна: "
                            + deletedDataList.get(deletedDataList.size() - 1).getLocal_id());
                    deletedDataList.remove(deletedDataList.size() - 1);
                }
                onGetDeletedDataSuccess(deletedDataList);
                break;
        }
    }

    @Override
    public void getBannerSuccess(BannerResponse bannerModel) {
        if (bannerModel.getIsOn()) {
            //Display banner
            binding.banner.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            // The image is loaded from BASE_URL plus "banner", with the current token attached
            // through Constants.getUrlWithHeaders.
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken()))
                    .into(binding.banner);
            // The listener captures this bannerModel, and each new banner response replaces it.
            binding.banner.setOnClickListener((View v) -> {
                //When press go to the specific link
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerModel.getLink())));
            });
        } else {
            //Hide banner and display title
            binding.banner.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String msg) {
        Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // The dialog is shown only while this page is visible, but hideProgress dismisses it
        // whatever the visibility.
        if (isVisibleToUser) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called by the pager as pages change. The flag is stored before anything else so that
        // showProgress sees the new value.
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            // The banner is refreshed only when the page becomes visible while attached to an
            // activity and after the presenter exists.
            if (getActivity() != null) {
                //Check presenter exists
                if (presenter != null) {
                    //Call banner from presenter
                    presenter.getBannerCalled();
                }
            }
        }
    }

    @Override
    public void onUpdate() {

        Log.d("LOGGERR", "onUpdate: called");

        // Restarts the sync chain from the added phase, with the same listener notice and dialog
        // as the online path in onGetChildren.
        if (onSyncFinishedListener != null) {
            onSyncFinishedListener.syncing();
        }

        presenter.onGetLocalDataCalled();
        showProgress();

        // Clears the preference flag for a pending activity update once the chain has been
        // started.
        prefConfig.setActivityUpdate(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The destroy event is passed on to the presenter, when one was created.
        if (presenter != null) { presenter.onDestroy(); }
    }
}
