/*
 * Shows a paged list of children in a RecyclerView, with a toolbar menu and a banner that can
 * replace the app title, as the view of an MVP pair built over ChildrenPresenterImpl. Loaded pages
 * go to onGetChildrenSuccess, then through presenter.onAddAllCalled back to onAddAllSuccess, which
 * fills the adapter and passes the list to a static listener. When connectivity returns, a sync
 * runs one child at a time: queued added children first, then edited, then deleted, each next
 * request sent only from onSyncDataSuccess. When all three queues are empty, or when the
 * connection drops, the list is rebuilt and reloaded from page 0.
 */
package com.prinovan.childrentracker.activities.main_view_pager.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.prinovan.childrentracker.activities.ChildCardActivity;
import com.prinovan.childrentracker.activities.adapters.ChildrenListAdapter;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.databinding.FragmentChildrenBinding;
import com.prinovan.childrentracker.mvp.contracts.ChildrenContract;
import com.prinovan.childrentracker.mvp.interactors.ChildrenInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.ChildrenPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.interfaces.OnGetChildrenListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;

public class ChildrenFragment extends Fragment implements ChildrenContract.View, InternetConnectivityListener {
    private String TAG = "LOGGERR Children";
    private ChildrenContract.Presenter presenter;
    private ProgressDialog progressDialog;
    private ChildrenListAdapter adapter;
    private ArrayList<ChildResponse> childrenList;
    /**
     * Zero-based page sent to the presenter; load-more raises it by one, and reloadData sets it
     * back to 0.
     */
    private int page =0;
    private FragmentChildrenBinding binding;
    private PrefConfig prefConfig;
    /**
     * Static, so it is shared by every instance of this fragment; onAddAllSuccess calls it without
     * a null check, so it must be set before the first page arrives.
     */
    private static OnGetChildrenListener onGetChildrenListener;
    /**
     * Mirrors setUserVisibleHint and decides whether the progress dialog is shown, so a fragment
     * the user cannot see loads silently.
     */
    private boolean isVisibleToUser = false;
    /**
     * Sync queues: each holds what the last presenter callback delivered and shrinks by one per
     * confirmed sync; added items leave from the front, edited and deleted from the back.
     */
    private List<ChildResponse> localDataList = new ArrayList<>();
    private List<ChildResponse> editedDataList = new ArrayList<>();
    private List<ChildResponse> deletedDataList = new ArrayList<>();

