/*
 * Serves fixed in-memory tables that decide which functions each user type may use. getFunctions
 * first finds the userFunctions row whose userType matches. It then walks that row's id list and,
 * for each id, scans the functions table for entries with the same id, in one overload also
 * requiring a matching groupId. Results therefore follow the row's id order, not the table order.
 * getUserTypes exposes the userTypes array as a list, and all data is built by field initializers
 * when getInstance creates an instance.
 */
package com.sytera.wow.data.local;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.UserTypeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Final with a private constructor, so instances come only from getInstance and the class cannot
 * be subclassed.
 */
public final class InfrastructureDataSource {
    /**
     * Only types 1, 2, 3, 4, 5 and 8 are offered by getUserTypes. Types 10 and 12 have rows in
     * userFunctions but are not listed here.
     */
    private final UserTypeModel[] userTypes = new UserTypeModel[] {
            UserTypeModel.create(1, "冷库老板"),
            UserTypeModel.create(2, "采购点负责人"),
            UserTypeModel.create(3, "销售点负责人"),
            UserTypeModel.create(4, "驾驶员"),
            UserTypeModel.create(5, "农户"),
            UserTypeModel.create(8, "购货小贩"),
    };

    /**
     * Each row maps a user type to the ordered ids it may use. The lookups stop at the first row
     * whose userType matches, so a second row for the same type would never be read. Every row
     * ends with the same shared ids (1 to 10, 101 to 107, 201, 202 and 401 to 403) after its
     * type-specific ids, so for type 4 the results start with 208, 207 and 205. An id with no
     * entry in functions is skipped without error, and an id listed twice is returned twice.
     */
    private final UserFunction[] userFunctions = new UserFunction[] {
            UserFunction.create(
                    1,
                    "冷库老板",
                    new int[]{204, 203, 210, 211, 206, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
            UserFunction.create(
                    2,
                    "采购点负责人",
                    new int[]{204, 208, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
            UserFunction.create(
                    3,
                    "销售点负责人",
                    new int[]{204, 203, 301, 302, 303, 304, 305, 307,308,309,310, 208, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
            UserFunction.create(
                    4,
                    "驾驶员",
                    new int[]{208,207,205, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
            UserFunction.create(
                    5,
                    "农户",
                    new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
            UserFunction.create(
                    8,
                    "购货小贩",
                    new int[]{212, 213, 214, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
            UserFunction.create(
                    12,
                    "种植点负责人",
                    new int[]{218, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
            UserFunction.create(
                    10,
                    "运维人员",
                    new int[]{218, 204, 203, 301, 302, 303, 304, 305, 307,308,309,310, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 101, 102, 103, 104, 105, 106, 107, 201, 202, 401, 402, 403}),
    };

    /**
     * Blocks construction from outside; the field initializers run here and build all three
     * tables.
     */
    private InfrastructureDataSource() {
    }

    /**
     * Each call allocates a new instance with freshly built arrays and Function objects, so two
     * calls never return the same object and share no data.
     */
    public static InfrastructureDataSource getInstance() {
        return new InfrastructureDataSource();
    }

    /**
     * Returns the functions of the user type whose groupId also matches, in funcs order. An
     * unknown type yields an empty, modifiable list, never null. For example, type 3 with group
     * 300 gives 301 to 305, then 307 to 310; with group 200 it gives 204, 203, 208, 201 and 202.
     */
    public List<FunctionModel> getFunctions(int userType, int groupId){
        // Stays null when no row matches the user type, and that case ends in returning an empty
        // list.
        int[] funcs = null;
        // Linear scan over the eight rows. break keeps the first match, and an unknown type such
        // as 6 costs eight comparisons and finds nothing.
        for (UserFunction userFunction : userFunctions){
            if (userFunction.userType == userType){
                funcs = userFunction.funcs;
                break;
            }
        }

        // Both branches build a new ArrayList, so each call returns its own list and editing it
        // leaves the tables untouched. Its elements, though, are the same Function objects held in
        // functions, not copies.
        ArrayList<FunctionModel> functionModels = null;
        if (funcs == null){
            functionModels = new ArrayList<>();
        } else {
            functionModels = new ArrayList<>();
            // The outer loop over funcs fixes the result order, and the inner loop scans all 48
            // entries for each id, so type 3 with its 34 ids costs 1632 comparisons. Because order
            // comes from funcs, the table's own order of 6, 8, 7 has no effect: type 5 with group
            // 0 yields 1 to 5, then 6, 7, 8, 9 and 10.
            for (int f : funcs){
                for (Function function : functions){
                    // The filter reads groupId, the last create argument, not parentId. So 103 to
                    // 105, whose parentId is 101, still match group 100. Type 5 with group 300
                    // gets an empty list, because none of its ids belong to that group.
                    if (f == function.getId() && groupId == function.getGroupId()){
                        functionModels.add(function);
                    }
                }
            }
        }

        return functionModels;
    }

    /**
     * This is the same lookup without the group filter, so type 3 returns all of its ids across
     * groups 0, 100, 200, 300 and 400, in funcs order.
     */
    public List<FunctionModel> getFunctions(int userType){
        // Repeats the row lookup of the two-argument overload. Any change to how rows or ids are
        // matched has to be made in both methods to keep their results consistent.
        int[] funcs = null;
        for (UserFunction userFunction : userFunctions){
            if (userFunction.userType == userType){
                funcs = userFunction.funcs;
                break;
            }
        }

        ArrayList<FunctionModel> functionModels = null;
        if (funcs == null){
            functionModels = new ArrayList<>();
        } else {
            functionModels = new ArrayList<>();
            for (int f : funcs){
                for (Function function : functions){
                    // Every row with a matching id is added, so an id defined twice would
                    // appear twice.
                    if (f == function.getId() ){
                        functionModels.add(function);
                    }
                }
            }
        }

        return functionModels;
    }

    /**
     * Arrays.asList returns a fixed-size view backed by userTypes. add or remove throws
     * UnsupportedOperationException, and set writes straight into this instance's array. With the
     * six entries shown, the list has size 6 and keeps declaration order.
     */
    public List<UserTypeModel> getUserTypes(){
        return Arrays.asList(userTypes);
    }

    /**
     * Static nested, so rows are built without an enclosing InfrastructureDataSource. Its fields
     * are public and mutable, and the lookups read only userType and funcs.
     */
    public  static class UserFunction {
        public int userType;
        public String typeName;
        public int[] funcs;

        /**
         * Stores the given array reference without copying, so later changes to that array show up
         * in funcs.
         */
        public UserFunction(int userType, String typeName, int[] funcs) {
            this.userType = userType;
            this.typeName = typeName;
            this.funcs = funcs;
        }

        /**
         * Static factory with the same argument order as the constructor, used by every table row.
         */
        public static UserFunction create(int userType, String typeName, int[] funcs) {
            return new UserFunction(userType, typeName, funcs);
        }
    }

    /**
     * Each entry is built as create(id, name, icon resource, parentId, groupId). The two-argument
     * getFunctions filters on groupId, which is 0 for ids 1 to 10, 100 for 101 to 107, 200 for the
     * 2xx ids, 300 for the 3xx ids and 400 for 401 to 403. parentId is passed to FunctionModel and
     * is not read by the lookups here. Field initializers run in textual order, so this array is
     * still null while userTypes and userFunctions are built. No initializer reads it, and the
     * methods run only after construction.
     */
    private final Function[] functions = new Function[]{
            //供销、推广、租赁
            Function.create(
                    1,
                    "农户出售",
                    R.mipmap.ic_info_sale_byfarmer,
                    0,
                    0
            ),
            Function.create(
                    2,
                    "商家出售",
                    R.mipmap.ic_info_sale_bydistributor,
                    0,
                    0
            ),
            Function.create(
                    3,
                    "冷库出售",
                    R.mipmap.ic_info_sale_bycoldstorage,
                    0,
                    0
            ),
            Function.create(
                    4,
                    "商家收购",
                    R.mipmap.ic_info_buy_bydistributor,
                    1,
                    0
            ),
            Function.create(
                    5,
                    "冷库收购",
                    R.mipmap.ic_info_buy_bycoldstorage,
                    1,
                    0
            ),
            Function.create(
                    6,
                    "找车信息",
                    R.mipmap.ic_info_vehicle_find,
                    2,
                    0
            ),
            Function.create(
                    8,
                    "拼车信息",
                    R.mipmap.ic_info_vehicle_pool,
                    2,
                    0
            ),
            Function.create(
                    7,
                    "车源信息",
                    R.mipmap.ic_info_vehicle_source,
                    2,
                    0
            ),
            Function.create(
                    9,
                    "冷库出租",
                    R.mipmap.ic_info_coldstorage_rent,
                    3,
                    0
            ),
            Function.create(
                    10,
                    "冷库求租",
                    R.mipmap.ic_info_coldstorage_find,
                    3,
                    0
            ),
            //需求、用户
            Function.create(
                    101,
                    "我要买",
                    R.mipmap.ic_info_buy_issues,
                    100,
                    100
            ),
            Function.create(
                    102,
                    "我要卖",
                    R.mipmap.ic_info_sale_issues,
                    100,
                    100
            ),
            Function.create(
                    103,
                    "找车",
                    R.mipmap.ic_info_vehicle_find,
                    101,
                    100
            ),
            Function.create(
                    104,
                    "拼车",
                    R.mipmap.ic_info_vehicle_pool,
                    101,
                    100
            ),
            Function.create(
                    105,
                    "车源",
                    R.mipmap.ic_info_vehicle_source,
                    101,
                    100
            ),
            Function.create(
                    106,
                    "冷库出租",
                    R.mipmap.ic_info_coldstorage_rent,
                    102,
                    100
            ),
            Function.create(
                    107,
                    "冷库求租",
                    R.mipmap.ic_info_coldstorage_find,
                    102,
                    100
            ),
            //业务管理
            Function.create(
                    201,
                    "我的发布",
                    R.mipmap.ic_my_issues,
                    200,
                    200
            ),
            Function.create(
                    202,
                    "我的收藏",
                    R.mipmap.ic_info_sale_issues,
                    200,
                    200
            ),
            Function.create(
                    204,
                    "统计报表",
                    R.mipmap.ic_my_stat,
                    200,
                    200
            ),
            Function.create(
                    203,
                    "销售管理",
                    R.mipmap.ic_my_salemanage,
                    200,
                    200
            ),
            Function.create(
                    216,
                    "冷库供货查询",
                    R.mipmap.ic_info_coldstorage_find,
                    200,
                    200
            ),
            Function.create(
                    217,
                    "销售供货查询",
                    R.mipmap.ic_info_sale_bydistributor,
                    200,
                    200
            ),
            Function.create(
                    210,
                    "销售点订货管理",
                    R.mipmap.img_order_goods,
                    202,
                    200
            ),
            Function.create(
                    211,
                    "订货分配查询",
                    R.mipmap.ic_info_sale_bycoldstorage,
                    202,
                    200
            ),
            Function.create(
                    206,
                    "销售点管理",
                    R.mipmap.ic_info_buy_bydistributor,
                    201,
                    200
            ),
            Function.create(
                    205,
                    "车辆管理",
                    R.mipmap.ic_my_logistics,
                    201,
                    200
            ),
            Function.create(
                    207,
                    "我的运输",
                    R.mipmap.ic_my_logistics,
                    203,
                    200
            ),
            Function.create(
                    208,
                    "我的物流",
                    R.mipmap.ic_my_logistics,
                    203,
                    200
            ),
            Function.create(
                    212,
                    "小贩订货",
                    R.mipmap.img_order_goods_customer,
                    203,
                    200
            ),
            Function.create(
                    213,
                    "小贩订货管理",
                    R.mipmap.img_order_goods_customer,
                    204,
                    200
            ),
            Function.create(
                    214,
                    "业务管理",
                    R.mipmap.bg_main_issues,
                    204,
                    200
            ),
            Function.create(
                    218,
                    "种植管理",
                    R.mipmap.ic_my_issues,
                    205,
                    200
            ),
            Function.create(
                    301,
                    "到货",
                    R.mipmap.img_delivery,
                    300,
                    300
            ),

            Function.create(
                    302,
                    "直采",
                    R.mipmap.img_purchase,
                    300,
                    300
            ),
            Function.create(
                    303,
                    "调货",
                    R.mipmap.img_exchange,
                    300,
                    300
            ),
            Function.create(
                    304,
                    "损耗",
                    R.mipmap.img_loss,
                    300,
                    300
            ),
            Function.create(
                    305,
                    "库存",
                    R.mipmap.img_inventory,
                    300,
                    300
            ),
            Function.create(
                    306,
                    "订货",
                    R.mipmap.img_order_goods,
                    300,
                    300
            ),
            Function.create(
                    307,
                    "出货",
                    R.mipmap.img_order,
                    301,
                    300
            ),
            Function.create(
                    308,
                    "结算",
                    R.mipmap.img_pay,
                    301,
                    300
            ),
            Function.create(
                    309,
                    "退货受理",
                    R.mipmap.img_return,
                    301,
                    300
            ),
            Function.create(
                    310,
                    "客户管理",
                    R.mipmap.img_sales_client,
                    301,
                    300
            ),

            Function.create(
                    311,
                    "小贩订货",
                    R.mipmap.img_order_goods_customer,
                    302,
                    300
            ),

                Function.create(
                312,
                        "小贩订货合并",
                        R.mipmap.img_order_goods_customer,
                        302,
                        300
            ),
            //市场行情
            Function.create(
                    401,
                    "今日销售市场行情",
                    R.mipmap.ic_info_sale_bydistributor,
                    400,
                    400
            ),
            Function.create(
                    402,
                    "今日采购市场行情",
                    R.mipmap.ic_info_buy_bydistributor,
                    400,
                    400
            ),
            Function.create(
                    403,
                    "今日菜苗市场行情",
                    R.mipmap.img_plant_factory,
                    400,
                    400
            ),
    };

    /**
     * Adds a groupId to FunctionModel. Its constructor is private, so entries can only be made
     * through create.
     */
    public static class Function extends FunctionModel {
        /**
         * Set once in the constructor and exposed only through a getter, so it stays fixed after
         * creation.
         */
        private int groupId;

        public int getGroupId() {
            return groupId;
        }

        /**
         * Takes icon first and id third, the reverse of create, which swaps them so that table
         * rows read id first. Both are ints, so a swap compiles silently: create(1, name, icon, 0,
         * 0) becomes new Function(icon, name, 1, 0, 0).
         */
        private Function(int icon, String name, int id, int parentId, int groupId) {
            super(icon, name, id, parentId);

            this.groupId = groupId;
        }

        /**
         * Keep the table rows in this argument order. Four of the five arguments are ints, so a
         * misplaced value is not caught by the compiler.
         */
        public static Function create(int id, String name, int iconId, int parentId, int groupId){
            return new Function(iconId, name, id, parentId, groupId);
        }
    }

}
