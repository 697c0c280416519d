package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Tag-tap listener for one FilterTagAdapter. It moves the adapter's selection, then posts
 * "on_tag_selected".
 */
final class TagSelectBinder implements FilterTagAdapter.OnTagSelectListener {
    private final FilterTagAdapter adapter;

    private TagSelectBinder(FilterTagAdapter adapter) {
        this.adapter = adapter;
    }

    public static FilterTagAdapter.OnTagSelectListener create(FilterTagAdapter adapter) {
        return new TagSelectBinder(adapter);
    }

    @Override
    public void onTagSelected(int position) {
        // Updated before the post, so handlers reading getSelectedTagId already see the new tag.
        adapter.selectTag(position);
        EventBus.getDefault().post(new EventMessage("on_tag_selected"));
    }
}
