package com.qn.millennium.activity.center.enterprise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EnterBoothActivity declares with @BindView/@OnClick. */
public class EnterBoothActivity_ViewBinding implements Unbinder {
  private EnterBoothActivity target;

  public EnterBoothActivity_ViewBinding(final EnterBoothActivity target, View source) {
    this.target = target;
    View view;
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.tvAddWork = Utils.findRequiredViewAsType(source, R.id.tvAddWork, "field 'tvAddWork'", android.widget.TextView.class);
    target.llMeans = Utils.findRequiredViewAsType(source, R.id.llMeans, "field 'llMeans'", android.widget.LinearLayout.class);
    target.headBoothSculPage = Utils.findRequiredViewAsType(source, R.id.headBoothSculPage, "field 'headBoothSculPage'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.tvPetNameBooth = Utils.findRequiredViewAsType(source, R.id.tvPetNameBooth, "field 'tvPetNameBooth'", android.widget.TextView.class);
    target.imgIsIdentica = Utils.findRequiredViewAsType(source, R.id.imgIsIdentica, "field 'imgIsIdentica'", android.widget.ImageView.class);
    target.tvGoodAtBooth = Utils.findRequiredViewAsType(source, R.id.tvGoodAtBooth, "field 'tvGoodAtBooth'", android.widget.TextView.class);
    target.tvProfessBooth = Utils.findRequiredViewAsType(source, R.id.tvProfessBooth, "field 'tvProfessBooth'", android.widget.TextView.class);
    target.tvComanyNature = Utils.findRequiredViewAsType(source, R.id.tvComanyNature, "field 'tvComanyNature'", android.widget.TextView.class);
    target.tvEstablished = Utils.findRequiredViewAsType(source, R.id.tvEstablished, "field 'tvEstablished'", android.widget.TextView.class);
    target.tvComInt = Utils.findRequiredViewAsType(source, R.id.tvComInt, "field 'tvComInt'", android.widget.TextView.class);
    target.rlEditBasic = Utils.findRequiredViewAsType(source, R.id.rlEditBasic, "field 'rlEditBasic'", android.widget.RelativeLayout.class);
    target.llTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.llTeamIntroduction, "field 'llTeamIntroduction'", android.widget.LinearLayout.class);
    target.tvTeamIntroduction = Utils.findRequiredViewAsType(source, R.id.tvTeamIntroduction, "field 'tvTeamIntroduction'", android.widget.TextView.class);
    target.llExisting = Utils.findRequiredViewAsType(source, R.id.llExisting, "field 'llExisting'", com.meetsl.scardview.SCardView.class);
    target.listWorkExp = Utils.findRequiredViewAsType(source, R.id.listWorkExp, "field 'listWorkExp'", com.qn.millennium.utils.MyListView.class);
    target.llProExperience = Utils.findRequiredViewAsType(source, R.id.llProExperience, "field 'llProExperience'", android.widget.LinearLayout.class);
    target.tvQualification = Utils.findRequiredViewAsType(source, R.id.tvQualification, "field 'tvQualification'", android.widget.TextView.class);
    target.llProExp = Utils.findRequiredViewAsType(source, R.id.llProExp, "field 'llProExp'", com.meetsl.scardview.SCardView.class);
    target.gridProCertificate = Utils.findRequiredViewAsType(source, R.id.gridProCertificate, "field 'gridProCertificate'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.llLetterPatent = Utils.findRequiredViewAsType(source, R.id.llLetterPatent, "field 'llLetterPatent'", android.widget.LinearLayout.class);
    target.tvLetPatent = Utils.findRequiredViewAsType(source, R.id.tvLetPatent, "field 'tvLetPatent'", android.widget.TextView.class);
    target.llLetPatent = Utils.findRequiredViewAsType(source, R.id.llLetPatent, "field 'llLetPatent'", com.meetsl.scardview.SCardView.class);
    target.gridLetterPatent = Utils.findRequiredViewAsType(source, R.id.gridLetterPatent, "field 'gridLetterPatent'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.llIndividualWorks = Utils.findRequiredViewAsType(source, R.id.llIndividualWorks, "field 'llIndividualWorks'", android.widget.LinearLayout.class);
    target.tvIndivWorks = Utils.findRequiredViewAsType(source, R.id.tvIndivWorks, "field 'tvIndivWorks'", android.widget.TextView.class);
    target.llIndivWorks = Utils.findRequiredViewAsType(source, R.id.llIndivWorks, "field 'llIndivWorks'", com.meetsl.scardview.SCardView.class);
    target.gridIndividualWorks = Utils.findRequiredViewAsType(source, R.id.gridIndividualWorks, "field 'gridIndividualWorks'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.cluEnterBooth = Utils.findRequiredViewAsType(source, R.id.cluEnterBooth, "field 'cluEnterBooth'", android.widget.LinearLayout.class);
    target.tvCompanyPatent = Utils.findRequiredViewAsType(source, R.id.tvCompanyPatent, "field 'tvCompanyPatent'", android.widget.TextView.class);
    target.tvCompanyCase = Utils.findRequiredViewAsType(source, R.id.tvCompanyCase, "field 'tvCompanyCase'", android.widget.TextView.class);
    target.tvProExp = Utils.findRequiredViewAsType(source, R.id.tvProExp, "field 'tvProExp'", android.widget.TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    EnterBoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlback = null;
    target.tvAddWork = null;
    target.llMeans = null;
    target.headBoothSculPage = null;
    target.tvPetNameBooth = null;
    target.imgIsIdentica = null;
    target.tvGoodAtBooth = null;
    target.tvProfessBooth = null;
    target.tvComanyNature = null;
    target.tvEstablished = null;
    target.tvComInt = null;
    target.rlEditBasic = null;
    target.llTeamIntroduction = null;
    target.tvTeamIntroduction = null;
    target.llExisting = null;
    target.listWorkExp = null;
    target.llProExperience = null;
    target.tvQualification = null;
    target.llProExp = null;
    target.gridProCertificate = null;
    target.llLetterPatent = null;
    target.tvLetPatent = null;
    target.llLetPatent = null;
    target.gridLetterPatent = null;
    target.llIndividualWorks = null;
    target.tvIndivWorks = null;
    target.llIndivWorks = null;
    target.gridIndividualWorks = null;
    target.viewStatusBar = null;
    target.cluEnterBooth = null;
    target.tvCompanyPatent = null;
    target.tvCompanyCase = null;
    target.tvProExp = null;
    target.tvTitle = null;
    target.imgBtnBack = null;
  }
}
