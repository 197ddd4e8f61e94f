/*
 * Bottom sheet showing a multi-select list of feeding types. getInstance puts the caller's items
 * into a static list and stores a type tag. onCreateView then blocks on a Room query and inserts
 * any stored type whose name is not already listed, unchecked. Tapping a row toggles its checked
 * flag, and the save button sends the checked items and the tag to the static listener. All state
 * is static and shared by every instance, and the listener must be set before the view is created
 * because noData may fire there.
 */
package com.prinovan.childrentracker.utils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.FragmentBottomWayToPrepareBinding;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.utils.interfaces.OnSleepingPrepareCheckListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BottomFeedingTypeFragment extends BottomSheetDialogFragment {

    /**
     * Shared by every instance and never cleared.
     */
    private static OnSleepingPrepareCheckListener onBtnPressed;
    private static List<CommonObject> feeding_types;
    private static String type = "";

    public static void setBtnClickListener(OnSleepingPrepareCheckListener _onBtnPressed) {
        onBtnPressed = _onBtnPressed;
    }

    /**
     * The new list holds the caller's CommonObject instances themselves, so toggling a row also
     * changes the objects the caller passed in.
     */
    public static BottomFeedingTypeFragment getInstance(String _type, List<CommonObject> _feeding_types) {
        feeding_types = new ArrayList<>();
        if (_feeding_types != null) {
            feeding_types.addAll(_feeding_types);
        }
        type = _type;
        return new BottomFeedingTypeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomWayToPrepareBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_way_to_prepare, container, false);
        binding.wayToPrepareRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.wayToPrepareRecycler.setAdapter(new MyAdapter());
        List<FeedingTypeResponse> storedTypes = null;
        // Covers the case where the sheet is created without getInstance having been called.
        if (feeding_types == null) {
            feeding_types = new ArrayList<>();
        }
        // execute().get() makes the calling thread wait for the background query. An interruption
        // or query failure leaves storedTypes null, which leads to noData.
        GetDataTask getDataTask = new GetDataTask();
        try {
            storedTypes = getDataTask.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // Names of the items already present, used to skip stored types by name rather than by id.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < feeding_types.size(); i++) {
            names.add(feeding_types.get(i).getName());
        }
        if (storedTypes != null) {
            if (!storedTypes.isEmpty()) {

                // Each missing type is inserted at its index in the stored order. For example,
                // existing [B checked] and stored [A, B, C] give A at index 0 to make [A, B]; B is
                // skipped; C goes in at index 2 to make [A, B, C], with B still checked.
                for (int i = 0; i < storedTypes.size(); i++) {
                    if (!names.contains(storedTypes.get(i).getName())) {
                        feeding_types.add(i, new CommonObject(storedTypes.get(i).getServer_id(), false, storedTypes.get(i).getName()));
                    }
                }
            } else {
                // An empty or failed load still shows the sheet with whatever items getInstance
                // supplied.
                onBtnPressed.noData();
            }
        } else {
            onBtnPressed.noData();
        }
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are collected in list order. An empty list is still sent when nothing is
                // checked.
                List<CommonObject> checked = new ArrayList<>();
                for (int i = 0; i < feeding_types.size(); i++) {
                    if (feeding_types.get(i).isChecked()) {
                        checked.add(feeding_types.get(i));
                    }
                }
                onBtnPressed.onCheck(checked, type);
            }
        });

        return binding.getRoot();
    }

    class GetDataTask extends AsyncTask<Void, Void, List<FeedingTypeResponse>> {


        @Override
        protected List<FeedingTypeResponse> doInBackground(Void... voids) {

            return App.getDataBase().directoryDao().getFeedingTypes();
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            return new MyAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, final int position) {
            // The adapter reads the static list directly, so rows inserted after setAdapter still
            // appear once the list is laid out.
            holder.textView.setText(feeding_types.get(position).getName());

            if (feeding_types.get(position).isChecked()) {
                holder.ic_check.setImageResource(R.drawable.ic_check_active);
            } else {
                holder.ic_check.setImageResource(R.drawable.ic_check);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed at bind time. notifyDataSetChanged rebinds every row,
                    // which refreshes both the icon and the captured position.
                    if (feeding_types.get(position).isChecked()) {
                        feeding_types.get(position).setChecked(false);
                    } else {
                        feeding_types.get(position).setChecked(true);
                    }
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return feeding_types.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView;
            ImageView ic_check;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                ic_check = itemView.findViewById(R.id.ic_check);
            }
        }
    }
}
