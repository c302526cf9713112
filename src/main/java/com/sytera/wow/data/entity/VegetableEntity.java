/*
 * Response holding a count and an array of VegItem rows, each with code, vegtypecode, vegname and
 * note strings.
 */
package com.sytera.wow.data.entity;

import java.io.Serializable;

public class VegetableEntity extends EntityBase implements Serializable{

    /**
     * count : 3
     * data : [{"code":2,"vegtypecode":"wt","vegname":"五月甜"},{"code":4,"vegtypecode":"wf","vegname":"五月福"},{"code":8,"vegtypecode":"wb","vegname":"五月抱"}]
     * respnum : 1001
     * respmsg : 查询菜场每日供应蔬菜清单成功
     */
    public class VegItem implements Serializable {
        /**
         * code : 2
         * vegtypecode : wt
         * vegname : 五月甜
         */
        public String code;
        public String vegtypecode;
        public String vegname;
        public String note;
    }
    public int count;
    /**
     * VegItem is a non-static inner class, so each element keeps a reference to its enclosing
     * VegetableEntity.
     */
    public VegItem[] data;
}
