/*
 * Shows the user's seals and signatures in a two-column grid, and lets them set one as the
 * default, delete one, or add a new one. The list comes from flag 355 (selectAllSealNew);
 * addAllData replaces the items with the parsed SelectAllSealBean data. The add button opens a
 * popup with three paths: pick an image from the gallery, draw one in SignatureWriteActivity, or
 * scan a QR code whose server check leads to the drawing screen. onActivityResult turns each
 * result into commonRequestBean.fileList, uploads it through UploadFileUtils and then reloads the
 * list. commonRequestBean is shared state, so each field must be written before the request or
 * upload that reads it.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.zxing.ScannerActivity;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.activity.login.ScanWrongCodeActivity;
import com.qn.millennium.activity.subject.BaseCommonListActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.SelectAllSealBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.DisplayUtils;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.utils.dialog.BasisBottomListDialog;
import com.qn.millennium.widget.PopupMenu;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * 个人签名/签章
 */
public class SignaturePerNewActivity extends BaseCommonListActivity {
    /**
     * Shared request payload. Each action writes the field it needs (sealId, scanMessage,
     * shapeType, fileList) just before starting the request that reads it, so a later action
     * overwrites what an earlier one left.
     */
    public CommonRequestBean commonRequestBean = new CommonRequestBean();
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    /**
     * Request code for the scanner launch. onActivityResult checks it next to the literal codes
     * 0xFD (drawing from the popup), 0xFF (drawing after a QR check) and 0xF811 (gallery pick).
     */
    private int RESULT_REQUEST_CODE = 0xFE;
    public PopupMenu mPopupMenu;
    /**
     * Measured popup width, used to right-align the popup with its anchor. If it is still 0 when
     * the popup is shown, showAddPop falls back to 130dp.
     */
    public float menuWidth = 0;

    /**
     * Sets the load flag and the per-account cache key that the base list class uses.
     * setmTopRightMenu must run here so that mPopupMenu exists before the add button can show it.
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("签名/签章管理");
        setVisible(rlAddFile);
        setAddIcon();
        setmTopRightMenu();
        getDataFlag = 355;
        jsonStoreKey = Api.selectAllSeal + userAccount;
        commonRequestBean.token = token;
    }

    /**
     * Maps request flags to service calls: getDataFlag (355) loads the list, 372 makes sealId the
     * default, 373 deletes sealId, and 390 checks the scanned text. Other flags go to the base
     * class. Callers must set sealId or scanMessage in commonRequestBean before calling
     * getRequestLibrarySingle with 372, 373 or 390.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestFlag) {
        if (requestFlag == getDataFlag) {
            return myService.selectAllSealNew(token);
        } else if (requestFlag == 372) {
            return myService.setDefaultSeal(token, commonRequestBean.sealId);
        } else if (requestFlag == 373) {
            return myService.deleteSeal(token, commonRequestBean.sealId);
        } else if (requestFlag == 390) {
            return myService.checkQrCode(token, commonRequestBean.scanMessage);
        } else {
            return super.getApiServiceMethod(myService, requestFlag);
        }
    }

    /**
     * After a set-default or delete, shows the server message and reloads the list. After a
     * successful QR check (390), opens the drawing screen with code 0xFF, so onActivityResult
     * uploads the drawing through uploadScanSeal.
     */
    @Override
    public void doNetSuccess(String message, int requestFlag, CommonBean commonBean) {
        super.doNetSuccess(message, requestFlag, commonBean);
        if (requestFlag == 372 || requestFlag == 373) {
            toast(commonBean.message);
            refresh();
        } else if (requestFlag == 390) {
            openActivityForResult(SignatureWriteActivity.class, 0xFF);
        }
    }

