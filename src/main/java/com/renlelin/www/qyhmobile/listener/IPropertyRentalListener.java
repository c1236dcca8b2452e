/*
 * Host callbacks that expose the AppBarLayout and signal that a refresh has ended.
 */
package com.renlelin.www.qyhmobile.listener;

import com.google.android.material.appbar.AppBarLayout;

public interface IPropertyRentalListener {
    AppBarLayout getAppBar();
    void refreshEnd();
}
