/*
 * Loads the cold storage purchase notes for a ColdStoragePurchaseNotesStatView: the view supplies
 * the request, the use case runs it, and the resulting list goes back to the view. A loading
 * indicator spans the call and is hidden on completion or on failure. setView must come before
 * loadPurchaseNotesList, and destroy unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetColdStoragePurchaseNotesUseCase;
import com.sytera.wow.domain.model.response.stat.ColdStoragePurchaseNoteModel;
import com.sytera.wow.view.stat.ColdStoragePurchaseNotesStatView;

import java.util.List;

public class PurchaseNotesStatPresenter implements Presenter{

    private int progress;
    private ColdStoragePurchaseNotesStatView view;
    private GetColdStoragePurchaseNotesUseCase useCase;
    public PurchaseNotesStatPresenter(GetColdStoragePurchaseNotesUseCase getColdStoragePurchaseNotesUseCase) {
        useCase = getColdStoragePurchaseNotesUseCase;
    }

    public void setView(ColdStoragePurchaseNotesStatView view) {
        this.view = view;
    }

    public void loadPurchaseNotesList() {
        view.showLoading();
        // getStatRequest is called each time this method runs, so a reload picks up whatever the
        // view currently holds.
        useCase.ready(view.getStatRequest()).execute(new DefaultSubscriber<List<ColdStoragePurchaseNoteModel>>() {
            @Override
            public void onNext(List<ColdStoragePurchaseNoteModel> models) {
                view.loadPurchaseNotes(models);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failed call ends in onError instead of onCompleted, so the indicator is hidden
                // here too, after the failure message is shown.
                view.showInfo("加载冷库进货明细失败");
                view.hideLoading();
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
        useCase.unsubscribe();
    }
}