    @Override
    public void setLayoutManager() {
        getRv_common_select().setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    /**
     * Load-more is turned off because one response carries the whole list. A long press on any
     * item toggles delete mode.
     */
    @Override
    public void initAdapter() {
        super.initAdapter();
        baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);
        baseQuickAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                setDeleteState();
                return true;
            }
        });
    }

    /**
     * Flips every item's type between 0 and 1, then calls initAdapter again to apply the change.
     * doConvert treats a nonzero type as delete mode, which shows the delete icon and a red
     * background and disables preview.
     */
    private void setDeleteState() {
        for (int i = 0; i < commonMultiBeans.size(); i++) {
            commonMultiBeans.get(i).type = commonMultiBeans.get(i).type == 0 ? 1 : 0;
        }
        initAdapter();
    }

    /**
     * Replaces whatever the base call left in commonMultiBeans with the parsed seal list. A null
     * parse leaves the list as the base call left it.
     */
    @Override
    public void addAllData(CommonBean commonBean, String message) {
        super.addAllData(commonBean, message);
        SelectAllSealBean selectAllSealBean = JSON.parseObject(message, SelectAllSealBean.class);
        if (selectAllSealBean != null) {
            commonMultiBeans.clear();
            commonMultiBeans.addAll(selectAllSealBean.getData());
        }
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_signature_allseal;
    }

    /**
     * Binds one cell. A default seal (sealDefault == 1) gets the checked icon and the green
     * background; other seals get the unchecked icon and the gray stroke. The delete icon is
     * hidden while type is 0. The image is loaded from Api.URL_BASE joined with sealPath.
     */
    @Override
    public void doConvert(BaseViewHolder helper, CommonMultiBean item, int position) {
        super.doConvert(helper, item, position);
        final SelectAllSealBean.DataDTO dataDTO = (SelectAllSealBean.DataDTO) getItemData(position);
        helper.setImageResource(R.id.iv_item_signature_allseal_default, dataDTO.getSealDefault() == 1 ? R.mipmap.library_check : R.mipmap.library_uncheck).setBackgroundResource(R.id.rl_item_signature_allseal_pic, dataDTO.getSealDefault() == 1 ? R.drawable.bg_rect_light_gre_10_no : R.drawable.bg_rect_gray_stroke).
                setGone(R.id.iv_personnel_contract_note, dataDTO.type == 0);
        // Runs after the default-based background is set, so in delete mode the red background
        // always replaces it, even for the default seal.
        if (dataDTO.type != 0) {
            helper.setBackgroundResource(R.id.rl_item_signature_allseal_pic, R.drawable.bg_rect_f3675d_10);
        }
        ImageView iv_item_signature_allseal_pic = (ImageView) helper.getView(R.id.iv_item_signature_allseal_pic);
        Glide.with(mActivity)
                .load(Api.URL_BASE + dataDTO.getSealPath())
                .into(iv_item_signature_allseal_pic);
        iv_item_signature_allseal_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews the image only outside delete mode. In delete mode, taps on the image
                // do nothing.
                if (dataDTO.type == 0) {
                    CommonUtils.viewPic(mActivity, dataDTO.getSealPath());
                }
            }
        });
        iv_item_signature_allseal_pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the image toggles delete mode, the same as the item long-click
                // listener.
                setDeleteState();
                return true;
            }
        });
        helper.getView(R.id.iv_item_signature_allseal_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the set-default request (372) only when this seal is not already the
                // default.
                if (dataDTO.getSealDefault() != 1) {
                    commonRequestBean.sealId = dataDTO.getId();
                    getRequestLibrarySingle(372);
                }
            }
        });
        helper.getView(R.id.iv_personnel_contract_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default seal is refused with a toast. Any other seal sends delete request
                // 373 with its id.
                if (dataDTO.getSealDefault() == 1) {
                    toast("默认签名不可删除!");
                } else {
                    commonRequestBean.sealId = dataDTO.getId();
                    getRequestLibrarySingle(373);
                }
            }
        });
    }

    /**
     * Left empty because doConvert handles taps with listeners on the individual views.
     */
    @Override
    public void onBaseItemClick(int position) {
    }

    @Override
    public String getEmptyDataNote() {
        return "您还没有签名/签章，点击添加完善您的签名/签章管理！";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_per_new;
    }

    @OnClick({R.id.rlAddFile})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * The add button shows the popup only after camera and storage permission is granted. If
     * permission is refused, nothing is shown.
     */
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.rlAddFile:
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showAddPop(rlAddFile);
                    }
                });
                break;
        }
    }

    /**
     * measure(0, 0) measures with unspecified specs, which gives the layout's natural width before
     * it is ever shown. Any exception is only logged, and menuWidth then keeps its previous value.
     */
    private void setmTopRightMenu() {
        try {
            View inflate = getMenuLayout();
            inflate.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) inflate);
            menuWidth = inflate.getMeasuredWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the popup's three entries: add from the gallery through the bottom dialog, write by
     * hand (code 0xFD), and scan (RESULT_REQUEST_CODE, which asks for permission again first).
     */
    public View getMenuLayout() {
        View inflate = getLayoutInflater().inflate(R.layout.item_signature_person_add, null);
        inflate.findViewById(R.id.ll_item_signature_person_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here; it closes only once an option is picked in the
                // bottom dialog.
                showBottomMenu();
            }
        });
        inflate.findViewById(R.id.ll_item_signature_person_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupMenu.dismiss();
                openActivityForResult(SignatureWriteActivity.class, 0xFD);
            }
        });
        inflate.findViewById(R.id.ll_item_signature_person_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        mPopupMenu.dismiss();
                        openActivityForResult(ScannerActivity.class, RESULT_REQUEST_CODE);
                    }
                });
            }
        });
        return inflate;
    }

    /**
     * Offers two kinds of item. Position 0 sets shapeType "1" and position 1 sets "4"; then the
     * media picker opens, and its result comes back under 0xF811. The upload reads shapeType
     * later, so it must be set before the pick.
     */
    public void showBottomMenu() {
        try {
            ArrayList<String> sourceList = new ArrayList<>();
            sourceList.add("个人签名");
            sourceList.add("个人注册章");
            BasisBottomListDialog basisBottomListDialog = new BasisBottomListDialog(mActivity);
            basisBottomListDialog.setDataList(sourceList);
            basisBottomListDialog.setOnItemClickListener(new BasisBottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String data) {
                    try {
                        mPopupMenu.dismiss();
                        if (position == 0) {
                            commonRequestBean.shapeType = "1";
                        } else if (position == 1) {
                            commonRequestBean.shapeType = "4";
                        }
                        CommonUtils.selectPicOrVideo(mActivity, 100, 5, 1, null, 0xF811);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            basisBottomListDialog.setOnCancleClickListener(null);
            basisBottomListDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the popup. The x offset, anchor width minus menuWidth, lines the popup's right edge
     * up with the anchor's. For example, a 400px anchor and a 300px menu give x = 100.
     */
    public void showAddPop(View view) {
        try {
            if (mPopupMenu.isShowing()) {
                mPopupMenu.dismiss();
            } else {
                if (menuWidth == 0) {
                    menuWidth = DisplayUtils.dp2px(this, 130.0f);
                }
                mPopupMenu.show(view, (int) (view.getWidth() - menuWidth), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Gallery result: only the first selected item is used. Its name and size are read
            // from the file on disk before the upload.
            if (requestCode == 0xF811 && data != null) {
                ArrayList<Media> mSelected = data.getParcelableArrayListExtra("select_result");
                if (mSelected != null && mSelected.size() > 0) {
                    String path = mSelected.get(0).path;
                    File file = new File(path);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFilePath(path);
                    fileInfo.setFileName(file.getName());
                    fileInfo.setFileSize(file.length());
                    commonRequestBean.fileList = new ArrayList<>();
                    commonRequestBean.fileList.add(fileInfo);
                    uploadSignature();
                }
            }
            // Drawing result: only the path is set, and shapeType is forced to "1". Code 0xFD
            // uploads through uploadSignature and 0xFF through uploadScanSeal.
            if ((requestCode == 0xFD || requestCode == 0xFF) && data != null) {
                String path = data.getStringExtra("path");
                FileInfo fileInfo = new FileInfo();
                fileInfo.setFilePath(path);
                commonRequestBean.fileList = new ArrayList<>();
                commonRequestBean.fileList.add(fileInfo);
                commonRequestBean.shapeType = "1";
                if (requestCode == 0xFD) {
                    uploadSignature();
                } else if (requestCode == 0xFF) {
                    uploadScanSeal();
                }
            }
            // Scanner result: spaces are stripped before getScanCodeState classifies the text.
            // State 278 sends check request 390 with this scanMessage. 276, 277 and 279 show a
            // toast, 280 opens the wrong-code screen, 281 opens the text as a URL, and 282 shows a
            // toast. Any other state does nothing.
            if (requestCode == RESULT_REQUEST_CODE && data != null && resultCode == RESULT_OK) {
                commonRequestBean.scanMessage = data.getStringExtra("result_content");
                loge(commonRequestBean.scanMessage);
                if (areNotEmpty(commonRequestBean.scanMessage)) {
                    try {
                        commonRequestBean.scanMessage = commonRequestBean.scanMessage.replaceAll(" ", "");
                        int code = CommonUtils.getScanCodeState(mActivity, commonRequestBean.scanMessage);
                        switch (code) {
                            case 276:
                            case 277:
                            case 279:
                                BasisBaseUtils.toast(mActivity, "请使用首页扫一扫功能!");
                                break;
                            case 278:
                                getRequestLibrarySingle(390);
                                break;
                            case 280:
                                openActivity(ScanWrongCodeActivity.class, false);
                                break;
                            case 281:
                                CommonUtils.openUrlActivity(mActivity, commonRequestBean.scanMessage);
                                break;
                            case 282:
                                BasisBaseUtils.toast(mActivity, "App已安装!");
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when fileList is empty. Otherwise it shows a progress dialog while
     * UploadFileUtils.uploadSeal sends the payload. On success and on failure alike, it closes the
     * dialog and reloads the list 252 ms later.
     */
    private void uploadSignature() {
        if (areNotEmptyList(commonRequestBean.fileList)) {
            startDialogProgress("正在上传, 请稍后...");
            UploadFileUtils.uploadSeal(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
                @Override
                public void onSuccess(FileBean fileBean) {
                    stopDialogProgress();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    }, 252);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    stopDialogProgress();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    }, 252);
                }
            });
        }
    }

    /**
     * Same flow as uploadSignature but through UploadFileUtils.uploadScanSeal, which is reached
     * only after a QR check and a drawing.
     */
    private void uploadScanSeal() {
        if (areNotEmptyList(commonRequestBean.fileList)) {
            startDialogProgress("正在上传, 请稍后...");
            UploadFileUtils.uploadScanSeal(mActivity, commonRequestBean, new UploadFileUtils.OnUploadFileListenerIml() {
                @Override
                public void onSuccess(FileBean fileBean) {
                    stopDialogProgress();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    }, 252);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    stopDialogProgress();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    }, 252);
                }
            });
        }
    }
}
