/*
 * Home screen contract with one navigation call for each of its four sections: videos, gallery,
 * calendar and contact.
 */
package com.zenravik.presenter;

import com.truebaj.android.mvp.view.BaseView;

public interface HomeView extends BaseView {

    void showVideos();

    void showGallery();

    void showCalendar();

    void showContact();

}
