/*
 * Forwards every ExpandableListAdapter call to a delegate while recording which group positions
 * are expanded, so callers can ask isGroupExpanded. The record is updated from two places: the
 * isExpanded flag each time a group view is requested, and the onGroupExpanded and
 * onGroupCollapsed callbacks. Recycled group views are also checked for a visibility tag, so a
 * view marked as changed is shown again before the delegate fills it.
 */
package unnamed;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

import com.seltara.crhtv.R;

/**
 * Wraps all calls to an actual ExpandableListAdapter
 */
public class ExpandableListAdapterWrapper extends BaseExpandableListAdapter {

    /**
     * All adapter calls are forwarded here.
     */
    private ExpandableListAdapter delegate;

    /**
     * Keyed by group position, not group id, so if the delegate's groups move, the recorded state
     * stays with the position.
     */
    private SparseBooleanArray expandedGroups = new SparseBooleanArray();

    public ExpandableListAdapterWrapper(ExpandableListAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the delegate itself, so its own change notifications reach
        // the list directly.
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return delegate.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return delegate.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return delegate.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return delegate.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return delegate.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return delegate.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only a recycled view can carry the tag; a fresh request passes null and skips this step.
        if (convertView != null) {
            Object changed = convertView.getTag(R.id.fgelv_tag_changed_visibility);

            // A view whose tag holds true is made visible before reuse; the tag is then cleared
            // whatever it held, so each marking is acted on once.
            if (changed instanceof Boolean && (Boolean) changed) {
                convertView.setVisibility(View.VISIBLE);
            }

            convertView.setTag(R.id.fgelv_tag_changed_visibility, null);
        }

        // Refreshes the record on every group draw from the flag the list passes in.
        expandedGroups.put(groupPosition, isExpanded);

        return delegate.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return delegate.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return delegate.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return delegate.areAllItemsEnabled();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The state is recorded before the delegate is told, so both steps happen for every
        // expand.
        expandedGroups.put(groupPosition, true);

        delegate.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        expandedGroups.put(groupPosition, false);

        delegate.onGroupCollapsed(groupPosition);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return delegate.getCombinedGroupId(groupId);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return delegate.getCombinedChildId(groupId, childId);
    }

    /**
     * Allows to query if the <code>groupPosition</code> is currently expanded
     *
     * @param groupPosition Position of group to query
     *
     * @return <code>true</code> if the group is expanded, <code>false</code> otherwise.
     */

    public boolean isGroupExpanded(int groupPosition) {
        // Groups never drawn or toggled have no entry and read as false.
        Boolean expanded = expandedGroups.get(groupPosition);
        return expanded != null ? expanded : false;
    }

}
