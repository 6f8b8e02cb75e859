/*
 * Binds one chat MessageInfo row into a list item's views: the time header, nickname, round
 * avatar, text, voice, share card, image or video, and send status. Images load through Glide,
 * mostly with Api.URL_BASE prefixed to the message's path. Click and long-press handlers forward
 * the bound position and message to an OnChatItemClickListener, and each content binder attaches a
 * PopupList menu whose labels are built on every call. A revoke item is added only when the
 * message id, read as a yyyyMMddHHmmssSSS timestamp, is at most two whole minutes old. Most
 * binders catch every exception and only print it, so one bad row does not stop binding.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryDetailNewBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.popupList.PopupList;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.widget.GifTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AdapterUtils {
    /**
     * 显示时间
     * @param messages
     * @param time_text
     * @param position
     */
    public static void setSendTime(List<MessageInfo> messages, TextView time_text, int position) {
        // The outer catch covers a position outside messages, where messages.get throws, and a
        // failed time parse on the first row.
        try {
            MessageInfo msg = messages.get(position);
            String time = msg.getTime();
            String id = msg.getId();
            // The first row always shows its time; a later row shows it only when more than one
            // minute has passed since the row before.
            if (position != 0) {
                String last_time = messages.get(position - 1).getTime();
                String last_id = messages.get(position - 1).getId();

                try {
                    // The time read from the id is preferred; a result of -1 makes it fall back to
                    // parsing the time string as epoch milliseconds, which throws if that string
                    // is not a number.
                    long msgTimeLong = Utils.getIdLongTime(id);
                    if (msgTimeLong == -1) {
                        msgTimeLong = Long.parseLong(time);
                    }

                    long lastTimeLong = Utils.getIdLongTime(last_id);
                    if (lastTimeLong == -1) {
                        lastTimeLong = Long.parseLong(last_time);
                    }

                    // Example: previous 1,000,000 and current 1,061,000 give 61,000, so the label
                    // shows; a gap of exactly 60,000, or a negative gap from out-of-order rows,
                    // hides it.
                    long diffTime = msgTimeLong - lastTimeLong;
                    Logger.i(position + " " + id + " = " + last_id + " = " + msgTimeLong + " " + lastTimeLong + " " + diffTime);
                    if (diffTime > 60000L) {
                        time_text.setVisibility(View.VISIBLE);
                        time_text.setText(TimeUtils.getTimeString(msgTimeLong));
                    } else {
                        time_text.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // On a parse failure, the label keeps whatever visibility and text it already
                    // had.
                    e.printStackTrace();
                }
            } else {
                time_text.setVisibility(View.VISIBLE);
                // Uses the same id-first, time-string-fallback rule as the later rows, calling
                // getIdLongTime twice.
                time_text.setText(TimeUtils.getTimeString(Utils.getIdLongTime(id) != -1 ? Utils.getIdLongTime(id) : Long.parseLong(time)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置昵称
     * @param data
     * @param chatItemNick
     */
    public static void setNickName(MessageInfo data, TextView chatItemNick) {
            // Concatenating with an empty string turns a null nickname into the text "null"
            // instead of throwing.
            chatItemNick.setText(data.getNickname() + "");
        if (data.getIsDisplayNickname()) {
            chatItemNick.setVisibility(View.VISIBLE);
        } else {
            chatItemNick.setVisibility(View.GONE);
        }
        // Type 2 overrides the display flag and always hides the nickname; the same type value
        // picks the stored avatar and allows revoke below.
        if (data.getType() == 2) {
            //界面隐藏昵称
            chatItemNick.setVisibility(View.GONE);
        }
    }
    /**
     * 加载头像
     *
     * @param data
     * @param headpic
     * @param onItemClickListener
     */
    public static void setHeaderPic(Context context, MessageInfo data, ImageView headpic, OnChatItemClickListener onItemClickListener, int position) {
        try {
            // The avatar URL is the base URL plus the message's image path; type 2 uses the path
            // stored under Api.TOPPIC in SharedPreferences instead.
            String user_head_UR = Api.URL_BASE + data.getImg();
            if (2 == data.getType()) {
                user_head_UR = Api.URL_BASE + SharedPreferencesUtils.getInstance(context).getStringValue(Api.TOPPIC);
            }

            Glide
                    .with(context)
                    .load(user_head_UR)
                    .placeholder(R.mipmap.topic_man)//加载中图片
                    .error(R.mipmap.topic_man)//失败图片
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形图片
                    .into(headpic);
            // The listeners capture the position passed at bind time, and setting them replaces
            // any set by an earlier bind of the same view.
            headpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onHeaderClick(position);
                }
            });

            headpic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onHeadPicLongClick(position);
                    // Returning true marks the long press as consumed, so it is not handled
                    // further as an ordinary click.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载头像
     *
     * @param data
     * @param headpic
     * @param onItemClickListener
     */
    public static void setHeaderNormalPic(Context context, MessageInfo data, ImageView headpic, OnChatItemClickListener onItemClickListener, int position) {
        // Same body as setHeaderPic: same URL rule, circle crop, placeholder and both click
        // callbacks.
        try {
            String user_head_UR = Api.URL_BASE + data.getImg();
            if (2 == data.getType()) {
                user_head_UR = Api.URL_BASE + SharedPreferencesUtils.getInstance(context).getStringValue(Api.TOPPIC);
            }

            Glide
                    .with(context)
                    .load(user_head_UR)
                    .placeholder(R.mipmap.topic_man)//加载中图片
                    .error(R.mipmap.topic_man)//失败图片
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形图片
                    .into(headpic);
            headpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onHeaderClick(position);
                }
            });

            headpic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onHeadPicLongClick(position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTextMsgContent(Context context, MessageInfo data, GifTextView chatItemContentText, View itemView, Handler handler, OnChatItemClickListener onItemClickListener) {
        try {
            chatItemContentText.setSpanText(handler, data.getContent(), false);
            chatItemContentText.setVisibility(View.VISIBLE);
            // The popup callback gets only the clicked index, so whoever handles textViewCopy must
            // read it against this order: copy, forward, delete, then revoke when added.
            List<String> list = new ArrayList<String>();
            list.add("复制");
            list.add("转发");
            list.add("删除");
            addRevokeItem(data, list);

            new PopupList(context)
                    .bind(itemView, list, new PopupList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition, int position) {
                            // The copied text is read from the view when the menu item is clicked,
                            // not from data.
                            String content = chatItemContentText.getText().toString();
                            onItemClickListener.textViewCopy(contextView, contextPosition, position, content, data);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the revoke label only for type 2 messages whose id-encoded send time is recent
     * enough.
     */
    private static void addRevokeItem(MessageInfo data, List<String> list) {
        int back_time_long = 2;// 两分钟

        if (2 == data.getType()) {
            long msg_time_long = 0;
            try {
                // If the id does not parse, msg_time_long stays 0, so back_len becomes minutes
                // since the epoch and no revoke item is added.
                msg_time_long = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Integer division floors the age: 179,000 ms gives 2, so revoke is offered, while
            // 180,000 ms gives 3 and is not. An id dated in the future gives a negative age and is
            // also offered.
            long back_len = (System.currentTimeMillis() - msg_time_long) / (1000 * 60);

            if (back_len <= back_time_long) {
                list.add("撤回");
            }
        }
    }

    public static void setAudioMsgContent(Context context, MessageInfo data, TextView chat_item_voice_time, ImageView chatItemVoice,int rightVoiceTextWidth,int position,View itemView,OnChatItemClickListener onItemClickListener) {
        try {
            String voiceTime = data.getVoiceTime();
            // The raw duration string is shown as it is; only its width depends on the parsed
            // number.
            chat_item_voice_time.setText(voiceTime);

            if (!StringUtils.isEmpty(voiceTime)) {
                try {
                    // Example: voiceTime "30" with rightVoiceTextWidth 600 gives getPecent 0.05 +
                    // 30/150 = 0.25, so the width is 150 px.
                    int tmep1 = Integer.parseInt(voiceTime);
                    // Voice label width is a fraction of rightVoiceTextWidth chosen by getPecent; a
                    // non-numeric voiceTime only skips the width change.
                    float p = (rightVoiceTextWidth * getPecent(tmep1));
                    chat_item_voice_time.setWidth((int) p);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // The whole row, not just the icon, starts voice playback.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onVoiceClick(chatItemVoice,  position);
                }
            });
            List<String> list = new ArrayList<String>();
            list.add("删除");
            // Revoke here uses addRevokeItem, so it is limited to type 2, unlike the share, image
            // and video menus.
            addRevokeItem(data, list);
            new PopupList(context)
                    .bind(itemView, list, new PopupList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition, int position) {
                            // Every menu choice, delete or revoke, reaches deleteVoice with its
                            // index, and the handler must tell them apart.
                            onItemClickListener.deleteVoice(position, data);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setShareMsgContent(Context context, MessageInfo data, TextView msg_title, TextView msg_content, ImageView share_image, int position, View itemView, OnChatItemClickListener onItemClickListener) {
        try {
            // The raw content is set first, so it stays as the title when the JSON parse or a
            // later step fails.
            msg_title.setText(data.getContent() + "");
            try {
                // The content is expected to be JSON of a LibraryDetailNewBean; a null anywhere in
                // the getData().getLibraryInfo() chain throws, is caught, and leaves the text and
                // image from before.
                LibraryDetailNewBean libraryDetailBean = JSON.parseObject(data.getContent(), LibraryDetailNewBean.class);
                String content = libraryDetailBean.getData().getLibraryInfo().getBrief();
                // Article type 1 shows the detail's content; any other type shows the library
                // brief.
                msg_content.setText(BasisBaseUtils.showStr((1==libraryDetailBean.getData().getLibraryInfo().getArticleType()?libraryDetailBean.getData().getContent():content)));
                msg_title.setText(libraryDetailBean.getData().getLibraryInfo().getTitle());
                // The image is chosen by format: video uses a path taken from the content, file
                // uses a local type icon with no crop, and anything else uses a path taken from
                // the cover.
                if (FileUtil.getFileIsVideo(libraryDetailBean.getData().getLibraryInfo().getFormat())) {
                    Glide
                            .with(context)
                            .load(Api.URL_BASE + StringUtils.getOneIndexOfStr(libraryDetailBean.getData().getLibraryInfo().getContent()))
                            .placeholder(R.mipmap.millennium_icon)//加载中图片
                            .error(R.mipmap.millennium_icon)//失败图片
                            .apply(CommonConfig.getCenterCrop(15))
                            .into(share_image);
                } else if (FileUtil.getFileIsFile(libraryDetailBean.getData().getLibraryInfo().getFormat())) {
                    Glide
                            .with(context)
                            .load(FileUtil.getFileTypeImageId2(context, libraryDetailBean.getData().getLibraryInfo().getFormat()))
                            .placeholder(R.mipmap.millennium_icon)//加载中图片
                            .error(R.mipmap.millennium_icon)//失败图片
                            .into(share_image);
                } else {
                    Glide
                            .with(context)
                            .load(Api.URL_BASE + StringUtils.getOneIndexOfStr(libraryDetailBean.getData().getLibraryInfo().getCover()))
                            .placeholder(R.mipmap.millennium_icon)//加载中图片
                            .error(R.mipmap.millennium_icon)//失败图片
                            .apply(CommonConfig.getCenterCrop(15))
                            .into(share_image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onItemClickListener.onShareClick(position, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            List<String> list = new ArrayList<String>();
            list.add("转发");
            list.add("删除");

            // This revoke check ignores message type, so any share message up to two whole minutes
            // old gets the revoke item; an unparsable id leaves 0 and suppresses it.
            long msg_time_long = 0;
            int back_time_long = 2;//2分钟可以撤回

            try {
                msg_time_long = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (Exception e) {
                e.printStackTrace();
            }

            long back_len = (System.currentTimeMillis() - msg_time_long) / (1000 * 60);

            if (back_len <= back_time_long) {
                list.add("撤回");
            }

            new PopupList(context)
                    .bind(itemView, list, new PopupList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition, int position) {
                            try {
                                // Every menu index goes to onShareLongClick with the message,
                                // which must tell the choices apart.
                                onItemClickListener.onShareLongClick(position, data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Printing the trace is wrapped again so nothing can escape this binder.
            try {
                e.printStackTrace();
            } catch (Exception ed) {
                ed.printStackTrace();
            }
        }
    }

    public static void setLoadStatus(MessageInfo data, View loadding, View fail, OnChatItemClickListener onItemClickListener, int position) {
        //第一种情况，正常显示
        loadding.setVisibility(View.GONE);
        fail.setVisibility(View.GONE);

        //第二种情况，加载中
        if ("loadding".equals(data.getStatus())) {
            loadding.setVisibility(View.VISIBLE);
            fail.setVisibility(View.GONE);
        }
        //第三种情况，加载失败
        else if ("fail".equals(data.getStatus())) {
            loadding.setVisibility(View.GONE);
            fail.setVisibility(View.VISIBLE);
        }

        // The handler is attached whatever the status, and only has effect while the fail view is
        // visible.
        fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemFailClick(position, data);
            }
        });
    }

    public static void setPicture(Context context, MessageInfo data, ImageView chat_item_content_image, ImageView videoPlay, OnChatItemClickListener onItemClickListener, int position) {
        //显示图片
        try {
            chat_item_content_image.setVisibility(View.VISIBLE);

            // The image and the play overlay get the same long-press menu, so either one reaches
            // onImageLongClick.
            setLongClickListener(context, chat_item_content_image, data, onItemClickListener);
            setLongClickListener(context, videoPlay, data, onItemClickListener);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
            options.transform(new CenterInside(), new RoundedCorners(15));

            // Only the image and video message types load anything; for other types the image view
            // is made visible with no load and no new listeners.
            if (Api.imgMsg.equals(data.getMsgType())) {
                videoPlay.setVisibility(View.GONE);
                Glide.with(context).load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getImgFilePath())).apply(options).into(chat_item_content_image);
                chat_item_content_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chat_item_content_image, position);
                    }
                });
            } else if (Api.videoMsg.equals(data.getMsgType())) {
                // In the video branch, taps go through the play overlay, which passes the video
                // path along with the image view and position.
                videoPlay.setVisibility(View.VISIBLE);
                videoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVedioClick(chat_item_content_image, position, data.getVideoFilePath());
                    }
                });

                // The video path is given to Glide to fill the preview image view.
                Glide.with(context).load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getVideoFilePath())).apply(options).into(chat_item_content_image);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds forward and delete, plus revoke for any message whose id-encoded time is at most two
     * whole minutes old, whatever its type; an unparsable id leaves 0 and suppresses revoke.
     */
    public static void setLongClickListener(Context context, View view, MessageInfo data, OnChatItemClickListener onItemClickListener) {
        try {
            List<String> list = new ArrayList<String>();
            list.add("转发");
            list.add("删除");

            long msg_time_long = 0;
            int back_time_long = 2;//2分钟可以撤回

            try {
                msg_time_long = StringUtils.stringToLong(data.getId(), "yyyyMMddHHmmssSSS");
            } catch (Exception e) {
                e.printStackTrace();
            }

            long back_len = (System.currentTimeMillis() - msg_time_long) / (1000 * 60);

            if (back_len <= back_time_long) {
                list.add("撤回");
            }

            new PopupList(context)
                    .bind(view, list, new PopupList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition, int position) {
                            // Every menu index goes to onImageLongClick with the message, which
                            // must map it against this list.
                            onItemClickListener.onImageLongClick(position, data);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a voice length in seconds to a fraction of the width: up to 1 gives 0.02, 2 gives 0.03,
     * 3 gives 0.04, 4 to 100 grows linearly (4 gives about 0.077, 100 about 0.717), and anything
     * above 100 falls back to 0.05.
     */
    private static float getPecent(int temp1) {
        if (temp1 <= 1) {
            return 0.02f;
        } else if (temp1 <= 2) {
            return 0.03f;
        } else if (temp1 <= 3) {
            return 0.04f;
        } else if (temp1 <= 100) {
            return 0.05f + (temp1 / 150f);
        } else {
            return 0.05f;
        }
    }
}
