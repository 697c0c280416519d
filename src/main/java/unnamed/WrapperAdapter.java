/*
 * Two counts; a list's own items sit between them.
 */
package unnamed;

/**
 * 带头部/尾部视图的列表适配器：报告列表前面的头部条目数和后面的尾部条目数。
 */
public interface WrapperAdapter {
    int getHeaderCount();

    int getFooterCount();
}
