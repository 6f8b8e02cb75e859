/*
 * Binds SponsorConferActivity's views by id from a root view into the activity's fields. It also
 * sends clicks on the back button, the back row and the sponsor button to the activity's single
 * onClick. unbind later clears those fields and listeners. The constructor needs the activity's
 * layout to be set already, because each lookup requires its view to exist. unbind may run only
 * once.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.UnscrollableGridView;

public class SponsorConferActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private SponsorConferActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View imgBtnBackView;
    private View rlbackView;
    private View btnSponsorView;

    public SponsorConferActivity_ViewBinding(SponsorConferActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SponsorConferActivity_ViewBinding(final SponsorConferActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // the method in that error.
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
        imgBtnBackView = view;
        // Debounced, so a second tap delivered before the main thread's next pass is dropped
        // instead of calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step, for views that
        // only need a field and no listener.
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
        target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", UnscrollableGridView.class);
        target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", UnscrollableGridView.class);
        view = Utils.findRequiredView(source, R.id.btnSponsor, "field 'btnSponsor' and method 'onClick'");
        target.btnSponsor = Utils.castView(view, R.id.btnSponsor, "field 'btnSponsor'", Button.class);
        btnSponsorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etTheme = Utils.findRequiredViewAsType(source, R.id.etTheme, "field 'etTheme'", EditText.class);
    }

    @Override
    public void unbind() {
        SponsorConferActivity target = this.target;
        // A second unbind fails here instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlback = null;
        target.gridView1 = null;
        target.gridView2 = null;
        target.btnSponsor = null;
        target.etTheme = null;

        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
        rlbackView.setOnClickListener(null);
        rlbackView = null;
        btnSponsorView.setOnClickListener(null);
        btnSponsorView = null;
    }
}
