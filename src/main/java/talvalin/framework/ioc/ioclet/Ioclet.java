/*
 * ExampleIoc.load calls addFactories on every ioclet before it calls setup on any factory.
 */
package talvalin.framework.ioc.ioclet;

/**
 * A module that a container loads: it adds its factories to the container's catalog.
 */
public interface Ioclet {

    String getId();

    void addFactories(Catalog catalog);
}
