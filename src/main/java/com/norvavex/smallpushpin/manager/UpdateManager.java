/*
 * Shows a new-version dialog and, once the user confirms, downloads the package to the app's
 * external downloads folder and hands it to the system installer. checkUpdate builds the dialog,
 * and its positive button calls download. download shows a progress dialog that can't be cancelled
 * and enqueues an OkHttp call whose callbacks run off the main thread, so every UI step is posted
 * back through mHandler. On success the progress dialog closes and install opens the file with a
 * view intent; on any failure, failed closes it, shows a toast and, for a forced update, shows the
 * prompt again, so a forced update keeps asking after each failure.
 */
package com.norvavex.smallpushpin.manager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.norvavex.smallpushpin.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：提示框（强制更新时不能取消也没有“以后再说”），确认后下载安装包并交给系统安装器
 */
public class UpdateManager {

    private final Context mContext;
    /**
     * Handler on the main looper; dismissing dialogs, showing toasts and starting the installer
     * must happen on the UI thread, not on OkHttp's callback thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The context builds both dialogs, resolves the download folder and starts the installer
     * intent.
     */
    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * @param msg   提示内容
     * @param link  安装包地址
     * @param force true 强制更新
     */
    public void checkUpdate(String msg, String link, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(msg)
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> download(msg, link, force));
        // Only an optional update gets a negative button; its null listener just closes the
        // dialog.
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * msg, link and force are not needed for the download itself; they are carried so that failed
     * can rebuild the same prompt.
     */
    private void download(String msg, String link, boolean force) {
        ProgressDialog progress = new ProgressDialog(mContext);
        progress.setMessage("正在下载新版本…");
        progress.setCancelable(false);
        progress.show();
        // The fixed file name means each download overwrites the previous package in the same
        // folder.
        File apk = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        new OkHttpClient().newCall(new Request.Builder().url(link).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> failed(progress, msg, link, force));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean saved = false;
                // Try-with-resources closes the file, the stream and the response whatever
                // happens; the output file is opened, and so emptied, before the status is
                // checked.
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    // Only a 2xx status sets saved; any other status skips the copy and takes the
                    // failure path just like an IOException.
                    if (r.isSuccessful()) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks; n is the count of bytes read, and -1 marks the
                        // end of the stream.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                        saved = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // saved is reassigned above, so it is copied into an effectively final local
                // before the lambda captures it.
                boolean ok = saved;
                mHandler.post(() -> {
                    if (ok) {
                        progress.dismiss();
                        install(apk);
                    } else {
                        failed(progress, msg, link, force);
                    }
                });
            }
        });
    }

    /**
     * 下载失败：强制更新时再次提示
     */
    private void failed(ProgressDialog progress, String msg, String link, boolean force) {
        // The progress dialog is closed first, so a re-shown prompt doesn't sit under it.
        progress.dismiss();
        ToastUtils.showShort(mContext, "下载失败，请检查网络");
        // An optional update just stops here; a forced one reopens the non-cancellable prompt with
        // the same message and link.
        if (force) {
            checkUpdate(msg, link, true);
        }
    }

    private void install(File apk) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.norvavex.smallpushpin.fileprovider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK allows starting the
        // activity when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
