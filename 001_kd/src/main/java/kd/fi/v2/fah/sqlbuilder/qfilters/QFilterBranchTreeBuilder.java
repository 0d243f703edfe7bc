/*
 * Turns query filters into SQL text and into flattened branch lists. splitFilterBranches walks a
 * QFilter and its nested filters recursively and expands them into alternatives. Each inner
 * LinkedList is a chain of conditions joined by and, and the outer list holds the alternatives
 * joined by or. append is the helper that copies or extends those branch lists. The static
 * convertSimpleFilterRowToSQL renders SimpleFilterRow entries into where-text with ? placeholders.
 * It sends each row's values to a consumer and collects conditions whose values need a separate
 * query as PreQueryFilterValues, keyed by their token. getCompareTypeSql supplies the operator
 * text, and dumpBranch prints branches as text.
 */
package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.orm.query.QFilter;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;
import kd.fi.v2.fah.utils.StringUtils;

public class QFilterBranchTreeBuilder
{
    List<QFilter> _qfilter_cache;

    /**
     * Maps a lower-cased field number to a position handed out in registration order.
     */
    Map<String, Integer> conditionFields = new HashMap<>(256);


    /**
     * Example: registering "FOrg" first stores "forg" as 0, and the next new field gets 1. Repeat
     * calls return the stored position, and null returns -1.
     */
    public int getOrRegConditionField(@NotNull String fieldNumber)
    {
        if(fieldNumber == null)
        {
            return -1;
        }

        String key;
        Integer pos;

        if ((pos = conditionFields.get(key = fieldNumber.toLowerCase(Locale.ROOT))) == null)
        {
            conditionFields.put(key, pos = conditionFields.size());
        }

        return pos;
    }

    /**
     * Looks the name up as given, without lower-casing, so callers must pass the lower-cased form
     * under which getOrRegConditionField stored it.
     */
    public int getConditionFieldPos(String fieldNumber)
    {
        return conditionFields.getOrDefault(fieldNumber, -1);
    }

    /**
     * Three modes. A null source gives a fresh one-branch list holding appendFilter, or an
     * immutable empty list when there is no filter. With makeNewCopy, every branch is copied and
     * then extended, and an empty source yields one new branch, so an empty list acts as "one
     * empty branch". Without makeNewCopy, each existing branch is extended in place and the same
     * list is returned, so an empty source stays empty.
     */
    protected List<LinkedList<SimpleQFilter>> append(List<LinkedList<SimpleQFilter>> source, SimpleQFilter appendFilter, boolean makeNewCopy)
    {
        if (source == null)
        {
            if (appendFilter != null)
            {
                List<LinkedList<SimpleQFilter>> result = new LinkedList<>();
                result.add(new LinkedList<>(Collections.singleton(appendFilter)));
                return result;
            }

            return Collections.emptyList();
        }

        if (makeNewCopy)
        {
            List<LinkedList<SimpleQFilter>> result;
            if (source.isEmpty())
            {
                result = new LinkedList<>();

                if (appendFilter != null)
                {
                    result.add(new LinkedList<>(Collections.singleton(appendFilter)));
                } else
                {
                    result.add(new LinkedList<>());
                }
            } else
            {
                result = new LinkedList<>();
                source.forEach(v ->
                {
                    LinkedList<SimpleQFilter> listBuf = new LinkedList<>(v);
                    if (appendFilter != null)
                    {
                        listBuf.add(appendFilter);
                    }
                    result.add(listBuf);
                });
            }

            return result;
        } else
        {
            if (appendFilter != null)
            {
                source.forEach(v -> v.add(appendFilter));
            }


            return source;
        }
    }

