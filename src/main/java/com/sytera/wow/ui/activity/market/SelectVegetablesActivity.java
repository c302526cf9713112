/*
 * Lets the user tick names from a list passed in by the caller, then returns the ticked names as
 * the activity result. initViews turns the incoming names into SortModel rows with a section
 * letter taken from each name's pinyin, sorts them with PinyinComparator and shows them through a
 * CheckedSortAdapter. A side letter bar jumps the list to the rows under the touched letter.
 * Pressing submit with at least one row ticked sends the names back under KEY_SELECT_ITEM and
 * closes the screen.
 */
package com.sytera.wow.ui.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.SortListView.CharacterParser;
import com.sytera.wow.ui.widget.SortListView.CheckedSortAdapter;
import com.sytera.wow.ui.widget.SortListView.PinyinComparator;
import com.sytera.wow.ui.widget.SortListView.SideBar;
import com.sytera.wow.ui.widget.SortListView.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectVegetablesActivity extends BaseActivity {
    /**
     * Extra key for the names to offer; initViews reads it back, so callers should build the
     * intent with getCallingIntent.
     */
    private static final String KEY_ITEMS = "information_items";

    /**
     * Result extra key for the ticked names; it is public so the caller can read the result with
     * it.
     */
    public static final String KEY_SELECT_ITEM = "information_select_items";

    /**
     * Builds the launch intent that carries the names; start it for a result to receive the
     * selection.
     */
    public static Intent getCallingIntent(Activity activity, ArrayList<String> items) {
        Intent intent = new Intent(activity, SelectVegetablesActivity.class);
        intent.putExtra(KEY_ITEMS, items);
        return intent;
    }

    @Bind(R.id.btnSubmit)
    TextView btnSubmit;
    @Bind(R.id.tv_dialog)
    TextView dialog;
    @Bind(R.id.tv_sidebar)
    SideBar sideBar;
    @Bind(R.id.lv_vegetables)
    ListView sortListView;

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.fly_main)
    FrameLayout flyMain;

    private CharacterParser characterParser;
    /**
     * Rows built from the incoming names and sorted by pinyin; the adapter is created on this
     * list.
     */
    private List<SortModel> SourceDateList;

    private PinyinComparator pinyinComparator;

    private CheckedSortAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_select_list);
        // Views must be bound before initViews, which uses sideBar, dialog, sortListView and
        // btnSubmit.
        ButterKnife.bind(this);
        initTitleBar("勾选蔬菜");
        initViews();
        btnSubmit.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnSubmit)
    void btnSubmit_click() {
        // The adapter's ticked names are copied into an ArrayList for the result; with nothing
        // ticked the click does nothing and the screen stays open.
        List<String> list = adapter.getCheckedList();
        if (list.size() > 0) {
            ArrayList<String> selects = new ArrayList<>();
            for (String name : list) {
                selects.add(name);
            }
            Intent intent = new Intent();
            intent.putExtra(KEY_SELECT_ITEM, selects);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initViews() {
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();
        // The side bar shows the currently touched letter in the dialog text view.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used; a position of -1 means no
                // row has that letter, so the list is left where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        // The names from the intent are wrapped, sorted, and only then handed to a new adapter, so
        // the list shows them in comparator order.
        ArrayList<String> items = getIntent().getExtras().getStringArrayList(KEY_ITEMS);
        SourceDateList = filledData(items);
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new CheckedSortAdapter(this, SourceDateList);
        sortListView.setAdapter(adapter);

    }

    /**
     * Each name becomes one SortModel whose name and tag are both the name itself. Its section
     * letter is the upper-cased first letter of its pinyin. For example, pinyin "baicai" gives
     * "B", while a pinyin starting with a digit or other non-letter is grouped under "#".
     */
    private List<SortModel> filledData(ArrayList<String> items) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < items.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(items.get(i));
            sortModel.setTag(items.get(i));
            String pinyin = characterParser.getSelling(items.get(i));
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // Only a single A–Z letter counts as a section; everything else falls into the shared
            // "#" group.
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.toUpperCase().indexOf(
                        filterStr.toString().toUpperCase()) != -1
                        || characterParser.getSelling(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }
}
