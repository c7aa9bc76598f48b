/*
 * Base for property references with one receiver: a() returns this object, i() returns h(), and
 * subclasses implement a(receiver).
 */
package kotlin.jvm.b;

/**
 * A property reference read on one receiver.
 */
public abstract class q extends n {

	@Override
	protected kotlin.e.a a() {
		// No reflection is present, so the reference stands for itself.
		return this;
	}

	protected kotlin.e.e i() {
		return h();
	}

	public abstract Object a(Object receiver);
}
