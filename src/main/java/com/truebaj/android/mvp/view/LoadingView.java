/*
 * Classes implementing this show and hide a progress state and report failures by a resource id.
 */
package com.truebaj.android.mvp.view;

/**
 * A view that shows progress while its data loads and an error when loading fails.
 */
public interface LoadingView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError(int errorResId);
}
