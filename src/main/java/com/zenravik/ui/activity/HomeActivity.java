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
import com.mikepenz.materialdrawer.c_2;
import com.mikepenz.materialdrawer.d_2;
import com.mikepenz.materialdrawer.j.i;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the navigation drawer and swaps a single fragment in flContainer for each presenter
 * callback.
 */
public class HomeActivity extends ToolbarActivity implements HomeView {

    @Inject
    HomePresenter presenter;

    private com.mikepenz.materialdrawer.a drawer;
    private c_2 accountDrawer;
    private Runnable pendingRunnable;
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initializeInjector() {
        // presenter stays null until this runs. onCreate calls presenter.attachView, so this must
        // have run by then.
        HomeComponentImpl.builder()
                .homeModule(new HttpModule())
                .build()
                .inject(this);
    }

    @Override
    public void showSchedule() {
        // Reuses a fragment found under the class-name tag, or makes a new one. It fades the
        // container back to full opacity, undoing the fade-out started by a drawer click.
        String tag = ContactFragment.class.getSimpleName();
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new ContactFragment();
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
    public void showSocial() {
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
    public void showMap() {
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
    public void showContacts() {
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
        // When accountDrawer.j() is true, back goes to accountDrawer.a() instead of the default
        // handling.
        if (accountDrawer != null && accountDrawer.j()) {
            accountDrawer.a();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 means no selection until setupDrawerItems reads the drawer's current position.
        selectedPosition = -1;
        presenter.attachView(this);
        setupDrawer();
        // Shows the first content screen directly, without going through the presenter.
        showSchedule();
    }

    private void setupAccountHeader() {
        com.mikepenz.materialdrawer.b_2 accountHeader = new com.mikepenz.materialdrawer.b_2();
        accountHeader.p(this);
        accountHeader.q(false);
        accountHeader.r(R.drawable.cover);

        drawer = accountHeader.c();
    }

    private void setupDrawer() {
        // Must run before setupDrawerItems, which passes the drawer built here to the builder.
        setupAccountHeader();
        setupDrawerItems();
    }

    private void setupDrawerItems() {
        List<com.mikepenz.materialdrawer.j.l.a> items = new LinkedList<>();
        i drawerItem = new i();
        drawerItem.O(R.string.news);
        drawerItem.M(GoogleMaterial.a.gmd_contacts);
        // Items get their numbers through p(): 3, 4, 2 and 5 in list order, so a number does not
        // match its list position.
        items.add(drawerItem.p(3));
        i drawerItem2 = new i();
        drawerItem2.O(R.string.gallery);
        drawerItem2.M(GoogleMaterial.a.gmd_photo);
        items.add(drawerItem2.p(4));
        i drawerItem3 = new i();
        drawerItem3.O(R.string.calendar);
        drawerItem3.M(GoogleMaterial.a.gmd_date_range);
        items.add(drawerItem3.p(2));
        i drawerItem4 = new i();
        drawerItem4.O(R.string.youtube);
        drawerItem4.M(GoogleMaterial.a.gmd_ondemand_video);
        items.add(drawerItem4.p(5));

        // Sized to the list so toArray fills this array instead of allocating a new one.
        com.mikepenz.materialdrawer.j.l.a[] itemsArray = new com.mikepenz.materialdrawer.j.l.a[items.size()];
        d_2 builder = new d_2();
        builder.q(this);
        builder.w(true);
        builder.v(getToolbar());
        builder.n(drawer);
        builder.u(true);
        builder.p(true);
        builder.a(items.toArray(itemsArray));
        builder.s(onDrawerItemClickListener);
        builder.t(new c_2.c_3() {
            @Override
            public void a(View drawerView) {
            }

            @Override
            public void b(View drawerView, float slideOffset) {
            }

            @Override
            public void c(View drawerView) {
                // The pending switch runs from this callback and is then cleared, so one click
                // triggers it at most once.
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    pendingRunnable = null;
                }
            }
        });
        accountDrawer = builder.b();
        selectedPosition = accountDrawer.c();
    }

    /**
     * A null item or the already selected position is ignored. Otherwise the content fades out at
     * once and the switch waits in pendingRunnable. A second click before it runs replaces it.
     */
    private c_2.a onDrawerItemClickListener = new c_2.a() {
        @Override
        public boolean a(View view, int position, com.mikepenz.materialdrawer.j.l.a drawerItem) {
            if (drawerItem != null && position != selectedPosition) {
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The position is read from the drawer again when the switch runs, not
                        // taken from the click.
                        selectedPosition = accountDrawer.c();

                        presenter.onItemSelected((int) drawerItem.j());
                    }
                };

                View container = findViewById(R.id.flContainer);
                if (container != null) {
                    container.animate().alpha(0f).setDuration(200);
                }
            }

            return false;
        }
    };
}
