/*
 * Static helpers that read platform entity metadata. They resolve primary keys, parent form
 * numbers, entry hierarchies, table-define ids, select fields and field paths for a business
 * object. Most methods rest on a few walks: travelAllEntryEntity descends entry properties
 * depth-first, findEntityFieldParents climbs getParent links upward, and __findFieldByFullPath /
 * __processMatchFieldEx follow a dot-separated path across entries and into referenced base-data
 * entities. getParentPageNumber and isOrgTplBaseData memoize their answers in per-thread
 * ThreadCache maps. getEntityFieldPath chains getFieldPathPosInfos, which builds segment offsets,
 * with getEntitySelectFields to build an EntityFieldPath that carries its parent select fields.
 */
package kd.fi.v2.fah.utils.meta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.TableDefine;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IBasedataField;
import kd.bos.exception.KDBizException;
import kd.bos.lang.Lang;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FahEntityPageConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.meta.EntityFieldPath;
import kd.fi.v2.fah.meta.FieldMetaPos;
import kd.fi.v2.fah.meta.FieldPathInfo;
import kd.fi.v2.fah.meta.FieldPathSegInfo;
import kd.fi.v2.fah.meta.enums.FieldPathSegmentTypeEnum;
import kd.fi.v2.fah.meta.enums.FieldPathTypeEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 实体元数据操作的辅助性工具方法
 */
public class FahEntityMetaHelper {
    /**
     * Shared zero-length array, returned for empty results and also passed to List.toArray, which
     * then allocates a correctly sized array whenever the list is not empty.
     */
    private static final String[] Empty_String_Array = new String[0];

    /**
     * 查询某个业务对象的主键字段名称
     *
     * @param mainEntityNum mainEntityNum
     * @return java.lang.String
     */
    public static String getEntityPK(String mainEntityNum) {
        if (StringUtils.isEmpty(mainEntityNum)) {
            return null;
        }

        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(mainEntityNum);
        IDataEntityProperty pkProperty = dataEntityType.getPrimaryKey();
        return pkProperty != null ? pkProperty.getName() : null;
    }

    /**
     * Reads the operation's "name" map, which is keyed by locale string, and picks the entry for
     * the current locale. Any exception during lookup or cast makes the result opKey. A map that
     * exists but lacks the current locale gives null, because no exception is thrown then.
     */
    public static String getOperationName(String formId, String opKey) {
        try {
            Map<String, Object> opMap = EntityMetadataCache.getDataEntityOperate(formId, opKey);
            Map<String, String> map = (Map<String, String>) opMap.get("name");
            return map.get(Lang.get().getLocale().toString());
        } catch (Exception e) {
            return opKey;
        }
    }

    /**
     * Returns the number of the form this form inherits from, or "" when the form has no parent or
     * is not found. Answers are memoized per thread under a fixed cache key, so repeated calls
     * within one thread query bos_formmeta at most once per form number.
     */
    public static String getParentPageNumber(String formNumber) {
        if (StringUtils.isEmpty(formNumber)) {
            return "";
        }

        HashMap<String, String> ppgCache = ThreadCache.get("FahEntityMetaHelper.getParentPageNumber",
                HashMap<String, String>::new
        );
        String parentNumber = ppgCache.get(formNumber);
        if (parentNumber == null) {
            DynamicObject form = QueryServiceHelper.queryOne("bos_formmeta", "parentid.number",
                    new QFilter("number", "=", formNumber).toArray());
            if (form != null) {
                parentNumber = form.getString("parentid.number");
            } else {
                parentNumber = "";
            }
            // A miss is cached as "" too, so a form with no row is not queried again in this
            // thread; the empty string is also what ends the recursion in isOrgTplBaseData.
            ppgCache.put(formNumber, parentNumber);
        }
        return parentNumber;
    }

    /**
     * Decides whether a form descends, through any number of parent forms, from one of the
     * organisation templates in FahEntityPageConstant.ORG_TPLS. It recurses up the parent chain
     * and stops at an empty parent number, which returns false. Each level's result is stored in
     * the per-thread cache.
     */
    public static boolean isOrgTplBaseData(String formNumber) {
        if (StringUtils.isEmpty(formNumber)) {
            return false;
        }

        Map<String, Boolean> cache = ThreadCache.get("FahEntityMetaHelper.isOrgTplBaseData",
                HashMap<String, Boolean>::new
        );
        Boolean isOrg = cache.get(formNumber);
        if (isOrg == null) {
            // Read on every cache miss, recursive levels included. Its comma-separated entries are
            // added to the shared ORG_TPLS collection before the contains check, so template
            // numbers configured in the parameter count as organisation templates.
            String extTpls = SysParamConfig.get("fahBasedataWithOrgTpls");
            if (StringUtils.isNotEmpty(extTpls)) {
                String[] extOrgTpl = extTpls.split(",");
                // Guards against a value made only of separators: "," splits into zero elements,
                // and nothing is added.
                if (extOrgTpl.length != 0) {
                    FahEntityPageConstant.ORG_TPLS.addAll(Arrays.asList(extOrgTpl));
                }
            }

            String parentPageNumber = getParentPageNumber(formNumber);
            isOrg = FahEntityPageConstant.ORG_TPLS.contains(parentPageNumber);
            // Example: form X has parent P and P has parent T. If T is in ORG_TPLS, the call for P
            // returns true, so X is true as well, and both X and P are cached.
            if (!isOrg) {
                isOrg = isOrgTplBaseData(parentPageNumber);
            }

            cache.put(formNumber, isOrg);
        }
        return isOrg;
    }

    /**
     * 构造业务对象主键查询过滤器
     *
     * @param mainEntityNum mainEntityNum
     * @param pkIds         pkIds
     * @return kd.bos.orm.query.QFilter
     */
    public static QFilter buildPKFilter(String mainEntityNum, Collection<?> pkIds) {
        String pkPropName = getEntityPK(mainEntityNum);
        if (pkIds.isEmpty() || StringUtils.isEmpty(pkPropName)) {
            return null;
        }

        return new QFilter(pkPropName, "in", pkIds);
    }

    /**
     * 构建查询业务对象数据包或条目数据的过滤器
     *
     * @param mainEntityNum mainEntityNum
     * @param pkIds         pkIds
     * @param entryTypeNum  entryTypeNum
     * @param entryPkIds    entryPkIds
     * @return java.util.List<kd.bos.orm.query.QFilter>
     */
    public static List<QFilter> buildEntryPKQueryFilter(String mainEntityNum, Collection<?> pkIds, String entryTypeNum,
            Collection<?> entryPkIds
    ) {
        // Validates the pairing rule: entryTypeNum and entryPkIds must both be given or both be
        // empty. entryPkIds must be non-null. An empty pkIds only drops the main-key filter, so an
        // entry-only filter is allowed.
        if (StringUtils.isEmpty(mainEntityNum)) {
            throw new IllegalArgumentException("Main Entity Type cannot be null!");
        }
        if ((StringUtils.isNotEmpty(entryTypeNum) && entryPkIds.isEmpty()) || (
                StringUtils.isEmpty(entryTypeNum) && !entryPkIds.isEmpty()
        )) {
            throw new IllegalArgumentException(
                    String.format("Entry Entity Type Filter value is not valid! [mainEntityNum=%s, pkIds=%s, entryTypeNum=%s, entryPkIds=%s]",
                            mainEntityNum, pkIds, entryTypeNum, entryPkIds
                    )
            );
        }

        List<QFilter> qFilters = new ArrayList<>(4);
        QFilter mainPkFilter = buildPKFilter(mainEntityNum, pkIds);
        if (mainPkFilter != null) {
            qFilters.add(mainPkFilter);
        }

        if (!entryPkIds.isEmpty()) {
            // Returns the entry's ancestor entries from the top level down, ending with the entry
            // itself; the main entity is excluded because its properties are addressed without a
            // prefix.
            LinkedList<IDataEntityType> entryParents = getAllParentEntity(mainEntityNum, entryTypeNum, false);
            if (entryParents.isEmpty()) {
                throw new IllegalArgumentException(
                        String.format("Cannot found Entry Entity Type! [mainEntityNum=%s, entryTypeNum=%s]", mainEntityNum,
                                entryTypeNum
                        )
                );
            }

            // Builds a dotted path from the entry chain plus the leaf entry's key. Example: entry
            // "entryentity" containing "subentry", whose primary key is "id", gives
            // "entryentity.subentry.id".
            StringBuilder prefix = new StringBuilder();
            {
                boolean first = true;
                for (IDataEntityType p : entryParents) {
                    if (first) {
                        first = false;
                    } else {
                        prefix.append('.');
                    }
                    prefix.append(p.getName());
                }
                // Uses the primary key of the leaf entry, the last element, because the entry ids
                // being filtered belong to that entry.
                prefix.append('.').append(entryParents.getLast().getPrimaryKey().getName());
            }

            qFilters.add(new QFilter(prefix.toString(), "in", entryPkIds));
        }

        return qFilters;
    }

