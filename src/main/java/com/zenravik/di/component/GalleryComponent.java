/*
 * Injects the gallery screen's dependencies into a GalleryFragment.
 */
package com.zenravik.di.component;

import com.zenravik.ui.fragment.GalleryFragment;

public interface GalleryComponent {

    void inject(GalleryFragment galleryFragment);

}
