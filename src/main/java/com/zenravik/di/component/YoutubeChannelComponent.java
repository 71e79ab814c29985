/*
 * Injects the channel screen's dependencies into a YoutubeChannelFragment.
 */
package com.zenravik.di.component;

import com.zenravik.ui.fragment.YoutubeChannelFragment;

public interface YoutubeChannelComponent {

    void inject(YoutubeChannelFragment youtubeChannelFragment);

}
