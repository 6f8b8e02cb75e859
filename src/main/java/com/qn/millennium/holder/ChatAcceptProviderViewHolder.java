/*
 * Binds one received chat message into a list row and picks the content block to show from the
 * message type. setData first fills the send time, the avatar and the optional nickname. It then
 * hides the type-specific views so a reused row starts blank, and passes the message to one of
 * five renderers: image or video, voice, file, card, or text with emoji. Each renderer shows its
 * own views and wires taps and long-press menus to the shared OnChatItemClickListener, which gets
 * the row's data position as read at click time. Every renderer catches and prints its exceptions,
 * so a malformed message leaves the row partly filled rather than crashing the list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.popupList.PopupList;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.DeviceBaseInfo;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.wcdb.MsgDBManager;
import com.qn.millennium.widget.GifTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天对话Item
 *
 */
public class ChatAcceptProviderViewHolder extends ProviderBaseViewHolder {
    //用户头像
    @BindView(R.id.chat_item_header)
    CircleImageView chatItemHeader;
    //文本
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    //图片
    @BindView(R.id.chat_item_content_image)
    ImageView chatItemContentImage;
    //声音
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    //声音长度
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    /**
     * Bubble container; text and voice messages make it visible, and other types leave it hidden.
     */
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    //时间
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    //播放视频的按钮
    @BindView(R.id.play_view)
    ImageView playView;
    //文件
    @BindView(R.id.chat_item_file)
    RelativeLayout chatItemFile;
    //文件名称
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    //文件大小
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    //文件图标
    @BindView(R.id.imgFiles)
    ImageView imgFiles;
    //名片
    @BindView(R.id.chat_item_card)
    RelativeLayout chatItemCard;
    //名片名称
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    //名片类型
    @BindView(R.id.tvPerCard)
    TextView tvPerCard;
    //名片电话
    @BindView(R.id.tvCardPhone)
    TextView tvCardPhone;
    //名片头像
    @BindView(R.id.imgCard)
    ImageView imgCard;
    //头像下显示的昵称
    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;
    // 语音的布局
    @BindView(R.id.rlVoice)
    View rlVoice;
    @BindView(R.id.sl_chat_item_text)
    View sl_chat_item_text;
    /**
     * Tap and long-press target of a business card message.
     */
    @BindView(R.id.chat_item_card_content)
    View chat_item_card_content;
    /**
     * Tap and long-press target of a file message.
     */
    @BindView(R.id.chat_item_file_content)
    View chat_item_file_content;

    private boolean isDisplayNickname;
    /**
     * String codes compared with the message's media type and the card's user type: 1 is an image
     * or a personal card, 2 is an enterprise card, 3 is a video.
     */
    private String judge1 = "1", judge2 = "2", judge3 = "3";
    /**
     * Voice-length thresholds used by getPecent, together with judge60 as its upper bound.
     */
    private int jud1 = 1, jud2 = 2, jud3 = 3;
    private long judge60 = 60, judge1000 = 1000;
    private OnChatItemClickListener onItemClickListener;
    /**
     * Given to GifTextView.setSpanText when text content is rendered.
     */
    private Handler handler;
    /**
     * Message list handed in by the creator; AdapterUtils.setSendTime reads it around this row's
     * data position.
     */
    private List<MessageInfo> mList;
    /**
     * Screen width read once at construction; voice bubbles are sized as a fraction of it.
     */
    private int deviceWidth;

