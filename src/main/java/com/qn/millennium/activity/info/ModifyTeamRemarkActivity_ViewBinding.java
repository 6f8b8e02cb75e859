/*
 * Connects ModifyTeamRemarkActivity's view fields to the views in its layout and sends clicks from
 * five views to the activity's single onClick. The constructor finds each view by id under a
 * source root, casts it to the field's type and assigns it. For each clickable view it also keeps
 * the view and attaches a debouncing listener that forwards the click. unbind can run only once:
 * it nulls the activity's fields, detaches every kept listener and drops the kept views, and a
 * repeat call throws IllegalStateException.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ModifyTeamRemarkActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind and is used as the already-cleared
     * marker.
     */
    private ModifyTeamRemarkActivity target;

    /**
     * The click views are kept here so that unbind can detach their listeners independently of the
     * activity's fields.
     */
    private View rlbackClick;

    private View imgBtnBackClick;

    private View rlAddRightClick;

    private View tvAddClick;

    private View imgTaskShutClick;

    public ModifyTeamRemarkActivity_ViewBinding(ModifyTeamRemarkActivity target) {
        // Searches from the window's decor view, so the ids are resolved across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyTeamRemarkActivity_ViewBinding(final ModifyTeamRemarkActivity target, View source) {
        this.target = target;


        // findRequiredView fails with an error naming the field and method if the layout lacks
        // this id.
        rlbackClick = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(rlbackClick, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        // Repeated clicks in quick succession are filtered by the debouncing listener before
        // onClick runs.
        rlbackClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        imgBtnBackClick = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(imgBtnBackClick, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // A view with no click handler only needs a lookup and cast, done together by
        // findRequiredViewAsType.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        rlAddRightClick = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
        target.rlAddRight = Utils.castView(rlAddRightClick, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        rlAddRightClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        tvAddClick = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(tvAddClick, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The edit field is bound as an EditText; a view of another type under this id makes the
        // cast fail.
        target.etModTeamRemark = Utils.findRequiredViewAsType(source, R.id.etModTeamRemark, "field 'etModTeamRemark'", EditText.class);

        imgTaskShutClick = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
        target.imgTaskShut = Utils.castView(imgTaskShutClick, R.id.imgTaskShut, "field 'imgTaskShut'", ImageView.class);
        imgTaskShutClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyTeamRemarkActivity target = this.target;
        // Nulling the target right after this check makes any later unbind throw rather than clear
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.etModTeamRemark = null;
        target.imgTaskShut = null;
        // Listeners are detached so that the views no longer reference the activity through the
        // anonymous classes.
        rlbackClick.setOnClickListener(null);
        rlbackClick = null;
        imgBtnBackClick.setOnClickListener(null);
        imgBtnBackClick = null;
        rlAddRightClick.setOnClickListener(null);
        rlAddRightClick = null;
        tvAddClick.setOnClickListener(null);
        tvAddClick = null;
        imgTaskShutClick.setOnClickListener(null);
        imgTaskShutClick = null;
    }
}
