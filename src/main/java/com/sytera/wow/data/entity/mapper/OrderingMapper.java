/*
 * Converts ordering responses for vendors and points of sale into domain models. The list mappers
 * check for a null source list and return an empty list instead. Nested vegetable lists become
 * detail lists, which are created even when the source has none, so callers never get a null
 * details list. The vendor-at-POS mapper is the exception: it returns a single model or null.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.wow.data.entity.ordering.OrderingVegetableEntity;
import com.sytera.wow.data.entity.ordering.PointOfSaleEntity;
import com.sytera.wow.data.entity.ordering.VendorInfoAtPOSEntity;
import com.sytera.wow.data.entity.ordering.VendorOrdersEntity;
import com.sytera.wow.data.entity.ordering.VendorSettlementEntity;
import com.sytera.wow.data.entity.ordering.VendorShipmentEntity;
import com.sytera.wow.domain.model.response.ordering.OrderingVegetableModel;
import com.sytera.wow.domain.model.response.ordering.POSModel;
import com.sytera.wow.domain.model.response.ordering.VendorBizAtPOSModel;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.domain.model.response.ordering.VendorSettlementRecordModel;
import com.sytera.wow.domain.model.response.ordering.VendorShipmentRecordModel;

import java.util.ArrayList;
import java.util.List;

public class OrderingMapper {


    /**
     * Null or empty data gives an empty list. Each order keeps the response's order and carries
     * its vegetable rows as details.
     */
    public List<VendorOrderModel> mapTo(VendorOrdersEntity src) {
        List<VendorOrderModel> list = new ArrayList<>();
        if (src.data != null && src.data.size() > 0) {
            for (VendorOrdersEntity.DataEntity et : src.data) {
                VendorOrderModel model = new VendorOrderModel();
                model.orderId = et.recid;
                model.orderAt = et.recdate;
                model.state = et.state;
                model.totalAmount = et.totalamount;
                model.totalWeight = et.totalweight;
                model.vendorId = et.usr_guid;
                model.vendorName = et.usr_name;
                model.mobile = et.usr_mobile;
                // details is created before the vegdata check, so an order with no vegdata still
                // has an empty, non-null list.
                model.details = new ArrayList<>();
                if (et.vegdata != null) {
                    for (VendorOrdersEntity.DataEntity.VegdataEntity e : et.vegdata) {
                        VendorOrderModel.Detail detail = new VendorOrderModel.Detail();
                        detail.vegetableName = e.vegname;
                        detail.amount = e.amount;
                        detail.approved = e.approved;
                        detail.packWeight = e.packweight;
                        model.details.add(detail);
                    }
                }

                list.add(model);
            }
        }

        return list;
    }

    /**
     * Here the vegetable rows sit at the top level (src.vegdata), not under data. Each row becomes
     * a model built from name, pack weight and kc_amount, in that constructor order.
     */
    public List<OrderingVegetableModel> mapTo(OrderingVegetableEntity src) {
        List<OrderingVegetableModel> list = new ArrayList<>();
        if (src.vegdata != null && src.vegdata.size() > 0) {
            for (OrderingVegetableEntity.VegdataEntity et : src.vegdata) {
                OrderingVegetableModel model = new OrderingVegetableModel(et.vegname, et.packweight, et.kc_amount);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Builds id and name pairs for points of sale; null data gives an empty list.
     */
    public List<POSModel> mapTo(PointOfSaleEntity src) {
        List<POSModel> list = new ArrayList<>();
        if (src.data != null) {
            for (PointOfSaleEntity.DataEntity e : src.data) {
                list.add(new POSModel(e.posId, e.posName));
            }
        }
        return list;
    }


    /**
     * Returns null, not an empty model, when data is null or empty; otherwise only the first
     * element is read and any later ones are ignored. Callers must handle the null.
     */
    public VendorBizAtPOSModel mapTo(VendorInfoAtPOSEntity src) {
        VendorBizAtPOSModel model = null;
        if (src.data != null && src.data.size() > 0) {
            model = new VendorBizAtPOSModel();
            VendorInfoAtPOSEntity.DataEntity et = src.data.get(0);
            model.creditLimit = et.credit_limit;
            model.creditWarn = et.credit_warn;
            model.debt = et.debt;
            model.lastPay = et.lastpay;
            model.lastPayAt = et.lastpay_time;
            model.orders = et.openorder;
        }
        return model;
    }


    /**
     * Shipment records with their vegetable lines. As with orders, details is always a non-null
     * list, and it stays empty when vegdata is null.
     */
    public List<VendorShipmentRecordModel> mapTo(VendorShipmentEntity src) {
        List<VendorShipmentRecordModel> models = new ArrayList<>();
        if (src.data != null) {
            for (VendorShipmentEntity.DataEntity e : src.data) {
                VendorShipmentRecordModel model = new VendorShipmentRecordModel();
                model.billNum = e.billsnum;
                model.debtCancel = e.debt_cancel;
                model.imprest = e.imprest;
                model.realPay = e.realpay;
                model.recordAt = e.recdate;
                model.recordId = e.recid;
                model.state = e.state;
                model.totalPrice = e.totalprice;
                model.details = new ArrayList<>();
                if (e.vegdata != null) {
                    for (VendorShipmentEntity.DataEntity.VegdataEntity e1 : e.vegdata) {
                        VendorShipmentRecordModel.Detail d = new VendorShipmentRecordModel.Detail();
                        // Each line keeps its unit price and total price as sent; nothing is
                        // recomputed from amount times unit price.
                        d.vegetable = e1.vegname;
                        d.amount = e1.amount;
                        d.unitPrice = e1.unitprice;
                        d.totalPrice = e1.totalprice;
                        model.details.add(d);
                    }
                }
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Settlement records have no nested lines: each carries an id, a date, realpay, and
     * debt_cancel stored into debtCacel. Null data gives an empty list.
     */
    public List<VendorSettlementRecordModel> mapTo(VendorSettlementEntity src) {
        List<VendorSettlementRecordModel> list = new ArrayList<>();
        if (src.data != null) {
            for (VendorSettlementEntity.DataEntity e : src.data) {
                VendorSettlementRecordModel model = new VendorSettlementRecordModel();
                model.recordId = e.recid;
                model.recordAt = e.recdate;
                model.realPay = e.realpay;
                model.debtCacel = e.debt_cancel;
                list.add(model);
            }
        }
        return list;
    }
}
