/*
 * Loads url into imageView through the shared ImageLoader. loadingRes is shown until the image
 * arrives, and the result is cached in memory and on disk so a later call with the same url can
 * skip the download.
 */
package com.callano.dragon.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoadProxy {

    public static void displayImageWithLoadingPicture(String url, ImageView imageView, int loadingRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
