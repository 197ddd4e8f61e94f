/*
 * Single callback that passes a chosen gender to its listener as a string.
 */
package com.prinovan.childrentracker.utils.interfaces;

public interface OnGenderClickListener {
    void onClick(String gender);
}
