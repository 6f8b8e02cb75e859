/*
 * Lets the user place a seal image on a rendered PDF page, drag it, resize it with a corner
 * handle, and turn its on-screen position into page coordinates stored in mCommonRequestBean. A
 * tap on the page while no seal is shown records the offset between raw screen and page-area
 * coordinates, centres the seal on the tap and loads the seal bitmap through Glide. Once the
 * bitmap is ready, a zoom-independent default size is derived, and the view is sized as that
 * default times the PDF zoom. Dragging, resizing, scrolling and zooming feed the shared geometry
 * fields, clamp the seal inside the content area, write its margins and refresh the coordinates
 * through a silent checkParam. The content-area width and height stay zero until the runnable
 * posted in initView runs after layout.
 */
package com.qn.millennium.activity.task;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.SealFileBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.CommonUtils;

/**
 * Extends the preview activity with seal placement; the public float and int fields below are
 * shared by the touch listeners, the Glide callback and the scroll callback, so they must be
 * updated together.
 */
public class TaskSignVersion3Activity extends TaskSignVersion3ByPreviewActivity {

    //按下时的屏幕绝对位置
    public float scaleDownXInScreen, scaleDownYInScreen, downSealXInScreen, downSealYInScreen;
    //手指滑动时的屏幕绝对位置
    public float scaleMoveXInScreen, scaleMoveYInScreen;

    //签章默认宽高(初始宽高)
    public float defaultSealWidth, defaultSealHeight;

    //签章的当前宽高
    public float currentSealWidthFloat, currentSealHeightFloat;

    //页面默认宽高(初始宽高)
    public int defaultSignContentWidth, defaultSignContentHeight;
    //图片的默认宽高(初始宽高)
    public int initialSealWidth, initialSealHeight;
    //签章的当前宽高
    public int currentSealWidth, currentSealHeight;

    //手指按下时使用相对于签章中心的坐标和PDF整个页面之间的Padding
    public float downSealDeltaXBySealCenter, downSealDeltaYBySealCenter;

    //两个坐标系之间的相对偏移
    public float deltaXByPageToScreen, deltaYByPageToScreen;

    @BindView(R.id.tv_sign_coordinate)
    TextView tvSignCoordinate;
    @BindView(R.id.rl_sign_signpage)
    RelativeLayout rlSignSignpage;

    @Override
    public void initView() {
        super.initView();

        // Width and height are only known once layout has run, so they are read in a posted
        // runnable; until it runs, every clamp against the content area sees zero.
        rlSignSignpage.post(new Runnable() {
            @Override
            public void run() {
                //需要在渲染后再获取控件宽高
                defaultSignContentWidth = rlSignSignpage.getWidth();
                defaultSignContentHeight = rlSignSignpage.getHeight();

                loge("签章操作区域最大宽高: " + defaultSignContentWidth + " _ " + defaultSignContentHeight);
            }
        });

        //印章调整
        setTouchListener2();
        //印章缩放
        setTouchListener3();
    }

