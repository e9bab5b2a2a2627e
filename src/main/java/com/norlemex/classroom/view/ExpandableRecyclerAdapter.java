/*
 * Every adapter position is resolved by walking the groups from the first and summing rowsOf.
 * Counts, view types and binding are therefore computed afresh on each call, at a cost that grows
 * with the number of groups. The only state held here is the set of collapsed group indexes, so
 * expansion follows the index, not the data, when groups are added, removed or reordered. Header
 * clicks toggle that set and trigger a full refresh, and bound holders carry their group and child
 * positions for click handling.
 */
package com.norlemex.classroom.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * A RecyclerView adapter over groups (sections) of child rows, flattened into one list: each group
 * shows a header row, its children while expanded, and an optional footer spacer.
 * Subclasses describe their data either as groups (getGroupCount, getChildCount, create/bind
 * Group/Child view holders) or as sections (getSectionCount, getItemCount(int), create/bind
 * SectionHeader/SectionItem); the group methods fall back to the section methods.
 * Tapping a header collapses or expands its group when isGroupExpandable allows it.
 */
public abstract class ExpandableRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only these three values come from getItemViewType, so the viewType given to the create
     * methods is always TYPE_HEADER or TYPE_CHILD.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_SPACER = 2;

    /**
     * Empty at start, so every group begins expanded.
     */
    private final Set<Integer> collapsedGroups = new HashSet<>();

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GroupViewHolder extends BaseViewHolder {
        /**
         * Set by onBindViewHolder; until then it is NO_POSITION, which the header click handler
         * ignores.
         */
        int groupPosition = RecyclerView.NO_POSITION;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        public int getGroupPosition() {
            return groupPosition;
        }
    }

    public static class ChildViewHolder extends BaseViewHolder {
        int groupPosition = RecyclerView.NO_POSITION;
        int childPosition = RecyclerView.NO_POSITION;

        public ChildViewHolder(View itemView) {
            super(itemView);
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }
    }

    public static class SpacerViewHolder extends BaseViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Group form.

    public int getGroupCount() {
        return getSectionCount();
    }

    public int getChildCount(int groupPosition) {
        return getItemCount(groupPosition);
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return createSectionHeader(parent, viewType);
    }

    public void bindGroupViewHolder(GroupViewHolder holder, int groupPosition, int flatPosition) {
        // The child count passed is the full count, even when the group is collapsed.
        bindSectionHeader(holder, groupPosition, getChildCount(groupPosition));
    }

    public ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return createSectionItem(parent, viewType);
    }

    public void bindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int flatPosition) {
        bindSectionItem(holder, groupPosition, childPosition, getChildCount(groupPosition));
    }

    public SpacerViewHolder createSpacerViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        // Zero height, so a footer takes a row position but no space.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new SpacerViewHolder(view);
    }

    public boolean isGroupExpandable(int groupPosition) {
        return true;
    }

    public boolean isGroupSticky(int groupPosition) {
        return false;
    }

    // Section form.

    public int getSectionCount() {
        // With the defaults there are no groups and the list is empty.
        return 0;
    }

    public int getItemCount(int sectionPosition) {
        return 0;
    }

    public GroupViewHolder createSectionHeader(ViewGroup parent, int viewType) {
        return new GroupViewHolder(new View(parent.getContext()));
    }

    public void bindSectionHeader(GroupViewHolder holder, int headerPosition, int encompassedChildCount) {
    }

    public ChildViewHolder createSectionItem(ViewGroup parent, int viewType) {
        return new ChildViewHolder(new View(parent.getContext()));
    }

    public void bindSectionItem(ChildViewHolder holder, int headerPosition, int childPosition, int encompassedChildCount) {
    }

    public boolean isHeaderVisible(int sectionPosition) {
        return true;
    }

    public boolean isFooterVisible(int sectionPosition) {
        return false;
    }

    // Flattening.

    public boolean isGroupExpanded(int groupPosition) {
        return !collapsedGroups.contains(groupPosition);
    }

    public void toggleGroup(int groupPosition) {
        // remove returns false when the group was expanded, so the same call either expands or
        // collapses it.
        if (!collapsedGroups.remove(groupPosition)) {
            collapsedGroups.add(groupPosition);
        }
        // A full refresh, since the number of rows after this group changes by its child count.
        notifyDataSetChanged();
    }

    /**
     * A visible header, three expanded children and a footer make 5 rows, and the same group
     * collapsed makes 2. A hidden header with no children and no footer makes 0, so that group
     * takes no position.
     */
    private int rowsOf(int group) {
        int rows = isHeaderVisible(group) ? 1 : 0;
        if (isGroupExpanded(group)) {
            rows += getChildCount(group);
        }
        if (isFooterVisible(group)) {
            rows++;
        }
        return rows;
    }

    /**
     * Returns {group, child} for a flat position; child is -1 for the header and -2 for the footer.
     */
    private int[] locate(int flatPosition) {
        int start = 0;
        int groups = getGroupCount();
        for (int group = 0; group < groups; group++) {
            int rows = rowsOf(group);
            // Take group 0 with a header and 2 children and group 1 with a header and 1 child.
            // Position 3 is not below 3, so start becomes 3. It is below 5 with offset 0, giving
            // {1, -1}.
            if (flatPosition < start + rows) {
                int offset = flatPosition - start;
                if (isHeaderVisible(group)) {
                    if (offset == 0) {
                        return new int[]{group, -1};
                    }
                    offset--;
                }
                int children = isGroupExpanded(group) ? getChildCount(group) : 0;
                // Past the children, the only row left is the footer.
                return offset < children ? new int[]{group, offset} : new int[]{group, -2};
            }
            start += rows;
        }
        // Reached for a position at or past getItemCount.
        throw new IndexOutOfBoundsException("No row at " + flatPosition);
    }

    private int flatPositionOf(int group, int child) {
        int start = 0;
        for (int g = 0; g < group; g++) {
            start += rowsOf(g);
        }
        // Counts the group's children as shown, so it is correct only for an expanded group, which
        // is how notifySectionItemInserted uses it.
        return start + (isHeaderVisible(group) ? 1 : 0) + child;
    }

    public void notifySectionItemInserted(int sectionPosition, int itemPosition) {
        // A collapsed group shows no row for the new item, so the list is refreshed as a whole
        // instead.
        if (isGroupExpanded(sectionPosition)) {
            notifyItemInserted(flatPositionOf(sectionPosition, itemPosition));
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int group = 0; group < groups; group++) {
            count += rowsOf(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int child = locate(position)[1];
        return child == -1 ? TYPE_HEADER : (child == -2 ? TYPE_SPACER : TYPE_CHILD);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            final GroupViewHolder holder = createGroupViewHolder(parent, viewType);
            // Set once per holder. The group is read at click time because the holder is rebound
            // to other groups as it is recycled.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int group = holder.getGroupPosition();
                    if (group != RecyclerView.NO_POSITION && isGroupExpandable(group)) {
                        toggleGroup(group);
                    }
                }
            });
            return holder;
        } else if (viewType == TYPE_SPACER) {
            return createSpacerViewHolder(parent);
        }
        return createChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        // Footer rows (-2) are left unbound.
        if (location[1] == -1) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.groupPosition = location[0];
            bindGroupViewHolder(groupHolder, location[0], position);
        } else if (location[1] >= 0) {
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            childHolder.groupPosition = location[0];
            childHolder.childPosition = location[1];
            bindChildViewHolder(childHolder, location[0], location[1], position);
        }
    }
}
