/*
 * A dialog that edits one number using the shipment amount layout, with its subject and prev/next
 * controls hidden. create stores the title in the arguments. setEditValue may set the starting
 * value at any time, and showValue copies it into the field once the field exists. OK parses the
 * trimmed text and hands it to the host activity, and a toast keeps the dialog open when the text
 * is not a number.
 */
package com.sytera.wow.shipment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sytera.wow.R;

/**
 * Edits one number under a title. The host activity must implement OnEditListener, which
 * receives the value on OK; an empty field gives 0.
 */
public class EditNumericDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "title";

    /**
     * The value shown when the dialog opens; 0 shows as an empty field.
     */
    private double editValue;
    private EditText editText;

    public static EditNumericDialogFragment create(String title) {
        EditNumericDialogFragment fragment = new EditNumericDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.shipment_edit_amount_dialog, null);
        ((TextView) contentView.findViewById(R.id.tvTitle)).setText(getArguments().getString(ARG_TITLE));
        contentView.findViewById(R.id.tvSubject).setVisibility(View.GONE);
        contentView.findViewById(R.id.btnPrev).setVisibility(View.GONE);
        contentView.findViewById(R.id.btnNext).setVisibility(View.GONE);
        editText = (EditText) contentView.findViewById(R.id.textView);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // editText is assigned just above, so a value given earlier through setEditValue is shown
        // now.
        showValue();

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(contentView).create();
        contentView.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                double value;
                try {
                    // For example, "" gives 0, "12.5" gives 12.5, and "1.2.3" throws and is caught
                    // below.
                    value = TextUtils.isEmpty(text) ? 0d : Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    // The method returns here without calling dismiss, so the user can correct the
                    // input.
                    Toast.makeText(getActivity(), "请输入数字", Toast.LENGTH_LONG).show();
                    return;
                }
                ((OnEditListener) getActivity()).edit(value);
                // Dismissed only after the host has the value.
                dismiss();
            }
        });
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    /**
     * May come before or after the dialog's views exist.
     */
    public void setEditValue(double value) {
        editValue = value;
        // Before onCreateDialog has run, editText is null, so the value is only stored and shown
        // later.
        if (editText != null) {
            showValue();
        }
    }

    private void showValue() {
        // 0 shows as empty and 12.5 as "12.5"; the cursor then moves to the end of the text.
        editText.setText(editValue == 0 ? "" : String.valueOf(editValue));
        editText.setSelection(editText.getText().length());
    }

    public interface OnEditListener {
        /**
         * OK always passes a parsed double here, boxed, so the value is never null.
         */
        void edit(Double value);
    }
}
