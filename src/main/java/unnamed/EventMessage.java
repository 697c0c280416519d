package unnamed;

import java.util.List;

/**
 * 事件消息类
 *
 * @param <T> 数据类型
 */
public class EventMessage<T> {
    /** 数据对象 */
    public T data;

    /** 列表数据 */
    public List<T> list;

    /** 消息码 */
    public int code;

    /** 消息标签 */
    public String tag = "";

    /**
     * 构造函数
     */
    public EventMessage() {
    }

    /**
     * 构造函数
     *
     * @param code 消息码
     */
    public EventMessage(int code) {
        // Fields not passed to a constructor keep their defaults: tag is "", code is 0, and data
        // and list are null.
        this.code = code;
    }

    /**
     * 构造函数
     *
     * @param tag 消息标签
     */
    public EventMessage(String tag) {
        // Passing null here replaces the "" default with null.
        this.tag = tag;
    }

    /**
     * 构造函数
     *
     * @param tag  消息标签
     * @param code 消息码
     */
    public EventMessage(String tag, int code) {
        this.tag = tag;
        this.code = code;
    }

    /**
     * 构造函数
     *
     * @param tag  消息标签
     * @param code 消息码
     * @param data 数据对象
     */
    public EventMessage(String tag, int code, T data) {
        // Both this constructor and the list one take three arguments, so a null third argument is
        // ambiguous and needs a cast.
        this.data = data;
        this.tag = tag;
        this.code = code;
    }

    /**
     * 构造函数
     *
     * @param tag  消息标签
     * @param code 消息码
     * @param list 列表数据
     */
    public EventMessage(String tag, int code, List<T> list) {
        this.list = list;
        this.tag = tag;
        this.code = code;
    }

    /**
     * 构造函数
     *
     * @param tag  消息标签
     * @param data 数据对象
     */
    public EventMessage(String tag, T data) {
        this.data = data;
        this.tag = tag;
    }

    /**
     * 构造函数
     *
     * @param tag  消息标签
     * @param list 列表数据
     */
    public EventMessage(String tag, List<T> list) {
        this.list = list;
        this.tag = tag;
    }

    /**
     * 返回对象的字符串表示
     *
     * @return 字符串表示
     */
    @Override
    public String toString() {
        // The code value is printed under the label hashCode, and data under the label t.
        return "EventMessage{t=" + this.data + ", list=" + this.list + ", hashCode=" + this.code + ", tag='" + this.tag + '\''
                + '}';
    }
}
