/*
 * Binds one received chat message into a single row, picking the sub-view to show from the
 * message's type string. setData first decides whether to show a timestamp by comparing this
 * message's time with the previous entry in the shared list. It then loads the avatar, hides the
 * type-specific views and routes to one branch: image/video, audio, file, card, or text for any
 * other type. Each branch shows its own views and sends taps to the adapter's listener with the
 * current data position. Long presses open a popup menu whose choice also goes to that listener.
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
 * 接收的消息数据--名片
 */

public class ChatAcceptCardMsgViewHolder extends NormalViewHolder {
	/**
	 * ButterKnife fills these fields in the constructor; each id must exist in item_chat_accept
	 * with a matching view type, or binding throws.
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
	View chat_item_card_content;
	@BindView(R.id.chat_item_file_content)
	View chat_item_file_content;
	/**
	 * Shared with the adapter and only read here, to get the previous message's time.
	 */
	private List<MessageInfo> mList;
	/**
	 * Receives every tap, long press and popup choice from this row.
	 */
	private ChatNormalAdapter.OnItemClickListener onItemClickListener;
	/**
	 * Read once at construction; getPecent scales it to size the voice bar.
	 */
	private int deviceWidth;
	/**
	 * When false the nickname view is never touched, so its visibility stays as the layout defines
	 * it.
	 */
	private boolean isDisplayNickname;
	/**
	 * Passed to the text view's span rendering in wordsExp.
	 */
	private Handler handler;
	/**
	 * judge1..judge3 are compared with the media type and the card user type strings.
	 */
	private String judge1 = "1";
	private String judge2 = "2";
	private String judge3 = "3";
	/**
	 * Upper bounds, in seconds, of the first three voice-width steps in getPecent.
	 */
	private int jud1 = 1;
	private int jud2 = 2;
	private int jud3 = 3;
	/**
	 * judge60 * judge1000 = 60000 gives the one-minute gap for timestamps; judge60 also caps the
	 * proportional range in getPecent.
	 */
	private long judge60 =60;
	private long judge1000 =1000;

	public ChatAcceptCardMsgViewHolder(Context context, ViewGroup parent, ChatNormalAdapter.OnItemClickListener onItemClickListener, Handler handler, List<MessageInfo> mList, boolean isDisplayNickname) {
		super(context, parent, R.layout.item_chat_accept);
		// Must follow super so that itemView already exists to bind against.
		ButterKnife.bind(this, itemView);
		this.onItemClickListener = onItemClickListener;
		this.handler = handler;
		this.mList = mList;
		this.isDisplayNickname = isDisplayNickname;
		deviceWidth = DeviceBaseInfo.DEVICE_WIDTH;

	}

