/*
 * Tests reach the app's screens through choose, which opens the material drawer, lays its list out
 * so the rows exist, taps the row with the given identifier and steps the drawer shut. They then
 * use waitFor and texts to poll for what the screen shows and to read it. Every helper idles the
 * main looper before it returns, so work posted by the last step has run before an assertion reads
 * a view.
 */
package com.zenravik;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the tests share: waiting for work that runs off the main thread, and laying views out. */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds; the app's loads run on Rx's io threads. */
    static void waitFor(BooleanSupplier condition) {
        // This is a wall-clock deadline: a condition that is still false after 10 seconds fails
        // the test instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // Each round moves the paused looper's clock on by 10 ms, so delayed posts fall due,
            // and then sleeps 10 ms of real time for the io threads. About a thousand rounds fit
            // within the deadline.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lays a view out at phone size, so that lists bind their rows. */
    static void layout(View view) {
        ShadowLooper.idleMainLooper();
        // Exact 480 by 800 pixel specs give the view a fixed size whatever its layout params; a
        // RecyclerView with no size binds no rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    /** Every text shown under the view, in layout order, gone views left out. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // INVISIBLE counts as hidden too, and a hidden group's children are skipped whatever their
        // own visibility.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // TextView is tested first, so a Button gives its label, and empty texts are kept as empty
        // strings.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static DrawerLayout drawerLayout(Activity activity) {
        return activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
    }

    /** Opens the drawer and taps the item with this identifier through the drawer's own list. */
    static void choose(Activity activity, long identifier) {
        DrawerLayout drawerLayout = drawerLayout(activity);
        drawerLayout.openDrawer(Gravity.START);
        settle(drawerLayout);
        RecyclerView items = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        layout(items);
        // If no row view sits at that position, findViewByPosition gives null and the tap throws.
        int position = ((FastAdapter<?>) items.getAdapter()).getPosition(identifier);
        items.getLayoutManager().findViewByPosition(position).performClick();
        settle(drawerLayout);
    }

    /** Robolectric draws no frames, so the drawer's slide is driven by hand. */
    static void settle(DrawerLayout drawerLayout) {
        // 100 steps of 16 ms advance the looper by 1.6 s; the computeScroll after each step lets
        // the drawer's drag helper move the slide on.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawerLayout.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }
}
