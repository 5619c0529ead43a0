/*
 * Application class that sets up the app process. attachBaseContext runs first and, on Android 9
 * and above, gives each non-main process its own WebView data directory, then checks that
 * directory's lock file. onCreate stops early unless TaxiUtil accepts the process, then sets up
 * activity tracking and the shared Gson, and runs further setup only after the privacy agreement
 * is accepted. A thermal config is kept in a static field and, when empty, is loaded lazily from a
 * JSON file.
 */
package com.braleno.taxidriver;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.braleno.common.base.BaseApplication;
import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.utils.FileUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.taxidriver.mvp.thermal.ThermalConfigBean;
import com.braleno.taxidriver.utils.PrivacyUtils;
import com.braleno.taxidriver.utils.TaxiUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 项目Application
 */
public class App extends BaseApplication {

    private static ThermalConfigBean thermalConfigBean;
    private final String TAG = "jsc_App";

    public static ThermalConfigBean getThermalConfigBean() {
        // 前台检查只把网格存进文件（重启后也只有文件）：没有内存里的就读存下的
        if (thermalConfigBean == null) thermalConfigBean = getmGson().fromJson(FileUtils.readFile2("thermal_config.json"), ThermalConfigBean.class);
        return thermalConfigBean;
    }

    public static void setThermalConfigBean(ThermalConfigBean thermalConfigBean) {
        App.thermalConfigBean = thermalConfigBean;
    }

    public static Gson getmGson() {
        return BaseApplication.Companion.getmGson();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When applicationInit returns false, all of the setup below is skipped for this process.
        if (!TaxiUtil.get().applicationInit(this))
            return;
        LogCcUtils.i("jsc_0609","-onCreate:"+UserInfoStore.INSTANCE.getAgreement());
        ActivityHelper.INSTANCE.init(instance);
        mGson = GsonFactory.getSingletonGson();

        // 同意了隐私政策才执行初始化
        if(UserInfoStore.INSTANCE.getAgreement()){
            PrivacyUtils privacyUtils = new PrivacyUtils(this);
            privacyUtils.appInit();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        handleWebviewDir(this);
    }

    /**
     * Android 9 and above forbid processes from sharing one WebView data directory, and the suffix
     * must be set before any WebView is created, so this runs in attachBaseContext.
     */
    private void handleWebviewDir(Context context) {
        // 9.0以下不处理
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            // 获得进程的名字
            String processName = getProcessName();
            String packageName = context.getPackageName();
            String suffix = "";
            // 判断不是默认包名下的进程
            if (!packageName.equals(processName)) {
                if (TextUtils.isEmpty(processName)) {
                    processName = packageName;
                }
                // 将文件路径进行隔离
                WebView.setDataDirectorySuffix(processName);
                // For example, a process named com.braleno.taxidriver:push gets the folder
                // app_webview_com.braleno.taxidriver:push, while the main process keeps plain
                // app_webview.
                suffix = "_" + processName;
            }
            // 检查webview目录的锁文件
            tryLockOrRecreateFile(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A lock is taken and released at once only to test the file. If tryLock returns null or
     * throws, the file is deleted and recreated. Nothing happens when the lock file does not exist
     * yet.
     */
    private void tryLockOrRecreateFile(Context context, String suffix) {
        //9.0_以下不进行处理
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }

        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File fileLock = new File(path);
        if (fileLock.exists()) {
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(fileLock, "rw")) {
                FileChannel channel = randomAccessFile.getChannel();
                FileLock lock = channel.tryLock();
                if (lock != null) {
                    lock.close();
                } else {
                    // 走到这里说明这个 lock 有问题，尝试删除并重新创建
                    boolean result = fileLock.delete();
                    createFile(fileLock, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                boolean result = false;
                if (fileLock.exists()) {
                    result = fileLock.delete();
                }
                createFile(fileLock, result);
            }
        }
    }

    /**
     * The file is recreated only when the deletion succeeded and the file is now gone. Any failure
     * is only printed.
     */
    private static void createFile(File file, boolean result) {
        try {
            if (result && !file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
