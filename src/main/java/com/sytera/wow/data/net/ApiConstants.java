/*
 * Defines the HTTP endpoint addresses for the backend services as string constants. Each address
 * joins a host base, a service path and, for most, a version suffix. Host values live in private
 * fields and are composed into base addresses inside URL, which the endpoint constants reuse.
 * Three constants are format templates whose %s slots must be filled with String.format, as
 * ApiUtils does for downloads. Every value here is a compile-time constant expression, so javac
 * inlines it into each referencing class, and an edit takes effect only after those classes are
 * recompiled too.
 */
package com.sytera.wow.data.net;

/**
 * Holds only static members and static nested classes, so callers read values as
 * ApiConstants.URL.NAME without creating an instance.
 */
public class ApiConstants {

    /**
     * service module version
     */
    private static final String VERSION_1 = "/v1";
    private static final String VERSION_2 = "/v2";
    /**
     * Host for BASE_URL, BASE_URL_SSL and Query_Market_Price_Trend; being private, it reaches
     * other classes only through those composed addresses.
     */
    private static final String REMOTE_IP = "203.0.113.10";
    /**
     * Host behind Test_BASE_URL_SSL, which the growth endpoints (vegetable infos, land notes,
     * growing notes and track notes) are built on.
     */
    private static final String TEST_REMOTE_IP = "203.0.113.20";


    /**
     * Each constant is one complete address: base, then service path, then the version suffix, so
     * the version ends the path; for example Login resolves to BASE_URL + "/mobapp/usr/login/v1".
     */
    public static class URL {
        /**
         * Composes to exactly the same string as BASE_URL: plain http scheme, REMOTE_IP and port
         * 8080.
         */
        public static final String BASE_URL_SSL = "http://" + REMOTE_IP + ":8080";

        /**
         * 测试地址
         */
        public static final String Test_BASE_URL_SSL = "http://" + TEST_REMOTE_IP + ":8080";

