package com.sytera.wow.domain.model.response.info;

import java.io.Serializable;
import java.util.Date;

/**
 * Abstract base for the fields shared by the lite and detail information models.
 */
public abstract class InformationModel implements Serializable {
    //	infoId	信息id
    //	issuesTime	创建时间
//	category	信息分类
//	title	标题
    public int infoId;
    public Date issuesTime;
    public int category;
    public String title;
}
