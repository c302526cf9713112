/*
 * Loads vegetable categories for the view and records a chosen category in history. Both use cases
 * take their request from the view at call time, so setView must come first. load manages a
 * loading indicator, while saveHistoryVegetable runs without one and ignores its Boolean result.
 * destroy unsubscribes both use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.vegetable.GetVegetableCategoriesUseCase;
import com.sytera.wow.domain.interactor.vegetable.SaveHistoryVegetableCategoryUseCase;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.view.vegetable.LeastCategoriesView;

import java.util.List;

public class LeastVegetableCategoriesPresenter implements Presenter {
    private GetVegetableCategoriesUseCase getVegetableCategoriesUseCase;
    private SaveHistoryVegetableCategoryUseCase saveHistoryVegetableCategoryUseCase;
    private LeastCategoriesView view;

    public LeastVegetableCategoriesPresenter(GetVegetableCategoriesUseCase getVegetableCategoriesUseCase, SaveHistoryVegetableCategoryUseCase saveHistoryVegetableCategoryUseCase) {
        this.getVegetableCategoriesUseCase = getVegetableCategoriesUseCase;
        this.saveHistoryVegetableCategoryUseCase = saveHistoryVegetableCategoryUseCase;
    }

    public void setView(LeastCategoriesView view) {
        this.view = view;
    }

    /**
     * The categories reach the view through onNext, and the indicator is hidden in onCompleted or
     * in onError, whichever ends the stream.
     */
    public void load() {
        view.showLoading();
        getVegetableCategoriesUseCase.ready(view.getVegetableCategoryRequest())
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
                        view.showInfo("加载蔬菜分类失败");
                        view.hideLoading();
                    }
                });
    }

    /**
     * The result is discarded and only onNext is overridden, so this code reports neither a false
     * result nor an error to the view.
     */
    public void saveHistoryVegetable() {
        saveHistoryVegetableCategoryUseCase.ready(view.saveCategoryToHistoryRequest())
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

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
        getVegetableCategoriesUseCase.unsubscribe();
        saveHistoryVegetableCategoryUseCase.unsubscribe();
    }
}
