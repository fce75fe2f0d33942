// Stand-in for CompressHelper (com.nanchen.compresshelper), which Maven Central does not serve: decodes a picture file
// scaled down (a power-of-two sample) to fit within 720 x 960, as the library's default does.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class CompressHelper {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static CompressHelper instance;

    private CompressHelper() {
    }

    public static synchronized CompressHelper getDefault(Context context) {
        if (instance == null) {
            instance = new CompressHelper();
        }
        return instance;
    }

    /** The picture, or null when the file is not one. */
    public Bitmap compressToBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // This stub only subsamples by a power of two and applies no EXIF rotation, so a side can
        // stay near twice the limit; the library scales to fit and rotates.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
