/*
 * An eagerly created singleton that installs itself as the process-wide default handler for
 * uncaught exceptions. It reports each crash to HJCore, then passes it on to the handler that was
 * installed before it. If there was none, it kills the process.
 */
package com.hj.jinkao.hjsdk.core;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

   private static CrashHandler crashHandler = new CrashHandler();
   private CrashHandler() {}
   public static CrashHandler getInstance() {
      return crashHandler;
   }

   private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
   private HJCore hjCore;

   public void init(HJCore hjCore) {
      // The previous handler is saved before this one replaces it, so crashes can still be passed
      // on.
      uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(this);
      this.hjCore = hjCore;
   }

   @Override
   public void uncaughtException(Thread thread, Throwable throwable) {
      hjCore.reportUncaughtException(thread, throwable);
      if(uncaughtExceptionHandler != null) {
         uncaughtExceptionHandler.uncaughtException(thread, throwable);
      } else {
         // With no earlier handler to pass to, the process is killed so it does not keep running
         // after the crash.
         android.os.Process.killProcess(android.os.Process.myPid());
      }
   }
}
