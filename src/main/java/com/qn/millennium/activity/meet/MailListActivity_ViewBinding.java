/*
 * Wires MailListActivity to its layout: it looks up each view by ID, casts it, and stores it in
 * the activity's field. Six clickable views get a click listener that forwards to the activity's
 * onClick. Those six views are also kept here, so that unbind can detach their listeners and null
 * every field.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MailListActivity_ViewBinding implements Unbinder
{
    private MailListActivity target;

    private View view7f0a0ac8;
    private View view7f0a0482;
    private View view7f0a09c1;
    private View view7f0a0c2d;
    private View view7f0a0518;
    private View view7f0a0c86;

    public MailListActivity_ViewBinding(MailListActivity target)
    {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MailListActivity_ViewBinding(final MailListActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this ID. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        view7f0a0ac8 = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier click is still
        // pending, which damps rapid double taps on the same button.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        view7f0a0482 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // tvTitle has no click handler, so it is looked up and cast in one call and no reference
        // to it is kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
        target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        view7f0a09c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        view7f0a0c2d = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.expandableSelect = Utils.findRequiredViewAsType(source, R.id.expandableSelect, "field 'expandableSelect'", ExpandableListView.class);
        target.etSearchContacts = Utils.findRequiredViewAsType(source, R.id.etSearchContacts, "field 'etSearchContacts'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
        target.imgTaskShut = Utils.castView(view, R.id.imgTaskShut, "field 'imgTaskShut'", ImageView.class);
        view7f0a0518 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onClick'");
        target.tvChoice = Utils.castView(view, R.id.tvChoice, "field 'tvChoice'", TextView.class);
        view7f0a0c86 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.llContactsIsShow = Utils.findRequiredViewAsType(source, R.id.llContactsIsShow, "field 'llContactsIsShow'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        MailListActivity target = this.target;
        // unbind may run only once. A second call throws because target has already been cleared.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.expandableSelect = null;
        target.etSearchContacts = null;
        target.imgTaskShut = null;
        target.tvChoice = null;
        target.llContactsIsShow = null;

        // Detaching the listeners stops the views from keeping the activity alive through the
        // anonymous listener classes.
        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
        view7f0a09c1.setOnClickListener(null);
        view7f0a09c1 = null;
        view7f0a0c2d.setOnClickListener(null);
        view7f0a0c2d = null;
        view7f0a0518.setOnClickListener(null);
        view7f0a0518 = null;
        view7f0a0c86.setOnClickListener(null);
        view7f0a0c86 = null;
    }
}
