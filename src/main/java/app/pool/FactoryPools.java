package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief FactoryPools
 */
public final class FactoryPools {

	/**
	 * One shared instance serves every element type. Its reset ignores the argument, so it holds
	 * no state.
	 */
	private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
		@Override
		public void reset(Object object) {
			// Do nothing.
		}
	};

	public interface Factory<T> {

		/**
		 * @brief Create
		 * @return returns a new instance of the generated type
		 */
		T create();
	}

	public interface Resetter<T> {

		/**
		 * @brief Reset
		 * <p>Resets state that must be reset before it is reused.</p>
		 * @param object The object to reset
		 */
		void reset(T object);
	}

	public interface Poolable {

		/**
		 * @brief Get Pool State
		 * @return returns the StateVerifier that tracks whether the object is recycled.
		 */
		StateVerifier getPoolState();
	}

	/**
	 * A Pool implementations that generates new objects with the given factory when {@link #acquire()} is called and
	 * the pool is empty.
	 *
	 * @param <T> The type of object in the Pool,
	 */
	private static final class FactoryPool<T> implements Pool<T> {
		private final Factory<T> factory;
		private final Resetter<T> resetter;
		private final Pool<T> pool;

		/**
		 * @brief Constructor
		 * @param pool The Pool from which to retrieve recycled objects if possible.
		 * @param factory The factory to use to create new objects if the pool is empty.
		 * @param resetter The resetter to use to reset objects before they are returned to the pool.
		 */
		FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}

		@Override
		public T acquire() {
			// An empty backing pool returns null. In that case the factory builds a fresh
			// instance.
			T result = pool.acquire();
			if (result == null) {
				result = factory.create();
				// The isLoggable check skips building the message unless verbose logging is
				// enabled for this tag.
				if (Log.isLoggable(TAG, Log.VERBOSE)) {
					Log.v(TAG, "Created new " + result.getClass());
				}
			}
			// This clears the recycled flag on reused and new objects alike, so any Poolable
			// handed out is marked live.
			if (result instanceof Poolable) {
				((Poolable) result).getPoolState().setRecycled(false);
			}
			return result;
		}

		@Override
		public boolean release(T instance) {
			// The flag is set and the reset runs before the backing pool is asked. Both still
			// happen if the pool refuses the object because it is full.
			if (instance instanceof Poolable) {
				((Poolable) instance).getPoolState().setRecycled(true);
			}
			resetter.reset(instance);
			return pool.release(instance);
		}
	}

	/**
	 * @brief Create Default List Pool
	 * @param <T> The type of the objects in the List returned by the pool
	 * @return returns a new Pool object
	 */
	public static <T> Pool<List<T>> createDefaultListPool() {
		// At most 20 released lists are kept. Further releases are dropped.
		return createListPool(20);
	}

	/**
	 * @brief Create List Pool
	 * @param size size
	 * @param <T> The type of the objects in the List returned by the pool
	 * @return returns a new Pool object
	 */
	public static <T> Pool<List<T>> createListPool(int size) {
		Factory<List<T>> factory = new Factory<List<T>>() {
			@Override
			public List<T> create() {
				return new ArrayList<T>();
			}
		};
		Resetter<List<T>> resetter = new Resetter<List<T>>() {
			@Override
			public void reset(List<T> object) {
				// Clearing on release means a list from the pool always starts empty, just like a
				// new one.
				object.clear();
			}
		};
		return createPoolWithResetter(new SynchronizedPool<List<T>>(size), factory, resetter);
	}

	/**
	 * @brief Create Pool
	 * @param size The number of instances to keep in the pool.
	 * @param factory The factory to use to create new instances.
	 * @param <T> The type of object contained by the pool
	 * @return returns a new Pool object
	 */
	public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
		// Pools created here hold only Poolable types, so their recycled flag is always tracked.
		return createPoolWithFactory(new SynchronizedPool<T>(size), factory);
	}

	/**
	 * @brief Create Pool With Factory
	 * @return returns a new Pool object that uses a no-op resetter
	 */
	private static <T extends Poolable> Pool<T> createPoolWithFactory(Pool<T> pool, Factory<T> factory) {
		return createPoolWithResetter(pool, factory, FactoryPools.<T>getNoOpResetter());
	}

	/**
	 * The unchecked cast is sound because the shared resetter never touches its argument.
	 */
	@SuppressWarnings("unchecked")
	private static <T> Resetter<T> getNoOpResetter() {
		return (Resetter<T>) NOOP_RESETTER;
	}

	/**
	 * @brief Create Pool
	 * @param pool The pool to store recycled objects in.
	 * @param factory The factory to use to generate new instances when the pool is empty.
	 * @param resetter The resetter to use to clear state before recycling an object.
	 * @param <T> The type of object returned by the pool
	 * @return returns a new Pool object
	 */
	private static <T> Pool<T> createPoolWithResetter(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
		return new FactoryPool<T>(pool, factory, resetter);
	}

	static final String TAG = "FactoryPools";
}
