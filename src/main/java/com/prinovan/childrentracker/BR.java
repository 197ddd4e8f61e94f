/*
 * Binding-variable id constants; the single entry, _all, has id 0.
 */
package com.prinovan.childrentracker;

public class BR {
    public static final int _all = 0;
}
