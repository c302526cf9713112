/*
 * Response listing entries as an array of Item, with a count and an adv_cate alongside the base
 * fields. Each Item carries adv_id and cid, a title and text, an attachment1 path, and two Date
 * fields.
 */
package com.sytera.wow.data.entity.info;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

public class FavInformationLiteEntity extends EntityBase{

    /**
     * count : 3
     * data : [{"adv_id":35,"cid":239,"adv_title":"品牌家化，再度斩获\u201c金荧奖\u201d","adv_txt":"claren-1111年2月11月1日，备受关注的第四届中国电视金荧奖在上海宣布隆重举行","adv_date":"2007-01-01","attachment1":"images/1.jpg","cdate":"2007-01-01 13:23:01"},{"adv_id":22,"cid":115,"adv_title":"品牌家化，再度斩获\u201c金荧奖\u201d","adv_txt":"claren-1111年2月11月1日，备受关注的第四届中国电视金荧奖在上海宣布隆重举行","adv_date":"2007-01-01","attachment1":"images/1.jpg","cdate":"2007-01-01 13:23:01"},{"adv_id":12,"cid":92,"adv_title":"品牌家化，再度斩获\u201c金荧奖\u201d","adv_txt":"claren-1111年2月11月1日，备受关注的第四届中国电视金荧奖在上海宣布隆重举行","adv_date":"2007-01-01","attachment1":"images/1.jpg","cdate":"2007-01-01 13:23:01"}]
     * adv_cate : 1
     * respnum : 1001
     * respmsg : 查询关注的信息成功
     */

    public int count;
    public int adv_cate;
    public Item[] data;

    /**
     * Item is a non-static inner class, so each instance references the FavInformationLiteEntity
     * that encloses it.
     */
    public class Item {
        /**
         * adv_id : 35
         * cid : 239
         * adv_title : 品牌家化，再度斩获“金荧奖”
         * adv_txt : claren-1111年2月11月1日，备受关注的第四届中国电视金荧奖在上海宣布隆重举行
         * adv_date : 2007-01-01
         * attachment1 : images/1.jpg
         * cdate : 2007-01-01 13:23:01
         */

        public int adv_id;
        public int cid;
        public String adv_title;
        public String adv_txt;
        /**
         * In the example, adv_date is a bare date and cdate is a date with a time, yet both are
         * Date fields, so whatever fills them must accept both forms.
         */
        public Date adv_date;
        public String attachment1;
        public Date cdate;
    }
}
