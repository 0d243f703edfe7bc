/*
 * Describes one ClickHouse table by extending the generic table description with engine, key
 * expressions, storage paths, dependency lists and size statistics. Both constructors tag the
 * table with the ClickHouse database type. isValidConfig adds ClickHouse checks to the parent's
 * error list. addFields appends columns to the inherited field collection, creating it on first
 * use. The comment accessors and the comment label in toString all use the inherited description
 * field.
 */
package kd.fi.v2.fah.drivers.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.drivers.connection.DatabaseTypeEnum;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * The partition, sorting, primary and sampling keys are each a single string. enginKeyFields keeps
 * individual names in insertion order without duplicates.
 */
public class ClickHouseTableMetaInfo extends DDLTableInfo {

    /**
     * 表所在数据库
     */
    private String database;

    /**
     * 唯一ID编码
     */
    private String uuid;

    /**
     * 表引擎
     */
    private ClickhouseTableEnginesEnum engine;


    /**
     * 引擎键字段列表
     */
    private LinkedHashSet<String> enginKeyFields;

    /**
     * 是否为临时表
     */
    private int isTemporary;

    /**
     * 数据路径
     */
    private List<String> dataPaths;

    /**
     * 元数据路径
     */
    private String metadataPath;

    /**
     * 元表修改时间
     */
    private String metadataModificationTime;

    /**
     * 元表版本
     */
    private int metadataVersion;

    /**
     * 依赖于的数据库
     */
    private List<String> dependenciesDatabase;

    /**
     * 依赖表
     */
    private List<String> dependenciesTable;

    /**
     * 建表语句
     */
    private String createTableQuery;

    /**
     * 表引擎完整参数
     */
    private String engineFull;

    /**
     * select 语句
     */
    private String asSelect;

    /**
     * 分区 key
     */
    private String partitionKey;

    /**
     * 排序 key
     */
    private String sortingKey;

    /**
     * 主 key
     */
    private String primaryKey;

    /**
     * 采样 key
     */
    private String samplingKey;

    /**
     * 存储策略
     */
    private String storagePolicy;

    /**
     * 实时总行数
     */
    private Long totalRows;

    /**
     * 实时数据量
     */
    private Long totalBytes;

    /**
     * 实时数未压缩数据量
     */
    private Long totalBytesUncompressed;

    /**
     * 数据块个数
     */
    private Long parts;

    /**
     * 活动数据块个数
     */
    private Long activeParts;

    /**
     * 总标记数
     */
    private Long totalMarks;

    /**
     * 累计行数
     */
    private Long lifetimeRows;

    /**
     * 累计数据量
     */
    private Long lifetimeBytes;



    /**
     * 是否有数据
     */
    private int hasOwnData;


    /**
     * Leaves the engine and every key unset, so isValidConfig reports the missing primary and
     * sorting keys until one of them is set.
     */
    public ClickHouseTableMetaInfo() {
        super();
        // databaseType is inherited. Assigning it after super() makes every instance report
        // ClickHouse, whatever the parent constructor chose.
        this.databaseType = DatabaseTypeEnum.ClickHouse;
    }

    public ClickHouseTableMetaInfo(String number, ClickhouseTableEnginesEnum engine, String description) {
        // number is passed for both of the parent's first two parameters. The engine is stored
        // directly, while all key strings stay null.
        super(number, number, description);
        this.databaseType = DatabaseTypeEnum.ClickHouse;
        this.engine = engine;
    }

    @Override
    public String toString() {
        // The label comment prints the inherited description, matching getComment. The inherited
        // column collection is not printed.
        return "ClickHouseTable{" +
                "database='" + database + '\'' +
                ", name='" + name + '\'' +
                ", uuid='" + uuid + '\'' +
                ", engine='" + engine + '\'' +
                ", isTemporary=" + isTemporary +
                ", dataPaths=" + dataPaths +
                ", metadataPath='" + metadataPath + '\'' +
                ", metadataModificationTime='" + metadataModificationTime + '\'' +
                ", metadataVersion=" + metadataVersion +
                ", dependenciesDatabase=" + dependenciesDatabase +
                ", dependenciesTable=" + dependenciesTable +
                ", createTableQuery='" + createTableQuery + '\'' +
                ", engineFull='" + engineFull + '\'' +
                ", asSelect='" + asSelect + '\'' +
                ", partitionKey='" + partitionKey + '\'' +
                ", sortingKey='" + sortingKey + '\'' +
                ", primaryKey='" + primaryKey + '\'' +
                ", samplingKey='" + samplingKey + '\'' +
                ", storagePolicy='" + storagePolicy + '\'' +
                ", totalRows=" + totalRows +
                ", totalBytes=" + totalBytes +
                ", totalBytesUncompressed=" + totalBytesUncompressed +
                ", parts=" + parts +
                ", activeParts=" + activeParts +
                ", totalMarks=" + totalMarks +
                ", lifetimeRows=" + lifetimeRows +
                ", lifetimeBytes=" + lifetimeBytes +
                ", comment='" + description + '\'' +
                ", hasOwnData=" + hasOwnData +
                '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig() {
        // Appends to whatever list the parent returns, so that list must be mutable. Every error
        // added here pairs a message with this table object.
        List<PairTuple<String, Object>> error = super.isValidConfig();
        if (StringUtils.isBlank(engine)) {
            error.add(new PairTuple<>("Clickhouse engine String is Null", this));
        }
        // Fails only when both keys are blank. For example, primaryKey null with sortingKey id
        // passes, while both null or whitespace-only adds one error.
        if(StringUtils.isBlank(primaryKey)  && StringUtils.isBlank(sortingKey)){
            error.add(new PairTuple<>("Clickhouse primaryKey or Sorting Key cannot both be Null", this));
        }
        return error;

    }

