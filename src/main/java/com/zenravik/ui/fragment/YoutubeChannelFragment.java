/*
 * Lists videos in a vertical RecyclerView and hands a tapped video to whatever app handles a view
 * intent for its watch page. onViewCreated builds the error and empty ErrorView configs, wires
 * retry and click handling, and installs the adapter. It then attaches to the injected presenter
 * and requests the videos. showLoading hides the list and ErrorView behind a non-cancelable
 * progress dialog that hideLoading dismisses. showError and showEmpty swap the list for the
 * matching ErrorView config.
 */
package com.zenravik.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenravik.ZenraVikApplication;
import com.zenravik.R;
import com.zenravik.di.component.YoutubeChannelComponentImpl;
import com.zenravik.connectivity.di.AuthModule;
import com.zenravik.presenter.VideosPresenter;
import com.zenravik.presenter.VideosView;
import com.zenravik.ui.model.YoutubeVideoViewModel;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.truebaj.android.mvp.view.BaseActivity;
import com.truebaj.android.mvp.view.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import tr.xip.errorview.ErrorView;

public class YoutubeChannelFragment extends BaseFragment implements VideosView {

    @Inject
    VideosPresenter presenter;

    /**
     * Null until onViewCreated, which showVideos depends on.
     */
    FastItemAdapter adapter;

    ErrorView.Config errorConfig;

    ErrorView.Config emptyConfig;

    @BindView(R.id.rv_youtube_videos)
    RecyclerView rvYoutubeVideos;

    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Null until the first showLoading, hence the check in hideLoading.
     */
    private MaterialDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youtube_channel;
    }

    /**
     * Requires the host application to be ZenraVikApplication. presenter stays null until
     * this runs. The component's channel module is an AuthModule.
     */
    @Override
    protected void injectDependencies() {
        YoutubeChannelComponentImpl.builder()
                .appComponent(((ZenraVikApplication) getActivity()
                        .getApplication()).getAppComponent())
                .youtubeChannelModule(new AuthModule())
                .build()
                .inject(this);
    }

    @Override
    public void showVideos(List<YoutubeVideoViewModel> videos) {
        rvYoutubeVideos.setVisibility(View.VISIBLE);
        // set replaces any videos shown before.
        adapter.set(videos);
    }

    @Override
    public void showLoading() {
        rvYoutubeVideos.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(R.string.loading)
                .content(R.string.please_wait)
                .progress(true, 0)
                .cancelable(false);
        progressDialog = builder.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(int errorMessage) {
        rvYoutubeVideos.setVisibility(View.GONE);
        errorView.setConfig(errorConfig);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        rvYoutubeVideos.setVisibility(View.GONE);
        errorView.setConfig(emptyConfig);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_youtube_channel);

        ErrorView.Config.Builder errorBuilder = ErrorView.Config.create();
        errorBuilder.title(getString(R.string.alert_videos));
        errorBuilder.subtitle(getString(R.string.cant_load_videos));
        errorBuilder.retryText(getString(R.string.retry).toUpperCase());
        errorBuilder.retryVisible(true);
        errorConfig = errorBuilder.build();

        ErrorView.Config.Builder errorEmptyBuilder = ErrorView.Config.create();
        errorEmptyBuilder.title(getString(R.string.alert_videos));
        errorEmptyBuilder.subtitle(getString(R.string.videos_empty));
        errorEmptyBuilder.retryVisible(true);
        // No retry label is set for the empty state, unlike errorConfig.
        emptyConfig = errorEmptyBuilder.build();

        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry issues the same request as the initial load at the end of this method.
                presenter.loadVideos();
            }
        });

        adapter = new FastItemAdapter<>();
        adapter.withSelectable(true);
        adapter.withOnClickListener(new OnClickListener() {
            @Override
            public boolean onClick(
                    View v,
                    IAdapter adapter,
                    IItem item,
                    int position) {
                // Every item comes from showVideos, so the cast to YoutubeVideoViewModel holds.
                YoutubeVideoViewModel video = (YoutubeVideoViewModel)item;
                // The watch-page address is built by appending videoId as the v query parameter.
                // The system picks the app that opens it, such as a browser, and startActivity
                // throws ActivityNotFoundException if no app can handle it.
                Intent intent= new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://youtube.com/watch?v=" + video.videoId));
                startActivity(intent);
                return true;
            }
        });

        rvYoutubeVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvYoutubeVideos.setAdapter(adapter);

        // The view is attached before loadVideos so results have a target from the first call.
        presenter.attachView(this);
        presenter.loadVideos();
    }

}
