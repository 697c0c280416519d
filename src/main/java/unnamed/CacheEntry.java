package unnamed;

/**
 * 缓存文件关联实体
 */
public class CacheEntry {
    /** 关联任务名称 */
    private String name;

    /** 关联文件地址 */
    private String url;

    /** 时间戳 */
    private Long timestamp;

    /** 大小 */
    private int size;

    /**
     * 默认构造函数
     */
    public CacheEntry() {
    }

    /**
     * 构造函数
     * @param name 任务名称
     * @param url 文件地址
     * @param timestamp 时间戳
     * @param size 文件大小
     */
    public CacheEntry(String name, String url, Long timestamp, int size) {
        // size is a primitive int, so it defaults to 0 and cannot be null, while timestamp can be
        // null.
        this.name = name;
        this.url = url;
        this.timestamp = timestamp;
        this.size = size;
    }

    /**
     * 获取任务名称
     * @return 任务名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取文件地址
     * @return 文件地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置任务名称
     * @param name 任务名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置文件地址
     * @param url 文件地址
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取时间戳
     * @return 时间戳
     */
    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * 设置时间戳
     * @param timestamp 时间戳
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取文件大小
     * @return 文件大小
     */
    public int getSize() {
        return size;
    }

    /**
     * 设置文件大小
     * @param size 文件大小
     */
    public void setSize(int size) {
        this.size = size;
    }
}
