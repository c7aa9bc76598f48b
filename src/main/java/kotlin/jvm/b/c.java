package kotlin.jvm.b;

import java.io.Serializable;

import kotlin.jvm.b_2;

/**
 * Base for callable references whose reflected form is built lazily by a() and cached.
 */
public abstract class c implements Serializable, kotlin.e.a {
	/**
	 * Shared marker receiver used by the no-argument constructor; b() returns it when no receiver
	 * was bound.
	 */
	public static final Object b = a.a;

	private static class a implements Serializable {
		private static final a a = new a();
	}

	protected final Object a_4;

	/**
	 * Transient, so it is null after deserialization and c() rebuilds it through a().
	 */
	private transient kotlin.e.a c_3;

	public c() {
		this(b);
	}

	protected c(Object receiver) {
		this.a_4 = receiver;
	}

	@Override
	public Object call(Object... args) {
		return d().call(args);
	}

	protected abstract kotlin.e.a a();

	public Object b() {
		return a_4;
	}

	/**
	 * Computes the reflected callable on first use and caches it.
	 */
	public kotlin.e.a c() {
		kotlin.e.a result = c_3;
		if (result == null) {
			result = a();
			c_3 = result;
		}
		return result;
	}

	/**
	 * Throws when no separate reflected callable exists for this reference.
	 */
	protected kotlin.e.a d() {
		kotlin.e.a reflected = c();
		// a() may return this object itself; call() would then recurse into itself, so it throws
		// b_2 instead.
		if (reflected == this) {
			throw new b_2();
		}
		return reflected;
	}
}
