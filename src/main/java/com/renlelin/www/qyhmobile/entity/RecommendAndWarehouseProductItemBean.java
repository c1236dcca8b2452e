/*
 * Describes one product row with location, label names, thumbnail, nature, kind, source and a
 * release time. It implements MultiItemEntity, and getItemType returns projectSource unchanged, so
 * a multi-type list adapter picks each row's layout from that field. The other fields are plain
 * storage with no checks; unset ints read 0 and references read null.
 */
package com.renlelin.www.qyhmobile.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendAndWarehouseProductItemBean implements MultiItemEntity {

    private int capitalDown;
    private int id;
    private String informationName;
    private int projectKind;
    /**
     * Label names are held as one String, not a list.
     */
    private String projectLabelNames;
    private int projectNature;
    /**
     * Also serves as the view type, so changing it changes the type the row reports; an unset
     * value gives type 0.
     */
    private int projectSource;
    private String provinceName;
    /**
     * Null until set; read getTime only after checking it.
     */
    private ReleaseTimeBean releaseTime;
    private String thumbnailPath;

    public int getCapitalDown() {
        return capitalDown;
    }

    public void setCapitalDown(int capitalDown) {
        this.capitalDown = capitalDown;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public int getProjectKind() {
        return projectKind;
    }

    public void setProjectKind(int projectKind) {
        this.projectKind = projectKind;
    }

    public String getProjectLabelNames() {
        return projectLabelNames;
    }

    public void setProjectLabelNames(String projectLabelNames) {
        this.projectLabelNames = projectLabelNames;
    }

    public int getProjectNature() {
        return projectNature;
    }

    public void setProjectNature(int projectNature) {
        this.projectNature = projectNature;
    }

    public int getProjectSource() {
        return projectSource;
    }

    public void setProjectSource(int projectSource) {
        this.projectSource = projectSource;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public int getItemType() {
        // Direct pass-through: projectSource 2 yields type 2, with no mapping or range check.
        return projectSource;
    }

    public static class ReleaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
