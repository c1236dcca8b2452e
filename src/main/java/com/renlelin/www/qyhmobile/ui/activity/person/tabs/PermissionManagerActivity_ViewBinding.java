/*
 * Connects PermissionManagerActivity to its layout. The constructor looks up the toolbar and the
 * four status texts and stores them in the activity's fields. It also wires eight clickable views,
 * four status texts and four note texts, to the matching activity methods. Each clickable view is
 * also kept in a private field so unbind can detach its listener later. The constructor must run
 * on the UI thread after the content view exists, and unbind may be called only once; a second
 * call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private PermissionManagerActivity target;

    /**
     * The clickable views are kept here because the note views have no field in the activity, and
     * unbind needs every one of them to remove its listener.
     */
    private View viewCameraStatus;

    private View viewFileStatus;

    private View viewPhoneStatus;

    private View viewLocationNote;

    private View viewLocationStatus;

    private View viewCameraNote;

    private View viewFileNote;

    private View viewPhoneNote;

    @UiThread
    public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's current view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionManagerActivity_ViewBinding(final PermissionManagerActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view is looked up once and used for both the field and the click handler; the
        // description string only feeds the error message Utils raises when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_camera_status, "field 'tvCameraStatus' and method 'cameraPermission'");
        target.tvCameraStatus = Utils.castView(view, R.id.tv_camera_status, "field 'tvCameraStatus'", TextView.class);
        viewCameraStatus = view;
        // DebouncingOnClickListener drops further taps until the current one has been handled on
        // the main thread, so a quick double tap calls cameraPermission only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cameraPermission();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_file_status, "field 'tvFileStatus' and method 'filePermission'");
        target.tvFileStatus = Utils.castView(view, R.id.tv_file_status, "field 'tvFileStatus'", TextView.class);
        viewFileStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filePermission();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_status, "field 'tvPhoneStatus' and method 'phonePermission'");
        target.tvPhoneStatus = Utils.castView(view, R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
        viewPhoneStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.phonePermission();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location_status, "field 'tvLocationStatus' and method 'locationPermission'");
        target.tvLocationStatus = Utils.castView(view, R.id.tv_location_status, "field 'tvLocationStatus'", TextView.class);
        viewLocationStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.locationPermission();
            }
        });
        // The note views only need a click handler, so they are found but never cast or stored in
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_camera_note, "method 'cameraNote'");
        viewCameraNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cameraNote();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_file_note, "method 'fileNote'");
        viewFileNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fileNote();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_note, "method 'phoneNote'");
        viewPhoneNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.phoneNote();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location_note, "method 'locationNote'");
        viewLocationNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.locationNote();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionManagerActivity target = this.target;
        // Guards against a second unbind; the local copy lets the activity's fields still be
        // cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields here and the listeners below drops every reference
        // between the views, the listeners and the activity, so none keeps the others alive after
        // unbinding.
        target.toolbar = null;
        target.tvCameraStatus = null;
        target.tvFileStatus = null;
        target.tvPhoneStatus = null;
        target.tvLocationStatus = null;

        viewCameraStatus.setOnClickListener(null);
        viewCameraStatus = null;
        viewFileStatus.setOnClickListener(null);
        viewFileStatus = null;
        viewPhoneStatus.setOnClickListener(null);
        viewPhoneStatus = null;
        viewLocationStatus.setOnClickListener(null);
        viewLocationStatus = null;
        viewCameraNote.setOnClickListener(null);
        viewCameraNote = null;
        viewFileNote.setOnClickListener(null);
        viewFileNote = null;
        viewPhoneNote.setOnClickListener(null);
        viewPhoneNote = null;
        viewLocationNote.setOnClickListener(null);
        viewLocationNote = null;
    }
}
