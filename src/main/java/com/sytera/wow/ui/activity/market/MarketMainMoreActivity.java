/*
 * Shows a menu screen with four tappable rows, each leading to a different market feature.
 * onCreate inflates the layout and lets ButterKnife fill the annotated fields through the
 * generated binder. It then sets the title and attaches this activity as the click listener for
 * each row. onClick picks the destination by the clicked view's id. Three destinations also
 * receive MARKET_MAIN, while vendor ordering gets only the activity.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseFragmentActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketMainMoreActivity extends BaseFragmentActivity implements View.OnClickListener{
	@Bind(R.id.topBar)
	NavigationView topBar;
	@Bind(R.id.llyt_main_exchange)
	LinearLayout llytMainExchange;//兑换积分菜单
	@Bind(R.id.llyt_main_order)
    LinearLayout llytMainOrder;//购货菜单
	 @Bind(R.id.llyt_main_vendordering)
	    LinearLayout llytMainVendordering;// 厂家订货
	@Bind(R.id.llyt_main_forwarding)
	LinearLayout llytMainForwarding;//转货菜单
	 
	 
	/**
	 * The value 10 is handed to three of the navigator calls in onClick. It is static but not
	 * final.
	 */
	private static int MARKET_MAIN = 10;
	/**
	 * Builds an explicit intent that targets this screen and carries no extras.
	 */
	public static Intent getCallingIntent(Context context) {
	        Intent callingIntent = new Intent(context, MarketMainMoreActivity.class);
	        return callingIntent;
	    }
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_market_main_more);
	        // Binding must follow setContentView because the views are found in the inflated
	        // layout. initView in turn relies on these fields being set, or it would hit null
	        // rows.
	        ButterKnife.bind(this);
	        initTitleBar("更多功能");
	        initView();
	    }
	    
	    private void initView(){
	    	 llytMainExchange.setOnClickListener(this);
	    	 llytMainOrder.setOnClickListener(this);
	    	 llytMainVendordering.setOnClickListener(this); 
	    	 llytMainForwarding.setOnClickListener(this);
	    }
	    
	    @Override
	    public void onClick(View v) {
	        // The navigator is fetched from the shared container on every click rather than kept
	        // in a field. Ids other than the four rows fall through the switch and do nothing.
	        Navigator navigator = InstanceContainer.instance().navigator();
	        switch (v.getId()) {
	             case R.id.llyt_main_exchange:
	            	 navigator.navigateToExchangeMain(this,MARKET_MAIN);
	            	 break;
	             case R.id.llyt_main_order:
	            	 navigator.navigateToOrderGoodsMain(this,MARKET_MAIN);
	            	 break;
	          	 case R.id.llyt_main_vendordering:
	            	 navigator.navigateToVendorOrderingManage(this);
	            	 break;
	            case R.id.llyt_main_forwarding:
	                navigator.navigateToForwardingHistory(this,MARKET_MAIN);
	                break;
	            
	        }
	    }

}
