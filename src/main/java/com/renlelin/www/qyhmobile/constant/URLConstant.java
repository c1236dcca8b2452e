/*
 * Holds the fixed web addresses the app opens, shares or connects to, all as public static final
 * Strings with no methods or state. Most in-app pages are built as ROOTURL plus a path, so they
 * share one host. The share links, image base, download, scan and outside service addresses spell
 * out their own hosts in full. Several values end in an open query parameter such as "id=" and
 * expect an identifier appended; the rest are complete as they stand.
 */
package com.renlelin.www.qyhmobile.constant;

public class URLConstant {

    /**
     * Base host for every entry built by concatenation below. Those entries are constant
     * expressions, so editing this value changes them all, but any class that reads them keeps the
     * old text until it is recompiled, because the compiler copies constant values into the
     * classes that use them.
     */
    public static final String ROOTURL = "http://app.sample-portal.example";
    /**
     * Repeats the host literally instead of concatenating ROOTURL, so it will not follow a change
     * to ROOTURL; the trailing slash means a file name appended directly, e.g. "a.png", lands in
     * the files directory.
     */
    public static final String IMAGEHEAD = "http://app.sample-portal.example/files/";
    public static final String HOMEPAGE = ROOTURL+"/app/goHomePage.htm";//首页
    public static final String NEEDPAGE = ROOTURL+"/app/project/capitalList.htm";//需求库页
    public static final String PROJECTLIBPAGE = ROOTURL+"/app/project/projectList.htm";//项目库页
    public static final String ARTICLELOOK_ROOT_URL= ROOTURL+"/app/articlelook.htm";//最新动态文章look页
    public static final String TENDERING_LOOK_URL = ROOTURL+"/app/tendering/tenderingLook.htm";//招投标looK页
    public static final String CASE_DETAILS_ROOT_URL = ROOTURL+"/app/caseLook.htm";//中央企业案例的look页
    //分享
    public static final String SHARED_NEWSINFOMATION_URL = "http://www.sample-portal.example/jsp/weChat/articel_oauth.jsp?artcelId=";//最新动态，新闻资讯
    /**
     * Like every SHARED_ entry, this is written out whole on a host other than ROOTURL, so
     * changing ROOTURL leaves the share links where they are; it has no query, so any parameters
     * added to it must start with "?".
     */
    public static final String SHARED_PROJECTDETAIL_URL = "http://www.sample-portal.example/jsp/weChat/projectDetail_oauth.jsp";//项目详情
    /**
     * Entries ending in "=" take the identifier directly, e.g. appending "42" here produces an
     * address ending in cardId=42.
     */
    public static final String SHARED_NAMECARD_URL = "http://www.sample-portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=";//名片
    public static final String SHARED_TENDERING = "http://www.sample-portal.example/jsp/weChat/tendering_oauth.jsp";//招标投标
    public static final String SHARED_CENTRAL_PROJECT = "http://www.sample-portal.example/jsp/weChat/companyProject_oauth.jsp";//中央企业项目
    public static final String SHARED_WAREHOUSE_PROJECT = "http://www.sample-portal.example/jsp/weChat/itempool_oauth.jsp";//项目仓库项目
    public static final String SHARED_CENTRAL_ENTERPRISE = "http://www.sample-portal.example/jsp/weChat/companyDetails_oauth.jsp";//中央企业列表
    public static final String SHARED_CENTRAL_REPORT = "http://www.sample-portal.example/jsp/weChat/companyReport_oauth.jsp";//中央企业报告
    public static final String SHARED_CONFERENCE_ACT = "http://www.sample-portal.example/jsp/weChat/meetingDetails_oauth.jsp";//会议活动
    public static final String SHARED_STATE_OWNED_BROWSER_CATALOG = "http://www.sample-portal.example/jsp/weChat/lawsDirectory_oauth.jsp";//国资委法规目录
    public static final String SHARED_STATE_OWNED_BROWSER_DETAILS = "http://www.sample-portal.example/jsp/weChat/lawsClauseLook_oauth.jsp";//国资委法规详情
    public static final String SHARED_GOVERNING_REPORT = "http://www.sample-portal.example/jsp/weChat/boutiqueRrport_oauth.jsp";//精品报告
    public static final String SHARED_PROPERTY_RENTAL = "http://www.sample-portal.example/jsp/weChat/propertyLeasing_oauth.jsp";//物业租赁
    public static final String SHARED_REGISTER_ENTERPRISE = "http://www.sample-portal.example/jsp/weChat/company_oauth.jsp";//入驻企业
    public static final String SHARED_PARTNER_OFFER = "http://www.sample-portal.example/jsp/weChat/partnerApplay_oauth.jsp?shareUserId=";//合作伙伴
    public static final String SHARED_CAPITALDETAIL_URL = "http://www.sample-portal.example/jsp/weChat/capitalDetail_oauth.jsp?capitalId=";//资金需求
    public static final String SHARED_ZCT_PROJECT = "http://www.sample-portal.example/jsp/weChat/zct/zctProjectLook_oauth.jsp";//再创通项目
    public static final String SHARED_PARTNER_PERSON_CENTER_URL = "http://www.sample-portal.example/jsp/weChat/businessCard/partnerPerson_oauth.jsp";//合作伙伴-个人中心
    public static final String SHARED_PARTNER_NEED_URL = "http://www.sample-portal.example/jsp/weChat/businessCard/partnercapitalDetail_oauth.jsp";//合作伙伴-资金需求详情
    public static final String SHARED_PARTNER_PROJECT_URL = "http://www.sample-portal.example/jsp/weChat/businessCard/partnerProject_oauth.jsp";//合作伙伴-项目详情
    //看详情
    public static final String PROJECT_DETAILS_URL =  ROOTURL +"/app/project/homeProjectLook.htm";//项目
    /**
     * The capital details path appears again in URL_COLLECT_INVESTMENT, URL_SEND_INVESTMENT and
     * CAPITAL_DETAILS_URL, each typed out separately.
     */
    public static final String NEED_CAPITALDETAILS_ROOT_URL =  ROOTURL +"/app/capital/capitalDetails.htm";//需求详情
    public static final String RENTAL_NEED_CAPITALDETAILS_ROOT_URL =  ROOTURL +"/app/propertyLeasing/leaseSolicitingBuyLook.htm";//租赁求购需求详情
    public static final String PROJECT_ITEMPOOLLOOK_ROOT_URL =  ROOTURL +"/app/project/itemPoolLook.htm";//项目仓库项目详情
    /**
     * Its path starts at /zct rather than /app, unlike the other detail pages in this group.
     */
    public static final String PROJECT_ZCT_ROOT_URL =  ROOTURL +"/zct/project/look.htm";//再创通项目详情
    //项目库详情
    public static final String PROJECT_FINDBYID_ROOT_URL =  ROOTURL+"/app/project/project/findById.htm";
    //合作伙伴
    public static final String PARTNER_HONE_PROJECT_DETAILS = ROOTURL+"/app/recommend/projectHome/findById.htm";//自己的项目详情
    public static final String PARTNER_PROJECT_DETAILS = ROOTURL+"/app/recommend/project/findById.htm";  //推荐来的项目详情
    public static final String PARTNER_HOME_NEED_DETAILS = ROOTURL+"/app/recommend/capitalHome/capitalDetails.htm";  //自己的资金需求详情
    public static final String PARTNER_NEED_DETAILS = ROOTURL+"/app/recommend/capital/capitalDetails.htm";  //推荐来的资金需求详情
    //企业内部链接
    public static final String COMPANY_PROJECT_URL = ROOTURL+"/app/company/project/findById.htm";  //企业内部项目详情
    public static final String CENTRAL_ENTERPRISE_D3 = ROOTURL+"/app/company/equityStructurePage.htm";  //企业股权结构
    public static final String CENTRAL_REPORT = ROOTURL+"/app/company/companyReport.htm";  //企业报告
    /**
     * Unlike the ROOTURL-based entries, this and PARTNER_AGREEMENT hold only a path with a fixed
     * query, so neither is an absolute address on its own.
     */
    public static final String STATEOWNED_AGREEMENT = "/app/goStateOwnedApplyPage.htm?facilityType=4";  //国资委
    public static final String PARTNER_AGREEMENT = "/app/goPartnerApplyPage.htm?facilityType=1";//合作伙伴第一次转跳
    /**
     * Uses the WebSocket scheme on a host and port separate from ROOTURL, so changing ROOTURL does
     * not move either auction socket.
     */
    public static final String AUCTION_LIST_WEBSOCKET = "ws://192.168.1.53:8081/websocket";//拍卖列表
    public static final String AUCTION_DETAIL_WEBSOCKET = "ws://192.168.1.53:8081/websocketLook";//拍卖详情
    public static final String AUCTION_HEAD_WEBVIEW = ROOTURL +"/app/bidding/biddingCondition.htm";

