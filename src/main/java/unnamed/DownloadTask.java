package unnamed;

/**
 * 下载任务实体类
 */
public class DownloadTask {
    /** 任务ID */
    private Long taskId;
    
    /** 文件总大小(字节) */
    private Long totalSize;
    
    /** 下载URL地址 */
    private String url;
    
    /** 任务状态 */
    private Integer status;
    
    /** 本地保存路径 */
    private String savePath;
    
    /** 下载进度 */
    private Integer progress;
    
    /** 文件名称 */
    private String fileName;
    
    /** 开始时间戳 */
    private Long startTime;
    
    /** 结束时间戳 */
    private Long endTime;
    
    /** 已下载字节数 */
    private Long downloadedBytes;
    
    /** 文件校验和 */
    private byte[] checksum;

    /** 默认构造函数 */
    public DownloadTask() {
    }

    /**
     * 全参构造函数
     * @param taskId 任务ID
     * @param totalSize 总大小
     * @param url 下载地址
     * @param status 任务状态
     * @param savePath 保存路径
     * @param progress 下载进度
     * @param fileName 文件名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param downloadedBytes 已下载字节数
     * @param checksum 校验和
     */
    public DownloadTask(Long taskId, Long totalSize, String url, Integer status, String savePath,
            Integer progress, String fileName, Long startTime, Long endTime, Long downloadedBytes, byte[] checksum) {
        // Byte counts are boxed Long values and may be null. Nothing here checks that
        // downloadedBytes does not exceed totalSize.
        this.taskId = taskId;
        this.totalSize = totalSize;
        this.url = url;
        this.status = status;
        this.savePath = savePath;
        this.progress = progress;
        this.fileName = fileName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.downloadedBytes = downloadedBytes;
        this.checksum = checksum;
    }

    /**
     * Only taskId has a setter; every other field is set only through the full constructor.
     */
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSavePath() {
        return savePath;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getDownloadedBytes() {
        return downloadedBytes;
    }

    /**
     * Returns the stored checksum array itself, so changing it changes this task.
     */
    public byte[] getChecksum() {
        return checksum;
    }
}
