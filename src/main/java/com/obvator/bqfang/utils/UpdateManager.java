package com.obvator.bqfang.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.io.File;

/**
 * The version check dialog. checkUpdate() offers the update only when the server's version code
 * is higher than the installed one. Accepting it either downloads the package inside the app,
 * showing the progress, and then hands it to the system installer, or opens the download address
 * in the browser (see the constructor). A forced update can not be put off.
 */
public class UpdateManager {

    /**
     * downloadWay value for downloading inside the app.
     */
    private static final String DOWNLOAD_IN_APP = "1";

    /**
     * isUpdate value for an update the user must take.
     */
    private static final String FORCED = "1";

    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Context mContext;
    private final Activity mActivity;
    private final String mApkName;
    private final int mServerVersionCode;
    private final String mDownloadUrl;
    private final String mDescribe;
    private final String mDownloadWay;
    private final boolean mForced;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AlertDialog mProgressDialog;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private long mDownloadId = -1;

    /**
     * @param apkName           file name of the downloaded package, e.g. "bqfangApp.apk"
     * @param serverVersionCode the server's version code
     * @param downloadUrl       where the package is
     * @param describe          what is new, one line per change
     * @param downloadWay       "1" downloads inside the app; anything else opens the browser
     * @param isUpdate          "1" for a forced update
     */
    public UpdateManager(Context context, Activity activity, String apkName, int serverVersionCode,
                         String downloadUrl, String describe, String downloadWay, String isUpdate) {
        mContext = context.getApplicationContext();
        mActivity = activity;
        mApkName = TextUtils.isEmpty(apkName) ? "update.apk" : apkName;
        mServerVersionCode = serverVersionCode;
        mDownloadUrl = downloadUrl;
        mDescribe = describe;
        mDownloadWay = downloadWay;
        mForced = FORCED.equals(isUpdate == null ? null : isUpdate.trim());
    }

    /**
     * The installed version code, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Shows the update dialog when the server has a newer version and the screen is still open.
     */
    public void checkUpdate() {
        if (mServerVersionCode <= getVersionCode(mContext)) {
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(mDescribe) ? "有新版本可以更新" : mDescribe)
                .setCancelable(!mForced)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    startUpdate();
                });
        if (!mForced) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private void startUpdate() {
        if (TextUtils.isEmpty(mDownloadUrl)) {
            ToastUtils.show("下载地址无效");
            return;
        }
        if (DOWNLOAD_IN_APP.equals(mDownloadWay)) {
            download();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl));
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show("没有可以打开下载地址的应用");
            }
        }
    }

    /**
     * Hands the download to the system's download manager and follows its progress.
     */
    private void download() {
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            ToastUtils.show("无法下载更新");
            return;
        }
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            File old = new File(dir, mApkName);
            if (old.exists() && !old.delete()) {
                LogUtil.e("UpdateManager: cannot remove the old " + old);
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownloadUrl))
                .setTitle(mApkName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, mApkName);
        try {
            mDownloadId = manager.enqueue(request);
        } catch (IllegalArgumentException | SecurityException e) {
            LogUtil.e("UpdateManager: download refused: " + e);
            ToastUtils.show("无法下载更新");
            return;
        }
        showProgressDialog();
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL_MS);
    }

    private void showProgressDialog() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mProgressText = new TextView(mActivity);
        mProgressText.setText("0%");
        layout.addView(mProgressText);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("正在下载新版本")
                .setView(layout)
                .setCancelable(false);
        if (!mForced) {
            builder.setNegativeButton("取消", (dialog, which) -> cancelDownload());
        }
        mProgressDialog = builder.show();
    }

    /**
     * Reads the download's state from the download manager until it ends.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager == null || mDownloadId < 0) {
                return;
            }
            int status = -1;
            long done = 0;
            long total = -1;
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(mDownloadId))) {
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                }
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                dismissProgress();
                install(manager.getUriForDownloadedFile(mDownloadId));
            } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
                dismissProgress();
                ToastUtils.show("下载失败，请稍后重试");
            } else {
                if (total > 0 && mProgressBar != null) {
                    int percent = (int) (done * 100 / total);
                    mProgressBar.setProgress(percent);
                    mProgressText.setText(percent + "%");
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private void cancelDownload() {
        mHandler.removeCallbacks(mProgressTask);
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null && mDownloadId >= 0) {
            manager.remove(mDownloadId);
        }
        mDownloadId = -1;
    }

    private void dismissProgress() {
        mHandler.removeCallbacks(mProgressTask);
        if (mProgressDialog != null && mProgressDialog.isShowing() && !mActivity.isFinishing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Opens the system installer on the downloaded package (a content URI of the download
     * manager, readable by the installer through the granted permission).
     */
    private void install(Uri apkUri) {
        if (apkUri == null) {
            ToastUtils.show("下载失败，请稍后重试");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !mContext.getPackageManager().canRequestPackageInstalls()) {
            ToastUtils.show("请允许安装未知来源应用后再安装");
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可以安装更新的应用");
        }
    }
}
