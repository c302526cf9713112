/*
 * Holds a distributed goods entry: its name, amount, package weight and a list of Detail lines,
 * each with an id, name and count. Detail is Serializable too, so the model serializes whole if
 * the list implementation does.
 */
package com.sytera.wow.ui.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDistributeModel implements Serializable {
    public static class Detail implements Serializable{
        public String id;
        public String name;
        public double count;

        public Detail(String id,String name,double count){
            this.id=id;
            this.name=name;
            this.count=count;
        }
    }
    public String name;
    public double amount;
    public double packgeWeight;
    public List<Detail> details;

    public GoodsDistributeModel(String name,double amount,double packgeWeight,List<Detail> details){
        this.name=name;
        this.amount=amount;
        this.details=details;
        this.packgeWeight=packgeWeight;
    }
}
