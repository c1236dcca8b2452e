/*
 * Maps integer codes from rental records to display labels: five named business status constants
 * with a lookup that turns a status into its label, and a property type lookup keyed by the plain
 * numbers 1 to 10. Both lookups are pure switches with no shared state. Any code outside the known
 * range falls to a fallback label instead of failing.
 */
package com.renlelin.www.qyhmobile.constant;

/**
 * 物业租赁相关常量
 */
public class PropertyRentalConstant {

    //    业务状态，与 MyPropertyRentalAdapter / MyPropertyAskRentalAdapter 的条目类型一致
    public static final int BUSINESS_CANCEL = 1;
    public static final int BUSINESS_AUDITING = 2;
    public static final int BUSINESS_ING = 3;
    public static final int BUSINESS_REJECT = 4;
    public static final int BUSINESS_DONE = 5;

    /**
     * 业务状态
     */
    public static String getBusinessStatus(int status) {
        String result;
        // Each case must end in break, or a status would fall through and be overwritten by the
        // next label. An input such as 0 or 6 reaches default and returns 未知.
        switch (status) {
            case BUSINESS_CANCEL:
                result = "已取消";
                break;
            case BUSINESS_AUDITING:
                result = "审核中";
                break;
            case BUSINESS_ING:
                result = "开展中";
                break;
            case BUSINESS_REJECT:
                result = "已驳回";
                break;
            case BUSINESS_DONE:
                result = "已完成";
                break;
            default:
                result = "未知";
        }
        return result;
    }

    /**
     * 物业类型，编号与 PropertyAskAttributeInputActivity 的选项一致
     */
    public static String getPropertyType(int type) {
        String result;
        // Types are matched on literal numbers, not on named constants, so adding a type means
        // adding a case here. For example, 11 or -1 reaches default and returns 其他物业.
        switch (type) {
            case 1:
                result = "厂房";
                break;
            case 2:
                result = "土地";
                break;
            case 3:
                result = "酒店宾馆";
                break;
            case 4:
                result = "培训中心/疗养院";
                break;
            case 5:
                result = "办公";
                break;
            case 6:
                result = "仓储物流";
                break;
            case 7:
                result = "商业";
                break;
            case 8:
                result = "产业园";
                break;
            case 9:
                result = "停车场";
                break;
            case 10:
                result = "住宅物业";
                break;
            default:
                result = "其他物业";
        }
        return result;
    }
}
