/*
 * Holds many rows of values for one database table inside an insert SQL builder and its parameter
 * buffer, with the column layout taken from a per-instance metadata object. A constructor either
 * creates a fresh builder whose columns rebuildSqlBuilderFields derives from metadata, or wraps an
 * existing IDataTableStorage in random view mode, where moveToNextParamRow walks rows by index.
 * The same metadata produces select, load-by-primary-key and delete SQL text. Extension columns
 * added at run time are recorded by their write positions in extendFieldAdrMapping. Single-value
 * reads and writes go through the current row of sqlParamBuffer, which rebuildSqlBuilderFields
 * re-reads from the builder, so metadata changes must be followed by a rebuild before rows are
 * filled.
 */
package kd.fi.v2.fah.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.converters.basedata.BatchQueryDynamicObjectConvertor;
import kd.fi.v2.fah.converters.common.Converter;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.converters.dynamicobjects.DtoToDynamicObjectConvertHelper;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * ClassName: AbstractBaseDTOCollection
 * Description: 数据DTO对象需要操作的基础功能接口 , 该类型包含多行数据, 且包含行列数据操作操作, 可不完全实现 IBaseDto 接口
 */
public abstract class AbstractBaseDTOCollection implements Serializable {

    /**
     * Insert SQL 语句构造器
     */
    protected BaseInsertSqlBuilder<Long> __sqlBuilder;

    /**
     * 内部Sql参数缓存区
     */
    protected transient ISqlParamBuffer sqlParamBuffer;

    /**
     * 本地DTO元数据
     */
    protected transient SimpleBaseDTOMeta _localDtoMeta;

    /**
     * 构造函数是否已经执行过新建新行数据
     */
    protected transient boolean _create_new_row_with_default_value;

    /**
     * 扩展字段的索引映射
     */
    protected int[] extendFieldAdrMapping;

    /**
     * 是否使用随机查询模式
     */
    protected transient boolean _random_view_mode;

    /**
     * 当前查询行索引
     */
    protected transient int _current_view_row_idx;

    /**
     * 缺省构造函数
     */
    protected AbstractBaseDTOCollection() {
        // Passes 4, which is positive, so the fallback to 8 in the sized constructor is not taken
        // on this path.
        this(4);
    }

    /**
     * 带初始大小值的构造函数
     *
     * @param initialSize 初始大小
     */
    protected AbstractBaseDTOCollection(int initialSize) {
        // Non-positive sizes such as 0 or -3 are replaced by 8 before the builder is initialised.
        if (initialSize <= 0) {
            initialSize = 8;
        }
        // Runs inside the constructor, so the subclass overrides of getTableName and getDtoMeta
        // are called before the subclass constructor body and its field initialisers have run;
        // those overrides must not rely on subclass instance fields.
        initSQLBuilder(initialSize, null, Boolean.FALSE);
    }

    /**
     * 直接使用外部存储的构造函数
     *
     * @param srcRows    外部数据存储
     */
    protected AbstractBaseDTOCollection(List<Object[]> srcRows) {
        // Always throws FahNotSupportedException, so existing row lists can only be wrapped
        // through the IDataTableStorage constructor.
        throw new FahNotSupportedException("Not Support!");
    }

    /**
     * 直接使用外部存储的构造函数
     *
     * @param srcSqlParamStorage 外部缓存
     */
    protected AbstractBaseDTOCollection(IDataTableStorage srcSqlParamStorage) {
        // Wraps external storage in random view mode; no metadata rebuild happens on this path,
        // and the buffer is read from the builder inside initSQLBuilder.
        initSQLBuilder(4, srcSqlParamStorage, Boolean.TRUE);
        // Starting at -1 places the cursor before the first row, so the first moveToNextParamRow
        // call increments it to row 0.
        __sqlBuilder.setCurrentRow(_current_view_row_idx = -1);
    }

    /**
     * 初始化Sql构造器
     *
     * @param initialSize            初始大小
     * @param srcSqlParamStorage     外部存储
     * @param random_view_mode       是否使用随机查询模式
     */
    protected void initSQLBuilder(int initialSize, IDataTableStorage srcSqlParamStorage, boolean random_view_mode) {
        _create_new_row_with_default_value = Boolean.TRUE;
        _random_view_mode = random_view_mode;
        // Only the fresh-builder branch derives columns from metadata, and rebuildSqlBuilderFields
        // sets sqlParamBuffer itself; the storage branch reads the buffer straight from the new
        // builder instead.
        if (srcSqlParamStorage == null) {
            __sqlBuilder = new BaseInsertSqlBuilder<>(System.currentTimeMillis(), getTableName());
            rebuildSqlBuilderFields();
        } else {
            __sqlBuilder = new BaseInsertSqlBuilder<>(System.currentTimeMillis(), getTableName(), srcSqlParamStorage);
            sqlParamBuffer = __sqlBuilder.getSqlParamBuffer();
        }
    }

    /**
     * 重新创建Insert Sql 构造器, 以便断开和原来的关系
     *
     * @return
     */
    protected BaseInsertSqlBuilder<Long> recreateNewInsertSqlBuilder() {
        // Keeps the old builder so it can be handed back with its rows; the caller then owns it,
        // while this instance continues with an empty builder.
        BaseInsertSqlBuilder<Long> _old_sqlBuilder = __sqlBuilder;
        // Replaces the builder with a fresh one rebuilt from the current metadata, and also
        // switches off random view mode and re-reads sqlParamBuffer from the new builder.
        initSQLBuilder(8, null, Boolean.FALSE);
        return _old_sqlBuilder;
    }

