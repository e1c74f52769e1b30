/*
 * Answers whether this app process holds particular Android permissions and whether the device
 * reports certain audio features. Each permission query goes through hasPermission, and
 * getMissingPermissions runs that check over the fixed REQUIRED_PERMISSIONS list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    /**
     * Nine permissions, checked in this order, so the missing list keeps this order.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.RECORD_AUDIO",//录音权限
            "android.permission.CAMERA",
            "android.permission.INTERNET",//因特网访问
            "android.permission.ACCESS_NETWORK_STATE",//访问网络状态
            "android.permission.ACCESS_WIFI_STATE",//访问Wifi网络状态
            "android.permission.WRITE_EXTERNAL_STORAGE",//写入扩展存储
            "android.permission.WAKE_LOCK",//支持长亮模式
            "android.permission.BLUETOOTH",//连接蓝牙设备
            "android.permission.MODIFY_AUDIO_SETTINGS"//调整音量
    };

    public static boolean hasAudioOutput(Context context) {
        // If VersionUtils.requiresFeatureCheck() is false, the result is true without querying the
        // package manager.
        return !VersionUtils.requiresFeatureCheck()
                || context.getPackageManager().hasSystemFeature("android.hardware.audio.output");
    }

    public static boolean hasMicrophone(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.microphone");
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return hasPermission(context, "android.permission.RECORD_AUDIO");
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermission(context, "android.permission.CAMERA");
    }

    public static boolean hasNetworkStatePermission(Context context) {
        return hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean hasWakeLockPermission(Context context) {
        return hasPermission(context, "android.permission.WAKE_LOCK");
    }

    public static boolean hasBluetoothPermission(Context context) {
        return hasPermission(context, "android.permission.BLUETOOTH");
    }

    // 查看权限
    private static boolean hasPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, so it reports what the app itself was
        // granted.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())== PackageManager.PERMISSION_GRANTED;
    }

    // 查看当前缺失权限的方法
    public static List<String> getMissingPermissions(Context context){
        // 创建缺失权限列表
        List<String> missingPermissions =  new ArrayList<String>();

        // 遍历查看当前权限
        for (String permission : REQUIRED_PERMISSIONS)
        {
            if(!hasPermission(context, permission))
            {
                missingPermissions.add(permission);
            }
        }

        // Empty when all nine are granted. A new list is returned on each call, so callers may
        // change it.
        return missingPermissions;
    }
}
