/*
 * Checks that the third FAQ text block is a format string taking the points per share as its
 * single argument.
 */
package com.lorviza.shoppingguide.page.point.faq;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointFaqTextsTest {

    @Test
    public void shareRewardTextShowsThePointsPerShare() {
        String text = String.format(PointFaqTexts.textBlock3, 50);
        assertTrue(text.contains("每成功分享一次，您可获得 50 积分"));
        assertTrue(text.endsWith("系统将自动收回奖励积分。"));
    }
}
