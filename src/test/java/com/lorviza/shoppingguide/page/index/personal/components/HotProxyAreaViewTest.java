/*
 * Pins down what HotProxyAreaView is expected to do, through Robolectric. The span count of its
 * GridLayoutManager equals the item count, and vertical scrolling is off. An item with an image
 * URL loads that image into the image view, while an item with only a drawable id gets it as a
 * background. A label shows text, or else the name. Taps report the adapter position. setData with
 * true blocks later setNewData calls until setData with false.
 */
package com.lorviza.shoppingguide.page.index.personal.components;

import static com.lorviza.shoppingguide.TestSupport.idleUntil;
import static com.lorviza.shoppingguide.TestSupport.json;
import static com.lorviza.shoppingguide.TestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1479267.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {

    /**
     * Built fresh in setUp for each test, and attached to a resumed Activity so that layout and
     * image loads can run.
     */
    private HotProxyAreaView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new HotProxyAreaView(activity);
        activity.setContentView(view);
    }

    /**
     * Gson needs the TypeToken to know the element type of the list, which erasure would otherwise
     * hide.
     */
    private static List<PersonalTkConfigBean> items(String json) {
        return json(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    @Test
    public void showsItemsInOneRowLoadsImagesAndReportsTaps() throws Exception {
        // The first item gets a real PNG path and a text. The second gets only a drawable id and a
        // name, which covers both image sources and both label sources.
        view.setNewData(items("[{'img':'" + png() + "','text':'推广','name':'tg'},"
                + "{'imgResourceId':" + R.drawable.shape_personal_list_bac + ",'name':'代理'}]"));
        List<Integer> taps = new ArrayList<>();
        view.setOnItemClickListener((adapter, v, position) -> taps.add(position));
        // Waits for both cells to be laid out and for Glide to deliver the first image from its
        // background thread.
        idleUntil(() -> view.getChildCount() == 2
                && ((ImageView) view.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null);

        // Two items give two spans, so both sit in one row.
        assertEquals(2, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertFalse(view.getLayoutManager().canScrollVertically());
        ImageView loaded = view.getChildAt(0).findViewById(R.id.imageView);
        ImageView local = view.getChildAt(1).findViewById(R.id.imageView);
        // An image from a URL goes into the drawable slot and leaves the background empty; a
        // drawable id does the reverse.
        assertNotNull(loaded.getDrawable());
        assertNull(loaded.getBackground());
        assertNotNull(local.getBackground());
        assertNull(local.getDrawable());
        assertEquals("推广", ((TextView) view.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        // The second item has no text, so its label is expected to come from its name.
        assertEquals("代理", ((TextView) view.getChildAt(1).findViewById(R.id.tv_label)).getText().toString());

        // Clicks the whole second cell, which should reach the listener set above with position 1.
        view.getChildAt(1).performClick();
        assertEquals(1, (int) taps.get(0));
        // getProxyItem is expected to return the bound item at that position.
        assertEquals("代理", view.getProxyItem(1).getName());
    }

    @Test
    public void lockedDataIgnoresNewDataUntilUnlocked() {
        // true locks the list, so the setNewData call that follows must change nothing.
        view.setData(items("[{'name':'a'},{'name':'b'}]"), true);
        view.setNewData(items("[{'name':'c'}]"));
        assertEquals(2, view.getAdapter().getItemCount());
        assertEquals("a", view.getProxyItem(0).getName());

        // false replaces the list with d and unlocks, so the next setNewData is accepted and the
        // span count follows its size of 3.
        view.setData(items("[{'name':'d'}]"), false);
        view.setNewData(items("[{'name':'e'},{'name':'f'},{'name':'g'}]"));
        assertEquals(3, view.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertEquals("e", view.getProxyItem(0).getName());
    }

    @Test
    public void emptyListShowsNoItems() {
        // Empty lists through both setters must give zero items without throwing.
        view.setNewData(new ArrayList<>());
        view.setData(new ArrayList<>(), false);
        assertEquals(0, view.getAdapter().getItemCount());
    }
}
