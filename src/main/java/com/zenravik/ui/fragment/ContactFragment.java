/*
 * Shows a venue's contact details. The presenter delivers a Venue to showContact, which fills the
 * text rows, places a marker on the map and wires each row to an outside action. Most rows open a
 * browser, a mail chooser or a map app through an Intent built from a Venue field. The phone row
 * first checks the call permission through Dexter, using a composite listener that places the call
 * when it is granted and shows a snackbar when it is denied. contactInfo stays null until
 * showContact runs, and each click handler checks it. The MapView receives the fragment's
 * lifecycle events, starting with onCreate in onViewCreated.
 */
package com.zenravik.ui.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenravik.R;
import com.zenravik.di.component.ContactComponentImpl;
import com.zenravik.connectivity.di.ContextModule;
import com.zenravik.presenter.ContactPresenter;
import com.zenravik.presenter.ContactView;
import com.zenravik.ui.model.Venue;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;
import com.truebaj.android.mvp.di.module.ActivityModule;
import com.truebaj.android.mvp.view.BaseActivity;
import com.truebaj.android.mvp.view.BaseFragment;

import javax.inject.Inject;

public class ContactFragment extends BaseFragment implements ContactView {
  @Inject ContactPresenter presenter;
  /**
   * Built in onViewCreated before the presenter loads, so it already exists when the phone row can
   * first be clicked.
   */
  CompositePermissionListener permissionListener;

  @BindView(R.id.tv_location) TextView tvLocation;
  @BindView(R.id.tv_phone) TextView tvPhone;
  @BindView(R.id.tv_email) TextView tvEmail;
  @BindView(R.id.tv_web) TextView tvWeb;
  @BindView(R.id.tv_shop) TextView tvShop;
  @BindView(R.id.tv_facebook) TextView tvFacebook;
  @BindView(R.id.tv_twitter) TextView tvTwitter;
  @BindView(R.id.tv_youtube) TextView tvYoutube;
  @BindView(R.id.tv_instagram) TextView tvInstagram;

  @BindView(R.id.ly_location) View lyLocation;
  @BindView(R.id.ly_tlf) View lyTlf;
  @BindView(R.id.ly_email) View lyEmail;
  @BindView(R.id.ly_web) View lyWeb;
  @BindView(R.id.ly_shop) View lyShop;
  @BindView(R.id.ly_facebook) View lyFacebook;
  @BindView(R.id.ly_twitter) View lyTwitter;
  @BindView(R.id.ly_youtube) View lyYoutube;
  @BindView(R.id.ly_instagram) View lyInstagram;
  @BindView(R.id.map) MapView map;

  @BindView(R.id.ly_root) ViewGroup lyRoot;

  /**
   * Reset to null in onViewCreated and set by showContact; the map callback and the call listener
   * read this field when they run, not when they were registered.
   */
  Venue contactInfo;

  @Override protected int getLayoutId() {
    return 2131427359;
  }

  @Override protected void injectDependencies() {
    ContactComponentImpl.Builder builder = ContactComponentImpl.builder();
    builder.contextModule(new ActivityModule(getActivity()));
    builder.contactModule(new ContextModule());
    builder.build().inject(this);
  }

  @Override public void showContact(Venue contactInfo) {
    this.contactInfo = contactInfo;

    tvLocation.setText(contactInfo.getEmail());
    tvPhone.setText(contactInfo.getId());
    tvEmail.setText(contactInfo.getImageUrl());
    tvWeb.setText(contactInfo.getDescription());
    tvShop.setText(2131625769);
    tvFacebook.setText(contactInfo.getUrl());
    tvTwitter.setText("@" + contactInfo.getPhone());
    tvYoutube.setText(contactInfo.getWebsite());
    tvInstagram.setText(contactInfo.getAddress());

    map.getMapAsync(new OnMapReadyCallback() {
      @Override public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().c(false);
        googleMap.getUiSettings().a(false);
        googleMap.getUiSettings().e(false);
        googleMap.getUiSettings().b(false);
        googleMap.getUiSettings().d(false);

        // getMapAsync may call back after showContact has returned, so the position comes from
        // whatever contactInfo holds at that moment.
        LatLng latLng =
            new LatLng(ContactFragment.this.contactInfo.getLatitude(),
                ContactFragment.this.contactInfo.getLongitude());
        MarkerOptions option = new MarkerOptions();
        option.position(latLng);
        option.icon(BitmapDescriptorFactory.fromResource(2131492864));
        googleMap.addMarker(option);
        // Centres the camera on the marker at zoom level 15 without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
      }
    });

