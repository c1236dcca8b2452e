/*
 * Holds a list of filter conditions, each with a field name, a label and a list of options that
 * carry a value, a type name and a selected flag. The three levels nest as outer bean,
 * ConditionVOsBean and GreatGrandsonsBean, and are reached only through getters. Nothing here
 * fills in defaults, so every list is null until it is set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyLeasingClassBean {

    private List<ConditionVOsBean> conditionVOs;

    public List<ConditionVOsBean> getConditionVOs() {
        return conditionVOs;
    }

    public void setConditionVOs(List<ConditionVOsBean> conditionVOs) {
        this.conditionVOs = conditionVOs;
    }

    public static class ConditionVOsBean {
        /**
         * May be null when a condition has no options set, so check it before iterating.
         */
        private List<GreatGrandsonsBean> greatGrandsons;
        private String fieldName;
        private String lableName;

        public List<GreatGrandsonsBean> getGreatGrandsons() {
            return greatGrandsons;
        }

        public void setGreatGrandsons(List<GreatGrandsonsBean> greatGrandsons) {
            this.greatGrandsons = greatGrandsons;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        public static class GreatGrandsonsBean {
            private String value;
            /**
             * Plain boolean, so an option reads false until setSelected is called; its getter is
             * named getSelected rather than isSelected.
             */
            private boolean selected;
            private String typeName;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
