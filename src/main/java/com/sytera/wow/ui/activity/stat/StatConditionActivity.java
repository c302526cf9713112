/*
 * A spinner of report names drives showReport, which keeps one condition-form fragment per report
 * index under tag(index) and shows only the current one. Two values survive recreation through the
 * saved state: the index of the form on screen (current) and the corp list type last requested
 * (corpType). Picker results return through onActivityResult. It finds the showing form by its tag
 * and picks the setter by request code, by corpType for corp lists, and by the form's class.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.ui.activity.base.BaseFragmentActivity;
import com.sytera.wow.ui.fragment.StatColdStorageFragment;
import com.sytera.wow.ui.fragment.StatColdStorageIncidentalsFragment;
import com.sytera.wow.ui.fragment.StatColdStorageInventoryFragment;
import com.sytera.wow.ui.fragment.StatColdStorageProfitInfoFragment;
import com.sytera.wow.ui.fragment.StatConsumablesNotesFragment;
import com.sytera.wow.ui.fragment.StatGeneralFragment;
import com.sytera.wow.ui.fragment.StatPointOfMonthSaleFragment;
import com.sytera.wow.ui.fragment.StatPointOfSaleFragment;
import com.sytera.wow.ui.fragment.StatPointOfSaleProfitInfoFragment;
import com.sytera.wow.ui.fragment.StatVegetableProfitFragment;

/**
 * 统计报表: the user picks a report, fills in its condition form (one Stat*Fragment each) and the
 * form opens the report. The forms start the pickers on this activity (Navigator, codes 7003 corp
 * list, 7004 supply companies, 7005 vegetables), so the chosen item comes back here and is handed
 * to the form that is showing.
 */
public class StatConditionActivity extends BaseFragmentActivity {
    /**
     * These codes must match the ones the forms use when they start the pickers; a result with any
     * other code passes through onActivityResult unhandled.
     */
    private static final int REQUEST_CORPS = 7003;
    private static final int REQUEST_SALE_CORPS = 7004;
    private static final int REQUEST_VEGETABLES = 7005;
    /**
     * The corp list type CorpsActivity.getCallingIntent puts in its intent: 1 company, 2 cold
     * storage, 3 point of sale.
     */
    private static final String EXTRA_CORP_TYPE = "corp_type";
    /**
     * It has the same key text as EXTRA_CORP_TYPE, but it lives in the saved-state bundle, not in
     * an intent, so the two do not clash.
     */
    private static final String STATE_CORP_TYPE = "corp_type";
    private static final String STATE_CURRENT = "current";

    /**
     * The position in this array is the index used by createForm and tag. There are 11 names, at
     * indexes 0 to 10. Inserting or reordering a name means moving its case in createForm to
     * match.
     */
    private static final String[] REPORTS = {
            "仓库收验入库统计",
            "耗材进货明细",
            "仓库附属费用统计",
            "仓库库存统计",
            "仓库利润统计",
            "综合日报",
            "销售点日报",
            "销售点统计-月度",
            "销售点经济统计-月度",
            "销售点利润统计",
            "蔬菜利润统计"
    };

