/*
 * Abstract class with no members, adding no state or behavior.
 */
package app.reflect;

public abstract class ReservedBaseK {
}
