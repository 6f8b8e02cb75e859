/*
 * Binds the video-send screen's views into its fields and routes clicks on the confirm button, the
 * subject icon and the save button to SendVideoSecondActivity.onClick(View) through ButterKnife's
 * debouncing listener. The constructor looks up each view under the given root and stores the
 * clickable ones, so unbind can remove their listeners later. unbind clears the fields and
 * listeners and then lets the base binding clean up its own; a second unbind throws.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.qn.millennium.R;

public class SendVideoSecondActivity_ViewBinding extends BaseLibrarySendActivity_ViewBinding {
    private SendVideoSecondActivity target;

    private View tvCommonConfirmView;
    private View ivLibrarySendvideoSubjectView;
    private View tvCommonSaveView;

    public SendVideoSecondActivity_ViewBinding(SendVideoSecondActivity target) {
        // With no explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SendVideoSecondActivity_ViewBinding(SendVideoSecondActivity target, View source) {
        // The base binding runs first, so the base activity's fields are bound before this
        // screen's fields.
        super(target, source);
        this.target = target;

        target.slLibrarySendvideoSelect = Utils.findRequiredViewAsType(source, R.id.sl_library_sendvideo_select, "field 'slLibrarySendvideoSelect'", ShadowLayout.class);
        target.pbLibrarySendvideo = Utils.findRequiredViewAsType(source, R.id.pb_library_sendvideo, "field 'pbLibrarySendvideo'", ProgressBar.class);
        View view;
        // One lookup serves both the field and the click listener; the description string is used
        // only in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_common_confirm, "field 'tv_common_confirm' and method 'onClick'");
        target.tv_common_confirm = Utils.castView(view, R.id.tv_common_confirm, "field 'tv_common_confirm'", TextView.class);
        tvCommonConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View, so any view type with this id fits.
        target.mShadowLayout_save = Utils.findRequiredView(source, R.id.mShadowLayout_save, "field 'mShadowLayout_save'");
        view = Utils.findRequiredView(source, R.id.iv_library_sendvideo_subject, "method 'onClick'");
        ivLibrarySendvideoSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common_save, "method 'onClick'");
        tvCommonSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendVideoSecondActivity target = this.target;
        // A second unbind fails fast here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slLibrarySendvideoSelect = null;
        target.pbLibrarySendvideo = null;
        target.tv_common_confirm = null;
        target.mShadowLayout_save = null;

        tvCommonConfirmView.setOnClickListener(null);
        tvCommonConfirmView = null;
        ivLibrarySendvideoSubjectView.setOnClickListener(null);
        ivLibrarySendvideoSubjectView = null;
        tvCommonSaveView.setOnClickListener(null);
        tvCommonSaveView = null;

        // The base bindings are released last, after this class's fields and listeners are
        // cleared.
        super.unbind();
    }
}
