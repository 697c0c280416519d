/*
 * Holds one download task's values as plain fields. Every value is boxed or a String, so any
 * getter may return null, and the id is the only value that can change after construction.
 */
package unnamed;

/**
 * 下载任务, stored in DOWNLOAD_TASK_GREEN by DownloadTaskGreenDao.
 */
public class DownloadTaskGreen {
    /**
     * The only field with a setter; any other change, such as a new downloadedSize, needs a new
     * object.
     */
    private Long id;
    private Integer showId;
    private String fileName;
    private String fileNum;
    private String fileUrl;
    private String imageUrl;
    private Long downloadedSize;
    private String encode;
    private Long fileSize;
    private Long saveTime;
    private Integer status;
    private String sdCardPath;
    private Integer category;
    private String orgDownloadUrl;

    /**
     * Takes every value positionally, in field order. fileName, fileNum, fileUrl and imageUrl are
     * adjacent String parameters, so swapping two of them still compiles and silently stores the
     * wrong values; the same holds for the adjacent Long parameters fileSize and saveTime.
     */
    public DownloadTaskGreen(Long id, Integer showId, String fileName, String fileNum, String fileUrl, String imageUrl, Long downloadedSize, String encode, Long fileSize, Long saveTime, Integer status, String sdCardPath, Integer category, String orgDownloadUrl) {
        this.id = id;
        this.showId = showId;
        this.fileName = fileName;
        this.fileNum = fileNum;
        this.fileUrl = fileUrl;
        this.imageUrl = imageUrl;
        this.downloadedSize = downloadedSize;
        this.encode = encode;
        this.fileSize = fileSize;
        this.saveTime = saveTime;
        this.status = status;
        this.sdCardPath = sdCardPath;
        this.category = category;
        this.orgDownloadUrl = orgDownloadUrl;
    }

    public Long getId() {
        return id;
    }

    /**
     * Lets the id be filled in after construction, for example when the object was built with a
     * null id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getShowId() {
        return showId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNum() {
        return fileNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getDownloadedSize() {
        return downloadedSize;
    }

    public String getEncode() {
        return encode;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public Long getSaveTime() {
        return saveTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSdCardPath() {
        return sdCardPath;
    }

    public Integer getCategory() {
        return category;
    }

    public String getOrgDownloadUrl() {
        return orgDownloadUrl;
    }
}
