package com.qn.millennium.activity.center.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that AddProExperienceActivity declares with @BindView/@OnClick. */
public class AddProExperienceActivity_ViewBinding implements Unbinder {
  private AddProExperienceActivity target;

  public AddProExperienceActivity_ViewBinding(final AddProExperienceActivity target, View source) {
    this.target = target;
    View view;
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", android.widget.RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", android.widget.TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rlEndTime, "field 'rlEndTime'", android.widget.RelativeLayout.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", android.widget.RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", android.widget.TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", android.widget.TextView.class);
    target.etPersonalRespons = Utils.findRequiredViewAsType(source, R.id.etPersonalRespons, "field 'etPersonalRespons'", android.widget.EditText.class);
    target.etProDescri = Utils.findRequiredViewAsType(source, R.id.etProDescri, "field 'etProDescri'", android.widget.EditText.class);
    target.etProName = Utils.findRequiredViewAsType(source, R.id.etProName, "field 'etProName'", android.widget.EditText.class);
  }

  @Override
  public void unbind() {
    AddProExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlEndTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.etPersonalRespons = null;
    target.etProDescri = null;
    target.etProName = null;
  }
}
