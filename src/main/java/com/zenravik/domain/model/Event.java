/*
 * Plain mutable holder for one calendar event: text fields plus start and end times, each wrapped
 * in an EventDateTime that carries either a day-only date or a full timestamp. Every field starts
 * null and changes only through its setter.
 */
package com.zenravik.domain.model;

import com.zenravik.domain.model.type.DateTime;
import com.zenravik.domain.model.type.SimpleDate;

public class Event {

    private String description;
    private EventDateTime end;
    private String location;
    private String recurringEventId;
    private EventDateTime start;
    private String summary;

    public String getDescription() {
        return description;
    }

    public EventDateTime getEnd() {
        return end;
    }

    public String getLocation() {
        return location;
    }

    public String getRecurringEventId() {
        return recurringEventId;
    }

    public EventDateTime getStart() {
        return start;
    }

    public String getSummary() {
        return summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(EventDateTime end) {
        this.end = end;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRecurringEventId(String recurringEventId) {
        this.recurringEventId = recurringEventId;
    }

    public void setStart(EventDateTime start) {
        this.start = start;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing Event to be created, as in
     * event.new EventDateTime().
     */
    public class EventDateTime {

        /**
         * Day-only value whose type shares the yyyy-MM-dd pattern; dateTime, below, uses the type
         * whose pattern adds a time and a zone offset.
         */
        private SimpleDate date;
        private DateTime dateTime;

        public SimpleDate getDate() {
            return date;
        }

        public DateTime getDateTime() {
            return dateTime;
        }

        public void setDate(SimpleDate date) {
            this.date = date;
        }

        public void setDateTime(DateTime dateTime) {
            this.dateTime = dateTime;
        }
    }
}
