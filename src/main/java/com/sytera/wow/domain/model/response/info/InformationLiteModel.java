package com.sytera.wow.domain.model.response.info;

import java.util.Date;

public class InformationLiteModel extends InformationModel {

    //	favId	收藏的Id
//	favDate	收藏创建时间
    public int favId;
    public Date favDate;

    //	isFav	是否收藏
    public Boolean isFav;

    //	ex1	副标题
//	ex2   发布者
//	ex3   发布时间
//	ex4   联系电话
    public String ex1;
    public String ex2;
    public String ex3;
    public String ex4;

    public String imageUri;
    public String content;
}