    // Row handlers are attached only here, so the rows do nothing until the first contact arrives;
    // a later call replaces them with fresh listeners.
    setupClickListeners();
  }

  @Override public void showError(int message) {

  }

  private void setupClickListeners() {
    lyLocation.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          // For latitude 41.5 and longitude 2.1, the query ends in loc:41.5,2.1 (Example Venue).
          String geoUri = "http://maps.google.com/maps?q=loc:"
              + contactInfo.getLatitude()
              + ","
              + contactInfo.getLongitude()
              + " ("
              + "Example Venue"
              + ")";
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
          // Tying the Intent to a single package makes startActivity throw
          // ActivityNotFoundException when that app is absent, and the catch below absorbs it.
          intent.setPackage("com.google.android.apps.maps");
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException ex) {
            // No hi ha l'aplicació de google maps!.
          }
        }
      }
    });

    lyTlf.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          // Dexter requests CALL_PHONE if it is not yet granted and reports the outcome to
          // permissionListener; the call itself is placed only from the granted callback.
          Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE)
              .withListener(permissionListener)
              .check();
        }
      }
    });

    lyEmail.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          Intent intent = new Intent(Intent.ACTION_SENDTO);
          intent.setData(Uri.parse("mailto: " + contactInfo.getImageUrl()));
          try {
            // The chooser lets the user pick a mail app; the catch covers devices where nothing
            // handles the SENDTO Intent.
            startActivity(Intent.createChooser(intent, getString(2131624022)));
          } catch (ActivityNotFoundException ex) {
            // No hi ha cap cliente de correo
          }
        }
      }
    });

    lyWeb.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          // The stored value gets an http prefix, so it must not already carry a scheme; unlike
          // the location and email rows, no ActivityNotFoundException is caught here.
          Intent browserIntent =
              new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + contactInfo.getDescription()));
          startActivity(browserIntent);
        }
      }
    });

    lyShop.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          Intent browserIntent =
              new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + contactInfo.getName()));
          startActivity(browserIntent);
        }
      }
    });

    lyFacebook.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          Intent browserIntent =
              new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl(contactInfo.getUrl())));
          startActivity(browserIntent);
        }
      }
    });

    lyTwitter.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          // The remaining rows append a Venue field directly to a fixed base address.
          Intent browserIntent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://twitter.com/" + contactInfo.getPhone()));
          startActivity(browserIntent);
        }
      }
    });

    lyYoutube.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          Intent browserIntent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://www.youtube.com/channel/" + contactInfo.getSchedule()));
          startActivity(browserIntent);
        }
      }
    });

    lyInstagram.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (contactInfo != null) {
          Intent browserIntent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://www.instagram.com/" + contactInfo.getAddress()));
          startActivity(browserIntent);
        }
      }
    });
  }

  private CompositePermissionListener getPermissionListener() {
    // Index 0 acts on the result and index 1 shows the snackbar on denial;
    // CompositePermissionListener passes each event to both.
    PermissionListener[] listeners = new PermissionListener[2];
    listeners[0] = new PermissionListener() {
      @Override public void onPermissionDenied(PermissionDeniedResponse response) {
        // do nothing
      }

      // ACTION_CALL dials without further confirmation, which is why it runs only after the
      // permission is granted; contactInfo is non-null here because the phone row checks it before
      // starting the request.
      @Override public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactInfo.getId()));
        startActivity(intent);
      }

      @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues without a custom rationale, so the system permission prompt appears right
        // away.
        token.continuePermissionRequest();
      }
    };
    // The snackbar is anchored to lyRoot and offers a button that opens the app's settings, where
    // a denied permission can be granted.
    SnackbarOnDeniedPermissionListener.Builder snackbarBuilder =
        SnackbarOnDeniedPermissionListener.Builder.with(lyRoot, 2131625767);
    snackbarBuilder.withOpenSettingsButton(2131625766);
    snackbarBuilder.withCallback(new Snackbar.Callback() {
      @Override
      public void onDismissed(Snackbar transientBottomBar, int event) {
        super.onDismissed(transientBottomBar, event);
      }

      @Override public void onShown(Snackbar transientBottomBar) {
        super.onShown(transientBottomBar);
      }
    });
    listeners[1] = snackbarBuilder.build();
    return new CompositePermissionListener(listeners);
  }

  @Override public final void onDestroy() {
    // MapView needs the host's lifecycle events passed on: when shutting down, the map is notified
    // before super; in onResume, it is notified after super.
    map.onDestroy();
    super.onDestroy();
  }

  @Override public final void onLowMemory() {
    map.onLowMemory();
    super.onLowMemory();
  }

  @Override public final void onPause() {
    map.onPause();
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    map.onResume();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((BaseActivity) getActivity()).setToolbarTitle(2131624706);

    // Built here because the snackbar listener needs lyRoot, which is bound by this point.
    permissionListener = getPermissionListener();

    map.onCreate(savedInstanceState);
    // Clears any Venue left from an earlier view of this fragment until the presenter delivers a
    // new one.
    contactInfo = null;

    presenter.attachView(this);
    presenter.loadContact();
  }

  /**
   * Picks the link form from the installed version of the package named below: at or above the
   * threshold it returns the facewebmodal form, below it the page form, and when the package is
   * absent the plain web address. For example, with url "abc" and no such package, the result is
   * the web prefix followed by abc.
   */
  private String facebookUrl(String url) {
    PackageManager packageManager = getActivity().getPackageManager();
    try {
      int versionCode =
          packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
      if (versionCode >= 3002850) { //newer versions of fb app
        return "fb://facewebmodal/f?href=https://www.facebook.com/" + url;
      } else { //older versions of fb app
        return "fb://page/" + url;
      }
    } catch (PackageManager.NameNotFoundException e) {
      return "https://www.facebook.com/" + url; //normal web url
    }
  }
}
