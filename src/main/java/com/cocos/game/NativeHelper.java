/*
 * Launches the system package installer for an APK path, using the activity stored by setContext.
 * installApk checks that the file exists and does its work on the UI thread. It picks a content or
 * file Uri depending on the Android version, launches only when an installer exists and swallows
 * every error. installApp does the same launch on the caller's thread with none of those checks.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class NativeHelper {

    private static final String TAG = "cocos2d-x";
    /**
     * Set only by setContext and null until then, so calling any other method first throws
     * NullPointerException.
     */
    private static AppActivity mContext;

    public static void installApk(String apkPath) {
        // Everything, including the existence check, runs later on the UI thread, so this call
        // returns before anything is validated or launched.
        mContext.runOnUiThread(new Runnable() {
            public void run() {
                Log.w(TAG, "NativeHelper.installApk:" + apkPath);
                File apkFile = new File(apkPath);
                if (!apkFile.exists()) {
                    Log.e(TAG, "No Apk file:" + apkPath);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setFlags replaces all flags, so it must come before the addFlags below, or the
                // read grant would be wiped.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android 7.0 起通过 FileProvider 提供安装包 Uri
                        Log.w(TAG, "installApk >= 7.0");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority must match the FileProvider declared for this package, and
                        // the file must lie under its configured paths; otherwise getUriForFile
                        // throws and the outer catch silently skips the install.
                        Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    }else {
                        Log.w(TAG, "installApk < 7.0");
                        try {
                            // A file Uri makes the installer open the path itself, so the APK is
                            // made world-readable and its folder world-searchable. Each chmod
                            // result is only logged and never stops the install, and waitFor
                            // blocks the UI thread until each command ends.
                            Process process = Runtime.getRuntime().exec(new String[]{"chmod", "644", apkFile.getAbsolutePath()});
                            if (process.waitFor() == 0) {
                                Log.w(TAG, "apk权限修改成功");
                            }else{
                                Log.w(TAG, "apk权限修改失败");
                            }
                            process = Runtime.getRuntime().exec(new String[]{"chmod", "755", apkFile.getParentFile().getAbsolutePath()});
                            if (process.waitFor() == 0) {
                                Log.w(TAG, "目录权限修改成功");
                            }else{
                                Log.w(TAG, "目录权限修改失败");
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    }

                    PackageManager pm = mContext.getPackageManager();
                    // With no matching activity, nothing is launched and the caller is not told.
                    List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
                    if (list.size() > 0) { // 判断是否有可用的安装器
                        mContext.startActivity(intent); // 启动安装器
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * startActivity throws ActivityNotFoundException when no installer matches, and FileProvider
     * errors propagate to the caller as well.
     */
    public static void installApp(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android 7.0 起通过 FileProvider 提供安装包 Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(apkPath);
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        }

        mContext.startActivity(intent);
    }

    public static void setContext(AppActivity activity) {
        mContext = activity;
    }

    /**
     * The unknown-sources settings action exists only from API 26.
     */
    private static void startInstallPermissionSettingActivity() { // 跳转获取安装未知应用来源的权限界面
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
