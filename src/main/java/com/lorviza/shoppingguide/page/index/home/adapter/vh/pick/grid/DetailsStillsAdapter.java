/*
 * Turns one home-page module into grid cells. setData parses the module's JSON string into
 * MTopBannerData with Gson, swaps the list and redraws. Each bind loads that banner's image into
 * the item view and installs a tap handler that forwards the banner and its current position. The
 * item layout's root must be a SuperDraweeView, because the bound item view is cast to one.
 */
package com.lorviza.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1479267.R;
import com.dtk.lib_view.imageview.DraweeImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.lorviza.shoppingguide.page.index.home.obj.HomePickData;
import com.lorviza.shoppingguide.page.index.home.obj.MTopBannerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接样式的banner网格：每个banner一格
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {

    private Context context;
    /**
     * Never null: it starts empty, and setData only ever stores a new empty list or a non-null
     * parsed one.
     */
    private List<MTopBannerData.BannerItem> bannerItemList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * JSON that does not parse, or holds no banners, leaves the grid empty.
     */
    public void setData(HomePickData pickData, int position) {
        // Dropping the old list before parsing is what makes a failed or empty parse end at zero
        // items rather than at the previous banners.
        bannerItemList = new ArrayList<>();
        try {
            // Gson returns null for a null or empty string and throws on malformed JSON, and both
            // cases are handled below.
            MTopBannerData bannerData = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class);
            if (bannerData != null && bannerData.getBannerItemList() != null)
                bannerItemList = bannerData.getBannerItemList();
        } catch (Exception e) {

        }
        // Runs on every path, failure included, so the grid always re-reads getItemCount.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, while image loads use the Context given to the
        // constructor.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_stills, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A placeholder of 0 means nothing shows until the image arrives. A layout root that is
        // not a SuperDraweeView fails here with ClassCastException.
        DraweeImageLoader.with(context).loadImage(bannerItemList.get(position).getBannerImgUrl(), (SuperDraweeView) holder.itemView, 0);
        // A new listener on every bind. It captures the holder, not position, because the item may
        // move after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION (-1) comes back when the item was removed, or the data changed and
                // layout has not run yet. The tap is then dropped.
                int index = holder.getAdapterPosition();
                if (onItemClickListener != null && index != RecyclerView.NO_POSITION)
                    onItemClickListener.onItemClick(bannerItemList.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bannerItemList.size();
    }

    /**
     * Holds nothing but the item view, which is the whole cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * index counts from 0 and is the adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(MTopBannerData.BannerItem item, int index);
    }
}
