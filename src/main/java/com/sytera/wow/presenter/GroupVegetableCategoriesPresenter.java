/*
 * Loads the vegetable category list for a grouped category view and saves a chosen category to
 * history. load shows the loading state, requests categories with the view's request object and
 * passes the list to the view. Completion or error ends the loading state, and an error also shows
 * a failure message. saveHistoryVegetable sends the view's history request and discards the
 * result. setView must be called before either method, and destroy unsubscribes both use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.vegetable.GetVegetableCategoriesUseCase;
import com.sytera.wow.domain.interactor.vegetable.SaveHistoryVegetableCategoryUseCase;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.view.vegetable.GroupCategoriesView;

import java.util.List;

public class GroupVegetableCategoriesPresenter implements Presenter{

    private GroupCategoriesView view;

    private GetVegetableCategoriesUseCase getVegetableCategoiesUseCase;
    private SaveHistoryVegetableCategoryUseCase saveHistoryVegetableCategoryUseCase;

    public GroupVegetableCategoriesPresenter(GetVegetableCategoriesUseCase getVegetableCategoiesUseCase,
                                             SaveHistoryVegetableCategoryUseCase saveHistoryVegetableCategoryUseCase){
        this.getVegetableCategoiesUseCase = getVegetableCategoiesUseCase;
        this.saveHistoryVegetableCategoryUseCase = saveHistoryVegetableCategoryUseCase;
    }

    public void setView(GroupCategoriesView view) {
        this.view = view;
    }

    public void load(){
        view.showLoading();
        // Loading is hidden in onCompleted rather than onNext, so the indicator stays up until the
        // stream ends even after the list is shown.
        getVegetableCategoiesUseCase.ready(view.getVegetableCategoryRequest())
                .execute(new DefaultSubscriber<List<VegetableCategoryModel>>() {
                    @Override
                    public void onNext(List<VegetableCategoryModel> categories) {
                        view.loadCategories(categories);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Completion and error are separate callbacks, so this branch hides
                        // loading itself; the message is shown first.
                        view.showInfo("加载蔬菜分类失败");
                        view.hideLoading();
                    }
                });
    }

    /**
     * 保存历史记录
     */
    public void saveHistoryVegetable(){
        // Fire-and-forget: the Boolean result is discarded and no error callback is overridden
        // here, so this presenter shows nothing whether saving succeeds or fails.
        saveHistoryVegetableCategoryUseCase.ready(view.saveCategoryToHistoryRequest())
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // nothing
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
        getVegetableCategoiesUseCase.unsubscribe();
        saveHistoryVegetableCategoryUseCase.unsubscribe();
    }


}