    /**
     * -1 means no form has been shown yet; otherwise it is the REPORTS index of the visible form.
     */
    private int current = -1;
    /**
     * Stays 0 until a corp list is requested. onActivityResult ignores corp results unless it is
     * 1, 2 or 3.
     */
    private int corpType;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, StatConditionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_condition);
        // Restored before initializeViews so the spinner reselects the saved report. showReport
        // then sees that index as current and leaves the fragments the manager restored as they
        // were.
        if (savedInstanceState != null) {
            corpType = savedInstanceState.getInt(STATE_CORP_TYPE);
            current = savedInstanceState.getInt(STATE_CURRENT, -1);
        }
        setTitle("统计报表");
        initializeViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CORP_TYPE, corpType);
        outState.putInt(STATE_CURRENT, current);
    }

    @Override
    protected void initializeViews() {
        Spinner spReport = (Spinner) findViewById(R.id.spReport);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, REPORTS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spReport.setAdapter(adapter);
        spReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showReport(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // With no saved index, the first form is shown at once. If the spinner then reports the
        // same position, showReport returns early. The check below turns a position of -1 (nothing
        // selected) into 0.
        if (current >= 0) {
            spReport.setSelection(current);
        } else {
            showReport(spReport.getSelectedItemPosition() < 0 ? 0 : spReport.getSelectedItemPosition());
        }
    }

    private Fragment createForm(int index) {
        switch (index) {
            case 0:
                return new StatColdStorageFragment();
            case 1:
                return new StatConsumablesNotesFragment();
            case 2:
                return new StatColdStorageIncidentalsFragment();
            case 3:
                return new StatColdStorageInventoryFragment();
            case 4:
                return new StatColdStorageProfitInfoFragment();
            case 5:
                return new StatGeneralFragment();
            case 6:
                return new StatPointOfSaleFragment();
            case 7:
                // Reports 7 and 8 share one form class, and getInstance's 0 or 1 picks the
                // variant. Both variants receive sale-corp and point-of-sale results alike,
                // because the dispatch below goes by class.
                return StatPointOfMonthSaleFragment.getInstance(0);
            case 8:
                return StatPointOfMonthSaleFragment.getInstance(1);
            case 9:
                return new StatPointOfSaleProfitInfoFragment();
            // Index 10 lands here, and so does any index outside 0 to 9.
            default:
                return new StatVegetableProfitFragment();
        }
    }

    /**
     * Each form is added once and then only shown or hidden, so its entries survive a switch.
     */
    private void showReport(int index) {
        // Reselecting the report on screen does nothing, so no transaction runs and the form's
        // entries stay as they are.
        if (index == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // When current is -1, there is no previous form to hide.
        Fragment previous = current < 0 ? null : fm.findFragmentByTag(tag(current));
        if (previous != null) {
            transaction.hide(previous);
        }
        Fragment form = fm.findFragmentByTag(tag(index));
        if (form == null) {
            // A form is created only when no fragment has this tag, so a report opened twice
            // reuses its first form; fragments restored after recreation are found here too.
            transaction.add(R.id.statContainer, createForm(index), tag(index));
        } else {
            transaction.show(form);
        }
        transaction.commit();
        // Applies the commit at once, so findFragmentByTag finds the form just added on the next
        // switch or result.
        fm.executePendingTransactions();
        current = index;
    }

    private static String tag(int index) {
        // For example, index 4 gives "stat_condition_4". The tag is the only link between a report
        // index and its fragment.
        return "stat_condition_" + index;
    }

    /**
     * Remembers which corp list the form asked for, as the list's result does not say it.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Only 7003 records a type; other requests leave corpType unchanged. A missing extra gives
        // 0, which makes onActivityResult ignore the corp result.
        if (requestCode == REQUEST_CORPS) {
            corpType = intent.getIntExtra(EXTRA_CORP_TYPE, 0);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, null data or no form shown yet all drop the result.
        if (resultCode != RESULT_OK || data == null || current < 0) {
            return;
        }
        // The result goes to whichever form is showing now. If no fragment has the tag, form is
        // null, every instanceof check below fails and nothing is set.
        Fragment form = getSupportFragmentManager().findFragmentByTag(tag(current));
        // The corp lists share one request code, so corpType chooses the setter. For example,
        // corpType 2 with the 仓库库存统计 form (index 3) calls its setColdStorage, while corpType 1
        // only reaches the vegetable profit form.
        if (requestCode == REQUEST_CORPS) {
            // Both corp pickers return their choice under "corp", but as different classes:
            // CorpModel for 7003 and ResourceModel for 7004.
            CorpModel corp = (CorpModel) data.getSerializableExtra("corp");
            if (corpType == 1) {
                setCompany(form, corp);
            } else if (corpType == 2) {
                setColdStorage(form, corp);
            } else if (corpType == 3) {
                setPointOfSale(form, corp);
            }
        } else if (requestCode == REQUEST_SALE_CORPS) {
            ResourceModel saleCorp = (ResourceModel) data.getSerializableExtra("corp");
            // A sale corp is taken only by the point-of-sale daily form and the monthly form class
            // behind indexes 7 and 8.
            if (form instanceof StatPointOfSaleFragment) {
                ((StatPointOfSaleFragment) form).setSaleCorp(saleCorp);
            } else if (form instanceof StatPointOfMonthSaleFragment) {
                ((StatPointOfMonthSaleFragment) form).setSaleCorp(saleCorp);
            }
        } else if (requestCode == REQUEST_VEGETABLES) {
            CompanyVegetableModel vegetable = (CompanyVegetableModel) data.getSerializableExtra("vegetable");
            // A vegetable is taken only by these three profit forms; the other forms ignore it.
            if (form instanceof StatColdStorageProfitInfoFragment) {
                ((StatColdStorageProfitInfoFragment) form).setVegName(vegetable);
            } else if (form instanceof StatPointOfSaleProfitInfoFragment) {
                ((StatPointOfSaleProfitInfoFragment) form).setVegName(vegetable);
            } else if (form instanceof StatVegetableProfitFragment) {
                ((StatVegetableProfitFragment) form).setVegName(vegetable);
            }
        }
    }

    /**
     * A company corp reaches only the vegetable profit form.
     */
    private void setCompany(Fragment form, CorpModel corp) {
        if (form instanceof StatVegetableProfitFragment) {
            ((StatVegetableProfitFragment) form).setSaleCorp(corp);
        }
    }

    /**
     * Seven form classes take a cold storage; the point-of-sale forms ignore it.
     */
    private void setColdStorage(Fragment form, CorpModel corp) {
        if (form instanceof StatColdStorageFragment) {
            ((StatColdStorageFragment) form).setColdStorage(corp);
        } else if (form instanceof StatConsumablesNotesFragment) {
            ((StatConsumablesNotesFragment) form).setColdStorage(corp);
        } else if (form instanceof StatColdStorageIncidentalsFragment) {
            ((StatColdStorageIncidentalsFragment) form).setColdStorage(corp);
        } else if (form instanceof StatColdStorageInventoryFragment) {
            ((StatColdStorageInventoryFragment) form).setColdStorage(corp);
        } else if (form instanceof StatColdStorageProfitInfoFragment) {
            ((StatColdStorageProfitInfoFragment) form).setColdStorage(corp);
        } else if (form instanceof StatGeneralFragment) {
            ((StatGeneralFragment) form).setColdStorage(corp);
        } else if (form instanceof StatVegetableProfitFragment) {
            ((StatVegetableProfitFragment) form).setColdStorage(corp);
        }
    }

    /**
     * Five form classes take a point of sale. StatGeneralFragment and StatVegetableProfitFragment
     * are the only ones that take both a point of sale and a cold storage.
     */
    private void setPointOfSale(Fragment form, CorpModel corp) {
        if (form instanceof StatGeneralFragment) {
            ((StatGeneralFragment) form).setPointOfSale(corp);
        } else if (form instanceof StatPointOfSaleFragment) {
            ((StatPointOfSaleFragment) form).setPointOfSale(corp);
        } else if (form instanceof StatPointOfMonthSaleFragment) {
            ((StatPointOfMonthSaleFragment) form).setPointOfSale(corp);
        } else if (form instanceof StatPointOfSaleProfitInfoFragment) {
            ((StatPointOfSaleProfitInfoFragment) form).setPointOfSale(corp);
        } else if (form instanceof StatVegetableProfitFragment) {
            ((StatVegetableProfitFragment) form).setPointOfSale(corp);
        }
    }
}
