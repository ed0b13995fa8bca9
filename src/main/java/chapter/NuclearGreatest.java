/*
 * Declares an empty final class with no fields or methods.
 */
package chapter;

public final class NuclearGreatest {
}
