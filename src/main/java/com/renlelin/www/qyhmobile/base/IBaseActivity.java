/*
 * Defines the callbacks a presenter uses to drive its screen: a toast, a wait dialog with a
 * message and its dismissal, and opening another activity with or without extras.
 */
package com.renlelin.www.qyhmobile.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * What every presenter may ask of the screen it is attached to.
 */
public interface IBaseActivity {

    void showToast(String msg);

    void showWaitDialog(String msg);

    void hideWaitDialog();

    void startNewActivity(@NonNull Class<?> cls);

    void startNewActivity(@NonNull Class<?> cls, Bundle bundle);
}
