/*
 * Shows one directory's entries as a scrolling list of text rows, with the banner in place of the
 * title when a link is passed. Everything comes from the starting Intent in onCreate and no
 * requests are made here. The rows go to DirectoryListAdapter with a null listener, so tapping an
 * entry does nothing.
 */
package com.prinovan.childrentracker.activities.directories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.ActivityDirectoryBinding;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;

/**
 * The entries of one directory, as DirectoryTypesActivity hands them over: the extras "title" and
 * "entries" (one line of text each), and "bannerLink" while the server's banner is on.
 */
public class DirectoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDirectoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_directory);
        binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.appTitle.setText(getIntent().getStringExtra("title"));
        // A null extra means the banner was off, or had not arrived yet, when the list was tapped;
        // the title then stays and the banner views keep whatever visibility the layout gives
        // them.
        String bannerLink = getIntent().getStringExtra("bannerLink");
        if (bannerLink != null) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.appTitle.setVisibility(View.GONE);
            // The picture is loaded from the banner address built by Constants.getUrlWithHeaders
            // with the current token; bannerLink is used only when the banner is tapped.
            Glide.with(this).load(Constants.getUrlWithHeaders(Constants.BASE_URL + "banner", App.getToken())).into(binding.banner);
            binding.banner.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerLink))));
        }

        binding.directoryTypesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.directoryTypesRecycler.setAdapter(new DirectoryListAdapter(getIntent().getStringArrayListExtra("entries"), null));
    }
}
