/*
 * Wires the fragment's views and clicks in ButterKnife's generated style. The constructor first
 * lets the base binding run, then looks up each required view and assigns or casts the ones the
 * fragment stores. It attaches a DebouncingOnClickListener to ten views, each forwarding to
 * onClickSelect, which switches on the view id. Those ten views are kept in private fields so
 * unbind can detach the listeners. unbind then clears the fragment's fields and calls the base
 * unbind last.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseSubjectSelectFragment_ViewBinding  extends  BaseCommonListFragment_ViewBinding{

    /**
     * Set in the constructor and nulled by unbind; a null target marks the binding as already
     * cleared.
     */
    private BaseSubjectSelectFragment target;

    public BaseSubjectSelectFragment_ViewBinding(BaseSubjectSelectFragment target, View source) {
        super(target, source);
        this.target = target;

        // Reused for each clickable lookup; each found view is saved to its own field before the
        // next lookup overwrites it.
        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the description string names the field in that error.
        target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", LinearLayout.class);
        target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", LinearLayout.class);
        target.tvFgLibrarySelectMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_time, "field 'tvFgLibrarySelectMenuTime'", TextView.class);
        // The start and end labels are both stored fields and click targets, so each is found once
        // and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime' and method 'onClickSelect'");
        target.tvLibrarySelecttimeStarttime = Utils.castView(view, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", TextView.class);
        starttimeView = view;
        // Repeated taps in quick succession are ignored, so a fast double tap reaches
        // onClickSelect once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime' and method 'onClickSelect'");
        target.tvLibrarySelecttimeEndtime = Utils.castView(view, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", TextView.class);
        endtimeView = view;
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
        // The remaining click targets are not fragment fields; only the listener and the private
        // reference are set.
        view = Utils.findRequiredView(source, R.id.ll_library_select_menu_time, "method 'onClickSelect'");
        menuTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_praise, "method 'onClickSelect'");
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_fee, "method 'onClickSelect'");
        feeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_format, "method 'onClickSelect'");
        formatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_cancel, "method 'onClickSelect'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_selecttime_confirm, "method 'onClickSelect'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_library_selecttime_quit, "method 'onClickSelect'");
        quitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_classify, "method 'onClickSelect'");
        classifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseSubjectSelectFragment target = this.target;
        // A second unbind throws instead of clearing twice, because target was nulled by the first
        // call.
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

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listeners.
        starttimeView.setOnClickListener(null);
        starttimeView = null;
        endtimeView.setOnClickListener(null);
        endtimeView = null;
        menuTimeView.setOnClickListener(null);
        menuTimeView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        feeView.setOnClickListener(null);
        feeView = null;
        formatView.setOnClickListener(null);
        formatView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        quitView.setOnClickListener(null);
        quitView = null;
        classifyView.setOnClickListener(null);
        classifyView = null;

        // Base bindings are cleared last, the reverse of the constructor, which bound them first.
        super.unbind();
    }

    /**
     * Assigned in the constructor only so that unbind can remove the click listeners.
     */
    private View menuTimeView;
    private View starttimeView;
    private View endtimeView;
    private View praiseView;
    private View feeView;
    private View formatView;
    private View cancelView;
    private View confirmView;
    private View quitView;
    private View classifyView;
}
