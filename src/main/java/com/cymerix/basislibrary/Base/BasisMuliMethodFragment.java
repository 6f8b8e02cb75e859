/*
 * Base fragment that runs a fixed setup sequence when its view is created: beforeCreateView, then
 * setupViewLayout, then initView and initData. setupViewLayout is the only required override and
 * returns the root view. Clicks from views fetched with getView arrive at onClick(View) and are
 * narrowed to onClick(int id). The view and value helpers delegate to a BasisBaseViewUtils bound
 * to mBaseView and to BasisBaseUtils, so subclasses call them as if they were their own methods.
 */
package com.cymerix.basislibrary.Base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collection;

/**
 * Fragment template: beforeCreateView, setupViewLayout, initView, initData; clicks arrive as
 * onClick(int id); view and value helpers over the fragment's view.
 */
public abstract class BasisMuliMethodFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from the runtime class, so log lines carry the subclass name.
     */
    public final String TAG = getClass().getSimpleName();
    public FragmentActivity mActivity;
    public View mBaseView;
    private BasisBaseViewUtils mViewUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once in onCreate; nothing in this class updates or clears it.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        beforeCreateView();
        mBaseView = setupViewLayout(inflater);
        // Built before initView so that getView calls made there already attach this fragment as
        // the click listener.
        mViewUtils = new BasisBaseViewUtils(mBaseView, this);
        // Exceptions from initView or initData are only printed; the view is still returned,
        // possibly only half set up.
        try {
            initView(mBaseView);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBaseView;
    }

    public void beforeCreateView() {
    }

    public abstract View setupViewLayout(LayoutInflater inflater);

    public void initView(View view) {
    }

    public void initData() {
    }

    /** shown: on resuming while not hidden, and again after being hidden */
    public void onVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden when it resumes does not get onVisible here.
        if (!isHidden()) onVisible();
    }

    /** hidden by a fragment transaction */
    public void onInvisible() {
    }

    @Override
    public void onClick(View v) {
        // Routes the click by view id, so subclasses only need to switch on ids.
        onClick(v.getId());
    }

    public void onClick(int id) {
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // Uses the shared main-looper handler, so the runnable runs on the UI thread. It is not
        // cancelled when the fragment is destroyed.
        BasisBaseUtils.mHandler.postDelayed(runnable, delayMillis);
    }

    public void loge(String message) {
        // A null message is logged as an empty string.
        Log.e(TAG, message == null ? "" : message);
    }

    // ---- view helpers (see BasisBaseViewUtils) ----

    private BasisBaseViewUtils viewUtils() {
        // Rebuilt whenever mBaseView has changed, so the helpers act on the current root view.
        // Before onCreateView the root is null and every helper does nothing.
        if (mViewUtils == null || mViewUtils.mRootView != mBaseView) {
            mViewUtils = new BasisBaseViewUtils(mBaseView, this);
        }
        return mViewUtils;
    }

    public <T extends View> T getView(int id) {
        return viewUtils().getView(id);
    }

    public <T extends View> T getViewNoClickable(int id) {
        return viewUtils().getViewNoClickable(id);
    }

    public void setVisible(Object... targets) {
        viewUtils().setVisible(targets);
    }

    public void setGone(Object... targets) {
        viewUtils().setGone(targets);
    }

    public void setInVisible(Object... targets) {
        viewUtils().setInVisible(targets);
    }

    public void setTVText(Object text, Object... targets) {
        viewUtils().setTVText(text, targets);
    }

    public String getTvText(Object target) {
        return viewUtils().getTvText(target);
    }

    public void setTVTextColor(int colorRes, Object... targets) {
        viewUtils().setTVTextColor(colorRes, targets);
    }

    public void setBGColor(int colorRes, Object... targets) {
        viewUtils().setBGColor(colorRes, targets);
    }

    public void setBGResource(int resId, Object... targets) {
        viewUtils().setBGResource(resId, targets);
    }

    public void setEnabledTrue(Object... targets) {
        viewUtils().setEnabledTrue(targets);
    }

    public void setEnabledFalse(Object... targets) {
        viewUtils().setEnabledFalse(targets);
    }

    // ---- value helpers (see BasisBaseUtils) ----

    public boolean areNotEmpty(Object... values) {
        return BasisBaseUtils.areNotEmpty(values);
    }

    public boolean areEmpty(Object... values) {
        return BasisBaseUtils.areEmpty(values);
    }

    public boolean areNotNull(Object... values) {
        return BasisBaseUtils.areNotNull(values);
    }

    public boolean areNotEmptyList(Collection<?> list) {
        return BasisBaseUtils.areNotEmptyList(list);
    }

    public boolean isequals(Object a, Object b) {
        return BasisBaseUtils.isequals(a, b);
    }
}
