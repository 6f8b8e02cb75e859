package com.qn.millennium.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that MainActivity declares with @BindView/@OnClick. */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;
    View view;
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", com.google.android.material.bottomnavigation.BottomNavigationView.class);
    target.statusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'statusbar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", android.widget.RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", androidx.drawerlayout.widget.DrawerLayout.class);
    target.tvMPetName = Utils.findRequiredViewAsType(source, R.id.tvMPetName, "field 'tvMPetName'", android.widget.TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tvProfessional, "field 'tvProfessional'", android.widget.TextView.class);
    target.tvBooth = Utils.findRequiredViewAsType(source, R.id.tvBooth, "field 'tvBooth'", android.widget.TextView.class);
    target.cirImg = Utils.findRequiredViewAsType(source, R.id.cirImg, "field 'cirImg'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.headSculpture = Utils.findRequiredViewAsType(source, R.id.headSculpture, "field 'headSculpture'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.imgAddEntry = Utils.findRequiredViewAsType(source, R.id.imgAddEntry, "field 'imgAddEntry'", android.widget.ImageView.class);
    target.imgMailList = Utils.findRequiredViewAsType(source, R.id.imgMailList, "field 'imgMailList'", android.widget.ImageView.class);
    target.imgMailSearch = Utils.findRequiredViewAsType(source, R.id.imgMailSearch, "field 'imgMailSearch'", android.widget.ImageView.class);
    target.rlMailSearch = Utils.findRequiredViewAsType(source, R.id.rlMailSearch, "field 'rlMailSearch'", android.widget.RelativeLayout.class);
    target.rg_nav_main_bottom = Utils.findRequiredViewAsType(source, R.id.rg_nav_main_bottom, "field 'rg_nav_main_bottom'", android.widget.RadioGroup.class);
    target.unreadmsg_num = Utils.findRequiredViewAsType(source, R.id.unreadmsg_num, "field 'unreadmsg_num'", android.widget.TextView.class);
    target.view_message_line = Utils.findRequiredView(source, R.id.view_message_line, "field 'view_message_line'");
    target.ll_main_content = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'll_main_content'", android.widget.LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bottomNavigationView = null;
    target.statusbar = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.tvMPetName = null;
    target.tvProfessional = null;
    target.tvBooth = null;
    target.cirImg = null;
    target.headSculpture = null;
    target.imgAddEntry = null;
    target.imgMailList = null;
    target.imgMailSearch = null;
    target.rlMailSearch = null;
    target.rg_nav_main_bottom = null;
    target.unreadmsg_num = null;
    target.view_message_line = null;
    target.ll_main_content = null;
  }
}
