package unnamed;

/**
 * 事件：已删除一个下载的文件和记录
 */
public class DownloadDeletedEvent {
}
