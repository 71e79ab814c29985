/*
 * Main screen with a navigation drawer that switches one content container among four fragments:
 * contact, calendar, videos and gallery. A drawer click does not switch at once. It fades the
 * container out and queues a Runnable, which runs when the drawer reports closed and passes the
 * clicked item's identifier to the injected presenter. The show methods, part of HomeView, replace
 * the fragment in the container and fade it back in. The click listener, the drawer listener and
 * setup share selectedPosition, pendingRunnable and drawer.
 */
package com.zenravik.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.zenravik.R;
import com.zenravik.di.component.HomeComponentImpl;
import com.zenravik.connectivity.di.HttpModule;
import com.zenravik.presenter.HomePresenter;
import com.zenravik.presenter.HomeView;
import com.zenravik.ui.fragment.CalendarFragment;
import com.zenravik.ui.fragment.ContactFragment;
import com.zenravik.ui.fragment.GalleryFragment;
import com.zenravik.ui.fragment.YoutubeChannelFragment;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends ToolbarActivity implements HomeView {

    @Inject
    HomePresenter presenter;

    private AccountHeader header;
    private Drawer drawer;
    private Runnable pendingRunnable;
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initializeInjector() {
        // Builds the dependency component with an HttpModule given as its home module and injects
        // the presenter field. onCreate uses presenter, so this injection must already have
        // happened by then.
        HomeComponentImpl.builder()
                .homeModule(new HttpModule())
                .build()
                .inject(this);
    }

    @Override
    public void showContact() {
        // Looks the fragment up by class simple name and creates a new one only if none is found;
        // the other three show methods repeat the same steps.
        String tag = ContactFragment.class.getSimpleName();
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new ContactFragment();
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.flContainer, fragment);
        // Fades the container back to full opacity over 200 ms, undoing the fade-out that a drawer
        // click starts; the null check covers a layout without that id.
        View container = findViewById(R.id.flContainer);
        if (container != null) {
            container.animate().alpha(1f).setDuration(200);
        }
        // Commit schedules the swap rather than running it synchronously.
        ft.commit();
    }

    @Override
    public void showCalendar() {
        String tag = CalendarFragment.class.getSimpleName();
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new CalendarFragment();
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.flContainer, fragment);
        View container = findViewById(R.id.flContainer);
        if (container != null) {
            container.animate().alpha(1f).setDuration(200);
        }
        ft.commit();
    }

    @Override
    public void showVideos() {
        String tag = YoutubeChannelFragment.class.getSimpleName();
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new YoutubeChannelFragment();
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.flContainer, fragment);
        View container = findViewById(R.id.flContainer);
        if (container != null) {
            container.animate().alpha(1f).setDuration(200);
        }
        ft.commit();
    }

    @Override
    public void showGallery() {
        String tag = GalleryFragment.class.getSimpleName();
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new GalleryFragment();
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.flContainer, fragment);
        View container = findViewById(R.id.flContainer);
        if (container != null) {
            container.animate().alpha(1f).setDuration(200);
        }
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back closes it instead of the default
        // handling.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks nothing as selected until setupDrawer reads the drawer's actual selected
        // position.
        selectedPosition = -1;
        // Attaches before the drawer exists and before the first fragment is shown; Contact is
        // always the starting content, whatever the drawer state.
        presenter.attachView(this);
        setupDrawer();
        showContact();
    }

    private void setupAccountHeader() {
        AccountHeaderBuilder accountHeader = new AccountHeaderBuilder();
        accountHeader.withActivity(this);
        accountHeader.withCompactStyle(false);
        accountHeader.withHeaderBackground(R.drawable.cover);

        header = accountHeader.build();
    }

    private void setupDrawer() {
        // Must run before setupDrawerItems, which passes the header built here to the builder.
        setupAccountHeader();
        setupDrawerItems();
    }

    private void setupDrawerItems() {
        List<IDrawerItem> items = new LinkedList<>();
        PrimaryDrawerItem drawerItem = new PrimaryDrawerItem();
        drawerItem.withName(R.string.news);
        drawerItem.withIcon(GoogleMaterial.Icon.gmd_contacts);
        // Items get their numbers through withIdentifier(): 3, 4, 2 and 5 in list order, so a number does not
        // match its list position.
        items.add(drawerItem.withIdentifier(3));
        PrimaryDrawerItem drawerItem2 = new PrimaryDrawerItem();
        drawerItem2.withName(R.string.gallery);
        drawerItem2.withIcon(GoogleMaterial.Icon.gmd_photo);
        items.add(drawerItem2.withIdentifier(4));
        PrimaryDrawerItem drawerItem3 = new PrimaryDrawerItem();
        drawerItem3.withName(R.string.calendar);
        drawerItem3.withIcon(GoogleMaterial.Icon.gmd_date_range);
        items.add(drawerItem3.withIdentifier(2));
        PrimaryDrawerItem drawerItem4 = new PrimaryDrawerItem();
        drawerItem4.withName(R.string.youtube);
        drawerItem4.withIcon(GoogleMaterial.Icon.gmd_ondemand_video);
        items.add(drawerItem4.withIdentifier(5));

        // Sized exactly to the list, so toArray fills and returns this array instead of allocating
        // a new one.
        IDrawerItem[] itemsArray = new IDrawerItem[items.size()];
        DrawerBuilder builder = new DrawerBuilder();
        builder.withActivity(this);
        builder.withTranslucentStatusBar(true);
        // getToolbar returns the cached toolbar, or looks it up and installs it as the support
        // action bar on first use; a null result is passed through.
        builder.withToolbar(getToolbar());
        builder.withAccountHeader(header);
        builder.withActionBarDrawerToggle(true);
        builder.withActionBarDrawerToggleAnimated(true);
        builder.addDrawerItems(items.toArray(itemsArray));
        builder.withOnDrawerItemClickListener(onDrawerItemClickListener);
        builder.withOnDrawerListener(new Drawer.OnDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Runs the navigation queued by the last click only once the drawer has closed,
                // then clears it so it runs once; closing without a new click does nothing.
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    pendingRunnable = null;
                }
            }
        });
        drawer = builder.build();
        // Records the position the drawer starts with, so the click listener ignores a click on
        // that same item.
        selectedPosition = drawer.getCurrentSelectedPosition();
    }

    private Drawer.OnDrawerItemClickListener onDrawerItemClickListener = new Drawer.OnDrawerItemClickListener() {
        @Override
        public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
            // A null item or the already selected position queues nothing and leaves the container
            // visible. If two clicks come before the drawer closes, only the second Runnable is
            // kept.
            if (drawerItem != null && position != selectedPosition) {
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Updated when the switch actually happens, not at click time, so the
                        // comparison above uses the position last navigated to.
                        selectedPosition = drawer.getCurrentSelectedPosition();

                        // Passes the identifier, not the position: with the numbers set in
                        // setupDrawerItems, tapping the gallery item passes 4.
                        presenter.onItemSelected((int) drawerItem.getIdentifier());
                    }
                };

                View container = findViewById(R.id.flContainer);
                if (container != null) {
                    // Fades to transparent over 200 ms; the matching show method fades it back in.
                    container.animate().alpha(0f).setDuration(200);
                }
            }

            // Returning false does not consume the click.
            return false;
        }
    };
}
