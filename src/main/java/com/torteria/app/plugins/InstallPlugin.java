/*
 * Answers two Flutter method calls: getPlatformVersion returns the Android release, and installApk
 * starts the system installer for an APK at a given path. On Android N and later the file is
 * shared through a FileProvider whose authority is built from the given app id. When installs from
 * unknown sources are not yet allowed, the settings screen opens, the file and id are stored, and
 * onActivityResult starts the install once the user comes back with RESULT_OK. registerWith must
 * attach both the method handler and the activity result listener for that second step to happen.
 */
package com.torteria.app.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.torteria.app.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.util.Locale;

public class InstallPlugin implements MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {
    /**
     * Lets onActivityResult tell this plugin's settings screen apart from results of other
     * requests.
     */
    private static final int INSTALL_REQUEST_CODE=11234;

    private PluginRegistry.Registrar mRegistrar;
    /**
     * apkFile and appId hold a pending install only between opening the settings screen and its
     * result; a second installApk made meanwhile overwrites them.
     */
    private File apkFile;
    private String appId;
    private InstallPlugin(PluginRegistry.Registrar registrar) {
        this.mRegistrar = registrar;
    }

    public static void registerWith(PluginRegistry registry) {
        final PluginRegistry.Registrar registrar = registry.registrarFor(MainActivity.INSTALL_PLUGIN_CHANNEL);
        final MethodChannel methodChannel = new MethodChannel(
                registrar.messenger(), MainActivity.INSTALL_PLUGIN_CHANNEL);
        InstallPlugin installPlugin=new InstallPlugin(registrar);
        methodChannel.setMethodCallHandler(installPlugin);
        registrar.addActivityResultListener(installPlugin);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getPlatformVersion": {
                // Gives "Android " followed by the device's release string.
                result.success(String.format(Locale.CHINESE, "Android %s", Build.VERSION.RELEASE));
                break;
            }
            case "installApk": {
                String filePath = call.argument("filePath");
                String appId = call.argument("appId");
                Log.d("Mine InstallPlugin", String.format(Locale.CHINESE, "安装文件:%s,包名%s", filePath, appId));
                // Any throwable from installApk, such as a missing argument or file, is returned
                // as an error whose code is the exception's simple class name, for example
                // RuntimeException.
                try {
                    installApk(filePath, appId);
                    // Success means the installer or the settings screen was started, not that the
                    // package was installed.
                    result.success("Success");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    result.error(throwable.getClass().getSimpleName(), throwable.getMessage(), null);
                }
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Checks run in order, path, app id, activity, then file existence, and the first failure
     * throws, so no screen opens for bad input.
     */
    private void installApk(String filePath, String appId) {
        if (filePath == null) {
            throw new RuntimeException("安装文件为空不能安装");
        }
        if (appId == null) {
            throw new RuntimeException("安装包名为空不能安装");
        }
        final Activity activity = mRegistrar.activity();
        if (activity == null) {
            throw new RuntimeException("获取activity失败");
        }
        File apkFile = new File(filePath);
        if (!apkFile.exists()) {
            throw new RuntimeException("安装文件不存在");
        }
        // Below N the file is handed over as a plain file URI; from N on a content URI is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (canRequestPackageInstalls(activity)) {
                installAfterAndroidNougat(activity, apkFile, appId);
            } else {
                showSettingPackageInstall(activity);
                // Stored after the settings screen is launched; its result arrives later on the
                // main thread, so the values are set by then.
                this.apkFile=apkFile;
                this.appId=appId;
            }
        } else {
            installBelowAndroidNougat(activity, apkFile);
        }

    }

    /**
     * canRequestPackageInstalls returns true up to O, so installApk reaches this method only above
     * O and the version guard does not fire from that path.
     */
    private void showSettingPackageInstall(Activity context) {
        //8.0才有的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new RuntimeException("VERSION.SDK_INT < O");
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The package URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivityForResult(intent, INSTALL_REQUEST_CODE);
    }

    private boolean canRequestPackageInstalls(Activity context) {
        // Up to O this answers true without asking the package manager, so on N the install starts
        // directly.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.O ? true : context.getPackageManager().canRequestPackageInstalls();
    }

    private void installBelowAndroidNougat(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private void installAfterAndroidNougat(Context context, File apkFile, String appId) {
        if (context == null) {
            throw new RuntimeException("Content为null不能安装");
        }
        if (apkFile == null) {
            throw new RuntimeException("安装文件为空不能安装");
        }
        if (appId == null) {
            throw new RuntimeException("安装包名为空不能安装");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the installer open the content URI that the FileProvider hands out.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With app id "a.b" the authority is "a.b.fileProvider.install";
        // FileProvider.getUriForFile throws if no provider is set up with that authority, and the
        // error reaches Flutter as above.
        intent.setDataAndType(FileProvider.getUriForFile(context,
                String.format(Locale.CHINESE, "%s.fileProvider.install", appId), apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, or another request's result, returns false and starts no install,
        // leaving the stored file pending.
        if (resultCode == Activity.RESULT_OK && requestCode == INSTALL_REQUEST_CODE) {
            try {
                // Runs with the registrar's context. FLAG_ACTIVITY_NEW_TASK lets it start from a
                // non-activity context. A failure here is printed and returned as false; Flutter
                // was already answered when the settings screen opened.
                installAfterAndroidNougat(mRegistrar.context(), apkFile, appId);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
