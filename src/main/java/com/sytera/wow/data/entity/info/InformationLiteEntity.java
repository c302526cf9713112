/*
 * Response with an adv_cate and an array of Item entries. Each entry holds adv_id, a title, text,
 * a Date, a concerned flag and an attachment1 path.
 */
package com.sytera.wow.data.entity.info;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

public class InformationLiteEntity extends EntityBase {
    /**
     * count : 3
     * data : [{"adv_id":10,"adv_title":"计算机专业俄报考人数史上最多","adv_txt":"教育部考试中心今天公布，今年共有约65万人报考","adv_date":"2007-01-01","concerned":false,"attachment1":"images/1.jpg"},{"adv_id":11,"adv_title":"2007年政府消费品以旧换新扩大到山东等五省","adv_txt":"商务部等部门日前发文，安排补贴资金1.8亿元，正式启动新一轮家电以旧换新消费补贴。这是继2009年扩大内需发展进出口政策出台之后，按照国务院的部署安排在解决消费需求方面","adv_date":"2007-01-01","concerned":true,"attachment1":"images/1.jpg"},{"adv_id":12,"adv_title":"品牌家化，再度斩获“金荧奖”","adv_txt":"claren-1111年2月11月1日，备受关注的第四届中国电视金荧奖在上海宣布隆重举行","adv_date":"2007-01-01","concerned":true,"attachment1":"images/1.jpg"}]
     * adv_cate : 1
     * respnum : 1001
     * respmsg : 查询信息列表成功
     */

    public int adv_cate;
    public Item[] data;

    /**
     * Item is a non-static inner class, so every instance keeps a reference to its enclosing
     * InformationLiteEntity.
     */
    public class Item {
        /**
         * adv_id : 10
         * adv_title : 计算机专业俄报考人数史上最多
         * adv_txt : 教育部考试中心今天公布，今年共有约65万人报考
         * adv_date : 2007-01-01
         * concerned : false
         * attachment1 : images/1.jpg
         */
        public int adv_id;
        public String adv_title;
        public String adv_txt;
        public Date adv_date;
        /**
         * concerned is a primitive boolean, so it is false when it is never assigned.
         */
        public boolean concerned;
        public String attachment1;
    }
}
