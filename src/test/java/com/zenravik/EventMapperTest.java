/*
 * Unit tests of EventMapper.map, which turns one Event into one EventViewModel per calendar day it
 * covers. Each view model carries dayIndex from 1 and the shared dayCount. Date-only events are
 * marked timeHidden, and the colour resource depends on whether the event has a recurringEventId.
 * The static helper at builds local-zone times in one month and is shared with the screen tests.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenravik.domain.model.Event;
import com.zenravik.domain.model.type.DateTime;
import com.zenravik.domain.model.type.SimpleDate;
import com.zenravik.mapper.EventMapper;
import com.zenravik.ui.model.EventViewModel;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class EventMapperTest {

    /**
     * Builds a DateTime at the given day of the month and hour, in the JVM's default zone, so
     * expected day texts match what the app formats.
     */
    static DateTime at(int day, int hour) {
        DateTime dateTime = new DateTime();
        dateTime.setTime(LocalDateTime.of(2027, 1, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return dateTime;
    }

    /**
     * EventDateTime is an inner class, so it is created through the event instance. Start and end
     * must both be SimpleDate or both DateTime: a SimpleDate start with a DateTime end fails the
     * cast.
     */
    private static Event event(Date start, Date end, String recurringEventId) {
        Event event = new Event();
        event.setSummary("Retreat");
        event.setRecurringEventId(recurringEventId);
        event.setStart(event.new EventDateTime());
        event.setEnd(event.new EventDateTime());
        if (start instanceof SimpleDate) {
            event.getStart().setDate((SimpleDate) start);
            event.getEnd().setDate((SimpleDate) end);
        } else {
            event.getStart().setDateTime((DateTime) start);
            event.getEnd().setDateTime((DateTime) end);
        }
        return event;
    }

    @Test
    public void aTimedEventWithinOneDayIsOneRowColouredByRecurrence() {
        List<EventViewModel> single = new EventMapper().map(event(at(12, 19), at(12, 21), null));
        assertEquals(1, single.size());
        assertEquals(1, single.get(0).dayCount);
        assertFalse(single.get(0).timeHidden);
        // A one-day timed event yields a single row with dayCount 1 and visible time. The colour
        // resource differs once a recurringEventId is present.
        assertEquals(2131034823, single.get(0).colorResId);

        assertEquals(2131034882, new EventMapper().map(event(at(12, 19), at(12, 21), "weekly")).get(0).colorResId);
    }

    @Test
    public void aTimedEventOverSeveralDaysIsOneRowADay() {
        // From at(15, 22) to at(17, 2) the event touches days 15, 16 and 17, so it maps to three
        // rows. Each row's day is the start time moved by i whole days, at(15 + i, 22), not
        // midnight.
        List<EventViewModel> rows = new EventMapper().map(event(at(15, 22), at(17, 2), null));
        assertEquals(3, rows.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, rows.get(i).dayIndex);
            assertEquals(3, rows.get(i).dayCount);
            assertEquals(at(15 + i, 22).getTime(), rows.get(i).day.getTime());
        }
    }

    /**
     * Midnight of the given day in the given zone, so the same helper can build dates in the local
     * zone and in another zone.
     */
    private static SimpleDate date(int month, int day, ZoneId zone) {
        SimpleDate date = new SimpleDate();
        date.setTime(LocalDateTime.of(2027, month, day, 0, 0).atZone(zone).toInstant().toEpochMilli());
        return date;
    }

    @Test
    public void aDateOnlyEventIsOneRowADayWithoutTime() {
        ZoneId zone = ZoneId.systemDefault();
        // The end date is exclusive: an event ending on day 10 yields one row for day 9, and
        // ending on day 11 yields rows for days 9 and 10.
        List<EventViewModel> one = new EventMapper().map(event(date(1, 9, zone), date(1, 10, zone), null));
        assertEquals(1, one.size());
        assertTrue(one.get(0).timeHidden);
        assertEquals(date(1, 9, zone), one.get(0).day);

        List<EventViewModel> rows = new EventMapper().map(event(date(1, 9, zone), date(1, 11, zone), null));
        assertEquals(2, rows.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(i + 1, rows.get(i).dayIndex);
            assertEquals(2, rows.get(i).dayCount);
            assertTrue(rows.get(i).timeHidden);
            assertEquals(date(1, 9 + i, zone), rows.get(i).day);
        }

        // Three days over the spring DST change in the venue's zone last 71 hours.
        ZoneId madrid = ZoneId.of("Europe/Madrid");
        // 71 hours is less than three periods of 24 hours, so a count of whole 24-hour blocks
        // would give 2; the mapper must count calendar days to reach 3.
        assertEquals(3, new EventMapper().map(event(date(3, 27, madrid), date(3, 30, madrid), null)).size());
    }
}
