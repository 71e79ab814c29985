/*
 * Parses contact.json from the app's assets with Gson into a Contact, which an Observable emits.
 */
package com.zenravik.data.network;

import android.content.Context;

import com.google.gson.Gson;
import com.zenravik.domain.model.Contact;

import java.io.InputStreamReader;
import java.io.Reader;

import rx.Observable;

/**
 * Reads the venue's contact data from the JSON file shipped in the app's assets.
 */
public class AssetContactLoader implements ContactProvider {

    static final String CONTACT_ASSET = "contact.json";

    private final Context context;

    public AssetContactLoader(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Contact> getContact() {
        // fromCallable defers the read until subscription and passes I/O or parse exceptions to
        // onError.
        return Observable.fromCallable(() -> {
            // Try-with-resources closes the reader, and the asset stream it wraps, even when
            // parsing throws.
            try (Reader reader = new InputStreamReader(context.getAssets().open(CONTACT_ASSET), "UTF-8")) {
                return new Gson().fromJson(reader, Contact.class);
            }
        });
    }
}