    //图片浏览的参数键
    public static final String ARG_KEY_IMAGE_BROWSE_URL = "arg_key_image_browse_url";

    //申请资料下载
    public static final String DOWNLOAD_COMPANY_ACCREDIT_TEMPLATE = "http://m.sample-portal.example/template/authorization.doc";
    //咨询我们
    public static final String COUNS_US = ROOTURL+"/app/aboutus.htm?usType=12";
    //隐私条款
    public static final String PRIVACY_QYH = ROOTURL+"/app/appPrivacyClauseLook.htm?id=17";
    //关于我们
    public static final String IN_REGARD_TO_QYH = ROOTURL+"/app/aboutus.htm?usType=9";
    //入驻租赁
    public static final String RENTAL_IN = ROOTURL+"/appOnlineServiceQuestion/goDetailsById.htm?id=68&visitSource=0";
    //发布需求
    public static final String RENTAL_ASK_IN = ROOTURL+"/appOnlineServiceQuestion/goDetailsById.htm?id=65&visitSource=0";
    //租赁详情
    public static final String RENTAL_FINDBYID_ROOT_URL =  ROOTURL +"/app/propertyLeasing/leaseInvestigationMainLook.htm";//租赁详情

    /**
     * Written on the share-link host rather than ROOTURL.
     */
    public static final String ZXING_CODE = "http://www.sample-portal.example/home/requestTransponder/scanningProject.htm";

