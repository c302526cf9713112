/*
 * Drives two organization screens, a list view and a manage view, from five use cases. Each public
 * method takes a request, either read from a view or passed in, binds it with ready(...) and
 * starts it with execute(...) and an anonymous DefaultSubscriber. That subscriber's onNext and
 * onError push results or messages back to the screen. The list method talks only to view and the
 * other four only to manageView, so setView must come first, since neither field is null-checked;
 * destroy unsubscribes all five use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.data.entity.org.OrganizationRegistResultEntity;
import com.sytera.wow.domain.exception.DefaultErrorBundle;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.org.GetOrganizationDetailUseCase;
import com.sytera.wow.domain.interactor.org.GetOrganizationListUseCase;
import com.sytera.wow.domain.interactor.org.RegisterOrganizationUseCase;
import com.sytera.wow.domain.interactor.org.RemoveOrganizationUseCase;
import com.sytera.wow.domain.interactor.org.UpdateOrganizationUseCase;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.view.org.OrganizationManageView;
import com.sytera.wow.view.org.OrganizationView;

import java.util.List;

public class OrganizationPresenter implements Presenter {
    /**
     * List screen: supplies the list request and receives the list, or null on failure; null until
     * setView.
     */
    private OrganizationView view;
    /**
     * Manage screen: supplies the detail request and receives detail, register, update and remove
     * outcomes; null until setView.
     */
    private OrganizationManageView manageView;
    private GetOrganizationListUseCase getOrganizationListUseCase;
    private GetOrganizationDetailUseCase getOrganizationDetailUseCase;
    private RegisterOrganizationUseCase registerOrganizationUseCase;
    private UpdateOrganizationUseCase updateOrganizationUseCase;
    private RemoveOrganizationUseCase removeOrganizationUseCase;

    public OrganizationPresenter(GetOrganizationListUseCase getOrganizationListUseCase,
                                 GetOrganizationDetailUseCase getOrganizationDetailUseCase,
                                 RegisterOrganizationUseCase registerOrganizationUseCase,
                                 UpdateOrganizationUseCase updateOrganizationUseCase,
                                 RemoveOrganizationUseCase removeOrganizationUseCase) {
        this.getOrganizationListUseCase = getOrganizationListUseCase;
        this.getOrganizationDetailUseCase = getOrganizationDetailUseCase;
        this.registerOrganizationUseCase = registerOrganizationUseCase;
        this.updateOrganizationUseCase = updateOrganizationUseCase;
        this.removeOrganizationUseCase = removeOrganizationUseCase;
    }

    /**
     * Only loadOrganizationList touches view, so a caller that never loads the list may pass null
     * for it; the same holds for manageView and the other four methods.
     */
    public void setView(OrganizationView view, OrganizationManageView manageView) {
        this.view = view;
        this.manageView = manageView;
    }

    public void loadOrganizationList() {
        // The indicator is hidden in both onNext and onError, since no onCompleted override exists
        // here.
        view.showLoading();
        getOrganizationListUseCase.ready(view.getOrganizationListRequest())
                .execute(new DefaultSubscriber<List<OrganizationLiteModel>>() {
                    @Override
                    public void onNext(List<OrganizationLiteModel> models) {
                        view.loadOrganizationList(models);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is given null, so the list view must accept null,
                        // for example to clear stale rows, before the error text is shown.
                        view.loadOrganizationList(null);
                        view.hideLoading();
                        // DefaultErrorBundle turns the failure into the user-facing text; the
                        // write methods below show e.getMessage() directly instead.
                        view.showError((new DefaultErrorBundle((Exception) e)).getErrorMessage());
                    }
                });
    }

    public void loadOrganizationDetail() {
        this.manageView.showLoading();
        this.getOrganizationDetailUseCase.ready(this.manageView.getDetailRequest())
                .execute(new DefaultSubscriber<OrganizationDetailModel>() {
                    @Override
                    public void onNext(OrganizationDetailModel models) {
                        manageView.loadOrganizationDetail(models);
                        manageView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the list path, a failed detail load leaves the previously shown
                        // detail in place and only hides the indicator and reports.
                        manageView.hideLoading();
                        manageView.showError((new DefaultErrorBundle((Exception) e)).getErrorMessage());
                    }
                });
    }

    /**
     * Write methods show no loading indicator; model is final because the subscriber captures it.
     */
    public void registerOrganization(final RegisterOrganizationCondition model) {
        this.registerOrganizationUseCase.ready(model)
                .execute(new DefaultSubscriber<OrganizationRegistResultEntity>() {
                    @Override
                    public void onNext(OrganizationRegistResultEntity result) {
                        // A positive respnum counts as success: with respnum 1 the returned
                        // org_guid is copied into the caller's model, which is then handed to the
                        // view; with 0 or less the view only shows the text meaning registration
                        // failed.
                        if (result.respnum > 0) {
                            // Mutates the caller's object in place, so whoever holds model
                            // afterwards sees the new org_guid.
                            model.org_guid = result.org_guid;
                            manageView.RegisterOrganization(model);
                        } else {
                            manageView.showInfo("注册失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        manageView.showError(((e.getMessage())));
                    }
                });
    }

    /**
     * Same shape as register, but the result is a plain Boolean and the model goes to the view
     * unchanged on true; false shows the update-failed text.
     */
    public void updateOrganization(final RegisterOrganizationCondition model) {
        this.updateOrganizationUseCase.ready(model)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            manageView.updateOrganization(model);
                        } else {
                            manageView.showInfo("更新失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        manageView.showError(((e.getMessage())));
                    }
                });
    }

    /**
     * On true the view receives the same removal condition it sent, so it can drop the matching
     * entry; false shows the delete-failed text.
     */
    public void removeOrganization(final RemoveOrganizationCondition model) {
        this.removeOrganizationUseCase.ready(model)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            manageView.removeOrganization(model);
                        } else {
                            manageView.showInfo("删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        manageView.showError(((e.getMessage())));
                    }
                });
    }

    /**
     * Pause and resume do nothing, so requests started earlier are not stopped by them.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Each of the five use cases is unsubscribed, whether or not it was ever started.
        this.getOrganizationListUseCase.unsubscribe();
        this.getOrganizationDetailUseCase.unsubscribe();
        this.registerOrganizationUseCase.unsubscribe();
        this.updateOrganizationUseCase.unsubscribe();
        this.removeOrganizationUseCase.unsubscribe();
    }
}
