/*
 * Contract for shared lookup data and utilities: user types, districts, function lists, a user's
 * saved custom function list, the newest client version, file uploads and SMS validation codes.
 * Every method hands its result back through an RxJava 1 rx.Observable, so callers subscribe to
 * get the value or an error. The interface fixes no threading, caching or order between calls.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeRequest;
import com.sytera.wow.domain.model.request.basic.GetHigherDistrictRequest;
import com.sytera.wow.domain.model.request.basic.GetLowerLevelDistrictRequest;
import com.sytera.wow.domain.model.request.basic.GetVersionRequest;
import com.sytera.wow.domain.model.request.basic.SaveCustomFunctionListRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeAcquireRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeVerifyRequest;
import com.sytera.wow.domain.model.request.basic.UploadFileRequest;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.basic.SmsValidateCodeVerifyModel;
import com.sytera.wow.domain.model.response.basic.VersionItem;

import java.util.List;

import rx.Observable;

/**
 * <pre>
 *     desc   : 基础数据提供者的接口
 * </pre>
 */

public interface BasicRepository {

    //###################################################################################
    //region 基础数据

    Observable<List<UserTypeModel>> getUserTypes();

    /**
     * Reads districts with a GetLowerLevelDistrictRequest; the next method takes a different
     * request type, so the two cannot be swapped.
     */
    Observable<List<DistrictModel>> getDistrict(GetLowerLevelDistrictRequest lowerLevelDistrictRequest);

    Observable<List<DistrictModel>> getHigherLevelDistrict(GetHigherDistrictRequest higherLevelDistrictRequest);

    /**
     * Overloaded with the next method; the compiler picks one from the argument's static type, so
     * a bare null argument does not compile.
     */
    Observable<List<FunctionModel>> getFunctions(GetFunctionsByUserTypeRequest functionsByUserTypeRequest);

    Observable<List<FunctionModel>> getFunctions(GetFunctionsByUserTypeGroupRequest functionsByUserTypeGroupRequest);

    //endregion

    //###################################################################################
    //region 自定义功能列表

    Observable<Boolean> saveFunctionList(SaveCustomFunctionListRequest customFunctionListRequest);

    /**
     * Reads with a UserIdUserTypeRequest, not the SaveCustomFunctionListRequest that
     * saveFunctionList takes.
     */
    Observable<List<FunctionModel>> getCustomFunctionList(UserIdUserTypeRequest userIdUserTypeRequest);

    //endregion

    //###################################################################################
    //region 与 客户端 相关基础数据

    Observable<VersionItem> getLastestVersion(GetVersionRequest versionRequest);

    //endregion

    //###################################################################################
    //region 文件上传与短信验证码

    Observable<String> uploadFile(UploadFileRequest uploadFileRequest);

    /**
     * Returns one list of strings for the whole batch, while uploadFile yields one string per
     * request; nothing here ties list positions to request positions.
     */
    Observable<List<String>> uploadFiles(List<UploadFileRequest> uploadFileRequestList);


    Observable<Boolean> smsValidateCodeAcquire(SmsValidateCodeAcquireRequest smsValidateCodeAcquireRequest);


    /**
     * Returns a model rather than the Boolean that smsValidateCodeAcquire returns.
     */
    Observable<SmsValidateCodeVerifyModel> smsValidateCodeVerify(SmsValidateCodeVerifyRequest smsValidateCodeVerifyRequest);

    //endregion
}
