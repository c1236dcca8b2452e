/*
 * Code tables for project data: project kinds 10 to 20, and property-leasing codes for fitment,
 * floor and electricity, each with a switch that turns a code into display text. The project-kind
 * table is shared. NeedConstant falls back to it, and the project list adapter uses it for the
 * kind tag. Unknown codes get a catch-all label, except floor, which gets an empty string because
 * its caller adds a suffix.
 */
package com.renlelin.www.qyhmobile.constant;

/**
 * 项目相关常量
 */
public class ProjectConstant {

    //    项目类型 10:股权 11:债权 12:房地产 13:物业租赁 14:融资 15:矿业权 16:林权 17:知识产权 18:工美藏品 19:机器设备 20:交通工具
    public static final int PROJECT_KIND_EQUITY = 10;
    /**
     * NeedConstant repeats 10 to 13 with its own constants and falls back here for the rest, so
     * any renumbering has to be done in both classes.
     */
    public static final int PROJECT_KIND_DEBT = 11;
    public static final int PROJECT_KIND_REAL_ESTATE = 12;
    public static final int PROJECT_KIND_TENANCY = 13;
    public static final int PROJECT_KIND_FINANCING = 14;
    public static final int PROJECT_KIND_MINING_RIGHT = 15;
    public static final int PROJECT_KIND_FOREST_RIGHT = 16;
    public static final int PROJECT_KIND_INTELLECTUAL_PROPERTY = 17;
    public static final int PROJECT_KIND_ART_COLLECTION = 18;
    public static final int PROJECT_KIND_MACHINERY = 19;
    public static final int PROJECT_KIND_VEHICLE = 20;

    //    物业租赁 装修情况
    public static final int FITMENT_BLANK = 1;
    /**
     * Fitment codes 1 to 4 run from bare shell to luxury finish.
     */
    public static final int FITMENT_SIMPLE = 2;
    public static final int FITMENT_FINE = 3;
    public static final int FITMENT_LUXURY = 4;

    //    物业租赁 楼层
    public static final int FLOOR_LOW = 1;
    /**
     * Floor codes 1 to 3 run from low to high.
     */
    public static final int FLOOR_MIDDLE = 2;
    public static final int FLOOR_HIGH = 3;

    //    物业租赁 用电
    public static final int ELECTRIC_CIVIL = 1;
    /**
     * Electricity codes 1 to 3 are civil, industrial and high-voltage supply.
     */
    public static final int ELECTRIC_INDUSTRY = 2;
    public static final int ELECTRIC_HIGH_VOLTAGE = 3;

    /**
     * 项目类型
     */
    public static String getProjectKindType(int kind) {
        String result;
        switch (kind) {
            // 14 gives 融资, while a kind below 10, such as 0 for a missing value, gives 其它.
            case PROJECT_KIND_EQUITY:
                result = "股权";
                break;
            case PROJECT_KIND_DEBT:
                result = "债权";
                break;
            case PROJECT_KIND_REAL_ESTATE:
                result = "房地产";
                break;
            case PROJECT_KIND_TENANCY:
                result = "物业租赁";
                break;
            case PROJECT_KIND_FINANCING:
                result = "融资";
                break;
            case PROJECT_KIND_MINING_RIGHT:
                result = "矿业权";
                break;
            case PROJECT_KIND_FOREST_RIGHT:
                result = "林权";
                break;
            case PROJECT_KIND_INTELLECTUAL_PROPERTY:
                result = "知识产权";
                break;
            case PROJECT_KIND_ART_COLLECTION:
                result = "工美藏品";
                break;
            case PROJECT_KIND_MACHINERY:
                result = "机器设备";
                break;
            case PROJECT_KIND_VEHICLE:
                result = "交通工具";
                break;
            default:
                result = "其它";
        }
        return result;
    }

    /**
     * 物业租赁 装修情况
     */
    public static String getPropertyLeasingFitmentType(int fitment) {
        String result;
        switch (fitment) {
            // Any fitment code other than 1 to 4, including 0, gives 其它.
            case FITMENT_BLANK:
                result = "毛坯";
                break;
            case FITMENT_SIMPLE:
                result = "简装";
                break;
            case FITMENT_FINE:
                result = "精装";
                break;
            case FITMENT_LUXURY:
                result = "豪装";
                break;
            default:
                result = "其它";
        }
        return result;
    }

    /**
     * 物业租赁 楼层，调用方会在拼接后补上"楼层"
     */
    public static String getPropertyLeasingFloorType(int floor) {
        String result;
        switch (floor) {
            // 2 gives 中, which the caller turns into 中楼层. An unknown code gives an empty string,
            // so only the suffix appears.
            case FLOOR_LOW:
                result = "低";
                break;
            case FLOOR_MIDDLE:
                result = "中";
                break;
            case FLOOR_HIGH:
                result = "高";
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     * 物业租赁 用电
     */
    public static String getPropertyLeasingElectricType(int electric) {
        String result;
        switch (electric) {
            // Any code other than 1 to 3 gives 其它, the same catch-all the other tables use.
            case ELECTRIC_CIVIL:
                result = "民用电";
                break;
            case ELECTRIC_INDUSTRY:
                result = "工业电";
                break;
            case ELECTRIC_HIGH_VOLTAGE:
                result = "高压电";
                break;
            default:
                result = "其它";
        }
        return result;
    }
}
