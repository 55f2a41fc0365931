// Stand-in for the B4A Reflection library (not the real library): runs a one-argument method on
// Target, the argument given as text with its type's name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object RunMethod2(String method, String param, String type) throws Exception {
		Class<?> c;
		Object arg;
		if (type.equals("java.lang.int")) {
			c = int.class;
			arg = Integer.parseInt(param);
		} else if (type.equals("java.lang.boolean")) {
			c = boolean.class;
			arg = Boolean.parseBoolean(param);
		} else {
			c = Class.forName(type);
			arg = c.isEnum() ? Enum.valueOf((Class<Enum>) c, param) : param;
		}
		return Target.getClass().getMethod(method, c).invoke(Target, arg);
	}
}
