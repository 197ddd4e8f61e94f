/*
 * Two no-argument callbacks: syncing while a sync runs, onFinish when it ends.
 */
package com.prinovan.childrentracker.utils.interfaces;

public interface OnSyncFinishedListener {
    void syncing();
    void onFinish();
}
