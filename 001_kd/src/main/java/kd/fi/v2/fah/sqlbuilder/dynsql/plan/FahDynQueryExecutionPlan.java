/*
 * Holds what is needed to run one dynamic query: the SQL text, the table segment it came from, the
 * pre-query filter values and the bound parameters. The segment constructors render the segment's
 * SQL into baseSql once, when the object is built. Later changes to the segment do not reach
 * baseSql unless setBaseSql is called again. needPreQuery only reports whether any pre-query
 * fields are present. sqlParams is not filled by any constructor and must be set through its
 * setter.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.plan;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Map;

import kd.fi.v2.fah.serializer.ICustomJsonSerializeOutputClassName;
import kd.fi.v2.fah.serializer.ObjectArrayJsonSerializer;
import kd.fi.v2.fah.sqlbuilder.dynsql.segnemt.FahDynSQLTableSegment;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;

/**
 * 自定义查询的执行计划。
 */
public class FahDynQueryExecutionPlan implements ICustomJsonSerializeOutputClassName, Serializable {
	
	protected String baseSql;
	protected FahDynSQLTableSegment primaryQueryContent;
	/**
	 * Keyed by string; needPreQuery treats both null and an empty map as having no pre-query.
	 */
	protected Map<String, PreQueryFilterValues> preQueryFields;
	
	/**
	 * fastjson reads and writes this array through ObjectArrayJsonSerializer in both directions,
	 * rather than its default array handling.
	 */
	@JSONField(serializeUsing = ObjectArrayJsonSerializer.class, deserializeUsing = ObjectArrayJsonSerializer.class)
	protected Object[] sqlParams;
	
	public FahDynQueryExecutionPlan() {
		
	}
	
	public FahDynQueryExecutionPlan(String baseSql) {
		this.baseSql = baseSql;
	}
	
	/**
	 * A null segment leaves both primaryQueryContent and baseSql null. Otherwise baseSql is a
	 * snapshot taken from buildFinalSql at this moment.
	 */
	public FahDynQueryExecutionPlan(FahDynSQLTableSegment primaryQueryContent) {
		this.primaryQueryContent = primaryQueryContent;
		if (primaryQueryContent != null) {
			this.baseSql = primaryQueryContent.buildFinalSql();
		}
	}
	
	public FahDynQueryExecutionPlan(FahDynSQLTableSegment primaryQueryContent, Map<String, PreQueryFilterValues> preQueryFields) {
		this(primaryQueryContent);
		this.preQueryFields = preQueryFields;
	}
	
	public FahDynQueryExecutionPlan(String baseSql, Map<String, PreQueryFilterValues> preQueryFields) {
		this(baseSql);
		this.preQueryFields = preQueryFields;
	}
	
	@Override
	public String toString() {
		return "FahDynQueryExecutionPlan{" +
				"baseSql=" + baseSql + ", " +
				"primaryQueryContent=" + primaryQueryContent + ", " +
				"reQueryFields=" + preQueryFields +
				'}';
	}
	
	/**
	 * The value is derived from preQueryFields, so both fastjson and Jackson leave it out of the
	 * JSON output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public boolean needPreQuery() {
		return preQueryFields != null && !preQueryFields.isEmpty();
	}
	
	public String getBaseSql() {
		return baseSql;
	}
	
	public void setBaseSql(String baseSql) {
		this.baseSql = baseSql;
	}
	
	public Map<String, PreQueryFilterValues> getPreQueryFields() {
		return preQueryFields;
	}
	
	public void setPreQueryFields(Map<String, PreQueryFilterValues> preQueryFields) {
		this.preQueryFields = preQueryFields;
	}
	
	public FahDynSQLTableSegment getPrimaryQueryContent() {
		return primaryQueryContent;
	}
	
	public void setPrimaryQueryContent(FahDynSQLTableSegment primaryQueryContent) {
		this.primaryQueryContent = primaryQueryContent;
	}
	
	public Object[] getSqlParams() {
		return sqlParams;
	}
	
	public void setSqlParams(Object[] sqlParams) {
		this.sqlParams = sqlParams;
	}
}
