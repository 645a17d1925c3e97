/*
 * Helpers for Robolectric tests. png writes an 8×8 black PNG to a temp file and returns its path,
 * so Glide has a real image to decode. json parses JSON written with single quotes. idleUntil
 * drives the main looper until a condition holds.
 */
package com.lorviza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Small images on disk, JSON as the pages read it, and a wait for Glide's background loads.
 */
public class TestSupport {

    public static String png() throws IOException {
        File file = File.createTempFile("banner", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    public static <T> T json(String json, Type type) {
        // Every single quote becomes a double quote, so test JSON cannot carry an apostrophe
        // inside a value.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs work already posted to the main thread first, so a condition met without background
        // work passes on the first check.
        shadowOf(Looper.getMainLooper()).idle();
        // At most 500 rounds of 10 ms, about five seconds. It returns quietly on timeout, so
        // callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The sleep gives Glide's background threads time to finish, and idle then delivers
            // the results they posted to the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
