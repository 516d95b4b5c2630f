/*
 * Static Android helpers that query the ActivityManager for running app processes and services,
 * matching them by pid, process name or service class name; one helper also kills matching
 * processes.
 */
package com.raltazo.intell.commonlib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {

    /**
     * Finds this process's name by scanning the running app processes for an entry whose pid
     * equals our own, returning null when none matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        // Null or empty names are rejected up front, so no process list is fetched for them.
        if (TextUtils.isEmpty(processName))
            return false;
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> proInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : proInfos) {
            if (appProcess.processName.equals(processName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is taken to be the one named exactly after the package, so secondary
        // processes such as "pkg:remote" return false, as does a null name from
        // getCurrentProcessName.
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * Kills every process whose name matches, not only the first, logging each pid, and returns
     * true if at least one match was found.
     */
    public static boolean killProcessesByName(Context context, String processName) {
        boolean killed = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> proInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : proInfos) {
            if (appProcess.processName.equals(processName)) {
                killed = true;
                LogUtils.b("MulProcess", "kill : " + appProcess.pid);
                android.os.Process.killProcess(appProcess.pid);
            }
        }
        return killed;
    }

    public static boolean isServiceRunning(Context context,String ServiceClassName){
        final ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 40 running services returned are examined, so a service beyond that limit
        // is reported as not running.
        final List<ActivityManager.RunningServiceInfo> services=activityManager.getRunningServices(40);
        boolean isRunning=false;
        if(services.size()<=0){
            return false;
        }
        for(int i=0;i<services.size();i++){
            // Compares the full class name, so ServiceClassName must be fully qualified.
            if(services.get(i).service.getClassName().toString().equals(ServiceClassName)){
                isRunning=true;
                break;
            }
        }
        return isRunning;
    }

}