    /**
     * 遍历业务对象下的所有条目(含各级子条目)
     *
     * @param mainEntityNum mainEntityNum
     * @param consumer      consumer
     */
    public static void travelAllEntryEntity(String mainEntityNum,
            BiFunction<List<IDataEntityType>, IDataEntityType, Boolean> consumer
    ) {
        // Starts the walk at the main entity's top-level properties with an empty ancestor list.
        travelAllEntryEntity(EntityMetadataCache.getDataEntityType(mainEntityNum).getProperties(), new LinkedList<>(),
                consumer
        );
    }

    /**
     * 遍历业务对象下的所有条目(含各级子条目)
     *
     * @param srcProps   srcProps
     * @param parentList parentList
     * @param consumer   consumer
     *                   参数一是该节点的各级上层条目
     *                   参数二就是节点本身
     *                   返回值：false结束当前层级的遍历；
     *                   true：继续遍历所有的剩余递归节点
     */
    public static void travelAllEntryEntity(DataEntityPropertyCollection srcProps, List<IDataEntityType> parentList,
            BiFunction<List<IDataEntityType>, IDataEntityType, Boolean> consumer
    ) {
        // Depth-first walk over entry properties. The callback receives the ancestor entries
        // (top-down) and the entry's item type. When the callback returns false, this call returns
        // at once: the remaining siblings at that depth and their subtrees are skipped, but
        // callers higher up continue with their own remaining siblings.
        if (srcProps == null || srcProps.isEmpty()) {
            return;
        }

        IDataEntityType entryType;
        // Copy of the ancestors, so the caller's list is never mutated. The add/removeLast pair
        // around the recursion keeps it equal to the path down to the entry being descended.
        LinkedList<IDataEntityType> currentLayerParent = new LinkedList<>(parentList);

        for (IDataEntityProperty prop : srcProps) {
            if (prop instanceof EntryProp) {
                // The entry's item type, the element type of the entry collection, is what the
                // callback sees and what the walk descends into.
                if (!consumer.apply(parentList, entryType = ((EntryProp) prop).getDynamicCollectionItemPropertyType())) {
                    return;
                }
                currentLayerParent.add(entryType);
                travelAllEntryEntity(entryType.getProperties(), currentLayerParent, consumer);
                currentLayerParent.removeLast();
            }
        }
    }

    /**
     * 获取一个条目上的所有父级条目
     *
     * @param mainEntity       主实体
     * @param leafEntryTypeNum leafEntryTypeNum
     * @return java.util.LinkedList<kd.bos.dataentity.metadata.IDataEntityType>
     */
    public static LinkedList<IDataEntityType> getAllParentEntity(EntityType mainEntity, String leafEntryTypeNum,
            boolean includeMainEntity
    ) {
        // The result lists the top-level entry first and the leaf entry last, and is empty when no
        // entry matches leafEntryTypeNum (compared case-insensitively). includeMainEntity puts the
        // main entity in front.
        LinkedList<IDataEntityType> result = new LinkedList<>();
        travelAllParentEntity(mainEntity, leafEntryTypeNum, result::add);
        if (includeMainEntity) {
            result.addFirst(mainEntity);
        }
        return result;
    }

    /**
     * 获取一个条目上的所有父级条目
     *
     * @param mainEntityNum    mainEntityNum
     * @param leafEntryTypeNum leafEntryTypeNum
     * @return java.util.LinkedList<kd.bos.dataentity.metadata.IDataEntityType>
     */
    public static LinkedList<IDataEntityType> getAllParentEntity(String mainEntityNum, String leafEntryTypeNum,
            boolean includeMainEntity
    ) {
        // Looks the main entity up by number and delegates.
        return getAllParentEntity(EntityMetadataCache.getDataEntityType(mainEntityNum), leafEntryTypeNum,
                includeMainEntity
        );
    }

    /**
     * 遍历一个业务对象下某个条目及其所有父级条目
     *
     * @param mainEntity       mainEntity
     * @param leafEntryTypeNum leafEntryTypeNum
     * @param consumer         consumer
     */
    public static void travelAllParentEntity(EntityType mainEntity, String leafEntryTypeNum,
            Consumer<IDataEntityType> consumer
    ) {
        // Feeds the consumer the matched entry's ancestors in top-down order and then the entry
        // itself. Returning false after a match stops only the remaining entries at that depth.
        travelAllEntryEntity(mainEntity.getProperties(), new LinkedList<>(), (parents, entry) -> {
            if (leafEntryTypeNum.equalsIgnoreCase(entry.getName())) {
                if (parents != null && !parents.isEmpty()) {
                    //按从上到下的顺序遍历当前节点的所有父级节点
                    parents.forEach(consumer);
                }
                consumer.accept(entry);
                return false;
            }

            return true;
        });
    }

    /**
     * 查找一个业务对象下指定标识的条目
     *
     * @param mainEntity     mainEntity
     * @param lookupEntryNum lookupEntryNum
     * @return kd.bos.dataentity.metadata.IDataEntityType
     */
    public static IDataEntityType findEntryEntity(MainEntityType mainEntity, String lookupEntryNum) {
        // A one-element array lets the lambda hand back the match. The result stays null when no
        // entry name equals lookupEntryNum, ignoring case.
        IDataEntityType[] result = new IDataEntityType[1];
        travelAllEntryEntity(mainEntity.getProperties(), new LinkedList<>(), (parents, entry) -> {
            if (lookupEntryNum.equalsIgnoreCase(entry.getName())) {
                result[0] = entry;
                return false;
            }
            return true;
        });
        return result[0];
    }

    /**
     * 根据实体编码查找对应的表定义编号
     *
     * @param entityTypeNum entityTypeNum
     * @return java.lang.Long
     */
    public static Long loadTableDefineId(String entityTypeNum) {
        // Null when the entity has no main table definition.
        TableDefine tableDefine = EntityMetadataCache.loadMainTableDefine(entityTypeNum);
        return tableDefine == null ? null : tableDefine.getTableId();
    }

    /**
     * 根据表定义id查找对应的单据编号
     *
     * @param tableId tableId
     * @return java.lang.String
     */
    public static String getMainEntityNumByTableId(Long tableId) {
        // Maps a table-define id back to the owning entity number, or null when the id is unknown.
        TableDefine tableDefine = EntityMetadataCache.loadTableDefine(tableId);
        return tableDefine == null ? null : tableDefine.getEntityNumber();
    }

    /**
     * 根据表定义id查找对应的动态对象的EntityKey数据
     *
     * @param tableId tableId
     * @return java.lang.String
     */
    public static String getEntityKeyByTableId(Long tableId) {
        // Same lookup as above, but returns the table definition's entity key.
        TableDefine tableDefine = EntityMetadataCache.loadTableDefine(tableId);
        return tableDefine == null ? null : tableDefine.getEntityKey();
    }

    /**
     * 获取若干单据条目值的字段路径集合编排为：all_parent_entry_id1,...parent_id1, ... parent_id2, ... parent_idN, entryKey.field1
     * 注意：field编码集合值仅适合用于查询字段
     *
     * @param mainEntityType mainEntityType
     * @param entryType      entryType
     * @param fields         fields
     * @return java.lang.String[]
     */
    public static String[] getEntitySelectFields(String mainEntityType, String entryType, String... fields) {
        // An empty main entity gives an empty array, and an unknown one throws. entryType must be
        // non-null because it seeds the path builder.
        if (StringUtils.isEmpty(mainEntityType)) {
            return Empty_String_Array;
        }

        MainEntityType parentMainEntity = EntityMetadataCache.getDataEntityType(mainEntityType);
        if (parentMainEntity == null) {
            throw new IllegalArgumentException("Invalid Main Entity:" + mainEntityType);
        }

        // Builds "entry.field1.field2" from the non-empty field names. Example: entryType
        // "entryentity" with fields {"amount"} gives "entryentity.amount", which is then parsed
        // against the main entity.
        StringBuilder builder = new StringBuilder(entryType);
        boolean containField = false;
        if (fields != null && fields.length > 0) {
            for (String field : fields) {
                if (!StringUtils.isEmpty(field)) {
                    builder.append(".").append(field);
                    containField = true;
                }
            }
        }

        // A path that parses to nothing yields an empty array instead of an exception.
        FieldPathInfo fieldPathInfo = parseEntityFieldPath(parentMainEntity, builder.toString());
        if (fieldPathInfo == null) {
            return Empty_String_Array;
        }

        // The parent fields FieldPathInfo reports come first. The full field path is appended only
        // when at least one non-empty field was supplied, so an entry-only call returns just the
        // parent fields.
        List<String> path = fieldPathInfo.getAllParentQueryFields();
        if (containField) {
            path.add(fieldPathInfo.getFullPath());
        }
        return path.toArray(Empty_String_Array);
    }

