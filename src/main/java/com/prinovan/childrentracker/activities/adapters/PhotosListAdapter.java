/*
 * Binds photo records to RecyclerView rows, showing a progress bar in each row until its image is
 * ready, and requests more photos near the end of the list. Online, Glide loads the remote image,
 * and a listener hides the row's progress bar on success or failure. Offline, a local file is
 * decoded if it exists. Clicking a row passes the photo to whichever of the add-child and
 * child-card views is non-null. The constructor's scroll listener calls onLoadMore and sets
 * isLoading, which setLoaded clears; null entries render as loading rows.
 */
package com.prinovan.childrentracker.activities.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.AddChildContract;
import com.prinovan.childrentracker.mvp.contracts.ChildCardContract;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;

import java.io.File;
import java.util.List;

public class PhotosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PhotosResponse> photosList;
    private AddChildContract.View addChildView;
    private ChildCardContract.View childCardView;

    /**
     * Paging fires when the last visible position is within this many rows of the end.
     */
    private int visibleThreshold = 9;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    public PhotosListAdapter(List<PhotosResponse> photosList, AddChildContract.View addChildView, ChildCardContract.View childCardView, RecyclerView recyclerView) {
        this.photosList = photosList;
        this.addChildView = addChildView;
        this.childCardView = childCardView;
        // The RecyclerView must already have a LinearLayoutManager; the cast fails on any other
        // manager type.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A load also needs more than 18 rows. Example: 19 rows with last visible 10 gives
                // 19 <= 19, so a load fires.
                if (!isLoading & totalItemCount <= lastVisibleItem + visibleThreshold & totalItemCount > 18) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Stays true until setLoaded, so one scroll burst requests one page.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            PhotosListAdapter.ViewHolder holder1 = (PhotosListAdapter.ViewHolder) holder;

            if (Constants.isOnline()) {
                // The URL is BASE_URL plus photo_url without its first 5 characters, so photo_url
                // must have at least 5 characters. It is passed with the app token to
                // Constants.getUrlWithHeaders.
                Glide.with(App.getContext()).
                        load(Constants.getUrlWithHeaders(Constants.BASE_URL + getItem(position).getPhoto_url().substring(5),
                                App.getToken()))
                        .
                                listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide go on with its own failure
                                        // handling for the target; this listener only hides the
                                        // progress bar.
                                        holder1.progressbar.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning false lets Glide set the image into the target
                                        // itself; this listener only hides the progress bar.
                                        holder1.progressbar.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                        .into(holder1.imageView);
            } else {
                // Offline, the local file is used only if it exists. If it is absent, the row is
                // cleared and shows the progress bar.
                File imgFile = new File(getItem(position).getPhoto_local_url());
                if (imgFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    holder1.imageView.setImageBitmap(bitmap);
                    holder1.progressbar.setVisibility(View.GONE);
                } else {
                    holder1.imageView.setImageDrawable(null);
                    holder1.progressbar.setVisibility(View.VISIBLE);
                }
            }

            // Both callbacks are checked independently, so if both are set, both receive the
            // chosen photo.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addChildView != null) {
                        addChildView.choosePhoto(getItem(position));
                    }
                    if (childCardView != null) {
                        childCardView.choosePhoto(getItem(position));
                    }
                }
            });
        }
    }

    private PhotosResponse getItem(int position) {
        return photosList.get(position);
    }

    @Override
    public int getItemCount() {
        return photosList.size();
    }

    /**
     * Holds the photo view and the row's own progress bar, which both load paths toggle.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo_iv);
            progressbar = itemView.findViewById(R.id.progressbar);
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
        // A null entry is a placeholder row that shows a progress bar.
        return photosList.get(position) == null ? TYPE_LOADING : TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Implemented by the owner to fetch the next page of photos.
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
