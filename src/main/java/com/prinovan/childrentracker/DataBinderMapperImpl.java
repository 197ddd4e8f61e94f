/*
 * Maps layout resource ids and view tags to the generated binding classes for the app's 25
 * layouts, so a binding object can be built for an inflated view. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP from each R.layout id to a small case number, and getDataBinder
 * switches on that number, checks the root view's tag string and constructs the matching binding.
 * getLayoutId goes the opposite way, from a tag string to the R.layout id, through a lazily built
 * HashMap. convertBrIdToString turns a binding-variable id into its name. collectDependencies
 * names one further mapper to be used alongside this one.
 */
package com.prinovan.childrentracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.databinding.ActivityActivitiesWidgetBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityAddChildBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityAddDreamBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityAddFeedingBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityAddWakeBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityAppReferenceBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityAuthBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityChildActivityCardBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityDirectoryBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityDirectoryTypesBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityDreamCardBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityFeedingCardBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityMainBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityRegistrationBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityRestorePasswordBindingImpl;
import com.prinovan.childrentracker.databinding.ActivityWakeCardBindingImpl;
import com.prinovan.childrentracker.databinding.DynamicFragmentInnerBindingImpl;
import com.prinovan.childrentracker.databinding.DynamicFragmentParentBindingImpl;
import com.prinovan.childrentracker.databinding.FragmentBottomGenderBindingImpl;
import com.prinovan.childrentracker.databinding.FragmentBottomWayToPrepareBindingImpl;
import com.prinovan.childrentracker.databinding.FragmentCalendarBindingImpl;
import com.prinovan.childrentracker.databinding.FragmentChildActivitiesBindingImpl;
import com.prinovan.childrentracker.databinding.FragmentChildrenBindingImpl;
import com.prinovan.childrentracker.databinding.FragmentDirectoriesBindingImpl;
import com.prinovan.childrentracker.databinding.FragmentMediaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper with no instance state: every table it reads is static and filled once, during class or
 * nested-class initialization, so all instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each value is the case number for one layout in getDataBinder, put for that layout in the
     * static block.
     */
    private static final int LAYOUT_ACTIVITYACTIVITIESWIDGET = 1;
    /**
     * Numbers start at 1, not 0: SparseIntArray.get returns 0 for an absent key, and getDataBinder
     * relies on that 0 to tell an unknown layout from a known one.
     */
    private static final int LAYOUT_ACTIVITYADDCHILD = 2;
    private static final int LAYOUT_ACTIVITYADDDREAM = 3;
    private static final int LAYOUT_ACTIVITYADDFEEDING = 4;
    private static final int LAYOUT_ACTIVITYADDWAKE = 5;
    private static final int LAYOUT_ACTIVITYAPPREFERENCE = 6;
    private static final int LAYOUT_ACTIVITYAUTH = 7;
    private static final int LAYOUT_ACTIVITYCHILDACTIVITYCARD = 8;
    private static final int LAYOUT_ACTIVITYDIRECTORY = 9;
    private static final int LAYOUT_ACTIVITYDIRECTORYTYPES = 10;
    private static final int LAYOUT_ACTIVITYDREAMCARD = 11;
    private static final int LAYOUT_ACTIVITYFEEDINGCARD = 12;
    private static final int LAYOUT_ACTIVITYMAIN = 13;
    private static final int LAYOUT_ACTIVITYREGISTRATION = 14;
    private static final int LAYOUT_ACTIVITYRESTOREPASSWORD = 15;
    private static final int LAYOUT_ACTIVITYWAKECARD = 16;
    private static final int LAYOUT_DYNAMICFRAGMENTINNER = 17;
    private static final int LAYOUT_DYNAMICFRAGMENTPARENT = 18;
    private static final int LAYOUT_FRAGMENTBOTTOMGENDER = 19;
    private static final int LAYOUT_FRAGMENTBOTTOMWAYTOPREPARE = 20;
    private static final int LAYOUT_FRAGMENTCALENDAR = 21;
    private static final int LAYOUT_FRAGMENTCHILDACTIVITIES = 22;
    private static final int LAYOUT_FRAGMENTCHILDREN = 23;
    private static final int LAYOUT_FRAGMENTDIRECTORIES = 24;
    /**
     * This is the highest number, 25. A new layout needs the next number, a put in the static
     * block, a key in InnerLayoutIdLookup and a case in getDataBinder, or it will be treated as
     * unknown.
     */
    private static final int LAYOUT_FRAGMENTMEDIA = 25;
    /**
     * Keyed by R.layout id and valued by the case numbers above. The initial capacity of 25 equals
     * the number of puts in the static block, so filling it needs no growth of the backing arrays.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

    /**
     * Keeps the binding-variable id to name table in a nested class, so by Java's
     * class-initialization rules it is built only when convertBrIdToString first touches it.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 because the table receives a single entry.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // Key 0 equals BR._all, so convertBrIdToString(0) yields "_all" and every other id
            // yields null.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag-string to R.layout id table, kept in its own nested class so it is built on the first
     * getLayoutId call rather than when the mapper class itself loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Each key must be the same string that getDataBinder compares against for that layout,
         * since one method resolves tags by lookup and the other by equals.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(25);

        static {
            // Keys follow the pattern layout/<layout file name>_0. A key that differs by even one
            // character from the view's tag makes getLayoutId return 0 for that view.
            sKeys.put("layout/activity_activities_widget_0", R.layout.activity_activities_widget);
            sKeys.put("layout/activity_add_child_0", R.layout.activity_add_child);
            sKeys.put("layout/activity_add_dream_0", R.layout.activity_add_dream);
            sKeys.put("layout/activity_add_feeding_0", R.layout.activity_add_feeding);
            sKeys.put("layout/activity_add_wake_0", R.layout.activity_add_wake);
            sKeys.put("layout/activity_app_reference_0", R.layout.activity_app_reference);
            sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
            sKeys.put("layout/activity_child_activity_card_0", R.layout.activity_child_activity_card);
            sKeys.put("layout/activity_directory_0", R.layout.activity_directory);
            sKeys.put("layout/activity_directory_types_0", R.layout.activity_directory_types);
            sKeys.put("layout/activity_dream_card_0", R.layout.activity_dream_card);
            sKeys.put("layout/activity_feeding_card_0", R.layout.activity_feeding_card);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
            sKeys.put("layout/activity_restore_password_0", R.layout.activity_restore_password);
            sKeys.put("layout/activity_wake_card_0", R.layout.activity_wake_card);
            sKeys.put("layout/dynamic_fragment_inner_0", R.layout.dynamic_fragment_inner);
            sKeys.put("layout/dynamic_fragment_parent_0", R.layout.dynamic_fragment_parent);
            sKeys.put("layout/fragment_bottom_gender_0", R.layout.fragment_bottom_gender);
            sKeys.put("layout/fragment_bottom_way_to_prepare_0", R.layout.fragment_bottom_way_to_prepare);
            sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
            sKeys.put("layout/fragment_child_activities_0", R.layout.fragment_child_activities);
            sKeys.put("layout/fragment_children_0", R.layout.fragment_children);
            sKeys.put("layout/fragment_directories_0", R.layout.fragment_directories);
            sKeys.put("layout/fragment_media_0", R.layout.fragment_media);
        }
    }

    static {
        // The order of the puts does not matter.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities_widget, LAYOUT_ACTIVITYACTIVITIESWIDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_child, LAYOUT_ACTIVITYADDCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_dream, LAYOUT_ACTIVITYADDDREAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_feeding, LAYOUT_ACTIVITYADDFEEDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wake, LAYOUT_ACTIVITYADDWAKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_reference, LAYOUT_ACTIVITYAPPREFERENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_activity_card, LAYOUT_ACTIVITYCHILDACTIVITYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_directory, LAYOUT_ACTIVITYDIRECTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_directory_types, LAYOUT_ACTIVITYDIRECTORYTYPES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_card, LAYOUT_ACTIVITYDREAMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feeding_card, LAYOUT_ACTIVITYFEEDINGCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_password, LAYOUT_ACTIVITYRESTOREPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wake_card, LAYOUT_ACTIVITYWAKECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_fragment_inner, LAYOUT_DYNAMICFRAGMENTINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_fragment_parent, LAYOUT_DYNAMICFRAGMENTPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_gender, LAYOUT_FRAGMENTBOTTOMGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_way_to_prepare, LAYOUT_FRAGMENTBOTTOMWAYTOPREPARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_activities, LAYOUT_FRAGMENTCHILDACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_children, LAYOUT_FRAGMENTCHILDREN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_directories, LAYOUT_FRAGMENTDIRECTORIES);
        // After the block there are 25 entries. A layout id missing here makes getDataBinder
        // return null for it even if a matching case exists in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    }

    /**
     * Looks up the case number for layoutId, then requires the root view's tag to be the exact
     * string for that layout before constructing its binding. It returns a new binding when id and
     * tag agree, and null when the layout id is not in the lookup. It throws RuntimeException when
     * the view has no tag and IllegalArgumentException when the tag is some other value. For
     * example, R.layout.activity_main gives case 13. A view tagged "layout/activity_main_0" then
     * yields a new ActivityMainBindingImpl, while any other tag throws naming activity_main and
     * the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in INTERNAL_LAYOUT_ID_LOOKUP comes back as 0, the default SparseIntArray
        // returns for a missing key.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers are valid cases, so the tag is read and checked only for layouts
        // this mapper knows. Other ids fall through to return null without touching the view.
        if (localizedLayoutId > 0) {
            // Only the root view's own tag is read; child views are not examined here.
            Object tag = view.getTag();
            // A missing tag gets its own RuntimeException here, separate from the per-layout
            // IllegalArgumentException raised for a tag that is present but wrong.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the layout's tag literal with the view's tag,
            // then either construct the binding from bindingComponent and view or throw.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYACTIVITIESWIDGET:
                    // The literal is the receiver of equals, so a tag of another type, such as an
                    // Integer, compares false and leads to the throw below rather than a
                    // ClassCastException.
                    if ("layout/activity_activities_widget_0".equals(tag)) {
                        return new ActivityActivitiesWidgetBindingImpl(bindingComponent, view);
                    }
                    // Reaching this throw means the layout id was known but the view was tagged
                    // with something else. The message includes the received tag to show what was
                    // actually there.
                    throw new IllegalArgumentException("The tag for activity_activities_widget is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDCHILD:
                    if ("layout/activity_add_child_0".equals(tag)) {
                        return new ActivityAddChildBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_child is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDDREAM:
                    if ("layout/activity_add_dream_0".equals(tag)) {
                        return new ActivityAddDreamBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_dream is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDFEEDING:
                    if ("layout/activity_add_feeding_0".equals(tag)) {
                        return new ActivityAddFeedingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_feeding is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDWAKE:
                    if ("layout/activity_add_wake_0".equals(tag)) {
                        return new ActivityAddWakeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_wake is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYAPPREFERENCE:
                    if ("layout/activity_app_reference_0".equals(tag)) {
                        return new ActivityAppReferenceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_reference is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYAUTH:
                    if ("layout/activity_auth_0".equals(tag)) {
                        return new ActivityAuthBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCHILDACTIVITYCARD:
                    if ("layout/activity_child_activity_card_0".equals(tag)) {
                        return new ActivityChildActivityCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_child_activity_card is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYDIRECTORY:
                    if ("layout/activity_directory_0".equals(tag)) {
                        return new ActivityDirectoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_directory is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYDIRECTORYTYPES:
                    if ("layout/activity_directory_types_0".equals(tag)) {
                        return new ActivityDirectoryTypesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_directory_types is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYDREAMCARD:
                    if ("layout/activity_dream_card_0".equals(tag)) {
                        return new ActivityDreamCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dream_card is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYFEEDINGCARD:
                    if ("layout/activity_feeding_card_0".equals(tag)) {
                        return new ActivityFeedingCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feeding_card is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYREGISTRATION:
                    if ("layout/activity_registration_0".equals(tag)) {
                        return new ActivityRegistrationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYRESTOREPASSWORD:
                    if ("layout/activity_restore_password_0".equals(tag)) {
                        return new ActivityRestorePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_restore_password is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWAKECARD:
                    if ("layout/activity_wake_card_0".equals(tag)) {
                        return new ActivityWakeCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wake_card is invalid. Received: " + tag);
                case LAYOUT_DYNAMICFRAGMENTINNER:
                    if ("layout/dynamic_fragment_inner_0".equals(tag)) {
                        return new DynamicFragmentInnerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_inner is invalid. Received: " + tag);
                case LAYOUT_DYNAMICFRAGMENTPARENT:
                    if ("layout/dynamic_fragment_parent_0".equals(tag)) {
                        return new DynamicFragmentParentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_parent is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTBOTTOMGENDER:
                    if ("layout/fragment_bottom_gender_0".equals(tag)) {
                        return new FragmentBottomGenderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_gender is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTBOTTOMWAYTOPREPARE:
                    if ("layout/fragment_bottom_way_to_prepare_0".equals(tag)) {
                        return new FragmentBottomWayToPrepareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_way_to_prepare is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCALENDAR:
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new FragmentCalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCHILDACTIVITIES:
                    if ("layout/fragment_child_activities_0".equals(tag)) {
                        return new FragmentChildActivitiesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_child_activities is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCHILDREN:
                    if ("layout/fragment_children_0".equals(tag)) {
                        return new FragmentChildrenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_children is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTDIRECTORIES:
                    if ("layout/fragment_directories_0".equals(tag)) {
                        return new FragmentDirectoriesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_directories is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMEDIA:
                    if ("layout/fragment_media_0".equals(tag)) {
                        return new FragmentMediaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
            }
        }
        // Reached when the lookup gave 0 or a negative number. Each positive number stored in the
        // static block has a case above that either returns or throws.
        return null;
    }

    /**
     * Array form taking several views. It never constructs a binding. It returns null for a null
     * or empty array, for an unknown layout id, or when the first view carries a tag. It throws
     * only when the layout id is known and views[0] has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks come first, so views[0] is read only when at least one
        // element exists.
        if (views != null && views.length != 0) {
            // Short-circuit evaluation means views[0].getTag() is read only for a layout id that
            // maps to a positive case number. Only the first element is inspected; the rest of the
            // array is ignored.
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
                return null;
            }
            // Reached only for a known layout whose first view has a null tag, matching the
            // missing-tag error of the single-view form.
            throw new RuntimeException("view must have a tag");
        }
        // A null or empty array yields null without consulting the lookup at all.
        return null;
    }

    /**
     * Reverse of getDataBinder's tag check: maps a tag string such as "layout/fragment_media_0" to
     * R.layout.fragment_media. It returns 0 for a null tag or for any string not among the 25
     * keys, so 0 is the not-found value callers must check.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null test runs before the map lookup, and tmpVal is assigned inside the condition so
        // the map is read once per call. HashMap.get returns null for an unknown key, which also
        // leads to 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored R.layout id; every value put in the map is an autoboxed int, so none
        // is null.
        return tmpVal.intValue();
    }

    /**
     * Turns a binding-variable id into its name using InnerBrLookup. SparseArray.get returns null
     * for an id that was never put, so only 0 gives a non-null result.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds a fresh list on every call, holding a new instance of the base adapters mapper from
     * the androidx data binding library, so that mapper is reported as this one's dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
