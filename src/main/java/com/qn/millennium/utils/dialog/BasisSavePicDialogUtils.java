/*
 * Shows a bottom-anchored, full-width sheet that offers to save the image at a given URL, and
 * downloads it to a local picture file when the save button is pressed. All state is one static
 * Dialog. The instance returned by build() holds nothing and only allows chained calls to
 * setCancelable() and show(), which act on that static field. build() only prepares the dialog, so
 * callers call show() afterwards. The buttons, the download callbacks and any other dismissal all
 * end in the static dismiss(), which closes the dialog and clears the field.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.DownloadFileUtil;
import com.qn.millennium.downfile.DownloadListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.Utils;

import java.io.File;

public class BasisSavePicDialogUtils {
    private static BasisSavePicDialogUtils basisDialog;
    private static Dialog simpleDialog;

    private BasisSavePicDialogUtils() {
    }

    /**
     * Lazily creates the single stateless instance under the class lock, so chained calls can be
     * made on whatever build() returns.
     */
    private static BasisSavePicDialogUtils getInstance() {
        synchronized (BasisSavePicDialogUtils.class) {
            if (null == basisDialog) {
                //加同步安全
                basisDialog = new BasisSavePicDialogUtils();
            }
        }
        return basisDialog;
    }
    /**
     * 构造保存图片dialog
     */
    public static BasisSavePicDialogUtils build(final FragmentActivity context,final String imgPath) {
        // Any failure while preparing the dialog is printed and swallowed, and the instance is
        // still returned; a later show() then displays whatever dialog was created, or does
        // nothing if none was.
        try {
            // The dialog is created with the caller's activity and kept until dismiss() clears it;
            // a build from another activity drops the old dialog and creates a new one.
            if (null != simpleDialog && simpleDialog.getContext() instanceof ContextWrapper
                    && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
                dismiss();
            }
            // The field is null here after dismiss() or after the context check above, so an
            // existing dialog from the same activity is reused rather than recreated.
            if (null == simpleDialog) {
                simpleDialog = new Dialog(context, R.style.dialog);
            }
            // The layout is set again on every build, even for a reused dialog, so the lookups and
            // click listeners below always attach to freshly inflated views.
            simpleDialog.setContentView(R.layout.dialog_save_pic);
            try {
                simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Window window = simpleDialog.getWindow();
            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置 为底部
            window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置全屏宽度, 高度wrap_content

            TextView tv_dialog_save_pic,tv_dialog_save_pic_cancle;
            tv_dialog_save_pic = simpleDialog.findViewById(R.id.tv_dialog_save_pic);
            tv_dialog_save_pic_cancle = simpleDialog.findViewById(R.id.tv_dialog_save_pic_cancle);

            tv_dialog_save_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An empty path shows an error toast and closes the dialog instead of
                        // starting a download.
                        if(MessageUtils.isEmpty(imgPath)) {
                            BasisBaseUtils.toast(context, "网址错误!");
                            dismiss();
                            return;
                        }
                        // The local name is the text after the last slash, cut to its final 15
                        // characters when longer than 30. For .../photo_0001.jpg the 14-character
                        // "photo_0001.jpg" is kept whole, while a 40-character name keeps only its
                        // last 15 characters. A path with no slash is used whole, because
                        // lastIndexOf returns -1 and substring starts at 0.
                        String url1 = imgPath.substring(imgPath.lastIndexOf("/") + 1);
                        String fileName = url1.length() > 30 ? url1.substring(url1.length() - 15) : url1;
                        File myCaptureFile = DownloadFileUtil.getImageFile(Utils.getIdTime()+fileName, 0);
                        // The dialog stays open while the download runs and is closed from
                        // onFinish or onFail, each of which also shows a toast.
                        DownloadUtil.download(context, imgPath, myCaptureFile.getAbsolutePath(), new DownloadListener() {
                            @Override
                            public void onStart() {
                                BasisBaseUtils.toast(context, "正在下载...");
                            }
                            @Override
                            public void onProgress(int currentLength) {
                            }
                            @Override
                            public void onFinish(String localPath) {
                                // The saved file is passed to scanFile before the success toast,
                                // and only then is the sheet closed.
                                DownloadFileUtil.scanFile(context, new File(localPath));
                                BasisBaseUtils.toast(context, "图片已保存到/sdcard/Pictures文件夹");
                                dismiss();
                            }
                            @Override
                            public void onFail(String errorInfo) {
                                BasisBaseUtils.toast(context, "保存失败!");
                                dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tv_dialog_save_pic_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Any dismissal, including back press or outside touch, goes through dismiss() so the
            // static field is cleared; the repeated call is skipped once the field no longer holds
            // this dialog.
            simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialog == simpleDialog)
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInstance();
    }



    /**
     * 设置是否能点击外部关闭
     *
     * @param touchCancel 能否关闭
     * @param Canceled 能否点击外部关闭
     */
    public BasisSavePicDialogUtils setCancelable(boolean touchCancel, boolean Canceled) {
        if (null != simpleDialog) {
            simpleDialog.setCancelable(touchCancel);
            simpleDialog.setCanceledOnTouchOutside(Canceled);
        }
        return getInstance();
    }

    /**
     * 显示
     */
    public Dialog show() {
        if (null != simpleDialog) {
            try {
                simpleDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return simpleDialog;
    }

    public static void dismiss() {
        if (null != simpleDialog) {
            try {
                simpleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            simpleDialog = null;
        }
    }

}
