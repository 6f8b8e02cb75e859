/*
 * Connects EntryTwoLevelActivity's layout to thirty-five view fields and thirty-one click targets.
 * The constructor first assigns the fields by id. It then looks up each click view, stores it in a
 * view_ field of this binding, and attaches a debouncing listener. The first twelve listeners call
 * target.onClickOne(View) and the remaining nineteen call target.onClickTwo(View), so each handler
 * must tell its views apart by id. unbind() runs only once: it nulls the activity's fields, then
 * detaches every stored listener and drops the stored views, so neither the views nor the
 * listeners keep the activity reachable through this binding.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Binds the views and click targets of EntryOneLevelActivity and EntryTwoLevelActivity.
 */
public class EntryTwoLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null here marks the bindings as already cleared and makes any
   * further unbind() call throw.
   */
  private EntryTwoLevelActivity target;
  /**
   * Each view_ field keeps one click view so unbind() can call setOnClickListener(null) on it
   * later. These are the only references to views such as the edit and add buttons, which have no
   * field in the activity.
   */
  private View view_ivEntrycontractdetailMore;
  private View view_ivEntrypersonalinfodetailMore;
  private View view_ivEntryauditinfoToppic;
  private View view_ivEntrymaterialdetailMore;
  private View view_ivEntrypersonalinfodetailEdit;
  private View view_ivEntrypostdetailEdit;
  private View view_ivEntrymaterialdetailEdit;
  private View view_ivEntrycontractdetailEdit;
  private View view_tvEntrypersonalinfoAdd;
  private View view_tvEntrypostAdd;
  private View view_tvEntrymaterialAdd;
  private View view_tvEntrycontractAdd;
  private View view_slEntrypersonalinfodetailEdit;
  private View view_ivEntrytrainEdit;
  private View view_ivEntrytitleMore;
  private View view_ivEntrytitleAdd;
  private View view_ivEntrytrainAdd;
  private View view_ivEntrycertificateAdd;
  private View view_ivEntrymajorcertificateMore;
  private View view_slEntrymajorcertificateEdit;
  private View view_ivEntryworkexperienceMore;
  private View view_ivEntryworkexperienceAdd;
  private View view_slEntryworkexperienceEdit;
  private View view_ivEntryprojectexperienceMore;
  private View view_ivEntryprojectexperienceAdd;
  private View view_slEntryprojectexperienceEdit;
  private View view_ivEntryeducationalexperienceMore;
  private View view_ivEntryeducationalexperienceAdd;
  private View view_slEntryeducationalexperienceEdit;
  private View view_ivEntryworksAdd;
  private View view_slEntryworksEdit;

  /**
   * Binds against the window's decor view. That is the whole window content, so every id below
   * must be present somewhere in the activity's set layout before this constructor is called.
   */
  public EntryTwoLevelActivity_ViewBinding(EntryTwoLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because all thirty-one anonymous listeners capture it. source must contain
   * every id looked up here, since every lookup is a required one.
   */
  public EntryTwoLevelActivity_ViewBinding(final EntryTwoLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view is not of the given class. Fields after a failing
    // line stay unset, and no listener is attached at all.
    target.ivEntryauditinfoToppic = Utils.findRequiredViewAsType(source, R.id.iv_entryauditinfo_toppic, "field 'ivEntryauditinfoToppic'", ImageView.class);
    target.ivEntrycontractdetailMore = Utils.findRequiredViewAsType(source, R.id.iv_entrycontractdetail_more, "field 'ivEntrycontractdetailMore'", ImageView.class);
    target.llEntrycontractdetailMore = Utils.findRequiredViewAsType(source, R.id.ll_entrycontractdetail_more, "field 'llEntrycontractdetailMore'", LinearLayout.class);
    target.ivEntrymaterialdetailMore = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_more, "field 'ivEntrymaterialdetailMore'", ImageView.class);
    target.ivEntrymaterialdetailLeavingcertificate = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_leavingcertificate, "field 'ivEntrymaterialdetailLeavingcertificate'", ImageView.class);
    target.ivEntrymaterialdetailBankcardpositive = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_bankcardpositive, "field 'ivEntrymaterialdetailBankcardpositive'", ImageView.class);
    target.ivEntrymaterialdetailMypage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_mypage, "field 'ivEntrymaterialdetailMypage'", ImageView.class);
    target.ivEntrymaterialdetailHomepage = Utils.findRequiredViewAsType(source, R.id.iv_entrymaterialdetail_homepage, "field 'ivEntrymaterialdetailHomepage'", ImageView.class);
    target.llEntrymaterialdetailMore = Utils.findRequiredViewAsType(source, R.id.ll_entrymaterialdetail_more, "field 'llEntrymaterialdetailMore'", LinearLayout.class);
    // The description string quotes the field name as it is declared, not the id, so the two are
    // spelled differently in this line.
    target.ivEntrypersonalinfoddetailCertificatespositive = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificatespositive, "field 'ivEntrypersonalinfoddetailCertificatespositive'", ImageView.class);
    target.ivEntrypersonalinfodetailCertificatesback = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificatesback, "field 'ivEntrypersonalinfodetailCertificatesback'", ImageView.class);
    target.ivEntrypersonalinfodetailCertificateshold = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_certificateshold, "field 'ivEntrypersonalinfodetailCertificateshold'", ImageView.class);
    target.ivEntrypersonalinfodetailMore = Utils.findRequiredViewAsType(source, R.id.iv_entrypersonalinfodetail_more, "field 'ivEntrypersonalinfodetailMore'", ImageView.class);
    target.llEntrypersonalinfodetailMore = Utils.findRequiredViewAsType(source, R.id.ll_entrypersonalinfodetail_more, "field 'llEntrypersonalinfodetailMore'", LinearLayout.class);
    // The RecyclerViews are only stored here. Their adapters and layout managers are not set by
    // this binding and must be set on the activity side before they can show rows.
    target.rvEntrytitleDetail = Utils.findRequiredViewAsType(source, R.id.rv_entrytitle_detail, "field 'rvEntrytitleDetail'", RecyclerView.class);
    target.llEntryTitleMore = Utils.findRequiredViewAsType(source, R.id.ll_entrytitle_more, "field 'llEntryTitleMore'", LinearLayout.class);
    target.ivEntrytitleTitleCertificate = Utils.findRequiredViewAsType(source, R.id.iv_entrytitle_titleCertificate, "field 'ivEntrytitleTitleCertificate'", ImageView.class);
    // ivEntryTitleMore refers to the view that iv_entrytitle_more resolves to, and
    // view_ivEntrytitleMore later stores the same object. The click listener and the field
    // therefore share one ImageView.
    target.ivEntryTitleMore = Utils.findRequiredViewAsType(source, R.id.iv_entrytitle_more, "field 'ivEntryTitleMore'", ImageView.class);
    target.rvEntrymajorcertificateDetail = Utils.findRequiredViewAsType(source, R.id.rv_entrymajorcertificate_detail, "field 'rvEntrymajorcertificateDetail'", RecyclerView.class);
    target.llEntrymajorcertificateMore = Utils.findRequiredViewAsType(source, R.id.ll_entrymajorcertificate_more, "field 'llEntrymajorcertificateMore'", LinearLayout.class);
    // The two major-certificate images are bound only as fields. No click listener is attached to
    // them here, so a tap on them does nothing through this binding.
    target.ivEntrymajorcertificateMajorcertificate = Utils.findRequiredViewAsType(source, R.id.iv_entrymajorcertificate_majorcertificate, "field 'ivEntrymajorcertificateMajorcertificate'", ImageView.class);
    target.ivEntrymajorcertificateRegistrationseal = Utils.findRequiredViewAsType(source, R.id.iv_entrymajorcertificate_registrationseal, "field 'ivEntrymajorcertificateRegistrationseal'", ImageView.class);
    target.ivEntrymajorcertificateMore = Utils.findRequiredViewAsType(source, R.id.iv_entrymajorcertificate_more, "field 'ivEntrymajorcertificateMore'", ImageView.class);
    target.rvEntryworkexperienceDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryworkexperience_detail, "field 'rvEntryworkexperienceDetail'", RecyclerView.class);
    target.llEntryworkexperienceMore = Utils.findRequiredViewAsType(source, R.id.ll_entryworkexperience_more, "field 'llEntryworkexperienceMore'", LinearLayout.class);
    target.ivEntryworkexperienceMore = Utils.findRequiredViewAsType(source, R.id.iv_entryworkexperience_more, "field 'ivEntryworkexperienceMore'", ImageView.class);
    target.rvEntryprojectexperienceDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryprojectexperience_detail, "field 'rvEntryprojectexperienceDetail'", RecyclerView.class);
    target.llEntryprojectexperienceMore = Utils.findRequiredViewAsType(source, R.id.ll_entryprojectexperience_more, "field 'llEntryprojectexperienceMore'", LinearLayout.class);
    target.ivEntryprojectexperienceMore = Utils.findRequiredViewAsType(source, R.id.iv_entryprojectexperience_more, "field 'ivEntryprojectexperienceMore'", ImageView.class);
    // Each experience section binds the same trio of views: a RecyclerView, a LinearLayout and an
    // ImageView. The ImageView's id also receives an onClickTwo listener further down.
    target.rvEntryeducationalexperienceDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryeducationalexperience_detail, "field 'rvEntryeducationalexperienceDetail'", RecyclerView.class);
    target.llEntryeducationalexperienceMore = Utils.findRequiredViewAsType(source, R.id.ll_entryeducationalexperience_more, "field 'llEntryeducationalexperienceMore'", LinearLayout.class);
    target.ivEntryeducationalexperienceMore = Utils.findRequiredViewAsType(source, R.id.iv_entryeducationalexperience_more, "field 'ivEntryeducationalexperienceMore'", ImageView.class);
    target.ivEntryeducationalexperienceEducationalexperience = Utils.findRequiredViewAsType(source, R.id.iv_entryeducationalexperience_educationalexperience, "field 'ivEntryeducationalexperienceEducationalexperience'", ImageView.class);
    // The works section has no LinearLayout or more-image field. Its only click targets are
    // iv_entryworks_add and sl_entryworks_edit, bound at the end of the constructor.
    target.rvEntryworksDetail = Utils.findRequiredViewAsType(source, R.id.rv_entryworks_detail, "field 'rvEntryworksDetail'", RecyclerView.class);
    target.ivEntryworksWorksfile = Utils.findRequiredViewAsType(source, R.id.iv_entryworks_worksfile, "field 'ivEntryworksWorksfile'", ImageView.class);
    // Every click view is stored before its listener is set. If a later lookup throws, the views
    // stored so far keep their listeners, and no binding object is returned on which unbind()
    // could be called.
    view = Utils.findRequiredView(source, R.id.iv_entrycontractdetail_more, "method 'onClickOne'");
    view_ivEntrycontractdetailMore = view;
    // Each DebouncingOnClickListener shares one enabled flag with all the others and re-enables it
    // through a post to the main thread. Taps on any two of these views within the same frame
    // therefore produce a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    // Found by the same id as the ivEntrypersonalinfodetailMore field, so the field and the stored
    // click view are one object.
    view = Utils.findRequiredView(source, R.id.iv_entrypersonalinfodetail_more, "method 'onClickOne'");
    view_ivEntrypersonalinfodetailMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryauditinfo_toppic, "method 'onClickOne'");
    view_ivEntryauditinfoToppic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrymaterialdetail_more, "method 'onClickOne'");
    view_ivEntrymaterialdetailMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    // The edit images from here to iv_entrycontractdetail_edit have no activity field. The view_
    // copy kept in this binding is the only reference that remains after construction.
    view = Utils.findRequiredView(source, R.id.iv_entrypersonalinfodetail_edit, "method 'onClickOne'");
    view_ivEntrypersonalinfodetailEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrypostdetail_edit, "method 'onClickOne'");
    view_ivEntrypostdetailEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrymaterialdetail_edit, "method 'onClickOne'");
    view_ivEntrymaterialdetailEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycontractdetail_edit, "method 'onClickOne'");
    view_ivEntrycontractdetailEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    // The add entries are TextViews, but they route to the same onClickOne as the image views, so
    // only the id tells onClickOne which section was tapped.
    view = Utils.findRequiredView(source, R.id.tv_entrypersonalinfo_add, "method 'onClickOne'");
    view_tvEntrypersonalinfoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrypost_add, "method 'onClickOne'");
    view_tvEntrypostAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrymaterial_add, "method 'onClickOne'");
    view_tvEntrymaterialAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrycontract_add, "method 'onClickOne'");
    view_tvEntrycontractAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne(p0);
      }
    });
    // From here on, every listener calls onClickTwo instead of onClickOne. Moving an id between
    // the two groups means changing which handler's switch must handle it.
    view = Utils.findRequiredView(source, R.id.sl_entrypersonalinfodetail_edit, "method 'onClickTwo'");
    view_slEntrypersonalinfodetailEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // The train edit and train add views (iv_entrytrain_add is below) both go to onClickTwo, which
    // receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_entrytrain_edit, "method 'onClickTwo'");
    view_ivEntrytrainEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // The same ImageView as the ivEntryTitleMore field, so code that changes that field, such as
    // its image, acts on the view whose clicks arrive here.
    view = Utils.findRequiredView(source, R.id.iv_entrytitle_more, "method 'onClickTwo'");
    view_ivEntrytitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrytitle_add, "method 'onClickTwo'");
    view_ivEntrytitleAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrytrain_add, "method 'onClickTwo'");
    view_ivEntrytrainAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // iv_entrycertificate_add has no field, more view or sl_ view bound in this constructor. It is
    // only a click target.
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_add, "method 'onClickTwo'");
    view_ivEntrycertificateAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // This shares its view with the ivEntrymajorcertificateMore field, in the same pattern as the
    // title section's more image above.
    view = Utils.findRequiredView(source, R.id.iv_entrymajorcertificate_more, "method 'onClickTwo'");
    view_ivEntrymajorcertificateMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // The sl_ ids are looked up with the untyped findRequiredView. Any View class satisfies the
    // lookup, because no cast is applied when the view is only a click target.
    view = Utils.findRequiredView(source, R.id.sl_entrymajorcertificate_edit, "method 'onClickTwo'");
    view_slEntrymajorcertificateEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // Work, project and educational experience each bind three views in the same order, more, add
    // and sl_ edit, all routed to onClickTwo. A new section that follows this pattern needs three
    // matching view_ fields and three detach lines in unbind().
    view = Utils.findRequiredView(source, R.id.iv_entryworkexperience_more, "method 'onClickTwo'");
    view_ivEntryworkexperienceMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryworkexperience_add, "method 'onClickTwo'");
    view_ivEntryworkexperienceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_entryworkexperience_edit, "method 'onClickTwo'");
    view_slEntryworkexperienceEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryprojectexperience_more, "method 'onClickTwo'");
    view_ivEntryprojectexperienceMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryprojectexperience_add, "method 'onClickTwo'");
    view_ivEntryprojectexperienceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_entryprojectexperience_edit, "method 'onClickTwo'");
    view_slEntryprojectexperienceEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryeducationalexperience_more, "method 'onClickTwo'");
    view_ivEntryeducationalexperienceMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entryeducationalexperience_add, "method 'onClickTwo'");
    view_ivEntryeducationalexperienceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_entryeducationalexperience_edit, "method 'onClickTwo'");
    view_slEntryeducationalexperienceEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // The works section has only add and sl_ edit click targets, so it has two view_ fields where
    // the experience sections have three.
    view = Utils.findRequiredView(source, R.id.iv_entryworks_add, "method 'onClickTwo'");
    view_ivEntryworksAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_entryworks_edit, "method 'onClickTwo'");
    view_slEntryworksEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
  }

  /**
   * Clears everything this binding set, once. A second call throws IllegalStateException before it
   * reaches the view_ fields, which are null after the first call and would otherwise raise a
   * NullPointerException at the first setOnClickListener.
   */
  @Override
  public void unbind() {
    EntryTwoLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before any other step. Everything after this line works through the
    // local copy, which keeps it reachable for the resets below.
    this.target = null;

    // The activity's thirty-five fields are nulled in the order they were bound. Code in the
    // activity that reads any of them after unbind() sees null.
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
    // The RecyclerViews are only dereferenced here. Their adapters are not cleared, so whatever
    // each one holds stays reachable until the view itself is released.
    target.rvEntrytitleDetail = null;
    target.llEntryTitleMore = null;
    target.ivEntrytitleTitleCertificate = null;
    target.ivEntryTitleMore = null;
    target.rvEntrymajorcertificateDetail = null;
    target.llEntrymajorcertificateMore = null;
    target.ivEntrymajorcertificateMajorcertificate = null;
    target.ivEntrymajorcertificateRegistrationseal = null;
    target.ivEntrymajorcertificateMore = null;
    target.rvEntryworkexperienceDetail = null;
    target.llEntryworkexperienceMore = null;
    target.ivEntryworkexperienceMore = null;
    target.rvEntryprojectexperienceDetail = null;
    target.llEntryprojectexperienceMore = null;
    target.ivEntryprojectexperienceMore = null;
    target.rvEntryeducationalexperienceDetail = null;
    target.llEntryeducationalexperienceMore = null;
    target.ivEntryeducationalexperienceMore = null;
    target.ivEntryeducationalexperienceEducationalexperience = null;
    target.rvEntryworksDetail = null;
    target.ivEntryworksWorksfile = null;

    // Detaching each listener removes the anonymous instance, and with it the captured target,
    // from the view. Nulling the view_ field then drops this binding's reference to the view, so
    // each setOnClickListener(null) must come before its field is nulled.
    view_ivEntrycontractdetailMore.setOnClickListener(null);
    view_ivEntrycontractdetailMore = null;
    view_ivEntrypersonalinfodetailMore.setOnClickListener(null);
    view_ivEntrypersonalinfodetailMore = null;
    view_ivEntryauditinfoToppic.setOnClickListener(null);
    view_ivEntryauditinfoToppic = null;
    view_ivEntrymaterialdetailMore.setOnClickListener(null);
    view_ivEntrymaterialdetailMore = null;
    view_ivEntrypersonalinfodetailEdit.setOnClickListener(null);
    view_ivEntrypersonalinfodetailEdit = null;
    view_ivEntrypostdetailEdit.setOnClickListener(null);
    view_ivEntrypostdetailEdit = null;
    view_ivEntrymaterialdetailEdit.setOnClickListener(null);
    view_ivEntrymaterialdetailEdit = null;
    view_ivEntrycontractdetailEdit.setOnClickListener(null);
    view_ivEntrycontractdetailEdit = null;
    view_tvEntrypersonalinfoAdd.setOnClickListener(null);
    view_tvEntrypersonalinfoAdd = null;
    view_tvEntrypostAdd.setOnClickListener(null);
    view_tvEntrypostAdd = null;
    view_tvEntrymaterialAdd.setOnClickListener(null);
    view_tvEntrymaterialAdd = null;
    view_tvEntrycontractAdd.setOnClickListener(null);
    view_tvEntrycontractAdd = null;
    // The onClickTwo group is detached in the order it was attached. The order has no effect,
    // since each pair touches only its own view.
    view_slEntrypersonalinfodetailEdit.setOnClickListener(null);
    view_slEntrypersonalinfodetailEdit = null;
    view_ivEntrytrainEdit.setOnClickListener(null);
    view_ivEntrytrainEdit = null;
    view_ivEntrytitleMore.setOnClickListener(null);
    view_ivEntrytitleMore = null;
    view_ivEntrytitleAdd.setOnClickListener(null);
    view_ivEntrytitleAdd = null;
    view_ivEntrytrainAdd.setOnClickListener(null);
    view_ivEntrytrainAdd = null;
    view_ivEntrycertificateAdd.setOnClickListener(null);
    view_ivEntrycertificateAdd = null;
    view_ivEntrymajorcertificateMore.setOnClickListener(null);
    view_ivEntrymajorcertificateMore = null;
    view_slEntrymajorcertificateEdit.setOnClickListener(null);
    view_slEntrymajorcertificateEdit = null;
    view_ivEntryworkexperienceMore.setOnClickListener(null);
    view_ivEntryworkexperienceMore = null;
    view_ivEntryworkexperienceAdd.setOnClickListener(null);
    view_ivEntryworkexperienceAdd = null;
    view_slEntryworkexperienceEdit.setOnClickListener(null);
    view_slEntryworkexperienceEdit = null;
    view_ivEntryprojectexperienceMore.setOnClickListener(null);
    view_ivEntryprojectexperienceMore = null;
    view_ivEntryprojectexperienceAdd.setOnClickListener(null);
    view_ivEntryprojectexperienceAdd = null;
    view_slEntryprojectexperienceEdit.setOnClickListener(null);
    view_slEntryprojectexperienceEdit = null;
    view_ivEntryeducationalexperienceMore.setOnClickListener(null);
    view_ivEntryeducationalexperienceMore = null;
    view_ivEntryeducationalexperienceAdd.setOnClickListener(null);
    view_ivEntryeducationalexperienceAdd = null;
    view_slEntryeducationalexperienceEdit.setOnClickListener(null);
    view_slEntryeducationalexperienceEdit = null;
    view_ivEntryworksAdd.setOnClickListener(null);
    view_ivEntryworksAdd = null;
    // This is the last stored view. After this line the binding holds no view and no target, and
    // only a fresh constructor call can bind the activity again.
    view_slEntryworksEdit.setOnClickListener(null);
    view_slEntryworksEdit = null;
  }
}
