/*
 * Integer codes for wallet records, entry applications and bidding, each set paired with a static
 * lookup that turns a code into a Chinese display label. The code sets overlap heavily: 0 is
 * transfer-in, applied, application or bidding-in-progress depending on the set. So a number only
 * has meaning together with the method that reads it. Every lookup is a switch with a default
 * branch, so unknown or negative codes never throw but return a fallback label.
 */
package com.renlelin.www.qyhmobile.constant;

public class WalletConstant {
    //    拍品记录
    public static final int ACTION_DETAILS_IN = 0;
    /**
     * Codes 0 to 3 are the ones getPayType recognises; any other value returns "其他".
     */
    public static final int ACTION_DETAILS_OUT = 1;
    public static final int ACTION_DETAILS_LOCK = 2;
    public static final int ACTION_DETAILS_UNLOCK = 3;
    // 入场申请转出
    public static final int ACTION_APPLY_IN = 0;
    public static final int ACTION_APPLY_OUT = 1;

    /**
     * Shared by two lookups: getApplyStatus reads 0 as applied, while getAuctionType reads 0 as an
     * application.
     */
    public static final int ACTION_APPLY = 0;

    //    竞价项目类型
    public static final int ACTION_BIDDINGPTOJECT = 1;
    public static final int ACTION_MANUAL_OPERATION = 2;

    //    竞价状态
    public static final int ACTION_AUCTION_ING = 0;
    public static final int ACTION_AUCTION_END = 1;

    //    竞价状态
    public static String getJoinAuctionType(int type) {
        // result is assigned in every branch including default, which meets Java's definite
        // assignment rule, and each break stops fall-through into the next label; 1 yields "已结束"
        // and 5 yields "其他".
        String result;
        switch (type) {
            case ACTION_AUCTION_ING:
                result = "竞价中";
                break;
            case ACTION_AUCTION_END:
                result = "已结束";
                break;
            default:
                result = "其他";
        }
        return result;
    }


    /**
     * Covers all four record codes; e.g. 3 returns "解锁", while 4 or -1 return "其他".
     */
    public static String getPayType(int type) {
        String result;
        switch (type) {
            case ACTION_DETAILS_IN:
                result = "转入";
                break;
            case ACTION_DETAILS_OUT:
                result = "转出";
                break;
            case ACTION_DETAILS_LOCK:
                result = "加锁";
                break;
            case ACTION_DETAILS_UNLOCK:
                result = "解锁";
                break;
            default:
                result = "其他";
        }
        return result;
    }

    public static String getApplyType(int type) {
        String result;
        switch (type) {
            case ACTION_APPLY_IN:
                result = "转入";
                break;
            case ACTION_APPLY_OUT:
                result = "转出";
                break;
            default:
                result = "其他";
        }
        return result;
    }

    public static String getApplyStatus(int type) {
        String result;
        switch (type) {
            case ACTION_APPLY:
                result = "已申请";
                break;
            // Matched by value only, so passing ACTION_APPLY_OUT (1) here returns "审核通过" even
            // though that constant belongs to the transfer set.
            case 1:
                result = "审核通过";
                break;
            case 2:
                result = "审核未通过";
                break;
            default:
                result = "其他";
        }
        return result;
    }

    public static String getAuctionType(int type) {
        String result;
        switch (type) {
            case ACTION_APPLY:
                result = "申请";
                break;
            case ACTION_BIDDINGPTOJECT:
                result = "竞价项目";
                break;
            case ACTION_MANUAL_OPERATION:
                result = "人工操作";
                break;

            default:
                result = "其他";
        }
        return result;
    }

    /**
     * Codes 0 to 3 follow the stages from preview to bidding end; anything else, negatives
     * included, gives "未知" rather than "其他".
     */
    public static String getAuctionNote(int note) {
        String result;
        switch (note) {
            case 0:
                result = "预展期";
                break;
            case 1:
                result = "自由报价期";
                break;
            case 2:
                result = "限时报价期";
                break;
            case 3:
                result = "竞价结束";
                break;
            default:
                result = "未知";
        }
        return result;
    }

    /**
     * Numbering starts at 1, so 0 falls through to "未知".
     */
    public static String getAuctionNature(int note) {
        String result;
        switch (note) {
            case 1:
                result = "国有";
                break;
            case 2:
                result = "集体";
                break;
            case 3:
                result = "民营";
                break;
            default:
                result = "未知";
        }
        return result;
    }

    //    20:交通工具 19:机器设备，18:工美藏品，17:知识产权，16:林权，15:矿业权，14:融资，13物业租赁，12房地产
    public static String getProductKind(int kindType) {
        String result;
        // Case labels must be compile-time constants with distinct values, so the compiler checks
        // the ProjectConstant fields. Any kind code not equal to one of these eleven returns "其它",
        // and a new kind added elsewhere gets that fallback until a case is added here.
        switch (kindType) {
            case ProjectConstant.PROJECT_KIND_EQUITY:
                result = "股权";
                break;
            case ProjectConstant.PROJECT_KIND_DEBT:
                result = "债权";
                break;
            case ProjectConstant.PROJECT_KIND_REAL_ESTATE:
                result = "房地产";
                break;
            case ProjectConstant.PROJECT_KIND_TENANCY:
                result = "物业租赁";
                break;
            case ProjectConstant.PROJECT_KIND_FINANCING:
                result = "融资";
                break;
            case ProjectConstant.PROJECT_KIND_MINING_RIGHT:
                result = "矿业权";
                break;
            case ProjectConstant.PROJECT_KIND_FOREST_RIGHT:
                result = "林权";
                break;
            case ProjectConstant.PROJECT_KIND_INTELLECTUAL_PROPERTY:
                result = "知识产权";
                break;
            case ProjectConstant.PROJECT_KIND_ART_COLLECTION:
                result = "工美藏品";
                break;
            case ProjectConstant.PROJECT_KIND_MACHINERY:
                result = "机器设备";
                break;
            case ProjectConstant.PROJECT_KIND_VEHICLE:
                result = "交通工具";
                break;
            default:
                result = "其它";
        }
        return result;
    }
}
