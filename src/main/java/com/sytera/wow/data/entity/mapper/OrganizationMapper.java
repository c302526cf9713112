/*
 * Converts organization and corporation entities from the data layer into the response models used
 * by the domain layer. The class holds no state, so each method works only on its argument and one
 * instance can serve any number of calls. The list methods walk every element of entity.data,
 * while the detail methods read only its first element. Every method builds the display address by
 * putting zonestr in front of address. The corporation methods also copy contact fields from an
 * optional nested detail block.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.data.entity.org.CorpDetailEntity;
import com.sytera.wow.data.entity.org.CorpEntity;
import com.sytera.wow.data.entity.org.OrganizationDetailEntity;
import com.sytera.wow.data.entity.org.OrganizationEntity;
import com.sytera.wow.domain.model.response.org.CorpDetailModel;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;

import java.util.ArrayList;
import java.util.List;

public class OrganizationMapper {

    /**
     * Produces one lite model per element of entity.data, in the same order. entity.data must be
     * non-null, and an empty array yields an empty list.
     */
    public List<OrganizationLiteModel> mapToOrganizationLite(OrganizationEntity entity) {
        List<OrganizationLiteModel> models = new ArrayList<>();

        for (OrganizationEntity.Item organization:entity.data){
            OrganizationLiteModel model = new OrganizationLiteModel();

            model.id = organization.org_guid;
            model.companyId = organization.super_guid;
            model.companyName = organization.super_name;
            model.name = organization.org_name;
            model.contact = organization.ctr_tel;
            model.logoUrl = organization.avatar;
            model.vegunit = organization.vegunit;
            model.orgType = organization.org_type;

            // address starts as zonestr and then has the street part appended, so zonestr "Area A"
            // and address " No. 5" give "Area A No. 5". No separator is inserted between the two
            // parts.
            if (organization.zonestr != null) model.address = organization.zonestr;
            if (organization.address != null) model.address += organization.address;

            model.func = organization.funcset;

            models.add(model);

        }

        return models;
    }

    /**
     * Reads only entity.data[0], so the caller must pass an entity whose data holds at least one
     * item; any further items are ignored.
     */
    public OrganizationDetailModel mapToOrganizationDetail(OrganizationDetailEntity entity) {
        OrganizationDetailModel model = new OrganizationDetailModel();

        model.id = entity.data[0].org_guid;
        model.companyId = entity.data[0].super_guid;
        model.companyName = entity.data[0].super_name;
        model.name = entity.data[0].org_name;
        model.zoneId = entity.data[0].zone;
        model.zoneStr = entity.data[0].zonestr;
        // zoneStr and addressEx keep the two parts separate, while address below holds their
        // concatenation.
        model.addressEx = entity.data[0].address;
        model.vegunit = entity.data[0].vegunit;

        if (entity.data[0].zonestr != null) model.address = entity.data[0].zonestr;
        if (entity.data[0].address != null) model.address += entity.data[0].address;

        model.manager = entity.data[0].ctr_name;
        model.tel = entity.data[0].ctr_tel;
        model.business = entity.data[0].business;
        model.detail = entity.data[0].detail;
        model.funcset = entity.data[0].funcset;

        return model;

    }

    public List<CorpModel> mapToCorpModels(CorpEntity entity) {
        List<CorpModel> models = new ArrayList<>();
        for (CorpEntity.Item item:entity.data){
            CorpModel model = new CorpModel();

            model.id = item.org_guid;
            model.companyId = item.super_guid;
            model.companyName = item.super_name;
            model.name = item.org_name;
            model.contact = item.ctr_tel;
            model.logoUrl = item.avatar;
            model.orgType = item.org_type;

            if (item.zonestr != null) model.address = item.zonestr;
            if (item.address != null) model.address += item.address;

            // The nested detail block is optional; when it is null, email, fax, tel and website
            // are not assigned on the model.
            if (item.detail != null) {
                model.email = item.detail.email;
                model.fax = item.detail.fax;
                model.tel = item.detail.office_tel;
                model.website = item.detail.website;
            }

            models.add(model);
        }

        return models;
    }

    /**
     * Returns null rather than an empty model when count is zero, or data is null or empty, so
     * callers must check for null before use. Otherwise only data[0] is mapped.
     */
    public CorpDetailModel mapToCorpDetailModel(CorpDetailEntity entity) {
        CorpDetailModel model = null;

        if (entity.count != 0 && entity.data != null && entity.data.length != 0) {
            CorpDetailEntity.Item item = entity.data[0];

            model = new CorpDetailModel();
            model.id = item.org_guid;
            model.companyName = item.super_name;
            model.name = item.org_name;
            model.contact = item.ctr_tel;
            model.manager = item.ctr_name;
            model.logo = item.avatar;

            model.type = item.org_type;

            if (item.zonestr != null) model.address = item.zonestr;
            if (item.address != null) model.address += item.address;

            if (item.detail != null) {
                model.email = item.detail.email;
                model.fax = item.detail.fax;
                model.tel = item.detail.office_tel;
                model.website = item.detail.website;
                model.weixin = item.detail.weixin;
            }

            // vegetales is always set on a returned model, and it stays empty when business is
            // missing or empty.
            model.vegetales = new ArrayList<>();
            if (Validation.isNotNullOrEmpty(item.business)) {
                // The pipe is escaped because split takes a regular expression, where a bare |
                // means alternation. "a|b" becomes ["a", "b"], and String.split drops trailing
                // empty strings, so "a|b|" gives the same two names.
                String regex = "\\|";

                for (String name: item.business.split(regex)) {
                    model.vegetales.add(name);
                }
            }
        }

        return model;
    }
}
