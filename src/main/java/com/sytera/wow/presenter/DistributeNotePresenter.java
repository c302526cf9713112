/*
 * Loads a list of distribute notes for one view: the view supplies the request, the use case
 * fetches the notes, and the subscriber hands them back while turning the loading state on and
 * off. initView must run before loadData, and destroy unsubscribes the single use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetDistributeNotesUseCase;
import com.sytera.wow.domain.model.request.market.GetDistributeNotesRequest;
import com.sytera.wow.domain.model.response.market.DistributeNoteModel;
import com.sytera.wow.view.market.DistributeNoteView;

import java.util.List;

public class DistributeNotePresenter implements Presenter{

    private DistributeNoteView view;
    private GetDistributeNotesUseCase getDistributeNotesUseCase;

    public DistributeNotePresenter(GetDistributeNotesUseCase getDistributeNotesUseCase) {
        this.getDistributeNotesUseCase = getDistributeNotesUseCase;
    }

    /**
     * Must be called before loadData, which uses the view at once.
     */
    public void initView(DistributeNoteView view){
        this.view = view;
    }

    public void loadData(){
        this.view.showLoading();
        // The request is read from the view on each call, so a reload uses the current filters.
        GetDistributeNotesRequest request = this.view.getRequest();
        this.getDistributeNotesUseCase.ready(request)
                .execute(new DefaultSubscriber<List<DistributeNoteModel>>(){

                    @Override
                    public void onNext(List<DistributeNoteModel> models) {
                        DistributeNotePresenter.this.view.hideLoading();
                        DistributeNotePresenter.this.view.load(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown before loading is hidden, the reverse of the
                        // success path.
                        DistributeNotePresenter.this.view.showError(e.getMessage());
                        DistributeNotePresenter.this.view.hideLoading();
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
        // Stops the use case so no callback reaches the view after teardown.
        this.getDistributeNotesUseCase.unsubscribe();
    }
}
