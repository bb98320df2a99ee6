package talvalin.framework.ioc.ioclet;

import talvalin.framework.ioc.key.TypeKey;

/**
 * The container's register of factories, handed to {@link Ioclet#addFactories(Catalog)}.
 */
public interface Catalog {

    /**
     * Tells whether the container takes a factory for the key; the other arguments are the
     * container's to read.
     */
    boolean accept(TypeKey key, Object arg1, Object arg2, boolean flag);

    /**
     * Adds the factory for the key that was accepted last.
     */
    void add(Factory<?> factory);
}
