/*
 * Places a seal image on one rendered page of a PDF and reports where it sits and how big it is.
 * sign renders the page on a background thread, then initSign fits it to the screen and installs
 * the touch listeners. A tap on the page loads the seal image, sizes it and centres it on the tap.
 * Dragging moves it, the handle resizes it, and zooming the page rescales it. All these steps
 * share the public size and position fields, and each change ends in getCurrentSealLocation, which
 * copies the result into mCommonRequestBean.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.qn.millennium.R;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.view.SignZoomImageView;

import java.io.File;

/**
 *在线签署页面
 */
public class TaskSignActivity extends TaskSignParamActivity {

    @BindView(R.id.rl_sign_signpage)
    RelativeLayout rlSignSignpage;
    @BindView(R.id.rl_sign_signpage_multi)
    RelativeLayout rlSignSignpageMulti;
    @BindView(R.id.rl_sign_sign)
    RelativeLayout rlSignSign;
    /**
     * Zoomable page view; its scaled image size and bitmap origin turn the seal's layout margins
     * into page coordinates.
     */
    @BindView(R.id.iv_sign_signpage)
    SignZoomImageView ivSignSignpage;
    @BindView(R.id.tv_sign_coordinate)
    TextView tvSignCoordinate;
    /**
     * Glide loads into this view; the listener also copies the same bitmap into ivSignSeal.
     */
    @BindView(R.id.iv_sign_seal_count)
    ImageView ivSignSealCount;
    @BindView(R.id.iv_sign_seal_delete)
    ImageView ivSignSealDelete;
    @BindView(R.id.iv_sign_seal_scale)
    ImageView ivSignSealScale;
    @BindView(R.id.iv_sign_seal)
    ImageView ivSignSeal;


    /**
     * Written on the disk IO thread in sign and read on the UI thread in initSign.
     */
    public Bitmap pdfPageBitmap;

    /**
     * Set once from the measured container in initView; initSign fits the page inside this height.
     */
    public int signMaxWidth;// 操作区域最大宽度
    public int signMaxHeight;// 操作区域最大高度

    /**
     * These start as the measured container size, and initSign replaces them with the fitted page
     * size. They are the bounds setLocation clamps to and the base for the seal size.
     */
    public int defaultSignContentWidth;// 默认的操作区域宽度
    public int defaultSignContentHeight;// 默认的操作区域高度

    public int initSignContentWidth;// 计算出来展示的完整内容宽度
    public int initSignContentHeight;// 计算出来展示的完整内容高度

    /**
     * Pixel size of the loaded seal bitmap, before any scaling.
     */
    public int initialSealWidth;// 原始图片宽度
    public int initialSealHeight;

    public float defaultSealWidth;// 初始计算后的签名宽度
    public float defaultSealHeight;

    public int currentSealWidth;// 当前签名的宽度
    public int currentSealHeight;

    public float currentSealWidthFloat;//当前签名可能会出现带小数大小
    public float currentSealHeightFloat;//当前签名可能会出现带小数大小

    /**
     * Snapshot taken when a page zoom gesture starts; changeSignSize scales the seal by the
     * image's growth since then.
     */
    public float downSealImageWidthBeforeScale;
    public float downSealImageHeightBeforeScale;
    public float downSealWidthBeforeScale;
    public float downSealHeightBeforeScale;

    /**
     * Raw screen point where the drag started; a move of more than 10 px from it cancels the long
     * press.
     */
    public float downSealXInScreen;
    public float downSealYInScreen;
    /**
     * This is the centre of the seal, not its corner, in the page area's own coordinates.
     */
    public float currentSealXInPage;// 签名当前位置在内容中的位置
    public float currentSealYInPage;
    /**
     * Offset from the seal centre to the finger, fixed at ACTION_DOWN so the seal does not jump
     * under the finger; reset to 0 on release.
     */
    public float downSealDeltaXBySealCenter; // 签名增量
    public float downSealDeltaYBySealCenter;