        /**
         * Prefix for most endpoints below, so editing it moves them all; the ones built on
         * Test_BASE_URL_SSL, Query_Market_Price_Trend and Query_Point_Of_Sale are not affected.
         */
        public static final String BASE_URL = "http://" + REMOTE_IP + ":8080";
        /**
         * The version suffix is appended after "latest", giving BASE_URL +
         * "/sysman/ver/android/latest/v1".
         */
        public static final String GET_VERSION = BASE_URL + "/sysman/ver/android/latest" + VERSION_1;
        /**
         * Template with one %s for the file name, filled by ApiUtils.buildFileAddress.
         * String.format inserts the argument as-is, with no URL encoding, so a name containing &
         * or spaces changes the query, and a null argument becomes the text "null".
         */
        public static final String FORMAT_DOWN_FILE = BASE_URL + "/filestor/readfile" + VERSION_1 + "?filename=%s";
        /**
         * Two %s slots filled in argument order, filecate first and ext second; String.format with
         * only one argument throws MissingFormatArgumentException, while extra arguments are
         * ignored.
         */
        public static final String FORMAT_UPDATE_FILE = BASE_URL + "/filestor/savefile" + VERSION_1 + "?filecate=%s&ext=%s";
        /**
         * The SMS pair shares the /mobapp/scode path and differs only in the final segment before
         * the version suffix.
         */
        public static final String MOBIL_SMS_ACQUIRE = BASE_URL + "/mobapp/scode/acquire_sms" + VERSION_1;
        public static final String MOBIL_SMS_VERIFY = BASE_URL + "/mobapp/scode/verify_sms" + VERSION_1;
        public static final String Register = BASE_URL + "/mobapp/usr/regist" + VERSION_1;
        public static final String Login = BASE_URL + "/mobapp/usr/login" + VERSION_1;
        /**
         * The path contains a /test/ segment under the jpush service, and the host is still
         * BASE_URL.
         */
        public static final String JPush_Alias_Notification = BASE_URL + "/mobapp/jpush/test/alias_notification" + VERSION_1;
        public static final String User_Changed_Password = BASE_URL + "/mobapp/usr/modpwd" + VERSION_1;
        public static final String GetUser = BASE_URL + "/mobapp/usr/detail" + VERSION_1;
        public static final String Query_Usr_List = BASE_URL + "/mobapp/usr/list" + VERSION_1;
        /**
         * Together with Add_Func and Remove_Func this addresses the /mobapp/usr/auth path, using
         * listfunc, addfunc and delfunc as final segments.
         */
        public static final String Query_Usr_Func_List = BASE_URL + "/mobapp/usr/auth/listfunc" + VERSION_1;
        /**
         * Template with two %s slots, usr_guid then ext; String.format(User_Set_Avatar, "g1",
         * "png") yields BASE_URL + "/mobapp/usr/setavatar/v1?usr_guid=g1&ext=png".
         */
        public static final String User_Set_Avatar = BASE_URL + "/mobapp/usr/setavatar" + VERSION_1 + "?usr_guid=%s&ext=%s";
        public static final String User_Edit = BASE_URL + "/mobapp/usr/modinfo" + VERSION_1;
        public static final String Add_Func = BASE_URL + "/mobapp/usr/auth/addfunc" + VERSION_1;
        public static final String Remove_Func = BASE_URL + "/mobapp/usr/auth/delfunc" + VERSION_1;
        public static final String Register_Organization = BASE_URL + "/mobapp/org/regist" + VERSION_1;
        public static final String Query_Organization_Detail = BASE_URL + "/mobapp/org/detail" + VERSION_1;
        public static final String Query_Organization_List = BASE_URL + "/mobapp/org/list" + VERSION_1;
        public static final String Remove_Organization = BASE_URL + "/mobapp/org/del" + VERSION_1;
        public static final String Update_Organization = BASE_URL + "/mobapp/org/modinfo" + VERSION_1;
        /**
         * Points at /mobapp/org/auth/listfunc, not at the /mobapp/res path that
         * Query_Res_Func_List uses on the next line.
         */
        public static final String Query_Resource_List = BASE_URL + "/mobapp/org/auth/listfunc" + VERSION_1;
        public static final String Query_Res_Func_List = BASE_URL + "/mobapp/res/auth/listfunc" + VERSION_1;
        public static final String Create_Information = BASE_URL + "/mobapp/adv/post" + VERSION_1;
        /**
         * catelatest and catemine are separate paths under /mobapp/adv, so the general list and
         * the own-list are different endpoints.
         */
        public static final String Query_Information_List = BASE_URL + "/mobapp/adv/catelatest" + VERSION_1;
        public static final String Query_Information_List_My = BASE_URL + "/mobapp/adv/catemine" + VERSION_1;
        public static final String Query_Information_Detail = BASE_URL + "/mobapp/adv/detail" + VERSION_1;
        public static final String Remove_Information = BASE_URL + "/mobapp/adv/del" + VERSION_1;
        /**
         * The three favourites constants live under /mobapp/concerns/adv, not under the
         * /mobapp/adv path of the other information endpoints.
         */
        public static final String Add_Information_To_Fav = BASE_URL + "/mobapp/concerns/adv/add" + VERSION_1;
        public static final String Query_Information_List_InFav = BASE_URL + "/mobapp/concerns/adv/descendlist" + VERSION_1;
        public static final String Remove_Information_From_Fav = BASE_URL + "/mobapp/concerns/adv/del" + VERSION_1;
        /**
         * Dictionary lookups go to the /sysman service, not to /mobapp.
         */
        public static final String Query_VegetableCategories = BASE_URL + "/sysman/dic/commodity_cate/list" + VERSION_1;
        public static final String Query_VegetableFeatures = BASE_URL + "/sysman/dic/commodity_cate/detail" + VERSION_1;
        public static final String Query_Vegetables = BASE_URL + "/sysman/dic/list" + VERSION_1;
        /**
         * Built on Test_BASE_URL_SSL, so this request goes to TEST_REMOTE_IP, while the other
         * vegetable lookups above go to BASE_URL.
         */
        public static final String Query_Vegetable_Infos = Test_BASE_URL_SSL + "/growth/vege/list" + VERSION_1;
        /**
         * Location and transport endpoints share /mobapp/wlerp. Report_Location, Query_Recent and
         * Query_Track add a /locale segment; the others do not.
         */
        public static final String Report_Location = BASE_URL + "/mobapp/wlerp/locale/report" + VERSION_1;
        public static final String Query_Transporting = BASE_URL + "/mobapp/wlerp/hyhist" + VERSION_1;
        public static final String Query_Recent = BASE_URL + "/mobapp/wlerp/locale/hyrecent" + VERSION_1;
        public static final String Query_Track = BASE_URL + "/mobapp/wlerp/locale/hytrack" + VERSION_1;
        public static final String Set_Transporting_arrive = BASE_URL + "/mobapp/wlerp/hcarrive" + VERSION_1;
        public static final String Set_Transporting_depart = BASE_URL + "/mobapp/wlerp/hcdepart" + VERSION_1;

