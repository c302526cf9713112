/*
 * Converts listing responses into domain models. Marquee banners and list items are mapped field
 * by field, and non-empty attachment paths go through ApiUtils.buildFileAddress. For a single
 * listing, mapToModel first lets CreateModel choose the category-specific model from adv_cate and
 * cast src to the matching detail entity. FillCommonField then writes the shared fields onto that
 * same model. An unknown category stops the mapping with DataUnMappedException.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.data.entity.info.FavInformationLiteEntity;
import com.sytera.wow.data.entity.info.InformationLiteEntity;
import com.sytera.wow.data.entity.info.MarqueeImagesEntity;
import com.sytera.wow.data.entity.info.detail.BuyVegetableEntity;
import com.sytera.wow.data.entity.info.detail.ColdStorageFindEntity;
import com.sytera.wow.data.entity.info.detail.ColdStorageRentEntity;
import com.sytera.wow.data.entity.info.detail.FindVehicleEntity;
import com.sytera.wow.data.entity.info.detail.InformationDetailEntity;
import com.sytera.wow.data.entity.info.detail.SaleVegetableEntity;
import com.sytera.wow.data.entity.info.detail.VehiclePoolEntity;
import com.sytera.wow.data.entity.info.detail.VehicleSourceEntity;
import com.sytera.wow.data.exception.DataUnMappedException;
import com.sytera.wow.data.net.ApiUtils;
import com.sytera.wow.domain.model.common.info.BuyVegetableDetail;
import com.sytera.wow.domain.model.common.info.ColdStorageFindDetail;
import com.sytera.wow.domain.model.common.info.ColdStorageRentDetail;
import com.sytera.wow.domain.model.common.info.FindVehicleDetail;
import com.sytera.wow.domain.model.common.info.SaleVegetableDetail;
import com.sytera.wow.domain.model.common.info.VehiclePoolDetail;
import com.sytera.wow.domain.model.common.info.VehicleSourceDetail;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.domain.model.response.info.MarqueeImageModel;
import com.sytera.wow.domain.model.response.info.detail.BuyVegetableModel;
import com.sytera.wow.domain.model.response.info.detail.ColdStorageFindModel;
import com.sytera.wow.domain.model.response.info.detail.ColdStorageRentModel;
import com.sytera.wow.domain.model.response.info.detail.EmptyVehicleModel;
import com.sytera.wow.domain.model.response.info.detail.FindVehicleModel;
import com.sytera.wow.domain.model.response.info.detail.SaleVegetableModel;
import com.sytera.wow.domain.model.response.info.detail.VehiclePoolModel;
import com.sytera.wow.util.JsonUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class InformationMapper {


    /**
     * Checks the four fixed phase slots in order and adds one item for each slot whose image is
     * non-null and non-empty; the slot's URL is copied without a check. With images only in phase1
     * and phase3, the result is two items, phase1 then phase3; with no images, it is an empty
     * list.
     */
    public List<MarqueeImageModel> mapToMarqueeImages(MarqueeImagesEntity src) {
        List<MarqueeImageModel> list = new ArrayList<MarqueeImageModel>();
        if (Validation.isNotNullOrEmpty(src.phase1_img)) {
            MarqueeImageModel item = new MarqueeImageModel(src.phase1_img, src.phase1_url);
            list.add(item);
        }
        if (Validation.isNotNullOrEmpty(src.phase2_img)) {
            MarqueeImageModel item = new MarqueeImageModel(src.phase2_img, src.phase2_url);
            list.add(item);
        }
        if (Validation.isNotNullOrEmpty(src.phase3_img)) {
            MarqueeImageModel item = new MarqueeImageModel(src.phase3_img, src.phase3_url);
            list.add(item);
        }
        if (Validation.isNotNullOrEmpty(src.phase4_img)) {
            MarqueeImageModel item = new MarqueeImageModel(src.phase4_img, src.phase4_url);
            list.add(item);
        }

        return list;
    }

    public List<InformationLiteModel> mapToModels(InformationLiteEntity src) {
        List<InformationLiteModel> onlineAccounts = new ArrayList<>();
        // src.data must not be null; the output keeps the response's order.
        for (InformationLiteEntity.Item item : src.data) {
            InformationLiteModel model = new InformationLiteModel();
            // The category comes from the list-level adv_cate, so every item in one response gets
            // the same category.
            model.category = src.adv_cate;
            model.infoId = item.adv_id;
            model.issuesTime = item.adv_date;
            model.title = item.adv_title;
            model.content = item.adv_txt;
            // A null or empty attachment passes through unchanged; any other value is handed to
            // buildFileAddress. The isNullOrEmpty test is the guard, so buildFileAddress only
            // receives non-empty paths.
            model.imageUri = Validation.isNullOrEmpty(item.attachment1) ? item.attachment1 : ApiUtils
                    .buildFileAddress(item.attachment1);
            model.isFav = item.concerned;
            onlineAccounts.add(model);
        }
        return onlineAccounts;
    }

    /**
     * Same mapping as the list overload, but for favorites: isFav is not set, and the favorite
     * record's id and date fill favId and favDate instead.
     */
    public List<InformationLiteModel> mapToModels(FavInformationLiteEntity src) {
        List<InformationLiteModel> onlineAccounts = new ArrayList<>();
        for (FavInformationLiteEntity.Item item : src.data) {
            InformationLiteModel model = new InformationLiteModel();
            model.category = src.adv_cate;
            model.infoId = item.adv_id;
            model.issuesTime = item.adv_date;
            model.title = item.adv_title;
            model.content = item.adv_txt;
            model.imageUri = Validation.isNullOrEmpty(item.attachment1) ? item.attachment1 : ApiUtils
                    .buildFileAddress(item.attachment1);
            model.favId = item.cid;
            model.favDate = item.cdate;
            onlineAccounts.add(model);
        }
        return onlineAccounts;
    }

    /**
     * The order matters: CreateModel builds the subclass and its detail, then FillCommonField adds
     * the shared fields to that same object. A category outside 1 to 10 throws
     * DataUnMappedException.
     */
    public InformationDetailModel mapToModel(InformationDetailEntity src) throws DataUnMappedException {
        InformationDetailModel data = CreateModel(src);
        FillCommonField(data, src);
        return data;
    }

    /**
     * Copies the shared listing fields. The title is always set blank, and attachments follow the
     * same null-or-empty pass-through rule as the list mappers.
     */
    private void FillCommonField(InformationDetailModel model, InformationDetailEntity src) {
        model.infoId = src.adv_id;
        model.category = src.adv_cate;
        model.issuesTime = src.adv_date;
        model.title = "";
        model.issuesTime = src.adv_date;
        model.addr_dst = src.addr_dst;
        model.addr_src = src.addr_src;
        model.zone_dst = src.zone_dst;
        model.zone_dst_String = src.zonestr_dst;
        model.zone_src = src.zone_src;
        model.zone_src_string = src.zonestr_src;
        model.note = src.note;
        model.valid_min = src.valid_min;
        model.valid_max = src.valid_max;
        model.userId = src.usr_guid;
        model.userName = src.usr_name;
        model.userPhone = src.usr_mobile;
        model.attachment1 = Validation.isNullOrEmpty(src.attachment1) ? src.attachment1 : ApiUtils
                .buildFileAddress(src.attachment1);
        model.attachment2 = Validation.isNullOrEmpty(src.attachment2) ? src.attachment2 : ApiUtils
                .buildFileAddress(src.attachment2);
        model.attachment3 = Validation.isNullOrEmpty(src.attachment3) ? src.attachment3 : ApiUtils
                .buildFileAddress(src.attachment3);
    }

    /**
     * Picks the model builder by category and casts src to the entity class that category implies,
     * so the deserialized class must agree with adv_cate or the cast throws ClassCastException.
     * For example, adv_cate 2 goes to createSaleVegetable, 7 to createEmptyVehicle and 10 to
     * createColdStorageNeed, while 0 or 11 throws DataUnMappedException.
     */
    public InformationDetailModel CreateModel(InformationDetailEntity src) throws DataUnMappedException {
        InformationDetailModel data;
        // adv_cate decides which concrete detail entity src is
        switch (src.adv_cate) {
            case 1:
            case 2:
            case 3:
                data = createSaleVegetable((SaleVegetableEntity) src);
                break;
            case 4:
            case 5:
                data = createBuyVegetable((BuyVegetableEntity) src);
                break;
            case 6:
                data = createFindVehicle((FindVehicleEntity) src);
                break;
            case 7:
                data = createEmptyVehicle((VehicleSourceEntity) src);
                break;
            case 8:
                data = createVehiclePool((VehiclePoolEntity) src);
                break;
            case 9:
                data = createColdStorageRent((ColdStorageRentEntity) src);
                break;
            case 10:
                data = createColdStorageNeed((ColdStorageFindEntity) src);
                break;
            default:
                throw new DataUnMappedException("不存在该数据类型");
        }
        return data;
    }

    /**
     * Copies the buy detail field by field, so src.detail must not be null. The untyped spec
     * arrives as an Object, is cast to Gson's LinkedTreeMap and is then converted to a JSONObject.
     */
    private BuyVegetableModel createBuyVegetable(BuyVegetableEntity src) {
        BuyVegetableModel spec = new BuyVegetableModel();
        spec.detail = new BuyVegetableDetail();
        spec.detail.cateid = src.detail.cateid;
        spec.detail.vegname = src.detail.vegname;
        spec.detail.grade = src.detail.grade;
        spec.detail.amount = src.detail.amount;
        spec.detail.amount_unit = src.detail.amount_unit;
        spec.detail.price = src.detail.price;
        spec.detail.price_unit = src.detail.price_unit;
        try {
            final LinkedTreeMap temp = (LinkedTreeMap) src.detail.spec;
            // A missing spec leaves detail.spec unset.
            if (temp != null) {
                spec.detail.spec = JsonUtils.parseToJSONObject(temp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spec;
    }

    /**
     * Same steps as createBuyVegetable, on the sale entity: a field copy, then the optional spec
     * converted to a JSONObject, with a JSONException printed and spec left unset.
     */
    private SaleVegetableModel createSaleVegetable(SaleVegetableEntity src) {
        SaleVegetableModel spec = new SaleVegetableModel();
        spec.detail = new SaleVegetableDetail();
        spec.detail.cateid = src.detail.cateid;
        spec.detail.vegname = src.detail.vegname;
        spec.detail.grade = src.detail.grade;
        spec.detail.amount = src.detail.amount;
        spec.detail.amount_unit = src.detail.amount_unit;
        spec.detail.price = src.detail.price;
        spec.detail.price_unit = src.detail.price_unit;
        try {
            final LinkedTreeMap temp = (LinkedTreeMap) src.detail.spec;
            if (temp != null) {
                spec.detail.spec = JsonUtils.parseToJSONObject(temp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spec;
    }

    /**
     * Category 7: a vehicle-source entity becomes an EmptyVehicleModel holding a
     * VehicleSourceDetail.
     */
    private EmptyVehicleModel createEmptyVehicle(VehicleSourceEntity src) {
        EmptyVehicleModel spec = new EmptyVehicleModel();
        spec.detail = new VehicleSourceDetail();
        spec.detail.capacity = src.detail.capacity;
        spec.detail.price = src.detail.price;

        return spec;
    }

    /**
     * Category 6: copies cargo name, amount and price; src.detail must not be null.
     */
    private FindVehicleModel createFindVehicle(FindVehicleEntity src) {
        FindVehicleModel spec = new FindVehicleModel();
        spec.detail = new FindVehicleDetail();
        spec.detail.cargoname = src.detail.cargoname;
        spec.detail.amount = src.detail.amount;
        spec.detail.price = src.detail.price;

        return spec;
    }

    /**
     * Category 8: copies capacity, margin and price into a VehiclePoolDetail.
     */
    private VehiclePoolModel createVehiclePool(VehiclePoolEntity src) {
        VehiclePoolModel spec = new VehiclePoolModel();
        spec.detail = new VehiclePoolDetail();
        spec.detail.capacity = src.detail.capacity;
        spec.detail.margin = src.detail.margin;
        spec.detail.price = src.detail.price;

        return spec;
    }

    /**
     * Category 9: copies name, square, price and price unit.
     */
    private ColdStorageRentModel createColdStorageRent(ColdStorageRentEntity src) {
        ColdStorageRentModel spec = new ColdStorageRentModel();
        spec.detail = new ColdStorageRentDetail();
        spec.detail.lkname = src.detail.lkname;
        spec.detail.square = src.detail.square;
        spec.detail.price = src.detail.price;
        spec.detail.price_unit = src.detail.price_unit;

        return spec;
    }

    /**
     * Category 10: a cold-storage find entity becomes a ColdStorageFindModel with only the square
     * copied.
     */
    private ColdStorageFindModel createColdStorageNeed(ColdStorageFindEntity src) {
        ColdStorageFindModel spec = new ColdStorageFindModel();
        spec.detail = new ColdStorageFindDetail();
        spec.detail.square = src.detail.square;

        return spec;
    }
}
