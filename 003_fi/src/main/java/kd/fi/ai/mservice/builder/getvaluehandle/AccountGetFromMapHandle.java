/*
 * Finds an entry's account by looking it up in an account mapping table. Compile runs from the
 * constructor; it builds one value handle per template factor and records which factors go through
 * a base-data mapping first. At build time, GetVchFldValue loads the mapping type for the book's
 * accounting org and reads each factor that the mapping type lists. It then matches the mapping
 * rows on raw ids and, failing that, on master ids. The result is either a Long account id or an
 * AccountMapErrorType, so callers must check its type.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.AccountMapType;
import kd.fi.ai.AccountMapTypeFieldMapEntry;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplAcctFactorMap;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.setvaluehandle.AccountSetHandle.AccountMapErrorType;
import kd.fi.ai.mservice.dao.BaseDataLoader;

/**
 * 科目映射: the account of the account mapping (ai_accountmaptype) row whose factor values equal the
 * row's factor values. A missing factor value gives MISS_ATTRIBUTE, no matching row ATTRIBUTE_ERROR.
 */
public class AccountGetFromMapHandle extends AbstractGetValueHandle<Object> {

    private final VchTplAccts vchTempAccts;
    /** factor (entity id) to the handle that reads its value */
    private final Map<String, AbstractGetValueHandle<?>> asstFactorHandles = new LinkedHashMap<>();
    /** factor to the base-data mapping applied to its value first */
    private final Map<String, Long> baseDataMap = new HashMap<>();

    public AccountGetFromMapHandle(ISingleTaskContext taskContext, VchTplAccts vchTempAccts) {
        super(taskContext);
        this.vchTempAccts = vchTempAccts;
        // Compile runs here, so the factor handles and baseDataMap are filled before any value is
        // read.
        Compile();
    }

    public VchTplAccts getVchTempAccts() {
        return vchTempAccts;
    }

    public Map<String, AbstractGetValueHandle<?>> getAsstFactorHandles() {
        return asstFactorHandles;
    }

    public Map<String, Long> getBaseDataMap() {
        return baseDataMap;
    }

    @Override
    public void Compile() {
        for (VchTplAcctFactorMap factorMap : vchTempAccts.getFactorMaps()) {
            // A factor flagged as a field reads that source field with no default. Any other
            // factor is read by an AccGetFromMappingExpHandel built from its factor map.
            AbstractGetValueHandle<?> handle = factorMap.isField()
                ? new SourceFieldGetHandle<Object>(taskContext, factorMap.getSourceFieldKey(), null)
                : new AccGetFromMappingExpHandel(taskContext, factorMap);
            // A factor listed twice keeps only its last handle, but keeps its first position in
            // the LinkedHashMap.
            asstFactorHandles.put(factorMap.getFactor(), handle);
            // A mapping of null or 0 means the factor's value is used without a base-data mapping.
            if (factorMap.getMapping() != null && factorMap.getMapping() != 0L) {
                baseDataMap.put(factorMap.getFactor(), factorMap.getMapping());
            }
        }
        description = ResManager.loadKDString("科目映射取值", "AccountGetFromMapHandle_0", "fi-ai-mservice");
    }

    @Override
    public List<IVariableMode> getVars() {
        List<IVariableMode> vars = new ArrayList<>();
        // Handles are visited in factor order, so the variable list follows the template's
        // factors. Variables shared by several handles appear more than once.
        for (AbstractGetValueHandle<?> handle : asstFactorHandles.values()) {
            vars.addAll(handle.getVars());
        }
        return vars;
    }

