/*
 * Connects the fragment's @BindView fields to views in the inflated layout and routes four views'
 * clicks to its handler methods. Each click goes through DebouncingOnClickListener. unbind
 * reverses all of it: it nulls the fragment's view fields, removes the click listeners, and can
 * run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.CircleImageView;

public class EnterprisesFlowStepThrFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a second unbind then throws IllegalStateException.
	 */
	private EnterprisesFlowStepThrFragment target;

	/**
	 * The four clickable views are kept so unbind can remove their listeners; iv_back and
	 * bt_confirm have no field in the fragment.
	 */
	private View authTypeView;
	private View upLoadCardView;
	private View backView;
	private View confirmView;

	@UiThread
	public EnterprisesFlowStepThrFragment_ViewBinding(final EnterprisesFlowStepThrFragment target, View source) {
		this.target = target;

		target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
		// findRequiredView throws if the id is missing from the layout, and the quoted text names
		// the field and method in that error.
		View view = Utils.findRequiredView(source, R.id.tv_selected_auth_type, "field 'tvSelectedAuthType' and method 'selectedAuthType'");
		target.tvSelectedAuthType = Utils.castView(view, R.id.tv_selected_auth_type, "field 'tvSelectedAuthType'", TextView.class);
		authTypeView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
		// handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectedAuthType();
			}
		});
		target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
		View view1 = Utils.findRequiredView(source, R.id.rl_card_auth, "field 'rlCardAuth' and method 'upLoadCard'");
		target.rlCardAuth = Utils.castView(view1, R.id.rl_card_auth, "field 'rlCardAuth'", RelativeLayout.class);
		upLoadCardView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.upLoadCard();
			}
		});
		target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
		target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
		target.llStepO = Utils.findRequiredViewAsType(source, R.id.ll_step_o, "field 'llStepO'", LinearLayout.class);
		target.vStepO = Utils.findRequiredView(source, R.id.v_step_o, "field 'vStepO'");
		target.civT = Utils.findRequiredViewAsType(source, R.id.civ_t, "field 'civT'", CircleImageView.class);
		target.civTh = Utils.findRequiredViewAsType(source, R.id.civ_th, "field 'civTh'", CircleImageView.class);
		target.civF = Utils.findRequiredViewAsType(source, R.id.civ_f, "field 'civF'", CircleImageView.class);
		// The local view variable is reused for iv_back and bt_confirm, which are bound only to
		// handlers and not to fields.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ivBack();
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'nextStep'");
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.nextStep();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		EnterprisesFlowStepThrFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fragment's fields lets the destroyed view tree be collected while the
		// fragment object lives on.
		target.llAdmin = null;
		target.tvSelectedAuthType = null;
		target.etEmailAddress = null;
		target.rlCardAuth = null;
		target.tvNote = null;
		target.ivCard = null;
		target.llStepO = null;
		target.vStepO = null;
		target.civT = null;
		target.civTh = null;
		target.civF = null;

		// Each anonymous listener holds a reference to the target fragment, so removing them
		// breaks the link from views to fragment.
		this.authTypeView.setOnClickListener(null);
		this.authTypeView = null;
		this.upLoadCardView.setOnClickListener(null);
		this.upLoadCardView = null;
		this.backView.setOnClickListener(null);
		this.backView = null;
		this.confirmView.setOnClickListener(null);
		this.confirmView = null;
	}
}
