/*
 * Connects AllPrintListActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's field and sends clicks on rlback and imgBtnBack
 * to the activity's onClick. unbind reverses this and may be called only once; a second call
 * throws.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AllPrintListActivity_ViewBinding implements Unbinder {
    private AllPrintListActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these two views.
     */
    private View view7f0a0ac8;
    private View view7f0a0482;

    public AllPrintListActivity_ViewBinding(AllPrintListActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AllPrintListActivity_ViewBinding(final AllPrintListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method in its message.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        view7f0a0ac8 = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's onClick
        // with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        view7f0a0482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.listAllPrint = Utils.findRequiredViewAsType(source, R.id.listAllPrint, "field 'listAllPrint'", RecyclerView.class);
        target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pbProgressBar, "field 'pbProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AllPrintListActivity target = this.target;
        // Clearing target first makes any later call fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.listAllPrint = null;
        target.pbProgressBar = null;

        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
    }
}
