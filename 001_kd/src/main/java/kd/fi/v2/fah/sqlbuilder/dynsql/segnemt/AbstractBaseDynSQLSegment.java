/*
 * Base for SQL segments that wrap a content value of generic type plus an optional output alias.
 * buildFinalSql() starts rendering at nesting level 0 and hands the work to the subclass's
 * getSqlSegment(level). It appends the alias only when a subclass turns that on through
 * isEnableAlias. Equality and hashing use the content and the alias only.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Objects;

import kd.fi.v2.fah.utils.StringUtils;

public abstract class AbstractBaseDynSQLSegment<CONTENT> implements IFahDynSQLSegment, Serializable {

	protected CONTENT queryContent;
	protected String outputAlias;
	
	/**
	 * Set to false by the content constructors; the no-arg constructor leaves it at the Java
	 * default, which is also false.
	 */
	protected boolean needWrapBlockBracket;
	
	protected AbstractBaseDynSQLSegment() {
		
	}
	
	protected AbstractBaseDynSQLSegment(CONTENT queryContent) {
		this(queryContent, null);
	}
	
	protected AbstractBaseDynSQLSegment(CONTENT queryContent, String outputAlias) {
		this.queryContent = queryContent;
		this.outputAlias = outputAlias;
		this.needWrapBlockBracket = Boolean.FALSE;
	}
	
	/**
	 * needWrapBlockBracket is not compared, so two segments that differ only in that flag are
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof AbstractBaseDynSQLSegment))
			return false;
		AbstractBaseDynSQLSegment<?> that = (AbstractBaseDynSQLSegment<?>) o;
		return Objects.equals(queryContent, that.queryContent) &&
				Objects.equals(outputAlias, that.outputAlias);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(queryContent, outputAlias);
	}
	
	/**
	 * With alias "t" and field "fid" the result is "t.fid"; with a blank alias the field name
	 * comes back unchanged.
	 */
	public String buildFieldName(String fieldName) {
		return StringUtils.isNotBlank(outputAlias) ? outputAlias + '.' + fieldName : fieldName;
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String buildFinalSql() {
		return buildFinalSql(0);
	}
	
	protected String buildFinalSql(int level) {
		// Example: if getSqlSegment returns "tbl" and the alias is "a", the result is "tbl a" when
		// aliasing is enabled and "tbl" when it is not.
		return (isEnableAlias() && StringUtils.isNotBlank(outputAlias) ? getSqlSegment(level) + ' ' + outputAlias : getSqlSegment(level));
	}
	
	/**
	 * Returns false by default, so the base class never appends the alias; subclasses override
	 * this to turn it on.
	 */
	protected boolean isEnableAlias() {
		return Boolean.FALSE;
	}
	
	@Override
	public String getOutputAlias() {
		return outputAlias;
	}
	
	public void setOutputAlias(String outputAlias) {
		this.outputAlias = outputAlias;
	}
	
	@Override
	public boolean isNeedWrapBlockBracket() {
		return needWrapBlockBracket;
	}
	
	public void setNeedWrapBlockBracket(boolean needWrapBlockBracket) {
		this.needWrapBlockBracket = needWrapBlockBracket;
	}
	
	public CONTENT getQueryContent() {
		return queryContent;
	}
	
	public void setQueryContent(CONTENT queryContent) {
		this.queryContent = queryContent;
	}
	
}
