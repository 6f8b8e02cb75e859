/*
 * Abstract base for item providers of the user's own library list, binding the parts every row
 * type shares. setCommomData runs the steps in a fixed order: commonData resets defaults (public
 * toggles and reason panel hidden), isManage then reveals views by article state, and the more
 * button, swipe drawer and public toggles get their handlers. User actions change only local UI.
 * Each action is forwarded with the holder's adapter position and the item to the
 * OnDeleteLibraryListener passed to the constructor, which may be null and is checked before every
 * call. A static SwipeConsumerExclusiveGroup is shared by every instance, so the swipe drawers of
 * all rows belong to one group.
 */
package com.qn.millennium.provider;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseViewUtils;
import com.cymerix.basislibrary.utils.dialog.BasisOnSelfViewListener;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.BasisSelfPopWinUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.view.CustomRelativeLayout;

public abstract class MyLibraryBaseProvider extends BaseItemProvider<LibraryReturnBean> {
    /**
     * Static, so all providers and rows share one group. SmartSwipe closes the other consumers in
     * an exclusive group when one of them opens.
     */
    private static SwipeConsumerExclusiveGroup exclusiveGroup = new SwipeConsumerExclusiveGroup();
    public OnDeleteLibraryListener onDeleteLibraryListener;

    public MyLibraryBaseProvider(OnDeleteLibraryListener onDeleteLibraryListener) {
        this.onDeleteLibraryListener = onDeleteLibraryListener;
    }

