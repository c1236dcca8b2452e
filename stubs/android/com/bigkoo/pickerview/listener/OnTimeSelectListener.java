/*
 * Stand-in for Android-PickerView (not served by any registry): told the date picked on a
 * time picker when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
