/*
 * Date subtype for day-only values, sharing one yyyy-MM-dd format pattern.
 */
package com.zenravik.domain.model.type;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleDate extends Date {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
}
