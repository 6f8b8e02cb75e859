/*
 * Connects the layout of an OtherEnterBoothActivity to that activity's view fields and click
 * handler, and later undoes the link. The two-argument constructor looks up each view by id under
 * a root view, casts it to the field's type and stores it on the target. Eleven of these views
 * also get a debouncing click listener that forwards to the target's single onClick. References to
 * those eleven views are kept here so that unbind can detach their listeners after clearing every
 * field on the target. Binding must happen after the activity's content exists, and unbind may run
 * only once.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.qn.millennium.R;
import com.qn.millennium.utils.MyListView;
import com.qn.millennium.utils.UnscrollableGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherEnterBoothActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private OtherEnterBoothActivity target;

  /**
   * Holds one of the views that received a click listener, kept so unbind can remove that
   * listener; views bound without a listener need no such reference.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlEditBasicView;
  private View tvAddWorkView;
  private View tvTeamIntroductionView;
  private View tvProExpView;
  private View tvQualificationView;
  private View tvCompanyPatentView;
  private View tvLetPatentView;
  private View tvIndivWorksView;
  private View tvCompanyCaseView;

  /**
   * Uses the window's decor view as the search root, so the lookups only succeed once the
   * activity's content has been inflated into its window.
   */
  public OtherEnterBoothActivity_ViewBinding(OtherEnterBoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent under source, and each
   * cast throws if the view has another type. A layout missing any of these ids therefore fails
   * here instead of leaving a null field behind.
   */
  public OtherEnterBoothActivity_ViewBinding(final OtherEnterBoothActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: found once, cast into the
    // field, saved in its own reference, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // Every clickable view routes to the same target.onClick, so that method must tell them apart
    // by the id of v. The debouncing wrapper drops a repeated click that arrives before clicks are
    // re-enabled on the main thread, so a quick double tap produces one call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookup and cast happen in one call for views that need only a field and no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEditBasic, "field 'rlEditBasic' and method 'onClick'");
    target.rlEditBasic = Utils.castView(view, R.id.rlEditBasic, "field 'rlEditBasic'", RelativeLayout.class);
    rlEditBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id headBoothSculPage differs from the field name, so a change to that id in the
    // layout has to be made here as well.
    target.headBooth = Utils.findRequiredViewAsType(source, R.id.headBoothSculPage, "field 'headBoothSculPage'", CircleImageView.class);
    target.tvPetNameBooth = Utils.findRequiredViewAsType(source, R.id.tvPetNameBooth, "field 'tvPetNameBooth'", TextView.class);
    target.tvGoodAtBooth = Utils.findRequiredViewAsType(source, R.id.tvGoodAtBooth, "field 'tvGoodAtBooth'", TextView.class);
    target.tvProfessBooth = Utils.findRequiredViewAsType(source, R.id.tvProfessBooth, "field 'tvProfessBooth'", TextView.class);
    target.tvEstablished = Utils.findRequiredViewAsType(source, R.id.tvEstablished, "field 'tvEstablished'", TextView.class);
    target.tvComanyNature = Utils.findRequiredViewAsType(source, R.id.tvComanyNature, "field 'tvComanyNature'", TextView.class);
    target.imgIsIdentica = Utils.findRequiredViewAsType(source, R.id.imgIsIdentica, "field 'imgIsIdentica'", ImageView.class);
    target.llMeans = Utils.findRequiredViewAsType(source, R.id.llMeans, "field 'llMeans'", LinearLayout.class);
    // Bound to the id tvComInt, not to an id matching the field name, so searching the layout by
    // field name will not find it.
    target.tvEnterpriseIntrduction = Utils.findRequiredViewAsType(source, R.id.tvComInt, "field 'tvComInt'", TextView.class);
    target.llTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.llTeamIntroduction, "field 'llTeamIntroduction'", LinearLayout.class);
    // Assigned to a SCardView field; if the layout declares another view type under this id, the
    // cast inside the lookup throws.
    target.llExisting = Utils.findRequiredViewAsType(source, R.id.llExisting, "field 'llExisting'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvAddWork, "field 'tvAddWork' and method 'onClick'");
    target.tvAddWork = Utils.castView(view, R.id.tvAddWork, "field 'tvAddWork'", TextView.class);
    tvAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamIntroduction, "field 'tvTeamIntroduction' and method 'onClick'");
    target.tvTeamIntroduction = Utils.castView(view, R.id.tvTeamIntroduction, "field 'tvTeamIntroduction'", TextView.class);
    tvTeamIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Receives MyListView, so the layout element with this id must be that class or a subclass of
    // it.
    target.listWorkExp = Utils.findRequiredViewAsType(source, R.id.listWorkExp, "field 'listWorkExp'", MyListView.class);
    target.llProExperience = Utils.findRequiredViewAsType(source, R.id.llProExperience, "field 'llProExperience'", LinearLayout.class);
    target.llProExp = Utils.findRequiredViewAsType(source, R.id.llProExp, "field 'llProExp'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvProExp, "field 'tvProExp' and method 'onClick'");
    target.tvProExp = Utils.castView(view, R.id.tvProExp, "field 'tvProExp'", TextView.class);
    tvProExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQualification, "field 'tvQualification' and method 'onClick'");
    target.tvQualification = Utils.castView(view, R.id.tvQualification, "field 'tvQualification'", TextView.class);
    tvQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three grids bound in this constructor use UnscrollableGridView, so each matching layout
    // element must have that type or the cast fails.
    target.gridProCertificate = Utils.findRequiredViewAsType(source, R.id.gridProCertificate, "field 'gridProCertificate'", UnscrollableGridView.class);
    target.llLetterPatent = Utils.findRequiredViewAsType(source, R.id.llLetterPatent, "field 'llLetterPatent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCompanyPatent, "field 'tvCompanyPatent' and method 'onClick'");
    target.tvCompanyPatent = Utils.castView(view, R.id.tvCompanyPatent, "field 'tvCompanyPatent'", TextView.class);
    tvCompanyPatentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLetPatent = Utils.findRequiredViewAsType(source, R.id.llLetPatent, "field 'llLetPatent'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvLetPatent, "field 'tvLetPatent' and method 'onClick'");
    target.tvLetPatent = Utils.castView(view, R.id.tvLetPatent, "field 'tvLetPatent'", TextView.class);
    tvLetPatentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridLetterPatent = Utils.findRequiredViewAsType(source, R.id.gridLetterPatent, "field 'gridLetterPatent'", UnscrollableGridView.class);
    target.llIndividualWorks = Utils.findRequiredViewAsType(source, R.id.llIndividualWorks, "field 'llIndividualWorks'", LinearLayout.class);
    target.llIndivWorks = Utils.findRequiredViewAsType(source, R.id.llIndivWorks, "field 'llIndivWorks'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvIndivWorks, "field 'tvIndivWorks' and method 'onClick'");
    target.tvIndivWorks = Utils.castView(view, R.id.tvIndivWorks, "field 'tvIndivWorks'", TextView.class);
    tvIndivWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyCase, "field 'tvCompanyCase' and method 'onClick'");
    target.tvCompanyCase = Utils.castView(view, R.id.tvCompanyCase, "field 'tvCompanyCase'", TextView.class);
    tvCompanyCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridIndividualWorks = Utils.findRequiredViewAsType(source, R.id.gridIndividualWorks, "field 'gridIndividualWorks'", UnscrollableGridView.class);
    // Found without a cast because the field is declared as a plain View.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    // Last binding; a missing id here still aborts the constructor after the earlier fields and
    // listeners have already been set.
    target.cluEnterBooth = Utils.findRequiredViewAsType(source, R.id.cluEnterBooth, "field 'cluEnterBooth'", LinearLayout.class);
  }

  /**
   * The target is detached before anything else, so a second call throws instead of working on
   * released views. Then all 35 view fields on the target are cleared, and only after that are the
   * eleven listeners removed.
   */
  @Override
  public void unbind() {
    OtherEnterBoothActivity target = this.target;
    // Thrown when unbind runs after an earlier unbind has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views from its layout, so a later
    // access to any of these fields yields null.
    target.rlBack = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlEditBasic = null;
    target.headBooth = null;
    target.tvPetNameBooth = null;
    target.tvGoodAtBooth = null;
    target.tvProfessBooth = null;
    target.tvEstablished = null;
    target.tvComanyNature = null;
    target.imgIsIdentica = null;
    target.llMeans = null;
    target.tvEnterpriseIntrduction = null;
    target.llTeamIntroduction = null;
    target.llExisting = null;
    target.tvAddWork = null;
    target.tvTeamIntroduction = null;
    target.listWorkExp = null;
    target.llProExperience = null;
    target.llProExp = null;
    target.tvProExp = null;
    target.tvQualification = null;
    target.gridProCertificate = null;
    target.llLetterPatent = null;
    target.tvCompanyPatent = null;
    target.llLetPatent = null;
    target.tvLetPatent = null;
    target.gridLetterPatent = null;
    target.llIndividualWorks = null;
    target.llIndivWorks = null;
    target.tvIndivWorks = null;
    target.tvCompanyCase = null;
    target.gridIndividualWorks = null;
    target.viewStatusBar = null;
    target.cluEnterBooth = null;

    // Each anonymous listener captured the target, so removing it cuts the path from the view back
    // to the activity. The saved reference is then cleared so this object no longer holds the
    // view.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlEditBasicView.setOnClickListener(null);
    rlEditBasicView = null;
    tvAddWorkView.setOnClickListener(null);
    tvAddWorkView = null;
    tvTeamIntroductionView.setOnClickListener(null);
    tvTeamIntroductionView = null;
    tvProExpView.setOnClickListener(null);
    tvProExpView = null;
    tvQualificationView.setOnClickListener(null);
    tvQualificationView = null;
    tvCompanyPatentView.setOnClickListener(null);
    tvCompanyPatentView = null;
    tvLetPatentView.setOnClickListener(null);
    tvLetPatentView = null;
    tvIndivWorksView.setOnClickListener(null);
    tvIndivWorksView = null;
    tvCompanyCaseView.setOnClickListener(null);
    tvCompanyCaseView = null;
  }
}
