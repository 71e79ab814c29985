/*
 * Robolectric tests of HomeActivity's first screen, its drawer navigation and its back handling.
 * Before each test the services URL property is pointed at LocalServices over a new empty
 * temporary folder, and only then is the activity built, because setup already takes it from
 * create through resume. Screens are switched through Screens.choose, and screen() idles the main
 * looper before asking which fragment holds flContainer, so a transaction that the tap committed
 * has run first.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenravik.ui.activity.HomeActivity;
import com.zenravik.ui.fragment.CalendarFragment;
import com.zenravik.ui.fragment.ContactFragment;
import com.zenravik.ui.fragment.GalleryFragment;
import com.zenravik.ui.fragment.YoutubeChannelFragment;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        // The screens' services answer from an empty folder: they show their error views.
        System.setProperty("zenravik.services.url",
                LocalServices.start(Files.createTempDirectory("none").toFile()).url());
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void startsOnTheContactScreenWithTheAssetsData() {
        assertTrue(activity.getApplication() instanceof ZenraVikApplication);
        TextView phone = activity.findViewById(R.id.tv_phone);
        // The contact data arrives off the main thread, so the test polls until the phone text is
        // non-empty; the empty services folder does not keep this screen from filling in.
        Screens.waitFor(() -> phone.getText().length() > 0);

        assertTrue(screen() instanceof ContactFragment);
        assertEquals("Contact", activity.getSupportActionBar().getTitle());
        assertEquals("+34 930 000 000", phone.getText().toString());
        assertEquals("Carrer Major 12, 08001 Barcelona",
                ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void drawerItemsSwitchTheScreenOnceTheDrawerHasClosed() {
        // These identifiers are fixed by the assertions: 2 calendar, 3 contact, 4 gallery and 5
        // videos. Choose finds the row by identifier, so they stay valid if the drawer is
        // reordered.
        Screens.choose(activity, 2);
        assertTrue(screen() instanceof CalendarFragment);
        Screens.choose(activity, 4);
        assertTrue(screen() instanceof GalleryFragment);
        Screens.choose(activity, 5);
        assertTrue(screen() instanceof YoutubeChannelFragment);
        Screens.choose(activity, 3);
        assertTrue(screen() instanceof ContactFragment);
        // Once choose has settled the drawer shut, the container must be fully opaque; a delta of
        // 0 accepts exactly 1.
        assertEquals(1f, activity.findViewById(R.id.flContainer).getAlpha(), 0f);

        Fragment current = screen();
        // Choosing the screen that is already shown must keep the same fragment instance rather
        // than replace it.
        Screens.choose(activity, 3);
        assertSame(current, screen());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        DrawerLayout drawerLayout = Screens.drawerLayout(activity);
        drawerLayout.openDrawer(android.view.Gravity.START);
        Screens.settle(drawerLayout);

        // With the drawer open, the first back only closes it, and the activity stays.
        activity.onBackPressed();
        Screens.settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(android.view.Gravity.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private Fragment screen() {
        ShadowLooper.idleMainLooper();
        // The screens are android.app fragments, so the platform fragment manager is asked here,
        // not the support one.
        return activity.getFragmentManager().findFragmentById(R.id.flContainer);
    }
}
