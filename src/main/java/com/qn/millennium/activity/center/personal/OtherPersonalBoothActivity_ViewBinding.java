/*
 * Binds the views of an Android layout to fields of an OtherPersonalBoothActivity and routes their
 * clicks back to it, using the ButterKnife runtime helpers. The two-argument constructor looks up
 * every view under a root view, casts each one to its field's type and stores it on the activity.
 * Clickable views also get a debouncing listener that forwards to the activity's single
 * onClick(View) method, and are kept in view fields here. unbind() reverses this, and it may run
 * only once: it clears the activity's view fields, detaches every listener and drops the stored
 * views.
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

public class OtherPersonalBoothActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which uses null
   * here as its "already cleared" marker.
   */
  private OtherPersonalBoothActivity target;

  /**
   * Each view field holds a clickable view only so that unbind() can remove its listener later;
   * none is read anywhere else. The first one is the view bound to rlback.
   */
  private View view2131364552;

  private View view2131362946;

  private View view2131364341;

  private View view2131364923;

  private View view2131364924;

  private View view2131364917;

  private View view2131365283;

  private View view2131364911;

  private View view2131365092;

  private View view2131364918;

  private View view2131365280;

  private View view2131364922;

  private View view2131365733;

  private View view2131364915;

  private View view2131365199;

  private View view2131364914;

  private View view2131365163;

  private View view2131365992;

  /**
   * Searches the activity's window decor view, so it only works once the activity's content view
   * is set. Before that, the first required lookup fails with an exception.
   */
  public OtherPersonalBoothActivity_ViewBinding(OtherPersonalBoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and each Utils call throws IllegalStateException if the id is
   * missing under source or the view has the wrong class. The quoted description string is only
   * used to name the field or method in that exception message. A failure partway through leaves
   * the earlier fields already set on target.
   */
  public OtherPersonalBoothActivity_ViewBinding(final OtherPersonalBoothActivity target,
      View source) {
    this.target = target;

    View view;
    // Pattern for a view that is both a field and a click source: find it once, cast it to the
    // field's declared type, keep the raw view for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view2131364552 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its re-enable
    // runnable has run on the main thread. Two fast taps, even on different bound views, therefore
    // produce a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click in this binding ends in the same target.onClick(v), so that method must tell
        // the sources apart by v's id. A new clickable id needs a matching branch there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view2131362946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEditBasic, "field 'rlEditBasic' and method 'onClick'");
    target.rlEditBasic = Utils.castView(view, R.id.rlEditBasic, "field 'rlEditBasic'", RelativeLayout.class);
    view2131364341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header views that follow are display-only. They are bound here but get their content
    // from the activity's own code.
    target.headBoothSculPage = Utils.findRequiredViewAsType(source, R.id.headBoothSculPage, "field 'headBoothSculPage'", CircleImageView.class);
    target.tvPetNameBooth = Utils.findRequiredViewAsType(source, R.id.tvPetNameBooth, "field 'tvPetNameBooth'", TextView.class);
    target.imgSexPage = Utils.findRequiredViewAsType(source, R.id.imgSexPage, "field 'imgSexPage'", ImageView.class);
    target.tvGoodAtBooth = Utils.findRequiredViewAsType(source, R.id.tvGoodAtBooth, "field 'tvGoodAtBooth'", TextView.class);
    target.tvProfessBooth = Utils.findRequiredViewAsType(source, R.id.tvProfessBooth, "field 'tvProfessBooth'", TextView.class);
    target.tvWorkimeBooth = Utils.findRequiredViewAsType(source, R.id.tvWorkimeBooth, "field 'tvWorkimeBooth'", TextView.class);
    target.tvRateBooth = Utils.findRequiredViewAsType(source, R.id.tvRateBooth, "field 'tvRateBooth'", TextView.class);
    target.imgIsIdentica = Utils.findRequiredViewAsType(source, R.id.imgIsIdentica, "field 'imgIsIdentica'", ImageView.class);
    target.llAddWorkEx = Utils.findRequiredViewAsType(source, R.id.llAddWorkEx, "field 'llAddWorkEx'", LinearLayout.class);
    // llExisting is cast to SCardView, not LinearLayout. The layout must have an SCardView, or a
    // subclass of it, at this id, or the cast throws.
    target.llExisting = Utils.findRequiredViewAsType(source, R.id.llExisting, "field 'llExisting'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvAddWork, "field 'tvAddWork' and method 'onClick'");
    target.tvAddWork = Utils.castView(view, R.id.tvAddWork, "field 'tvAddWork'", TextView.class);
    view2131364923 = view;
    // The two add-work views, tvAddWork and tvAddWorkExperience, get separate listeners, yet both
    // reach the same onClick. They differ only in the view passed as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddWorkExperience, "field 'tvAddWorkExperience' and method 'onClick'");
    target.tvAddWorkExperience = Utils.castView(view, R.id.tvAddWorkExperience, "field 'tvAddWorkExperience'", TextView.class);
    view2131364924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list types are not uniform: listWorkExp and listEducaExperiences are MyListView, while
    // listProExp is a plain ListView. Changing a list's class in the layout means changing the
    // class literal here and the field type together.
    target.listWorkExp = Utils.findRequiredViewAsType(source, R.id.listWorkExp, "field 'listWorkExp'", MyListView.class);
    target.llProExperience = Utils.findRequiredViewAsType(source, R.id.llProExperience, "field 'llProExperience'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddProExperience, "field 'tvAddProExperience' and method 'onClick'");
    target.tvAddProExperience = Utils.castView(view, R.id.tvAddProExperience, "field 'tvAddProExperience'", TextView.class);
    view2131364917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on each section repeats one shape. There is a LinearLayout container, a clickable
    // "add" TextView, an SCardView, a second clickable TextView, and a list or grid.
    target.llProExp = Utils.findRequiredViewAsType(source, R.id.llProExp, "field 'llProExp'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvProExp, "field 'tvProExp' and method 'onClick'");
    target.tvProExp = Utils.castView(view, R.id.tvProExp, "field 'tvProExp'", TextView.class);
    view2131365283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listProExp = Utils.findRequiredViewAsType(source, R.id.listProExp, "field 'listProExp'", ListView.class);
    target.llEducationalExperiences = Utils.findRequiredViewAsType(source, R.id.llEducationalExperiences, "field 'llEducationalExperiences'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddEducationalExperiences, "field 'tvAddEducationalExperiences' and method 'onClick'");
    target.tvAddEducationalExperiences = Utils.castView(view, R.id.tvAddEducationalExperiences, "field 'tvAddEducationalExperiences'", TextView.class);
    view2131364911 = view;
    // Every listener is a new anonymous instance that captures the final target parameter. This
    // capture is why unbind() must detach them, so the views no longer refer to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEducaExperiences = Utils.findRequiredViewAsType(source, R.id.llEducaExperiences, "field 'llEducaExperiences'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvEducaExperiences, "field 'tvEducaExperiences' and method 'onClick'");
    target.tvEducaExperiences = Utils.castView(view, R.id.tvEducaExperiences, "field 'tvEducaExperiences'", TextView.class);
    view2131365092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listEducaExperiences = Utils.findRequiredViewAsType(source, R.id.listEducaExperiences, "field 'listEducaExperiences'", MyListView.class);
    target.llProfessionalCertificate = Utils.findRequiredViewAsType(source, R.id.llProfessionalCertificate, "field 'llProfessionalCertificate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddProfessionalCertificate, "field 'tvAddProfessionalCertificate' and method 'onClick'");
    target.tvAddProfessionalCertificate = Utils.castView(view, R.id.tvAddProfessionalCertificate, "field 'tvAddProfessionalCertificate'", TextView.class);
    view2131364918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llProCertificate = Utils.findRequiredViewAsType(source, R.id.llProCertificate, "field 'llProCertificate'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvProCertificate, "field 'tvProCertificate' and method 'onClick'");
    target.tvProCertificate = Utils.castView(view, R.id.tvProCertificate, "field 'tvProCertificate'", TextView.class);
    view2131365280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The certificate, patent and works sections use UnscrollableGridView rather than a list. All
    // four grid fields are cast to that class.
    target.gridProCertificate = Utils.findRequiredViewAsType(source, R.id.gridProCertificate, "field 'gridProCertificate'", UnscrollableGridView.class);
    target.llTradeCertificate = Utils.findRequiredViewAsType(source, R.id.llTradeCertificate, "field 'llTradeCertificate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddTradeCertificate, "field 'tvAddTradeCertificate' and method 'onClick'");
    target.tvAddTradeCertificate = Utils.castView(view, R.id.tvAddTradeCertificate, "field 'tvAddTradeCertificate'", TextView.class);
    view2131364922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTradeCer = Utils.findRequiredViewAsType(source, R.id.llTradeCer, "field 'llTradeCer'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvTradeCer, "field 'tvTradeCer' and method 'onClick'");
    target.tvTradeCer = Utils.castView(view, R.id.tvTradeCer, "field 'tvTradeCer'", TextView.class);
    view2131365733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridTradeCer = Utils.findRequiredViewAsType(source, R.id.gridTradeCer, "field 'gridTradeCer'", UnscrollableGridView.class);
    target.llLetterPatent = Utils.findRequiredViewAsType(source, R.id.llLetterPatent, "field 'llLetterPatent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddLetterPatent, "field 'tvAddLetterPatent' and method 'onClick'");
    target.tvAddLetterPatent = Utils.castView(view, R.id.tvAddLetterPatent, "field 'tvAddLetterPatent'", TextView.class);
    view2131364915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLetPatent = Utils.findRequiredViewAsType(source, R.id.llLetPatent, "field 'llLetPatent'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvLetPatent, "field 'tvLetPatent' and method 'onClick'");
    target.tvLetPatent = Utils.castView(view, R.id.tvLetPatent, "field 'tvLetPatent'", TextView.class);
    view2131365199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridLetterPatent = Utils.findRequiredViewAsType(source, R.id.gridLetterPatent, "field 'gridLetterPatent'", UnscrollableGridView.class);
    target.llIndividualWorks = Utils.findRequiredViewAsType(source, R.id.llIndividualWorks, "field 'llIndividualWorks'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddIndividualWorks, "field 'tvAddIndividualWorks' and method 'onClick'");
    target.tvAddIndividualWorks = Utils.castView(view, R.id.tvAddIndividualWorks, "field 'tvAddIndividualWorks'", TextView.class);
    view2131364914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIndivWorks = Utils.findRequiredViewAsType(source, R.id.llIndivWorks, "field 'llIndivWorks'", SCardView.class);
    view = Utils.findRequiredView(source, R.id.tvIndivWorks, "field 'tvIndivWorks' and method 'onClick'");
    target.tvIndivWorks = Utils.castView(view, R.id.tvIndivWorks, "field 'tvIndivWorks'", TextView.class);
    view2131365163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridIndividualWorks = Utils.findRequiredViewAsType(source, R.id.gridIndividualWorks, "field 'gridIndividualWorks'", UnscrollableGridView.class);
    // viewStatusBar is taken as a plain View with no cast, so any view class at that id satisfies
    // the binding.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.cluPerBooth = Utils.findRequiredViewAsType(source, R.id.cluPerBooth, "field 'cluPerBooth'", LinearLayout.class);
    target.tvConsuCount = Utils.findRequiredViewAsType(source, R.id.tvConsuCount, "field 'tvConsuCount'", TextView.class);
    // This view is bound only for its click and has no field on the activity, so the description
    // names just the method. view2131365992 is the only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.tv_person_booth_other_chat, "method 'onClick'");
    view2131365992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the clearing below still has the activity after this.target
    // is set to null.
    OtherPersonalBoothActivity target = this.target;
    // A second unbind() call, or one after a failed construction left target unset, throws here
    // instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means that a repeat call fails at the check above, even
    // if this one throws later on.
    this.target = null;

    // After this block the activity's view fields are null. Any activity code that still runs
    // after unbind(), such as a late network callback, will hit a NullPointerException if it
    // touches them.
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
    target.tvConsuCount = null;

    // Each stored view first loses its listener, then the reference is dropped. The order matters,
    // because calling setOnClickListener after nulling the field would throw a
    // NullPointerException.
    view2131364552.setOnClickListener(null);
    view2131364552 = null;
    view2131362946.setOnClickListener(null);
    view2131362946 = null;
    view2131364341.setOnClickListener(null);
    view2131364341 = null;
    view2131364923.setOnClickListener(null);
    view2131364923 = null;
    view2131364924.setOnClickListener(null);
    view2131364924 = null;
    // All eighteen stored click views are handled the same way. The set must match the listeners
    // attached in the constructor, because a view left out here keeps its listener and, through
    // it, the activity.
    view2131364917.setOnClickListener(null);
    view2131364917 = null;
    view2131365283.setOnClickListener(null);
    view2131365283 = null;
    view2131364911.setOnClickListener(null);
    view2131364911 = null;
    view2131365092.setOnClickListener(null);
    view2131365092 = null;
    view2131364918.setOnClickListener(null);
    view2131364918 = null;
    view2131365280.setOnClickListener(null);
    view2131365280 = null;
    view2131364922.setOnClickListener(null);
    view2131364922 = null;
    view2131365733.setOnClickListener(null);
    view2131365733 = null;
    view2131364915.setOnClickListener(null);
    view2131364915 = null;
    view2131365199.setOnClickListener(null);
    view2131365199 = null;
    view2131364914.setOnClickListener(null);
    view2131364914 = null;
    view2131365163.setOnClickListener(null);
    view2131365163 = null;
    // The chat view has no activity field, so detaching its listener here is the only cleanup it
    // gets.
    view2131365992.setOnClickListener(null);
    view2131365992 = null;
  }
}
