package com.prinovan.childrentracker.utils.interfaces;

/**
 * Either noData is called, or onCheck with a number and type.
 */
public interface OnWakeTypeCheckListener {
    void noData();
    void onCheck(Integer number, String type);
}
