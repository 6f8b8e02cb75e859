/*
 * Renders one received chat message as a row in a recycler list. setData decides whether to show a
 * timestamp by comparing this message's time with the previous entry in the shared message list.
 * It then loads the sender avatar, hides every content view, and picks one renderer by msgType:
 * picture for image and video, voiceFile for audio, document for files, businessCard for cards,
 * and wordsExp for everything else. Each renderer turns on only its own views and binds tap and
 * popup-menu actions that report back through the adapter's OnItemClickListener. Each step has its
 * own catch, so a failure leaves the row partly drawn instead of crashing.
 */
package com.qn.millennium.holder;

import android.graphics.drawable.Drawable;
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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChatAdapter;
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

public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {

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
    View chat_item_card_content;
    @BindView(R.id.chat_item_file_content)
    View chat_item_file_content;




    /**
     * String codes compared with a message's media type (the "1" branch loads the image path, the
     * "3" branch the video path) and with a card's user type ("1" or "2").
     */
    private String judge1="1";
    private String judge2="2";
    private String judge3="3";

    /**
     * Voice-length thresholds that getPecent uses for its first three fixed width steps.
     */
    private int jud1=1;
    private int jud2=2;
    private int jud3=3;

    /**
     * Multiplied by judge1000, this gives the 60 × 1000 = 60000 gap above which a timestamp is
     * shown; on its own it also caps the proportional range in getPecent.
     */
    private long judge60=60;

    private long judge1000=1000;





    /**
     * The adapter's message list, read here only to fetch the previous message's time, so it must
     * index the same positions as getDataPosition().
     */
    private List<MessageInfo> mList;
    private ChatAdapter.OnItemClickListener onItemClickListener;
    private Handler handler;
    /**
     * Screen width, read once at construction, that serves as the base for voice bubble widths.
     */
    private int deviceWidth;
    /**
     * When true, each row shows the sender nickname.
     */
    private boolean isDisplayNickname;

    public ChatAcceptViewHolder(ViewGroup parent, ChatAdapter.OnItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList, boolean isDisplayNickname) {
        super(parent, R.layout.item_chat_accept);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.mList = mList;
        this.isDisplayNickname = isDisplayNickname;
        deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;
    }


    /**
     * The date header is shown on the first row, or when the gap to the previous message is more
     * than 60000. For example, times 1000000 and 1075000 differ by 75000, so the header appears,
     * while a 30000 gap hides it. If either time fails to parse, t stays 0 and the header is
     * hidden.
     */
    @Override
    public void setData(MessageInfo data) {
        try {
            String time = data.getTime();
            if (getDataPosition() != 0) {
                String before_time = mList.get(getDataPosition() - 1).getTime();
                long t = 0;
                try {
                    long f = Long.parseLong(time);
                    t = Long.parseLong(before_time);
                    t = f - t;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t > judge60 * judge1000) {
                    chatItemDate.setVisibility(View.VISIBLE);
                    chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(Long.parseLong(time))));
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                // On the first row an unparsable time throws straight to the outer catch, which
                // skips the avatar and content for this row.
                chatItemDate.setVisibility(View.VISIBLE);
                chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(Long.parseLong(time))));
            }
            header(data);
            // Rows are recycled, so every content view is reset to GONE before the chosen renderer
            // turns its own views back on.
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
            if ("imgMsg".equals(msgType) || "videoMsg".equals(msgType)) {
                picture(data);
            } else if ("audioMsg".equals(msgType)) {
                voiceFile(data);
            } else if ("fileMsg".equals(msgType)) {
                document(data);
            } else if ("cardMsg".equals(msgType)) {
                businessCard(data);
            } else {
                // A missing type is treated as text. The message is stamped "textMsg" and written
                // back through MsgDBManager.addModel; a failed write is swallowed, so the text
                // still renders.
                if (TextUtils.isEmpty(msgType)) {
                    try {
                        data.setMsgType("textMsg");
                        MsgDBManager manager = new MsgDBManager(getContext());
                        manager.addModel(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                wordsExp(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The avatar URL is Api.URL_BASE plus the message's image path, and topic_man stands in while
     * loading and on error. Both click and long click report the current row position. The long
     * click returns true so that it is consumed.
     */
    private void header(MessageInfo data) {
        try {
            String head = data.getImg();
            String head_url = Api.URL_BASE + head;
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).
                    dontAnimate();
            Glide.with(getContext()).load(head_url).apply(options).into(chatItemHeader);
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
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字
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
            // Menu labels are copy, forward and delete; this local list shadows the mList field.
            List<String> mList = new ArrayList<>();
            mList.add("复制");
            mList.add("转发");
            mList.add("删除");
            // showPopupList always returns true, so the menu opens on every long press. The chosen
            // entry is passed on with the text currently displayed and the message.
            new PopupList(getContext()).bind(chatItemContentText, mList, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View l, int position) {
                    return true;
                }

                @Override
                public void onPopupListClick(View ll, int pot, int position) {
                    String st = chatItemContentText.getText().toString();
                    onItemClickListener.textViewCopy(ll, pot, position, st, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 图片以及视频
     *
     * @param data
     */
    private void picture(final MessageInfo data) {
        try {

            // Rounded corners of 15 combined with CenterInside fit the thumbnail inside the view
            // without cropping.
            RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
            myOptions.transform(new CenterInside(), new RoundedCorners(15));
            chatItemContentImage.setVisibility(View.VISIBLE);
            // Clears any click listener left over from a recycled row before this row decides
            // whether it needs one.
            chatItemContentImage.setOnClickListener(null);
            Logger.d("ATGchatItemContentImage-->"+data.getMediaType());
            Logger.d("ATGgetcAccount-->"+data.getcAccount());
            // Media type "1" loads the image path and opens it on tap. Type "3" loads the video
            // path into the same view, shows the play overlay and passes the raw video path to
            // onVedioClick. Any other value leaves the image view visible with nothing loaded.
            if(judge1.equals(data.getMediaType())){
                String imgPath = StringUtils.replaceBaseUrl(data.getImgFilePath());
                Glide.with(getContext()).load(Api.URL_BASE+imgPath).apply(myOptions).dontAnimate().into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage,getDataPosition());
                    }
                });
            }else if(judge3.equals(data.getMediaType())){
                Glide.with(getContext()).load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getVideoFilePath())).apply(myOptions).dontAnimate().into(chatItemContentImage);
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVedioClick(chatItemContentImage,getDataPosition(),data.getVideoFilePath());
                    }
                });
            }
            // Both the image and the play overlay get the forward/delete menu.
            setLongClickListener(chatItemContentImage, data);
            setLongClickListener(playView, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片、视频、文件及名片长按事件
     */
    private void setLongClickListener(View view, final MessageInfo data) {
        try {
            List<String> mList = new ArrayList<>();

            mList.add("转发");
            mList.add("删除");
            // The menu offers forward and delete; the popup's position argument and the message go
            // to onImageLongClick.
            new PopupList(getContext()).bind(view, mList, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View l, int position) {
                    return true;
                }

                @Override
                public void onPopupListClick(View ll, int pot, int position) {
                    onItemClickListener.onImageLongClick(position, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 音频
     *
     * @param data
     */
    private void voiceFile(final MessageInfo data) {
        try {
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            // The length string is shown as it is and also parsed as a whole number to size the
            // bubble. A non-numeric value throws here, and the outer catch then skips binding the
            // tap and delete actions.
            String length = data.getVoiceTime();
            chatItemVoiceTime.setText(length);
            if (!StringUtils.isEmpty(length)) {
                float pecent = getPecent(Integer.parseInt(length));
                // For example, a length of 30 gives 0.25, which on a 1080-pixel-wide screen is a
                // width of 270.
                int width = (int) (deviceWidth * pecent);
                Logger.i("audioLength", "audioLength-->" + width);
                chatItemVoiceTime.setWidth(width);
            }
            // Tapping the bubble container calls onVoiceClick with the voice icon view and the row
            // position.
            rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.i("audioLength", "audioLength-->简历");
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
            // Voice rows offer only delete, which is reported through deleteVoice.
            List<String> mList = new ArrayList<>();

            mList.add("删除");
            new PopupList(getContext()).bind(rlVoice, mList, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View l, int position) {
                    return true;
                }

                @Override
                public void onPopupListClick(View ll, int pot, int position) {
                    onItemClickListener.deleteVoice(position, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 文档
     *
     * @param data
     */
    private void document(MessageInfo data) {
        try {
            // Declared final because the click listener captures it; onOpenFile receives it with
            // the position and the literal "accept".
            final String filePath = data.getFilePath();
            String softSize = data.getFileSize();
            Logger.i("TAG2","文件---?>"+filePath);
            tvFileName.setText("" + data.getFileName());
            chatItemFile.setVisibility(View.VISIBLE);
            chat_item_file_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onOpenFile(filePath, getDataPosition(), "accept");
                }
            });
            tvFileSize.setText(softSize);
            imgFiles.setVisibility(View.VISIBLE);
            // The icon is a resource that FileUtil picks from the file path, drawn with fitCenter.
            RequestBuilder<Drawable> myOptions = Glide.with(getContext()).load(FileUtil.getFileTypeImageId2(getContext(),filePath)).fitCenter();
            myOptions.into(imgFiles);
            setLongClickListener(chat_item_file_content, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 名片
     *
     * @param data
     */
    private void businessCard(final MessageInfo data) {
        try {
            chatItemCard.setVisibility(View.VISIBLE);
            final String cNickName = data.getcNickName();
            final String cAccount = data.getcAccount();
            final String cUserId = data.getcUserId();
            tvCardName.setText(cNickName);
            final String uType= data.getcUserType();
            // User type "1" sets the personal-card label and "2" the enterprise-card label; any
            // other value leaves the text the recycled view already held.
            if(uType.equals(judge1)){
                tvPerCard.setText("个人名片");
            }else if(uType.equals(judge2)){
                tvPerCard.setText("企业名片");
            }
            final String pic=data.getcPic();
            // The click passes the raw picture path, not this full URL, to card().
            final String pic_url = Api.URL_BASE + data.getcPic();
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.topic_man).
                    error(R.mipmap.topic_man).dontAnimate();
            imgCard.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(pic_url).apply(options).into(imgCard);
            chat_item_card_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.card(pic, cNickName, cAccount, cUserId,uType,getDataPosition());
                }
            });
            setLongClickListener(chat_item_card_content,data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //计算录音时间长度的函数
    private float getPecent(int length) {
        //最小时间比例
        final float minPecent = 0.05f;
        // Width ratios step as follows: length ≤ 1 gives 0.02, 2 gives 0.03 and 3 gives 0.04. From
        // 4 to 60 the ratio is 0.05 + length / 150 (4 gives about 0.077, 60 gives 0.45), and
        // anything above 60 falls back to 0.05.
        float pecent = minPecent;
        if (length <= jud1) {
            pecent = 0.02f;
        } else if (length <= jud2 && length > jud1) {
            pecent = 0.03f;
        } else if (length <= jud3 && length > jud2) {
            pecent = 0.04f;
        } else if (length <= judge60 && length > jud3) {
            pecent = minPecent + length / 150.0f;
        }
        return pecent;
    }
}
