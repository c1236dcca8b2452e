/*
 * Wraps a single PropertyAttributeQuestionItemBean in the field data, with a getter and setter and
 * nothing else.
 */
package com.renlelin.www.qyhmobile.entity;

public class MyPropertyRentalDetailsChildBean
{
    /**
     * Null until setData is called.
     */
    private PropertyAttributeQuestionItemBean data;

    public PropertyAttributeQuestionItemBean getData() {
        return data;
    }

    public void setData(PropertyAttributeQuestionItemBean data) {
        this.data = data;
    }
}
