/*
 * Makes a GridView measure itself tall enough for every row, so inside a scrolling parent all
 * cells appear and the grid does not scroll on its own.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 解决GridView嵌套ScrollView不适配问题
 */
public class ShowAlllGridView extends GridView {
    public ShowAlllGridView(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    public ShowAlllGridView(Context context){
        super(context);
    }
    public ShowAlllGridView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 bits MeasureSpec leaves beside the mode. With
        // AT_MOST, the grid reports its full content height.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
