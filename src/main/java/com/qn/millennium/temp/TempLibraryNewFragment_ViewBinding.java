/*
 * Connects a TempLibraryNewFragment to the views of an inflated layout using ButterKnife's
 * Unbinder, Utils and DebouncingOnClickListener. The constructor looks up each view in `source` by
 * resource id, casts it to the declared type and stores it in the matching fragment field. For the
 * add-file row and image, and for each tv... category label, it also attaches a debouncing click
 * listener that forwards the tapped view to the fragment's single onClick(View). Those clickable
 * views are also kept in private fields here, so unbind() can detach their listeners after it has
 * nulled the fragment's own fields. unbind() may run once, and only on an instance whose
 * constructor returned normally.
 */
package com.qn.millennium.temp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment and every view that received a listener, from construction until
 * unbind(). After unbind() the instance cannot be used again, because target is null and a repeat
 * call throws.
 */
public class TempLibraryNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of the constructor until unbind(). unbind() treats null here as the sign
   * that bindings were already cleared.
   */
  private TempLibraryNewFragment target;

  /**
   * Each ...ClickView field holds the exact View that got a DebouncingOnClickListener, apart from
   * the fragment's field for the same view. unbind() nulls the fragment fields first and then
   * reaches the listeners only through these references.
   */
  private View rlAddFileClickView;

  /**
   * The add-file row and the add-file image are separate views with separate listeners. onClick
   * receives whichever of the two was tapped, not always the row.
   */
  private View imgAddFileClickView;

  /**
   * From here down, each stored view is a tv... label. The img... view paired with a label is
   * bound on the fragment but never stored here, because it gets no listener.
   */
  private View tvBuXianClickView;

  private View tvShiZhengClickView;

  private View tvGongLuClickView;

  private View tvGuiHuaClickView;

  private View tvJingGuanClickView;

  private View tvJianZhuClickView;

  private View tvJieGouClickView;

  private View tvQiaoLiangClickView;

  private View tvNuanTongClickView;

  private View tvShuiLiClickView;

  private View tvShuiDianClickView;

  private View tvGuanLangClickView;

  private View tvDianQiClickView;

  private View tvKanChaClickView;

  private View tvYanTuClickView;

  private View tvCeLiangClickView;

  private View tvPaiShuiClickView;

  private View tvJiShuClickView;

  private View tvGaiYuSuanClickView;

  private View tvJiXieClickView;

  private View tvJiaoTongClickView;

  private View tvZaoJiaClickView;

  private View tvRanQiClickView;

  private View tvTongxinClickView;

  private View tvTongJiClickView;

  private View tvWuTanClickView;

  private View tvYuanLinClickView;

  private View tvZiXunClickView;

  private View tvAnFangClickView;

  private View tvZhuangShiClickView;

  private View tvSuiDaoClickView;

  private View tvZhaoMingClickView;

  private View tvQiTaClickView;

  /**
   * Like every label field, this one stays non-null between the constructor and unbind(). If the
   * constructor threw before reaching this label, no binding object exists to clear it.
   */
  private View tvBiaoZhunGuiFanClickView;

  private View tvJiShuZhiLiangGuangLiClickView;

  /**
   * This is the last clickable view. Adding another clickable view needs a field here, a bind
   * block in the constructor and a matching remove-and-null pair in unbind(). Without the pair,
   * the view keeps a listener that captures the fragment after unbind().
   */
  private View tvGongYeShejiClickView;

  /**
   * Precondition: `source` must contain every id used below, each with a view of the requested
   * class. All lookups are "required" lookups, so a missing id or a wrong view class throws
   * instead of leaving a fragment field null. The quoted description names the field, and for
   * clickable views also the onClick method, and only feeds that error message.
   */
  public TempLibraryNewFragment_ViewBinding(final TempLibraryNewFragment target, View source) {
    // Stored so unbind() can find the fragment again. The anonymous listeners below do not read
    // this field: each one captures the final `target` parameter directly.
    this.target = target;

    // Reused for every clickable view. It carries the uncast View from the lookup to the cast,
    // then to the stored ...ClickView field and to setOnClickListener.
    View view;
    // Views that only need a field use findRequiredViewAsType, which looks up and casts in one
    // call. No listener is attached, and nothing here is stored for unbind() beyond nulling the
    // fragment field.
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTaskSearch = Utils.findRequiredViewAsType(source, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    target.imgTaskSearch = Utils.findRequiredViewAsType(source, R.id.imgTaskSearch, "field 'imgTaskSearch'", ImageView.class);
    // Clickable views are looked up and cast in two steps. The uncast View is needed after the
    // cast, both as the listener's owner and as the reference kept for unbind().
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    // Kept in addition to target.rlAddFile. unbind() clears the fragment field before it removes
    // listeners, so it needs this separate handle to reach the view.
    rlAddFileClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. In the
    // library this enabled state is shared by all its listeners, so a tap on another bound label
    // immediately after the first can also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick and passes the tapped view. Telling
        // the sources apart, for example by view id, is left to that method.
        target.onClick(v);
      }
    });
    // A tap on the image reaches onClick with the image view as its argument, so a check on
    // R.id.rlAddFile there would not match this tap.
    view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
    target.imgAddFile = Utils.castView(view, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    imgAddFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same forwarding as the row's listener, which captures the same final `target`. Both keep
        // the fragment reachable from the view until unbind() removes them.
        target.onClick(v);
      }
    });
    // The category labels start here. Each block binds tvX with a listener and stores it, then
    // binds imgX as a plain field.
    view = Utils.findRequiredView(source, R.id.tvBuXian, "field 'tvBuXian' and method 'onClick'");
    target.tvBuXian = Utils.castView(view, R.id.tvBuXian, "field 'tvBuXian'", TextView.class);
    tvBuXianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Icons are bound as fields only. A tap that lands on an icon view does not reach onClick
    // through this class.
    target.imgBuXian = Utils.findRequiredViewAsType(source, R.id.imgBuXian, "field 'imgBuXian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvShiZheng, "field 'tvShiZheng' and method 'onClick'");
    target.tvShiZheng = Utils.castView(view, R.id.tvShiZheng, "field 'tvShiZheng'", TextView.class);
    tvShiZhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgShiZheng = Utils.findRequiredViewAsType(source, R.id.imgShiZheng, "field 'imgShiZheng'", ImageView.class);
    // Worked failure case: if `source` lacked R.id.tvGongLu, the exception thrown here would leave
    // rlback through imgShiZheng already set on the fragment. Listeners would already be on
    // rlAddFile, imgAddFile, tvBuXian and tvShiZheng, with no binding object returned to remove
    // them.
    view = Utils.findRequiredView(source, R.id.tvGongLu, "field 'tvGongLu' and method 'onClick'");
    target.tvGongLu = Utils.castView(view, R.id.tvGongLu, "field 'tvGongLu'", TextView.class);
    tvGongLuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGongLu = Utils.findRequiredViewAsType(source, R.id.imgGongLu, "field 'imgGongLu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvGuiHua, "field 'tvGuiHua' and method 'onClick'");
    target.tvGuiHua = Utils.castView(view, R.id.tvGuiHua, "field 'tvGuiHua'", TextView.class);
    tvGuiHuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGuiHua = Utils.findRequiredViewAsType(source, R.id.imgGuiHua, "field 'imgGuiHua'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvJingGuan, "field 'tvJingGuan' and method 'onClick'");
    target.tvJingGuan = Utils.castView(view, R.id.tvJingGuan, "field 'tvJingGuan'", TextView.class);
    tvJingGuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgJingGuan = Utils.findRequiredViewAsType(source, R.id.imgJingGuan, "field 'imgJingGuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvJianZhu, "field 'tvJianZhu' and method 'onClick'");
    target.tvJianZhu = Utils.castView(view, R.id.tvJianZhu, "field 'tvJianZhu'", TextView.class);
    tvJianZhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgJianZhu = Utils.findRequiredViewAsType(source, R.id.imgJianZhu, "field 'imgJianZhu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvJieGou, "field 'tvJieGou' and method 'onClick'");
    target.tvJieGou = Utils.castView(view, R.id.tvJieGou, "field 'tvJieGou'", TextView.class);
    tvJieGouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgJieGou = Utils.findRequiredViewAsType(source, R.id.imgJieGou, "field 'imgJieGou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvQiaoLiang, "field 'tvQiaoLiang' and method 'onClick'");
    target.tvQiaoLiang = Utils.castView(view, R.id.tvQiaoLiang, "field 'tvQiaoLiang'", TextView.class);
    tvQiaoLiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgQiaoLiang = Utils.findRequiredViewAsType(source, R.id.imgQiaoLiang, "field 'imgQiaoLiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNuanTong, "field 'tvNuanTong' and method 'onClick'");
    target.tvNuanTong = Utils.castView(view, R.id.tvNuanTong, "field 'tvNuanTong'", TextView.class);
    tvNuanTongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgNuanTong = Utils.findRequiredViewAsType(source, R.id.imgNuanTong, "field 'imgNuanTong'", ImageView.class);
    // tvShuiLi and tvShuiDian are both bound before either icon. Each lookup is independent of the
    // others, so this order gives the same fields as the usual label-then-icon order.
    view = Utils.findRequiredView(source, R.id.tvShuiLi, "field 'tvShuiLi' and method 'onClick'");
    target.tvShuiLi = Utils.castView(view, R.id.tvShuiLi, "field 'tvShuiLi'", TextView.class);
    tvShuiLiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShuiDian, "field 'tvShuiDian' and method 'onClick'");
    target.tvShuiDian = Utils.castView(view, R.id.tvShuiDian, "field 'tvShuiDian'", TextView.class);
    tvShuiDianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both water-related icons are bound together here, after their labels. unbind() clears them
    // in the same grouped order.
    target.imgShuiLi = Utils.findRequiredViewAsType(source, R.id.imgShuiLi, "field 'imgShuiLi'", ImageView.class);
    target.imgShuiDian = Utils.findRequiredViewAsType(source, R.id.imgShuiDian, "field 'imgShuiDian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvGuanLang, "field 'tvGuanLang' and method 'onClick'");
    target.tvGuanLang = Utils.castView(view, R.id.tvGuanLang, "field 'tvGuanLang'", TextView.class);
    tvGuanLangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGuanLang = Utils.findRequiredViewAsType(source, R.id.imgGuanLang, "field 'imgGuanLang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDianQi, "field 'tvDianQi' and method 'onClick'");
    target.tvDianQi = Utils.castView(view, R.id.tvDianQi, "field 'tvDianQi'", TextView.class);
    tvDianQiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgDianQi = Utils.findRequiredViewAsType(source, R.id.imgDianQi, "field 'imgDianQi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvKanCha, "field 'tvKanCha' and method 'onClick'");
    target.tvKanCha = Utils.castView(view, R.id.tvKanCha, "field 'tvKanCha'", TextView.class);
    tvKanChaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every lookup searches the whole `source` hierarchy by id. Duplicate ids in the layout would
    // bind whichever matching view the search returns first, so label ids must be unique there.
    target.imgKanCha = Utils.findRequiredViewAsType(source, R.id.imgKanCha, "field 'imgKanCha'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvYanTu, "field 'tvYanTu' and method 'onClick'");
    target.tvYanTu = Utils.castView(view, R.id.tvYanTu, "field 'tvYanTu'", TextView.class);
    tvYanTuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgYanTu = Utils.findRequiredViewAsType(source, R.id.imgYanTu, "field 'imgYanTu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCeLiang, "field 'tvCeLiang' and method 'onClick'");
    target.tvCeLiang = Utils.castView(view, R.id.tvCeLiang, "field 'tvCeLiang'", TextView.class);
    tvCeLiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgCeLiang = Utils.findRequiredViewAsType(source, R.id.imgCeLiang, "field 'imgCeLiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvPaiShui, "field 'tvPaiShui' and method 'onClick'");
    target.tvPaiShui = Utils.castView(view, R.id.tvPaiShui, "field 'tvPaiShui'", TextView.class);
    tvPaiShuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgPaiShui = Utils.findRequiredViewAsType(source, R.id.imgPaiShui, "field 'imgPaiShui'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvJiShu, "field 'tvJiShu' and method 'onClick'");
    target.tvJiShu = Utils.castView(view, R.id.tvJiShu, "field 'tvJiShu'", TextView.class);
    tvJiShuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgJiShu = Utils.findRequiredViewAsType(source, R.id.imgJiShu, "field 'imgJiShu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvGaiYuSuan, "field 'tvGaiYuSuan' and method 'onClick'");
    target.tvGaiYuSuan = Utils.castView(view, R.id.tvGaiYuSuan, "field 'tvGaiYuSuan'", TextView.class);
    tvGaiYuSuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGaiYuSuan = Utils.findRequiredViewAsType(source, R.id.imgGaiYuSuan, "field 'imgGaiYuSuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvJiXie, "field 'tvJiXie' and method 'onClick'");
    target.tvJiXie = Utils.castView(view, R.id.tvJiXie, "field 'tvJiXie'", TextView.class);
    tvJiXieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgJiXie = Utils.findRequiredViewAsType(source, R.id.imgJiXie, "field 'imgJiXie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvJiaoTong, "field 'tvJiaoTong' and method 'onClick'");
    target.tvJiaoTong = Utils.castView(view, R.id.tvJiaoTong, "field 'tvJiaoTong'", TextView.class);
    tvJiaoTongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgJiaoTong = Utils.findRequiredViewAsType(source, R.id.imgJiaoTong, "field 'imgJiaoTong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvZaoJia, "field 'tvZaoJia' and method 'onClick'");
    target.tvZaoJia = Utils.castView(view, R.id.tvZaoJia, "field 'tvZaoJia'", TextView.class);
    tvZaoJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgZaoJia = Utils.findRequiredViewAsType(source, R.id.imgZaoJia, "field 'imgZaoJia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRanQi, "field 'tvRanQi' and method 'onClick'");
    target.tvRanQi = Utils.castView(view, R.id.tvRanQi, "field 'tvRanQi'", TextView.class);
    tvRanQiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgRanQi = Utils.findRequiredViewAsType(source, R.id.imgRanQi, "field 'imgRanQi'", ImageView.class);
    // Spelled tvTongxin, with a lowercase x, in the id, the fragment field, the stored view and
    // the description. A rename must change all four places, plus the two lines in unbind().
    view = Utils.findRequiredView(source, R.id.tvTongxin, "field 'tvTongxin' and method 'onClick'");
    target.tvTongxin = Utils.castView(view, R.id.tvTongxin, "field 'tvTongxin'", TextView.class);
    tvTongxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgTongxin = Utils.findRequiredViewAsType(source, R.id.imgTongxin, "field 'imgTongxin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTongJi, "field 'tvTongJi' and method 'onClick'");
    target.tvTongJi = Utils.castView(view, R.id.tvTongJi, "field 'tvTongJi'", TextView.class);
    tvTongJiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgTongJi = Utils.findRequiredViewAsType(source, R.id.imgTongJi, "field 'imgTongJi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvWuTan, "field 'tvWuTan' and method 'onClick'");
    target.tvWuTan = Utils.castView(view, R.id.tvWuTan, "field 'tvWuTan'", TextView.class);
    tvWuTanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgWuTan = Utils.findRequiredViewAsType(source, R.id.imgWuTan, "field 'imgWuTan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvYuanLin, "field 'tvYuanLin' and method 'onClick'");
    target.tvYuanLin = Utils.castView(view, R.id.tvYuanLin, "field 'tvYuanLin'", TextView.class);
    tvYuanLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgYuanLin = Utils.findRequiredViewAsType(source, R.id.imgYuanLin, "field 'imgYuanLin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvZiXun, "field 'tvZiXun' and method 'onClick'");
    target.tvZiXun = Utils.castView(view, R.id.tvZiXun, "field 'tvZiXun'", TextView.class);
    tvZiXunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgZiXun = Utils.findRequiredViewAsType(source, R.id.imgZiXun, "field 'imgZiXun'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAnFang, "field 'tvAnFang' and method 'onClick'");
    target.tvAnFang = Utils.castView(view, R.id.tvAnFang, "field 'tvAnFang'", TextView.class);
    tvAnFangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgAnFang = Utils.findRequiredViewAsType(source, R.id.imgAnFang, "field 'imgAnFang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvZhuangShi, "field 'tvZhuangShi' and method 'onClick'");
    target.tvZhuangShi = Utils.castView(view, R.id.tvZhuangShi, "field 'tvZhuangShi'", TextView.class);
    tvZhuangShiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgZhuangShi = Utils.findRequiredViewAsType(source, R.id.imgZhuangShi, "field 'imgZhuangShi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSuiDao, "field 'tvSuiDao' and method 'onClick'");
    target.tvSuiDao = Utils.castView(view, R.id.tvSuiDao, "field 'tvSuiDao'", TextView.class);
    tvSuiDaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgSuiDao = Utils.findRequiredViewAsType(source, R.id.imgSuiDao, "field 'imgSuiDao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvZhaoMing, "field 'tvZhaoMing' and method 'onClick'");
    target.tvZhaoMing = Utils.castView(view, R.id.tvZhaoMing, "field 'tvZhaoMing'", TextView.class);
    tvZhaoMingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgZhaoMing = Utils.findRequiredViewAsType(source, R.id.imgZhaoMing, "field 'imgZhaoMing'", ImageView.class);
    // Binding continues with the same label-with-listener then icon-without-listener pattern. The
    // labels below use longer ids but no other steps.
    view = Utils.findRequiredView(source, R.id.tvQiTa, "field 'tvQiTa' and method 'onClick'");
    target.tvQiTa = Utils.castView(view, R.id.tvQiTa, "field 'tvQiTa'", TextView.class);
    tvQiTaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgQiTa = Utils.findRequiredViewAsType(source, R.id.imgQiTa, "field 'imgQiTa'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBiaoZhunGuiFan, "field 'tvBiaoZhunGuiFan' and method 'onClick'");
    target.tvBiaoZhunGuiFan = Utils.castView(view, R.id.tvBiaoZhunGuiFan, "field 'tvBiaoZhunGuiFan'", TextView.class);
    tvBiaoZhunGuiFanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgBiaoZhunGuiFan = Utils.findRequiredViewAsType(source, R.id.imgBiaoZhunGuiFan, "field 'imgBiaoZhunGuiFan'", ImageView.class);
    // The id, field and description all use the same long name. The description string only
    // matters if this lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tvJiShuZhiLiangGuangLi, "field 'tvJiShuZhiLiangGuangLi' and method 'onClick'");
    target.tvJiShuZhiLiangGuangLi = Utils.castView(view, R.id.tvJiShuZhiLiangGuangLi, "field 'tvJiShuZhiLiangGuangLi'", TextView.class);
    tvJiShuZhiLiangGuangLiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgJiShuZhiLiangGuangLi = Utils.findRequiredViewAsType(source, R.id.imgJiShuZhiLiangGuangLi, "field 'imgJiShuZhiLiangGuangLi'", ImageView.class);
    // Last clickable label bound. Once this block returns, every ...ClickView field is non-null,
    // which unbind() relies on when it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.tvGongYeSheji, "field 'tvGongYeSheji' and method 'onClick'");
    target.tvGongYeSheji = Utils.castView(view, R.id.tvGongYeSheji, "field 'tvGongYeSheji'", TextView.class);
    tvGongYeShejiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGongYeSheji = Utils.findRequiredViewAsType(source, R.id.imgGongYeSheji, "field 'imgGongYeSheji'", ImageView.class);
    // Looked up by R.id.activity_joke_refreshLayout while the fragment field is
    // smartRefreshLayout. Changing either the layout id or the field name means updating this line
    // by hand.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Both RecyclerViews are only assigned to fields. This class sets no adapter, layout manager
    // or listener on them.
    target.rv_fg_new_library_field = Utils.findRequiredViewAsType(source, R.id.rv_fg_new_library_field, "field 'rv_fg_new_library_field'", RecyclerView.class);
    // The last lookup of the constructor. If it throws, every field and listener above is already
    // in place on the fragment and its views.
    target.jokeRv = Utils.findRequiredViewAsType(source, R.id.joke_rv, "field 'jokeRv'", RecyclerView.class);
  }

  /**
   * Clears the binding in two passes. First it nulls every fragment field the constructor set,
   * then it removes each click listener through the stored views and drops those views. After it
   * returns, no bound view holds a listener that captures the fragment.
   */
  @Override
  public void unbind() {
    // Read into a local because this.target is nulled on the next lines, while the fragment's
    // fields still need clearing through it.
    TempLibraryNewFragment target = this.target;
    // A second call sees the null left by the first and throws IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment even if a later step
    // throws.
    this.target = null;

    // Clears every fragment field from the constructor, including the ones that never had a
    // listener. Fragment code that reads these fields after this sees null.
    target.rlback = null;
    target.tvTitle = null;
    target.rlTaskSearch = null;
    target.imgTaskSearch = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.tvBuXian = null;
    target.imgBuXian = null;
    target.tvShiZheng = null;
    target.imgShiZheng = null;
    target.tvGongLu = null;
    target.imgGongLu = null;
    target.tvGuiHua = null;
    target.imgGuiHua = null;
    target.tvJingGuan = null;
    target.imgJingGuan = null;
    target.tvJianZhu = null;
    target.imgJianZhu = null;
    target.tvJieGou = null;
    target.imgJieGou = null;
    target.tvQiaoLiang = null;
    target.imgQiaoLiang = null;
    target.tvNuanTong = null;
    target.imgNuanTong = null;
    // Cleared in the same grouped order as they were bound: both water-related labels first, then
    // both icons.
    target.tvShuiLi = null;
    target.tvShuiDian = null;
    target.imgShuiLi = null;
    target.imgShuiDian = null;
    target.tvGuanLang = null;
    target.imgGuanLang = null;
    target.tvDianQi = null;
    target.imgDianQi = null;
    target.tvKanCha = null;
    target.imgKanCha = null;
    target.tvYanTu = null;
    target.imgYanTu = null;
    target.tvCeLiang = null;
    target.imgCeLiang = null;
    target.tvPaiShui = null;
    target.imgPaiShui = null;
    target.tvJiShu = null;
    target.imgJiShu = null;
    target.tvGaiYuSuan = null;
    target.imgGaiYuSuan = null;
    target.tvJiXie = null;
    target.imgJiXie = null;
    target.tvJiaoTong = null;
    target.imgJiaoTong = null;
    target.tvZaoJia = null;
    target.imgZaoJia = null;
    target.tvRanQi = null;
    target.imgRanQi = null;
    target.tvTongxin = null;
    target.imgTongxin = null;
    target.tvTongJi = null;
    target.imgTongJi = null;
    target.tvWuTan = null;
    target.imgWuTan = null;
    target.tvYuanLin = null;
    target.imgYuanLin = null;
    target.tvZiXun = null;
    target.imgZiXun = null;
    target.tvAnFang = null;
    target.imgAnFang = null;
    target.tvZhuangShi = null;
    target.imgZhuangShi = null;
    target.tvSuiDao = null;
    target.imgSuiDao = null;
    target.tvZhaoMing = null;
    target.imgZhaoMing = null;
    target.tvQiTa = null;
    target.imgQiTa = null;
    target.tvBiaoZhunGuiFan = null;
    target.imgBiaoZhunGuiFan = null;
    target.tvJiShuZhiLiangGuangLi = null;
    target.imgJiShuZhiLiangGuangLi = null;
    target.tvGongYeSheji = null;
    target.imgGongYeSheji = null;
    // The refresh layout and both RecyclerViews are only nulled on the fragment. They had no
    // listener here, so nothing else needs undoing for them.
    target.smartRefreshLayout = null;
    target.rv_fg_new_library_field = null;
    target.jokeRv = null;

    // Listeners are removed through the stored views, because the fragment's fields for these same
    // views are already null at this point. Passing null drops the listener object that captured
    // the fragment.
    rlAddFileClickView.setOnClickListener(null);
    // Dropping the stored view lets the view hierarchy be freed even if this binding object is
    // still referenced.
    rlAddFileClickView = null;
    imgAddFileClickView.setOnClickListener(null);
    imgAddFileClickView = null;
    tvBuXianClickView.setOnClickListener(null);
    tvBuXianClickView = null;
    tvShiZhengClickView.setOnClickListener(null);
    tvShiZhengClickView = null;
    tvGongLuClickView.setOnClickListener(null);
    tvGongLuClickView = null;
    tvGuiHuaClickView.setOnClickListener(null);
    tvGuiHuaClickView = null;
    tvJingGuanClickView.setOnClickListener(null);
    tvJingGuanClickView = null;
    tvJianZhuClickView.setOnClickListener(null);
    tvJianZhuClickView = null;
    tvJieGouClickView.setOnClickListener(null);
    tvJieGouClickView = null;
    tvQiaoLiangClickView.setOnClickListener(null);
    tvQiaoLiangClickView = null;
    tvNuanTongClickView.setOnClickListener(null);
    tvNuanTongClickView = null;
    // tvShuiLi and tvShuiDian are detached one after the other, in the order they were bound.
    tvShuiLiClickView.setOnClickListener(null);
    tvShuiLiClickView = null;
    tvShuiDianClickView.setOnClickListener(null);
    tvShuiDianClickView = null;
    tvGuanLangClickView.setOnClickListener(null);
    tvGuanLangClickView = null;
    tvDianQiClickView.setOnClickListener(null);
    tvDianQiClickView = null;
    tvKanChaClickView.setOnClickListener(null);
    tvKanChaClickView = null;
    tvYanTuClickView.setOnClickListener(null);
    tvYanTuClickView = null;
    tvCeLiangClickView.setOnClickListener(null);
    tvCeLiangClickView = null;
    tvPaiShuiClickView.setOnClickListener(null);
    tvPaiShuiClickView = null;
    tvJiShuClickView.setOnClickListener(null);
    tvJiShuClickView = null;
    tvGaiYuSuanClickView.setOnClickListener(null);
    tvGaiYuSuanClickView = null;
    tvJiXieClickView.setOnClickListener(null);
    tvJiXieClickView = null;
    tvJiaoTongClickView.setOnClickListener(null);
    tvJiaoTongClickView = null;
    tvZaoJiaClickView.setOnClickListener(null);
    tvZaoJiaClickView = null;
    tvRanQiClickView.setOnClickListener(null);
    tvRanQiClickView = null;
    tvTongxinClickView.setOnClickListener(null);
    tvTongxinClickView = null;
    tvTongJiClickView.setOnClickListener(null);
    tvTongJiClickView = null;
    tvWuTanClickView.setOnClickListener(null);
    tvWuTanClickView = null;
    tvYuanLinClickView.setOnClickListener(null);
    tvYuanLinClickView = null;
    tvZiXunClickView.setOnClickListener(null);
    tvZiXunClickView = null;
    tvAnFangClickView.setOnClickListener(null);
    tvAnFangClickView = null;
    tvZhuangShiClickView.setOnClickListener(null);
    tvZhuangShiClickView = null;
    tvSuiDaoClickView.setOnClickListener(null);
    tvSuiDaoClickView = null;
    tvZhaoMingClickView.setOnClickListener(null);
    tvZhaoMingClickView = null;
    tvQiTaClickView.setOnClickListener(null);
    tvQiTaClickView = null;
    tvBiaoZhunGuiFanClickView.setOnClickListener(null);
    tvBiaoZhunGuiFanClickView = null;
    tvJiShuZhiLiangGuangLiClickView.setOnClickListener(null);
    tvJiShuZhiLiangGuangLiClickView = null;
    // Last removal. setOnClickListener is called without a null check, which relies on the
    // constructor having completed and set every ...ClickView field.
    tvGongYeShejiClickView.setOnClickListener(null);
    // After this line, every ...ClickView field and target is null. Any further call to unbind()
    // fails at the null check at the top.
    tvGongYeShejiClickView = null;
  }
}
