/*
 * Adds website, email, fax and telephone to the lightweight organization model, whose toString
 * still returns only the name.
 */
package com.sytera.wow.domain.model.response.org;

public class CorpModel extends OrganizationLiteModel {
    public String website;//网址
    public String email;//电子邮件
    public String fax;//传真
    public String tel;//电话
}
