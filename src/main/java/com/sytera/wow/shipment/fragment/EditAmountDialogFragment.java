/*
 * Dialog for entering an amount for one item in a numbered list, with buttons and keyboard actions
 * that step to the previous or next position or finish. Every commit parses the field (empty or
 * unparsable counts as 0), rejects values above the entry's stock with a toast, writes the value
 * into the Entry and reports position, amount and an action code to the host activity. A debounced
 * text watcher keeps the field a plain decimal with at most two fractional digits. Between steps
 * the host can call setEntry to load another entry into the views already shown, and the entry
 * survives recreation through the saved state.
 */
package com.sytera.wow.shipment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sytera.library.common.util.DensityUtil;
import com.sytera.wow.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * setEntry must be called before the dialog is first shown; after the fragment is recreated, entry
 * is restored from the saved state.
 */
@SuppressLint("ValidFragment")
public class EditAmountDialogFragment extends DialogFragment {

    /**
     * Action codes sent to the host through OnPositiveListener.handle: -1 moves back, 1 moves
     * forward, 0 finishes.
     */
    public static int ACTION_DONE = 0;
    public static int ACTION_PREV = -1;
    public static int ACTION_NEXT = 1;

    /**
     * These view fields stay null until onCreateDialog binds them, which setEntry checks before
     * touching them.
     */
    Button btnCancel, btnOk, btnPrev, btnNext;
    private TextView tvSubject, tvTitle;
    private EditText editText;
    /**
     * Host activity, used for toasts and the input-method service and cast to OnPositiveListener
     * in onPositive.
     */
    private Context context;
    private Entry entry;

    /**
     * Shows the entry's stock (amount) and unit price, each to two decimals.
     */
    private static final String InfoFormat = "库存:%.2f, 单价:%.2f";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        // A setEntry value wins over the saved one; entry must be non-null after this step because
        // the following lines read its fields.
        if (entry == null && savedInstanceState != null) {
            entry = (Entry) savedInstanceState.getSerializable("entry");
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.shipment_edit_amount_dialog, null);
        btnOk = (Button) view.findViewById(R.id.btnOk);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnNext = (Button) view.findViewById(R.id.btnNext);
        btnPrev = (Button) view.findViewById(R.id.btnPrev);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(entry.name);
        tvSubject = (TextView) view.findViewById(R.id.tvSubject);
        tvSubject.setText(String.format(InfoFormat, entry.amount, entry.price));

        editText = (EditText) view.findViewById(R.id.textView);

