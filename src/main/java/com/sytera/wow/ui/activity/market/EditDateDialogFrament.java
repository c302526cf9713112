/*
 * create returns an empty fragment and setEntry supplies the row. onCreateDialog inflates the
 * pickers and fills them through showEntry, and 确定 rebuilds a Date in onPositive and hands it to
 * the host. setEntry may come before or after the dialog exists: before, showEntry runs from
 * onCreateDialog; after, it runs at once.
 */
package com.sytera.wow.ui.activity.market;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.sytera.wow.R;
import com.sytera.wow.ui.adpter.ViewHolder;

import java.util.Calendar;
import java.util.Date;

/**
 * Edits the date and time of a list row. Call setEntry before showing; the host activity must
 * implement OnPositiveListener, which receives the row and the new date on 确定.
 */
public class EditDateDialogFrament extends DialogFragment {
    /**
     * Null until setEntry is called; while it is null the dialog title is empty and 确定 does
     * nothing.
     */
    private Entry entry;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public static EditDateDialogFrament create() {
        return new EditDateDialogFrament();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.edit_date_dialog, null);
        datePicker = (DatePicker) contentView.findViewById(R.id.datePicker);
        timePicker = (TimePicker) contentView.findViewById(R.id.timePicker);
        // Shows hours 0 to 23, the same range that Calendar.HOUR_OF_DAY and getCurrentHour use, so
        // no AM/PM conversion is needed.
        timePicker.setIs24HourView(true);
        showEntry();

        return new AlertDialog.Builder(getActivity())
                .setTitle(entry == null ? "" : entry.name)
                .setView(contentView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositive();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
        // The pickers exist only after onCreateDialog, so an earlier call just stores the entry
        // for showEntry to use there.
        if (datePicker != null) {
            showEntry();
        }
    }

    /**
     * Opens on the row's date, or on now when the row has none.
     */
    private void showEntry() {
        Calendar calendar = Calendar.getInstance();
        if (entry != null && entry.date != null) {
            calendar.setTime(entry.date);
        }
        // Calendar.MONTH is zero-based, as DatePicker expects, so it passes straight through; for
        // example, 5 March goes in as month 2.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    private void onPositive() {
        if (entry == null) {
            // The row cannot be restored after the fragment is recreated.
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // clear drops the milliseconds of the current time, so picking 8:30 gives exactly
        // 08:30:00.000.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        ((OnPositiveListener) getActivity()).handle(entry.holder, entry.position, calendar.getTime());
    }

    /**
     * Carries the row through the dialog. holder and position are only passed back to handle, name
     * titles the dialog and date seeds the pickers.
     */
    public static class Entry {
        public ViewHolder holder;
        public String name;
        public int position;
        public Date date;

        public Entry(ViewHolder holder, String name, int position, Date date) {
            this.holder = holder;
            this.name = name;
            this.position = position;
            this.date = date;
        }
    }

    public interface OnPositiveListener {
        void handle(ViewHolder holder, int position, Date date);
    }
}
