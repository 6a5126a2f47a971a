// Stand-in for lib_zxing's ZApplication (not served): the Application base the app's application extends.
package com.uuzuche.lib_zxing;

import android.app.Application;

public class ZApplication extends Application {
}
