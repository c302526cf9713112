/*
 * Runs one screen in three modes, chosen by which intent extras are present: add a planting record
 * to a land, edit an existing record, or harvest one. onCreate reads the extras, builds a
 * PlantPresenter with this activity as its view, and shapes the form for the mode. With a land, it
 * loads the vegetable catalogue and re-queries the presenter as the name is typed, and
 * loadVegetableList fills a suggestion list from the results. Submit dispatches on the same extras
 * to a request builder, which disables the button and calls the presenter. The matching result
 * callback re-enables the button and finishes with RESULT_OK on success.
 */
package com.sytera.wow.ui.activity.plant;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.plant.AddGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.GetPlantVegetableListRequest;
import com.sytera.wow.domain.model.request.plant.HarvestGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.ModifyGrowingInfoRequest;
import com.sytera.wow.domain.model.response.plant.GrowingInfo;
import com.sytera.wow.domain.model.response.plant.LandInfo;
import com.sytera.wow.domain.model.response.plant.VegetableInfo;
import com.sytera.wow.presenter.PlantPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.plant.GrowingInfoManageView;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implementing GrowingInfoManageView lets the presenter deliver results through loadVegetableList,
 * addGrowingInfo, modifyGrowingInfo and harvestGrowingInfo.
 */
public class AddPlantNoteActivity extends BaseActivity implements GrowingInfoManageView {
	
	/**
	 * Extra keys written by the getCallingIntent overloads and read back in onCreate.
	 */
	private final static String LAND_PARAM = "land_param";
	private final static String GROWING_PARAM = "growing_param";
	/**
	 * Request code for the sort-list screen, matched again in onActivityResult.
	 */
	private final static int VIEW_VEGETABLE = 1;
	
	@NotEmpty(messageResId = R.string.validation_required)
	@Bind(R.id.edt_VegetableName)
	EditText edtVegetableName;
	@Bind(R.id.listView)
	ListView listView;
	@Bind(R.id.edt_date)
	EditText edtDate;
	@Bind(R.id.edt_amount)
	EditText edtAmount;
	@Bind(R.id.edt_desc)
	EditText edtDesc;
	@Bind(R.id.loadingView)
    FrameLayout loadingView;
	@Bind(R.id.btn_submit)
	Button btnSubmit;
	@Bind(R.id.tv_vegetableName)
	TextView tvVegetableName;
	@Bind(R.id.tv_viewMoreVegetable)
	TextView tvViewMoreVegetable;
	@Bind(R.id.llyt_date)
	LinearLayout llytDate;
	@Bind(R.id.tv_amount)
	TextView tvAmount;
	
