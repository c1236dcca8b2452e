/*
 * Holds three Strings, an icon, a nickname and a unionid, each null until its setter is called and
 * stored without any check or trimming.
 */
package com.renlelin.www.qyhmobile.entity;

public class WXLoginBean {

    private String icon;
    private String nickname;
    private String unionid;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
