/*
 * Home screen contract: it supplies the requests for the user's functions and for the information
 * list, and it receives the selected functions, the marquee images and the information items. It
 * also inherits the loading and retry controls of DataLoadView.
 */
package com.sytera.wow.view;

import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.domain.model.response.info.MarqueeImageModel;

import java.util.List;

public interface MainView extends DataLoadView {
    UserIdUserTypeRequest getFunctionRequest();

    void loadSelectFunctionList(List<FunctionModel> models);

    void loadMarqueeImages(List<MarqueeImageModel> models);

    void loadInformationList(List<InformationLiteModel> informations);

    GetInformationListRequest getInformationListRequest();
}
