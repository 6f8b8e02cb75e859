/*
 * Binds the views of a BaseLibrarySelectActivity layout to its fields and sends their clicks to
 * its onClick(View). The constructor looks up each view by id under a root view, casts the typed
 * ones, and keeps the ten clickable views in private fields. Each clickable view gets a debouncing
 * listener that forwards the clicked view, so the activity must tell the ten views apart by the
 * view it receives. unbind() undoes all of this and may run only once per binding.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseLibrarySelectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * marker.
     */
    private BaseLibrarySelectActivity target;

    /**
     * Each of these fields holds a view that got a click listener, so unbind can remove the
     * listener later. Views bound only as fields are not kept here.
     */
    private View view7f0a1042;
    private View view7f0a1041;
    private View view7f0a0867;
    private View view7f0a0839;
    private View view7f0a0837;
    private View view7f0a0838;
    private View view7f0a103f;
    private View view7f0a1040;
    private View view7f0a1174;
    private View view7f0a0836;

    /**
     * Searches the activity's whole window through its decor view, so every id below must exist
     * somewhere in that window's hierarchy.
     */
    public BaseLibrarySelectActivity_ViewBinding(BaseLibrarySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id makes the ButterKnife helper throw, with the quoted
     * description in the message, so a layout change that drops one of these ids breaks binding at
     * startup.
     */
    public BaseLibrarySelectActivity_ViewBinding(final BaseLibrarySelectActivity target, View source) {
        this.target = target;

        target.tvFgLibrarySelectMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_time, "field 'tvFgLibrarySelectMenuTime'", TextView.class);
        target.tvFgLibrarySelectMenuPraise = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_praise, "field 'tvFgLibrarySelectMenuPraise'", TextView.class);
        target.tvFgLibrarySelectMenuFee = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_fee, "field 'tvFgLibrarySelectMenuFee'", TextView.class);
        target.tvFgLibrarySelectMenuFormat = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_format, "field 'tvFgLibrarySelectMenuFormat'", TextView.class);
        // The start and end time views are both fields and click targets. One findRequiredView
        // result is reused for the TextView cast and for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime' and method 'onClick'");
        target.tvLibrarySelecttimeStarttime = Utils.castView(view, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", TextView.class);
        view7f0a1042 = view;
        // The ButterKnife debouncing listener ignores a click that arrives while an earlier click
        // is still being dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime' and method 'onClick'");
        target.tvLibrarySelecttimeEndtime = Utils.castView(view, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", TextView.class);
        view7f0a1041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_fg_library_select_menu_classify = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_classify, "field 'tv_fg_library_select_menu_classify'", TextView.class);
        target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", LinearLayout.class);
        target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", LinearLayout.class);
        // From here on the views only take clicks: their descriptions name just the method, and
        // they are not assigned to any field of the target.
        view = Utils.findRequiredView(source, R.id.ll_library_select_menu_time, "method 'onClick'");
        view7f0a0867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_praise, "method 'onClick'");
        view7f0a0839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_fee, "method 'onClick'");
        view7f0a0837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_format, "method 'onClick'");
        view7f0a0838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_cancel, "method 'onClick'");
        view7f0a103f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_confirm, "method 'onClick'");
        view7f0a1040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_library_selecttime_quit, "method 'onClick'");
        view7f0a1174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_classify, "method 'onClick'");
        view7f0a0836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before nulling the field, so the fields below can still be
        // cleared on it.
        BaseLibrarySelectActivity target = this.target;
        // A second unbind, or an unbind after a failed one, fails here instead of touching views
        // that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFgLibrarySelectMenuTime = null;
        target.tvFgLibrarySelectMenuPraise = null;
        target.tvFgLibrarySelectMenuFee = null;
        target.tvFgLibrarySelectMenuFormat = null;
        target.tvLibrarySelecttimeStarttime = null;
        target.tvLibrarySelecttimeEndtime = null;
        target.tv_fg_library_select_menu_classify = null;
        target.llLayoutLibrarySelecttime = null;
        target.llLibrarySelectMenu = null;

        // Each anonymous listener captures the final target, so clearing the listeners stops the
        // views from keeping the activity reachable after unbind.
        view7f0a1042.setOnClickListener(null);
        view7f0a1042 = null;
        view7f0a1041.setOnClickListener(null);
        view7f0a1041 = null;
        view7f0a0867.setOnClickListener(null);
        view7f0a0867 = null;
        view7f0a0839.setOnClickListener(null);
        view7f0a0839 = null;
        view7f0a0837.setOnClickListener(null);
        view7f0a0837 = null;
        view7f0a0838.setOnClickListener(null);
        view7f0a0838 = null;
        view7f0a103f.setOnClickListener(null);
        view7f0a103f = null;
        view7f0a1040.setOnClickListener(null);
        view7f0a1040 = null;
        view7f0a1174.setOnClickListener(null);
        view7f0a1174 = null;
        view7f0a0836.setOnClickListener(null);
        view7f0a0836 = null;
    }
}
