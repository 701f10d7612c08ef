/*
 * Resolves a single getter from the first element's class, then sorts the list in place with
 * Collections.sort. Each comparison calls that getter reflectively on both elements.
 */
package cn.lantaria.exstatic.util;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * 列表排序：按 bean 取值方法（如 getTotaldistance）或属性名（如 totaldistance）的值排序，asc 为 true 升序、false 降序；空值算最小。
 */
public class MySortList<T> {

	public void sortByMethod(List<T> list, String method, final boolean asc) {
		if (list == null || list.isEmpty()) {
			return;
		}
		final Method m;
		try {
			// Only the first element's class is inspected, so every element must have this same
			// getter.
			m = getter(list.get(0).getClass(), method);
		} catch (NoSuchMethodException e) {
			// 没有这个字段：保持原顺序
			e.printStackTrace();
			return;
		}
		Collections.sort(list, new Comparator<T>() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public int compare(T o1, T o2) {
				Comparable v1 = value(m, o1);
				Comparable v2 = value(m, o2);
				int result;
				if (v1 == null || v2 == null) {
					// A null value sorts before a non-null one, and two nulls tie. Negating for
					// descending order also flips this, so nulls end up last.
					result = v1 == null ? (v2 == null ? 0 : -1) : 1;
				} else {
					result = v1.compareTo(v2);
				}
				return asc ? result : -result;
			}
		});
	}

	private static Method getter(Class<?> c, String method) throws NoSuchMethodException {
		try {
			return c.getMethod(method);
		} catch (NoSuchMethodException e) {
			// The fallback turns a property name into a getter, so totaldistance becomes
			// getTotaldistance. An empty name throws StringIndexOutOfBoundsException here.
			return c.getMethod("get" + method.substring(0, 1).toUpperCase() + method.substring(1));
		}
	}

	@SuppressWarnings("rawtypes")
	private static Comparable value(Method m, Object bean) {
		try {
			// A value that is not Comparable fails this cast, and the error is wrapped like any
			// invoke failure.
			return (Comparable) m.invoke(bean);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
