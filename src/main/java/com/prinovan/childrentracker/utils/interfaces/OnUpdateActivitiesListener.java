/*
 * Single no-argument callback telling the implementer to refresh its activities.
 */
package com.prinovan.childrentracker.utils.interfaces;

public interface OnUpdateActivitiesListener {
    void onUpdate();
}
