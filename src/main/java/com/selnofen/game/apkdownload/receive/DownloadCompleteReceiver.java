/*
 * Waits for the system's download-complete broadcast for one id, then stops listening and opens
 * the finished file by its MIME type.
 */
package com.selnofen.game.apkdownload.receive;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统下载完成的广播：只处理自己那一个下载，收到后注销自己并打开下载好的安装包
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    private long downloadId;

    public DownloadCompleteReceiver(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which matches no real download id.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id != downloadId) {
            return;
        }
        // This must be the context the receiver was registered on, or the call throws
        // IllegalArgumentException.
        context.getApplicationContext().unregisterReceiver(this);

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = manager.getUriForDownloadedFile(id);
        // 下载失败时没有文件
        if (uri != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, manager.getMimeTypeForDownloadedFile(id));
            // NEW_TASK is needed to start an activity from a non-activity context; the read grant
            // lets the viewer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    }
}
