/*
 * Downloads a book with the FileDownloader library, shows its state on a caller-supplied TextView,
 * then opens the finished file in FBReader. One lazily created shared instance holds a download
 * directory and a Context, and setContext must be called before a download completes, since
 * completion starts the reader with that context. Each downloadBook call starts its own task,
 * whose listener moves the label through downloading, percentage, read and retry states.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.text.NumberFormat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import org.geometerplus.android.fbreader.FBReader;

public class BookDownloadManager {

    private static BookDownloadManager instance;
    private static String downloadDir;
    private Context context;

    public static BookDownloadManager getInstance() {
        if (instance == null) {
            synchronized (BookDownloadManager.class) {
                if (instance == null) {
                    instance = new BookDownloadManager();
                }
            }
        }
        return instance;
    }

    private BookDownloadManager() {
        // Sets the static directory under the storage root as root/downloads/books; downloadBook
        // does not read it, because each task saves to the book's own path.
        downloadDir = StorageUtils.getRootPath() + File.separator + "downloads" + File.separator + "books";
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public void downloadBook(final BookDetailViewModel book, final TextView textView) {
        // The false flag makes the path the target file rather than a folder, and the book is
        // stored as the tag so completed can read it back from the task.
        FileDownloader.getImpl().create(book.getUrl())
                .setPath(book.getPath(), false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(300)
                .setTag(book)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        // Disabling clicks while queued keeps a second tap from starting the same
                        // download again.
                        textView.setText("下载中");
                        textView.setClickable(false);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        NumberFormat nf = NumberFormat.getPercentInstance();
                        nf.setMinimumFractionDigits(0);
                        // Fraction of bytes received, for example 512 of 2048 gives 0.25,
                        // formatted as 25% with no fraction digits.
                        String percent = nf.format((soFarBytes * 1.0f) / totalBytes);
                        textView.setText(percent);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        Log.e("BookDownloadManager", "--- completed --- ");
                        textView.setText("开始阅读");
                        textView.setClickable(true);
                        openBook((BookDetailViewModel) task.getTag());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // Re-enabling clicks lets the user start the download again from the retry
                        // label.
                        textView.setClickable(true);
                        textView.setText("点击重试");
                        Log.e("BookDownloadManager", "error: " + e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }
                })
                .start();
    }

    private void openBook(BookDetailViewModel book) {
        // Uses the context from setContext, and the reader gets the book's local path as the
        // intent's data URI.
        Intent intent = new Intent(context, FBReader.class);
        Uri uri = Uri.parse(book.getPath());
        intent.setData(uri);
        context.startActivity(intent);
    }

}
