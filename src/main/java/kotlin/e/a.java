/*
 * Something callable with any number of arguments, returning an object.
 */
package kotlin.e;

/**
 * A callable: a function or a property.
 */
public interface a {
	Object call(Object... args);
}
