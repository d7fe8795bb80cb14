/*
 * Holds the server endpoint paths the app uses, as string constants grouped by the Chinese section
 * comments: home and society content, learning activities, account actions, points, publishing,
 * member centre, personal profile and web detail pages. Each member is a public static final
 * String set from a literal, so it is a compile-time constant that Java copies into every class
 * reading it. After changing a value, every caller must be recompiled as well. The class holds no
 * state and has no methods.
 */
package com.ixdevia.personal.engine.common;

public class Url {
    //首页
    public static final String INDEXURL = "home/get_all_home_page";
    /**
     * Most paths in this class have no leading slash and read as relative paths; the five WEB_
     * constants at the end are the only ones that begin with "/".
     */
    public static final String BANNER_LIST = "banner/list";
    public static final String ExPERT_INDEX = "expert/get_all_expert_page";//专家委员会首页
    public static final String EXPERT_SEARCH_LIST = "expert/get_expert_list";//专家列表
    /**
     * Ends in "/", unlike the list endpoints around it, so anything concatenated onto it becomes a
     * further path segment: "expert/detail/" + 42 gives "expert/detail/42". The same holds for
     * every other constant here that ends in a slash.
     */
    public static final String ExPERT_COUNCIL_DETAIL = "expert/detail/";//专家详情
    public static final String KNOWLEDGE_INDEX = "article/get_article_list";//知识库首页
    /**
     * Holds the same string as GET_QUESTION_CATEGORY, so both names reach one endpoint; changing
     * one without the other makes the knowledge and question screens call different paths.
     */
    public static final String KNOWLEDGE_CATEGORY = "entity/get_category";//知识库分类
    public static final String QUESTION_INDEX = "question/get_question_list";//问答首页
    public static final String GET_QUESTION_CATEGORY = "entity/get_category";//问答分类
    public static final String GET_EXPERT_LIST = "question/get_experts";//问答专家列表
    /**
     * Has no trailing slash, unlike QUESTION_DETAIL, so a value appended directly does not form
     * its own segment: "article/detail" + 7 gives "article/detail7".
     */
    public static final String KNOWLEDGE_DETAIL = "article/detail";//知识库详情
    public static final String KNOWLEDGE_DELTE = "user/delete_my_article";//知识库删除
    public static final String QUESTION_DETAIL = "question/detail/";//问答详情
    public static final String EXHIBITION_INDEX = "exhibition/get_exhibition_list";//工业设计首页展会列表
    public static final String EXPERT_MORE_EXPERT = "expert/more";//工业设计首页专家列表
    public static final String EXHIBITION_DETAIL = "exhibition/detail";//工业设计展会详情
    public static final String SOCIETY_INDEX = "society/get_all_home_page";//学会首页
    public static final String SOCIETY_CHAPTER = "society/chapter";//学会所有分会
    /**
     * The chapter, local chapter and cooperation detail paths end in "/" while their list
     * counterparts do not, so only the detail forms take an appended segment.
     */
    public static final String SOCIETY_CHAPTER_DETAIL = "society/chapter_detail/";//分会详情
    public static final String SOCIETY_LOCAL_CHAPTER = "society/local_chapter";//所有工作站
    public static final String SOCIETY_LOCAL_CHAPTER_DETAIL = "society/local_chapter_detail/";//工作站详情
    public static final String SOCIETY_NEWS_LIST = "news/get_news_list";//新闻列表
    public static final String SOCIETY_NEWS_DETAIL = "news/get_news_detail";//新闻详情
    public static final String SOCIETY_HIS = "society/history";//学会简介
    public static final String SOCIETY_RULE = "society/rule";//学会章程
    public static final String SOCIETY_BOOK = "society/periodical";//学会期刊
    public static final String SOCIETY_COUNCIL = "society/council";//学会历届理事会
    public static final String SOCIETY_AWARD = "society/awards";//学会奖励标准
    public static final String SOCIETY_COOPERATION = "society/cooperation";//学会合作机构
    public static final String SOCIETY_COOPERATION_DETAIL = "society/cooperation_detail/";//合作机构详情
    //学习中心
    public static final String ACTION_LIST = "activity/get_activity_list";//活动列表
    public static final String ACTION_TYPE = "activity/activity_types";//活动分类
    /**
     * Both activity detail paths end in "/"; for example "activity/apply/" + 3 gives
     * "activity/apply/3".
     */
    public static final String ACTION_DETAIL = "activity/detail/";//活动详情
    public static final String ACTION_JOIN_DETAIL = "activity/apply/";//参会详情
    //分类行为
    public static final String ACTION_SAVE_BILLINFO = "activity/save_invoice";//保存发票信息
    public static final String ACTION_SAVE_USERINFO = "activity/save_info";//保存参会人员信息
    public static final String ACTION_SAVE_VOUCHAR = "activity/save_pay_voucher";//保存支付凭证
    //视频频道
    public static final String GET_VIDEO_LIST = "video/get_video_list";//获取视频（视频/系列视频）列表
    public static final String USER_EXHIBITION_List = "user/relevant_exhibitions";//获取我的关联展会列表
    public static final String USER_KNOWLEDGE = "user/relevant_articles";//获取我的关联文章列表
    public static final String USER_QUESTION_LIST = "user/relevant_questions";//获取我的关联问题列表
    public static final String USER_VIDEO_LIST = "user/relevant_videos";//获取我的关联视频列表


