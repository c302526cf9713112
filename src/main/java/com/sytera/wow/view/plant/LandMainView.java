/*
 * Contract for a land screen: it receives land and growing-info lists through two load callbacks,
 * reports a deletion outcome as a boolean, and supplies a separate request object for each list.
 */
package com.sytera.wow.view.plant;

import com.sytera.wow.domain.model.request.plant.GetGrowingInfoListRequest;
import com.sytera.wow.domain.model.request.plant.GetLandListRequest;
import com.sytera.wow.domain.model.response.plant.GrowingInfo;
import com.sytera.wow.domain.model.response.plant.LandInfo;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface LandMainView extends DataLoadView {
    void loadLandList(List<LandInfo> landInfoList);
    void loadGrowingInfoList(List<GrowingInfo> growingInfoList);
    void deleteGrowingInfo(boolean isSuccess);
    GetLandListRequest getLandListRequest();
    GetGrowingInfoListRequest getGrowingInfoListRequest();
}
