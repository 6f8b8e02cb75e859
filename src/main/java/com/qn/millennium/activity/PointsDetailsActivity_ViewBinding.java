/*
 * Connects PointsDetailsActivity to its layout. The constructor looks up each annotated view under
 * the given root, stores it in the activity's field, and gives the two back views listeners that
 * call the activity's onClick. unbind reverses this by clearing every field and both listeners,
 * and it may be called only once per binding. Any required view missing from the layout, or of the
 * wrong type, makes the constructor throw instead of leaving a field null.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PointsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields; set to null on the first unbind, which
     * marks the binding as cleared.
     */
    private PointsDetailsActivity target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View view7f0a0ac8;
    private View view7f0a0482;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's view tree.
     */
    public PointsDetailsActivity_ViewBinding(PointsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsDetailsActivity_ViewBinding(final PointsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so that a lookup failure reports which
        // binding needs the view.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        // The view is cast to the field's declared type; a layout that uses a different widget
        // class for this id fails here.
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        view7f0a0ac8 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive too quickly, so a
        // double tap does not call finish twice. Every click that passes goes to the activity's
        // onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the back row: a required lookup, a cast to ImageView, and the view kept
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        view7f0a0482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views have no click handling, so each is found and cast in one call that
        // fails if the id is absent or the type differs.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvIntegratedIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegratedIntegral, "field 'tvIntegratedIntegral'", TextView.class);
        target.tvRegistrationPoints = Utils.findRequiredViewAsType(source, R.id.tvRegistrationPoints, "field 'tvRegistrationPoints'", TextView.class);
        target.tvCertificationPoints = Utils.findRequiredViewAsType(source, R.id.tvCertificationPoints, "field 'tvCertificationPoints'", TextView.class);
        target.tvCountTotalConsultation = Utils.findRequiredViewAsType(source, R.id.tvCountTotalConsultation, "field 'tvCountTotalConsultation'", TextView.class);
        target.tvNumberConsultants = Utils.findRequiredViewAsType(source, R.id.tvNumberConsultants, "field 'tvNumberConsultants'", TextView.class);
        target.tvProfessionalLevel = Utils.findRequiredViewAsType(source, R.id.tvProfessionalLevel, "field 'tvProfessionalLevel'", TextView.class);
        target.tvTimelyReply = Utils.findRequiredViewAsType(source, R.id.tvTimelyReply, "field 'tvTimelyReply'", TextView.class);
        target.tvServiceAttitude = Utils.findRequiredViewAsType(source, R.id.tvServiceAttitude, "field 'tvServiceAttitude'", TextView.class);
        target.llTotalConsultingPoints = Utils.findRequiredViewAsType(source, R.id.llTotalConsultingPoints, "field 'llTotalConsultingPoints'", LinearLayout.class);
        target.tvTotalProjectPoints = Utils.findRequiredViewAsType(source, R.id.tvTotalProjectPoints, "field 'tvTotalProjectPoints'", TextView.class);
        target.tvCreditScoreRequired = Utils.findRequiredViewAsType(source, R.id.tvCreditScoreRequired, "field 'tvCreditScoreRequired'", TextView.class);
        target.tvProjectServicePoints = Utils.findRequiredViewAsType(source, R.id.tvProjectServicePoints, "field 'tvProjectServicePoints'", TextView.class);
        target.tvReleaseDemandPoints = Utils.findRequiredViewAsType(source, R.id.tvReleaseDemandPoints, "field 'tvReleaseDemandPoints'", TextView.class);
        target.tvTotalNumberServices = Utils.findRequiredViewAsType(source, R.id.tvTotalNumberServices, "field 'tvTotalNumberServices'", TextView.class);
        target.tvCommunication = Utils.findRequiredViewAsType(source, R.id.tvCommunication, "field 'tvCommunication'", TextView.class);
        target.tvPaymentSpeed = Utils.findRequiredViewAsType(source, R.id.tvPaymentSpeed, "field 'tvPaymentSpeed'", TextView.class);
        target.tvClearNeeds = Utils.findRequiredViewAsType(source, R.id.tvClearNeeds, "field 'tvClearNeeds'", TextView.class);
        target.tvSerAttitude = Utils.findRequiredViewAsType(source, R.id.tvSerAttitude, "field 'tvSerAttitude'", TextView.class);
        target.tvSpeedCompletion = Utils.findRequiredViewAsType(source, R.id.tvSpeedCompletion, "field 'tvSpeedCompletion'", TextView.class);
        target.tvCompletionQuality = Utils.findRequiredViewAsType(source, R.id.tvCompletionQuality, "field 'tvCompletionQuality'", TextView.class);
        target.tvTotalLibraryPoints = Utils.findRequiredViewAsType(source, R.id.tvTotalLibraryPoints, "field 'tvTotalLibraryPoints'", TextView.class);
        target.tvPublishArticle = Utils.findRequiredViewAsType(source, R.id.tvPublishArticle, "field 'tvPublishArticle'", TextView.class);
        target.tvReleaseMaterials = Utils.findRequiredViewAsType(source, R.id.tvReleaseMaterials, "field 'tvReleaseMaterials'", TextView.class);
        target.tvBrowsePoints = Utils.findRequiredViewAsType(source, R.id.tvBrowsePoints, "field 'tvBrowsePoints'", TextView.class);
        target.tvLikePoints = Utils.findRequiredViewAsType(source, R.id.tvLikePoints, "field 'tvLikePoints'", TextView.class);
        target.tvDownloadPoints = Utils.findRequiredViewAsType(source, R.id.tvDownloadPoints, "field 'tvDownloadPoints'", TextView.class);
        target.tvCollectionPoints = Utils.findRequiredViewAsType(source, R.id.tvCollectionPoints, "field 'tvCollectionPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsDetailsActivity target = this.target;
        // Calling unbind a second time throws, because the target was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding; any later
        // access in the activity then meets null.
        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.tvIntegratedIntegral = null;
        target.tvRegistrationPoints = null;
        target.tvCertificationPoints = null;
        target.tvCountTotalConsultation = null;
        target.tvNumberConsultants = null;
        target.tvProfessionalLevel = null;
        target.tvTimelyReply = null;
        target.tvServiceAttitude = null;
        target.llTotalConsultingPoints = null;
        target.tvTotalProjectPoints = null;
        target.tvCreditScoreRequired = null;
        target.tvProjectServicePoints = null;
        target.tvReleaseDemandPoints = null;
        target.tvTotalNumberServices = null;
        target.tvCommunication = null;
        target.tvPaymentSpeed = null;
        target.tvClearNeeds = null;
        target.tvSerAttitude = null;
        target.tvSpeedCompletion = null;
        target.tvCompletionQuality = null;
        target.tvTotalLibraryPoints = null;
        target.tvPublishArticle = null;
        target.tvReleaseMaterials = null;
        target.tvBrowsePoints = null;
        target.tvLikePoints = null;
        target.tvDownloadPoints = null;
        target.tvCollectionPoints = null;

        // Detaching the listeners stops the views from keeping a reference back to the activity
        // through the anonymous listeners.
        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
    }
}
