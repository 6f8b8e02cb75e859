/*
 * Binds the activity's views and click handlers for the personal-information form on top of the
 * bindings the base class makes. The constructor looks up each view by id in the source view,
 * stores the typed views in the activity's fields and gives every clickable view a debounced
 * listener that forwards to the activity's onClick(View). The clickable views are also kept here
 * so unbind can detach their listeners. unbind then clears the activity's fields and finally lets
 * the base class clear its own.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Each instance serves one activity and can be unbound only once.
 */
public class EntryPersonalInfoActivity_ViewBinding extends BaseEntryEditActivity_ViewBinding {
    /**
     * Set while bound and null after unbind, which is how a second unbind is detected.
     */
    private EntryPersonalInfoActivity target;
    private View tvSexView;
    private View ivCertificatesPositiveView;
    private View ivCertificatesBackView;
    private View ivCertificatesHoldView;
    private View tvExpirationTimeView;
    private View tvContactAddressView;
    /**
     * The three icon views are held only so their listeners can be attached and later detached,
     * since the activity has no fields for them.
     */
    private View ivSexView;
    private View ivExpirationTimeView;
    private View ivContactAddressView;

    public EntryPersonalInfoActivity_ViewBinding(EntryPersonalInfoActivity target) {
        // Uses the window's decor view as the root, so each id is searched for in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public EntryPersonalInfoActivity_ViewBinding(EntryPersonalInfoActivity target, View source) {
        // The base class binds its own views before any lookup here.
        super(target, source);
        this.target = target;
        // findRequiredView fails with the given description if the id is not found, so every id
        // listed here must exist in the layout.
        View view = Utils.findRequiredView(source, R.id.tv_entrypersonalinfo_sex, "field 'tvEntrypersonalinfoSex' and method 'onClick'");
        target.tvEntrypersonalinfoSex = Utils.castView(view, R.id.tv_entrypersonalinfo_sex, "field 'tvEntrypersonalinfoSex'", TextView.class);
        tvSexView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled. It forwards the clicked view so onClick(View) can act on its id.
        tvSexView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        // The sex row container is only bound, with no listener. The activity passes it to the sex
        // picker.
        target.llEntrypersonalinfoSex = Utils.findRequiredViewAsType(source, R.id.ll_entrypersonalinfo_sex, "field 'llEntrypersonalinfoSex'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_entrypersonalinfo_certificatespositive, "field 'ivEntrypersonalinfoCertificatespositive' and method 'onClick'");
        target.ivEntrypersonalinfoCertificatespositive = Utils.castView(view, R.id.iv_entrypersonalinfo_certificatespositive, "field 'ivEntrypersonalinfoCertificatespositive'", ImageView.class);
        ivCertificatesPositiveView = view;
        ivCertificatesPositiveView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entrypersonalinfo_certificatesback, "field 'ivEntrypersonalinfoCertificatesback' and method 'onClick'");
        target.ivEntrypersonalinfoCertificatesback = Utils.castView(view, R.id.iv_entrypersonalinfo_certificatesback, "field 'ivEntrypersonalinfoCertificatesback'", ImageView.class);
        ivCertificatesBackView = view;
        ivCertificatesBackView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entrypersonalinfo_certificateshold, "field 'ivEntrypersonalinfoCertificateshold' and method 'onClick'");
        target.ivEntrypersonalinfoCertificateshold = Utils.castView(view, R.id.iv_entrypersonalinfo_certificateshold, "field 'ivEntrypersonalinfoCertificateshold'", ImageView.class);
        ivCertificatesHoldView = view;
        ivCertificatesHoldView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_entrypersonalinfo_expirationtime, "field 'tvEntrypersonalinfoExpirationtime' and method 'onClick'");
        target.tvEntrypersonalinfoExpirationtime = Utils.castView(view, R.id.tv_entrypersonalinfo_expirationtime, "field 'tvEntrypersonalinfoExpirationtime'", TextView.class);
        tvExpirationTimeView = view;
        tvExpirationTimeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_entrypersonalinfo_contactaddress, "field 'tvEntrypersonalinfoContactaddress' and method 'onClick'");
        target.tvEntrypersonalinfoContactaddress = Utils.castView(view, R.id.tv_entrypersonalinfo_contactaddress, "field 'tvEntrypersonalinfoContactaddress'", TextView.class);
        tvContactAddressView = view;
        tvContactAddressView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        // The icons beside the sex, expiry and address rows reach the same handler as their text
        // views, and the activity treats each pair as one case.
        ivSexView = Utils.findRequiredView(source, R.id.iv_entrypersonalinfo_sex, "method 'onClick'");
        ivSexView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        ivExpirationTimeView = Utils.findRequiredView(source, R.id.iv_entrypersonalinfo_expirationtime, "method 'onClick'");
        ivExpirationTimeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        ivContactAddressView = Utils.findRequiredView(source, R.id.iv_entrypersonalinfo_contactaddress, "method 'onClick'");
        ivContactAddressView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        EntryPersonalInfoActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields drops the activity's references to the bound views.
        target.tvEntrypersonalinfoSex = null;
        target.llEntrypersonalinfoSex = null;
        target.ivEntrypersonalinfoCertificatespositive = null;
        target.ivEntrypersonalinfoCertificatesback = null;
        target.ivEntrypersonalinfoCertificateshold = null;
        target.tvEntrypersonalinfoExpirationtime = null;
        target.tvEntrypersonalinfoContactaddress = null;
        // Each listener is detached before its reference is dropped, so the view no longer calls
        // back into the activity.
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        ivCertificatesPositiveView.setOnClickListener(null);
        ivCertificatesPositiveView = null;
        ivCertificatesBackView.setOnClickListener(null);
        ivCertificatesBackView = null;
        ivCertificatesHoldView.setOnClickListener(null);
        ivCertificatesHoldView = null;
        tvExpirationTimeView.setOnClickListener(null);
        tvExpirationTimeView = null;
        tvContactAddressView.setOnClickListener(null);
        tvContactAddressView = null;
        ivSexView.setOnClickListener(null);
        ivSexView = null;
        ivExpirationTimeView.setOnClickListener(null);
        ivExpirationTimeView = null;
        ivContactAddressView.setOnClickListener(null);
        ivContactAddressView = null;
        // The base class is cleared last, after this class's own bindings, which is the reverse of
        // the constructor's order.
        super.unbind();
    }
}
