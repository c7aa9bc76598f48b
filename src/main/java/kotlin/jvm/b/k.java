package kotlin.jvm.b;

public class k {
	/**
	 * Null-safe equality.
	 */
	public static boolean a(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}
}
