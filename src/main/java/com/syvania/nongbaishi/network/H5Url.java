/*
 * Holds the fixed addresses of the web pages the app opens, all on one HTTPS host. Most live under
 * a client path, some under client2, and one under a separate agent path. WITHDRAW_DETAIL holds
 * only the host root, with no page path. There is no logic here; callers read these strings
 * directly.
 */
package com.syvania.nongbaishi.network;

/**
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant that Java inlines into the classes that use it. After changing a value,
 * those callers must be recompiled to see the new one.
 */
public class H5Url {
    public static final String CHAT_ROOM_URL = "https://app.agri-platform.example/client/chat-room";
    public static final String CUSTOMER_SERVICE = "https://app.agri-platform.example/client/service-center";
    public static final String BALANCE_WITHDRWA = "https://app.agri-platform.example/client/account-balance-withdraw";
    public static final String ACCOUNT_BALANCE_TRADE = "https://app.agri-platform.example/client/account-balance-trade";
    public static final String AWARD_DETAIL = "https://app.agri-platform.example/client/business-award-record";
    public static final String AWARD_SHOW = "https://app.agri-platform.example/client/account-show";
    public static final String SERVICE_HISTORY = "https://app.agri-platform.example/client/service-record";
    public static final String MY_SERVICE_AMOUNT = "https://app.agri-platform.example/client/business-amount";
    public static final String COLLOCTION = "https://app.agri-platform.example/client/my-collection";
    /**
     * Same address as MY_SHARE, so both names open the same invitation-code page.
     */
    public static final String INVITATION = "https://app.agri-platform.example/client/my-invitation-code";
    public static final String MY_SHARE = "https://app.agri-platform.example/client/my-invitation-code";
    /**
     * The only address under the client-agent path instead of client.
     */
    public static final String DAILISHANG_ENTER = "https://app.agri-platform.example/client-agent/login";
    public static final String COMMENT_LIST = "https://app.agri-platform.example/client/constractor-comment";
    public static final String BUSINESS_WITHDRAW_SHOW = "https://app.agri-platform.example/client/business-withdraw-show";
    public static final String PROJCET_COMMENT = "https://app.agri-platform.example/client/business-project-comment";
    //用户协议
    public static final String AGREEMENT_REGIST = "https://app.agri-platform.example/client/agreement";
    //退款协议
    public static final String TUIKUAN = "https://app.agri-platform.example/client/agreement?key=refund";
    /**
     * Opens the same agreement page as AGREEMENT_REGIST and TUIKUAN, with the key query parameter
     * choosing the document: none for AGREEMENT_REGIST, refund for TUIKUAN and third here.
     */
    public static final String USER_STARTEMENT = "https://app.agri-platform.example/client/agreement?key=third";
    //学院视频平台
    public static final String NBS_SCHOOL = "https://app.agri-platform.example/client/nbs-school";
    //客服热线
    public static final String CONTACT_CENTER = "https://app.agri-platform.example/client/contact-center";
    //我的余额
    public static final String BALANCE_DETAIL = "https://app.agri-platform.example/client2/user-balances";
    //我的余额----提现流程
    public static final String BALCANCE_WITHDRAW = "https://app.agri-platform.example/client2/user-withdraw";
    //我的银行卡
    public static final String BANK_CARD_LIST = "https://app.agri-platform.example/client2/user-banks";
    //认证保证金 我的保证金
    public static final String DEPOSIT_DETAIL = "https://app.agri-platform.example/client/cash-deposit";
    //我的积分
    public static final String MY_INTEGRAL = "https://app.agri-platform.example/client2/user-integrals";
    //关于我们
    public static final String ABOUT_US = "https://app.agri-platform.example/client/about-us";
    //提现明细
    public static final String WITHDRAW_DETAIL = "https://app.agri-platform.example/";
    //消息列表
    public static final String MAIN_NOTICE = "https://app.agri-platform.example/client2/my-msg";
}
