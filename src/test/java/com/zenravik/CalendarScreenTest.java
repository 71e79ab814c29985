/*
 * Robolectric tests of the calendar screen inside HomeActivity. A LocalServices server serves
 * files from a fresh temp folder, and its URL goes into a system property. Each test writes
 * events.json there, opens screen 2 through Screens.choose, waits for the list to become visible
 * and reads the texts of its children in order. Because files are served as they stand at fetch
 * time, a test can rewrite events.json and reload through retry or the fab to switch between
 * failure, empty and full results.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.fastadapter.FastAdapter;
import com.zenravik.adapter.DateHeaderAdapter;
import com.zenravik.domain.model.type.DateTime;
import com.zenravik.ui.activity.EventDetailActivity;
import com.zenravik.ui.activity.HomeActivity;
import com.zenravik.ui.model.EventViewModel;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    /**
     * Four events: an all-day event spanning one date, a recurring event from at(12, 19) to at(12,
     * 21) with a location, a plain event from at(12, 22) to at(12, 23), and an event from at(15,
     * 22) to at(17, 2) that crosses two midnights. Together they produce the eleven row texts
     * checked below.
     */
    private static final String EVENTS = "{\"items\": ["
            + "{\"summary\": \"Fair\", \"location\": \"\", \"start\": {\"date\": \"2027-01-09\"}, \"end\": {\"date\": \"2027-01-10\"}},"
            + "{\"summary\": \"Concert\", \"location\": \"Hall\", \"recurringEventId\": \"r1\","
            + " \"start\": {\"dateTime\": \"" + text(EventMapperTest.at(12, 19)) + "\"}, \"end\": {\"dateTime\": \"" + text(EventMapperTest.at(12, 21)) + "\"}},"
            + "{\"summary\": \"Dinner\","
            + " \"start\": {\"dateTime\": \"" + text(EventMapperTest.at(12, 22)) + "\"}, \"end\": {\"dateTime\": \"" + text(EventMapperTest.at(12, 23)) + "\"}},"
            + "{\"summary\": \"Retreat\", \"description\": \"Bring a blanket\","
            + " \"start\": {\"dateTime\": \"" + text(EventMapperTest.at(15, 22)) + "\"}, \"end\": {\"dateTime\": \"" + text(EventMapperTest.at(17, 2)) + "\"}}]}";

    private Application app;
    private File data;
    private HomeActivity activity;

    /**
     * Formats with the same DATE_FORMAT the app's deserializer reads, so the times that
     * EventMapperTest.at builds in the default zone come back unchanged.
     */
    private static String text(DateTime dateTime) {
        return DateTime.DATE_FORMAT.format(dateTime);
    }

    /**
     * The service URL is published before the activity is built, so any fetch the screen starts
     * goes to this test's folder.
     */
    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        data = Files.createTempDirectory("calendar").toFile();
        System.setProperty("zenravik.services.url", LocalServices.start(data).url());
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_calendar);
    }

    /**
     * Waits for the list to show, which happens only after a load delivered rows. It then forces a
     * layout so child views exist before their texts are collected.
     */
    private List<String> rows() {
        RecyclerView list = list();
        Screens.waitFor(() -> list.getVisibility() == View.VISIBLE);
        Screens.layout(list);
        return Screens.texts(list);
    }

    @Test
    public void showsOneRowADayUnderDayHeaders() throws Exception {
        FetchersTest.write(data, "events.json", EVENTS);
        Screens.choose(activity, 2);
        List<String> rows = rows();

        // Compares against a string resource id, so the check holds in whatever locale the
        // resources resolve to.
        assertEquals(app.getString(2131624705), activity.getSupportActionBar().getTitle());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The latest dialog carries two string resources and must already be dismissed by the time
        // the rows are visible.
        assertEquals(Arrays.asList(app.getString(2131624010), app.getString(2131624009)), Screens.texts(dialog.getView()));
        assertFalse(dialog.isShowing());
        // The all-day event gets no time line, and its empty location adds no text. The three-day
        // event becomes three rows marked "day i of 3": the first shows its start time, the middle
        // shows no time, and the last shows "until" with its end time.
        assertEquals(Arrays.asList("Fair", "Concert", "19:00-21:00", "Hall", "Dinner", "22:00-23:00",
                "Retreat (day 1 of 3)", "22:00", "Retreat (day 2 of 3)", "Retreat (day 3 of 3)", "until 2:00"), rows);

        RecyclerView list = list();
        DateHeaderAdapter headers = (DateHeaderAdapter) list.getAdapter();
        RecyclerView.ViewHolder header = headers.onCreateHeaderViewHolder(list);
        // Adapter position 3 is the first row of the three-day event (after the all-day, recurring
        // and plain events), so its header shows the day of at(15, 22) in the header's pattern.
        headers.onBindHeaderViewHolder(header, 3);
        assertEquals(new SimpleDateFormat("dd MMMM yyyy, EEEE").format(EventMapperTest.at(15, 22)),
                ((TextView) header.itemView).getText().toString());
        // A header is drawn above a row only where its day differs from the previous row's. The
        // plain event shares day 12 with the recurring event, so the third entry is false, while
        // days 9, 12, 15, 16 and 17 each start a block.
        boolean[] startsDay = {true, true, false, true, true, true};
        for (int i = 0; i < startsDay.length; i++) {
            assertEquals(startsDay[i], list.getLayoutManager().getTopDecorationHeight(list.getChildAt(i)) > 0);
        }

        // Rows without a day share the empty header.
        FastAdapter rowsAdapter = (FastAdapter) headers.getAdapter();
        ((EventViewModel) rowsAdapter.getItem(0)).day = null;
        ((EventViewModel) rowsAdapter.getItem(1)).day = null;
        // With day nulled on both, positions 0 and 1 get the same header id, which still differs
        // from the id of the row on day 15.
        assertEquals(headers.getHeaderId(0), headers.getHeaderId(1));
        assertNotEquals(headers.getHeaderId(0), headers.getHeaderId(3));
        headers.onBindHeaderViewHolder(header, 0);
        assertEquals("", ((TextView) header.itemView).getText().toString());
    }

    @Test
    public void aTappedRowOpensItsEventDetail() throws Exception {
        FetchersTest.write(data, "events.json", EVENTS);
        Screens.choose(activity, 2);
        rows();
        // Clears intents queued during setup, so the next started activity is the one caused by
        // the tap.
        shadowOf(app).clearNextStartedActivities();
        // Child 3 is the first row of the multi-day event. The detail screen receives that event's
        // summary, its description as "notes", and its start formatted in the detail screen's
        // pattern.
        list().getChildAt(3).performClick();

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Retreat", detail.getStringExtra("summary"));
        assertEquals("Bring a blanket", detail.getStringExtra("notes"));
        assertEquals(new SimpleDateFormat("EEEE, dd 'de' MMMM. H:mm").format(EventMapperTest.at(15, 22)), detail.getStringExtra("start"));
    }

    @Test
    public void failureAndNoEventsShowTheirViewsAndRetryAndFabLoadAgain() throws Exception {
        // No events.json exists yet, so the first load fails and the error view appears with a
        // title, a message and an upper-cased action label.
        Screens.choose(activity, 2);
        View errorView = activity.findViewById(R.id.errorView);
        Screens.waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(app.getString(2131625777), app.getString(2131625771), app.getString(2131623967).toUpperCase()),
                Screens.texts(errorView));

        FetchersTest.write(data, "events.json", "{\"items\": []}");
        ((android.view.ViewGroup) errorView).getChildAt(2).performClick();
        Screens.waitFor(() -> Screens.texts(errorView).contains(app.getString(2131625774)));
        assertEquals(app.getString(2131625777), Screens.texts(errorView).get(0));

        FetchersTest.write(data, "events.json", EVENTS);
        ((android.view.ViewGroup) errorView).getChildAt(2).performClick();
        // The same retry button loads the full file, which gives the eleven rows and makes the fab
        // visible.
        assertEquals(11, rows().size());
        assertTrue(activity.findViewById(R.id.fab).getVisibility() == View.VISIBLE);

        FetchersTest.write(data, "events.json", "{\"items\": [{\"summary\": \"Only\", \"start\": {\"date\": \"2027-02-01\"}, \"end\": {\"date\": \"2027-02-02\"}}]}");
        activity.findViewById(R.id.fab).performClick();
        // The list is already visible from the previous load, so rows() alone would not wait.
        // Waiting for an item count of 1 ensures the fab's reload has replaced the eleven rows.
        Screens.waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Only"), rows());
    }
}
