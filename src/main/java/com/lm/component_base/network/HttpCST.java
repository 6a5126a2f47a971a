/*
 * Holds the string constants shared by the networking code: parameter names, fixed values that
 * some of those parameters take, module names, and interface codes written as digit strings. Every
 * member is public static final, so callers read them as HttpCST.X and nothing here is created or
 * changed at run time. UPLOAD is the only value not written as a literal here; it is taken from
 * BaseApplication.UPLOAD when this class initializes. A parameter name and its values belong
 * together: TYPE with the TYPE_ values and SORT with the SORT_ values, while each INTFC_ code
 * carries its meaning in the comment above it.
 */
package com.lm.component_base.network;

import com.lm.component_base.base.BaseApplication;

/**
 * Used only through its static constants and holds no state, so it is never instantiated.
 */
public class HttpCST {

    /**
     * 上传域名
     */
    public static final String UPLOAD = BaseApplication.UPLOAD;

    /**
     * 微信字段
     */
    public static final String FROM = "from";

    /**
     * 统一参数
     */
    public static final String PARAMS = "params";

    /**
     * json格式字段
     */
    public static final String DATA = "data";

    /**
     * 版面字段
     */
    public static final String IMG_URL = "img_url";

    /**
     * 统一请求类模块
     */
    public static final String MODULE_SHOP = "Shop";
    /**
     * Like MODULE_SHOP, each value is the capitalised word in the constant's name; callers pass
     * the constant, so changing a value here changes every use at once.
     */
    public static final String MODULE_MEMBER = "Member";
    public static final String MODULE_ORDER = "Order";
    public static final String MODULE_UTILS = "Utils";
    public static final String MODULE_NEWS = "News";
    public static final String MODULE_WISDOM = "Wisdom";
    public static final String MODULE_STORE = "Store";
    public static final String MODULE_LOG = "Log";
    public static final String MODULE_NOTICE = "Notice";

    /**
     * 注册登录类型
     */
    public static final String TYPE = "type";
    /**
     * Values for the TYPE parameter: "1" for register, "2" for login and "3" for forgot password.
     * They are strings, not ints, so compare them with equals.
     */
    public static final String TYPE_REG = "1";
    public static final String TYPE_LOGIN = "2";
    public static final String TYPE_FORGET = "3";

    /**
     * The parameter name for level; no value constants for it are defined in this class.
     */
    public static final String LEVEL = "level";

    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";

    /**
     * The parameter key for the access token, in the same lower-case underscore style as the other
     * keys.
     */
    public static final String ACCESS_TOKEN = "access_token";

    /**
     * The constant is named after its own value "_id", unlike the upper-case names around it.
     */
    public static final String _id = "_id";

    /**
     * 商品id
     */
    public static final String GOODS_ID = "goods_id";

    /**
     * 购物车id
     */
    public static final String CART_ID = "car_id";

    /**
     * 规格id
     */
    public static final String SPEC_ID = "spec_id";

    /**
     * 银币
     */
    public static final String COIN = "coin";

    /**
     * 金币
     */
    public static final String NUM = "num";

    /**
     * 分类id
     */
    public static final String CATEGORY_ID = "category_id";

    /**
     * 父分类目录id
     */
    public static final String GROUP_ID = "group_id";

    /**
     * 排序
     */
    public static final String SORT = "sort";

    /**
     * The values for the SORT parameter, the digit strings "1" to "5"; as with TYPE, compare them
     * as strings.
     */
    public static final String SORT_1 = "1";
    public static final String SORT_2 = "2";
    public static final String SORT_3 = "3";
    public static final String SORT_4 = "4";
    public static final String SORT_5 = "5";

    /**
     * 分页标识
     */
    public static final String PAGE = "page";
    /**
     * Paging uses two keys, PAGE for the page and PAGE_SIZE for the page size, both plain strings.
     */
    public static final String PAGE_SIZE = "page_size";

    /**
     * 关键词
     */
    public static final String KEYWORD = "keyword";

