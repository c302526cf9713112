package com.sytera.wow.domain.model.response.user;

/**
 * <pre>
 *     desc   : 注册结果模型
 * </pre>
 */
public class RegisterResultModel {

}
