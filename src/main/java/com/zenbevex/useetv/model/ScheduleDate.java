package com.zenbevex.useetv.model;

/**
 * One day of the TV schedule: the date sent with the schedule request (the format of
 * Util.getCurrentDate) and its label.
 */
public class ScheduleDate {
    private String date;
    private String readableDate;

    public ScheduleDate(String date, String readableDate) {
        this.date = date;
        this.readableDate = readableDate;
    }

    public String getDate() {
        return date;
    }

    public String getReadableDate() {
        return readableDate;
    }
}
