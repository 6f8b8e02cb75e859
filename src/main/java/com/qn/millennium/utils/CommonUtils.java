/*
 * Gathers static helpers that screens call directly; no state is kept here, only in the
 * preferences, the popup tracked by BasisSelfPopWinUtils and the cache database passed in. Screens
 * are opened by building intents, and beans travel as fastjson strings that the target screen
 * parses back. Results come back through the request codes given here or by the caller. Permission
 * checks run the success callback only when everything is already granted. Pickers write the
 * chosen value straight into the given TextView and then call the optional listener.
 */
package com.qn.millennium.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.Base.BasisBaseViewUtils;
import com.cymerix.basislibrary.utils.dialog.BasisOnSelfViewListener;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lljjcoder.utils.utils;
import com.qn.millennium.R;
import com.qn.millennium.activity.UserAgreementActivity;
import com.qn.millennium.activity.setting.SecretActivity;
import com.qn.millennium.activity.common.DownZipFileActivity;
import com.qn.millennium.activity.common.SelectMultiFileActivity;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.activity.info.album.PickerActivity;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.activity.library.LibraryCommonNewActivity;
import com.qn.millennium.activity.library.LibraryDetailActivity;
import com.qn.millennium.activity.library.LibraryDocumentNewActivity;
import com.qn.millennium.activity.library.SendMultiPicsActivity;
import com.qn.millennium.activity.library.SendVideoFirstActivity;
import com.qn.millennium.activity.subject.DownFileActivity;
import com.qn.millennium.activity.task.SelectRegionNewActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.Library;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.bean.SelectPlaceBean;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.dialog.BasisBottomListDialog;
import com.qn.millennium.wcdb.CacheDataDbManager;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared screen helpers: permissions, pickers and popups, file and PDF helpers, opening the common
 * screens, the local cache of lists, and value formatting.
 */
public class CommonUtils {

    /**
     * Key of the flag that getFirstLoginState reads and resetLoginState sets.
     */
    private static final String SP_FIRST_LOGIN = "firstLoginState";
    /**
     * Each group is checked and requested together: one missing entry sends the whole group to the
     * system request.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * onStart runs before every check whether or not anything is missing; onRequestSuccess runs
     * only when all were already granted when the check was made.
     */
    public interface OnRequestPermissionResult {
        void onRequestSuccess();

        default void onStart() {
        }
    }

    /**
     * Receives the text shown for the chosen row and that row's index in the original list.
     */
    public interface OnSelectClickListener {
        void onSelectClick(String selectClickStr, int selectPosition);
    }

    /**
     * value is the picked date formatted with the picker's pattern, and date is the picked Date
     * itself.
     */
    public interface OnSelectListener {
        void onSelectClick(String value, Date date);
    }

    // ---- permissions ----

