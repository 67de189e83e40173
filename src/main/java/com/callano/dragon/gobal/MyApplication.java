/*
 * Sets up the process-wide helpers at start-up: ToastUtil gets the application context, and the
 * shared ImageLoader is initialised before any displayImage call.
 */
package com.callano.dragon.gobal;

import android.app.Application;

import com.callano.dragon.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
