package com.pridatec.cricscore.Utils;

import java.util.Calendar;

/**
 * A moment in local time; month counts as java.util.Calendar counts it (0 = January).
 */
public class IPLCountDownTimer {

    private Calendar target = Calendar.getInstance();

    public IPLCountDownTimer(int second, int minute, int hour, int day, int month, int year) {
        target.set(year, month, day, hour, minute, second);
        target.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Milliseconds from now to the moment, negative once it is past.
     */
    public long getIntervalMillis() {
        return target.getTimeInMillis() - System.currentTimeMillis();
    }
}
