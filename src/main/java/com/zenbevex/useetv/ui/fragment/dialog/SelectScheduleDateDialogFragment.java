/*
 * Offers the last seven days as a list dialog. getLastSevenDays walks a calendar back one day at a
 * time, pairing each date string with Util.getReadableDate's label. onCreateDialog shows those
 * labels and hands the tapped ScheduleDate to the listener, which must be set before a tap.
 */
package com.zenbevex.useetv.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.model.ScheduleDate;
import com.zenbevex.useetv.ui.base.BaseDialogFragment;
import com.zenbevex.useetv.ui.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;

/**
 * Picks one of the last 7 days (today first) for the schedule list.
 */
public class SelectScheduleDateDialogFragment extends BaseDialogFragment {

    /**
     * Read without a null check when a day is tapped.
     */
    private OnItemScheduleSelectedListener onItemScheduleSelectedListener;

    public void setOnItemScheduleSelectedListener(OnItemScheduleSelectedListener onItemScheduleSelectedListener) {
        this.onItemScheduleSelectedListener = onItemScheduleSelectedListener;
    }

    /**
     * Index 0 is today and each later index one day older. Dates have Util.getCurrentDate's
     * format, the one the schedule request takes.
     */
    public static Collection<ScheduleDate> getLastSevenDays() {
        // Locale.US keeps the digits and pattern the same whatever language the device uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Today by the device clock and default time zone.
        Calendar calendar = Calendar.getInstance();
        ArrayList<ScheduleDate> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String date = format.format(calendar.getTime());
            days.add(new ScheduleDate(date, Util.getReadableDate(date)));
            // Calendar arithmetic carries across month and year ends, so the first of a month
            // steps back to the previous month's last day.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return days;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Copied into a list for index access, and final so the click listener can read it.
        final ArrayList<ScheduleDate> days = new ArrayList<>(getLastSevenDays());
        String[] labels = new String[days.size()];
        // labels[i] is the label of days.get(i), so a tapped index maps back to its ScheduleDate.
        for (int i = 0; i < labels.length; i++) {
            labels[i] = days.get(i).getReadableDate();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_last_7_days)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0 for today and 6 for six days ago.
                        onItemScheduleSelectedListener.onItemScheduleSelected(days.get(which));
                    }
                })
                .create();
    }

    public interface OnItemScheduleSelectedListener {
        void onItemScheduleSelected(ScheduleDate schedule);
    }
}
