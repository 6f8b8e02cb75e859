/*
 * Connects the views of EntryWorkExperienceActivity to its onClickTwo handler and later detaches
 * them. The constructor runs the base binding first, then looks up eight views: the text and the
 * icon of the entry-time, departure-time, company-type and company-scale rows. Each one gets a
 * debouncing click listener that forwards to target.onClickTwo. unbind clears these listeners and
 * references before handing over to the base binding.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EntryWorkExperienceActivity_ViewBinding extends BaseEntryEditActivity_ViewBinding {
    /**
     * Kept so that unbind can tell whether it has already run.
     */
    private EntryWorkExperienceActivity target;

    /**
     * One field per bound view, kept only so that unbind can remove the listener it attached.
     */
    private View view7bf9;
    private View view84ad;
    private View view7b61;
    private View view8916;
    private View view7b5d;
    private View view8912;
    private View view7b5c;
    private View view8911;

    /**
     * When no source is given, the activity window's decor view is the root searched for the
     * views.
     */
    public EntryWorkExperienceActivity_ViewBinding(EntryWorkExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntryWorkExperienceActivity_ViewBinding(EntryWorkExperienceActivity target, View source) {
        // The base binding runs first, so the inherited bindings exist before these listeners are
        // added.
        super(target, source);

        this.target = target;

        View view;
        // The description string names the handler method in the error raised if this required
        // view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_entryworkexperience_entrytime, "method 'onClickTwo'");
        view7bf9 = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap does not trigger onClickTwo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entryworkexperience_entrytime, "method 'onClickTwo'");
        view84ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_entryworkexperience_departuretime, "method 'onClickTwo'");
        view7b61 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entryworkexperience_departuretime, "method 'onClickTwo'");
        view8916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_entryworkexperience_companytype, "method 'onClickTwo'");
        view7b5d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entryworkexperience_companytype, "method 'onClickTwo'");
        view8912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_entryworkexperience_companyscale, "method 'onClickTwo'");
        view7b5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entryworkexperience_companyscale, "method 'onClickTwo'");
        view8911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwo(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind is treated as an error rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Each listener is cleared and its field set to null, so the views no longer reach the
        // activity through these bindings.
        view7bf9.setOnClickListener(null);
        view7bf9 = null;
        view84ad.setOnClickListener(null);
        view84ad = null;
        view7b61.setOnClickListener(null);
        view7b61 = null;
        view8916.setOnClickListener(null);
        view8916 = null;
        view7b5d.setOnClickListener(null);
        view7b5d = null;
        view8912.setOnClickListener(null);
        view8912 = null;
        view7b5c.setOnClickListener(null);
        view7b5c = null;
        view8911.setOnClickListener(null);
        view8911 = null;

        // The base binding is unbound last, after this class has removed its own listeners.
        super.unbind();
    }
}
