/*
 * Feeds a market dashboard view with four separate data sets: a resource list, day and year
 * journal statistics, and a point-of-sale summary. Each public load method builds its own request,
 * runs one use case and hands the result to a matching view method. None of these methods reads
 * from the view or calls the others, so they can be called in any order once setView has run.
 * loadData groups the three statistic loads, while the resource list is loaded on its own. Every
 * onError handler here is empty, so on failure the view receives no call.
 */
package com.sytera.wow.presenter;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetDayJournalUseCase;
import com.sytera.wow.domain.interactor.market.GetYearJournalUseCase;
import com.sytera.wow.domain.interactor.org.GetResourceListUseCase;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleGeneralStatUseCase;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.org.GetResourceListRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.response.market.DayJournalModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.view.market.MarketMainView;

import java.util.List;

public class MarketMainPresenter implements Presenter {
    /**
     * Assigned by setView. Every onNext callback dereferences it.
     */
    private MarketMainView view;

    private GetDayJournalUseCase getDayJournalUseCase;
    private GetPointOfSaleGeneralStatUseCase posGeneralStatUseCase;
    private GetResourceListUseCase getResourceListUseCase;
    private GetYearJournalUseCase getYearJournalUseCase;

    public MarketMainPresenter(GetDayJournalUseCase getDayJournalUseCase,
                               GetPointOfSaleGeneralStatUseCase posGeneralStatUseCase,
                               GetResourceListUseCase getResourceListUseCase,
                               GetYearJournalUseCase getYearJournalUseCase) {
        this.getDayJournalUseCase = getDayJournalUseCase;
        this.posGeneralStatUseCase = posGeneralStatUseCase;
        this.getResourceListUseCase = getResourceListUseCase;
        this.getYearJournalUseCase = getYearJournalUseCase;
    }

    public void setView(MarketMainView view) {
        this.view = view;
    }


    public void getResourceList() {
        // No fields are set here, so the defaults of the request class decide which resources are
        // requested.
        GetResourceListRequest condition = new GetResourceListRequest();
        getResourceListUseCase.ready(condition).execute(new DefaultSubscriber<List<ResourceModel>>() {
            @Override
            public void onNext(List<ResourceModel> models) {
                view.loadResourceList(models);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Each of the three loads is started without waiting for the one before it. The view must
     * therefore accept the day, year and point-of-sale results independently.
     */
    public void loadData(){
        loadDayJournalStat();
        loadYearJournalStat();
        loadPointOfSaleGeneralStat();
    }

    public void loadDayJournalStat() {
        // A fresh default condition is built on every call, the same as in loadYearJournalStat.
        // Both loads produce a DayJournalModel and differ only in the use case they run and the
        // view method they reach.
        GetResultCondition condition = new GetResultCondition();
        getDayJournalUseCase.ready(condition).execute(new DefaultSubscriber<DayJournalModel>() {
            @Override
            public void onNext(DayJournalModel model) {
                view.loadDayJournals(model);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void loadYearJournalStat() {
        GetResultCondition condition = new GetResultCondition();
        getYearJournalUseCase.ready(condition).execute(new DefaultSubscriber<DayJournalModel>() {
            @Override
            public void onNext(DayJournalModel model) {
                view.loadYearJournals(model);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void loadPointOfSaleGeneralStat() {
        GetPointOfSaleStatRequest request = new GetPointOfSaleStatRequest();
        // The request is filled from the current time and from session values held by
        // WowApplication. If getUserInfo or getPointOfSaleInfo returns null, dereferencing it
        // throws here before any request is made.
        request.date = DateUtil.getNow();
        request.userId = WowApplication.getUserInfo().userId;
        request.pointOfSaleId = WowApplication.getPointOfSaleInfo().id;
        request.gsGuid = WowApplication.getGsGuid();

        posGeneralStatUseCase.ready(request).execute(new DefaultSubscriber<PointOfSaleGeneralStatModel>() {
            @Override
            public void onNext(PointOfSaleGeneralStatModel model) {
                view.loadPointOfSaleGeneralStat(model);
            }

            // Completion needs no work here, because this presenter never shows or hides a loading
            // indicator.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Every use case passed to the constructor is unsubscribed.
        getDayJournalUseCase.unsubscribe();
        posGeneralStatUseCase.unsubscribe();
        getResourceListUseCase.unsubscribe();
        getYearJournalUseCase.unsubscribe();
    }
}
