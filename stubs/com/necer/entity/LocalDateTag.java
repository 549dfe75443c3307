// Stand-in for the month calendar view's (com.necer) date tag: a date marked with a point, whose
// colour tells the flag (true: normal, false: not).
package com.necer.entity;

import org.joda.time.LocalDate;

public class LocalDateTag {

    public final LocalDate localDate;
    public final boolean flag;

    public LocalDateTag(LocalDate localDate, boolean flag) {
        this.localDate = localDate;
        this.flag = flag;
    }
}
