package com.zenravik.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Gson deserializer that parses date strings with the given format into the given Date type.
 */
public class DateDeserializer<T extends Date> implements JsonDeserializer<T> {

    /**
     * SimpleDateFormat keeps parse state, so this shared instance must not be used by two threads
     * at once.
     */
    private final SimpleDateFormat format;
    private final Class<T> targetClass;

    public DateDeserializer(final SimpleDateFormat format, final Class<T> targetClass) {
        this.format = format;
        this.targetClass = targetClass;
    }

    @Override
    public T deserialize(final JsonElement je, final Type type, final JsonDeserializationContext jdc) {
        final String date = je.getAsString();
        try {
            // targetClass needs an accessible no-argument constructor, or newInstance fails.
            T d = this.targetClass.newInstance();
            // parse reads from the start of the string and may ignore trailing text.
            d.setTime(this.format.parse(date).getTime());
            return d;
        } catch (InstantiationException e) {
            // Every failure is rethrown as JsonParseException, with the original exception as the cause.
            throw new JsonParseException(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new JsonParseException(e.getMessage(), e);
        } catch (ParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
