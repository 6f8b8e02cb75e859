/*
 * Binds OppositePictureActivity's answerPhone and videoLocalView fields to views in its layout,
 * and forwards answerPhone clicks through a debouncing listener to onClick. unbind nulls both
 * fields, detaches the listener and throws if it is called again.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import org.webrtc.SurfaceViewRenderer;

public class OppositePictureActivity_ViewBinding implements Unbinder {
    private OppositePictureActivity target;

    /**
     * Held so that unbind can detach the listener; the renderer needs no such reference because it
     * has no click handler.
     */
    private View answerPhoneClick;

    public OppositePictureActivity_ViewBinding(OppositePictureActivity target) {
        // The decor view is the root used for both id lookups.
        this(target,target.getWindow().getDecorView());
    }

    public OppositePictureActivity_ViewBinding(final OppositePictureActivity target, View source) {
        this.target = target;


        // Throws, naming the field and method, if answerPhone is missing from the layout.
        answerPhoneClick=Utils.findRequiredView(source,R.id.answerPhone,"field 'answerPhone' and method 'onClick'");
        target.answerPhone=Utils.castView(answerPhoneClick,R.id.answerPhone,"field 'answerPhone'" ,RelativeLayout.class);
        answerPhoneClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // findRequiredViewAsType fails if the view under this id is not a SurfaceViewRenderer.
        target.videoLocalView=Utils.findRequiredViewAsType(source,R.id.videoLocalView,"field 'videoLocalView'",SurfaceViewRenderer.class);
    }

    @Override
    public void unbind() {

        OppositePictureActivity target=this.target;
        // target is nulled just below, so only the first unbind succeeds and any later call
        // throws.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.answerPhone=null;
        target.videoLocalView=null;
        answerPhoneClick.setOnClickListener(null);
        answerPhoneClick=null;
    }
}
