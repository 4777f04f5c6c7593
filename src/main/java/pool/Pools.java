/*
 * Builds object pools on top of androidx backing pools. FactoryPool wraps a backing pool: acquire
 * takes an idle instance or asks the Factory for a new one, and release runs the Resetter before
 * offering the instance back. For Poolable objects it also flips the StateVerifier flag, setting
 * it false on acquire and true on release, so with the default verifier throwIfReleased throws on
 * an object that has been released. List pools are SynchronizedPool instances of ArrayLists that
 * are cleared on release.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class Pools {

    /**
     * One shared resetter that ignores its argument; noOpResetter casts it to any element type,
     * which is harmless because reset never touches the object.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * 创建一个FactoryPool
     */
    @NonNull
    public static <T extends Poolable> Pool<T> createPoolable(@NonNull Pool<T> pool,
                                                              @NonNull Factory<T> factory) {
        // Poolable objects get no reset step here; on release only their verifier flag changes.
        return createPool(pool, factory, Pools.<T>noOpResetter());
    }

    @NonNull
    public static <T> Pool<T> createPool(
            @NonNull Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    /**
     * 重置器
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * 创建一个{@link Poolable} 池
     *
     * @param size    池的大小
     * @param factory 构建{@link Poolable}对象的工厂方法
     * @param <T>     {@link Poolable}对象
     */
    @NonNull
    public static <T extends Poolable> Pool<T> createPoolableOfSize(int size,
                                                                    @NonNull Factory<T> factory) {
        // SynchronizedPool keeps at most size idle instances; once full, release returns false and
        // the instance is not kept.
        return createPoolable(new SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pool<List<T>> createDefaultListPool() {
        // 20 is the number of idle lists kept, not a list length.
        return createListPool(20);
    }

    @NonNull
    public static <T> Pool<List<T>> createListPool(int size) {
        return createPool(
                new SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release means every reacquired list starts empty.
                        object.clear();
                    }
                });
    }

    /**
     * 创建放入对象池的对象的接口
     */
    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    /**
     * 重置对象滞后的接口
     */
    public interface Resetter<T> {
        /**
         * Resets the given object for re-use later.
         */
        void reset(@NonNull T object);
    }

    /**
     * 创建放入对象池的对象的接口
     */
    public interface Factory<T> {
        T create();
    }


    public static final class FactoryPool<T> implements Pool<T> {

        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> pool;

        public FactoryPool(@NonNull Pool<T> pool,
                           @NonNull Factory<T> factory,
                           @NonNull Resetter<T> resetter) {

            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The backing pool returns null when it holds no idle instance, which is the only case
            // that reaches the factory.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Guarded so the class name string is built only when verbose logging is enabled
                // for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setInUse(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set and the reset runs before the backing pool is asked, so a rejected
            // instance from a full pool is still marked released and reset.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setInUse(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

}
