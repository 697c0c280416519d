package unnamed;

/**
 * 事件：创建下载目录
 */
public class MakeDirEvent {
}
