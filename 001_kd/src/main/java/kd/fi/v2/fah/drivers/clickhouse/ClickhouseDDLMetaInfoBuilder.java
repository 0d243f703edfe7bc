/*
 * Gathers ClickHouse table options (engine, partition, sorting and sampling keys) and merges them
 * into a ClickHouseTableMetaInfo before the parent builder finishes it. The key setters lowercase
 * column names while leaving function names as written. buildDDLMetaInfo creates the target if it
 * is null and appends each key set here to the value the target already holds. It calls the
 * parent's build last, so all options must be set before building.
 */
package kd.fi.v2.fah.drivers.clickhouse;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.drivers.ddlbuilder.AbstractDDLMetaInfoBuilder;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.utils.StringUtils;

public class ClickhouseDDLMetaInfoBuilder extends AbstractDDLMetaInfoBuilder<ClickHouseTableMetaInfo> {

    /**
     * This separator is passed to StringUtils.appendKeys when keys are merged onto a table's
     * existing key strings.
     */
    private static final String Field_Split_Char = ", ";

    private ClickhouseTableEnginesEnum engine;


    /**
     * 分区键
     */
    private String partitionKey;

    /**
     * 排序键
     */
    private List<String> sortingKey = new LinkedList<>();

    /**
     * 采样键
     */
    private String samplingKey;

    /**
     * Each constant carries the function written in the partition expression.
     */
    enum DateFormatExpression {
        /**
         * This is the only constant whose function differs from its name: toYYYY writes
         * toYear(...).
         */
        toYYYY("toYear"),
        toYYYYMM("toYYYYMM"),
        toYYYYMMDD("toYYYYMMDD");

        private final String function;

        DateFormatExpression(String function) {
            this.function = function;
        }
    }

    public ClickhouseDDLMetaInfoBuilder() {
        super();
    }

    public ClickhouseDDLMetaInfoBuilder(Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> fields) {
        this();
        this.setFields(fields);
    }

    public void setEngine(ClickhouseTableEnginesEnum engine) {
        this.engine = engine;
    }

    /**
     * SAMPLE BY i -- 采样KEY
     *
     * @param samplingKey 采样键
     */
    public void setSamplingKey(String samplingKey) {
        this.samplingKey = samplingKey;
    }

    /**
     * PARTITION BY toYYYYMM(EventDate) -- 指定分区键
     * 若 partitionKey 包含多个字段，请使用 括号"()" 将字段括起包裹
     *
     * @param partitionKey 分区键
     */
    public void setPartitionKey(String partitionKey) {
        // Field names are lowercased with Locale.ROOT so the result does not depend on the JVM's
        // default locale; function names keep their case. A blank value clears the key.
        if (StringUtils.isNotBlank(partitionKey)) {
            this.partitionKey = lowerCaseFields(partitionKey);
        } else {
            this.partitionKey = null;
        }
    }

    /**
     * 方便设置日期分区键 PARTITION BY toYYYYMM(EventDate) -- 指定分区键
     *
     * @param partitionKey   分区键字段
     * @param dateExpression 日期格式化表达式
     */
    public void setDatePartitionKey(String partitionKey, @NotNull DateFormatExpression dateExpression) {
        if (StringUtils.isNotBlank(partitionKey)) {
            // The whole argument is lowercased, function names included, and then wrapped. For
            // example, EventDate with toYYYYMM gives toYYYYMM(eventdate).
            this.partitionKey = String.format("%s(%s)", dateExpression.function, partitionKey.toLowerCase(Locale.ROOT));
        } else {
            this.partitionKey = null;
        }

    }

    private static String lowerCaseFields(String expression) {
        // Matches identifiers that are not followed by optional spaces and an opening parenthesis,
        // so function names keep their case. For example, toYYYYMM(EventDate) becomes
        // toYYYYMM(eventdate), and intHash32(UserID) becomes intHash32(userid).
        Matcher matcher = Pattern.compile("\\b[A-Za-z_][A-Za-z0-9_]*\\b(?!\\s*\\()").matcher(expression);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement stops a $ or a backslash in the matched text from being read as a
            // group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group().toLowerCase(Locale.ROOT)));
        }
        matcher.appendTail(result);
        return result.toString();
    }


    /**
     * ORDER BY (CounterID, EventDate, intHash32(UserID)) -- 指定排序键
     *
     * @param key 排序健
     */
    public boolean addSortingKey(String key) {
        // Blank keys are skipped and return false. Otherwise the lowercased key is appended to the
        // list, and a repeated key is stored again.
        if (StringUtils.isNotBlank(key)) {
            return this.sortingKey.add(lowerCaseFields(key));
        }
        return Boolean.FALSE;
    }


    public void addSortingKeys(Collection<String> keys) {
        // A null or empty collection is ignored, and addSortingKey drops any blank entries.
        if (keys != null && !keys.isEmpty()) {
            keys.forEach(key -> addSortingKey(key));
        }
    }

    @Override
    public ClickHouseTableMetaInfo buildDDLMetaInfo(ClickHouseTableMetaInfo baseMeta) {

        // A null target is replaced by a fresh table description.
        if (baseMeta == null) {
            baseMeta = new ClickHouseTableMetaInfo();
        }
        // Only options set on this builder are applied, so unset ones leave baseMeta's values in
        // place. Keys are appended to the existing ones rather than replacing them.
        if (this.engine != null) {
            baseMeta.setEngine(this.engine);
        }
        if (this.partitionKey != null) {
            baseMeta.setPartitionKey(StringUtils.appendKeys(baseMeta.getPartitionKey(), Collections.singletonList(this.partitionKey), Field_Split_Char, Boolean.TRUE));
        }
        // primaryKey is inherited from the parent builder.
        if (!this.primaryKey.isEmpty()) {
            baseMeta.setPrimaryKey(StringUtils.appendKeys(baseMeta.getPrimaryKey(), this.primaryKey, Field_Split_Char, Boolean.TRUE));
        }
        if (!this.sortingKey.isEmpty()) {
            baseMeta.setSortingKey(StringUtils.appendKeys(baseMeta.getSortingKey(), sortingKey, Field_Split_Char, Boolean.TRUE));
        }
        if (StringUtils.isNotBlank(this.samplingKey)) {
            baseMeta.setSamplingKey(StringUtils.appendKeys(baseMeta.getSamplingKey(), Collections.singletonList(this.samplingKey), Field_Split_Char, Boolean.TRUE));
        }
        // The parent's build runs only after the ClickHouse options have been merged into
        // baseMeta.
        return super.buildDDLMetaInfo(baseMeta);
    }

    public String getPartitionKey() {
        return partitionKey;
    }

    public ClickhouseTableEnginesEnum getEngine() {
        return engine;
    }

    /**
     * Returns the live list, so callers can add keys through it without the lowercasing that
     * addSortingKey applies.
     */
    public List<String> getSortingKey() {
        return sortingKey;
    }

    public String getSamplingKey() {
        return samplingKey;
    }
}
