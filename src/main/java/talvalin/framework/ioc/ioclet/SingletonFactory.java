/*
 * The whole of get is synchronized on the factory, so create runs in one thread at a time, and a
 * second caller waits and then gets the kept instance.
 */
package talvalin.framework.ioc.ioclet;

/**
 * A factory whose first successful {@link #create(Object)} gives the instance for every call
 * to {@link #get(Object)}. Thread-safe; a create that throws leaves nothing kept.
 */
public abstract class SingletonFactory<T> implements Factory<T> {

    private T instance;

    public abstract T create(Object message);

    @Override
    public final synchronized T get(Object message) {
        // Only the message of the first successful call reaches create, and later messages are
        // ignored. A create that throws or returns null keeps nothing, so the next get tries again
        // with its own message.
        if (instance == null) {
            instance = create(message);
        }
        return instance;
    }
}
