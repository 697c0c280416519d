package unnamed;

/**
 * 搜索记录实体类
 */
public class SearchRecord {
    /** 记录唯一ID */
    private Long recordId;

    /** 搜索关键字 */
    private String keyword;

    /**
     * 全参构造函数
     * @param recordId 记录ID
     * @param keyword 搜索关键字
     */
    public SearchRecord(Long recordId, String keyword) {
        // The keyword is stored as given, with no trimming, empty check or duplicate check.
        this.recordId = recordId;
        this.keyword = keyword;
    }

    public SearchRecord() {
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /** The record id is the time the keyword was searched; SEARCH_KEYWORD_HISTORY stores it as TIME. */
    public Long getTime() {
        return recordId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
