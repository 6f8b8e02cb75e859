/*
 * Shows a bottom sheet with the platform's rules for titles and body text, whose close button
 * unlocks only after a countdown. build creates or reuses the static dialog, fills the fixed text,
 * starts the countdown and hooks the dismiss callback. setCancelable and show then act on that
 * same dialog through a chaining instance that holds no state. dismiss clears the static field,
 * and a close from any other path comes back through the callback to clear it too.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;

public class BasisLibraryStandardDialogUtils {
    /**
     * The one live dialog, null before the first build and after each dismiss.
     */
    private static       Dialog              simpleDialog;
    /**
     * Chaining object, created once and never cleared.
     */
    private static BasisLibraryStandardDialogUtils basisDialog;
    private BasisLibraryStandardDialogUtils() {
    }

    private static BasisLibraryStandardDialogUtils getInstance() {
        synchronized (BasisLibraryStandardDialogUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisLibraryStandardDialogUtils();
            }
        }
        return basisDialog;
    }

    /*********************************************************************************************
     * 库规范弹窗
     * @param context   --应用上下文
     */
    public static BasisLibraryStandardDialogUtils build(Context context){
        // Any exception while building is printed and swallowed, so build still returns the
        // chaining object; show then presents whatever part was set up, or nothing if no dialog
        // was created.
        try {
            // A dialog left from another context is closed, so a new one is created with this one.
            if (simpleDialog != null && simpleDialog.getContext() instanceof ContextWrapper
                    && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
                dismiss();
            }
            if (simpleDialog == null) {
                simpleDialog = new Dialog(context, R.style.dialog);
            }
            simpleDialog.setContentView(R.layout.dialog_library_standard);
            try {
                simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Bottom gravity, the menu animation style and a full-width, wrap-height layout make
            // the dialog open as a sheet along the bottom edge.
            Window window = simpleDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);  //dialog显示在底部
            window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //设置窗口宽高

            /*标题创作规范*/
            TextView tv_dialog_library_standard_title1   = simpleDialog.findViewById(R.id.tv_dialog_library_standard_title1);
            // The rule texts are fixed in code, so changing their wording means editing these
            // strings rather than resources.
            tv_dialog_library_standard_title1.setText("标题创作规范");
            TextView tv_dialog_library_standard_text1    = simpleDialog.findViewById(R.id.tv_dialog_library_standard_text1);
            tv_dialog_library_standard_text1.setText("\n" +
                "1、 平台不支持\n\n" +
                "（1）不规范：标题含有错别字或存在语病、滥用标点符号、语义歧义等，样例如\n" +
                "A：别吹牛逼，那真的很傻逼\n" +
                "B：，，，，试题。，，，人教版\n" +
                "C：语文试卷数学计算\n" +
                "（2）不准确：无中生有，与实际内容不符等，样例如\n" +
                "A：2020年最新试卷，内容：实际为2019年试卷\n" +
                "（3）不完整：标题信息表达不全，无法概括正文内容，样例如\n" +
                "A：哈哈哈哈啊\n" );

            /*正文创作规范*/
            TextView tv_dialog_library_standard_title2   = simpleDialog.findViewById(R.id.tv_dialog_library_standard_title2);
            tv_dialog_library_standard_title2.setText("正文创作规范");
            TextView tv_dialog_library_standard_text2    = simpleDialog.findViewById(R.id.tv_dialog_library_standard_text2);
            tv_dialog_library_standard_text2.setText("\n" +
                "1、平台不支持\n\n" +
                "(1）广告：\n" +
                "A：软文广告：文档内不得含有对产品、机构、服务等进行推销、宣传性语句或软文\n" +
                "B：联系方式：文档不能出现任何推广、营利性联系方式，页眉页脚不可以出现url网址链接\n" +
                "C：图片广告：利用图片对产品、机构、服务等进行直接售卖、宣传，图片中不得含有电话、即时通讯工具号码、邮箱\n" +
                "D：水印：文档不得包含任何水印\n" +
                "(2）侵权：非原创且无正版授权内容\n" +
                "(3）低质：\n" +
                "A：文档内容过多乱码内容，影响正常阅读\n" +
                "B：前两页出现空白页面\n" +
                "C：内容不完整，明显缺失，影响阅读使用\n" +
                "D：文档图片、文字模糊或相互遮挡，无法阅读\n" +
                "(4）泄露个人隐私：\n" +
                "A：以个人信息为主体的文档：电话、邮箱、住址、QQ/MSN、身份证号、银行卡号、信用卡号、车牌号等\n" +
                "(5）违法：\n" +
                "A：破解内容：破译密码、木马病毒、软件破解、QQ破解、作弊类（小抄）等\n" +
                "B：机密文件：企业机密文件，影响财产安全内容" );

            TextView tv_dialog_library_standard_close    = simpleDialog.findViewById(R.id.tv_dialog_library_standard_close);
            // Locks the close button for 15 seconds; a larger value keeps it locked longer.
            close(context,tv_dialog_library_standard_close,15);

            simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // A back press or outside touch reaches here with the field still holding this
                    // dialog and clears it; a callback from an older dialog finds a different
                    // value and leaves the current one open.
                    if (dialog == simpleDialog)
                    dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return getInstance();
    }


    // 倒计时结束前关闭按钮不可点击，每秒刷新一次
    private static void close(Context context,TextView tv,int second){
        if (second<1){
            tv.setEnabled(true);
            tv.setBackgroundResource(R.drawable.bg_send_selector_color);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setText("关闭");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }else{
            tv.setEnabled(false);
            tv.setBackgroundResource(R.drawable.bg_tv_cicle_grey);
            tv.setTextColor(context.getResources().getColor(R.color.color_DFDFDF));
            tv.setText("关闭 ("+second+"S)");
            // Each step captures the context and text view and runs about 1000 ms after the
            // previous one, on BasisBaseUtils.mHandler.
            BasisBaseUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close(context, tv,second-1);
                }
            },1000);
        }
    }

    /**
     * The countdown only locks the button; unless isCancelable is false, a back press still closes
     * the sheet early. With no built dialog this changes nothing.
     */
    public BasisLibraryStandardDialogUtils setCancelable(boolean isCancelable, boolean isCancelableOutside){
        if (simpleDialog != null){
            simpleDialog.setCancelable(isCancelable);
            simpleDialog.setCanceledOnTouchOutside(isCancelableOutside);
        }
        return getInstance();
    }

    /**
     * Exceptions from Dialog.show are printed and swallowed; the result is null when no dialog is
     * built.
     */
    public Dialog show(){
        if (simpleDialog != null) {
            try {
                simpleDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return simpleDialog;
    }

    /**
     * The field is cleared even when Dialog.dismiss throws, so the next build always creates a new
     * dialog.
     */
    public static  void dismiss(){
        if (simpleDialog != null) {
            try {
                simpleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            simpleDialog =null;
        }
    }
}
