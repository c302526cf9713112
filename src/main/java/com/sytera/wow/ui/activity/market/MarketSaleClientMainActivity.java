/*
 * Shows the sales-client list in a pull-to-refresh view that the base class manages, with a search
 * box above it that drives a drop-down suggestion list. Typing in the box asks the presenter to
 * reload, and getRequest turns the current text into the query condition. Choosing a suggestion
 * replaces the main list with that single client. Each row offers call, edit, debt-confirm and
 * history actions that open other screens with request code VIEW_DETAIL, and onActivityResult
 * reloads the list when one of them returns RESULT_OK.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.presenter.SalesClientPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.SalesClientMainView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarketSaleClientMainActivity extends PullToRefreshLoadListActivity<SalesClientModel,GetSalesClientCondition>  implements SalesClientMainView {

	@Bind(R.id.topBar)
	NavigationView topBar;

	@Bind(R.id.btn_add_clients)Button btnAddClients;
	@Bind(R.id.lv_content) PullToRefreshMultiStateListView lvContent;
	@Bind(R.id.llyt_content)LinearLayout llytContent;
    @Bind(R.id.ivSearch) ImageView ivSearch;
    @Bind(R.id.edtSearch) EditText edtSearch;
    @Bind(R.id.ivDeleteText)ImageView ivDeleteText;
	@Bind(R.id.rlSearchFrameDelete) RelativeLayout rlSearchFrameDelete;
	@Bind(R.id.listView) ListView listView;

	private SalesClientAdapter salesClientAdapter;
	private SalesClientPresenter salesClientPresenter;
	private TextWatcher textWatcher;
	/**
	 * Request code shared by every screen opened from here, so onActivityResult can tell outcomes
	 * apart only by result code.
	 */
	private static int VIEW_DETAIL = 1;
	public static Intent getCallingIntent(Context context) {
		Intent callingIntent = new Intent(context, MarketSaleClientMainActivity.class);
		return callingIntent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_market_sale_client_main);
		ButterKnife.bind(this);
		// Keeps the keyboard hidden on entry. ButterKnife.bind must already have run, because
		// edtSearch supplies the window token below.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0); //去除软件盘

		setTitle("销售客户管理");
		
		// initialize creates salesClientPresenter, which the text watcher set up next calls into,
		// and it also triggers the first load.
		initializeViews();
		initialize();
		SearchBySalesClient();
	}


	/**
	 * Sets up the suggestion drop-down: a second SalesClientAdapter, separate from the base
	 * class's adapter, backs listView. The text watcher and the item click connect it to
	 * edtSearch.
	 */
	private void SearchBySalesClient() {
		//初始化控件
		salesClientAdapter = new SalesClientAdapter(MarketSaleClientMainActivity.this, R.layout.content_company_name, new ArrayList<SalesClientModel>());
		listView.setAdapter(salesClientAdapter);
		textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Emptying the box resets both lists and the selection tag. For example, deleting
				// the last character hides listView and clears the main list until new text
				// arrives.
				if (edtSearch.length() <= 0) {
					if (salesClientAdapter != null ) {
						salesClientAdapter.clear();
						edtSearch.setTag(null);
					}
					listView.setVisibility(View.GONE);
					adapter.clear();
				}else{
					// Any non-empty text clears the old suggestions and asks the presenter for
					// fresh data. getRequest reads this same text to build the query.
					salesClientAdapter.clear();
					salesClientPresenter.loadData();
				}
			}  
			@Override
			public void afterTextChanged(Editable s) {
			}
		};	
		edtSearch.addTextChangedListener(textWatcher);
		//搜索框事件定义
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SalesClientModel model =  salesClientAdapter.getItem(position);
                // 赋值给输入框内容
                edtSearch.removeTextChangedListener(textWatcher);
                edtSearch.setText(model.name);
                // The tag carries the selected client. It is cleared again when the box is
                // emptied.
                edtSearch.setTag(model);
                edtSearch.addTextChangedListener(textWatcher);
                listView.setVisibility(View.GONE);
				List<SalesClientModel> models = new ArrayList<SalesClientModel>();
				models.add(model);
				// load clears the main adapter first, so the list ends up showing only the chosen
				// client.
				load(models);

            }
        });
	}
	/**
	 * Row binder used by both the suggestion list and the main list, each with its own layout.
	 */
	class SalesClientAdapter extends UniversalAdapter<SalesClientModel>{

		public SalesClientAdapter(Context context, int layoutId, List<SalesClientModel> data) {
			super(context, layoutId, data);
		}

		@Override
		public void convert(ViewHolder holder, final SalesClientModel item) {
			holder.setText(R.id.tv_name, item.name)
					.setText(R.id.tv_tel, item.mobile)
					.setText(R.id.tv_company, item.org)
					.setText(R.id.tv_credit_limit,  String.format(
							getResources().getString(R.string.value_money1),
							item.credit_limit))
					.setText(R.id.tv_credit_warn,  String.format(
							getResources().getString(R.string.value_money1),
							item.credit_warn))
					.setText(R.id.tv_last_price,  String.format(
							getResources().getString(R.string.value_money1),
							item.lastpay))
					.setText(R.id.tv_openorder, Integer.toString(item.openorder));

			TextView tvDebtTitle = holder.getView(R.id.tv_debtTitle);
			TextView tvDebt = holder.getView(R.id.tv_debt);
			// A negative debt is a prepayment. Debt -50 shows the prepaid title with 50 in the
			// main colour, while zero or a positive debt shows the owed title in the warning
			// colour.
			if(item.debt < 0)
			{
				tvDebtTitle.setTextColor(getResources().getColor(R.color.maincolor));
				tvDebt.setTextColor(getResources().getColor(R.color.maincolor));
				holder.setText(R.id.tv_debtTitle, "预存金额：")
					  .setText(R.id.tv_debt,  String.format(
								getResources().getString(R.string.value_money1),
								-1 * item.debt));
			}
			else
			{
				tvDebtTitle.setTextColor(getResources().getColor(R.color.warn_color));
				tvDebt.setTextColor(getResources().getColor(R.color.warn_color));
				holder.setText(R.id.tv_debtTitle, "欠款金额：")
						.setText(R.id.tv_debt,  String.format(
								getResources().getString(R.string.value_money1),
								item.debt));
			}
			if(item.lastpay_time != null)
			{
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				holder.setText(R.id.tv_lastpay_time, "(" + dateFormat.format(item.lastpay_time) + ")");
			}

			TextView tvTel = holder.getView(R.id.tv_tel);
			tvTel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dials only when a number is present; an empty mobile string does nothing.
					if(item.mobile.length() > 0)
					{
						getNavigator().navigateToPhoneCall(MarketSaleClientMainActivity.this.getContext(), item.mobile);
					}
				}
			});


			TextView tvEdit = holder.getView(R.id.tv_edit);
			tvEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getNavigator().navigateToSalesClientDetail(MarketSaleClientMainActivity.this, VIEW_DETAIL, item, 0.0);
				}
			});


			TextView tvConfirm = holder.getView(R.id.tv_confirm);
			// Debt confirmation is offered only when something is owed. The button is hidden for
			// debt 0 and for prepaid clients, and is shown with its listener otherwise.
			if(item.debt <= 0)
			{
				tvConfirm.setVisibility(View.GONE);
			}
			else
			{
				tvConfirm.setVisibility(View.VISIBLE);
				tvConfirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getNavigator().navigateToConfirmSalesClientDebt(MarketSaleClientMainActivity.this, VIEW_DETAIL, item);
					}
				});
			}

			TextView tvViewSalesNote = holder.getView(R.id.tv_view_sales_note);
			tvViewSalesNote.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getNavigator().navigateToSalesHistory(MarketSaleClientMainActivity.this, item.name, VIEW_DETAIL);
				}
			});

			TextView tvViewConfirmHistory = holder.getView(R.id.tv_view_confirm_history);
			tvViewConfirmHistory.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getNavigator().navigateToCofirmHistory(MarketSaleClientMainActivity.this, item.name, VIEW_DETAIL);

				}
			});
		}

	}

	void initialize()
	{

		InstanceContainer instance =InstanceContainer.instance();
		salesClientPresenter = new SalesClientPresenter(
				instance.getSalesClientsUseCase(),
				instance.addSalesClientUseCase(),
				instance.updateSalesClientUseCase(),
				instance.confirmSalesClientDebtUseCase());

		salesClientPresenter.setView(null, this);
		// First load, made once the presenter is wired to this view.
		salesClientPresenter.loadData();
	}

	@OnClick(R.id.btn_add_clients)
	void addSalesClient_click()
	{
		getNavigator().navigateToSalesClientDetail(this, VIEW_DETAIL, null, 0.0);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK from a child screen means client data may have changed, so the list is
		// reloaded.
		if(resultCode == RESULT_OK)
		{
			salesClientPresenter.loadData();
		}
		else if(resultCode == 1)
		{
			// Result code 1 from a child is passed on to this activity's own caller and this
			// screen closes, so that code unwinds a chain of screens.
			setResult(1,null);
			finish();
			super.onBackPressed();
		}
	}

	@Override
	protected PullToRefreshMultiStateListView swipeRefreshLayout() {
		// Hands the base class the pull-to-refresh view it drives.
		return lvContent;
	}

	@Override
	protected UniversalAdapter<SalesClientModel> createAdapter() {
		// Main-list adapter for the base class, built with the full item layout rather than the
		// suggestion layout.
		return new SalesClientAdapter(this,
				R.layout.content_market_sales_client_item,
				new ArrayList<SalesClientModel>());
	}

	@Override
	protected void onListItemClick(int position, SalesClientModel item) {

	}

	@Override
	public void load(List<SalesClientModel> list) {
		// Clears before delegating, so rows from the previous load are dropped before super.load
		// receives the new list.
		adapter.clear();
		super.load(list);
	}

	@Override
	protected void onLoadData() {
		// Load requests from the base class go to the same presenter call that a search uses.
		salesClientPresenter.loadData();
	}

	@Override
	public GetSalesClientCondition getRequest() {
		GetSalesClientCondition condition = new GetSalesClientCondition();
		String name = edtSearch.getText().toString();
		// A single ASCII letter is treated as a pinyin initial and sent only as name_pinyin. For
		// example, "w" sets name_pinyin and leaves name unset, while "wa" or a single Chinese
		// character goes to name.
		if(name.length()==1)
		{
			Pattern p = Pattern.compile("[a-zA-Z]");
			Matcher m = p.matcher(name);
			if(m.matches())
			{
				condition.name_pinyin = name;
				return condition;
			}
		}

		condition.name = name;
		return condition;
	}

}
