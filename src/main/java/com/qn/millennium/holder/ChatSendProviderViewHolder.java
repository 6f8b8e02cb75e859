/*
 * Binds one outgoing chat message into a recycled list row by first hiding every content view and
 * then dispatching on the message type to a renderer for image or video, voice, file, business
 * card or plain text. Each renderer shows its own views, loads pictures with Glide, and wires taps
 * and long-press popup menus that forward to the shared OnChatItemClickListener with the row's
 * current adapter position. Send state is drawn by setLoadingStatus for text, media and voice
 * rows, and by AdapterUtils.setLoadStatus with separate progress and fail views for file and card
 * rows. A recall entry joins the long-press menus only while the message, timed by parsing its id
 * as a timestamp, is at most two whole minutes old. Exceptions are caught and printed, so a
 * malformed message leaves the row partly bound instead of ending the list.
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
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.popupList.PopupList;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.DeviceBaseInfo;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.wcdb.MsgDBManager;
import com.qn.millennium.widget.GifTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ChatSendProviderViewHolder extends ProviderBaseViewHolder {

    @BindView(R.id.chat_item_header1)
    ImageView chatItemHeader;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;
    @BindView(R.id.chat_item_progress)
    ProgressBar chatItemProgress;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView(R.id.chat_item_progress2)
    ProgressBar chatItemProgress2;
    @BindView(R.id.chat_item_content_image)
    ImageView chatItemContentImage;
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    @BindView(R.id.chat_item_card)
    RelativeLayout chatItemCard;
    @BindView(R.id.sl_chat_item_text)
    View sl_chat_item_text;
    @BindView(R.id.rlVoice)
    View rlVoice;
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
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvCardPhone)
    TextView tvCardPhone;
    @BindView(R.id.tvPerCard)
    TextView tvPerCard;
    @BindView(R.id.imgCard)
    ImageView imgCard;
    @BindView(R.id.chat_item_card_fail)
    View chat_item_card_fail;
    @BindView(R.id.chat_item_card_progress)
    View chat_item_card_progress;
    @BindView(R.id.chat_item_file_progress)
    View chat_item_file_progress;
    @BindView(R.id.chat_item_file_fail)
    View chat_item_file_fail;
    @BindView(R.id.chat_item_card_content)
    View chat_item_card_content;
    @BindView(R.id.chat_item_file_content)
    View chat_item_file_content;
    /**
     * Obtained once in the constructor from the shared instance for this context.
     */
    public SharedPreferencesUtils preferencesUtils;
    /**
     * Receives every tap, long-press menu choice and retry request raised by this row.
     */
    private OnChatItemClickListener onItemClickListener;
    /**
     * Passed to GifTextView.setSpanText when text content is rendered.
     */
    private Handler handler;
    /**
     * Codes compared with the media type (1 picture, 3 video) and with the card user type (1
     * personal, 2 enterprise).
     */
    private String judge1 = "1";
    private String judge2 = "2";
    private String judge3 = "3";

    /**
     * Status values read by setLoadingStatus; "success" and "broad" are drawn the same way.
     */
    private String loadding = "loadding";
    private String fail = "fail";
    private String success = "success";
    private String broad = "broad";

    /**
     * Upper bound of the voice length range that gets a length-scaled bubble in getPecent.
     */
    private long judge60 = 60;

    private long judge1000 = 1000;

    /**
     * Thresholds for the first three fixed width steps in getPecent.
     */
    private int jud1 = 1;
    private int jud2 = 2;
    private int jud3 = 3;

    /**
     * Screen width copied once at construction; voice bubble widths are fractions of it.
     */
    private int deviceWidth;

    /**
     * Adapter's message list, kept so that AdapterUtils.setSendTime can look at this row's place
     * in it.
     */
    private List<MessageInfo> mList;


    /**
     * Views must be bound with ButterKnife before any field below is touched, and the binding
     * targets the layout inflated by the superclass.
     */
    public ChatSendProviderViewHolder(Context context, ViewGroup parent,
                                      OnChatItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList) {
        super(context, parent, R.layout.item_chat_send);
        ButterKnife.bind(this, itemView);
        preferencesUtils = SharedPreferencesUtils.getInstance(getContext());
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList = mList;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(final MessageInfo data, int postion) {
        try {
            super.setData(data, postion);
            AdapterUtils.setSendTime(mList, chatItemDate, getDataPosition());
            AdapterUtils.setHeaderNormalPic(getContext(), data, chatItemHeader, onItemClickListener, getDataPosition());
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

            // An empty type is persisted as "textMsg" before dispatch; the local value stays
            // empty, so the row falls through to the text branch, and a database failure is only
            // printed.
            String msgType = data.getMsgType();
            if (TextUtils.isEmpty(msgType)) {
                try {
                    data.setMsgType("textMsg");
                    MsgDBManager dbManager = new MsgDBManager(getContext());
                    dbManager.addModel(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // File and card renderers manage their own progress and fail views, so only the other
            // three branches call setLoadingStatus.
            if ("imgMsg".equals(msgType) || "videoMsg".equals(msgType)) {
                //图片 视频
                picture(data);
                setLoadingStatus(data);
            } else if ("audioMsg".equals(msgType)) {
                //语音
                voiceFile(data);
                setLoadingStatus(data);
            } else if ("fileMsg".equals(msgType)) {
                //文件
                document(data);
            } else if ("cardMsg".equals(msgType)) {
                //名片
                businessCard(data);
            } else {
                //文字
                wordsExp(data);
                setLoadingStatus(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks which spinner or failure icon to show. A status other than the four known values
     * leaves all three hidden, as reset by setData. The retry listener is attached whatever the
     * status.
     */
    private void setLoadingStatus(final MessageInfo data) {// 正在等待 失败 成功的情况
        // 显示loadding fail success的情况
        String status = data.getStatus();
        Log.i("TAG", "status-->" + status);
        // While loading, a message with a file path shows the second spinner instead of the first.
        // For example, a non-null path gives progress2 visible and progress hidden.
        if (status.equals(loadding)) {// 正在等待的情况
            chatItemProgress.setVisibility(View.VISIBLE);
            chatItemFail.setVisibility(View.GONE);

            if (data.getFilePath() != null) {
                chatItemProgress.setVisibility(View.GONE);
                chatItemProgress2.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
            } else {
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
            }
        } else if (status.equals(fail)) {// 信息发送失败
            chatItemProgress2.setVisibility(View.GONE);
            chatItemProgress.setVisibility(View.GONE);
            chatItemFail.setVisibility(View.VISIBLE);
        } else if (status.equals(success) || status.equals(broad)) {// 信息发送成功
            chatItemProgress2.setVisibility(View.GONE);
            chatItemProgress.setVisibility(View.GONE);
            chatItemFail.setVisibility(View.GONE);
        }
        chatItemFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it stays right after the
                // list shifts.
                onItemClickListener.onItemFailClick(getDataPosition(), data);
            }
        });
    }

    /**
     * Renders text content and its long-press menu. The menu has copy, forward and delete, plus
     * recall when the message is recent.
     */
    private void wordsExp(final MessageInfo data) {
        try {//文字表达式
            // The text shown, not the raw content, is what the menu passes on later as sendMsg.
            chatItemContentText.setSpanText(handler, data.getContent(), false);
            Log.i("TAG", "handler--->" + chatItemContentText.getText().toString());
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            sl_chat_item_text.post(new Runnable() {
                @Override
                public void run() {
                }
            });
            List<String> list = new ArrayList<>();
            long sendTime = 0;
            try {
                // The id is read as a yyyyMMddHHmmssSSS timestamp; if parsing fails, sendTime
                // stays 0, the interval becomes enormous, and recall is not offered.
                sendTime = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Whole minutes since sending, truncated. For example, 179 000 ms gives 2, so recall
            // is still shown, while 180 000 ms gives 3, so it is not.
            long interval = (System.currentTimeMillis() - sendTime) / (1000 * 60);
            if (interval > 2) {
                list.add("复制");
                list.add("转发");
                list.add("删除");
                new PopupList(getContext()).bind(chatItemContentText, list, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        String sendMsg = chatItemContentText.getText().toString();
                        Logger.e("文字删除: " + contextPosition + " - " + position);
                        // Only the index of the chosen entry is passed, so the listener must map
                        // it by this list's order: 0 copy, 1 forward, 2 delete, 3 recall.
                        onItemClickListener.textViewCopy(contextView, contextPosition, position, sendMsg, data);
                    }
                });
            } else {
                list.add("复制");
                list.add("转发");
                list.add("删除");
                list.add("撤回");
                new PopupList(getContext()).bind(chatItemContentText, list, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        String sendMsg = chatItemContentText.getText().toString();
                        onItemClickListener.textViewCopy(contextView, contextPosition, position, sendMsg, data);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the thumbnail for picture or video messages. Media types other than the picture and
     * video codes leave the image view visible but unloaded, with only the long-press menu bound.
     */
    private void picture(final MessageInfo data) {
        try {// 图片
            // Rounded corners of 15 are applied to every thumbnail load below.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
            options.transform(new CenterInside(), new RoundedCorners(15));
            chatItemContentImage.setVisibility(View.VISIBLE);
            if (judge1.equals(data.getMediaType())) {//图片
                // The server path is preferred and turned into a compressed-image URL under
                // Api.URL_BASE. When the server has not filled it in yet, the local file is
                // loaded.
                if (MessageUtils.isNotEmpty(data.getImgFilePath())) {
                    Logger.e("11111  " + MessageUtils.getCompressPicUrl(data.getImgFilePath()));
                    Glide.with(getContext()).load(Api.URL_BASE + MessageUtils.getCompressPicUrl(data.getImgFilePath())).error(R.mipmap.load_fail).apply(options).into(chatItemContentImage);
                } else {//# 服务器返回为空的情况
                    // Even in the picture branch, the local path is chosen by message type: the
                    // image path for Api.imgMsg, the video path otherwise.
                    Glide.with(getContext()).load((Api.imgMsg.equals(data.getMsgType()) ? data.getImgLocalFilePath() : data.getVideoLocalFilePath())).error(R.mipmap.load_fail).apply(options).into(chatItemContentImage);
                }
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                    }
                });

            } else if (judge3.equals(data.getMediaType())) {//视频
                // Video rows show the cover from the server when present, with a gray placeholder
                // while loading or on error.
                if (MessageUtils.isNotEmpty(data.getVideoCover())) {
                    Glide.with(getContext())
                            .load(Api.URL_BASE + MessageUtils.getCompressPicUrl(data.getVideoCover()))
                            .placeholder(R.drawable.gray_rect_bg_gradient)
                            .error(R.drawable.gray_rect_bg_gradient).apply(options)
                            .into(chatItemContentImage);
                } else {
                    // # 服务器返回为空的情况
                    Glide.with(getContext()).load((Api.imgMsg.equals(data.getMsgType()) ? data.getImgLocalFilePath() : data.getVideoLocalFilePath()))
                            .placeholder(R.drawable.gray_rect_bg_gradient)
                            .error(R.drawable.gray_rect_bg_gradient).apply(options).into(chatItemContentImage);

                }
                // The play overlay and the thumbnail both open the same video path, so either
                // target starts playback.
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
                    }
                });
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
                    }
                });

            }
            // Both the thumbnail and the play overlay get the menu; for picture rows the overlay
            // stays hidden, so only the thumbnail can receive it.
            setLongClickListener(chatItemContentImage, data);
            setLongClickListener(playView, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the shared forward, delete and optional recall menu to a media, file or card view.
     * The listener gets the entry index: 0 forward, 1 delete, 2 recall.
     */
    private void setLongClickListener(View targetView, final MessageInfo data) {
        try {
            List<String> list = new ArrayList<>();
            list.add("转发");
            list.add("删除");
            long sendTime = 0;
            try {
                // Unlike the text and voice renderers, any exception here is caught. A bad id
                // gives sendTime 0 and so no recall entry.
                sendTime = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            long interval = (System.currentTimeMillis() - sendTime) / (1000 * 60);
            if (interval <= 2) {
                list.add("撤回");
            }
            new PopupList(getContext()).bind(targetView, list, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    onItemClickListener.onImageLongClick(position, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a voice bubble whose width grows with the recorded length, plus a delete and optional
     * recall menu.
     */
    private void voiceFile(final MessageInfo data) {
        try {
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            String voiceTime = data.getVoiceTime();
            chatItemVoiceTime.setText(voiceTime);
            if (!StringUtils.isEmpty(voiceTime)) {
                // A non-numeric voice time throws here and jumps to the catch, so the tap and menu
                // listeners below are never bound for that row.
                int auLeg = Integer.parseInt(voiceTime);
                // Width is a screen fraction. For example, a value of 30 on a 1080-wide screen
                // gives 1080 × 0.25 = 270.
                int audioLength = (int) (deviceWidth * getPecent(auLeg));
                Log.i("audioLength", "audioLength-->" + audioLength);
                Log.i("auLeg", "auLeg-->" + auLeg);
                chatItemVoiceTime.setWidth(audioLength);
            }
            rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
            List<String> list = new ArrayList<>();
            long sendTime = 0;
            try {
                sendTime = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long interval = (System.currentTimeMillis() - sendTime) / (1000 * 60);
            // Voice rows have no copy or forward entries; index 0 is delete and 1 is recall.
            list.add("删除");
            if (interval <= 2) {
                list.add("撤回");
            }
            new PopupList(getContext()).bind(rlVoice, list, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    onItemClickListener.deleteVoice(position, data);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a file row. The local path is preferred over the server path, so a file sent from this
     * device opens from disk.
     */
    private void document(final MessageInfo data) {// 文件的发送
        try {
            String filePath = "";
            if (TextUtils.isEmpty(data.getFileLoacalPath())) {
                filePath = data.getFilePath();
            } else {
                filePath = data.getFileLoacalPath();
            }
            Log.i("TAG", "文件发送-->" + filePath);
            String fileName = data.getFileName();
            String fileSize = data.getFileSize();
            tvFileName.setText(fileName + "");
            chatItemFile.setVisibility(View.VISIBLE);
            // The path is captured as final for the click handler; "send" tells the listener that
            // this row is outgoing.
            final String finalFilePath = filePath;
            chat_item_file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onOpenFile(finalFilePath, getDataPosition(), "send");
                }
            });
            tvFileSize.setText(fileSize);
            imgFiles.setVisibility(View.VISIBLE);
            // The icon is chosen from the file path, falling back to a question-mark image if none
            // is found or loading fails.
            Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(getContext(), filePath)).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).fitCenter().into(imgFiles);
            setLongClickListener(chat_item_file_content, data);
            // Progress and failure for file rows use their own views, not the shared text and
            // media ones.
            AdapterUtils.setLoadStatus(data, chat_item_file_progress, chat_item_file_fail, onItemClickListener, getDataPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a shared contact card with its name, phone, kind label and picture. The values are
     * captured so that a tap hands them to the listener.
     */
    private void businessCard(final MessageInfo data) {// 名片的分享
        try {
            chatItemCard.setVisibility(View.VISIBLE);
            final String cNickName = data.getcNickName();
            tvCardName.setText(cNickName);
            tvCardPhone.setText(BasisBaseUtils.showStr(data.getcPhone()));
            final String cAccount = data.getcAccount();
            final String cUserId = data.getcUserId();
            final String uType = data.getcUserType();
            // A user type of 1 labels the card personal and 2 labels it enterprise; any other
            // value leaves the label text unchanged. A null type throws here and skips the rest of
            // the card setup.
            if (uType.equals(judge1)) {
                tvPerCard.setText("个人名片");

            } else if (uType.equals(judge2)) {
                tvPerCard.setText("企业名片");

            }
            imgCard.setVisibility(View.VISIBLE);
            final String pic = data.getcPic();
            // The picture is fetched from the server base URL joined with the card's picture path,
            // with a default avatar while loading or on error.
            Glide.with(getContext()).load(Api.URL_BASE + data.getcPic())
                    .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(imgCard);
            chat_item_card_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.card(pic, cNickName, cAccount, cUserId, uType, getDataPosition());
                }
            });
            setLongClickListener(chat_item_card_content, data);
            AdapterUtils.setLoadStatus(data, chat_item_card_progress, chat_item_card_fail, onItemClickListener, getDataPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.chat_item_voice2)
    ImageView chatItemVoice2;

    /**
     * Maps voice length to a fraction of screen width. Values up to 1 give 0.02, 2 gives 0.03 and
     * 3 gives 0.04. From 4 to 60 the fraction is 0.05 + length/150, so 60 gives 0.45. Above 60 it
     * drops back to 0.05. Zero or negative values take the first step.
     */
    private float getPecent(int auLeg) {
        if (auLeg <= jud1) {
            return 0.02f;
        } else if (auLeg <= jud2) {
            return 0.03f;
        } else if (auLeg <= jud3) {
            return 0.04f;
        } else if (auLeg <= judge60) {
            return 0.05f + (float) (auLeg) / 150;
        } else {// 大于60秒
            return 0.05f;
        }
    }
}
