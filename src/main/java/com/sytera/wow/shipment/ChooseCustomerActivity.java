/*
 * Lets the user pick a customer from two lists: a grid of recent trading customers and a full list
 * sorted by pinyin, with a letter side bar for jumping. onCreate binds the views, builds the
 * adapters and side bar, and then has the presenter load data, which comes back through
 * loadRecentTradeCustomer and loadAllCustomer. Tapping a customer in either list opens
 * EnsureAmountActivity for a result. The add button opens the sales-client detail screen, and a
 * successful return there reloads both lists.
 */
package com.sytera.wow.shipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.presenter.ShipmentChooseCustomerPresenter;
import com.sytera.wow.shipment.entity.Customer;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.sytera.wow.ui.widget.SortListView.CharacterParser;
import com.sytera.wow.ui.widget.SortListView.PinyinComparator;
import com.sytera.wow.ui.widget.SortListView.SideBar;
import com.sytera.wow.ui.widget.SortListView.SortAdapter;
import com.sytera.wow.ui.widget.SortListView.SortModel;
import com.sytera.wow.view.shipment.ChooseCustomerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCustomerActivity extends BaseActivity implements ChooseCustomerView {
    /**
     * The request codes tell onActivityResult which child screen returned.
     */
    private static final int REQUEST_CODE_ADD_CUSTOMER = 758;
    private static final int REQUEST_CODE_SHIPMENT = 759;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tv_dialog)
    TextView dialog;
    @Bind(R.id.tv_sidebar)
    SideBar sideBar;

    private UniversalAdapter<Customer> hotCustomerAdapter;
    private SortAdapter adapter3;
    private CharacterParser characterParser;
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private ShipmentChooseCustomerPresenter presenter;
    /**
     * Holds the customers of the full list so a tapped sorted row can be mapped back to its
     * Customer. In loadAllCustomer the parameter of the same name shadows this field.
     */
    List<Customer> customers = new ArrayList<>();

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ChooseCustomerActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipment_choose_customer_activity);
        // Binding has to come before initializeViews, which uses gridView, listView, dialog and
        // sideBar.
        ButterKnife.bind(this);
        initializeViews();
        presenter = new ShipmentChooseCustomerPresenter(InstanceContainer.instance().getSalesClientsUseCase());
        presenter.setView(this);
        // The view is set first, so the presenter's callbacks have somewhere to deliver results.
        presenter.load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored. An OK result from the shipment screen does nothing, while an
        // OK result from adding a customer reloads both lists.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_SHIPMENT:
                        break;
                    case REQUEST_CODE_ADD_CUSTOMER:
                        presenter.load();
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, whatever happened on this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.btnAdd)
    void add() {
        // The result returns under REQUEST_CODE_ADD_CUSTOMER, which triggers the reload in
        // onActivityResult.
        InstanceContainer.instance().navigator().navigateToSalesClientDetail(this, REQUEST_CODE_ADD_CUSTOMER, null, 0, 1);
    }

    @Override
    protected void initializeViews() {
        setTitle("选择客户");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position maps straight to an adapter item, so the fixed entry inserted at
                // the front sits at position 0.
                Customer customer = hotCustomerAdapter.getItem(position);
                navigate2Shipment(customer);
            }
        });

        // Starts empty and is filled by loadRecentTradeCustomer.
        hotCustomerAdapter = new UniversalAdapter<Customer>(this, R.layout.checked_text_view_2, new ArrayList<Customer>()) {
            @Override
            public void convert(ViewHolder holder, Customer item) {
                holder.setText(R.id.textView, item.toString());
            }
        };

        gridView.setAdapter(hotCustomerAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped row back to a Customer by comparing the row's name with each
                // customer's shown name. With duplicate names the first match wins; with no match
                // nothing happens.
                String customerName = ((SortModel)adapter3.getItem(position)).getName().toString();
                for(Customer customer : customers){
                    if(customer.toString().equals(customerName)){
                        navigate2Shipment(customer);
                        break;
                    }
                }
            }
        });
        // initViews creates characterParser and pinyinComparator, which loadAllCustomer needs, so
        // it must run before presenter.load() in onCreate.
        initViews();
    }

    @Override
    public void loadRecentTradeCustomer(List<Customer> customers) {
        // Modifies the caller's list by inserting the fixed "小散户" entry at the front, so it always
        // shows first in the grid.
        customers.add(0, new Customer("小散户", ""));
        hotCustomerAdapter.clear();
        hotCustomerAdapter.addItems(customers);
    }

    @Override
    public void loadAllCustomer(List<Customer> customers) {
        // The same fixed entry is appended here and then sorted with the rest, so its place
        // follows its pinyin rather than staying last.
        customers.add(new Customer("小散户", ""));
        // The field is replaced, not merged, so a reload after adding a customer leaves no stale
        // entries.
        this.customers.clear();
        this.customers.addAll(customers);
        SourceDateList = filledData(customers);

        Collections.sort(SourceDateList, pinyinComparator);
        // A new adapter is made on every load, and the side-bar listener reads adapter3 when
        // touched, so it always uses the latest one.
        adapter3 = new SortAdapter(this, SourceDateList);
        listView.setAdapter(adapter3);
    }

    @Override
    public GetSalesClientCondition request() {
        // No filters are set on the condition, so it is sent as constructed.
        GetSalesClientCondition condition = new GetSalesClientCondition();
        return condition;
    }

    @Override
    public void showError(String error) {
        showInfo(error);
    }

    @Override
    public void showInfo(String info) {
        showShortToast(info);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }


    private void navigate2Shipment(Customer customer) {
        startActivityForResult(EnsureAmountActivity.getCallingIntent(this, customer), REQUEST_CODE_SHIPMENT);
    }


    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Before the first full list arrives there is nothing to scroll.
                if (adapter3 == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter3.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });
    }

    /**
     * Turns each customer into a SortModel carrying its shown name, the Customer itself as tag,
     * and a sort letter for grouping and the side bar.
     */
    private List<SortModel> filledData(List<Customer> customers) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < customers.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(customers.get(i).toString());
            sortModel.setTag(customers.get(i));
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(customers.get(i).name);
            // For example, pinyin "zhang" gives "Z", which matches [A-Z] and becomes the sort
            // letter. A first character such as "3" fails the match and is grouped under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }
}
