/*
 * Shows a dialog for editing the per-box price of one item in a sequence of items. The caller
 * passes in an Entry, and the dialog shows its name, cost price and amount. The user types either
 * a per-box price or a total price, which is converted back to a per-box price. Every confirm path
 * (OK, Prev, Next and the keyboard action key) rejects empty input and then calls onPositive.
 * onPositive writes the result into the shared Entry and reports it, with a previous/next/done
 * code, to the hosting Activity, which must implement OnPositiveListener. Typed text is debounced
 * and normalized, and the Entry is kept across recreation through the saved-state Bundle.
 */
package com.sytera.wow.shipment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytera.library.common.util.DensityUtil;
import com.sytera.wow.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The entry is handed over through setEntry rather than the fragment arguments Bundle, so after
 * recreation it comes back only from onSaveInstanceState.
 */
@SuppressLint("ValidFragment")
public class EditPriceDialogFragment extends DialogFragment {

    /**
     * Lint-only restriction of the mode to the two constants below; with SOURCE retention nothing
     * of it remains at runtime.
     */
    @IntDef({PRICE_OF_BOX, PRICE_TOTAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType {
    }

    public static final int PRICE_OF_BOX = 0;
    public static final int PRICE_TOTAL = 1;

    /**
     * Action codes passed to the listener as actionType: -1 means move to the previous entry, 1
     * the next, 0 finish.
     */
    public static int ACTION_DONE = 0;
    public static int ACTION_PREV = -1;
    public static int ACTION_NEXT = 1;

    Button btnOk;
    Button btnCancel;
    Button btnNext;
    Button btnPrev;
    ImageView ivClear;
    ImageView ivType;
    TextView tvEditType;
    private Context context;
    private TextView tvTitle;
    private TextView tvSubject;
    /**
     * The mode currently shown. It starts from entry.editType and is flipped by ivType, and
     * onPositive reads this field; toggling never writes back to entry.editType.
     */
    private Integer editType = PRICE_OF_BOX;
    private EditText editText;
    /**
     * The same object the caller passed in; onPositive overwrites its modifiedPrice in place
     * before notifying the listener.
     */
    private Entry entry;

    /**
     * One Toast is reused, so repeated warnings replace each other instead of queueing; dismiss
     * cancels it.
     */
    private Toast toast;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host Activity. onPositive later casts it to OnPositiveListener, and it is also used
        // for the toast and the input method service.
        context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.shipment_edit_price_dialog, null);

        // setEntry must have been called before the dialog is first created, because entry is read
        // here without a null check; after recreation it is restored from the saved state. Entry's
        // constructors never set editType, so it starts at 0
        // (PRICE_OF_BOX) unless the caller assigns it.
        if (entry == null && savedInstanceState != null) {
            entry = (Entry) savedInstanceState.getSerializable("entry");
        }
        editType = this.entry.editType;

        btnOk = (Button) contentView.findViewById(R.id.btnOk);
        btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
        btnNext = (Button) contentView.findViewById(R.id.btnNext);
        btnPrev = (Button) contentView.findViewById(R.id.btnPrev);
        tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        tvSubject = (TextView) contentView.findViewById(R.id.tvSubject);
        tvEditType = (TextView) contentView.findViewById(R.id.tvEditType);
        editText = (EditText) contentView.findViewById(R.id.textView);

        tvTitle.setText(entry.name);
        // Formatted with the default locale; shows cost price and amount to two decimals, e.g.
        // 12.5 and 4 become 12.50 and 4.00.
        tvSubject.setText(String.format("单价:%.2f 数量:%.2f", entry.costPrice, entry.amount));
        tvEditType.setText(editType == PRICE_OF_BOX ? "按每箱单价输入" : "按总价输入");

        ivType = (ImageView) contentView.findViewById(R.id.ivType);
        ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared because the number typed means a different thing in the
                // other mode.
                editType = (editType.equals(EditPriceDialogFragment.PRICE_OF_BOX)) ? PRICE_TOTAL : PRICE_OF_BOX;
                if (editType.equals(0)) {
                    ivType.setImageResource(R.mipmap.ic_edit_left_box);
                    tvEditType.setText("按每箱单价输入");
                } else {
                    ivType.setImageResource(R.mipmap.ic_edit_left_coin);
                    tvEditType.setText("按总价输入");
                }
                editText.setText("");
            }
        });

        ivClear = (ImageView) contentView.findViewById(R.id.ivClear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        // modifiedPrice is stored per box, so total mode prefills modifiedPrice * amount, e.g.
        // 12.5 per box with amount 4 shows 50.0. A price of 0 or less leaves the field empty, and
        // the cursor is moved to the end so typing appends.
        if (entry.modifiedPrice > 0) {
            if (editType == PRICE_OF_BOX) {
                ivType.setImageResource(R.mipmap.ic_edit_left_box);
                if (entry.modifiedPrice > 0)
                    editText.setText(String.valueOf(entry.modifiedPrice));
                else {
                    editText.setText("");
                }
            } else {
                ivType.setImageResource(R.mipmap.ic_edit_left_coin);
                if (entry.modifiedPrice > 0)
                    editText.setText(String.valueOf(entry.modifiedPrice * entry.amount));
                else {
                    editText.setText("");
                }
            }
            editText.setSelection(editText.getText().toString().length());
        } else {
            editText.setText("");
        }

        // Prev steps back while position > 0; at the first entry it finishes instead, hiding the
        // keyboard, reporting DONE and dismissing. On a PREV report the dialog stays open.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("不能为空");
                } else {
                    if (entry.position > 0) {
                        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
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

        // Next advances while position < limitedPosition; at that bound it finishes like Done. The
        // dialog stays open after a NEXT report.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("不能为空");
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

        // Runs 200 ms after typing stops, on the main thread so it may call setText. Each setText
        // fires another change event, which passes through these rules again.
        RxTextView.textChangeEvents(editText)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<TextViewTextChangeEvent>() {
                            @Override
                            public void call(TextViewTextChangeEvent event) {
                                CharSequence s = event.text();
                                ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);

                                // Truncates, without rounding, to two decimals: for "3.14159" the
                                // dot is at index 1 and 7 - 1 - 1 = 5 > 2, so subSequence(0, 4)
                                // leaves "3.14".
                                if (s.toString().contains(".")) {
                                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                        editText.setText(s);
                                        editText.setSelection(s.length());
                                    }
                                }

                                // A lone "." becomes "0.", with the cursor placed after the dot.
                                if (s.toString().trim().substring(0).equals(".")) {
                                    s = "0" + s;
                                    editText.setText(s);
                                    editText.setSelection(2);
                                }

                                // A leading zero must be followed by a dot. For "05" only "0" is
                                // kept, while "0.5" is left alone; length > 1 guarantees that
                                // substring(1, 2) exists.
                                if (s.toString().startsWith("0")
                                        && s.toString().trim().length() > 1) {
                                    if (!s.toString().substring(1, 2).equals(".")) {
                                        editText.setText(s.subSequence(0, 1));
                                        editText.setSelection(1);
                                    }
                                }
                            }
                        }
                );

        // Mirrors the buttons: the NEXT key advances or finishes at the last entry, and the DONE
        // key always finishes. It returns true only when handled, so with empty input the event is
        // left unconsumed.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        showToast("不能为空");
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
                        result = true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        showToast("不能为空");
                    } else {
                        hideSoftInputFromWindow(v);
                        onPositive(ACTION_DONE);
                        dismiss();
                        result = true;
                    }
                }
                return result;
            }
        });


        // The initial keyboard action key shows NEXT while more entries follow and DONE at
        // limitedPosition.
        if (entry.position < entry.limitedPosition) {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // OK always finishes with DONE, whatever the position; the click is handled after the
        // debounce delay.
        RxView.clicks(btnOk)
                .debounce(200, TimeUnit.MILLISECONDS) // 防止200毫秒内接收到多次事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            showToast("不能为空");
                        } else {
                            onPositive(ACTION_DONE);
                            dismiss();
                        }
                    }
                });

        // Closes without calling onPositive, so the entry and the listener are left untouched.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        // Touches outside do not close the dialog; the back key still cancels it by default.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixes the window height at 268 dp, converted to pixels for the current screen density.
        params.height = DensityUtil.dip2px(getActivity(), 268);
        window.setAttributes(params);

        // The keyboard is requested only once the window is shown, because editText has no window
        // to attach to before that.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showSoftKeyboard();
            }
        });

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same entry object; onCreateDialog restores it only when entry is still null.
        outState.putSerializable("entry", entry);
    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismiss() {
        // Cancels a pending warning so it does not outlive the dialog.
        if (toast != null) {
            toast.cancel();
        }

        super.dismiss();
    }

    /**
     * Hides the keyboard through the window token of the given view, and only if an input method
     * is active.
     */
    private void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 显示Toast
     */
    private Toast showToast(String message) {
        // Created lazily with the context set in onCreateDialog, so this works only after the
        // dialog has been built; text and duration are reset on each call.
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    double getMaxValueLimited() {
        // 1M
        return 1000 * 1000;
    }

    /**
     * Before the dialog exists, this only stores the entry. Afterwards it also refreshes the
     * title, the field and the subject, so an open dialog can switch to another entry. The prefill
     * uses the dialog's current mode, not the new entry's editType.
     */
    public void setEntry(Entry entry) {
        this.entry = entry;
        if (tvTitle != null) {
            tvTitle.setText(entry.name);
            if (entry.modifiedPrice > 0) {
                if (editType == PRICE_OF_BOX) {
                    if (entry.modifiedPrice > 0)
                        editText.setText(String.valueOf(entry.modifiedPrice));
                    else {
                        editText.setText("");
                    }
                } else {
                    if (entry.modifiedPrice > 0)
                        editText.setText(String.valueOf(entry.modifiedPrice * entry.amount));
                    else {
                        editText.setText("");
                    }
                }
                editText.setSelection(editText.getText().toString().length());
            } else {
                editText.setText("");
            }

            tvSubject.setText(String.format("单价:%.2f 数量:%.2f", entry.costPrice, entry.amount));
        }
    }

    // 处理确定按钮的点击事件
    private void onPositive(int actionType) {

        // The stored price is cleared first, so an empty field is reported to the listener as 0.
        // In total mode the typed figure is divided by the amount and rounded half-up to three
        // places, e.g. 100 / 3 = 33.333… becomes 33.333. With an amount of zero there is no unit
        // price, and the price stays 0.
        this.entry.modifiedPrice = 0D;
        // Unparseable text counts as 0. For example, "." typed and confirmed within the 200 ms
        // debounce makes parseDouble throw, so 0 is reported.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            double value;
            try {
                value = Double.parseDouble(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                value = 0d;
            }
            // Compares the boxed mode with 0, which is PRICE_OF_BOX.
            if (editType.equals(0)) {
                this.entry.modifiedPrice = value;
            } else if (this.entry.amount != 0) {
                // 总价直接转换成单价
                BigDecimal bd = new BigDecimal(value / this.entry.amount);
                this.entry.modifiedPrice = bd.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        // Throws ClassCastException if the host Activity does not implement OnPositiveListener;
        // the price is autoboxed to Double.
        OnPositiveListener listener = (OnPositiveListener) context;
        listener.handle(entry.position, this.entry.modifiedPrice, actionType);
    }

    /**
     * Creates a bare fragment; setEntry must be called before it is shown for the first time.
     */
    public static EditPriceDialogFragment create() {
        EditPriceDialogFragment fragment = new EditPriceDialogFragment();
        return fragment;
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyboard() {
        // Uses SHOW_IMPLICIT, so the system may decline to open the keyboard.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Serializable snapshot of one editable item. position and limitedPosition bound Prev/Next
     * navigation, and modifiedPrice is always a per-box price.
     */
    public static class Entry implements Serializable {
        public String name;
        public int position;
        public double price;
        public double costPrice;
        public double amount;
        public double modifiedPrice;
        public int limitedPosition;
        public int editType;

        public Entry(String name, int position, int limitedPosition, double price, double costPrice, double amount, double modifiedPrice) {
            this.name = name;
            this.position = position;
            this.price = price;
            this.costPrice = costPrice;
            this.amount = amount;
            this.modifiedPrice = modifiedPrice;
            this.limitedPosition = limitedPosition;
        }

        /**
         * Leaves every double at 0.0, so the field opens empty, and in total mode an amount of 0
         * keeps the reported price at 0.
         */
        public Entry(String name, int position, int limitedPosition) {
            this.name = name;
            this.position = position;
            this.limitedPosition = limitedPosition;
        }
    }

    /**
     * Receives the entry's position, the new per-box price (0 when the field could not be parsed
     * or the amount was zero in total mode) and one of the ACTION codes.
     */
    public interface OnPositiveListener {
        void handle(int position, Double modifiedNum, int actionType);
    }
}
