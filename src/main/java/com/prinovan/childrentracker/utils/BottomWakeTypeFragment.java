/*
 * Single-choice bottom sheet of wake period types. getInstance stores a preselected id and name in
 * static fields. onCreateView blocks on a Room query and fills a fresh list with unchecked
 * entries, then hides the save button. A row tap immediately records that row's id and name and
 * reports them to the static listener, which must be set before the view is created because noData
 * may fire there.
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
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.interfaces.OnWakeTypeCheckListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BottomWakeTypeFragment extends BottomSheetDialogFragment {

    private static OnWakeTypeCheckListener onBtnPressed;
    private static List<CommonObject> wake_types;
    /**
     * -1 stands for no selection and is compared against each row's id when binding.
     */
    private static int selected_id = -1;
    private static String selected_name = "";

    public static void setBtnClickListener(OnWakeTypeCheckListener _onBtnPressed) {
        onBtnPressed = _onBtnPressed;
    }

    /**
     * selected must not be null, because it is unboxed into the int field.
     */
    public static BottomWakeTypeFragment getInstance(Integer selected, String name) {
        selected_id = selected;
        selected_name = name;
        return new BottomWakeTypeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentBottomWayToPrepareBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_way_to_prepare, container, false);
        // Reuses the layout of the multi-select sheets and replaces its header text.
        binding.confirm.setText("Выберите вид");
        binding.wayToPrepareRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.wayToPrepareRecycler.setAdapter(new MyAdapter());
        // The list is rebuilt on every view creation. Unlike the other sheets, no caller-supplied
        // items are merged in, so every row starts unchecked.
        wake_types = new ArrayList<>();
        List<WakePeriodTypeResponse> storedTypes = null;
        GetDataTask getDataTask = new GetDataTask();
        try {
            // Blocks until the query finishes. A failure leaves storedTypes null, which leads to
            // noData.
            storedTypes = getDataTask.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        if (storedTypes != null) {
            if (!storedTypes.isEmpty()) {

                for (int i = 0; i < storedTypes.size(); i++) {
                    // Adding at index i on an empty list keeps the stored order.
                    wake_types.add(i, new CommonObject(storedTypes.get(i).getServer_id(), false, storedTypes.get(i).getName()));
                }
            } else {
                onBtnPressed.noData();
            }
        } else {
            onBtnPressed.noData();
        }
        // Hidden because each row tap reports the choice directly.
        binding.save.setVisibility(View.GONE);

        return binding.getRoot();
    }

    class GetDataTask extends AsyncTask<Void, Void, List<WakePeriodTypeResponse>> {


        @Override
        protected List<WakePeriodTypeResponse> doInBackground(Void... voids) {
            return App.getDataBase().directoryDao().getWakePeriod();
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
            holder.textView.setText(wake_types.get(position).getName());

            if (selected_id == wake_types.get(position).getId()) {
                holder.ic_check.setImageResource(R.drawable.ic_check_active);
            } else {
                holder.ic_check.setImageResource(R.drawable.ic_check);
            }
            holder.ic_check.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static selection outlives the sheet, so the next sheet starts from it
                    // unless getInstance sets new values.
                    selected_id = wake_types.get(position).getId();
                    selected_name = wake_types.get(position).getName();
                    onBtnPressed.onCheck(selected_id, selected_name);
                }
            });

        }

        @Override
        public int getItemCount() {
            return wake_types.size();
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
