/*
 * Binds the views of an EditComIntroductionActivity to its fields and sends clicks on eight of
 * them to the activity's single onClick method, following ButterKnife's Unbinder contract. One
 * constructor looks views up under a given root. The other uses the activity window's decor view
 * as that root. Each clickable view is also kept in a private field so that unbind can detach its
 * listener later. unbind may run only once: it clears the target's fields, then removes the
 * listeners, and a second call throws.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditComIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private EditComIntroductionActivity target;

  /**
   * Each of these ...View fields keeps a clickable view so that unbind can remove its listener
   * after the target's own field has been nulled.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlAddRightView;

  private View tvAddView;

  private View llEstablishedTimeView;

  private View rlFieldView;

  private View llCompanyScaleView;

  private View llCompanyNatureView;

  public EditComIntroductionActivity_ViewBinding(EditComIntroductionActivity target) {
    // Searches the whole window's decor view, so every id below must already be present in the
    // activity's content view; a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditComIntroductionActivity_ViewBinding(final EditComIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string supplies
    // the field and method names for that error. The view is found first and cast afterwards, so
    // one object serves as both the typed field and the listener host.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // Ignores a click that arrives before the previous click has been released. Every clickable
    // view calls the same target.onClick, which must tell them apart by the id of v.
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
    // Views with no click handler are found and cast in one step and keep no extra reference here,
    // because unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEstablishedTime, "field 'llEstablishedTime' and method 'onClick'");
    target.llEstablishedTime = Utils.castView(view, R.id.llEstablishedTime, "field 'llEstablishedTime'", LinearLayout.class);
    llEstablishedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEstabTime = Utils.findRequiredViewAsType(source, R.id.tvEstabTime, "field 'tvEstabTime'", TextView.class);
    target.llComField = Utils.findRequiredViewAsType(source, R.id.llComField, "field 'llComField'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlField, "field 'rlField' and method 'onClick'");
    target.rlField = Utils.castView(view, R.id.rlField, "field 'rlField'", RelativeLayout.class);
    rlFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvComField is bound as an EditText; if the layout holds a different view type at this id,
    // the cast fails and the constructor throws.
    target.tvComField = Utils.findRequiredViewAsType(source, R.id.tvComField, "field 'tvComField'", EditText.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCompanyScale, "field 'llCompanyScale' and method 'onClick'");
    target.llCompanyScale = Utils.castView(view, R.id.llCompanyScale, "field 'llCompanyScale'", LinearLayout.class);
    llCompanyScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAddComScale = Utils.findRequiredViewAsType(source, R.id.rlAddComScale, "field 'rlAddComScale'", RelativeLayout.class);
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tvCompanyScale, "field 'tvCompanyScale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCompanyNature, "field 'llCompanyNature' and method 'onClick'");
    target.llCompanyNature = Utils.castView(view, R.id.llCompanyNature, "field 'llCompanyNature'", LinearLayout.class);
    llCompanyNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlComType = Utils.findRequiredViewAsType(source, R.id.rlComType, "field 'rlComType'", RelativeLayout.class);
    target.tvCompanyNature = Utils.findRequiredViewAsType(source, R.id.tvCompanyNature, "field 'tvCompanyNature'", TextView.class);
    target.etComIntro = Utils.findRequiredViewAsType(source, R.id.etComIntro, "field 'etComIntro'", EditText.class);
  }

  @Override
  public void unbind() {
    EditComIntroductionActivity target = this.target;
    // A null target means unbind already ran. Nulling it on the next line makes any repeat call
    // throw instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.llEstablishedTime = null;
    target.tvEstabTime = null;
    target.llComField = null;
    target.rlField = null;
    target.tvComField = null;
    target.imgIcon = null;
    target.llCompanyScale = null;
    target.rlAddComScale = null;
    target.tvCompanyScale = null;
    target.llCompanyNature = null;
    target.rlComType = null;
    target.tvCompanyNature = null;
    target.etComIntro = null;

    // Each listener's closure captures target, so the listeners are detached before the references
    // are dropped; otherwise a view could keep the activity reachable.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llEstablishedTimeView.setOnClickListener(null);
    llEstablishedTimeView = null;
    rlFieldView.setOnClickListener(null);
    rlFieldView = null;
    llCompanyScaleView.setOnClickListener(null);
    llCompanyScaleView = null;
    llCompanyNatureView.setOnClickListener(null);
    llCompanyNatureView = null;
  }
}
