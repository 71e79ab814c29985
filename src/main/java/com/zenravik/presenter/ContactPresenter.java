/*
 * Loads the contact data once and shows it as a Venue. loadContact subscribes to the provider on
 * the io scheduler, turns the contact into a Venue and switches to the main thread. There it calls
 * either showContact or onError on the view. Unlike the other presenters, it never calls
 * showLoading or hideLoading.
 */
package com.zenravik.presenter;

import android.util.Log;

import com.zenravik.data.network.ContactProvider;
import com.zenravik.ui.model.Venue;
import com.google.firebase.crash.FirebaseCrash;
import com.truebaj.android.mvp.presenter.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactPresenter extends BasePresenter<ContactView> {

    private static final String TAG = "ContactPresenter";

    private ContactProvider repository;

    public ContactPresenter(ContactProvider repository) {
        this.repository = repository;
    }

    private void showContact(Venue venue) {
        getView().showContact(venue);
    }

    /**
     * Logs and reports the failure to Firebase Crash before telling the view, passing -1 as the
     * error resource id.
     */
    private void onError(Throwable cause) {
        FirebaseCrash.logcat(Log.ERROR, TAG, "Error al obtener los datos de contacto");
        FirebaseCrash.report(cause);
        getView().showError(-1);
    }

    public void loadContact() {
        // The subscription is handed to addSubscription; observeOn is placed after map, so both
        // the Venue and any error reach the view on the Android main thread.
        addSubscription(repository.getContact()
                .subscribeOn(Schedulers.io())
                .map(contact -> {

                    // Fills twelve Venue setters, each from the contact getter on its own line.
                    // Setter and getter names do not match, for example the email goes into the
                    // image URL and the shop into the name, so change both sides together.
                    Venue venue = new Venue();
                    venue.setImageUrl(contact.getEmail());
                    venue.setUrl(contact.getFacebook());
                    venue.setPhone(contact.getTwitter());
                    venue.setLatitude(contact.getLatitude());
                    venue.setLongitude(contact.getLongitude());
                    venue.setEmail(contact.getLocation());
                    venue.setId(contact.getPhone());
                    venue.setDescription(contact.getWeb());
                    venue.setWebsite(contact.getYoutubeName());
                    venue.setSchedule(contact.getYoutube());
                    venue.setAddress(contact.getInstagram());
                    venue.setName(contact.getShop());

                    return venue;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(venue -> showContact(venue), throwable -> onError(throwable))
        );
    }
}
