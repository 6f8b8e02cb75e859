/*
 * Binds one received chat message into a list row. setData first compares the message time with
 * the previous entry in the shared list to decide whether to show a timestamp. It then loads the
 * sender avatar and hides every content view, and shows only the views for the message's msgType.
 * Clicks and popup-menu choices are handed to the adapter's OnItemClickListener, which gets the
 * row's data position at the moment of the click. Each step catches and prints its own exceptions,
 * so bad data leaves the row partly bound instead of crashing the list.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatNormalAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.popupList.PopupList;
import com.qn.millennium.utils.DeviceBaseInfo;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.wcdb.MsgDBManager;
import com.qn.millennium.widget.GifTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatAcceptNormalViewHolder extends NormalViewHolder {
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.chat_item_header)
    CircleImageView chatItemHeader;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    @BindView(R.id.chat_item_content_image)
    ImageView chatItemContentImage;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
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

    @BindView(R.id.chat_item_card)
    RelativeLayout chatItemCard;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvPerCard)
    TextView tvPerCard;
    @BindView(R.id.imgCard)
    ImageView imgCard;



    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;
    /**
     * Passed to GifTextView.setSpanText when a text message's content is rendered.
     */
    private Handler handler;
    /**
     * The adapter's message list, in display order; setData reads the entry at getDataPosition() -
     * 1 to find the previous message's time.
     */
    private List<MessageInfo> mList;
    private ChatNormalAdapter.OnItemClickListener onItemClickListener;
    private boolean isDisplayNickname;
    @BindView(R.id.rlVoice)
    View rlVoice;

    @BindView(R.id.sl_chat_item_text)
    View sl_chat_item_text;
    @BindView(R.id.chat_item_card_content)
    View chat_item_card_content;
    @BindView(R.id.chat_item_file_content)
    View chat_item_file_content;

    /**
     * Screen width captured once at construction; voiceFile multiplies it by getPecent to size the
     * voice bar.
     */
    private int deviceWidth;
    /**
     * String codes compared against mediaType ("1" image, "3" video) and cUserType ("1" personal,
     * "2" enterprise card).
     */
    private String judge1 = "1";
    private String judge2 = "2";
    private String judge3 = "3";
    /**
     * Second thresholds used by getPecent for the shortest voice clips.
     */
    private int jud1 = 1;
    private int jud2 = 2;
    private int jud3 = 3;
    /**
     * judge60 * judge1000 gives the 60000 ms gap above which a timestamp row is shown; judge60 is
     * also getPecent's upper limit in seconds.
     */
    private long judge60 = 60;
    private long judge1000 = 1000;

    /**
     * Inflates item_chat_accept through the superclass, then binds the annotated fields; bind must
     * happen before setData touches any view.
     */
    public ChatAcceptNormalViewHolder(Context ctx,
                                      ViewGroup root,
                                      ChatNormalAdapter.OnItemClickListener
                                              onItemClickListener,
                                      Handler handler, List<MessageInfo> mList, boolean isDisplayNickname) {
        super(ctx, root, R.layout.item_chat_accept);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList = mList;
        this.isDisplayNickname = isDisplayNickname;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    /**
     * Times are compared in milliseconds, as the 60 * 1000 threshold implies. Example: previous
     * 930000, current 1000000 gives a gap of 70000 > 60000, so the date is shown. A gap of 30000
     * hides it.
     */
    @Override
    public void setData(MessageInfo data, int position) {
        try {
            super.setData(data, position);
            String time = data.getTime();
            /**
             * 第一个item或者和上一个item间隔行大于60s
             * 显示时间
             */
            if (getDataPosition() != 0) {
                String time2 = mList.get(getDataPosition() - 1).getTime();
                long timeSpc = 0l;
                // If either time fails to parse, timeSpc stays 0 and the date is hidden rather
                // than the row failing.
                try {
                    timeSpc = Long.parseLong(time) - Long.parseLong(time2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (timeSpc > (judge60 * judge1000)) {
                    chatItemDate.setVisibility(View.VISIBLE);
                    chatItemDate.setText(TimeUtils.getTimeString(Long
                            .parseLong(time)));
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                // The first row always shows its date; a non-numeric time here throws, and the
                // outer catch skips the rest of the binding.
                chatItemDate.setVisibility(View.VISIBLE);
                chatItemDate.setText(TimeUtils.getTimeString(Long.parseLong
                        (time)));
            }
            header(data);
            // Holders are recycled, so every content view is hidden first; otherwise views from
            // the previously bound message type would stay visible.
            chatItemCard.setVisibility(View.GONE);
            chatItemFile.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            playView.setVisibility(View.GONE);
            imgCard.setVisibility(View.GONE);
            imgFiles.setVisibility(View.GONE);
            //设置发言人的昵称
            if (data.getIsDisplayNickname()) {
                tvDisplayNickname.setVisibility(View.VISIBLE);
                tvDisplayNickname.setText(data.getNickname());
            } else {
                tvDisplayNickname.setVisibility(View.GONE);
            }
            String msgType = data.getMsgType();
            // Legacy messages without a type are stored back as "textMsg". The local msgType is
            // still empty, so the dispatch below falls through to the text branch.
            if (TextUtils.isEmpty(msgType)) {
                //说明是之前的默认文字信息
                try {
                    data.setMsgType("textMsg");
                    MsgDBManager msgDBManager1 = new MsgDBManager
                            (getContext());
                    msgDBManager1.addModel(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any unrecognised or empty type is rendered as text.
            if ("imgMsg".equals(msgType) || "videoMsg".equals(msgType)) {
                picture(data);
            } else if ("audioMsg".equals(msgType)) {
                voiceFile(data);
            } else if ("fileMsg".equals(msgType)) {
                document(data);
            } else if ("cardMsg".equals(msgType)) {
                businessCard(data);
            } else {
                wordsExp(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 头像
     *
     * @param data
     */
    private void header(MessageInfo data) {
        // The avatar URL is Api.URL_BASE plus the message's relative image path. The topic_man
        // drawable shows while loading and on failure.
        try {
            String cPic = data.getImg();
            String thumbnailUrl = Api.URL_BASE + cPic;
            String urlBase = Api.URL_BASE;

            Glide.with(getContext())
                    .load(thumbnailUrl)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(chatItemHeader);

            chatItemHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onHeaderClick(getDataPosition());
                }
            });
            chatItemHeader.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onHeadPicLongClick(getDataPosition());
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文本类型
     *
     * @param data
     */

    private void wordsExp(final MessageInfo data) {
        try {
            String content = data.getContent();
            // The content goes through GifTextView.setSpanText with the shared handler rather than
            // plain setText.
            chatItemContentText.setSpanText(handler, content, false);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);

            sl_chat_item_text.post(new Runnable() {
                @Override
                public void run() {
                }
            });
            // Popup items are Copy, Forward, Delete; the listener receives the chosen item's index
            // (0, 1 or 2) as position.
            final List<String> list = new ArrayList<>();
            list.add("复制");
            list.add("转发");
            list.add("删除");
            PopupList popupList = new PopupList(getContext());
            popupList.bind(chatItemContentText, list, new PopupList
                    .PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView,
                                             int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    // The text is read from the view when the item is chosen, so it matches what
                    // the row currently displays.
                    String text = chatItemContentText.getText().toString();
                    onItemClickListener.textViewCopy(contextView, contextPosition, position, text, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片或者视频
     *
     * @param data
     */
    private void picture(final MessageInfo data) {
        try {
            // Thumbnails are drawn with 15-pixel rounded corners.
            RequestOptions options = RequestOptions.bitmapTransform(new
                    RoundedCorners(15));
            options.transform(new CenterInside(), new RoundedCorners(15));
            chatItemContentImage.setVisibility(View.VISIBLE);
            String mediaType = data.getMediaType();

            Logger.d("ATGchatItemContentImage-->" + mediaType);
            Logger.d("ATGgetcAccount-->" + data.getcAccount());
            // Type "1" loads the image path. Type "3" loads the video path as a thumbnail and
            // shows the play overlay. Any other value leaves the image view visible with nothing
            // loaded.
            if (judge1.equals(mediaType)) {
                Glide.with(getContext()).load(Api.URL_BASE +
                        StringUtils.replaceBaseUrl(data.getImgFilePath())).dontAnimate()
                        .apply(options).into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick
                                (chatItemContentImage, getDataPosition());
                    }
                });
            } else if (judge3.equals(mediaType)) {
                Glide.with(getContext()).load(Api.URL_BASE +
                        StringUtils.replaceBaseUrl(data.getVideoFilePath())).dontAnimate()
                        .apply(options).into(chatItemContentImage);
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The raw video path, without Api.URL_BASE, goes to the listener.
                        onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
                    }
                });
            }

            // Both views get the Forward/Delete popup; for image messages playView stays hidden,
            // so only the image responds.
            setLongClickListener(chatItemContentImage, data);
            setLongClickListener(playView, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置长按事件 并显示popupList
     */
    private void setLongClickListener(View view, final MessageInfo data) {
        // Shared by image, file and card rows. It binds a two-item popup (0 = Forward, 1 = Delete)
        // and passes the chosen index and the message to onImageLongClick.
        try {
            final List<String> list2 = new ArrayList<>();
            list2.add("转发");
            list2.add("删除");
            PopupList popupList2 = new PopupList(getContext());
            popupList2.bind(view, list2, new PopupList
                    .PopupListListener() {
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
     * 语音条
     *
     * @param data
     */

    private void voiceFile(final MessageInfo data) {
        try {
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            String voiceTime = data.getVoiceTime();
            chatItemVoiceTime.setText(voiceTime);

            // The bar width scales with duration. Example: voiceTime "10" gives getPecent(10) =
            // 0.05 + 10/150 ≈ 0.117, which is about 126 px on a 1080 px screen. A non-integer
            // voiceTime throws here, and the click and popup setup below are then skipped.
            if (!StringUtils.isEmpty(voiceTime)) {
                int audioLength = (int) (deviceWidth * getPecent(Integer
                        .parseInt(voiceTime)));
                Logger.i("audioLength", "audioLength-->" + audioLength);
                chatItemVoiceTime.setWidth(audioLength);
            }
            // Tapping the voice row reports the voice icon view and the position so the listener
            // can play the clip.
            rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.i("audioLength", "audioLength-->" + "简历");
                    onItemClickListener.
                            onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
            // Voice rows offer only Delete, so the position passed to deleteVoice is always 0.
            List<String> list = new ArrayList<>();
            list.add("删除");
            PopupList popupList = new PopupList(getContext());
            popupList.bind(rlVoice, list, new PopupList
                    .PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView,
                                             int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition,
                                             int position) {
                    onItemClickListener.deleteVoice(position, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 各种文件
     *
     * @param info
     */
    private void document(final MessageInfo info) {
        try {
            //各种文件
            final String filePath = info.getFilePath();
            // Despite its name, this holds the size string shown in tvFileSize.
            final String imgFilePath = info.getFileSize();
            Logger.i("TAG2", "文件---?>" + filePath);

            tvFileName.setText(info.getFileName() + "");
            chatItemFile.setVisibility(View.VISIBLE);
            chat_item_file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The literal "accept" tells the listener the file belongs to a received row.
                    onItemClickListener.onOpenFile(filePath, getDataPosition(), "accept");
                }
            });
            tvFileSize.setText(imgFilePath);
            imgFiles.setVisibility(View.VISIBLE);

            // The icon resource is picked by FileUtil from the file path.
            Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(
                    getContext(), filePath)).fitCenter().into
                    (imgFiles);

            setLongClickListener(chat_item_file_content, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 名片
     *
     * @param info
     */

    private void businessCard(MessageInfo info) {
        try {
            chatItemCard.setVisibility(View.VISIBLE);
            final String cNickName = info.getcNickName();
            final String cAccount = info.getcAccount();
            final String cUserId = info.getcUserId();
            tvCardName.setText(cNickName);
            final String userType = info.getcUserType();
            // Only "1" and "2" set the label; any other value leaves whatever text a recycled row
            // last showed. A null user type throws, skipping the avatar and click setup.
            if (userType.equals(judge1)) {
                tvPerCard.setText("个人名片");
            } else if (userType.equals(judge2)) {
                tvPerCard.setText("企业名片");
            }
            final String pic = info.getcPic();
            String thumbnailUrl = Api.URL_BASE + info.getcPic();
            String urlBase = Api.URL_BASE;

            info.getcPic();
            imgCard.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(thumbnailUrl)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(imgCard);
            // Tapping the card hands its avatar path, nickname, account, user id and type to the
            // listener.
            chat_item_card_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.card(pic, cNickName, cAccount, cUserId, userType, getDataPosition());
                }
            });
            setLongClickListener(chat_item_card_content, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音条长度
     *
     * @param second
     * @return
     */
    private float getPecent(int second) {
        // Returns the fraction of screen width for a voice bar. Values of 1 s or less give 0.02, 2
        // s gives 0.03, 3 s gives 0.04, and 4 to 60 s give 0.05 + s/150 (for example 60 s gives
        // 0.45). Above 60 s the starting value 0.05 is returned unchanged.
        float pecent = 0.05f;
        if (second <= jud1) {
            pecent = 0.02f;
        } else if (second <= jud2) {
            pecent = 0.03f;
        } else if (second <= jud3) {
            pecent = 0.04f;
        } else if (second <= judge60) {
            pecent = 0.05f + second / 150f;
        }
        return pecent;
    }
}
