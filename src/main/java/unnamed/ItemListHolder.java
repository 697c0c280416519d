package unnamed;

public class ItemListHolder {
    public ObservableList<ContentItem> items;
}
