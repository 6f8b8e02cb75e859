package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EntryOneLevelActivity declares with @BindView/@OnClick. */
public class EntryOneLevelActivity_ViewBinding implements Unbinder {
  private EntryOneLevelActivity target;

  public EntryOneLevelActivity_ViewBinding(final EntryOneLevelActivity target, View source) {
    this.target = target;
    View view;
    target.ivEntryauditinfoToppic = Utils.findRequiredViewAsType(source, R.id.iv_entryauditinfo_toppic, "field 'ivEntryauditinfoToppic'", android.widget.ImageView.class);
    target.ivEntrycontractdetailMore = Utils.findRequiredViewAsType(source, R.id.iv_entrycontractdetail_more, "field 'ivEntrycontractdetailMore'", android.widget.ImageView.class);
    target.llEntrycontractdetailMore = Utils.findRequiredViewAsType(source, R.id.ll_entrycontractdetail_more, "field 'llEntrycontractdetailMore'", android.widget.LinearLayout.class);
    target.ivEntrymaterialdetailMore = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_more, "field 'ivEntrymaterialdetailMore'", android.widget.ImageView.class);
    target.ivEntrymaterialdetailLeavingcertificate = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_leavingcertificate, "field 'ivEntrymaterialdetailLeavingcertificate'", android.widget.ImageView.class);
    target.ivEntrymaterialdetailBankcardpositive = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_bankcardpositive, "field 'ivEntrymaterialdetailBankcardpositive'", android.widget.ImageView.class);
    target.ivEntrymaterialdetailMypage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_mypage, "field 'ivEntrymaterialdetailMypage'", android.widget.ImageView.class);
    target.ivEntrymaterialdetailHomepage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_homepage, "field 'ivEntrymaterialdetailHomepage'", android.widget.ImageView.class);
    target.llEntrymaterialdetailMore = Utils.findRequiredViewAsType(source, R.id.ll_entrymaterialdetail_more, "field 'llEntrymaterialdetailMore'", android.widget.LinearLayout.class);
    target.ivEntrypersonalinfoddetailCertificatespositive = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificatespositive, "field 'ivEntrypersonalinfoddetailCertificatespositive'", android.widget.ImageView.class);
    target.ivEntrypersonalinfodetailCertificatesback = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificatesback, "field 'ivEntrypersonalinfodetailCertificatesback'", android.widget.ImageView.class);
    target.ivEntrypersonalinfodetailCertificateshold = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificateshold, "field 'ivEntrypersonalinfodetailCertificateshold'", android.widget.ImageView.class);
    target.ivEntrypersonalinfodetailMore = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_more, "field 'ivEntrypersonalinfodetailMore'", android.widget.ImageView.class);
    target.llEntrypersonalinfodetailMore = Utils.findRequiredViewAsType(source, R.id.ll_entrypersonalinfodetail_more, "field 'llEntrypersonalinfodetailMore'", android.widget.LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntryOneLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivEntryauditinfoToppic = null;
    target.ivEntrycontractdetailMore = null;
    target.llEntrycontractdetailMore = null;
    target.ivEntrymaterialdetailMore = null;
    target.ivEntrymaterialdetailLeavingcertificate = null;
    target.ivEntrymaterialdetailBankcardpositive = null;
    target.ivEntrymaterialdetailMypage = null;
    target.ivEntrymaterialdetailHomepage = null;
    target.llEntrymaterialdetailMore = null;
    target.ivEntrypersonalinfoddetailCertificatespositive = null;
    target.ivEntrypersonalinfodetailCertificatesback = null;
    target.ivEntrypersonalinfodetailCertificateshold = null;
    target.ivEntrypersonalinfodetailMore = null;
    target.llEntrypersonalinfodetailMore = null;
  }
}
