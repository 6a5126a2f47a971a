/*
 * Installs a process-wide uncaught-exception handler that builds a report (time, app version name
 * and code, thread name, full stack trace) and gives it with the throwable to the listener. It
 * then passes the same thread and exception to the handler that was the default before init.
 */
package com.lm.component_base.util.utilcode.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reports an uncaught exception to a listener, then lets the handler that was installed before
 * deal with it as usual.
 */
public final class CrashUtils {

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }

    private CrashUtils() {
    }

    public static void init(OnCrashListener listener) {
        // Captured before replacing it so the chain is kept; a second init chains its handler onto
        // the first one.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            String info = "Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())
                    + "\nApp version: " + AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"
                    + "\nThread: " + thread.getName() + "\n" + trace;
            listener.onCrash(info, e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
