package kotlin.jvm.b;

public class r extends q {
	private final kotlin.e.c owner;
	private final String name;
	private final String signature;

	public r(kotlin.e.c owner, String name, String signature) {
		this.owner = owner;
		this.name = name;
		this.signature = signature;
	}


	@Override
	public Object a(Object receiver) {
		return i().call(receiver);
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
}
