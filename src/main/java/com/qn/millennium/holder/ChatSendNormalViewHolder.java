/*
 * Renders one outgoing chat message as a list row, showing text, image or video, voice, file or
 * contact-card content depending on the message type. setData is the entry point: it first hides
 * every content and status view, then calls one of the type-specific methods to show and fill its
 * views, then picks the progress or failure indicator from the message status. The type-specific
 * methods attach tap and long-press menus whose choices go back to the shared
 * ChatNormalAdapter.OnItemClickListener together with the message. The recall choice is offered
 * only while the message is at most two whole minutes old, measured from its id read as a
 * timestamp.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatNormalAdapter;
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

public class ChatSendNormalViewHolder extends NormalViewHolder {
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.chat_item_header1)
    ImageView chatItemHeader;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    @BindView(R.id.chat_item_content_image)
    ImageView chatItemContentImage;
    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;
    @BindView(R.id.chat_item_progress)
    ProgressBar chatItemProgress;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView(R.id.chat_item_voice2)
    ImageView chatItemVoice2;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    @BindView(R.id.play_view)
    ImageView playView;
    @BindView(R.id.chat_item_file)
    RelativeLayout chatItemFile;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    @BindView(R.id.imgFiles)
    ImageView imgFiles;
    @BindView(R.id.chat_item_progress2)
    ProgressBar chatItemProgress2;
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
     * Receives every tap and menu choice from this row; it is used without a null check, so it
     * must not be null.
     */
    private ChatNormalAdapter.OnItemClickListener onItemClickListener;
    /**
     * Passed to GifTextView.setSpanText when the text content is built.
     */
    private Handler handler;
    /**
     * Messages of the whole list, read by AdapterUtils.setSendTime together with this row's
     * position.
     */
    private List<MessageInfo> mList;
    public SharedPreferencesUtils preferencesUtils;
    /**
     * "1", "2" and "3" are compared with the media type of image and video messages and with the
     * user type of contact cards.
     */
    private String judge1 = "1";
    private String judge2="2";
    private String judge3="3";
    /**
     * Status values compared in setData; any other status leaves both progress bars and the
     * failure icon hidden.
     */
    private String loadding="loadding";
    private String fail="fail";
    private String success="success";
    private String broad="broad";
    /**
     * 60 * 1000 turns an elapsed time in milliseconds into whole minutes; 60 is also the upper
     * bound in getPecent.
     */
    private long judge60=60;
    private long judge1000= 1000;
    private int deviceWidth; //屏幕宽度
    /**
     * Voice-length thresholds in seconds used by getPecent.
     */
    private int jud1=1; private int jud2=2; private int jud3=3;

    /**
     * Binds the annotated view fields to the inflated item_chat_send layout before anything else
     * uses them, and reads the screen width once from DeviceBaseInfo for sizing voice bubbles.
     */
    public ChatSendNormalViewHolder(final Context context, ViewGroup root, ChatNormalAdapter.OnItemClickListener onItemClickListener, Handler handler, List<MessageInfo> list) {
        super(context, root, R.layout.item_chat_send);
        ButterKnife.bind(this, itemView);
        preferencesUtils = SharedPreferencesUtils.getInstance(getContext());
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList=list;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(final MessageInfo data, int position) {
        try {
            // Called first so that getDataPosition() returns this row's position for the helpers
            // below.
            super.setData(data, position);
            AdapterUtils.setSendTime(mList,chatItemDate, getDataPosition());
            AdapterUtils.setHeaderNormalPic(getContext(),data,chatItemHeader,onItemClickListener,getDataPosition());//设置头像
            // A recycled holder may still show views from an earlier message, so every optional
            // view is hidden here and only the chosen type's method makes its own views visible
            // again.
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
            String msgType = data.getMsgType();//消息类型
            // A message without a type is saved again as "textMsg"; msgType keeps its empty value,
            // so this pass still reaches the text branch through the final else.
            if (TextUtils.isEmpty(msgType)) {
                try {
                    data.setMsgType("textMsg");
                    MsgDBManager msgDBManager=new MsgDBManager(getContext());
                    msgDBManager.addModel(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ("imgMsg".equals(msgType) || "videoMsg".equals(msgType)) {//图片、视频
                picture(data);
            } else if ("audioMsg".equals(msgType)) {//语音
                voiceFile(data);
            } else if ("fileMsg".equals(msgType)) {//文件
                document(data);
            }else if ("cardMsg".equals(msgType)) {
                businessCard(data);
            } else {
                wordsExp(data);//文字表情
            }
            String status = data.getStatus();

            Log.i("TAG","status-->"+status);
            // A null status throws here; the outer catch logs it, and the failure-icon listener
            // below is then not set.
            if (status.equals(loadding)) {
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                // For a loading message that has a file path, the second progress bar is shown in
                // place of the first.
                if (data.getFilePath() != null) {
                    chatItemProgress.setVisibility(View.GONE);
                    chatItemProgress2.setVisibility(View.VISIBLE);
                    chatItemFail.setVisibility(View.GONE);
                } else {
                    chatItemProgress.setVisibility(View.VISIBLE);
                    chatItemFail.setVisibility(View.GONE);
                }
            }else if (status.equals(fail)) {
                chatItemProgress2.setVisibility(View.GONE);
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
            } else if (status.equals(success)||status.equals(broad)) {
                chatItemProgress2.setVisibility(View.GONE);
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
            }
            // Tapping the failure icon hands the position and message to the listener, for example
            // to retry sending.
            chatItemFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemFailClick(getDataPosition(), data);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //文字表情
    private void wordsExp(final MessageInfo data) {
        try {
            chatItemContentText.setSpanText(handler, data.getContent(), false);
            Log.i("TAG","handler--->"+chatItemContentText.getText().toString());
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            sl_chat_item_text.post(new Runnable() {
                @Override
                public void run() {
                }
            });
            List<String> list=new ArrayList<>();
            long timelong = 0;
            try {
                // The message id is read as a yyyyMMddHHmmssSSS timestamp; if parsing fails,
                // timelong stays 0, the age comes out huge and recall is left out.
                timelong = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long nowtime = System.currentTimeMillis();
            // Age in whole minutes: a message sent 150000 ms ago gives 150000 / 60000 = 2, so
            // recall is still offered; at 180000 ms the result is 3 and it is not.
            long result = (nowtime - timelong) / (judge60 * judge1000);
            if (result > 2) {

                // Menu labels copy, forward, delete; the listener gets only the index, so its
                // meaning depends on whether recall was added as index 3.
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
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        String content = chatItemContentText.getText().toString();
                        onItemClickListener.textViewCopy(contextView, contextPosition, position, content, data);
                    }
                });
            } else {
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
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        String content = chatItemContentText.getText().toString();
                        onItemClickListener.textViewCopy(contextView, contextPosition, position, content, data);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //图片
    private void picture(final MessageInfo data) {
        try {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
            options.transform(new CenterInside(), new RoundedCorners(15));
            chatItemContentImage.setVisibility(View.VISIBLE);
            if (judge1.equals(data.getMediaType())) {
                // The stored path is passed through StringUtils.replaceBaseUrl and then prefixed
                // with Api.URL_BASE to form the URL that is loaded.
                Glide.with(getContext()).load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getImgFilePath())).apply(options).into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                    }
                });
            } else if (judge3.equals(data.getMediaType())){
                Glide.with(getContext()).load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getVideoFilePath())).apply(options).into(chatItemContentImage);
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
                    }
                });
            }
            // Both the image and the play button get the same forward, delete and recall menu.
            setLongClickListener(chatItemContentImage, data);
            setLongClickListener(playView, data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds a long-press menu to the given view: forward at index 0, delete at 1 and, while the
     * message is at most two whole minutes old, recall at 2. The chosen index goes to
     * onImageLongClick; image, video, file and card rows all use this menu.
     */
    private void setLongClickListener(View chatItemContentImage, final MessageInfo data) {
        try {
            List<String> list = new ArrayList<>();
            list.add("转发");
            list.add("删除");
            long timelong = 0;
            try {
                // On a parse failure timelong stays 0, so the age is very large and recall is not
                // added.
                timelong = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            long nowtime = System.currentTimeMillis();
            long result = (nowtime - timelong) / (judge60 * judge1000);
            if (result <= 2) {
                list.add("撤回");
            }
            PopupList popupList = new PopupList(getContext());
            popupList.bind(chatItemContentImage, list, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    onItemClickListener.onImageLongClick(position, data);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //语音
    private void voiceFile(final MessageInfo data) {
        try {
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            final String voiceTime = data.getVoiceTime();
            chatItemVoiceTime.setText(voiceTime);
            if (!StringUtils.isEmpty(voiceTime)) {
                // A voice time that is not a whole number throws here; the outer catch then skips
                // the tap and menu setup below.
                int auLeg = Integer.parseInt(voiceTime);
                float percent = getPecent(auLeg);
                // Width is a share of the screen: a 30 s clip on a 1080 px screen gives 0.05 +
                // 30/150 = 0.25, so 270 px.
                int audioLength = (int) (deviceWidth * percent);
                Log.i("audioLength","audioLength-->"+audioLength);
                Log.i("auLeg","auLeg-->"+auLeg);
                chatItemVoiceTime.setWidth(audioLength);
            }
            rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
            List<String> list = new ArrayList<>();
            long timelong = 0;
            try {
                timelong = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long nowtime = System.currentTimeMillis();
            long result = (nowtime - timelong) / (judge60 * judge1000);
            list.add("删除");
            if (result <= 2) {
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
                    onItemClickListener.deleteVoice(position, data);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //文件
    private void document(final MessageInfo data) {
        try {
            String path = "";
            // The local copy is preferred when it is known, otherwise the stored file path is
            // used, both for opening and for picking the icon.
            if (TextUtils.isEmpty(data.getFileLoacalPath())) {
                path = data.getFilePath();
            } else {
                path = data.getFileLoacalPath();
            }
            Log.i("TAG","文件发送-->"+path);
            String size = data.getFileSize();
            // Appending "" shows a null name as the text "null".
            tvFileName.setText(data.getFileName() + "");
            chatItemFile.setVisibility(View.VISIBLE);
            final String filePath = path;
            chat_item_file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onOpenFile(filePath, getDataPosition(), "send");
                }
            });
            tvFileSize.setText(size);
            imgFiles.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(getContext(), path)).fitCenter().into(imgFiles);
            setLongClickListener(chat_item_file_content, data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //名片
    private void businessCard(final MessageInfo data) {
        try {
            chatItemCard.setVisibility(View.VISIBLE);
            final String cNickName = data.getcNickName();
            tvCardName.setText(cNickName);
            final String cAccount = data.getcAccount();
            final String cUserId = data.getcUserId();
            final String uType = data.getcUserType();
            // User type "1" is labeled a personal card and "2" an enterprise card; any other value
            // leaves the label text as it was, and a null type throws and is caught below.
            if (uType.equals(judge1)) {
                tvPerCard.setText("个人名片");
            } else if (uType.equals(judge2)) {
                tvPerCard.setText("企业名片");
            }
            imgCard.setVisibility(View.VISIBLE);
            final String pic = data.getcPic();
            String url = Api.URL_BASE + data.getcPic();
            Glide.with(getContext()).load(url)
                    .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(imgCard);
            chat_item_card_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.card(pic, cNickName, cAccount, cUserId, uType, getDataPosition());
                }
            });
            setLongClickListener(chat_item_card_content, data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps a voice length in seconds to a share of the screen width: up to 1 s gives 0.02, 2 s
     * gives 0.03, 3 s gives 0.04, 4 to 60 s gives 0.05 + time/150, for example 60 s gives 0.45,
     * and anything above 60 s falls back to 0.05.
     */
    private float getPecent(int time) {
        float pecent = 0.05f;
        if (time <= jud1) {
            pecent = 0.02f;
        } else if (time <= jud2) {
            pecent = 0.03f;
        } else if (time <=jud3) {
            pecent = 0.04f;
        } else if (time <= judge60){
            pecent =0.05f+ (float)time/ 150f;
        }
        return pecent;
    }
}
