/*
 * Information edit screen: it fetches an existing detail through its request and loads it,
 * supplies the edited content, and gets success or failure callbacks for creating and removing.
 */
package com.sytera.wow.view.info;

import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.view.DataLoadView;

import java.text.ParseException;

public interface InformationEditView extends DataLoadView {
    InformationDetailRequest getDetailRequest();

    void loadInformationDetail(InformationDetailModel detail);

    /**
     * Declared to throw ParseException, so callers must handle entered data that fails to parse.
     */
    CommonInformationRequest getInformationDetail() throws ParseException;

    void createSuccess();

    void createFail();

    void removeSuccess();

    void removeFail();
}
