/*
 * Extends the shared multi-file picker for chat sending: initView reads the recipient's type,
 * avatar, nickname and group pictures from preferences, and doUpload sums the sizes of the
 * selected files and opens a confirm dialog with that total. The dialog shows the avatar, name,
 * file count and formatted size, plus a field for an optional note. Confirming hands the selected
 * list, trimmed note and count back to the calling screen and finishes; cancelling only closes the
 * dialog.
 */
package com.qn.millennium.activity.info;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.activity.common.SelectMultiFileActivity;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.GlideWithCacheUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatSelectMultiFileActivity extends SelectMultiFileActivity {
    private EditText etSendTeamName;
    private Dialog dialog;
    private long filesSiz;
    /**
     * Read in initView along with the nickname, avatar path and group pictures that the confirm
     * dialog displays.
     */
    private int perEntTeamType; //个人 企业 或群
    private String perNickName;
    private String perTopPic;
    private String pics;

    @Override
    public void initView() {
        super.initView();
        tv_base_title.setText("发送文件");
        setTVText("发送", R.id.tvUpload);
        // The type defaults to 0 when the preference is unset, which leaves the dialog without an
        // avatar.
        perEntTeamType = preferencesUtils.getIntValue("perEntTeamType", 0);
        perTopPic = preferencesUtils.getStringValue("perTopPic");
        perNickName = preferencesUtils.getStringValue("perNickName");
        pics = preferencesUtils.getStringValue("topPics");
    }

    @Override
    public void doUpload() {
        // The total restarts at zero on every tap so repeated taps do not accumulate; e.g. files
        // of 1024 and 2048 bytes sum to 3072 before FileUtil formats them.
        filesSiz =0;
        for(int j=0;j<selectedList.size();j++){
            long fileSiz = selectedList.get(j).getFileSize();
            filesSiz = filesSiz+fileSiz;
        }
        String format = FileUtil.FormetFileSize(filesSiz);
        showCenterDialog(selectedList.size(),format);
    }

    private void showCenterDialog(int s,String leng) {
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_send_file, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        //设置dialog宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();

        CircleImageView imgSendImg = (CircleImageView) view.findViewById(R.id.imgSendImg);
        // Types 1 and 2 load a single personal avatar from perTopPic, type 3 a group avatar built
        // from pics; any other type loads nothing into the view.
        switch (perEntTeamType) {
            case 1:
            case 2:
                GlideWithCacheUtils.getInstance()
                        .loadPersonImageInMain(mActivity, imgSendImg, perTopPic);
                break;
            case 3: //群聊需要处理群头像
                GlideWithCacheUtils.getInstance().loadTeamImageByArrayStrInMain(mActivity,imgSendImg,pics);
                break;
        }
        TextView tvSendName = (TextView) view.findViewById(R.id.tvSendName);
        tvSendName.setText(perNickName);
        TextView tvSelect = (TextView) view.findViewById(R.id.tvSelect);
        // Reads as the selected count and total, e.g. two files give [文件]已选2个，共 followed by the
        // formatted size.
        tvSelect.setText("[文件]"+"已选"+s+"个"+"，"+"共"+leng);
        etSendTeamName = (EditText) view.findViewById(R.id.etSendTeamName);

        TextView btnCancel = (TextView) view.findViewById(R.id.btnSendCancel);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSend);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // upload sets the result and finishes before the dialog is dismissed; any
                    // exception is only printed.
                    upload(s);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void upload(int s) {
        // The note is trimmed and may be empty; the caller receives the full selected list, this
        // note and the count under result code 20190816.
        String leaveMsg = etSendTeamName.getText().toString().trim();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectedList", selectedList);
        intent.putExtra("leaveMsg", leaveMsg);
        intent.putExtra("fileCount",s);
        setResult(20190816, intent);
        finish();
    }
}
