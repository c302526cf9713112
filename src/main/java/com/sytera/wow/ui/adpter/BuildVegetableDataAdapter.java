/*
 * Turns lists of vegetable line items into two-dimensional TableDataItem grids for table views.
 * Row 0 holds fixed header labels, and row i+1 holds the i-th item. Each static method handles one
 * model type and formats numbers with two decimals, putting the ￥ sign before money columns. The
 * order-goods builders compute the kilogram columns as a box count multiplied by roughweight. Only
 * buildDataSource accepts a null list; the other methods call size on their input and need it
 * non-null.
 */
package com.sytera.wow.ui.adpter;

import com.sytera.wow.domain.model.request.market.VegetableConfig;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsVegetableItem;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;

import java.util.List;

public class BuildVegetableDataAdapter {

    /**
     * Cost table with name, unit cost, amount and total cost columns. A null list yields a one-row
     * grid holding only the header. Example: unitcost 3.5, amount 2 and totalcost 7 render as
     * ￥3.50, 2.00 and ￥7.00.
     */
    public static TableDataItem[][] buildDataSource(List<VegetableItem> models) {
        int len = models != null ? models.size() : 0;
        // One extra row for the header. Every row is later replaced by a newly built four-cell
        // array, so the inner arrays allocated here only reserve the row slots.
        TableDataItem[][] data = new TableDataItem[len + 1][4];

        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("单价")),
                new TableDataItem(new DataItem("数量")),
                new TableDataItem(new DataItem("小计")),
        };

        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                VegetableItem model = models.get(i);
                data[i + 1] = new TableDataItem[]{
                        new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(String.format("￥%.2f", Double.valueOf(model.unitcost)))),
                        new TableDataItem(new DataItem(String.format("%.2f", Double.valueOf(model.amount)))),
                        new TableDataItem(new DataItem(String.format("￥%.2f", Double.valueOf(model.totalcost)))),
                };

            }
        }

        return data;
    }

    /**
     * Same column layout as buildDataSource, but it reads unitprice and totalprice from sales
     * items; models must not be null.
     */
    public static TableDataItem[][] buildSalesDataSource(List<SalesVegetableItem> models) {
        int len = models.size();
        TableDataItem[][] data = new TableDataItem[len + 1][4];

        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("单价")),
                new TableDataItem(new DataItem("数量")),
                new TableDataItem(new DataItem("小计")),
        };

        for (int i = 0; i < models.size(); i++) {
            SalesVegetableItem model = models.get(i);
            data[i + 1] = new TableDataItem[]{
                    new TableDataItem(new DataItem(model.vegname)),
                    new TableDataItem(new DataItem(String.format("￥%.2f", Double.valueOf(model.unitprice)))),
                    new TableDataItem(new DataItem(String.format("%.2f", Double.valueOf(model.amount)))),
                    new TableDataItem(new DataItem(String.format("￥%.2f", Double.valueOf(model.totalprice)))),
            };
        }

        return data;
    }

    /**
     * Builds three columns (name, requested boxes, requested kilograms). When state is -1 it
     * builds five, adding confirmed boxes and kilograms taken from approved. Example: amount 4,
     * roughweight 2.5 and approved 3 give 4.00, 10.00, 3.00 and 7.50.
     */
    public static TableDataItem[][] buildOrderGoodsDataSource(OrderGoodsDetailModel detailModel) {
        TableDataItem[][] data = new TableDataItem[detailModel.vegdata.size() + 1][3];
        List<OrderGoodsVegetableItem> models = detailModel.vegdata;
        // For state -1 the grid is reallocated with five columns, and the header and every body
        // row below are rebuilt to match that width.
        if (detailModel.state == -1) {
            data = new TableDataItem[models.size() + 1][5];
        }

        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("要货箱数")),
                new TableDataItem(new DataItem("要货公斤数")),
        };

        if (detailModel.state == -1) {
            data[0] = new TableDataItem[]{
                    new TableDataItem(new DataItem("品名")),
                    new TableDataItem(new DataItem("要货箱数")),
                    new TableDataItem(new DataItem("要货公斤数")),
                    new TableDataItem(new DataItem("确认箱数")),
                    new TableDataItem(new DataItem("确认公斤数")),
            };
        }


        for (int i = 0; i < models.size(); i++) {
            OrderGoodsVegetableItem model = models.get(i);
            if (detailModel.state == -1) {
                // The %1$ index selects the first argument, so the box cell prints amount;
                // Formatter ignores the product passed after it.
                data[i + 1] = new TableDataItem[]{
                        new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount), Double.valueOf(model.amount * model.roughweight)))),
                        new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount * model.roughweight)))),
                        new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.approved)))),
                        new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.approved * model.roughweight)))),
                };
            } else {
                data[i + 1] = new TableDataItem[]{
                        new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount), Double.valueOf(model.amount * model.roughweight)))),
                        new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount * model.roughweight)))),
                };
            }
        }
        return data;
    }

    /**
     * Config rows use the same three columns and formulas as the order table when state is not -1.
     * Each kilogram cell is amount times roughweight.
     */
    public static TableDataItem[][] buildOrderGoodsConfigDataSource(List<VegetableConfig> models) {
        TableDataItem[][] data = new TableDataItem[models.size() + 1][3];

        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("要货箱数")),
                new TableDataItem(new DataItem("要货公斤数")),
        };

        for (int i = 0; i < models.size(); i++) {
            VegetableConfig model = models.get(i);
            data[i + 1] = new TableDataItem[]{
                    new TableDataItem(new DataItem(model.vegname)),
                    new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount), Double.valueOf(model.amount * model.roughweight)))),
                    new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount * model.roughweight)))),
            };
        }
        return data;
    }

    /**
     * Distribution table: boxes come from amount and kilograms from amount times roughweight,
     * under the distribution header labels.
     */
    public static TableDataItem[][] buildDistributeOrderGoodsDataSource(List<OrderGoodsVegetableItem> models) {
        TableDataItem[][] data = new TableDataItem[models.size() + 1][3];

        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("分配箱数")),
                new TableDataItem(new DataItem("分配公斤数")),
        };

        for (int i = 0; i < models.size(); i++) {
            OrderGoodsVegetableItem model = models.get(i);
            data[i + 1] = new TableDataItem[]{
                    new TableDataItem(new DataItem(model.vegname)),
                    new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount)))),
                    new TableDataItem(new DataItem(String.format("%1$.2f", Double.valueOf(model.amount * model.roughweight)))),
            };
        }
        return data;
    }
}
