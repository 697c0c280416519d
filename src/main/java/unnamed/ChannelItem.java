/*
 * Wraps a ChannelPage as ChannelData, reading id, name and icon from it, and exposes the wrapped
 * page.
 */
package unnamed;

public class ChannelItem implements ChannelData {
    private final ChannelPage entity;

    public ChannelItem(ChannelPage entity) {
        this.entity = entity;
    }

    @Override
    public long getId() {
        // A null entity gives id 0 and a null title and image URL, so the getters themselves never
        // dereference null.
        return entity == null ? 0 : entity.getId();
    }

    @Override
    public String getTitle() {
        return entity == null ? null : entity.getName();
    }

    @Override
    public String getImageUrl() {
        return entity == null ? null : entity.getIcon();
    }

    public ChannelPage getEntity() {
        return entity;
    }

}
