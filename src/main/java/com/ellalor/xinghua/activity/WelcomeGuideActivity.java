/*
 * Shows a paged welcome guide, then opens MainActivity. The number of pages and indicator dots
 * depends on how many guide pictures the server returns. initViews inflates four page views, hides
 * the dots and posts the request through the presenter. onRequestOk picks which prebuilt views go
 * into mList, loads their images and only then attaches GuideAdapter. mList is the shared state:
 * the adapter pages through it, and the page listener and setPointImg read its size to choose
 * which dots show and which one is lit. The skip button and the last page's start button both lead
 * to enterMainActivity.
 */
package com.ellalor.xinghua.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ellalor.xinghua.MainActivity;
import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.AppGuideBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeGuideActivity extends BaseActivity implements View.OnClickListener, MyInterFace.MyView {

    /**
     * Indicator dots: point1 to point3 stand for the leading pages, and point4 always stands for
     * the last page, whatever the page count.
     */
    private ImageView point1, point2, point3, point4;
    private View view1, view2, view3, view4;
    private int currentIndex;
    private ImageView dots[];
    /**
     * Pages in display order. onRequestOk fills it, and the adapter, the page listener and
     * setPointImg all read its size.
     */
    private List<View> mList = new ArrayList<>();
    private Button btn_back;
    private ViewPager mViewPager;
    /**
     * The presenter is built with this view, so request results come back through onRequestOk and
     * onRequestNo.
     */
    private PresenterImpl presenter = new PresenterImpl(this);
    /**
     * Guide entries from the latest successful response; each entry's picture goes to one page.
     */
    private List<AppGuideBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        BaseActivity.fullScreen(this, false);
        //绑定
        ButterKnife.bind(this);
        //获取布局资源
        point1 = findViewById(R.id.point1);
        point2 = findViewById(R.id.point2);
        point3 = findViewById(R.id.point3);
        point4 = findViewById(R.id.point4);
        // All dots stay hidden until data arrives, because only setPointImg knows how many pages
        // there are.
        point1.setVisibility(View.GONE);
        point2.setVisibility(View.GONE);
        point3.setVisibility(View.GONE);
        point4.setVisibility(View.GONE);
        btn_back = findViewById(R.id.btn_back);
        // Skip and start share this listener, and onClick routes both to the main screen.
        btn_back.setOnClickListener(this);
        mViewPager = findViewById(R.id.mViewPager);
        //填充布局ViewPager
        view1 = View.inflate(this, R.layout.pager_item_one, null);
        view2 = View.inflate(this, R.layout.pager_item_two, null);
        view3 = View.inflate(this, R.layout.pager_item_three, null);
        view4 = View.inflate(this, R.layout.pager_item_four, null);
        //最后一页的开始按钮
        view4.findViewById(R.id.btn_start).setOnClickListener(this);
        //请求引导页数据
        getAppGuide();
        //页面切换监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position lights the matching dot, and point4 lights when this position is
                // the last page. For example, with three pages, position 2 gives size 3, so point4
                // is on and the skip button hides.
                switch (position) {
                    case 0:
                        setPointImg(true, false, false, mList.size() == 1);
                        if (mList != null && mList.size() == 1) {
                            btn_back.setVisibility(View.GONE);
                        } else {
                            btn_back.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        setPointImg(false, true, false, mList.size() == 2);
                        if (mList != null && mList.size() == 2) {
                            btn_back.setVisibility(View.GONE);
                        } else {
                            btn_back.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        setPointImg(false, false, true, mList.size() == 3);
                        if (mList != null && mList.size() == 3) {
                            btn_back.setVisibility(View.GONE);
                        } else {
                            btn_back.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Only reachable with four pages, where position 3 is always the last page.
                    case 3:
                        setPointImg(false, false, false, true);
                        btn_back.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Posts the token. The result arrives in onRequestOk or onRequestNo.
     */
    private void getAppGuide() {
        Map<String, Object> headerMap = new HashMap<>();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", "YOUR_TOKEN");
        // onRequestOk acts only on an AppGuideBean, so the class passed here must match that
        // check.
        presenter.postData("items/User/appGuide", headerMap, requestMap, AppGuideBean.class);
    }

    @Override
    protected void initData() {
    }

    /**
     * 监听事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Both buttons end the guide the same way; other views fall through with no action.
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.btn_start:
                enterMainActivity();
                break;
        }
    }

    /**
     * 进入首页
     */
    private void enterMainActivity() {
        startActivity(new Intent(WelcomeGuideActivity.this, MainActivity.class));
        // Finishing removes the guide from the back stack, so Back from the main screen doesn't
        // return here.
        finish();
    }

    @Override
    public void onRequestOk(Object object, Class cla) {
        // Results of any other type are ignored.
        if (object instanceof AppGuideBean) {
            AppGuideBean appGuideBean = (AppGuideBean) object;
            // Any other code leaves the pager without pages and every dot hidden.
            if (appGuideBean.getCode() == 200) {
                // Clearing first means list holds only this response's entries.
                if (list.size() > 0) {
                    list.clear();
                }
                list.addAll(appGuideBean.getList());
                // N entries fill the first N−1 of view1 to view3 in order, and the last entry
                // always goes to view4. For example, three entries put 0 in view1, 1 in view2 and
                // 2 in view4, and view3 is skipped. With zero entries or more than four, no page
                // is added.
                if (list != null && list.size() == 1) {
                    ImageView pic_guidepage_4 = view4.findViewById(R.id.pic_guidepage_4);
                    GlideUtil.showImageView(this, list.get(0).getPic(), pic_guidepage_4);
                    mList.add(view4);
                }else if (list != null && list.size() == 2) {
                    ImageView pic_guidepage_1 = view1.findViewById(R.id.pic_guidepage_1);
                    GlideUtil.showImageView(this, list.get(0).getPic(), pic_guidepage_1);
                    ImageView pic_guidepage_4 = view4.findViewById(R.id.pic_guidepage_4);
                    GlideUtil.showImageView(this, list.get(1).getPic(), pic_guidepage_4);
                    mList.add(view1);
                    mList.add(view4);
                } else if (list != null && list.size() == 3) {
                    ImageView pic_guidepage_1 = view1.findViewById(R.id.pic_guidepage_1);
                    GlideUtil.showImageView(this, list.get(0).getPic(), pic_guidepage_1);
                    ImageView pic_guidepage_2 = view2.findViewById(R.id.pic_guidepage_2);
                    GlideUtil.showImageView(this, list.get(1).getPic(), pic_guidepage_2);
                    ImageView pic_guidepage_4 = view4.findViewById(R.id.pic_guidepage_4);
                    GlideUtil.showImageView(this, list.get(2).getPic(), pic_guidepage_4);
                    mList.add(view1);
                    mList.add(view2);
                    mList.add(view4);
                } else if (list != null && list.size() == 4) {
                    ImageView pic_guidepage_1 = view1.findViewById(R.id.pic_guidepage_1);
                    GlideUtil.showImageView(this, list.get(0).getPic(), pic_guidepage_1);
                    ImageView pic_guidepage_2 = view2.findViewById(R.id.pic_guidepage_2);
                    GlideUtil.showImageView(this, list.get(1).getPic(), pic_guidepage_2);
                    ImageView pic_guidepage_3 = view3.findViewById(R.id.pic_guidepage_3);
                    GlideUtil.showImageView(this, list.get(2).getPic(), pic_guidepage_3);
                    ImageView pic_guidepage_4 = view4.findViewById(R.id.pic_guidepage_4);
                    GlideUtil.showImageView(this, list.get(3).getPic(), pic_guidepage_4);
                    mList.add(view1);
                    mList.add(view2);
                    mList.add(view3);
                    mList.add(view4);
                }
                // Set after mList is filled because getCount reads its size. The first dot then
                // starts as selected (point4, when the first page is the only one).
                mViewPager.setAdapter(new GuideAdapter());
                setPointImg(true, false, false, mList.size() == 1);
            }
        }
    }

    /**
     * A failed request leaves the pager without an adapter and the dots hidden; only the skip
     * button leads on.
     */
    @Override
    public void onRequestNo(String mag, Class cla) {

    }

    /**
     * ViewPager适配器
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * Adds the prebuilt view and returns that same view as the page key, so the identity check
         * in isViewFromObject matches it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mList and is added again if the page comes back.
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * The page count sets which dots show. One page shows point4 only; two pages show point1 and
     * point4; three show point1, point2 and point4; any other count shows all four. Each visible
     * dot gets point_on when its flag is true and point_off otherwise, and flags for hidden dots
     * are ignored. For example, with two pages, position 1 passes (false, true, false, true), so
     * point1 is off and point4 is on.
     */
    private void setPointImg(boolean isCheck1, boolean isCheck2, boolean isCheck3, boolean isCheck4) {
        if (mList != null && mList.size() == 1) {
            point1.setVisibility(View.GONE);
            point2.setVisibility(View.GONE);
            point3.setVisibility(View.GONE);
            point4.setVisibility(View.VISIBLE);
            if (isCheck4) {
                point4.setBackgroundResource(R.drawable.point_on);
            } else {
                point4.setBackgroundResource(R.drawable.point_off);
            }
        } else if (mList != null && mList.size() == 2) {
            point1.setVisibility(View.VISIBLE);
            point2.setVisibility(View.GONE);
            point3.setVisibility(View.GONE);
            point4.setVisibility(View.VISIBLE);
            if (isCheck1) {
                point1.setBackgroundResource(R.drawable.point_on);
            } else {
                point1.setBackgroundResource(R.drawable.point_off);
            }
            if (isCheck4) {
                point4.setBackgroundResource(R.drawable.point_on);
            } else {
                point4.setBackgroundResource(R.drawable.point_off);
            }
        } else if (mList != null && mList.size() == 3) {
            point1.setVisibility(View.VISIBLE);
            point2.setVisibility(View.VISIBLE);
            point3.setVisibility(View.GONE);
            point4.setVisibility(View.VISIBLE);
            if (isCheck1) {
                point1.setBackgroundResource(R.drawable.point_on);
            } else {
                point1.setBackgroundResource(R.drawable.point_off);
            }
            if (isCheck2) {
                point2.setBackgroundResource(R.drawable.point_on);
            } else {
                point2.setBackgroundResource(R.drawable.point_off);
            }
            if (isCheck4) {
                point4.setBackgroundResource(R.drawable.point_on);
            } else {
                point4.setBackgroundResource(R.drawable.point_off);
            }
        } else {
            point1.setVisibility(View.VISIBLE);
            point2.setVisibility(View.VISIBLE);
            point3.setVisibility(View.VISIBLE);
            point4.setVisibility(View.VISIBLE);
            if (isCheck1) {
                point1.setBackgroundResource(R.drawable.point_on);
            } else {
                point1.setBackgroundResource(R.drawable.point_off);
            }
            if (isCheck2) {
                point2.setBackgroundResource(R.drawable.point_on);
            } else {
                point2.setBackgroundResource(R.drawable.point_off);
            }
            if (isCheck3) {
                point3.setBackgroundResource(R.drawable.point_on);
            } else {
                point3.setBackgroundResource(R.drawable.point_off);
            }
            if (isCheck4) {
                point4.setBackgroundResource(R.drawable.point_on);
            } else {
                point4.setBackgroundResource(R.drawable.point_off);
            }
        }
    }

}
