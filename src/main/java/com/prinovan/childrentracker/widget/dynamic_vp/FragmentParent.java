/*
 * Builds a tab strip over a view pager whose pages are InnerFragment instances, added one at a
 * time through addPage with the child's data packed into the page's arguments. onCreateView wires
 * the pager and then the tab listener, so addPage and deleteFragments can only be used once the
 * view exists, since they rely on the adapter and pager assigned there. Every change to the
 * adapter's page list is followed by notifyDataSetChanged so the pager and tabs redraw.
 */
package com.prinovan.childrentracker.widget.dynamic_vp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.DynamicFragmentParentBinding;
import com.google.android.material.tabs.TabLayout;

public class FragmentParent extends Fragment {
    private DynamicFragmentParentBinding binding;
    private ActivitiesVpAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout; //this holds the tabs

    public FragmentParent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.dynamic_fragment_parent
                , container
                ,false
        );
        // Order matters: setEvents uses tabLayout and viewPager, which only get assigned inside
        // setUpPager.
        setUpPager();
        setEvents();
        return binding.getRoot();
    }

    private void setUpPager(){
        viewPager = binding.myViewpager;
        tabLayout = binding.myTabLayout;
        //creating our adapter
        adapter = new ActivitiesVpAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);

        //synchronizing the TabLayout and ViewPager
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private void setEvents(){
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Moves the pager to the tapped tab's index, e.g. tapping the third tab shows page
                // 2.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }
        });
    }

    public void deleteFragments(){
        adapter.clearFragments();
        adapter.notifyDataSetChanged();
    }

    public void addPage(String name, int id, int count, int childPosition, int viewPagerPosition){
        Bundle bundle = new Bundle();
        // These keys are the ones InnerFragment reads back in onCreateView; viewPagerPosition is
        // not stored and only picks the page shown below.
        bundle.putInt("id", id);
        bundle.putString("name", name);
        bundle.putInt("count", count);
        bundle.putInt("childPosition", childPosition);
        InnerFragment page = new InnerFragment();
        page.setArguments(bundle);
        adapter.addFrag(page, name);
        adapter.notifyDataSetChanged();
        // Setting the limit to the page count keeps every page's view alive while swiping, e.g.
        // with 3 pages the limit is 3.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setCurrentItem(viewPagerPosition);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
