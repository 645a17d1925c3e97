/*
 * Tests three banner-module views under Robolectric, from module JSON through image loading to the
 * analytics event and the started Intent. Each test builds HomePickData as the page does, binds
 * generated banner JSON and waits for Glide to fill the images. It then taps cells and reads both
 * the logged event and the next started Intent. Style 2 is expected to show every banner in a
 * two-column staggered grid, while styles 3 and 4 fill three and four fixed image views and ignore
 * extra banners. The last test binds bad payloads after a good one and expects the good banners to
 * stay.
 */
package com.lorviza.shoppingguide.page.index.personal.components;

import static com.lorviza.shoppingguide.TestSupport.idleUntil;
import static com.lorviza.shoppingguide.TestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorviza.shoppingguide.page.index.home.obj.HomePickData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewsTest {

    /**
     * The page path the views are expected to report; the event route is this, then '/', then the
     * event name.
     */
    private static final String PAGE = "首页/首页顶部分类1";

    private Activity activity;
    /**
     * One temp PNG path shared by all banners, so every image load can succeed.
     */
    private String image;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        image = png();
    }

    /** The home page's module JSON, read with Gson as the page reads it. */
    private static HomePickData pick(String moduleData) {
        // The module data goes in as a string property, so Gson escapes it and it arrives as JSON
        // text, not as a nested object.
        JsonObject module = new JsonObject();
        module.addProperty("moduleTitle", "拼接");
        module.addProperty("moduleDataJsonStr", moduleData);
        return new Gson().fromJson(module, HomePickData.class);
    }

    /** Banner i (from 0) jumps to goods g{i} when i is even, to a link otherwise. */
    private String banners(int count) {
        // For example, banners(2) gives banner 0 as jump type 1 with value g0, and banner 1 as
        // type 2 with a link ending in /act/1.
        StringBuilder json = new StringBuilder("{'bannerItemList':[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{'bannerImgUrl':'").append(image).append("','jumpBean':")
                    .append(i % 2 == 0 ? "{'jump_type':1,'jump_value':'g" + i + "'}"
                            : "{'jump_type':2,'jump_value':'https://m.example.com/act/" + i + "'}")
                    .append('}');
        }
        // Quotes are swapped here because this text goes straight into pick() rather than through
        // TestSupport.json.
        return json.append("]}").toString().replace('\'', '"');
    }

    /** Taps slot and checks the event and the Intent of banner number (from 1). */
    private void assertTapRoutes(View slot, int number) {
        // performClick runs the handler synchronously, so the log entry and the Intent exist as
        // soon as it returns.
        slot.performClick();
        // The MobclickAgent on the test classpath logs each event under this tag; the last entry
        // belongs to this tap.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("MobclickAgent");
        // The log text is the event name, a space, then the map with its keys sorted, such as
        // "首页轮播banner1 {event_type=click, gid=g0, ...}".
        String event = events.get(events.size() - 1).msg;
        // getNextStartedActivity consumes the Intent, so successive taps read their Intents one by
        // one, in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Event names count from 1 while JSON banners count from 0, hence number - 1 below.
        String name = "首页轮播banner" + number;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(PAGE + "/" + name, intent.getStringExtra("event_route"));
        // An odd number is an even JSON index, which is a goods banner. Its event carries gid and
        // item_type goods but no jump fields, and its Intent opens the goods-detail URL for
        // g{number-1}.
        if (number % 2 == 1) {
            assertEquals(name + " {event_type=click, gid=g" + (number - 1) + ", item_type=goods, page_path=" + PAGE + "}", event);
            assertEquals("https://m.example.com/goods/detail?id=g" + (number - 1), intent.getDataString());
        } else {
            String link = "https://m.example.com/act/" + (number - 1);
            // Link banners carry jump_type and jump_value in the event, and item_type normal.
            assertEquals(name + " {event_type=click, item_type=normal, jump_type=2, jump_value=" + link
                    + ", page_path=" + PAGE + "}", event);
            assertEquals(link, intent.getDataString());
        }
    }

    private static void awaitImages(ImageView... views) throws InterruptedException {
        // Asserts after waiting, because idleUntil returns quietly on timeout.
        idleUntil(() -> Arrays.stream(views).allMatch(view -> view.getDrawable() != null));
        for (ImageView view : views)
            assertNotNull(view.getDrawable());
    }

    @Test
    public void style2ShowsEveryBannerInColumnsAndRoutesTaps() throws Exception {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        activity.setContentView(view);
        view.bindData(pick(banners(3)), 2);
        // Style 2 exposes its grid as the recyclerView field.
        RecyclerView grid = view.recyclerView;
        // Waits until layout has made all three cells.
        idleUntil(() -> grid.getChildCount() == 3);

        assertEquals(3, grid.getChildCount());
        // Three banners in two staggered columns.
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View[] cells = {cell(grid, 0), cell(grid, 1), cell(grid, 2)};
        awaitImages((ImageView) cells[0], (ImageView) cells[1], (ImageView) cells[2]);
        // Only the first two cells are tapped, which covers one goods banner and one link banner.
        assertTapRoutes(cells[0], 1);
        assertTapRoutes(cells[1], 2);
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so
        // callers wait for layout first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void style3FillsThreeImagesSkipsTheRestAndRoutesTaps() throws Exception {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        activity.setContentView(view);
        // Four banners for three slots; the fourth must not disturb binding.
        view.bindData(pick(banners(4)), 0);

        awaitImages(view.img1, view.img2, view.img3);
        // img2 holds banner 2 (a link) and img3 holds banner 3 (goods), so both kinds of route are
        // checked.
        assertTapRoutes(view.img2, 2);
        assertTapRoutes(view.img3, 3);
    }

    @Test
    public void style4FillsFourImagesSkipsTheRestAndRoutesTaps() throws Exception {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        activity.setContentView(view);
        // Five banners for four slots.
        view.bindData(pick(banners(5)), 0);

        awaitImages(view.img1, view.img2, view.img3, view.img4);
        // img1 is a goods banner and img4 a link banner.
        assertTapRoutes(view.img1, 1);
        assertTapRoutes(view.img4, 4);
    }

    @Test
    public void everyStyleColoursItsRootAndKeepsItsBannersOnBadData() throws Exception {
        JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(style2);
        page.addView(style3);
        page.addView(style4);
        activity.setContentView(page);
        // A good banner first, then unparseable text, an object without the list, and an empty
        // list. All three views must still show banner 1 afterwards.
        for (String moduleData : new String[]{banners(1), "not json", "{}", "{\"bannerItemList\":[]}"}) {
            style2.bindData(pick(moduleData), 1);
            style3.bindData(pick(moduleData), 0);
            style4.bindData(pick(moduleData), 0);
        }
        // Only style 2 needs layout to finish; styles 3 and 4 expose their image views directly.
        idleUntil(() -> style2.recyclerView.getChildCount() == 1);

        // Taps still route to banner 1, so the bad payloads did not replace the earlier data.
        assertTapRoutes(cell(style2.recyclerView, 0), 1);
        assertTapRoutes(style3.img1, 1);
        assertTapRoutes(style4.img1, 1);
        FrameLayout[] views = {style2, style3, style4};
        LinearLayout[] roots = {style2.root, style3.root, style4.root};
        for (int i = 0; i < views.length; i++) {
            // Setting the outer view's background is expected to paint its inner root LinearLayout
            // and leave the outer view without a background.
            views[i].setBackgroundColor(Color.RED);
            assertEquals(Color.RED, ((ColorDrawable) roots[i].getBackground()).getColor());
            assertNull(views[i].getBackground());
        }
    }
}
