package kotlin.jvm.b;

public class p extends o {
	private final kotlin.e.c c;
	private final String d;
	private final String e;

	public p(kotlin.e.c owner, String name, String signature) {
		this.c = owner;
		this.d = name;
		this.e = signature;
	}


	@Override
	public kotlin.e.c e() {
		return c;
	}

	@Override
	public String f() {
		return d;
	}

	@Override
	public String g() {
		return e;
	}

	@Override
	public Object j() {
		// Calls the reflected getter with no arguments, as there is no receiver.
		return i().call();
	}
}
