/*
 * Full description of an organization of any type listed in type, with its logo, address, zone,
 * vegetables, manager, contacts and owning company. The meaning of address depends on the type, as
 * its comment sets out.
 */
package com.sytera.wow.domain.model.response.org;

import com.sytera.wow.domain.model.common.info.TruckOrganizationDetail;

import java.io.Serializable;
import java.util.List;

public class OrganizationDetailModel implements Serializable{
    public String id;
    public String name;
    public String logo;//LOGO地址
    public String funcset;//特有功能集
    public String address;//企业：办公地址；蔬菜商/冷库/网点：店铺或仓库地址
    public String addressEx;//蔬菜商/网点：二级地址，如档口号
    public String contact;//公司联系方式
    public int zoneId;//分区ID
    public String zoneStr;//分区
    /**
     * Each vegetable is held as a plain String.
     */
    public List<String> vegetales;
    public int vegunit;
    public int type;//0-无效；1-蔬菜商；2-供应商；3-物流公司；4-网点；5-冷库；6-租赁商；7-超市;8-餐饮;9-终端客户
    public String manager;//负责人
    public String tel;
    public String business;
    /**
     * companyName and companyId name the owning company, the same pair that OrganizationLiteModel
     * carries.
     */
    public String companyName;
    public String companyId;
    /**
     * Extra detail uses the TruckOrganizationDetail type from the common info package.
     */
    public TruckOrganizationDetail detail;
}
