/*
 * Binds the signature attachment screen's views to SignatureEnterAttachmentActivity with Butter
 * Knife. The constructor looks up each required view, stores it in the activity's field, and sends
 * clicks on five of them to the activity's single onClick method. It keeps the clickable views in
 * its own fields so that unbind can detach their listeners. unbind may run only once, and after it
 * runs the activity's view fields are null.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SignatureEnterAttachmentActivity_ViewBinding implements Unbinder {

	/**
	 * Cleared by unbind; a null value marks the bindings as already released.
	 */
	private SignatureEnterAttachmentActivity target;

	/**
	 * Held only so unbind can remove the click listener; each of the five fields matches one
	 * clickable id.
	 */
	private View rlbackView;
	private View tvSigCancelView;
	private View tvSigNextView;
	private View llSignaturePositionView;
	private View llSigNameView;

	public SignatureEnterAttachmentActivity_ViewBinding(SignatureEnterAttachmentActivity target) {
		// Looks views up from the window's decor view, so the activity's content must already be
		// set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public SignatureEnterAttachmentActivity_ViewBinding(final SignatureEnterAttachmentActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException, quoting this description, when the id is
		// absent, so a layout without rlback fails here rather than later.
		view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
		target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
		rlbackView = view;
		// Butter Knife's debouncing listener drops a click that arrives while an earlier bound
		// click is still pending, then forwards to the activity, which tells the views apart by
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// tvTitle, etSignaturePosition and tvSigName are only fetched and typed; they get no
		// listener.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvSigCancel, "field 'tvSigCancel' and method 'onClick'");
		target.tvSigCancel = Utils.castView(view, R.id.tvSigCancel, "field 'tvSigCancel'", TextView.class);
		tvSigCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvSigNext, "field 'tvSigNext' and method 'onClick'");
		target.tvSigNext = Utils.castView(view, R.id.tvSigNext, "field 'tvSigNext'", TextView.class);
		tvSigNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.llSignaturePosition, "field 'llSignaturePosition' and method 'onClick'");
		target.llSignaturePosition = Utils.castView(view, R.id.llSignaturePosition, "field 'llSignaturePosition'", LinearLayout.class);
		llSignaturePositionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.etSignaturePosition = Utils.findRequiredViewAsType(source, R.id.etSignaturePosition, "field 'etSignaturePosition'", EditText.class);
		view = Utils.findRequiredView(source, R.id.llSigName, "field 'llSigName' and method 'onClick'");
		target.llSigName = Utils.castView(view, R.id.llSigName, "field 'llSigName'", LinearLayout.class);
		llSigNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvSigName = Utils.findRequiredViewAsType(source, R.id.tvSigName, "field 'tvSigName'", TextView.class);
	}

	@Override
	public void unbind() {
		SignatureEnterAttachmentActivity target = this.target;
		// A second call to unbind lands here, because the first call nulled target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.rlback = null;
		target.tvTitle = null;
		target.tvSigCancel = null;
		target.tvSigNext = null;
		target.llSignaturePosition = null;
		target.etSignaturePosition = null;
		target.llSigName = null;
		target.tvSigName = null;

		// Each anonymous listener captured target, so detaching them stops the views from keeping
		// the activity reachable.
		rlbackView.setOnClickListener(null);
		rlbackView = null;
		tvSigCancelView.setOnClickListener(null);
		tvSigCancelView = null;
		tvSigNextView.setOnClickListener(null);
		tvSigNextView = null;
		llSignaturePositionView.setOnClickListener(null);
		llSignaturePositionView = null;
		llSigNameView.setOnClickListener(null);
		llSigNameView = null;
	}
}
