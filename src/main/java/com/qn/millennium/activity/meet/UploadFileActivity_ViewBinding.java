/*
 * Binds UploadFileActivity's title bar, tab strip, pager and upload controls from a root view into
 * its fields. It wires four of them to the activity's single onClick, which tells them apart by
 * view id. unbind reverses this once: it clears the fields, removes the listeners and drops its
 * own references.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qn.millennium.R;

public class UploadFileActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private UploadFileActivity target;

    /**
     * Kept for each clickable view, so unbind can remove exactly the listeners set here.
     */
    private View imgBtnBackView;
    private View rlbackView;
    private View btnUploadView;
    private View tvUploadView;

    public UploadFileActivity_ViewBinding(UploadFileActivity target) {
        // Looks up every view under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        // castView checks the found view against ImageView, the type of the activity's field, and
        // throws with this description if it is some other type.
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onClick'");
        target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", ImageButton.class);
        btnUploadView = view;
        // Both upload controls call the same onClick, where the activity runs the same
        // gather-and-confirm path for either id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onClick'");
        target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
        tvUploadView = view;
        // Debounced like the others: a tap arriving before the main thread's next pass is ignored,
        // so one gesture cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UploadFileActivity target = this.target;
        // Fails fast on a repeated unbind instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlback = null;
        target.tabLayout = null;
        target.vPager = null;
        target.btnUpload = null;
        target.tvUpload = null;

        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
        rlbackView.setOnClickListener(null);
        rlbackView = null;
        btnUploadView.setOnClickListener(null);
        btnUploadView = null;
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
    }
}
