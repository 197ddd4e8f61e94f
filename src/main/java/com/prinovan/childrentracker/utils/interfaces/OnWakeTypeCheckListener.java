package com.prinovan.childrentracker.utils.interfaces;

/**
 * Either noData is called, or onCheck with the chosen id and name.
 */
public interface OnWakeTypeCheckListener {
    void noData();
    void onCheck(Integer id, String name);
}
