/*
 * Market dashboard: it receives the resource list, the daily and yearly journal figures, and the
 * general point-of-sale statistics.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.response.market.DayJournalModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface MarketMainView extends DataLoadView {
    void loadResourceList(List<ResourceModel> resourceModels);

    void loadDayJournals(DayJournalModel model);

    /**
     * Takes the same DayJournalModel type as loadDayJournals.
     */
    void loadYearJournals(DayJournalModel model);

    void loadPointOfSaleGeneralStat(PointOfSaleGeneralStatModel model);
}
