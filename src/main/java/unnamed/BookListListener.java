/*
 * Row callbacks keyed by adapter position; returning true from a long click consumes it.
 */
package unnamed;

/**
 * 书架、书签列表的点击回调
 */
public interface BookListListener {

    interface ItemListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }
}
