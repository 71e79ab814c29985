package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zenravik.ui.activity.HomeActivity;
import com.zenravik.ui.fragment.ContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnTheContactScreenWithTheAssetsData() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof ZenraVikApplication);
        ContactFragment contact = (ContactFragment) activity.getFragmentManager().findFragmentById(R.id.flContainer);
        TextView phone = contact.getView().findViewById(R.id.tv_phone);
        Screens.waitFor(() -> phone.getText().length() > 0);

        assertEquals("Contact", activity.getSupportActionBar().getTitle());
        assertEquals("+34 930 000 000", phone.getText().toString());
        assertEquals("Carrer Major 12, 08001 Barcelona",
                ((TextView) contact.getView().findViewById(R.id.tv_location)).getText().toString());
    }
}
