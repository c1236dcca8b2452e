/*
 * Holds two lists of screening options. ConfigMainPOsBean entries carry an id, a name and a
 * selected flag. TenderingBusinessTypeVOsBean entries carry an id, an index, a name, a
 * description, an icon string, and both checked and selected flags. The flags are plain mutable
 * booleans, so they can be changed in place on the listed objects. Both lists are null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class TenderingScreeningBean {

    private List<ConfigMainPOsBean> configMainPOs;
    private List<TenderingBusinessTypeVOsBean> tenderingBusinessTypeVOs;

    public List<ConfigMainPOsBean> getConfigMainPOs() {
        return configMainPOs;
    }

    public void setConfigMainPOs(List<ConfigMainPOsBean> configMainPOs) {
        this.configMainPOs = configMainPOs;
    }

    public List<TenderingBusinessTypeVOsBean> getTenderingBusinessTypeVOs() {
        return tenderingBusinessTypeVOs;
    }

    public void setTenderingBusinessTypeVOs(List<TenderingBusinessTypeVOsBean> tenderingBusinessTypeVOs) {
        this.tenderingBusinessTypeVOs = tenderingBusinessTypeVOs;
    }

    public static class ConfigMainPOsBean {
        private String exchangeName;
        private int id;
        /**
         * Defaults to false; its accessor is isSelected(), unlike the sibling type's
         * getSelected().
         */
        private boolean selected;

        public String getExchangeName() {
            return exchangeName;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class TenderingBusinessTypeVOsBean {
        /**
         * checked and selected are separate flags stored independently; setting one never changes
         * the other.
         */
        private boolean checked;
        private String desc;
        private String exchangeName;
        private String iconAddress;
        private int id;
        /**
         * A stored int set by callers; this class does not keep it in step with the item's
         * position in tenderingBusinessTypeVOs.
         */
        private int index;
        private boolean selected;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public String getIconAddress() {
            return iconAddress;
        }

        public void setIconAddress(String iconAddress) {
            this.iconAddress = iconAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returns desc, not exchangeName, so whatever displays this text shows the description and
         * follows any later setDesc call.
         */
        public String getPickerViewText() {
            return desc;
        }
    }
}
