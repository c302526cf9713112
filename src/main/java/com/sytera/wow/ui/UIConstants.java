/*
 * Holds shared UI constants: the list page size, request codes for activities started for a
 * result, and string keys for Intent extras. The nested classes only group names, and the request
 * codes fall into two ranges, 2000s and 7000s.
 */
package com.sytera.wow.ui;

public final class UIConstants {
    public final static int PAGE_SIZE = 20;


    public class RequestCode {

        public final static int LOGIN = 2000;
        public final static int USER_MODIFY = 2001;
        public final static int FUNCTION_CUSTOM = 2002;

        //蔬菜基地，品类选择返回
        public final static int GET_VEGETABLE_CATEGORY = 7001;

        public final static int GET_VEGETABLE_FEAUETRE = 7002;

        public final static int GET_CORP = 7003;

        public final static int GET_CORP_SALE = 7004;

        public final static int GET_VEGETABLES = 7005;
    }

    public class ExtraKey {
        public final static String PHOTO_COMPRESS_FLAG = "photo_compress_flag";
        public final static String Logout = "login_out";
        public final static String PICKED_PHOTOS = "picked_photos";
        public final static String VegetableCategory = "vegetable_category";
        public final static String VegetableFeature = "vegetable_featrue";
    }
}
