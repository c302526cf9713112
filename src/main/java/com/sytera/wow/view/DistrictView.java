/*
 * Data-loading view that receives district lists, with a separate load method for each of the
 * first, second and third levels.
 */
package com.sytera.wow.view;

import com.sytera.wow.domain.model.response.basic.DistrictModel;

import java.util.List;

public interface DistrictView extends DataLoadView {
    void loadFirstLevelDistrict(List<DistrictModel> listDistrict);

    void loadSecondLevelDistrict(List<DistrictModel> listDistrict);

    void loadThirdLevelDistrict(List<DistrictModel> listDistrict);
}
