/*
 * Drives a forwarding-note management screen by reading request data from the attached
 * ForwardingManageView, running one of the injected use cases with it, and pushing the result or
 * error message back to the same view. setView must be called before any load or confirm method,
 * since each of them dereferences the view field. The two load methods bracket their work with
 * showLoading and hideLoading. The confirm methods report their outcome only through the view's
 * matching confirm callbacks. destroy unsubscribes all five use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.data.entity.market.BatchConfirmForwardingNoteResultEntity;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.BatchConfirmForwardingNotesUseCase;
import com.sytera.wow.domain.interactor.market.ConfirmForwardingNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetForwardingClientUseCase;
import com.sytera.wow.domain.interactor.market.GetForwardingNotesUseCase;
import com.sytera.wow.domain.interactor.market.UpdateForwardingNoteUseCase;
import com.sytera.wow.domain.model.request.market.BatchConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.ConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingClientCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingNotesRequest;
import com.sytera.wow.domain.model.response.market.ForwardingClientModel;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.view.market.ForwardingManageView;

import java.util.List;

public class ForwardingManagePresenter implements Presenter {

    /**
     * Set only through setView and null until then; every method below assumes setView already
     * ran.
     */
    private ForwardingManageView view;

    private UpdateForwardingNoteUseCase updateForwardingNoteUseCase;
    private GetForwardingNotesUseCase getForwardingNotesUseCase;
    private GetForwardingClientUseCase getForwardingClientUseCase;
    private ConfirmForwardingNoteUseCase confirmForwardingNoteUseCase;
    private BatchConfirmForwardingNotesUseCase batchConfirmForwardingNotesUseCase;

    /**
     * The use cases are injected here and never replaced; the view is attached later and
     * separately through setView.
     */
    public ForwardingManagePresenter(UpdateForwardingNoteUseCase updateForwardingNoteUseCase,
                                     GetForwardingNotesUseCase getForwardingNotesUseCase,
                                     GetForwardingClientUseCase getForwardingClientUseCase,
                                     ConfirmForwardingNoteUseCase confirmForwardingNoteUseCase,
                                     BatchConfirmForwardingNotesUseCase batchConfirmForwardingNotesUseCase) {
        this.updateForwardingNoteUseCase = updateForwardingNoteUseCase;
        this.getForwardingNotesUseCase = getForwardingNotesUseCase;
        this.getForwardingClientUseCase = getForwardingClientUseCase;
        this.confirmForwardingNoteUseCase = confirmForwardingNoteUseCase;
        this.batchConfirmForwardingNotesUseCase = batchConfirmForwardingNotesUseCase;
    }

    public void setView(ForwardingManageView view) {
        this.view = view;
    }

    /**
     * Reads the note query from the view, runs the notes use case and hands the list to view.load;
     * showLoading is paired with a hideLoading on both the result and the error path.
     */
    public void loadData() {
        view.showLoading();
        GetForwardingNotesRequest condition = view.getRequest();
        getForwardingNotesUseCase.ready(condition)
                .execute(new DefaultSubscriber<List<ForwardingInfoModel>>() {
                    @Override
                    public void onNext(List<ForwardingInfoModel> forwardingInfoModels) {
                        view.hideLoading();
                        view.load(forwardingInfoModels);
                    }

                    // Without this hideLoading, a failed query would leave the loading indicator
                    // showing.
                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same shape as loadData, but the condition comes from view.getForwardingClient and the result
     * goes to loadForwardingClients.
     */
    public void loadForwardingClient() {
        view.showLoading();
        GetForwardingClientCondition condition = view.getForwardingClient();
        getForwardingClientUseCase.ready(condition)
                .execute(new DefaultSubscriber<List<ForwardingClientModel>>() {
                    @Override
                    public void onNext(List<ForwardingClientModel> forwardingClientModels) {
                        view.hideLoading();
                        view.loadForwardingClients(forwardingClientModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Touches no loading indicator; the view learns the outcome only from confirmForwardingNote,
     * which gets the returned boolean on the result path and false on the error path.
     */
    public void confirmForwardingNote(ConfirmForwardingNoteCondition condition) {
        confirmForwardingNoteUseCase.ready(condition)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result adds a fixed error message before the boolean is passed
                        // on, while a true result passes through with no message.
                        if (!aBoolean) view.showError("结算代运记录失败！");
                        view.confirmForwardingNote(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                        view.confirmForwardingNote(false);
                    }
                });
    }

    /**
     * The view receives the result entity on success and null on error, so its
     * batchConfirmForwardingNotes must accept null.
     */
    public void batchConfirmForwardingNotes(BatchConfirmForwardingNoteCondition condition) {
        batchConfirmForwardingNotesUseCase.ready(condition)
                .execute(new DefaultSubscriber<BatchConfirmForwardingNoteResultEntity>() {
                    @Override
                    public void onNext(BatchConfirmForwardingNoteResultEntity result) {
                        // A negative respnum counts as failure and adds a fixed error message, but
                        // the entity is still forwarded; for example, respnum -1 shows the message
                        // and then passes the result on, while 0 or more passes it on silently.
                        if (result.respnum < 0) view.showError("批量结算代运记录失败！");
                        view.batchConfirmForwardingNotes(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                        view.batchConfirmForwardingNotes(null);
                    }
                });
    }

    /**
     * No work is done on resume or pause; nothing here cancels the running subscriptions before
     * destroy.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Releases every use-case subscription held by this presenter; the view reference itself is
     * left in place.
     */
    @Override
    public void destroy() {
        updateForwardingNoteUseCase.unsubscribe();
        getForwardingNotesUseCase.unsubscribe();
        getForwardingClientUseCase.unsubscribe();
        confirmForwardingNoteUseCase.unsubscribe();
        batchConfirmForwardingNotesUseCase.unsubscribe();
    }
}
