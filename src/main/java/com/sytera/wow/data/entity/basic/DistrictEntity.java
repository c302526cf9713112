/*
 * Response listing a count and an array of Item records, each with the ints weatherid, zoneid and
 * level and the strings zonename, pinyin and spinyin.
 */
package com.sytera.wow.data.entity.basic;

import com.sytera.wow.data.entity.EntityBase;

import java.io.Serializable;

public class DistrictEntity extends EntityBase {

    /**
     * count : 3
     * data : [{"weatherid":10101,"zoneid":101220101,"zonename":"合肥","level":3,"pinyin":"hefei","spinyin":"hf"},{"weatherid":10102,"zoneid":101220201,"zonename":"蚌埠","level":3,"pinyin":"bengbu","spinyin":"bb"},{"weatherid":10201,"zoneid":101220601,"zonename":"淮南","level":3,"pinyin":"huainan","spinyin":"hn"}]
     * respnum : 1001
     * respmsg : 查询地域信息成功
     */

    public int count;
    public Item[] data;

    /**
     * Item is non-static, so serializing one also writes the DistrictEntity that encloses it.
     */
    public class Item implements Serializable {
        /**
         * weatherid : 10101
         * zoneid : 101220101
         * zonename : 合肥
         * level : 3
         * pinyin : hefei
         * spinyin : hf
         */

        public int weatherid;
        /**
         * An int holds the example's nine-digit ids, such as 101220101, which lie below the int
         * limit of 2,147,483,647.
         */
        public int zoneid;
        public String zonename;
        public int level;
        public String pinyin;
        public String spinyin;
    }
}
