/*
 * A vegetable the company owns, with pack and rough weights held as Double, so either can be null.
 */
package com.sytera.wow.domain.model.response.stat;

import java.io.Serializable;

public class CompanyVegetableModel implements Serializable{
    /*
    * 企业所有的蔬菜
    * */
    public String vegname;
    public Double packweight;
    public Double roughweight;
}
