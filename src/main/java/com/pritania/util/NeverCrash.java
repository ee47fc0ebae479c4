/*
 * Installs a process-wide default uncaught-exception handler that sends each crash to a handler
 * chosen by thread and, on the main thread, restarts the message loop.
 */
package com.pritania.util;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps the app alive through crashes: an uncaught throwable goes to the main crash handler when
 * it ended the main thread, which then loops on, and to the uncaught crash handler on any other
 * thread. In debug mode each is also logged.
 */
public class NeverCrash {

    /**
     * One shared instance; the builder-style setters return it so that calls can be chained.
     */
    private static final NeverCrash instance = new NeverCrash();

    private boolean debugMode;

    private Thread.UncaughtExceptionHandler mainCrashHandler;

    private Thread.UncaughtExceptionHandler uncaughtCrashHandler;

    public static NeverCrash getInstance() {
        return instance;
    }

    public NeverCrash setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public NeverCrash setMainCrashHandler(Thread.UncaughtExceptionHandler mainCrashHandler) {
        this.mainCrashHandler = mainCrashHandler;
        return this;
    }

    public NeverCrash setUncaughtCrashHandler(Thread.UncaughtExceptionHandler uncaughtCrashHandler) {
        this.uncaughtCrashHandler = uncaughtCrashHandler;
        return this;
    }

    public void register(Application application) {
        // The handler reads debugMode and the two handlers at crash time, so setters called after
        // register still take effect.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (thread != Looper.getMainLooper().getThread()) {
                // A background thread is left to end once its crash has been reported.
                report(uncaughtCrashHandler, thread, throwable);
                return;
            }
            report(mainCrashHandler, thread, throwable);
            // The main looper ended with the crash: run it again, and go on after later crashes.
            while (true) {
                try {
                    // Looper.loop is called on the main thread itself, because the default handler
                    // runs on the thread that crashed.
                    Looper.loop();
                } catch (Throwable e) {
                    report(mainCrashHandler, thread, e);
                }
            }
        });
    }

    private void report(Thread.UncaughtExceptionHandler handler, Thread thread, Throwable throwable) {
        if (debugMode) {
            Log.e("NeverCrash", thread.getName(), throwable);
        }
        // With a null handler the crash is only logged, and only in debug mode.
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
