/*
 * Shows one vegetable's price trend for a market as a line chart over a week, month or year
 * window, with a list of that market's organizations below it. The launching intent supplies the
 * market type, market id and vegetable, and onCreate fixes the window from today before asking the
 * presenter for organizations and prices. request() and marketRequest() build requests from the
 * activity's fields. load() and loadMarketOrgs() redraw the chart or refill the list. Each tab or
 * arrow click changes the shared fields currentMode, currentWeek, currentMonth and currentYear,
 * then recomputes start and end and reloads.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetMarketPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOrgItem;
import com.sytera.wow.domain.model.response.market.MarketPriceTrendModel;
import com.sytera.wow.presenter.MarketPriceTrendPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.CorpType;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.util.ImageLoadUtils;
import com.sytera.wow.view.market.MarketPriceTrendView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.animation.ChartAnimationListener;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Acts as the presenter's view, as the click handler for the tabs and arrows, and as a selection
 * listener for cascading market choice.
 */
public class MarketPriceTrendActivity extends BaseActivity implements MarketPriceTrendView, View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Intent extra keys. getCallingIntent writes the type, id and vegetable, and onCreate reads
     * them back, with 0 or null when absent.
     */
    private static final String EXTRA_MARKET_ID = "market_id";
    private static final String EXTRA_MARKET_TYPE = "market_type";
    private static final String EXTRA_VEGETABLE = "vegetable";
    private static final String EXTRA_SHOW_TODAY_DATA = "showTodayData";
    /**
     * Label of the placeholder entry. onItemSelected ignores a selection at position 0 whose name
     * equals it.
     */
    private static String STRING_NO_DATA = "无数据";
    private int     firstLevelMarket = 0;
    private int     secondLevelMarket = 0;
    /**
     * 1 and 2 pick the organization label in list rows, and 2 also opens detail pages as a
     * distributor. Any other value takes the third label and the cold-storage detail page.
     */
    private int     marketType = 0;
    /**
     * Market whose prices and organizations are requested. It starts from the intent and is
     * replaced when onItemSelected reaches a level-3 market.
     */
    private int     marketId = 0;
    private String  vegetable;


    @Bind(R.id.lv_content)
    ListView lvContent;
    private MarketPriceTrendPresenter presenter;

    @Bind(R.id.tvWeek)
    TextView tvWeek;
    @Bind(R.id.tvMonth)
    TextView tvMonth;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.chart)
    LineChartView chart;

    /**
     * Primary text color of the theme, read in onCreate. It is used for unselected tab text and
     * for chart axis text.
     */
    int defaultColor = 0;

    boolean initial = false;
    /**
     * Requested window, always set to midnight. start decides the right arrow and end decides the
     * left arrow.
     */
    private Date start;
    private Date end;
    /**
     * Window cursor: week of year, zero-based month and year. move() shifts only the field that
     * matches currentMode.
     */
    private int currentWeek;
    private int currentMonth;
    private int currentYear;

    /**
     * 0 means week, 1 month and 2 year. getStart, getEnd and the arrow checks send any other value
     * to their week-based else branches.
     */
    private int currentMode;
    private LineChartData data;

    /**
     * Packs the three values that onCreate reads back. The vegetable also goes into the title and
     * the price request.
     */
    public static Intent getCallingIntent(Context context,int marketType, int marketId, String vegetable) {
        Intent intent = new Intent(context, MarketPriceTrendActivity.class);
        intent.putExtra(EXTRA_MARKET_TYPE, marketType);
        intent.putExtra(EXTRA_MARKET_ID, marketId);
        intent.putExtra(EXTRA_VEGETABLE, vegetable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markets_price_trend);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);

        // Reads textColorPrimary from the current theme, with 0 if it has no color. The TypedArray
        // is recycled once the value is read.
        TypedArray arr = this.getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.textColorPrimary,
        });
        defaultColor = arr.getColor(0, 0);
        arr.recycle();
        //initialize datas
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        // Calendar.MONDAY has the same int value as Calendar.MONTH, so this reads the zero-based
        // month, matching the 0..11 range that move() keeps.
        currentMonth = c.get(Calendar.MONDAY);
        currentWeek = c.get(Calendar.WEEK_OF_YEAR);
        // Starts in week mode with the week tab highlighted. getStart and getEnd also set the
        // arrow states, so they run only after the cursor fields and views are ready.
        currentMode = 0;
        updateTabsStyle(tvWeek);
        start = getStart();
        end = getEnd();
        tvDate.setText(String.format("%s — %s", DateUtil.formatShortDateString(start), DateUtil.formatShortDateString(end)));

        marketType = getIntent().getExtras().getInt(EXTRA_MARKET_TYPE, 0);
        marketId = getIntent().getExtras().getInt(EXTRA_MARKET_ID, 0);
        vegetable = getIntent().getExtras().getString(EXTRA_VEGETABLE);
        initializeViews();
        initListView();

        // Created last, so the adapter that loadMarketOrgs() fills and the fields that request()
        // reads already exist when the presenter gets this view.
        presenter = new MarketPriceTrendPresenter(
                InstanceContainer.instance().getMarketPricesUseCase(),
                InstanceContainer.instance().getMarketsUseCase(),
                InstanceContainer.instance().getMarketOrgListUseCase()
        );
        presenter.setView(this);
        presenter.loadMarketOrgs(marketId,marketType);
        presenter.load();

    }

    @Override
    protected void initializeViews() {
        setTitle(String.format("价格变化趋势 - %s", vegetable));
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        // Tapping a chart point shows its price as a toast. Deselection does nothing.
        chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                showToast(String.valueOf(value.getY()));
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    UniversalAdapter<MarketOrgItem> adapter;
    private void initListView() {

        // Rows start empty and are filled by loadMarketOrgs(). convert picks the organization
        // label from marketType and joins zone and street address, adding each only when it is
        // non-empty. Without an avatar, the bundled sample image is shown.
        adapter = new UniversalAdapter<MarketOrgItem>(MarketPriceTrendActivity.this, R.layout.image1_text_3r_1c_lv_item, new ArrayList<MarketOrgItem>()) {

            @Override
            public void convert(ViewHolder holder, MarketOrgItem item) {

                TextView tv1 = (TextView) holder.getView(R.id.tv1);
                tv1.setText(item.gs_name);
                TextView tv4 = (TextView) holder.getView(R.id.tv4);
                String typename = "";
                if(marketType == 1)
                    typename = "采购部";
                else if(marketType == 2)
                    typename = "销售点";
                else
                    typename = "种苗厂";

                tv4.setText(item.org_name + typename);
                String address = "";
                if (item.zonestr != null && item.zonestr.length() > 0)
                    address += item.zonestr;
                if (item.address != null && item.address.length() > 0)
                    address += item.address;

                ImageView imgLogo = (ImageView) holder.getView(R.id.imageView);
                ImageLoadUtils.displayCircleImage(Validation.isNullOrEmpty(item.avatar) ? "assets://corp_sample.png" : item.avatar, imgLogo);

                holder.setText(R.id.tv2, "联系方式：" + item.ctr_tel);
                holder.setText(R.id.tv3, "地址：" + (Validation.isNullOrEmpty(address) ? "" : address));
            }
        };
        lvContent.setAdapter(adapter);
        // Opens the tapped organization's detail page: type 2 opens it as a distributor and any
        // other type as cold storage. Rows without an item are ignored.
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketOrgItem model = adapter.getItem(position);
                if (model != null) {
                    CorpType corpType = CorpType.ColdStorage;
                    if (marketType == 2)
                        corpType = CorpType.Distributor;
                    getNavigator().navigateToCorpDetail(MarketPriceTrendActivity.this, model.org_guid, corpType);
                }
            }
        });
    }

    /**
     * Rebuilds the chart from scratch. One line is drawn only when both arrays are non-empty and
     * of equal length, with point i at x = i. Otherwise no line is added and the Y range stays
     * 0..10. X axis labels come from dates either way.
     */
    public void draw(String[] dates, float[] values) {

        List<Line> lines = new ArrayList<>();

        //初始化Y轴范围
        int maxY = 10;
        int minY = 0;

        if (!(dates.length == 0 || values.length == 0 || dates.length != values.length)) {
            //有数据 填充默认值

            List<PointValue> points = new ArrayList<>();
            for (int index = 0; index < values.length; index++) {
                points.add(new PointValue(index, values[index]));
            }

            Line line = new Line(points);
            line.setColor(getResources().getColor(R.color.maincolor)).setShape(ValueShape.CIRCLE)
                    .setCubic(true)
                    .setFilled(true)
                    .setHasLabels(false)
                    .setHasLabelsOnlyForSelected(false)
                    .setHasLines(true)
                    .setHasPoints(true)
                    .setPointColor(getResources().getColor(R.color.warn_color))
                    .setStrokeWidth(2)
                    .setPointRadius(3);

            lines.add(line);

            //找出最大及最小值
            Pair<Integer,Integer> minMax = calcMinMax(values, 5);
            // With values 12.3 to 27.8, calcMinMax gives 10 and 30, so the Y axis spans 10..30.
            minY = minMax.first;
            maxY = minMax.second;

        }

        data = new LineChartData(lines);

        List<AxisValue> axisXValues = new ArrayList<>();
        for (int i = 0; i < dates.length; i++) {
            axisXValues.add(new AxisValue(i).setLabel(dates[i]));
        }

        data.setAxisXBottom(new Axis(axisXValues).setHasLines(true).setName("日期").setTextColor(defaultColor).setHasTiltedLabels(true));
        data.setAxisYLeft(new Axis().setHasLines(true).setMaxLabelChars(4).setName("价格（元/公斤）").setTextColor(defaultColor));

        // A negative-infinity base value lets the area fill under the line run down to the chart's
        // lower edge instead of stopping at a fixed y.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(data);

        //设置Y轴坐标范围
        resetViewport(maxY,minY);

        // Zoom is horizontal only, so the Y range fixed above stays while the user zooms.
        chart.setZoomType(ZoomType.HORIZONTAL);

    }

    @Override
    public void load(MarketPriceTrendModel model) {
        // Passes the arrays straight through; draw() checks their lengths.
        draw(model.dates, model.values);
    }

    @Override
    public void loadMarkets(List<MarketModel> selectMarket, int level) {
    }

    @Override
    public void loadMarketOrgs(List<MarketOrgItem> marketOrgItems) {
        // Shows the list again, since onItemSelected hides it while a market is being chosen. Old
        // rows are replaced, not appended.
        lvContent.setVisibility(View.VISIBLE);
        adapter.clear();
        adapter.addItems(marketOrgItems);
    }

    @Override
    public GetMarketPricesRequest request() {
        GetMarketPricesRequest request = new GetMarketPricesRequest();
        request.userId = application.getUserInfo().userId;
        request.marketId = marketId;
        request.start = start;
        // End is clamped to today's midnight. For example, in year mode end is the last day of the
        // year, so a request for the current year stops at today.
        Date todatAt0AM = getTodayAt0AM();
        // the end date never goes past today
        if(todatAt0AM.getTime() < end.getTime())
            request.end = todatAt0AM;
        else
            request.end = end;

        request.marketType = marketType; //市场类型
        request.vegname = vegetable;  //蔬菜名称
        return request;
    }

    @Override
    public GetMarketsRequest marketRequest() {
        GetMarketsRequest request = new GetMarketsRequest();
        request.userId = application.getUserInfo().userId;
        request.marketType = marketType; //市场类型

        return request;
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showInfo(String message) {
        showToast(message);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void onClick(View v) {
        // Tab clicks change only the mode and keep the cursor fields, while arrow clicks move the
        // cursor within the current mode. Any other id still runs the recompute and reload below.
        switch (v.getId()) {
            case R.id.tvWeek:
                updateTabsStyle(tvWeek);
                currentMode = 0;
                break;
            case R.id.tvMonth:
                updateTabsStyle(tvMonth);
                currentMode = 1;
                break;
            case R.id.tvYear:
                updateTabsStyle(tvYear);
                currentMode = 2;
                break;
            case R.id.ivLeft:
                move(-1);
                break;
            case R.id.ivRight:
                move(1);
                break;
        }
        //重新设置起始日期
        start = getStart();
        end = getEnd();
        //更改标题栏时间范围
        tvDate.setText(String.format("%s - %s", DateUtil.formatShortDateString(start), DateUtil.formatShortDateString(end)));
        //重新加载数据
        presenter.load();
    }

    /**
     * Copies the current maximum viewport and replaces only its vertical bounds, then applies it
     * as both maximum and current viewport. The one-shot listener applies the same maximum again
     * when a viewport animation ends, then removes itself.
     */
    private void resetViewport(int maxY, int minY) {
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = minY;
        v.top = maxY;
        chart.setViewportAnimationListener(new ChartAnimationListener() {

            @Override
            public void onAnimationStarted() {

            }

            @Override
            public void onAnimationFinished() {
                chart.setMaximumViewport(v);
                chart.setViewportAnimationListener(null);
            }

        });
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }

    private void clearStyle() {
        tvWeek.setBackgroundResource(R.drawable.background_bottom_border_07);
        tvMonth.setBackgroundResource(R.drawable.background_bottom_border_07);
        tvYear.setBackgroundResource(R.drawable.background_bottom_border_07);
        tvWeek.setTextColor(defaultColor);
        tvMonth.setTextColor(defaultColor);
        tvYear.setTextColor(defaultColor);
    }

    /**
     * Resets all three tabs before highlighting the given one, so exactly one tab looks selected.
     */
    private void updateTabsStyle(TextView tab) {
        clearStyle();
        tab.setTextColor(getResources().getColor(R.color.maincolor));
        tab.setBackgroundResource(R.drawable.tab_indicator_background_selected);
    }

    /**
     * Week mode counts days from today: the offset is (week difference − 1)·7 + 1, treating each
     * year as 53 weeks. With the cursor on this week that is −7 + 1 = −6, so the window starts six
     * days before today; one move(−1) makes it −13. Month and year modes take the first day from
     * DateUtil.
     */
    private Date getStart() {
        Date date;
        if (currentMode == 0) {
            Calendar c = getCalendarAt0AM(Calendar.getInstance());
            c.add(Calendar.DATE, ((currentWeek + (currentYear - c.get(Calendar.YEAR)) * 53 - c.get(Calendar.WEEK_OF_YEAR) - 1) * 7) + 1);
            date = c.getTime();
        } else if (currentMode == 1) {
            date = DateUtil.getFirstDayOfMonth(currentYear, currentMonth);
        } else if (currentMode == 2) {
            date = DateUtil.getFirstDayOfYear(currentYear);
        } else {
            date = DateUtil.getFirstDayOfWeek(currentYear, currentWeek);
        }

        date = getDateAt0AM(date);
        setNextEnable(date);
        return date;
    }

    /**
     * Week mode adds week difference · 7 days, so the current window ends today and the previous
     * one ends seven days earlier, giving a seven-day span together with getStart.
     */
    private Date getEnd() {
        Date date;
        if (currentMode == 0) {
            Calendar c = getCalendarAt0AM(Calendar.getInstance());
            c.add(Calendar.DATE, (currentWeek + (currentYear - c.get(Calendar.YEAR)) * 53 - c.get(Calendar.WEEK_OF_YEAR)) * 7);
            date = c.getTime();
        } else if (currentMode == 1) {
            date = DateUtil.getLastDayOfMonth(currentYear, currentMonth);
        } else if (currentMode == 2) {
            date = DateUtil.getLastDayOfYear(currentYear);
        } else {
            date = DateUtil.getLastDayOfWeek(currentYear, currentWeek);
        }

        date = getDateAt0AM(date);
        setPrevEnable(date);
        return date;
    }

    /**
     * Weeks wrap with a 53-week year to match the offset formula. From week 0, move(−1) gives week
     * 52 of the previous year, and 52 − 53 keeps the same −1 week difference. Months wrap between
     * 0 and 11, and years only change by the given step.
     */
    private void move(int direction) {

        if (currentMode == 0) {
            currentWeek += direction;
            if (currentWeek < 0) {
                currentWeek += 53;
                currentYear--;
            } else if (currentWeek > 52) {
                currentWeek -= 53;
                currentYear++;
            }
        } else if (currentMode == 1) {
            currentMonth += direction;
            if (currentMonth < 0) {
                currentMonth = 11;
                currentYear--;
            } else if (currentMonth > 11) {
                currentMonth = 0;
                currentYear++;
            }
        } else if (currentMode == 2) {
            currentYear += direction;
        }
    }

    /**
     * Disables the left arrow when the period before end would reach or pass the fixed lower bound
     * set below. That bound keeps the current time of day, since only its date fields are set. A
     * disabled view receives no clicks, so move(−1) cannot run past this point.
     */
    private void setPrevEnable(Date end) {
        Calendar c = Calendar.getInstance();
        c.setTime(end);
        if (currentMode == 0) {
            c.add(Calendar.WEEK_OF_YEAR, -1);
        } else if (currentMode == 1) {
            c.add(Calendar.MONTH, -1);
        } else if (currentMode == 2) {
            c.add(Calendar.YEAR, -1);
        } else {
            c.add(Calendar.WEEK_OF_YEAR, -1);
        }

        Calendar c2 = Calendar.getInstance();
        c2.set(2014, 0, 1);
        if (c.getTime().getTime() <= c2.getTime().getTime()) {
            ivLeft.setEnabled(false);
            ivLeft.setImageResource(R.mipmap.ic_prev);
        } else {
            ivLeft.setEnabled(true);
            ivLeft.setImageResource(R.mipmap.ic_prev_enable);
        }
    }

    /**
     * Disables the right arrow when start plus one period reaches the present moment, so the
     * window cannot step into the future. For example, in month mode with this month's first day
     * as start, the next month's first day is later than now, so the arrow turns off.
     */
    private void setNextEnable(Date start) {
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        if (currentMode == 0) {
            c.add(Calendar.WEEK_OF_YEAR, 1);
        } else if (currentMode == 1) {
            c.add(Calendar.MONTH, 1);
        } else if (currentMode == 2) {
            c.add(Calendar.YEAR, 1);
        } else {
            c.add(Calendar.WEEK_OF_YEAR, 1);
        }

        Calendar c2 = Calendar.getInstance();
        if (c.getTime().getTime() >= c2.getTime().getTime()) {
            ivRight.setEnabled(false);
            ivRight.setImageResource(R.mipmap.ic_next);
        } else {
            ivRight.setEnabled(true);
            ivRight.setImageResource(R.mipmap.ic_next_enable);
        }
    }

    private Date getDateAt0AM(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return getCalendarAt0AM(c).getTime();
    }

    private Date getTodayAt0AM() {
        return getCalendarAt0AM(Calendar.getInstance()).getTime();
    }

    /**
     * Changes and returns the same Calendar. Only year through second are set, so the millisecond
     * field keeps its earlier value.
     */
    private Calendar getCalendarAt0AM(Calendar c) {
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return c;
    }

    // Widens the value range to multiples of numberTicks, keeping a margin of about half a tick
    private Pair<Integer,Integer> calcMinMax(float[] values, int numberTicks){
        // Needs at least one value; draw() calls this only for non-empty arrays.
        float origMin = values[0];
        float origMax = values[0];
        for (float value : values) {
            if (value < origMin) { origMin = value; }
            if (value > origMax) { origMax = value; }
        }

        // This is integer division, so with 5 ticks the tolerance is 2, not 2.5. For values 10.5
        // to 29, the floor 10 lies within 2 of 10.5 and drops to 5, and the ceiling 30 lies within
        // 2 of 29 and rises to 35, giving 5..35. A floor below one tick becomes 0.
        float tolerance = numberTicks/2;
        int minVal = (int)Math.floor(origMin/numberTicks) * numberTicks;
        if(minVal < numberTicks)
            minVal = 0;
        else if(origMin - minVal < tolerance)
            minVal = minVal - numberTicks;

        int maxVal = (int)Math.ceil(origMax/numberTicks) * numberTicks;

        if(maxVal - origMax <= tolerance) {
            maxVal = maxVal + numberTicks;
        }

        return new Pair<>(minVal,maxVal);
    }
    /**
     * Cascading market choice. The list is hidden and a placeholder at position 0 is ignored.
     * Levels below 3 ask the presenter for the next level's markets, and a level-3 market becomes
     * marketId and reloads both prices and organizations.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        lvContent.setVisibility(View.GONE);

        MarketModel model = (MarketModel) parent.getAdapter().getItem(position);

        if (position == 0 && model.name.equals(STRING_NO_DATA)) {
            return;
        }

        if(model.level < 3) {
            presenter.loadMarkets(model.id,model.level + 1);
        }
        else
        {
            marketId = model.id;
            presenter.load();
            presenter.loadMarketOrgs(model.id,marketType);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