        public static final String Query_Transporting_Detail = BASE_URL + "/mobapp/wlerp/hydetail" + VERSION_1;
        /**
         * Most business endpoints from here on share /mobapp/xserp and differ by a short final
         * segment before /v1. Because each constant is the whole address, that segment must match
         * the server path exactly.
         */
        public static final String Add_Sales_Client = BASE_URL + "/mobapp/xserp/khadd" + VERSION_1;
        public static final String Update_Sales_Client = BASE_URL + "/mobapp/xserp/khmod" + VERSION_1;
        public static final String Query_Sales_Client = BASE_URL + "/mobapp/xserp/kh" + VERSION_1;
        public static final String Confirm_Sales_Client_Debt = BASE_URL + "/mobapp/xserp/xs_khbatch" + VERSION_1;
        public static final String Query_Sales_Note = BASE_URL + "/mobapp/xserp/xshist" + VERSION_1;
        public static final String Add_Sales_Note = BASE_URL + "/mobapp/xserp/xsadd" + VERSION_1;
        public static final String Update_Sales_Note = BASE_URL + "/mobapp/xserp/xsmod" + VERSION_1;
        public static final String Update_Sales_Date = BASE_URL + "/mobapp/xserp/recdatemod" + VERSION_1;
        public static final String Remove_Sales_Note = BASE_URL + "/mobapp/xserp/xsdel" + VERSION_1;
        public static final String Confirm_Sales_Note = BASE_URL + "/mobapp/xserp/xsconfirm" + VERSION_1;
        public static final String Return_Sales_Note = BASE_URL + "/mobapp/xserp/xsrollback" + VERSION_1;
        public static final String Update_Sales_Inventory = BASE_URL + "/mobapp/xserp/kcmod" + VERSION_1;
        public static final String Query_Sales_Inventory = BASE_URL + "/mobapp/xserp/kc" + VERSION_1;
        public static final String Add_Incidental_note = BASE_URL + "/mobapp/xserp/zfadd" + VERSION_1;
        public static final String Delete_Incidental_note = BASE_URL + "/mobapp/xserp/zfdel" + VERSION_1;
        public static final String Query_Incidental_notes = BASE_URL + "/mobapp/xserp/zfhist" + VERSION_1;
        public static final String Modify_Incidental_note = BASE_URL + "/mobapp/xserp/zfmod" + VERSION_1;
        public static final String Query_Sales_Stat = BASE_URL + "/mobapp/xserp/xsstat1" + VERSION_1;
        public static final String Query_Day_Journal_detail = BASE_URL + "/mobapp/xserp/dayjournal" + VERSION_1;
        /**
         * The _g suffix distinguishes this path from Query_Day_Journal_detail, which uses plain
         * dayjournal.
         */
        public static final String Query_Day_Journal = BASE_URL + "/mobapp/xserp/dayjournal_g" + VERSION_1;
        public static final String Query_Year_Journal = BASE_URL + "/mobapp/xserp/yearjournal_g" + VERSION_1;
        public static final String Query_Record_Count = BASE_URL + "/mobapp/xserp/jlcount" + VERSION_1;
        /**
         * Query_Receive_Stat, Query_Deliver_Plate and Query_Receive_Detail map to jdstat1, jdstat2
         * and jdstat3. The numbers follow the paths, not the order in which the constants are
         * declared.
         */
        public static final String Query_Receive_Stat = BASE_URL + "/mobapp/xserp/jdstat1" + VERSION_1;
        public static final String Query_Receive_Detail = BASE_URL + "/mobapp/xserp/jdstat3" + VERSION_1;
        public static final String Query_Deliver_Plate = BASE_URL + "/mobapp/xserp/jdstat2" + VERSION_1;
        public static final String Query_Order_Goods = BASE_URL + "/mobapp/xserp/yhhist" + VERSION_1;
        public static final String Add_Order_Goods_Note = BASE_URL + "/mobapp/xserp/yhadd" + VERSION_1;
        public static final String Update_Order_Goods_Note = BASE_URL + "/mobapp/xserp/yhmod" + VERSION_1;
        public static final String Delete_Order_Goods_Note = BASE_URL + "/mobapp/xserp/yhdel" + VERSION_1;
        public static final String Query_Order_Goods_Detail = BASE_URL + "/mobapp/xserp/yhdetail" + VERSION_1;
        public static final String Query_Local_Purchase = BASE_URL + "/mobapp/xserp/jhhist" + VERSION_1;
        public static final String Query_Local_Purchase_Stat = BASE_URL + "/mobapp/xserp/jhstat1" + VERSION_1;
        /**
         * This add constant targets a confirm path (jhconfirm), and the loss, exchange and
         * delivery add constants below follow the same pattern.
         */
        public static final String Add_Local_Purchase_Note = BASE_URL + "/mobapp/xserp/jhconfirm" + VERSION_1;
        public static final String Delete_Local_Purchase_Note = BASE_URL + "/mobapp/xserp/jhdel" + VERSION_1;
        public static final String Query_Loss = BASE_URL + "/mobapp/xserp/shhist" + VERSION_1;
        public static final String Query_Loss_Stat = BASE_URL + "/mobapp/xserp/shstat1" + VERSION_1;
        public static final String Add_Loss_Note = BASE_URL + "/mobapp/xserp/shconfirm" + VERSION_1;
        public static final String Delete_Loss_Note = BASE_URL + "/mobapp/xserp/shdel" + VERSION_1;
        public static final String Query_Exchange = BASE_URL + "/mobapp/xserp/thhist" + VERSION_1;
        public static final String Add_Exchange_Note = BASE_URL + "/mobapp/xserp/thconfirm" + VERSION_1;
        public static final String Delete_Exchange_Note = BASE_URL + "/mobapp/xserp/thdel" + VERSION_1;
        public static final String Query_Delivery = BASE_URL + "/mobapp/xserp/dhhist" + VERSION_1;
        public static final String Query_Delivery_Stat = BASE_URL + "/mobapp/xserp/dhstat1" + VERSION_1;
        public static final String Add_Delivery_Note = BASE_URL + "/mobapp/xserp/dhconfirm" + VERSION_1;
        public static final String Delete_Delivery_Note = BASE_URL + "/mobapp/xserp/dhdel" + VERSION_1;
        /**
         * Differs from Query_Order_Goods_Config only by the _gs suffix on the yhenv segment.
         */
        public static final String Gs_Vegetable_Get = BASE_URL + "/mobapp/xserp/yhenv_gs" + VERSION_1;
        /**
         * The host and port are written inline rather than taken from BASE_URL or REMOTE_IP, and
         * there is no version suffix, so edits to those fields leave this address unchanged.
         */
        public static final String Query_Point_Of_Sale = "http://203.0.113.10:8080" + "/xsdesk/manage/list";
        /**
         * No version suffix is appended; the address ends at /marquee/get.
         */
        public static final String Main_Images_Marquee = BASE_URL + "/mobapp/adv/marquee/get";
        public static final String Query_Transporting_Bill = BASE_URL + "/mobapp/xserp/lkyd" + VERSION_1;
        public static final String Query_Transporting_Bill_Detail = BASE_URL + "/mobapp/xserp/yddetail" + VERSION_1;
        /**
         * Uses hcyd, while Query_Transporting_Bill_Detail uses yddetail and
         * Query_Transporting_Bill uses lkyd, all under /mobapp/xserp.
         */
        public static final String Query_Transporting_Bill_Detail_By_Plate = BASE_URL + "/mobapp/xserp/hcyd" + VERSION_1;
        public static final String Confirm_Forwarding_Note = BASE_URL + "/mobapp/xserp/dyconfirm" + VERSION_1;
        public static final String Query_Forwarding_Client = BASE_URL + "/mobapp/xserp/dykh" + VERSION_1;
        public static final String Query_Order_Goods_Config = BASE_URL + "/mobapp/xserp/yhenv" + VERSION_1;
        /**
         * The jshist segment is nested under /kh, unlike the flat segments around it.
         */
        public static final String Query_Sales_Client_Confirm_Notes = BASE_URL + "/mobapp/xserp/kh/jshist" + VERSION_1;
        /**
         * Paired with Confirm_Sales_Client_Debt: dy_khbatch here and xs_khbatch there, both under
         * /mobapp/xserp.
         */
        public static final String Batch_Confirm_Forwarding_Note = BASE_URL + "/mobapp/xserp/dy_khbatch" + VERSION_1;
        public static final String Query_Distribute_Note = BASE_URL + "/mobapp/lkerp/yh/assginhist" + VERSION_1;
        public static final String Query_Cold_Storage_Inventorys = BASE_URL + "/mobapp/lkerp/kc" + VERSION_1;
        public static final String Distribute_Order_Goods = BASE_URL + "/mobapp/lberp/yh/lk_assign" + VERSION_1;
        /**
         * Market_List and Query_Market_List compose to identical strings, so both name the same
         * endpoint.
         */
        public static final String Market_List = BASE_URL + "/mobapp/market/list" + VERSION_1;
        public static final String Query_Market_List = BASE_URL + "/mobapp/market/list" + VERSION_1;
        public static final String Query_Market_Org_List = BASE_URL + "/mobapp/market/org/list" + VERSION_1;
        public static final String Query_Market_Vegetable_List = BASE_URL + "/mobapp/market/veg/list" + VERSION_1;
        /**
         * cjj_hist here and cjj_day on the next line are separate paths under /mobapp/market/stat.
         */
        public static final String Market_Prices = BASE_URL + "/mobapp/market/stat/cjj_hist" + VERSION_1;
        public static final String Query_Market_One_Day_Price_List = BASE_URL + "/mobapp/market/stat/cjj_day" + VERSION_1;
        public static final String Query_Market_Supply_List = BASE_URL + "/mobapp/market/stat/lkgh" + VERSION_1;
        public static final String Query_Market_Sales_Supply_List = BASE_URL + "/mobapp/market/stat/xsgh" + VERSION_1;
        /**
         * This dyhist sits under /mobapp/lkerp, while Query_Forwarding_Notes uses dyhist under
         * /mobapp/xserp, so the two constants reach different services.
         */
        public static final String Query_Forwarding_Info_List = BASE_URL + "/mobapp/lkerp/dyhist" + VERSION_1;
        public static final String Query_Forwarding_Info_List_By_Plate = BASE_URL + "/mobapp/xserp/hcdy" + VERSION_1;
        public static final String Add_Transporting_Note = BASE_URL + "/mobapp/wlerp/hyadd" + VERSION_1;
        public static final String Query_Forwarding_Notes = BASE_URL + "/mobapp/xserp/dyhist" + VERSION_1;
        /**
         * Update and remove of forwarding notes go to /mobapp/lkerp, whereas
         * Confirm_Forwarding_Note goes to /mobapp/xserp.
         */
        public static final String Update_Forwarding_Note = BASE_URL + "/mobapp/lkerp/dymod" + VERSION_1;
        public static final String Remove_Forwarding_Note = BASE_URL + "/mobapp/lkerp/dydel" + VERSION_1;
        public static final String Update_Sales_Vegetable_List = BASE_URL + "/mobapp/xserp/xs/vegmod" + VERSION_1;
        /**
         * The spending, surplus, transfer and incidental statistics constants sit under
         * /mobapp/fin.
         */
        public static final String Add_Spending_Note = BASE_URL + "/mobapp/fin/kzadd" + VERSION_1;
        public static final String Modify_Spending_Note = BASE_URL + "/mobapp/fin/kzmod" + VERSION_1;
        public static final String Delete_Spending_Note = BASE_URL + "/mobapp/fin/kzdel" + VERSION_1;
        public static final String Query_Spending_Notes = BASE_URL + "/mobapp/fin/kzhist" + VERSION_1;
        public static final String Query_Purplus_note = BASE_URL + "/mobapp/fin/jy" + VERSION_1;
        public static final String Modify_Purplus_note = BASE_URL + "/mobapp/fin/jymod" + VERSION_1;
        /**
         * This is the only cold-storage statistic with an extra /finance segment before its final
         * path part.
         */
        public static final String Stat_CS_Purchase_Detail = BASE_URL + "/mobapp/lkerp/finance/stat_jhjl" + VERSION_1;
        public static final String Stat_CS_Cash_Flow = BASE_URL + "/mobapp/lkerp/stat_xjl" + VERSION_1;
        public static final String Stat_CS_Vehicle_Trip = BASE_URL + "/mobapp/lkerp/ydstat1" + VERSION_1;
        public static final String Stat_CS_Extras_Expenses = BASE_URL + "/mobapp/lkerp/zfstat1" + VERSION_1;
        public static final String Stat_Transfer_Notes = BASE_URL + "/mobapp/fin/zzstat1" + VERSION_1;
        /**
         * The fin path uses zfstat1; Stat_CS_Extras_Expenses uses lkerp/zfstat1 and
         * Stat_Cold_Storage_Incidentals uses lkerp/zfstat without the digit.
         */
        public static final String Stat_Incidental_Notes = BASE_URL + "/mobapp/fin/zfstat1" + VERSION_1;
        /**
         * chainlist and list are separate zone paths under /sysman/dic.
         */
        public static final String Query_Higher_Level_District = BASE_URL + "/sysman/dic/zone/chainlist" + VERSION_1;
        public static final String Query_District = BASE_URL + "/sysman/dic/zone/list" + VERSION_1;
        /**
         * This constant and the five growing-note constants below it are all built on
         * Test_BASE_URL_SSL.
         */
        public static final String Query_Land_Notes = Test_BASE_URL_SSL + "/growth/zone/list" + VERSION_1;
        public static final String Query_Growing_Notes = Test_BASE_URL_SSL + "/growth/grosit/list" + VERSION_1;
        public static final String Add_Growing_Note = Test_BASE_URL_SSL + "/growth/grosit/add" + VERSION_1;
        public static final String Modify_Growing_Note = Test_BASE_URL_SSL + "/growth/grosit/mod" + VERSION_1;
        public static final String Harvest_Growing_Note = Test_BASE_URL_SSL + "/growth/grosit/harvest" + VERSION_1;
        public static final String Delete_Growing_Note = Test_BASE_URL_SSL + "/growth/grosit/del" + VERSION_1;
        public static final String Stat_CS_List = BASE_URL + "/mobapp/lkerp/stat_jxc" + VERSION_1;
        public static final String Stat_POS_Cash_Flow = BASE_URL + "/mobapp/xserp/stat_xjl" + VERSION_1;
        public static final String Stat_POS_Finance_By_Month = BASE_URL + "/mobapp/xserp/month_money" + VERSION_1;
        /**
         * daystat, daystat_g and, further down, daystat_a are three separate xserp paths,
         * distinguished only by their suffix.
         */
        public static final String Stat_POS_List = BASE_URL + "/mobapp/xserp/daystat" + VERSION_1;
        public static final String Stat_POS_General = BASE_URL + "/mobapp/xserp/daystat_g" + VERSION_1;
        public static final String Stat_Vegetable_Profit_List = BASE_URL + "/mobapp/xserp/stat_vegprofit" + VERSION_1;
        /**
         * This and the next constant use the /xsdesk service with no version suffix.
         */
        public static final String Query_Sale_Extras_Expenses = BASE_URL + "/xsdesk/workdata/zf/stat1";
        public static final String Query_Sale_ExpensesStat = BASE_URL + "/xsdesk/report/stat2";
        /**
         * The path is zfstat without the trailing 1, which makes it a different path from
         * Stat_CS_Extras_Expenses.
         */
        public static final String Stat_Cold_Storage_Incidentals = BASE_URL + "/mobapp/lkerp/zfstat" + VERSION_1;
        public static final String Stat_Collect_List = BASE_URL + "/mobapp/xserp/daystat_a" + VERSION_1;
        public static final String Query_Market_Price = BASE_URL + "/mobapp/lkerp/stat_cjj" + VERSION_1;
        public static final String Query_Deliver_Cold_Storage = BASE_URL + "/mobapp/xserp/fhlk" + VERSION_1;
        /**
         * This uses /mobapp/xferp, not xserp; the Ordering_* and Vendor_Biz_* constants below
         * share it.
         */
        public static final String Ordering_Vendor_Orders_Get = BASE_URL + "/mobapp/xferp/yhhist" + VERSION_1;
        /**
         * The save endpoint is the same path with a /mod segment added.
         */
        public static final String Shipment_Get_Customer_Vegetables = BASE_URL + "/mobapp/xserp/kh/likebuy" + VERSION_1;
        public static final String Shipment_Save_Customer_Vegetables = BASE_URL + "/mobapp/xserp/kh/likebuy/mod" + VERSION_1;
        /**
         * Builds its prefix from REMOTE_IP with its own scheme and port text, so it follows
         * REMOTE_IP but not BASE_URL, and it carries no version suffix.
         */
        public static final String Query_Market_Price_Trend = "http://" + REMOTE_IP + ":8080/lkdesk/report/stat3";
        public static final String Stat_Profit_List = BASE_URL + "/mobapp/lkerp/stat_vegprofit" + VERSION_1;
        public static final String Stat_POS_By_Month = BASE_URL + "/mobapp/xserp/month_report" + VERSION_1;
        /**
         * Built on Test_BASE_URL_SSL like the other growth endpoints.
         */
        public static final String Add_Track_Note = Test_BASE_URL_SSL + "/growth/track/add" + VERSION_1;
        public static final String Ordering_Vegetable_Get = BASE_URL + "/mobapp/xferp/yhenv" + VERSION_1;
        public static final String Ordering_Vendor_Order_Create = BASE_URL + "/mobapp/xferp/yhadd" + VERSION_1;
        public static final String Vendor_Biz_POS_Get = BASE_URL + "/mobapp/xferp/xs" + VERSION_1;
        /**
         * xshist and jshist here are both nested under /mobapp/xferp/xs.
         */
        public static final String Vendor_Biz_Shipment_Get = BASE_URL + "/mobapp/xferp/xs/xshist" + VERSION_1;
        public static final String Vendor_Biz_Settlement_Get = BASE_URL + "/mobapp/xferp/xs/jshist" + VERSION_1;
        public static final String Vendor_Biz_Self_Get = BASE_URL + "/mobapp/xferp/xs/reginfo" + VERSION_1;
    }

    public static class RESULT_CODE {
        /**
         * Private, so only code inside ApiConstants and its nested classes can read it.
         */
        private static final int DEFAULT = 0;
    }


    public static class STATUS_CODE {

    }


}
