/*
 * Resolves an asst value by evaluating one value handle per factor and then looking up the factor
 * values in the rows of an asst-dim map type. Compile, run from the constructor, creates a
 * field-based handle for each factor that has a source field key, otherwise an expression-based
 * handle, and builds the description. For each row, GetVchFldValue loads the map type for the
 * accounting org of the book and links each factor key to its mapped field key. It evaluates every
 * factor handle and keeps both the raw value and the value converted to a master id. It matches
 * raw ids against each entry's id data first, then master ids against its map data. The map type's
 * value type decides whether the result is an asst id, an asst data id or text.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.AccountMapTypeFieldMapEntry;
import kd.fi.ai.AsstDimMapType;
import kd.fi.ai.AsstDimMapTypeEntry;
import kd.fi.ai.AsstactType;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 核算维度映射取值：先取各因子的值，再在映射列表中匹配。
 * 先按因子取到的原始id匹配，匹配不到再按主数据id匹配。
 * 
 * @param <T>
 */
@SdkDeprecated
public class AsstMapDataGetHandle<T> extends AbstractGetValueHandle<T> {

    /**
     * 核算维度映射类型的标识
     */
    protected long asstDimMapID;
    /**
     * 核算维度来源
     */
    protected List<VchTplAsstDimFactorSource> assSourceList;
    /**
     * Keyed by factor key; a repeated factor key keeps only the last handle, and HashMap iteration
     * gives no set factor order.
     */
    private Map<String, AbstractGetValueHandle<?>> asstFactorHandles = new HashMap<>();
    /**
     * 打印执行过程的
     */
    private String info;

    /**
     * 是否记录执行过程
     */
    private boolean isautocheck = false;

    public boolean isIsautocheck() {
        return isautocheck;
    }