    /**
     * Worked example: filter A with nests [and B, or C] and parents [[]]. The buffer becomes
     * [[A]], and B extends it in place to [[A, B]]. The or before C moves [[A, B]] into the result
     * and restarts from [[]], C gives [[C]], and the result is [[A, B], [C]].
     */
    public List<LinkedList<SimpleQFilter>> splitFilterBranches(int level, QFilter srcFilter, List<LinkedList<SimpleQFilter>> parentBranches)
    {
        if (srcFilter == null)
        {
            return Collections.emptyList();
        }

        List<QFilter.QFilterNest> childFilters = srcFilter.getNests(false);

        SimpleQFilter rootFilter = new SimpleQFilter(srcFilter);
        if (childFilters == null || childFilters.isEmpty())
        {
            // A copy is needed only when the parent list is empty, because an in-place append over
            // no branches would drop the filter.
            return append(parentBranches, rootFilter, parentBranches != null && parentBranches.isEmpty());
        } else
        {
            List<LinkedList<SimpleQFilter>> finalResult = new LinkedList<>();
            // Copies the parent branches, so conditions added while handling these children never
            // change the caller's lists.
            List<LinkedList<SimpleQFilter>> branchBufList = append(parentBranches, rootFilter, Boolean.TRUE);
            for (QFilter.QFilterNest childFilter : childFilters)
            {
                if (childFilter == null)
                {
                    continue;
                }

                QFilter filterBuf = childFilter.getFilter();
                if (filterBuf == null)
                {
                    continue;
                }


                if (!childFilter.isAnd())
                {
                    //如果不是 and， 而是 or，相当于当前branchBufList需要保存，
                    //而 branchBufList 相当于清空并创建新的 字段处理列表
                    if (!branchBufList.isEmpty())
                    {
                        finalResult.addAll(branchBufList);
                    }

                    // The restarted buffer comes from the parent branches without rootFilter, so
                    // the root condition only joins the conditions before the first or.
                    branchBufList = append(parentBranches, null, Boolean.TRUE);
                }

                // Each child receives the current buffer as its parents and returns the
                // replacement buffer. A leaf child extends those copied lists in place.
                branchBufList = splitFilterBranches(level + 1, filterBuf, branchBufList);
            }

            // Whatever is left after the last child is the final or-group.
            if (branchBufList != null && !branchBufList.isEmpty())
            {
                finalResult.addAll(branchBufList);
            }

            return finalResult;
        }
    }


    public List<LinkedList<SimpleQFilter>> splitFilterBranches(QFilter srcFilter)
    {
        // Starts from an empty list so the first leaf creates a branch instead of appending to
        // nothing.
        return splitFilterBranches(1, srcFilter, new LinkedList<>());
    }

    /**
     * The level is the count of bracket characters once spaces and tabs are removed, so "( ("
     * gives 2, and blank or null gives 0.
     */
    protected int getSimpleFilterRowLevel(String bracket)
    {
        int level = 0;
        if (StringUtils.isNotBlank(bracket))
        {
            bracket = bracket.replace(" ", "").replace("\t", "");
            level = bracket.length();
        }
        return level;
    }

    /**
     * Returns the single FilterValue when there is one, the whole list when there are several, and
     * null for a null row or no values.
     */
    protected Object getSimpleFilterRowFilterValue(SimpleFilterRow filterRow)
    {
        if (filterRow == null)
        {
            return null;
        }

        List<FilterValue> filterValues = filterRow.getValue();
        int valueCnt;
        if (filterValues != null && (valueCnt = filterValues.size()) > 0)
        {
            if (valueCnt == 1)
            {
                return filterValues.get(0);
            } else
            {
                return filterValues;
            }
        } else
        {
            return null;
        }
    }

    public List<LinkedList<SimpleQFilter>> buildFilterBranches(List<SimpleFilterRow> srcFilter)
    {
        if (srcFilter == null || srcFilter.isEmpty())
        {
            return Collections.emptyList();
        }

        List<LinkedList<SimpleQFilter>> finalResult = new LinkedList<>();

        SimpleQFilter _filter = new SimpleQFilter();
        LinkedList<SimpleQFilter> branch_ch_level_cache = new LinkedList<>();
        LinkedList<SimpleQFilter> branchBuf = new LinkedList<>();
        int currentLevel = 0;

        for (SimpleFilterRow filterRow : srcFilter)
        {
        }

        return finalResult;
    }

    /**
     * Null gives null and unsupported types throw FahNotSupportedException. LEFTLIKE and RIGHTLIKE
     * both render as plain like, so any wildcard placement must already be in the values.
     */
    public static String getCompareTypeSql(CompareTypeEnum compareType)
    {
        if (compareType == null)
        {
            return null;
        }
        return switch (compareType)
        {
            case FIELDEQUAL, CHECKBOXEQUAL, EQUAL -> "=";
            case FIELDNOTEQUAL, CHECKBOXNOTEQUAL, NOTEQUAL -> "!=";
            case CHECKBOXIN, IN -> "in";//等于下拉里包含该值（与等于的区别在于可以一次性传多个值，相当于用or连接了）
            case CHECKBOXNOTIN, NOTIN -> "not in";//不等于下拉里包含这个值（相当于去掉某个条件后的包含）
            case COMBOBOXISNULL, ISNULL -> "is null";
            case COMBOBOXISNOTNULL, ISNOTNULL -> "is not null";
            case NOTLIKE -> "not like";//not like，不包含字符串
            case LIKE, LEFTLIKE, RIGHTLIKE -> "like";
            case FIELDGREATER, GREATER -> ">";
            case FIELDGREATEROREQUAL, GREATEROREQUAL -> ">=";
            case FIELDSMALLER, LESS -> "<";
            case FIELDSMALLEROREQUAL, LESSOREQUAL -> "<=";
            default -> throw new FahNotSupportedException("Not Support CompareTypeEnum:" + compareType);
        };

    }

