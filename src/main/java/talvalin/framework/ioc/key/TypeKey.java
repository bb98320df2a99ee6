/*
 * Keys are compared by their name string alone, and hashCode and toString return that name, so
 * keys work as map keys and print as the class name.
 */
package talvalin.framework.ioc.key;

/**
 * The key of a type in the container, by class name. A key made from a class equals the key
 * made from that class's name.
 */
public final class TypeKey {

    private final String name;

    public TypeKey(String name) {
        this.name = name;
    }

    public TypeKey(Class<?> type) {
        // Class.getName writes a nested class with '$', as in Outer$Inner. A null class throws
        // NullPointerException here.
        this(type.getName());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && name.equals(((TypeKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
