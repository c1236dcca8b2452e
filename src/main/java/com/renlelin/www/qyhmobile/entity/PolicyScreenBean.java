/*
 * Groups seven lists that are each stored and read through plain accessors with no checks. Two of
 * them are paired by name with a Selected list, but the element types differ: lawsYears holds
 * strings while lawsYearsSelected holds PolicyReleaseDateBean items, and postShopNames holds
 * strings while postShopNamesSelected holds PolicyReleaseNumberBean items. Every list is null
 * until its setter runs. Each getter returns the stored list itself, so changes made through it
 * show up in this bean.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PolicyScreenBean {
    private List<PolicyPostDictionaryBean> postDictionaryPOs;
    private List<PolicyLevelDictionaryBean> levelDictionaryPOs;
    private List<String> postShopNames;
    private List<PolicyScopeDictionaryBean> scopeDictionaryPOs;
    private List<String> lawsYears;
    /**
     * The element type is PolicyReleaseDateBean, not String, so entries from lawsYears can't be
     * added here without building beans from them.
     */
    private List<PolicyReleaseDateBean> lawsYearsSelected;
    /**
     * Holds PolicyReleaseNumberBean items, not the strings in postShopNames.
     */
    private List<PolicyReleaseNumberBean>  postShopNamesSelected;

    public List<PolicyPostDictionaryBean> getPostDictionaryPOs() {
        return postDictionaryPOs;
    }

    public void setPostDictionaryPOs(List<PolicyPostDictionaryBean> postDictionaryPOs) {
        this.postDictionaryPOs = postDictionaryPOs;
    }

    public List<PolicyLevelDictionaryBean> getLevelDictionaryPOs() {
        return levelDictionaryPOs;
    }

    public void setLevelDictionaryPOs(List<PolicyLevelDictionaryBean> levelDictionaryPOs) {
        this.levelDictionaryPOs = levelDictionaryPOs;
    }

    public List<String> getPostShopNames() {
        return postShopNames;
    }

    public void setPostShopNames(List<String> postShopNames) {
        this.postShopNames = postShopNames;
    }

    public List<PolicyScopeDictionaryBean> getScopeDictionaryPOs() {
        return scopeDictionaryPOs;
    }

    public void setScopeDictionaryPOs(List<PolicyScopeDictionaryBean> scopeDictionaryPOs) {
        this.scopeDictionaryPOs = scopeDictionaryPOs;
    }

    public List<String> getLawsYears() {
        return lawsYears;
    }

    public void setLawsYears(List<String> lawsYears) {
        this.lawsYears = lawsYears;
    }

    public List<PolicyReleaseDateBean> getLawsYearsSelected() {
        return lawsYearsSelected;
    }

    public void setLawsYearsSelected(List<PolicyReleaseDateBean> lawsYearsSelected) {
        this.lawsYearsSelected = lawsYearsSelected;
    }

    public List<PolicyReleaseNumberBean> getPostShopNamesSelected() {
        return postShopNamesSelected;
    }

    public void setPostShopNamesSelected(List<PolicyReleaseNumberBean> postShopNamesSelected) {
        this.postShopNamesSelected = postShopNamesSelected;
    }
}
