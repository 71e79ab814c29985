/*
 * Contact screen contract: shows one Venue, or an error given as a resource id.
 */
package com.zenravik.presenter;

import com.zenravik.ui.model.Venue;
import com.truebaj.android.mvp.view.BaseView;

public interface ContactView extends BaseView {

    void showError(int errorResId);

    void showContact(Venue venue);
}