    public float scaleDownXInScreen;//缩放按钮按下位置和移动位置
    public float scaleDownYInScreen;
    public float scaleMoveXInScreen;
    public float scaleMoveYInScreen;

    /**
     * Screen offset of the page area, taken from the first tap; it converts raw touch coordinates
     * into page coordinates.
     */
    public float deltaXByPageToScreen;// 操作区域与屏幕坐标的差值
    public float deltaYByPageToScreen;

    /**
     * True from a seal press until the finger moves or lifts; the delayed long press check reads
     * it.
     */
    public boolean sealLongTouchState = false;

    /**
     * Records the area size only after layout has run, because getWidth and getHeight are 0 before
     * then.
     */
    @Override
    public void initView() {
        super.initView();

        rlSignSignpage.post(new Runnable() {
            @Override
            public void run() {
                defaultSignContentWidth = rlSignSignpage.getWidth();
                defaultSignContentHeight = rlSignSignpage.getHeight();

                signMaxWidth = rlSignSignpage.getWidth();
                signMaxHeight = rlSignSignpage.getHeight();

                loge("签章操作区域最大宽高: " + defaultSignContentWidth + " _ " + defaultSignContentHeight);

                afterInitSignMaxHeight();
            }
        });
    }

    /**
     * Hook that runs once the area size is known; it does nothing here.
     */
    public void afterInitSignMaxHeight() {

    }

