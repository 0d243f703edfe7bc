/*
 * Builds a SELECT statement piece by piece. Callers add columns with select, filters with where,
 * and group, having and order entries, and they can join tables or other block segments. The joins
 * are kept in insertion order, keyed by alias. getSqlSegment first asks every join to refresh its
 * required fields at the current level, then joins seven clauses in a fixed order: select, from
 * (supplied by the subclass), joins, where, group by, having and order by. getSqlParams flattens
 * the where-condition parameters in the same order as the placeholders that where writes, so the
 * SQL and its parameters stay aligned. The clause collections are LinkedHashSets, which drop
 * duplicate entries and keep insertion order.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.sqlbuilder.dynsql.enums.JoinType;
import kd.fi.v2.fah.sqlbuilder.dynsql.enums.QuerySuffixSegmentTypeEnum;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.utils.StringUtils;

public abstract class AbstractDynSQLBlockSegment<CONTENT> extends AbstractBaseDynSQLSegment<CONTENT> implements IDataItemKey<String> {
	
	/**
	 * Rough character limit after which the select and where lists wrap onto a new line.
	 */
	protected int singleLineSqlLength = 160;
	
	/**
	 * Each entry is a fully formatted select item such as "t.fid name", so the same column with a
	 * different alias counts as a separate entry.
	 */
	protected Set<String> selectColumns;
	protected Set<FahDynSQLFilterCondition> whereConditions;
	
	protected Set<String> orderByColumns;
	protected Set<String> grpByColumns;
	protected Set<String> havingColumns;
	
	/**
	 * Stays null until the first join. Because joins are keyed by the join's output alias, a
	 * second join with the same alias replaces the first.
	 */
	protected Map<String, FahDynSQLJoinCondition> joins;
	
	protected AbstractDynSQLBlockSegment() {
		
	}
	
	protected AbstractDynSQLBlockSegment(CONTENT queryContent) {
		this(queryContent, null);
	}
	
	/**
	 * Only this constructor creates the clause collections; the no-arg constructor leaves them
	 * null until the setters fill them.
	 */
	protected AbstractDynSQLBlockSegment(CONTENT queryContent, String outputAlias) {
		super(queryContent, outputAlias);
		
		selectColumns = new LinkedHashSet<>(4);
		whereConditions = new LinkedHashSet<>(4);
		
		orderByColumns = new LinkedHashSet<>(4);
		grpByColumns = new LinkedHashSet<>(4);
		havingColumns = new LinkedHashSet<>(4);
	}
	
	public boolean isSimpleTableMode(int level) {
		return Boolean.FALSE;
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public boolean hasSelectFields() {
		return (selectColumns != null ? !selectColumns.isEmpty() : Boolean.FALSE);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public boolean hasWhereCondition() {
		return (whereConditions != null ? !whereConditions.isEmpty() : Boolean.FALSE);
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getItemKey() {
		return outputAlias;
	}
	
	/**
	 * Recurses into every joined segment at the same level before this block renders itself.
	 */
	protected void refreshRequiredFields(int level) {
		if (joins != null && !joins.isEmpty()) {
			joins.values().forEach(join -> join.refreshRequiredFields(level));
		}
	}
	
	/**
	 * Parameters are collected in where-condition order. A Collection is added element by element,
	 * and an array is expanded through reflection, so primitive arrays work too. Any other value
	 * is added as one item, and a null parameter is skipped. For example, conditions holding
	 * List.of(1, 2) and then 3 give [1, 2, 3]. With no conditions the result is an immutable empty
	 * list.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public List<Object> getSqlParams() {
		final List<Object> reusltBuffer;
		if (whereConditions != null && !whereConditions.isEmpty()) {
			Object paramBuf;
			int cnt;
			reusltBuffer = new LinkedList<>();
			for (FahDynSQLFilterCondition filter : whereConditions) {
				if ((paramBuf = filter.getParameters()) == null) {
					continue;
				}
				
				if (paramBuf instanceof Collection) {
					reusltBuffer.addAll((Collection) paramBuf);
				} else if (paramBuf.getClass().isArray()) {
					cnt = Array.getLength(paramBuf);
					if (cnt > 0) {
						for (int i = 0; i < cnt; i++) {
							reusltBuffer.add(Array.get(paramBuf, i));
						}
					}
				} else {
					reusltBuffer.add(paramBuf);
				}
			}
		} else {
			return Collections.emptyList();
		}
		
		return reusltBuffer;
	}
	
	/**
	 * Joins are refreshed first so that the fields they contribute are current before any clause
	 * text is produced.
	 */
	@Override
	public String getSqlSegment(int level) {
		refreshRequiredFields(level);
		return _getSqlSegmentEx(level);
	}
	
	/**
	 * A newline goes before a clause only if it is past the from clause (i > 1) and something was
	 * already written. The select clause ends in " From ", so the table text follows it directly:
	 * "Select a.x From " plus "tbl a" becomes "Select a.x From tbl a". Blank clauses are skipped
	 * entirely.
	 */
	protected String _getSqlSegmentEx(int level) {
		final StringBuilder buf = new StringBuilder();
		String seqBuf;
		boolean hasContent = Boolean.FALSE;
		for (int i = 0; i < 7; i++) {
			switch (i) {
				case 0:
					// 构建Select段
					seqBuf = build_selectField_segment(level);
					break;
				case 1:
					// 构建From段
					seqBuf = build_queryContent(level);
					break;
				case 2:
					// 构建Join段
					seqBuf = build_JoinContent(level);
					break;
				case 3:
					// 构建Where段
					seqBuf = build_whereConditions(level);
					break;
				case 4:
					// 构建Group By段
					seqBuf = build_querySuffixSegment(QuerySuffixSegmentTypeEnum.Group_By, grpByColumns);
					break;
				case 5:
					// 构建Having段
					seqBuf = build_querySuffixSegment(QuerySuffixSegmentTypeEnum.Having, havingColumns);
					break;
				case 6:
					// 构建Order By段
					seqBuf = build_querySuffixSegment(QuerySuffixSegmentTypeEnum.Order_By, orderByColumns);
					break;
				default:
					continue;
			}
			
			if (StringUtils.isNotBlank(seqBuf)) {
				if (hasContent && i > 1) {
					buf.append('\n').append(seqBuf);
				} else {
					buf.append(seqBuf);
				}
				
				// 添加一次内容不为空标记，用于后续新增SQL子语句时自动插入换行符。
				hasContent = Boolean.TRUE;
			}
		}
		return buf.toString();
	}
	
	/**
	 * The running length starts at 7, the length of "Select ", and adds each field's length, not
	 * counting commas. Once the total passes singleLineSqlLength after a field that is not the
	 * last one, a newline and a space are inserted and the count resets. If any wrap happened, the
	 * clause ends with "\n From " instead of " From ". With no columns the result is empty, so the
	 * From keyword is not written either.
	 */
	protected String build_selectField_segment(int level) {
		StringBuilder outputBuf = new StringBuilder();
		if (!selectColumns.isEmpty()) {
			outputBuf.append("Select ");
			final Iterator<String> it = selectColumns.iterator();
			int curLineLength = outputBuf.length();
			int wrapLineCnt = 0;
			
			String field;
			while (it.hasNext()) {
				curLineLength += (field = it.next()).length();
				outputBuf.append(field);
				if (it.hasNext()) {
					outputBuf.append(',');
					if (curLineLength > singleLineSqlLength) {
						outputBuf.append("\n ");
						curLineLength = 0;
						wrapLineCnt++;
					}
				}
			}
			
			if (wrapLineCnt > 0) {
				outputBuf.append("\n From ");
			} else {
				outputBuf.append(" From ");
			}
		}
		return outputBuf.toString();
	}
	
	protected abstract String build_queryContent(int level);
	
	/**
	 * Each join is rendered one level deeper than this block, one per line, in the order it was
	 * added.
	 */
	protected String build_JoinContent(int level) {
		StringBuilder outputBuf = new StringBuilder();
		if (joins != null && !joins.isEmpty()) {
			boolean first = true;
			for (FahDynSQLJoinCondition join : joins.values()) {
				if (first) {
					first = false;
				} else {
					outputBuf.append('\n');
				}
				outputBuf.append(join.buildFinalSql(level + 1));
			}
		}
		return outputBuf.toString();
	}
	
	/**
	 * The first condition gets no connector. Every later condition is preceded by " And " or " Or
	 * ", chosen by that condition's own isUseAnd flag, so the first condition's flag has no effect
	 * here. The length count starts at the length of " Where ", ignores the connectors, and
	 * inserts "\n\t" after a condition once the limit is passed.
	 */
	protected String build_whereConditions(int level) {
		StringBuilder outputBuf = new StringBuilder();
		boolean first = true;
		if (!whereConditions.isEmpty()) {
			outputBuf.append(" Where ");
			int curLineLength = outputBuf.length();
			
			String field;
			for (FahDynSQLFilterCondition filterCondition : whereConditions) {
				if (first) {
					first = false;
				} else {
					outputBuf.append(filterCondition.isUseAnd() ? " And " : " Or ");
				}
				
				outputBuf.append(field = filterCondition.buildFinalSql(level + 1));
				curLineLength += field.length();
				if (curLineLength > singleLineSqlLength) {
					outputBuf.append("\n\t");
					curLineLength = 0;
				}
			}
		}
		return outputBuf.toString();
	}
	
	/**
	 * Returns an empty string for a null or empty collection. Otherwise it writes the keyword from
	 * the enum followed by the fields joined with ','.
	 */
	protected String build_querySuffixSegment(QuerySuffixSegmentTypeEnum segmentType, Collection<String> fields) {
		StringBuilder outputBuf = new StringBuilder();
		if (fields != null && !fields.isEmpty()) {
			outputBuf.append(' ').append(segmentType.getSql()).append(' ').append(StringUtils.collectionToString(fields, ','));
		}
		return outputBuf.toString();
	}
	
	/**
	 * The protected overloads use this segment's own alias as the prefix.
	 */
	protected boolean select(String column) {
		return select(outputAlias, column, null, Boolean.FALSE);
	}
	
	protected boolean select(String column, boolean addGrpBy) {
		return select(outputAlias, column, null, addGrpBy);
	}
	
	public boolean select(String segmentPrefix, String column) {
		return select(segmentPrefix, column, null, Boolean.FALSE);
	}
	
	public boolean select(String segmentPrefix, String column, boolean addGrpBy) {
		return select(segmentPrefix, column, null, addGrpBy);
	}
	
	/**
	 * A blank prefix selects the bare column. A prefix equal to this segment's alias, ignoring
	 * case, is used as is. Any other prefix must exactly match a join alias; if it does not, the
	 * call returns false and records nothing. For a join, the column is also selected inside the
	 * joined block, under that block's own alias. Example: select("b", "fid", "bid", true) with
	 * join "b" adds "b.fid bid" to the select list and "b.fid" to group by. The result is false
	 * when the same select entry already exists.
	 */
	public boolean select(String segmentPrefix, String column, String selectOutputAlias, boolean addGrpBy) {
		String grpByName;
		final StringBuilder buf = new StringBuilder();
		FahDynSQLJoinCondition joinCondition = null;
		grpByName = "";
		if (StringUtils.isNotBlank(segmentPrefix)) {
			if (!segmentPrefix.equalsIgnoreCase(outputAlias)) {
				if (joins == null || (joinCondition = joins.get(segmentPrefix)) == null) {
					return Boolean.FALSE;
				}
			}
			
			grpByName = segmentPrefix + '.';
			if (joinCondition != null) {
				((AbstractDynSQLBlockSegment) joinCondition.getQueryContent()).select(column);
			}
		}
		grpByName = grpByName + column;
		buf.append(grpByName);
		if (StringUtils.isNotBlank(selectOutputAlias)) {
			buf.append(' ').append(selectOutputAlias);
		}
		
		if (addGrpBy) {
			grpByColumns.add(grpByName);
		}
		
		return selectColumns.add(buf.toString());
	}
	
	/**
	 * Stores a raw expression with its parameters as given; no placeholders are generated.
	 */
	protected boolean whereExpress(String expression, Object... params) {
		return whereConditions.add(new FahDynSQLFilterCondition(expression, params));
	}
	
	public boolean where(String segmentPrefix, String column, String qcp, Object param) {
		return where(Boolean.TRUE, segmentPrefix, column, qcp, param);
	}
	
	/**
	 * Builds "prefix.column op " and then the placeholders. A Collection gets
	 * buildSQLParamHolder(size) with no parentheses added. An array gets the same placeholders
	 * wrapped in parentheses. Any other value, including null, gets a single "?". These
	 * placeholders line up with the flattening in getSqlParams.
	 */
	public boolean where(boolean useAnd, String segmentPrefix, String column, String qcp, Object param) {
		final StringBuilder buf = new StringBuilder();
		if (StringUtils.isNotBlank(segmentPrefix)) {
			buf.append(segmentPrefix).append('.');
		}
		
		buf.append(column).append(' ').append(qcp).append(' ');
		if (param instanceof Collection) {
			buf.append(QFilterBuilder.buildSQLParamHolder(((Collection) param).size()));
		} else if (param != null && param.getClass().isArray()) {
			buf.append('(').append(QFilterBuilder.buildSQLParamHolder(Array.getLength(param))).append(')');
		} else {
			buf.append('?');
		}
		
		return whereConditions.add(new FahDynSQLFilterCondition(useAnd, buf.toString(), param));
	}
	
	/**
	 * Returns true whenever the list is non-empty, even if every filter turned out to be a
	 * duplicate.
	 */
	public boolean where(List<SimpleQFilter> filters) {
		if (filters != null && !filters.isEmpty()) {
			for (SimpleQFilter filter : filters) {
				where(filter.isUseAndJoin(), filter.getPropertyPrefix(), filter.getProperty(), filter.getCp(), filter.getFilterValue());
			}
			return Boolean.TRUE;
		}
		return false;
	}
	
	protected boolean orderBy(String column) {
		return orderBy(outputAlias, column, Boolean.FALSE);
	}
	
	protected boolean orderBy(String column, boolean desc) {
		return orderBy(outputAlias, column, desc);
	}
	
	public boolean orderBy(String segmentPrefix, String column) {
		return orderBy(segmentPrefix, column, Boolean.FALSE);
	}
	
	/**
	 * Example: orderBy("a", "fdate", true) stores "a.fdate desc"; the result is false if that
	 * exact string is already present.
	 */
	public boolean orderBy(String segmentPrefix, String column, boolean desc) {
		return orderByColumns.add((StringUtils.isNotBlank(segmentPrefix) ? segmentPrefix + "." : "") +
				column + (desc ? " desc" : ""));
	}
	
	/**
	 * Each pair's key is the prefix and its value is the column, always sorted ascending. Only
	 * entries that were newly added are counted.
	 */
	public int orderBy(List<PairTuple<String, String>> orderByFields) {
		if (orderByFields != null && !orderByFields.isEmpty()) {
			int cnt = 0;
			for (PairTuple<String, String> orderByField : orderByFields) {
				if (orderBy(orderByField.getKey(), orderByField.getValue())) {
					cnt++;
				}
			}
			return cnt;
		}
		return 0;
	}
	
	protected boolean having(String column) {
		return having(outputAlias, column);
	}
	
	/**
	 * The select call also adds the column to group by. The having entry is recorded even when the
	 * select call was rejected because the prefix is unknown.
	 */
	public boolean having(String segmentPrefix, String column) {
		// having必然也是select的
		select(segmentPrefix, column, Boolean.TRUE);
		final String filedKey = (StringUtils.isNotBlank(segmentPrefix) ? segmentPrefix + "." : "") + column;
		return havingColumns.add(filedKey);
	}
	
	/**
	 * The join is registered under its output alias and given a back-reference to this block as
	 * its main query.
	 */
	public FahDynSQLJoinCondition join(@NotNull FahDynSQLJoinCondition joinSegment) {
		if (joins == null) {
			// 使用LinkedHashMap以保持插入时的顺序
			joins = new LinkedHashMap<>(2);
		}
		joins.put(joinSegment.getOutputAlias(), joinSegment);
		joinSegment.set_mainQuery_ref(this);
		return joinSegment;
	}
	
	public FahDynSQLJoinCondition join(JoinType joinType, String joinTable, String joinTableAlias, String joinTabField, String qcp, String mainTabField) {
		return join(new FahDynSQLJoinCondition(joinType, this, joinTable, joinTableAlias, joinTabField, qcp, mainTabField));
	}
	
	public FahDynSQLJoinCondition join(JoinType joinType, String joinTable, String joinTableAlias, String joinTabField, String mainTabField) {
		return join(joinType, joinTable, joinTableAlias, joinTabField, "=", mainTabField);
	}
	
	public FahDynSQLJoinCondition join(JoinType joinType, AbstractDynSQLBlockSegment<?> joinSegment, String joinSegmentAlias, String joinTabField, String qcp, String mainTabField) {
		if (joins == null) {
			// 使用LinkedHashMap以保持插入时的顺序
			joins = new LinkedHashMap<>(2);
		}
		
		return join(new FahDynSQLJoinCondition(joinType, this, joinSegment, joinSegmentAlias, joinTabField, qcp, mainTabField));
	}
	
	public FahDynSQLJoinCondition join(JoinType joinType, AbstractDynSQLBlockSegment<?> joinSegment, String joinSegmentAlias, String joinTabField, String mainTabField) {
		return join(joinType, joinSegment, joinSegmentAlias, joinTabField, "=", mainTabField);
	}
	
	/**
	 * Example: buildFuncField("sum", "a", "famount", "amt") gives "sum(a.famount) amt".
	 */
	public static String buildFuncField(String funcName, @NotNull String querySegPrefix, @NotNull String fieldName, String outputAlias) {
		return funcName + '(' + (StringUtils.isNotBlank(querySegPrefix) ? querySegPrefix + '.' : "") + fieldName + ')' + (StringUtils.isNotBlank(outputAlias) ? ' ' + outputAlias : "");
	}
	
	/**
	 * Each condition array needs at least two elements, read as the when and then parts. With no
	 * conditions the result is the else clause, a space and the alias, which leaves a trailing
	 * space when the alias is blank. With two or more conditions, each when and the else and end
	 * parts go on their own lines. A single condition goes on one line unless it is longer than
	 * 160 characters. Example: ("0", "flag", {"a.x=1", "1"}) gives "case when a.x=1 then 1 else 0
	 * end flag".
	 */
	public static String buildCaseWhen(String elseClause, String outputAlias, String[]... caseConditions) {
		if (caseConditions == null || caseConditions.length == 0) {
			return elseClause + ' ' + (StringUtils.isNotBlank(outputAlias) ? outputAlias : "");
		}
		
		final StringBuilder builder = new StringBuilder("case");
		String lastLineBuf = "";
		boolean multiLine = caseConditions.length > 1;
		for (String[] caseCond : caseConditions) {
			if (multiLine) {
				builder.append('\n');
			}
			builder.append(lastLineBuf = String.format(" when %s then %s", caseCond[0], caseCond[1]));
		}
		
		if (StringUtils.isNotBlank(elseClause)) {
			if (multiLine || (lastLineBuf.length() > 160)) {
				builder.append('\n');
			} else {
				builder.append(' ');
			}
			builder.append("else ").append(elseClause);
		}
		
		builder.append(multiLine ? '\n' : ' ');
		builder.append("end ").append(StringUtils.isNotBlank(outputAlias) ? outputAlias : "");
		return builder.toString();
	}
	
	public static String buildCaseWhen(String elseClause, String outputAlias, String mainCaseExpression, String mainCaseThenExpression) {
		return buildCaseWhen(elseClause, outputAlias, new String[][]{{mainCaseExpression, mainCaseThenExpression}});
	}
	
	public Set<String> getSelectColumns() {
		return selectColumns;
	}
	
	public void setSelectColumns(Set<String> selectColumns) {
		this.selectColumns = selectColumns;
	}
	
	public Set<FahDynSQLFilterCondition> getWhereConditions() {
		return whereConditions;
	}
	
	public void setWhereConditions(Set<FahDynSQLFilterCondition> whereConditions) {
		this.whereConditions = whereConditions;
	}
	
	public Set<String> getOrderByColumns() {
		return orderByColumns;
	}
	
	public void setOrderByColumns(Set<String> orderByColumns) {
		this.orderByColumns = orderByColumns;
	}
	
	public Set<String> getGrpByColumns() {
		return grpByColumns;
	}
	
	public void setGrpByColumns(Set<String> grpByColumns) {
		this.grpByColumns = grpByColumns;
	}
	
	public Set<String> getHavingColumns() {
		return havingColumns;
	}
	
	public void setHavingColumns(Set<String> havingColumns) {
		this.havingColumns = havingColumns;
	}
	
	public Map<String, FahDynSQLJoinCondition> getJoins() {
		return joins;
	}
	
	public void setJoins(Map<String, FahDynSQLJoinCondition> joins) {
		this.joins = joins;
	}
	
	public int getSingleLineSqlLength() {
		return singleLineSqlLength;
	}
	
	/**
	 * Changing this value affects only text rendered afterwards.
	 */
	public void setSingleLineSqlLength(int singleLineSqlLength) {
		this.singleLineSqlLength = singleLineSqlLength;
	}
	
}
