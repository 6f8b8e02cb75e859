/*
 * Gathers static helpers that many screens share: a JSON request body builder, filter-value
 * converters, bundle and intent packers for CommonRequestBean, Glide option builders, fixed option
 * lists, and the ISO template table with its archive-list fillers. Every list method builds a new
 * list on each call, so a caller may keep or change its copy without affecting others, but lists
 * from Arrays.asList are fixed in size. Lists from getFieldBeans number entries by position from
 * 0, while the operation lists put an icon resource in id, so a screen has to read id in the sense
 * of the list it got.
 */
package com.qn.millennium.config;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.DemandManageActivity;
import com.qn.millennium.activity.subject.ProjectCollectionActivity;
import com.qn.millennium.activity.subject.ProjectManageActivity;
import com.qn.millennium.activity.subject.PublishDemandActivity;
import com.qn.millennium.activity.iso.EditISOCategory1Activity;
import com.qn.millennium.activity.iso.EditISOCategory1_JiHuaActivity;
import com.qn.millennium.activity.iso.EditISOCategory2Activity;
import com.qn.millennium.activity.iso.EditISOCategory3Activity;
import com.qn.millennium.activity.iso.EditISOCategory4Activity;
import com.qn.millennium.activity.iso.EditISOCategory5Activity;
import com.qn.millennium.activity.iso.EditISOCategory6Activity;
import com.qn.millennium.activity.iso.EditISOCategory7Activity;
import com.qn.millennium.activity.iso.EditISOCategory8DianQiActivity;
import com.qn.millennium.activity.iso.EditISOCategory8JiPaiShuiActivity;
import com.qn.millennium.activity.iso.EditISOCategory8JianZhuActivity;
import com.qn.millennium.activity.iso.EditISOCategory8JieGouActivity;
import com.qn.millennium.activity.iso.EditISOCategory8NuanTongActivity;
import com.qn.millennium.activity.iso.EditISOCategory8KanChaActivity;
import com.qn.millennium.activity.iso.EditISOCategory8DaoLuActivity;
import com.qn.millennium.activity.iso.EditISOCategory8QiaoLiangActivity;
import com.qn.millennium.activity.iso.EditISOCategory8JingGuanActivity;
import com.qn.millennium.activity.iso.EditISOCategory8ShuiLiActivity;
import com.qn.millennium.activity.iso.EditISOCategory8GuiHuaActivity;
import com.qn.millennium.activity.iso.EditISOCategory8YanTuActivity;
import com.qn.millennium.activity.iso.EditISOCategory9Activity;
import com.qn.millennium.activity.iso.EditISOCategory10XiuGaiActivity;
import com.qn.millennium.activity.iso.EditISOCategory10ZuoFeiActivity;
import com.qn.millennium.activity.iso.EditISOCategory12SheJiActivity;
import com.qn.millennium.activity.iso.EditISOCategory12HuiYiJiLuActivity;
import com.qn.millennium.activity.iso.EditISOCategory13Activity;
import com.qn.millennium.activity.iso.EditISOCategory14YanTuActivity;
import com.qn.millennium.activity.iso.EditISOCategory14CeLiangActivity;
import com.qn.millennium.activity.iso.EditISOCategory14ChuBuActivity;
import com.qn.millennium.activity.iso.EditISOCategory14FangAnSheJiActivity;
import com.qn.millennium.activity.iso.EditISOCategory14GongChengYuActivity;
import com.qn.millennium.activity.iso.EditISOCategory14GuiHuaActivity;
import com.qn.millennium.activity.iso.EditISOCategory14JianJinChuActivity;
import com.qn.millennium.activity.iso.EditISOCategory14JianJinShiActivity;
import com.qn.millennium.activity.iso.EditISOCategory14JianJinYuActivity;
import com.qn.millennium.activity.iso.EditISOCategory14ShiGongTuActivity;
import com.qn.millennium.activity.iso.EditISOCategory14TouBiaoActivity;
import com.qn.millennium.activity.iso.EditISOCategory15Activity;
import com.qn.millennium.activity.iso.EditISOCategory16Activity;
import com.qn.millennium.activity.iso.EditISOCategory17HuiFangActivity;
import com.qn.millennium.activity.iso.EditISOCategory17FanKuiActivity;
import com.qn.millennium.activity.iso.EditISOCategory17ManYiDuActivity;
import com.qn.millennium.activity.iso.EditISOCategory17HuiZongActivity;
import com.qn.millennium.activity.iso.EditISOCategory18Activity;
import com.qn.millennium.activity.iso.EditISOCategory19Activity;
import com.qn.millennium.activity.iso.EditISOCategory20Activity;
import com.qn.millennium.activity.iso.EditISOCategory21Activity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.ISOInfoItemBean;
import com.qn.millennium.bean.WorkClipBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 各页面共用的常量、选项列表和请求工具
 */
