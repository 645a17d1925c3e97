/*
 * Renders one home module as a vertical staggered grid of banner images, with the position passed
 * to bindData as the column count. bindData parses the module's JSON into MTopBannerData only to
 * check that banner items exist. It then rebuilds the layout manager and a DetailsStillsAdapter,
 * which is handed the raw HomePickData. Each item click records an analytics event and then routes
 * through JumpRouter. The view must be created with an Activity context, since the constructor
 * casts it.
 */
package com.lorviza.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1479267.R;
import com.lorviza.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.lorviza.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.lorviza.shoppingguide.page.index.home.obj.HomePickData;
import com.lorviza.shoppingguide.page.index.home.obj.MTopBannerData;
import com.lorviza.shoppingguide.util.route.jump.JumpRouter;
import com.lorviza.shoppingguide.util.statistics.umeng.event.UmengEventBean;
import com.lorviza.shoppingguide.util.statistics.umeng.event.UmengEventUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * @msg 类型2 首页拼接样式类型 2
 */
public class JigsawPuzzleStyle2View extends FrameLayout {
    /**
     * The layout must contain root, or binding throws.
     */
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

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

    private int index;

    /**
     * Created and added on the first bind that reaches the grid setup, then reused, so repeated
     * binds don't stack spacing. Its column count stays the one from that first bind.
     */
    private GridSpacingItemDecoration spacingDecoration;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        // The application context feeds the adapter and analytics, while the Activity is kept for
        // JumpRouter; the cast throws ClassCastException if the view is inflated with a
        // non-Activity context.
        context = getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated root layout instead of this FrameLayout itself.
        root.setBackgroundColor(color);
    }

    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;

        // Any failure, such as a null pickData or bad JSON, returns and leaves bannerData and the
        // grid as they were, since the adapter below would read the same JSON and show nothing.
        try {
            moduleTitle = this.pickData.getModuleTitle();
            jsonData = this.pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(jsonData, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            return;
        }
        /**
         * 设置轮播图数据
         */
        if (bannerData == null)
            return;
        // Together with the null check above, a missing or empty item list returns before any grid
        // is built, so any earlier adapter stays shown.
        if (bannerData.getBannerItemList() == null)
            return;
        if (bannerData.getBannerItemList().isEmpty())
            return;

        // position doubles as the span count: position 2 gives two vertical columns. A fresh
        // manager and adapter replace the old ones on every bind.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(position, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DetailsStillsAdapter adapter = new DetailsStillsAdapter(context);
        recyclerView.setAdapter(adapter);
        if (null == spacingDecoration) {
            spacingDecoration = new GridSpacingItemDecoration(position, 0, true);
            recyclerView.addItemDecoration(spacingDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The adapter gets the whole HomePickData and position, not the parsed bannerData.
        adapter.setData(pickData, position);
        adapter.setOnItemClickListener(new DetailsStillsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MTopBannerData.BannerItem item, int bannerIndex) {
                /** 点击Item跳转到商品列表或者广告页面 ***/
                final JumpBean jumpBean = item.getJumpBean();
                // An item without a JumpBean neither records an event nor navigates.
                if (null == jumpBean) return;
                /** 动态拼接友盟统计  开始 ***/
                int jumpType = jumpBean.getJump_type();
                final UmengEventBean umDataBean = new UmengEventBean();
                umDataBean.setEventType("click");
                // Event names count from 1: the item at bannerIndex 0 is reported as 首页轮播banner1.
                umDataBean.setEventName("首页轮播banner".concat(String.valueOf(bannerIndex + 1)));
                umDataBean.setPagePath("首页/首页顶部分类1");
                Properties properties = new Properties();
                // Jump type 1 is reported as goods, with its jump value under gid. Any other type
                // is tagged normal, and its properties come from putJumpProperties, whose returned
                // object replaces the empty one.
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
                // The route string is built from the same page path and event name just reported,
                // then passed along with the jump.
                JumpRouter.jump(activity, jumpBean, eventPath);
            }
        });

    }
}
