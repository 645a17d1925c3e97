/*
 * Renders one home module as three fixed image slots filled from banner data parsed out of the
 * module's JSON. bindData maps banner item i to the i-th slot and loads its image URL there. It
 * also gives the slot a click handler that records an analytics event and then opens the item's
 * jump target through JumpRouter. Items past the third are ignored. The view needs an Activity
 * context, since the constructor casts it.
 */
package com.lorviza.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1479267.R;
import com.lorviza.shoppingguide.page.index.home.obj.HomePickData;
import com.lorviza.shoppingguide.page.index.home.obj.MTopBannerData;
import com.lorviza.shoppingguide.util.route.jump.JumpRouter;
import com.lorviza.shoppingguide.util.statistics.umeng.event.UmengEventBean;
import com.lorviza.shoppingguide.util.statistics.umeng.event.UmengEventUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.DraweeImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * @msg 类型3 首页拼接样式类型 3
 */
public class JigsawPuzzleStyle3View extends FrameLayout {

    @Bind(R.id.root)
    LinearLayout root;

    @Bind(R.id.img1)
    SuperDraweeView img1;

    @Bind(R.id.img2)
    SuperDraweeView img2;

    @Bind(R.id.img3)
    SuperDraweeView img3;

    private int position;
    private Context context;
    private HomePickData pickData;
    private Activity activity;
    private String jsonData;
    private String moduleTitle;
    /**
     * 轮播banner的数据集合
     */
    private MTopBannerData bannerData;

    public JigsawPuzzleStyle3View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3, this, true);
        ButterKnife.bind(this);
        // Image loading and analytics use the application context; the Activity is kept only for
        // JumpRouter, and the cast throws if the context isn't an Activity.
        context = getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Applies the color to the inflated root layout, not to this FrameLayout.
        root.setBackgroundColor(color);
    }

    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;

        // A failure here, such as a null pickData or bad JSON, is swallowed and execution goes on.
        // bannerData then keeps the value from the previous bind, or null on the first.
        try {
            moduleTitle = this.pickData.getModuleTitle();
            jsonData = this.pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(jsonData, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {

        }
        /**
         * 设置轮播图数据
         */
        if (bannerData == null)
            return;
        // A missing or empty item list returns before any slot is touched, so slots keep earlier
        // images and listeners.
        if (bannerData.getBannerItemList() == null)
            return;
        if (bannerData.getBannerItemList().isEmpty())
            return;

        List<SuperDraweeView> imageViews = new ArrayList<>();

        imageViews.add(img1);
        imageViews.add(img2);
        imageViews.add(img3);

        // Binding stops at the smaller of the item count and three. With 5 items, img1 to img3 get
        // items 0 to 2; with 2 items, img3 keeps whatever it showed before.
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            if (i < imageViews.size()) {
                // Copied so the click lambda captures this iteration's index.
                final int bannerIndex = i;
                MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
                DraweeImageLoader.with(context).loadImage(item.getBannerImgUrl(), imageViews.get(i), 0);
                imageViews.get(i).setOnClickListener(view -> {
                    /** 点击Item跳转到商品列表或者广告页面 ***/
                    final JumpBean jumpBean = item.getJumpBean();
                    // Without a JumpBean the click does nothing.
                    if (null == jumpBean) return;
                    /** 动态拼接友盟统计  开始 ***/
                    int jumpType = jumpBean.getJump_type();
                    final UmengEventBean umDataBean = new UmengEventBean();
                    umDataBean.setEventType("click");
                    // Index 0 is reported as 首页轮播banner1, index 2 as 首页轮播banner3.
                    umDataBean.setEventName("首页轮播banner".concat(String.valueOf(bannerIndex + 1)));
                    umDataBean.setPagePath("首页/首页顶部分类1");
                    Properties properties = new Properties();
                    // Type 1 is logged as goods with the jump value under gid; other types are
                    // logged as normal, with properties built by putJumpProperties.
                    if (jumpType == 1) {
                        umDataBean.setItemType("goods");
                        properties.put("gid", jumpBean.getJump_value());
                    } else {
                        umDataBean.setItemType("normal");
                        properties = UmengEventUtil.putJumpProperties(properties, jumpBean);
                    }
                    umDataBean.setProperties(properties);
                    UmengEventUtil.onEvent(context, umDataBean.getEventType(), umDataBean.getEventName(), umDataBean.getPagePath(), umDataBean.getItemType(), umDataBean.getProperties());
                    /** 动态拼接友盟统计  结束 ***/
                    final String eventPath = UmengEventUtil.buildEventRoute(false, umDataBean.getPagePath(), umDataBean.getEventName());
                    // Navigation happens after the event is sent, passing a route built from the
                    // same page path and event name.
                    JumpRouter.jump(activity, jumpBean, eventPath);
                });
            }
        }
    }
}
