/*
 * Extends the callable with three accessors that together identify one property.
 */
package kotlin.e;

/**
 * A property, known by its owner e(), name f() and JVM signature g().
 */
public interface e extends a {
	c e();

	String f();

	String g();
}
