/*
 * Robolectric tests of EventDetailActivity, started with the bundle that
 * EventDetailActivity.createBundle builds from an EventViewModel. They check the title and the
 * texts of each section, which sections and dividers stay visible when location or notes are
 * missing or the event is all-day, the geo intent opened from the location, and that the home
 * button finishes the activity.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenravik.ui.activity.EventDetailActivity;
import com.zenravik.ui.model.EventViewModel;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the location, the notes and the all-day flag vary. The summary is fixed, the times run
     * from at(12, 19) to at(12, 21), and a colour resource id is set so the bundle is complete.
     */
    private EventDetailActivity open(String location, String notes, boolean allDay) {
        EventViewModel event = new EventViewModel();
        event.summary = "Concert";
        event.description = notes;
        event.location = location;
        event.startDate = EventMapperTest.at(12, 19);
        event.endDate = EventMapperTest.at(12, 21);
        event.timeHidden = allDay;
        event.colorResId = 2131034882;
        Intent intent = new Intent(app, EventDetailActivity.class).putExtras(EventDetailActivity.createBundle(app, event));
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
    }

    private static String text(EventDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(EventDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsEverySectionOfATimedEventAndOpensItsLocation() {
        EventDetailActivity activity = open("Hall, Barcelona", "Bring a blanket", false);
        // Uses the same pattern as the screen and the default locale, so the expected text follows
        // the JVM's locale rather than a fixed language.
        SimpleDateFormat format = new SimpleDateFormat("EEEE, dd 'de' MMMM. H:mm");

        assertEquals("Concert", activity.getSupportActionBar().getTitle());
        assertEquals("Concert", text(activity, R.id.tvSummaryEvent));
        assertEquals(format.format(EventMapperTest.at(12, 19)), text(activity, R.id.tvStartEvent));
        assertEquals(format.format(EventMapperTest.at(12, 21)), text(activity, R.id.tvEndEvent));
        assertEquals("Hall, Barcelona", text(activity, R.id.tvLocationEvent));
        assertEquals("Bring a blanket", text(activity, R.id.tvNotesEvent));
        // A divider follows the time and location sections when more content comes after them. The
        // notes section comes last, so its divider stays hidden.
        assertTrue(shown(activity, R.id.divTimeEvent) && shown(activity, R.id.divLocationEvent));
        assertTrue(!shown(activity, R.id.divNotesEvent));

        activity.findViewById(R.id.containerLocationEvent).performClick();
        // The location is URL-encoded into a geo query: the comma becomes %2C and the space
        // becomes +.
        assertEquals("geo:0,0?q=Hall%2C+Barcelona", shadowOf(app).getNextStartedActivity().getDataString());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAllDayEventWithoutLocationOrNotesHidesThoseSections() {
        EventDetailActivity activity = open(null, null, true);

        // All-day events replace the start time with the all-day string and hide the end line.
        assertEquals(app.getString(R.string.all_day_long), text(activity, R.id.tvStartEvent));
        assertTrue(!shown(activity, R.id.tvEndEvent));
        assertTrue(!shown(activity, R.id.containerLocationEvent) && !shown(activity, R.id.containerNotesEvent));
        assertTrue(!shown(activity, R.id.divTimeEvent) && !shown(activity, R.id.divLocationEvent));

        EventDetailActivity notesOnly = open(null, "Bring a blanket", true);
        assertTrue(shown(notesOnly, R.id.containerNotesEvent) && !shown(notesOnly, R.id.containerLocationEvent));
        // With notes but no location, the time divider still separates time from notes, while the
        // location divider stays hidden along with its section.
        assertTrue(shown(notesOnly, R.id.divTimeEvent) && !shown(notesOnly, R.id.divLocationEvent));
    }
}
