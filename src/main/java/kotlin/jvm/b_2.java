package kotlin.jvm;

/**
 * Thrown where a callable is used that needs Kotlin reflection, which the app does not carry.
 */
public class b_2 extends Error {
	public b_2() {
		super("Kotlin reflection is not available");
	}
}
