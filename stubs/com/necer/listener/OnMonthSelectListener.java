// Stand-in for the month calendar view's (com.necer) listener of the selected date, reported when
// a day is picked and when the month changes.
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnMonthSelectListener {

    void onMonthSelect(NDate date, boolean holiday);
}
