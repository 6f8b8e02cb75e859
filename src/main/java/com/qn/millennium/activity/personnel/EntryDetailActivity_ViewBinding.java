/*
 * Binds the entry detail screen's image, text, layout and list views into fields of the activity,
 * with no click handlers. The constructor finds each required view by id, checks its type and
 * stores it, and unbind nulls the same fields. Unlike the contract binding, it has no base class,
 * so nothing runs before or after these steps.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EntryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity is null after unbind, and unbind checks this to refuse a second call.
   */
  private EntryDetailActivity target;

  public EntryDetailActivity_ViewBinding(EntryDetailActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EntryDetailActivity_ViewBinding(EntryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the layout
    // must contain every view below with these types.
    target.tvEntryauditinfoState0 = Utils.findRequiredViewAsType(source, R.id.tv_entryauditinfo_state0, "field 'tvEntryauditinfoState0'", TextView.class);
    target.llEntryauditinfoState1 = Utils.findRequiredViewAsType(source, R.id.ll_entryauditinfo_state1, "field 'llEntryauditinfoState1'", LinearLayout.class);
    target.llEntryauditinfoState2 = Utils.findRequiredViewAsType(source, R.id.ll_entryauditinfo_state2, "field 'llEntryauditinfoState2'", LinearLayout.class);
    target.ivEntryauditinfoState = Utils.findRequiredViewAsType(source, R.id.iv_entryauditinfo_state, "field 'ivEntryauditinfoState'", ImageView.class);
    target.ivEntryauditinfoToppic = Utils.findRequiredViewAsType(source, R.id.iv_entryauditinfo_toppic, "field 'ivEntryauditinfoToppic'", ImageView.class);
    target.ivEntrypersonalinfodetailCertificatespositive = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificatespositive, "field 'ivEntrypersonalinfodetailCertificatespositive'", ImageView.class);
    target.ivEntrypersonalinfodetailCertificatesback = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificatesback, "field 'ivEntrypersonalinfodetailCertificatesback'", ImageView.class);
    target.ivEntrypersonalinfodetailCertificateshold = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificateshold, "field 'ivEntrypersonalinfodetailCertificateshold'", ImageView.class);
    target.ivEntrymaterialdetailLeavingcertificate = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_leavingcertificate, "field 'ivEntrymaterialdetailLeavingcertificate'", ImageView.class);
    target.ivEntrymaterialdetailBankcardpositive = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_bankcardpositive, "field 'ivEntrymaterialdetailBankcardpositive'", ImageView.class);
    target.ivEntrymaterialdetailHomepage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_homepage, "field 'ivEntrymaterialdetailHomepage'", ImageView.class);
    target.ivEntrymaterialdetailMypage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_mypage, "field 'ivEntrymaterialdetailMypage'", ImageView.class);
    // The RecyclerViews are only bound here; their adapters and layout managers must be set
    // elsewhere by the activity.
    target.rvEntrytitleDetail = Utils.findRequiredViewAsType(source, R.id.rv_entrytitle_detail, "field 'rvEntrytitleDetail'", RecyclerView.class);
    target.rvEntrymajorcertificateDetail = Utils.findRequiredViewAsType(source, R.id.rv_entrymajorcertificate_detail, "field 'rvEntrymajorcertificateDetail'", RecyclerView.class);
    target.rvEntryworkexperienceDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryworkexperience_detail, "field 'rvEntryworkexperienceDetail'", RecyclerView.class);
    target.rvEntryprojectexperienceDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryprojectexperience_detail, "field 'rvEntryprojectexperienceDetail'", RecyclerView.class);
    target.rvEntryeducationalexperienceDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryeducationalexperience_detail, "field 'rvEntryeducationalexperienceDetail'", RecyclerView.class);
    target.rvEntryworksDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryworks_detail, "field 'rvEntryworksDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before nulling it, so the fields below can still be cleared on
    // the activity.
    EntryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since no listeners were attached; the activity must not touch these
    // views after unbind.
    target.tvEntryauditinfoState0 = null;
    target.llEntryauditinfoState1 = null;
    target.llEntryauditinfoState2 = null;
    target.ivEntryauditinfoState = null;
    target.ivEntryauditinfoToppic = null;
    target.ivEntrypersonalinfodetailCertificatespositive = null;
    target.ivEntrypersonalinfodetailCertificatesback = null;
    target.ivEntrypersonalinfodetailCertificateshold = null;
    target.ivEntrymaterialdetailLeavingcertificate = null;
    target.ivEntrymaterialdetailBankcardpositive = null;
    target.ivEntrymaterialdetailHomepage = null;
    target.ivEntrymaterialdetailMypage = null;
    target.rvEntrytitleDetail = null;
    target.rvEntrymajorcertificateDetail = null;
    target.rvEntryworkexperienceDetail = null;
    target.rvEntryprojectexperienceDetail = null;
    target.rvEntryeducationalexperienceDetail = null;
    target.rvEntryworksDetail = null;
  }
}