    @Override
    public Object GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        long orgId = taskContext.getBookInfo().getAcctOrgId();
        // Resolves the template's mapping id, for the book's accounting org, into the
        // ai_accountmaptype id that is loaded and later matched.
        Long mapTypeId = BaseDataLoader.getBaseDataByMasterId("ai_accountmaptype", vchTempAccts.getMappingid(), orgId);
        AccountMapType mapType = BaseDataLoader.loadAccountmaptype(taskContext, mapTypeId);
        // A mapping type that cannot be loaded gives ATTRIBUTE_ERROR, the same result as a mapping
        // with no matching row.
        if (mapType == null) {
            return AccountMapErrorType.ATTRIBUTE_ERROR;
        }
        // field key of the mapping row to the factor's value (raw id and master id)
        Map<String, Object> idValues = new HashMap<>();
        Map<String, Object> masterValues = new HashMap<>();
        for (AccountMapTypeFieldMapEntry field : mapType.getFieldMapEntrys()) {
            // Only fields that both the mapping type lists and the template configures are read. A
            // mapping field with no template factor is skipped and puts no condition on the match.
            AbstractGetValueHandle<?> handle = asstFactorHandles.get(field.getEntityid());
            if (handle == null) {
                continue;
            }
            Object value = handle.GetVchFldValue(fldProperties, sourceRow, extRow);
            // The base-data mapping runs before the missing-value check, so the check below sees
            // the mapped value.
            if (baseDataMap.containsKey(field.getEntityid())) {
                value = BaseDataLoader.loadBaseDataMappingData(taskContext.getBuildVchContext(),
                    baseDataMap.get(field.getEntityid()), value);
            }
            // Null, empty text and a Long 0 all count as missing. The first missing factor ends
            // the lookup, and later factors are not read.
            if (value == null || "".equals(value) || Long.valueOf(0L).equals(value)) {
                return AccountMapErrorType.MISS_ATTRIBUTE;
            }
            idValues.put(field.getFieldkey(), value);
            // With data type "0", the factor's entity id names the entity to search. Otherwise the
            // entity is bos_assistantdata_detail and the entity id is parsed as the group id,
            // which is null when the id is not numeric.
            String entity = "0".equals(field.getDataType()) ? field.getEntityid() : "bos_assistantdata_detail";
            Long asstGroupId = "0".equals(field.getDataType()) ? null : parseLong(field.getEntityid());
            Object master = BaseDataLoader.loadAcctItemMasterID(taskContext.getBuildVchContext(), value, entity, orgId, asstGroupId);
            // When no master id is found, the raw value is used in its place, so the second match
            // still has a value for this field.
            masterValues.put(field.getFieldkey(), master == null ? value : master);
        }
        DynamicObject mapObj = BusinessDataServiceHelper.loadSingleFromCache(mapTypeId, "ai_accountmaptype");
        // Rows are matched on raw ids first. Only when no row matches is the match retried with
        // master ids.
        Object account = match(mapObj, idValues);
        if (account == null) {
            account = match(mapObj, masterValues);
        }
        return account == null ? AccountMapErrorType.ATTRIBUTE_ERROR : account;
    }

    /**
     * Gives null instead of throwing for a non-numeric group id.
     */
    private static Long parseLong(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The account of the first row whose factor fields all equal the given values. */
    private static Object match(DynamicObject mapObj, Map<String, Object> values) {
        for (DynamicObject row : mapObj.getDynamicObjectCollection("entryentity")) {
            // An empty value map matches no row. A mapping type with no readable factors therefore
            // gives ATTRIBUTE_ERROR, not the first row's account.
            boolean match = !values.isEmpty();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object cell = row.get(e.getKey());
                // A reference cell is compared by its primary key. When its entity has a masterid
                // property, it is also compared by that master id, itself reduced to a key when it
                // is a reference. A plain cell is compared as it is.
                Object cellValue = cell instanceof DynamicObject ? ((DynamicObject) cell).getPkValue() : cell;
                Object cellMaster = cell instanceof DynamicObject
                    && ((DynamicObject) cell).getDataEntityType().getProperties().containsKey("masterid")
                    ? ((DynamicObject) cell).get("masterid") : null;
                if (cellMaster instanceof DynamicObject) {
                    cellMaster = ((DynamicObject) cellMaster).getPkValue();
                }
                // A factor matches when it equals either the cell's id or its master id. One
                // mismatch rules the whole row out.
                if (!same(e.getValue(), cellValue) && !same(e.getValue(), cellMaster)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                // A matching row with an empty accfield is passed over, and the search goes on to
                // later rows.
                Object acct = row.get("accfield");
                Object id = acct instanceof DynamicObject ? ((DynamicObject) acct).getPkValue() : acct;
                if (id != null) {
                    // The id goes through its text, so any numeric id type comes back as a Long.
                    return Long.valueOf(id.toString());
                }
            }
        }
        return null;
    }

    private static boolean same(Object a, Object b) {
        // Compares by text, so a Long 5 equals the String "5". A null never equals anything, not
        // even another null.
        return a != null && b != null && a.toString().equals(b.toString());
    }
}
