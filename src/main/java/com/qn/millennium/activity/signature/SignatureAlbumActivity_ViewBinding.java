/*
 * Binds SignatureAlbumActivity's four views with ButterKnife from the given root. Clicks on rlback
 * and imgBtnBack are routed to the activity's onClick, which finishes it. The two clickable views
 * are also kept here so unbind can remove their listeners. unbind nulls the activity's fields and
 * throws if it is called a second time.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SignatureAlbumActivity_ViewBinding implements Unbinder {
    private com.qn.millennium.activity.signature.SignatureAlbumActivity target;

    private View view7f0a0ac8;

    private View view7f0a0482;

    public SignatureAlbumActivity_ViewBinding(com.qn.millennium.activity.signature.SignatureAlbumActivity target) {
        // Searching from the decor view requires the activity's content layout to be set already.
        // Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SignatureAlbumActivity_ViewBinding(final com.qn.millennium.activity.signature.SignatureAlbumActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        view7f0a0ac8 = view;
        // The listener forwards to target.onClick, which finishes the activity for both back ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        view7f0a0482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle and rvSignature get no listener, so only their fields are assigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvSignature = Utils.findRequiredViewAsType(source, R.id.rvSignature, "field 'rvSignature'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        com.qn.millennium.activity.signature.SignatureAlbumActivity target = this.target;
        // target serves as the bound flag. Clearing it first makes any later unbind throw instead
        // of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rvSignature = null;

        // Only the two back views had listeners, so only they need them removed.
        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
    }
}
