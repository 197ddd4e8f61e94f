/*
 * Binds child records to RecyclerView rows that show the name, birth date and photo, and requests
 * more children as the user nears the end. The constructor registers a scroll listener that calls
 * onLoadMore once and sets isLoading, and the owner calls setLoaded when the page has arrived. A
 * click goes to whichever of the two view callbacks is non-null, so the same adapter serves both
 * the children screen and the child-activities screen. Null list entries become progress-bar rows.
 */
package com.prinovan.childrentracker.activities.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.ChildActivitiesContract;
import com.prinovan.childrentracker.mvp.contracts.ChildrenContract;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;

import java.io.File;
import java.util.List;

public class ChildrenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChildResponse> childrenList;
    private ChildrenContract.View childrenView;
    private ChildActivitiesContract.View childActivitiesView;

    /**
     * Paging fires when the last visible position is within this many rows of the end.
     */
    private int visibleThreshold = 9;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    public ChildrenListAdapter(List<ChildResponse> childrenList, ChildrenContract.View childrenView, ChildActivitiesContract.View childActivitiesView, RecyclerView recyclerView) {
        this.childrenList = childrenList;
        this.childrenView = childrenView;
        this.childActivitiesView = childActivitiesView;
        // The RecyclerView must already have a LinearLayoutManager; the cast fails on any other
        // manager type.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A load needs no pending request, the last visible row within visibleThreshold of
                // the end, and more than 26 rows. Example: 27 rows with last visible 18 gives 27
                // <= 27, so a load fires.
                if (!isLoading & totalItemCount <= lastVisibleItem + visibleThreshold & totalItemCount > 26) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Stays true, blocking further requests, until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.children_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ChildrenListAdapter.ViewHolder holder1 = (ChildrenListAdapter.ViewHolder) holder;
            holder1.childName.setText(getItem(position).getName());
            // Shows only the first 10 characters of the birth date string, which must be at least
            // that long; a null birth date is passed through unchanged.
            holder1.childBDay.setText(getItem(position).getDateBirth() != null ? getItem(position).getDateBirth().substring(0, 10) : getItem(position).getDateBirth());

            if (getItem(position).getImage() != null) {
                // Online, the image comes from BASE_URL plus photo_url without its first 5
                // characters, with the token added as headers. Offline, the local copy is used
                // only if the file exists; otherwise the default icon is shown.
                if (Constants.isOnline()) {
                    Glide.with(App.getContext()).
                            load(Constants.getUrlWithHeaders(Constants.BASE_URL + getItem(position).getImage().getPhoto_url().substring(5),
                                    App.getToken())).into(holder1.imageView);
                } else {
                    File imgFile = new File(getItem(position).getImage().getPhoto_local_url());
                    if (imgFile.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        holder1.imageView.setImageBitmap(bitmap);
                    } else {
                        holder1.imageView.setImageResource(R.drawable.ic_default_icon2);
                    }
                }
            } else {
                holder1.imageView.setImageResource(R.drawable.ic_default_icon2);
            }

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both callbacks are checked independently, so if both are set, both receive
                    // the click.
                    if (childrenView != null) {
                        childrenView.openChildCard(getItem(position));
                    }
                    if (childActivitiesView != null) {
                        childActivitiesView.openChildActivities(getItem(position));
                    }
                }
            });
        }
    }

    private ChildResponse getItem(int position) {
        return childrenList.get(position);
    }

    @Override
    public int getItemCount() {
        return childrenList.size();
    }

    /**
     * Holds the photo, name and birth date views of a child row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView childName;
        TextView childBDay;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.child_image);
            childName = itemView.findViewById(R.id.child_name);
            childBDay = itemView.findViewById(R.id.child_date);
        }
    }

    /**
     * Re-enables paging; call it after each page has been added to the list.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries render as loading rows with a progress bar.
        return childrenList.get(position) == null ? TYPE_LOADING : TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Implemented by the owner to fetch the next page; unlike the activities list, it gets no
     * cursor.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.itemProgressbar);
        }
    }

}
