/*
 * Lazily loaded list of information items, requested through GetInformationListRequestBase, with
 * calls that add an item to favourites or remove it by id.
 */
package com.sytera.wow.view.info;

import com.sytera.wow.domain.model.request.info.GetInformationListRequestBase;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.view.LazyLoadDataListView;

public interface InformationListView extends LazyLoadDataListView<InformationLiteModel, GetInformationListRequestBase> {
    void addInformationToFav(int informationId);

    void removeInformationFromFav(int informationId);
}
