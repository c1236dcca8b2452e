/*
 * Holds the message-type codes, and getTypeFromIndex turns a code into its notice label. Any code
 * outside 1 to 8, including 0, gets the generic other-notice label, so the result is never null.
 */
package com.renlelin.www.qyhmobile.constant;

/**
 * 我的消息相关常量
 */
public class MyMessageConstant {

    //    系统消息类型
    public static final int TYPE_SYSTEM = 1;
    /**
     * Type codes run 1 to 8 without gaps and match the switch cases one to one.
     */
    public static final int TYPE_AUDIT = 2;
    public static final int TYPE_PROJECT = 3;
    public static final int TYPE_NEED = 4;
    public static final int TYPE_AUCTION = 5;
    public static final int TYPE_WALLET = 6;
    public static final int TYPE_PARTNER = 7;
    public static final int TYPE_ENTERPRISE = 8;

    /**
     * 消息类型
     */
    public static String getTypeFromIndex(int type) {
        String result;
        switch (type) {
            // Each case gives a fixed label, so 6 gives 钱包通知 and 9 falls to the default.
            case TYPE_SYSTEM:
                result = "系统通知";
                break;
            case TYPE_AUDIT:
                result = "审核通知";
                break;
            case TYPE_PROJECT:
                result = "项目通知";
                break;
            case TYPE_NEED:
                result = "需求通知";
                break;
            case TYPE_AUCTION:
                result = "竞价通知";
                break;
            case TYPE_WALLET:
                result = "钱包通知";
                break;
            case TYPE_PARTNER:
                result = "合作伙伴通知";
                break;
            case TYPE_ENTERPRISE:
                result = "企业通知";
                break;
            default:
                result = "其他通知";
        }
        return result;
    }
}
