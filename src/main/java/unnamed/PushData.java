/*
 * Data carried by a push message, with read-only getters for its title, content and data string.
 */
package unnamed;

/**
 * 推送消息内容（JSON）：标题、正文和点击后打开的链接 data（交给 MainActivity 的 pushData）。
 */
public class PushData {
    private String title;
    private String content;
    private String data;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }
}
