/*
 * Wraps an ItemCache built from the given factory. dispatchUpdate obtains a newly bound item for
 * the task and, when an attachment with a listener is set, passes that item to onItemUpdated.
 * CachedItem copies an update's time and entry values when it is bound.
 */
package cache;

import android.util.SparseArray;

import task.Task;
import update.UpdateInfo;

public class ViewCacheController<T extends ViewCacheController.CachedItem> {

    public final ItemCache<T> cache;

    public Attachment attachment;
    public ControllerListener listener;

    public ViewCacheController(ItemCache.ItemFactory<T> itemFactory) {
        cache = new ItemCache<>(itemFactory);
    }



    public void setListener(ControllerListener l) {
        listener = l;
    }

    public void dispatchUpdate(Task loc, UpdateInfo update, boolean hasUpdate) {

        // obtain creates a new item on every call, binds it only when update is non-null, and
        // replaces any item already held under the same id.
        T t=cache.obtain(loc, update);
        if (attachment != null) {
            // The attachment must be an ItemAttachmentFactory and the factory must produce
            // StatefulItem, or these casts throw ClassCastException.
            if(((ItemAttachmentFactory) attachment).listener!=null){
                ((ItemAttachmentFactory) attachment).listener.onItemUpdated(loc, update, hasUpdate,(ItemAttachmentFactory.StatefulItem)t);

            }
        }


    }






    public interface ControllerListener {
    }

    public static class CachedItem implements ItemCache.Item {
        public final int itemId;


        public UpdateInfo data;

        public SparseArray<Long> longValues;

        public long updateTime;

        public CachedItem(int id) {
            itemId = id;
        }

        @Override
        public int getId() {
            return itemId;
        }

        @Override
        public void bindData(UpdateInfo update) {

            data = update;
            updateTime = data.getUpdateTime();
            SparseArray<Long> longVal = new SparseArray<>();

            int numId = update.entries.size();

            for (int i = 0; i < numId; i++){
                // Each entry's value is stored by index as a Long at bind time, so later changes
                // to the entries do not reach longValues.
                longVal.put(i, update.getEntry(i).value.get());
            }

            longValues = longVal;
        }

    }

    public interface Attachment {
    }

}