    /**
     * 获取主键索引数组, 可以包含多个主键字段索引, 一般是一个, 可以为null
     *
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int[] getPKColumn() {
        // The base class reports no primary key; subclasses return metadata column indexes, and
        // getPKColumn drives the where clauses and the primary key column set during rebuilds.
        return ArrayUtils.Empty_int_Array;
    }

    /**
     * 判断DTO对象的主键配置是否可用
     *
     * @return
     */
    public boolean hasValidPKColumnIndex() {
        int[] pkIndex = getPKColumn();
        // Only the first index is checked: {} and {-1} give false, while {2, 5} gives true.
        return pkIndex != null && pkIndex.length > 0 && pkIndex[0] >= 0;
    }

    /**
     * 把当前的DTO转换成动态类型
     *
     * @param mainEntityType 动态类型元数据
     * @param dynLookupCache 动态初始化的数据库
     * @return
     */
    public List<DynamicObject> _toDynamicObjectList(MainEntityType mainEntityType, BatchQueryDynamicObjectConvertor dynLookupCache) {
        return DtoToDynamicObjectConvertHelper.toDynamicObjectList(this, mainEntityType, dynLookupCache);
    }

    /**
     * 把当前的DTO转换成动态类型
     *
     * @param mainEntityNumber 动态类型编码
     * @param dynLookupCache   动态初始化的数据库
     * @return
     */
    public List<DynamicObject> _toDynamicObjectList(String mainEntityNumber, BatchQueryDynamicObjectConvertor dynLookupCache) {
        // Resolves the entity type by its number through EntityMetadataCache, then converts
        // exactly as the MainEntityType overload does.
        return DtoToDynamicObjectConvertHelper.toDynamicObjectList(this, EntityMetadataCache.getDataEntityType(mainEntityNumber), dynLookupCache);
    }

    /**
     * 获取DTO对应的数据库Router环境
     * 1.要求单据和对应的数据表都要在同一个数据库Router环境中
     *
     * @return
     */
    protected DBRoute getDBRoute() {
        // Every builder rebuilt by rebuildSqlBuilderFields is bound to this route; subclasses
        // override it to target another database.
        return FAHCommonConstant.FAH;
    }

    /**
     * 获取DTO元数据(已经废弃, 请使用缓存的方式)
     *
     * @return DTO元数据
     * @implNote 可以子类定义成常量局部变量等方式, 减少对象创建次数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Deprecated
    protected abstract SimpleBaseDTOMeta getDtoMeta();

    /**
     * 创建新行, 并且初始化为默认值
     *
     * @return
     */
    @Deprecated
    protected Object[] createNewRowWithDefaultValue() {
        // Only allocates an array of the column count filled with nulls; unlike createEmptyRow it
        // applies no builder defaults.
        return new Object[getColumnCnt()];
    }

    /**
     * 获取当前DTO元数据
     *
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMetaEx() {
        return get_local_dtoMeta_cache();
    }

    /**
     * 获取DTO元数据(先检查缓存中是否有值, 再决定是否需要创建)
     *
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta get_local_dtoMeta_cache() {
        // Lazily creates the instance's own meta object and fills it by copyFrom from getDtoMeta;
        // later calls return that object, which addColumn calls then extend. The field is
        // transient, so after Java deserialization it is null and gets rebuilt here on next use.
        if (_localDtoMeta == null) {
            _localDtoMeta = new SimpleBaseDTOMeta();
            _localDtoMeta.copyFrom(getDtoMeta());
        }
        return _localDtoMeta;
    }

    /**
     * 获取字段值转换器
     *
     * @return 转换器数组
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Converter[] getFieldValueConvertors() {
        // One converter per column in metadata iteration order; a null field or a field without a
        // data type falls back to the ObjectType converter, so with three columns where the second
        // has no type the result is [typed, object, typed].
        SimpleBaseDTOMeta meta = get_local_dtoMeta_cache();
        int size = meta.size();
        Converter[] result = new Converter[size];
        int i = 0;
        for (SimpleTableFieldMeta field : meta) {
            result[i++] = field != null && field.getDataType() != null ?
                    field.getDataType().getCommonDataType().getConverter() :
                    ObjectConverterFactory.CommonDataTypeEnums.ObjectType.getConverter();
        }
        return result;
    }

    /**
     * 获取DTO对象的字段名称列表
     *
     * @return 字段名称列表
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public List<String> getDtoFieldNames() {
        SimpleBaseDTOMeta meta = get_local_dtoMeta_cache();
        if (meta == null) {
            // The raw Collections.EMPTY_LIST is immutable, so callers must not add to the result
            // in this case.
            return Collections.EMPTY_LIST;
        }
        List<String> result = new ArrayList<>(meta.size());
        for (SimpleTableFieldMeta field : meta) {
            // Collects the database field numbers, not aliases, in metadata order.
            result.add(field.getDbFieldNum());
        }
        return result;
    }

    /**
     * 生成通过主键查询的查询语句构造器
     *
     * @param pkIds 主键id列表
     * @return 生成通过主键查询的查询语句构造器
     */
    public DTOQueryFilterBuilder buildLoadByPKSqlBuilder(Collection pkIds) {
        SimpleBaseDTOMeta meta = get_local_dtoMeta_cache();
        if (meta == null) {
            return null;
        }
        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder();
        // Starts from the unaliased select list including the from clause; the filter is appended
        // only when exactly one primary key column exists, so with no key or a composite key the
        // builder carries no filter and selects every row.
        sqlBuilder.append(buildSelectFromSql(true, null).getSqlBuilder());
        int[] pkIdx = getPKColumn();
        if (pkIdx != null && pkIdx.length == 1) {
            // pkIds is turned into an array for the IN list, so it must not be null when a single
            // primary key column is configured.
            sqlBuilder.append("Where").appendIn(meta.get(pkIdx[0]).getDbFieldNum(), pkIds.toArray());
        }
        return sqlBuilder;
    }