	// activity layout
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.progressContainer)
    LinearLayout progressContainer;
    @Bind(R.id.viewContainer)
    RelativeLayout viewContainer;
    
    @Bind(R.id.llyt_vegetable)
	LinearLayout llytVegetable;
    @Bind(R.id.tv_date)
	TextView tvDate;
    @Bind(R.id.tv_growingsize)
	TextView tvGrowingsize;
	
    /**
     * Null when no land extra was passed, which selects harvest mode if growingInfo is set.
     */
    private LandInfo land;
    private GrowingInfo growingInfo;
    /**
     * Latest filtered list shown in the suggestion list.
     */
    private List<VegetableInfo> vegetableInfos;
    /**
     * Full catalogue from the first load. It stays null until then, so every lookup over it guards
     * against null.
     */
    private List<VegetableInfo> allVegetables;
    /**
     * Kept in a field so it can be detached while code sets the name text itself, and reattached
     * afterwards.
     */
    private TextWatcher textWatcher;
    
    private PlantVegetableAdapter adapter;
    private PlantPresenter presenter;      // the presenter
    // true until the first (unfiltered) vegetable list has been loaded
    private boolean flag = true;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_plant_note);
		ButterKnife.bind(this);
		// A missing extra reads as null, and these two nulls decide the mode below.
		land = (LandInfo) getIntent().getSerializableExtra(LAND_PARAM);
		growingInfo = (GrowingInfo) getIntent().getSerializableExtra(GROWING_PARAM);
		
		vegetableInfos = new ArrayList<VegetableInfo>();
		
		InstanceContainer instance = InstanceContainer.instance();
		presenter = new PlantPresenter(instance.getLandListUseCase(),
				instance.getGrowingInfoListUseCase(),
				instance.addGrowingInfoUseCase(),
				instance.getVegetableListUseCase(),
				instance.deleteGrowingInfoUseCase(),
				instance.addTrackNoteUseCase(),
				instance.harvestGrowingInfoUseCase(),
				instance.modifyGrowingInfoUseCase());
		presenter.setView(null, this);
		// The date defaults to today. Edit mode overwrites it with the stored growth time.
		edtDate.setText(DateUtil.formatDateDay(DateUtil.getNow()));
		
		// Land only means add mode, and land plus record means edit mode. A record alone means
		// harvest mode. With neither, the form gets no mode setup and btnSubmit_click does
		// nothing.
		if(land != null) {
			if(growingInfo == null) {
				initTitleBar("[" + land.landname + "]添加种植记录");
			} else {
				initTitleBar("修改[" + land.landname + "]" + growingInfo.vegename + "种植记录");
				btnSubmit.setText("保存");
				edtAmount.setText(String.valueOf(growingInfo.growthsize));
				edtDate.setText(DateUtil.formatShortDateString(growingInfo.growthtime));
				edtDesc.setText(growingInfo.note);
			}
			// The format receives the land's total size and the size left unplanted; for example,
			// a calcsize of 10 and a plantsize of 4 pass 10 and 6.
			tvAmount.setText(String.format(getResources().getString(R.string.text_landInfo),
					land.calcsize,
					land.calcsize - land.plantsize));
			// flag is still true here, so getRequest sends no name filter and the first result
			// fills allVegetables.
			presenter.getVegetableList();
			textWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					// After the first load, each edit with text left sends a request filtered by
					// that text. Emptying the field instead clears the suggestions, drops the
					// chosen vegetable held in the tag, and hides the list.
					if(edtVegetableName.length() > 0) {
						presenter.getVegetableList();
					} else {
						if(adapter != null) {
							adapter.clear();
							edtVegetableName.setTag(null);
						}
						
						listView.setVisibility(View.GONE);
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {

				}
				
				@Override
				public void afterTextChanged(Editable s) {

				}
			};
			edtVegetableName.addTextChangedListener(textWatcher);

			// Creates the adapter that the item-click listener below and loadVegetableList rely
			// on.
			initializeView();
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					VegetableInfo model = (VegetableInfo) adapter.getItem(position);
					// The watcher is detached while the picked name is written, so the change does
					// not start a new search and reopen the list. The "name[zone]" text, for
					// example "Tomato[A]", is the same form the submit methods match against the
					// catalogue.
					edtVegetableName.removeTextChangedListener(textWatcher);
					edtVegetableName.setText(model.vegename + "[" + model.zonestr + "]");
					edtVegetableName.setTag(model);
					edtVegetableName.addTextChangedListener(textWatcher);
					listView.setVisibility(View.GONE);
				}
			});
		} else if(growingInfo != null) {
			// Harvest mode hides the vegetable row, relabels the date and amount fields, and
			// prefills the amount with the planted size.
			initTitleBar("[" + growingInfo.vegename + "]收割");
			tvDate.setText("收割时间");
			tvGrowingsize.setText("收割亩数");
			llytVegetable.setVisibility(View.GONE);
			edtAmount.setText(String.valueOf(growingInfo.growthsize));
			tvAmount.setText("种植亩数：" + growingInfo.growthsize);
			btnSubmit.setText("收割");
		}

		// With TYPE_NULL no keyboard opens, so the date can only be changed through the picker
		// dialog.
		edtDate.setInputType(InputType.TYPE_NULL);
		edtDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDateDialog((EditText) v);
			}
		});
	}
	
	/**
	 * A land alone opens add mode, a record alone opens harvest mode, and both together open edit
	 * mode.
	 */
	public static Intent getCallingIntent(Context context, LandInfo landinfo) {
    	Intent callingIntent = new Intent(context, AddPlantNoteActivity.class);
    	callingIntent.putExtra(LAND_PARAM, landinfo);

    	return callingIntent;
    }
	
	public static Intent getCallingIntent(Context context, GrowingInfo growingInfo) {
    	Intent callingIntent = new Intent(context, AddPlantNoteActivity.class);
    	callingIntent.putExtra(GROWING_PARAM, growingInfo);

    	return callingIntent;
    }
	
	public static Intent getCallingIntent(Context context, LandInfo landinfo, GrowingInfo growingInfo) {
    	Intent callingIntent = new Intent(context, AddPlantNoteActivity.class);
    	callingIntent.putExtra(LAND_PARAM, landinfo);
    	callingIntent.putExtra(GROWING_PARAM, growingInfo);

    	return callingIntent;
    }
	
	/**
	 * The adapter starts empty and is filled only by loadVegetableList.
	 */
	private void initializeView(){
		adapter = new PlantVegetableAdapter(this, R.layout.content_company_name, new ArrayList<VegetableInfo>());
		listView.setAdapter(adapter);
	}
	
	@OnClick(R.id.tv_viewMoreVegetable)
    void tvViewMoreAccount_click() {
		// Does nothing until the catalogue has loaded with at least one entry. Entries with an
		// empty vegename are skipped, and the chosen name returns in onActivityResult under
		// VIEW_VEGETABLE.
		if(allVegetables != null && allVegetables.size() > 0){
			ArrayList<String> models = new ArrayList<String>();
			for(int i = 0; i < allVegetables.size(); i ++){
				if(allVegetables.get(i).vegename != null && allVegetables.get(i).vegename.length() > 0){
					String showName = allVegetables.get(i).vegename + "[" + allVegetables.get(i).zonestr + "]";
					models.add(showName);
				}
			}
			getNavigator().navigateToSortList(this, VIEW_VEGETABLE, models);
		}
    }
	
	@OnClick(R.id.btn_submit)
	void btnSubmit_click(){
		// Dispatches on the same extras as onCreate, so the action always matches the mode the
		// form was built for.
		if(land != null) {
			if(growingInfo == null) {
				addPlantNote();
			} else {
				savePlantNote();
			}
		} else if(growingInfo != null) {
			harvestPlantNote();
		}
	}
	
	/**
	 * The vegetable id comes only from an exact match of the trimmed text against each catalogue
	 * entry's "name[zone]" string, whatever the tag held before. When the catalogue is not loaded
	 * or nothing matches, vegid stays 0 and the method stops with a message.
	 */
	private void addPlantNote(){
		AddGrowingInfoRequest request = new AddGrowingInfoRequest();
		
		String vegName = edtVegetableName.getText().toString().trim();
		int vegid = 0;
		
		if(vegName.length() > 0) {
			for(VegetableInfo vegetableInfo : allVegetables != null ? allVegetables : new ArrayList<VegetableInfo>()){
				String showName = vegetableInfo.vegename + "[" + vegetableInfo.zonestr + "]";
				if(showName.equals(vegName)) {
					vegid = vegetableInfo.vegeid;
					edtVegetableName.setTag(vegetableInfo);
					break;
				}
			}
			
			if(vegid == 0){
				showInfo("该菜品没有配置，无法添加！");
				return;
			}
			
			request.vegeid = vegid;
			request.landid = land.landid;
			// Joins the field's date with the current clock time. If parsing throws, growthtime is
			// left at the request's default.
			try {
				String dateString = edtDate.getText().toString();
				String timeString = new SimpleDateFormat("HH:mm:ss").format(DateUtil.getNow());
				request.growthtime = DateUtil.parseDate(dateString + " " +timeString);
			} catch (ParseException e) {
			}
			// An empty or non-numeric amount becomes 0, so "2.5" gives 2.5 while "abc" gives 0.
			double size = 0d;
			if(edtAmount.getText() != null && !edtAmount.getText().toString().equals("")) {
				try {
					size = Double.parseDouble(edtAmount.getText().toString());
				} catch (NumberFormatException e) {
				}
			}
			request.growthsize = size;
			request.note = edtDesc.getText().toString();
			// The button stays disabled until the presenter's result callback re-enables it, which
			// blocks duplicate submissions.
			btnSubmit.setEnabled(false);
			presenter.AddGrowingInfoList(request);
		} else {
			showInfo("请输入菜品名称！");
		}
	}
	
	/**
	 * Harvest needs no vegetable lookup, since the record id comes from the passed-in record. Time
	 * and size follow the same rules as addPlantNote.
	 */
	private void harvestPlantNote(){
		HarvestGrowingInfoRequest request = new HarvestGrowingInfoRequest();
		request.growthid = growingInfo.growthid;
		try {
			String dateString = edtDate.getText().toString();
			String timeString = new SimpleDateFormat("HH:mm:ss").format(DateUtil.getNow());
			request.harvesttime = DateUtil.parseDate(dateString + " " +timeString);
		} catch (ParseException e) {
		}
		double size = 0d;
		if(edtAmount.getText() != null && !edtAmount.getText().toString().equals("")) {
			try {
				size = Double.parseDouble(edtAmount.getText().toString());
			} catch (NumberFormatException e) {
			}
		}
		request.harvestsize = size;
		request.note = edtDesc.getText().toString();
		btnSubmit.setEnabled(false);
		presenter.HarvestGrowingInfo(request);
	}
	
	/**
	 * Works like addPlantNote, but the land id comes from the record being edited and the request
	 * goes to ModifyGrowingInfo.
	 */
	private void savePlantNote(){
		ModifyGrowingInfoRequest request = new ModifyGrowingInfoRequest();
		request.growthid = growingInfo.growthid;
		request.landid = growingInfo.landid;
		
		String vegName = edtVegetableName.getText().toString().trim();
		int vegid = 0;

		if(vegName.length() > 0) {
			for(VegetableInfo vegetableInfo : allVegetables != null ? allVegetables : new ArrayList<VegetableInfo>()){
				String showName = vegetableInfo.vegename + "[" + vegetableInfo.zonestr + "]";
				if(showName.equals(vegName)) {
					vegid = vegetableInfo.vegeid;
					edtVegetableName.setTag(vegetableInfo);
					break;
				}
			}

			if(vegid == 0){
				showInfo("该菜品没有配置，无法添加！");
				return;
			}

			request.vegeid = vegid;
			try {
				String dateString = edtDate.getText().toString();
				String timeString = new SimpleDateFormat("HH:mm:ss").format(DateUtil.getNow());
				request.growthtime = DateUtil.parseDate(dateString + " " +timeString);
			} catch (ParseException e) {
			}

			double size = 0d;
			if(edtAmount.getText() != null && !edtAmount.getText().toString().equals("")) {
				try {
					size = Double.parseDouble(edtAmount.getText().toString());
				} catch (NumberFormatException e) {
				}
			}

			request.growthsize = size;
			request.note = edtDesc.getText().toString();
			btnSubmit.setEnabled(false);
			presenter.ModifyGrowingInfo(request);
		} else {
			showInfo("请输入菜品名称！");
		}

	}
	
	/**
	 * The picker always opens on today's date, whatever the field holds.
	 */
	protected void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1: a monthOfYear of 2 and a dayOfMonth
                // of 5 give "-03-05".
                editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
	
	@Override
	public void addGrowingInfo(boolean result) {
		// Re-enabling first lets the user retry after a failed save. Only success closes the
		// screen with RESULT_OK.
		btnSubmit.setEnabled(true);
		if(result){
			setResult(RESULT_OK, null);
			finish();
		}
	}
	
	@Override
	public GetPlantVegetableListRequest getRequest(){
		GetPlantVegetableListRequest request = new GetPlantVegetableListRequest();
		if(!flag) {
			request.vegename = edtVegetableName.getText().toString() ;
		}
		return request;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A pick from the sort list is written with the watcher detached, so no search runs. No
		// tag is set, so submit resolves the id from the text alone. A result code of 1 is passed
		// on to this screen's caller, and the screen then closes.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case VIEW_VEGETABLE:
				String vegetableName = data.getStringExtra("information_select_items");
				if(vegetableName.length() > 0) {
					edtVegetableName.removeTextChangedListener(textWatcher);
					edtVegetableName.setText(vegetableName);
					edtVegetableName.addTextChangedListener(textWatcher);
				}
				break;
			}
		} else if (resultCode == 1) {
			setResult(1, null);
			super.onBackPressed();
		}
	}
	
	@Override
	public void loadVegetableList(List<VegetableInfo> vegetableInfos) {
		// The first call only stores the catalogue. In edit mode it also fills the name field with
		// the entry whose id matches the record. Later calls show a non-empty result in the
		// suggestion list and hide the list when the result is null or empty.
		if(flag){
			flag = false;
			allVegetables = vegetableInfos;
			if(growingInfo != null) {
				for(VegetableInfo vegetableInfo : allVegetables){
					String showName = vegetableInfo.vegename + "[" + vegetableInfo.zonestr + "]";
					if(growingInfo.vegeid == vegetableInfo.vegeid) {
						edtVegetableName.setTag(vegetableInfo);
						edtVegetableName.setText(showName);
						break;
					}
				}
			}
		} else if(vegetableInfos != null && vegetableInfos.size() > 0){
			this.vegetableInfos = vegetableInfos;

			adapter.clear();
			adapter.addItems(vegetableInfos);
			listView.setVisibility(View.VISIBLE);
		} else {
			if(adapter != null) {
				adapter.clear();
			}
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void harvestGrowingInfo(boolean result){
		btnSubmit.setEnabled(true);
		if(result){
			setResult(RESULT_OK, null);
			finish();
		}
	}
	
	@Override
	public void modifyGrowingInfo(boolean result) {
		btnSubmit.setEnabled(true);
		if(result){
			setResult(RESULT_OK, null);
			finish();
		}
	}

	/**
	 * Each row shows "name[zone]", the same string the submit methods compare against.
	 */
	class PlantVegetableAdapter extends UniversalAdapter<VegetableInfo> {

		public PlantVegetableAdapter(Context context, int layoutId, List<VegetableInfo> data) {
			super(context, layoutId, data);
		}

		@Override
		public void convert(ViewHolder holder, VegetableInfo item) {
			holder.setText(R.id.tv_name, item.vegename + "[" + item.zonestr + "]");
		}
	}
	
	@Override
    public void showLoading() {
		
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    protected void onDestroy() {
        // Destroys the presenter before the activity itself is torn down.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }
    
    @Override
	public void showInfo(String message) {
        showToast(message);
	}

    @Override
    public Context getContext() {
        // Hands the presenter the application context, not the activity.
        return getApplicationContext();
    }
    
    @Override
    public Navigator getNavigator() {
    	// The navigator comes from the shared InstanceContainer; tvViewMoreAccount_click uses it
    	// to open the sort list.
    	return InstanceContainer.instance().navigator();
    }
}
