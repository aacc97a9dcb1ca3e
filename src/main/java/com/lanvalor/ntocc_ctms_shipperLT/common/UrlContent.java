/*
 * Holds the server base address, the logged-in session values and the endpoint addresses, all as
 * mutable statics shared by every reader. The endpoint fields are derived from BASE_URL. The
 * static block fills them once when the class loads, and a later change to BASE_URL reaches them
 * only after refreshUrl runs. Addresses whose path ends in a slash expect the caller to append a
 * code.
 */
package com.lanvalor.ntocc_ctms_shipperLT.common;

/**
 * 接口地址和登录信息
 */
public class UrlContent {
    /** 服务器地址，由系统属性 ctms.base.url 指定 */
    public static String BASE_URL = System.getProperty("ctms.base.url", "http://127.0.0.1:8086/");
    /** 未登录时的网点 */
    public static final String DEFAULT_BRANCH_CODE = "B100";

    /**
     * Session values live only in these statics, so they return to their initializers whenever the
     * process restarts. Nothing in this class saves or clears them.
     */
    public static String TOKEN = "";
    public static String USER_PHONE = "";
    public static String USER_NAME = "";
    public static String USER_CODE = "";
    /**
     * Starts at DEFAULT_BRANCH_CODE rather than empty, so before any login it already holds the
     * default branch code.
     */
    public static String BRANCH_CODE = DEFAULT_BRANCH_CODE;
    public static String PARTY_TYPE = "";
    /**
     * There is no initializer, so this reads 0 until something assigns it; the meaning of its
     * values is not defined here.
     */
    public static int AUTH_STATUS;
    /** 客服电话 */
    public static String TEL_PHONE = "";
    /** "1"：拨打司机电话时使用虚拟号 */
    public static String VIRTUAL_NUMBER = "1";
    /**
     * Endpoint fields start null and get their values from refreshUrl. The trailing notes mark
     * which ones take a code appended, and they match exactly the paths below that end in '/'.
     */
    public static String ABNORMAL_MESSAGE_URL;//异常信息，+运单code
    public static String ABOUT_US_URL;//关于我们
    public static String ADD_DEFAULT_URL;//新增默认设置
    public static String AGAIN_ORDER_URL;//再来一单，+运单code
    public static String ALI_BIND_URL;//绑定支付宝
    public static String ALI_PAY_URL;//支付宝支付运费，+运单code
    public static String ALI_TOP_UP_URL;//支付宝充值
    public static String BALANCE_PAYMENT_URL;//余额支付，+运单code
    public static String BANK_CARD_URL;//银行卡
    public static String BRANCH_LIST_URL;//网点列表
    public static String CANCEL_ACCOUNT_URL;//注销账号
    public static String CANCEL_ORDER_URL;//取消运单，+运单code
    public static String CAR_SOURCE_URL;//车源信息
    public static String CERTIFICATION_INFO_URL;//认证信息
    public static String CERTIFICATION_URL;//认证
    public static String CHANGE_PASSWORD_URL;//修改密码
    public static String CITES_URL;//城市
    public static String COUNTIES_URL;//县区
    public static String COMMENT_FORM_URL;//评价列表
    public static String COMPLAINT_DETAILS_URL;//投诉详情，+投诉code
    public static String COMPLAINT_RECORD_URL;//投诉记录
    public static String COMPLAINT_URL;//投诉
    public static String COMPUTED_FREIGHT_URL;//计算运费
    public static String DEFAULT_CARD_URL;//设为默认银行卡，+银行卡code
    public static String DELETE_DEFAULT_URL;//删除默认设置，+code
    public static String DICT_URL;//字典
    public static String DRIVER_LIST_ULR;//司机列表
    public static String EVALUATION_DETAILS_URL;//评价详情
    public static String EVALUATION_URL;//评价
    public static String FEEDBACK_URL;//意见反馈
    public static String FLEET_LIST_URL;//车队列表
    public static String FORGET_PASSWORD_URL;//忘记密码
    public static String FREIGHT_STATISTICS_URL;//运费统计
    public static String GET_DEFAULT_URL;//默认设置
    public static String GET_VERIFICATION_CODE_URL;//获取验证码
    public static String GET_VIRTUAL_NUMBER_URL;//虚拟号
    public static String GOODS_LIST_URL;//货物名称
    public static String LOGIN_URL;//登录
    public static String MODIFY_INFO_URL;//修改用户信息
    public static String MODIFY_PHONE_URL;//修改手机号
    public static String NEARBY_VEHICLE_URL;//附近车辆
    public static String OCR_URL;//识别运单图片
    public static String ORDER_DETAIL_URL;//运单详情，+运单code
    public static String ORDER_LIST_URL;//运单列表
    public static String ORDER_TRACE_URL;//运单跟踪，+运单code
    public static String PAID_RECORD_URL;//交易记录
    public static String PLACE_ORDER_URL;//下单
    public static String PROVINCES_URL;//省份
    public static String RECEIPT_STATISTICS_URL;//收货统计
    public static String ROTATION_CHART_URL;//轮播图
    public static String SATISFY_URL;//投诉满意度
    public static String SHIPPING_STATISTICS_URL;//发货统计
    public static String UPLOAD_IMAGE_URL;//上传图片
    public static String UPSTREAM_CUSTOMER_URL;//上游客户
    public static String USER_INFO_URL;//用户信息
    public static String VIEW_PICTURE_URL;//运单图片，+运单code
    public static String WECHAT_BIND_URL;//绑定微信
    public static String WEIXIN_PAY_URL;//微信支付运费，+运单code
    public static String WX_TOP_UP_URL;//微信充值
    public static String OCR_TEMPLATE_URL;//运单识别模板图片
    public static String TRANSFER_AGREEMENT_URL;//物流协议页面
    public static String VIEW_PATH_URL;//查看轨迹页面，+地址code

