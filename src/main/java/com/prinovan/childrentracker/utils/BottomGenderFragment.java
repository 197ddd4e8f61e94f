/*
 * Bottom sheet with two buttons that report "male" or "female" to a listener stored in a static
 * field. The listener is shared by every instance and must be set with setBtnClickListener before
 * a button is tapped. Tapping only calls the listener; the sheet does not dismiss itself here.
 */
package com.prinovan.childrentracker.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.FragmentBottomGenderBinding;
import com.prinovan.childrentracker.utils.interfaces.OnGenderClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomGenderFragment extends BottomSheetDialogFragment {

    /**
     * Static, so the most recently set listener serves all instances.
     */
    private static OnGenderClickListener onBtnPressed;
    private FragmentBottomGenderBinding binding;

    public static void setBtnClickListener(OnGenderClickListener _onBtnPressed) {
        onBtnPressed = _onBtnPressed;
    }

    public static BottomGenderFragment getInstance() {
        return new BottomGenderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_gender, container, false);
        binding.man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receivers get these exact lowercase strings.
                onBtnPressed.onClick("male");
            }
        });

        binding.woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnPressed.onClick("female");
            }
        });
        return binding.getRoot();
    }

}
