/*
 * Code tables for central-enterprise data. Company categories are string codes sent as request
 * values. Operating status is an int code, and getOpenStatus turns it into display text. Unknown
 * statuses give a dash placeholder, so callers can show the result without checking for null.
 */
package com.renlelin.www.qyhmobile.constant;

/**
 * 央企相关常量
 */
public class CentralConstant {

    //    企业类别（companyMolds），市属可同时传北京、上海两个，用逗号分隔
    public static final String CENTRAL_COMPANY = "1";//国资委直管
    /**
     * The category codes are strings so that several can be joined with commas in one parameter;
     * the two city codes together give "5,6".
     */
    public static final String STATE_OWNED_COMPANY = "2";//金融类
    public static final String STATE_OWNED_ENTERPRISES_MINISTRIES_COMMISSIONS = "3";//部委直属
    public static final String FUND_COUNTRIES_COMPANY_LIST = "4";//基金类
    public static final String CITY_STATE_OWNED_BEIJING = "5";//市属-北京
    public static final String CITY_STATE_OWNED_SHANGHAI = "6";//市属-上海

    //    经营状态
    public static final int OPEN_STATUS_EXIST = 1;
    /**
     * Status codes 1 to 8 are contiguous; getOpenStatus is the only place they are turned into
     * text.
     */
    public static final int OPEN_STATUS_OPEN = 2;
    public static final int OPEN_STATUS_REVOKED = 3;
    public static final int OPEN_STATUS_CANCELLED = 4;
    public static final int OPEN_STATUS_MOVE_IN = 5;
    public static final int OPEN_STATUS_MOVE_OUT = 6;
    public static final int OPEN_STATUS_CLOSED = 7;
    public static final int OPEN_STATUS_LIQUIDATION = 8;

    /**
     * 经营状态
     */
    public static String getOpenStatus(int status) {
        String result;
        switch (status) {
            // Each case gives a fixed label, so 3 gives 吊销, while 0 or 9 fall through to the dash.
            case OPEN_STATUS_EXIST:
                result = "存续";
                break;
            case OPEN_STATUS_OPEN:
                result = "在业";
                break;
            case OPEN_STATUS_REVOKED:
                result = "吊销";
                break;
            case OPEN_STATUS_CANCELLED:
                result = "注销";
                break;
            case OPEN_STATUS_MOVE_IN:
                result = "迁入";
                break;
            case OPEN_STATUS_MOVE_OUT:
                result = "迁出";
                break;
            case OPEN_STATUS_CLOSED:
                result = "停业";
                break;
            case OPEN_STATUS_LIQUIDATION:
                result = "清算";
                break;
            default:
                result = "---";
        }
        return result;
    }
}
