/*
 * Dialog for editing a delivered amount for one entry, showing its name and a unit and total price
 * line. The caller creates it, passes an Entry through setEntry and shows it; onCreateDialog reads
 * that entry, so setEntry must come first. Typed text is debounced, cut to two decimals and
 * cleared of leading zeros, and the unit price is recomputed from the total. Confirming through
 * the keyboard's done action or the OK button parses the value and, if it is positive, reports it
 * to the host activity, which must implement OnPositiveListener.
 */
package com.sytera.wow.ui.activity.market;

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
import com.sytera.wow.ui.adpter.ViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SuppressLint("ValidFragment")
public class EditDeliveryAmountDialogFragment extends DialogFragment {

	/**
	 * Unit price, then total price, each with two decimals.
	 */
	private static final String InfoFormat = "单价:￥%.2f,总价：￥%.2f";
	private Entry entry;
	private EditText editText;
	private TextView tvTitle, tvSubject;
	private Context context;
	/**
	 * Action codes passed to OnPositiveListener.handle.
	 */
	public static int ACTION_DONE = 0;
	public static int ACTION_PREV = -1;
	public static int ACTION_NEXT = 1;

	/**
	 * Recreated by the system, the dialog has no entry: its row's views went with the old screen,
	 * so it closes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (entry == null) {
			setShowsDialog(false);
			dismiss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.shipment_edit_amount_dialog, null);
		btnOk = (Button) contentView.findViewById(R.id.btnOk);
		btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
		btnNext = (Button) contentView.findViewById(R.id.btnNext);
		btnPrev = (Button) contentView.findViewById(R.id.btnPrev);
		// With prev and next hidden, onPositive is only ever called with ACTION_DONE.
		btnNext.setVisibility(View.GONE);
		btnPrev.setVisibility(View.GONE);

		tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
		// entry is dereferenced here; it must already be set through setEntry.
		tvTitle.setText(entry.name);
		tvSubject = (TextView) contentView.findViewById(R.id.tvSubject);
		tvSubject.setText(String.format(InfoFormat, entry.unitprice, entry.totalprice));

		editText = (EditText) contentView.findViewById(R.id.textView);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setText(String.valueOf(entry.editAmount));
		editText.setSelection(editText.getText().toString().length());

		// editAmount && 修正浮点位数
		RxTextView.textChangeEvents(editText).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TextViewTextChangeEvent>() {
			@Override
			public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
				CharSequence s = textViewTextChangeEvent.text();
				// 修正浮点位数
				if (s.toString().contains(".")) {
					// Example: in "12.345" the dot is at index 2, so 6 - 1 - 2 = 3 digits follow;
					// the text is cut to index 5, giving "12.34".
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}
				// A lone "." becomes "0." with the cursor after the dot.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}
				// A leading zero followed by anything but a dot is cut back to "0", so "05"
				// becomes "0", not "5". Each setText raises another change event, which passes
				// back through these checks after the debounce.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
					}
				}
				// editAmount
				if (editText.getText().length() > 0) {
					Double amount = Double.valueOf(editText.getText().toString());
					// A zero amount is skipped so the division cannot give infinity. Example:
					// total 100.00 and amount 4 give a unit price of 25.00.
					if (amount > 0) {
						double unitprice = entry.totalprice / amount;
						tvSubject.setText(String.format(InfoFormat, unitprice, entry.totalprice));
					}
				}
			}
		});

		// Empty or non-positive input only shows a toast and leaves the action unhandled. A
		// positive value with the done action hides the keyboard and reports the value, and the
		// dialog stays open on this path.
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				if (!TextUtils.isEmpty(editText.getText().toString())) {
					double value = Double.parseDouble(editText.getText().toString().trim());
					if (value <= 0) {
						Toast.makeText(context, "值必须大于0", Toast.LENGTH_LONG).show();
					}else if(actionId == EditorInfo.IME_ACTION_DONE) { // 完成-DONE
						handled = true;
						hideSoftInputFromWindow(v);
						onPositive(ACTION_DONE);
					}
				} else {
					Toast.makeText(context, "值必须大于0", Toast.LENGTH_LONG).show();
				}
				return handled;
			}
		});

		builder.setView(contentView);
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);

		// Clicks are debounced; onPositive does the validation, and the dialog closes whether or
		// not the value was accepted.
		RxView.clicks(btnOk).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (!TextUtils.isEmpty(editText.getText().toString())) {
					double value = Double.parseDouble(editText.getText().toString().trim());
				}
				onPositive(ACTION_DONE);
				dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The window height is fixed at 256dp, converted to pixels for the screen density.
		lp.height = DensityUtil.dip2px(getActivity(), 256);
		window.setAttributes(lp);

		// The keyboard is requested only once the dialog is shown and the field can take input.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				showSoftKeyboard();
			}
		});
		return dialog;
	}

	/**
	 * Can switch a showing dialog to another entry: views already built are refreshed, and a
	 * non-positive amount clears the field instead of showing it. Before the dialog is built, the
	 * entry is only stored.
	 */
	public void setEntry(Entry entry) {
		this.entry = entry;
		if (tvTitle != null) tvTitle.setText(entry.name);
		if (editText != null) {
			if (entry.editAmount > 0) {
				editText.setText(String.valueOf(entry.editAmount));
				editText.setSelection(editText.getText().toString().length());
			}else {
				editText.setText("");
			}
		}
		if (tvSubject != null) tvSubject.setText(String.format(InfoFormat, entry.unitprice, entry.totalprice));
	}

	Button btnOk;
	Button btnCancel;
	Button btnNext;
	Button btnPrev;

	private void hideSoftInputFromWindow(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * One row's values, plus its ViewHolder and positions, which are handed back unchanged so the
	 * host can update that row.
	 */
	public static class Entry {
		public String name;
		public double unitprice;
		public double totalprice;
		public double editAmount;
		public int position;
		public int parentposition;
		public ViewHolder holder;

		public Entry(ViewHolder holder, String name, int position, int parentposition, double unitprice, double totalprice, double editValue) {
			this.name = name;
			this.position = position;
			this.parentposition = parentposition;
			this.unitprice = unitprice;
			this.totalprice = totalprice;
			this.editAmount = editValue;
			this.holder = holder;
		}
	}

	/**
	 * The hosting activity must implement this; onPositive casts the activity to it.
	 */
	public interface OnPositiveListener {
		void handle(ViewHolder holder, int position, int parentPosition, Double editValue, int action);
	}

	public static EditDeliveryAmountDialogFragment create() {
		EditDeliveryAmountDialogFragment dialogFragment = new EditDeliveryAmountDialogFragment();
		return dialogFragment;
	}

	/**
	 * editAmount is reset to 0 first, so an empty field leaves the entry at 0. Only a positive
	 * value reaches the listener, along with the entry's holder and positions.
	 */
	private void onPositive(int action) {
		entry.editAmount = 0.0d;
		if (!TextUtils.isEmpty(editText.getText().toString())) {
			entry.editAmount = Double.parseDouble(editText.getText().toString().trim());
			if (entry.editAmount <= 0) {
				Toast.makeText(context, "值必须大于0", Toast.LENGTH_LONG).show();
			}else {
				OnPositiveListener onPositiveListener = (OnPositiveListener)context;
				onPositiveListener.handle(entry.holder, entry.position, entry.parentposition, entry.editAmount, action);
			}
		}else {
			Toast.makeText(context, "值必须大于0", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The keyboard is only requested while the input method reports itself active.
	 */
	private void showSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
