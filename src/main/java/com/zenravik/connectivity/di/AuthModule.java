/*
 * Builds the parts of the video screen. A YoutubeVideoFetcher over a ConnectivityManager serves as
 * the YoutubeVideoProvider. A VideosPresenter is made from that provider, a fixed channel id
 * string and a YoutubeVideoMapper.
 */
package com.zenravik.connectivity.di;

import android.net.ConnectivityManager;

import com.zenravik.data.network.YoutubeVideoFetcher;
import com.zenravik.data.network.YoutubeVideoProvider;
import com.zenravik.mapper.YoutubeVideoMapper;
import com.zenravik.presenter.VideosPresenter;

public class AuthModule {

    public VideosPresenter provideAuthService(YoutubeVideoProvider networkProbe,
                                              YoutubeVideoMapper tokenStore){
        // Each call makes a new presenter, and the channel id is a literal passed as the middle
        // argument.
        return new VideosPresenter(networkProbe,"YOUR_YOUTUBE_CHANNEL_ID",tokenStore);
    }

    public YoutubeVideoProvider provideNetworkProbe(ConnectivityManager connectivityManager){
        return new YoutubeVideoFetcher(connectivityManager);
    }

    public YoutubeVideoMapper provideTokenStore(){
        return new YoutubeVideoMapper();
    }
}
