package com.truebaj.android.mvp.view;

/**
 * Marker for the views a presenter drives.
 */
public interface BaseView {
}
