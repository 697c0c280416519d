/*
 * Exposes a book's detail response to data binding. The header text and cover come straight from
 * the response bean. The update time is copied once and can be replaced without touching the bean.
 * getPath derives the local file location from the download URL.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.selnofen.service.response.RspBookDetail;

import java.io.File;

/**
 * 书籍详情：头部显示的书名、作者、简介、封面，以及下载阅读用的文件地址和本地路径
 */
public class BookDetailViewModel extends BaseObservable {
    private RspBookDetail.DataBean data;
    private String updateTime;

    public BookDetailViewModel(RspBookDetail.DataBean data) {
        this.data = data;
        this.updateTime = data.getUpdated();
    }

    public String getTitle() {
        return data.getTitle();
    }

    public String getAuthor() {
        return data.getAuthor();
    }

    public String getDescription() {
        return data.getDescription();
    }

    public String getCoverUrl() {
        return data.getThumb();
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 书籍文件的下载地址
     */
    public String getUrl() {
        return data.getUrl();
    }

    /**
     * 书籍文件的本地路径：下载目录下以地址的文件名保存
     */
    public String getPath() {
        // Keeps the text after the last slash, so "a/b/x.epub" gives the download dir plus
        // "/x.epub"; a URL without a slash keeps its whole text, and a null URL throws.
        String url = data.getUrl();
        return BookDownloadManager.getInstance().getDownloadDir() + File.separator + url.substring(url.lastIndexOf('/') + 1);
    }
}
