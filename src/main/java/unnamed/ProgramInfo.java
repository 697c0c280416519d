/*
 * Holds summary data for one program: id, sort position, title, status, cover, credits, synopsis,
 * update time, episode total and thumbnail bytes. Every field except totalEpisodes has a setter,
 * and totalEpisodes can only be given through the full constructor, so an instance made with the
 * no-arg constructor always reports null for it.
 */
package unnamed;

/**
 * 视频节目信息实体类
 */
public class ProgramInfo {
    /** 节目唯一标识 */
    private Long programId;
    
    /** 显示排序号 */
    private Integer sortIndex;
    
    /** 节目标题 */
    private String title;
    
    /** 节目状态 */
    private Integer status;
    
    /** 封面图片地址 */
    private String coverUrl;
    
    /** 导演姓名 */
    private String director;
    
    /** 主演演员 */
    private String actors;
    
    /** 剧情简介 */
    private String synopsis;
    
    /** 最后更新时间戳 */
    private Long updateTime;
    
    /** 总集数 */
    private Integer totalEpisodes;
    
    /** 缩略图数据（二进制格式） */
    private byte[] thumbnail;

    /**
     * 全参构造函数
     */
    public ProgramInfo(Long programId, Integer sortIndex, String title, Integer status, String coverUrl,
            String director, String actors, String synopsis, Long updateTime, Integer totalEpisodes, byte[] thumbnail) {
        // Values are stored unchecked and in the order passed; the boxed numbers may be null.
        this.programId = programId;
        this.sortIndex = sortIndex;
        this.title = title;
        this.status = status;
        this.coverUrl = coverUrl;
        this.director = director;
        this.actors = actors;
        this.synopsis = synopsis;
        this.updateTime = updateTime;
        this.totalEpisodes = totalEpisodes;
        this.thumbnail = thumbnail;
    }

    public ProgramInfo() {
    }

    public Long getProgramId() {
        return programId;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    /**
     * The sort index is boxed and may be null; unboxing it for a comparison would then throw
     * NullPointerException.
     */
    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * No setter exists for this field, so its value is fixed when the object is constructed.
     */
    public Integer getTotalEpisodes() {
        return totalEpisodes;
    }

    /**
     * Returns the stored array itself, so edits by the caller show in this object.
     */
    public byte[] getThumbnail() {
        return thumbnail;
    }

    /**
     * Stores the given array reference, not a copy.
     */
    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }
}