    static {
        // Static fields and blocks run in text order, so this call sees the value of BASE_URL's
        // initializer. Placed above that field, it would read null and build strings like
        // nullorder/detail/.
        refreshUrl();
    }

    /**
     * 按 BASE_URL 重新生成接口地址
     */
    public static void refreshUrl() {
        // Each line joins the current BASE_URL with a fixed path, overwriting every endpoint field
        // declared above. The session fields and BASE_URL itself are untouched, so calling this
        // again with the same base changes nothing. Example: base B/ gives ORDER_DETAIL_URL
        // B/order/detail/, and appending code 123 gives B/order/detail/123.
        ABNORMAL_MESSAGE_URL = BASE_URL + "order/abnormal/";
        ABOUT_US_URL = BASE_URL + "system/aboutUs";
        ADD_DEFAULT_URL = BASE_URL + "shipment/default/add";
        AGAIN_ORDER_URL = BASE_URL + "order/again/";
        ALI_BIND_URL = BASE_URL + "shipment/aliBind";
        ALI_PAY_URL = BASE_URL + "pay/ali/";
        ALI_TOP_UP_URL = BASE_URL + "pay/aliTopUp";
        BALANCE_PAYMENT_URL = BASE_URL + "pay/balance/";
        BANK_CARD_URL = BASE_URL + "bankCard";
        BRANCH_LIST_URL = BASE_URL + "branch/list";
        CANCEL_ACCOUNT_URL = BASE_URL + "user/cancel";
        CANCEL_ORDER_URL = BASE_URL + "order/cancel/";
        CAR_SOURCE_URL = BASE_URL + "carSource/list";
        CERTIFICATION_INFO_URL = BASE_URL + "shipment/certification/info";
        CERTIFICATION_URL = BASE_URL + "shipment/certification";
        CHANGE_PASSWORD_URL = BASE_URL + "user/changePassword";
        CITES_URL = BASE_URL + "area/cities";
        COUNTIES_URL = BASE_URL + "area/counties";
        COMMENT_FORM_URL = BASE_URL + "comment/list";
        COMPLAINT_DETAILS_URL = BASE_URL + "complaint/detail/";
        COMPLAINT_RECORD_URL = BASE_URL + "complaint/list";
        COMPLAINT_URL = BASE_URL + "complaint";
        COMPUTED_FREIGHT_URL = BASE_URL + "order/computedFreight";
        DEFAULT_CARD_URL = BASE_URL + "bankCard/default/";
        DELETE_DEFAULT_URL = BASE_URL + "shipment/default/delete/";
        DICT_URL = BASE_URL + "system/dict";
        DRIVER_LIST_ULR = BASE_URL + "driver/list";
        EVALUATION_DETAILS_URL = BASE_URL + "comment/detail";
        EVALUATION_URL = BASE_URL + "comment";
        FEEDBACK_URL = BASE_URL + "feedback";
        FLEET_LIST_URL = BASE_URL + "fleet/list";
        FORGET_PASSWORD_URL = BASE_URL + "user/forgetPassword";
        FREIGHT_STATISTICS_URL = BASE_URL + "statistics/freight";
        GET_DEFAULT_URL = BASE_URL + "shipment/default/list";
        GET_VERIFICATION_CODE_URL = BASE_URL + "user/verificationCode";
        GET_VIRTUAL_NUMBER_URL = BASE_URL + "virtualNumber";
        GOODS_LIST_URL = BASE_URL + "goods/list";
        LOGIN_URL = BASE_URL + "user/login";
        MODIFY_INFO_URL = BASE_URL + "user/modifyInfo";
        MODIFY_PHONE_URL = BASE_URL + "user/modifyPhone";
        NEARBY_VEHICLE_URL = BASE_URL + "vehicle/nearby";
        OCR_URL = BASE_URL + "ocr";
        ORDER_DETAIL_URL = BASE_URL + "order/detail/";
        ORDER_LIST_URL = BASE_URL + "order/list";
        ORDER_TRACE_URL = BASE_URL + "order/trace/";
        PAID_RECORD_URL = BASE_URL + "pay/records";
        PLACE_ORDER_URL = BASE_URL + "order/place";
        PROVINCES_URL = BASE_URL + "area/provinces";
        RECEIPT_STATISTICS_URL = BASE_URL + "statistics/receipt";
        ROTATION_CHART_URL = BASE_URL + "system/banner";
        SATISFY_URL = BASE_URL + "complaint/satisfy";
        SHIPPING_STATISTICS_URL = BASE_URL + "statistics/shipping";
        UPLOAD_IMAGE_URL = BASE_URL + "file/upload";
        UPSTREAM_CUSTOMER_URL = BASE_URL + "shipment/upstreamCustomer";
        USER_INFO_URL = BASE_URL + "user/info";
        VIEW_PICTURE_URL = BASE_URL + "order/pictures/";
        WECHAT_BIND_URL = BASE_URL + "shipment/weChatBind";
        WEIXIN_PAY_URL = BASE_URL + "pay/weixin/";
        WX_TOP_UP_URL = BASE_URL + "pay/wxTopUp";
        // These last three sit under page/ and name one picture and two HTML pages. VIEW_PATH_URL
        // takes an address code appended.
        OCR_TEMPLATE_URL = BASE_URL + "page/ocrTemplate.png";
        TRANSFER_AGREEMENT_URL = BASE_URL + "page/transferAgreement.html";
        VIEW_PATH_URL = BASE_URL + "page/viewPath/";
    }
}
