package garreRa.lawTypechecker.util;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.typecheck.z.impl.Type2Impl;

/**
 * Type marker with no components. Every instance equals every other, so it serves as a single tag
 * value.
 */
public class ExprType extends Type2Impl{

	/**
	 * construtor
	 */
	public ExprType() {
		super(null);
	}

	public Object[] getChildren() {
		// Having no children means create has nothing to rebuild, so args is ignored.
		Object[] result = new Object[0];

		return result;
	}

	public Term create(Object[] args) {
		ExprType zedObject = null;
		try {
			zedObject = new ExprType();
		} catch (IndexOutOfBoundsException e) {
			throw new IllegalArgumentException();
		} catch (ClassCastException e) {
			throw new IllegalArgumentException();
		}
		return zedObject;
	}

	/**
	 * método que permite a impressão de uma instancia dessa classe
	 */
	public String toString() {
		return "EXPRTYPE";
	}

	/**
	 * método que define a igualdade de duas instâncias dessa classe
	 */
	public boolean equals(Object o) {
		boolean result = false;
		// Any ExprType equals any other, whatever its state.
		if (o instanceof ExprType) {
			result = true;
		}
		return result;
	}

	/**
	 * código único para cada tipo de objeto
	 */
	public int hashCode() {
		// Derived only from the class name, so equal instances always share one hash.
		return "ExprType".hashCode();
	}
}