    /**
     * 最小价格
     */
    public static final String MIN_PRICE = "min_price";

    /**
     * 最大价格
     */
    public static final String MAX_PRICE = "max_price";

    /**
     * 星级
     */
    public static final String STAR = "star";

    /**
     * 是否评价
     */
    public static final String CAN_EVALUATE = "can_evaluate";


    /**
     * 商品原始价格
     */
    public static final String ORIGINAL_PRICE = "original_price";

    /**
     * 订单id
     */
    public static final String ORDER_ID = "order_id";

    /**
     * 商品id
     */
    public static final String PRODUCT_ID = "product_id";

    /**
     * 价格
     */
    public static final String PRICE = "price";

    /**
     * 支付描述
     */
    public static final String PAY_DESCRIPTION = "pay_description";

    /**
     * 选择第三方
     */
    public static final String PAY_STATUS = "pay_status";

    /**
     * 标题
     */
    public static final String TITLE = "title";

    /**
     * A lower-case name holding the value "bundle"; refer to it as it stands.
     */
    public static final String bundle = "bundle";

    //服务条款
    public static final String INTFC_1001 = "1001";

    //隐私条款
    public static final String INTFC_1002 = "1002";

    //鲸币流水
    public static final String INTFC_1003 = "1003";

    //分类
    public static final String INTFC_1004 = "1004";

    //商品列表
    public static final String INTFC_1005 = "1005";

    //搜索
    public static final String INTFC_1006 = "1006";

    //商品详情
    public static final String INTFC_1007 = "1007";

    //批量加入购物车
    public static final String INTFC_1008 = "1008";

    //加入购物车
    public static final String INTFC_1009 = "1009";

    //购物车-直接选择规格
    public static final String INTFC_1010 = "1010";

    //删除购物车
    public static final String INTFC_1011 = "1011";

    //购物车列表
    public static final String INTFC_1012 = "1012";

    //商品是否已经收藏
    public static final String INTFC_1013 = "1013";

    //商品收藏
    public static final String INTFC_1014 = "1014";

    //商品取消收藏
    public static final String INTFC_1015 = "1015";

    //订阅
    public static final String INTFC_1016 = "1016";

    //取消订阅
    public static final String INTFC_1017 = "1017";

    //订阅列表
    public static final String INTFC_1018 = "1018";

    //脸型测试
    public static final String INTFC_1019 = "1019";

    //属性筛选
    public static final String INTFC_1020 = "1020";

    //商品评价
    public static final String INTFC_1021 = "1021";

    //商品评价详情
    public static final String INTFC_1022 = "1022";

    //赠品列表
    public static final String INTFC_1023 = "1023";

    //品牌列表
    public static final String INTFC_1024 = "1024";

    //邀请好友
    public static final String INTFC_1025 = "1025";

    //登录
    public static final String INTFC_1026 = "1026";

    //注册
    public static final String INTFC_1027 = "1027";

    //忘记密码-验证原密码,修改密码
    public static final String INTFC_1028 = "1028";

    //检测版本更新
    public static final String INTFC_1029 = "1029";

    //验证原密码
    public static final String INTFC_1030 = "1030";

    //重置密码
    public static final String INTFC_1031 = "1031";

    //验证是否存在该账号
    public static final String INTFC_1032 = "1032";

    //会员主页
    public static final String INTFC_1033 = "1033";

    //我的资料
    public static final String INTFC_1034 = "1034";

    //个人资料信息
    public static final String INTFC_1035 = "1035";

    //修改标签

    public static final String INTFC_1036 = "1036";


    //修改标签

    public static final String INTFC_1037 = "1037";


    //用户头像上传

    public static final String INTFC_1038 = "1038";


    //订单列表
    public static final String INTFC_1039 = "1039";


    //订单详情
    public static final String INTFC_1040 = "1040";

    //获取我的地址列表
    public static final String INTFC_1041 = "1041";

    //获取默认收货地址
    public static final String INTFC_1044 = "1044";

}