	@Override
	public void setData(MessageInfo info, int position) {
		// The outer catch swallows any failure, so a malformed message leaves the row partly bound
		// instead of crashing the list.
		try {
			super.setData(info, position);
			String time = info.getTime();
			//如果当前消息的时间距离上一条消息的时间大于1分钟,则显示时间
			if (getDataPosition() != 0) {
				// Reads the entry at position - 1; the gap is compared with 60 × 1000, so times
				// are treated as milliseconds.
				String currentTime = mList.get(getDataPosition() - 1).getTime();
				// If either time fails to parse, the gap stays 0 and no date is shown.
				long time1 = 0;
				try {
					time1 = Long.parseLong(time) - Long.parseLong(currentTime);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Strictly greater: times 1000000 and 1070000 give 70000 > 60000, so the date
				// shows; a gap of exactly 60000 hides it.
				if (time1 > judge60 * judge1000) {
					chatItemDate.setVisibility(View.VISIBLE);
					chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(time)));
				} else {
					chatItemDate.setVisibility(View.GONE);
				}
			} else {
				// The first entry always shows its date; a non-numeric time throws here and the
				// outer catch skips the rest of the binding.
				chatItemDate.setVisibility(View.VISIBLE);
				chatItemDate.setText(TimeUtils.getTimeString(Long.valueOf(time)));
			}

			header(info);
			//设置默认隐藏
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
				tvDisplayNickname.setText(info.getNickname());
			}
			String msgType = info.getMsgType();
			// Only the stored message gets the new type; the local msgType stays empty, so this
			// message still falls through to wordsExp.
			if (TextUtils.isEmpty(msgType)) {
				try {
					info.setMsgType("textMsg");
					// A new MsgDBManager is created on every such bind.
					MsgDBManager msgDBManager = new MsgDBManager(getContext());
					msgDBManager.addModel(info);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Images and videos share picture, which then tells them apart by media type.
			if ("imgMsg".equals(msgType) || "videoMsg".equals(msgType)) {
				//显示图片和视频
				picture(info);
			} else if ("audioMsg".equals(msgType)) {
				//语音
				voiceFile(info);
			} else if ("fileMsg".equals(msgType)) {
				//文件
				document(info);
			} else if ("cardMsg".equals(msgType)) {
				//名片
				businessCard(info);
			} else {
				wordsExp(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * 头像
	 */
	private void header(final MessageInfo info) {
		// The avatar URL is the base URL plus the message's img path; the placeholder also covers
		// load errors.
		try {
			String img = info.getImg();
			String url = Api.URL_BASE + img;
			String urlBase = Api.URL_BASE;
			RequestOptions options = new RequestOptions();
			//使用占位图片
			options.placeholder(R.mipmap.topic_man)
					.error(R.mipmap.topic_man)
					.dontAnimate();
			Glide.with(getContext())
					.load(url)
					.apply(options)
					.into(chatItemHeader);

			// Listeners are reset on each bind, and getDataPosition is read at click time, so the
			// reported position matches the current row.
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
					// Returning true consumes the long press, so no click follows it.
					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 文字表情信息
	 */
	private void wordsExp(final MessageInfo data) {
		try {
			// Renders the content with spans through the shared handler before the text and its
			// container are shown.
			chatItemContentText.setSpanText(handler, data.getContent(), false);
			chatItemContentText.setVisibility(View.VISIBLE);
			chatItemLayoutContent.setVisibility(View.VISIBLE);
			sl_chat_item_text.post(new Runnable() {
				@Override
				public void run() {
				}
			});
			// Menu order fixes the indices: copy 0, forward 1, delete 2.
			final List<String> list1 = new ArrayList<String>();
			list1.add("复制");
			list1.add("转发");
			list1.add("删除");
			PopupList listPopupWindow = new PopupList(getContext());
			listPopupWindow.bind(chatItemContentText, list1, new PopupList.PopupListListener() {
				@Override
				public boolean showPopupList(View view, View view1, int i) {
					// Returning true lets the popup open on every long press.
					return true;
				}

				@Override
				public void onPopupListClick(View view, int i, int i1) {
					// Copies the text as displayed at click time, not the raw content field.
					String content = chatItemContentText.getText().toString();
					onItemClickListener.textViewCopy(view, i, i1, content, data);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 图片
	 */
	private void picture(final MessageInfo data) {
		try {
			// transform replaces the first setting, so images are fitted with CenterInside and
			// then given corners of radius 15.
			RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
			options.transform(new CenterInside(), new RoundedCorners(15));
			chatItemContentImage.setVisibility(View.VISIBLE);
			Log.d("ATG", "chatItemContentImage-->" + data.getMediaType());
			Log.d("ATG", "getcAccount-->" + data.getcAccount());
			// Media type "1" loads the image file and "3" loads the video file; any other value
			// loads nothing into the view.
			if (judge1.equals(data.getMediaType())) {
				//图片
				Glide.with(getContext())
						.load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getImgFilePath()))
						.dontAnimate()
						.apply(options)
						.into(chatItemContentImage);
				chatItemContentImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
					}
				});
			} else if (judge3.equals(data.getMediaType())) {
				//视频
				Glide.with(getContext())
						.load(Api.URL_BASE + StringUtils.replaceBaseUrl(data.getVideoFilePath()))
						.dontAnimate()
						.apply(options)
						.into(chatItemContentImage);
				// The play overlay appears only for videos; its tap passes the raw video path,
				// without the base URL.
				playView.setVisibility(View.VISIBLE);
				playView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onVedioClick(chatItemContentImage, getDataPosition(), data.getVideoFilePath());
					}
				});
			}
			// Both views get the forward/delete menu, even when the play view stays hidden.
			setLongClickListener(chatItemContentImage, data);
			setLongClickListener(playView, data);
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * 长按操作列表
	 */
	private void setLongClickListener(View chatItemContentImage, MessageInfo data) {
		// Shared by the image, video, file and card rows; the parameter shadows the field of the
		// same name.
		try {
			final List<String> list1 = new ArrayList<String>();
			list1.add("转发");
			list1.add("删除");
			PopupList listPopupWindow = new PopupList(getContext());
			listPopupWindow.bind(chatItemContentImage, list1, new PopupList.PopupListListener() {
				@Override
				public boolean showPopupList(View view, View view1, int i) {
					return true;
				}

				@Override
				public void onPopupListClick(View contextView, int contextPosition, int position) {
					// position is the chosen menu index, so 0 means forward and 1 means delete.
					onItemClickListener.onImageLongClick(position, data);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 音频
	 */
	private void voiceFile(final MessageInfo data) {
		try {
			chatItemVoice.setVisibility(View.VISIBLE);
			chatItemLayoutContent.setVisibility(View.VISIBLE);
			chatItemVoiceTime.setVisibility(View.VISIBLE);
			// The voice time string is shown as is and also parsed as whole seconds; a non-numeric
			// value throws, and the catch leaves the tap and delete handlers unset.
			String length = data.getVoiceTime();
			chatItemVoiceTime.setText(length);

			if (!StringUtils.isEmpty(length)) {
				int seconds = Integer.parseInt(length);
				// For example, a 1080-pixel screen and 30 s give 1080 × (0.05 + 30/150) = 270
				// pixels.
				int audioLength = (int) (deviceWidth * getPecent(seconds));
				Log.i("audioLength", "audioLength-->" + audioLength);
				chatItemVoiceTime.setWidth(audioLength);
			}
			rlVoice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i("audioLength", "audioLength-->" + "简历");
					onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
				}
			});
			// A single-entry menu, so deleteVoice always receives index 0.
			List<String> list = new ArrayList<>();
			list.add("删除");
			PopupList popupList = new PopupList(getContext());
			popupList.bind(rlVoice, list, new PopupList.PopupListListener() {
				@Override
				public void onPopupListClick(View contextView, int contextPosition, int position) {
					onItemClickListener.deleteVoice(position, data);
				}

				@Override
				public boolean showPopupList(View contextView, View contentView, int position) {
					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 文件
	 */
	private void document(final MessageInfo messageInfo) {
		try {
			final String filePath = messageInfo.getFilePath();
			String fileSize = messageInfo.getFileSize();
			Log.i("TAG2", "文件---?>" + filePath);
			// Appending "" turns a null file name into the text "null" rather than failing.
			tvFileName.setText(messageInfo.getFileName() + "");
			chatItemFile.setVisibility(View.VISIBLE);
			chat_item_file_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The "accept" tag marks the file as belonging to a received message.
					onItemClickListener.onOpenFile(filePath, getDataPosition(), "accept");
				}
			});
			tvFileSize.setText(fileSize);
			imgFiles.setVisibility(View.VISIBLE);
			// FileUtil picks the icon resource from the file path.
			Glide.with(getContext())
					.load(FileUtil.getFileTypeImageId2(getContext(), filePath))
					.fitCenter()
					.into(imgFiles);
			setLongClickListener(chat_item_file_content, messageInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 名片
	 */
	private void businessCard(final MessageInfo data) {
		try {
			chatItemCard.setVisibility(View.VISIBLE);
			final String cNickName = data.getcNickName();
			final String cAccount = data.getcAccount();
			final String cUserId = data.getcUserId();
			tvCardName.setText(cNickName);
			final String uType = data.getcUserType();
			// A null user type throws here; the catch then leaves the card with its name shown but
			// no label, image or handlers.
			if (uType.equals(judge1)) {
				tvPerCard.setText("个人名片");
			} else if (uType.equals(judge2)) {
				// Any type other than "1" or "2" leaves the label text from a previous bind
				// unchanged.
				tvPerCard.setText("企业名片");
			}
			final String pic = data.getcPic();
			String url = Api.URL_BASE + data.getcPic();
			String urlBase = Api.URL_BASE;
			data.getcPic();
			imgCard.setVisibility(View.VISIBLE);
			RequestOptions options = new RequestOptions();
			//使用占位图片
			options.placeholder(R.mipmap.topic_man)
					.error(R.mipmap.topic_man)
					.dontAnimate();
			Glide.with(getContext())
					.load(url)
					.apply(options)
					.into(imgCard);

			// The card fields are captured at bind time; only the position is read at click time.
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

	/**
	 * 判断语音时间长短
	 */
	private float getPecent(int time) {
		float i = 0.05f;
		if (time <= jud1) {
			i = 0.02f;
		} else if (time <= jud2) {
			i = 0.03f;
		} else if (time <= jud3) {
			i = 0.04f;
		} else if (time <= judge60) {
			// The float cast keeps the fraction; integer division would give 0 for every time
			// under 150.
			float j = (float) time / 150;
			i = 0.05f + j;
		}

		return i;
	}
}
