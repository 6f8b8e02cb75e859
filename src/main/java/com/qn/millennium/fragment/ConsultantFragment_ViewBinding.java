/*
 * Connects ConsultantFragment's bound fields and click handler to the views of an inflated layout,
 * and later disconnects them. The constructor finds each id in source, casts it to the field type
 * and stores it on target. The four filter headers also get a debouncing click listener that
 * forwards to target.onClick. Those four views are kept in fields so that unbind can detach their
 * listeners. unbind then nulls every field on target and may run only once.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConsultantFragment_ViewBinding implements Unbinder {
    private ConsultantFragment target;

    private View llSpecifiView;
    private View llProfessioView;
    private View llSortView;
    private View llSiftingsView;

    /**
     * The description strings name the field and method concerned, for the error raised when a
     * required view is absent from source.
     */
    public ConsultantFragment_ViewBinding(final ConsultantFragment target, View source) {
        this.target = target;

        View view;
        target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);

        // One lookup supplies both the llSpecifi field and the view that receives the click
        // listener; the next three headers repeat this pattern.
        view = Utils.findRequiredView(source, R.id.llSpecifi, "field 'llSpecifi' and method 'onClick'");
        target.llSpecifi = Utils.castView(view, R.id.llSpecifi, "field 'llSpecifi'", LinearLayout.class);
        llSpecifiView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not build two
        // popups. Every header forwards to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSpecifi = Utils.findRequiredViewAsType(source, R.id.tvSpecifi, "field 'tvSpecifi'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llProfessio, "field 'llProfessio' and method 'onClick'");
        target.llProfessio = Utils.castView(view, R.id.llProfessio, "field 'llProfessio'", LinearLayout.class);
        llProfessioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvProfessio = Utils.findRequiredViewAsType(source, R.id.tvProfessio, "field 'tvProfessio'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llSort, "field 'llSort' and method 'onClick'");
        target.llSort = Utils.castView(view, R.id.llSort, "field 'llSort'", LinearLayout.class);
        llSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llSiftings, "field 'llSiftings' and method 'onClick'");
        target.llSiftings = Utils.castView(view, R.id.llSiftings, "field 'llSiftings'", LinearLayout.class);
        llSiftingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSiftings = Utils.findRequiredViewAsType(source, R.id.tvSiftings, "field 'tvSiftings'", TextView.class);

        target.activityJokeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'activityJokeRefreshLayout'", SmartRefreshLayout.class);
        target.jokeRv = Utils.findRequiredViewAsType(source, R.id.joke_rv, "field 'jokeRv'", RecyclerView.class);
        target.llIsShow = Utils.findRequiredViewAsType(source, R.id.llIsShow, "field 'llIsShow'", LinearLayout.class);
    }

    /**
     * The target reference is cleared first. A second call therefore finds it null and throws
     * instead of clearing again.
     */
    @Override
    public void unbind() {
        ConsultantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.tvTitle = null;
        target.llSelect = null;
        target.llSpecifi = null;
        target.tvSpecifi = null;
        target.llProfessio = null;
        target.tvProfessio = null;
        target.llSort = null;
        target.tvSort = null;
        target.llSiftings = null;
        target.tvSiftings = null;
        target.activityJokeRefreshLayout = null;
        target.jokeRv = null;
        target. llIsShow = null;

        // The listeners capture target, so they are removed here, along with the view references,
        // to stop the views from keeping the fragment reachable.
        llSpecifiView.setOnClickListener(null);
        llSpecifiView = null;
        llProfessioView.setOnClickListener(null);
        llProfessioView = null;
        llSortView.setOnClickListener(null);
        llSortView = null;
        llSiftingsView.setOnClickListener(null);
        llSiftingsView = null;
    }
}
