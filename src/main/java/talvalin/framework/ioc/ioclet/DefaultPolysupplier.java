/*
 * Keeps the given factory, which may be null, in a final field that only the constructor sets.
 */
package talvalin.framework.ioc.ioclet;

/**
 * Supplies what a factory produces; the factory may be null where the container has none.
 */
public final class DefaultPolysupplier<T> {

    private final Factory<T> factory;

    public DefaultPolysupplier(Factory<T> factory) {
        this.factory = factory;
    }
}
