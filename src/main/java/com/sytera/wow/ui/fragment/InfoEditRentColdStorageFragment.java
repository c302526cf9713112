/*
 * Shows the edit form for a cold-storage rental entry. setModel fills the form from a
 * ColdStorageRentModel, and getRequest turns the form back into a ColdStorageRentRequest. Saripaar
 * annotations, applied in @Order sequence, require name, address and extra address, at least 1 for
 * square and at least 0.01 for price. The address field cannot be typed into: tapping it opens the
 * district popup, and the DistrictModel kept in its tag is what getRequest reads. onCreateView
 * must have run before setModel or getRequest, since both use the bound views.
 */
package com.sytera.wow.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.common.info.ColdStorageRentDetail;
import com.sytera.wow.domain.model.request.info.detail.ColdStorageRentRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.ColdStorageRentModel;
import com.sytera.wow.ui.bean.ValidationResult;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class InfoEditRentColdStorageFragment extends InfoEditFragmentBase {
	@Bind(R.id.tvTime)
	TextView tvTime;
	@NotEmpty(messageResId = R.string.validation_required)
	@Order(1)
	@Bind(R.id.etName)
	EditText etName;
	@NotEmpty(messageResId = R.string.validation_required)
	@Order(2)
	@Bind(R.id.etAddress)
	EditText etAddress;
	@NotEmpty(messageResId = R.string.validation_required)
	@Order(3)
	@Bind(R.id.etAddressEx)
	EditText etAddressEx;
	@DecimalMin(message = "最小值为1", value = 1)
	@Order(4)
	@Bind(R.id.etSquare)
	EditText etSquare;
	@DecimalMin(message = "最小值为0.01", value = 0.01)
	@Order(5)
	@Bind(R.id.etPrice)
	EditText etPrice;
	@Bind(R.id.spPriceUnit)
	Spinner spPriceUnit;
	@Bind(R.id.etRemark)
	EditText etRemark;
	@Bind(R.id.gvImages)
	NoScrollGridView gvImages;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated once and reused, and bound again each time. It is detached from any earlier
		// parent first, because Android refuses to add a view that already has a parent.
		if (rootView == null) {
			// Inflated without a parent; the code below detaches the view from any parent before
			// returning it.
			rootView = inflater.inflate(R.layout.fragment_info_edit_rent_cold_storage, null);
			ButterKnife.bind(this, rootView);
			initialView();
		} else {
			ButterKnife.bind(this, rootView);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initialView() {
		tvTime.setVisibility(View.GONE);
		// TYPE_NULL keeps the keyboard away, so the district popup is the only way to fill this
		// field.
		etAddress.setInputType(InputType.TYPE_NULL);
		// The image grid is set up here, before any setModel call, so the images in the model have
		// an adapter to go into.
		initialImageView();

		setViewFocusChangedObserver(etAddress);
		setViewFocusChangedObserver(etAddressEx);
		setViewFocusChangedObserver(etName);
		setViewFocusChangedObserver(etPrice);
		setViewFocusChangedObserver(etSquare);
	}

	@OnClick(R.id.etAddress)
	void pickDistrict() {
		showDistrictPopupWindow(etAddress);
	}

	@Override
	public void setModel(InformationDetailModel model) {
		// The time row is hidden for a new entry and shown only when an existing model is loaded.
		tvTime.setVisibility(View.VISIBLE);
		tvTime.setText(DateUtil.formatDate(model.issuesTime));
		super.setModel(model);
		etAddress.setText(model.zone_src_string);
		// The tag is rebuilt from the model so getRequest can read the district id even if the
		// user never opens the popup.
		etAddress.setTag(new DistrictModel(model.zone_src, model.zone_src_string));
		etAddressEx.setText(model.addr_src);
		etRemark.setText(model.note);
		// The cast throws if a model of another subtype is passed in.
		ColdStorageRentModel detailModel = (ColdStorageRentModel) model;
		etName.setText(detailModel.detail.lkname);
		etSquare.setText(String.format("%d", detailModel.detail.square));
		etPrice.setText(String.format("%.2f", detailModel.detail.price));
		// The unit spinner is selected by matching the stored text against its adapter items.
		spPriceUnit.setSelection(((ArrayAdapter<CharSequence>) spPriceUnit.getAdapter()).getPosition(detailModel.detail.price_unit));
	}

	@Override
	public CommonInformationRequest getRequest() throws ParseException {
		ColdStorageRentRequest request = new ColdStorageRentRequest();
		// Both validity bounds are set to the moment the request is built.
		request.valid_min = new Date();
		request.valid_max = new Date();
		// Relies on the tag holding a DistrictModel, set either by the popup or by setModel.
		request.zone_src = ((DistrictModel) etAddress.getTag()).districtId;
		request.addr_src = etAddressEx.getText().toString();
		request.note = etRemark.getText().toString();
		request.detail = new ColdStorageRentDetail();
		// The field takes whole numbers only (its layout); parseInt throws on empty text, so
		// validation has to pass before this is called.
		request.detail.square = Integer.parseInt(etSquare.getText().toString());
		request.detail.lkname = etName.getText().toString();
		request.detail.price = Double.parseDouble(etPrice.getText().toString());
		// Sends the text of the selected unit, not its position.
		request.detail.price_unit = spPriceUnit.getAdapter().getItem(spPriceUnit.getSelectedItemPosition()).toString();
		// Up to three images fill attachments in order; two images set attachment1 and attachment2
		// and leave attachment3 unset, and any beyond three are not sent.
		List<String> images = getImages();
		if (images.size() > 0) {
			request.attachment1 = images.get(0);
		}
		if (images.size() > 1) {
			request.attachment2 = images.get(1);
		}
		if (images.size() > 2) {
			request.attachment3 = images.get(2);
		}
		return request;
	}

	@Override
	public int getValidateViewCount() {
		return 7;
	}

	@Override
	public boolean changed() {
		// True as soon as any of these four fields has text; extra address and remark do not
		// count.
		return Validation.isNotNullOrEmpty(etAddress.getText().toString())
				|| Validation.isNotNullOrEmpty(etName.getText().toString())
				|| Validation.isNotNullOrEmpty(etPrice.getText().toString())
				|| Validation.isNotNullOrEmpty(etSquare.getText().toString());
	}

	@Override
	public Observable<ValidationResult> validateObservable() {
		return subject;
	}

	@Override
	protected GridView getImageView() {
		return gvImages;
	}

	@Override
	public void onDestroyView() {
		// The superclass runs first and destroys the district popup, then unbind nulls the bound
		// views.
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}