    /**
     * Creates the inherited field collection as a LinkedList on first use, then appends newFields
     * after existing entries in their iteration order. No duplicate check is made, and a null
     * argument throws from addAll.
     */
    public void addFields(@NotNull List<ClickHouseTableColumnMetaInfo> newFields) {
        if (this.fields == null) {
            this.fields = new LinkedList<>();
        }
        this.fields.addAll(newFields);

    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    /**
     * Both name accessors read and write the inherited name field directly.
     */
    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The engine is the typed enum, and engineFull holds the full engine text separately. Neither
     * setter updates the other.
     */
    public ClickhouseTableEnginesEnum getEngine() {
        return engine;
    }

    public void setEngine(ClickhouseTableEnginesEnum engine) {
        this.engine = engine;
    }

    /**
     * isTemporary and hasOwnData are int flags with no range check here.
     */
    public int getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(int isTemporary) {
        this.isTemporary = isTemporary;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in this object.
     * The setter keeps the caller's list by reference in the same way.
     */
    public List<String> getDataPaths() {
        return dataPaths;
    }

    public void setDataPaths(List<String> dataPaths) {
        this.dataPaths = dataPaths;
    }

    public String getMetadataPath() {
        return metadataPath;
    }

    public void setMetadataPath(String metadataPath) {
        this.metadataPath = metadataPath;
    }

    /**
     * The modification time is kept as raw text, and nothing here parses or checks its format.
     */
    public String getMetadataModificationTime() {
        return metadataModificationTime;
    }

    public void setMetadataModificationTime(String metadataModificationTime) {
        this.metadataModificationTime = metadataModificationTime;
    }

    public int getMetadataVersion() {
        return metadataVersion;
    }

    public void setMetadataVersion(int metadataVersion) {
        this.metadataVersion = metadataVersion;
    }

    /**
     * The dependency lists use the same by-reference handling as dataPaths.
     */
    public List<String> getDependenciesDatabase() {
        return dependenciesDatabase;
    }

    public void setDependenciesDatabase(List<String> dependenciesDatabase) {
        this.dependenciesDatabase = dependenciesDatabase;
    }

    public List<String> getDependenciesTable() {
        return dependenciesTable;
    }

    public void setDependenciesTable(List<String> dependenciesTable) {
        this.dependenciesTable = dependenciesTable;
    }

    public String getCreateTableQuery() {
        return createTableQuery;
    }

    public void setCreateTableQuery(String createTableQuery) {
        this.createTableQuery = createTableQuery;
    }

    public String getEngineFull() {
        return engineFull;
    }

    public void setEngineFull(String engineFull) {
        this.engineFull = engineFull;
    }

    public String getAsSelect() {
        return asSelect;
    }

    public void setAsSelect(String asSelect) {
        this.asSelect = asSelect;
    }

    /**
     * The key setters store the expression text unchanged, with no lowercasing or trimming, unlike
     * the builder's setters.
     */
    public String getPartitionKey() {
        return partitionKey;
    }

    public void setPartitionKey(String partitionKey) {
        this.partitionKey = partitionKey;
    }

    public String getSortingKey() {
        return sortingKey;
    }

    public void setSortingKey(String sortingKey) {
        this.sortingKey = sortingKey;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getSamplingKey() {
        return samplingKey;
    }

    public void setSamplingKey(String samplingKey) {
        this.samplingKey = samplingKey;
    }

    public String getStoragePolicy() {
        return storagePolicy;
    }

    public void setStoragePolicy(String storagePolicy) {
        this.storagePolicy = storagePolicy;
    }

    /**
     * The statistics are Long and may be null when never set, so callers that unbox them must
     * check for null first.
     */
    public Long getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Long totalRows) {
        this.totalRows = totalRows;
    }

    public Long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(Long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public Long getTotalBytesUncompressed() {
        return totalBytesUncompressed;
    }

    public void setTotalBytesUncompressed(Long totalBytesUncompressed) {
        this.totalBytesUncompressed = totalBytesUncompressed;
    }

    public Long getParts() {
        return parts;
    }

    public void setParts(Long parts) {
        this.parts = parts;
    }

    public Long getActiveParts() {
        return activeParts;
    }

    public void setActiveParts(Long activeParts) {
        this.activeParts = activeParts;
    }

    public Long getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(Long totalMarks) {
        this.totalMarks = totalMarks;
    }

    public Long getLifetimeRows() {
        return lifetimeRows;
    }

    public void setLifetimeRows(Long lifetimeRows) {
        this.lifetimeRows = lifetimeRows;
    }

    public Long getLifetimeBytes() {
        return lifetimeBytes;
    }

    public void setLifetimeBytes(Long lifetimeBytes) {
        this.lifetimeBytes = lifetimeBytes;
    }

    /**
     * There is no separate comment field. These accessors read and write the inherited
     * description, so setComment replaces whatever description a constructor passed.
     */
    public String getComment() {
        return description;
    }

    public void setComment(String comment) {
        this.description = comment;
    }

    public int getHasOwnData() {
        return hasOwnData;
    }

    public void setHasOwnData(int hasOwnData) {
        this.hasOwnData = hasOwnData;
    }

    /**
     * Returns the live set, so adding to it changes this table's key field names while keeping
     * first-insertion order.
     */
    public LinkedHashSet<String> getEnginKeyFields() {
        return enginKeyFields;
    }

    public void setEnginKeyFields(LinkedHashSet<String> enginKeyFields) {
        this.enginKeyFields = enginKeyFields;
    }
}