    /**
     * Adds getValue() of each non-null FilterValue to outputSqlParams. It returns "?" for exactly
     * one value unless forced, otherwise a holder for the count: two values give
     * buildSQLParamHolder(2), and a forced single value gives a holder for 1. When outputSqlParams
     * is null nothing is counted and "" is returned.
     */
    protected static String appendFilterValue(List<FilterValue> filterValues, List<Object> outputSqlParams, boolean forceAsMultiParam)
    {
        if (filterValues == null || filterValues.isEmpty())
        {
            return "";
        }

        int addCnt = 0;
        for (FilterValue filterValue : filterValues)
        {
            if (filterValue == null)
            {
                continue;
            }

            if (outputSqlParams != null)
            {
                outputSqlParams.add(filterValue.getValue());
                addCnt++;
            }
        }

        if (addCnt == 0)
        {
            return "";
        }

        return !(forceAsMultiParam) && addCnt == 1 ? "?" : QFilterBuilder.buildSQLParamHolder(addCnt);

    }

    /**
     * Returns null for null or empty rows. Otherwise it returns the SQL text with the map of
     * pre-query conditions, keyed by token in insertion order.
     */
    public static PairTuple<String, Map<String, PreQueryFilterValues>> convertSimpleFilterRowToSQL(
            Collection<SimpleFilterRow> filterRows,
            BiConsumer<String, List<Object>> sqlParamConsumer,
            IFilterSegmentConvertor filterSegmentConvertor)
    {
        if (filterRows == null || filterRows.isEmpty())
        {
            return null;
        }

        // Passing a converter is what switches on per-row conversion; there is no separate flag.
        boolean autoSwitchBaseDataIdQuery = filterSegmentConvertor != null;


        StringBuilder sqlBuilder = new StringBuilder();
        String preJoinCode = "";
        boolean first = Boolean.TRUE;
        boolean isOr;

        Map<String, PreQueryFilterValues> reQueryFilterValuesMap = new LinkedHashMap<>(4);

        CompareTypeEnum compareType;
        String srcFieldName;

        //当前构造的 语句的兼容进度位置，只在需要二次查询的情况下使用
        int totalOrginalSqlParamCnt = 0, sqlParamCnt = 0;


        List<Object> sqlParamBuf;
        List<FilterValue> filterValuesBuf;
        IFilterSegmentConvertResult convertResult;
        PreQueryFilterValues preQueryFilterValues;

        String requeryFieldName;
        for (SimpleFilterRow row : filterRows)
        {
            // A row whose compare type cannot be parsed is skipped entirely: no brackets and no
            // join word.
            if (row == null || (compareType = CompareTypeEnum.createCompareTypeEnum(row.getCompareType())) == null)
            {
                continue;
            }

            sqlParamBuf = new LinkedList<>();
            // Logic "1" means or. The join word chosen here is written before the next emitted
            // row, so a row's logic decides how it links to the row after it, and the last row's
            // logic is never used.
            isOr = "1".equals(row.getLogic());


            srcFieldName = row.getFieldName();
            if (autoSwitchBaseDataIdQuery)
            {
                // Splits at the last dot, so "a.b.c" is passed as prefix "a.b" and field "c".
                if(srcFieldName.contains("."))
                {
                    convertResult = filterSegmentConvertor.convert(
                            srcFieldName.substring(0, srcFieldName.lastIndexOf('.')),
                            srcFieldName.substring(srcFieldName.lastIndexOf('.')+1, srcFieldName.length()),
                            compareType,
                            row);
                }
                else
                {
                    convertResult = filterSegmentConvertor.convert(
                            null,
                            srcFieldName,
                            compareType,
                            row);
                }

                // The converter may replace the field name, the compare type and the values.
                srcFieldName = convertResult.getFullFieldName();

                compareType = convertResult.getCompareType();
                filterValuesBuf = convertResult.getConvertFilterResult();
            } else
            {
                convertResult = null;

                // Non-empty base data ids take precedence over the row's plain values.
                filterValuesBuf = row.getBaseDataIds() != null && !row.getBaseDataIds().isEmpty() ? row.getBaseDataIds() : row.getValue();
            }

            // Checked again because the converter may return no compare type; the row is then
            // skipped before any text is written.
            if (compareType == null)
            {
                continue;
            }


            // The join word is written only between emitted rows, never before the first one.
            if (first)
            {
                first = Boolean.FALSE;
            } else
            {
                sqlBuilder.append(preJoinCode);
            }

            preJoinCode = isOr ? " or " : " and ";

            sqlBuilder.append(row.getLeftBracket());


            // For pre-query rows the token stands for the whole condition, so field and operator
            // are not written here.
            if (convertResult == null || !convertResult.isNeedPreeQueryFilterValue())
            {
                sqlBuilder.append(srcFieldName).append(' ').append(getCompareTypeSql(compareType)).append(' ');
            }

            switch (compareType)
            {
                //is null or not null
                case COMBOBOXISNULL, ISNULL, COMBOBOXISNOTNULL, ISNOTNULL, ITEMCLASSISNULL, ITEMCLASSISNOTNULL -> {
                }
                default ->
                {
                    if(convertResult != null && convertResult.isNeedPreeQueryFilterValue())
                    {
                        // Keyed by the token; a second row with the same token replaces the
                        // earlier entry.
                        sqlBuilder.append(requeryFieldName = convertResult.getReQueryStringHolder());

                        // The copy positions record the counters before this condition, and
                        // sqlParamCnt then restarts. Example: a row with 2 values, pre-query P1, a
                        // row with 1 value, then P2 gives P1 {2, 2} and P2 {3, 1}.
                        reQueryFilterValuesMap.put(requeryFieldName, preQueryFilterValues = convertResult.getPreQueryFilterValues().build());
                        preQueryFilterValues.setCopyPos(new int[]{totalOrginalSqlParamCnt,sqlParamCnt});

                        sqlParamCnt = 0;
                    }
                    else
                    {
                        if (filterValuesBuf != null)
                        {
                            sqlParamCnt += filterValuesBuf.size();
                            totalOrginalSqlParamCnt += filterValuesBuf.size();
                        }

                        // IN and NOTIN always get the multi-value holder, even for a single value.
                        sqlBuilder.append(appendFilterValue(filterValuesBuf, sqlParamBuf, (compareType == CompareTypeEnum.IN || compareType == CompareTypeEnum.NOTIN)));
                    }
                }
            }

            sqlBuilder.append(row.getRightBracket());

            // Values are reported per row under the final field name. Rows without values never
            // call the consumer, so it is needed only when some row has values.
            if (!sqlParamBuf.isEmpty())
            {
                sqlParamConsumer.accept(srcFieldName, sqlParamBuf);
            }
        }

        return new PairTuple<>(sqlBuilder.toString(), reQueryFilterValuesMap);
    }

