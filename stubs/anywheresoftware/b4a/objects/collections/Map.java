// Stand-in for the B4A runtime (not the real runtime): a map keeping insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public LinkedHashMap<Object, Object> getObject() {
		return map;
	}

	public boolean IsInitialized() {
		return map != null;
	}

	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public boolean ContainsKey(Object key) {
		return map.containsKey(key);
	}

	public Object GetDefault(Object key, Object defaultValue) {
		Object o = map.get(key);
		return o == null ? defaultValue : o;
	}
}
