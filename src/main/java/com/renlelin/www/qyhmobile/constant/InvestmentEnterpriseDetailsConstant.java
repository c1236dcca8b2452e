/*
 * Maps investment-enterprise codes to text. Operating status defers to CentralConstant, so both
 * screens use one status table. getYuan turns a registered-capital currency code into the name
 * appended after the amount's unit.
 */
package com.renlelin.www.qyhmobile.constant;

/**
 * 投资企业详情相关常量
 */
public class InvestmentEnterpriseDetailsConstant {

    //    注册资本币种
    public static final int CAPITAL_RMB = 1;
    public static final int CAPITAL_USD = 2;
    public static final int CAPITAL_HKD = 3;
    public static final int CAPITAL_EUR = 4;
    public static final int CAPITAL_JPY = 5;
    public static final int CAPITAL_GBP = 6;

    /**
     * 经营状态，编号与央企一致
     */
    public static String getOpenStatus(int enterpriseState) {
        // Delegates directly, so any change to CentralConstant's statuses also applies here.
        return CentralConstant.getOpenStatus(enterpriseState);
    }

    /**
     * 注册资本币种，跟在"万元"之后，例如"500万元人民币"
     */
    public static String getYuan(int typescapital) {
        String result;
        switch (typescapital) {
            // Code 2 gives 美元, which makes "500万元美元". Unknown codes, including 0, give an empty
            // string, leaving just "500万元".
            case CAPITAL_RMB:
                result = "人民币";
                break;
            case CAPITAL_USD:
                result = "美元";
                break;
            case CAPITAL_HKD:
                result = "港币";
                break;
            case CAPITAL_EUR:
                result = "欧元";
                break;
            case CAPITAL_JPY:
                result = "日元";
                break;
            case CAPITAL_GBP:
                result = "英镑";
                break;
            default:
                result = "";
        }
        return result;
    }
}