    /**
     * 获取若干单据条目值的字段路径集合编排为：all_parent_entry_id1,...parent_id1, ... parent_id2, ... parent_idN, entryKey.field1
     * 注意：field编码集合值仅适合用于查询字段
     *
     * @param parentMainEntity parentMainEntity
     * @param entityFieldPath  entityFieldPath
     * @return java.lang.String[]
     */
    public static String[] getEntitySelectFields(EntityType parentMainEntity, EntityFieldPath entityFieldPath) {
        // Splits the stored path into its entry part and its value-field part and delegates to the
        // overload that takes names.
        String entrys = entityFieldPath.getEntityQueryPath(FieldPathTypeEnum.Entry_Type);
        String field = entityFieldPath.getEntityQueryPath(FieldPathTypeEnum.ValueField_Type);
        return getEntitySelectFields(parentMainEntity, entrys, field);
    }

    /**
     * 获取若干单据条目值的字段路径集合编排为：all_parent_entry_id1,...parent_id1, ... parent_id2, ... parent_idN, entryKey.field1
     *
     * @param parentMainEntity parentMainEntity
     * @param entryType        entryType
     * @param fields           fields，须为字段所属条目上的直接字段
     * @return java.lang.String[]
     */
    public static String[] getEntitySelectFields(EntityType parentMainEntity, String entryType, String... fields) {
        // Order of the result: the main key first, then one aliased key per entry level, then the
        // requested fields, with duplicates removed by the LinkedHashSets. Example: main "ar_bill"
        // and entry "entryentity" (both with key "id") with field "amount" give "ar_bill.id",
        // "entryentity.id ar_bill_entryentity_id", "ar_bill_entryentity.amount".
        if (parentMainEntity == null) {
            return new String[0];
        }

        LinkedHashSet<String> entryResult = new LinkedHashSet<>(8), fieldResult = new LinkedHashSet<>(8);
        String mainEntityName = parentMainEntity.getName();
        entryResult.add(mainEntityName + "." + parentMainEntity.getPrimaryKey().getName());
        IDataEntityType fieldOwnerParent;
        // The prefix grows with '_' for each entry level. It both names each entry key's alias and
        // qualifies the requested fields.
        StringBuilder prefix = new StringBuilder(mainEntityName);
        if (StringUtils.isNotEmpty(entryType)) {
            // Throws when the entry is not found. The last entry in the chain owns the requested
            // fields.
            LinkedList<IDataEntityType> parents = getAllParentEntity(parentMainEntity, entryType, false);
            if (parents.isEmpty()) {
                throw new IllegalArgumentException(
                        String.format("Cannot found Entry:%s on MainEntity:%s", entryType, mainEntityName));
            }

            for (IDataEntityType parent : parents) {
                prefix.append('_').append(parent.getName());
                entryResult.add(parent.getName() + "." + parent.getPrimaryKey().getName() + " " + prefix + "_id");
            }
            fieldOwnerParent = parents.getLast();
        } else {
            fieldOwnerParent = parentMainEntity;
        }

        if (fields != null && fields.length > 0) {
            IDataEntityProperty prop;
            // Fields are looked up among the direct properties of the owning entry or main entity
            // only. A name found only at another level throws instead of being skipped.
            DataEntityPropertyCollection props = fieldOwnerParent.getProperties();
            for (String field : fields) {
                if (!StringUtils.isEmpty(field)) {
                    if ((prop = props.get(field)) == null) {
                        throw new IllegalArgumentException(
                                String.format("Cannot found Field:%s on MainEntity:%s, ParentEntry:%s", field,
                                        mainEntityName, fieldOwnerParent.getName()));
                    }
                    fieldResult.add(prefix + "." + prop.getName());
                }
            }
        }

        // Field entries are added after all key entries, so the keys always lead the array.
        entryResult.addAll(fieldResult);
        return entryResult.toArray(new String[0]);
    }

