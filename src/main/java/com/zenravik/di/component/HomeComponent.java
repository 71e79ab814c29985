/*
 * Injects the home screen's dependencies into a HomeActivity.
 */
package com.zenravik.di.component;

import com.zenravik.ui.activity.HomeActivity;

public interface HomeComponent {

    void inject(HomeActivity homeActivity);

}
