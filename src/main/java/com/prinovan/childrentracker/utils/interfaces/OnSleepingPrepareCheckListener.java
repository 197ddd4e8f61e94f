/*
 * Two callbacks: noData when there is nothing to check, onCheck with the checked CommonObject
 * items and a type string.
 */
package com.prinovan.childrentracker.utils.interfaces;

import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;

import java.util.List;

public interface OnSleepingPrepareCheckListener {
    void noData();
    void onCheck(List<CommonObject> checkedItems, String type);
}
