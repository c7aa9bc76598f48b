package kotlin.jvm.b;

public class r extends q {
	private final kotlin.e.c c;
	private final String d;
	private final String e;

	public r(kotlin.e.c owner, String name, String signature) {
		this.c = owner;
		this.d = name;
		this.e = signature;
	}


	@Override
	public Object a(Object receiver) {
		return i().call(receiver);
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
}
