/*
 * Shows photo albums in a vertical list and opens the image gallery activity for the album the
 * user taps. onViewCreated builds the error and empty configs, wires the retry listener and the
 * click handler, and installs the adapter. It then attaches to the injected presenter and starts a
 * load. The view callbacks switch between the list and the ErrorView, and showLoading hides both
 * behind a non-cancelable progress dialog that only hideLoading closes. Thumbnail and full-screen
 * images for the gallery activities are fetched here with Picasso.
 */
package com.zenravik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenravik.ZenraVikApplication;
import com.zenravik.R;
import com.zenravik.connectivity.di.SyncModule;
import com.zenravik.di.component.GalleryComponentImpl;
import com.zenravik.presenter.AlbumsView;
import com.zenravik.presenter.GalleryPresenter;
import com.zenravik.ui.model.AlbumViewModel;
import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.activities.ImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;
import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.truebaj.android.mvp.view.BaseActivity;
import com.truebaj.android.mvp.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tr.xip.errorview.ErrorView;

/**
 * Also serves as the image loader for both gallery activities. onViewCreated registers this
 * instance with them through static setters, and onDestroyView clears them.
 */
public class GalleryFragment extends BaseFragment implements AlbumsView,
        ImageGalleryAdapter.ImageThumbnailLoader,
        FullScreenImageGalleryAdapter.FullScreenImageLoader {

    @Inject
    GalleryPresenter presenter;

    /**
     * Created in onViewCreated, so showAlbums must not run before the view exists or this is null.
     */
    FastItemAdapter adapter;

    /**
     * Shown by showError; unlike emptyConfig it sets an uppercased retry label.
     */
    ErrorView.Config errorConfig;

    /**
     * Shown by showEmpty; retry stays visible, so an empty result can be reloaded.
     */
    ErrorView.Config emptyConfig;

    @BindView(R.id.rv_albums)
    RecyclerView rvAlbums;

    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Null until the first showLoading, which is why hideLoading checks it; each showLoading
     * overwrites it with the new dialog.
     */
    private MaterialDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    /**
     * Requires the host application to be ZenraVikApplication, or the cast throws. Until
     * this runs, presenter is null, and onViewCreated dereferences it.
     */
    @Override
    protected void injectDependencies() {
        GalleryComponentImpl.builder()
                .appComponent(((ZenraVikApplication)getActivity()
                        .getApplication()).getAppComponent())
                .galleryModule(new SyncModule())
                .build()
                .inject(this);
    }

    @Override
    public void showAlbums(List<AlbumViewModel> gallery) {
        rvAlbums.setVisibility(View.VISIBLE);
        // set replaces the whole item list, so a reload does not append to earlier albums.
        adapter.set(gallery);
    }

    @Override
    public void showLoading() {
        // Both content views are hidden while loading, so a previous error or list does not show
        // behind the dialog.
        rvAlbums.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        // progress(true, 0) makes the bar indeterminate, and cancelable(false) blocks back-press
        // and outside taps, so the dialog stays until hideLoading dismisses it.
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
        rvAlbums.setVisibility(View.GONE);
        errorView.setConfig(errorConfig);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        rvAlbums.setVisibility(View.GONE);
        errorView.setConfig(emptyConfig);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout mProgressContainer) {
        if (!TextUtils.isEmpty(imageUrl)) {

            RequestCreator imageRequest = Picasso
                    .with(iv.getContext())
                    .load(imageUrl);
            // A height of 0 gives Picasso only a target width and lets it scale the height to keep
            // the aspect ratio: width 1080 on a 2000x1000 image yields 1080x540.
            imageRequest.resize(width, 0);
            imageRequest.into(iv);

        } else {
            // Clearing the drawable keeps a reused ImageView from showing its previous image when
            // the URL is null or empty.
            iv.setImageDrawable(null);
        }
    }

    @Override
    public void loadImageThumbnail(ImageView iv, String imageUrl, int size) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestCreator imageRequest = Picasso
                    .with(iv.getContext())
                    .load(imageUrl);
            // resize followed by centerCrop fills a size-by-size square: for size 200, an 800x600
            // image scales to about 267x200 and its sides are trimmed to 200x200.
            imageRequest.resize(size, size);
            imageRequest.centerCrop();
            imageRequest.into(iv);

        } else {
            iv.setImageDrawable(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_gallery);

        ErrorView.Config.Builder errorBuilder = ErrorView.Config.create();
        errorBuilder.title(getString(R.string.alert));
        errorBuilder.subtitle(getString(R.string.cant_load_gallery));
        // toUpperCase() uses the device's default locale.
        errorBuilder.retryText(getString(R.string.retry).toUpperCase());
        errorBuilder.retryVisible(true);
        errorConfig = errorBuilder.build();

        ErrorView.Config.Builder errorEmptyBuilder = ErrorView.Config.create();
        errorEmptyBuilder.title(getString(R.string.alert));
        errorEmptyBuilder.subtitle(getString(R.string.gallery_empty));
        errorEmptyBuilder.retryVisible(true);
        emptyConfig = errorEmptyBuilder.build();

        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadGallery();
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
                // The cast holds because showAlbums is the only code here that fills the adapter,
                // and it supplies AlbumViewModel items.
                AlbumViewModel album = (AlbumViewModel)item;

                Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
                Bundle b = new Bundle();
                // putStringArrayList needs an ArrayList, so photoUrls is copied into one. The
                // gallery activity receives the URLs under KEY_IMAGES and the album name under
                // KEY_TITLE.
                b.putStringArrayList("KEY_IMAGES", new ArrayList<>(album.photoUrls));
                b.putString("KEY_TITLE", album.albumName);
                intent.putExtras(b);
                startActivity(intent);

                // Returning true marks the click as handled.
                return true;
            }
        });

        rvAlbums.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAlbums.setAdapter(adapter);

        // These are static registrations, so the gallery activities started by the click handler
        // load images through this fragment until its view is destroyed.
        ImageGalleryActivity.setImageThumbnailLoader(this);
        FullScreenImageGalleryActivity.setFullScreenImageLoader(this);

        // attachView runs before loadGallery so the presenter has this view to report to when
        // loading starts.
        presenter.attachView(this);
        presenter.loadGallery();
    }

    @Override
    public void onDestroyView() {
        // Clearing the static loaders stops the gallery activities from holding this fragment
        // after its view is gone; a later onViewCreated registers them again.
        ImageGalleryActivity.setImageThumbnailLoader(null);
        FullScreenImageGalleryActivity.setFullScreenImageLoader(null);
        super.onDestroyView();
    }

}
