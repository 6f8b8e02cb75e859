package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EntryMaterialActivity declares with @BindView/@OnClick. */
public class EntryMaterialActivity_ViewBinding extends com.qn.millennium.activity.personnel.BaseEntryEditActivity_ViewBinding {
  private EntryMaterialActivity target;

  public EntryMaterialActivity_ViewBinding(final EntryMaterialActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.ivEntrymaterialLeavingcertificate = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_leavingcertificate, "field 'ivEntrymaterialLeavingcertificate'", android.widget.ImageView.class);
    target.ivEntrymaterialLeavingcertificateAdd = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_leavingcertificate_add, "field 'ivEntrymaterialLeavingcertificateAdd'", android.widget.ImageView.class);
    target.ivEntrymaterialLeavingcertificateDelete = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_leavingcertificate_delete, "field 'ivEntrymaterialLeavingcertificateDelete'", android.widget.ImageView.class);
    target.ivEntrymaterialBankcardpositive = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_bankcardpositive, "field 'ivEntrymaterialBankcardpositive'", android.widget.ImageView.class);
    target.ivEntrymaterialBankcardpositiveAdd = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_bankcardpositive_add, "field 'ivEntrymaterialBankcardpositiveAdd'", android.widget.ImageView.class);
    target.ivEntrymaterialBankcardpositiveDelete = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_bankcardpositive_delete, "field 'ivEntrymaterialBankcardpositiveDelete'", android.widget.ImageView.class);
    target.ivEntrymaterialHomepageDelete = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_homepage_delete, "field 'ivEntrymaterialHomepageDelete'", android.widget.ImageView.class);
    target.ivEntrymaterialHomepage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_homepage, "field 'ivEntrymaterialHomepage'", android.widget.ImageView.class);
    target.ivSelectsinglefileAdd = Utils.findRequiredViewAsType(source, R.id.iv_selectsinglefile_add, "field 'ivSelectsinglefileAdd'", android.widget.ImageView.class);
    target.tvSelectsinglefileName = Utils.findRequiredViewAsType(source, R.id.tv_selectsinglefile_name, "field 'tvSelectsinglefileName'", android.widget.TextView.class);
    target.ivSelectsinglefileDelete = Utils.findRequiredViewAsType(source, R.id.iv_selectsinglefile_delete, "field 'ivSelectsinglefileDelete'", android.widget.ImageView.class);
    target.llEntrymaterialHomepage = Utils.findRequiredViewAsType(source, R.id.ll_entrymaterial_homepage, "field 'llEntrymaterialHomepage'", android.widget.LinearLayout.class);
    target.ivEntrymaterialMypage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_mypage, "field 'ivEntrymaterialMypage'", android.widget.ImageView.class);
    target.ivEntrymaterialMypageDelete = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterial_mypage_delete, "field 'ivEntrymaterialMypageDelete'", android.widget.ImageView.class);
    target.llEntrymaterialMypage = Utils.findRequiredViewAsType(source, R.id.ll_entrymaterial_mypage, "field 'llEntrymaterialMypage'", android.widget.LinearLayout.class);
    target.rlEntrymaterialMypage = Utils.findRequiredViewAsType(source, R.id.rl_entrymaterial_mypage, "field 'rlEntrymaterialMypage'", android.widget.RelativeLayout.class);
  }

  public void unbind() {
    EntryMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivEntrymaterialLeavingcertificate = null;
    target.ivEntrymaterialLeavingcertificateAdd = null;
    target.ivEntrymaterialLeavingcertificateDelete = null;
    target.ivEntrymaterialBankcardpositive = null;
    target.ivEntrymaterialBankcardpositiveAdd = null;
    target.ivEntrymaterialBankcardpositiveDelete = null;
    target.ivEntrymaterialHomepageDelete = null;
    target.ivEntrymaterialHomepage = null;
    target.ivSelectsinglefileAdd = null;
    target.tvSelectsinglefileName = null;
    target.ivSelectsinglefileDelete = null;
    target.llEntrymaterialHomepage = null;
    target.ivEntrymaterialMypage = null;
    target.ivEntrymaterialMypageDelete = null;
    target.llEntrymaterialMypage = null;
    target.rlEntrymaterialMypage = null;
    super.unbind();
  }
}