    //公共行为
    public static final String LOGIN = "account/login";//登录基础接口
    public static final String GET_CODE = "account/get_mobile_code";//获取验证码
    /**
     * The FIRST and SEC names pair a verify path with the register path for company sign-up;
     * nothing in this class enforces an order between them.
     */
    public static final String REGISTER_COMPANY_FIRST = "account/verify_company_register";//企业注册
    public static final String REGISTER_COMPANY_SEC = "account/company_register";//企业注册
    public static final String REGISTER_QUEST = "account/register_guest";//游客注册
    public static final String HAS_PERMISSION = "engine_shared/has_permission";//验证权限
    public static final String REGISTER_PERSON = "account/person_register";//会员注册
    public static final String USER_UPDDATE_PWD = "account/change_password";//修改密码
    public static final String RESET_PWD = "account/reset_password";//忘记密码
    public static final String GET_OSS_TOKEN = "file/get_oss_token";//获取oss信息
    public static final String USER_UPDDATE_PHONE = "user/change_mobile";//更换手机号
    public static final String GET_TAGS_LIST = "question/get_tags";//获取标签列表
    public static final String GET_USER_DETAIL = "user/get_user_detail";//获取用户信息
    public static final String USER_EXHIBITION = "user/exhibition_list";//获取用户展会列表
    public static final String USER_CREATE_KNOWLEDGE_APPLY = "user/get_creation_article_applies";//获取用户知识库申请列表
    public static final String MY_QUESTION = "user/question_answer_list";//获取我的发布以及回答的问题列表
    public static final String GET_CITY = "entity/cities_by_province";//根据省份查询城市
    public static final String GET_PROVINCE = "entity/provinces";//查询省份
    public static final String GET_REGION = "entity/regions_by_city";//根据城市查询地区
    //积分相关
    public static final String POINT_EARN = "user/point_earn";//积分赚取
    public static final String POINT_RECODER = "user/point_record";//积分记录
    public static final String POINT_RULE = "user/point_rule";//积分规则
    public static final String POINT_TOPUP = "user/point_topup";//积分充值
    //我的商城
    public static final String ADD_QUESTION = "question/ask_question";//在线提问
    public static final String EDIT_QUESTION = "question/edit";//编辑提问
    public static final String SIGN = "user/become_active";//申请会员
    public static final String SUB_ATTENTION = "engine_shared/attention_user";//用户关注
    /**
     * Ends in "/", unlike the other "user/" list paths nearby, so an appended value becomes its
     * own segment.
     */
    public static final String USER_ATTENTION_LIST = "user/get_user_friends/";//关注人员列表
    public static final String COMPANY_INFO = "user/company_info";//获取企业信息
    public static final String GET_TALENT_PONIT = "user/get_talent_pool_point";//获取人才库剩余的积分
    public static final String GET_TALENT_CONTACT = "user/get_person_contact";//获取人才库人员联系方式
    public static final String PAY_FOR_ORDER = "payment/trade_third_party";//支付订单支付
    public static final String USER_CREATE_KNOWLEDGE = "user/get_creation_articles";//获取用户创建文章列表
    public static final String USER_CREATE_VIDEO_LIST = "user/get_creation_videos";//获取我的视频
    public static final String USER_CREATE_VIDEO_SERIES = "user/get_creation_series";//获取我的视频系列列表
    public static final String COMPANY_TALENT = "user/talent_pool_list";//获取人才列表
    public static final String TALENT_PAY_CONTACT = "user/pay_person_contact";//购买联系方式
    /**
     * Only the series detail path ends in "/"; ADD_VIDEO_SERIES, EDIT_SERIES and
     * DELETE_VIDEO_SERIES take no appended segment.
     */
    public static final String VIDEO_SERIES_DETAIL = "user/get_series_detail/";//获取视频系列详情
    public static final String ADD_VIDEO_SERIES = "user/add_series";//添加视频系列
    public static final String EDIT_SERIES = "user/edit_series";//编辑视频系列
    public static final String DELETE_VIDEO_SERIES = "user/delete_my_series";//删除视频系列
    public static final String DELETE_VIDEO = "user/delete_my_video";//删除视频/系列视频
    //会员中心
    public static final String GET_USERCENTER_INFO = "user/person_info";//会员中心个人信息
    public static final String USERCENTER_CHANGESHOW = "user/change_show";//修改展示设置
    public static final String USERCENTER_EDITUSER = "user/edit_person";//编辑个人信息
    public static final String USER_ACTION_LIST = "user/my_activity";//活动列表
    public static final String USER_COLLECTION_KNOWLEDGE = "user/collection_articles";//收藏知识文章
    public static final String USER_COLLECTION_QUESTION = "user/collection_questions";//收藏问答
    public static final String USER_COLLECTION_EXHIBITION = "user/collection_exhibitions";//收藏展会
    public static final String USER_COLLECTION_VIDEO = "user/collection_videos";//收藏视频
    public static final String USER_COLLECTION_SERIES_VIDEO = "user/collection_series";//收藏的系列视频
    public static final String USER_CREATE_ORDER = "user/create_order";//创建订单
    public static final String USER_GET_ORDERDETAIL = "user/get_order_detail";//获取订单详情
    public static final String USER_GET_VIPIMAGE = "user/get_member_card_image";//查看个人会员卡电子版
    public static final String USER_RENEEAL_AMOUNT = "user/get_user_renewal_amount";//获取续费金额
    public static final String USER_RENEW = "user/renew";//续费接口
    public static final String USER_AGREEMENT = "declare/agreement";//会员协议
    public static final String MESSAGE_SETTING = "user/change_send_message";//设置消息推送类型0不可接收，1可以接收
    public static final String MESSAGE_SETTING_INFO = "user/get_message_setting";//消息设置信息
    public static final String SEND_LETTER = "user/send_letter";//获取验证短信
    /**
     * Same value as POINT_EARN; the numeric type codes in the trailing comment are not checked
     * anywhere in this class.
     */
    public static final String USER_POINT_EARN = "user/point_earn";//人才库积分赚取 1赠送 2 海外拓展 3问答上课类型
    public static final String USER_POINT_RECODRE = "user/point_record";//人才库积分记录
    public static final String USER_POINT_TOPUP = "user/point_topup";//人才库积分充值
    /**
     * The "home_page/" prefix differs from the "home/" prefix used by INDEXURL and GETARTICBYTYPE,
     * so the two families are different paths even where the last segment looks alike.
     */
    public static final String COMPANY_INDEX_MSG = "home_page/company_detail";//新增企业首页
    public static final String PERSON_DETAIL = "home_page/person_detail";//新增个人首页
    public static final String UPDATE_COMPANY = "user/edit_company";//修改企业首页信息
    public static final String PERSON_KNOWLEDGE = "home_page/article_list";//文化知识列表
    public static final String GETARTICBYTYPE = "home/article_home_list";//获取首页轮播图
    /**
     * These five list paths have no trailing comment and share the "home_page/" prefix with
     * COMPANY_INDEX_MSG and PERSON_DETAIL.
     */
    public static final String PERSON_ECHIBITION_List = "home_page/exhibition_list";
    public static final String PERSON_QUESTION_LIST = "home_page/question_list";
    public static final String PERSON_ANSWER_LIST = "home_page/question_answer_list";
    public static final String PERSON_VIDEO_LIST = "home_page/video_list";
    public static final String PERSON_VIDEO_LIST_SERIES = "home_page/series_list";
    public static final String CHANGE_USER_MEMBER = "user/change_contact";//修改关联人
    //专委会
    public static final String PERSON_GETINFO = "person/info";//基本资料
    public static final String PERSON_GETEDUCATION = "person/education";//教育背景
    public static final String PERSON_GETSKILLs = "person/skill";//专业技能
    public static final String PERSON_GETWORKS = "person/work";//工作经验
    public static final String PERSON_GETHONOR = "person/honor";//荣誉成就

    public static final String PERSON_SAVEINFO = "person/save_info";//保存基本资料
    public static final String PERSON_SAVEEDUCATION = "person/save_educations";//保存教育背景
    public static final String PERSON_SAVESKILLs = "person/save_skills";//保存专业技能
    public static final String PERSON_SAVEWORKS = "person/save_works";//保存工作经验
    public static final String PERSON_SAVEHONOR = "person/save_honors";//保存荣誉成就

    /**
     * Only the WEB_ constants start with "/", and each of them also ends with "/", so appending an
     * id yields a full path such as "/apparticle/detail/15".
     */
    public static final String WEB_QUESTION_DETAIL="/appquestion/detail/";
    public static final String WEB_ARTICLE_DETAIL="/apparticle/detail/";
    public static final String WEB_VIDEO_DETAIL="/appvideo/detail/";
    public static final String WEB_VIDEOSEARIES_DETAIL="/appvideo/seriesdetail/";
    public static final String WEB_EXHIBITION_DETAIL="/appexhibition/detail/";



}
