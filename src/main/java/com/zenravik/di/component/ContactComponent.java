/*
 * Injects the contact screen's dependencies into a ContactFragment.
 */
package com.zenravik.di.component;

import com.zenravik.ui.fragment.ContactFragment;

public interface ContactComponent {

    void inject(ContactFragment contactFragment);

}
