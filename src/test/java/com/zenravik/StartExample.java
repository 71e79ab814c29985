/*
 * Finds the launcher activity through the package manager instead of naming HomeActivity, so it
 * follows whatever the manifest declares. Once the phone text has loaded, it prints the
 * application class, the toolbar title, each named drawer item and every text under flContainer,
 * and then stops the services.
 */
package com.zenravik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LocalServices;

/**
 * Starts the app as its manifest declares it, with its services answered by the stand-in in stubs/
 * (data from -Ddata=FOLDER, stubs/sample-data by default), and prints what the home screen shows.
 * Not one of the tests: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The default path is relative, so the run must start in the project's root folder.
        LocalServices services = LocalServices.start(new File(System.getProperty("data", "stubs/sample-data")));
        // This is set before the activity is built, because setup already starts the screen's
        // first load.
        System.setProperty("zenravik.services.url", services.url());
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast to AppCompatActivity is what makes getSupportActionBar available below; a
        // launcher of another kind fails here with ClassCastException.
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        TextView phone = home.findViewById(R.id.tv_phone);
        Screens.waitFor(() -> phone.getText().length() > 0);

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Toolbar: " + home.getSupportActionBar().getTitle());
        RecyclerView drawer = home.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        FastAdapter<?> items = (FastAdapter<?>) drawer.getAdapter();
        for (int i = 0; i < items.getItemCount(); i++) {
            // Items that are not Nameable print nothing.
            if (items.getItem(i) instanceof Nameable) {
                // getText with the activity resolves a name given either as plain text or as a
                // string resource.
                System.out.println("Drawer item: " + ((Nameable<?>) items.getItem(i)).getName().getText(home));
            }
        }
        print(home.findViewById(R.id.flContainer));
        services.stop();
    }

    /**
     * Walks the views depth-first and gives every TextView the same label, empty or hidden ones
     * included, unlike Screens.texts.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("Contact screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
