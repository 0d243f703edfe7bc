/*
 * Holds a table definition (database type, ordered field list, indexes and a drop-before-create
 * flag) that DDL script builders read. Fields are appended through the addTableField overloads,
 * which validate each new field and number it by position. isValidConfig gathers errors from the
 * base config, the database type and every non-null field. compareAndGetNewFields checks this
 * definition against an existing one, position by position, to decide whether the table can grow
 * by appending columns. freshDatabaseType may switch the type to ClickHouse based on a prefix in
 * the name, so it should run after the name is set.
 */
package kd.fi.v2.fah.tools.models.table;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.drivers.clickhouse.ClickhouseDataTypeEnum;
import kd.fi.v2.fah.drivers.common.IDatabaseDataTypeEnum;
import kd.fi.v2.fah.drivers.connection.DatabaseTypeEnum;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 表配置类
 * <p>
 */
public class DDLTableInfo extends BasePropModelCfg {
    
    /**
     * Both constructors default this to KSQL; freshDatabaseType may later switch it to ClickHouse.
     */
    protected DatabaseTypeEnum databaseType;
    
    /**
     * Order matters here: list position sets seqNo in addTableField and drives the pairwise
     * comparison in compareAndGetNewFields. The list stays null until the first field is added or
     * setFields is called.
     */
    protected List<DDLTableFieldInfo> fields;
    
    protected List<DDLTableIndexInfo> indexes;
    
    /**
     * 每次生成表结构的时候，是否输出先删除表的脚本(如果存在)
     */
    protected boolean outputDropBeforeCreateTable;
    
    public DDLTableInfo() {
        databaseType = DatabaseTypeEnum.KSQL;
        // Boolean.TRUE is unboxed, so a new table emits a drop script before its create script
        // unless the flag is cleared.
        outputDropBeforeCreateTable = Boolean.TRUE;
    }
    
    public DDLTableInfo(String number, String name, String description) {
        super(number, name, description);
        databaseType = DatabaseTypeEnum.KSQL;
        this.outputDropBeforeCreateTable = Boolean.TRUE;
    }
    
    @Override
    public String toString() {
        return "TableConfig{" +
                "databaseType='" + databaseType + '\'' +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", fields=" + fields +
                ", indexes=" + indexes +
                '}';
    }
    
    /**
     * 获取主键字段
     *
     * @return
     */
    public DDLTableFieldInfo getPKField(){
        if(this.fields == null || this.fields.isEmpty()){
            return null;
        }
        // Returns the first field flagged as primary key and ignores any later pk fields; null
        // comes back when no field is flagged.
        for(DDLTableFieldInfo fieldConfig : fields){
            if(fieldConfig.isPk()){
                return fieldConfig;
            }
        }
        return null;
    }
    
    /**
     * 判断是否可以增量添加字段
     * @return
     */
    public List<DDLTableFieldInfo> compareAndGetNewFields(@NotNull DDLTableInfo existingTableInfo){
        List<DDLTableFieldInfo> existingFields = existingTableInfo.getFields();
        //如果原始模型字段不存在，则新的模型字段全部为新增字段；如果新的模型字段不存在，则没有新增字段
        if(existingFields == null || existingFields.isEmpty()
                || fields == null || fields.isEmpty()){
            // When the existing side is empty, every field of this table counts as new and this
            // table's own list is returned (null if it has none). When this side is empty, nothing
            // is new.
            return existingFields == null || existingFields.isEmpty() ? fields : Collections.emptyList();
        }
        
        //如果原始模型字段大于等于新的模型字段，则认为表不可直接更新（要么相等，要么要重建表）
        if(existingFields.size() >= fields.size()){
            return Collections.emptyList();
        }
        //对比已存在的字段和新的字段。判断字段是否存在如下情况：
        //原始模型：       f1 String,
        //                f2 int,
        //                f3 decimal,
        //                f4 int
        //新的模型：       f1 String,
        //                f2 int,
        //                f3 decimal,
        //                f4 int，
        //                f5 String，
        //                f6 decimal
        //上面这种情况,则认为只需做增量模型变化即可
        Iterator<DDLTableFieldInfo> existingFieldIter = existingFields.iterator();
        Iterator<DDLTableFieldInfo> newFieldIter = fields.iterator();
        while(existingFieldIter.hasNext()){
            DDLTableFieldInfo oldField = existingFieldIter.next();
            // next() on the new list cannot run out here, because the size check above guarantees
            // the new list is strictly longer than the existing one.
            DDLTableFieldInfo newField = newFieldIter.next();
            // Fields are matched by position, not by name, so a field inserted or reordered in the
            // middle fails the comparison and yields an empty list.
            if(!oldField.isSameFieldType(newField)){
                return Collections.emptyList();
            }
        }
        //如果全部字段都相等，返回前面相等字段的剩下的字段模型
        List<DDLTableFieldInfo> result = new LinkedList<>();
        // Picks up where the comparison stopped, so with 4 existing and 6 new fields only new
        // fields 5 and 6 are returned, in order.
        while(newFieldIter.hasNext()){
            result.add(newFieldIter.next());
        }
        return result;
    }
    
