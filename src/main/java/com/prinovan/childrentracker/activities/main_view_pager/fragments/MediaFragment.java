/*
 * Plays one of four bundled audio tracks on a loop and highlights the matching track tile, with
 * play/pause, next, previous and four direct-pick controls. It also posts a playback notification
 * and shows an optional server banner. Every control, whether a tap or a broadcast received on
 * Android O and above, changes the shared music_position and isPlaying, then calls playMusic or
 * setPlayPause and then changeColor. onCreateView must run first, since it builds the binding, the
 * player and the presenter that every later call uses. The presenter fetches the banner and
 * answers through getBannerSuccess. onDestroy unregisters the receiver, clears the notifications
 * and releases the player.
 */
package com.prinovan.childrentracker.activities.main_view_pager.fragments;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.activities.AddChildActivity;
import com.prinovan.childrentracker.activities.AppReferenceActivity;
import com.prinovan.childrentracker.activities.AuthActivity;
import com.prinovan.childrentracker.activities.directories.DirectoryTypesActivity;
import com.prinovan.childrentracker.databinding.FragmentMediaBinding;
import com.prinovan.childrentracker.mvp.contracts.MediaContract;
import com.prinovan.childrentracker.mvp.interactors.MediaInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.MediaPresenterImpl;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.CreateNotification;
import com.prinovan.childrentracker.utils.OnClearFromRecentService;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.material.snackbar.Snackbar;

public class MediaFragment extends Fragment implements MediaContract.View {

    /**
     * One player instance serves every track: playMusic swaps its source in, and onDestroy
     * releases it.
     */
    private SimpleExoPlayer exoPlayer;
    private FragmentMediaBinding binding;
    private ProgressDialog progressDialog;
    private MediaContract.Presenter presenter;
    private PrefConfig prefConfig;
    private NotificationManager notificationManager;
    /**
     * Kept in step with the player's playWhenReady by setPlayPause. The click handlers and the
     * receiver read it to decide whether play means start or pause.
     */
    private boolean isPlaying;
    /**
     * music, view_ids and titles are parallel arrays, all indexed by music_position. A track, its
     * tile and its notification title must stay at the same index in all three.
     */
    private int[] music = new int[]{R.raw.music1, R.raw.music2, R.raw.music3, R.raw.music4};
    private int[] view_ids = new int[]{R.id.mp3_1, R.id.mp3_2, R.id.mp3_3, R.id.mp3_4};
    /**
     * Built when the fragment object is created, so App.getContext() must already return a usable
     * context at that point.
     */
    private String[] titles = new String[]{
            App.getContext().getString(R.string.white_noise),
            App.getContext().getString(R.string.forest),
            App.getContext().getString(R.string.sea),
            App.getContext().getString(R.string.tvset)};

