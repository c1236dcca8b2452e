/*
 * Code tables for capital needs. Need kinds share ProjectConstant's numbering, while money types
 * use their own codes 1 to 5. getNeedType labels the four need kinds itself and passes any other
 * code to ProjectConstant.getProjectKindType. That way project kinds 14 to 20 still get project
 * labels, and unknown codes get that table's catch-all text. getNeedMoneyType has its own
 * catch-all for money types.
 */
package com.renlelin.www.qyhmobile.constant;

/**
 * 资金需求相关常量
 */
public class NeedConstant {

    //    需求类型，与项目类型同一套编号 10:股权 11:债权 12:房地产 13:物业租赁
    public static final int NEED_KIND_EQUITY = 10;
    /**
     * These must keep the same values as ProjectConstant's kinds 10 to 13, because other codes
     * fall back to that table.
     */
    public static final int NEED_KIND_DEBT = 11;
    public static final int NEED_KIND_REAL_ESTATE = 12;
    public static final int NEED_KIND_TENANCY = 13;

    //    资金类型
    public static final int MONEY_PERSONAL = 1;
    public static final int MONEY_ENTERPRISE = 2;
    public static final int MONEY_INSTITUTION = 3;
    public static final int MONEY_GOVERNMENT = 4;
    public static final int MONEY_FINANCIAL = 5;

    /**
     * 需求类型
     */
    public static String getNeedType(int kind) {
        String result;
        switch (kind) {
            case NEED_KIND_EQUITY:
                result = "股权";
                break;
            case NEED_KIND_DEBT:
                result = "债权";
                break;
            case NEED_KIND_REAL_ESTATE:
                result = "房地产";
                break;
            case NEED_KIND_TENANCY:
                result = "物业租赁";
                break;
            default:
                // Kind 15 is not a need kind here, so it comes back as 矿业权 from the project table,
                // while 99 comes back as 其它.
                result = ProjectConstant.getProjectKindType(kind);
        }
        return result;
    }

    /**
     * 资金类型
     */
    public static String getNeedMoneyType(int investKind) {
        String result;
        switch (investKind) {
            case MONEY_PERSONAL:
                result = "个人资金";
                break;
            case MONEY_ENTERPRISE:
                result = "企业资金";
                break;
            case MONEY_INSTITUTION:
                result = "投资机构";
                break;
            case MONEY_GOVERNMENT:
                result = "政府资金";
                break;
            case MONEY_FINANCIAL:
                result = "金融机构";
                break;
            // Codes outside 1 to 5, including 0, become 其它资金.
            default:
                result = "其它资金";
        }
        return result;
    }
}