    /**
     * Writes a header with the branch count, then one tab-indented line per branch. Its nodes are
     * either joined by " and " or placed one per numbered, further-indented line.
     */
    public static String dumpBranch(List<LinkedList<SimpleQFilter>> sourceBranches, boolean multiLineBranchNode)
    {
        StringBuilder result = new StringBuilder();
        result.append(String.format("Total Branch Cnt=%d\n", sourceBranches == null ? 0 : sourceBranches.size()));

        if (sourceBranches == null || sourceBranches.isEmpty())
        {
            return result.toString();
        }


        int branchIdx = 1;
        int nodeIdx;
        for(LinkedList<SimpleQFilter> branch:sourceBranches)
        {
            if (branchIdx > 1)
            {
                result.append('\n');
            }

            result.append(String.format("\t[Branch-%d].(Cnt=%d)-> ", branchIdx++, branch.size()));

            if (multiLineBranchNode)
            {
                result.append('\n');
            }

            nodeIdx = 1;
            for(SimpleQFilter filter: branch)
            {
                if (multiLineBranchNode)
                {
                    if (nodeIdx > 1)
                    {
                        result.append('\n');
                    }
                    result.append(String.format("\t\t%d). %s", nodeIdx, filter.dumpSqlString()));
                } else
                {
                    if (nodeIdx > 1)
                    {
                        result.append(" and ");
                    }
                    result.append(filter.dumpSqlString());
                }
                nodeIdx++;
            }
        }

        return result.toString();
    }

    public static String dumpBranch(List<LinkedList<SimpleQFilter>> sourceBranches)
    {
        // Single-line form: each branch's nodes are joined by " and ".
        return dumpBranch(sourceBranches, Boolean.FALSE);
    }
}