    public void setIsautocheck(boolean isautocheck) {
        this.isautocheck = isautocheck;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public AsstMapDataGetHandle(ISingleTaskContext taskContext, long asstDimMapID,
            List<VchTplAsstDimFactorSource> assSourceList) {
        super(taskContext);
        this.asstDimMapID = asstDimMapID;
        this.assSourceList = assSourceList;
        // init
        preCompile();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void Compile() {
        StringBuilder desc = new StringBuilder();
        for (VchTplAsstDimFactorSource source : assSourceList) {
            // A source with a field key reads that field directly; one without a field key is
            // handled as an expression-based factor.
            if (StringUtils.isNotBlank(source.getSourceFieldKey())) {
                AsstFactorHandle<Long> factorHandle =
                        new AsstFactorHandle<>(taskContext, source.getSourceFieldKey(), null);
                asstFactorHandles.put(source.getFactorKey(), factorHandle);
                desc.append(source.getFactorName());
                desc.append("+");
            } else {
                // 有可能 是表达式
                @SuppressWarnings("rawtypes")
                AsstGetFromMappingExpHandel factorHandle = new AsstGetFromMappingExpHandel(taskContext, source);
                asstFactorHandles.put(source.getFactorKey(), factorHandle);
                desc.append(source.getFactorName());
                desc.append("+");
            }
        }
        // @formatter:off
        description = String.format(
                ResManager.loadKDString("核算维度映射取值：“%1$s”", "AsstMapDataGetHandle_0", "fi-ai-mservice",
                        new Object[0]),
                desc.length() > 0 ? desc.substring(0, desc.length() - 1) : "");
        // @formatter:on
        info = "\t | \t\t" + description + "\n";
    }

    @Override
    public List<IVariableMode> getVars() {
        // Builds a fresh list on each call from the variables of every factor handle.
        List<IVariableMode> vars = new ArrayList<>();
        for (AbstractGetValueHandle<?> factorHandle : asstFactorHandles.values()) {
            vars.addAll(factorHandle.getVars());
        }
        return vars;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public T GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
            DynamicObject extRow) {
        // 预准备，取对应的核算维度的信息
        StringBuilder infoJilu = new StringBuilder();
        if (isautocheck) {
            infoJilu.append(info);
        }
        // Looks up the map type's id for the book's accounting org from its master id, then loads
        // the full map type with its field mappings and entries.
        Long qFilterId = BaseDataLoader.getBaseDataByMasterId("ai_asstdimmaptype", this.asstDimMapID,
                taskContext.getBookInfo().getAcctOrgId());

        AsstDimMapType asstDimMap =
                BaseDataLoader.loadAsstdimmaptype(this.taskContext.getBuildVchContext(), qFilterId);

        // 建立映射字段与实体的对应关系
        List<AccountMapTypeFieldMapEntry> fieldmapentry = asstDimMap.fieldMapEntrys;
        // key:核算维度标识 val:字段key
        Map<String, String> fieldKeyMap = new HashMap<>(fieldmapentry.size());
        // key:字段key val:映射源实体
        Map<String, String> entityFieldMap = new HashMap<>(fieldmapentry.size());
        // key:字段key val:核算维度标识
        Map<String, Long> assistIdMap = new HashMap<>(5);

        // A field mapping is used only when its entity id equals a factor key. Base-data factors
        // (data type "0") map the field key to that entity. For example, with factor key "123456",
        // a non-"0" type and field key "f1", the code records f1 → bos_assistantdata_detail and f1
        // → 123456 as the assistant group id. That factor key must parse as a long.
        for (AccountMapTypeFieldMapEntry fieldMap : fieldmapentry) {
            String entityid = fieldMap.getEntityid();
            for (VchTplAsstDimFactorSource source : assSourceList) {
                if (entityid.equals(source.getFactorKey())) {
                    fieldKeyMap.put(entityid, fieldMap.getFieldkey());
                    if ("0".equals(source.getDataType())) { // 基础资料
                        entityFieldMap.put(fieldMap.getFieldkey(), entityid);
                        break;
                    }
                    entityFieldMap.put(fieldMap.getFieldkey(), "bos_assistantdata_detail");
                    assistIdMap.put(fieldMap.getFieldkey(), Long.parseLong(entityid));
                    break;
                }
            }
        }
        if (isautocheck) {
            infoJilu.append("\t | \t\t").append("prepare mappingid：").append(asstDimMapID).append("\n");
            infoJilu.append("\t | \t\t").append("query permission mappingid：").append(asstDimMap.getId())
                    .append("\n");
            infoJilu.append("\t | \t\t");
            infoJilu.append(String.format(
                    ResManager.loadKDString("核算维度映射关系：fieldKey：%1$s；---entityFieldMap：%2$s。",
                            "AsstMapDataGetHandle_1", "fi-ai-mservice", new Object[0]),
                    fieldKeyMap, entityFieldMap)).append("\n");
        }
        // Both maps are keyed by field key: fieldKeyIdValue holds the raw factor values and
        // fieldKeyValue holds the values converted to master ids.
        Map<String, Object> fieldKeyValue = new HashMap<>(asstFactorHandles.size());
        Map<String, Object> fieldKeyIdValue = new HashMap<>(asstFactorHandles.size());
        // 先拿核算维度的值
        for (Map.Entry<String, AbstractGetValueHandle<?>> factorEntrySet : asstFactorHandles.entrySet()) {
            String factorKey = factorEntrySet.getKey();
            AbstractGetValueHandle<?> handle = factorEntrySet.getValue();
            Object factorValue = handle.GetVchFldValue(fldProperties, sourceRow, extRow);
            // A factor with no matching field mapping gets a null field key, so its values are
            // stored under the null key, which HashMap allows.
            String fieldKey = fieldKeyMap.get(factorKey);
            fieldKeyIdValue.put(fieldKey, factorValue);
            // The raw value is converted to a master id using the field's entity and assistant
            // group id, and a null result becomes 0L so the factor still takes part in the second
            // matching pass.
            factorValue = BaseDataLoader.loadAcctItemMasterID(this.taskContext.getBuildVchContext(), factorValue,
                    entityFieldMap.get(fieldKey), this.taskContext.getBookInfo().getAcctOrgId(),
                    assistIdMap.get(fieldKey));
            if (null == factorValue) {
                factorValue = 0L;
            }
            // key:字段key
            fieldKeyValue.put(fieldKey, factorValue);
        }
        if (isautocheck) {
            infoJilu.append("\t | \t\t");
            infoJilu.append("toGet-assist-Prop:").append("-----").append("fieldKeyMap:").append(fieldKeyMap)
                    .append(";   ").append("fieldKeyValue:").append(fieldKeyValue).append("\n");
            infoJilu.append("\t | \t\t").append(";   ").append("fieldKeyIdValue:").append(fieldKeyIdValue)
                    .append("\n");
            infoJilu.append("\t | \t\t").append("start to matching data !\n");
            // The trace starts from the current info and is written back into it, so each traced
            // call extends the text left by the previous one.
            info = infoJilu.toString();
        }
        // 再进行列表数据的获取
        List<AsstDimMapTypeEntry> entryentity = asstDimMap.entrys;
        // 先按原始id匹配
        T assData = this.matchAsstData(entryentity, fieldKeyIdValue, asstDimMap.getAsstactType(), true);
        if (assData != null) {
            return assData;
        }
        // 再按主数据id匹配
        assData = this.matchAsstData(entryentity, fieldKeyValue, asstDimMap.getAsstactType(), false);
        return assData;
    }

    /**
     * Returns the result of the first entry in list order whose compared fields all match. A field
     * is compared only when both the factor value and the entry value are non-null. An entry where
     * no field could be compared does not match. For example, factors {f1:10, f2:null} against
     * entry {f1:10, f2:7} skip f2, find f1 equal and match.
     */
    private T matchAsstData(List<AsstDimMapTypeEntry> entryentity, Map<String, Object> fieldKeyValue,
            AsstactType asstacttype, boolean flag) {
        // 逐行比对映射数据，非空字段全部相等即命中
        for (AsstDimMapTypeEntry entry : entryentity) {
            boolean match = false;
            // 核算维度的取值
            Map<String, Object> mapData = flag ? entry.getMapIdData() : entry.getMapData();
            for (Map.Entry<String, Object> fieldEntrySet : fieldKeyValue.entrySet()) {
                String fieldKey = fieldEntrySet.getKey();
                Object factorDataPk = mapData.get(fieldKey);
                Object fieldValue = fieldEntrySet.getValue();
                if (factorDataPk == null || fieldValue == null) {
                    continue;
                }
                match = fieldValue.equals(factorDataPk);
                if (!match) {
                    break;
                }
            }
            if (match) {
                // A value type of "1", "2" or "3" selects the asst id, the asst data id or the
                // text. Any other value type returns null even for a matching entry, which sends
                // GetVchFldValue on to its master-id pass. The unchecked cast means T must agree
                // with the chosen field.
                String valuetype = asstacttype.getValueType();
                T assData = null;
                if ("1".equals(valuetype)) { // 核算维度
                    assData = (T) entry.getAsstid();
                } else if ("2".equals(valuetype)) {
                    assData = (T) entry.getAsstdataid();
                } else if ("3".equals(valuetype)) { // 文本值
                    assData = (T) entry.getText();
                }
                if (this.isautocheck) {
                    StringBuilder infoJilu = new StringBuilder();
                    infoJilu.append(info).append("\n");

                    infoJilu.append("\t | \t\t").append("the result is: ").append(valuetype).append("\n");

                    infoJilu.append("\t | \t\t").append(assData);
                }
                // 取核算维度
                return assData;
            }
        }
        // Returns null when no entry matches, and the caller then either tries the master-id pass
        // or returns null itself.
        return null;
    }

    /**
     * 预编译，这里仅仅处理编译流程
     */
    private void preCompile() {
        this.Compile();
    }

    /**
     * Forwards to the factor handles that are FormulaGetHandle and leaves all other handles
     * untouched.
     */
    public void matchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
        for (AbstractGetValueHandle<?> factorHandle : asstFactorHandles.values()) {
            if (factorHandle instanceof FormulaGetHandle) {
                ((FormulaGetHandle) factorHandle).matchFunction(fldProperties, sourceRow);
            }
        }
    }

    public String getInfo() {
        return info;
    }

}
