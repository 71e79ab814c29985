/*
 * Checks that DateDeserializer turns JSON strings into the requested date type using the format
 * and class given at construction. A date-only value becomes local midnight of that day, and a
 * date-time value keeps its offset: 19:00 at +0100 is 18:00 UTC. Text in another layout fails as a
 * JsonParseException. The deserialization context passed in is null, so the conversion must not
 * depend on it.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.zenravik.domain.model.type.DateTime;
import com.zenravik.domain.model.type.SimpleDate;
import com.zenravik.utils.DateDeserializer;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class DateDeserializerTest {

    @Test
    public void readsDatesAndDateTimesIntoTheirTypes() {
        SimpleDate date = new DateDeserializer<>(SimpleDate.DATE_FORMAT, SimpleDate.class)
                .deserialize(new JsonPrimitive("2027-01-09"), SimpleDate.class, null);
        assertEquals(LocalDate.of(2027, 1, 9).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), date.getTime());

        DateTime dateTime = new DateDeserializer<>(DateTime.DATE_FORMAT, DateTime.class)
                .deserialize(new JsonPrimitive("2027-01-12T19:00:00+0100"), DateTime.class, null);
        assertEquals(Instant.parse("2027-01-12T18:00:00Z").toEpochMilli(), dateTime.getTime());
    }

    @Test
    public void aMalformedValueIsAParseError() {
        // Slashes and no offset do not match DateTime.DATE_FORMAT, and the failure surfaces as
        // Gson's parse exception.
        assertThrows(JsonParseException.class, () -> new DateDeserializer<>(DateTime.DATE_FORMAT, DateTime.class)
                .deserialize(new JsonPrimitive("12/01/2027 19:00"), DateTime.class, null));
    }
}
