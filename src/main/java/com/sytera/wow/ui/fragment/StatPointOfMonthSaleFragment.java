/*
 * Holds a monthly point-of-sale statistics query: a point of sale, a sales corp under it, and a
 * year-month. Choosing a point of sale through setPointOfSale clears any corp, and the corp picker
 * opens only once a point of sale is set, using its id. The month comes from a
 * YearMonthSelectorDialogFragment that reports back through select. Query runs validate(), and
 * onValidationSucceeded builds a PointOfSaleStatByMonthRequest from the tags and month text. It
 * then starts the quantity or finance activity according to the type passed to getInstance.
 */
package com.sytera.wow.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.stat.PointOfSaleFinanceStatByMonthActivity;
import com.sytera.wow.ui.activity.stat.PointOfSaleStatByMonthActivity;
import com.sytera.wow.ui.widget.YearMonthSelectorDialogFragment;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

/**
 * 销售点统计-月度
 */
public class StatPointOfMonthSaleFragment extends ValidationFragment
    implements YearMonthSelectorDialogFragment.OnSelectedListener {

  /**
   * All three inputs are required and are checked in the order point of sale, corp, month.
   */
  @NotEmpty(messageResId = R.string.validation_required) @Order(0)
  @Bind(R.id.etPOS) EditText etPOS;
  @NotEmpty(messageResId = R.string.validation_required) @Order(1)
  @Bind(R.id.etCorp) EditText etCorp;
  @NotEmpty(messageResId = R.string.validation_required) @Order(2)
  @Bind(R.id.etDate) EditText etDate;
  @Bind(R.id.btnQuery) Button btnQuery;

  @Bind(R.id.tvAt) TextView tvAt;

  /**
   * Created once in initialView and reused for every month pick.
   */
  private YearMonthSelectorDialogFragment yearMonthSelectorDialogFragment;

  private View rootView;
  /**
   * Statistics type, taken from the fragment arguments on each onCreateView; 0 picks the quantity
   * activity and 1 the finance activity.
   */
  private int type = 0;

  /**
   * 新建一个StatPointOfMonthSaleFragment，并传入统计类型
   * type=0 实物统计-月  type=1 经济统计-月
   */
  public static StatPointOfMonthSaleFragment getInstance(int type) {
    StatPointOfMonthSaleFragment fragment = new StatPointOfMonthSaleFragment();
    // Passing the type in the arguments bundle lets onCreateView read it back under the "type"
    // key.
    Bundle args = new Bundle();
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // First call only: inflate the layout and run the one-time setup on the new tree.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.stat_condition_sale, null);

      ButterKnife.bind(this, rootView);

      initialView();
      initialEvents();
    }

    // The cached view must leave any old container before being returned for a new one.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }

    // Rebinding is needed each time because onDestroyView unbinds and nulls the fields.
    ButterKnife.bind(this, rootView);
    type = getArguments().getInt("type");

    return rootView;
  }

  private void initialView() {
    yearMonthSelectorDialogFragment = new YearMonthSelectorDialogFragment();
    // The dialog's choice arrives in select, which fills etDate.
    yearMonthSelectorDialogFragment.setOnSelectedListener(this);

    // TYPE_NULL blocks keyboard input, so every value comes from a picker or setter.
    etPOS.setInputType(InputType.TYPE_NULL);
    etCorp.setInputType(InputType.TYPE_NULL);
    etDate.setInputType(InputType.TYPE_NULL);
    // The shared layout is relabelled for month selection here.
    tvAt.setText("月份");
    etDate.setHint("点击选择月份");
  }

  private void initialEvents() {
  }

  @Override
  public void onValidationSucceeded() {
    PointOfSaleStatByMonthRequest request = new PointOfSaleStatByMonthRequest();
    request.usrid = WowApplication.getUserInfo().userId;
    // posId comes from the CorpModel tag and corpId from the ResourceModel tag's res_guid.
    CorpModel corp = (CorpModel) etPOS.getTag();
    request.posId = corp.id;
    ResourceModel saleCorp = (ResourceModel) etCorp.getTag();
    request.corpId = saleCorp.res_guid;
    // The month is sent as the text written by select, such as "Y-07".
    request.month = etDate.getText().toString();

    // Only types 0 and 1 start an activity; any other value ends the query without navigation.
    if (type == 0) {
      startActivity(PointOfSaleStatByMonthActivity.getCallingIntent(
          getActivity(), request));
    } else if (type == 1) {
      startActivity(PointOfSaleFinanceStatByMonthActivity.getCallingIntent(
          getActivity(), request));
    }
  }

  @OnClick(R.id.etPOS) void selectPOS() {
    InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 3);
  }

  /**
   * The corp list depends on the chosen point of sale, so without one a toast asks for it first.
   */
  @OnClick(R.id.etCorp) void selectSaleCorp() {
    CorpModel corp = (CorpModel) etPOS.getTag();

    if (corp == null) {
      showInfo("请先选择销售点");
    } else {
      InstanceContainer.instance().navigator().navigateToCorps2(getActivity(), corp.id);
    }
  }

  @OnClick(R.id.etDate) void selectDate() {
    // The isAdded check keeps a quick second tap from showing the same dialog instance twice.
    if (!yearMonthSelectorDialogFragment.isAdded()) {
      yearMonthSelectorDialogFragment.show(getFragmentManager(), "pickMonth");
    }
  }

  @OnClick(R.id.btnQuery) void query() {
    validate();
  }

  private void showInfo(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
  }

  /**
   * 设置选中的POS
   */
  public void setPointOfSale(CorpModel corpModel) {
    // Changing the point of sale empties the corp field and tag, so NotEmpty fails until a corp
    // under the new point of sale is picked.
    etPOS.setTag(corpModel);
    etPOS.setText(corpModel.name);
    etCorp.setTag(null);
    etCorp.setText("");
  }

  /**
   * The ResourceModel tag supplies res_guid to the request, and res_name fills the field for
   * validation.
   */
  public void setSaleCorp(ResourceModel saleCorp) {
    etCorp.setTag(saleCorp);
    etCorp.setText(saleCorp.res_name);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // rootView stays cached after unbind, and the next onCreateView binds it again.
    ButterKnife.unbind(this);
  }

  @Override public void select(int year, int month) {
    // A month below 10 gets a leading zero, so select(Y, 7) writes "Y-07" and select(Y, 12) writes
    // "Y-12".
    String monthStr = month < 10 ? "0" + month : month + "";
    etDate.setText(String.valueOf(year) + "-" + monthStr);
  }
}
