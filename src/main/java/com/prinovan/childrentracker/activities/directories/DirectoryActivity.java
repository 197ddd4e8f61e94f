package com.prinovan.childrentracker.activities.directories;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.ActivityDirectoryBinding;

/**
 * The entries of one directory, as DirectoryTypesActivity hands them over: the extras "title" and
 * "entries" (one line of text each).
 */
public class DirectoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDirectoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_directory);
        binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.appTitle.setText(getIntent().getStringExtra("title"));

        binding.directoryTypesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.directoryTypesRecycler.setAdapter(new DirectoryListAdapter(getIntent().getStringArrayListExtra("entries"), null));
    }
}
