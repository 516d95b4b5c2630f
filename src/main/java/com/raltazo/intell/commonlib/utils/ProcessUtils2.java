package com.raltazo.intell.commonlib.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Helpers that look up this app's own process and running services through ActivityManager.
 */
public class ProcessUtils2{


    /*获取当前进程名*/
    public static  String getCurrentProcessName(Context context){
        int pid=android.os.Process.myPid();
        ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        for(ActivityManager.RunningAppProcessInfo appProcess:activityManager.getRunningAppProcesses()){
            if(appProcess.pid==pid){
                return appProcess.processName;
            }
        }
        return null;
    }

    public static boolean isServiceRunning(Context context,String ServiceClassName){
        final ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 40 running services are examined, so a service beyond them is reported as
        // not running.
        final List<ActivityManager.RunningServiceInfo> services=activityManager.getRunningServices(40);
        boolean isRunning=false;
        if(services.size()<=0){
            return false;
        }
        for(int i=0;i<services.size();i++){
            // The fully qualified class name must match exactly.
            if(services.get(i).service.getClassName().toString().equals(ServiceClassName)){
                isRunning=true;
                break;
            }
        }
        return isRunning;
    }

}