    /**
     * 构造DTO对应的查询语句
     *
     * @param includeTableName 是否包含表名
     * @param tableAlias       表别名
     * @return 生成标准的字符串数据
     */
    public String buildSelectFromSqlString(boolean includeTableName, String tableAlias) {
        SimpleBaseDTOMeta meta = get_local_dtoMeta_cache();
        if (meta == null) {
            return null;
        }
        // A blank or null alias means no column prefix and no alias after the table name.
        boolean addTablePrefix = StringUtils.isNotBlank(tableAlias);
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("select ");
        // idx counts the columns still to be written, so a comma follows every column except the
        // last; with columns a, b, c and alias t the list becomes "select t.a,t.b,t.c".
        int idx = meta.size();
        for (SimpleTableFieldMeta field : meta) {
            if (addTablePrefix) {
                sqlBuilder.append(tableAlias).append('.').append(field.getDbFieldNum()).append(idx <= 1 ? "" : ",");
            } else {
                sqlBuilder.append(field.getDbFieldNum()).append(idx <= 1 ? "" : ",");
            }
            --idx;
        }
        // With includeTableName, "from" plus the table name and optional alias is appended, for
        // example "select t.a,t.b from T_X t"; without it the caller must supply the from clause,
        // even when column prefixes were written.
        if (includeTableName) {
            sqlBuilder.append(" from ").append(getTableName());
            if (addTablePrefix) {
                sqlBuilder.append(' ').append(tableAlias);
            }
        }
        return sqlBuilder.toString();
    }

    /**
     * 构造当前DTO对象的底层SQL语句
     *
     * @param includeTableName  是否包含表名
     * @param tableAlias 表别名
     * @return 构造好的Sql构造器
     */
    public DTOQueryFilterBuilder buildSelectFromSql(boolean includeTableName, String tableAlias) {
        SimpleBaseDTOMeta meta = get_local_dtoMeta_cache();
        if (meta == null) {
            return null;
        }
        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder();
        sqlBuilder.append(buildSelectFromSqlString(includeTableName, tableAlias));
        // Links the query builder back to this DTO, in addition to holding the select text built
        // just above.
        sqlBuilder.setSrcDTO(this);
        return sqlBuilder;
    }

    /**
     * 构造当前DTO对象的底层SQL语句
     *
     * @param includeTableName 是否包含表名
     * @return 构造好的Sql构造器
     */
    public DTOQueryFilterBuilder buildSelectFromSql(boolean includeTableName) {
        return buildSelectFromSql(includeTableName, null);
    }

    /**
     * 构造删除语句
     *
     * @param pkParamCnt 主键参数个数
     * @return 构造的字符串
     */
    public String buildDeleteSql(int pkParamCnt) {
        SimpleBaseDTOMeta meta = get_local_dtoMeta_cache();
        if (meta == null) {
            return null;
        }
        // With a single primary key column and pkParamCnt 3, the text is "Delete From " plus the
        // table, " Where ", the key field, " in " and the holder QFilterBuilder builds for 3
        // parameters; otherwise no where clause is added and the statement covers the whole table.
        StringBuilder buf = new StringBuilder("Delete From ").append(getTableName());
        int[] pkIdx = getPKColumn();
        if (pkIdx != null && pkIdx.length == 1) {
            buf.append(" Where ")
                    .append(meta.get(pkIdx[0]).getDbFieldNum())
                    .append(" in ")
                    .append(QFilterBuilder.buildSQLParamHolder(pkParamCnt));
        }
        return buf.toString();
    }

    /**
     * 获取本数据对象所表示的DTO实体名称
     *
     * @return 实体名称
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public abstract String getEntityName();

    /**
     * 获取本数据DTO对象所表示的表名称
     *
     * @return 表名称
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public abstract String getTableName();

    /**
     * 创建视图版本的DTO对象, 例如, 指定字段的子视图等等
     *
     * @return AbstractBaseDTOCollection
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public AbstractBaseDTOCollection createViewDTO() {
        // The base class always throws; only subclasses that override this can produce a view.
        throw new FahNotSupportedException("Not Override in subclass yet!");
    }

    /**
     * 获取当前DTO的指定列在DTO参数缓存中的写入位置
     * @param columnNum
     * @return 字段列得写入位置(索引)
     */
    protected int getColumnWritePos(final String columnNum) {
        // Resolves the field by its column number in the local metadata and returns the position
        // that field writes to in the parameter buffer.
        return get_local_dtoMeta_cache().accessFiledMeta(columnNum, field-> field.getWritePos());
    }

