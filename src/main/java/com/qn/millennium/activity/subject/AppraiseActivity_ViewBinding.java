/*
 * Connects AppraiseActivity to its inflated layout through ButterKnife. It finds each star image
 * and the confirm button by id, stores the stars in the activity's fields, and attaches click
 * listeners that call the activity's handlers. Each clicked view is also kept in a field here so
 * that unbind can detach its listener. unbind clears the activity's fields and these references,
 * and it can run only once per binding.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Binding for one activity instance; target is set in the constructor and cleared by unbind, which
 * uses null as the already-unbound marker.
 */
public class AppraiseActivity_ViewBinding implements Unbinder {
    private AppraiseActivity target;

    /**
     * References to the clicked views, held only so that unbind can remove their listeners.
     */
    private View ivAppraiseOne1View;
    private View ivAppraiseOne2View;
    private View ivAppraiseOne3View;
    private View ivAppraiseOne4View;
    private View ivAppraiseOne5View;
    private View ivAppraiseTwo1View;
    private View ivAppraiseTwo2View;
    private View ivAppraiseTwo3View;
    private View ivAppraiseTwo4View;
    private View ivAppraiseTwo5View;
    private View ivAppraiseThree1View;
    private View ivAppraiseThree2View;
    private View ivAppraiseThree3View;
    private View ivAppraiseThree4View;
    private View ivAppraiseThree5View;
    /**
     * The confirm button has no field on the activity, so this is its only stored reference.
     */
    private View confirmView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * layout, which must already be in place.
     */
    public AppraiseActivity_ViewBinding(AppraiseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup, and each step copies it into its own field before
        // moving on.
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field and method in the error; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_appraise_one_1, "field 'ivAppraiseOne1' and method 'onClickAppraise1'");
        target.ivAppraiseOne1 = Utils.castView(view, R.id.iv_appraise_one_1, "field 'ivAppraiseOne1'", ImageView.class);
        ivAppraiseOne1View = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so a fast double tap on a star runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen star listeners call the same onClickAppraise1, and the activity
                // tells the stars apart by the view's id.
                target.onClickAppraise1(p0);
            }
        });
        // Stars two to five of row one go through the same steps: find, cast, store and attach a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_appraise_one_2, "field 'ivAppraiseOne2' and method 'onClickAppraise1'");
        target.ivAppraiseOne2 = Utils.castView(view, R.id.iv_appraise_one_2, "field 'ivAppraiseOne2'", ImageView.class);
        ivAppraiseOne2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_one_3, "field 'ivAppraiseOne3' and method 'onClickAppraise1'");
        target.ivAppraiseOne3 = Utils.castView(view, R.id.iv_appraise_one_3, "field 'ivAppraiseOne3'", ImageView.class);
        ivAppraiseOne3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_one_4, "field 'ivAppraiseOne4' and method 'onClickAppraise1'");
        target.ivAppraiseOne4 = Utils.castView(view, R.id.iv_appraise_one_4, "field 'ivAppraiseOne4'", ImageView.class);
        ivAppraiseOne4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_one_5, "field 'ivAppraiseOne5' and method 'onClickAppraise1'");
        target.ivAppraiseOne5 = Utils.castView(view, R.id.iv_appraise_one_5, "field 'ivAppraiseOne5'", ImageView.class);
        ivAppraiseOne5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        // Row two starts here; each error text still names its own field, so a missing id points
        // to the exact star.
        view = Utils.findRequiredView(source, R.id.iv_appraise_two_1, "field 'ivAppraiseTwo1' and method 'onClickAppraise1'");
        target.ivAppraiseTwo1 = Utils.castView(view, R.id.iv_appraise_two_1, "field 'ivAppraiseTwo1'", ImageView.class);
        ivAppraiseTwo1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_two_2, "field 'ivAppraiseTwo2' and method 'onClickAppraise1'");
        target.ivAppraiseTwo2 = Utils.castView(view, R.id.iv_appraise_two_2, "field 'ivAppraiseTwo2'", ImageView.class);
        ivAppraiseTwo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_two_3, "field 'ivAppraiseTwo3' and method 'onClickAppraise1'");
        target.ivAppraiseTwo3 = Utils.castView(view, R.id.iv_appraise_two_3, "field 'ivAppraiseTwo3'", ImageView.class);
        ivAppraiseTwo3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_two_4, "field 'ivAppraiseTwo4' and method 'onClickAppraise1'");
        target.ivAppraiseTwo4 = Utils.castView(view, R.id.iv_appraise_two_4, "field 'ivAppraiseTwo4'", ImageView.class);
        ivAppraiseTwo4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_two_5, "field 'ivAppraiseTwo5' and method 'onClickAppraise1'");
        target.ivAppraiseTwo5 = Utils.castView(view, R.id.iv_appraise_two_5, "field 'ivAppraiseTwo5'", ImageView.class);
        ivAppraiseTwo5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        // Row three follows the same steps; once initView runs, these stars sit at indices 10 to
        // 14 of the activity's list.
        view = Utils.findRequiredView(source, R.id.iv_appraise_three_1, "field 'ivAppraiseThree1' and method 'onClickAppraise1'");
        target.ivAppraiseThree1 = Utils.castView(view, R.id.iv_appraise_three_1, "field 'ivAppraiseThree1'", ImageView.class);
        ivAppraiseThree1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_three_2, "field 'ivAppraiseThree2' and method 'onClickAppraise1'");
        target.ivAppraiseThree2 = Utils.castView(view, R.id.iv_appraise_three_2, "field 'ivAppraiseThree2'", ImageView.class);
        ivAppraiseThree2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_three_3, "field 'ivAppraiseThree3' and method 'onClickAppraise1'");
        target.ivAppraiseThree3 = Utils.castView(view, R.id.iv_appraise_three_3, "field 'ivAppraiseThree3'", ImageView.class);
        ivAppraiseThree3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_three_4, "field 'ivAppraiseThree4' and method 'onClickAppraise1'");
        target.ivAppraiseThree4 = Utils.castView(view, R.id.iv_appraise_three_4, "field 'ivAppraiseThree4'", ImageView.class);
        ivAppraiseThree4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_appraise_three_5, "field 'ivAppraiseThree5' and method 'onClickAppraise1'");
        target.ivAppraiseThree5 = Utils.castView(view, R.id.iv_appraise_three_5, "field 'ivAppraiseThree5'", ImageView.class);
        ivAppraiseThree5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppraise1(p0);
            }
        });
        // The confirm button is looked up only for its listener, so its error text names the
        // method alone and no cast is done.
        view = Utils.findRequiredView(source, R.id.tv_appraise_confirm, "method 'onClickAppraise'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Confirm taps go to onClickAppraise, not to the star handler.
                target.onClickAppraise(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppraiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the guard above trips on any later call even
        // if the rest fails.
        this.target = null;

        // Nulls the activity's star fields so they no longer refer to views of the old layout.
        target.ivAppraiseOne1 = null;
        target.ivAppraiseOne2 = null;
        target.ivAppraiseOne3 = null;
        target.ivAppraiseOne4 = null;
        target.ivAppraiseOne5 = null;
        target.ivAppraiseTwo1 = null;
        target.ivAppraiseTwo2 = null;
        target.ivAppraiseTwo3 = null;
        target.ivAppraiseTwo4 = null;
        target.ivAppraiseTwo5 = null;
        target.ivAppraiseThree1 = null;
        target.ivAppraiseThree2 = null;
        target.ivAppraiseThree3 = null;
        target.ivAppraiseThree4 = null;
        target.ivAppraiseThree5 = null;

        // Each listener is removed before its reference is dropped, so no later click reaches the
        // activity through this binding.
        ivAppraiseOne1View.setOnClickListener(null);
        ivAppraiseOne1View = null;
        ivAppraiseOne2View.setOnClickListener(null);
        ivAppraiseOne2View = null;
        ivAppraiseOne3View.setOnClickListener(null);
        ivAppraiseOne3View = null;
        ivAppraiseOne4View.setOnClickListener(null);
        ivAppraiseOne4View = null;
        ivAppraiseOne5View.setOnClickListener(null);
        ivAppraiseOne5View = null;
        ivAppraiseTwo1View.setOnClickListener(null);
        ivAppraiseTwo1View = null;
        ivAppraiseTwo2View.setOnClickListener(null);
        ivAppraiseTwo2View = null;
        ivAppraiseTwo3View.setOnClickListener(null);
        ivAppraiseTwo3View = null;
        ivAppraiseTwo4View.setOnClickListener(null);
        ivAppraiseTwo4View = null;
        ivAppraiseTwo5View.setOnClickListener(null);
        ivAppraiseTwo5View = null;
        ivAppraiseThree1View.setOnClickListener(null);
        ivAppraiseThree1View = null;
        ivAppraiseThree2View.setOnClickListener(null);
        ivAppraiseThree2View = null;
        ivAppraiseThree3View.setOnClickListener(null);
        ivAppraiseThree3View = null;
        ivAppraiseThree4View.setOnClickListener(null);
        ivAppraiseThree4View = null;
        ivAppraiseThree5View.setOnClickListener(null);
        ivAppraiseThree5View = null;
        // Removing the confirm listener ends the last click route into the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
