package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_core.behaviortype.SmsAuthType;
import com.pelridor.xchat_framework.coremanager.Core;

public interface IAuthCore extends Core {
    /**
     * 自动登录
     */
    void autoLogin();

    /**
     * 获取当前登录账号的信息
     *
     * @return 当前登录的账户
     */
    AccountInfo getCurrentAccount();

    /**
     * 获取当前的用户id
     *
     * @return 当前用户id
     */
    long getCurrentUid();

    /**
     * 注册时获取短信验证码
     */
    void getRegisterSmsCode(String phone, String regionCode);

    /**
     * 获取当前Ticket
     *
     * @return 当前ticket，没有时返回空字符串
     */
    String getTicket();

    /**
     * 判断是否登录
     *
     * @return 是否已登录
     */
    boolean isLogin();

    /**
     * 用户登录
     *
     * @param account 登录账号
     * @param psw     登录密码
     * @param type    页面的类型，登录成功之后再跳转
     */
    void login(String account, String psw, int type);

    /**
     * 设置用户登出
     */
    void logout();

    /**
     * 三方登录
     *
     * @param access_token 第三方access_token
     * @param type         第三方类型
     * @param unionid      第三方用户标识
     * @param tokenSecret  第三方token_secret
     */
    void overseasThirdLogin(String access_token, String type, String unionid, String tokenSecret);

    /**
     * 注册
     *
     * @param authType     短信验证码类型
     * @param account      登录账号
     * @param psw          登录密码
     * @param authNum      验证码
     * @param regionCode   手机号国家区号
     * @param access_token 第三方token
     * @param unionId      第三方标识
     */
    void register(@SmsAuthType int authType, String account, String psw, String authNum, String regionCode, String access_token, String unionId);

    /**
     * 重置密码，忘记密码
     *
     * @param authType     短信验证码类型
     * @param account      登录账号
     * @param authNum      验证码
     * @param regionCode   手机号国家区号
     * @param psw          新密码
     * @param access_token 第三方token
     * @param unionId      第三方标识
     */
    void requestResetPsw(@SmsAuthType int authType, String account, String authNum, String regionCode, String psw, String access_token, String unionId);

    /**
     * 请求ticket
     *
     * @param type 当前页面的类型， AccountInfo.TYPE_LOGIN,AccountInfo.TYPE_SPLASH等等 {@link AccountInfo}
     */
    void requestTicket(int type);
}
