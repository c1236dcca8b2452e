/*
 * Stand-in for MPAndroidChart (not served by any registry): a short text a chart writes in its
 * lower right corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty by default, while the library starts with the text "Description Label".
     */
    private String text = "";

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
