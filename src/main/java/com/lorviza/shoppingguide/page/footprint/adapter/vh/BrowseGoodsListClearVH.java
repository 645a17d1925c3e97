/*
 * Shows or hides a single "clear" row in the browsed-goods list. The constructor finds the row's
 * button and layout. bind hides the layout when the given list is empty; otherwise it passes taps
 * on the button, with the row's position, to the adapter's click listener.
 */
package com.lorviza.shoppingguide.page.footprint.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1479267.R;
import com.lorviza.shoppingguide.data.FootGoodsRepository;
import com.lorviza.shoppingguide.data.source.FootGoodsDataSource;
import com.lorviza.shoppingguide.model.db.Foot_Goods_Local;
import com.lorviza.shoppingguide.page.footprint.adapter.RecBrowseGoodsListAdapter;

import java.util.List;

/**
 * 浏览商品列表中清除失效商品的ViewHolder
 */
public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    private FootGoodsDataSource model;

    private Button clearButton;
    private LinearLayout clearLayout;

    public BrowseGoodsListClearVH(View itemView, Activity activity) {
        super(itemView);
        // view binder
        ButterKnife.bind(this, itemView);
        // Keeps the application context instead of the activity itself, and holds the activity
        // separately.
        context = activity.getApplicationContext();
        this.activity = activity;

        model = new FootGoodsRepository();

        clearButton = itemView.findViewById(R.id.item_browse_btn_clear_failure);
        clearLayout = itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    public void bind(final List<Foot_Goods_Local> browseGoodsList, final RecBrowseGoodsListAdapter.OnClearClickListener listener) {
        // An empty list collapses the row with GONE so it takes no space, and no click listener is
        // set.
        if (browseGoodsList.size() == 0) {
            clearLayout.setVisibility(View.GONE);
        } else {
            clearLayout.setVisibility(View.VISIBLE);
            // Each bind sets a new listener on the button, replacing the one set by the previous
            // bind.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped, not when the row is bound,
                    // so it reflects where the row is at tap time.
                    listener.onClearClick(v, getLayoutPosition());
                }
            });

        }

    }

}