public class CommonConfig {

    public static final int zero = 0;
    public static final int two = 2;
    /** Intent/Bundle 的键 */
    public static final String fileList = "fileList";
    public static final String entryInfo = "entryInfo";
    public static final String entryInfoIndex = "entryInfoIndex";

    /** 以JSON作为请求体 */
    public static RequestBody getRequestBody(Object object) {
        // Serialises with fastjson and labels the body as UTF-8 JSON; the object itself becomes
        // the JSON root.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(object));
    }

    /** "全部"表示不筛选 */
    public static String getParam(String value) {
        // Turns a screen's filter choice into a request value: null and 全部 both become the empty
        // string, anything else passes through unchanged, e.g. 建筑 stays 建筑.
        return value == null || "全部".equals(value) ? "" : value;
    }

    /** 签章状态: 全部/未签章/已签章 -> ""/2/1 (getFileList's signStatus: 已盖章 1, 未盖章 2) */
    public static String getSignState(String signState) {
        // The codes are not the positions in getSignStateData, where 未签章 is id 1 and 已签章 id 2:
        // here 未签章 sends 2 and 已签章 sends 1. Any other text, 全部 or null included, gives the empty
        // string, since each literal is on the left of equals.
        if ("未签章".equals(signState)) return "2";
        if ("已签章".equals(signState)) return "1";
        return "";
    }

    /**
     * The bean is copied as JSON text, so later changes to it on the sending side never reach the
     * receiver, which must parse the string back to CommonRequestBean.
     */
    public static Bundle getCommonRequestBeanBundle(CommonRequestBean commonRequestBean) {
        Bundle bundle = new Bundle();
        bundle.putString(Api.commonRequestBean, JSON.toJSONString(commonRequestBean));
        return bundle;
    }

    /**
     * Same key and JSON form as the bundle version, so a screen reading the string extra works
     * with either sender.
     */
    public static Intent getCommonRequestBeanIntent(CommonRequestBean commonRequestBean) {
        Intent intent = new Intent();
        intent.putExtra(Api.commonRequestBean, JSON.toJSONString(commonRequestBean));
        return intent;
    }

    /** Glide 圆角裁剪 */
    public static RequestOptions getCenterCrop(int radius) {
        // radius is in pixels, the unit RoundedCorners uses.
        return getRequestOptions(new CenterCrop(), radius);
    }

    public static RequestOptions getFitCenter(int radius) {
        return getRequestOptions(new FitCenter(), radius);
    }

    public static RequestOptions getRequestOptions(Transformation transformation, int radius) {
        // MultiTransformation applies its parts in order, so the crop or fit runs first and the
        // corners are rounded on the resulting bitmap; the other order would round corners the
        // crop could then cut away.
        return RequestOptions.bitmapTransform(new MultiTransformation(transformation, new RoundedCorners(radius)));
    }

    public static FieldBean getCategoryBean(String name) {
        FieldBean fieldBean = new FieldBean();
        fieldBean.classifyName = name;
        return fieldBean;
    }

    /**
     * getOperationBeans uses this to put an icon resource into id.
     */
    public static FieldBean getCategoryBean(String name, int id) {
        FieldBean fieldBean = getCategoryBean(name);
        fieldBean.id = id;
        return fieldBean;
    }