    /**
     * 从元数据中设置本地的DTO元数据
     *
     * @param dtoMeta DTO对象
     */
    protected void setDtoMeta(SimpleBaseDTOMeta dtoMeta) {
        _localDtoMeta = dtoMeta;
        // Null or empty metadata raises IllegalArgumentException; valid metadata is followed by a
        // full rebuild so the builder columns and buffer match it.
        if (dtoMeta == null || dtoMeta.isEmpty()) {
            throw new IllegalArgumentException("DTO Meta cannot be null!");
        }
        rebuildSqlBuilderFields();
    }

    /**
     * 从枚举类型中构造 DTO 数据元数据
     *
     * @param tableName 表名称
     * @param fieldEnum 枚举类型
     * @return
     */
    protected static SimpleBaseDTOMeta buildDtoMeta(String tableName, Class<? extends IFahDBFieldEnum> fieldEnum) {
        // A null enum class is rejected before any metadata is built.
        if (fieldEnum == null) {
            throw new IllegalArgumentException("Field Enum cannot be null!");
        }
        SimpleBaseDTOMeta dtoMeta = new SimpleBaseDTOMeta(tableName);
        // Adds one column per enum constant in declaration order, using the database field number
        // both as the column number and as its alias.
        for (IFahDBFieldEnum field : fieldEnum.getEnumConstants()) {
            SimpleTableFieldMeta fieldMeta = dtoMeta.addColumn(field.getDbfieldNumber(), field.getFieldDataValueType(), field.getDbfieldNumber());
            if (field.getFieldDefaultValue() != null) {
                // Enum default values are cast to String, so a constant whose default is not a
                // String fails here with ClassCastException.
                fieldMeta.setDefaultValueStr((String) field.getFieldDefaultValue());
            }
        }
        return dtoMeta;
    }

