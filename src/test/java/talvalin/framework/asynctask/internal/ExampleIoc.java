/*
 * A map-backed container for the test and for main. accept records a key and says yes only if no
 * factory is stored under it, and add stores under that key. load first lets every ioclet add its
 * factories, then calls setup on each factory, including those stored before load, such as the
 * EventBus one.
 */
package talvalin.framework.asynctask.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import talvalin.framework.eventbus.EventBus;
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Catalog;
import talvalin.framework.ioc.ioclet.Factory;
import talvalin.framework.ioc.ioclet.Ioclet;
import talvalin.framework.ioc.ioclet.SingletonFactory;
import talvalin.framework.ioc.key.TypeKey;

/**
 * Does the container's part for {@link TaskIoclet}: holds the factories by key, hands itself in
 * as {@link Catalog} and {@link AdvancedIoc}, and nothing more.
 */
public final class ExampleIoc implements Catalog, AdvancedIoc {

    /**
     * LinkedHashMap keeps insertion order, so load calls setup in the order factories were first
     * added; replacing the factory for a key keeps that key's first position.
     */
    private final Map<TypeKey, Factory<?>> factories = new LinkedHashMap<TypeKey, Factory<?>>();

    /**
     * Holds the key from the latest accept call, whether or not it was accepted. add files the
     * next factory under it, so each add must follow its own accept.
     */
    private TypeKey accepted;

    @Override
    public boolean accept(TypeKey key, Object arg1, Object arg2, boolean flag) {
        accepted = key;
        // Refuses a key that is already present, so a factory stored before load is kept over the
        // ioclet's factory, as the test shows for TaskScheduler.
        return !factories.containsKey(key);
    }

    @Override
    public void add(Factory<?> factory) {
        factories.put(accepted, factory);
    }

    @Override
    public Factory<?> factory(TypeKey key) {
        Factory<?> factory = factories.get(key);
        if (factory == null) {
            // Throws instead of returning null. For example, main given an unknown class name
            // stops here with "No factory for" followed by that name.
            throw new IllegalStateException("No factory for " + key);
        }
        return factory;
    }

    @Override
    public Factory<?> factoryOrNull(TypeKey key) {
        return factories.get(key);
    }

    public void load(Ioclet... ioclets) {
        for (Ioclet ioclet : ioclets) {
            ioclet.addFactories(this);
        }
        // setup runs only after every ioclet has added its factories, so in setup one factory can
        // look up another factory from any ioclet.
        for (Factory<?> factory : factories.values()) {
            factory.setup(this);
        }
    }

    public static void main(String... classNames) {
        ExampleIoc ioc = new ExampleIoc();
        // The bus is stored before load, so it is in place when load calls setup and when the task
        // types are produced.
        ioc.accept(new TypeKey(EventBus.class), null, null, false);
        ioc.add(new SingletonFactory<EventBus>() {
            @Override
            public void setup(AdvancedIoc container) {
            }

            @Override
            public EventBus create(Object message) {
                return new EventBus() {
                };
            }
        });
        ioc.load(new TaskIoclet());
        for (String name : classNames) {
            // Each argument is a full class name, which also serves as the message; the line
            // prints the name and the instance's toString.
            System.out.println(name + " -> " + ioc.factory(new TypeKey(name)).get(name));
        }
    }
}
