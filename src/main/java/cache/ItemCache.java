package cache;

import android.util.SparseArray;

import task.Task;
import update.UpdateInfo;

/**
 * 第一个取得的项作为当前项，其余项按 id 缓存
 *
 */
public class ItemCache<T extends ItemCache.Item> {

    public final SparseArray<T> items = new SparseArray<>();

    public volatile T current;

    public final ItemFactory<T> factory;

    public ItemCache(ItemFactory<T> factory) {
        this.factory = factory;
    }

    /**
     * Always creates a new item. The first becomes current, and later ones replace the item with
     * the same id, current included.
     */
    public T obtain(Task loc, UpdateInfo data) {
        int id = loc.id;
        T item = this.factory.create(id);

        synchronized(this){

            if (this.current == null || this.current.getId() == id) {
                this.current = item;
            } else {
                items.put(loc.id, item);
            }
            if (data != null) {
                item.bindData(data);
            }

            return item;
        }
    }

    /**
     * 根据 id 返回当前项或缓存项
     */
    public T find(Task loc, UpdateInfo data) {
        T item = null;
        int id = loc.id;
        synchronized(this){

            if (this.current != null && this.current.getId() == id) {
                item = this.current;
            }
        }

        // The map lookup takes the lock that obtain's put holds. Returns null if neither current
        // nor the map holds the id.
        if (item == null) {
            synchronized(this){
                return this.items.get(id);
            }
        }
        return item;
    }


    public interface ItemFactory<T extends Item> {

        T create(int id);
    }

    public interface Item {
        void bindData(UpdateInfo update);
        int getId();
    }
}
