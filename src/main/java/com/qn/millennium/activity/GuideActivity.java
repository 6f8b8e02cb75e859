/*
 * Shows a five-page swipeable guide that closes when the user skips it or picks a login type.
 * initData first fills guidePics with five lists of three drawable ids, then builds the pager
 * adapter, which reads those lists by page index; the adapter needs the lists to be filled first.
 * Each page inflates item_guide and loads its three images with Glide. The last page (index 4)
 * also shows personal and enterprise login buttons, which hand a login state back to the caller
 * through setResult. A page-change listener copies the selected page's third image into the
 * activity-level ivGuideYd view.
 */
package com.qn.millennium.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.config.Api;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseSimpleActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.iv_guide_tg)
    ImageView ivGuideTg;
    @BindView(R.id.iv_guide_yd)
    ImageView ivGuideYd;
    @BindView(R.id.tv_guide_tg)
    TextView tvGuideTg;
    /**
     * Raw lists: each inner list holds three mipmap resource ids, read by index 0, 1 and 2 into
     * the ivCh, ivWa and ivYd image views of a page.
     */
    private List<List> guidePics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        super.initView();


        ivGuideTg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping closes the guide without setting a result here, so the caller does not
                // receive a login state.
                finish();
            }
        });
        // setGone is applied right after the listener is attached; the text skip button below
        // closes the guide the same way.
        setGone(ivGuideTg);

        tvGuideTg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initGuidePics();
        initGuideAdapter();
    }

    private void initGuideAdapter() {
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per inner list of guidePics, so five pages once initGuidePics has run,
                // and none if it has not.
                return guidePics.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with a null parent, so item_guide's root layout params are not applied;
                // the view is attached to container further down.
                View  itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_guide,null);
                // Any failure here, such as a missing view id or an inner list shorter than three,
                // is only printed, and the page is still added with whatever was loaded.
                try {

                    ImageView ivCh = itemView.findViewById(R.id.iv_guide_ch);
                    Glide.with(mActivity).load(guidePics.get(position).get(0)).into(ivCh);

                    ImageView ivWa = itemView.findViewById(R.id.iv_guide_wa);
                    Glide.with(mActivity).load(guidePics.get(position).get(1)).into(ivWa);

                    ImageView ivYd = itemView.findViewById(R.id.iv_guide_yd);
                    Glide.with(mActivity).load(guidePics.get(position).get(2)).into(ivYd);


                    ImageView ivKq = itemView.findViewById(R.id.iv_guide_kq);
                    ivKq.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
                    ivKq.setVisibility(View.GONE);
                    ivKq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                    View tvLogin = itemView.findViewById(R.id.tv_guide_person_login);
                    // Position 4 is the last of the five pages, so the two login choices appear
                    // only there.
                    tvLogin.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
                    tvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // personal login
                            setLoginState(0);
                        }
                    });

                    View tvEntLogin = itemView.findViewById(R.id.tv_guide_enterprise_login);
                    tvEntLogin.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
                    tvEntLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // enterprise login
                            setLoginState(2);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The pager needs the view attached here and returned as its key; isViewFromObject
                // then matches it by identity, and destroyItem removes the same view.
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                try {

                    // Keeps the shared image in step with the selected page using that page's
                    // third id; for example, selecting position 2 reads list3 and loads
                    // R.mipmap.ydyyd_3.
                    Glide.with(mActivity).load(guidePics.get(position).get(2)).into(ivGuideYd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Returns the chosen state to the caller under Api.LOGIN_STATE with RESULT_OK (0 from the
     * personal button, 2 from the enterprise button) and then closes the guide.
     */
    private void setLoginState(int state) {
        Intent intent = new Intent();
        intent.putExtra(Api.LOGIN_STATE,state);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void initGuidePics() {
        List list1 = new ArrayList();
        list1.add(R.mipmap.ydych_1);
        list1.add(R.mipmap.ydywa_1);
        list1.add(R.mipmap.ydyyd_1);

        List list2 = new ArrayList();
        list2.add(R.mipmap.ydych_2);
        list2.add(R.mipmap.ydywa_2);
        list2.add(R.mipmap.ydyyd_2);

        List list3 = new ArrayList();
        list3.add(R.mipmap.ydych_3);
        list3.add(R.mipmap.ydywa_3);
        list3.add(R.mipmap.ydyyd_3);

        List list4 = new ArrayList();
        list4.add(R.mipmap.ydych_4);
        list4.add(R.mipmap.ydywa_4);
        list4.add(R.mipmap.ydyyd_4);

        List list5 = new ArrayList();
        list5.add(R.mipmap.ydych_5);
        list5.add(R.mipmap.ydywa_5);
        list5.add(R.mipmap.ydyyd_5);
        // The order of these adds fixes the page order: list1 is page 0 and list5 is page 4, the
        // page with the login buttons.
        guidePics.add(list1);
        guidePics.add(list2);
        guidePics.add(list3);
        guidePics.add(list4);
        guidePics.add(list5);

    }
}
