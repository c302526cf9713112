/*
 * Looks up each view the activity needs in the given source by resource id, casts it to the
 * field's type and stores it on the target, and attaches the add-client click handler. unbind
 * nulls the same fields so the views can be released. bind must run before the activity touches
 * any of these fields.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketSaleClientMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketSaleClientMainActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails with the given description when an id is absent from the layout, so
	 * every view bound here is mandatory. The description string only feeds that error message.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
		target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
		// This is the one lookup that also wires a method, so its description names both the field
		// and addSalesClient_click.
		view = finder.findRequiredView(source, R.id.btn_add_clients, "field 'btnAddClients' and method 'addSalesClient_click'");
		target.btnAddClients = finder.castView(view, R.id.btn_add_clients, "field 'btnAddClients'");
		// DebouncingOnClickListener drops clicks that arrive right after a previous one, so a
		// quick double tap does not call addSalesClient_click twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addSalesClient_click();
			}
		});
		view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
		target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
		view = finder.findRequiredView(source, R.id.llyt_content, "field 'llytContent'");
		target.llytContent = finder.castView(view, R.id.llyt_content, "field 'llytContent'");
        view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
        target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
        view = finder.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText'");
        target.ivDeleteText = finder.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'");
        view = finder.findRequiredView(source, R.id.rlSearchFrameDelete, "field 'rlSearchFrameDelete'");
        target.rlSearchFrameDelete = finder.castView(view, R.id.rlSearchFrameDelete, "field 'rlSearchFrameDelete'");
		view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
		target.listView = finder.castView(view, R.id.listView, "field 'listView'");
	}

	/**
	 * Clears exactly the nine fields that bind sets. The click listener stays attached to the view
	 * itself.
	 */
	@Override
	public void unbind(T target) {
		target.topBar = null;
		target.btnAddClients = null;
		target.lvContent = null;
		target.llytContent = null;
        target.ivSearch =null;
        target.edtSearch=null;
        target.ivDeleteText =null;
        target.rlSearchFrameDelete = null;
		target.listView = null;
	}
}
