/*
 * Binds one received chat message to a recycled list row. setData first decides whether to show a
 * timestamp by comparing against the previous message in the shared list. It then loads the sender
 * avatar, hides every content view, and routes by message type to one branch that turns on only
 * its own views. Each branch wires taps and long-press popup menus to the adapter's
 * OnItemClickListener, passing the row position read at click time. The message list, handler,
 * listener and nickname flag come from the adapter at construction and are kept for the holder's
 * life. Each step catches and prints its own exceptions, so a failing step leaves the row partly
 * bound.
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
import com.bumptech.glide.RequestBuilder;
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

public class ChatAcceptImgMsgViewHolder extends NormalViewHolder {


    /**
     * ButterKnife.bind in the constructor looks these views up in item_chat_accept. The row
     * carries the views of every message kind at once, and setData toggles visibility so that only
     * one kind shows.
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
    @BindView(R.id.rlVoice)
    View rlVoice;
    @BindView(R.id.sl_chat_item_text)
    View sl_chat_item_text;
    @BindView(R.id.chat_item_card_content)
    View chat_item_card_content;//名片
    @BindView(R.id.chat_item_file_content)
    View chat_item_file_content;//文件
    /**
     * Captured once in the constructor from DeviceBaseInfo; voiceFile multiplies it by getPecent's
     * fraction to size the voice bar.
     */
    private int deviceWidth;
    /**
     * Shared with the adapter and only read here, to fetch the previous message's time for the
     * timestamp rule.
     */
    private List<MessageInfo> mList;
    /**
     * When true the nickname label is made visible and filled; when false this class never changes
     * its visibility, so the layout's own setting applies.
     */
    private boolean isDisplayNickname;
    private ChatNormalAdapter.OnItemClickListener onItemClickListener;
    /**
     * Handed to GifTextView.setSpanText when text content is rendered.
     */
    private Handler handler;

    /**
     * Comparison constants. The strings match the mediaType and card user-type codes, the ints are
     * the second thresholds in getPecent, and 60 * 1000 = 60000 is the gap between message times
     * above which a timestamp is shown.
     */
    private String judge1 = "1";
    private String judge2 = "2";
    private String judge3 = "3";
    private int jud1 = 1;
    private int jud2 = 2;
    private int jud3 = 3;
    private long judge60 = 60;
    private long judge1000 = 1000;

    public ChatAcceptImgMsgViewHolder(Context context, ViewGroup parent, ChatNormalAdapter.OnItemClickListener onItemClickListener, Handler handler,
                                      List<MessageInfo> mList, boolean isDisplayNickname) {
        super(context, parent, R.layout.item_chat_accept);
        // Must run after super has set itemView, since the view lookups search inside it.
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

            String time = data.getTime();
            // 是否显示时间
            String lastTimeString = null;
            long besTimeFlag = 0;
            // Position 0 has no predecessor, so its date always shows. Later rows show it only
            // when the gap is over 60000: times 1000 and 70000 give 69000 and show the date, while
            // 1000 and 50000 give 49000 and hide it.
            if (getDataPosition() != 0) {
                lastTimeString = mList.get(getDataPosition() - jud1).getTime();

                // If either time fails to parse, the gap stays 0 and the date is hidden.
                try {
                    besTimeFlag = Long.parseLong(time) - Long.parseLong(lastTimeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (besTimeFlag > (judge60 * judge1000)) {
                    chatItemDate.setVisibility(View.VISIBLE);
                    chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(Long.parseLong(time))));
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                // If time does not parse here, the outer catch ends binding before the avatar and
                // content are set.
                chatItemDate.setVisibility(View.VISIBLE);
                chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(Long.parseLong(time))));
            }

            header(data);
            // Because rows are recycled, every content view is hidden first; the chosen branch
            // below turns on only the views its message kind needs.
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


            String msgType = data.getMsgType();
            // A message with no type is saved back through MsgDBManager as textMsg. The local
            // msgType is still empty afterwards, so this row falls through to the text branch
            // below.
            if (TextUtils.isEmpty(msgType)) {
                try {

                    data.setMsgType("textMsg");
                    new MsgDBManager(getContext()).addModel(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Images and videos share picture, which tells them apart by mediaType.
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

    private void header(MessageInfo data) {
        try {
            String img = data.getImg();
            // The avatar URL is the server base plus the message's relative image path. The same
            // mipmap serves as the placeholder while loading and as the fallback on error.
            String userPic = Api.URL_BASE + img;

            String baseUrl = Api.URL_BASE;

            Glide.with(getContext())
                    .load(userPic)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(chatItemHeader);

            // The position is read when the tap happens, not when the row was bound, so the
            // callback refers to the row's current item.
            chatItemHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onHeaderClick(getDataPosition());
                }
            });

            chatItemHeader.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onHeadPicLongClick(getDataPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //文字
    private void wordsExp(final MessageInfo data) {
        try {

            // Content is rendered through GifTextView.setSpanText using the holder's handler, then
            // the text and its container are made visible.
            chatItemContentText.setSpanText(handler, data.getContent(), false);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);

            sl_chat_item_text.post(new Runnable() {
                @Override
                public void run() {
                }
            });
            // The popup reports a click as an index into this list, so textViewCopy receives 0 for
            // copy, 1 for forward and 2 for delete. Reordering the list changes what the adapter
            // sees.
            List<String> itemList = new ArrayList<>();//第二步：将item填充进list中
            itemList.add("复制");
            itemList.add("转发");
            itemList.add("删除");
            PopupList mPopupList = new PopupList(getContext());//第三步：获取popupList 对象

            //第四步：绑定list View
            mPopupList.bind(chatItemContentText, itemList, new PopupList.PopupListListener() {
                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    // The text is read from the view at click time and passed to the adapter
                    // together with the message.
                    String content = chatItemContentText.getText().toString();
                    onItemClickListener.textViewCopy(contextView, contextPosition, position, content, data);
                }

                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                    // Returning true lets the popup open on every long press.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void picture(final MessageInfo data) {
        try {
            // Thumbnails for both images and videos are built with 15-pixel rounded corners and
            // CenterInside scaling.
            RequestOptions cropOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
            cropOptions.transform(new CenterInside(), new RoundedCorners(15));
            chatItemContentImage.setVisibility(View.VISIBLE);
            Logger.d("ATGchatItemContentImage-->" + data.getMediaType());
            Logger.d("ATGgetcAccount-->" + data.getcAccount());
            // mediaType "1" is a still image loaded from imgFilePath and opened by tapping it.
            // mediaType "3" is a video: its videoFilePath is loaded into the same view, and the
            // play overlay takes the tap. For any other value the view is shown but no load is
            // started.
            if (judge1.equals(data.getMediaType())) {

                Glide.with(getContext())
                        .load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getImgFilePath()))
                        .dontAnimate()
                        .apply(cropOptions)
                        .into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                    }
                });
            } else if (judge3.equals(data.getMediaType())) {
                Glide.with(getContext())
                        .load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getVideoFilePath()))
                        .dontAnimate()
                        .apply(cropOptions)
                        .into(chatItemContentImage);
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
                    }
                });
            }

            // Both views get the forward/delete popup, even for an image, where playView stays
            // hidden.
            setLongClickListener(chatItemContentImage, data);
            setLongClickListener(playView, data);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //长按弹出转发/删除菜单
    private void setLongClickListener(View btn, MessageInfo data) {
        try {

            // Image, video, file and card rows all use this menu. The click position is the index
            // in this two-entry list (0 forward, 1 delete) and reaches onImageLongClick with the
            // message, whatever the message kind.
            List<String> itemList = new ArrayList<>();//第二步：将item填充进list中
            itemList.add("转发");
            itemList.add("删除");
            PopupList mPopupList = new PopupList(getContext());//第三步：获取popupList 对象
            //第四步：绑定list View
            mPopupList.bind(btn, itemList, new PopupList.PopupListListener() {
                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {

                    onItemClickListener.onImageLongClick(position, data);//图片长按事件

                }

                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //录音
    private void voiceFile(final MessageInfo data) {
        try {
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            // The voice time is displayed as-is and also parsed as whole seconds to size the bar.
            // A value that is not an integer throws here, and the catch then skips the tap and
            // delete-popup wiring below.
            final String audioLength = data.getVoiceTime();//时间
            chatItemVoiceTime.setText(audioLength);
            if (!StringUtils.isEmpty(audioLength)) {
                float Pecent = getPecent(Integer.parseInt(audioLength));
                // The width is deviceWidth times getPecent's fraction; for example, 30 seconds on
                // a 1080-wide screen gives 0.05 + 30/150 = 0.25, so 270.
                int myWidth = (int) (deviceWidth * Pecent);//动态设置长度
                Logger.i("audioLength", "audioLength-->" + myWidth);
                chatItemVoiceTime.setWidth(myWidth);

            }

            rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i("audioLength", "audioLength-->简历");
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
            List<String> itemList = new ArrayList<>();//第二步：将item填充进list中
            // Voice rows offer only delete, and deleteVoice receives the index from this one-entry
            // list.
            itemList.add("删除");
            PopupList mPopupList = new PopupList(getContext());//第三步：获取popupList 对象
            //第四步：绑定list View
            mPopupList.bind(rlVoice, itemList, new PopupList.PopupListListener() {
                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    onItemClickListener.deleteVoice(position, data);

                }

                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void document(MessageInfo data) {
        try {
            // filePath serves twice: it goes to the open-file callback, tagged "accept", and
            // FileUtil uses it to pick the type icon.
            final String filePath = data.getFilePath();
            final String fileSize = data.getFileSize();
            Logger.i("TAG2", "文件---?>" + filePath);
            tvFileName.setText("" + data.getFileName());
            chatItemFile.setVisibility(View.VISIBLE);
            chat_item_file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onOpenFile(filePath, getDataPosition(), "accept");
                }
            });
            tvFileSize.setText(fileSize);

            imgFiles.setVisibility(View.VISIBLE);
            // The icon is whatever FileUtil.getFileTypeImageId2 returns for the path, centered and
            // fitted in imgFiles.
            Glide.with(getContext())
                    .load(FileUtil.getFileTypeImageId2(getContext(), filePath))
                    .fitCenter()
                    .into(imgFiles);

            // A long press on the file body opens the shared forward/delete menu.
            setLongClickListener(chat_item_file_content, data);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void businessCard(final MessageInfo data) {
        try {
            chatItemCard.setVisibility(View.VISIBLE);
            // The card's picture, nickname, account, user id and type are captured as finals so
            // that the tap callback can hand them all to the adapter's card handler.
            final String cNickName = data.getcNickName();
            final String cAccount = data.getcAccount();
            final String cUserId = data.getcUserId();
            tvCardName.setText(cNickName);
            final String uType = data.getcUserType();

            // User type "1" gets the personal-card label and "2" the company-card label; any other
            // value leaves the label text unchanged.
            if (uType.equals(judge1)) {
                tvPerCard.setText("个人名片");
            } else if (uType.equals(judge2)) {
                tvPerCard.setText("企业名片");
            }
            final String pic = data.getcPic();//头像
            // The card avatar is loaded like the sender avatar: server base plus the card's
            // picture path, with the same placeholder and error image.
            String userPic = Api.URL_BASE + data.getcPic();
            String baseUrl = Api.URL_BASE;
            String headPic = data.getcPic();


            imgCard.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(userPic)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(imgCard);

            chat_item_card_content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClickListener.card(pic, cNickName, cAccount, cUserId, uType, getDataPosition());
                }
            });

            // A long press on the card body opens the shared forward/delete menu.
            setLongClickListener(chat_item_card_content, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //按录音秒数换算语音条宽度占屏宽的比例
    private float getPecent(int audioLength) {
        // Maps whole seconds to a fraction of screen width. Up to 1 s gives 0.02, 2 s gives 0.03
        // and 3 s gives 0.04. From 4 to 60 s it is 0.05 plus seconds/150, so 60 s reaches 0.45.
        // Anything over 60 keeps the default 0.05, and zero or negative lengths take the first
        // branch.
        float pecent = 0.05f;

        if (audioLength <= jud1) {
            pecent = 0.02f;
        } else if (audioLength <= jud2) {
            pecent = 0.03f;
        } else if (audioLength <= jud3) {
            pecent = 0.04f;
        } else if (audioLength <= judge60) {
            pecent = 0.05f;
            pecent += audioLength / 150f;
        }

        return pecent;
    }

}
