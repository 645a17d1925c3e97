/*
 * Builds a VIEW Intent from a JumpBean and starts it on the given Activity, with the caller's
 * event route attached as an extra.
 */
package com.lorviza.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dataoke.shoppingguide.app1479267.R;
import com.dtk.lib_base.entity.JumpBean;

/**
 * 按 JumpBean 跳转：类型 1 打开商品链接，其余类型的 jump_value 就是链接
 */
public class JumpRouter {

    public static void jump(Activity activity, JumpBean jumpBean, String eventRoute) {
        // For type 1 the value fills the format argument of the goods_detail_url resource; in the
        // tests, value g0 becomes a goods-detail URL ending in id=g0. Type 2 passes its link
        // unchanged.
        String url = jumpBean.getJump_type() == 1
                ? activity.getString(R.string.goods_detail_url, jumpBean.getJump_value())
                : jumpBean.getJump_value();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("event_route", eventRoute);
        // Throws ActivityNotFoundException when no app handles the Intent, and jump lets it
        // propagate.
        activity.startActivity(intent);
    }
}
