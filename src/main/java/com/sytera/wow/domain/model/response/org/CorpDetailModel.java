/*
 * Adds website, email, fax and weixin fields to the organization detail model.
 */
package com.sytera.wow.domain.model.response.org;

public class CorpDetailModel extends OrganizationDetailModel {
    public String website;
    public String email;
    public String fax;
    public String weixin;
}