    /**
     * Always kept in the range 0 to 3. Next and previous wrap around at the ends instead of going
     * out of range.
     */
    private int music_position = 0;
    private boolean isVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        // inflate menu
        setHasOptionsMenu(true);
        binding.toolbar.inflateMenu(R.menu.child_menu);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_black_24dp);
        binding.toolbar.setOverflowIcon(drawable);
        setMenuOnClickListener();
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_transparent);

        prefConfig = new PrefConfig(getContext());
        progressDialog = Constants.initProgressDialog(getContext(), getString(R.string.loading));

        // Creating the player here means playMusic, setPlayPause and onDestroy depend on
        // onCreateView having run.
        exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            // The receiver is registered on the activity rather than the fragment. It stays active
            // until onDestroy unregisters it, under the same version check.
            getActivity().registerReceiver(broadcastReceiver, new IntentFilter("TRACKS_TRACKS"));
            getActivity().startService(new Intent(getContext(), OnClearFromRecentService.class));
        }

        presenter = new MediaPresenterImpl(this, new MediaInteractorImpl());
        // First banner request. onResume and setUserVisibleHint request it again later.
        presenter.getBannerCalled();

        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting playback calls playMusic, which restarts the current track from the
                // beginning rather than resuming where it paused. playMusic already sets isPlaying
                // through setPlayPause.
                if (!isPlaying) {
                    playMusic();
                    isPlaying = true;
                } else {
                    binding.play.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                    isPlaying = false;
                    setPlayPause(false);
                    removeHighlight();
                    CreateNotification.createNotification(getContext(), titles[music_position], R.drawable.ic_play_arrow_black_24dp);
                }
                // Passing -1 when paused matches no tile index, so changeColor resets all four
                // tiles to the inactive background.
                changeColor(isPlaying ? music_position : -1, binding.getRoot());
            }
        });

        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pre-increment wraps the index: from 3 it becomes 4, which resets it to 0. From 1
                // it simply becomes 2.
                if (++music_position == 4)
                    music_position = 0;
                playMusic();
                changeColor(music_position, binding.getRoot());
            }
        });

        binding.prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of next: from 0 the index becomes -1, which wraps it to 3.
                if (--music_position == -1)
                    music_position = 3;
                playMusic();
                changeColor(music_position, binding.getRoot());
            }
        });

        // Each tile sets music_position to its own index, then plays and highlights that track.
        binding.mp31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                music_position = 0;
                playMusic();
                changeColor(music_position, binding.getRoot());
            }
        });

        binding.mp32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                music_position = 1;
                playMusic();
                changeColor(music_position, binding.getRoot());
            }
        });

        binding.mp33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                music_position = 2;
                playMusic();
                changeColor(music_position, binding.getRoot());
            }
        });

        binding.mp34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                music_position = 3;
                playMusic();
                changeColor(music_position, binding.getRoot());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is only null if onCreateView has not run.
        if (presenter != null) {
            presenter.getBannerCalled();
        }
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance is low, so the playback notification appears without sound. The channel
            // id must match the one CreateNotification posts to.
            NotificationChannel notificationChannel = new NotificationChannel("channel1", "KOD Dev", NotificationManager.IMPORTANCE_LOW);
            notificationManager = getActivity().getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects an "actionname" extra holding one of three values. The cases repeat the
            // previous, play and next button logic so the notification and the on-screen controls
            // stay in step. Any other value does nothing.
            String action = intent.getExtras().getString("actionname");
            switch (action) {
                case "actionprevious":
                    if (--music_position == -1)
                        music_position = 3;
                    playMusic();
                    changeColor(music_position, binding.getRoot());
                    break;
                case "actionplay":
                    if (!isPlaying) {
                        playMusic();
                        isPlaying = true;
                        // Unlike the play button, this path posts the pause-icon notification
                        // again after playMusic has already posted it.
                        CreateNotification.createNotification(MediaFragment.this.getContext(), titles[music_position], R.drawable.ic_pause_black_24dp);
                    } else {
                        binding.play.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                        isPlaying = false;
                        setPlayPause(false);
                        removeHighlight();
                        CreateNotification.createNotification(MediaFragment.this.getContext(), titles[music_position], R.drawable.ic_play_arrow_black_24dp);
                    }
                    changeColor(isPlaying ? music_position : -1, binding.getRoot());
                    break;
                case "actionnext":
                    if (++music_position == 4)
                        music_position = 0;

                    playMusic();
                    changeColor(music_position, binding.getRoot());
                    break;
            }
        }
    };

    private void playMusic() {
        // The raw resource id for the current position is turned into a URI that
        // RawResourceDataSource can open.
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(music[music_position]));
        final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getContext());
        try {
            rawResourceDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }

        // The factory hands back the same data source object every time the player asks for one.
        DataSource.Factory dataSourceFactory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return rawResourceDataSource;
            }
        };
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                new DefaultExtractorsFactory()).createMediaSource(rawResourceDataSource.getUri());
        // Opened above only for its URI; the player opens it again when it loads.
        try {
            rawResourceDataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        // Wrapping the source in LoopingMediaSource makes the track repeat endlessly until paused
        // or replaced.
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
        // Preparing with a new source replaces whatever the player was playing, so switching
        // tracks needs no explicit stop.
        exoPlayer.prepare(loopingMediaSource);
        setPlayPause(true);
        binding.play.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
        // The pause icon in the notification tells the user that tapping it will pause.
        CreateNotification.createNotification(getContext(), titles[music_position], R.drawable.ic_pause_black_24dp);
    }

    /**
     * Setting isPlaying and playWhenReady together keeps the flag the handlers read in sync with
     * the player.
     */
    private void setPlayPause(boolean play) {
        isPlaying = play;
        exoPlayer.setPlayWhenReady(play);
    }

    /**
     * Only the tile whose index equals position gets the active background. An out-of-range
     * position such as -1 leaves every tile inactive.
     */
    private void changeColor(int position, View root) {
        for (int i = 0; i < view_ids.length; i++) {
            if (i == position) {
                root.findViewById(view_ids[i]).setBackgroundResource(R.drawable.dream_item_bg_active);
            } else {
                root.findViewById(view_ids[i]).setBackgroundResource(R.drawable.dream_item_bg);
            }
        }
    }

    private void removeHighlight() {
        for (int i = 0; i < 4; i++) {
            binding.getRoot().findViewById(view_ids[i]).setBackgroundResource(R.drawable.dream_item_bg);
        }
    }

    @Override
    public void onPause() {
        // Playback is not paused here, so music keeps playing while the fragment is not visible.
        super.onPause();
    }

    private void setMenuOnClickListener() {
        // The add-child entry is hidden, so its case below can only run if the item is made
        // visible again.
        binding.toolbar.getMenu().findItem(R.id.add_child).setVisible(false);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.add_child:
                        Intent intent = new Intent(getActivity(), AddChildActivity.class);
                        startActivityForResult(intent, 2000);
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
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }


    @Override
    public void getBannerSuccess(BannerResponse banner) {
        // When the banner is on, it replaces the app title. Its image is fetched from the banner
        // endpoint with the current token sent as headers, and tapping it opens the banner link in
        // an external viewer.
        if (banner.getIsOn()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(view ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLink()))));
        } else {
            // When the banner is off, the title is shown again. A banner shown earlier is hidden
            // by a later response that reports it off.
            binding.banner.setVisibility(View.GONE);
            binding.appTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void backToAuthPage() {
        // Clear shared preference;
        prefConfig.setToken("");
        // The token, the login flag, all stored data and the local database are all wiped before
        // leaving, so the next sign-in starts from empty state.
        prefConfig.setLoginStatus(false);
        prefConfig.clearAllData();

        App.deleteDb();

        Intent intent = new Intent(getActivity(), AuthActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so Back cannot
        // return to this screen after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter before the view goes away, so no late response reaches a dead
        // view.
        if (presenter != null) { presenter.destroy(); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.cancelAll();

        // The receiver is unregistered and the player released only while the fragment is still
        // attached to an activity.
        if (getActivity() != null) {
            // the receiver is only registered on Android O and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getActivity().unregisterReceiver(broadcastReceiver);
            // Stops playback and frees the player when the fragment is destroyed.
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.release();
            }
        }
    }

    /**
     * Called by the pager when this page becomes visible or hidden. Becoming visible refreshes the
     * banner, but only once onCreateView has created the presenter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (getActivity() != null) {
                // fetch data here
                if (presenter != null) {
                    presenter.getBannerCalled();
                }
            }
        }
    }
}
