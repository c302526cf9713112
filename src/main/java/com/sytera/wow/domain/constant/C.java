/*
 * Groups app-wide constants in nested static classes: numeric codes for organization and user
 * types, authority labels, function ids laid out in numbered blocks per menu group, and display
 * strings for those functions. Function ids use a block of 100 per group, opened by a Group value
 * and, for most groups, closed by a Group_End value, so a range test can place an id in its group.
 * The Info ids share numbers with InfoCategories, and FuncName entries share names with FuncId
 * entries, but nothing here ties the pairs together.
 */
package com.sytera.wow.domain.constant;

public final class C {

    /**
     * Organization type codes run from 1 to 5, with no constant for zero.
     */
    public static class OrganizationType {

        // 公司
        public static final int Company = 1;
        // 冷库
        public static final int ColdStorage = 2;
        // 终端
        public static final int PointOfSale = 3;
        // 车
        public static final int Vehicle = 4;
        // 菜厂 Plant factory
        public static final int PlantFactory = 5;

    }

    /**
     * User type codes run from 0 to 10 and then jump to 12, so no constant takes 11, and None is
     * the only zero value.
     */
    public static class UserType {

        // 无
        public static final int None = 0;
        // 老板
        public static final int Boss = 1;
        // 销售经理（关联点）    Vendor manager
        public static final int POPManager = 2;
        // 销售经理(点管理) PointOfSale Manager
        public static final int POSManager = 3;
        // 司机
        public static final int Driver = 4;
        // 地头收购终端     Farmers
        public static final int Farmer = 5;
        // 销售      Salespersons
        public static final int Salesperson = 6;
        // 采购 Buyer
        public static final int Buyer = 7;
        // Purchasers
        public static final int Purchaser = 8;
        // 供应商 Suppliers
        public static final int Supplier = 9;
        // 经理
        public static final int Manager = 10;
        // 菜厂经理 Plant Manager
        public static final int PlantManager = 12;



    }

    /**
     * These authorities are text rather than numeric codes, so any check against them is a string
     * comparison that must match the text exactly.
     */
    public static class Authority {

        public static final String DataManage = "数据管理";

        public static final String DataView = "数据查看";

        public static final String InfoView = "资料查看";

        public static final String VendorOrdering = "小贩订货";
    }

    public static class FuncId {
        // 信息->
        public static final int Info_Group = 0;
        /**
         * Info ids 1 to 5 lie between Info_Group 0 and Info_Group_End 99 and equal the
         * InfoCategories values for the same topics.
         */
        public static final int Info_SaleByPersonal = 1;
        public static final int Info_SaleByDistributor = 2;
        public static final int Info_SaleByColdStorage = 3;
        public static final int Info_BuyByDistributor = 4;
        public static final int Info_BuyByColdStorage = 5;
        /**
         * 99 only bounds the Info block; no function uses it as an id.
         */
        public static final int Info_Group_End = 99;

        // 问题->
        public static final int Issues_Group = 100;
        // 购买蔬菜
        public static final int Issues_BuyVegetable = Issues_Group + 1;
        // 出售蔬菜
        public static final int Issues_SaleVegetable = Issues_Group + 2;

        // 车源
        public static final int Info_VehicleResource = 7;
        /**
         * The Info ids 6 to 10 are declared here beside their Issues counterparts but still fall
         * in the 0 to 99 Info block. The Issues ids are literals, not Issues_Group offsets, and
         * their order differs: VehicleFind is 6 and 103, VehicleResource is 7 and 105, so no fixed
         * offset turns an Info id into its Issues id.
         */
        public static final int Issues_VehicleResource = 105;

        // 寻车
        public static final int Info_VehicleFind = 6;
        public static final int Issues_VehicleFind = 103;

        // 共享车
        public static final int Info_VehiclePool = 8;
        public static final int Issues_VehiclePool = 104;

        // cold storage
        public static final int Info_ColdStorageRent = 9;
        /**
         * Cold storage rent and find take 9 and 10 in the Info block and 106 and 107 in the Issues
         * block.
         */
        public static final int Issues_ColdStorageRent = 106;
        public static final int Info_ColdStorageFind = 10;
        public static final int Issues_ColdStorageFind = 107;

        /**
         * Closes the Issues block, whose used ids run from 101 to 107.
         */
        public static final int Issues_Group_End = 199;

        // my
        public static final int My_Group = 200;
        /**
         * My ids run without gaps from 201 to 218 inside the 200 to 299 block.
         */
        public static final int My_Issues = 201;
        public static final int My_Fav = 202;
        public static final int My_SaleManage = 203;
        public static final int My_StatReport = 204;
        public static final int My_VehicleManage = 205;
        public static final int My_PointOfSaleManage = 206;
        public static final int My_MyVehicle = 207;
        public static final int My_MyTrip = 208;
        public static final int My_LoginOrOut = 209;
        public static final int My_OrderGoods = 210;                 // 点订货管理
        public static final int My_OrderGoodsQuery = 211;             // 订货分配查询
        public static final int My_Ordering_VendorCreate = 212;
        public static final int My_Ordering_VendorOrders = 213;
        public static final int My_Vendor_VendorBizAtPos = 214;
        public static final int My_Test = 215;                       // 出货demo
        public static final int My_MarketSupply = 216;
        public static final int My_MarketSalesSupply = 217;
        /**
         * It has no My_ prefix, but its value 218 places it in the My block under any range test.
         */
        public static final int Plant_Manage = 218;       

