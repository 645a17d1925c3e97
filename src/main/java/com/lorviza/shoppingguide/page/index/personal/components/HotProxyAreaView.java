/*
 * Shows a list of PersonalTkConfigBean entries in a grid. Each data update resets the grid's
 * column count to the item count, so one row holds every cell. setNewData respects a lock flag
 * that only setData can set or clear, so a caller can pin one list and have later setNewData calls
 * ignored. MineProxyGridAdapter turns each entry into a cell, picking a remote image or a bundled
 * drawable, and a label from text or name.
 */
package com.lorviza.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1479267.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtil;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：代理商专区列表
 */
public class HotProxyAreaView extends RecyclerView {
    /**
     * Starts with no list; data arrives only through setNewData or setData.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager gridLayoutManager;
    /**
     * Once true, setNewData calls are dropped until setData is called again with false.
     */
    private boolean dataLocked = false;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5, false));
        //网格布局
        gridLayoutManager = new ScrollerGridLayoutManager(getContext(), 3, ScrollerGridLayoutManager.VERTICAL, false);
        gridLayoutManager.setScrollEnabled(false);
        // Keeps this grid out of nested scrolling with a scrolling parent.
        setNestedScrollingEnabled(false);
        setLayoutManager(gridLayoutManager);
        //适配器
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public PersonalTkConfigBean getProxyItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * Does nothing while the data is locked. data must be non-null, and the span count becomes its
     * size (at least 1), so all items share one row: 4 items give 4 columns.
     */
    public void setNewData(List<PersonalTkConfigBean> data) {
        if (!dataLocked) {
            adapter.setNewData(data);
            setSpanCount(data.size());
        }
    }

    /**
     * Always replaces the data whatever the current lock, then stores ifLockData as the new lock:
     * true makes later setNewData calls no-ops, false reopens them. A null data throws at size().
     */
    public void setData(List<PersonalTkConfigBean> data, boolean ifLockData) {
        this.dataLocked = ifLockData;
        adapter.setNewData(data);
        setSpanCount(data.size());
    }

    public void setSpanCount(int spanCount) {
        // GridLayoutManager rejects a span count below 1, so an empty list (size 0) is clamped to
        // one column.
        gridLayoutManager.setSpanCount(Math.max(1, spanCount));
    }

    /**
     * mine fragment 的代理商九宫格
     */
    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            bindProxyItem(helper, item);
        }

        /**
         * 填充数据
         */
        protected void bindProxyItem(BaseViewHolder helper, PersonalTkConfigBean item) {
            // A non-empty image URL is loaded with Glide; otherwise the item's drawable resource
            // becomes the view's background.
            AppCompatImageView appCompatImageView = helper.getView(R.id.imageView);
            if (!StringUtil.isEmpty(item.getImg())) {
                Glide.with(appCompatImageView.getContext()).load(item.getImg())
                        .into(appCompatImageView);
            } else {
                appCompatImageView.setBackgroundResource(item.getImgResourceId());
            }
            // The label prefers text and falls back to name when text is empty.
            if (StringUtil.isEmpty(item.getText()))
                helper.setText(R.id.tv_label, item.getName());
            else
                helper.setText(R.id.tv_label, item.getText());
        }
    }
}
