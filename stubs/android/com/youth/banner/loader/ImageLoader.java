// Stand-in for banner (com.youth.banner), which Maven Central does not serve: makes each page's ImageView and shows
// the page's image (URL, resource or whatever was given to setImages) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