    public static void setOnGetChildrenListener(OnGetChildrenListener listener){
        onGetChildrenListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar is used directly, and its menu clicks are handled by setMenuOnClickListener
        // rather than by onOptionsItemSelected.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_children,container,false);
        setHasOptionsMenu(true);
        binding.toolbar.inflateMenu(R.menu.child_menu);
        Drawable drawableMenu = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_black_24dp);
        binding.toolbar.setOverflowIcon(drawableMenu);
        setMenuOnClickListener();
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_transparent);
        prefConfig = new PrefConfig(getContext());
        progressDialog = Constants.initProgressDialog(getContext(),getString(R.string.loading));
        presenter = new ChildrenPresenterImpl(this, new ChildrenInteractorImpl());
        // setUserVisibleHint can run before the view exists, so the flag stored then is checked
        // here.
        if (isVisibleToUser){
            progressDialog.show();
        }
        // Registration sends connectivity changes here, and those changes trigger the sync or the
        // reload.
        InternetAvailabilityChecker.getInstance().addInternetConnectivityListener(this);
        //получение логотипа(баннера)
        presenter.getBannerCalled();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before onCreateView has built the presenter, hence the null check.
        if(presenter!=null) {
            presenter.getBannerCalled();
        }

    }

    /**
     * Builds a new, empty list and adapter on each call, so the load-more listener has to be
     * attached again every time.
     */
    private void reInitRecyclerView(){
        binding.childrenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.childrenRecycler.setHasFixedSize(true);
        childrenList = new ArrayList<>();
        adapter = new ChildrenListAdapter(childrenList, this, null,binding.childrenRecycler);
        binding.childrenRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new ChildrenListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 400 ms before the next page; for example, after page 0 the first load-more
                // asks for page 1 and the next one for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page+1;
                        presenter.onGetChildrenCalled(page);
                    }
                },400);
            }
        });
    }

    /**
     * Reads childrenList.size(), so reInitRecyclerView must have run at least once before this is
     * called.
     */
    private void reloadData(){
        page =0;
        // An empty list is reused as it is; a list that already has rows is replaced so old rows
        // are not shown with page 0.
        if (childrenList.size()>0) {
            reInitRecyclerView();
        }
        presenter.onGetChildrenCalled(page);
        try{
            if (isVisibleToUser){
                if (!progressDialog.isShowing()) progressDialog.show();
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater){
        // Clearing first keeps the menu from gaining a second copy of its items each time the
        // options menu is rebuilt.
        binding.toolbar.getMenu().clear();
        inflater.inflate(R.menu.child_menu, binding.toolbar.getMenu());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showSnackbar(String message) {
        progressDialog.dismiss();
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }



    @Override
    public void onGetChildrenSuccess(List<ChildResponse> data) {
        // The presenter sends the processed list back through onAddAllSuccess.
        presenter.onAddAllCalled(data);

    }

    @Override
    public void onAddAllSuccess(List<ChildResponse> data) {
        // Results can arrive before any reload has built the adapter, so it is created here on
        // first use. Every page brings all the stored active children, so they replace the rows.
        if (childrenList==null) reInitRecyclerView();
        progressDialog.dismiss();
        childrenList.clear();
        for (int i = 0; i < data.size(); i++) {
            childrenList.add(data.get(i));
            adapter.notifyDataSetChanged();
            adapter.setLoaded();
        }
        // The listener gets the whole page as delivered, not the adapter's copy.
        onGetChildrenListener.onGetChildren(data);
    }

    @Override
    public void onGetLocalDataSuccess(List<ChildResponse> data) {
        // An empty list ends the added-children stage and moves on to the edited ones.
        localDataList = data;
        if (data.size()!=0){
            Log.d(TAG, "Кол-во локально добавленных детей: "+data.size()+". Синхронизация ребенка "+data.get(0).getName()+" "+data.get(0).getLocal_id());
            // Only the first queued child is sent; its confirmation in onSyncDataSuccess removes
            // it and calls this method again with the shorter list.
            presenter.onSyncDataCalled(localDataList.get(0),"add",prefConfig.getToken());
        }else{
            presenter.onGetEditedDataCalled();
        }

    }

    @Override
    public void onGetEditedDataSuccess(List<ChildResponse> data) {
        editedDataList = data;

        // Processed from the end: with edited children [A, B, C], C is sent first, then B, then A,
        // and then the deleted children are requested.
        if (data.size()!=0){
            Log.d(TAG, "Кол-во локально измененных детей: "+data.size()+". Синхронизация ребенка "+editedDataList.get(editedDataList.size()-1).getName()+" "+data.get(data.size()-1).getLocal_id());
            presenter.onSyncDataCalled(editedDataList.get(editedDataList.size()-1),"edit",prefConfig.getToken());
        }else{
            presenter.onGetDeletedDataCalled();
        }

    }

    @Override
    public void onGetDeletedDataSuccess(List<ChildResponse> data) {
        deletedDataList = data;
        // The last stage; an empty queue here means all three stages are done, so the list is
        // rebuilt and reloaded.
        if (data.size()!=0){
            Log.d(TAG, "Кол-во локально удаленных детей: "+data.size()+". Синхронизация ребенка "+deletedDataList.get(deletedDataList.size()-1).getName()+" "+data.get(data.size()-1).getLocal_id());
            presenter.onSyncDataCalled(deletedDataList.get(deletedDataList.size()-1),"delete",prefConfig.getToken());
        }else{
            reInitRecyclerView();
            reloadData();
            Log.d(TAG, "Синхронизация успешно закончена");
        }
    }

    @Override
    public void onSyncDataSuccess(String status) {
        // The status picks the queue to shorten, and the matching handler then sends its next item
        // or moves on to the next stage; a status other than these three stops the chain.
        switch (status){
            case "add":
                // The size check keeps a confirmation that arrives for an already empty queue from
                // throwing, and the handler is still called so the chain can move on.
                if (localDataList.size()!=0) {
                    Log.d(TAG, "Успешная синхронизация(добавление) ребенка: " + localDataList.get(0).getName());
                    localDataList.remove(0);
                }
                onGetLocalDataSuccess(localDataList);
                break;
            case "edit":
                if (editedDataList.size()!=0) {
                    Log.d(TAG, "Успешная синхронизация(изменение) ребенка: " + editedDataList.get(editedDataList.size() - 1).getName());
                    editedDataList.remove(editedDataList.size() - 1);
                }
                onGetEditedDataSuccess(editedDataList);
                break;
            case "delete":
                if (deletedDataList.size()!=0){
                    Log.d(TAG, "Успешная синхронизация(удаление) ребенка: "+deletedDataList.get(deletedDataList.size()-1).getName());
                    deletedDataList.remove(deletedDataList.size()-1);
                }
                onGetDeletedDataSuccess(deletedDataList);
                break;
        }
    }

    @Override
    public void getBannerSuccess(BannerResponse response) {
       if (response.getIsOn()){
           binding.banner.setVisibility(View.VISIBLE);
           binding.appTitle.setVisibility(View.GONE);
           // The image is loaded from BASE_URL plus "banner", with request headers built from the
           // current token.
           Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL+"banner",App.getToken()))
                   .into(binding.banner);
           // A banner click opens the link from the response in whatever app handles ACTION_VIEW.
           binding.banner.setOnClickListener(v->{
               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getLink())));
           });
       }else {
           binding.banner.setVisibility(View.GONE);
           binding.appTitle.setVisibility(View.VISIBLE);
       }

    }

    @Override
    public void backToAuthPage() {
        // Clears the token, the login flag, all stored preferences and the local database before
        // leaving.
        prefConfig.setToken("");
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();
        App.deleteDb();
        Intent intent = new Intent(getContext(), AuthActivity.class);

        // CLEAR_TASK with NEW_TASK removes the whole back stack, so Back cannot return to the
        // signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openChildCard(ChildResponse response) {
        Intent intent = new Intent(getContext(), ChildCardActivity.class);
        // The child is sent as JSON under "childObject"; request code 2000 is the same as for
        // adding a child, so onActivityResult handles both.
        intent.putExtra("childObject",new Gson().toJson(response));
        startActivityForResult(intent,2000);
    }

    private void setMenuOnClickListener(){
        //click listener для всплывающего меню
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_child:
                        Intent intent = new Intent(getActivity(), AddChildActivity.class);
                        startActivityForResult(intent,2000);
                        break;
                    case R.id.reference_books:
                        startActivity(new Intent(getActivity(), DirectoryTypesActivity.class));
                        break;
                    case R.id.app_reference:
                        startActivity(new Intent(getActivity(), AppReferenceActivity.class));
                        break;
                    case R.id.log_out:
                        backToAuthPage();
                        break;
                    default:
                        break;
                }
                // Returning false reports the click as not consumed, even after it was handled.
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child screen returns Constants.RESULT_CHANGED; a cancelled or
        // unchanged result leaves the list as it is.
        if (requestCode==2000&&resultCode==Constants.RESULT_CHANGED){

            reloadData();

        }
    }

    //internet listeners
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        Log.d(TAG, "onInternetConnectivityChanged: "+isConnected);
        if (presenter!=null) {
            // Online: start the sync chain with the queued added children. Offline: skip the sync
            // and rebuild and reload the list.
            if (isConnected) presenter.onGetLocalDataCalled();
            else{
                reInitRecyclerView();
                reloadData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The banner is fetched again each time the page becomes visible, but only once an
        // activity and a presenter exist.
        if (isVisibleToUser && getActivity() != null) {
            if (presenter!=null){
                presenter.getBannerCalled();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The checker outlives the view, so the listener added in onCreateView goes with it.
        InternetAvailabilityChecker.getInstance().removeInternetConnectivityChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives until the fragment itself is destroyed, not just its view.
        if (presenter != null) { presenter.onDestroy(); }
    }
}
