/*
 * Keeps two selectable lists, classifications and categories, for screens that let the user pick
 * one into a TextView. Each onStart first fills the lists from cached JSON in cacheDataDbManager
 * and then requests fresh copies with request codes 318 and 319. getApiServiceMethod maps those
 * codes to service calls. A fresh reply that differs from the cached text overwrites the cache and
 * rebuilds its list. selectClassify and selectCategory open a popup over the current list, or send
 * a request again while the list is empty.
 */
package com.qn.millennium.activity.subject;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.GetCategoryBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseSelectClassifyActivity extends BaseSimpleActivity {

    /**
     * Filled from the classification data (code 318); selectClassify shows it.
     */
    public List<FieldBean> myFieldBeanList = new ArrayList<>();
    public List<FieldBean> myCategoryList = new ArrayList<>();
    /**
     * Cached JSON text read in getLocalData; the success handler compares new replies with it to
     * skip rewrites when nothing changed.
     */
    public String getClassify,getCategory;

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Runs on every onStart, so the lists are reloaded from cache and requested again each
            // time the screen returns.
            getLocalData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLocalData() {
        try {
            getClassify = cacheDataDbManager.getFirstDataByType(Api.getClassify);
            if (areNotEmpty(getClassify)) {
                GetCategoryBean getCategoryBean = JSON.parseObject(getClassify, GetCategoryBean.class);
                myFieldBeanList.clear();
                for (int i = 0; i < getCategoryBean.getData().size(); i++) {
                    // Each data element is cast to String and turned into a FieldBean; an element
                    // of another type throws, and the catch leaves the list filled only up to that
                    // point.
                    myFieldBeanList.add(CommonConfig.getCategoryBean((String) getCategoryBean.getData().get(i)));
                }
            }
            //获取分类
            getRequestLibrary(318);
            //获取栏目
            getCategory = cacheDataDbManager.getFirstDataByType(Api.getCategory);
            if (areNotEmpty(getCategory)) {
                GetCategoryBean getCategoryBean = JSON.parseObject(getCategory, GetCategoryBean.class);
                myCategoryList.clear();
                for (int i = 0; i < getCategoryBean.getData().size(); i++) {
                    myCategoryList.add(CommonConfig.getCategoryBean((String) getCategoryBean.getData().get(i)));
                }
            }
            getRequestLibrary(319);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Codes other than 318 and 319, and any exception here, fall through to the base class.
        try {
            if (requestCode == 318) {
                return service.getClassify(token);
            } else if (requestCode == 319) {
                return service.getCategory(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String lastData, int requestCode, CommonBean mCommonBean) {
        super.putNetSuccessMethod(lastData, requestCode, mCommonBean);
        try {
            if (requestCode == 318) {
                // When the reply text equals the cached text, both the database write and the list
                // rebuild are skipped, and the list loaded from cache in getLocalData stays in
                // use.
                if(!isequals(lastData,getClassify)){
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, lastData,Api.getClassify);
                    GetCategoryBean getCategoryBean = JSON.parseObject(lastData, GetCategoryBean.class);
                    myFieldBeanList.clear();
                    for (int i = 0; i < getCategoryBean.getData().size(); i++) {
                        myFieldBeanList.add(CommonConfig.getCategoryBean((String) getCategoryBean.getData().get(i)));
                    }
                }
            } else if (requestCode == 319) {
                if(!isequals(lastData,getCategory)) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, lastData, Api.getCategory);
                    GetCategoryBean getCategoryBean = JSON.parseObject(lastData, GetCategoryBean.class);
                    myCategoryList.clear();
                    for (int i = 0; i < getCategoryBean.getData().size(); i++) {
                        myCategoryList.add(CommonConfig.getCategoryBean((String) getCategoryBean.getData().get(i)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择分类
     *
     * @param context   上下文
     * @param statusBar 状态高度
     * @param view      视图
     */
    public void selectClassify(Context context, int statusBar, View view, int textViewId) {
        try {
            // With no classifications yet, the method requests them and returns; the user has to
            // tap again once they arrive.
            if (myFieldBeanList == null || myFieldBeanList.isEmpty()) {
                getRequestLibrary(318);
                toast("获取数据中...");
                return;
            }
            // The popup height is the screen height minus statusBar converted through dp2px; the
            // chosen item's classifyName is written into the TextView with id textViewId.
            PopWindowUtils.showSubjectPop(context,
                    view,
                    BasisDisplayUtils.getScreenHeight(context) - BasisDisplayUtils.dp2px(context, statusBar),
                    myFieldBeanList, new PopWindowUtils.OnSelectSubjectListener() {
                        @Override
                        public void onSubjectClick(FieldBean window) {
                            setTVText(window.classifyName, textViewId);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择栏目
     *
     * @param context   上下文
     * @param statusBar 状态高度
     * @param view      视图
     */
    public void selectCategory(Context context, int statusBar, View view, int textViewId) {
        try {
            // Same empty-list guard as selectClassify, but for categories and request code 319.
            if (myCategoryList == null || myCategoryList.isEmpty()) {
                getRequestLibrary(319);
                toast("获取数据中...");
                return;
            }
            PopWindowUtils.showSubjectPop(context,
                    view,
                    BasisDisplayUtils.getScreenHeight(context) - BasisDisplayUtils.dp2px(context, statusBar),
                    myCategoryList, new PopWindowUtils.OnSelectSubjectListener() {
                        @Override
                        public void onSubjectClick(FieldBean window) {
                            setTVText(window.classifyName, textViewId);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
