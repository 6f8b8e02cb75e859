/*
 * Connects the send-pictures screen to its layout. It fills the ShadowLayout and confirm TextView
 * fields and sends debounced clicks on confirm, subject and save to target.onClick(View). The
 * three views are kept so that unbind can detach their listeners. unbind clears this class's
 * bindings before the base class clears its own, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.qn.millennium.R;

public class SendMultiPicsSecondActivity_ViewBinding extends BaseLibrarySendActivity_ViewBinding {

	private SendMultiPicsSecondActivity target;
	
	public SendMultiPicsSecondActivity_ViewBinding(SendMultiPicsSecondActivity target) {
		// Uses the window's decor view as the root for all view lookups.
		this(target, target.getWindow().getDecorView());
	}
	
	public SendMultiPicsSecondActivity_ViewBinding(SendMultiPicsSecondActivity target, View view) {
		super(target,view);
		this.target = target;
		// findRequiredView fails at bind time if the layout lacks the id, naming the field in the
		// message.
		target.slLibrarySendvideoSelect = Utils.findRequiredViewAsType(view, R.id.sl_library_sendvideo_select, "field 'slLibrarySendvideoSelect'", ShadowLayout.class);
		View confirmView = Utils.findRequiredView(view, R.id.tv_common_confirm, "field 'tv_common_confirm' and method 'onClick'");
		target.tv_common_confirm = Utils.castView(confirmView, R.id.tv_common_confirm, "field 'tv_common_confirm'", TextView.class);
		viewConfirm = confirmView;
		confirmView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		View subjectView = Utils.findRequiredView(view, R.id.iv_library_sendvideo_subject, "method 'onClick'");
		viewSubject = subjectView;
		subjectView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		View saveView = Utils.findRequiredView(view, R.id.tv_common_save, "method 'onClick'");
		viewSave = saveView;
		saveView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}
	
	@Override
	public void unbind() {
		SendMultiPicsSecondActivity target = this.target;
		// A null target means unbind already ran, so a second call fails instead of clearing the
		// bindings again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.slLibrarySendvideoSelect = null;
		target.tv_common_confirm = null;

		viewConfirm.setOnClickListener(null);
		viewConfirm = null;
		
		viewSubject.setOnClickListener(null);
		viewSubject = null;
		
		viewSave.setOnClickListener(null);
		viewSave = null;
		
		// Called last so that the base class clears its own fields after the subclass views have
		// been released.
		super.unbind();
	}
	
	private View viewSave;
	
	private View viewSubject;
	
	private View viewConfirm;
}
