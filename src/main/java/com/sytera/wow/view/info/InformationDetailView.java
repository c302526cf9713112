/*
 * Information detail screen: it supplies the requests for fetching the detail and for adding it to
 * or removing it from favourites. It receives the detail view model and gets separate success and
 * failure callbacks for each favourite change, plus a link action.
 */
package com.sytera.wow.view.info;

import com.sytera.wow.data.exception.ArgumentException;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.ui.bean.InformationDetailViewModel;
import com.sytera.wow.view.DataLoadView;

public interface InformationDetailView extends DataLoadView {
    InformationDetailRequest getInformationDetailCondition();

    /**
     * Declared to throw ArgumentException, so callers must handle the case where the add condition
     * cannot be built.
     */
    AddInformationToFavRequest getAddInformationToFavCondition() throws ArgumentException;

    /**
     * Throws ArgumentException in the same way as the add condition.
     */
    RemoveInformationFromFavRequest getRemoveInformationFromFavCondition() throws ArgumentException;

    void loadInformation(InformationDetailViewModel detailModel);

    void addToFavSuccess();

    void addToFavFailed();

    void link();

    void removeFromFavSuccess();

    void removeFromFavFailed();
}