    /**
     * 建立一个表名称和其表Id对应的索引表
     *
     * @param rootEntityNum      rootEntityNum
     * @param lookupTargetTables lookupTargetTables
     * @return java.util.Map<java.lang.Long, java.lang.String>
     */
    public static Map<Long, String> buildLookupTargetTableIndex(String rootEntityNum, List<String> lookupTargetTables) {
        // Maps each resolvable table name to its table-define id. Empty names and names with no
        // definition under rootEntityNum are skipped. If two names resolve to the same id, the
        // later name wins.
        if (lookupTargetTables == null || lookupTargetTables.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<Long, String> result = new HashMap<>(lookupTargetTables.size());
        TableDefine tableDefine;
        for (String tab : lookupTargetTables) {
            if (StringUtils.isEmpty(tab)) {
                continue;
            }
            if ((tableDefine = EntityMetadataCache.loadTableDefine(rootEntityNum, tab)) == null) {
                continue;
            }
            result.put(tableDefine.getTableId(), tab);
        }
        return result;
    }

    /**
     * 获取一个条目上所有父级条目对应的唯一表ID索引表
     *
     * @param mainEntityNum    mainEntityNum
     * @param leafEntryTypeNum leafEntryTypeNum
     * @return java.util.Map<java.lang.Long, java.lang.String>
     * key是条目表ID，value是条目标识
     */
    public static Map<Long, String> getAllParentEntityTableIndex(String mainEntityNum, String leafEntryTypeNum) {
        // The leaf entry's own table is added first. Then every node on the getParent chain of the
        // leaf property that resolves to a table definition is added, keyed by table id.
        if (StringUtils.isEmpty(mainEntityNum) || StringUtils.isEmpty(leafEntryTypeNum)) {
            return Collections.emptyMap();
        }
        Map<Long, String> resultMap = new HashMap<>(3);

        TableDefine tableDefine = EntityMetadataCache.loadTableDefine(mainEntityNum, leafEntryTypeNum);
        if (tableDefine != null) {
            resultMap.put(tableDefine.getTableId(), leafEntryTypeNum);
        }
        // When the main entity has no property named leafEntryTypeNum, findEntityFieldParents
        // receives null and does nothing, so only the leaf entry's table can appear.
        findEntityFieldParents(EntityMetadataCache.getDataEntityType(mainEntityNum).getProperty(leafEntryTypeNum),
                (idx, parent) -> {
                    TableDefine t = EntityMetadataCache.loadTableDefine(mainEntityNum, parent.getName());
                    if (t != null) {
                        resultMap.put(t.getTableId(), parent.getName());
                    }
                    return true;
                }
        );
        return resultMap;
    }

    /**
     * 自下而上遍历一个业务对象字段的所有父级节点(直接父级序号为1)
     *
     * @param fieldProp            fieldProp
     * @param parentProcessFunc    parentProcessFunc
     * @return boolean
     * 返回值代表是否遍历一直到了根节点：false代表在中途调用退出了，不再往上层遍历了
     */
    public static boolean findEntityFieldParents(IDataEntityProperty fieldProp,
            BiFunction<Integer, IDataEntityType, Boolean> parentProcessFunc
    ) {
        // A null property returns false at once. Parents are numbered from 1 upward. Example: a
        // field in subentry S under entry E of bill B gives calls (1,S), (2,E), (3,B), unless one
        // returns false first.
        if (fieldProp == null) {
            return false;
        }

        IDataEntityType parent = fieldProp.getParent();
        int parentCnt = 1;
        while (parent != null) {
            if (!parentProcessFunc.apply(parentCnt++, parent)) {    //处理函数要求终止遍历
                return false;
            }
            parent = parent.getParent();
        }
        return true;
    }

    /**
     * 查询一个业务对象字段的所有父级节点，按从根节点到直接父级的顺序排列
     *
     * @param fieldProp fieldProp
     * @return java.util.List<kd.bos.dataentity.metadata.IDataEntityType>
     */
    public static List<IDataEntityType> getEntityFieldParents(IDataEntityProperty fieldProp) {
        // addFirst reverses the upward walk, so the list runs from the root to the direct parent.
        LinkedList<IDataEntityType> parentList = new LinkedList<>();
        findEntityFieldParents(fieldProp, (i, p) -> {
            parentList.addFirst(p);
            return true;
        });
        return parentList;
    }

    /**
     * 递归查询实体及其下级条目、基础资料中符合过滤条件的字段
     *
     * @param rootEntityType   rootEntityType
     * @param fieldPropFilter  fieldPropFilter
     * @param currentLevel     currentLevel
     * @param skipEntryProp    skipEntryProp
     * @param fieldProcessFunc fieldProcessFunc
     * @return 返回值：
     * 实际命中的调用次数
     */
    public static int __findMatchFieldsByType(EntityType rootEntityType, EntityFieldFilter fieldPropFilter,
            int currentLevel, boolean skipEntryProp,
            BiConsumer<Integer, IDataEntityProperty> fieldProcessFunc
    ) {
        // The filter must be non-null here because its max level is read first. Descent into
        // children is off when currentLevel exceeds maxLevel or when the caller passed
        // skipEntryProp. Example: with maxLevel 0, root fields (level 0) and their children (level
        // 1) are visited, but nothing below level 1.
        boolean skipLookupChild = currentLevel > fieldPropFilter.getMaxLevel() || skipEntryProp;
        boolean skipFilterClassType = fieldPropFilter == null || fieldPropFilter.isSkipFilter();
        int totalMatchCnt = 0;
        EntityType childRootEntityType;
        for (IDataEntityProperty fieldProp : rootEntityType.getProperties()) {
            // With no required types every property is reported, and the code then falls through,
            // so entry and base-data properties are reported and also descended.
            if (skipFilterClassType) {
                fieldProcessFunc.accept(currentLevel, fieldProp);
                totalMatchCnt++;
            } else if (fieldPropFilter.apply(fieldProp)) {
                fieldProcessFunc.accept(currentLevel, fieldProp);
                totalMatchCnt++;
                // The match cap is compared against this call's own count only. A recursive call
                // keeps its own total, so the cap limits matches per entity level, not across the
                // whole tree.
                if (totalMatchCnt >= fieldPropFilter.getMaxMatchCnt()) {
                    return totalMatchCnt;
                }
                // A property that matches the filter is never descended into.
                continue;
            }

            if (skipLookupChild) {
                continue;
            }

            if (fieldProp instanceof BasedataProp) {
                String baseEntityId;
                // Base data without a referenced entity id cannot be descended and is skipped.
                if ((baseEntityId = ((BasedataProp) fieldProp).getBaseEntityId()) == null) {
                    continue;
                } else {
                    childRootEntityType = EntityMetadataCache.getDataEntityType(baseEntityId);
                }
            } else if (fieldProp instanceof EntryProp) {
                childRootEntityType = (EntityType) ((EntryProp) fieldProp).getDynamicCollectionItemPropertyType();
            } else {
                continue;
            }

            // The filter's isNeedRecursiveEntry result is passed as the child's skipEntryProp.
            // With the default check this is true for entry properties and false for base data:
            // inside an entry only that entry's own properties are visited, while referenced base
            // data keeps descending until maxLevel.
            totalMatchCnt += __findMatchFieldsByType(childRootEntityType, fieldPropFilter, currentLevel + 1,
                    fieldPropFilter.isNeedRecursiveEntry(fieldProp), fieldProcessFunc);
        }

        return totalMatchCnt;
    }

    /**
     * Matches on the property object's runtime class, for example a base-data field class.
     */
    public static EntityFieldFilter createEntityFieldTypeFilter(int maxLevel, Collection<Class> requiredClassTypes) {
        return new EntityFieldFilter(maxLevel, requiredClassTypes, IDataEntityProperty::getClass);
    }

    public static EntityFieldFilter createEntityFieldTypeFilter(int maxLevel, Class requiredClassType) {
        return new EntityFieldFilter(maxLevel, Collections.singleton(requiredClassType), IDataEntityProperty::getClass);
    }

    /**
     * Matches on the property's value type, as returned by getPropertyType, rather than on the
     * property class.
     */
    public static EntityFieldFilter createEntityFieldPropertyTypeFilter(int maxLevel,
            Collection<Class> requiredClassTypes
    ) {
        return new EntityFieldFilter(maxLevel, requiredClassTypes, IDataEntityProperty::getPropertyType);
    }

    public static EntityFieldFilter createEntityFieldPropertyTypeFilter(int maxLevel, Class requiredClassType) {
        return new EntityFieldFilter(maxLevel, Collections.singleton(requiredClassType),
                IDataEntityProperty::getPropertyType
        );
    }

    /**
     * No required types means skipFilter is true, so every property down to maxLevel is reported.
     */
    public static EntityFieldFilter createEntityLevelFilter(int maxLevel) {
        return new EntityFieldFilter(maxLevel, null, IDataEntityProperty::getClass);
    }

    /**
     * Filter state used by __findMatchFieldsByType. It holds the type test, the depth limit, a
     * match cap that defaults to Integer.MAX_VALUE, and the check whose result becomes the child
     * call's skipEntryProp.
     */
    public static class EntityFieldFilter implements Function<IDataEntityProperty, Boolean>, Serializable {
        protected int maxLevel;
        /**
         * Null or empty means every property passes, which is signalled through skipFilter.
         */
        protected final Collection<Class> requiredClassTypes;
        protected final boolean skipFilter;
        /**
         * Chooses which Class of a property, its runtime class or its value type, is compared
         * against requiredClassTypes.
         */
        protected final Function<IDataEntityProperty, Class> getPropertyTypeFunc;
        /**
         * Defaults to true for anything that is not a BasedataProp.
         */
        protected Function<IDataEntityProperty, Boolean> needRecursiveEntryCheckFunc;
        protected int maxMatchCnt;

        public EntityFieldFilter(int maxLevel, Collection<Class> requiredClassTypes,
                Function<IDataEntityProperty, Class> getPropertyTypeFunc
        ) {
            this.requiredClassTypes = requiredClassTypes;
            // Computed once from the collection given here; later changes to that collection do
            // not update this flag.
            this.skipFilter = requiredClassTypes == null || requiredClassTypes.isEmpty();
            this.getPropertyTypeFunc = getPropertyTypeFunc;
            this.needRecursiveEntryCheckFunc = srcProp -> !(srcProp instanceof BasedataProp);
            this.maxMatchCnt = Integer.MAX_VALUE;
            this.maxLevel = maxLevel;
        }

        public EntityFieldFilter(int maxLevel, int maxMatchCnt, Collection<Class> requiredClassTypes,
                Function<IDataEntityProperty, Class> getPropertyTypeFunc,
                Function<IDataEntityProperty, Boolean> needRecursiveEntryCheckFunc
        ) {
            this(maxLevel, requiredClassTypes, getPropertyTypeFunc);
            this.needRecursiveEntryCheckFunc = needRecursiveEntryCheckFunc;
            this.maxMatchCnt = maxMatchCnt;
        }

        /**
         * Built without types or a type function, so skipFilter is true and apply never uses the
         * null type function.
         */
        public EntityFieldFilter(int maxLevel, int maxMatchCnt,
                Function<IDataEntityProperty, Boolean> needRecursiveEntryCheckFunc
        ) {
            this(maxLevel, null, null);
            this.needRecursiveEntryCheckFunc = needRecursiveEntryCheckFunc;
            this.maxMatchCnt = maxMatchCnt;
        }

        public EntityFieldFilter(int maxLevel, Collection<Class> requiredClassTypes,
                Function<IDataEntityProperty, Class> getPropertyTypeFunc,
                Function<IDataEntityProperty, Boolean> needRecursiveEntryCheckFunc
        ) {
            this(maxLevel, requiredClassTypes, getPropertyTypeFunc);
            this.needRecursiveEntryCheckFunc = needRecursiveEntryCheckFunc;
        }

        /**
         * Returns false whenever skipFilter is set, so callers test isSkipFilter before relying on
         * apply. A required class matches its own subclasses through isAssignableFrom, and null
         * entries in the collection are ignored.
         */
        @Override
        public Boolean apply(IDataEntityProperty srcProp) {
            if (skipFilter || srcProp == null) {
                return false;
            }
            Class propClazzType = getPropertyTypeFunc.apply(srcProp);
            if (propClazzType != null) {
                for (Class requiredClazz : requiredClassTypes) {
                    if (requiredClazz != null && requiredClazz.isAssignableFrom(propClazzType)) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * 递归迭代是否需要试图深度遍历srcProp类型字段
         *
         * @param srcProp srcProp
         * @return boolean
         */
        public boolean isNeedRecursiveEntry(IDataEntityProperty srcProp) {
            // A null property never counts as needing recursion.
            return srcProp == null ? false : needRecursiveEntryCheckFunc.apply(srcProp).booleanValue();
        }

        public Collection<Class> getRequiredClassTypes() {
            return requiredClassTypes;
        }

        public boolean isSkipFilter() {
            return skipFilter;
        }

        public Function<IDataEntityProperty, Class> getGetPropertyTypeFunc() {
            return getPropertyTypeFunc;
        }

        public Function<IDataEntityProperty, Boolean> getNeedRecursiveEntryCheckFunc() {
            return needRecursiveEntryCheckFunc;
        }

        public EntityFieldFilter setNeedRecursiveEntryCheckFunc(
                Function<IDataEntityProperty, Boolean> needRecursiveEntryCheckFunc) {
            this.needRecursiveEntryCheckFunc = needRecursiveEntryCheckFunc;
            return this;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public EntityFieldFilter setMaxLevel(int maxLevel) {
            this.maxLevel = maxLevel;
            return this;
        }

        public int getMaxMatchCnt() {
            return maxMatchCnt;
        }

        public EntityFieldFilter setMaxMatchCnt(int maxMatchCnt) {
            this.maxMatchCnt = maxMatchCnt;
            return this;
        }
    }

    /**
     * 递归查询实体及其下级条目、基础资料中符合过滤条件的字段
     *
     * @param rootEntityType   rootEntityType
     * @param fieldFilter      fieldFilter
     * @param fieldProcessFunc fieldProcessFunc
     * @return 返回值：
     * 实际命中的调用次数
     */
    public static int findMatchFieldsByType(EntityType rootEntityType, EntityFieldFilter fieldFilter,
            BiConsumer<Integer, IDataEntityProperty> fieldProcessFunc
    ) {
        // Starts at level 0 with descent allowed at the root.
        return __findMatchFieldsByType(rootEntityType, fieldFilter, 0, false, fieldProcessFunc);
    }

    /**
     * 递归查询实体及其下级条目、基础资料中符合过滤条件的字段
     *
     * @param mainEntityType   mainEntityType
     * @param fieldFilter      fieldFilter
     * @param fieldProcessFunc fieldProcessFunc
     * @return 返回值：
     * 实际命中的调用次数
     */
    public static int findMatchFieldsByType(String mainEntityType, EntityFieldFilter fieldFilter,
            BiConsumer<Integer, IDataEntityProperty> fieldProcessFunc
    ) {
        return __findMatchFieldsByType(EntityMetadataCache.getDataEntityType(mainEntityType), fieldFilter, 0, false,
                fieldProcessFunc
        );
    }

    /**
     * 在这里处理一个业务对象或者任意级条目节点下的某个字段定义
     *
     * @param rootEntityType    rootEntityType
     * @param requiredClassType requiredClassType
     * @param fieldProcessFunc  fieldProcessFunc
     * @return int
     */
    public static int findMatchFieldsByType(EntityType rootEntityType, Class requiredClassType,
            BiConsumer<Integer, IDataEntityProperty> fieldProcessFunc
    ) {
        // Integer.MAX_VALUE as the max level means the depth test never stops descent; matching
        // uses the property class.
        return __findMatchFieldsByType(rootEntityType,
                createEntityFieldTypeFilter(Integer.MAX_VALUE, Collections.singleton(requiredClassType)),
                0, false, fieldProcessFunc
        );
    }

    /**
     * 在这里处理一个业务对象或者任意级条目节点下的某个字段定义
     *
     * @param rootEntityType    rootEntityType
     * @param requiredClassType requiredClassType
     * @param fieldProcessFunc  fieldProcessFunc
     * @return int
     */
    public static int findMatchFieldsByType(String rootEntityType, Class requiredClassType,
            BiConsumer<Integer, IDataEntityProperty> fieldProcessFunc
    ) {
        return __findMatchFieldsByType(EntityMetadataCache.getDataEntityType(rootEntityType),
                createEntityFieldTypeFilter(Integer.MAX_VALUE, Collections.singleton(requiredClassType)),
                0, false, fieldProcessFunc
        );
    }

    /**
     * 按字段数据类型向下深度递归搜索符合条件的字段，并返回其路径
     *
     * @param rootEntityType            rootEntityType
     * @param fieldFilter               fieldFilter
     * @param parentFieldProcessFunc    名称处理函数，参数一表示是否为上级节点，参数二是需要处理的元数据对象；
     *                                  对字段本身返回null时跳过该字段
     * @return java.util.List<java.lang.String>
     */
    public static List<String> __getMatchFieldFullPathByDataType(EntityType rootEntityType,
            EntityFieldFilter fieldFilter, BiFunction<Boolean, IMetadata, String> parentFieldProcessFunc
    ) {
        // Collects matches in visit order, then builds one dotted path per match. The name
        // callback gets false for the field and true for each parent, and a null field name drops
        // that field. Example: "amount" in "entryentity" of bill "ar_bill" becomes
        // "ar_bill.entryentity.amount" when the callback returns names.
        List<IDataEntityProperty> matchFields = new LinkedList<>();
        int totalMatchCnt =
                findMatchFieldsByType(rootEntityType, fieldFilter, (level, found) -> matchFields.add(found));

        if (totalMatchCnt <= 0) {
            return Collections.EMPTY_LIST;
        }

        List<String> fieldNameList = new ArrayList<>(totalMatchCnt);
        String name;
        for (IDataEntityProperty field : matchFields) {
            if ((name = parentFieldProcessFunc.apply(false, field)) == null) {
                continue;
            }
            StringBuilder buf = new StringBuilder(name);
            findEntityFieldParents(field, (idx, parent) -> {
                // Parents come bottom-up, so each parent name is inserted at the front, preceded
                // by a dot, which yields root-first order.
                buf.insert(0, '.').insert(0, parentFieldProcessFunc.apply(true, parent));
                return true;
            });

            fieldNameList.add(buf.toString());
        }

        return fieldNameList;
    }

    /**
     * 按字段数据类型向下深度递归搜索符合条件的字段，并返回其显示名称路径
     *
     * @param rootEntityType rootEntityType
     * @param fieldFilter    fieldFilter
     * @return java.util.List<java.lang.String>
     */
    public static List<String> getMatchFieldFullPathByDataType(EntityType rootEntityType, EntityFieldFilter fieldFilter
    ) {
        // Uses the locale display name for both fields and parents. A missing display name gives
        // null, which skips a field.
        return __getMatchFieldFullPathByDataType(rootEntityType, fieldFilter,
                (isEntity, parent) -> parent == null || parent.getDisplayName() == null ? null
                        : parent.getDisplayName().getLocaleValue()
        );
    }

    /**
     * Resolves a split path one segment at a time. A base-data segment switches the lookup to the
     * referenced entity, while an entry segment keeps searching the same entity type. Returns null
     * when a middle segment is neither kind; the last segment returns whatever findProperty gives,
     * possibly null.
     */
    public static IDataEntityProperty __findFieldByFullPath(EntityType mainEntityType,
            int startIndex, String[] fieldPath
    ) {
        IDataEntityProperty fieldProp = mainEntityType.findProperty(fieldPath[startIndex]);
        if (startIndex == fieldPath.length - 1) {
            return fieldProp;
        } else if (fieldProp instanceof BasedataProp) {
            mainEntityType = EntityMetadataCache.getDataEntityType(((BasedataProp) fieldProp).getBaseEntityId());
            return __findFieldByFullPath(mainEntityType, startIndex + 1, fieldPath);
        } else if (fieldProp instanceof EntryProp) {
            return __findFieldByFullPath(mainEntityType, startIndex + 1, fieldPath);
        } else {
            return null;
        }
    }

    /**
     * 处理业务对象全字段路径
     *
     * @param mainEntityType   mainEntityType
     * @param lookupFieldNumber lookupFieldNumber
     * @return kd.bos.dataentity.metadata.IDataEntityProperty
     */
    public static IDataEntityProperty findFieldByFullPath(EntityType mainEntityType, String lookupFieldNumber) {
        // Example: "customer.name" resolves customer on the bill, then "name" on customer's
        // base-data entity.
        return __findFieldByFullPath(mainEntityType, 0, StringUtils.fastSplitEX(lookupFieldNumber, '.'));
    }

    /**
     * 处理业务对象全字段路径，依次处理路径上的每个字段
     *
     * @param mainEntityType    mainEntityType
     * @param lookupFieldNumber lookupFieldNumber
     * @param fieldProcessFunc  fieldProcessFunc
     */
    public static void findField(EntityType mainEntityType, String lookupFieldNumber,
            Consumer<IMetadata> fieldProcessFunc
    ) {
        // Calls the consumer for each resolved property along the path, in path order, and stops
        // silently at the first segment that does not resolve.
        __findFieldByFullPath(mainEntityType, 0, StringUtils.fastSplitEX(lookupFieldNumber, '.'), fieldProcessFunc);
    }

    public static void __findFieldByFullPath(EntityType mainEntityType,
            int startIndex, String[] fieldPath, Consumer<IMetadata> fieldProcessFunc
    ) {
        IDataEntityProperty fieldProp = mainEntityType.findProperty(fieldPath[startIndex]);
        if (fieldProp == null) {
            return;
        }
        // The callback runs before the end-of-path check, so the last segment is reported too.
        fieldProcessFunc.accept(fieldProp);
        if (startIndex == fieldPath.length - 1) {
            return;
        } else if (fieldProp instanceof BasedataProp) {
            mainEntityType = EntityMetadataCache.getDataEntityType(((BasedataProp) fieldProp).getBaseEntityId());
            __findFieldByFullPath(mainEntityType, startIndex + 1, fieldPath, fieldProcessFunc);
        } else if (fieldProp instanceof EntryProp) {
            __findFieldByFullPath(mainEntityType, startIndex + 1, fieldPath, fieldProcessFunc);
        }
    }

    /**
     * 处理业务对象条目多字段路径
     *
     * @param mainEntityType   mainEntityType
     * @param fieldNames       fieldNames
     * @param fieldProcessFunc fieldProcessFunc
     * @return int
     */
    public static int findFieldByFullPath(MainEntityType mainEntityType, Collection<String> fieldNames,
            BiFunction<Integer, IDataEntityProperty, Boolean> fieldProcessFunc
    ) {
        // The callback receives a 1-based count of resolved fields. Names that do not resolve are
        // skipped and not counted. When the callback returns false the loop stops, and the
        // returned count includes that last field.
        if (fieldNames == null || fieldNames.isEmpty()) {
            return 0;
        }
        int totalMatchCnt = 0;
        IDataEntityProperty field;
        for (String fieldName : fieldNames) {
            if ((field = findFieldByFullPath(mainEntityType, fieldName)) == null) {
                continue;
            }

            if (!fieldProcessFunc.apply(++totalMatchCnt, field)) {
                break;
            }
        }
        return totalMatchCnt;
    }

    /**
     * 处理业务对象条目字段路径，返回字段连同其上级节点的路径
     *
     * @param mainEntityType        mainEntityType
     * @param fieldNames            fieldNames
     * @param parentFieldProcessFunc 父字段处理函数，第一个参数代表是否是上级字段，还是当前字段本身，第二个参数是需要处理的字段元数据对象；
     * @return java.util.List<java.lang.String>
     */
    public static List<String> getFieldByFullPath(MainEntityType mainEntityType, Collection<String> fieldNames,
            BiFunction<Boolean, IMetadata, String> parentFieldProcessFunc
    ) {
        // Like __getMatchFieldFullPathByDataType, but the fields come from explicit path names.
        // The field's own name from the callback is not checked for null before use.
        if (mainEntityType == null || fieldNames == null || fieldNames.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        List<IDataEntityProperty> matchFields = new LinkedList<>();
        int totalMatchCnt = findFieldByFullPath(mainEntityType, fieldNames,
                (idx, found) -> {
                    matchFields.add(found);
                    return true;
                }
        );

        if (totalMatchCnt <= 0) {
            return Collections.EMPTY_LIST;
        }

        List<String> fieldNameList = new ArrayList<>(totalMatchCnt);
        for (IDataEntityProperty field : matchFields) {
            StringBuilder buf = new StringBuilder(parentFieldProcessFunc.apply(false, field));
            findEntityFieldParents(field, (idx, parent) -> {
                buf.insert(0, '.').insert(0, parentFieldProcessFunc.apply(true, parent));
                return true;
            });

            fieldNameList.add(buf.toString());
        }

        return fieldNameList;
    }

    /**
     * 处理业务对象条目多字段路径
     *
     * @param mainEntityType   mainEntityType
     * @param fieldNames       fieldNames
     * @param useShortFieldNumber 是否先处理字段的各级父节点
     * @param fieldProcessFunc 字段处理函数，第一个参数代表当前字段在路径上的第几层，第二个参数是需要处理的字段元数据对象；
     * @return int
     */
    public static int processMatchFields(MainEntityType mainEntityType, Collection<String> fieldNames,
            boolean useShortFieldNumber, BiFunction<Integer, IMetadata, Boolean> fieldProcessFunc
    ) {
        // Counts the names for which processMatchFieldEx reports success; a false result simply
        // goes uncounted.
        if (fieldNames == null || fieldNames.isEmpty()) {
            return 0;
        }

        int totalMatchCnt = 0;
        for (String fieldName : fieldNames) {
            if (processMatchFieldEx(mainEntityType, fieldName, useShortFieldNumber, fieldProcessFunc)) {
                totalMatchCnt++;
            }
        }
        return totalMatchCnt;
    }

    /**
     * 在字段可能位于任意配置业务对象某层级时，的字段查找方法
     *
     * @param mainEntityType    mainEntityType
     * @param lookupFieldNumber lookupFieldNumber
     * @param fieldProcessFunc  fieldProcessFunc
     * @return boolean
     */
    public static boolean processMatchFieldEx(EntityType mainEntityType, String lookupFieldNumber,
            BiFunction<Integer, IMetadata, Boolean> fieldProcessFunc
    ) {
        // Defaults to processing the field's parent nodes first.
        return processMatchFieldEx(mainEntityType, lookupFieldNumber, true, fieldProcessFunc);
    }

    /**
     * 在字段可能位于任意配置业务对象某层级时，的字段查找方法
     *
     * @param mainEntityType      mainEntityType
     * @param lookupFieldNumber   lookupFieldNumber
     * @param useShortFieldNumber useShortFieldNumber
     * @param fieldProcessFunc    fieldProcessFunc
     * @return boolean
     */
    public static boolean processMatchFieldEx(EntityType mainEntityType, String lookupFieldNumber,
            boolean useShortFieldNumber, BiFunction<Integer, IMetadata, Boolean> fieldProcessFunc
    ) {
        // Resolves the first segment wherever it sits on the entity. With useShortFieldNumber, its
        // parents are passed to the callback root-first, and the indexes of the path segments are
        // shifted past them. Example: if "customer" sits in entryentity of the bill, parents take
        // indexes 0 and 1, and "customer.name" then gets 2 and 3.
        LinkedList<String> fieldPath = StringUtils.fastSplit(lookupFieldNumber, '.');

        int fieldIndex = 0;
        IDataEntityProperty fieldProp = mainEntityType.findProperty(fieldPath.getFirst());

        if (useShortFieldNumber && fieldProp != null) {
            //先按从上到下的顺序处理字段的各级父节点
            fieldIndex = processFieldPropParents(fieldProp, fieldProcessFunc);
        }

        // A one-segment path reports the field, possibly null, with the parent count, or -1 after
        // an aborted parent walk. It returns true whatever the callback answered.
        if (fieldPath.size() == 1) {
            //路径只有一段时直接处理该字段
            fieldProcessFunc.apply(fieldIndex, fieldProp);
            return true;
        }

        // A -1 here means the callback stopped the parent walk, so the remaining path is not
        // processed.
        if (fieldIndex < 0) {
            return false;
        }
        final int levelOffset = fieldIndex;
        return __processMatchFieldEx(mainEntityType, 0, fieldPath.toArray(new String[0]),
                (idx, meta) -> fieldProcessFunc.apply(idx + levelOffset, meta));
    }

    /**
     * 从根节点开始依次处理字段的各级父节点
     *
     * @param lookupFieldProp  lookupFieldProp
     * @param fieldProcessFunc fieldProcessFunc
     * @return int 已处理的父节点个数，处理函数中途终止时返回-1
     */
    public static int processFieldPropParents(IDataEntityProperty lookupFieldProp,
            BiFunction<Integer, IMetadata, Boolean> fieldProcessFunc
    ) {
        // Gathers the getParent chain and reverses it so processing starts at the root. Indexes
        // are 0-based, and the return value is how many parents were accepted, or -1 when the
        // callback refused one.
        IDataEntityType lookupField = lookupFieldProp.getParent();
        LinkedList<IDataEntityType> parents = new LinkedList<>();
        int fieldIndex = 0;
        while (lookupField != null) {
            parents.addFirst(lookupField);
            lookupField = lookupField.getParent();
        }

        if (!parents.isEmpty()) {
            for (IDataEntityType en : parents) {
                if (!fieldProcessFunc.apply(fieldIndex++, en)) {
                    return -1;
                }
            }
        }

        return fieldIndex;
    }

    /**
     *
     * @param mainEntityType    mainEntityType
     * @param startIndex        startIndex
     * @param fieldPath         fieldPath
     * @param fieldProcessFunc  fieldProcessFunc
     * @return boolean
     */
    protected static boolean __processMatchFieldEx(EntityType mainEntityType,
            int startIndex, String[] fieldPath, BiFunction<Integer, IMetadata, Boolean> fieldProcessFunc
    ) {
        // The callback sees each segment's property before the type check, and a false answer
        // stops the walk with false.
        IDataEntityProperty fieldProp = mainEntityType.findProperty(fieldPath[startIndex]);
        if (!fieldProcessFunc.apply(startIndex, fieldProp)) {
            return false;
        }
        if (startIndex == fieldPath.length - 1) {
            return true;
        } else if (fieldProp instanceof BasedataProp) {
            mainEntityType = EntityMetadataCache.getDataEntityType(((BasedataProp) fieldProp).getBaseEntityId());
            return __processMatchFieldEx(mainEntityType, startIndex + 1, fieldPath, fieldProcessFunc);
        } else if (fieldProp instanceof EntryProp) {
            // For an entry segment the next lookup continues on the entity that owns the entry
            // property, not on the entry's item type.
            return __processMatchFieldEx((EntityType) fieldProp.getParent(),
                    startIndex + 1, fieldPath, fieldProcessFunc
            );
        } else {
            // A plain value field followed by more path segments has nothing to descend into, so
            // it is rejected with the segment index and full path in the message.
            throw new IllegalArgumentException(
                    String.format("Invalid FieldProp Type:%s, FieldIndex:%d, Field Path:%s",
                            fieldProp.getPropertyType(), startIndex, Arrays.toString(fieldPath)
                    )
            );
        }
    }

    /**
     * 解析某个单据字段的内容，该字段可能是二级的、或者是带下级字段的、或属于某个条目的、或属于任意级单据体条目的等
     *
     * @param mainEntityType
     * @param srcPath
     * @return
     */
    public static FieldPathInfo parseEntityFieldPath(MainEntityType mainEntityType, String srcPath) {
        // Null for a null entity or empty path; otherwise splits on '.' and delegates.
        if (mainEntityType == null) {
            return null;
        } else if (StringUtils.isEmpty(srcPath)) {
            return null;
        }

        List<String> srcPathSegs = StringUtils.fastSplit(srcPath, '.', true);
        return parseEntityFieldPath(mainEntityType, srcPathSegs);
    }

    /**
     * 解析某个单据字段的内容，该字段可能是二级的、或者是带下级字段的、或属于某个条目的、或属于任意级单据体条目的等
     *
     * @param mainEntityType mainEntityType
     * @param srcPath        srcPath
     * @return kd.fi.v2.fah.meta.FieldPathInfo
     */
    public static FieldPathInfo parseEntityFieldPath(MainEntityType mainEntityType, List<String> srcPath) {
        // Classifies each segment independently against a name map of all entities and fields.
        // Known names become entry, base-data or value segments. The main entity's own name is
        // dropped. Top-level properties missing from the map become value segments, and everything
        // else is collected for the referenced-entity pass. An unknown segment anywhere in the
        // path, not only at the end, therefore goes to that pass.
        if (mainEntityType == null || srcPath == null || srcPath.isEmpty()) {
            return null;
        }

        FieldPathInfo result = new FieldPathInfo(mainEntityType);
        Map<String, IMetadata> childMetas =
                new HashMap<>(mainEntityType.getAllEntities().size() + mainEntityType.getAllFields().size());
        // Fields are added after entities, so a field shares a name with an entity wins the map
        // entry.
        childMetas.putAll(mainEntityType.getAllEntities());
        childMetas.putAll(mainEntityType.getAllFields());
        List<String> basePropFields = new LinkedList<>();
        LinkedList<FieldPathSegInfo> pathSegments = new LinkedList<>();
        IMetadata meta;
        for (String pathSeg : srcPath) {
            if ((meta = childMetas.get(pathSeg)) == null) {
                if ((meta = mainEntityType.getProperties().get(pathSeg)) != null) {
                    pathSegments.add(
                            new FieldPathSegInfo(pathSeg, FieldPathSegmentTypeEnum.ValueField_Type, meta));
                } else {
                    basePropFields.add(pathSeg);
                }
            } else if (meta instanceof MainEntityType) {
                //忽略表单对象
            } else {
                if (meta instanceof EntityType) {
                    pathSegments.add(new FieldPathSegInfo(pathSeg, FieldPathSegmentTypeEnum.Entry_Type, meta));
                } else {
                    pathSegments.add(new FieldPathSegInfo(pathSeg,
                            (meta instanceof BasedataProp) ?
                                    FieldPathSegmentTypeEnum.BaseProp_Type :
                                    FieldPathSegmentTypeEnum.ValueField_Type, meta));
                }
            }
        }

        if (!pathSegments.isEmpty()) {
            FieldPathSegInfo segInfo = pathSegments.getFirst();
            meta = segInfo.get_ref_meta_cache();

            if (meta instanceof IDataEntityProperty || meta instanceof IDataEntityType) {
                IDataEntityType parent = (meta instanceof IDataEntityProperty) ?
                        ((IDataEntityProperty) meta).getParent() :
                        ((IDataEntityType) meta).getParent();

                // Prepends every entry above the first recognised segment as an Entry segment,
                // stopping at the main entity or at a null parent. This makes the chain complete
                // even when the caller gave only the short field name.
                while (!(parent instanceof MainEntityType)) {
                    pathSegments.add(0,
                            new FieldPathSegInfo(parent.getName(), FieldPathSegmentTypeEnum.Entry_Type, parent));
                    parent = parent.getParent();
                    if (parent == null) {
                        break;
                    }
                }
            }

            if (!basePropFields.isEmpty()) {
                //未识别的路径片段按最后一个路径片段所引用的基础资料继续解析
                meta = childMetas.get(pathSegments.getLast().getSeg());
                if (meta instanceof IBasedataField) {
                    meta = EntityMetadataCache.getDataEntityType(((IBasedataField) meta).getBaseEntityId());
                    FieldPathInfo fieldPathInfo;
                    result.setExternalFieldPath(fieldPathInfo = parseEntityFieldPath((MainEntityType) meta, basePropFields));
                    if (fieldPathInfo == null) {
                        // When the referenced entity cannot resolve the rest, the whole parse
                        // yields null rather than a partial path.
                        pathSegments.clear();
                    }
                } else if (meta instanceof EntityType) {
                    // Extra segments after an entry cannot be resolved, so the result is null.
                    pathSegments.clear();
                } else {
                    throw new IllegalArgumentException(
                            String.format("Not support IMetadata Type: %s, BillType=%s, srcPath=%s, Bill_External_Path=%s",
                                    meta.getClass(), mainEntityType.getName(), srcPath, basePropFields));
                }
            }
        }

        if (pathSegments.isEmpty()) {
            return null;
        }

        // The LinkedHashSet keeps first-seen order and drops segments that FieldPathSegInfo treats
        // as equal.
        result.setSegments(new LinkedHashSet<>(pathSegments));
        return result;
    }

    /**
     * 定位某个字段的条目路径，其中条目路径用(type, startIndex, endIndex)顺序排列
     *
     * @param mainEntityType
     * @param lookupFieldNumber
     * @param outputList
     * @return 返回格式化后的字段地址
     */
    @Deprecated
    public static String getFieldPathPosInfos(EntityType mainEntityType, String lookupFieldNumber,
            List<PairTuple<FieldPathTypeEnum, int[]>> outputList
    ) {
        if (StringUtils.isEmpty(lookupFieldNumber)) {
            return null;
        }

        String[] fieldPath = StringUtils.fastSplitEX(lookupFieldNumber, '.');
        // One-element array so the lambdas can advance the running end offset.
        int[] startPos = new int[1];
        startPos[0] = 0;

        int pathSegmentIdx = 0;
        //格式化后的字段路径
        StringBuilder fieldFullPath = new StringBuilder();

        String pathSegmentBuf = fieldPath[pathSegmentIdx];
        // The root is recognised only by an exact, case-sensitive match with the entity name; a
        // one-segment path equal to that name returns the name at once.
        if (mainEntityType.getName().equals(pathSegmentBuf)) {
            outputList.add(new PairTuple<FieldPathTypeEnum, int[]>(FieldPathTypeEnum.Root_Entity_Type,
                    new int[] { 0, startPos[0] = pathSegmentBuf.length() }));
            fieldFullPath.append(pathSegmentBuf);

            ++pathSegmentIdx;
            if (fieldPath.length == 1) {
                return pathSegmentBuf;
            }
        } else {
            IDataEntityProperty fieldProp = mainEntityType.findProperty(pathSegmentBuf);
            if (fieldProp != null) {
                // For a short field name, the field's ancestor entries are written first, with the
                // main entity skipped. Example: "amount" inside "entryentity" gives "entryentity"
                // [0,11] and then "amount" [12,18], with full path "entryentity.amount".
                processFieldPropParents(fieldProp, (idx, parent) -> {
                    if (parent instanceof MainEntityType) {
                        return true;
                    }
                    if (startPos[0] > 0) {
                        fieldFullPath.append('.');
                    }
                    fieldFullPath.append(parent.getName());
                    startPos[0] = appendFieldSegmentIntoList(parent, startPos[0], outputList);
                    return true;
                });
            }
        }

        // Path segments go into a separate list so that only the last of them, never a root or
        // ancestor entry, gets its type overwritten below.
        final LinkedList<PairTuple<FieldPathTypeEnum, int[]>> bufferList = new LinkedList<>();
        __processMatchFieldEx(mainEntityType, pathSegmentIdx, fieldPath,
                (idx, srcMeta) -> {
                    if (startPos[0] > 0) {
                        fieldFullPath.append('.');
                    }
                    fieldFullPath.append(srcMeta.getName());
                    startPos[0] = appendFieldSegmentIntoList(srcMeta, startPos[0], bufferList);
                    return true;
                });

        if (!bufferList.isEmpty()) {
            //设定单据最后一个字段的值类型
            if (FieldPathTypeEnum.ValueField_Type != bufferList.getLast().getKey()) {
                bufferList.getLast().setKey(FieldPathTypeEnum.ValueField_Type);
            }

            outputList.addAll(bufferList);
        }

        return fieldFullPath.toString();
    }

    /**
     * 定位某个字段的条目路径，其中条目路径用(type, startIndex, endIndex)顺序排列
     *
     * @param billType
     * @param fieldPath
     * @return
     */
    public static EntityFieldPath getEntityFieldPath(String billType, String fieldPath) {
        // Null for an empty bill type; otherwise loads the entity and delegates.
        if (StringUtils.isEmpty(billType)) {
            return null;
        }

        return getEntityFieldPath(EntityMetadataCache.getDataEntityType(billType),
                fieldPath);
    }

    /**
     * 定位某个字段的条目路径，其中条目路径用(type, startIndex, endIndex)顺序排列
     *
     * @param rootEntityType rootEntityType
     * @param fieldPath      fieldPath
     * @return kd.fi.v2.fah.meta.EntityFieldPath
     */
    public static EntityFieldPath getEntityFieldPath(EntityType rootEntityType, String fieldPath) {
        // Offsets must be computed first: the FieldMetaPos built from them is what
        // getEntitySelectFields reads through EntityFieldPath to find the entry and value parts.
        if (rootEntityType == null || StringUtils.isEmpty(fieldPath)) {
            return null;
        }

        List<PairTuple<FieldPathTypeEnum, int[]>> outputList = new LinkedList<>();
        String fullPath = getFieldPathPosInfos(rootEntityType, fieldPath, outputList);

        //先构造FieldMetaPos，以构造父级查询字段
        EntityFieldPath entityFieldPath = new EntityFieldPath(fullPath, new FieldMetaPos(outputList));

        String[] parentSelectFields = getEntitySelectFields(rootEntityType, entityFieldPath);
        entityFieldPath.setParentSelectFields(parentSelectFields);

        if (parentSelectFields.length > 0 && parentSelectFields[parentSelectFields.length - 1].contains(fullPath)) {
        }

        return entityFieldPath;
    }

    /**
     * Classifies the metadata and appends its offsets. A non-zero start is moved one character
     * right to skip the '.' separator that the callers append. The end offset is returned, so the
     * next segment starts from there.
     */
    protected static int appendFieldSegmentIntoList(IMetadata srcMeta, int startPos, List<PairTuple<FieldPathTypeEnum, int[]>> outputList) {
        FieldPathTypeEnum pathType;
        if ((srcMeta instanceof EntityType) || (srcMeta instanceof EntryProp)) {
            pathType = FieldPathTypeEnum.Entry_Type;
        } else if (MainEntityType.class.isAssignableFrom(srcMeta.getClass())) {
            pathType = FieldPathTypeEnum.Root_Entity_Type;
        } else {
            if (srcMeta instanceof BasedataProp) {
                pathType = FieldPathTypeEnum.BaseProp_Type;
            } else {
                pathType = FieldPathTypeEnum.ValueField_Type;
            }
        }
        startPos += (startPos > 0 ? 1 : 0);
        final int endPos = startPos + srcMeta.getName().length();
        outputList.add(new PairTuple<FieldPathTypeEnum, int[]>(pathType, new int[] { startPos, endPos }));

        return endPos;
    }

    /**
     * 获取实体类型或辅助资料分组的名称
     * 
     * @param entityNumber 实体编码或辅助资料分组id
     * @return java.lang.String
     */
    public static String getEntityName(Object entityNumber) {
        // A String is treated as an entity number and yields its locale display name; any failure,
        // including an unknown entity, becomes a KDBizException with a localised message. A Long
        // is treated as an assistant-data group id and falls back to its own text when no group is
        // cached. Other types give "".
        String entityName = "";

        if (entityNumber instanceof String) {
            try {
                entityName = EntityMetadataCache.getDataEntityType((String) entityNumber).getDisplayName().getLocaleValue();
            } catch (Exception e) {
                throw new KDBizException(String.format(ResManager.loadKDString("基础资料“%1$s”不存在。", "FahEntityMetaHelper_0", "fi-ai-common", new Object[0]), entityNumber));
            }
        } else if (entityNumber instanceof Long) {
            DynamicObject assistType = BusinessDataServiceHelper.loadSingleFromCache("bos_assistantdatagroup", "name", new QFilter("id", "=", entityNumber).toArray());
            entityName = assistType != null ? assistType.getString("name") : entityNumber.toString();
        }

        return entityName;
    }

    /**
     * The output array matches the input position by position, with "" for null or empty numbers.
     * A value that converts to a long is looked up as a group id, anything else as an entity
     * number. A string whose value is -1 cannot be told apart from a failed conversion and is
     * looked up as an entity number.
     */
    public static String[] batchGetFactorName(String[] entityNumbers) {
        if (entityNumbers.length == 0) {
            return new String[0];
        }

        List<String> entityNames = new ArrayList<>(entityNumbers.length);
        String entityName;
        for (String entityNumber : entityNumbers) {
            entityName = "";
            if (StringUtils.isNotEmpty(entityNumber)) {
                // 可转为数值的编码按辅助资料分组id处理，否则按实体编码处理
                Long longValue = ObjectConverterFactory.getLong(entityNumber, Long.valueOf(-1L));
                if (-1L != longValue.longValue()) {
                    entityName = getEntityName(longValue);
                } else {
                    entityName = getEntityName(entityNumber);
                }
            }
            entityNames.add(entityName);
        }
        return entityNames.toArray(new String[0]);
    }

    /**
     * Same rules as batchGetFactorName, but keyed by number. Empty numbers are omitted rather than
     * mapped to "", and duplicate numbers collapse into one entry.
     */
    public static Map<String, String> batchGetFactorNameMap(Collection<String> entityNumbers) {
        if (entityNumbers.size() == 0) {
            return new HashMap<String, String>(1);
        }

        Map<String, String> result = new HashMap<String, String>(entityNumbers.size());
        String entityName;

        for (String entityNumber : entityNumbers) {
            entityName = "";
            if (StringUtils.isNotEmpty(entityNumber)) {
                // 可转为数值的编码按辅助资料分组id处理，否则按实体编码处理
                Long longValue = ObjectConverterFactory.getLong(entityNumber, Long.valueOf(-1L));
                if (-1L != longValue.longValue()) {
                    entityName = getEntityName(longValue);
                } else {
                    entityName = getEntityName(entityNumber);
                }
                result.put(entityNumber, entityName);
            }
        }
        return result;
    }

}
