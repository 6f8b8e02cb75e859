/*
 * Looks up every view that PersonalBoothActivity's code touches, stores each one in a field on
 * that activity, and routes clicks from seventeen of those views to the activity's single onClick
 * method. Both constructors do all the lookups at once, so the activity's layout must already be
 * inflated when the binding is created. A lookup that finds no view, or finds one of the wrong
 * type, stops the constructor with an exception. unbind() reverses this by nulling the activity's
 * fields and detaching every listener the constructor set. It may run only once per binding
 * instance.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Holds the activity it filled in, plus a reference to each view that got a click listener, so
 * unbind() can later detach exactly those listeners.
 */
public class PersonalBoothActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were assigned. It stays non-null from construction until unbind(),
   * which sets it to null and then uses that null as its "already cleared" signal.
   */
  private PersonalBoothActivity target;

  /**
   * One field per clickable view, each assigned in the constructor right after its listener is
   * set. Views that were only bound to fields have no entry here because unbind() has no listener
   * to remove from them.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlEditBasicClickView;
  private View tvAddWorkClickView;
  private View tvAddWorkExperienceClickView;
  private View tvAddProExperienceClickView;
  private View tvProExpClickView;
  private View tvAddEducationalExperiencesClickView;
  private View tvEducaExperiencesClickView;
  private View tvAddProfessionalCertificateClickView;
  private View tvProCertificateClickView;
  private View tvAddTradeCertificateClickView;
  private View tvTradeCerClickView;
  private View tvAddLetterPatentClickView;
  private View tvLetPatentClickView;
  private View tvAddIndividualWorksClickView;
  private View tvIndivWorksClickView;

  /**
   * Searches the activity's window decor view, so any view in the window can be found, including
   * views outside the content area. Call this only after setContentView(). Before that, the ids
   * are missing and the first required lookup fails.
   */
  public PersonalBoothActivity_ViewBinding(PersonalBoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string such as "field 'rlback' and method 'onClick'". That
   * string only appears in the exception message when the id is missing or the view has the wrong
   * class. Lookups run in the order written, so the first missing id stops the constructor and
   * every field after it stays unassigned.
   */
  public PersonalBoothActivity_ViewBinding(final PersonalBoothActivity target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a field and a listener, so each
    // view is found only once.
    View view;
    // Clickable views follow four steps: find the view by id, cast it to the field's declared
    // type, remember it in a ClickView field, then attach a listener. The cast is separate from
    // the lookup so the same View object can be kept for unbind() even though the activity's field
    // is typed more narrowly.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // which guards against double taps. Its re-enable flag is shared across all bound views, so a
    // fast tap on a second button right after the first one can also be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same target.onClick with the clicked view. The
        // activity must tell the sources apart itself, for example by p0.getId(). A view whose id
        // it does not handle does nothing when clicked.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For views that need no listener, the lookup and the cast happen in one call, and nothing is
    // kept here for unbind() to undo.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEditBasic, "field 'rlEditBasic' and method 'onClick'");
    target.rlEditBasic = Utils.castView(view, R.id.rlEditBasic, "field 'rlEditBasic'", RelativeLayout.class);
    rlEditBasicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the class is checked here. The fields typed as CircleImageView, SCardView, MyListView
    // or UnscrollableGridView need matching elements in the layout, or the cast fails at
    // construction.
    target.headBoothSculPage = Utils.findRequiredViewAsType(source, R.id.headBoothSculPage, "field 'headBoothSculPage'", CircleImageView.class);
    target.tvPetNameBooth = Utils.findRequiredViewAsType(source, R.id.tvPetNameBooth, "field 'tvPetNameBooth'", TextView.class);
    target.imgSexPage = Utils.findRequiredViewAsType(source, R.id.imgSexPage, "field 'imgSexPage'", ImageView.class);
    target.tvGoodAtBooth = Utils.findRequiredViewAsType(source, R.id.tvGoodAtBooth, "field 'tvGoodAtBooth'", TextView.class);
    target.tvProfessBooth = Utils.findRequiredViewAsType(source, R.id.tvProfessBooth, "field 'tvProfessBooth'", TextView.class);
    target.tvWorkimeBooth = Utils.findRequiredViewAsType(source, R.id.tvWorkimeBooth, "field 'tvWorkimeBooth'", TextView.class);
    target.tvRateBooth = Utils.findRequiredViewAsType(source, R.id.tvRateBooth, "field 'tvRateBooth'", TextView.class);
    target.imgIsIdentica = Utils.findRequiredViewAsType(source, R.id.imgIsIdentica, "field 'imgIsIdentica'", ImageView.class);
    target.llAddWorkEx = Utils.findRequiredViewAsType(source, R.id.llAddWorkEx, "field 'llAddWorkEx'", LinearLayout.class);
    // Although its name starts with "ll", this field is bound as an SCardView, not a LinearLayout.
    // The other ll... card fields later in the class follow the same pattern.
    target.llExisting = Utils.findRequiredViewAsType(source, R.id.llExisting, "field 'llExisting'", SCardView.class);
    // From here the layout repeats one group per profile section: a LinearLayout section, a
    // clickable "add" TextView, an SCardView card, a second clickable TextView, and a list or
    // grid. The two clickable views in a group send different ids to onClick.
    view = Utils.findRequiredView(source, R.id.tvAddWork, "field 'tvAddWork' and method 'onClick'");
    target.tvAddWork = Utils.castView(view, R.id.tvAddWork, "field 'tvAddWork'", TextView.class);
    tvAddWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddWorkExperience, "field 'tvAddWorkExperience' and method 'onClick'");
    target.tvAddWorkExperience = Utils.castView(view, R.id.tvAddWorkExperience, "field 'tvAddWorkExperience'", TextView.class);
    tvAddWorkExperienceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The work-experience and education lists use MyListView, while listProExp further down is
    // bound as a plain ListView. Changing one field's type means changing the layout element's
    // class to match.
    target.listWorkExp = Utils.findRequiredViewAsType(source, R.id.listWorkExp, "field 'listWorkExp'", MyListView.class);
    target.llProExperience = Utils.findRequiredViewAsType(source, R.id.llProExperience, "field 'llProExperience'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddProExperience, "field 'tvAddProExperience' and method 'onClick'");
    target.tvAddProExperience = Utils.castView(view, R.id.tvAddProExperience, "field 'tvAddProExperience'", TextView.class);
    tvAddProExperienceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProExp = Utils.findRequiredViewAsType(source, R.id.llProExp, "field 'llProExp'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvProExp, "field 'tvProExp' and method 'onClick'");
    target.tvProExp = Utils.castView(view, R.id.tvProExp, "field 'tvProExp'", TextView.class);
    tvProExpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the only list bound as a plain ListView rather than MyListView.
    target.listProExp = Utils.findRequiredViewAsType(source, R.id.listProExp, "field 'listProExp'", ListView.class);
    target.llEducationalExperiences = Utils.findRequiredViewAsType(source, R.id.llEducationalExperiences, "field 'llEducationalExperiences'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddEducationalExperiences, "field 'tvAddEducationalExperiences' and method 'onClick'");
    target.tvAddEducationalExperiences = Utils.castView(view, R.id.tvAddEducationalExperiences, "field 'tvAddEducationalExperiences'", TextView.class);
    tvAddEducationalExperiencesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEducaExperiences = Utils.findRequiredViewAsType(source, R.id.llEducaExperiences, "field 'llEducaExperiences'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvEducaExperiences, "field 'tvEducaExperiences' and method 'onClick'");
    target.tvEducaExperiences = Utils.castView(view, R.id.tvEducaExperiences, "field 'tvEducaExperiences'", TextView.class);
    tvEducaExperiencesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listEducaExperiences = Utils.findRequiredViewAsType(source, R.id.listEducaExperiences, "field 'listEducaExperiences'", MyListView.class);
    target.llProfessionalCertificate = Utils.findRequiredViewAsType(source, R.id.llProfessionalCertificate, "field 'llProfessionalCertificate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddProfessionalCertificate, "field 'tvAddProfessionalCertificate' and method 'onClick'");
    target.tvAddProfessionalCertificate = Utils.castView(view, R.id.tvAddProfessionalCertificate, "field 'tvAddProfessionalCertificate'", TextView.class);
    tvAddProfessionalCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProCertificate = Utils.findRequiredViewAsType(source, R.id.llProCertificate, "field 'llProCertificate'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvProCertificate, "field 'tvProCertificate' and method 'onClick'");
    target.tvProCertificate = Utils.castView(view, R.id.tvProCertificate, "field 'tvProCertificate'", TextView.class);
    tvProCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The certificate, patent and works sections use UnscrollableGridView for their items instead
    // of a list.
    target.gridProCertificate = Utils.findRequiredViewAsType(source, R.id.gridProCertificate, "field 'gridProCertificate'", UnscrollableGridView.class);
    target.llTradeCertificate = Utils.findRequiredViewAsType(source, R.id.llTradeCertificate, "field 'llTradeCertificate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddTradeCertificate, "field 'tvAddTradeCertificate' and method 'onClick'");
    target.tvAddTradeCertificate = Utils.castView(view, R.id.tvAddTradeCertificate, "field 'tvAddTradeCertificate'", TextView.class);
    tvAddTradeCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTradeCer = Utils.findRequiredViewAsType(source, R.id.llTradeCer, "field 'llTradeCer'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvTradeCer, "field 'tvTradeCer' and method 'onClick'");
    target.tvTradeCer = Utils.castView(view, R.id.tvTradeCer, "field 'tvTradeCer'", TextView.class);
    tvTradeCerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridTradeCer = Utils.findRequiredViewAsType(source, R.id.gridTradeCer, "field 'gridTradeCer'", UnscrollableGridView.class);
    target.llLetterPatent = Utils.findRequiredViewAsType(source, R.id.llLetterPatent, "field 'llLetterPatent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddLetterPatent, "field 'tvAddLetterPatent' and method 'onClick'");
    target.tvAddLetterPatent = Utils.castView(view, R.id.tvAddLetterPatent, "field 'tvAddLetterPatent'", TextView.class);
    tvAddLetterPatentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLetPatent = Utils.findRequiredViewAsType(source, R.id.llLetPatent, "field 'llLetPatent'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvLetPatent, "field 'tvLetPatent' and method 'onClick'");
    target.tvLetPatent = Utils.castView(view, R.id.tvLetPatent, "field 'tvLetPatent'", TextView.class);
    tvLetPatentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridLetterPatent = Utils.findRequiredViewAsType(source, R.id.gridLetterPatent, "field 'gridLetterPatent'", UnscrollableGridView.class);
    target.llIndividualWorks = Utils.findRequiredViewAsType(source, R.id.llIndividualWorks, "field 'llIndividualWorks'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddIndividualWorks, "field 'tvAddIndividualWorks' and method 'onClick'");
    target.tvAddIndividualWorks = Utils.castView(view, R.id.tvAddIndividualWorks, "field 'tvAddIndividualWorks'", TextView.class);
    tvAddIndividualWorksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndivWorks = Utils.findRequiredViewAsType(source, R.id.llIndivWorks, "field 'llIndivWorks'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvIndivWorks, "field 'tvIndivWorks' and method 'onClick'");
    target.tvIndivWorks = Utils.castView(view, R.id.tvIndivWorks, "field 'tvIndivWorks'", TextView.class);
    tvIndivWorksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridIndividualWorks = Utils.findRequiredViewAsType(source, R.id.gridIndividualWorks, "field 'gridIndividualWorks'", UnscrollableGridView.class);
    // No cast is made here, so the field takes whatever View sits at this id, and the layout may
    // use any view class.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    // This is the final lookup. After this line every listed field on the target is non-null and
    // all seventeen ClickView fields are set.
    target.cluPerBooth = Utils.findRequiredViewAsType(source, R.id.cluPerBooth, "field 'cluPerBooth'", LinearLayout.class);
  }

  /**
   * Call unbind() once, when the activity no longer needs its views, for example when it is
   * destroyed. After it runs, the activity's bound fields are null and clicking any of the
   * formerly bound views does nothing.
   */
  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before any other work. That way a
    // second call sees null and fails at once instead of repeating the cleanup.
    PersonalBoothActivity target = this.target;
    // A second unbind() on the same instance throws an IllegalStateException. It does not return
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree. Any activity code
    // that reads these fields after unbind() will get null.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlEditBasic = null;
    target.headBoothSculPage = null;
    target.tvPetNameBooth = null;
    target.imgSexPage = null;
    target.tvGoodAtBooth = null;
    target.tvProfessBooth = null;
    target.tvWorkimeBooth = null;
    target.tvRateBooth = null;
    target.imgIsIdentica = null;
    target.llAddWorkEx = null;
    target.llExisting = null;
    target.tvAddWork = null;
    target.tvAddWorkExperience = null;
    target.listWorkExp = null;
    target.llProExperience = null;
    target.tvAddProExperience = null;
    target.llProExp = null;
    target.tvProExp = null;
    target.listProExp = null;
    target.llEducationalExperiences = null;
    target.tvAddEducationalExperiences = null;
    target.llEducaExperiences = null;
    target.tvEducaExperiences = null;
    target.listEducaExperiences = null;
    target.llProfessionalCertificate = null;
    target.tvAddProfessionalCertificate = null;
    target.llProCertificate = null;
    target.tvProCertificate = null;
    target.gridProCertificate = null;
    target.llTradeCertificate = null;
    target.tvAddTradeCertificate = null;
    target.llTradeCer = null;
    target.tvTradeCer = null;
    target.gridTradeCer = null;
    target.llLetterPatent = null;
    target.tvAddLetterPatent = null;
    target.llLetPatent = null;
    target.tvLetPatent = null;
    target.gridLetterPatent = null;
    target.llIndividualWorks = null;
    target.tvAddIndividualWorks = null;
    target.llIndivWorks = null;
    target.tvIndivWorks = null;
    target.gridIndividualWorks = null;
    target.viewStatusBar = null;
    target.cluPerBooth = null;

    // Listeners are removed because each anonymous listener holds the target activity, so a view
    // that outlives the binding would keep the activity alive. These calls cannot hit null,
    // because a binding exists only if its constructor finished, and that assigned all seventeen
    // ClickView fields.
    rlbackClickView.setOnClickListener(null);
    // The ClickView reference itself is dropped too, so the binding no longer holds the view tree
    // after unbind().
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlEditBasicClickView.setOnClickListener(null);
    rlEditBasicClickView = null;
    tvAddWorkClickView.setOnClickListener(null);
    tvAddWorkClickView = null;
    tvAddWorkExperienceClickView.setOnClickListener(null);
    tvAddWorkExperienceClickView = null;
    tvAddProExperienceClickView.setOnClickListener(null);
    tvAddProExperienceClickView = null;
    tvProExpClickView.setOnClickListener(null);
    tvProExpClickView = null;
    tvAddEducationalExperiencesClickView.setOnClickListener(null);
    tvAddEducationalExperiencesClickView = null;
    tvEducaExperiencesClickView.setOnClickListener(null);
    tvEducaExperiencesClickView = null;
    tvAddProfessionalCertificateClickView.setOnClickListener(null);
    tvAddProfessionalCertificateClickView = null;
    tvProCertificateClickView.setOnClickListener(null);
    tvProCertificateClickView = null;
    tvAddTradeCertificateClickView.setOnClickListener(null);
    tvAddTradeCertificateClickView = null;
    tvTradeCerClickView.setOnClickListener(null);
    tvTradeCerClickView = null;
    tvAddLetterPatentClickView.setOnClickListener(null);
    tvAddLetterPatentClickView = null;
    tvLetPatentClickView.setOnClickListener(null);
    tvLetPatentClickView = null;
    tvAddIndividualWorksClickView.setOnClickListener(null);
    tvAddIndividualWorksClickView = null;
    // This is the last listener removed. The order of removal does not matter, because each view
    // is handled on its own and none depends on another.
    tvIndivWorksClickView.setOnClickListener(null);
    tvIndivWorksClickView = null;
  }
}
