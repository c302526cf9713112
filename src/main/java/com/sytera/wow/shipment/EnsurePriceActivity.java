/*
 * Screen on which the user confirms a price for each outgoing shipment line of one customer, sets
 * an optional advance payment and a shipment date, then submits. The customer and the shipment
 * list arrive as serializable intent extras, and the list backs an adapter whose rows open a
 * shared price dialog. That dialog calls back into handle, which writes the price into the
 * shipment, refreshes the row and the overall total, and can step to the next or previous row.
 * submit validates the date, a write-off limit for one customer name and zero prices before asking
 * the presenter to ship, and request turns the screen state into the outgoing condition. On
 * success the chosen date is cached so the next opening shows it again.
 */
package com.sytera.wow.shipment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.presenter.ShipmentEnsurePricePresenter;
import com.sytera.wow.shipment.entity.Customer;
import com.sytera.wow.shipment.entity.Shipment;
import com.sytera.wow.shipment.fragment.EditNumericDialogFragment;
import com.sytera.wow.shipment.fragment.EditPriceDialogFragment;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseFragmentActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.shipment.EnsurePriceView;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EnsurePriceActivity extends BaseFragmentActivity
        implements EnsurePriceView, EditPriceDialogFragment.OnPositiveListener, EditNumericDialogFragment.OnEditListener{

    /**
     * The two extra keys pair getCallingIntent with initializeViews; the cache key stores the last
     * submitted shipment date in the shared data cache.
     */
    private static final String EXTRA_SHIPMENTS_KEY = "shipment";
    private static final String EXTRA_CUSTOMER_KEY = "customer";
    private static final String SHIPMENT_AT_CACHE_KEY = "shipment_at";

    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    private ShipmentEnsurePricePresenter presenter;

    @Bind(R.id.tvCusName)
    TextView tvCusName;

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.tvImprest)
    TextView tvImprest;

    @Bind(R.id.tvShipmentAt)
    TextView tvShipmentAt;

    @Bind(R.id.tvTotal)
    TextView tvTotal;

    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Its items are edited in place by handle, and both total and request read them back.
     */
    private UniversalAdapter<Shipment> adapter;
    /**
     * Each dialog is created once and reused; the isAdded checks keep a dialog from being shown
     * while it is already attached.
     */
    private EditPriceDialogFragment dialogFragment;
    private EditNumericDialogFragment editTotalPriceDialogFragment;
    private Customer customer;

    /** 出库日期(最终输入的日期,包括选择当前日期和手动输入的日期) */
    Date at;
    /** 现在的日期 */
    Date atNow;
    /**
     * Reused across submits; request overwrites every field it sets and replaces vegdata each
     * time.
     */
    AddSalesNoteCondition request;

    /**
     * The list must be an ArrayList so it can be put as a Serializable extra, and customer must be
     * non-null because initializeViews reads its name at once.
     */
    public static Intent getCallingIntent(Context context, Customer customer, ArrayList<Shipment> models) {
        Intent intent = new Intent(context, EnsurePriceActivity.class);
        intent.putExtra(EXTRA_SHIPMENTS_KEY, models);
        intent.putExtra(EXTRA_CUSTOMER_KEY, customer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipment_ensure_price_activity);
        ButterKnife.bind(this);
        initializeViews();

        // Both dates start at the same instant, so a submit for today compares equal to atNow and
        // passes the future-date check.
        at = atNow = DateUtil.getNow();
        request = new AddSalesNoteCondition();

        presenter = new ShipmentEnsurePricePresenter(InstanceContainer.instance().addSalesNoteUseCase());
        presenter.setView(this);

        // throttleFirst passes only the first click in each five-second window, and the isEnabled
        // check blocks a new submit while one is in flight, since the button is disabled before
        // presenter.shipment and re-enabled only by shipmentFailed.
        RxView.clicks(btnSubmit)
                .throttleFirst(5000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        if(btnSubmit.isEnabled()) {
                            submit();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void initializeViews() {
        setTitle("");    // 屏蔽Title
        dialogFragment = EditPriceDialogFragment.create();
        editTotalPriceDialogFragment = EditNumericDialogFragment.create("预付款");
        customer = (Customer) getIntent().getSerializableExtra(EXTRA_CUSTOMER_KEY);
        tvCusName.setText("确认价格_"+ customer.name);

        final ArrayList<Shipment> models = (ArrayList<Shipment>) getIntent().getSerializableExtra(EXTRA_SHIPMENTS_KEY);
        adapter = new UniversalAdapter<Shipment>(this, R.layout.shipment_list_item_2, models) {
            @Override
            public void convert(ViewHolder holder, final Shipment item) {
                // The row total is amount times price rounded with Math.rint, which rounds halves
                // to even: 3 × 2.5 = 7.5 shows 8, but 5 × 0.5 = 2.5 shows 2.
                holder.setText(R.id.textView, item.name)
                        .setText(R.id.tvTotal, String.valueOf(item.shipmentAmount))
                        .setText(R.id.tvTotalPrice, String.valueOf(((int)Math.rint(item.shipmentAmount * item.shipmentPrice))));
                TextView editText = (TextView) holder.getView(R.id.tvCount);
                // Unpriced rows show "0.0" rather than the two-decimal form used for a set price.
                editText.setText(item.shipmentPrice > 0 ? String.format("%.2f", item.shipmentPrice) : "0.0");
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry carries the row's position and the last valid index together
                        // with the item's reference prices and its current amount and price.
                        EditPriceDialogFragment.Entry entry = new EditPriceDialogFragment.Entry(item.name
                                , holder.getPosition(),
                                adapter.getCount()-1
                                , item.price, item.costPrice
                                , item.shipmentAmount, item.shipmentPrice);

                        if (!dialogFragment.isAdded()) {
                            dialogFragment.setEntry(entry);
                            dialogFragment.show(getSupportFragmentManager(), "price");
                            // Checking the row marks it as the one being edited.
                            listView.setItemChecked(holder.getPosition(), true);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // Computed once here so the footer reflects any prices already on the incoming shipments.
        total();

        tvImprest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is prefilled with the current advance payment, and empty text counts
                // as 0.
                if(!editTotalPriceDialogFragment.isAdded()) {
                    editTotalPriceDialogFragment.show(getSupportFragmentManager(), "total_price");
                    double v1 = 0;
                    if (!TextUtils.isEmpty(tvImprest.getText())) {
                        v1 = Double.parseDouble(tvImprest.getText().toString());
                    }
                    editTotalPriceDialogFragment.setEditValue(v1);
                }
            }
        });

        // A date cached by an earlier successful submit is shown when the cache still returns it;
        // otherwise today's date is shown.
        Date date = (Date)InstanceContainer.instance().getDataCache().get(SHIPMENT_AT_CACHE_KEY);
        if (date == null) {
            tvShipmentAt.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        } else {
            tvShipmentAt.setText(DateUtil.formatShortDateString(date));
        }
        tvShipmentAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(tvShipmentAt);
            }
        });
    }

    @Override
    public void handle(int position, Double value, int actionType) {
        // The adapter position is turned into a child index among the visible rows: position 12
        // with first visible 9 gives child 2. An off-screen row yields null, and then nothing is
        // updated and no navigation happens.
        int size = position - listView.getFirstVisiblePosition();
        View view = listView.getChildAt(size);
        if(view != null) {
            final Shipment shipment = adapter.getItem(position);
            TextView tvCount = (TextView)view.findViewById(R.id.tvCount);
            if(tvCount != null) {
                tvCount.setText(String.format("%.2f", value));
                // The price is stored into the shipment only when the row view and its price field
                // were both found.
                shipment.shipmentPrice = value;

                TextView tvTotalPrice = (TextView)view.findViewById(R.id.tvTotalPrice);
                if(tvTotalPrice != null) {
                    tvTotalPrice.setText(String.valueOf((int)Math.rint(value * shipment.shipmentAmount)));
                }
                total();
            }

            // Next and previous stop at the ends of the list; the dialog stays open and just
            // receives the new row's entry.
            if(actionType == EditPriceDialogFragment.ACTION_NEXT &&
                    position < adapter.getCount() - 1) {
                int pos = position + 1;
                setEntryToDialog(pos);
                listView.setItemChecked(pos, true);
                // Integer division sets the scroll threshold: with 8 visible children, 8 / 4 * 3 =
                // 6, so editing child 6 or 7 scrolls.
                if (size >= (listView.getChildCount() / 4 * 3)) {
                    scrollToPositionOfListView(pos);
                }

            } else if(actionType == EditPriceDialogFragment.ACTION_PREV && position > 0) {
                int pos = position - 1;
                setEntryToDialog(pos);
                listView.setItemChecked(pos, true);
                // With 8 visible children the threshold is 8 / 4 = 2, so editing child 0, 1 or 2
                // scrolls.
                if (size <= (listView.getChildCount() / 4)) {
                    scrollToPositionOfListView(pos);
                }
            }
        }
    }

    /**
     * Built from the item's current values, so a price entered earlier appears again when the user
     * returns to that row.
     */
    private void setEntryToDialog(int pos) {
        Shipment item = adapter.getItem(pos);
        EditPriceDialogFragment.Entry entry = new EditPriceDialogFragment.Entry(item.name,
                pos,
                adapter.getCount()-1
                , item.price, item.costPrice
                , item.shipmentAmount
                , item.shipmentPrice);
        dialogFragment.setEntry(entry);
    }

    private void scrollToPositionOfListView(final int pos) {
        // Posting defers the work until after the current layout pass; setSelection jumps to the
        // row and smoothScrollToPosition then settles it.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.requestFocus();
                listView.setSelection(pos);
                listView.smoothScrollToPosition(pos);
            }
        });
    }

    void submit() {
        try {
            // The date text comes from the picker or formatShortDateString, and the time of day
            // comes from at, so the first submit keeps atNow's clock. On a parse failure at keeps
            // its previous value.
            String date = tvShipmentAt.getText().toString();
            String time = new SimpleDateFormat("HH:mm:ss").format(at);
            at = DateUtil.parseDate(date + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rejects only dates later than the moment the screen opened.
        if (at.getTime() - atNow.getTime() > 0) {
            showInfo("出库日期必须是今天或今天以前");
        } else {
            double imprest = TextUtils.isEmpty(tvImprest.getText())
                    ? 0 : Double.parseDouble(tvImprest.getText().toString());
            // For the customer named "小散户", the rounded total minus the advance may not exceed a
            // tenth of the rounded total: total 1000 with advance 850 leaves 150 > 100 and is
            // rejected, while an advance of 900 leaves exactly 100 and passes.
            if(customer.name.equals("小散户") &&
                    Math.rint(total) - imprest > Math.rint(total / 10)) {
            showInfo(String.format("抹账金额不能超过￥%1$.0f!", Math.rint(total/ 10)));
            } else {
                 List<Shipment> data = adapter.getData();
                 // Any row priced exactly 0.0 blocks submission.
                 int c = 0;
                 for (Shipment entry : data) {
                     if (entry.shipmentPrice == 0.0) {
                         c ++;
                     }
                 }
                 if ( c > 0) {
                     showInfo("有价格为0.0的菜品");
                 } else {
                     // A date other than today needs confirmation; both paths disable the button
                     // before calling the presenter so the click handler ignores repeats.
                     if (!DateUtil.formatShortDateString(atNow).equals(tvShipmentAt.getText().toString())) {
                         AlertDialog.Builder builder = new AlertDialog.Builder(this);
                         builder.setMessage("出库时间不是今天，是否确认提交？");

                         builder.setTitle("确认");
                         builder.setPositiveButton("确认",
                                 new DialogInterface.OnClickListener() {
                                     public void onClick(DialogInterface dialog, int which) {
                                         btnSubmit.setEnabled(false);
                                         presenter.shipment();
                                     }
                                 });

                         // Cancelling leaves the button enabled, so the user can adjust and submit
                         // again.
                         builder.setNegativeButton("取消",
                                 new DialogInterface.OnClickListener() {
                                     public void onClick(DialogInterface dialog, int which) {
                                     }
                                 });

                         builder.create().show();
                     } else {
                         btnSubmit.setEnabled(false);
                         presenter.shipment();
                     }
                 }
            }
        }
    }

    private void showDateDialog(final TextView textView) {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        // The picker always opens on today, whatever the text shows, and writes yyyy-MM-dd with
        // month plus one because its month is zero-based.
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                textView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Holds the unrounded sum; only the display and submit's limit check round it.
     */
    double total = 0;
    void total() {
        total = 0;
        double count = 0;
        for(Shipment mode : adapter.getData()) {
            total += (mode.shipmentPrice * mode.shipmentAmount);
            count += mode.shipmentAmount;
        }
        // Rows 2.5 × 3 and 1.2 × 10 give 7.5 + 12 = 19.5, shown as 20.00 by rint, with a count of
        // 13.00.
        tvTotal.setText(String.format("合计:￥%.2f 共%.2f箱",Math.rint(total), count));
    }

    @Override
    public void edit(Double value) {
        // Zero clears the field, which submit and request both read back as 0.
        if (value.doubleValue() == 0) {
            tvImprest.setText("");
        } else {
            tvImprest.setText(String.format("%.2f", value));
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showShortToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void shipmentSuccessed() {
        // The third argument is 28800000 ms, eight hours; the stored date is the one submit parsed
        // from the field.
        InstanceContainer.instance().getDataCache().add(SHIPMENT_AT_CACHE_KEY, at , 28800000L);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void shipmentFailed() {
        // Re-enabling the button allows a retry after a failed submit.
        btnSubmit.setEnabled(true);
    }

    /** 获取出库日期 */
    Date getDate() {
        return at;
    }
    /**
     * Built from the current screen state; recdate is at, which submit has just set from the date
     * field.
     */
    @Override public AddSalesNoteCondition request() {
        request.imprest = TextUtils.isEmpty(tvImprest.getText())
                ? 0 : Double.parseDouble(tvImprest.getText().toString());
        // The customer named "小散户" is sent with an empty name and state 2, and every other
        // customer with its name and state 1.
        if (!customer.name.equals("小散户")) {
            request.kehu_name = customer.name;
            request.state = 1;
        } else {
            request.kehu_name = "";
            request.state = 2; //散户
        }
        request.recdate = getDate();
        request.vegdata = new ArrayList<>();

        List<Shipment> data = adapter.getData();
        for(Shipment entry : data) {
            SalesVegetableItem ve = new SalesVegetableItem();
            ve.vegname = entry.name;
            ve.unitprice = entry.shipmentPrice;
            ve.amount = entry.shipmentAmount;
            // The line total is sent unrounded, unlike the rounded value shown in the row.
            ve.totalprice = entry.shipmentAmount * entry.shipmentPrice;
            request.vegdata.add(ve);
        }
        return request;
    }
}
