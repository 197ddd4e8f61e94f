/*
 * Single callback that hands a list of ChildResponse records to its implementer.
 */
package com.prinovan.childrentracker.utils.interfaces;

import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

import java.util.List;

public interface OnGetChildrenListener {
    void onGetChildren(List<ChildResponse> data);
}
