package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.zenravik.ui.activity.HomeActivity;
import com.zenravik.ui.fragment.CalendarFragment;
import com.zenravik.ui.fragment.ContactFragment;
import com.zenravik.ui.fragment.GalleryFragment;
import com.zenravik.ui.fragment.YoutubeChannelFragment;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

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
        Screens.waitFor(() -> phone.getText().length() > 0);

        assertTrue(screen() instanceof ContactFragment);
        assertEquals("Contact", activity.getSupportActionBar().getTitle());
        assertEquals("+34 930 000 000", phone.getText().toString());
        assertEquals("Carrer Major 12, 08001 Barcelona",
                ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void drawerItemsSwitchTheScreenOnceTheDrawerHasClosed() {
        choose(2);
        assertTrue(screen() instanceof CalendarFragment);
        choose(4);
        assertTrue(screen() instanceof GalleryFragment);
        choose(5);
        assertTrue(screen() instanceof YoutubeChannelFragment);
        choose(3);
        assertTrue(screen() instanceof ContactFragment);
        assertEquals(1f, activity.findViewById(R.id.flContainer).getAlpha(), 0f);

        Fragment current = screen();
        choose(3);
        assertSame(current, screen());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        DrawerLayout drawerLayout = drawerLayout();
        drawerLayout.openDrawer(android.view.Gravity.START);
        settle(drawerLayout);

        activity.onBackPressed();
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(android.view.Gravity.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private Fragment screen() {
        ShadowLooper.idleMainLooper();
        return activity.getFragmentManager().findFragmentById(R.id.flContainer);
    }

    private DrawerLayout drawerLayout() {
        return (DrawerLayout) activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
    }

    /** Opens the drawer and taps the item with this identifier through the drawer's own list. */
    private void choose(long identifier) {
        DrawerLayout drawerLayout = drawerLayout();
        drawerLayout.openDrawer(android.view.Gravity.START);
        settle(drawerLayout);
        RecyclerView items = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        Screens.layout(items);
        int position = ((FastAdapter<?>) items.getAdapter()).getPosition(identifier);
        assertTrue(items.getLayoutManager().findViewByPosition(position).performClick());
        settle(drawerLayout);
    }

    /** Robolectric draws no frames, so the drawer's slide is driven by hand. */
    private static void settle(DrawerLayout drawerLayout) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawerLayout.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }
}
