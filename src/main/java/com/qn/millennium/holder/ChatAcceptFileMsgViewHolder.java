/*
 * Fills one row of the chat list with a received message. setData first shows a timestamp when
 * this message is more than 60000 time units after the previous entry in the shared mList. It then
 * loads the sender's avatar and hides the content views, because the holder may be bound again
 * with another message. Finally it picks one renderer from the msgType string: image/video, audio,
 * file, card, or text as the default. Each renderer shows only its own views and sends taps and
 * long-press popup choices to the adapter's OnItemClickListener, reading getDataPosition() at
 * click time. Every method except getPecent catches and prints its own exceptions, so a bad field
 * leaves the row partly filled instead of crashing the list.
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

/**
 * 接收文件
 */

public class ChatAcceptFileMsgViewHolder extends NormalViewHolder {
    /**
     * Views of the item_chat_accept layout, assigned when ButterKnife.bind runs in the
     * constructor; each message kind uses only a subset of them.
     */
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
    @BindView(R.id.chat_item_card)
    RelativeLayout chatItemCard;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvPerCard)
    TextView tvPerCard;
    @BindView(R.id.imgCard)
    ImageView imgCard;

    @BindView(R.id.imgFiles)
    ImageView imgFiles;
    @BindView(R.id.tvDisplayNickname)
    TextView tvDisplayNickname;

    @BindView(R.id.rlVoice)
    View rlVoice;
    @BindView(R.id.sl_chat_item_text)
    View sl_chat_item_text;
    @BindView(R.id.chat_item_card_content)
    View chat_item_card_content;
    @BindView(R.id.chat_item_file_content)
    View chat_item_file_content;

    /**
     * Receives every tap and popup choice; the holder performs no action itself beyond forwarding
     * the data and position.
     */
    private ChatNormalAdapter.OnItemClickListener onItemClickListener;
    /**
     * Passed to GifTextView.setSpanText when text content is rendered.
     */
    private Handler handler;
    /**
     * Shared message list, read only to get the previous message's time; getDataPosition() must be
     * a valid index into it.
     */
    private List<MessageInfo> mList;
    /**
     * When true, the sender nickname view is made visible and filled; this class never hides it.
     */
    private boolean isDisplayNickname;

    //定义变量
    private String judge1 = "1";
    /**
     * Compared with getMediaType ("1" loads the image path, "3" loads the video path) and with
     * getcUserType ("1" personal card label, "2" enterprise card label).
     */
    private String judge2 = "2";
    private String judge3 = "3";
    /**
     * Screen width read once at construction; the voice bubble width is a fraction of it.
     */
    private int deviceWidth;
    /**
     * Voice-length thresholds used by getPecent.
     */
    private int jud1 = 1;
    private int jud2 = 2;
    private int jud3 = 3;
    /**
     * Multiplied together (60 * 1000 = 60000) for the timestamp gap; judge60 is also the upper
     * voice-length bound in getPecent.
     */
    private long judge60 = 60;
    private long judge1000 = 1000;

    public ChatAcceptFileMsgViewHolder(Context context, ViewGroup parent, ChatNormalAdapter.OnItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList, boolean isDisplayNickname) {
        super(context, parent, R.layout.item_chat_accept);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList = mList;
        this.isDisplayNickname = isDisplayNickname;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }

    @Override
    public void setData(final MessageInfo data, int position) {
        try {
            super.setData(data, position);
            String strTime = data.getTime();
            // Only later rows compare with the row before them; the first row always shows its
            // date.
            if (getDataPosition() != 0) {
                String s = mList.get(getDataPosition() - 1).getTime();
                long aLong = 0;
                try {
                    // If either time fails to parse, aLong stays 0 and the date is hidden.
                    // Example: "1000" and "61001" give 60001, so the date is shown; a gap of
                    // exactly 60000 hides it.
                    aLong = Long.parseLong(strTime) - Long.parseLong(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (aLong > judge60*judge1000) {
                    chatItemDate.setVisibility(View.VISIBLE);
                    chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(strTime)));
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                chatItemDate.setVisibility(View.VISIBLE);
                chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(strTime)));
            }
            header(data);
            // Reset every content view before dispatch, so views left over from the message
            // previously bound to this holder do not stay visible.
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
            if (isDisplayNickname) {
                tvDisplayNickname.setVisibility(View.VISIBLE);
                tvDisplayNickname.setText(data.getNickname());
            }
            //判断数据类型
            String msgType = data.getMsgType();

            // A message with no type is given "textMsg" and saved again through
            // MsgDBManager.addModel. The local msgType stays empty, so it still reaches the text
            // branch below.
            if(TextUtils.isEmpty(msgType)){
                try {
                    data.setMsgType("textMsg");
                    MsgDBManager msgDBManager = new MsgDBManager(getContext());
                    //保存消息
                    msgDBManager.addModel(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Exact, case-sensitive string match; any unknown type falls through to text
            // rendering.
            if ("imgMsg".equals(msgType)||"videoMsg".equals(msgType)) {
                //图片消息  视频消息
                picture(data);
            }else if("audioMsg".equals(msgType)){
                // 语音消息
                voiceFile(data);
            }else if("fileMsg".equals(msgType)){
                //文件消息
                document(data);
            }else if("cardMsg".equals(msgType)){
                //名片消息
                businessCard(data);
            }else{
                //文本消息
                wordsExp(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Avatar URL is Api.URL_BASE followed by the message's image path; topic_man covers both
     * loading and failure.
     */
    private void header(MessageInfo data) {
        try {
            String strHeader = data.getImg();
            //加载头像
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate();
            Glide.with(getContext()).
                    load(Api.URL_BASE + strHeader)
                    .apply(options)
                    .into(chatItemHeader);
            chatItemHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read when clicked, not when bound, so it follows the holder's
                    // current data position.
                    onItemClickListener.onHeaderClick(getDataPosition());
                }
            });
            chatItemHeader.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onHeadPicLongClick(getDataPosition());
                    // Returning true consumes the long press so it does not also count as a click.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the content as spannable text and binds a three-item popup (copy, forward, delete),
     * whose chosen index 0, 1 or 2 goes to textViewCopy.
     */
    private void wordsExp(final MessageInfo data) {
        try {
            String strDatas = data.getContent();
            chatItemContentText.setSpanText(handler, strDatas, false);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            sl_chat_item_text.post(new Runnable() {
                @Override
                public void run() {

                }
            });
            //添加长按监听
            List<String> datas = new ArrayList<>();
            datas.add("复制");
            datas.add("转发");
            datas.add("删除");
            PopupList popupList = new PopupList(getContext());
            popupList.bind(chatItemContentText, datas, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    // Text is read from the view at click time, so the callback gets what
                    // setSpanText rendered rather than data.getContent().
                    String content = chatItemContentText.getText().toString();
                    onItemClickListener.textViewCopy(contextView, contextPosition, position, content, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void  picture(final MessageInfo data) {
        try {
            // Thumbnails for both images and videos are drawn center-inside with 15-pixel rounded
            // corners.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
            options.transform(new CenterInside(), new RoundedCorners(15));
            //图片消息
            chatItemContentImage.setVisibility(View.VISIBLE);
            Log.d("ATG","chatItemContentImage-->"+data.getMediaType());
            Log.d("ATG","getcAccount-->"+data.getcAccount());
            // Both branches prefix the stored path with Api.URL_BASE after passing it through
            // StringUtils.replaceBaseUrl.
            if(judge1.equals(data.getMediaType())){
                Glide.with(getContext())
                        .load(Api.URL_BASE+ StringUtils.replaceBaseUrl(data.getImgFilePath()))
                        .dontAnimate()
                        .apply(options)
                        .into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                    }
                });
            }else if(judge3.equals(data.getMediaType())){
                Glide.with(getContext())
                        .load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getVideoFilePath()))
                        .dontAnimate()
                        .apply(options)
                        .into(chatItemContentImage);
                // The play overlay is shown only for videos; the video callback receives the raw
                // stored path, not the prefixed URL.
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
                    }
                });
            }

            // Both views get the forward/delete popup, even when playView stays hidden for images.
            setLongClickListener(chatItemContentImage, data);
            setLongClickListener(playView, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加长按监听
     *
     * @param view
     * @param data
     */
    private void setLongClickListener(View view, final MessageInfo data) {
        try {
            List<String> datas = new ArrayList<>();
            datas.add("转发");
            datas.add("删除");
            PopupList popupList = new PopupList(getContext());
            popupList.bind(view, datas, new PopupList.PopupListListener() {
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
     * 设置语音长度动态变化
     */

    private void voiceFile(final MessageInfo data) {
        // Shows the voice icon and duration, and widens the duration label by the length. Example:
        // voiceTime "10" gives getPecent 0.05 + 10/150 ≈ 0.1167, so on a 1080-pixel screen the
        // label becomes 126 pixels wide.
        try {
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            String voiceTime = data.getVoiceTime();

            // voiceTime is shown as given. The width rule only applies when it is non-empty, and a
            // non-integer value only skips the width change.
            chatItemVoiceTime.setText(voiceTime);
            if(!StringUtils.isEmpty(voiceTime)){
                try {
                    int audioLength = (int) (deviceWidth *getPecent(Integer.parseInt(voiceTime)));
                    Log.i("audioLength", "audioLength-->" + audioLength);
                    chatItemVoiceTime.setWidth(audioLength);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // A tap anywhere on the voice row forwards the voice icon and position to
            // onVoiceClick.
            rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("audioLength", "audioLength-->简历");
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
            // The single "delete" entry means the popup index passed to deleteVoice is always 0.
            List<String> datas = new ArrayList<>();
            datas.add("删除");
            PopupList popupList = new PopupList(getContext());
            popupList.bind(rlVoice, datas, new PopupList.PopupListListener() {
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
     * 文件消息
     * @param data
     */
    private void document(final MessageInfo data) {
        // Shows the file name, size and a type icon that FileUtil picks from the path; a tap sends
        // the raw path with the tag "accept" to onOpenFile.
        try {
            final String filePath = data.getFilePath();
            String fileSize = data.getFileSize();
            Log.i("TAG2","文件---?>"+filePath);
            tvFileName.setText(""+data.getFileName());
            chatItemFile.setVisibility(View.VISIBLE);
            chat_item_file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onOpenFile(filePath, getDataPosition(), "accept");
                }
            });
            tvFileSize.setText(fileSize);
            imgFiles.setVisibility(View.VISIBLE);
            Glide.with(getContext()).
                    load(FileUtil.getFileTypeImageId2(getContext(), filePath))
                    .fitCenter()
                    .into(imgFiles);
            setLongClickListener(chat_item_file_content, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 名片
     * @param data
     */
    private void businessCard(final MessageInfo data) {
        // Shows the shared contact card's name, type label and avatar; a tap sends the card's
        // picture path, nickname, account, user id and type to the card callback.
        try {
            chatItemCard.setVisibility(View.VISIBLE);
            final String cNickName = data.getcNickName();
            final String cAccount = data.getcAccount();
            final String cUserId = data.getcUserId();
            tvCardName.setText(cNickName);
            final String uType = data.getcUserType();
            // Only "1" and "2" set the label; any other type leaves tvPerCard with its previous
            // text.
            if(uType.equals(judge1)){
                tvPerCard.setText("个人名片");
            }else if(uType.equals(judge2)){
                tvPerCard.setText("企业名片");
            }
            final String pic =data.getcPic();
            // The displayed avatar is prefixed with Api.URL_BASE, while the click callback
            // receives the unprefixed pic.
            String strHeader = Api.URL_BASE +data.getcPic();
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate();
            imgCard.setVisibility(View.VISIBLE);
            Glide.with(getContext()).
                    load(strHeader)
                    .apply(options)
                    .into(imgCard);
            chat_item_card_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.card(pic,cNickName, cAccount,cUserId,uType, getDataPosition());
                }
            });
            setLongClickListener(chat_item_card_content, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a voice length to a fraction of screen width: ≤1 gives 0.02, ≤2 gives 0.03, ≤3 gives
     * 0.04, ≤60 grows linearly (60 gives 0.05 + 0.4 = 0.45), and anything longer drops back to
     * 0.05. Zero or negative lengths take the first branch.
     */
    private float getPecent(int time) {
        float pecent;
        if (time <= jud1) {
            pecent =  0.02f;
        } else if (time <= jud2) {
            pecent = 0.03f;
        } else if (time <= jud3) {
            pecent = 0.04f;
        } else if (time <= judge60) {
            pecent =  0.05f + time / 150f;
        } else {
            pecent = 0.05f;
        }
        return pecent;
    }
}
