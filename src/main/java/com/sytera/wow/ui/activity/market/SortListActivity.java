/*
 * Builds one SortModel per name from the intent, sorts the list once with PinyinComparator and
 * only then builds the SortAdapter. The adapter therefore holds the sorted order, and both the
 * item click and the side bar's letter lookup index into that order. The side bar moves the list
 * to the position the adapter reports for a touched letter.
 */
package com.sytera.wow.ui.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytera.wow.R;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.widget.SortListView.CharacterParser;
import com.sytera.wow.ui.widget.SortListView.PinyinComparator;
import com.sytera.wow.ui.widget.SortListView.SideBar;
import com.sytera.wow.ui.widget.SortListView.SortAdapter;
import com.sytera.wow.ui.widget.SortListView.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Offers the given names sorted by their pinyin initial, with a letter side bar. Tapping a name
 * returns it as a String under KEY_SELECT_ITEM.
 */
public class SortListActivity extends BaseActivity {
    /**
     * The caller's names travel as a String ArrayList extra; if the extra is missing, the screen
     * shows an empty list.
     */
    private static final String KEY_ITEMS = "information_items";

    /**
     * The value returned is the row's name, which is the same string the caller passed in.
     */
    public static final String KEY_SELECT_ITEM = "information_select_items";

    private SortAdapter adapter;
    private ListView sortListView;

    public static Intent getCallingIntent(Activity activity, ArrayList<String> items) {
        Intent intent = new Intent(activity, SortListActivity.class);
        intent.putExtra(KEY_ITEMS, items);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_select_list);
        initTitleBar("选择");
        initViews();
    }

    private void initViews() {
        sortListView = (ListView) findViewById(R.id.lv_vegetables);
        SideBar sideBar = (SideBar) findViewById(R.id.tv_sidebar);
        sideBar.setTextView((TextView) findViewById(R.id.tv_dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // The touched letter is looked up by its first char. A result of -1 means no row
                // is filed under that letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        // The layout's submit button is hidden because a tap on a row ends the pick.
        findViewById(R.id.btnSubmit).setVisibility(View.GONE);

        ArrayList<String> items = getIntent().getStringArrayListExtra(KEY_ITEMS);
        List<SortModel> models = filledData(items == null ? new ArrayList<String>() : items);
        Collections.sort(models, new PinyinComparator());
        adapter = new SortAdapter(this, models);
        sortListView.setAdapter(adapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's list, which is the sorted models, so the name
                // returned matches the row that was tapped.
                SortModel model = (SortModel) adapter.getItem(position);
                Intent data = new Intent();
                data.putExtra(KEY_SELECT_ITEM, model.getName());
                // Only a tap returns RESULT_OK with a name; leaving by back returns no data.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * One row per name, filed under the upper-case first letter of its spelling, or "#".
     */
    private List<SortModel> filledData(ArrayList<String> items) {
        CharacterParser characterParser = CharacterParser.getInstance();
        List<SortModel> list = new ArrayList<SortModel>();
        for (String item : items) {
            SortModel sortModel = new SortModel();
            sortModel.setName(item);
            sortModel.setTag(item);
            String pinyin = characterParser.getSelling(item);
            // The length check keeps substring(0, 1) from throwing on an empty spelling. For
            // example, the spelling "baicai" gives "B".
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            // Only a single Latin capital passes the regex, so every row falls into one of 27
            // groups: A to Z or "#". A spelling that starts with a digit also lands in "#".
            sortModel.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
            list.add(sortModel);
        }
        return list;
    }
}
