/*
 * Loads a set of vendor orders, regroups their detail lines by vegetable name for display, and
 * later merges those same orders into one order goods note. While mapping, loadVendorOrders fills
 * the shared orders field with each order's id and time, and amalgamate reads that field. As a
 * result, amalgamate only sends a request after a load has delivered a result. Each successful
 * load replaces the list rather than appending to it, and destroy unsubscribes both use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddOrderGoodsNoteUseCase;
import com.sytera.wow.domain.interactor.ordering.GetVendorOrdersUseCase;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.view.ordering.VendorOrdersAmalgamationView;
import com.sytera.wow.view.ordering.VendorOrdersAmalgamationView.VegetableVendorOrderingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorOrdersAmalgamationPresenter implements Presenter {
    private VendorOrdersAmalgamationView view;
    private GetVendorOrdersUseCase getVendorOrdersUseCase;
    private AddOrderGoodsNoteUseCase addOrderGoodsNoteUseCase;
    /**
     * Null until the first onNext of loadVendorOrders. After that it holds one entry per loaded
     * order, in load order, and becomes the vendorOrders of the merge request.
     */
    private List<AddOrderGoodsCondition.VendorOrder> orders;

    public VendorOrdersAmalgamationPresenter(GetVendorOrdersUseCase getVendorOrdersUseCase,
                                             AddOrderGoodsNoteUseCase addOrderGoodsNoteUseCase) {
        this.getVendorOrdersUseCase = getVendorOrdersUseCase;
        this.addOrderGoodsNoteUseCase = addOrderGoodsNoteUseCase;
    }

    public void setView(VendorOrdersAmalgamationView view) {
        this.view = view;
    }

    public void loadVendorOrders() {
        view.showLoading();
        getVendorOrdersUseCase.ready(view.getRequest())
                .execute(new DefaultSubscriber<List<VendorOrderModel>>() {
                    @Override
                    public void onNext(List<VendorOrderModel> models) {
                        // A fresh list per result keeps a repeated load from duplicating orders;
                        // mapTo fills it as a side effect while building the grouped view data.
                        orders = new ArrayList<>();
                        view.load(mapTo(models, orders));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden here as well as in onCompleted, since the load
                        // can end on either path.
                        view.hideLoading();
                        view.showInfo("加载小贩订货数据失败");
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }

    public void amalgamate() {
        // The busy state is set before the null check, so the missing-data branch must call
        // amalgamateFailed to undo it.
        view.amalgamating();
        AddOrderGoodsCondition request = view.createOrderRequest();
        // Orders stay null if no load has delivered a result, for example when the load failed or
        // is still running.
        if (orders == null) {
            view.showInfo("信息缺失，请重新进入此页面再试");
            view.amalgamateFailed();
        } else {
            // The view supplies the rest of the request; only the order list comes from the
            // presenter.
            request.vendorOrders = orders;
            addOrderGoodsNoteUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean result) {
                    // A false result is reported the same way as an error: a message plus
                    // amalgamateFailed.
                    if (result) {
                        view.amalgamated();
                    } else {
                        view.showInfo("合并失败");
                        view.amalgamateFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.showInfo("合并失败");
                    view.amalgamateFailed();
                }
            });
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        getVendorOrdersUseCase.unsubscribe();
        addOrderGoodsNoteUseCase.unsubscribe();
    }

    // Groups the order details by vegetable name and collects each order's id and time into orders.
    private List<VegetableVendorOrderingModel> mapTo(List<VendorOrderModel> models, List<AddOrderGoodsCondition.VendorOrder> orders) {
        // Keys are vegetable names. Each value collects one entry per detail line with that name,
        // across all orders.
        Map<String, List<VegetableVendorOrderingModel.VendorOrderingModel>> map = new HashMap<>();
        for (VendorOrderModel m : models) {
            // Every order is recorded for the merge, including an order with no detail lines,
            // which adds nothing to the map.
            orders.add(new AddOrderGoodsCondition.VendorOrder(m.orderId, m.orderAt));
            for (VendorOrderModel.Detail d : m.details) {
                VegetableVendorOrderingModel.VendorOrderingModel model = new VegetableVendorOrderingModel.VendorOrderingModel();
                model.vendorName = m.vendorName;
                model.totalAmount = d.amount;
                model.packWeight = d.packWeight;
                model.orderAt = m.orderAt;
                // Weight per line, e.g. amount 3 with packWeight 5 gives totalWeight 15. The
                // order's vendor name and time are copied onto every line it contains.
                model.totalWeight = d.amount * d.packWeight;
                // Orders A with cabbage and carrot plus B with cabbage give two groups: cabbage
                // with A's line then B's, and carrot with A's line only.
                if (map.containsKey(d.vegetableName)) {
                    map.get(d.vegetableName).add(model);
                } else {
                    List<VegetableVendorOrderingModel.VendorOrderingModel> values = new ArrayList<>();
                    values.add(model);
                    map.put(d.vegetableName, values);
                }
            }
        }

        // HashMap iteration yields the groups in no defined order. Entries inside a group keep the
        // order they were added, following the orders and their details.
        List<VegetableVendorOrderingModel> list = new ArrayList<>();
        for (Map.Entry<String, List<VegetableVendorOrderingModel.VendorOrderingModel>> entry : map.entrySet()) {
            VegetableVendorOrderingModel model = new VegetableVendorOrderingModel();
            model.name = entry.getKey();
            model.details = entry.getValue();
            list.add(model);
        }

        return list;
    }
}