    public ChatAcceptProviderViewHolder(Context context, ViewGroup parent, OnChatItemClickListener clickListener, Handler handler, List<MessageInfo> messageInfo) {
        super(context, parent, R.layout.item_chat_accept);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = clickListener;
        this.handler = handler;
        this.mList = messageInfo;

        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(MessageInfo data, int position) {
        try {
            super.setData(data, position);
            AdapterUtils.setSendTime(mList, chatItemDate, getDataPosition());

            header(data);

            // One holder is reused for different message types, so these content views are hidden
            // first and only the renderer chosen below turns its own views back on.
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

            //是否显示昵称
            if (data.getIsDisplayNickname()) {
                tvDisplayNickname.setVisibility(View.VISIBLE);
                tvDisplayNickname.setText(data.getNickname());
            } else {
                tvDisplayNickname.setVisibility(View.GONE);
            }

            String type = data.getMsgType();
            // A message without a type is saved back as textMsg through MsgDBManager.addModel,
            // with its own catch so rendering goes on. The local type keeps the empty value, which
            // still reaches the text branch below.
            if (TextUtils.isEmpty(type)) {

                try {
                    data.setMsgType("textMsg");
                    MsgDBManager msgDBManager = new MsgDBManager(getContext());
                    msgDBManager.addModel(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //按消息类型显示，其余按文字或表情处理
            if ("imgMsg".equals(type) || "videoMsg".equals(type)) {
                picture(data);
            } else if ("audioMsg".equals(type)) {
                voiceFile(data);
            } else if ("fileMsg".equals(type)) {
                document(data);
            } else if ("cardMsg".equals(type)) {
                businessCard(data);
            } else {
                wordsExp(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the sender avatar from Api.URL_BASE plus the message's image path, with the topic_man
     * image while loading and on error.
     */
    private void header(MessageInfo data) {
        try {

            String vImg = data.getImg();
            String headUrl = Api.URL_BASE + vImg;
            String url = Api.URL_BASE;
            Glide.with(getContext()).load(headUrl).placeholder(R.mipmap.topic_man) // 占位图
                    .error(R.mipmap.topic_man).dontAnimate().into(chatItemHeader);
            chatItemHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, so the listener gets the row's current
                    // data position rather than the one from bind time.
                    onItemClickListener.onHeaderClick(getDataPosition());
                }
            });
            chatItemHeader.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    onItemClickListener.onHeadPicLongClick(getDataPosition());
                    // Returning true consumes the long press, so no tap is delivered after it.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows text or emoji content and attaches a three-entry long-press menu.
     */
    private void wordsExp(final MessageInfo data) {
        try {

            chatItemContentText.setSpanText(handler, data.getContent(), false);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            sl_chat_item_text.post(new Runnable() {
                @Override
                public void run() {

                }
            });
            // Menu entries in this order: copy, forward, delete.
            List<String> txtMenu = new ArrayList<>();
            txtMenu.add("复制");
            txtMenu.add("转发");
            txtMenu.add("删除");

            final PopupList popupList = new PopupList(getContext());
            popupList.bind(chatItemContentText, txtMenu, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int cswdposition) {
                    // Always answers true, so this holder never holds the menu back.
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    // The text is read from the view when an entry is picked, and the listener
                    // gets it together with the picked entry's position and the message.
                    String content = chatItemContentText.getText().toString();
                    onItemClickListener.textViewCopy(contextView, contextPosition, position, content, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void picture(final MessageInfo data) {
        try {

            // Corners rounded by 15 pixels; the transform call then sets center-inside scaling
            // followed by the rounding, so the whole picture fits the view before its corners are
            // cut.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
            options.transform(new CenterInside(), new RoundedCorners(15));

            chatItemContentImage.setVisibility(View.VISIBLE);
            // Media type 1 loads the compressed image of imgFilePath, and a tap opens it through
            // onImageClick.
            if (judge1.equals(data.getMediaType())) {
                String url = Api.URL_BASE + MessageUtils.getCompressPicUrl(data.getImgFilePath());
                Glide.with(getContext()).load(url).error(
                        R.mipmap.load_fail)// 加载失败图
                        .dontAnimate().apply(options).into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                    }
                });
            } else if (judge3.equals(data.getMediaType())) {
                // Media type 3 loads the compressed video cover on a grey placeholder and shows
                // the play overlay.
                String url = Api.URL_BASE + MessageUtils.getCompressPicUrl(data.getVideoCover());
                Glide.with(getContext()).load(url)
                        .placeholder(R.drawable.gray_rect_bg_gradient)
                        .error(R.drawable.gray_rect_bg_gradient)
                        .dontAnimate().apply(options).into(chatItemContentImage);
                playView.setVisibility(View.VISIBLE);
                // The play button and the cover both open the video and pass its file path with
                // the current position.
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

            // Both views get the forward and delete menu; for other media types the image is made
            // visible, but this call loads nothing into it.
            setLongClickListener(chatItemContentImage, data);
            setLongClickListener(playView, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Two-entry menu (forward, delete) shared by images, videos, files and cards; onImageLongClick
     * gets the picked entry's position and the message, not the row position.
     */
    private void setLongClickListener(View imageView, final MessageInfo data) {

        try {
            List<String> photoMenu = new ArrayList<>();
            photoMenu.add("转发");
            photoMenu.add("删除");
            final PopupList popupList = new PopupList(getContext());
            popupList.bind(imageView, photoMenu, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View view, int i, int position) {
                    onItemClickListener.onImageLongClick(position, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void voiceFile(final MessageInfo data) {
        try {

            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);

            String voiceTime = data.getVoiceTime();
            chatItemVoiceTime.setText(voiceTime);
            // Only a non-empty length resizes the label. Integer.parseInt throws on non-numeric
            // text, and the catch below then skips the tap and menu wiring. For example, length 10
            // gives 0.05 + 10/150 ≈ 0.117, so on a 1080-pixel-wide screen the label becomes 126 px
            // wide.
            if (!StringUtils.isEmpty(voiceTime)) {
                float p = getPecent(Integer.parseInt(voiceTime));
                int width = (int) (deviceWidth * p);
                Log.i("audioLength", "audioLength-->" + width);
                chatItemVoiceTime.setWidth(width);
            }

            // A tap anywhere in the voice row goes to onVoiceClick along with the voice icon view.
            rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("audioLength", "audioLength-->简历");
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });

            // Voice messages offer only delete, which is reported through deleteVoice.
            List<String> voiceMenu = new ArrayList<>();
            voiceMenu.add("删除");
            final PopupList popupList = new PopupList(getContext());
            popupList.bind(rlVoice, voiceMenu, new PopupList.PopupListListener() {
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

    private void document(final MessageInfo data) {

        try {
            String filePath = data.getFilePath();
            String fileSize = data.getFileSize();
            Log.i("TAG2", "文件---?>" + filePath);
            // Concatenation turns the name into a String; a null name is shown as the word null.
            tvFileName.setText("" + data.getFileName());
            chatItemFile.setVisibility(View.VISIBLE);
            chat_item_file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // filePath is captured at bind time, and the listener also gets the literal
                    // tag accept.
                    onItemClickListener.onOpenFile(filePath, getDataPosition(), "accept");
                }
            });
            tvFileSize.setText(fileSize);
            imgFiles.setVisibility(View.VISIBLE);

            // Glide loads whatever FileUtil.getFileTypeImageId2 returns for the path, with the
            // attach_question image while loading or on failure.
            Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(getContext(), filePath))
                    .placeholder(R.mipmap.attach_question) // 占位图
                    .error(R.mipmap.attach_question).fitCenter()
                    .into(imgFiles);

            setLongClickListener(chat_item_file_content, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void businessCard(final MessageInfo data) {
        try {

            chatItemCard.setVisibility(View.VISIBLE);

            final String cNickName = data.getcNickName();
            final String cAccount = data.getcAccount();
            final String cUserId = data.getcUserId();
            tvCardPhone.setText(BasisBaseUtils.showStr(data.getcPhone()));
            tvCardName.setText(cNickName);
            final String uType = data.getcUserType();
            // User type 1 labels a personal card and 2 an enterprise card. Other values leave the
            // label's text as it was, and a null type throws and is caught below, which skips the
            // rest.
            if (uType.equals(judge1)) {
                tvPerCard.setText("个人名片");
            } else if (uType.equals(judge2)) {
                tvPerCard.setText("企业名片");
            }
            // The card listener gets this raw path without the base URL, while the avatar view
            // loads the full URL.
            final String pic = data.getcPic();
            String cPic = Api.URL_BASE + data.getcPic();
            String url = Api.URL_BASE;
            String mPic = data.getcPic();
            imgCard.setVisibility(View.VISIBLE);

            Glide.with(getContext()).load(cPic).placeholder(R.mipmap.topic_man) // 占位图
                    .error(R.mipmap.topic_man).dontAnimate().into(imgCard);

            chat_item_card_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.card(pic, cNickName, cAccount, cUserId, uType, getDataPosition());
                }
            });
            setLongClickListener(chat_item_card_content, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据语音长度所占组件的比例设置不同的背景大小
    private float getPecent(int time) {
        // Maps a voice length to a fraction of the screen width: up to 1 gives 0.02, 2 gives 0.03,
        // 3 gives 0.04, and 4 to 60 gives 0.05 plus length/150, so 60 gives 0.45. Anything above
        // 60 drops back to 0.05, and zero or negative lengths take the first branch.
        float f;
        if (time <= jud1) {
            f = 0.02f;
        } else if (time <= jud2) {
            f = 0.03f;
        } else if (time <= jud3) {
            f = 0.04f;
        } else if (time <= judge60) {
            f = 0.05f + time / 150f;
        } else {
            f = 0.05f;
        }
        return f;
    }

}
