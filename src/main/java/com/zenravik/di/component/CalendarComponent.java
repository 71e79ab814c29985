/*
 * Injects the calendar screen's dependencies into a CalendarFragment.
 */
package com.zenravik.di.component;

import com.zenravik.ui.fragment.CalendarFragment;

public interface CalendarComponent {

    void inject(CalendarFragment calendarFragment);

}