    /**
     * 通用数据
     *
     * @param helper {@link BaseViewHolder}
     * @param item   {@link LibraryReturnBean}
     */
    public void setCommomData(BaseViewHolder helper, LibraryReturnBean item) {
        try {
            // commonData must run first because it hides the reason panel and public toggles;
            // isManage afterwards reveals the ones that fit the item's state.
            commonData(helper, item);

            // Collected items and drafts (state 3) skip the state labels and keep the defaults
            // from commonData, where their more button and counters are hidden.
            if (!item.getLibrary().isCollection && item.getLibrary().getArticleState() != 3) {
                isManage(helper, item);
            }

            moreClick(helper, item);

            delete(helper, item, onDeleteLibraryListener);

            changePublic(helper, item, onDeleteLibraryListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the two public/private controls. The switch row toggles a Switch and relabels it. The
     * second control restyles itself from the article state. Both then notify changePublic.
     */
    private void changePublic(BaseViewHolder baseViewHolder, final LibraryReturnBean item, OnDeleteLibraryListener onDeleteLibraryListener) {
        Switch sw_item_mylibrary_public = baseViewHolder.getView(R.id.sw_item_mylibrary_public);
        // The switch itself ignores taps, so only the surrounding row flips it, and each flip is
        // always followed by the label update and callback.
        sw_item_mylibrary_public.setClickable(false);
        baseViewHolder.getView(R.id.ll_item_mylibrary_public).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch is flipped before setPublicState because that method reads the new
                // checked state to choose the label.
                sw_item_mylibrary_public.setChecked(!sw_item_mylibrary_public.isChecked());
                setPublicState(sw_item_mylibrary_public, baseViewHolder, item);
            }
        });

        baseViewHolder.getView(R.id.sl_item_mylibrary_public1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPublicState1(baseViewHolder,item);
            }
        });
    }

    /**
     * Chooses the second control's style from the item's current articleState, which this click
     * does not change. State 1 gets the grey private label with the lock icon. Every other state
     * gets the green public label with the unlock icon. The listener is notified afterwards.
     */
    private void setPublicState1(BaseViewHolder baseViewHolder, LibraryReturnBean item) {
        if(item.getLibrary().getArticleState() == 1){
            baseViewHolder.setText(R.id.tv_item_mylibrary_public1, "仅自己可见")
                    .setBackgroundResource(R.id.ll_item_mylibrary_public1, R.drawable.bg_tv_cicle_presss_no_white)
                    .setTextColorRes(R.id.tv_item_mylibrary_public1, R.color.text_grey)
                    .setImageResource(R.id.iv_item_mylibrary_public1, R.mipmap.lock_public);
        }else {
            baseViewHolder.setText(R.id.tv_item_mylibrary_public1, "公开显示")
                    .setBackgroundResource(R.id.ll_item_mylibrary_public1, R.drawable.bg_tv_cicle_presss_no_white)
                    .setTextColorRes(R.id.tv_item_mylibrary_public1, R.color.light_gre)
                    .setImageResource(R.id.iv_item_mylibrary_public1, R.mipmap.unlock_public);
        }

        if(onDeleteLibraryListener != null){
            onDeleteLibraryListener.changePublic(baseViewHolder.getAdapterPosition(), item);
        }
    }

    /**
     * A checked switch gets the private label and an unchecked one the public label; the listener
     * is notified either way.
     */
    private void setPublicState(Switch sw_item_mylibrary_public, BaseViewHolder baseViewHolder, LibraryReturnBean item) {
        if (sw_item_mylibrary_public.isChecked()) {//仅自己可见
            baseViewHolder.setText(R.id.iv_item_mylibrary_public, "自己可见");
        } else {//公开显示
            baseViewHolder.setText(R.id.iv_item_mylibrary_public, "公开显示");
        }
        if(onDeleteLibraryListener != null){
            onDeleteLibraryListener.changePublic(baseViewHolder.getAdapterPosition(), item);
        }
    }

    // 空实现，供子类按需覆盖
    public void setCommomManageData(BaseViewHolder baseViewHolder, LibraryReturnBean item) {

    }

    private void commonData(BaseViewHolder baseViewHolder, LibraryReturnBean item) {
        //标题及格式
        String name = MessageUtils.formatToStr(item.getLibrary().getTitle());
        String format = MessageUtils.formatToStr(item.getLibrary().getFormat());
        // indexStart marks where the format suffix begins. For example, title "Song" with format
        // "mp3" gives "Song(mp3)" with indexStart 4 and indexEnd 9.
        int indexStart = MessageUtils.isEmpty(name) ? 0 : name.length();
        String nameFormat = name + (TextUtils.isEmpty(format) ? "" : "(" + format + ")");
        int indexEnd = MessageUtils.isEmpty(nameFormat) ? 0 : nameFormat.length();
        SpannableString spannableString = new SpannableString(nameFormat);
        // The suffix is shrunk to 10dp, since the true flag makes the size density-independent.
        // With an empty format both indexes are equal and no span is added.
        if (indexEnd > indexStart) {
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Sets default bindings for every row. The price stays empty when cost is 0. The more
        // button and counters are hidden for collections and drafts. The edit checkbox is visible
        // with an icon chosen by isChoose. The reason panel and both public controls are hidden
        // until isManage reveals them.
        baseViewHolder.setText(R.id.tvArticleName, spannableString)//作品名
                .setText(R.id.tvFormat, TextUtils.isEmpty(format) ? "" : "(" + format + ")")
                //作品分类
                .setText(R.id.tvClassfiy, MessageUtils.formatToStr(item.getLibrary().getClassify()))
                .setTextColorRes(R.id.tvClassfiy, R.color.text_grey)
                .setText(R.id.tv_library_manage_name_cost, item.getLibrary().getCost() == 0 ? "" : "¥" + MessageUtils.formatToNormalStr(item.getLibrary().getCost()))//价格
                .setText(R.id.tvArtDescri, MessageUtils.formatToStr(item.getContent()))//简介

                .setText(R.id.tvFeedName, MessageUtils.formatToStr(item.getNickName()))//发布者名称
                .setText(R.id.tvPublishTime, getPublishTime(item))//发布时间

                .setText(R.id.tvPreview, MessageUtils.formatToStr(item.getLibrary().getBrowseNum()))//浏览
                .setText(R.id.tvDownLibra, MessageUtils.formatToStr(item.getLibrary().getDownloadNum()))//下载
                .setText(R.id.tvCollectionNormal, MessageUtils.formatToStr(item.getLibrary().getCollectionNum()))//收藏
                .setText(R.id.tvLike, MessageUtils.formatToStr(item.getLibrary().getPraiseNum()))//喜欢

                .setText(R.id.iv_item_mylibrary_reason, MessageUtils.formatToStr(item.getLibrary().getAutidReason()))//审核不通过原因

                .setGone(R.id.iv_item_mylibrary_more, item.getLibrary().isCollection || item.getLibrary().getArticleState() == 3)
                .setGone(R.id.iv_item_mylibrary_edit, false)
                .setGone(R.id.ll_library_manage_num, item.getLibrary().isCollection || item.getLibrary().getArticleState() == 3)
                .setGone(R.id.rl_library_manage_reason, true)
                .setGone(R.id.ll_item_mylibrary_public, true)//公开显示
                .setGone(R.id.sl_item_mylibrary_public1, true)//公开显示

                .setImageResource(R.id.iv_item_mylibrary_edit, item.getLibrary().isChoose ?
                        R.mipmap.library_check : R.mipmap.library_uncheck);
        // For article types other than 1, the brief replaces the content text set just above.
        if (item.getLibrary().getArticleType() != 1) {
            baseViewHolder.setText(R.id.tvArtDescri, MessageUtils.formatToStr(item.getLibrary().getBrief()));
        }

        //ItemView编辑的事件
        baseViewHolder.getView(R.id.iv_item_mylibrary_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the listener is told; isChoose is not changed here, so the checkbox icon
                // updates only when the row is bound again.
                if (null != onDeleteLibraryListener) {
                    onDeleteLibraryListener.choose(baseViewHolder.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Collected items show when they were collected and other items their publish time. An empty
     * source time, or any exception while formatting, yields an empty string.
     */
    private String getPublishTime(LibraryReturnBean item) {
        try {
            return item.getLibrary().isCollection ? (MessageUtils.isEmpty(item.getLibraryCollection().getCreateTime()) ? "" :
                    TimeUtils.getDateStringNormal(MessageUtils.formatToStr(item.getLibraryCollection().getCreateTime())))
                    : (MessageUtils.isEmpty(item.getLibrary().getPublishTime()) ? "" :
                    TimeUtils.getDateStringNormal(MessageUtils.formatToStr(item.getLibrary().getPublishTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 我的内容管理
     *
     * @param item           {@link LibraryReturnBean}
     * @param baseViewHolder {@link BaseViewHolder}
     */
    private void isManage(BaseViewHolder baseViewHolder, LibraryReturnBean item) {
        // For the user's own items, the time and category move into the name line, for example
        // "<time> | <category>", and the separate time field is cleared.
        baseViewHolder.setText(R.id.tvFeedName, getPublishTime(item) + " | " + MessageUtils.formatToStr(item.getLibrary().getClassify()))
                .setText(R.id.tvPublishTime, "")//发布时间
                .setTextColorRes(R.id.tvClassfiy, R.color.text_grey)
                .setText(R.id.tvPreview, MessageUtils.formatToStr(item.getLibrary().getBrowseNum()))//浏览数
                .setText(R.id.tvDownLibra, MessageUtils.formatToStr(item.getLibrary().getDownloadNum()))//下载数
                .setText(R.id.tvCollectionNormal, MessageUtils.formatToStr(item.getLibrary().getCollectionNum()))//收藏数
                .setText(R.id.tvLike, MessageUtils.formatToStr(item.getLibrary().getPraiseNum()));//点赞数
        // Stays empty for states this chain does not list, so such rows show no state label.
        String classfiyStr = "";

        // : 0下架,1上架状态,2被举报,3草稿,4待审核
        if (item.getLibrary().getArticleState() == 0) {
            classfiyStr = "已下架";
        } else if (item.getLibrary().getArticleState() == 1) {
            // State 1 shows the second public control in its public style and leaves the switch
            // row hidden. The switch is set unchecked so its later toggle starts from public.
            baseViewHolder.setTextColorRes(R.id.tvClassfiy, R.color.light_gre)
                    .setGone(R.id.ll_item_mylibrary_public, true)//公开显示
                    .setGone(R.id.sl_item_mylibrary_public1, false)//公开显示

                    .setText(R.id.iv_item_mylibrary_public, "公开显示")
                    .setText(R.id.tv_item_mylibrary_public1, "公开显示")
                    .setBackgroundResource(R.id.ll_item_mylibrary_public1, R.drawable.bg_tv_cicle_presss_no_white)
                    .setTextColorRes(R.id.tv_item_mylibrary_public1, R.color.light_gre)
                    .setImageResource(R.id.iv_item_mylibrary_public1, R.mipmap.unlock_public);
            Switch sw_item_mylibrary_public = baseViewHolder.getView(R.id.sw_item_mylibrary_public);
            sw_item_mylibrary_public.setChecked(false);
            classfiyStr = "已发布";
        } else if (item.getLibrary().getArticleState() == 2) {
            // Builds the report text as the reason plus ": info" when extra info exists, for
            // example "Spam: duplicate", and reveals the reason panel that commonData hid.
            StringBuilder builder = new StringBuilder();
            builder.append(item.getReportReason())
                    .append(MessageUtils.isNotEmpty(item.getReasonInfo()) ? ": " + item.getReasonInfo() : "");
            baseViewHolder.setGone(R.id.rl_library_manage_reason, false)
                    .setText(R.id.tv_library_manage_reason, builder.toString());
            classfiyStr = "被举报";
            baseViewHolder.setTextColorRes(R.id.tvClassfiy, R.color.color_F3675D);
        } else if (item.getLibrary().getArticleState() == 3) {
            classfiyStr = "草稿";
        } else if (item.getLibrary().getArticleState() == 4) {
            classfiyStr = "审核中";
            baseViewHolder.setTextColorRes(R.id.tvClassfiy, R.color.blue_sky);
        } else if (item.getLibrary().getArticleState() == 5) {
            classfiyStr = "审核中";
            baseViewHolder.setTextColorRes(R.id.tvClassfiy, R.color.color_F3675D);
        } else if (item.getLibrary().getArticleState() == 6) {
            classfiyStr = "审核中";
            baseViewHolder.setTextColorRes(R.id.tvClassfiy, R.color.blue_sky);
        } else if (item.getLibrary().getArticleState() == 7) {
            classfiyStr = "审核不通过";
            baseViewHolder.setTextColorRes(R.id.tvClassfiy, R.color.color_F3675D);
        } else if (item.getLibrary().getArticleState() == 8) {
            classfiyStr = "取消发布";
        } else if (item.getLibrary().getArticleState() == 9) {
            classfiyStr = "已发布";
            // State 9 mirrors state 1 with the private style: grey text, lock icon and the switch
            // checked.
            baseViewHolder.setTextColorRes(R.id.tvClassfiy, R.color.light_gre)
                    .setGone(R.id.ll_item_mylibrary_public, true)//公开显示
                    .setGone(R.id.sl_item_mylibrary_public1, false)//公开显示

                    .setText(R.id.iv_item_mylibrary_public, "仅自己可见")
                    .setText(R.id.tv_item_mylibrary_public1, "仅自己可见")
                    .setBackgroundResource(R.id.ll_item_mylibrary_public1, R.drawable.bg_tv_cicle_presss_no_white)
                    .setTextColorRes(R.id.tv_item_mylibrary_public1, R.color.text_grey)
                    .setImageResource(R.id.iv_item_mylibrary_public1, R.mipmap.lock_public);
            Switch sw_item_mylibrary_public = baseViewHolder.getView(R.id.sw_item_mylibrary_public);
            sw_item_mylibrary_public.setChecked(true);
        }
        baseViewHolder.setText(R.id.tvClassfiy, classfiyStr);
        // Closing the reason panel hides it only until the row is bound again, when state 2
        // reveals it again.
        baseViewHolder.getView(R.id.iv_library_manage_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseViewHolder.setGone(R.id.rl_library_manage_reason, true);
            }
        });
    }

    /**
     * 更多按钮，回调修改
     *
     * @param item           {@link LibraryReturnBean}
     * @param baseViewHolder {@link BaseViewHolder}
     */
    private void moreClick(BaseViewHolder baseViewHolder, LibraryReturnBean item) {
        ((ImageView) baseViewHolder.getView(R.id.iv_item_mylibrary_more)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more button reuses the modify callback; no menu is shown from it.
                if (null != onDeleteLibraryListener)
                    onDeleteLibraryListener.modify(baseViewHolder.getAdapterPosition(), item);
            }
        });
    }

    /**
     * 长按弹出修改、删除菜单
     */
    private void showMoreView(LibraryReturnBean item, BaseViewHolder baseViewHolder, View rl_content) {
        // Collected items get the delete-only popup layout, and other items the layout that also
        // offers modify. The popup is offset 300px right and 120dp or 152dp up from the row's
        // bottom edge, depending on that choice.
        BasisSelfPopWinUtils.build(getContext(),
                item.getLibrary().isCollection ? R.layout.pop_mylibrary_delete : R.layout.pop_mylibrary_more,
                new BasisOnSelfViewListener() {
                    @Override
                    public void onSelfViewListener(View view, BasisBaseViewUtils basisViewUtils) {
                        if (!item.getLibrary().isCollection) {
                            //修改
                            view.findViewById(R.id.tv_pop_mylibrary_modify).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // The popup is dismissed before the callback, so it is
                                        // gone whatever the listener does next.
                                        BasisSelfPopWinUtils.dismiss();
                                        if (null != onDeleteLibraryListener)
                                            onDeleteLibraryListener.modify(baseViewHolder.getAdapterPosition(), item);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        //删除
                        view.findViewById(R.id.tv_pop_mylibrary_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    BasisSelfPopWinUtils.dismiss();
                                    if (null != onDeleteLibraryListener)
                                        onDeleteLibraryListener.delete(baseViewHolder.getAdapterPosition(), item);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).showAsDropDown(rl_content, 300,
                -1 * BasisDisplayUtils.dp2px(getContext(), item.getLibrary().isCollection ? 120 : 152));
    }

    /**
     * Sets up the swipe drawer with its delete and modify buttons, the row tap and the long-press
     * menu on the row's CustomRelativeLayout.
     */
    private void delete(final BaseViewHolder baseViewHolder, final LibraryReturnBean item, OnDeleteLibraryListener onDeleteLibraryListener) {
        final CustomRelativeLayout rl_content = baseViewHolder.getView(R.id.cll_item_mylibrary_item);
        // The consumer is stored on the view and created only once, so a recycled row reuses its
        // drawer instead of wrapping the view again. It starts closed and slides only from one
        // side.
        if (rl_content.swipeConsumer == null) {
            rl_content.swipeConsumer = SmartSwipe.wrap(rl_content)
                    .addConsumer(new SlidingConsumer())
                    .setHorizontalDrawerView(rl_content.item_delete)
                    .disableLeft().enableRight()
                    .addToExclusiveGroup(exclusiveGroup)
                    .close(true);
        }

        rl_content.tv_item_information_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The drawer is closed before delete is reported, so a recycled holder does
                    // not come back with it open.
                    if (rl_content.swipeConsumer != null) rl_content.swipeConsumer.close(true);
                    if (onDeleteLibraryListener != null)
                        onDeleteLibraryListener.delete(baseViewHolder.getAdapterPosition(), item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Both branches hide the modify button; the click handler is attached only for items that
        // are not collections.
        if (item.getLibrary().isCollection) {
            rl_content.tv_item_information_modify.setVisibility(View.GONE);
        } else {
            rl_content.tv_item_information_modify.setVisibility(View.GONE);
            rl_content.tv_item_information_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (rl_content.swipeConsumer != null) rl_content.swipeConsumer.close(true);
                        if (onDeleteLibraryListener != null)
                            onDeleteLibraryListener.modify(baseViewHolder.getAdapterPosition(), item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        rl_content.setOnClickListener(getClickListener(item));
        // Returning true consumes the long press, so the row's click handler does not also fire.
        rl_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMoreView(item, baseViewHolder, rl_content);
                return true;
            }
        });
    }

    /**
     * Looks up the item's position when the tap happens rather than at bind time, so moved rows
     * report where they are now. The view argument is passed as null. If the adapter has no item
     * click listener, the resulting exception is caught and printed.
     */
    public View.OnClickListener getClickListener(LibraryReturnBean item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getAdapter().getOnItemClickListener().onItemClick(getAdapter(), null, getAdapter().getItemPosition(item));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Receives every row action with the adapter position read at click time and the bound item.
     * Modify, delete, selection and public/private state changes are all left to the implementer.
     */
    public interface OnDeleteLibraryListener {
        void modify(int position, LibraryReturnBean item);

        void delete(int position, LibraryReturnBean item);

        void choose(int position, LibraryReturnBean item);

        void changePublic(int position, LibraryReturnBean item);
    }

}
