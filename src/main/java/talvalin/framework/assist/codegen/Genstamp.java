/*
 * All four string members must be given, since none has a default, and with no @Retention the
 * annotation cannot be read by reflection at runtime.
 */
package talvalin.framework.assist.codegen;

/**
 * Marks a generated class with what generated it, when, and from what.
 */
public @interface Genstamp {

    String generator();

    String timestamp();

    String hashId();

    String comments();
}
