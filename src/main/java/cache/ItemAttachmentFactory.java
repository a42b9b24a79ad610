/*
 * Supplies StatefulItem instances to an item cache and holds the listener that
 * ViewCacheController.dispatchUpdate reaches by casting its attachment to this class; each bind
 * gives an item fresh task states.
 */
package cache;

import android.util.SparseArray;

import status.ErrorStatus;
import task.Task;
import task.TaskState;
import update.UpdateInfo;

public class ItemAttachmentFactory implements ViewCacheController.Attachment, ItemCache.ItemFactory {

    /**
     * Read directly by ViewCacheController, which skips the notification while this is null.
     */
    public ItemListener listener;

    public void setListener(ItemListener listener) {
        this.listener = listener;

    }

    @Override
    public ItemCache.Item create(int id) {
        return new StatefulItem(id);
    }

    public interface ItemListener {
        void onItemUpdated(Task loc, UpdateInfo update, boolean isFakeUpdate, StatefulItem item);

        void onItemError(Task loc, ErrorStatus state, Exception throwable, TaskState error);

        void onItemProgress(Task loc, long progress, TaskState state);
    }

    /**
     * 包含状态的缓存项
     *
     */
    public static class StatefulItem extends ViewCacheController.CachedItem {

        public TaskState state;
        public SparseArray<TaskState> states;

        public StatefulItem(int id) {
            super(id);
        }

        @Override
        public void bindData(UpdateInfo update) {
            // Runs first, so data, update time and long values are set before the states are
            // rebuilt.
            super.bindData(update);

            // 初始化状态
            state = new TaskState();
            states = new SparseArray<>();
            // One new TaskState per entry, keyed by index; for example, three entries give keys 0,
            // 1 and 2, and any earlier states are dropped.
            for (int i = 0, size = update.entries.size(); i < size; i++) {
                states.put(i, new TaskState());
            }
        }
    }

}