    private static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; an empty list counts as granted.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Runs the callback when all are granted; otherwise asks for them and shows the reason. */
    private static void checkPermission(Activity activity, String msg, OnRequestPermissionResult result, String... permissions) {
        // Fires before the check, so the caller can prepare its state whether or not a system
        // request follows.
        if (result != null) result.onStart();
        if (hasPermissions(activity, permissions)) {
            if (result != null) result.onRequestSuccess();
        } else {
            // When anything is missing, the success callback does not run. The answer arrives in
            // the activity's onRequestPermissionsResult with request code 0, and the caller has to
            // check again after a grant.
            BasisBaseUtils.toast(activity, msg);
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    public static void checkCameraPermission(Activity activity, String msg, OnRequestPermissionResult result) {
        checkPermission(activity, msg, result, CAMERA_PERMISSIONS);
    }

    public static void checkStoragePermission(Activity activity, String msg, OnRequestPermissionResult result) {
        checkPermission(activity, msg, result, STORAGE_PERMISSIONS);
    }

    public static void checkAudioPermission(Activity activity, String msg, OnRequestPermissionResult result) {
        checkPermission(activity, msg, result, AUDIO_PERMISSIONS);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, STORAGE_PERMISSIONS);
    }

    /** The face SDK licence; the SDK answers through the callback. */
    public static void initLicense(Context context, IInitCallback callback) {
        FaceSDKManager.getInstance().initialize(context, "millennium-face-android", "idl-license.face-android", callback);
    }

    /** No X5 core is loaded on this build, so there is nothing to pre-compile. */
    public static void dex2oatInTBS(Context context) {
    }

    // ---- login ----

    public static boolean getFirstLoginState(Context context) {
        // Defaults to false, so on a first run with nothing stored the agreement shows unticked.
        return BasisQNSPUtils.getBooleanPreferences(context, SP_FIRST_LOGIN, false);
    }

    /**
     * The agreement counts as given once a login was recorded (it was ticked then): after a logout it stays ticked on
     * the login screen; on a first run it is unticked.
     */
    public static void resetLoginState(Context context, SharedPreferencesUtils preferencesUtils) {
        // Only ever sets the flag to true; nothing here clears it, so once a user id other than 0
        // has been stored, the tick stays for later logins.
        if (preferencesUtils.getLongValue(Api.USERID, 0) != 0) {
            BasisQNSPUtils.setBooleanPreferences(context, SP_FIRST_LOGIN, true);
        }
    }

    public static void openPrivacyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SecretActivity.class));
    }

    public static void openUserAgreementActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserAgreementActivity.class));
    }

    public static void openUrlActivity(Activity activity, String url) {
        // Sends "" as the title extra.
        openUrlActivity(activity, url, "");
    }

    private static void openUrlActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Sorts a scanned code: 276 person or enterprise card, 277 team, 278 signature, 279 login,
     * 280 not ours, 281 web link, 282 the app's own download link.
     */
    public static int getScanCodeState(Context context, String result) {
        // Empty input is treated like a code from elsewhere.
        if (MessageUtils.isEmpty(result)) return 280;
        // Checked before any JSON parsing, so "https" links match as well; a link containing this
        // app's package name counts as the app's own download link.
        if (result.startsWith("http")) {
            return result.contains(context.getPackageName()) ? 282 : 281;
        }
        try {
            // Text that does not parse as a JSON object throws and ends at 280 below. The key
            // checks run in order and the first match wins, so a code holding userId, userType and
            // teamNum gives 276.
            JSONObject json = JSON.parseObject(result);
            if (json.containsKey("userId") && json.containsKey("userType")) return 276;
            if (json.containsKey("teamNum")) return 277;
            if (json.containsKey("sealId") || json.containsKey("signCode")) return 278;
            if (json.containsKey("qrCodeKey")) return 279;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 280;
    }

    public static ArrayList<Integer> getLoginCodeImageResList() {
        // Builds a new mutable list on each call, so a caller may reorder or trim it.
        return new ArrayList<>(Arrays.asList(R.mipmap.login_code_bg1, R.mipmap.login_code_bg2, R.mipmap.login_code_bg3, R.mipmap.login_code_bg4));
    }

    // ---- values ----

    public static boolean areAllEmpty(Object... values) {
        // With no arguments the loop never runs and the result is true.
        for (Object v : values) {
            if (!MessageUtils.isEmpty(v)) return false;
        }
        return true;
    }

    public static String getDeviceTimeOfSSS() {
        return BasisTimesUtils.getDeviceTimeOfSSS();
    }

    public static String getFormat2(double value) {
        // Rounds the double's BigDecimal half up to two places and always prints both decimals:
        // 3.14159 gives "3.14" and 2 gives "2.00".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String getFormat6(double value) {
        // The same with six places: 2 gives "2.000000".
        return new BigDecimal(value).setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String getLongValueStr(Object value) {
        if (MessageUtils.isEmpty(value)) return "";
        // Goes through the value's string form, so trailing zeros drop and no exponent appears:
        // "100.00" gives "100" and "12.50" gives "12.5". Text that is not a number makes
        // BigDecimal throw NumberFormatException.
        return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
    }

    /** The text struck through (a deleted file). */
    public static CharSequence getSCXString(Object value) {
        String text = BasisBaseUtils.showStr(value);
        SpannableString span = new SpannableString(text);
        // The strikethrough covers every character of the shown text.
        span.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** How many of a group's member pictures make up its avatar: at most 9. */
    public static int getLength(int length) {
        // Kept within 1..9: 0 members gives 1 and 12 gives 9.
        return Math.max(1, Math.min(length, 9));
    }

    public static String hidePhone(String phone) {
        // Null and anything shorter than 11 characters come back unchanged; otherwise characters 3
        // to 6 are masked, so "12345678901" gives "123****8901".
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getSecretPhone(String phone) {
        return hidePhone(phone);
    }

    /** An 11-digit mobile number starting with 1; msg is the toast for an empty field. */
    public static boolean isPhone(Context context, String phone, String msg) {
        if (MessageUtils.isEmpty(phone)) {
            // An empty msg falls back to the built-in toast text.
            BasisBaseUtils.toast(context, MessageUtils.isEmpty(msg) ? "请输入手机号!" : msg);
            return false;
        }
        // Checks the trimmed value for a 1 followed by exactly ten digits, so "12345678901" passes
        // while a 10-digit number or one with a country prefix fails.
        if (!Pattern.matches("^1\\d{10}$", phone.trim())) {
            BasisBaseUtils.toast(context, "请输入正确的手机号!");
            return false;
        }
        return true;
    }

    /** False (with the message) when the first time is after the second. */
    public static boolean confirmTime(Context context, TextView start, TextView end, String msg) {
        String s = start.getText().toString(), e = end.getText().toString();
        // Compares the two texts as strings, which follows time order only while both use the same
        // zero-padded pattern such as yyyy-MM-dd. An empty field or two equal times pass.
        if (MessageUtils.isEmpty(s) || MessageUtils.isEmpty(e) || s.compareTo(e) <= 0) return true;
        BasisBaseUtils.toast(context, msg);
        return false;
    }

    /** confirmTime on two date fields of the activity, given by view id. */
    public static boolean confirmTime(android.app.Activity activity, int startId, int endId, String msg) {
        return confirmTime(activity, (TextView) activity.findViewById(startId), (TextView) activity.findViewById(endId), msg);
    }

    /**
     * Indexed by role id: 1 and 2 have names, and 0 maps to "".
     */
    private static final String[] ROLE_NAMES = {"", "管理员", "普通账号"};

    public static String getRoleName(Object roleId) {
        int id = BasisBaseUtils.parseInt(roleId);
        // Any id outside 0..2 gives "" instead of an index error.
        return id >= 0 && id < ROLE_NAMES.length ? ROLE_NAMES[id] : "";
    }

    public static String getAccountRoleName(Object authorityId) {
        return getRoleName(authorityId);
    }

    /** Position of the chosen title grade in CommonConfig's grade list, as sent to the server. */
    public static String getGradeNum(CommonRequestBean bean) {
        List<FieldBean> grades = com.qn.millennium.config.CommonConfig.getGradeList();
        // Compares each grade's display name with bean.titleGrade and returns the matching entry's
        // id as text; no match gives "".
        for (FieldBean f : grades) {
            if (f.classifyName.equals(bean.titleGrade)) return String.valueOf(f.id);
        }
        return "";
    }

    /**
     * One picture per tender type, indexed 0 to 8.
     */
    private static final int[] TENDER_TYPE_RES = {R.mipmap.tender_type_0, R.mipmap.tender_type_1, R.mipmap.tender_type_2,
            R.mipmap.tender_type_3, R.mipmap.tender_type_4, R.mipmap.tender_type_5, R.mipmap.tender_type_6,
            R.mipmap.tender_type_7, R.mipmap.tender_type_8};

    public static int getDemandTenderTypeResId(int tenderType) {
        // An out-of-range type falls back to the first picture, so 9 and -1 both give
        // tender_type_0.
        return TENDER_TYPE_RES[tenderType >= 0 && tenderType < TENDER_TYPE_RES.length ? tenderType : 0];
    }

    public static int getProjectTypeResId(int tenderType) {
        return getDemandTenderTypeResId(tenderType);
    }

    // ---- files ----

    public static FileInfo getFileInfo(File file) {
        return FileUtil.getFileInfoFromFile(file);
    }

    /** The file's info when its suffix is one of the types, else null. */
    public static FileInfo getFileInfoByType(String path, String... types) {
        // Compares the suffix while ignoring case, so "a.PDF" matches "pdf"; with no types given
        // the result is null.
        String suffix = FileUtil.getSuffix(path);
        for (String t : types) {
            if (t.equalsIgnoreCase(suffix)) return FileUtil.getFileInfoFromFile(new File(path));
        }
        return null;
    }

    public static FileInfo getFileInfoByType(File file, String... types) {
        return getFileInfoByType(file.getPath(), types);
    }

    public static boolean checkPdfFormat(String path) {
        // Only the name's suffix is checked, ignoring case; the file's content is never read.
        return "pdf".equalsIgnoreCase(FileUtil.getSuffix(path));
    }

    public static boolean isPicture(String path) {
        return FileUtil.getFileIsImage(path);
    }

    /** The name to save a download under: the given name, else the last part of the url. */
    public static String checkDownFileName(String url, String fileName) {
        // A given name wins and is trimmed. Otherwise everything after the last '/' is used; a url
        // with no '/' is kept whole, because lastIndexOf gives -1 and the cut starts at 0.
        if (!MessageUtils.isEmpty(fileName)) return fileName.trim();
        if (url == null) return null;
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getZipName(CommonRequestBean bean) {
        // Without a file name, the device time string is used as the base name.
        String name = MessageUtils.isEmpty(bean.fileName) ? getDeviceTimeOfSSS() : bean.fileName;
        int dot = name.lastIndexOf('.');
        // Cuts the extension before adding the count, so "plan.docx" with three ids gives
        // "plan等3个文件.zip"; a name whose only dot is at index 0 is kept whole.
        return (dot > 0 ? name.substring(0, dot) : name) + "等" + bean.fileIds.size() + "个文件.zip";
    }

    /** The local copy of a downloaded file when it is there, else "". */
    public static String isLocalFileExit(Context context, String url) {
        // Looks in the external storage "File" folder under the url's last path part, the same
        // name checkDownFileName gives when no file name is passed.
        String path = android.os.Environment.getExternalStorageDirectory() + "/File/" + checkDownFileName(url, null);
        return FileUtil.isFileExist(path) ? path : "";
    }

    public static String getVideoTime(String path) {
        // The retriever is released in finally on both paths, and an error during release is
        // swallowed so the answer still returns.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long ms = BasisBaseUtils.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Turns the duration in ms into mm:ss, so 125000 gives "02:05"; past 99 minutes the
            // minute part grows to three digits. Any failure, such as an unreadable file, gives
            // "00:00".
            return String.format(Locale.CHINA, "%02d:%02d", ms / 60000, ms / 1000 % 60);
        } catch (Exception e) {
            return "00:00";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap compressPicture(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, which is a sixteenth of the pixels, so a
        // 4000x3000 picture comes back as 1000x750; a file that cannot be decoded gives null.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Renders one page of the PDF; the bean gets the page size, the page count and a PNG copy's path. */
    public static Bitmap getPdfPageBitmap(Context context, File pdf, int page, CommonRequestBean bean) {
        // try-with-resources closes the renderer and then the descriptor on every path, including
        // the one that returns null.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            // Filled before the page is opened, so the count is set even when the page index is
            // out of range; openPage then throws and the method returns null.
            bean.totalPageNum = renderer.getPageCount();
            PdfRenderer.Page p = renderer.openPage(page);
            bean.pdfPageDefaultWidth = p.getWidth();
            bean.pdfPageDefaultHeight = p.getHeight();
            bean.pdfPageWidth = p.getWidth(); // the page size in points the signing screens scale the seal by
            bean.pdfPageHeight = p.getHeight();
            // One pixel per point of the page, so the bitmap and the bean's page size match
            // exactly.
            Bitmap bitmap = Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.ARGB_8888);
            // Rendering paints only the page content, so filling white first keeps unpainted areas
            // from being transparent in the bitmap and the PNG.
            bitmap.eraseColor(0xFFFFFFFF);
            p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // The page must be closed before another one opens on the same renderer, and before
            // the renderer itself closes at the end of the try.
            p.close();
            // Named after the PDF file and the page index, so each page of a document gets its own
            // cached image.
            File out = FileUtil.getImageCacheFile(pdf.getName() + "_" + page + ".png");
            FileUtil.saveBitmapToFile(bitmap, out);
            bean.pdfImagePath = out.getAbsolutePath();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void initOpenPdfFile(Activity activity, PDFView pdfView, String localPath, int page, OnPageChangeListener listener) {
        // Vertical scrolling opens at the given page, and every page change goes to the listener.
        pdfView.fromFile(new File(localPath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .defaultPage(page)
                .onPageChange(listener)
                .load();
    }

    // ---- opening screens ----

    public static void openFile(Context context, CommonRequestBean bean) {
        openFile(context, bean.filePath, bean.fileName);
    }

    public static void openFile(Context context, String url) {
        openFile(context, url, null);
    }

    public static void openFile(Context context, String url, String fileName) {
        openFile(context, url, fileName, null);
    }

    /** Opens the download screen for the file; it opens the file once it is on disk. */
    public static void openFile(Context context, String url, String fileName, String libraryNum) {
        // Every openFile overload, openDownFileActivity and openPdfUrl end here; any of the extras
        // may be null, and the download screen receives them as they are.
        Intent intent = new Intent(context, DownFileActivity.class);
        intent.putExtra("material", url);
        intent.putExtra("materialName", fileName);
        intent.putExtra("libraryNum", libraryNum);
        context.startActivity(intent);
    }

    public static void openDownFileActivity(Context context, String url, String fileName) {
        openFile(context, url, fileName);
    }

    public static void openPdfUrl(Context context, String url, String libraryNum, String title, String fileName) {
        openFile(context, url, fileName, libraryNum);
    }

    public static void downloadZipFile(Context context, CommonRequestBean bean) {
        Intent intent = new Intent(context, DownZipFileActivity.class);
        // The bean travels as a fastjson string under "commonRequestBean", which the zip screen
        // has to parse back under the same key.
        intent.putExtra("commonRequestBean", JSON.toJSONString(bean));
        context.startActivity(intent);
    }

    public static void openCommonRequestBeanActivity(Context context, CommonRequestBean bean, Class<?> target) {
        Intent intent = new Intent(context, target);
        // The same JSON transport, under the key Api.commonRequestBean, for any target screen that
        // reads that key.
        intent.putExtra(Api.commonRequestBean, JSON.toJSONString(bean));
        context.startActivity(intent);
    }

    public static void openLibraryDetails(Context context, LibraryReturnBean bean) {
        openLibraryDetails(context, bean.getLibrary());
    }

    /** Articles open in the article screen, documents in the document screen, pictures and videos in the common one. */
    public static void openLibraryDetails(Context context, Library library) {
        // articleType 1 takes precedence over the format; otherwise a format that
        // FileUtil.getFileIsFile accepts picks the document screen, and every other format goes to
        // the common screen.
        Class<?> target = library.getArticleType() == 1 ? LibraryDetailActivity.class
                : FileUtil.getFileIsFile(library.getFormat()) ? LibraryDocumentNewActivity.class : LibraryCommonNewActivity.class;
        Intent intent = new Intent(context, target);
        // Concatenating with "" turns the number into a String extra, which is what the detail
        // screens receive.
        intent.putExtra("libraryNum", library.getLibraryNum() + "");
        context.startActivity(intent);
    }

    public static void openSelectRegionActivity(Activity activity, int selectGroupPosition, String type, int maxLength,
                                                String content, TaskSheetResultBean bean, int requestCode) {
        Intent intent = new Intent(activity, SelectRegionNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selectGroupPosition", selectGroupPosition);
        intent.putExtra("maxLength", maxLength);
        intent.putExtra("content", content);
        intent.putExtra("taskSheetResultBean", JSON.toJSONString(bean));
        // The bean travels as JSON, and the region screen's answer comes back under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void viewPic(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "image/*");
        // NEW_TASK lets a context that is not an activity start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With no app able to show images, startActivity throws and the toast below appears
            // instead.
            context.startActivity(intent);
        } catch (Exception e) {
            BasisBaseUtils.toast(context, "无法查看图片");
        }
    }

    /** Shows the library writing rules once per account. */
    public static void isShowLibraryStandard(Activity activity, String account) {
        String key = "libraryStandard_" + account;
        // The key includes the account, so each account sees the notice once on this device.
        if (BasisQNSPUtils.getBooleanPreferences(activity, key, false)) return;
        // Stored before the dialog shows, so a dismissed or interrupted dialog still counts as
        // seen.
        BasisQNSPUtils.setBooleanPreferences(activity, key, true);
        new android.app.AlertDialog.Builder(activity).setMessage("发布内容须遵守国家法律法规, 不得含有违法违规内容。")
                .setPositiveButton("知道了", null).show();
    }

    // ---- pickers of pictures, videos and files ----

    public static void selectMultiFile(Activity activity, int fileType, int maxCount, long maxSize, int requestCode) {
        // Type, count and size limits go to the file picker as extras, and the chosen files come
        // back under requestCode.
        Intent intent = new Intent(activity, SelectMultiFileActivity.class);
        intent.putExtra("fileType", fileType);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("maxSize", maxSize);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The album picker; selectMode 100 pictures, 101 both, 102 videos; maxSizeMb per file. */
    public static void selectPicOrVideo(Activity activity, int selectMode, int maxSizeMb, int maxCount, ArrayList<Media> defaultList, int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra("select_mode", selectMode);
        // Converted to bytes in long arithmetic: 10 gives 10485760, and large values do not
        // overflow an int.
        intent.putExtra("max_select_size", maxSizeMb * 1024L * 1024L);
        intent.putExtra("max_select_count", maxCount);
        // A null list is replaced by an empty one, so the picker always receives a list.
        intent.putParcelableArrayListExtra("default_list", defaultList == null ? new ArrayList<Media>() : defaultList);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Starts publishing pictures (100) or a video (102) to the library. */
    public static void sendPicsOrVideo(Activity activity, int selectMode, ArrayList<Media> defaultList) {
        // Mode 102 opens the video screen with at most one item; any other mode opens the picture
        // screen with up to 18.
        Intent intent = new Intent(activity, selectMode == 102 ? SendVideoFirstActivity.class : SendMultiPicsActivity.class);
        intent.putExtra("select_mode", selectMode);
        intent.putExtra("max_select_count", selectMode == 102 ? 1 : 18);
        intent.putParcelableArrayListExtra("default_list", defaultList == null ? new ArrayList<Media>() : defaultList);
        LibraryReturnBean bean = new LibraryReturnBean(); // a new post: the send screens fill its library
        bean.setLibrary(new Library());
        intent.putExtra("libraryDetail", JSON.toJSONString(bean));
        activity.startActivity(intent);
    }

    public static void VideoCapture(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The camera writes to the file through a FileProvider uri, and the write grant allows
        // that; a file outside the provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Uri getUri(Context context, File file) {
        // FileHelper.AUTHORITY must match the FileProvider authority declared in the manifest, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(context, FileHelper.AUTHORITY, file);
    }

    /** Camera (63504) or album (63505); the caller crops the result with startPhotoRoom (63506). */
    public static void showPersonnelTakePhotoOrSelectPicDialog(final Activity activity, final File takeFile) {
        BasisBottomListDialog dialog = new BasisBottomListDialog(activity);
        dialog.setDataList(Arrays.asList("拍照", "从相册选择"));
        dialog.setOnItemClickListener(new BasisBottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // Position 0 is the first entry of the list (the camera); any other position opens
                // the album.
                if (position == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The photo is written straight into takeFile, so the caller reads that file
                    // when request 63504 returns.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, takeFile));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(intent, 63504);
                } else {
                    // Opens the album for pictures only (mode 100), with 10 MB per file and one
                    // item.
                    selectPicOrVideo(activity, 100, 10, 1, null, 63505);
                }
            }
        });
        dialog.show();
    }

    /** Take a picture (request 252) or pick one picture or video (request 253) for a library post; cancelling ends the caller. */
    public static void showLibraryTakePicOrSelectDialog(final Activity activity, BasisBottomListDialog.OnCancleClickListener onCancle) {
        BasisBottomListDialog dialog = new BasisBottomListDialog(activity);
        dialog.setDataList(Arrays.asList("拍照", "从相册选择"));
        dialog.setOnCancleClickListener(onCancle);
        dialog.setOnItemClickListener(new BasisBottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                if (position == 0) {
                    // the capture screen answers 101 (photo "path"), 102 (video "url") or 103 (no camera)
                    activity.startActivityForResult(new Intent(activity, com.qn.millennium.activity.info.shoot.ShootActivity.class), 252);
                } else {
                    // Mode 101 allows either a picture or a video, one item of up to 10 MB.
                    selectPicOrVideo(activity, 101, 10, 1, null, 253);
                }
            }
        });
        dialog.show();
    }

    /** Square crop of the picture into out (request 63506). */
    public static void startPhotoRoom(Activity activity, File in, File out) {
        // Needs an app that answers the system crop action; aspectX and aspectY of 1 ask it for a
        // square.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getUri(activity, in), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        // The read grant lets the cropping app open the FileProvider input uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 63506);
    }

    public static void showSelectFile(Context context, View delete, View add, TextView name, FileInfo fileInfo) {
        // Swaps the add button for the delete button and shows the file name; deleteSelectFile
        // undoes all three.
        delete.setVisibility(View.VISIBLE);
        add.setVisibility(View.GONE);
        name.setText(fileInfo.getFileName());
    }

    public static void deleteSelectFile(Context context, View delete, View add, TextView name) {
        delete.setVisibility(View.GONE);
        add.setVisibility(View.VISIBLE);
        name.setText("");
    }

    // ---- images ----

    public static void setImageViewUrl(Context context, String path, ImageView imageView) {
        // An empty path returns at once, leaving the view's current picture in place.
        if (MessageUtils.isEmpty(path)) return;
        // Relative paths get Api.URL_BASE in front, while anything starting with "http", including
        // "https", loads as it is.
        Glide.with(context).load(path.startsWith("http") ? path : Api.URL_BASE + path).into(imageView);
    }

    /** A picture shows itself; another file shows its type icon and its name. */
    public static void setFileUrl(Context context, String path, ImageView imageView, TextView textView, boolean showName) {
        if (MessageUtils.isEmpty(path)) return;
        // The image check uses only the path's name, through FileUtil.getFileIsImage.
        if (FileUtil.getFileIsImage(path)) {
            setImageViewUrl(context, path, imageView);
        } else {
            Glide.with(context).load(FileUtil.getFileTypeImageId3(context, path)).into(imageView);
        }
        // Shows the part after the last '/', or the whole path when it has none.
        if (showName && textView != null) textView.setText(path.substring(path.lastIndexOf('/') + 1));
    }

    public static void setDownFilePic(Context context, ImageView imageView, String fileUrl, String fileName) {
        // The type comes from fileName, while the picture itself loads from fileUrl.
        if (FileUtil.getFileIsImage(fileName)) {
            setImageViewUrl(context, fileUrl, imageView);
        } else {
            Glide.with(context).load(FileUtil.getFileTypeImageId3(context, fileName)).into(imageView);
        }
    }

    /** Keeps the start-page picture in the image cache, under the MD5 of its url. */
    public static void downPicToCacheFile(final Context context, final String url) {
        // Does nothing for an empty url or when FileUtil already reports a cached file for it.
        if (MessageUtils.isEmpty(url) || FileUtil.isImageCacheFileExists(url)) return;
        // Runs on the single disk thread because submit().get() blocks until Glide has the bitmap,
        // which would freeze the screen on the main thread; downloads queued here also run one at
        // a time.
        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(context).asBitmap().load(url.startsWith("http") ? url : Api.URL_BASE + url).submit().get();
                    FileUtil.saveBitmapToFile(bitmap, FileUtil.getImageCacheFile(FileUtil.getMD5Str(url)));
                } catch (Exception e) {
                    // A failure is only printed, and since nothing was saved, the next call tries
                    // again.
                    e.printStackTrace();
                }
            }
        });
    }

    // ---- views ----

    public static void setSendEnabled(TextView textView, String text) {
        textView.setEnabled(true);
        textView.setText(text);
    }

    public static void setSendUnabled(TextView textView, String text) {
        textView.setEnabled(false);
        textView.setText(text);
    }

    public static void setRelativeLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Existing params keep their own class, and only a view without params gets new
        // RelativeLayout params; the sizes are in px.
        if (params == null) params = new RelativeLayout.LayoutParams(width, height);
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** The underline and the label turn blue while the field has focus. */
    public static void setOnFocusChangeListener(EditText editText, final View line, final TextView label) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads the colour from resources on every focus change; a null label is allowed
                // and is simply skipped.
                int color = v.getResources().getColor(hasFocus ? R.color.blue2 : R.color.default_input_line_EEEEEE);
                line.setBackgroundColor(color);
                if (label != null) label.setSelected(hasFocus);
            }
        });
    }

    /** The clear icon shows while the field has text and empties it when tapped. */
    public static void setOnTextChangeListener(final TextView textView, final View clear) {
        // Set once up front, so a field that already has text shows the icon before any typing.
        clear.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText("") from the icon, which hides the
                // icon again.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("");
            }
        });
    }

    /** Same as setOnTextChangeListener, for list rows (the icon stays in the row's space). */
    public static void setOnTextChangeListener1(TextView textView, View clear) {
        setOnTextChangeListener(textView, clear);
    }

    public static void initTextClearListener(Activity activity, int textId, int clearId) {
        setOnTextChangeListener((TextView) activity.findViewById(textId), activity.findViewById(clearId));
    }

    /** The "synchronise to my profile" row: its label and its tick, which toggles the bean's flag. */
    public static void initIsSynchronization(Activity activity, final CommonRequestBean bean, String title) {
        TextView label = activity.findViewById(R.id.tv_entry_synchronization);
        final ImageView tick = activity.findViewById(R.id.iv_entry_synchronization);
        label.setText(title);
        // The tick starts from the bean's current flag, so a screen opened with a filled bean
        // shows the saved choice.
        tick.setImageResource(bean.isSynchronization ? R.mipmap.library_check : R.mipmap.library_uncheck);
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bean's flag changes; sending it to the server is left to the screen.
                bean.isSynchronization = !bean.isSynchronization;
                tick.setImageResource(bean.isSynchronization ? R.mipmap.library_check : R.mipmap.library_uncheck);
            }
        });
    }

    /** The "has a registration seal" tick; the seal picture row shows only when ticked. */
    public static void initIsRegistrationSeal(Activity activity, final CommonRequestBean bean) {
        final ImageView tick = activity.findViewById(R.id.iv_entry_registrationseal_check);
        final View sealRow = activity.findViewById(R.id.ll_entry_registrationseal);
        View.OnClickListener show = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null view marks the first call below, which only draws the current state; a
                // real tap passes its view and flips the flag.
                if (v != null) bean.isRegistrationSeal = !bean.isRegistrationSeal;
                tick.setImageResource(bean.isRegistrationSeal ? R.mipmap.library_check : R.mipmap.library_uncheck);
                sealRow.setVisibility(bean.isRegistrationSeal ? View.VISIBLE : View.GONE);
            }
        };
        // Draws the starting tick and row visibility from the bean without toggling the flag.
        show.onClick(null);
        tick.setOnClickListener(show);
    }

    public static GridLayoutManager getGridLayoutManager(Context context, int itemDp, int textSp, int paddingDp, List<?> list) {
        // Available width in px: the screen width minus the padding converted from dp.
        int width = BasisDisplayUtils.getScreenWidth(context) - BasisDisplayUtils.dp2px(context, paddingDp);
        int longest = 1;
        // Length of the longest item text, at least 1, so an empty list still gives a valid cell.
        for (Object o : list) longest = Math.max(longest, String.valueOf(o).length());
        // Cell width is the base size plus textSp for each character, counting at most 8
        // characters, and the whole sum is converted as dp.
        int cell = BasisDisplayUtils.dp2px(context, itemDp + textSp * Math.min(longest, 8));
        // Span count is width divided by cell width, kept within 1..4: a 1000 px width with 300 px
        // cells gives 3, while 200 px cells give 5, which becomes 4. max(cell, 1) keeps the
        // division away from zero.
        return new GridLayoutManager(context, Math.max(1, Math.min(4, width / Math.max(cell, 1))));
    }

    // ---- popups and pickers ----

    public static void selectCommonText(Context context, View anchor, final TextView textView, List<FieldBean> list) {
        // Writes the chosen entry's classifyName into the given view.
        selectCommonText(context, anchor, list, new PopWindowUtils.OnSelectSubjectListener() {
            @Override
            public void onSubjectClick(FieldBean item) {
                textView.setText(item.classifyName);
            }
        });
    }

    public static void selectCommonText(Context context, View anchor, List<FieldBean> list, PopWindowUtils.OnSelectSubjectListener listener) {
        // The popup wraps its width to its content; where it appears is decided by
        // PopWindowUtils.showSubjectPop.
        PopWindowUtils.showSubjectPop(context, anchor, ViewGroup.LayoutParams.WRAP_CONTENT, list, listener);
    }

    public static void selectCommonTextCenter(Context context, View anchor, final TextView textView, List<FieldBean> list) {
        // The same as selectCommonText, through PopWindowUtils's centred variant.
        PopWindowUtils.showSubjectPopOfCenter(context, anchor, ViewGroup.LayoutParams.WRAP_CONTENT, list, new PopWindowUtils.OnSelectSubjectListener() {
            @Override
            public void onSubjectClick(FieldBean item) {
                textView.setText(item.classifyName);
            }
        });
    }

    /** The filter list below the menu bar; the chosen entry shows in textView. */
    public static void showSelectPop(final Context context, final List<?> list, View anchor, final TextView textView,
                                     final int selectedPosition, final OnSelectClickListener listener) {
        // build first closes any popup it tracks, then hands the inflated view to the listener
        // right away, so the list is wired before showAsDropDown below shows it.
        BasisSelfPopWinUtils.build(context, R.layout.pop_subject, LinearLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new BasisOnSelfViewListener() {
                    @Override
                    public void onSelfViewListener(View view, BasisBaseViewUtils utils) {
                        RecyclerView recyclerView = view.findViewById(R.id.rv_pop_subject);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // Copied into a List<Object> to fit the adapter's element type; clicks
                        // read from the original list, where the positions are the same.
                        List<Object> items = new ArrayList<>(list);
                        BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_pop_subject, items) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                helper.setText(R.id.tv_item_pop_subject, BasisBaseUtils.showStr(item));
                                // Marks the row at selectedPosition; -1 or any position outside
                                // the list marks no row.
                                helper.itemView.setSelected(helper.getLayoutPosition() == selectedPosition);
                            }
                        };
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> a, View v, int position) {
                                // Uses the same showStr text that the row displays.
                                String text = BasisBaseUtils.showStr(list.get(position));
                                textView.setText(text);
                                // Closes through BasisSelfPopWinUtils so its tracked reference is
                                // cleared too, then reports the choice.
                                BasisSelfPopWinUtils.dismiss();
                                if (listener != null) listener.onSelectClick(text, position);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                }).showAsDropDown(anchor, 0, 0);
    }

    public static void showSelectTime(Context context, TextView textView, String current, OnSelectListener listener) {
        // Date only: the flags turn on the year, month and day wheels and leave the time wheels
        // off.
        showTimePicker(context, textView, current, listener, "yyyy-MM-dd", new boolean[]{true, true, true, false, false, false});
    }

    public static void showSelectTimeWithHHmm(Context context, TextView textView, String current, OnSelectListener listener) {
        // Adds the hour and minute wheels, while seconds stay hidden.
        showTimePicker(context, textView, current, listener, "yyyy-MM-dd HH:mm", new boolean[]{true, true, true, true, true, false});
    }

    public static void selectTime(Context context, TextView textView) {
        // Starts from the field's current text and writes the result back without a listener.
        showSelectTime(context, textView, textView.getText().toString(), null);
    }

    private static void showTimePicker(Context context, final TextView textView, String current, final OnSelectListener listener,
                                       final String pattern, boolean[] type) {
        // One format both parses the current value and formats the pick, so the text keeps the
        // same shape it started with.
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar date = Calendar.getInstance();
        try {
            // Empty or unparseable text leaves the picker starting at the current time.
            if (!MessageUtils.isEmpty(current)) date.setTime(format.parse(current));
        } catch (Exception ignored) {
        }
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v) {
                // The text is written to the view before the listener runs.
                String value = format.format(d);
                textView.setText(value);
                if (listener != null) listener.onSelectClick(value, d);
            }
        }).setType(type).setDate(date).build().show();
    }

    /** The province, city and district picker; the choice goes to the text and to the bean. */
    public static void selectPlace(Context context, final TextView textView, final SelectPlaceBean bean) {
        CityPickerView picker = new CityPickerView();
        picker.init(context);
        picker.setConfig(new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS).build());
        picker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                bean.provinceId = province.getId();
                bean.provinceName = province.getName();
                bean.cityId = city.getId();
                bean.cityName = city.getName();
                // When no district is chosen it comes in as null and is stored as "", so the
                // joined text never contains "null".
                bean.areaId = district == null ? "" : district.getId();
                bean.areaName = district == null ? "" : district.getName();
                textView.setText(bean.provinceName + bean.cityName + bean.areaName);
            }
        });
        picker.showCityPicker();
    }

    /** The place name of a demand's "provinceId,cityId,areaId". */
    public static String matchPlace(Context context, DemandInfoBean data) {
        SelectPlaceBean bean = new SelectPlaceBean();
        // Uses a fresh bean on every call; an empty or unmatched location gives "".
        return matchPlace(context, data.getProjectLocation(), bean) ? bean.provinceName + bean.cityName + bean.areaName : "";
    }

    public static void matchPlace(Context context, String addressNum, SelectPlaceBean bean, TextView textView) {
        // An unmatched value leaves the view's text as it was.
        if (matchPlace(context, addressNum, bean)) textView.setText(bean.provinceName + bean.cityName + bean.areaName);
    }

    private static boolean matchPlace(Context context, String addressNum, SelectPlaceBean bean) {
        if (MessageUtils.isEmpty(addressNum)) return false;
        // Expects "provinceId,cityId[,areaId]": "A,B,C" needs A and B to match and fills the area
        // only when C is found, while "A,B" leaves the area "".
        String[] ids = addressNum.split(",");
        // Reads and parses the whole bundled city file again on every call.
        ArrayList<ProvinceBean> provinces = new Gson().fromJson(utils.getJson(context, "china_city_data1.json"),
                new TypeToken<ArrayList<ProvinceBean>>() {
                }.getType());
        if (provinces == null) return false;
        for (ProvinceBean p : provinces) {
            if (!p.getId().equals(ids[0])) continue;
            for (CityBean c : p.getCityList()) {
                // A province match alone is not enough: with no city id, or no matching city, the
                // search goes on and ends false.
                if (ids.length < 2 || !c.getId().equals(ids[1])) continue;
                // The bean is written only on a match, so a false result leaves it untouched.
                bean.provinceId = p.getId();
                bean.provinceName = p.getName();
                bean.cityId = c.getId();
                bean.cityName = c.getName();
                // Cleared first so an earlier area does not survive when the third id is missing
                // or not found.
                bean.areaId = "";
                bean.areaName = "";
                // CityBean.getCityList holds the districts of that city.
                if (ids.length > 2 && c.getCityList() != null) {
                    for (DistrictBean d : c.getCityList()) {
                        if (d != null && d.getId().equals(ids[2])) {
                            bean.areaId = d.getId();
                            bean.areaName = d.getName();
                        }
                    }
                }
                // Returns on the first matching city, even when no district matched.
                return true;
            }
        }
        return false;
    }

    // ---- local cache of lists (cache_data rows keyed by type and friendId) ----

    public static void updateModel(CacheDataDbManager dbManager, String type, String friendId, String friendType,
                                   String firstData, String secondData, boolean keepOthers) {
        CacheData data = new CacheData();
        data.type = type;
        data.friendId = friendId;
        data.friendType = friendType;
        data.firstData = firstData;
        data.secondData = secondData;
        // keepOthers chooses between the manager's updateModelUnNull and updateModel(data, true)
        // for the same row contents.
        if (keepOthers) {
            dbManager.updateModelUnNull(data);
        } else {
            dbManager.updateModel(data, true);
        }
    }

    private static CacheData getCache(CacheDataDbManager dbManager, String type, String friendId) {
        List<CacheData> list = dbManager.getModel(type, friendId);
        // Only the first matching row is used; a null or empty result gives null.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static String getCountTask1(CacheDataDbManager dbManager, String userId) {
        CacheData data = getCache(dbManager, Api.countTask, userId);
        // The countTask row of a user keeps two values: getCountTask1 reads firstData and
        // getCountTask2 reads secondData of the same row.
        return data == null ? null : data.firstData;
    }

    public static String getCountTask2(CacheDataDbManager dbManager, String userId) {
        CacheData data = getCache(dbManager, Api.countTask, userId);
        return data == null ? null : data.secondData;
    }

    public static String getTeamMemberAll(CacheDataDbManager dbManager, String teamId) {
        CacheData data = getCache(dbManager, Api.teamMember, teamId);
        // Team members are read from secondData of the team's teamMember row.
        return data == null ? null : data.secondData;
    }

    /** The stored list of one kind: each row holds it in firstData or in secondData. */
    public static String getCacheStrData(CacheDataDbManager dbManager, String type, String friendId, int requestCode) {
        CacheData data = getCache(dbManager, type, friendId);
        if (data == null) return null;
        // Returns firstData when it has a value, otherwise secondData, which may itself be null.
        return MessageUtils.isEmpty(data.firstData) ? data.secondData : data.firstData;
    }
}