    /**
     * 通过表名，刷新数据库类型
     */
    public void freshDatabaseType(){
        // A blank name keeps the current database type.
        if(StringUtils.isBlank(name)){
            return;
        }
        // The name is lower-cased with Locale.ROOT and then checked for the type code wrapped in
        // parentheses as a prefix. A name that does not match leaves the current type unchanged.
        if(name.toLowerCase(Locale.ROOT).startsWith("(" + DatabaseTypeEnum.ClickHouse.getDbTypeCode() +")")){
            databaseType = DatabaseTypeEnum.ClickHouse;
        }
    }
    
    /**
     * 添加字段配置列表
     *
     * @param fieldInfo
     * @return
     */
    public DDLTableFieldInfo addTableField(DDLTableFieldInfo fieldInfo){
        if(fieldInfo == null){
            return null;
        }
        if(this.fields == null){
            this.fields = new LinkedList<>();
        }
        // seqNo is one-based and follows the list position at insertion time, so the third field
        // added gets 3. Lists supplied through setFields are not renumbered.
        fieldInfo.setSeqNo(this.fields.size() + 1);
        this.fields.add(fieldInfo);
        return fieldInfo;
    }
    
    /**
     * 添加字段配置列表
     *
     * @param number
     * @param dataType
     * @param length
     * @return
     */
    public DDLTableFieldInfo addTableField(String number, ClickhouseDataTypeEnum dataType, int length){
        // The field is added only when its own validation returns no errors; otherwise null is
        // returned and the list is unchanged. The other overloads follow the same rule.
        DDLTableFieldInfo fieldInfo = new DDLTableFieldInfo(number, dataType.getDDLDataTypeStr(), length);
        if(fieldInfo.isValidConfig().isEmpty()){
            return addTableField(fieldInfo);
        }
        return null;
    }
    
    /**
     * 添加字段配置列表
     *
     * @param number
     * @param dataType
     * @param lengthStr
     * @param defaultValue
     * @param nullable
     * @param description
     * @return
     */
    public DDLTableFieldInfo addTableField(String number, ClickhouseDataTypeEnum dataType, String lengthStr, String defaultValue,
                                  boolean nullable, String description){
        // The number is used as both the number and the name of the field.
        DDLTableFieldInfo fieldInfo = new DDLTableFieldInfo(number, number, dataType.getDDLDataTypeStr(), lengthStr,
                defaultValue, nullable, description);
        if(fieldInfo.isValidConfig().isEmpty()){
            return addTableField(fieldInfo);
        }
        return null;
    }
    
    /**
     * 添加字段配置列表
     *
     * @param number
     * @param valueCate
     * @param dataType
     * @param nullable
     * @param description
     * @return
     */
    public DDLTableFieldInfo addTableField(String number, DataValueTypeEnum valueCate, IDatabaseDataTypeEnum dataType, boolean nullable, String description){
        // Length and default value come from the data type's defaults rather than from the caller.
        DDLTableFieldInfo fieldInfo = new DDLTableFieldInfo(number, number, valueCate,
                dataType.getDefaultLengthStr(), dataType.getDefaultValueStr(), nullable, description, dataType.getDDLDataTypeStr());
        if(fieldInfo.isValidConfig().isEmpty()){
            return addTableField(fieldInfo);
        }
        return null;
    }
    
    /**
     * Excluded from JSON output by both fastjson and Jackson, so validation results never end up
     * in a serialized config.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public List<PairTuple<String, Object>> isValidConfig() {
        // Appends to the list returned by the base class. Each error pairs a message with the
        // object it concerns.
        List<PairTuple<String, Object>> error = super.isValidConfig();
        if(StringUtils.isBlank(this.databaseType)){
            error.add(new PairTuple<>("DatabaseTypeEnum is Null", this));
        }
        if(this.fields != null && !this.fields.isEmpty()){
            for(DDLTableFieldInfo fieldInfo : this.fields){
                // Null entries in the field list are skipped rather than reported.
                if(fieldInfo == null){
                    continue;
                }
                error.addAll(fieldInfo.isValidConfig());
            }
        }
        return error;
    }
    
    /**
     * 获取表字段总数
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int getTotalFieldCnt(){
        // A null field list counts as zero fields.
        return this.fields != null ? this.fields.size() : 0;
    }
    
    public List<DDLTableFieldInfo> getFields() {
        return fields;
    }
    
    public void setFields(List<DDLTableFieldInfo> fields) {
        this.fields = fields;
    }
    
    public List<DDLTableIndexInfo> getIndexes() {
        return indexes;
    }
    
    public void setIndexes(List<DDLTableIndexInfo> indexes) {
        this.indexes = indexes;
    }
    
    public DatabaseTypeEnum getDatabaseType() {
        return databaseType;
    }
    
    public void setDatabaseType(DatabaseTypeEnum databaseType) {
        this.databaseType = databaseType;
    }
    
    public boolean isOutputDropBeforeCreateTable() {
        return outputDropBeforeCreateTable;
    }
    
    public void setOutputDropBeforeCreateTable(boolean outputDropBeforeCreateTable) {
        this.outputDropBeforeCreateTable = outputDropBeforeCreateTable;
    }
}
