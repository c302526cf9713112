/*
 * Loads the detail entries of a day journal for the view's request and hands the list back. The
 * indicator is shown first and hidden once the list arrives or an error occurs. Errors show no
 * message, and setView must be called before loadData.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetDayJournalDetailUseCase;
import com.sytera.wow.domain.model.response.market.DayJournalDetailModel;
import com.sytera.wow.view.market.DayJournalView;

import java.util.List;

public class DayJournalPresenter implements Presenter{

    private DayJournalView view;
    private GetDayJournalDetailUseCase getDayJournalDetailUseCase;
    public DayJournalPresenter(GetDayJournalDetailUseCase getDayJournalDetailUseCase) {
        this.getDayJournalDetailUseCase = getDayJournalDetailUseCase;
    }

    public void setView(DayJournalView view) {
        this.view = view;
    }


    public void loadData(){
        view.showLoading();
        getDayJournalDetailUseCase.ready(view.getRequest()).execute(
                new DefaultSubscriber<List<DayJournalDetailModel>>(){
                    @Override
                    public void onNext(List<DayJournalDetailModel> models) {
                        view.load(models);
                        // Hiding happens after view.load, so the entries are displayed before the
                        // indicator goes away. If the use case completes without emitting, the
                        // indicator stays up, since onCompleted is not overridden.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }
        );
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        getDayJournalDetailUseCase.unsubscribe();
    }
}
