/*
 * Checks that each data-binding layout of the app yields the binding it was generated for, by
 * three routes: binding an already inflated view, DataBindingUtil.inflate, and the binding class's
 * own static inflate called through reflection. Each result goes through assertFields, which
 * requires every public instance field to be a non-null view inside that binding's root. A new
 * activity supplies the inflater for every inflation, so layouts that embed a fragment can be
 * inflated more than once.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.databinding.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every data-binding layout inflates through DataBindingUtil and through its binding class: the
 * processed root carries its tag, the mapper picks the right binding, and every field is a view of
 * that layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each row pairs a layout id with the binding class generated for it; the count check below
     * must change whenever a row is added or removed.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_activities_widget, ActivityActivitiesWidgetBinding.class},
            {R.layout.activity_add_child, ActivityAddChildBinding.class},
            {R.layout.activity_add_dream, ActivityAddDreamBinding.class},
            {R.layout.activity_add_feeding, ActivityAddFeedingBinding.class},
            {R.layout.activity_add_wake, ActivityAddWakeBinding.class},
            {R.layout.activity_app_reference, ActivityAppReferenceBinding.class},
            {R.layout.activity_auth, ActivityAuthBinding.class},
            {R.layout.activity_child_activity_card, ActivityChildActivityCardBinding.class},
            {R.layout.activity_directory, ActivityDirectoryBinding.class},
            {R.layout.activity_directory_types, ActivityDirectoryTypesBinding.class},
            {R.layout.activity_dream_card, ActivityDreamCardBinding.class},
            {R.layout.activity_feeding_card, ActivityFeedingCardBinding.class},
            {R.layout.activity_main, ActivityMainBinding.class},
            {R.layout.activity_registration, ActivityRegistrationBinding.class},
            {R.layout.activity_restore_password, ActivityRestorePasswordBinding.class},
            {R.layout.activity_wake_card, ActivityWakeCardBinding.class},
            {R.layout.dynamic_fragment_inner, DynamicFragmentInnerBinding.class},
            {R.layout.dynamic_fragment_parent, DynamicFragmentParentBinding.class},
            {R.layout.fragment_bottom_gender, FragmentBottomGenderBinding.class},
            {R.layout.fragment_bottom_way_to_prepare, FragmentBottomWayToPrepareBinding.class},
            {R.layout.fragment_calendar, FragmentCalendarBinding.class},
            {R.layout.fragment_child_activities, FragmentChildActivitiesBinding.class},
            {R.layout.fragment_children, FragmentChildrenBinding.class},
            {R.layout.fragment_directories, FragmentDirectoriesBinding.class},
            {R.layout.fragment_media, FragmentMediaBinding.class},
    };

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        assertEquals(25, LAYOUTS.length);
        for (Object[] entry : LAYOUTS) {
            int layout = (Integer) entry[0];
            Class<?> bindingClass = (Class<?>) entry[1];
            // The entry name, for example activity_main, prefixes every failure message and is
            // used to build the expected root tag.
            String name = newInflater().getContext().getResources().getResourceEntryName(layout);

            // The processed root carries the tag the mapper checks; binding clears it.
            View root = newInflater().inflate(layout, null, false);
            // For activity_main the root must carry the tag layout/activity_main_0.
            assertEquals(name, "layout/" + name + "_0", root.getTag());
            // bind reads that tag to choose the binding class.
            ViewDataBinding bound = DataBindingUtil.bind(root);
            assertTrue(name, bindingClass.isInstance(bound));
            // The binding is stored on the root, so getBinding returns the same object.
            assertSame(name, bound, DataBindingUtil.getBinding(root));
            assertNull(name, root.getTag());
            assertFields(name, bindingClass, bound);

            ViewDataBinding inflated = DataBindingUtil.inflate(newInflater(), layout, null, false);
            assertTrue(name, bindingClass.isInstance(inflated));
            assertFields(name, bindingClass, inflated);

            // inflate(LayoutInflater) is static, so it is called with a null receiver.
            Object own = bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, newInflater());
            assertTrue(name, bindingClass.isInstance(own));
            assertFields(name, bindingClass, (ViewDataBinding) own);
        }
    }

    /** A fresh activity each time: a layout with a <fragment> inflates once per activity. */
    private static LayoutInflater newInflater() {
        // setup() brings the activity to resumed, so its inflater can host fragments.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    }

    private static void assertFields(String name, Class<?> bindingClass, ViewDataBinding binding) throws Exception {
        View root = binding.getRoot();
        for (Field field : bindingClass.getDeclaredFields()) {
            // Only public instance fields are checked; static and non-public fields are skipped.
            if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // A public field that is not a View fails here with a cast error.
            View view = (View) field.get(binding);
            assertNotNull(name + "." + field.getName(), view);
            assertTrue(name + "." + field.getName(), isIn(view, root));
        }
    }

    private static boolean isIn(View view, View root) {
        ViewParent parent = view.getParent();
        // The walk climbs parents until it reaches the root or a parent that is not a view, such
        // as the view root of a window.
        while (view != root && parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        // True only when the climb ended at root; a view detached from the tree, or in another
        // tree, gives false.
        return view == root;
    }
}
