/*
 * Supplies the Contact as an Observable; AssetContactLoader implements it.
 */
package com.zenravik.data.network;

import com.zenravik.domain.model.Contact;

import rx.Observable;

public interface ContactProvider {

    Observable<Contact> getContact();
}
