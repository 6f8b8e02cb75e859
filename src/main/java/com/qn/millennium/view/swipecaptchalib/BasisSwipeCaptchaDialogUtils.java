/*
 * Shows a slider-puzzle verification dialog and reports the result to a caller's listener. build()
 * puts the layout into one static Dialog, wires the knob's drag handling, the match callbacks and
 * the refresh/close buttons, and loads a puzzle image from the local resource list and, if a URL
 * is given, from Glide. All state is static (the dialog, drag origin, pixel bounds, image index
 * and a drag-enabled flag), so only one captcha dialog exists at a time. The returned instance
 * holds no state of its own and only lets callers chain build(...).setCancelable(...).show().
 * Releasing the knob asks SwipeCaptchaView to match, and its callback shows a message for 1000 ms
 * and then dismisses or resets.
 */
package com.qn.millennium.view.swipecaptchalib;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.qn.millennium.R;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Random;

public class BasisSwipeCaptchaDialogUtils {

    /**
     * Local puzzle images; getImageResPosition cycles through them. If the list is empty the get
     * in refreshCodeImage throws, and that exception is caught and logged there.
     */
    private static ArrayList<Integer> imageResList = CommonUtils.getLoginCodeImageResList();
    /**
     * Index of the last image shown; build seeds it and every refresh advances it before reading.
     */
    private static int position = 0;
    private static BasisSwipeCaptchaDialogUtils basisDialog = null;
    private static Dialog simpleDialog = null;
    /**
     * Gate for the knob's touch handler. build and refresh set it to true, and a match success
     * sets it to false so the solved knob cannot be dragged again.
     */
    private static boolean swipeTouchState;
    /**
     * Raw screen x at ACTION_DOWN; each move measures its offset from this point.
     */
    private static float downX = 0;
    /**
     * Pixel bounds computed in build: maxX caps the knob offset and defaultX is the base width of
     * the progress bar, to which the offset is added.
     */
    private static int defaultX = 0, maxX = 0;
    /**
     * Bound to the main looper so the delayed runnables touch views on the UI thread.
     */
    private static Handler captchaHandler = new Handler(Looper.getMainLooper());

    private BasisSwipeCaptchaDialogUtils() {

    }

