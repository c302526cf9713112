/*
 * Runs the update flow in order: SetApkUrl stores the address, checkUpdateInfo asks for consent,
 * and the positive button calls download. download shows a progress dialog and runs fetch on a new
 * thread. That thread never touches views, because progress, finished and failed post their work
 * to the main-looper handler. The volatile cancelled flag is the only state shared between the
 * dialog's cancel listener on the main thread and the download loop.
 */
package com.sytera.wow.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.sytera.wow.util.net.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Offers a newer version of the app: on consent it downloads the APK at the URL the version check
 * gave, showing the progress, and hands it to the package installer. Like the app's other
 * requests, the download goes to the server named by the wow.server system property when set.
 */
public class UpdateManager {
    private static final String APK_NAME = "wow_update.apk";

    private final Context context;
    /**
     * Bound to the main looper, so runnables posted from the download thread update the dialogs on
     * the UI thread, whichever thread built this object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private ProgressDialog progressDialog;
    private volatile boolean cancelled;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void SetApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void checkUpdateInfo() {
        new AlertDialog.Builder(context)
                .setTitle("软件版本更新")
                .setMessage("有新的版本，是否下载安装？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        // Reset on each download, so a cancel from an earlier dialog cannot stop this one.
        cancelled = false;
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled = true;
            }
        });
        progressDialog.show();

        // Falls back to the internal cache when external storage is unavailable; each download
        // writes the same file name, overwriting the last.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apkFile = new File(dir, APK_NAME);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A false result means the user cancelled, so neither the installer nor an
                    // error toast follows. Any exception, including a bad URL or an error status,
                    // ends in failed.
                    if (fetch(apkFile)) {
                        finished(apkFile);
                    }
                } catch (Exception e) {
                    failed();
                }
            }
        }).start();
    }

    /**
     * Writes the APK to the file; false when the user cancelled.
     */
    private boolean fetch(File apkFile) throws IOException {
        // A null URL becomes an empty string, which HttpUrl.parse rejects, so serverUrl throws
        // IOException and the download fails through failed instead of a NullPointerException. The
        // new client here has OkHttp's default timeouts, not the ones HttpUtils sets.
        HttpUrl url = HttpUtils.serverUrl(apkUrl == null ? "" : apkUrl);
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException(HttpUtils.getHttpStatusInfo(response.code()));
        }
        long length = response.body().contentLength();
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(apkFile);
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Checked after each read, so cancelling stops within one buffer; the partial file
                // is left on disk.
                if (cancelled) {
                    return false;
                }
                out.write(buffer, 0, read);
                done += read;
                // contentLength is -1 when the server sends no length, and then no progress is
                // shown. The product is taken in long before dividing: 4096 of 8192 bytes gives
                // 409600 / 8192 = 50.
                if (length > 0) {
                    progress((int) (done * 100 / length));
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return true;
    }

    private void progress(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(percent);
            }
        });
    }

    private void finished(final File apkFile) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // The installer runs in another process, so the file must be readable to it.
                apkFile.setReadable(true, false);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                // Required because the context need not be an activity, and starting an activity
                // from a non-activity context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    private void failed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
