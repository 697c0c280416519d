/*
 * Deferred animation step that tells the adapter an item moved from a saved position to the end of
 * the channels block.
 */
package unnamed;

final class DelayedMoveTask implements Runnable {

    private final ChannelEditAdapter adapter;
    private final int position;

    private DelayedMoveTask( ChannelEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static Runnable create( ChannelEditAdapter adapter, int position) {
        return new DelayedMoveTask(adapter, position);
    }

    @Override
    public void run() {
        // The target reduces to channels.size() and is read when the task runs, not when it was
        // created, so it reflects changes to channels made in between.
        adapter.notifyItemMoved(position, adapter.channels.size() - 1 + 1);
    }
}
