/*
 * Collects a theme, participants and files, then creates a meeting and takes the sponsor into it.
 * Picks come back through onActivityResult into mailList and fileList, which the grid adapters
 * display. The Start click checks the theme and participants, then request 139 sends the theme and
 * members. Its reply gives meetingId, which request 140 uses to upload the files when there are
 * any. enterMeeting runs last in both cases and passes the id and the participants' accounts to
 * VideoFrequencyActivity as the caller.
 */
package com.qn.millennium.activity.meet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.adapter.GridView2Adapter;
import com.qn.millennium.adapter.GridViewAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.MeetBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.UnscrollableGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Starts a meeting now: theme, participants (gridView1; the add cell opens MailListActivity,
 * result 27 with "mailList") and files (gridView2; the add cell opens UploadMeetFileActivity,
 * result 28 with CommonConfig.fileList). "Start" creates the meeting (139, sponsorMeeting),
 * uploads the files to it (140, upMeetFile) and enters the meeting room as the caller.
 */
public class SponsorConferActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.gridView1)
    UnscrollableGridView gridView1;
    @BindView(R.id.gridView2)
    UnscrollableGridView gridView2;
    @BindView(R.id.btnSponsor)
    Button btnSponsor;
    @BindView(R.id.etTheme)
    EditText etTheme;

    /**
     * Each pick replaces the participants as a whole, while files build up across picks.
     */
    private final ArrayList<SelectContactsReturnBean> mailList = new ArrayList<>();
    private final ArrayList<FileInfo> fileList = new ArrayList<>();
    /**
     * theme is captured on the Start click and read later, when request 139 is built.
     */
    private String token, theme;
    /**
     * Set from the 139 reply; both the upload and enterMeeting depend on it.
     */
    private long meetingId;
    private final int judge139 = 139, judge140 = 140;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sponsor_confer;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("发起会议");
    }

    @Override
    protected void initData() {
        // The adapters wrap these same lists, and after a pick they are rebuilt so the grids show
        // the change.
        gridView1.setAdapter(new GridViewAdapter(this, mailList));
        gridView2.setAdapter(new GridView2Adapter(this, fileList));
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.btnSponsor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            case R.id.btnSponsor:
                theme = etTheme.getText().toString().trim();
                // The theme is checked before the participants, so an empty theme is reported
                // first; the request goes out only when both are present.
                if (StringUtils.isEmpty(theme)) {
                    showToast("请输入会议主题");
                } else if (mailList.isEmpty()) {
                    showToast("请选择参会人员");
                } else {
                    getRequest(judge139);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge139) {
            // Each contact becomes a MeetBean with its friend id and type, so two contacts give a
            // JSON array of two objects, sent as one string.
            List<MeetBean> members = new ArrayList<>();
            for (SelectContactsReturnBean contact : mailList) {
                MeetBean meetBean = new MeetBean();
                meetBean.setUserId(contact.getFriendId());
                meetBean.setUserType(contact.getFriendType());
                members.add(meetBean);
            }
            return service.sponsorMeeting(token, theme, JSON.toJSONString(members));
        } else if (tag == judge140) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (FileInfo fileInfo : fileList) {
                File file = new File(fileInfo.getFilePath());
                // Builds one multipart part per file, all under the form field "files" and each
                // named after the file on disk.
                parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
            // The id goes as text, so 42 becomes "42"; the last argument is always "1".
            return service.upMeetFile(token, parts, meetingId + "", "1");
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        JSONObject json = JSON.parseObject(JSON.toJSONString(response.body()));
        if (json == null) {
            return;
        }
        if (tag == judge139) {
            if (json.getIntValue("result") != 1) {
                showToast(json.getString("msg"));
                return;
            }
            // On success, data holds the new meeting's id.
            meetingId = json.getLongValue("data");
            // With no files, the upload is skipped and the room opens at once.
            if (fileList.isEmpty()) {
                enterMeeting();
            } else {
                getRequest(judge140);
            }
        } else if (tag == judge140) {
            // Any parsed upload reply leads into the room, whatever its result field says.
            enterMeeting();
        }
    }

    private void enterMeeting() {
        StringBuilder toAccounts = new StringBuilder();
        for (SelectContactsReturnBean contact : mailList) {
            // Joins the accounts with commas and no trailing comma, so accounts a and b give
            // "a,b".
            toAccounts.append(toAccounts.length() == 0 ? "" : ",").append(contact.getAccount());
        }
        Bundle bundle = new Bundle();
        // Marks this user as the caller, unlike joining from the details screen.
        bundle.putBoolean("isOffer", true);
        bundle.putLong("meetingId", meetingId);
        bundle.putString("toAccounts", toAccounts.toString());
        openActivity(VideoFrequencyActivity.class, bundle, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 26 with a returned intent; result 27 carries participants and
        // result 28 carries files.
        if (requestCode != 26 || data == null) {
            return;
        }
        if (resultCode == 27) {
            ArrayList<SelectContactsReturnBean> picked = (ArrayList<SelectContactsReturnBean>) data.getSerializableExtra("mailList");
            if (picked != null) {
                mailList.clear();
                mailList.addAll(picked);
                gridView1.setAdapter(new GridViewAdapter(this, mailList));
            }
        } else if (resultCode == 28) {
            // Files are appended, so picking the same file twice lists it twice.
            ArrayList<FileInfo> picked = data.getParcelableArrayListExtra(CommonConfig.fileList);
            if (picked != null) {
                fileList.addAll(picked);
                gridView2.setAdapter(new GridView2Adapter(this, fileList));
            }
        }
    }
}
