/*
 * Binds the answerPhoneVoice view to the activity's field and forwards its clicks through a
 * debouncing listener to onClick. unbind clears the field and the listener and throws if it is
 * called a second time.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class OppositeAcceptOrRefuseActivity_ViewBinding implements Unbinder {
    private OppositeAcceptOrRefuseActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity's field has been
     * nulled.
     */
    private View answerPhoneVoiceClick;

    public OppositeAcceptOrRefuseActivity_ViewBinding(OppositeAcceptOrRefuseActivity target) {
        // Uses the decor view as the root for the id lookup.
        this(target,target.getWindow().getDecorView());
    }

    public OppositeAcceptOrRefuseActivity_ViewBinding(final OppositeAcceptOrRefuseActivity target, View source) {this.target = target;
        // Throws, naming the field and method, if the layout has no answerPhoneVoice view.
        answerPhoneVoiceClick= Utils.findRequiredView(source, R.id.answerPhoneVoice, "field 'answerPhoneVoice' and method 'onClick'");
        target.answerPhoneVoice= Utils.castView(answerPhoneVoiceClick,R.id.answerPhoneVoice,"field 'answerPhoneVoice'",RelativeLayout.class);
        answerPhoneVoiceClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OppositeAcceptOrRefuseActivity target=this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.answerPhoneVoice=null;
        answerPhoneVoiceClick.setOnClickListener(null);
        answerPhoneVoiceClick=null;
    }
}
