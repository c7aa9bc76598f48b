/*
 * Stores the owner, name and signature given to the constructor and returns them from e(), f() and
 * g(); j() calls i()'s result with no arguments.
 */
package kotlin.jvm.b;

public class p extends o {
	private final kotlin.e.c owner;
	private final String name;
	private final String signature;

	public p(kotlin.e.c owner, String name, String signature) {
		this.owner = owner;
		this.name = name;
		this.signature = signature;
	}


	@Override
	public kotlin.e.c e() {
		return owner;
	}

	@Override
	public String f() {
		return name;
	}

	@Override
	public String g() {
		return signature;
	}

	@Override
	public Object j() {
		return i().call();
	}
}
