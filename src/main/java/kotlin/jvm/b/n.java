/*
 * Gives property references equality, hashing and a string form: equal n objects match on e(),
 * f(), g() and b()'s receiver. h() narrows the result of c's d(), which throws when c() caches
 * this object itself.
 */
package kotlin.jvm.b;

import kotlin.jvm.internal.Intrinsics;

public abstract class n extends c implements kotlin.e.e {


	@Override
	protected kotlin.e.a d() {
		return h();
	}

	protected kotlin.e.e h() {
		return (kotlin.e.e) super.d();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (o instanceof n) {
			n other = (n) o;
			return e().equals(other.e()) &&
					f().equals(other.f()) &&
					g().equals(other.g()) &&
					Intrinsics.areEqual(b(), other.b());
		} else if (o instanceof kotlin.e.e) {
			return o.equals(c());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// The receiver is left out; e.g. part hashes 1, 2, 3 give (1*31+2)*31+3 = 1026.
		return ((e().hashCode() * 31 + f().hashCode()) * 31) + g().hashCode();
	}

	@Override
	public String toString() {
		kotlin.e.a reflected = c();
		if (reflected != this) {
			return reflected.toString();
		} else {
			return "property " + f() + " (Kotlin reflection is not available)";
		}
	}
}
