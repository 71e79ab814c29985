/*
 * Expands one calendar Event into one EventViewModel per day it covers, so a list grouped by day
 * can show a multi-day event under each of its days. map first decides whether the event fits in
 * one day, reading the all-day date when the start has one and the timed dateTime otherwise. It
 * then builds the items with the same text fields and their own day, dayIndex and dayCount. Every
 * helper uses Calendar in the default time zone, so day boundaries follow the device setting.
 */
package com.zenravik.mapper;

import com.zenravik.domain.model.Event;
import com.zenravik.ui.model.EventViewModel;
import com.truebaj.android.mvp.mapper.Mapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EventMapper extends Mapper<Event, List<EventViewModel>> {


    /**
     * Returns a new Date shifted by whole calendar days, which keeps the local time of day even
     * across a DST change.
     */
    private Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * Whole hours from start to end, cut toward zero by TimeUnit.convert; for example, 47 h 59 min
     * gives 47. The result is negative when end is before start.
     */
    private int hoursBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        return (int) TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Two dates are the same day when both year and day-of-year match, so 23:59 and 00:01 on the
     * next day count as different days although they are two minutes apart.
     */
    private boolean isSameDay(Date one, Date two) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(one);
        calendar2.setTime(two);
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
    }

    @Override
    public List<EventViewModel> map(Event event) {

        List<EventViewModel> items = new ArrayList<>();


        int hours;
        boolean isSameDay = true;
        // The start alone picks the form: if it has a date, both ends are read as dates, otherwise
        // both are read as dateTimes, so start and end must use the same form.
        if (event.getStart().getDate() != null) {
            hours = hoursBetween(event.getStart().getDate(), event.getEnd().getDate());
            // The end date is exclusive: a one-day event ends on the next day.
            isSameDay = hours <= 24;
        } else {
            hours = hoursBetween(event.getStart().getDateTime(), event.getEnd().getDateTime());
            // A timed event counts as one day only if both ends fall on the same calendar day,
            // whatever its length; 23:00 to 01:00 spans two days.
            isSameDay = isSameDay(event.getStart().getDateTime(), event.getEnd().getDateTime());
        }

        if (isSameDay) {

            EventViewModel eventViewModel = new EventViewModel();

            eventViewModel.summary = event.getSummary();
            eventViewModel.description = event.getDescription();
            eventViewModel.location = event.getLocation();
            eventViewModel.timeHidden = event.getStart().getDate() != null;

            if (event.getStart().getDate() != null) {
                eventViewModel.startDate = event.getStart().getDate();
                eventViewModel.endDate = event.getEnd().getDate();
                eventViewModel.day = event.getStart().getDate();
            } else {
                eventViewModel.startDate = event.getStart().getDateTime();
                eventViewModel.endDate = event.getEnd().getDateTime();
                eventViewModel.day = event.getStart().getDateTime();
            }

            // fullDay is true exactly when the event has a recurring event id, and colorResId is
            // picked from fullDay.
            eventViewModel.fullDay = event.getRecurringEventId() != null;

            eventViewModel.dayIndex = 1;
            eventViewModel.dayCount = 1;
            eventViewModel.colorResId = eventViewModel.fullDay ? 2131034882 : 2131034823;

            items.add(eventViewModel);

        } else {

            // The event spans several days: one item per day
            if (event.getStart().getDate() != null) {

                // Rounded, as a day across a DST change has 23 or 25 hours.
                int days = Math.round(hours / 24f);

                // day moves forward one calendar day per item. Because the end date is exclusive,
                // a start on Monday and an end on Thursday give 72 hours, so 3 items for Monday to
                // Wednesday, each with dayCount 3.
                Date date = event.getStart().getDate();
                for (int dayIndex = 1; dayIndex <= days; dayIndex++) {

                    EventViewModel eventViewModel = new EventViewModel();

                    eventViewModel.summary = event.getSummary();
                    eventViewModel.description = event.getDescription();
                    eventViewModel.location = event.getLocation();
                    eventViewModel.timeHidden = true;

                    eventViewModel.startDate = event.getStart().getDate();
                    eventViewModel.endDate = event.getEnd().getDate();
                    eventViewModel.day = date;

                    eventViewModel.fullDay = event.getRecurringEventId() != null;

                    eventViewModel.dayIndex = dayIndex;
                    eventViewModel.dayCount = days;
                    eventViewModel.colorResId = eventViewModel.fullDay ? 2131034882 : 2131034823;

                    items.add(eventViewModel);

                    date = addDays(date, 1);
                }

            } else {

                // startDate moves forward one day per item and keeps the start's time of day, so
                // each item's day carries that time.
                Date startDate = event.getStart().getDateTime();

                int dayIndex = 1;
                // Emits one item for each day before the end's day. For Monday 22:00 to Wednesday
                // 02:00, Monday and Tuesday are emitted here, and the item built after the loop
                // covers Wednesday.
                while (!isSameDay(startDate, event.getEnd().getDateTime())) {

                    EventViewModel eventViewModel = new EventViewModel();

                    eventViewModel.summary = event.getSummary();
                    eventViewModel.description = event.getDescription();
                    eventViewModel.location = event.getLocation();
                    eventViewModel.timeHidden = false;

                    eventViewModel.startDate = event.getStart().getDateTime();
                    eventViewModel.endDate = event.getEnd().getDateTime();
                    eventViewModel.day = startDate;

                    eventViewModel.fullDay = event.getRecurringEventId() != null;

                    eventViewModel.colorResId = eventViewModel.fullDay ? 2131034882 : 2131034823;

                    eventViewModel.dayIndex = dayIndex;


                    items.add(eventViewModel);

                    dayIndex++;
                    startDate = addDays(startDate, 1);
                }

                EventViewModel eventViewModel = new EventViewModel();

                eventViewModel.summary = event.getSummary();
                eventViewModel.description = event.getDescription();
                eventViewModel.location = event.getLocation();
                eventViewModel.timeHidden = false;

                eventViewModel.startDate = event.getStart().getDateTime();
                eventViewModel.endDate = event.getEnd().getDateTime();
                eventViewModel.day = startDate;

                eventViewModel.fullDay = event.getRecurringEventId() != null;

                eventViewModel.colorResId = eventViewModel.fullDay ? 2131034882 : 2131034823;

                eventViewModel.dayIndex = dayIndex;


                items.add(eventViewModel);

                // dayCount is known only once the loop ends, so it is written back to every item;
                // items is created in this call, so it holds only this event's entries.
                int dayCount = dayIndex;
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).dayCount = dayCount;
                }
            }

        }

        return items;
    }
}
