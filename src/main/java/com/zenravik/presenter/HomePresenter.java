/*
 * Maps a drawer item identifier to one of four screens on the attached HomeView. attachView must
 * be called first, because getView is used without a null check.
 */
package com.zenravik.presenter;

import com.truebaj.android.mvp.presenter.BasePresenter;

/**
 * Shows the screen that belongs to the drawer item chosen on the home screen.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public void onItemSelected(int identifier) {
        // Identifiers 2 to 5 pick calendar, contact, gallery and videos; any other value, such as
        // 1, does nothing.
        switch (identifier) {
            case 2:
                getView().showCalendar();
                break;
            case 3:
                getView().showContact();
                break;
            case 4:
                getView().showGallery();
                break;
            case 5:
                getView().showVideos();
                break;
            default:
                break;
        }
    }
}
