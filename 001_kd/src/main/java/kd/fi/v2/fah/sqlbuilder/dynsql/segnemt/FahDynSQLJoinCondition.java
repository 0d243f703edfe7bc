/*
 * Models one JOIN inside a dynamic SQL block. The joined table or nested block is held as
 * queryContent, and a reference points back to the main query it joins onto. Join keys are stored
 * as comparator triples. build_JoinOnClause chains them with "and" into the ON expression.
 * getSqlSegment emits the join keyword, the joined content, the ON expression and then any extra
 * filter conditions. refreshRequiredFields pushes each key column into the select list of either
 * side that is not in simple table mode, so nested blocks expose the columns the ON expression
 * refers to.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedList;
import java.util.List;

import kd.fi.v2.fah.sqlbuilder.dynsql.enums.JoinType;
import kd.fi.v2.fah.utils.StringUtils;

public class FahDynSQLJoinCondition extends AbstractBaseDynSQLSegment<AbstractDynSQLBlockSegment<?>> {
    /**
     * Main (left) query that supplies the other side of each key comparison; it is transient and
     * its getter carries JSON-ignore annotations, so serialized forms omit it.
     */
    protected transient AbstractDynSQLBlockSegment<?> _mainQuery_ref;
    protected JoinType joinType;
    /**
     * Each entry is a three-element array: index 0 the joined-side field, 1 the comparator, 2 the
     * main-query field; entries are ANDed in insertion order.
     */
    protected List<String[]> joinFieldInfo;//MainTable(Alias):x,y,z,.. joinTable:joinTableField: a,b,c,...

    private List<FahDynSQLFilterCondition> extraConditions;//extra join condition in join..on ... $condition

    /**
     * Leaves every field null, so the setters are the only way to populate an instance made here.
     */
    public FahDynSQLJoinCondition() {
    }

    /**
     * Passes null field and comparator, so addJoinOnField adds nothing and the key list starts
     * empty until addJoinOnField is called.
     */
    public FahDynSQLJoinCondition(JoinType joinType, AbstractDynSQLBlockSegment<?> leftQuery, String joinTable, String joinTableAlias) {
        this(joinType, leftQuery, joinTable, joinTableAlias, null, null, null);
    }

    /**
     * Same as the full form with "=" as comparator; both field strings may hold comma-separated
     * lists of equal length.
     */
    public FahDynSQLJoinCondition(JoinType joinType, AbstractDynSQLBlockSegment<?> leftQuery, String joinTable, String joinTableAlias, String joinTabField, String mainTabField) {
        this(joinType, leftQuery, joinTable, joinTableAlias, joinTabField, "=", mainTabField);
    }

    /**
     * @param joinType       join type
     * @param leftQuery      main query the table is joined to
     * @param joinTable      table to join
     * @param joinTableAlias alias of the joined table
     * @param joinTabField   on segment $joinOnTableAlias.joinTabField
     * @param qcp            $qcp
     * @param mainTabField   main segment .mainTabField  (use "," split)
     */
    public FahDynSQLJoinCondition(JoinType joinType, AbstractDynSQLBlockSegment<?> leftQuery, String joinTable, String joinTableAlias, String joinTabField, String qcp, String mainTabField) {
        // Wraps the table name in a FahDynSQLTableSegment flagged as a join table, which makes its
        // isSimpleTableMode report false once columns are selected on it.
        this(joinType, leftQuery, new FahDynSQLTableSegment(joinTable, joinTableAlias, Boolean.TRUE), joinTableAlias, joinTabField, qcp, mainTabField);
    }

    public FahDynSQLJoinCondition(JoinType joinType, AbstractDynSQLBlockSegment<?> leftQuery, AbstractDynSQLBlockSegment<?> joinSegment, String segmentAlias, String joinTabField, String qcp, String mainTabField) {
        super(joinSegment, segmentAlias);
        this.joinType = joinType;
        this._mainQuery_ref = leftQuery;
        this.outputAlias = segmentAlias;
        this.joinFieldInfo = new LinkedList<>();
        // joinFieldInfo must exist before this call, while extraConditions is only created
        // afterwards and is not touched by addJoinOnField.
        addJoinOnField(joinTabField, qcp, mainTabField);
        this.extraConditions = new LinkedList<>();

    }

    @Override
    public String toString() {
        return "FahDynQueryTableJoinCondition{" +
                "joinType=" + joinType +
                ", queryContent=" + queryContent +
                ", outputAlias=" + outputAlias +
                ", joinFieldInfo=" + joinFieldInfo +
                ", extraConditions=" + extraConditions +
                '}';
    }

    /**
     * Returns false without change when any argument is null. A comma in the joined-side field
     * splits both strings pairwise: "a,b" with "x,y" adds [a,=,x] and [b,=,y], while "a,b" with
     * "x" throws IllegalArgumentException. Parts and comparator are trimmed.
     */
    protected boolean addJoinOnField(String srcJoinTabField, String qcp, String srcMainTabField) {
        if (srcJoinTabField == null || qcp == null || srcMainTabField == null) return false;
        String qcpStr = qcp.trim();
        if (srcJoinTabField.contains(",")) {
            //multi field
            String[] joinTabSegments = srcJoinTabField.split(",");
            String[] mainTabSegments = srcMainTabField.split(",");
            if (joinTabSegments.length != mainTabSegments.length) {
                throw new IllegalArgumentException(String.format("Invalid Join: JoinTableField:%s, Qcp=%s, MainTabField=%s", srcJoinTabField, qcp, srcMainTabField));
            }
            for (int i = 0; i < joinTabSegments.length; ++i) {
                this.joinFieldInfo.add(new String[]{joinTabSegments[i].trim(), qcpStr, mainTabSegments[i].trim()});
            }
            return Boolean.TRUE;
        } else {
            return this.joinFieldInfo.add(new String[]{srcJoinTabField.trim(), qcpStr, srcMainTabField.trim()});
        }
    }

    public boolean addJoinOnField(String joinTabField, String mainTabField) {
        return addJoinOnField(joinTabField, "=", mainTabField);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String build_JoinOnClause() {
        // No keys yields an empty string rather than null.
        if (joinFieldInfo == null || joinFieldInfo.isEmpty()) {
            return "";
        } else {
            StringBuilder buf = new StringBuilder();
            int i = 0;
            for (String[] joinTabFields : joinFieldInfo) {
                if (i > 0) {
                    buf.append(" and ");
                }
                String mainQueryField = joinTabFields[2];
                // A main field containing a dot is taken as already qualified and used verbatim;
                // otherwise the main query qualifies it, while the joined side is always qualified
                // through this segment's buildFieldName. For [fid, =, t.id] the result is
                // "<qualified fid> = t.id".
                if (!mainQueryField.contains(".")) {
                    mainQueryField = _mainQuery_ref.buildFieldName(mainQueryField);
                }
                buf.append(buildFieldName(joinTabFields[0])).append(' ').append(joinTabFields[1]).append(' ').append(mainQueryField);
                ++i;
            }
            return buf.toString();
        }
    }

    /**
     * Asks each side to select its key column only when that side is not in simple table mode at
     * level+1; a plain table needs no added columns.
     */
    protected void refreshRequiredFields(int level) {
        if (joinFieldInfo == null || joinFieldInfo.isEmpty()) {
            return;
        } else {
            for (String[] joinTabFields : joinFieldInfo) {
                if (!queryContent.isSimpleTableMode(level + 1)) //important optimize
                    queryContent.select(joinTabFields[0]);
                if (!_mainQuery_ref.isSimpleTableMode(level + 1)) {//important optimize
                    _mainQuery_ref.select(joinTabFields[2]);
                }
            }
        }
    }

    @Override
    public String getSqlSegment(int level) {
        StringBuilder buf = new StringBuilder();
        // Starts with a space so the join text can be appended directly after the preceding table
        // text.
        buf.append(' ').append(this.joinType.getSql());
        // Bracketed form "(\n <sql> \n) alias" is used when the joined content has select fields
        // and level is not 1; otherwise the content's SQL is appended inline.
        if (this.queryContent.hasSelectFields() && level != 1) {
            buf.append(" (\n ").append(this.queryContent.buildFinalSql(level)).append(" \n) ").append(StringUtils.isNotBlank(this.outputAlias) ? this.outputAlias : "");
        } else {
            buf.append(' ').append(this.queryContent.buildFinalSql(level));
        }
        buf.append(" On ").append(this.build_JoinOnClause());
        if (!this.extraConditions.isEmpty()) {
            // Extra conditions follow the key comparisons, each prefixed with " And " and rendered
            // one level deeper.
            for (FahDynSQLFilterCondition cond : this.extraConditions) {
                buf.append(" And ").append(cond.getSqlSegment(level + 1));
            }
        }
        return buf.toString();
    }

    public void addExtraCondition(String expression, Object... params) {
        this.extraConditions.add(new FahDynSQLFilterCondition(expression, params));
    }

    /**
     * add extend join condition，eg; join(left join queryContent  on ((joinAlias.fieldName qcp ?))  )
     *
     * @param fieldName 字段
     * @param qcp       比较符
     * @param params    参数
     */
    public void addExtraCondition(String fieldName, String qcp, Object params) {
        // Selects the column on the joined side unless it is in simple table mode at level 0, then
        // stores "<qualified field> <qcp> ?" bound to the single parameter.
        if (!this.queryContent.isSimpleTableMode(0)) this.queryContent.select(fieldName);
        this.extraConditions.add(new FahDynSQLFilterCondition(this.queryContent.buildFieldName(fieldName) + ' ' + qcp + " ?", params));
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public AbstractDynSQLBlockSegment<?> get_mainQuery_ref() {
        return this._mainQuery_ref;
    }

    public void set_mainQuery_ref(AbstractDynSQLBlockSegment<?> _mainQuery_ref) {
        this._mainQuery_ref = _mainQuery_ref;
    }

    public JoinType getJoinType() {
        return joinType;
    }

    public void setJoinType(JoinType joinType) {
        this.joinType = joinType;
    }

    public List<FahDynSQLFilterCondition> getExtraConditions() {
        return extraConditions;
    }

    public void setExtraConditions(List<FahDynSQLFilterCondition> extraConditions) {
        this.extraConditions = extraConditions;
    }

    public List<String[]> getJoinFieldInfo() {
        return joinFieldInfo;
    }

    public void setJoinFieldInfo(List<String[]> joinFieldInfo) {
        this.joinFieldInfo = joinFieldInfo;
    }
}
