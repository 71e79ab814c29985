/*
 * Robolectric tests of the contact screen that HomeActivity shows on launch, filled from the app's
 * assets through AssetContactLoader and ContactPresenter. The tests check the row texts and the
 * map, the intents each row starts (links, email chooser, phone call), and the call flow through
 * the Dexter permission library for both a granted and a denied CALL_PHONE permission. One test
 * builds the presenter directly over a context with no app assets to reach its error callback.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.karumi.dexter.DexterActivity;
import com.zenravik.data.network.AssetContactLoader;
import com.zenravik.presenter.ContactPresenter;
import com.zenravik.presenter.ContactView;
import com.zenravik.ui.activity.HomeActivity;
import com.zenravik.ui.model.Venue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactScreenTest {

    private Application app;
    private HomeActivity activity;

    @Before
    public void start() {
        // No screen is chosen: waiting for the phone text to be filled shows that the launch
        // screen has loaded its contact data. Clearing the started activities afterwards leaves
        // only intents caused by each test's own taps.
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.tv_phone);
        Screens.waitFor(() -> phone.getText().length() > 0);
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void showsTheAssetsContactDataAndItsPlaceOnTheMap() {
        // The ids and expected texts are parallel arrays; index i of one pairs with index i of the
        // other, so both must change together.
        int[] rows = {R.id.tv_location, R.id.tv_phone, R.id.tv_email, R.id.tv_web, R.id.tv_shop,
                R.id.tv_facebook, R.id.tv_twitter, R.id.tv_youtube, R.id.tv_instagram};
        String[] texts = {"Carrer Major 12, 08001 Barcelona", "+34 930 000 000", "info@zenravik.com",
                "www.zenravik.com", "Online shop", "zenravik", "@zenravik", "ZenraVik TV", "zenravik"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(rows[i])).getText().toString());
        }
        assertEquals(app.getString(2131624706), activity.getSupportActionBar().getTitle());

        // The marker and the camera share the same latitude, and the camera zoom is 15. The marker
        // icon is matched by resource id.
        GoogleMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        assertEquals(41.3851, map.getMarker().getPosition().latitude, 0);
        assertEquals(2.1734, map.getMarker().getPosition().longitude, 0);
        assertEquals(2131492864, map.getMarker().getIcon().resourceId);
        assertEquals(41.3851, map.getCamera().target.latitude, 0);
        assertEquals(15f, map.getCamera().zoom, 0);
    }

    @Test
    public void rowsOpenTheirLinks() {
        activity.findViewById(R.id.ly_facebook).performClick();
        // Each link row starts one activity whose data string is the link. The web row's link adds
        // an http scheme to the text shown in the row.
        assertEquals("https://www.facebook.com/zenravik", shadowOf(app).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ly_web).performClick();
        assertEquals("http://www.zenravik.com", shadowOf(app).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.ly_email).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Email opens a chooser with a string resource as its title, wrapping a SENDTO intent
        // whose data uses the mailto scheme.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(2131624022), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getDataString().startsWith("mailto:"));
    }

    @Test
    public void phoneRowDialsOnceCallPermissionIsGranted() {
        // The permission is granted on the shadow application before the tap. Dexter may still
        // pass through its own activity, which the helper answers with the same result.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tapPhoneThroughDexter(PackageManager.PERMISSION_GRANTED);

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI keeps the phone text exactly, spaces included.
        assertEquals("tel:+34 930 000 000", call.getDataString());
    }

    @Test
    public void phoneRowShowsTheSettingsSnackbarWhenCallPermissionIsDenied() {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        tapPhoneThroughDexter(PackageManager.PERMISSION_DENIED);

        // No call is started on denial. The two string resources are looked for among all texts
        // under the content view, where the snackbar is attached.
        assertNull(shadowOf(app).getNextStartedActivity());
        List<String> texts = Screens.texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.contains(app.getString(2131625767)));
        assertTrue(texts.toString(), texts.contains(app.getString(2131625766)));
    }

    @Test
    public void aMissingContactAssetReachesThePresentersErrorPath() {
        // System assets lack the app's contact asset, so AssetContactLoader cannot read it and the
        // presenter takes its error path.
        ContextWrapper noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        ContactPresenter presenter = new ContactPresenter(new AssetContactLoader(noAssets));
        List<Object> shown = new ArrayList<>();
        // The view records each callback argument in order, so the test can tell showError from
        // showContact by the type and value of the first entry.
        presenter.attachView(new ContactView() {
            @Override
            public void showError(int errorResId) {
                shown.add(errorResId);
            }

            @Override
            public void showContact(Venue venue) {
                shown.add(venue);
            }
        });
        presenter.loadContact();
        Screens.waitFor(() -> !shown.isEmpty());
        // The first callback must be showError carrying -1; a Venue or another id fails the check.
        assertEquals(-1, shown.get(0));
    }

    /** Taps the phone row; where Dexter asks through its own activity, that answers with this result. */
    private void tapPhoneThroughDexter(int result) {
        activity.findViewById(R.id.ly_tlf).performClick();
        // Peeks without consuming, so if the call is started directly, without Dexter, it stays
        // queued for the caller.
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).peekNextStartedActivity();
        if (started.getComponent() != null && started.getComponent().getClassName().equals(DexterActivity.class.getName())) {
            // Consumes Dexter's start and builds that activity from the same intent, so Dexter
            // carries out its permission request.
            shadowOf(app).getNextStartedActivity();
            Activity asking = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
            Screens.waitFor(() -> true);
            // A permission request shows up as a start-for-result on Dexter's activity and also as
            // a started activity on the app. The extra getNextStartedActivity removes it, so the
            // caller then sees only the call intent. When no request was made, nothing is
            // answered.
            ShadowActivity.IntentForResult request = shadowOf(asking).getNextStartedActivityForResult();
            if (request != null) {
                shadowOf(app).getNextStartedActivity();
                asking.onRequestPermissionsResult(request.requestCode,
                        new String[] {Manifest.permission.CALL_PHONE}, new int[] {result});
            }
            Screens.waitFor(() -> true);
        }
    }
}
