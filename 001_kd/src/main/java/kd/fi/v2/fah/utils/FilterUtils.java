/*
 * Turns user filter text into SimpleQFilter objects and turns filter structures into parameterized
 * SQL fragments built with SqlBuilder. parseSimpleFilterCondition splits text on a delimiter,
 * recognizes a leading operator or keyword in each segment, and converts list values with the
 * converter of the requested data type. toSqlBuilder3 and its two helpers render lists of
 * SimpleQFilterInfo1 as an OR of AND-groups over mapvalin or mapvalout columns. getSqlBuilder
 * renders a SimpleQFilterGroupCollection as one "and (...)" clause per group, with values passed
 * as "?" parameters or through appendIn.
 */
package kd.fi.v2.fah.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import kd.bos.db.SqlBuilder;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterGroup;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterGroupCollection;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterInfo1;

public class FilterUtils {

    public static List<SimpleQFilter> parseSimpleFilterCondition(Object source,
                                                                 char delimiter,
                                                                 ObjectConverterFactory.CommonDataTypeEnums dataValueType){
        // 根据源对象的类别分别处理
        int sourceType = ICommonDataValueUtil.getObjectEnumerateType(source);
        // Holds the single filter for source types 1 to 4; the text branch sets it again for each
        // segment.
        SimpleQFilter filterBuf = null;
        List<SimpleQFilter> resultList = new LinkedList<>();
        // A type code other than the listed ones leaves filterBuf null and yields an empty list.
        switch (sourceType){
            case -1:
                return Collections.emptyList();
            case 0:
                // Non-String sources of type 0 are parsed through their String.valueOf text.
                String srcText = source instanceof String ? (String) source : String.valueOf(source);
                srcText = srcText.trim();
                if ("".equals(srcText)) {
                    return Collections.emptyList();
                }
                List<String> splitList = StringUtils.fastSplit(srcText, delimiter);
                int indexStart;
                for (String segment : splitList) {
                    // Keywords are recognized in any case because the whole segment is lowercased,
                    // values included, so "ABC" is kept as "abc".
                    if (segment == null || "".equals((segment = segment.trim().toLowerCase(Locale.ENGLISH)))){
                        continue;
                    }
                    // Two-character operators are tested before one-character ones; otherwise
                    // ">=10" would parse as ">" with value "=10". The value after the operator is
                    // passed as text together with dataValueType.
                    if (segment.startsWith(">=") || segment.startsWith("<=")){
                        indexStart = 2;
                        filterBuf = new SimpleQFilter(segment.substring(0, indexStart), segment.substring(indexStart).trim(), dataValueType);
                    }else if (segment.startsWith(">") || segment.startsWith("<")) {
                        indexStart = 1;
                        filterBuf = new SimpleQFilter(segment.substring(0, indexStart), segment.substring(indexStart).trim(), dataValueType);
                    }else if (startsWithKeyword(segment, "not in")){
                        filterBuf = parseInFilterValueSegment(segment, 6, dataValueType);
                    }else if (startsWithKeyword(segment, "in")){
                        filterBuf = parseInFilterValueSegment(segment, 2, dataValueType);
                    }else if (startsWithKeyword(segment, "not like")){
                        filterBuf = parseInFilterValueSegment(segment, 8, dataValueType);
                    }else if (startsWithKeyword(segment, "like")){
                        filterBuf = parseInFilterValueSegment(segment, 4, dataValueType);
                    }else if (segment.contains(",")){
                        filterBuf = parseInFilterValueSegment(segment, 0, dataValueType);
                    }else {
                        // Anything else is an equality test, so "abc" becomes ("=", "abc").
                        filterBuf = new SimpleQFilter("=", segment.trim(), dataValueType);
                    }
                    if (filterBuf != null){
                        resultList.add(filterBuf);
                    }
                    filterBuf = null;
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                filterBuf = new SimpleQFilter(source, dataValueType);
                break;
        }
        // Only the object-source branch reaches this with a filter, because the text branch clears
        // filterBuf after adding each segment.
        if (filterBuf != null){
            resultList.add(filterBuf);
        }
        return resultList;
    }

    /** The keyword stands alone: the segment ends after it, or a space or "(" follows it. */
    private static boolean startsWithKeyword(String segment, String keyWord) {
        // "in(1,2)" and a bare "in" match the keyword "in", but "inner" does not and falls through
        // to the later cases.
        return segment.startsWith(keyWord) && (segment.length() == keyWord.length()
                || segment.charAt(keyWord.length()) == ' ' || segment.charAt(keyWord.length()) == '(');
    }

    private static SimpleQFilter parseInFilterValueSegment(String segment, int keyWordLength, ObjectConverterFactory.CommonDataTypeEnums dataValueType){
        if (segment == null)
            return null;
        // Example: "not in (a, b)" with length 6 leaves "(a, b)", then one outer parenthesis pair
        // is removed, leaving "a, b".
        String valueStringBuf = keyWordLength > 0 ? segment.substring(keyWordLength).trim() : segment.trim();
        if (valueStringBuf.startsWith("(")) {
            valueStringBuf = valueStringBuf.substring(1);
        }
        if (valueStringBuf.endsWith(")")) {
            valueStringBuf = valueStringBuf.substring(0, valueStringBuf.length() - 1);
        }
        if ("".equals(valueStringBuf.trim())){
            return null;
        }
        // Every keyword, like included, splits its values on commas; empty pieces are skipped and
        // each remaining piece goes through the data type's converter.
        List<String> valueSegmentList = StringUtils.fastSplit(valueStringBuf, ',');
        List<Object> valueBufList = new LinkedList<>();
        Object dataBuf = null;
        for (String v : valueSegmentList) {
            if ("".equals((v = v.trim()))) {
                continue;
            }
            dataBuf = dataValueType.getConverter().convert(v);
            valueBufList.add(dataBuf);
        }
        if (valueBufList.isEmpty()){
            return null;
        }
        // The operator is the keyword prefix of the segment; one value is passed as a scalar and
        // several as a list, so "in (5)" gives a single converted value, not a one-element list.
        return new SimpleQFilter(segment.substring(0, keyWordLength), valueBufList.size() == 1 ? dataBuf : valueBufList, dataValueType);
    }


    public static List<SimpleQFilter> parseSimpleFilterCondition(String source,
                                                                 ObjectConverterFactory.CommonDataTypeEnums dataValueType){
        // Uses ';' as the segment delimiter.
        return parseSimpleFilterCondition(source, ';', dataValueType);
    }

    /**
     * Groups are joined with OR inside one "and ( ... )" wrapper, giving for example "and ( ( a
     * and b ) or ( c ) )"; a null or empty list returns an empty builder.
     */
    public static SqlBuilder toSqlBuilder3(List<List<SimpleQFilterInfo1>> filterGroupCollection){
        SqlBuilder sqlBuilder = new SqlBuilder();
        if(filterGroupCollection != null && filterGroupCollection.size() > 0){
            sqlBuilder.append("and ( ");
            boolean first = true;
            for(List<SimpleQFilterInfo1> simpleQFilterInfos : filterGroupCollection){
                if(first){
                    first = false;
                }else {
                    sqlBuilder.append(" or ");
                }
                sqlBuilder.appendSqlBuilder(toSqlBuilder4(simpleQFilterInfos));
            }
            sqlBuilder.append(" )");
        }
        return sqlBuilder;
    }

    /**
     * Conditions within one group are joined with AND and wrapped in parentheses.
     */
    private static SqlBuilder toSqlBuilder4(List<SimpleQFilterInfo1> simpleQFilterInfos){
        SqlBuilder sqlBuilder = new SqlBuilder();
        if(simpleQFilterInfos != null && simpleQFilterInfos.size() > 0){
            sqlBuilder.append("( ");
            boolean first = true;
            for(SimpleQFilterInfo1 simpleQFilterInfo : simpleQFilterInfos){
                if(first){
                    first = false;
                }else {
                    sqlBuilder.append(" and ");
                }
                sqlBuilder.appendSqlBuilder(toSqlBuilder5(simpleQFilterInfo));
            }
            sqlBuilder.append(" )");
        }
        return sqlBuilder;
    }


    private static SqlBuilder toSqlBuilder5(SimpleQFilterInfo1 simpleQFilterInfo){
        if(simpleQFilterInfo == null){
            return null;
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        String fieldNum;
        // The column is the flex field number under the mapvalin alias when the mapping value type
        // equals the INPUT code, and under mapvalout otherwise.
        if(simpleQFilterInfo.getMapValueType() == MappingValueType.INPUT.getCode()){
            fieldNum = "mapvalin."+simpleQFilterInfo.getFlexFieldNum();
        }else {
            fieldNum = "mapvalout."+simpleQFilterInfo.getFlexFieldNum();
        }
        // Only the exact operator "in" takes the list path; any other operator text is placed
        // directly between the column and the placeholder.
        if(simpleQFilterInfo.getCp().equals("in")){
            List<Object> list ;
            if(simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_String)
                    || simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_Downlist)){
                // Serial-number controls bind integers, and empty pieces, as in "1,,2", are
                // dropped before parsing.
                if("serialnumber".equals(simpleQFilterInfo.getControlNumber())){
                    list = Arrays.stream(simpleQFilterInfo.getValue().split(",")).filter(StringUtils::isNotEmpty).map(Integer::parseInt).collect(Collectors.toList());
                }else {
                    // Other string and dropdown values stay as untrimmed strings, so "a, b" binds
                    // "a" and " b".
                    list = Arrays.asList((Object[]) simpleQFilterInfo.getValue().split(","));
                }
            }else if (simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_Id)){
                // Id lists are parsed as Long; a non-numeric piece throws NumberFormatException.
                list = Arrays.stream(simpleQFilterInfo.getIds().split(",")).map(Long::parseLong).collect(Collectors.toList());
            }else if (simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_Number)){
                list = Arrays.asList((Object[]) simpleQFilterInfo.getNumbers().split(","));
            }else {
                // Unmatched column types pass an empty list to appendIn.
                list = new LinkedList<>();
            }
            sqlBuilder.appendIn(fieldNum, list);
        }else {
            Object value ;
            if(simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_String)
                    || simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_Downlist)){
                value = simpleQFilterInfo.getValue();
            }else if (simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_Date)){
                value = simpleQFilterInfo.getDate();
            }else if (simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_Id)){
                value = Long.parseLong(simpleQFilterInfo.getIds());
            }else if (simpleQFilterInfo.getMapColumnType().equals(SimpleQFilterInfo1.mapColumnType_Number)){
                value = simpleQFilterInfo.getNumbers();
            }else {
                value = null;
            }
            // Example: column "mapvalin.f1" with operator ">=" renders "mapvalin.f1>=?", with the
            // value as its parameter.
            sqlBuilder.append(fieldNum)
                    .append(simpleQFilterInfo.getCp())
                    .append("?", new Object[]{value});
        }
        return sqlBuilder;
    }

    /**
     * 将过滤条件转换为SqlBuilder
     * @param simpleQFilterGroups 待转换的过滤条件
     * @return 新的构造器
     */
    public static SqlBuilder getSqlBuilder(SimpleQFilterGroupCollection simpleQFilterGroups){
        SqlBuilder sqlBuilder = new SqlBuilder();
        if(simpleQFilterGroups == null){
            return sqlBuilder;
        }
        SqlBuilder groupSql;
        int size, index;
        // Each group becomes its own "and (...)" fragment, so the groups combine with AND.
        for(SimpleQFilterGroup<SimpleQFilter> group : simpleQFilterGroups){
            groupSql = new SqlBuilder();
            groupSql.append("and (");
            size = group.getCollections().size();
            index = 0;
            for(SimpleQFilter simpleQFilter : group.getCollections()){
                // For "in", a scalar value is wrapped in a one-element list for appendIn.
                if("in".equals(simpleQFilter.getCp())){
                    groupSql.appendIn(simpleQFilter.getProperty(), (List)(simpleQFilter.getFilterValue() instanceof List ? simpleQFilter.getFilterValue() : Collections.singletonList(simpleQFilter.getFilterValue())));
                }else {
                    groupSql.append(simpleQFilter.getProperty())
                            .append(simpleQFilter.getCp());
                    if(simpleQFilter.getFilterValue() instanceof List){
                        List<?> values = (List<?>) simpleQFilter.getFilterValue();
                        // A list value with another operator renders one placeholder per element,
                        // so three values give "(?,?,?)".
                        groupSql.append("(" + String.join(",", Collections.nCopies(values.size(), "?")) + ")", values.toArray());
                    }else if(simpleQFilter.getFilterValue() != null){
                        groupSql.append("?", new Object[]{simpleQFilter.getFilterValue()});
                    }else {
                        groupSql.append((String) simpleQFilter.getFilterValue());
                    }
                }
                // The join word goes after every condition except the last, and isUseOrJoin picks
                // OR or AND for the whole group.
                if(size > 1 && index < size-1) {
                    groupSql.append(group.isUseOrJoin() ? " or " : " and ");
                }
                index++;
            }
            groupSql.append(")");
            sqlBuilder.appendSqlBuilder(groupSql);
        }
        return sqlBuilder;
    }

}