    //会议活动媒体报道的跳转路径
    public static final String CONFERENCE_ACT_MEDIA_REPORT = ROOTURL + "/app/meetingExperts/reportsDetails.htm?id=";
    //产权百科的跳转路径
    public static final String RIGHTS_ENCYCLOPEDIA_URL = ROOTURL + "/app/encyclopedias/goDetailsById.htm?id=";

    //上传项目流程图地址
    public static final String UPLOAD_PROJECT = ROOTURL +"/images/process/process01.png";
    //上传求购流程图地址
    public static final String UPLOAD_ASK = ROOTURL +"/images/process/process02.png";
    //代里转让认证
    public static final String APPROVE_URL = ROOTURL +"/app/login/goAuthentication.htm";//认证
    public static final String APPROVE_END = ROOTURL +"/app/login/goAuthenticationLook.htm";//查看认证

    //权益版权地址
    public static final String URL_COLLECT_NAMECARD = ROOTURL+"/app/businessCard/look.htm";
    public static final String URL_COLLECT_PRODUCT = ROOTURL+"/app/project/homeProjectLook.htm";
    public static final String URL_COLLECT_INVESTMENT = ROOTURL+"/app/capital/capitalDetails.htm";

    public static final String URL_SEND_PRODUCT = ROOTURL+"/app/project/homeProjectLook.htm";
    public static final String URL_SEND_INVESTMENT = ROOTURL+"/app/capital/capitalDetails.htm";

    /**
     * Complete path with no query, so any parameters appended to it must start with "?".
     */
    public static final String URL_FIND_SAME = ROOTURL+"/app/project/goSimilarProjectpage.htm";

    /**
     * The only entry on an outside host whose query is already complete, so nothing is appended
     * and ROOTURL has no effect on it.
     */
    public static final String DATE_STATISTICSPAGE_ROOT_URL = "http://dft.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn";//小芯客服入口

    /**
     * Takes the question id directly: appending "68" reaches the same page as RENTAL_IN but
     * without its visitSource=0 parameter.
     */
    public static final String CUSTOMER_SERVICE_URL = ROOTURL + "/appOnlineServiceQuestion/goDetailsById.htm?id=";//客服入口

    public static final String CAPITAL_DETAILS_URL = ROOTURL + "/app/capital/capitalDetails.htm"; //资金需求详情跳转路径
}
