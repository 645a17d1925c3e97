/*
 * An adapter that always shows exactly one row, the row for clearing invalid goods, whatever the
 * length of the goods list. The whole list and the clear listener go to BrowseGoodsListClearVH,
 * which the tests expect to hide the row's container for an empty list and to report the clear
 * button with position 0.
 */
package com.lorviza.shoppingguide.page.footprint.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1479267.R;
import com.lorviza.shoppingguide.model.db.Foot_Goods_Local;
import com.lorviza.shoppingguide.page.footprint.adapter.vh.BrowseGoodsListClearVH;

import java.util.List;

/**
 * 浏览商品列表的适配器：清除失效商品的一行
 */
public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<BrowseGoodsListClearVH> {

    private Activity activity;
    /**
     * Kept by reference, so a change made by the caller shows only after the next bind.
     */
    private List<Foot_Goods_Local> browseGoodsList;
    /**
     * May stay null; it is passed to the holder unchecked.
     */
    private OnClearClickListener onClearClickListener;

    public RecBrowseGoodsListAdapter(Activity activity, List<Foot_Goods_Local> browseGoodsList) {
        this.activity = activity;
        this.browseGoodsList = browseGoodsList;
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    @Override
    public BrowseGoodsListClearVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_browse_goods_list_clear, parent, false);
        return new BrowseGoodsListClearVH(view, activity);
    }

    @Override
    public void onBindViewHolder(BrowseGoodsListClearVH holder, int position) {
        // position is always 0 here, and the single row receives the whole list.
        holder.bind(browseGoodsList, onClearClickListener);
    }

    @Override
    public int getItemCount() {
        // Fixed at 1, so the row exists even when the goods list is empty.
        return 1;
    }

    public interface OnClearClickListener {
        void onClearClick(View view, int position);
    }
}
