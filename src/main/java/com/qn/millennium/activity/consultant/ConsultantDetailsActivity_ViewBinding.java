package com.qn.millennium.activity.consultant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that ConsultantDetailsActivity declares with @BindView/@OnClick. */
public class ConsultantDetailsActivity_ViewBinding implements Unbinder {
  private ConsultantDetailsActivity target;

  public ConsultantDetailsActivity_ViewBinding(final ConsultantDetailsActivity target, View source) {
    this.target = target;
    View view;
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.headBoothSculPage = Utils.findRequiredViewAsType(source, R.id.headBoothSculPage, "field 'headBoothSculPage'", com.qn.millennium.utils.XCRoundRectImageView.class);
    target.tvPetNameBooth = Utils.findRequiredViewAsType(source, R.id.tvPetNameBooth, "field 'tvPetNameBooth'", android.widget.TextView.class);
    target.imgIsIden = Utils.findRequiredViewAsType(source, R.id.imgIsIden, "field 'imgIsIden'", android.widget.ImageView.class);
    target.tvConsuCount = Utils.findRequiredViewAsType(source, R.id.tvConsuCount, "field 'tvConsuCount'", android.widget.TextView.class);
    target.tvGoodAtBooth = Utils.findRequiredViewAsType(source, R.id.tvGoodAtBooth, "field 'tvGoodAtBooth'", android.widget.TextView.class);
    target.tvProfessBooth = Utils.findRequiredViewAsType(source, R.id.tvProfessBooth, "field 'tvProfessBooth'", android.widget.TextView.class);
    target.tvWorkimeBooth = Utils.findRequiredViewAsType(source, R.id.tvWorkimeBooth, "field 'tvWorkimeBooth'", android.widget.TextView.class);
    target.tvRateBooth = Utils.findRequiredViewAsType(source, R.id.tvRateBooth, "field 'tvRateBooth'", android.widget.TextView.class);
    target.llExisting = Utils.findRequiredViewAsType(source, R.id.llExisting, "field 'llExisting'", android.widget.LinearLayout.class);
    target.llAddWorkEx = Utils.findRequiredViewAsType(source, R.id.llAddWorkEx, "field 'llAddWorkEx'", android.widget.LinearLayout.class);
    target.listWorkExp = Utils.findRequiredViewAsType(source, R.id.listWorkExp, "field 'listWorkExp'", com.qn.millennium.utils.MyListView.class);
    target.llProExperience = Utils.findRequiredViewAsType(source, R.id.llProExperience, "field 'llProExperience'", android.widget.LinearLayout.class);
    target.llProExp = Utils.findRequiredViewAsType(source, R.id.llProExp, "field 'llProExp'", android.widget.LinearLayout.class);
    target.listProExp = Utils.findRequiredViewAsType(source, R.id.listProExp, "field 'listProExp'", android.widget.ListView.class);
    target.llEducationalExperiences = Utils.findRequiredViewAsType(source, R.id.llEducationalExperiences, "field 'llEducationalExperiences'", android.widget.LinearLayout.class);
    target.llEducaExperiences = Utils.findRequiredViewAsType(source, R.id.llEducaExperiences, "field 'llEducaExperiences'", android.widget.LinearLayout.class);
    target.listEducaExperiences = Utils.findRequiredViewAsType(source, R.id.listEducaExperiences, "field 'listEducaExperiences'", com.qn.millennium.utils.MyListView.class);
    target.llProfessionalCertificate = Utils.findRequiredViewAsType(source, R.id.llProfessionalCertificate, "field 'llProfessionalCertificate'", android.widget.LinearLayout.class);
    target.llProCertificate = Utils.findRequiredViewAsType(source, R.id.llProCertificate, "field 'llProCertificate'", android.widget.LinearLayout.class);
    target.gridProCertificate = Utils.findRequiredViewAsType(source, R.id.gridProCertificate, "field 'gridProCertificate'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.llTradeCertificate = Utils.findRequiredViewAsType(source, R.id.llTradeCertificate, "field 'llTradeCertificate'", android.widget.LinearLayout.class);
    target.llTradeCer = Utils.findRequiredViewAsType(source, R.id.llTradeCer, "field 'llTradeCer'", android.widget.LinearLayout.class);
    target.gridTradeCer = Utils.findRequiredViewAsType(source, R.id.gridTradeCer, "field 'gridTradeCer'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.llLetterPatent = Utils.findRequiredViewAsType(source, R.id.llLetterPatent, "field 'llLetterPatent'", android.widget.LinearLayout.class);
    target.llLetPatent = Utils.findRequiredViewAsType(source, R.id.llLetPatent, "field 'llLetPatent'", android.widget.LinearLayout.class);
    target.gridLetterPatent = Utils.findRequiredViewAsType(source, R.id.gridLetterPatent, "field 'gridLetterPatent'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.llIndividualWorks = Utils.findRequiredViewAsType(source, R.id.llIndividualWorks, "field 'llIndividualWorks'", android.widget.LinearLayout.class);
    target.llIndivWorks = Utils.findRequiredViewAsType(source, R.id.llIndivWorks, "field 'llIndivWorks'", android.widget.LinearLayout.class);
    target.gridIndividualWorks = Utils.findRequiredViewAsType(source, R.id.gridIndividualWorks, "field 'gridIndividualWorks'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.llModify, "field 'llModify'", android.widget.LinearLayout.class);
    target.btnImmedConsultation = Utils.findRequiredViewAsType(source, R.id.btnImmedConsultation, "field 'btnImmedConsultation'", android.widget.Button.class);
  }

  @Override
  public void unbind() {
    ConsultantDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.headBoothSculPage = null;
    target.tvPetNameBooth = null;
    target.imgIsIden = null;
    target.tvConsuCount = null;
    target.tvGoodAtBooth = null;
    target.tvProfessBooth = null;
    target.tvWorkimeBooth = null;
    target.tvRateBooth = null;
    target.llExisting = null;
    target.llAddWorkEx = null;
    target.listWorkExp = null;
    target.llProExperience = null;
    target.llProExp = null;
    target.listProExp = null;
    target.llEducationalExperiences = null;
    target.llEducaExperiences = null;
    target.listEducaExperiences = null;
    target.llProfessionalCertificate = null;
    target.llProCertificate = null;
    target.gridProCertificate = null;
    target.llTradeCertificate = null;
    target.llTradeCer = null;
    target.gridTradeCer = null;
    target.llLetterPatent = null;
    target.llLetPatent = null;
    target.gridLetterPatent = null;
    target.llIndividualWorks = null;
    target.llIndivWorks = null;
    target.gridIndividualWorks = null;
    target.llModify = null;
    target.btnImmedConsultation = null;
  }
}
