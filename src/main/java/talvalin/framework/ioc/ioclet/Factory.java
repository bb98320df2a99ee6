/*
 * ExampleIoc.load calls setup on every registered factory once all ioclets have added theirs; get
 * then produces an instance for the message it is given.
 */
package talvalin.framework.ioc.ioclet;

/**
 * Produces instances of one type for the container.
 */
public interface Factory<T> {

    /**
     * Called by the container once all factories are in, to look up the dependencies' factories.
     */
    void setup(AdvancedIoc ioc);

    T get(Object message);
}
