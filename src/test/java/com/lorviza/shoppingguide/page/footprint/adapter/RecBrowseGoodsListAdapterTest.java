/*
 * Drives the single clear row through a real RecyclerView under Robolectric. With one goods item,
 * the row's container is visible, and tapping the clear button reports that button and position 0.
 * With an empty list, the container is GONE.
 */
package com.lorviza.shoppingguide.page.footprint.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1479267.R;
import com.lorviza.shoppingguide.model.db.Foot_Goods_Local;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecBrowseGoodsListAdapterTest {

    /**
     * One entry per listener call, holding {view, position}. JUnit makes a new instance for each
     * test, so entries never carry over.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    private View clearRow(List<Foot_Goods_Local> goods) {
        // setup() takes the Activity to the resumed state so it can host and lay out views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecBrowseGoodsListAdapter adapter = new RecBrowseGoodsListAdapter(activity, goods);
        adapter.setOnClearClickListener((view, position) -> clicks.add(new Object[]{view, position}));
        list.setAdapter(adapter);
        // The list must be attached to a window before a layout pass creates its children.
        activity.setContentView(list);
        // Runs the pending layout pass; without it the list has no children and getChildAt(0)
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter always has exactly one item, so child 0 is the clear row.
        return list.getChildAt(0);
    }

    @Test
    public void clearButtonReportsItsRowWhenGoodsAreListed() {
        View row = clearRow(Collections.singletonList(new Foot_Goods_Local()));
        View button = row.findViewById(R.id.item_browse_btn_clear_failure);

        assertEquals(View.VISIBLE, row.findViewById(R.id.item_browse_linear_clear_failure).getVisibility());
        button.performClick();
        assertEquals(1, clicks.size());
        // assertSame: the listener receives the button view itself, not the row around it.
        assertSame(button, clicks.get(0)[0]);
        // The listener gets position 0 even though the list is passed to the holder whole.
        assertEquals(0, clicks.get(0)[1]);
    }

    @Test
    public void emptyListHidesTheClearRow() {
        View row = clearRow(new ArrayList<>());
        assertEquals(View.GONE, row.findViewById(R.id.item_browse_linear_clear_failure).getVisibility());
    }
}