        /**
         * Closes the My block at 299.
         */
        public static final int My_Group_End = 299;

        // 营销->
        public static final int Sale_Group = 300;
        /**
         * Sale ids run from 301 to 312, but no Sale_Group_End exists, so a range check for this
         * group has to pick its own upper bound, such as below Market_Group 400.
         */
        public static final int Sale_Arrived = 301;
        public static final int Sale_Pluck = 302;
        public static final int Sale_Dispatch = 303;
        public static final int Sale_Loss = 304;
        public static final int Sale_Stock = 305;
        public static final int Sale_OrderGoods = 306;
        public static final int Sale_Shipment = 307;
        public static final int Sale_Settlement = 308;
        public static final int Sale_ReturnGoods = 309;
        public static final int Sale_Customer = 310;
        public static final int Sale_Ordering_VendorOrdersManage = 311;
        public static final int Sale_Ordering_VendorOrderAmalgamation = 312;


        // 行情
        public static final int Market_Group = 400;
        /**
         * Market ids run from 401 to 403, and Market_Group_End 499 closes the block.
         */
        public static final int Market_Prices_Sale = 401;
        public static final int Market_Prices = 402;
        public static final int Market_Prices_Plant = 403;
        public static final int Market_Group_End = 499;


    }

    /**
     * Display labels for functions, keyed by constant name rather than by id number.
     */
    public static class FuncName {
        /**
         * This is named Info_SaleByPerson, while the matching id is Info_SaleByPersonal, so code
         * that pairs labels to ids by name must use each spelling.
         */
        public static final String Info_SaleByPerson = "农户出售";
        public static final String Info_SaleByDistributor = "商家出售";
        public static final String Info_SaleByColdStorage = "冷库出售";
        public static final String Info_BuyByDistributor = "商家收购";
        public static final String Info_BuyByColdStorage = "冷库收购";
        public static final String Info_VehicleResource = "车源信息";
        public static final String Info_VehicleFind = "找车信息";
        public static final String Info_VehiclePool = "拼车信息";
        public static final String Info_ColdStorageRent = "冷库出租";
        public static final String Info_ColdStorageFind = "冷库求租";

        public static final String Issues_BuyVegetable = "我要买";
        public static final String Issues_SaleVegetable = "我要卖";
        public static final String Issues_VehicleResource = "车源";
        public static final String Issues_VehicleFind = "找车";
        public static final String Issues_VehiclePool = "拼车";
        /**
         * Info_ColdStorageRent and Issues_ColdStorageRent hold the same text, as do the two
         * ColdStorageFind labels, so a label alone cannot show which block its id came from.
         */
        public static final String Issues_ColdStorageRent = "冷库出租";
        public static final String Issues_ColdStorageFind = "冷库求租";

        public static final String My_LoginOrOut = "退出登录";
        public static final String My_Ordering_VendorCreate = "小贩订货";
        public static final String My_Ordering_VendorOrders = "小贩订货管理";
        public static final String My_Test = "出货DEMO";



        public static final String Sale_Arrived = "到货";

        
        public static final String Sale_Pluck = "直采";
        public static final String Sale_Dispatch = "调货";
        public static final String Sale_Loss = "损耗";
        public static final String Sale_Stock = "库存";
        public static final String Sale_OrderGoods = "订货";
        public static final String Sale_Shipment = "出货";
        public static final String Sale_Settlement = "结算";
        public static final String Sale_ReturnGoods = "退货受理";
        public static final String Sale_Customer = "客户管理";

        public static final String My_Fav = "我的收藏";
        public static final String My_Issues = "我的发布";
        public static final String My_SaleManage = "销售管理";
        public static final String My_StatReport = "统计报表";
        public static final String My_VehicleManage = "车辆管理";
        public static final String My_PointOfSaleManage = "销售点管理";
        public static final String My_MyVehicle = "我的运输";
        public static final String My_MyTrip = "我的物流";
        public static final String My_OrderGoodsQuery = "订货分配查询";
        /**
         * Unlike most labels, My_OrderGoodsManage and Ordering_VendorOrdersManage have no FuncId
         * constant of exactly the same name.
         */
        public static final String My_OrderGoodsManage = "销售点订货管理";
        public static final String My_MarketSupply = "冷库供货查询";
        public static final String My_MarketSalesSupply = "销售供货查询";


        /**
         * The three market labels match FuncId ids 402, 401 and 403 by name.
         */
        public static final String Market_Prices = "采购行情";
        public static final String Market_Prices_Sale = "销售行情";
        public static final String Market_Prices_Plant = "菜苗行情";

        public static final String My_Vendor_VendorBizAtPos = "业务管理";

        /**
         * Holds the same text as My_Ordering_VendorCreate and Authority.VendorOrdering, so
         * comparing against that text matches all three.
         */
        public static final String Ordering_VendorOrdersManage = "小贩订货";
        public static final String Ordering_VendorOrder_Amalgamation = "小贩订货合并";

        public static final String Plant_Manage = "种植管理";
    }
}
