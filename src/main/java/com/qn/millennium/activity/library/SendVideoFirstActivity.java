/*
 * Lets the user pick a video from the device or record one, previews it, and carries it into a
 * library entry that moves between screens as JSON under the "libraryDetail" key. Once permission
 * is granted, a VideoLoader calls back onData, which fills a three-column grid that starts with a
 * capture entry; tapping a video selects it and plays it. The title-bar action hands the entry to
 * SendVideoSecondActivity and takes back its edited JSON. Going back can save a draft: the video
 * is uploaded when needed, request 231 creates the entry, and the draft list then opens.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.DownloadFileUtil;
import com.qn.millennium.activity.info.album.adapter.SpacingDecoration;
import com.qn.millennium.activity.info.album.data.DataCallback;
import com.qn.millennium.activity.info.album.data.VideoLoader;
import com.qn.millennium.activity.info.album.entity.Folder;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.base.BaseVideoActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.PickerConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 发视频曲目
 */
public class SendVideoFirstActivity extends BaseVideoActivity implements DataCallback {

    @BindView(R.id.rv_sendvideofirst)
    RecyclerView rvSendvideofirst;

    /**
     * Recording target, kept in a field because onActivityResult scans this file after the camera
     * returns.
     */
    public File takeFile;

    /**
     * Entry under construction, replaced whenever the second step returns edited JSON; its content
     * is set to the selected video path before it leaves this screen.
     */
    public LibraryReturnBean libraryReturnBean;
    /**
     * Result of the last upload; when it is non-null, doSend skips uploading again, and picking
     * another grid item clears it.
     */
    public FileBean uploadFileBean;

    /**
     * The 1024L makes the whole product long, giving 2,147,483,648 bytes; in int arithmetic the
     * product would overflow.
     */
    private long maxSize = 1024L * 1024 * 1024 * 2; //2G 限制

    /**
     * Backing list of the adapter; after onData, index 0 is the capture entry, so click positions
     * index straight into this list.
     */
    private List<Media> medias = new ArrayList<>();

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Holds the computed column width, so each thumbnail's height equals that width.
     */
    private int itemHeight;
    /**
     * Currently chosen video, or null when the device has none; it drives the preview, the
     * highlight, the next-step check and the draft upload.
     */
    private Media selectMedia;

    @Override
    public void initView() {
        super.initView();

        // The launching screen must pass the entry JSON under "libraryDetail"; getExtras() returns
        // null when no extras were given, and the dereference would then throw.
        String _data = getIntent().getExtras().getString("libraryDetail");
        loge(_data);
        libraryReturnBean = JSON.parseObject(_data, LibraryReturnBean.class);
        initTitle("发视频", "下一步");
        setTextBack();
        detailPlayer = (StandardGSYVideoPlayer) getViewNoClickable(R.id.video_player);

        // For example, a 1080 px wide screen at density 3 gives (1080 − 180) / 3 = 300 px.
        itemHeight = getItemWidth();
    }

    @Override
    public void initData() {
        super.initData();

        checkCameraPermission();
    }