        // Keyboard shows Next while later positions exist (position below limitedPosition) and
        // Done on the last one.
        if (entry.position < entry.limitedPosition) {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // A zero or negative editAmount leaves the field empty instead of showing "0.0"; for 2.5
        // the text is "2.5" and the cursor sits at the end.
        if (entry.editAmount > 0) {
            editText.setText(String.valueOf(entry.editAmount));
            editText.setSelection(editText.getText().toString().length());
        } else {
            editText.setText("");
        }


        // Back button: at position 0 there is nowhere to go, so the value is committed as done,
        // the keyboard is hidden and the dialog closes.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double editAmount = 0d;
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editAmount = parseAmount(editText.getText().toString().trim());
                }
                // Stock is the upper bound: with amount 5, input 5.01 shows the toast and nothing
                // is committed or sent.
                if (editAmount > entry.amount) {
                    Toast.makeText(context, "值超出范围", Toast.LENGTH_LONG).show();
                } else {
                    if (entry.position > 0) {
                        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        // The dialog stays open on a step, so the next entry arrives through
                        // setEntry into the same views.
                        onPositive(ACTION_PREV);
                    } else {
                        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        hideSoftInputFromWindow(v);
                        onPositive(ACTION_DONE);
                        dismiss();
                    }
                }
            }
        });

        // Forward button mirrors the back button at the other end: on the last position it commits
        // as done and closes.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double editAmount = 0d;
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editAmount = parseAmount(editText.getText().toString().trim());
                }
                if (editAmount > entry.amount) {
                    Toast.makeText(context, "值超出范围", Toast.LENGTH_LONG).show();
                } else {
                    if (entry.position < entry.limitedPosition) {
                        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        onPositive(ACTION_NEXT);
                    } else {
                        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        hideSoftInputFromWindow(v);
                        onPositive(ACTION_DONE);
                        dismiss();
                    }
                }
            }
        });
        // Keep at most two decimals, turn a leading "." into "0." and drop leading zeros
        RxTextView.textChangeEvents(editText).debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        // Runs 200 ms after typing pauses; each setText below fires another change
                        // event, which then passes the checks unchanged.
                        CharSequence s = event.text();
                        if (s.toString().contains(".")) {
                            // Counts digits after the point: "1.234" has its point at index 1, and
                            // 5-1-1 = 3 > 2, so it is cut to "1.23".
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString()
                                        .subSequence(0,
                                                s.toString().indexOf(".") + 3);
                                editText.setText(s);
                                editText.setSelection(s.length());
                            }
                        }
                        // substring(0) returns the whole trimmed string, so only a lone "."
                        // becomes "0.", with the cursor after the point.
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            editText.setText(s);
                            editText.setSelection(2);
                        }
                        // A leading zero followed by anything but a point keeps just the zero:
                        // "05" becomes "0", while "0.5" is left alone.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                editText.setText(s.subSequence(0, 1));
                                editText.setSelection(1);
                            }
                        }

                    }
                });
        // Keyboard action: Next behaves like the forward button, while Done commits without
        // closing the dialog.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                double editAmount = 0d;
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editAmount = parseAmount(editText.getText().toString().trim());
                }
                if (editAmount > entry.amount) {
                    Toast.makeText(context, "值超出范围", Toast.LENGTH_LONG).show();
                } else {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (entry.position < entry.limitedPosition) {
                            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                            onPositive(ACTION_NEXT);
                        } else {
                            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            hideSoftInputFromWindow(v);
                            onPositive(ACTION_DONE);
                            dismiss();
                        }
                        handled = true;
                    } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideSoftInputFromWindow(v);
                        onPositive(ACTION_DONE);
                        handled = true;
                    }
                }

                // Stays false when the value is rejected or the action is neither Next nor Done,
                // leaving the event to default handling.
                return handled;

            }
        });

        alertBuilder.setView(view);
        final AlertDialog alertDialog = alertBuilder.create();
        // Touching outside does not close the dialog, so it closes only through the buttons, the
        // Back key or dismiss().
        alertDialog.setCanceledOnTouchOutside(false);

        // Clicks are debounced by 200 ms, so a burst of taps yields one commit after the taps
        // stop; OK always finishes and closes.
        RxView.clicks(btnOk)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        double editAmount = 0d;
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            editAmount = parseAmount(editText.getText().toString().trim());
                        }
                        if (editAmount > entry.amount) {
                            Toast.makeText(context, "值超出范围", Toast.LENGTH_LONG).show();
                        } else {
                            onPositive(ACTION_DONE);
                            dismiss();
                        }
                    }
                });
        // Cancel closes without calling onPositive, so entry.editAmount and the host keep the last
        // committed value.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Window height is fixed at 256 dp, converted to pixels by DensityUtil.dip2px.
        params.height = DensityUtil.dip2px(getActivity(), 256);
        window.setAttributes(params);
        // The keyboard is requested only once the dialog is showing, when the text field is
        // attached to a window.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showSoftKeyboard();
            }
        });
        return alertDialog;
    }

    /**
     * Before the dialog exists this only stores the entry for onCreateDialog; afterwards it also
     * refreshes the title, field and info line, but not the keyboard action set at creation.
     */
    public void setEntry(Entry entry) {
        this.entry = entry;
        if (tvTitle != null) {
            tvTitle.setText(entry.name);
        }
        if (editText != null) {
            if (entry.editAmount > 0) {
                editText.setText(String.valueOf(entry.editAmount));
                editText.setSelection(editText.getText().toString().length());
            } else {
                editText.setText("");
            }
        }
        if (tvSubject != null) {
            tvSubject.setText(String.format(InfoFormat, entry.amount, entry.price));
        }
    }

    /**
     * Hides the keyboard through the window token of the given view, only while the input method
     * is active.
     */
    private void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Empty or malformed text gives 0, so input that cannot be parsed passes the stock check and
     * is committed as 0.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static EditAmountDialogFragment create() {
        return new EditAmountDialogFragment();
    }

    /**
     * Re-reads the field rather than reusing the caller's parsed value, stores it in
     * entry.editAmount, then boxes it for the host; the host activity must implement
     * OnPositiveListener, or the cast fails.
     */
    private void onPositive(int action) {
        entry.editAmount = 0d;
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            entry.editAmount = parseAmount(editText.getText().toString().trim());
        }
        OnPositiveListener onPositiveListener = (OnPositiveListener) context;
        onPositiveListener.handle(entry.position, entry.editAmount, action);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, and only while the input method is
     * active.
     */
    private void showSoftKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "entry" key that onCreateDialog reads back when setEntry has not
        // supplied one.
        outState.putSerializable("entry", entry);
    }

    /**
     * One editable row: position is its index, limitedPosition the last index, amount the stock
     * ceiling and editAmount the current input.
     */
    public static class Entry implements Serializable {
        public double price;
        public double amount;
        public double editAmount;
        public String name;
        public int position;
        public int limitedPosition;

        /**
         * Arguments come in a different order from the fields (price before amount), and
         * lastPosition is stored as limitedPosition.
         */
        public Entry(String name, int position, int lastPosition, double price, double amount, double editAmount) {
            this.name = name;
            this.position = position;
            this.price = price;
            this.amount = amount;
            this.editAmount = editAmount;
            this.limitedPosition = lastPosition;
        }
    }

    /**
     * Implemented by the host activity; gets the edited position, the committed amount and one of
     * the ACTION codes.
     */
    public interface OnPositiveListener {
        void handle(int position, Double amount, int action);
    }

}