    private static List<FieldBean> getFieldBeans(String... names) {
        List<FieldBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            FieldBean fieldBean = getCategoryBean(names[i]);
            // id is the position, so the first entry is 0; e.g. getPageSizeData gives A0 id 1,
            // while getPageTypeList, without 全部, gives A0 id 0.
            fieldBean.id = i;
            list.add(fieldBean);
        }
        return list;
    }

    private static WorkClipBean getMenu(String name, Class clazz, int resId) {
        WorkClipBean bean = new WorkClipBean();
        bean.name = name;
        // modularName gets the same label as name, and every menu built in this class passes resId
        // 0.
        bean.modularName = name;
        bean.clazz = clazz;
        bean.resId = resId;
        return bean;
    }

    /** 课题页的添加菜单: 0 发布需求(需认证), 1-3 打开对应页面 */
    public static List<WorkClipBean> getSubjectMenuList() {
        List<WorkClipBean> list = new ArrayList<>();
        // Order carries meaning: inserting an entry shifts every later index and so the page that
        // index opens.
        list.add(getMenu("发布需求", PublishDemandActivity.class, 0));
        list.add(getMenu("项目管理", ProjectManageActivity.class, 0));
        list.add(getMenu("需求管理", DemandManageActivity.class, 0));
        list.add(getMenu("我的收藏", ProjectCollectionActivity.class, 0));
        return list;
    }

    public static List<WorkClipBean> getShareMenuList() {
        List<WorkClipBean> list = new ArrayList<>();
        // clazz is null for both entries, so they carry a label only and no page to start.
        list.add(getMenu("分享给好友", null, 0));
        list.add(getMenu("举报", null, 0));
        return list;
    }

    /** 托管方式, 下标为 trust - 1 */
    public static List<WorkClipBean> getDepositStyle() {
        List<WorkClipBean> list = new ArrayList<>();
        // e.g. trust 2 reads index 1, 分期托管; a trust outside 1 to 2 falls outside the list.
        list.add(getMenu("全额托管", null, 0));
        list.add(getMenu("分期托管", null, 0));
        return list;
    }

    /** 工作夹的模块, 由服务器返回的列表替换 */
    public static List<WorkClipBean> getWorkClipList() {
        // A new, empty and growable ArrayList on each call.
        return new ArrayList<>();
    }

    /** 工程文件: 0 打开, 1 存入云盘, 2 作废, 3 签章, 4 组卷 */
    public static List<FieldBean> getOperationData1() {
        // Position follows the order of names passed here, while the icon is looked up by name, so
        // 组卷 at position 4 still gets the volume icon from slot 5 of getOperationBeans' table.
        return getOperationBeans("打开", "存入云盘", "作废", "签章", "组卷");
    }

    /** 成果文件 / 签章: 0 打开, 1 存入云盘, 2 作废, 3 签章, 4 批量签章, 5 送审, 6 归档 */
    public static List<FieldBean> getOperationData2() {
        // Shares names with getOperationData1 in another order, so one position means different
        // actions: position 4 is 组卷 there and 批量签章 here.
        return getOperationBeans("打开", "存入云盘", "作废", "签章", "批量签章", "送审", "归档");
    }

    /** 顺序: 0 打开, 1 存入云盘, 2 作废 */
    public static List<FieldBean> getOperationData3() {
        return getOperationBeans("打开", "存入云盘", "作废");
    }

    public static List<FieldBean> getOperationData4() {
        // Only two entries, 打开 at position 0 and 存入云盘 at 1.
        return getOperationBeans("打开", "存入云盘");
    }

    /** 顺序: 0 打开, 1 存入云盘, 2 编辑, 3 签章, 4 作废 */
    public static List<FieldBean> getISOOperationData() {
        // 编辑 is last in getOperationBeans' table, slot 8, but third here.
        return getOperationBeans("打开", "存入云盘", "编辑", "签章", "作废");
    }

    /** The operation bars show FieldBean.id as the button's icon. */
    private static List<FieldBean> getOperationBeans(String... names) {
        // all and icons are parallel: slot i of one matches slot i of the other, so both change
        // together and stay at nine entries.
        List<String> all = Arrays.asList("打开", "存入云盘", "作废", "签章", "批量签章", "组卷", "送审", "归档", "编辑");
        int[] icons = {R.mipmap.icon_operation_open, R.mipmap.icon_operation_cloud, R.mipmap.icon_operation_void,
                R.mipmap.icon_operation_sign, R.mipmap.icon_operation_batch_sign, R.mipmap.icon_operation_volume,
                R.mipmap.icon_operation_review, R.mipmap.icon_operation_archive, R.mipmap.icon_operation_edit};
        List<FieldBean> list = new ArrayList<>();
        for (String name : names) {
            // indexOf finds the name's slot; a name missing from all gives -1 and icons[-1] throws
            // ArrayIndexOutOfBoundsException, and a repeated name gets the same icon each time.
            list.add(getCategoryBean(name, icons[all.indexOf(name)]));
        }
        return list;
    }

    /** Task2FileActivity's tabs: fileSort 1 to 4. */
    public static List<String> getTaskFileNameList() {
        // Arrays.asList gives a fixed-size list: add or remove throws
        // UnsupportedOperationException, while set works. Tab i maps to fileSort i + 1.
        return Arrays.asList("工程文件", "成果文件", "组卷文件", "归档文件");
    }

    /** TaskSheetFileActivity's tabs: fileSort 5, 1, 3, 2 (成果文件, the signing tab), 4. */
    public static List<String> getTaskSheetFileNameList() {
        // Here position and fileSort differ, e.g. tab 3 is fileSort 2, so code has to map through
        // this order rather than add 1.
        return Arrays.asList("提资文件", "工程文件", "组卷文件", "成果文件", "归档文件");
    }

    public static List<FieldBean> getPageSizeData() {
        // 全部 at id 0 serves filtering; getPageTypeList holds the same sizes without it, for
        // picking one.
        return getFieldBeans("全部", "A0", "A1", "A2", "A3", "A4");
    }

    public static List<FieldBean> getSignStateData() {
        return getFieldBeans("全部", "未签章", "已签章");
    }

    public static List<FieldBean> getPageTypeList() {
        return getFieldBeans("A0", "A1", "A2", "A3", "A4");
    }

    public static List<String> getFieldList() {
        // getFieldList and getFieldBeanList carry the same twelve labels in the same order, so a
        // String index equals a FieldBean id; getProfessionalInterestList drops 全部, moving 建筑 from
        // 1 to 0.
        return Arrays.asList("全部", "建筑", "结构", "给排水", "暖通", "电气", "规划", "景观", "道路", "桥梁", "水利", "岩土");
    }

    public static List<FieldBean> getFieldBeanList() {
        return getFieldBeans("全部", "建筑", "结构", "给排水", "暖通", "电气", "规划", "景观", "道路", "桥梁", "水利", "岩土");
    }

    public static List<FieldBean> getProfessionalInterestList() {
        return getFieldBeans("建筑", "结构", "给排水", "暖通", "电气", "规划", "景观", "道路", "桥梁", "水利", "岩土");
    }

    public static List<String> getReportReason() {
        // in the order LibraryReportActivity.onClick indexes them: 广告 0, 抄袭 1, 涉黄 2, 内容不实 3, 敏感信息 4, 其他 5
        return Arrays.asList("广告营销", "内容抄袭", "涉黄", "内容不实", "敏感信息", "其他");
    }

    public static List<String> getLibraryAddStrList() {
        // Parallel to getLibraryAddImageResList: label i goes with image i, and both hold seven
        // entries.
        return Arrays.asList("撰写软文", "发送素材", "上传图片", "上传视频", "文库管理", "收藏管理", "草稿箱");
    }

    public static List<Integer> getLibraryAddImageResList() {
        // Reorder these only together with the labels, or entries get the wrong image.
        return Arrays.asList(R.drawable.ph_icon_edit, R.drawable.ph_icon_file, R.drawable.ph_icon_picture, R.drawable.ph_icon_play,
                R.drawable.ph_icon_setting, R.drawable.ph_icon_collect, R.drawable.ph_icon_draft);
    }

    public static List<FieldBean> getShapeType() {
        return getFieldBeans("圆形", "椭圆形", "方形");
    }

    public static List<FieldBean> getEducationBackground() {
        return getFieldBeans("中专", "大专", "本科", "硕士", "博士");
    }

    public static List<FieldBean> getWorkLengthList() {
        return getFieldBeans("1年以下", "1-3年", "3-5年", "5-10年", "10年以上");
    }

    public static List<FieldBean> getGradeList() {
        return getFieldBeans("初级", "中级", "高级", "正高级");
    }

    public static List<FieldBean> getStaffType() {
        return getFieldBeans("全职", "兼职", "实习", "外聘");
    }

    public static List<FieldBean> getStaffTypeList() {
        // Same labels and ids as getStaffType, built anew on each call.
        return getStaffType();
    }

    public static List<FieldBean> getTechnical() {
        return getFieldBeans("注册证书", "职称证书", "岗位证书");
    }

    public static List<FieldBean> getPeymentTypeList() {
        return getFieldBeans("月薪", "年薪", "计件");
    }

    public static List<FieldBean> getPeriodTypeList() {
        return getFieldBeans("固定期限", "无固定期限", "以完成一定工作任务为期限");
    }

    public static List<FieldBean> getInsuranceBelongList() {
        return getFieldBeans("本公司", "其他单位", "个人");
    }

    public static List<FieldBean> getSelectSexList() {
        return getFieldBeans("男", "女");
    }

    public static List<FieldBean> getCertificateplace() {
        return getFieldBeans("公司", "个人");
    }

    public static List<FieldBean> getCompanyType() {
        return getFieldBeans("国有企业", "民营企业", "外资企业", "事业单位", "其他");
    }

    public static List<FieldBean> getCompanyScale() {
        return getFieldBeans("50人以下", "50-100人", "100-500人", "500人以上");
    }

    public static List<FieldBean> getAccountState() {
        return getFieldBeans("激活", "停用"); // the labels ParamsBean.checkParam turns into 1 and 0; the screens put "全部" first
    }

    public static List<FieldBean> getAccountRole() {
        // 全部 is built in here at id 0, unlike getAccountState.
        return getFieldBeans("全部", "管理员", "普通用户");
    }

    public static List<FieldBean> getPersonnelEntryAuditOperationReason() {
        return getFieldBeans("资料不全", "资料不符", "其他");
    }

    /** ISO 模板编号 -> 编辑页面; 未开放的模板为 null */
    private static final Map<Long, Class> ISO_CATEGORY_ACTIVITIES = new HashMap<>();

    static {
        // Keys run from 1 to 47 without gaps but do not follow the class names' numbers: 2 is
        // Category1_JiHua and 3 is Category2, so a template number must be looked up here, never
        // derived from a class name.
        ISO_CATEGORY_ACTIVITIES.put(1L, EditISOCategory1Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(2L, EditISOCategory1_JiHuaActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(3L, EditISOCategory2Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(4L, EditISOCategory3Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(5L, EditISOCategory4Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(6L, EditISOCategory5Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(7L, EditISOCategory6Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(8L, EditISOCategory7Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(9L, EditISOCategory8DianQiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(10L, EditISOCategory8JiPaiShuiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(11L, EditISOCategory8JianZhuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(12L, EditISOCategory8JieGouActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(13L, EditISOCategory8NuanTongActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(14L, EditISOCategory8KanChaActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(15L, EditISOCategory8DaoLuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(16L, EditISOCategory8QiaoLiangActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(17L, EditISOCategory8JingGuanActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(18L, EditISOCategory8ShuiLiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(19L, EditISOCategory8GuiHuaActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(20L, EditISOCategory8YanTuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(21L, EditISOCategory9Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(22L, EditISOCategory10XiuGaiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(23L, EditISOCategory10ZuoFeiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(24L, EditISOCategory12SheJiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(25L, EditISOCategory12HuiYiJiLuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(26L, EditISOCategory13Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(27L, EditISOCategory14YanTuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(28L, EditISOCategory14CeLiangActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(29L, EditISOCategory14ChuBuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(30L, EditISOCategory14FangAnSheJiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(31L, EditISOCategory14GongChengYuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(32L, EditISOCategory14GuiHuaActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(33L, EditISOCategory14JianJinChuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(34L, EditISOCategory14JianJinShiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(35L, EditISOCategory14JianJinYuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(36L, EditISOCategory14ShiGongTuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(37L, EditISOCategory14TouBiaoActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(38L, EditISOCategory15Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(39L, EditISOCategory16Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(40L, EditISOCategory17HuiFangActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(41L, EditISOCategory17FanKuiActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(42L, EditISOCategory17ManYiDuActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(43L, EditISOCategory17HuiZongActivity.class);
        ISO_CATEGORY_ACTIVITIES.put(44L, EditISOCategory18Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(45L, EditISOCategory19Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(46L, EditISOCategory20Activity.class);
        ISO_CATEGORY_ACTIVITIES.put(47L, EditISOCategory21Activity.class);
    }

    public static Class getISOCategoryActivity(long categoryId) {
        // The long argument is boxed to Long, matching the key type; a number with no entry, e.g.
        // 48, returns null, which the caller has to handle before building an Intent.
        return ISO_CATEGORY_ACTIVITIES.get(categoryId);
    }

    /**
     * id is a string, e.g. row 3 is "3".
     */
    public static ISOInfoItemBean getISOInfoItemBean(String id, String content) {
        ISOInfoItemBean bean = new ISOInfoItemBean();
        bean.setId(id);
        bean.setContent(content);
        return bean;
    }

    /** 归档清单: 按本类归档文件目录写入前几行(默认行)的文件名称, 行不够时补齐 */
    private static void fillISODefault(List<ISOInfoItemBean> list, String... names) {
        // Walks names and list together: when the list is exactly as long as i, a blank row with
        // id i + 1 is appended first, so any starting size works, empty included, and afterwards
        // the list is at least names.length long. Rows past that length are left alone.
        for (int i = 0; i < names.length; i++) {
            if (i == list.size()) list.add(getISOInfoItemBean((i + 1) + "", ""));
            // Only null or empty content is replaced, so text already entered survives; e.g. rows
            // X and blank with four names end as X, name 2, name 3, name 4, the new rows having
            // ids 3 and 4. An empty name leaves a blank row blank.
            if (list.get(i).getContent() == null || list.get(i).getContent().isEmpty()) list.get(i).setContent(names[i]);
        }
    }

    /** 勘察归档文件目录 */
    public static void getISOYanTu(List<ISOInfoItemBean> list) {
        // Fills up to 26 rows; the list must be growable when shorter, such as an ArrayList, since
        // rows are appended, and an Arrays.asList list would throw.
        fillISODefault(list, "勘察任务书(委托书)", "勘察合同", "勘察纲要", "勘探点平面布置图", "钻孔野外记录表", "原位测试记录", "取样送样单", "土工试验报告",
                "岩石试验报告", "水质分析报告", "波速测试报告", "勘探点坐标及高程一览表", "地下水位观测记录", "工程地质剖面图", "钻孔柱状图", "静力触探曲线图", "岩土层物理力学指标统计表",
                "岩土工程勘察报告", "勘察外业验收记录", "勘察报告校审记录单", "勘察报告审查意见及回复", "施工图审查合格书", "勘察技术交底记录", "基槽检验记录", "勘察质量检查记录",
                "勘察成果交付记录");
    }

    /** 测量归档文件目录 */
    public static void getISOCeLiang(List<ISOInfoItemBean> list) {
        // 位置11、12的两行留空: 页面显示其模板 ____等水准测量手簿 / 单结点____平差计算表
        fillISODefault(list, "测量任务书(委托书)", "测量合同", "测量技术设计书", "已知控制点成果资料", "仪器检定证书", "控制点点之记", "平面控制网略图", "水准路线略图",
                "GNSS观测手簿", "导线测量观测手簿", "平面控制网平差计算表", "", "", "控制点成果表", "图根控制测量记录", "碎部测量原始记录", "地形图", "纵断面测量记录",
                "横断面测量记录", "纵横断面图", "施工放样记录", "测量检查记录", "测量电子数据清单", "测量技术总结", "测量检查报告", "测量成果校审记录单", "测量成果验收报告",
                "测量成果交付记录");
    }

    /** 初步设计归档文件目录 */
    public static void getISOChuBu(List<ISOInfoItemBean> list) {
        // Up to 16 rows; from an empty list the last id is 16.
        fillISODefault(list, "初步设计任务书(委托书)", "设计合同", "可行性研究报告批复文件", "设计基础资料(勘察、测量成果)", "设计条件往来单", "初步设计说明书", "初步设计图纸",
                "主要设备及材料表", "设计计算书", "工程概算书", "环保、节能、消防等专篇", "初步设计校审记录单", "专业会签记录", "初步设计评审记录", "初步设计审查意见及回复",
                "初步设计交付记录");
    }

    /** 方案设计归档文件目录 */
    public static void getISOFangAnSheJi(List<ISOInfoItemBean> list) {
        // Up to 6 rows.
        fillISODefault(list, "方案设计任务书(委托书)", "设计基础资料", "方案设计说明书", "方案设计图纸及效果图", "投资估算书", "方案评审意见及修改回复");
    }

    /** 工程预算归档文件目录 */
    public static void getISOGongChengYu(List<ISOInfoItemBean> list) {
        // Up to 14 rows; earlier filled rows keep their text.
        fillISODefault(list, "预算编制委托书", "预算编制合同", "施工图纸及设计说明", "工程量计算书", "工程量清单", "材料设备询价资料", "预算编制说明", "单位工程预算书",
                "单项工程综合预算书", "工程建设其他费用计算表", "总预算书", "预算校审记录单", "预算审核意见及回复", "预算成果交付记录");
    }

    /** 规划归档文件目录 */
    public static void getISOGuiHua(List<ISOInfoItemBean> list) {
        // Up to 12 rows.
        fillISODefault(list, "规划编制委托书", "规划编制合同", "规划设计条件", "现状调研资料", "基础资料汇编", "规划说明书", "规划文本", "规划图纸", "专题研究报告",
                "规划校审记录单", "专家评审意见及修改说明", "规划批复文件");
    }

    /** 监理初步归档文件目录 */
    public static void getISOJianJingChu(List<ISOInfoItemBean> list) {
        // Up to 8 rows.
        fillISODefault(list, "设计监理合同", "设计监理规划", "设计监理实施细则", "初步设计文件审查意见", "设计监理会议纪要", "监理工作联系单", "设计监理月报",
                "初步设计阶段监理工作总结");
    }

    /** 监理施工归档文件目录 */
    public static void getISOJianJingShi(List<ISOInfoItemBean> list) {
        // Up to 10 rows.
        fillISODefault(list, "施工监理实施细则", "施工组织设计审查意见", "开工报审表", "材料设备进场报审表", "隐蔽工程验收记录", "监理通知单及回复", "监理日志", "监理月报",
                "工程质量评估报告", "施工阶段监理工作总结");
    }

    /** 监理预算归档文件目录 */
    public static void getISOJianJingYu(List<ISOInfoItemBean> list) {
        // Up to 6 rows, the same count as the 方案设计 list but with other names.
        fillISODefault(list, "施工图预算审核报告", "工程计量报审表", "工程款支付证书", "工程变更费用审核记录", "费用索赔审核记录", "竣工结算审核报告");
    }

    /** 施工图归档文件目录 */
    public static void getISOShiGongTu(List<ISOInfoItemBean> list) {
        // Up to 20 rows, the longest list here after the 勘察 and 测量 ones.
        fillISODefault(list, "施工图设计任务书(委托书)", "设计合同", "初步设计批复文件", "设计基础资料(勘察、测量成果)", "设计条件往来单", "施工图设计说明", "图纸目录",
                "建筑专业施工图", "结构专业施工图", "给排水专业施工图", "暖通专业施工图", "电气专业施工图", "设计计算书", "主要设备材料表", "施工图预算书", "施工图校审记录单",
                "专业会签记录", "施工图审查合格书及意见回复", "设计交底记录", "施工图交付记录");
    }

    /** 投标归档文件目录 */
    public static void getISOTouBiao(List<ISOInfoItemBean> list) {
        // Up to 4 rows; a list already longer keeps its extra rows unchanged.
        fillISODefault(list, "招标文件及答疑补遗", "投标文件", "开标评标记录", "中标通知书");
    }
}