    //检测相机权限
    private void checkCameraPermission() {
        CommonUtils.checkCameraPermission(mActivity, "请先同意相机和读写手机储存权限后再重新打开页面!", new CommonUtils.OnRequestPermissionResult() {
            @Override
            public void onRequestSuccess() {
                try {
                    // restartLoader runs a fresh query on each call, so this same method also
                    // reloads the grid after a recording; results arrive in onData.
                    getLoaderManager().restartLoader(102, null, new VideoLoader(mActivity, SendVideoFirstActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onData(ArrayList<Folder> folders) {
        try {
            medias.clear();
            // Only the first folder's media are shown; an empty folder list throws here, and the
            // catch leaves the grid unchanged.
            medias.addAll(folders.get(0).getMedias());

            if (medias.size() > 0) {
                for (int i = 0; i < medias.size(); i++) {
                    // A duration is read from each file before display, so this work grows with
                    // the number of videos.
                    medias.get(i).timeStr = CommonUtils.getVideoTime(medias.get(i).path);
                }

                // The first video is auto-selected before the capture entry is inserted, so index
                // 0 is still a real video at this point.
                selectMedia = medias.get(0);
                startPlay();
            } else {
                selectMedia = null;
            }

            addTakePhotoItem();

            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 在列表首位插入"拍摄"入口, mediaType 252 表示拍摄项
    private void addTakePhotoItem() {
        medias.add(0, new Media("", "拍摄", 0L, 252, 0L, 0, ""));
    }

    private void initAdapter() {
        try {
            // The adapter is created once; later calls after a recording or a new selection only
            // refresh it, so the layout manager, decoration and listener are not attached twice.
            if (baseQuickAdapter == null) {
                (baseQuickAdapter = new BaseQuickAdapter<Media, BaseViewHolder>(R.layout.item_sendvideo_first, medias) {
                    @Override
                    protected void convert(BaseViewHolder helper, Media item) {
                        try {
                            ImageView iv_photo = helper.getView(R.id.iv_item_sendvideo_photo);

                            setHeight(iv_photo);

                            // setGone(id, true) hides the view, so the capture layout shows only
                            // on the capture entry and the duration label only on videos.
                            helper.setGone(R.id.ll_item_sendvideo_takephoto, item.mediaType != 252)
                                    .setGone(R.id.tv_item_sendvideo_time, item.mediaType == 252);

                            if (item.mediaType == 252) {
                                Glide.with(mActivity).load(R.drawable.bg_rect_light_gre).into(iv_photo);
                            } else {
                                Glide.with(mActivity).load(item.path).into(iv_photo);
                                helper.setText(R.id.tv_item_sendvideo_time, showStr(item.timeStr));
                            }

                            // The background is reset first because holders are recycled;
                            // otherwise the highlight would stay on cells rebound to other items.
                            helper.setBackgroundResource(R.id.fl_item_sendvideo_photo, R.drawable.bg_rect_transparent);
                            if (selectMedia != null) {
                                // Selection is matched by path rather than position, so it still
                                // holds after the capture entry shifts positions or the list
                                // reloads.
                                if (isequals(selectMedia.path, item.path)) {

                                    helper.setBackgroundResource(R.id.fl_item_sendvideo_photo, R.drawable.bg_rect_light_gre1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        try {
                            // The capture entry checks permission again before opening the camera;
                            // any other position selects that video.
                            if (medias.get(position).mediaType == 252) {
                                CommonUtils.checkCameraPermission(mActivity, "请先同意相机和读写手机储存权限后再重新打开页面!", new CommonUtils.OnRequestPermissionResult() {
                                    @Override
                                    public void onRequestSuccess() {
                                        takeVideo();
                                    }
                                });
                            } else {
                                // The earlier upload result is cleared so that the newly picked
                                // video gets uploaded instead of the old file being reused.
                                uploadFileBean = null;
                                selectMedia = medias.get(position);
                                medias.get(0).id = medias.get(0).id - 1;

                                // The refresh rebinds every cell, which moves the highlight to the
                                // new selection.
                                initAdapter();

                                startPlay();
                            }
                            loge(medias.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                rvSendvideofirst.setLayoutManager(new GridLayoutManager(mActivity, 3));
                rvSendvideofirst.setAdapter(baseQuickAdapter);
                //设置item间距
                rvSendvideofirst.addItemDecoration(new SpacingDecoration(PickerConfig.GridSpanCount, BasisDisplayUtils.dp2px(mActivity, 5)));
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPlay() {
        // Playback starts 252 ms later on the selected path; if selectMedia is null the run throws
        // and the catch swallows it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    init(selectMedia.path, selectMedia.path, "");
                    detailPlayer.startPlayLogic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 252);
    }

    private void setHeight(ImageView iv) {
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = itemHeight;
            iv.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemWidth() {
        return (BasisDisplayUtils.getScreenWidth(mActivity) - BasisDisplayUtils.dp2px(mActivity, 60)) / 3;
    }

    private void takeVideo() {
        try {
            // The timestamped name gives each recording its own file; request code 253 sends the
            // camera result to onActivityResult.
            takeFile = FileUtil.getFile(System.currentTimeMillis() + ".mp4", 0);

            CommonUtils.VideoCapture(mActivity, takeFile, 253);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The chosen path is stored even when the screen closes without a draft.
            if (selectMedia != null) {
                libraryReturnBean.getLibrary().setContent(selectMedia.path);
            }
            // When title, brief and classify are empty and cost is 0, the screen closes without
            // asking; a chosen video alone does not bring up the prompt.
            if (areEmpty(libraryReturnBean.getLibrary().getTitle()) &&
                    areEmpty(libraryReturnBean.getLibrary().getBrief()) &&
                    areEmpty(libraryReturnBean.getLibrary().getClassify()) &&
                    libraryReturnBean.getLibrary().getCost() == 0) {
                finish();
            } else {
                BasisDialogUtils.build(mActivity, "", "是否要保存为草稿?", "不保存", "保存", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        doSavaDraft();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Result from the second step: empty data closes this screen as well, otherwise the
            // edited entry replaces the current one so back and draft use its latest fields.
            if (requestCode == 52 && resultCode == RESULT_OK) {
                String _data = data.getStringExtra("libraryDetail");
                if (areEmpty(_data)) {
                    finish();
                } else {
                    loge(_data);
                    libraryReturnBean = JSON.parseObject(_data, LibraryReturnBean.class);
                }
            } else if (requestCode == 253 || requestCode == 252) {
                if (resultCode == RESULT_OK) {
                    // 通知媒体库刷新
                    DownloadFileUtil.scanFile(mActivity, takeFile);

                    mBasisHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkCameraPermission();
                        }
                    }, 252);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void doTitleRightListener() {
        try {
            super.doTitleRightListener();

            // Advancing requires a selection and a file no larger than maxSize; the entry JSON
            // then goes to the second step under request code 52.
            if (selectMedia == null) {
                toast("请先选择或者拍摄一个视频!");
            } else {
                File fu = new File(selectMedia.path);

                loge(fu.length() + " " + maxSize);
                if (fu.length() > maxSize) {
                    toast("请选择小于 2G 大小的视频!");
                } else {
                    libraryReturnBean.getLibrary().setContent(selectMedia.path);

                    Bundle bundle = new Bundle();
                    bundle.putString("libraryDetail", JSON.toJSONString(libraryReturnBean));
                    openActivityForResult(SendVideoSecondActivity.class, 52, bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //保存为草稿
    private void doSavaDraft() {
        try {
            if (selectMedia == null) {
                // A draft needs at least a video or a title.
                if (areEmpty(libraryReturnBean.getLibrary().getTitle())) {
                    toast("请先输入标题或者拍摄选择一条视频!");
                } else {
                    doSend();
                }
            } else {
                doSend();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doSend() {
        try {
            startDialogProgress("上传中...");
            // The upload is skipped when one has already succeeded or when no video is chosen; in
            // the second case the request carries empty file fields.
            if (uploadFileBean != null || selectMedia == null) { //已经上传过了
                getRequestLibrary(231);
            } else {
                uploadVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadVideo() {
        // Size is checked again here because the draft path does not pass through the next-step
        // check.
        if (new File(selectMedia.path).length() > maxSize) {
            stopDialogProgress();
            toast("请选择小于 2G 大小的视频!");
            return;
        }

        UploadFileUtils.uploadLibraryFile(mActivity, token, userAccount, selectMedia.path, new UploadFileUtils.OnUploadFileListenerIml() {
            @Override
            public void onSuccess(FileBean fileBean) {
                uploadFileBean = fileBean;

                setDialogMessage("发布中...");
                getRequestLibrary(231);
            }

            @Override
            public void onProgress(long current, long total, int ifloat, String sfloat) {
                super.onProgress(current, total, ifloat, sfloat);

                setDialogMessage("上传中 " + sfloat + "%");

                // Progress is held at 99.99% because the entry still has to be created; on success
                // the message changes to "发布中...".
                if (ifloat == 100) {
                    setDialogMessage("上传中 99.99%");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // On failure the dialog closes and uploadFileBean stays null, so the next attempt
                // uploads again.
                stopDialogProgress();
                toast("文件上传失败!");
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService ms, int reqCode) {
        if (reqCode == 231) {
            try {
                // When no video was uploaded, an empty FileBean supplies the file fields instead
                // of a null reference.
                if (uploadFileBean == null) {
                    uploadFileBean = new FileBean();
                }
                // Cost 0 is sent as an empty string and any other value as its decimal text, for
                // example 5 becomes "5".
                return ms.addLibraryNew(token,
                        libraryReturnBean.getLibrary().getClassify(),
                        libraryReturnBean.getLibrary().getTitle(), libraryReturnBean.getLibrary().getBrief(),
                        uploadFileBean.getPath(), uploadFileBean.getFormat(), uploadFileBean.getSizes(), uploadFileBean.getCover(),
                        libraryReturnBean.getLibrary().getCost() != 0 ? libraryReturnBean.getLibrary().getCost() + "" : "",
                        userType, userId, 3, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Other request codes, and a 231 whose build threw, fall through to the base class.
        return super.getApiServiceMethod(ms, reqCode);
    }

    @Override
    public void putNetSuccessMethod(String msg, int requestCode, CommonBean resultBean) {
        try {
            super.putNetSuccessMethod(msg, requestCode, resultBean);
            if (requestCode == 231) {
                // A created entry opens the draft list with state "1".
                stopDialogProgress();

                Bundle bundle = new Bundle();
                bundle.putString("state", "1");
                openActivity(LibraryDraftActivity.class, bundle, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Any failed request closes the progress dialog, so the user can try again.
        stopDialogProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendvideofirst;
    }
}
