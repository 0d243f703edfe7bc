/*
 * Converts rows of a DTO collection into platform DynamicObject instances and can print such
 * objects as text tables. A property map is built first by matching each entity property's alias
 * to a DTO column index, for the header entity or a named entry. toDynamicObjectList then copies
 * column values row by row into new objects. Base-data, assistant and account properties first
 * hold raw DTO values and collect lookup keys, and are replaced in one batch after all rows are
 * read. dumpDynamicObject prints one line for the column header and one line per object.
 */
package kd.fi.v2.fah.converters.dynamicobjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.Consumer;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.ext.fi.entity.property.AccountProp;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.converters.basedata.BatchQueryDynamicObjectConvertor;
import kd.fi.v2.fah.converters.basedata.IDToDynamicObjectConvertor;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * DTO 转换到 动态对象集合 的工具类
 * <p>当前提供功能：</p>
 * <pre>
 *     1. 构建 DTO 转换到 DynamicObject的属性转换关系 【 支持主子单据 单据明细分录 】
 *     2. 转换 DTO 到 DynamicObject集合
 *     3. Dump DynamicObject 到标准输出
 * </pre>
 *
 *
 * @see AbstractBaseDTOCollection
 * @see MainEntityType
 * @see DynamicObject
 */
public class DtoToDynamicObjectConvertHelper
    {

        /**
         * 用 实体属性 转换到 DTO字段的映射关系对象  （包含 实体属性为关联类型时的 关联类目加载需要的 DTO缓存FieldIndex 映射关系）
         */
        public static class EntityPropMapToDtoFieldInfos
            {
                /**
                 * Pairs each matched entity property with its DTO column index, sorted ascending
                 * by that index; refId properties never appear here.
                 */
                public List<PairTuple<IDataEntityProperty, Integer>> mapFields;
                /**
                 * Pairs the refId property of each mapped base-data property with the same DTO
                 * column index as its parent, so the id column and the base-data column are filled
                 * from one DTO value.
                 */
                public List<PairTuple<IDataEntityProperty, Integer>> refIdFields;

                /**
                 * 构造一个 用于缓存 转换到 DynamicObject 过程的属性映射关系对象
                 *
                 * @param mapField    属性和 DTO字段 的 匹配集合
                 * @param refIdFields 属性映射时需要的 Id 字段 的 属性&dtoFieldIndex 的匹配集合
                 */
                public EntityPropMapToDtoFieldInfos(List<PairTuple<IDataEntityProperty, Integer>> mapField, List<PairTuple<IDataEntityProperty, Integer>> refIdFields)
                    {
                        this.mapFields = mapField;
                        this.refIdFields = refIdFields;
                    }

                /**
                 * Only mapFields is checked; when built by buildDTOToDynamicObjectPropMap, a
                 * refIdFields entry is only added next to a mapFields entry, so an empty mapFields
                 * also means no refId fields.
                 */
                public boolean isEmpty()
                    {
                        return this.mapFields == null || this.mapFields.isEmpty();
                    }

                public int size()
                    {
                        return this.mapFields == null ? 0 : this.mapFields.size();
                    }
            }

        /**
         * 转换过程需要后置 Hit Cache 的属性转换信息 ，常用于 属性类型为 BaseData、 Assistant、 Account 的场景
         *
         */
        public static class EntityPropReQueryInfo
            {

                /**
                 * Serves both as the key of the lookup map in toDynamicObjectList and as the DTO
                 * column read for the raw lookup key.
                 */
                public int dtoFieldIndex;
                public IDToDynamicObjectConvertor.ConvertorLookupType lookupType;
                public String entityName;
                public IDataEntityProperty srcProp;

                public EntityPropReQueryInfo(int dtoFieldIndex, IDToDynamicObjectConvertor.ConvertorLookupType lookupType, String entityName, IDataEntityProperty srcProp)
                    {
                        this.dtoFieldIndex = dtoFieldIndex;
                        this.lookupType = lookupType;
                        this.entityName = entityName;
                        this.srcProp = srcProp;
                    }
            }


        /**
         * 构建 DTO 到 DynamicObject 的属性转换关系映射对象
         *
         * @param entityNumber DynamicObject对应的实体编号
         * @param dtoTableMeta DTO的表元数据
         */
        public static EntityPropMapToDtoFieldInfos buildDTOToDynamicObjectPropMap(String entityNumber, SimpleBaseDTOMeta dtoTableMeta)
            {
                // A null result here means "nothing to map"; toDynamicObjectList treats a null
                // mapping as an empty result instead of failing.
                if ( StringUtils.isBlank(entityNumber) || dtoTableMeta == null || dtoTableMeta.isEmpty() )
                    return null;
                // EntityMetadataCache.getDataEntityType returns a MainEntityType, so this call
                // goes to the overload that uses the header entity's properties.
                return buildDTOToDynamicObjectPropMap(EntityMetadataCache.getDataEntityType(entityNumber), dtoTableMeta);
            }

        /**
         * 构建 DTO 到 DynamicObject 的属性转换关系映射对象
         *
         * @param mainEntityType 动态对象类型
         * @param dtoTableMeta   DTO的表元数据
         */
        public static EntityPropMapToDtoFieldInfos buildDTOToDynamicObjectPropMap(MainEntityType mainEntityType, SimpleBaseDTOMeta dtoTableMeta)
            {
                if ( mainEntityType == null || dtoTableMeta == null || dtoTableMeta.isEmpty() )
                    return null;
                return buildDTOToDynamicObjectPropMap(mainEntityType.getProperties(), dtoTableMeta);
            }

        /**
         * 构建 DTO 到 DynamicObject 的属性转换关系映射对象
         *
         * @param mainEntityType 动态对象类型
         * @param entryName      分录名
         * @param dtoTableMeta   DTO的表元数据
         */
        public static EntityPropMapToDtoFieldInfos buildEntryDTOToDynamicObjectPropMap(MainEntityType mainEntityType, String entryName, SimpleBaseDTOMeta dtoTableMeta)
            {
                // Every argument is validated before the entry lookup, so a missing entity map,
                // blank entry name or empty DTO meta yields null rather than an exception.
                if ( mainEntityType == null || dtoTableMeta == null || dtoTableMeta.isEmpty() || mainEntityType.getAllEntities() == null || mainEntityType.getAllEntities().isEmpty() || StringUtils.isBlank(entryName) )
                    return null;
                // Entries are looked up by name in the map of all entities; an unknown name
                // returns null.
                EntityType entityType = mainEntityType.getAllEntities().get(entryName);
                if ( entityType == null )
                    return null;
                return buildDTOToDynamicObjectPropMap(entityType.getProperties(), dtoTableMeta);
            }

        /**
         * 构建 DTO 到 DynamicObject 的属性转换关系映射对象
         *
         * @param propertyCollection 动态对象全部属性集合
         * @param dtoTableMeta       DTO 表元数据
         */
        public static EntityPropMapToDtoFieldInfos buildDTOToDynamicObjectPropMap(DataEntityPropertyCollection propertyCollection, SimpleBaseDTOMeta dtoTableMeta)
            {
                // Shared worker of all three builders: it only sees a flat property collection, so
                // header and entry mappings follow the same rules.
                if ( propertyCollection == null || propertyCollection.isEmpty() || dtoTableMeta == null || dtoTableMeta.isEmpty() )
                    return null;

                // Keyed by the property object itself, so the second pass can find the refId
                // property of a matched base-data property in constant time.
                Map<IDataEntityProperty, IDataEntityProperty> basePropToRefIdProps = new HashMap<>(16);//BasedataProp属性 => RefIdProp属性 的映射
                Set<String> need_skip_refLongProps = new HashSet<>(16);//需要跳过进行映射的 属性名

                //1、收集所有 BasedataProp 属性的 RefIdProp 属性
                for ( IDataEntityProperty srcProp : propertyCollection )
                    {
                        IDataEntityProperty propBuf;
                        // isAssignableFrom also accepts subclasses of BasedataProp; properties
                        // without a refId property are mapped like plain ones.
                        if ( BasedataProp.class.isAssignableFrom(srcProp.getClass()) && (propBuf = ((BasedataProp) srcProp).getRefIdProp()) != null )
                            {
                                need_skip_refLongProps.add(propBuf.getName());
                                basePropToRefIdProps.put(srcProp, propBuf);
                            }
                    }

                // Sized for the best case where every DTO column matches a property.
                List<PairTuple<IDataEntityProperty, Integer>> resultList = new ArrayList<>(dtoTableMeta.size());
                List<PairTuple<IDataEntityProperty, Integer>> refIdFields = new ArrayList<>(need_skip_refLongProps.size());
                int fieldIndex;
                for ( IDataEntityProperty property : propertyCollection )
                    {
                        // RefId properties are excluded by name even if the DTO has a column with
                        // their alias; they are only filled through refIdFields from the parent's
                        // column.
                        if ( need_skip_refLongProps.contains(property.getName()) )
                            continue;
                        // Matching is by property alias, not name; a negative index means the DTO
                        // has no such column and the property stays unset.
                        if ( (fieldIndex = dtoTableMeta.getFieldIndex(property.getAlias())) >= 0 )
                            {
                                resultList.add(new PairTuple<>(property, fieldIndex));

                                //收集 有特殊Id字段的 属性需要的 Id字段
                                IDataEntityProperty propBuf;
                                // For example, a base-data property matched to column 3 whose
                                // refId property is "x_id" adds (x_id, 3) here, next to (property,
                                // 3) in the result list.
                                if ( (propBuf = basePropToRefIdProps.get(property)) != null )
                                    refIdFields.add(new PairTuple<>(propBuf, fieldIndex));
                            }
                    }
                // 按照 DTOFieldIndex 重新排列属性
                resultList.sort(Comparator.comparingInt(o -> o.getValue()));
                // The result list is sorted by DTO column index before this return, so the
                // conversion loop reads columns in ascending order.
                return new EntityPropMapToDtoFieldInfos(resultList, refIdFields);
            }


        /**
         * 将 DTO集合 转换到 DynamicObject集合
         *
         * @param sourceDtos        源DTO集合
         * @param mainEntityType    DynamicObject 实体类型
         * @param propMapping       属性映射关系
         * @param dynLookupCache    可选   基础资料查询缓存器(为空时自动创建)
         */
        public static List<DynamicObject> toDynamicObjectList(AbstractBaseDTOCollection sourceDtos, MainEntityType mainEntityType, EntityPropMapToDtoFieldInfos propMapping, BatchQueryDynamicObjectConvertor dynLookupCache)
            {
                // An empty or missing source, or a mapping with no fields, yields the shared
                // immutable empty list, so callers must not add to the result.
                if ( sourceDtos == null || sourceDtos.getTotalRowCnt() <= 0 || propMapping == null || propMapping.isEmpty() )
                    return Collections.emptyList();
                // A caller-supplied cache lets several conversions share collected keys; otherwise
                // a fresh one is used for this call only.
                if ( dynLookupCache == null )
                    dynLookupCache = new BatchQueryDynamicObjectConvertor();

                // Lookup entries are keyed by DTO column index, which is unique per mapped
                // property because each property maps to one column.
                Map<Integer, EntityPropReQueryInfo> lookupProps = new HashMap<>(propMapping.size()); //保存在 转换字段时 的 复杂属性需要的缓存信息 (用 dtoFieldIndex 来关联到属性)
                for ( PairTuple<IDataEntityProperty, Integer> mapField : propMapping.mapFields )
                    {
                        IDataEntityProperty entityProperty = mapField.getKey();
                        String entityName;
                        // The tests run in this order and the first match wins: assistant data,
                        // then account, then the general base-data type read from the property;
                        // other properties are copied as plain values.
                        if ( AssistantProp.class.isAssignableFrom(entityProperty.getClass()) )
                            entityName = "bos_assistantdata_detail";
                        else if ( AccountProp.class.isAssignableFrom(entityProperty.getClass()) )
                            entityName = "bd_accountview";
                        else if ( BasedataProp.class.isAssignableFrom(entityProperty.getClass()) )
                            entityName = ((BasedataProp) entityProperty).getBaseEntityId();
                        else
                            continue;

                        // Every lookup entry uses the BaseProp_Data lookup type; only the target
                        // entity name differs.
                        lookupProps.put(mapField.getValue(), new EntityPropReQueryInfo(mapField.getValue(), IDToDynamicObjectConvertor.ConvertorLookupType.BaseProp_Data, entityName, entityProperty));
                    }

                // Computed once so rows of a mapping without lookup properties skip the map probe
                // per field.
                final boolean needLookupProps = !lookupProps.isEmpty();
                List<DynamicObject> convertResult = new ArrayList<>(sourceDtos.getTotalRowCnt());
                // Rows are read through a view of the collection and advanced until
                // moveToNextParamRow returns a negative value.
                AbstractBaseDTOCollection viewDto = sourceDtos.createViewDTO();
                while ( viewDto.moveToNextParamRow() >= 0 )
                    {
                        // Each DTO row produces exactly one new object of the header entity type,
                        // added to the result before its fields are filled.
                        DynamicObject dynBuf = new DynamicObject(mainEntityType);
                        convertResult.add(dynBuf);
                        EntityPropReQueryInfo reQueryInfo;
                        for ( PairTuple<IDataEntityProperty, Integer> pairTuple : propMapping.mapFields )
                            {
                                // Lookup-type columns hold their raw DTO values on the object
                                // until resolution. Those values are also collected as keys so that all rows can
                                // be resolved in one batch after the loop.
                                if ( needLookupProps && (reQueryInfo = lookupProps.get(pairTuple.getValue())) != null )
                                    {
                                        dynLookupCache.collectBasePropDataLookupKey(reQueryInfo.entityName, viewDto._getParamBufferColumnValue(reQueryInfo.dtoFieldIndex));
                                        // setValueFast stores the raw key on the property; the
                                        // batch pass later reads it back with getValueFast and
                                        // overwrites it.
                                        reQueryInfo.srcProp.setValueFast(dynBuf, viewDto._getParamBufferColumnValue(reQueryInfo.dtoFieldIndex));
                                    }
                                else
                                    pairTuple.getKey().setValue(dynBuf, viewDto._getParamBufferColumnValue(pairTuple.getValue()));
                            }
                        // RefId values are written after all mapped fields of the row, reusing the
                        // same DTO column as their base-data property.
                        if ( propMapping.refIdFields != null && !propMapping.refIdFields.isEmpty() )
                            for ( PairTuple<IDataEntityProperty, Integer> pairTuple : propMapping.refIdFields )
                                pairTuple.getKey().setValue(dynBuf, viewDto._getParamBufferColumnValue(pairTuple.getValue()));
                    }

                // The batch pass runs only when some lookup property exists and at least one row
                // was converted.
                if ( needLookupProps && !convertResult.isEmpty() )
                    {
                        // All collectBasePropDataLookupKey calls of the row loop come before this,
                        // and every convertBasePropData call comes after it.
                        dynLookupCache.finishCollect();
                        for ( DynamicObject dyn : convertResult )
                            for ( EntityPropReQueryInfo lookupProp : lookupProps.values() )
                                {
                                    IDataEntityProperty entityProperty = lookupProp.srcProp;
                                    // Each stored raw key is replaced by the value the cache
                                    // returns for that entity, so the work is rows times lookup
                                    // properties; for 100 rows and 2 lookup columns that is 200
                                    // conversions.
                                    entityProperty.setValueFast(dyn, dynLookupCache.convertBasePropData(lookupProp.entityName, entityProperty.getValueFast(dyn)));
                                }
                    }
                return convertResult;
            }

        /**
         * 将 DTO集合 转换到 DynamicObject集合
         *
         * @param sourceDtos        源DTO集合
         * @param mainEntityType    DynamicObject 实体类型
         * @param dynLookupCache    可选   基础资料查询缓存器(为空时自动创建)
         */
        public static List<DynamicObject> toDynamicObjectList(AbstractBaseDTOCollection sourceDtos, MainEntityType mainEntityType, BatchQueryDynamicObjectConvertor dynLookupCache)
            {
                // The mapping is built on each call from the collection's own DTO meta; a null
                // entity type gives a null mapping, which the next call turns into an empty list.
                if ( sourceDtos == null || sourceDtos.getTotalRowCnt() <= 0 )
                    return Collections.emptyList();
                EntityPropMapToDtoFieldInfos propMapping = buildDTOToDynamicObjectPropMap(mainEntityType, sourceDtos.getDtoMetaEx());

                return toDynamicObjectList(sourceDtos, mainEntityType, propMapping, dynLookupCache);
            }

        /**
         * DynamicObject批量转储器
         *
         * @param sourceDynObjects 源DynamicObject 集合
         * @param printConsumer    打印方法
         * @param printHeader      是否打印表头信息
         */
        public static void dumpDynamicObject(Collection<DynamicObject> sourceDynObjects, Consumer<String> printConsumer, boolean printHeader)
            {
                if ( sourceDynObjects == null || sourceDynObjects.isEmpty() )
                    return;
                Boolean unQueriedVal = Boolean.TRUE;

                // Columns come from the first non-null object's entity type, and every row is
                // printed with that type's properties.
                IDataEntityType dataEntityType = null;
                for ( DynamicObject dyn : sourceDynObjects )
                    if ( dyn != null && (dataEntityType = dyn.getDataEntityType()) != null )
                        break;

                // Nothing is printed when every element is null or has no entity type.
                if ( dataEntityType == null )
                    return;

                // printHeader only controls this banner line; the column header line below is
                // always printed.
                if ( printHeader )
                    printConsumer.accept(String.format(" ===== Entity:%s, %s, DBRoute:%s ===== ", dataEntityType.getName(), dataEntityType.getDisplayName().getLocaleValue(), dataEntityType.getDBRouteKey()));

                // One builder is reused, first for the header line and then cleared for each row.
                StringBuilder headerBuf = new StringBuilder("|");
                // The properties are copied into a list so every row prints its values in the same
                // order as the header columns.
                List<IDataEntityProperty> propertyList = new ArrayList<>(dataEntityType.getProperties().size());
                for ( IDataEntityProperty property : dataEntityType.getProperties() )
                    {
                        headerBuf.append(String.format("%s(%s-%s)", property.getName(), property.getAlias(), property.getDisplayName() != null ? property.getDisplayName().getLocaleValue() : "")).append(" |");
                        propertyList.add(property);
                    }

                printConsumer.accept(headerBuf.toString());

                //逐行打印属性值
                for ( DynamicObject dyn : sourceDynObjects )
                    {
                        // Resetting to length zero and re-adding the leading bar gives every row
                        // the same "| v1 | v2 |" layout as the header.
                        headerBuf.setLength(0);
                        headerBuf.append("|");
                        for ( IDataEntityProperty property : propertyList )
                            headerBuf.append(String.format(" %s |", property.getValueFast(dyn)));
                        printConsumer.accept(headerBuf.toString());
                    }
            }

        /**
         * Same dump, printed line by line to standard output.
         */
        public static void dumpDynamicObject(Collection<DynamicObject> sourceDtos, boolean printHeader)
            {
                dumpDynamicObject(sourceDtos, System.out::println, printHeader);
            }

        /**
         * Standard output with the entity banner line included.
         */
        public static void dumpDynamicObject(Collection<DynamicObject> sourceDtos)
            {
                dumpDynamicObject(sourceDtos, System.out::println, Boolean.TRUE);
            }
    }
