package talvalin.framework.ioc.ioclet;

import talvalin.framework.ioc.key.TypeKey;

/**
 * The container as a factory sees it in {@link Factory#setup(AdvancedIoc)}.
 */
public interface AdvancedIoc {

    /**
     * The factory for a dependency that must be there.
     */
    Factory<?> factory(TypeKey key);

    /**
     * The factory for the key, or null where there is none.
     */
    Factory<?> factoryOrNull(TypeKey key);
}
