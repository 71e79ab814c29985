package com.zenravik.presenter;

import com.truebaj.android.mvp.view.BaseView;

/**
 * Navigation targets offered from the home screen.
 */
public interface HomeView extends BaseView {

    void showMap();

    void showContacts();

    void showSocial();

    void showSchedule();

}