    /**
     * 添加额外的新字段(自定义字段)
     *
     * @param extendFields 字段元数据列表
     * @return 是否添加成功
     */
    public boolean addExtendColumns(Collection<SimpleTableFieldMeta> extendFields) {
        // A null or empty collection changes nothing and returns false; null entries inside it are
        // skipped.
        if (extendFields != null && !extendFields.isEmpty()) {
            SimpleBaseDTOMeta meta = get_local_dtoMeta_cache();
            List<Integer> posBuf = new ArrayList<>(extendFields.size());
            for (SimpleTableFieldMeta field : extendFields) {
                if (field == null) {
                    continue;
                }
                // Keeps the field returned by addColumn and records its write position, so the
                // mapping holds the positions the metadata actually assigned.
                field = meta.addColumn(field);
                posBuf.add(field.getWritePos());
            }
            if (this.extendFieldAdrMapping == null) {
                this.extendFieldAdrMapping = ArrayUtils.convertIntArray(posBuf, -1);
            } else {
                // Appends the new positions after the existing ones, for example {5, 6} plus new
                // fields at 7 and 8 becomes {5, 6, 7, 8}, so earlier extension ordinals keep their
                // meaning.
                int pos = this.extendFieldAdrMapping.length;
                this.extendFieldAdrMapping = Arrays.copyOf(this.extendFieldAdrMapping, pos + posBuf.size());
                for (Integer newPos : posBuf) {
                    this.extendFieldAdrMapping[pos++] = newPos;
                }
            }
            // Rebuilds once after all fields are added, so the builder columns and buffer include
            // every new field.
            rebuildSqlBuilderFields();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * 添加额外的自定义字段
     *
     * @param columnNum           字段编码
     * @param dataValueType       字段的值格式
     * @param alias               别名
     * @param defaultValue        缺省值
     * @param autoRebuildDTOMeta  是否自动更新DTO对象的元数据
     * @return 缺省字段
     */
    public SimpleTableFieldMeta addExtendColumn(String columnNum, DataValueTypeEnum dataValueType, String alias, Object defaultValue, boolean autoRebuildDTOMeta) {
        // When addColumn returns null, neither the mapping nor the builder changes and null is
        // returned.
        SimpleTableFieldMeta fieldMeta = get_local_dtoMeta_cache().addColumn(columnNum, dataValueType, alias, defaultValue);
        if (fieldMeta != null) {
            if (extendFieldAdrMapping == null) {
                extendFieldAdrMapping = new int[]{fieldMeta.getWritePos()};
            } else {
                // Grows the mapping by one and stores the new field's write position as the last
                // extension ordinal.
                extendFieldAdrMapping = Arrays.copyOf(extendFieldAdrMapping, extendFieldAdrMapping.length + 1);
                extendFieldAdrMapping[extendFieldAdrMapping.length - 1] = fieldMeta.getWritePos();
            }
            // When auto-rebuild is off, the builder still has the old columns until
            // rebuildSqlBuilderFields is called, so values for the new column cannot be written
            // through the buffer before then.
            if (autoRebuildDTOMeta) {
                rebuildSqlBuilderFields();
            }
        }
        return fieldMeta;
    }

    /**
     * 添加额外的自定义字段
     *
     * @param columnNum           字段编码
     * @param dataValueType       字段的值格式
     * @param defaultValue        缺省值
     * @param autoRebuildDTOMeta  是否自动更新DTO对象的元数据
     * @return 缺省字段
     */
    public SimpleTableFieldMeta addExtendColumn(String columnNum, DataValueTypeEnum dataValueType, Object defaultValue, boolean autoRebuildDTOMeta) {
        return addExtendColumn(columnNum, dataValueType, columnNum, defaultValue, autoRebuildDTOMeta);
    }

    /**
     * 添加额外的自定义字段,元数据不会立即更新
     *
     * @param columnNum           字段编码
     * @param dataValueType       字段的值格式
     * @param defaultValue        缺省值
     * @return 缺省字段
     */
    public SimpleTableFieldMeta addExtendColumn_InLoop(String columnNum, DataValueTypeEnum dataValueType, Object defaultValue) {
        // Skips the rebuild so many columns can be added in a loop; the caller must call
        // rebuildSqlBuilderFields once afterwards before filling rows.
        return addExtendColumn(columnNum, dataValueType, columnNum, defaultValue, Boolean.FALSE);
    }

    /**
     * 缺省字段的数量
     *
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int getExtendFieldCnt() {
        // Counts only columns added through the extension methods, not the base metadata columns.
        return extendFieldAdrMapping != null ? extendFieldAdrMapping.length : 0;
    }

    /**
     * 设置自定义字段的字段值
     *
     * @param columnIndex   字段在DTO元数据的位置
     * @param value         字段的值
     * @param useAdrMapping 该索引是否是映射索引(指在自定义字段中的索引),
     *                      还是原始索引,也就是在DTO中的索引
     */
    public Object setExtendColumnValue(int columnIndex, Object value, boolean useAdrMapping) {
        // When a mapped index is requested but no extension columns exist yet, nothing is written
        // and null is returned.
        if (useAdrMapping && extendFieldAdrMapping == null) {
            return null;
        }
        // With mapping, the index is an extension ordinal translated to a buffer position, for
        // example mapping {7, 8} and index 1 writes column 8; without mapping the index is used
        // directly. The value goes into the buffer's current row.
        return _setParamBufferColumnValue(
                useAdrMapping ? extendFieldAdrMapping[columnIndex] : columnIndex,
                value
        );
    }

    /**
     * 获取扩展字段在DTO 内部存储中的实际索引
     *
     * @param columnIndex   扩展字段的索引
     * @return
     */
    public int getExtendColumnMapAddress(int columnIndex) {
        // Returns -1 when no extensions exist or the ordinal is outside the mapping, for example
        // ordinal 2 with mapping {7, 8}.
        return extendFieldAdrMapping != null && columnIndex >= 0 && columnIndex < extendFieldAdrMapping.length ?
                extendFieldAdrMapping[columnIndex] :
                -1
                ;
    }

    /**
     * 设置自定义字段的值
     *
     * @param columnName 自定义字段名称
     * @param value      自定义字段的值
     * @return 成功返回新值,否则返回null
     */
    public Object setExtendColumnValue(String columnName, Object value) {
        // Requires at least one extension column to exist, but the name is then resolved against
        // the whole metadata, so base column names resolve as well.
        if (extendFieldAdrMapping == null) {
            return null;
        }
        return _setParamBufferColumnValue(getColumnIndex(columnName), value);
    }

    /**
     * 获取自定义字段的值
     *
     * @param columnIndex   字段在DTO元数据位置(如果useAdrMapping为true, 指定在自定义字段中的索引位置)
     * @param useAdrMapping 该索引是否是映射索引,还是原始索引在DTO中的索引
     * @return 自定义字段的值
     */
    public Object getExtendColumnValue(int columnIndex, boolean useAdrMapping) {
        // With mapping on, the ordinal indexes extendFieldAdrMapping directly, with no null or
        // range check, so callers must stay within getExtendFieldCnt.
        return _getParamBufferColumnValue(useAdrMapping ? extendFieldAdrMapping[columnIndex] : columnIndex);
    }

    /**
     * 获取自定义字段的值
     *
     * @param columnName 自定义字段名
     * @return 返回值, 读取失败返回null, 其余返回实际的字段的实参值
     */
    public Object getExtendColumnValue(String columnName) {
        // Resolves the name through the local metadata and reads that column from the buffer's
        // current row.
        return _getParamBufferColumnValue(getColumnIndex(columnName));
    }

    /**
     * 从DTO元数据中重新构造内部的Sql构造器的字段元数据
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void rebuildSqlBuilderFields() {
        // Date and time columns keep their type defaults instead of the current time.
        rebuildSqlBuilderFields(Boolean.FALSE);
    }

    /**
     * 从DTO元数据中重新构造内部的Sql构造器的字段元数据
     *
     * @param useTimeStampDefaultValue 日期和时间字段是否需要缺省值设置为当前时间
     */
    public void rebuildSqlBuilderFields(boolean useTimeStampDefaultValue) {
        SimpleBaseDTOMeta dtoMeta = get_local_dtoMeta_cache();
        // Drops all builder columns first; table name and route are then reset from the metadata
        // number and getDBRoute.
        __sqlBuilder.cleanColumns();
        __sqlBuilder.setTableName(dtoMeta.getNumber());
        __sqlBuilder.setDbRoute(this.getDBRoute());
        // Checked before the fallback below, so a primary key index already in the metadata wins
        // over getPKColumn.
        boolean hasPK = dtoMeta.getPkColumnIndex() >= 0;
        int idx = 0;
        int[] pkColumnIdx = getPKColumn();
        if (!hasPK && pkColumnIdx != null && pkColumnIdx.length > 0) {
            // When the metadata has no primary key, the first getPKColumn index is written into
            // the metadata itself, so later rebuilds see it as already present.
            dtoMeta.setPkColumnIndex(pkColumnIdx[0]);
        }
        // idx is the position in the metadata value order, which is what the primary key and
        // sequence indexes are compared against.
        for (SimpleTableFieldMeta fieldMeta : dtoMeta.getValues()) {
            if (dtoMeta.getPkColumnIndex() == idx) {
                __sqlBuilder.addPKColumn(fieldMeta.getDbFieldNum());
                // The primary key column gets a generator that asks DB.genLongIds for cnt ids for
                // this table and converts them to a Long array.
                __sqlBuilder.setIdGeneratorFunction(cnt -> ArrayUtils.convertLongArray(DB.genLongIds(getTableName(), cnt)));
            } else if (dtoMeta.getSeqColumnIndex() == idx) {
                __sqlBuilder.addSequenceColumn(fieldMeta.getDbFieldNum());
            } else {
                DataValueTypeEnum valueType = fieldMeta.getDataType();
                // Starts from the type's default, using the current time when
                // useTimeStampDefaultValue is true, and then a non-blank default string overrides
                // it with the type default passed to convert as the second argument. Date columns
                // always keep the type default, even when a default string is configured.
                Object defaultValue = valueType.getDefaultValue(useTimeStampDefaultValue);
                String defaultValueStr = fieldMeta.getDefaultValueStr();
                if (StringUtils.isNotBlank(defaultValueStr) && valueType != DataValueTypeEnum.Date) {
                    defaultValue = valueType.convert(defaultValueStr, defaultValue);
                }
                __sqlBuilder.addSingleColumn(IAddSqlColumn.ColumnGrpType.DataColumn,
                        fieldMeta.getDbFieldNum(),
                        IAddSqlColumn.ColumnUsageType.NormalData,
                        defaultValue
                );
            }
            idx += 1;
        }
        // The buffer is re-read from the builder after the column set changes, so single-value
        // access uses the layout just built.
        sqlParamBuffer = __sqlBuilder.getSqlParamBuffer();
    }

    /**
     *  设置自动添加主键函数
     * @param enable  是否启用
     */
    public void setAutoPKFunction(boolean enable) {
        if (enable) {
            // Uses the same DB.genLongIds-based generator that rebuildSqlBuilderFields installs
            // for the primary key column; passing false sets the generator to null instead.
            __sqlBuilder.setIdGeneratorFunction(cnt -> ArrayUtils.convertLongArray(DB.genLongIds(getTableName(), cnt)));
        } else {
            __sqlBuilder.setIdGeneratorFunction(null);
        }
    }

    /**
     * 获取内部的Sql构造器实例
     *
     * @return BaseInsertSqlBuilder
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BaseInsertSqlBuilder<Long> getInnerSqlBuilder() {
        return __sqlBuilder;
    }

    /**
     * 未检查版本的直接添加行
     *
     * @param newRow              外部创建的新行数据
     * @param copyConstantValues  是否直接拷贝常量数据
     * @return 返回新触发的所在行的索引数据
     */
    public int _directAddRows(@NotNull Object[] newRow, boolean copyConstantValues) {
        // The row is handed to the builder without checks, so its length and order must match the
        // current column layout.
        return __sqlBuilder.directAddRows(newRow, copyConstantValues);
    }

    /**
     * 警告: 该接口不检查数据是否合法,
     *
     * @param columnIdx         指定要操作的列索引
     * @param valueSupplierFunc 提供新值的函数,  参数为行数,  返回默认的新值
     * @return 否设置默认值成功
     */
    public boolean __batchSetColumn(int columnIdx, Function<Integer, Object> valueSupplierFunc) {
        // Returns false without calling the function when no builder exists; otherwise the builder
        // applies it per row.
        return __sqlBuilder == null ?
                Boolean.FALSE :
                __sqlBuilder.__batchSetColumn(columnIdx, valueSupplierFunc);
    }

    /**
     * 警告: 该接口不检查数据是否合法
     * 批量拷贝数据从指定列到指定列的所有数据
     *
     * @param srcColumnIdx    数据来源列
     * @param targetColumnIdx 数据目标列
     * @return 是否拷贝列数据成功
     */
    public boolean __batchCopyColumn(int srcColumnIdx, int targetColumnIdx) {
        return __sqlBuilder == null ?
                Boolean.FALSE :
                __sqlBuilder.batchCopyColumn(srcColumnIdx, targetColumnIdx);
    }

    /**
     * 创建空行, 用于填充数据
     *
     * @return 创建新行数据
     */
    public Object[] createEmptyRow() {
        // The row is filled with the defaults rebuildSqlBuilderFields computed for each column,
        // unlike the null-filled createNewRowWithDefaultValue.
        return __sqlBuilder.getNewRowWithDefaultValue();
    }

    /**
     * 获取列数量
     *
     * @return 列个数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int getColumnCnt() {
        // Counts the local metadata, so extension columns already added are included even before a
        // rebuild.
        return get_local_dtoMeta_cache().size();
    }

    /**
     * 创建参数化语句
     *
     * @return 可直接执行的参数化语句
     */
    public String buildSqlStatement() {
        return __sqlBuilder.buildSqlStatement().toString();
    }

    /**
     * 获取参数化数据
     *
     * @return 参数数据列表
     */
    public List<Object[]> getSqlParams() {
        return __sqlBuilder.getSqlParams();
    }

    /**
     * 获取参数化数据
     *
     * @param needAutoUpdate 是否需要启动自动更新处理
     * @return 参数数据列表
     */
    protected List<Object[]> __getSqlParams(boolean needAutoUpdate) {
        // Passes the auto-update flag through to the builder, which returns the parameter rows.
        return __sqlBuilder.__getSqlParams(needAutoUpdate);
    }

    /**
     * 获取本质的存储对象
     *
     * @return 存储对象
     */
    protected IDataTableStorage __getSqlParmaTableStorage() {
        return __sqlBuilder.__getSqlParmaTableStorage();
    }

    /**
     * 获取参数化数据
     *
     * @param batchSize 分批次参数值
     * @return 参数数据列表
     */
    public Iterator<? extends List<Object[]>> getSqlParams(int batchSize) {
        return __sqlBuilder.getSqlParams(batchSize);
    }

    /**
     * 根据行索引获取该行的列值列表
     *
     * @param rowIdx 行索引
     */
    protected Object[] getRowByIndex(int rowIdx) {
        // Validates the row range before reading, so rowIdx 5 with 3 rows raises "Invalid Row
        // Index:5, actual size=3".
        if (rowIdx >= 0 && rowIdx < __sqlBuilder.getSqlParamRowCnt()) {
            return __sqlBuilder.getSqlParams().get(rowIdx);
        }
        throw new IllegalArgumentException(String.format("Invalid Row Index:%d, actual size=%d", rowIdx, __sqlBuilder.getSqlParamRowCnt()));
    }

    /**
     * 根据行索引和列索引获取值词段的值
     *
     * @param rowIdx    行索引
     * @param columnIdx 列索引
     */
    protected <T> T getRowColumnByIndex(int rowIdx, int columnIdx) {
        if (rowIdx >= 0 && rowIdx < __sqlBuilder.getSqlParamRowCnt()) {
            // Only the row index is checked; the unchecked cast means a value of the wrong type
            // fails with ClassCastException where the caller assigns it.
            return (T) __sqlBuilder.getSqlParams().get(rowIdx)[columnIdx];
        }
        throw new IllegalArgumentException(String.format("Invalid Row Index:%d, actual size=%d", rowIdx, __sqlBuilder.getSqlParamRowCnt()));
    }

    /**
     * 根据字段索引设置当前参数缓存行的对应字段的值
     *
     * @param columnIndex 字段索引
     * @param value 要设置的值
     */
    protected <T> T _setParamBufferColumnValue(int columnIndex, T value) {
        // Writes into the buffer's current row; without a buffer nothing is written and null is
        // returned.
        return _accessInnerSqlParamBuffer(sqlParam -> (T) sqlParam.directSetValue(columnIndex, value), null);
    }

    /**
     * 获取当前参数缓存的指定字段的数值
     *
     * @param columnIndex 字段索引
     * @return 当前值缓存的指定字段的值
     */
    public <T> T _getParamBufferColumnValue(int columnIndex) {
        // Reads from the buffer's current row, returning null when no buffer exists.
        return _accessInnerSqlParamBuffer(sqlParam -> (T) sqlParam.directGetValue(columnIndex), null);
    }

    /**
     * 获取指定列的所有值
     *
     * @param columnPos 指定列的所有值
     * @return 所有输入值, 如果行为 0, 总是返回空列表
     */
    public <T> List<T> getColumnAllValues(int columnPos) {
        // Returns an immutable empty list when no builder exists.
        return _accessInnerSqlBuilder(sqlBuilder -> sqlBuilder.getColumnAllValues(columnPos), Collections.emptyList());
    }

    /**
     * 获取指定列的所有值
     *
     * @param columnPos 指定列的所有值
     * @return 所有输入值, 如果行为 0, 总是返回空Set, 类似于: SELECT DISTINCT x.v FROM x
     */
    public <T> Set<T> getColumnAllDistinctValues(int columnPos) {
        // Returns an immutable empty set when no builder exists; otherwise duplicates across rows
        // collapse.
        return _accessInnerSqlBuilder(sqlBuilder -> sqlBuilder.getColumnAllDistinctValues(columnPos), Collections.emptySet());
    }

    /**
     * 根据索引获取列元数据
     *
     * @param columnIndex 列索引
     * @return 列的元数据
     */
    public SimpleTableFieldMeta getColumnMeta(int columnIndex) {
        return get_local_dtoMeta_cache().get(columnIndex);
    }

    /**
     * 根据列名称获取列索引
     *
     * @param columnName 列名称
     * @return 列索引
     */
    public int getColumnIndex(final String columnName) {
        return get_local_dtoMeta_cache().getIndex(columnName);
    }

    /**
     * 获取当前DTO对象正在缓存的行数据
     *
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] _getCurrentSqlBufferRow() {
        // Returns null when no buffer has been set up yet.
        return _accessInnerSqlParamBuffer(ISqlParamBuffer::getCurrentRow, null);
    }

    /**
     * 执行对内部Sql 参数缓存区的安全访问
     *
     * @param accessFunc     内部 ISqlParamBuffer 访问对象
     * @param defaultValue   当前ISqlParamBuffer实例为NULL时的默认返回值
     * @param <T>            类型参数
     * @return
     */
    protected <T> T _accessInnerSqlParamBuffer(Function<ISqlParamBuffer, T> accessFunc, T defaultValue) {
        // Every buffer-based accessor funnels through this null guard, so callers get defaultValue
        // instead of an exception before initialisation.
        return sqlParamBuffer != null ? accessFunc.apply(sqlParamBuffer) : defaultValue;
    }

    /**
     * 执行对内部Sql构造器的安全访问, 该访问会影响内部的Sql构造器的行数和列数相关的数据
     *
     * @param accessFunc     内部 BaseInsertSqlBuilder 访问对象
     * @param defaultValue   当前BaseInsertSqlBuilder实例为NULL时的默认返回值
     * @param <T>            类型参数
     * @return
     */
    protected <T> T _accessInnerSqlBuilder(Function<BaseInsertSqlBuilder, T> accessFunc, T defaultValue) {
        // Builder-based accessors such as row counts and column value lists use this guard so they
        // can return a default when the builder is absent.
        return __sqlBuilder != null ? accessFunc.apply(__sqlBuilder) : defaultValue;
    }

    /**
     * 获取内部Sql数据行数
     *
     * @return 内部Sql数据行数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int getTotalRowCnt() {
        // Falls back to 0 rows when no builder exists.
        return _accessInnerSqlBuilder(sqlBuilder -> sqlBuilder.getSqlParamRowCnt(), 0);
    }

    /**
     * 获取字段名称对应的字段的元数据
     *
     * @param columnName 字段名称
     * @return 字段的元数据
     */
    public SimpleTableFieldMeta getColumnMeta(String columnName) {
        return get_local_dtoMeta_cache().get(columnName);
    }

    /**
     * 获取缺省字段的值
     *
     * @param fieldIndex 缺省字段的序号
     * @return 缺省字段的值
     */
    public Long getExtendField(int fieldIndex) {
        // fieldIndex is a raw buffer column index, not an extension ordinal, and the value is cast
        // to Long unchecked, so a non-Long value fails at the caller.
        return _getParamBufferColumnValue(fieldIndex);
    }

    /**
     * 索引当前的参数缓存区的下一行的索引数据
     *
     * @return 移动到的行索引, 如果已经移动到最后, 返回 -1
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int moveToNextParamRow() {
        // In random view mode the cursor lives in _current_view_row_idx; with 3 rows, calls
        // starting from -1 return 0, 1, 2 and then -1, and since the index keeps increasing, later
        // calls also return -1.
        if (_random_view_mode) {
            if (++_current_view_row_idx < __sqlBuilder.getRowCnt()) {
                // Moves the builder's current row so buffer reads and writes act on the row just
                // reached.
                __sqlBuilder.setCurrentRow(_current_view_row_idx);
                return _current_view_row_idx;
            }
            else {
                return -1;
            }
        } else {
            // In sequential mode the buffer keeps its own cursor and decides the returned index.
            return sqlParamBuffer.moveToNextParamRow();
        }
    }

    /**
     * 保存前完成和打包处理方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void completeAndPack() {
        // Lets the builder finish and pack pending rows; it is meant to run before parameters are
        // read for saving.
        __sqlBuilder.completeAndPack();
    }

    /**
     * 获取当前缓存的参数索引
     *
     * @return 当前缓存的行索引
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int getCurrentRowIndex() {
        // Reads the index the buffer tracks, which moveToNextParamRow advances in sequential mode.
        return sqlParamBuffer.getCurrentRowIndex();
    }

    /**
     * 判断当前索引的数据缓存自从上次读取以后,是否有新修改的值
     *
     * @return 如果有新的改动值, 返回'true,否则返回 'false'
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean hasUnchangedCacheRow() {
        return sqlParamBuffer.hasUnchangedCacheRow();
    }

    /**
     * 把整个数据缓存清空
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void clear() {
        // Clears both the current-row buffer and the builder's stored parameter rows, so neither a
        // pending row nor earlier rows survive.
        sqlParamBuffer.clear();
        __sqlBuilder.clearSqlParamData();
    }

    /**
     * 重置本行的数据
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void resetRowData() {
        // Resets only the buffer's current row; rows already stored in the builder are untouched.
        sqlParamBuffer.resetRowData();
    }

    /**
     * 清除数据改动Flag
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void clearDataChangeFlag() {
        // Clears the buffer's change flag that hasUnchangedCacheRow reports.
        sqlParamBuffer.clearDataChangeFlag();
    }

    /**
     * 判断指定的字段缓存是否存在数据
     * @param columnIndex
     * @return  如果有数据返回true, 否则返回 false
     */
    public boolean isColumnBufferHashData(int columnIndex) {
        // Asks the buffer whether the given column index currently holds data.
        return sqlParamBuffer.isColumnBufferHashData(columnIndex);
    }
}
