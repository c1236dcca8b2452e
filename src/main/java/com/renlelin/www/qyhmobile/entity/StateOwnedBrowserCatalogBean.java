/*
 * Describes one catalog node with an ID, name, level, child flag and parent ID, all plain fields
 * with no logic.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedBrowserCatalogBean {

    /**
     * Both IDs are Strings, so comparing catalogID with another node's parentCatalogID needs
     * equals(), since == only checks identity.
     */
    private String catalogID;
    private String catalogName;
    private int catalogLevel;
    /**
     * A boolean that reads false when unset. Its getter uses the isX naming that Java uses for
     * boolean properties.
     */
    private boolean hasChildCatalog;
    private String parentCatalogID;

    public String getCatalogID() {
        return catalogID;
    }

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getCatalogLevel() {
        return catalogLevel;
    }

    public void setCatalogLevel(int catalogLevel) {
        this.catalogLevel = catalogLevel;
    }

    public boolean isHasChildCatalog() {
        return hasChildCatalog;
    }

    public void setHasChildCatalog(boolean hasChildCatalog) {
        this.hasChildCatalog = hasChildCatalog;
    }

    public String getParentCatalogID() {
        return parentCatalogID;
    }

    public void setParentCatalogID(String parentCatalogID) {
        this.parentCatalogID = parentCatalogID;
    }
}
