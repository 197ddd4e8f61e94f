/*
 * Bottom sheet for choosing ways to prepare for sleep. getInstance puts caller-supplied items into
 * a static list along with a type tag. onCreateView blocks on a Room query and adds each stored
 * preparation whose name is missing, unchecked, at its index in the stored order. Row taps flip
 * the checked flag, and save sends the checked items and the tag to the static listener. Because
 * the fields are static, all instances share one list and listener, and the listener must be set
 * before the view is created since noData may fire there.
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
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.utils.interfaces.OnSleepingPrepareCheckListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BottomWayToPrepareFragment extends BottomSheetDialogFragment {

    /**
     * One listener for all instances, replaced by each setBtnClickListener call.
     */
    private static OnSleepingPrepareCheckListener onBtnPressed;
    private static List<CommonObject> preparations_to_sleep;
    private static String type = "";

    public static void setBtnClickListener(OnSleepingPrepareCheckListener _onBtnPressed) {
        onBtnPressed = _onBtnPressed;
    }

    /**
     * The copied list holds the same CommonObject instances the caller passed, so checks made here
     * are visible through the caller's objects.
     */
    public static BottomWayToPrepareFragment getInstance(String _type, List<CommonObject> sleepingPreparations) {
        preparations_to_sleep = new ArrayList<>();
        if (sleepingPreparations != null) {
            preparations_to_sleep.addAll(sleepingPreparations);
        }
        type = _type;
        return new BottomWayToPrepareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomWayToPrepareBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_way_to_prepare, container, false);
        binding.wayToPrepareRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.wayToPrepareRecycler.setAdapter(new MyAdapter());
        List<SleepingPreparationResponse> preparations = null;
        // Guards against the sheet being built without getInstance first.
        if (preparations_to_sleep == null) {
            preparations_to_sleep = new ArrayList<>();
        }
        GetDataTask getDataTask = new GetDataTask();
        try {
            // The calling thread waits for the background query. Failure or interruption leaves
            // preparations null and triggers noData.
            preparations = getDataTask.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // Duplicates are detected by name only, so a stored item with a known name but a different
        // id is not added.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < preparations_to_sleep.size(); i++) {
            names.add(preparations_to_sleep.get(i).getName());
        }
        if (preparations != null) {
            if (!preparations.isEmpty()) {

                // For example, existing [Y checked] and stored [X, Y]: X goes to index 0, giving
                // [X, Y], and Y is skipped, keeping its check.
                for (int i = 0; i < preparations.size(); i++) {
                    if (!names.contains(preparations.get(i).getName())) {
                        preparations_to_sleep.add(i, new CommonObject(preparations.get(i).getServer_id(), false, preparations.get(i).getName()));
                    }
                }
            } else {
                // The sheet still opens after noData and lists any preselected items.
                onBtnPressed.noData();
            }
        } else {
            onBtnPressed.noData();
        }
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are gathered in list order. An empty list is sent when none are checked.
                List<CommonObject> sleepingPreparations = new ArrayList<>();
                for (int i = 0; i < preparations_to_sleep.size(); i++) {
                    if (preparations_to_sleep.get(i).isChecked()) {
                        sleepingPreparations.add(preparations_to_sleep.get(i));
                    }
                }
                onBtnPressed.onCheck(sleepingPreparations, type);
            }
        });

        return binding.getRoot();
    }

    class GetDataTask extends AsyncTask<Void, Void, List<SleepingPreparationResponse>> {


        @Override
        protected List<SleepingPreparationResponse> doInBackground(Void... voids) {
            return App.getDataBase().directoryDao().getSleepPrep();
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
            // Reads the static list at bind time, so items inserted after setAdapter are shown.
            holder.textView.setText(preparations_to_sleep.get(position).getName());

            if (preparations_to_sleep.get(position).isChecked()) {
                holder.ic_check.setImageResource(R.drawable.ic_check_active);
            } else {
                holder.ic_check.setImageResource(R.drawable.ic_check);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the shared object. notifyDataSetChanged then rebinds all
                    // rows so the icons match.
                    if (preparations_to_sleep.get(position).isChecked()) {
                        preparations_to_sleep.get(position).setChecked(false);
                    } else {
                        preparations_to_sleep.get(position).setChecked(true);
                    }
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return preparations_to_sleep.size();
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
