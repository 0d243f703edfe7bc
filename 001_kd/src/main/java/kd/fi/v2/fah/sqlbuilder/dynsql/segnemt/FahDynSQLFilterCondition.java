/*
 * Filter segment for the dynamic SQL builder. getSqlSegment yields the bracketed expression, while
 * useAnd and parameters tell the caller how to join it to the previous condition and what to bind.
 * Equality covers the superclass state, the join mode and the bound values.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import java.util.Arrays;
import java.util.Objects;

/**
 * One condition of a where or join-on clause: an SQL expression with "?" placeholders and the
 * values bound to them (a single value, an array or a collection, bound in order). The expression
 * is written in brackets so that conditions joined with And / Or keep their own precedence.
 */
public class FahDynSQLFilterCondition extends AbstractBaseDynSQLSegment<String> {

	private static final long serialVersionUID = 1L;

	/** True: joined to the previous condition with And, false: with Or */
	protected boolean useAnd = true;

	/**
	 * The varargs constructor always stores an Object[], even for a single value: ("a = ?", 5)
	 * stores {5}. The three-argument constructor stores its value exactly as passed.
	 */
	protected Object parameters;

	public FahDynSQLFilterCondition() {
	}

	public FahDynSQLFilterCondition(String expression, Object... params) {
		super(expression);
		this.parameters = params;
	}

	public FahDynSQLFilterCondition(boolean useAnd, String expression, Object param) {
		super(expression);
		this.useAnd = useAnd;
		this.parameters = param;
	}

	@Override
	public String getSqlSegment(int level) {
		// The level argument is ignored, so "a = ? or b = ?" always comes out as "(a = ? or b =
		// ?)".
		return '(' + queryContent + ')';
	}

	@Override
	public boolean isNeedWrapBlockBracket() {
		return Boolean.TRUE;
	}

	public boolean isUseAnd() {
		return useAnd;
	}

	public void setUseAnd(boolean useAnd) {
		this.useAnd = useAnd;
	}

	public Object getParameters() {
		return parameters;
	}

	public void setParameters(Object parameters) {
		this.parameters = parameters;
	}

	/**
	 * The same expression with other values is another condition, so the values take part.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FahDynSQLFilterCondition) || !super.equals(o)) {
			return false;
		}
		FahDynSQLFilterCondition that = (FahDynSQLFilterCondition) o;
		// deepEquals compares array contents, so two conditions holding {1, 2} are equal, but {1,
		// 2} and a List of 1 and 2 are not.
		return useAnd == that.useAnd && Objects.deepEquals(parameters, that.parameters);
	}

	@Override
	public int hashCode() {
		// Array parameters hash by content, matching deepEquals. useAnd is left out of the hash,
		// and equal conditions still get equal hashes.
		return 31 * super.hashCode() + (parameters instanceof Object[] ? Arrays.deepHashCode((Object[]) parameters)
				: Objects.hashCode(parameters));
	}

	@Override
	public String toString() {
		return "FahDynSQLFilterCondition{" +
				"expression='" + queryContent + '\'' +
				", useAnd=" + useAnd +
				", parameters=" + (parameters instanceof Object[] ? Arrays.toString((Object[]) parameters) : parameters) +
				'}';
	}
}
