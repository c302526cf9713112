/*
 * Holds a company's website, email, office phone and fax as public strings.
 */
package com.sytera.wow.domain.model.common.info;

public class CompanyOrganizationDetail {
    public String website;
    public String email;
    public String office_tel;
    public String fax;
}
