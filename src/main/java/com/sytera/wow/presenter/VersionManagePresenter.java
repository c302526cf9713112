/*
 * Loads version information once through a use case and hands the single result to the view.
 * Unlike the screens that build their request in the view, this one sends a newly built
 * GetVersionRequest, and errors surface the exception's own message. destroy unsubscribes the use
 * case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.basic.GetVersionUseCase;
import com.sytera.wow.domain.model.request.basic.GetVersionRequest;
import com.sytera.wow.domain.model.response.basic.VersionItem;
import com.sytera.wow.view.VersionView;

public class VersionManagePresenter implements Presenter {
    private VersionView view;
    private GetVersionUseCase getVersionUseCase;

    public VersionManagePresenter(GetVersionUseCase getVersionUseCase) {
        this.getVersionUseCase = getVersionUseCase;
    }

    public void setView(VersionView view) {
        this.view = view;
    }

    public void initial(){
        // The request is created here with no input from the view; the view is used only in the
        // callbacks.
        getVersionUseCase.ready(new GetVersionRequest())
                .execute(new DefaultSubscriber<VersionItem>() {
                    @Override
                    public void onNext(VersionItem item) {
                        view.loadVersion(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's message as is. No loading state was shown, so
                        // nothing needs hiding.
                        view.showError(e.getMessage());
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
        getVersionUseCase.unsubscribe();
    }
}
