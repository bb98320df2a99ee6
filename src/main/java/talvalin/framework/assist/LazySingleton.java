/*
 * Uses double-checked locking: get reads the volatile field without a lock, and locks this holder
 * only while the field is null. A create that returns null leaves the field null, so the next get
 * calls create again.
 */
package talvalin.framework.assist;

/**
 * Holds one instance, made by {@link #create()} on the first call to {@link #get()} and returned
 * by every call after it. Thread-safe.
 */
public abstract class LazySingleton<T> {

    private volatile T instance;

    /**
     * Makes the instance; called once, on first use.
     */
    public abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                // Read the field again under the lock, because another thread may have set it
                // while this one waited; without this re-read, create would run twice.
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
