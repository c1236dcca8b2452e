/*
 * Adds to IBaseActivity one way for a presenter to reach the fragment's host activity.
 */
package com.renlelin.www.qyhmobile.base;

import android.app.Activity;

/**
 * What every presenter may ask of the fragment it is attached to.
 */
public interface IBaseFragment extends IBaseActivity {

    Activity getBindActivity();
}
