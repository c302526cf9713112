/*
 * Contract for information items: marquee images; general, cached headline, own and favourite
 * lists; one item's detail; adding and removing favourites; and creating and removing items. Every
 * call returns an rx.Observable. Write calls report a Boolean, and the interface does not say
 * whether a failure arrives as false or as an error.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.GetFavInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetMyInformationListRequest;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.domain.model.response.info.MarqueeImageModel;

import java.util.List;

import rx.Observable;

/**
 * <pre>
 *     desc   : 信息接口
 * </pre>
 */

public interface InformationRepository {

    Observable<List<MarqueeImageModel>> getMarqueeImages(ByUserRequest byUserRequest);

    Observable<List<InformationLiteModel>> getInformationList(GetInformationListRequest getInformationListRequest);

    /**
     * Shares both its request type and its return type with getInformationList, so callers can
     * switch between the two without changing arguments.
     */
    Observable<List<InformationLiteModel>> getCachedHeadlineList(GetInformationListRequest getInformationListRequest);

    Observable<List<InformationLiteModel>> getMyInformationList(GetMyInformationListRequest getMyInformationListRequest);

    Observable<List<InformationLiteModel>> getFavInformationList(GetFavInformationListRequest getFavInformationListRequest);

    /**
     * InformationDetailRequest is also the argument of removeInformation.
     */
    Observable<InformationDetailModel> getInformationDetail(InformationDetailRequest informationRequest);

    Observable<Boolean> addInformationToFav(AddInformationToFavRequest addInformationToFavRequest);

    Observable<Boolean> removeInformationFromFav(RemoveInformationFromFavRequest removeInformationToFavRequest);

    /**
     * Creation takes a CommonInformationRequest, while removal below reuses the detail request
     * type.
     */
    Observable<Boolean> createInformation(CommonInformationRequest commonInformationRequest);

    Observable<Boolean> removeInformation(InformationDetailRequest removeInformationRequest);
}
