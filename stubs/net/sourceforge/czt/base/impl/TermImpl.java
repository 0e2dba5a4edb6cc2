/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.base.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.Visitor;

/**
 * The one implementation of every AST interface: a node of a given interface type whose parts
 * are kept by name (getX / isX read part X, setX writes it). List parts are the node's own
 * mutable lists. Nodes are equal when they have the same type and equal parts.
 */
public final class TermImpl implements InvocationHandler {
	private final Class<?> type_;
	private final Map<String, Object> parts_ = new LinkedHashMap<String, Object>();

	private TermImpl(Class<?> type) {
		type_ = type;
		for (Method m : type.getMethods())
			if (m.getParameterCount() == 0 && List.class.isAssignableFrom(m.getReturnType()))
				parts_.put(m.getName().substring(3), m.getReturnType() == List.class
						? new ArrayList<Object>() : new ListTermImpl<Object>());
	}

	/** Creates a node of the given type with the given parts (name, value, name, value, ...). */
	@SuppressWarnings("unchecked")
	public static <T extends Term> T create(Class<T> type, Object... parts) {
		TermImpl node = new TermImpl(type);
		for (int i = 0; i < parts.length; i += 2) {
			Object value = parts[i + 1];
			if (value == null)
				continue;
			if (value instanceof List)
				((List<Object>) node.parts_.get(parts[i])).addAll((List<Object>) value);
			else
				node.parts_.put((String) parts[i], value);
		}
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, node);
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		if (name.equals("accept"))
			return accept(proxy, (Visitor) args[0]);
		if (name.equals("equals")) {
			if (args[0] == null || !Proxy.isProxyClass(args[0].getClass()))
				return false;
			TermImpl other = (TermImpl) Proxy.getInvocationHandler(args[0]);
			return type_ == other.type_ && parts_.equals(other.parts_);
		}
		if (name.equals("hashCode"))
			return type_.hashCode() * 31 + parts_.hashCode();
		if (name.equals("toString"))
			return type_.getSimpleName() + parts_;
		if (name.startsWith("set")) {
			// an unset part and a part set to null or false are the same
			if (args[0] == null || Boolean.FALSE.equals(args[0]))
				parts_.remove(name.substring(3));
			else
				parts_.put(name.substring(3), args[0]);
			return null;
		}
		Object value = parts_.get(name.substring(name.startsWith("is") ? 2 : 3));
		return value == null && method.getReturnType() == boolean.class ? Boolean.FALSE : value;
	}

	/** Calls visitX of the first type X, going up the node's ancestry, whose visitor is implemented. */
	private Object accept(Object node, Visitor visitor) throws Throwable {
		Deque<Class<?>> queue = new ArrayDeque<Class<?>>();
		queue.add(type_);
		while (!queue.isEmpty()) {
			Class<?> type = queue.poll();
			String visitorName = type.getPackageName().replace(".ast", ".visitor") + "."
					+ type.getSimpleName() + "Visitor";
			try {
				Class<?> visitorType = Class.forName(visitorName);
				if (visitorType.isInstance(visitor))
					return visitorType.getMethod("visit" + type.getSimpleName(), type).invoke(visitor, node);
			} catch (ClassNotFoundException e) {
				// no visitor for this type: go on up
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			for (Class<?> parent : type.getInterfaces())
				queue.add(parent);
		}
		return null;
	}
}
