/*
 * Connects SignaturePerActivity's layout to its fields and click handler with Butter Knife. The
 * constructor fetches each required view, assigns eight of them to the activity's fields, and
 * attaches to six clickable views a listener that forwards to the activity's onClick. It keeps
 * those six views in its own fields so that unbind can strip their listeners after clearing the
 * activity's references. unbind works only once.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.qn.millennium.R;
import com.qn.millennium.utils.UnscrollableGridView;

public class SignaturePerActivity_ViewBinding implements Unbinder {

	/**
	 * Nulled on unbind, and also serves as the marker that bindings are already released.
	 */
	private SignaturePerActivity target;

	private View rlbackView;
	private View imgBtnBackView;
	private View llToAddView;
	private View tvAddSigView;
	private View rlAddRightView;
	private View tvAddView;

	public SignaturePerActivity_ViewBinding(SignaturePerActivity target) {
		// Views are looked up from the decor view, so setContentView must have run first.
		this(target, target.getWindow().getDecorView());
	}

	public SignaturePerActivity_ViewBinding(final SignaturePerActivity target, View source) {
		this.target = target;

		View view;
		// A missing id throws IllegalStateException quoting this description, so the layout and
		// the bound fields must stay in step.
		view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
		target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
		rlbackView = view;
		// The debouncing listener ignores a click that comes while an earlier bound click is still
		// being delivered; the activity's switch on view id then picks the action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
		target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
		imgBtnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.rlUploadSig = Utils.findRequiredViewAsType(source, R.id.rlUploadSig, "field 'rlUploadSig'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.llToAdd, "field 'llToAdd' and method 'onClick'");
		target.llToAdd = Utils.castView(view, R.id.llToAdd, "field 'llToAdd'", LinearLayout.class);
		llToAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.sdUploadSig = Utils.findRequiredViewAsType(source, R.id.sdUploadSig, "field 'sdUploadSig'", SCardView.class);
		view = Utils.findRequiredView(source, R.id.tvAddSig, "field 'tvAddSig' and method 'onClick'");
		target.tvAddSig = Utils.castView(view, R.id.tvAddSig, "field 'tvAddSig'", TextView.class);
		tvAddSigView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// castView checks the exact class, so the layout must declare an UnscrollableGridView at
		// this id.
		target.gridUploadSig = Utils.findRequiredViewAsType(source, R.id.gridUploadSig, "field 'gridUploadSig'", UnscrollableGridView.class);
		// rlAddRight and tvAdd are looked up only to attach the listener; the activity has no
		// fields for them, so unbind clears only the listener and the local reference.
		view = Utils.findRequiredView(source, R.id.rlAddRight, "method 'onClick'");
		rlAddRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
		tvAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SignaturePerActivity target = this.target;
		// A second call to unbind throws, because the first call cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.rlback = null;
		target.imgBtnBack = null;
		target.tvTitle = null;
		target.rlUploadSig = null;
		target.llToAdd = null;
		target.sdUploadSig = null;
		target.tvAddSig = null;
		target.gridUploadSig = null;

		// Each anonymous listener captured target in the constructor, so detaching them stops the
		// views from holding the activity.
		rlbackView.setOnClickListener(null);
		rlbackView = null;
		imgBtnBackView.setOnClickListener(null);
		imgBtnBackView = null;
		llToAddView.setOnClickListener(null);
		llToAddView = null;
		tvAddSigView.setOnClickListener(null);
		tvAddSigView = null;
		rlAddRightView.setOnClickListener(null);
		rlAddRightView = null;
		tvAddView.setOnClickListener(null);
		tvAddView = null;
	}
}
