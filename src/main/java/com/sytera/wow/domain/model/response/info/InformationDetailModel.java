package com.sytera.wow.domain.model.response.info;

import java.util.Date;

public class InformationDetailModel extends InformationModel{

    //	note	系统信息
//	userId	用户Guid
//	userName	用户名
//	userPhone	用户电话号码
//	zone_src	publisher 门店id
//	zone_src_string	publisher 门店名
//	addr_src	publisher 地址
//	zone_dst	receiver 门店id
//	zone_dst_String	receiver 门店名
//	addr_dst	receiver 地址
//	valid_min	有效期开始时间
//	valid_max	有效期结束时间
//	attachment1	附件1
//	attachment2	附件2
//	attachment3	附件3
    public String note;

    public String userId;
    public String userName;
    public String userPhone;

    /**
     * The _src fields describe the publisher and the _dst fields the receiver. valid_min and
     * valid_max bound the validity period.
     */
    public int zone_src;
    public String zone_src_string;
    public String addr_src;
    public int zone_dst;
    public String zone_dst_String;
    public String addr_dst;

    public Date valid_min;
    public Date valid_max;

    public String attachment1;
    public String attachment2;
    public String attachment3;
}
