/*
 * Extends the base list binding with the filter menu and date panel of
 * BaseConsultantSelectFragment. The constructor first lets the parent bind the list and delete
 * views. It then finds the menu container, the time panel and the menu and date labels, and sends
 * clicks from ten views to onClickSelect, which branches on the view id. unbind clears this
 * class's fields and listeners before calling the parent's unbind, so release runs in the reverse
 * order of binding.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseConsultantSelectFragment_ViewBinding extends BaseCommonListFragment_ViewBinding {
    /**
     * This field is separate from the parent's private target. Each level checks and clears its
     * own copy, so a repeated unbind fails here before it reaches the parent.
     */
    private BaseConsultantSelectFragment target;
    /**
     * Only views that get a listener are kept, so that unbind can detach them; views bound only as
     * fields need no entry here.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewMenuTime;
    private View viewMenuPraise;
    private View viewMenuFee;
    private View viewMenuFormat;
    private View viewTimeCancel;
    private View viewTimeConfirm;
    private View viewTimeQuit;
    private View viewMenuClassify;

    public BaseConsultantSelectFragment_ViewBinding(final BaseConsultantSelectFragment target, View source) {
        // This call must come first: the parent binds the list, the delete views and its own
        // target before this class adds the filter views.
        super(target, source);

        this.target = target;

        View view;
        // A plain field lookup throws if the id is missing from the layout, so every view listed
        // here must exist in the fragment's layout.
        target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", LinearLayout.class);
        target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", LinearLayout.class);
        target.tvFgLibrarySelectMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_time, "field 'tvFgLibrarySelectMenuTime'", TextView.class);
        // The start and end labels are both fields and click targets, so a single lookup is cast
        // to TextView and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime' and method 'onClickSelect'");
        target.tvLibrarySelecttimeStarttime = Utils.castView(view, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same onClickSelect, which picks the action from the
                // id of p0.
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime' and method 'onClickSelect'");
        target.tvLibrarySelecttimeEndtime = Utils.castView(view, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        target.tvFgLibrarySelectMenuPraise1 = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_praise, "field 'tvFgLibrarySelectMenuPraise1'", TextView.class);
        target.tvFgLibrarySelectMenuFee2 = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_fee, "field 'tvFgLibrarySelectMenuFee2'", TextView.class);
        target.tvFgLibrarySelectMenuFormat3 = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_format, "field 'tvFgLibrarySelectMenuFormat3'", TextView.class);
        target.tv_fg_library_select_menu_classify4 = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_classify, "field 'tv_fg_library_select_menu_classify4'", TextView.class);
        // The menu entries from here on are bound for clicks only, with no matching field, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_library_select_menu_time, "method 'onClickSelect'");
        viewMenuTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_praise, "method 'onClickSelect'");
        viewMenuPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_fee, "method 'onClickSelect'");
        viewMenuFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_format, "method 'onClickSelect'");
        viewMenuFormat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_cancel, "method 'onClickSelect'");
        viewTimeCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_confirm, "method 'onClickSelect'");
        viewTimeConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_library_selecttime_quit, "method 'onClickSelect'");
        viewTimeQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_classify, "method 'onClickSelect'");
        viewMenuClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseConsultantSelectFragment target = this.target;
        // A second unbind fails here because the first one already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLibrarySelectMenu = null;
        target.llLayoutLibrarySelecttime = null;
        target.tvFgLibrarySelectMenuTime = null;
        target.tvLibrarySelecttimeStarttime = null;
        target.tvLibrarySelecttimeEndtime = null;
        target.tvFgLibrarySelectMenuPraise1 = null;
        target.tvFgLibrarySelectMenuFee2 = null;
        target.tvFgLibrarySelectMenuFormat3 = null;
        target.tv_fg_library_select_menu_classify4 = null;

        // Each listener is detached before its reference is dropped, so the views stop calling
        // into a released fragment.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewMenuTime.setOnClickListener(null);
        viewMenuTime = null;
        viewMenuPraise.setOnClickListener(null);
        viewMenuPraise = null;
        viewMenuFee.setOnClickListener(null);
        viewMenuFee = null;
        viewMenuFormat.setOnClickListener(null);
        viewMenuFormat = null;
        viewTimeCancel.setOnClickListener(null);
        viewTimeCancel = null;
        viewTimeConfirm.setOnClickListener(null);
        viewTimeConfirm = null;
        viewTimeQuit.setOnClickListener(null);
        viewTimeQuit = null;
        viewMenuClassify.setOnClickListener(null);
        viewMenuClassify = null;

        // This comes last, so the parent clears the list and delete bindings only after this
        // class's own bindings are gone.
        super.unbind();
    }
}
