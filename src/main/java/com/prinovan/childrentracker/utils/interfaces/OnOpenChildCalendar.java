/*
 * Single callback that passes one ChildResponse record to its implementer.
 */
package com.prinovan.childrentracker.utils.interfaces;

import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

public interface OnOpenChildCalendar {
    void onOpenChild(ChildResponse data);
}