    @Override
    public void doOnRender() {
        super.doOnRender();
        try {
            // With a single page the multi-page controls are hidden; any exception here, such as
            // an unset request bean, is only printed.
            if (mCommonRequestBean.totalPageNum == 1) {
                setGone(new int[]{R.id.ll_tasksign_multi});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //印章调整
    public void setTouchListener2() {
        rlSignSeal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Other actions are ignored but still consumed, because the listener returns true
                // for every event.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //按下绝对位置
                        downSealXInScreen = event.getRawX();
                        downSealYInScreen = event.getRawY();

                        //手指按下时使用相对于签章中心的坐标和PDF整个页面之间的Padding
                        downSealDeltaXBySealCenter = event.getRawX() - deltaXByPageToScreen - currentSealXInPage;
                        downSealDeltaYBySealCenter = event.getRawY() - deltaYByPageToScreen - currentSealYInPage;
                    }

                    //实时移动签章需要使用相对于签章中心的坐标和PDF整个页面之间的Padding计算
                    currentSealXInPage = event.getRawX() - deltaXByPageToScreen;
                    currentSealYInPage = event.getRawY() - deltaYByPageToScreen;
                    setLocation();

                    // The offset is cleared only after setLocation has used it, so later calls
                    // from scrolling or resizing do not shift the seal.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        downSealDeltaXBySealCenter = 0;
                        downSealDeltaYBySealCenter = 0;
                    }
                }
                return true;
            }
        });
    }

    //印章缩放
    public void setTouchListener3() {
        ivSignSealScale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    // There is no break, so the down event also runs the resize math below with a
                    // zero delta, which re-applies the current size.
                    case MotionEvent.ACTION_DOWN:
                        scaleDownXInScreen = event.getRawX();
                        scaleDownYInScreen = event.getRawY();

                        // Snapshots the seal's left and top margins, which bound how far the seal
                        // may grow to the right and downward.
                        getCurrentPadding();
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        scaleMoveXInScreen = event.getRawX();
                        scaleMoveYInScreen = event.getRawY();

                        //修改前宽
                        int sealWidth = (int) (currentSealWidth + scaleMoveXInScreen - scaleDownXInScreen);
                        int sealHeight = (int) (currentSealHeight + scaleMoveYInScreen - scaleDownYInScreen);
                        try {
                            //保持签章宽高比例
                            if (sealWidth * 1.0f / currentSealWidthFloat > sealHeight * 1.0f / currentSealHeightFloat) {
                                sealHeight = (int) (sealWidth * currentSealHeightFloat / currentSealWidthFloat);
                            } else {
                                sealWidth = (int) (sealHeight * currentSealWidthFloat / currentSealHeightFloat);
                            }

                            //按比例调整后的宽高, 用于限制区域时等比换算
                            int scaledWidth = sealWidth;
                            int scaledHeight = sealHeight;

                            //签章区域控制
                            if (sealWidth > defaultSignContentWidth - currentSealLeftMargin) {
                                sealWidth = defaultSignContentWidth - currentSealLeftMargin;
                                sealHeight = (int) (scaledHeight * sealWidth * 1.0 / scaledWidth);
                            }
                            //签章缩放最大到相当于自适应页面宽高
                            if (sealHeight > defaultSignContentHeight - currentSealTopMargin) {
                                sealHeight = defaultSignContentHeight - currentSealTopMargin;
                                sealWidth = (int) (scaledWidth * sealHeight * 1.0 / scaledHeight);
                            }

                            // A floor of 1 pixel keeps later divisions by the current size from
                            // reaching zero.
                            if (sealWidth < 1) {
                                sealWidth = 1;
                            }
                            if (sealHeight < 1) {
                                sealHeight = 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only the release commits the new size; move events just preview it
                        // through the layout params below.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //手指离开屏幕后修改签章当前位置
                            currentSealXInPage += ((sealWidth - currentSealWidth) / 2);
                            currentSealYInPage += ((sealHeight - currentSealHeight) / 2);

                            //修改页面的当前签章初始宽高
                            defaultSealWidth = 1.0f * sealWidth * defaultSealWidth / currentSealWidthFloat;
                            defaultSealHeight = 1.0f * sealHeight * defaultSealHeight / currentSealHeightFloat;
                            //调整最大放大比例为页面的自适应比例
                            setMaxScale();

                            //重新计算当前比例
                            currentSealWidthFloat = sealWidth;
                            currentSealHeightFloat = sealHeight;
                            currentSealWidth = sealWidth;
                            currentSealHeight = sealHeight;
                        }

                        updateSealLayoutParams(sealWidth, sealHeight);

                        //每次修正后都得显示修正后的值及实时数据
                        getCurrentSealLocation();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Copies the seal container's margins into the fields used as resize limits and shown in the
     * debug text.
     */
    private void getCurrentPadding() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSignSeal.getLayoutParams();
        currentSealLeftMargin = params.leftMargin;
        currentSealTopMargin = params.topMargin;
    }

    /**
     * Left and top margin of the seal container, taken when a resize gesture starts.
     */
    public int currentSealLeftMargin, currentSealTopMargin;

    @Override
    public void changeSeal() {
        super.changeSeal();
        // A missing seal list triggers request 355 instead of placing anything, an empty list only
        // shows a prompt, and only a loaded, non-empty list goes on to load the seal image.
        if (selectAllSealBean == null) {
            toast("正在请求数据, 请稍后...");
            getRequestLibrary(355);
        } else if (!areNotEmptyList(selectAllSealBean.getData())) {
            toast("请先上传签名后再进行签章...");
        } else {
            setSealWidth();
        }
    }

    public void setSealWidth() {
        RequestListener listener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // The failure branch is posted to the image view before touching other views;
                // returning false leaves Glide's own failure handling in place.
                ivSignSeal.post(new Runnable() {
                    @Override
                    public void run() {
                        setGone(new int[]{R.id.tv_tasksign_note});
                        setVisible(new int[]{R.id.sl_tasksign_menu});
                        toast("获取签章图片失败, 请更换签章!");
                    }
                });

                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // The bitmap's pixel size is the base from which countCurrentSealWidth derives the
                // default seal size.
                initialSealWidth = resource.getWidth();
                initialSealHeight = resource.getHeight();

                //设置签章本身的初始真实大小
                CommonUtils.setRelativeLayoutParams(ivSignSeal, initialSealWidth, initialSealHeight);
                // The same bitmap is shown in the visible seal view, while ivSignSealCount only
                // serves as the load target that triggers this callback.
                Glide.with(mActivity).load(resource).into(ivSignSeal);

                loge(initialSealWidth + " - " + initialSealHeight + " - " + defaultSignContentWidth + " - " + defaultSignContentHeight + " - " + mCommonRequestBean.pdfPageWidth + " - " + mCommonRequestBean.pdfPageHeight);

                // The order matters: the default size must exist before setMaxScale divides by it
                // and before the current size is derived from it.
                countCurrentSealWidth();
                //调整最大放大比例为页面的自适应比例
                setMaxScale();

                //重新计算当前比例
                currentSealWidthFloat = defaultSealWidth * pdfView.getZoom();
                currentSealHeightFloat = defaultSealHeight * pdfView.getZoom();
                currentSealWidth = (int) currentSealWidthFloat;
                currentSealHeight = (int) currentSealHeightFloat;
                loge("签章宽高: " + initialSealWidth + " _ " + initialSealHeight + " _ " + defaultSealWidth + " _ " + defaultSealHeight + " _ " + currentSealWidth + " _ " + currentSealHeight);

                //设置签章的大小
                updateSealLayoutParams(currentSealWidth, currentSealHeight);

                mCommonRequestBean.type = 1;
                setTVText("签章", tv_base_title);
                setVisible(rlSignSeal);
                showSealDeleteMenu();

                setGone(new int[]{R.id.tv_tasksign_note});
                setVisible(new int[]{R.id.sl_tasksign_menu});

                //设置印章的大小和位置
                setLocation();
                getCurrentSealLocation();

                return false;
            }
        };

        //异步加载需要使用
        Glide.with(mActivity).asBitmap().listener(listener).load(Api.URL_BASE + currentSignData.getSealPath()).into(ivSignSealCount);
    }

    /**
     * Sizes both the seal image and its container, then sizes the delete and scale icons from the
     * seal; below 60dp on either side they are fixed at 22dp and 18dp, otherwise they are 22/60
     * and 18/60 of the shorter side, capped at 120dp, e.g. 90dp gives 33dp and 27dp.
     */
    public void updateSealLayoutParams(int sealWidth, int sealHeight) {
        CommonUtils.setRelativeLayoutParams(ivSignSeal, sealWidth, sealHeight);
        CommonUtils.setRelativeLayoutParams(rlSignSeal, sealWidth, sealHeight);

        //删除/缩放小图标随签章大小缩放, 签章过小时使用固定大小
        if (sealWidth < BasisDisplayUtils.dp2px(mActivity, 60) || sealHeight < BasisDisplayUtils.dp2px(mActivity, 60)) {
            CommonUtils.setRelativeLayoutParams(ivSignSealDelete, BasisDisplayUtils.dp2px(mActivity, 22), BasisDisplayUtils.dp2px(mActivity, 22));
            CommonUtils.setRelativeLayoutParams(ivSignSealScale, BasisDisplayUtils.dp2px(mActivity, 18), BasisDisplayUtils.dp2px(mActivity, 18));
        } else {
            int minSealValue;
            if (Math.min(sealWidth, sealHeight) > BasisDisplayUtils.dp2px(mActivity, 120)) {
                minSealValue = BasisDisplayUtils.dp2px(mActivity, 120);
            } else {
                minSealValue = Math.min(sealWidth, sealHeight);
            }

            int ivSignSealDeleteValue = minSealValue * 22 / 60;
            int ivSignSealScaleValue = minSealValue * 18 / 60;
            CommonUtils.setRelativeLayoutParams(ivSignSealDelete, ivSignSealDeleteValue, ivSignSealDeleteValue);
            CommonUtils.setRelativeLayoutParams(ivSignSealScale, ivSignSealScaleValue, ivSignSealScaleValue);
        }
    }

    /**
     * Only shape type 1 shows the scale handle, so only that shape can be resized by touch.
     */
    public void showSealDeleteMenu() {
        if (currentSignData.getShapeType() == 1) {
            setVisible(new View[]{ivSignSealDelete, ivSignSealScale});
        } else {
            setVisible(new View[]{ivSignSealDelete});
            setGone(new View[]{ivSignSealScale});
        }
    }

    @BindView(R.id.iv_sign_seal)
    ImageView ivSignSeal;
    @BindView(R.id.iv_sign_seal_count)
    ImageView ivSignSealCount;
    @BindView(R.id.iv_sign_seal_delete)
    ImageView ivSignSealDelete;
    @BindView(R.id.iv_sign_seal_scale)
    ImageView ivSignSealScale;

    /**
     * Derives the zoom-independent default size from the bitmap size, the content-area width and
     * the PDF page width, and resets the current size to it; e.g. shape 2, a 400px bitmap and
     * content width 1080 give 400*1080/892 ≈ 484.3 before the page-width step.
     */
    public void countCurrentSealWidth() {
        //按签章形状和操作区宽度换算签章默认宽高
        defaultSealWidth = initialSealWidth;
        defaultSealHeight = initialSealHeight;
        if (currentSignData.getShapeType() == 1) {
            defaultSealWidth = initialSealWidth * defaultSignContentWidth * 1.0f / 3568;
            defaultSealHeight = initialSealHeight * defaultSignContentWidth * 1.0f / 3568;
        } else if (currentSignData.getShapeType() == 2) {
            defaultSealWidth = initialSealWidth * defaultSignContentWidth * 1.0f / 892;
            defaultSealHeight = initialSealHeight * defaultSignContentWidth * 1.0f / 892;
        } else if (currentSignData.getShapeType() == 3) {
            // Shapes 3, 4 and 5 use the overload below, which gives the same result as shape 2;
            // any other shape keeps the raw bitmap size.
            countCurrentSealWidth(initialSealHeight, initialSealWidth);
        } else if (currentSignData.getShapeType() == 4) {
            countCurrentSealWidth(initialSealHeight, initialSealWidth);
        } else if (currentSignData.getShapeType() == 5) {
            countCurrentSealWidth(initialSealHeight, initialSealWidth);
        }
        //按PDF页面宽度换算
        defaultSealWidth = defaultSealWidth * 595 * 1.0f / mCommonRequestBean.pdfPageWidth;
        defaultSealHeight = defaultSealHeight * 595 * 1.0f / mCommonRequestBean.pdfPageWidth;
        currentSealWidthFloat = defaultSealWidth;
        currentSealHeightFloat = defaultSealHeight;
        currentSealWidth = (int) currentSealWidthFloat;
        currentSealHeight = (int) currentSealHeightFloat;
    }

    public void countCurrentSealWidth(int sealHeight, int sealWidth) {
        defaultSealWidth = sealWidth * defaultSignContentWidth * 1.0f / 892;
        defaultSealHeight = sealHeight * defaultSignContentWidth * 1.0f / 892;
    }

    //签章中心在页面中的坐标
    public float currentSealXInPage, currentSealYInPage;

    @Override
    public void doOnTabListener(MotionEvent event) {
        super.doOnTabListener(event);
        // Only a tap while no seal is shown places one; later taps leave the existing seal alone.
        if (rlSignSeal.getVisibility() != View.VISIBLE) {
            // Raw minus local coordinates converts later raw touch positions from the drag
            // listener into content-area coordinates.
            deltaXByPageToScreen = event.getRawX() - event.getX();
            deltaYByPageToScreen = event.getRawY() - event.getY();
            loge("点击位置差值:" + deltaXByPageToScreen + " " + deltaYByPageToScreen);

            currentSealXInPage = event.getX();
            currentSealYInPage = event.getY();

            changeSeal();
        }
    }

    @Override
    public void doOnPageScrolled(int position, float positionOffset) {
        super.doOnPageScrolled(position, positionOffset);
        //拖动Y值, 滚动Y值, 缩放值大于0.1时重新设置签章的大小和位置
        if (Math.abs(pdfView.getCurrentYOffset() - mCommonRequestBean.currentYScaleInPage) > 0.1 || Math.abs(pdfView.getZoom() - mCommonRequestBean.pdfZoom) > 0.1) {
            mCommonRequestBean.pdfZoom = pdfView.getZoom();
            mCommonRequestBean.currentYScaleInPage = pdfView.getCurrentYOffset();

            changeSignSize();
        }
    }

    /**
     * Rescales the seal to default size times the new zoom and re-clamps its position; exceptions
     * are printed and ignored.
     */
    public void changeSignSize() {
        try {
            currentSealWidthFloat = defaultSealWidth * pdfView.getZoom();
            currentSealHeightFloat = defaultSealHeight * pdfView.getZoom();
            currentSealWidth = (int) currentSealWidthFloat;
            currentSealHeight = (int) currentSealHeightFloat;

            updateSealLayoutParams(currentSealWidth, currentSealHeight);
            setLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Limits the PDF zoom so the seal at that zoom just fits the content area; e.g. content
     * 1080x1600 and a default seal of 270x200 give min(4, 8) = 4, with a floor of 1.
     */
    public void setMaxScale() {
        //签章最大放大比例为整个页面的比例
        float maxWidthScale = defaultSignContentWidth * 1.0f / defaultSealWidth;
        float maxHeightScale = defaultSignContentHeight * 1.0f / defaultSealHeight;
        float maxScale = maxWidthScale < maxHeightScale ? maxWidthScale : maxHeightScale;
        if (maxScale < 1.0f) {
            maxScale = 1.0f;
        }

        loge("setMaxScale - " + maxScale + " - " + pdfView.getZoom());
        //若当前值大于最大比例, 使当前值为最大比例值; 比如1.55大于最新的最大比例1.2
        if (pdfView.getZoom() > maxScale) {
            pdfView.zoomWithAnimation(maxScale);
        }

        pdfView.setMaxZoom(maxScale);

        //中间值为最大值的1/2为近似值
        pdfView.setMidZoom(maxScale / 2 > 1 ? maxScale / 2 : maxScale);
        loge("setMaxScale - " + maxScale + " - " + pdfView.getZoom());
    }

    /**
     * Applies the drag offset, clamps the centre so the whole seal stays inside the content area,
     * and writes the resulting top-left corner as the container's margins.
     */
    public void setLocation() {
        //手指按下时使用相对于签章中心的坐标和PDF整个页面之间的Padding计算
        currentSealXInPage -= downSealDeltaXBySealCenter;
        currentSealYInPage -= downSealDeltaYBySealCenter;

        //左边不能超出
        if (currentSealXInPage < currentSealWidth / 2) {
            currentSealXInPage = currentSealWidth / 2;
        }
        //右边不能超出
        if (currentSealXInPage > defaultSignContentWidth - currentSealWidth / 2) {
            currentSealXInPage = defaultSignContentWidth - currentSealWidth / 2;
        }

        //上边不能超出
        if (currentSealYInPage < currentSealHeight / 2) {
            currentSealYInPage = currentSealHeight / 2;
        }
        //下边不能超出
        if (currentSealYInPage > defaultSignContentHeight - currentSealHeight / 2) {
            currentSealYInPage = defaultSignContentHeight - currentSealHeight / 2;
        }

        float currentX = currentSealXInPage - currentSealWidth / 2;
        float currentY = currentSealYInPage - currentSealHeight / 2;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSignSeal.getLayoutParams();
        params.leftMargin = (int) currentX;
        params.topMargin = (int) currentY;
        rlSignSeal.setLayoutParams(params);

        //每次修正后都得显示修正后的值及实时数据
        getCurrentSealLocation();
    }

    /**
     * Refreshes the request bean's coordinates, the page-size and seal-size strings and the seal
     * path, then shows all values in the coordinate text view.
     */
    public void getCurrentSealLocation() {
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSignSeal.getLayoutParams();

            //静默校验, 不弹出超出范围的提示
            mCommonRequestBean.agreeState = false;
            checkParam();
            mCommonRequestBean.agreeState = true;

            // The horizontal coordinate is the left margin minus the PDF view's current horizontal
            // offset.
            mCommonRequestBean.coordinateX = CommonUtils.getFormat6(params.leftMargin - pdfView.getCurrentXOffset());

            mCommonRequestBean.width = CommonUtils.getFormat6(mCommonRequestBean.pdfPageDefaultWidth * pdfView.getZoom());
            mCommonRequestBean.height = CommonUtils.getFormat6(mCommonRequestBean.pdfPageDefaultHeight * pdfView.getZoom());

            mCommonRequestBean.sealWidth = "" + CommonUtils.getFormat6(currentSealWidthFloat);
            mCommonRequestBean.sealHeight = "" + CommonUtils.getFormat6(currentSealHeightFloat);
            mCommonRequestBean.sealPath = currentSignData.getSealPath();

            String stringBuilder = "原始宽高: " + mCommonRequestBean.pdfPageWidth + "_" + mCommonRequestBean.pdfPageHeight + "_" + pdfView.getPageSize(0).getWidth() + "_" + pdfView.getPageSize(0).getHeight() + "_" + initialSealWidth + "_" + initialSealHeight + "\n" +
                    "默认显示宽高: " + defaultSignContentWidth + "_" + defaultSignContentHeight + "_" + mCommonRequestBean.pdfPageDefaultWidth + "_" + mCommonRequestBean.pdfPageDefaultHeight + "_" + CommonUtils.getFormat2(defaultSealWidth) + "_" + CommonUtils.getFormat2(defaultSealHeight) + "\n" +
                    "图片大小和位置: " + mCommonRequestBean.width + "_" + mCommonRequestBean.height + "_" + currentSealLeftMargin + "_" + currentSealTopMargin + "_" + CommonUtils.getFormat2(pdfView.getCurrentXOffset()) + "_" + CommonUtils.getFormat2(pdfView.getCurrentYOffset()) + "\n" +
                    "签章大小和位置:" + mCommonRequestBean.sealWidth + "_" + mCommonRequestBean.sealHeight + "_" + params.leftMargin + "_" + params.topMargin + "_" + mCommonRequestBean.coordinateX + "_" + mCommonRequestBean.coordinateY;

            setTVText(stringBuilder, tvSignCoordinate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkParam() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSignSeal.getLayoutParams();
        mCommonRequestBean.page = getCurrentPage(params.topMargin, 0);
        mCommonRequestBean.pageNum = "" + (mCommonRequestBean.page + 1);

        // Top margin minus the view's vertical offset; for later pages the height of the first
        // page, the heights of the pages between and half the scaled spacing are subtracted to
        // make it relative to that page.
        float temp = params.topMargin - pdfView.getCurrentYOffset();
        if (mCommonRequestBean.page > 0) {
            temp = temp - heightPage1 - (mCommonRequestBean.page - 1) * heightPage2 - pdfView.getSpacingPx() * pdfView.getZoom() / 2;
        }
        loge(temp + " - " + params.topMargin + " - " + pdfView.getCurrentYOffset() + " - " + currentSealHeight + " - " + pdfView.getPageSize(0).getHeight() * pdfView.getZoom() + " - " + pdfView.getSpacingPx() * pdfView.getZoom() / 2);

        // Out of range means the seal's bottom passes the zoomed height of page 0 or its top lies
        // above the page; both return false without updating coordinateY.
        if (temp + currentSealHeight > pdfView.getPageSize(0).getHeight() * pdfView.getZoom()) {
            if (mCommonRequestBean.agreeState) {
                toast("超出签章范围, 请将签章移到合适的位置!");
            }
            return false;
        }
        if (temp < 0) {
            if (mCommonRequestBean.agreeState) {
                toast("超出签章范围, 请将签章移到合适的位置!");
            }
            return false;
        }

        //在处于合理范围内的时候, 才计算
        temp = mCommonRequestBean.pdfPageDefaultHeight * temp / pdfView.getPageSize(0).getHeight() + currentSealHeight;
        mCommonRequestBean.coordinateY = CommonUtils.getFormat6(temp);
        return super.checkParam();
    }

    @OnClick({R.id.tv_base_title})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // Deleting hides the seal, shows the hint again and hides the action menus, so the next
        // tap on the page places a fresh seal.
        if (viewId == R.id.iv_sign_seal_delete) {
            setGone(new View[]{rlSignSeal});
            setVisible(new int[]{R.id.tv_tasksign_note});
            setGone(new int[]{R.id.sl_tasksign_menu, R.id.rl_tasksign_batch});

            mCommonRequestBean.type = 1;
        }
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean commonBean) {
        // Responses 392 and 394 carry the signed file's path; the local path is cleared and the
        // PDF reopened, while all other request codes go to the parent.
        if (requestCode == 392 || requestCode == 394) {
            SealFileBean scaleBean = JSON.parseObject(result, SealFileBean.class);

            mCommonRequestBean.filePath = scaleBean.getData().getFilePath();
            mCommonRequestBean.pdfLocalPath = null;

            toast("签章成功!");
            openPdf();
        } else {
            super.doNetSuccess(result, requestCode, commonBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskpreviewandsignversion3;
    }
}
