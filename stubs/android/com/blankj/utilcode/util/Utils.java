// Stand-in for blankj utilcode's Utils (Maven Central serves utilcode only on AndroidX): holds the application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
