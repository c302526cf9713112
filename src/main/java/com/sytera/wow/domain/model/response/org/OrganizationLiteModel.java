/*
 * Lightweight organization summary that carries much of OrganizationDetailModel under other names,
 * such as logoUrl for logo and orgType for type.
 */
package com.sytera.wow.domain.model.response.org;

import java.io.Serializable;

public class OrganizationLiteModel implements Serializable{
    public String id;
    public String name;
    public String logoUrl ;//LOGO地址
    public String func;//功能集表达式
    public String address;//地址
    public String contact;//预留编码
    public int orgType;//0-无效；1-蔬菜商；2-供应商；3-物流公司；4-网点；5-冷库；6-租赁商；7-超市;8-餐饮;9-采购中心
    public String companyName;//主体公司名称
    public String companyId;//主体公司ID

    /**
     * toString returns just the name, so string conversion shows the organization by name, and it
     * returns null when name is null.
     */
    @Override
    public String toString(){
        return name;
    }

    public int vegunit;
}
