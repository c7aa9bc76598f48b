package kotlin.jvm.b;

import java.io.Serializable;

import kotlin.jvm.KotlinReflectionNotSupportedError;

/**
 * Base for callable references whose reflected form is built lazily by a() and cached.
 */
public abstract class c implements Serializable, kotlin.e.a {
	/**
	 * Shared marker receiver used by the no-argument constructor; b() returns it when no receiver
	 * was bound.
	 */
	public static final Object b = NoReceiver.INSTANCE;

	private static class NoReceiver implements Serializable {
		private static final NoReceiver INSTANCE = new NoReceiver();
	}

	protected final Object receiver;

	/**
	 * Transient, so it is null after deserialization and c() rebuilds it through a().
	 */
	private transient kotlin.e.a reflected;

	public c() {
		this(b);
	}

	protected c(Object receiver) {
		this.receiver = receiver;
	}

	@Override
	public Object call(Object... args) {
		return d().call(args);
	}

	protected abstract kotlin.e.a a();

	public Object b() {
		return receiver;
	}

	/**
	 * Computes the reflected callable on first use and caches it.
	 */
	public kotlin.e.a c() {
		kotlin.e.a result = reflected;
		if (result == null) {
			result = a();
			reflected = result;
		}
		return result;
	}

	/**
	 * Throws when no separate reflected callable exists for this reference.
	 */
	protected kotlin.e.a d() {
		kotlin.e.a reflected = c();
		// a() may return this object itself; call() would then recurse into itself, so it throws
		// KotlinReflectionNotSupportedError instead.
		if (reflected == this) {
			throw new KotlinReflectionNotSupportedError();
		}
		return reflected;
	}
}
