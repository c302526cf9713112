/*
 * Backs a forwarding-note list screen in which each public method reads its query from the
 * attached ForwardingView or takes a condition argument, runs one injected use case, and calls
 * back into the view with the result or the exception message. The full-list query and the
 * plate-filtered query feed the same view.loadForwardingInfoList, so the view gets both kinds of
 * list through one callback. setView must run before any of these methods, and destroy
 * unsubscribes all four use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetForwardingInfoListByPlateUseCase;
import com.sytera.wow.domain.interactor.market.GetForwardingInfoListUseCase;
import com.sytera.wow.domain.interactor.market.RemoveForwardingNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateForwardingNoteUseCase;
import com.sytera.wow.domain.model.request.market.GetForwardingInfoListRequest;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.RemoveForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateForwardingInfoCondition;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.view.market.ForwardingView;

import java.util.List;

public class ForwardingPresenter implements Presenter {

    /**
     * Assigned by setView; every method dereferences it without a null check.
     */
    private ForwardingView view;

    private GetForwardingInfoListUseCase getForwardingInfoListUseCase;
    private GetForwardingInfoListByPlateUseCase getForwardingInfoListByPlateUseCase;
    private RemoveForwardingNoteUseCase removeForwardingNoteUseCase;
    private UpdateForwardingNoteUseCase updateForwardingNoteUseCase;

    public ForwardingPresenter(GetForwardingInfoListUseCase getForwardingInfoListUseCase,
                               GetForwardingInfoListByPlateUseCase getForwardingInfoListByPlateUseCase,
                               RemoveForwardingNoteUseCase removeForwardingNoteUseCase,
                               UpdateForwardingNoteUseCase updateForwardingNoteUseCase) {
        this.getForwardingInfoListUseCase = getForwardingInfoListUseCase;
        this.getForwardingInfoListByPlateUseCase = getForwardingInfoListByPlateUseCase;
        this.removeForwardingNoteUseCase = removeForwardingNoteUseCase;
        this.updateForwardingNoteUseCase = updateForwardingNoteUseCase;
    }

    public void setView(ForwardingView view) {
        this.view = view;
    }

    /**
     * Unlike ForwardingManagePresenter.loadData, this shows no loading indicator, and a failure
     * surfaces only as showError with the exception message.
     */
    public void getForwardingInfoList() {
        GetForwardingInfoListRequest condition = view.getForwardingInfoListRequest();
        getForwardingInfoListUseCase.ready(condition)
                .execute(new DefaultSubscriber<List<ForwardingInfoModel>>() {
                    @Override
                    public void onNext(List<ForwardingInfoModel> forwardingInfoModels) {
                        view.loadForwardingInfoList(forwardingInfoModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    /**
     * Queries by plate using the condition the view builds, then delivers the list to the same
     * loadForwardingInfoList sink that getForwardingInfoList uses.
     */
    public void getForwardingInfoListByPlate() {
        GetTransportingDetailByPlateCondition condition = view.getTransportingDetailByPlateCondition();
        getForwardingInfoListByPlateUseCase.ready(condition)
                .execute(new DefaultSubscriber<List<ForwardingInfoModel>>() {
                    @Override
                    public void onNext(List<ForwardingInfoModel> forwardingInfoModels) {
                        view.loadForwardingInfoList(forwardingInfoModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    /**
     * position is the caller's row index for the note and is captured final so the callback can
     * name the row; for example, removing row 3 calls view.removeForwardingNote(3) only when the
     * server returns true.
     */
    public void removeForwardingNote(RemoveForwardingNoteCondition condition, final int position) {
        removeForwardingNoteUseCase.ready(condition)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result keeps the row and shows an info message rather than an
                        // error, and an exception goes to showError and also leaves the row in
                        // place.
                        if (aBoolean) view.removeForwardingNote(position);
                        else view.showInfo("删除代运记录失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    /**
     * Passes the outcome to view.updateForwardingNote as a boolean, with false on the error path,
     * and also shows an error message on both failure paths.
     */
    public void updateForwardingNote(UpdateForwardingInfoCondition condition) {
        updateForwardingNoteUseCase.ready(condition)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) view.showError("更新代运记录失败！");
                        view.updateForwardingNote(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                        view.updateForwardingNote(false);
                    }
                });
    }

    /**
     * No lifecycle work is done on resume or pause.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Releases the subscriptions of all four use cases.
     */
    @Override
    public void destroy() {
        getForwardingInfoListUseCase.unsubscribe();
        getForwardingInfoListByPlateUseCase.unsubscribe();
        removeForwardingNoteUseCase.unsubscribe();
        updateForwardingNoteUseCase.unsubscribe();
    }
}