    /**
     * If the seal list has not arrived, asks for it and stops, so the user must tap again. With an
     * empty list it warns and stops. Otherwise it resets the page zoom and sizes the seal after a
     * short delay.
     */
    @Override
    public void changeSeal() {
        super.changeSeal();

        if(selectAllSealBean == null) {
            toast("正在请求数据, 请稍后...");
            getRequestLibrary(355);
        }else {
            if(!areNotEmptyList(selectAllSealBean.getData())) {
                toast("请先上传签名后再进行签章...");
                return;
            }

            ivSignSignpage.reset();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 设置签章大小
                    setSealWidth();
                }
            },252);
        }
    }

    /**
     * 设置签章宽度和高度
     */
    public void setSealWidth() {
        // Returning false from both callbacks lets Glide go on to deliver the result to
        // ivSignSealCount. The failure callback posts its view changes to ivSignSeal, so they run
        // on the UI thread.
        Glide.with(mActivity)
                .asBitmap()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ivSignSeal.post(new Runnable() {
                            @Override
                            public void run() {
                                setGone(R.id.tv_tasksign_note);
                                setVisible(R.id.sl_tasksign_menu);

                                toast("获取签章图片失败, 请更换签章!");
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        // The order below matters. The size must exist before the layout params
                        // and max zoom are set. setLocation then clamps the tapped centre using
                        // that size, and only then is the location reported.
                        initialSealWidth = resource.getWidth();
                        initialSealHeight = resource.getHeight();

                        loge(initialSealWidth + " - " + initialSealHeight + " - " + defaultSignContentWidth + " - " + defaultSignContentHeight
                                + " - " + mCommonRequestBean.pdfPageWidth + " - " + mCommonRequestBean.pdfPageHeight);

                        countCurrentSealWidth();

                        loge("签章宽高: " + initialSealWidth + " _ " + initialSealHeight + " _ " + defaultSealWidth + " _ " + defaultSealHeight);

                        // 设置当前签章宽高
                        CommonUtils.setRelativeLayoutParams(ivSignSeal, currentSealWidth, currentSealHeight);
                        CommonUtils.setRelativeLayoutParams(rlSignSeal, currentSealWidth, currentSealHeight);

                        ivSignSeal.setImageBitmap(resource);

                        setVisible(rlSignSeal);
                        showSealDeleteMenu();

                        setGone(R.id.tv_tasksign_note);
                        setVisible(R.id.sl_tasksign_menu);

                        setMaxScale();

                        setLocation();

                        getCurrentSealLocation();

                        return false;
                    }
                }).load(Api.URL_BASE + currentSignData.getSealPath())
                .into(ivSignSealCount);
    }

    /**
     * 针对设置签章统一处理
     */
    public void countCurrentSealWidth() {

        // Types other than 1 to 5 keep the bitmap's own size before the final page scaling.
        defaultSealWidth = initialSealWidth;
        defaultSealHeight = initialSealHeight;

        // Type 1 is scaled by area width / 3568. Example: a 400 px seal in an 892 px area gives
        // 400 * 892 / 3568 = 100.
        if(currentSignData.getShapeType() == 1) {// 印章

            // 计算印章大小
            defaultSealWidth = initialSealWidth * defaultSignContentWidth * 1.0f / 3568;
            defaultSealHeight = initialSealHeight * defaultSignContentWidth * 1.0f / 3568;

        }else if(currentSignData.getShapeType() == 2) {//长宽比不变

            // 计算签章大小
            defaultSealWidth = initialSealWidth * defaultSignContentWidth * 1.0f / 892;
            defaultSealHeight = initialSealHeight * defaultSignContentWidth * 1.0f / 892;

        }else if(currentSignData.getShapeType() == 3) {//长宽比不变

            // 计算签章大小
            countCurrentSealWidth(initialSealHeight, initialSealWidth);

        }else if(currentSignData.getShapeType() == 4) {//长宽比不变

            // 计算签章大小
            countCurrentSealWidth(initialSealHeight, initialSealWidth);

        }else if(currentSignData.getShapeType() == 5) {//长宽比不变

            // 计算签章大小
            countCurrentSealWidth(initialSealHeight, initialSealWidth);
        }

        // 签章选择好大小后 需要按照显示比例来取得实际的打签大小
        defaultSealWidth = defaultSealWidth * 595 * 1.0f / mCommonRequestBean.pdfPageWidth;
        defaultSealHeight = defaultSealHeight * 595 * 1.0f / mCommonRequestBean.pdfPageWidth;
        currentSealWidthFloat = defaultSealWidth;
        currentSealHeightFloat = defaultSealHeight;
        currentSealWidth = (int) currentSealWidthFloat;
        currentSealHeight = (int) currentSealHeightFloat;
    }

    /**
     * The arguments arrive as height then width; it writes only defaultSealWidth and
     * defaultSealHeight.
     */
    public void countCurrentSealWidth(int initialSealHeight, int initialSealWidth) {
        // 比例算出来
        defaultSealWidth = initialSealWidth * defaultSignContentWidth * 1.0f / 892;
        defaultSealHeight = initialSealHeight * defaultSignContentWidth * 1.0f / 892;
    }


    /**
     * The page is rendered off the UI thread, and initSign goes back to the UI thread because it
     * changes views.
     */
    @Override
    public void sign(String pdfLocalPath, int page) {
        super.sign(pdfLocalPath, page);

        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                pdfPageBitmap = CommonUtils.getPdfPageBitmap(mActivity, new File(pdfLocalPath), page, mCommonRequestBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initSign();
                    }
                });
            }
        });
    }

    /**
     * Expects signMaxHeight to be measured already. Fits the page to the screen width, then
     * shrinks it to signMaxHeight if needed. Example: screen 1080 and page 595x842 give
     * 842*1080/595 = 1528. With a max of 1200, the width becomes 1080*1200/1528 = 848 (int
     * division).
     */
    public void initSign() {
        // 设置pdf显示页大小
        if(pdfPageBitmap != null) {
            loge("底部图片宽高: " + pdfPageBitmap.getWidth() + " " + pdfPageBitmap.getHeight()
                    + " ; 屏幕宽高: " + BasisDisplayUtils.getScreenWidth(mActivity) + " " + BasisDisplayUtils.getScreenHeight(mActivity)
                    + " ; 图片大小: " + pdfPageBitmap.getByteCount());

            initSignContentWidth = BasisDisplayUtils.getScreenWidth(mActivity);
            initSignContentHeight = mCommonRequestBean.pdfPageHeight * initSignContentWidth / mCommonRequestBean.pdfPageWidth;

            if(initSignContentHeight > signMaxHeight) {
                defaultSignContentWidth = initSignContentWidth * signMaxHeight / initSignContentHeight;
                defaultSignContentHeight = signMaxHeight;
            }else {
                defaultSignContentWidth = initSignContentWidth;
                defaultSignContentHeight = initSignContentHeight;
            }

            loge("签章操作区域设置宽高: " + initSignContentWidth + " _ " + initSignContentHeight
                    + " _ " + defaultSignContentWidth + " _ " + defaultSignContentHeight);

            // 为了让最初获取的宽高是最新的
            ivSignSignpage.setMeasureState(true);

            // 设置操作区域的宽高
            CommonUtils.setRelativeLayoutParams(rlSignSignpage, defaultSignContentWidth, defaultSignContentHeight);
            CommonUtils.setRelativeLayoutParams(rlSignSignpageMulti, defaultSignContentWidth, defaultSignContentHeight);
            CommonUtils.setRelativeLayoutParams(ivSignSignpage, defaultSignContentWidth, defaultSignContentHeight);

            // 设置最初显示的内容
            showPdfPageBitmap();

            // Clears the debug text until a seal is placed.
            setTVText("", tvSignCoordinate);

            // 添加手势
            setTouchListener1();
            setTouchListener2();
            setTouchListener3();
            setTouchListener4();
        }else {
            toast("获取签章图片异常!");
        }
    }

    public void showPdfPageBitmap() {
        ivSignSignpage.setImageBitmap(pdfPageBitmap);
    }

    /**
     * 点击放置签章区域事件
     */
    public void setTouchListener1() {
        // Placement layer over the page. It only places a seal while none is shown.
        rlSignSignpageMulti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下时需要进行内容的偏移量重新计算最大值
                        ivSignSignpage.setMeasureState(false);

                        setMaxScale();

                        // Returning false leaves an existing seal alone and lets the touch go on
                        // to other views.
                        if(rlSignSeal.getVisibility() == View.VISIBLE) {
                            return false;
                        }

                        // 事件值差值
                        deltaXByPageToScreen = event.getRawX() - event.getX();
                        deltaYByPageToScreen = event.getRawY() - event.getY();

                        loge("点击位置差值:" + deltaXByPageToScreen + " " + deltaYByPageToScreen);

                        // The tap point becomes the seal centre; setSealWidth clamps it later with
                        // setLocation.
                        currentSealXInPage = event.getX();
                        currentSealYInPage = event.getY();

                        changeSeal();
                        break;
                    // Move and up are not consumed, so they reach other views.
                    case MotionEvent.ACTION_MOVE:
                        return false;
                    case MotionEvent.ACTION_UP:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * 签章区域拖动和长按
     */
    public void setTouchListener2() {
        // Handles down, move and up the same way. The new centre is the finger in page coordinates
        // minus the grab offset, which setLocation subtracts.
        rlSignSeal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() ==MotionEvent.ACTION_DOWN
                        || event.getAction() ==MotionEvent.ACTION_UP
                        || event.getAction() ==MotionEvent.ACTION_MOVE) {
                    // 按下 抬起 移动 都要处理

                    //坑 按下一瞬间范围坐标和当前的坐标一样 只不过是一个Raw坐标是相对屏幕 一个是相对自身
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        downSealXInScreen = event.getRawX();
                        downSealYInScreen = event.getRawY();
                        sealLongTouchState = true;

                        // 按下时候算的大概差值
                        downSealDeltaXBySealCenter = event.getRawX() - deltaXByPageToScreen - currentSealXInPage;
                        downSealDeltaYBySealCenter = event.getRawY() - deltaYByPageToScreen - currentSealYInPage;

                        // Clears any earlier pending check so only one long press timer runs.
                        mBasisHandler.removeCallbacksAndMessages(null);
                        mBasisHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After 525 ms with no large move or release, this toggles the
                                // handles: it hides both if the scale handle shows, else it calls
                                // showSealDeleteMenu.
                                if(!sealLongTouchState) {
                                    return;
                                }

                                if(ivSignSealScale.getVisibility() == View.VISIBLE) {
                                    setGone(ivSignSealDelete, ivSignSealScale);
                                }else {
                                    // 显示删除和缩放按钮
                                    showSealDeleteMenu();
                                }
                            }
                        }, 525);
                    }

                    // 移动区域太大那么记录取消
                    if(event.getAction() ==MotionEvent.ACTION_MOVE
                            && (Math.abs(event.getRawX() - downSealXInScreen) > 10 || Math.abs(event.getRawY() - downSealYInScreen) > 10)) {
                        sealLongTouchState = false;
                    }

                    // On ACTION_DOWN this gives back the old centre once setLocation removes the
                    // offset, so the seal stays still.
                    currentSealXInPage = (event.getRawX()) - deltaXByPageToScreen;
                    currentSealYInPage = (event.getRawY()) - deltaYByPageToScreen;

                    setLocation();
                    // The offset is cleared after setLocation, so later calls such as zoom resyncs
                    // do not shift the seal.
                    if(event.getAction() ==MotionEvent.ACTION_UP) {
                        sealLongTouchState = false;
                        downSealDeltaXBySealCenter = 0;
                        downSealDeltaYBySealCenter = 0;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Only type 1 seals get the scale handle; other types get just the delete button.
     */
    public void showSealDeleteMenu() {
        // 需要判断当前类型 只有印章支持放大缩小
        if(currentSignData.getShapeType() == 1) {
            setVisible(ivSignSealDelete, ivSignSealScale);
        }else {
            setVisible(ivSignSealDelete);
            setGone(ivSignSealScale);
        }
    }


    /**
     * 签章缩放按钮拖动
     */
    public void setTouchListener3() {
        // Resizes from the top-left corner: during a move only the size changes, and the margins
        // stay put.
        ivSignSealScale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // There is no break, so ACTION_DOWN falls through and also runs the size
                        // code below with zero drag.
                        scaleDownXInScreen = event.getRawX();
                        scaleDownYInScreen = event.getRawY();
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    // Other actions are consumed without changes.
                    default:
                        return true;
                }

                scaleMoveXInScreen = event.getRawX();
                scaleMoveYInScreen = event.getRawY();

                // The size is the size stored at the last release plus the drag distance. During a
                // move only the layout changes and the stored size stays the same; the size is
                // kept at one pixel or more.
                int changeSealWidth = Math.max(1, (int) (currentSealWidth + (scaleMoveXInScreen - scaleDownXInScreen)));
                int changeSealHeight = Math.max(1, (int) (currentSealHeight + (scaleMoveYInScreen - scaleDownYInScreen)));

                // On release, the centre moves by half the growth so the top-left corner stays
                // where it was. Example: width 100 to 140 moves the centre by +20, and the left
                // margin, centre minus 70, stays the same. The max zoom then uses the new size.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    currentSealXInPage = currentSealXInPage + ((changeSealWidth - currentSealWidth)/2);
                    currentSealYInPage = currentSealYInPage + ((changeSealHeight - currentSealHeight)/2);

                    currentSealWidthFloat = changeSealWidth;
                    currentSealHeightFloat = changeSealHeight;
                    currentSealWidth = changeSealWidth;
                    currentSealHeight = changeSealHeight;

                    setMaxScale();
                }

                CommonUtils.setRelativeLayoutParams(ivSignSeal, changeSealWidth, changeSealHeight);
                CommonUtils.setRelativeLayoutParams(rlSignSeal, changeSealWidth, changeSealHeight);

                getCurrentSealLocation();
                return true;
            }
        });
    }

    /**
     * 监听底图大小变化并同步签章
     */
    public void setTouchListener4() {
        // 监听图片大小变化事件
        ivSignSignpage.setOnImageSizeChangeListener(new SignZoomImageView.OnImageSizeChangeListener() {

            @Override
            public void onImageSizeChange() {

                // 图片重新测量后原点坐标可能改变 所以需要重新计算当前签章位置
                getCurrentSealLocation();
            }

            @Override
            public void onImageSizeScaleDown(float width, float height) {

                downSealImageWidthBeforeScale = width;
                downSealImageHeightBeforeScale = height;
                downSealWidthBeforeScale = currentSealWidthFloat;
                downSealHeightBeforeScale = currentSealHeightFloat;
            }

            @Override
            public void onImageSizeScaleMove(float width, float height) {

                // 按图片缩放比例同步签章大小
                changeSignSize(width, height);
            }

            @Override
            public void onImageSizeScaleUp(float width, float height) {

                // 按图片缩放比例同步签章大小
                changeSignSize(width, height);
            }
        });
    }

    /**
     * Largest page zoom for which the seal still fits the area, never below 1. Example: area
     * 1080x1528 with seal 200x100 gives min(5.4, 15.28) = 5.4.
     */
    public void setMaxScale() {
        float maxScrole = 1f;

        maxScrole = defaultSignContentWidth * 1.0f / currentSealWidth < defaultSignContentHeight * 1.0f / currentSealHeight ?
                defaultSignContentWidth * 1.0f / currentSealWidth :
                defaultSignContentHeight * 1.0f / currentSealHeight;
        if(maxScrole < 1) {
            maxScrole = 1f;
        }

        ivSignSignpage.setMaxScrole(maxScrole);
    }

    /**
     * Scales the saved seal size by the image's growth since the gesture began. Example: image
     * width 800 to 1200 takes a 100 px seal to 150. It returns early when no snapshot has been
     * taken yet.
     */
    public void changeSignSize(float width, float height) {

        try {

            if(downSealImageWidthBeforeScale == 0) {
                return;
            }

            currentSealWidthFloat = downSealWidthBeforeScale * width / downSealImageWidthBeforeScale;
            currentSealHeightFloat = downSealHeightBeforeScale * height / downSealImageHeightBeforeScale;

            currentSealWidth = (int) currentSealWidthFloat;
            currentSealHeight = (int) currentSealHeightFloat;

            // 图片宽高和位置变化

            CommonUtils.setRelativeLayoutParams(ivSignSeal, currentSealWidth, currentSealHeight);
            CommonUtils.setRelativeLayoutParams(rlSignSeal, currentSealWidth, currentSealHeight);

            // 重新设置位置 因为最大边距存在变化
            setLocation();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the grab offset, then clamps the centre so the whole seal stays inside the area.
     * Halves use int division. Example: area width 800, seal 200, centre 50 clamps to 100, so
     * leftMargin is 0. The margins are the centre minus half the size.
     */
    public void setLocation() {
        currentSealXInPage = currentSealXInPage - downSealDeltaXBySealCenter;
        currentSealYInPage = currentSealYInPage - downSealDeltaYBySealCenter;

        if(currentSealXInPage < currentSealWidth/2) {
            currentSealXInPage = currentSealWidth/2;
        }

        if(currentSealXInPage > defaultSignContentWidth - currentSealWidth/2) {
            currentSealXInPage = defaultSignContentWidth - currentSealWidth/2;
        }

        if(currentSealYInPage < currentSealHeight/2) {
            currentSealYInPage = currentSealHeight/2;
        }

        if(currentSealYInPage > defaultSignContentHeight - currentSealHeight/2) {
            currentSealYInPage = defaultSignContentHeight - currentSealHeight/2;
        }

        float x = currentSealXInPage;
        float y = currentSealYInPage;

        float marginLeft = x - currentSealWidth/2;
        float marginTop = y - currentSealHeight/2;

        RelativeLayout.LayoutParams sealLP = (RelativeLayout.LayoutParams) rlSignSeal.getLayoutParams();
        sealLP.leftMargin = (int) marginLeft;
        sealLP.topMargin = (int) marginTop;
        rlSignSeal.setLayoutParams(sealLP);

        getCurrentSealLocation();
    }

    /**
     * 获取当前签章位置
     * Margin值(左边 和 底部)  以及图片显示区域宽高
     */
    public void getCurrentSealLocation() {

        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSignSeal.getLayoutParams();
            String costListInfoStr = "原始宽高: " + mCommonRequestBean.pdfPageWidth + "_" + mCommonRequestBean.pdfPageHeight + "_" + initialSealWidth + "_" + initialSealHeight
                    + "\n默认显示宽高: " + defaultSignContentWidth + "_" + defaultSignContentHeight + "_" + CommonUtils.getFormat2(defaultSealWidth) + "_" + CommonUtils.getFormat2(defaultSealHeight)
                    + "\n图片大小和位置: " + CommonUtils.getFormat2(ivSignSignpage.getScaleImageSize().x) + "_" + CommonUtils.getFormat2(ivSignSignpage.getScaleImageSize().y)
                    + "_" +  CommonUtils.getFormat2(ivSignSignpage.getBitmapOriginPoint().x) + "_" + CommonUtils.getFormat2(ivSignSignpage.getBitmapOriginPoint().y)
                    + "\n签章大小和位置:" + CommonUtils.getFormat2(currentSealWidthFloat) + "_" + CommonUtils.getFormat2(currentSealHeightFloat) + "_" + layoutParams.leftMargin + "_" + layoutParams.topMargin
                    + "_" + CommonUtils.getFormat2(layoutParams.leftMargin - ivSignSignpage.getBitmapOriginPoint().x) + "_" + CommonUtils.getFormat2(layoutParams.topMargin - ivSignSignpage.getBitmapOriginPoint().y);

            setTVText(costListInfoStr, tvSignCoordinate);

            // Offsets are measured from the displayed bitmap's origin, not from the layout. The Y
            // value adds the seal height, so it gives the seal's bottom edge.
            mCommonRequestBean.coordinateX = CommonUtils.getFormat6(layoutParams.leftMargin - ivSignSignpage.getBitmapOriginPoint().x);
            mCommonRequestBean.coordinateY = CommonUtils.getFormat6(layoutParams.topMargin - ivSignSignpage.getBitmapOriginPoint().y + currentSealHeight);
            // The page size sent is the current zoomed image size, so the seal values and the page
            // size use the same scale.
            mCommonRequestBean.width = CommonUtils.getFormat6(ivSignSignpage.getScaleImageSize().x);
            mCommonRequestBean.height = CommonUtils.getFormat6(ivSignSignpage.getScaleImageSize().y);
            mCommonRequestBean.sealWidth = "" + CommonUtils.getFormat6(currentSealWidthFloat);
            mCommonRequestBean.sealHeight = "" + CommonUtils.getFormat6(currentSealHeightFloat);
            mCommonRequestBean.sealPath = currentSignData.getSealPath();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Bound to the send button; the work is done by the parent class.
     */
    @Override
    @OnClick({R.id.tv_tasksign_send})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);

        // Hides the seal and the batch area and sets the request type to 1.
        if (id == R.id.iv_sign_seal_delete) {// 删除当前签名
            setGone(rlSignSeal);
            setGone(R.id.rl_tasksign_batch);
            mCommonRequestBean.type = 1;
        }
    }
}
