/*
 * Date subtype for full timestamps, sharing one pattern with seconds and zone offset.
 */
package com.zenravik.domain.model.type;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime extends Date {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
}
