/*
 * Drives a vegetable-category screen: it takes request objects from the attached
 * MainCategoriesView, runs the category use cases with them, and passes each result back to the
 * same view. load starts the history request first and then the main-category request, and only
 * the main request controls the loading indicator. removeHistory clears history and then reloads
 * it, reusing the same private history loader. setView must be called before any other method,
 * because every path dereferences the view field.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.vegetable.GetHistoryVegetableCategoriesUseCase;
import com.sytera.wow.domain.interactor.vegetable.GetVegetableCategoriesUseCase;
import com.sytera.wow.domain.interactor.vegetable.RemoveVegetableCategoriesFromHistoryUseCase;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.view.vegetable.MainCategoriesView;

import java.util.List;

public class MainVegetableCategoriesPresenter implements Presenter {
    /**
     * Set only through setView. It stays null until then, so load and removeHistory would throw
     * before any request is made.
     */
    private MainCategoriesView view;

    private GetVegetableCategoriesUseCase getVegetableCategoiesUseCase;
    private GetHistoryVegetableCategoriesUseCase getHistoryVegetableCategoiesUseCase;
    private RemoveVegetableCategoriesFromHistoryUseCase removeVegetableCategoriesFromHistoryUseCase;

    public MainVegetableCategoriesPresenter(GetVegetableCategoriesUseCase getVegetableCategoiesUseCase,
                                            GetHistoryVegetableCategoriesUseCase getHistoryVegetableCategoiesUseCase,
                                            RemoveVegetableCategoriesFromHistoryUseCase removeVegetableCategoriesFromHistoryUseCase) {
        this.getVegetableCategoiesUseCase = getVegetableCategoiesUseCase;
        this.getHistoryVegetableCategoiesUseCase = getHistoryVegetableCategoiesUseCase;
        this.removeVegetableCategoriesFromHistoryUseCase = removeVegetableCategoriesFromHistoryUseCase;
    }

    public void setView(MainCategoriesView view) {
        this.view = view;
    }

    public void load() {
        // The indicator is shown before both requests, but only the main-category subscriber hides
        // it, on completion or on error. The history result never touches it.
        view.showLoading();
        loadHistoryCategories();
        // The request is read from the view at call time, so it uses whatever selection the view
        // holds at that moment.
        getVegetableCategoiesUseCase.ready(view.getVegetableCategoryRequest()).execute(new DefaultSubscriber<List<VegetableCategoryModel>>() {
            @Override
            public void onNext(List<VegetableCategoryModel> categories) {
                view.loadMainCategories(categories);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden here as well as in onCompleted, so a failure does not
                // leave it showing.
                view.showInfo("加载蔬菜分类失败");
                view.hideLoading();
            }
        });
    }

    public void removeHistory() {
        // This uses the same history request from the view that loadHistoryCategories sends.
        removeVegetableCategoriesFromHistoryUseCase.ready(view.getHistoryCategoriesRequest()).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // The history reloads on any onNext, whatever the Boolean is, so a false result
                // also triggers a reload. Because onError is not overridden here, a failure leads
                // to no reload.
                loadHistoryCategories();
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
        // Each of the three use cases this presenter runs is unsubscribed. A use case added to the
        // constructor needs its own call here.
        getHistoryVegetableCategoiesUseCase.unsubscribe();
        getVegetableCategoiesUseCase.unsubscribe();
        removeVegetableCategoriesFromHistoryUseCase.unsubscribe();
    }

    /**
     * Shared by load and removeHistory. Only onNext is overridden, so a failed history fetch shows
     * no message and the view keeps its previous list.
     */
    private void loadHistoryCategories() {
        getHistoryVegetableCategoiesUseCase.ready(view.getHistoryCategoriesRequest()).execute(new DefaultSubscriber<List<VegetableCategoryModel>>() {
            @Override
            public void onNext(List<VegetableCategoryModel> categories) {
                view.loadHistoryCategories(categories);
            }
        });
    }
}