    /**
     * Lazy singleton created under the class lock; it only serves as the chaining target.
     */
    private static BasisSwipeCaptchaDialogUtils getInstance() {
        synchronized (BasisSwipeCaptchaDialogUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisSwipeCaptchaDialogUtils();
            }
        }
        return basisDialog;
    }

    public static BasisSwipeCaptchaDialogUtils build(Context context, String codeUrl, OnSwipeVerifyListener listener) {
        try {
            // One Dialog is kept in a static field and reused until dismiss() clears it; a build
            // with a different context closes it and creates a new one bound to that context.
            if (simpleDialog != null && simpleDialog.getContext() instanceof ContextWrapper
                    && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
                dismiss();
            }
            if (simpleDialog == null) {
                simpleDialog = new Dialog(context, R.style.dialog);
            }
            // Content is set on every build, so a reused dialog gets fresh views and the listeners
            // below attach to those views.
            simpleDialog.setContentView(R.layout.dialog_swipecaptcha);
            try {
                simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Recomputed per build because dp-to-px depends on the context passed in.
            maxX = BasisDisplayUtils.dp2px(context, 185f);
            defaultX = BasisDisplayUtils.dp2px(context, 25f);
            // Re-enables dragging, because an earlier success in a reused dialog may have cleared
            // the flag.
            swipeTouchState = true;
            SwipeCaptchaView scv_dialog_swipecaptcha = simpleDialog.findViewById(R.id.scv_dialog_swipecaptcha);
            ImageView iv_dialog_swipecaptcha_progress = simpleDialog.findViewById(R.id.iv_dialog_swipecaptcha_progress);
            ImageView iv_dialog_swipecaptcha_start = simpleDialog.findViewById(R.id.iv_dialog_swipecaptcha_start);
            View iv_dialog_swipecaptcha_close = simpleDialog.findViewById(R.id.iv_dialog_swipecaptcha_close);
            View iv_dialog_swipecaptcha_refresh = simpleDialog.findViewById(R.id.iv_dialog_swipecaptcha_refresh);
            View tv_dialog_swipecaptcha_success = simpleDialog.findViewById(R.id.tv_dialog_swipecaptcha_success);
            View tv_dialog_swipecaptcha_failure = simpleDialog.findViewById(R.id.tv_dialog_swipecaptcha_failure);
            setSwipeCaptchaListener(context, listener, scv_dialog_swipecaptcha, iv_dialog_swipecaptcha_progress, iv_dialog_swipecaptcha_start,
                    tv_dialog_swipecaptcha_success, tv_dialog_swipecaptcha_failure);
            setSwipeTouchListener(context, scv_dialog_swipecaptcha, iv_dialog_swipecaptcha_progress, iv_dialog_swipecaptcha_start);
            setRefreshCloseListener(listener, scv_dialog_swipecaptcha, iv_dialog_swipecaptcha_progress,
                    iv_dialog_swipecaptcha_start, iv_dialog_swipecaptcha_close, iv_dialog_swipecaptcha_refresh);
            // Seed in 0..11; refreshCodeImage advances it before use, e.g. seed 11 with a 12-item
            // list wraps to index 0.
            position = new Random().nextInt(12);
            refreshCodeImage(scv_dialog_swipecaptcha);
            // The local image is already set above; a non-empty URL then loads a remote bitmap
            // into the same view.
            if (!TextUtils.isEmpty(codeUrl)) {
                Glide.with(context).asBitmap()
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide; nothing else
                                // happens here.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource
                                    dataSource, boolean isFirstResource) {
                                // Posted rather than called inline: returning false makes Glide
                                // set the bitmap after this callback, so createCaptcha runs once
                                // the view holds the new image.
                                captchaHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scv_dialog_swipecaptcha.createCaptcha();
                                    }
                                }, 52);
                                return false;
                            }
                        })
                        .load(codeUrl)
                        .apply(CommonConfig.getCenterCrop(BasisDisplayUtils.dp2px(context, 4f)))
                        .into(scv_dialog_swipecaptcha);
            }
            // The identity check makes a listener left on a replaced dialog do nothing; otherwise
            // it would null the field that now holds the new dialog.
            simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialog == simpleDialog)
                    BasisSwipeCaptchaDialogUtils.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even if setup threw; show() and setCancelable() check simpleDialog for null.
        return getInstance();
    }

    /**
     * Sets the next local image, then carves the puzzle 52 ms later on the main handler, after the
     * view has the drawable.
     */
    private static void refreshCodeImage(SwipeCaptchaView swipeCaptchaView) {
        try {
            int resId = imageResList.get(getImageResPosition());
            swipeCaptchaView.setImageResource(resId);
            captchaHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeCaptchaView.createCaptcha();
                }
            }, 52);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances then wraps: with 12 images, position 11 becomes 12, which exceeds 11, so it resets
     * to 0.
     */
    private static int getImageResPosition() {
        position++;
        if (position > imageResList.size() - 1) {
            position = 0;
        }
        return position;
    }

    private static void setRefreshCloseListener(OnSwipeVerifyListener listener, SwipeCaptchaView scv_dialog_swipecaptcha, ImageView iv_dialog_swipecaptcha_progress,
                                                ImageView iv_dialog_swipecaptcha_start, View iv_dialog_swipecaptcha_close, View iv_dialog_swipecaptcha_refresh) {
        // Dismisses first, so the listener's close() runs with the static dialog already cleared.
        iv_dialog_swipecaptcha_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                    if (listener != null) {
                        listener.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Resets in order: new image, dragging enabled, knob and progress back to offset 0, the
        // view's swipe value cleared, and only then the listener is told.
        iv_dialog_swipecaptcha_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    refreshCodeImage(scv_dialog_swipecaptcha);
                    swipeTouchState = true;
                    setCurrentPosition(0, iv_dialog_swipecaptcha_start, iv_dialog_swipecaptcha_progress);
                    scv_dialog_swipecaptcha.setCurrentSwipeValue(0);
                    if (listener != null) {
                        listener.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void setSwipeTouchListener(Context context, SwipeCaptchaView swipeCaptchaView, ImageView iv_dialog_swipecaptcha_progress, ImageView iv_dialog_swipecaptcha_start) {
        // While enabled, every event returns true so the knob keeps receiving MOVE and UP. When
        // disabled it returns false and the gesture is not consumed.
        iv_dialog_swipecaptcha_start.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (!swipeTouchState) {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The knob icon is swapped while held and restored on release.
                            Glide.with(context).load(R.mipmap.icon_login_code_start).into(iv_dialog_swipecaptcha_start);
                            // Raw coordinates are used because the knob itself moves, so
                            // view-relative x would shift under the finger.
                            downX = event.getRawX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float offsetX = event.getRawX() - downX; // 移动的距离
                            if (offsetX < 0) { // 不可以向左滑动
                                offsetX = 0;
                            }
                            if (offsetX > maxX) { // 已经滑到最右边
                                offsetX = maxX;
                            }
                            // After clamping, e.g. a 400 px drag with maxX of 370 px moves the
                            // knob to 370.
                            setCurrentPosition(offsetX, iv_dialog_swipecaptcha_start, iv_dialog_swipecaptcha_progress);
                            // The cast truncates the fraction, so the view gets whole pixels.
                            swipeCaptchaView.setCurrentSwipeValue((int) offsetX);
                            break;
                        case MotionEvent.ACTION_UP:
                            Glide.with(context).load(R.mipmap.icon_login_code_pull).into(iv_dialog_swipecaptcha_start);
                            // SwipeCaptchaView decides the result and reports it through the
                            // callback set in setSwipeCaptchaListener.
                            swipeCaptchaView.matchCaptcha();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    private static void setSwipeCaptchaListener(Context context, OnSwipeVerifyListener listener, SwipeCaptchaView scv_dialog_swipecaptcha, ImageView iv_dialog_swipecaptcha_progress,
                                                ImageView iv_dialog_swipecaptcha_start, View tv_dialog_swipecaptcha_success, View tv_dialog_swipecaptcha_failure) {
        // Both results notify the listener at once and then act on the UI after 1000 ms.
        scv_dialog_swipecaptcha.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                try {
                    tv_dialog_swipecaptcha_success.setVisibility(View.VISIBLE);
                    // Disabled before the delay so the knob stays put while the success message
                    // shows.
                    swipeTouchState = false;
                    // Hides the message and closes the dialog one second later; verifySuccess
                    // below fires before that.
                    captchaHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tv_dialog_swipecaptcha_success.setVisibility(View.GONE);
                                dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                    if (listener != null) {
                        listener.verifySuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                try {
                    // Dragging stays enabled here, so the knob is still live during the one-second
                    // failure message.
                    tv_dialog_swipecaptcha_failure.setVisibility(View.VISIBLE);
                    captchaHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tv_dialog_swipecaptcha_failure.setVisibility(View.GONE);
                                // After the delay, the puzzle, knob, progress bar and swipe value
                                // all return to their starting state.
                                swipeCaptchaView.resetCaptcha();
                                setCurrentPosition(0, iv_dialog_swipecaptcha_start, iv_dialog_swipecaptcha_progress);
                                scv_dialog_swipecaptcha.setCurrentSwipeValue(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                    if (listener != null) {
                        listener.verifyFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Moves the knob and grows the bar together, e.g. offset 100 px with defaultX 50 px gives
     * leftMargin 100 and bar width 150. Both views need RelativeLayout params; otherwise the cast
     * throws and is logged.
     */
    private static void setCurrentPosition(float offsetX, ImageView iv_dialog_swipecaptcha_start, ImageView iv_dialog_swipecaptcha_progress) {
        try {
            RelativeLayout.LayoutParams startLayoutParams = (RelativeLayout.LayoutParams) iv_dialog_swipecaptcha_start.getLayoutParams();
            startLayoutParams.leftMargin = (int) offsetX;
            iv_dialog_swipecaptcha_start.setLayoutParams(startLayoutParams);
            RelativeLayout.LayoutParams progressLayoutParams = (RelativeLayout.LayoutParams) iv_dialog_swipecaptcha_progress.getLayoutParams();
            progressLayoutParams.width = (int) (defaultX + offsetX);
            iv_dialog_swipecaptcha_progress.setLayoutParams(progressLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when there is no dialog; returns the singleton for chaining.
     */
    public BasisSwipeCaptchaDialogUtils setCancelable(boolean cancel, boolean touchOutSide) {
        if (simpleDialog != null) {
            simpleDialog.setCancelable(cancel);
            simpleDialog.setCanceledOnTouchOutside(touchOutSide);
        }
        return getInstance();
    }

    /**
     * Returns null when build could not create a dialog or after dismiss().
     */
    public Dialog show() {
        if (simpleDialog != null) {
            try {
                simpleDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return simpleDialog;
    }

    /**
     * Clears the field even if dismiss threw, so the next build creates a new Dialog. It is called
     * by the close button, the success timer, the dismiss listener and build's context check.
     */
    public static void dismiss() {
        if (simpleDialog != null) {
            try {
                simpleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            simpleDialog = null;
        }
    }

    /**
     * verifySuccess and verifyFailure fire as soon as a match result arrives, before the 1000 ms
     * message delay. refresh fires after the reset, and close fires after the dialog is dismissed.
     */
    public interface OnSwipeVerifyListener {
        void verifySuccess();

        void verifyFailure();

        void refresh();

        void close();
    }
}
