/*
 * Draws one outgoing chat message in a list row. setData hides every optional view first, then
 * passes the message to one renderer chosen by its type (text, image or video, voice, file, or
 * card), and finally shows a progress bar or failure icon based on the send status. Each renderer
 * shows only its own views. It wires taps and long-press popup menus to the shared
 * ChatAdapter.OnItemClickListener, passing the holder's current data position. The long-press
 * menus offer recall only while whole minutes since the send time (parsed from the message id) are
 * at most two. Every renderer catches and logs its own exceptions, so an error leaves the row
 * partly drawn instead of propagating.
 */
package com.qn.millennium.holder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.popupList.PopupList;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.DeviceBaseInfo;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.wcdb.MsgDBManager;
import com.qn.millennium.widget.GifTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送消息的holder
 */

public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {

    //时间
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    //头像
    @BindView(R.id.chat_item_header1)
    ImageView chatItemHeader;
    //文字
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    //图片
    @BindView(R.id.chat_item_content_image)
    ImageView chatItemContentImage;
    //信息发送失败
    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;
    //语音的进度
    @BindView(R.id.chat_item_progress)
    ProgressBar chatItemProgress;
    //语音图片
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    //语音图片
    @BindView(R.id.chat_item_voice2)
    ImageView chatItemVoice2;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    //语音时间
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    //视频播放图片
    @BindView(R.id.play_view)
    ImageView playView;
    //文件
    @BindView(R.id.chat_item_file)
    RelativeLayout chatItemFile;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    @BindView(R.id.imgFiles)
    ImageView imgFiles;
    //文件的进度
    @BindView(R.id.chat_item_progress2)
    ProgressBar chatItemProgress2;
    //人名片
    @BindView(R.id.chat_item_card)
    RelativeLayout chatItemCard;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvPerCard)
    TextView tvPerCard;
    @BindView(R.id.imgCard)
    ImageView imgCard;
    @BindView(R.id.rlVoice)
    View rlVoice;
    @BindView(R.id.sl_chat_item_text)
    View sl_chat_item_text;
    @BindView(R.id.chat_item_card_content)
    View chat_item_card_content;
    @BindView(R.id.chat_item_file_content)
    View chat_item_file_content;
    /**
     * Passed to GifTextView.setSpanText when the text content is rendered.
     */
    private Handler handler;
    /**
     * Shared adapter list that AdapterUtils.setSendTime reads, together with this row's position,
     * to fill the date label.
     */
    private List<MessageInfo> mList;
    private ChatAdapter.OnItemClickListener onItemClickListener;
    /**
     * Screen width read once at construction; the voice bubble width is a fraction of it.
     */
    private int deviceWidth;
    /**
     * Codes compared with the media type ("1" image, "3" video) and with the card user type ("1"
     * personal, "2" enterprise).
     */
    private String judge1="1";
    private String judge2="2";
    private String judge3="3";
    /**
     * Status values matched in setData; "success" and "broad" both clear the progress and failure
     * indicators.
     */
    private String loadding = "loadding";
    private String fail = "fail";
    private String success = "success";
    private String broad = "broad";
    /**
     * Upper bound of the voice-length range in which getPecent grows the width.
     */
    private long judge60 = 60;
    private long judge1000 = 1000;
    public  SharedPreferencesUtils preferencesUtils;
    /**
     * Thresholds for the three shortest voice lengths in getPecent.
     */
    private int jud1=1;
    private int jud2=2;
    private int jud3=3;

    /**
     * 事件处理
     *
     * @param parent
     * @param onItemClickListener
     */
    public ChatSendViewHolder(ViewGroup parent, ChatAdapter.OnItemClickListener onItemClickListener,  Handler handler,
               List<MessageInfo> mList) {
        // Inflates the send layout; ButterKnife.bind must follow so every field is filled before
        // setData reads it.
        super(parent, R.layout.item_chat_send);
        ButterKnife.bind(this, itemView);
        preferencesUtils=SharedPreferencesUtils.getInstance(getContext());
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList = mList;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    /**
     * 返回信息
     */
    @Override
    public void setData(final MessageInfo data) {
        try {
            // Date label and avatar are set for every message type, before the type dispatch.
            AdapterUtils.setSendTime(mList, chatItemDate, getDataPosition());
            AdapterUtils.setHeaderPic(getContext(), data, chatItemHeader, onItemClickListener, getDataPosition());
            //点击进入个人信息

            chatItemCard.setVisibility(View.GONE);
            chatItemFile.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoice2.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            playView.setVisibility(View.GONE);
            imgFiles.setVisibility(View.GONE);
            imgCard.setVisibility(View.GONE);
            chatItemProgress2.setVisibility(View.GONE);
            chatItemProgress.setVisibility(View.GONE);
            chatItemFail.setVisibility(View.GONE);
            //消息类型
            String msgType = data.getMsgType();
            // Images and videos share one renderer, which splits again on the media type.
            if ("imgMsg".equals(msgType) || "videoMsg".equals(msgType)) {
                //图片，视频
                picture(data);
            } else if ("audioMsg".equals(msgType)) { //语音
                voiceFile(data);
            } else if ("fileMsg".equals(msgType)) {//文件
                document(data);
            } else if ("cardMsg".equals(msgType)) {//名片
                businessCard(data);
            } else {
                // A message with no type is treated as text and rewritten to the local database
                // with that type; if the save fails it is only logged and the text is still
                // rendered.
                if (TextUtils.isEmpty(msgType)){
                    try {
                        data.setMsgType("textMsg");
                        // 存数据到本地数据库
                        new MsgDBManager(getContext()).addModel(data);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                wordsExp(data);
            }

            // 状态判断：显示进度条，显示失败
            String status = data.getStatus();
            Logger.e("TAGstatus-->" + status);
            if (status.equals(loadding)) {
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                // A message with a filePath shows the second (file) progress bar instead of the
                // general one; the two lines just above are overridden in both branches.
                if (data.getFilePath() != null) {
                    //显示文件进度条
                    chatItemProgress.setVisibility(View.GONE);
                    chatItemProgress2.setVisibility(View.VISIBLE);
                    chatItemFail.setVisibility(View.GONE);
                } else {
                    //显示other进度条
                    chatItemProgress.setVisibility(View.VISIBLE);
                    chatItemFail.setVisibility(View.GONE);
                }
            } else if (status.equals(fail)) {
                chatItemProgress2.setVisibility(View.GONE);
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
            } else if (status.equals(success) || status.equals(broad)) {
                chatItemProgress2.setVisibility(View.GONE);
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
            }
            // The position is read when the tap happens, not at bind time, so it stays current if
            // rows shift.
            chatItemFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemFailClick(getDataPosition(), data);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 发送人文字
     */
    private void wordsExp(final MessageInfo data) {
        try {


        chatItemContentText.setSpanText(handler, data.getContent(), false);
        {
            Logger.e("TAGhandler--->" + chatItemContentText.getText().toString());
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            sl_chat_item_text.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        List<String> list = new ArrayList<>();
        long send = 0;
        try {
            // The id is parsed as a yyyyMMddHHmmssSSS timestamp; if parsing fails, send stays 0,
            // the elapsed time is huge, and recall is not offered.
            send = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole minutes by integer division: a message sent 2 min 59 s ago gives 2 and still gets
        // recall; at 3 min it gives 3 and does not.
        long time = (System.currentTimeMillis() - send) / 60000;
        // Both branches bind the same copy, forward, delete menu; the only difference is that
        // recall is added as a fourth item inside the window.
        if (time > 2) {
            //已过两分钟
            list.add("复制");
            list.add("转发");
            list.add("删除");
            PopupList popupList = new PopupList(getContext());
            popupList.bind(chatItemContentText, list, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View v, int position, int whatPosition) {
                    // The listener receives the text as currently shown in the view, not the raw
                    // content.
                    String s = chatItemContentText.getText().toString();
                    onItemClickListener.textViewCopy(v, position, whatPosition, s,data);
                }
            });
        } else {
            //正在两分钟内
            list.add("复制");
            list.add("转发");
            list.add("删除");
            list.add("撤回");
            PopupList popupList = new PopupList(getContext());
            popupList.bind(chatItemContentText, list, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View v, int position, int whatPosition) {
                    String s = chatItemContentText.getText().toString();
                    onItemClickListener.textViewCopy(v, position, whatPosition, s,data);
                }
            });
        }
    }catch (Exception e){
        e.printStackTrace();}


}

    /**
     * 发送人图片
     */
    private void picture(final MessageInfo data) {
        try {
        // Rounded corners of 15 px with center-inside scaling, used for both photos and video
        // thumbnails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        options.transform(new CenterInside(), new RoundedCorners(15));
        chatItemContentImage.setVisibility(View.VISIBLE);
        // For a media type other than "1" or "3", the image view is shown but nothing is loaded
        // and no tap handler is set.
        if (judge1.equals(data.getMediaType())) {
            //图片
            Glide.with(getContext()).load(Api.URL_BASE+StringUtils.replaceBaseUrl(data.getImgFilePath()))
                    .apply(options).into(chatItemContentImage);
            chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                }
            });
        } else if (judge3.equals(data.getMediaType())) {
            //视频

            Glide.with(getContext()).load(Api.URL_BASE+StringUtils.replaceBaseUrl(data.getVideoFilePath()))
                    .apply(options).into(chatItemContentImage);
            playView.setVisibility(View.VISIBLE);
            playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
                }
            });

        }

        // The play overlay gets the same menu, so a long press on it over a video still opens the
        // menu.
        setLongClickListener(chatItemContentImage,data);
        setLongClickListener(playView,data);
    }catch (Exception e){
        e.printStackTrace();}

    }

    //长按事件
    private void setLongClickListener(View view, final MessageInfo data) {
        try {
        // The menu is forward and delete, plus recall as the third item when no more than two
        // whole minutes have passed; for example, 1 minute gives three items and 5 minutes gives
        // two.
        List<String> list = new ArrayList<>();
        list.add("转发");
        list.add("删除");
        long send = 0;
        try {
            // Catches any Exception here, so a malformed id also falls back to send = 0.
            send = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = (System.currentTimeMillis() - send) / 60000;
        if (time <=2) {
            list.add("撤回");
        }
        PopupList popupList = new PopupList(getContext());
        popupList.bind(view, list, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Passes the popup's third index and the message; the listener must read that
                // index against this list's order.
                onItemClickListener.onImageLongClick(position, data);
            }
        });
    }catch (Exception e){
        e.printStackTrace();}

    }

    /**
     * 发送人语音
     */
    private void voiceFile(final MessageInfo data) {
        //1.语音
        try {
        chatItemVoice.setVisibility(View.VISIBLE);
        chatItemLayoutContent.setVisibility(View.VISIBLE);
        chatItemVoiceTime.setVisibility(View.VISIBLE);
        // The raw voice time is shown as text; a non-numeric value throws at parseInt, and the
        // catch below skips the tap and menu setup.
        String auLeg = data.getVoiceTime();
        chatItemVoiceTime.setText(auLeg);
        int auLep = 0;
        int audioLength = 0;
        if (!StringUtils.isEmpty(auLeg)) {
            auLep = Integer.parseInt(auLeg);

            // Bubble width is the screen width times getPecent; for example, a 1080 px screen and
            // a 30 s clip give 0.05 + 30/150 = 0.25, so 270 px.
            audioLength = (int) (deviceWidth*getPecent(auLep));

            Logger.i("audioLength","audioLength-->" + audioLength);
            Logger.i("auLeg","auLeg-->" + auLep);
            chatItemVoiceTime.setWidth(audioLength);
        }
        // The whole voice row is tappable and passes the voice icon view and the current position.
        rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
            }
        });
        List<String> list = new ArrayList<>();
        long send = 0;
        try {
            send = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time = (System.currentTimeMillis() - send) / 60000;
        // The voice menu has no forward item: delete first, then recall inside the two-minute
        // window.
        list.add("删除");
        if (time <= 2) {
           list.add("撤回");
        }
        PopupList popupList = new PopupList(getContext());
        popupList.bind(rlVoice, list, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                onItemClickListener.deleteVoice(position,data);
            }
        });
    }catch (Exception e){
        e.printStackTrace();}

    }
    /**
     * Maps the voice length to a width fraction: at most 1 gives 0.02, 2 gives 0.03, 3 gives 0.04,
     * 4 to 60 gives 0.05 + t/150 (60 gives 0.45), and above 60 gives 0.05.
     */
    private float getPecent(int time){
        float percent = 0.05f;
        if (time<=jud1){
            percent = 0.02f;
        }else if (time<=jud2){
            percent = 0.03f;
        }else if (time<=jud3){
            percent = 0.04f;
        }else if (time<=judge60){
            percent = 0.05f+((float)time/150);
        }
        return percent;
    }

    /**
     * 发送人文件
     */
    private void document(MessageInfo info) {
        try {
        String filePath;
        //1.文件
        if (TextUtils.isEmpty(info.getFileLoacalPath()))
            filePath = info.getFilePath();
        else
            filePath = info.getFileLoacalPath();
        Logger.e("TAG文件发送-->" + filePath);
        String fileSize = info.getFileSize();
        // String concatenation shows "null" when the file name is missing, instead of throwing.
        tvFileName.setText("" + info.getFileName());
        chatItemFile.setVisibility(View.VISIBLE);
        // Effectively final copy so the anonymous click listener can capture the chosen path.
        String finalFilePath1 = filePath;
        chat_item_file_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "send" tells the shared listener the file belongs to an outgoing message.
                onItemClickListener.onOpenFile(finalFilePath1, getDataPosition(), "send");
            }
        });
        tvFileSize.setText(fileSize);
        imgFiles.setVisibility(View.VISIBLE);
        // The icon resource is picked from the file type of the path by FileUtil.
        Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(getContext(), filePath))
                .fitCenter().into(imgFiles);
        setLongClickListener(chat_item_file_content,info);
    }catch (Exception e){
        e.printStackTrace();}

    }

    /**
     * 发送人名片
     */
    private void businessCard(MessageInfo info) {
        try {
        //名片
        chatItemCard.setVisibility(View.VISIBLE);
        final String name = info.getcNickName();
        tvCardName.setText(name);
        final String idInfo = info.getcAccount();
        final String id = info.getcUserId();
        final String uType = info.getcUserType();
        // Only user types "1" and "2" set a label.
        if (uType.equals(judge1)){
            tvPerCard.setText("个人名片");
        }else if(uType.equals(judge2)){
            tvPerCard.setText("企业名片");
        }
        imgCard.setVisibility(View.VISIBLE);
       final  String pic=info.getcPic();
        // The avatar URL is Api.URL_BASE plus the raw picture path, without replaceBaseUrl; the
        // default avatar shows while loading and on error.
        Glide.with(getContext()).load(Api.URL_BASE + info.getcPic()).placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man).dontAnimate()
                .into(imgCard);
        chat_item_card_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the card's picture, name, account, user id and type captured at bind
                // time, plus the position read at tap time.
                onItemClickListener.card(pic,
                        name, idInfo, id,uType,getDataPosition());
            }
        });
        setLongClickListener(chat_item_card_content,info);
    }catch (Exception e) {
        e.printStackTrace();}

    }
}
