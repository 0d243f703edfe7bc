/*
 * Resolves a field value by looking it up in a value-mapping table; only the VAL_MAP mapping type
 * does any work, and other types give null. The constructor indexes the configured entries by
 * mapping table ID, recording which output column each table yields and which nested handles feed
 * each input column. beforeGetValue runs those input handles once to register base-data IDs in the
 * context's ID-to-master-ID map. getValue then reruns them, converts each value to its input
 * column type (swapping IDs for master IDs from that map), and picks a search service based on
 * sourceField. Both phases share a per-instance cache of rule IDs, keyed by rule group and
 * organization.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.BasedataEntityType;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.GetValueHandleParam;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.MappingOutputValueSet;
import kd.fi.v2.fah.models.mapping.MappingSearchParam;
import kd.fi.v2.fah.models.mapping.MappingSearchParamBuilder;
import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackContext;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.services.RedirectBillDataMappingServiceImpl;
import kd.fi.v2.fah.services.SingleValueDataMappingServiceImpl;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 数据映射取数逻辑
 */
public class MappingGetValueHandle extends BaseGetValueHandle {
    /**
     * When non-empty, the output column is found by this reference type (with assGrpId) instead of
     * the configured output seq, and it is also passed to the common-assist search.
     */
    protected String baseDataType;
    /**
     * Paired with baseDataType both when searching for the output column and in the common-assist
     * search.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long assGrpId;
    /**
     * Assist dimension used only in the assgrp branch, both to add the output column and to run
     * the assist-dimension search.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long asstActId;
    /**
     * Must be set before getValue or beforeGetValue, since both switch on it.
     */
    protected MappingTypeEnum mappingType;
    /**
     * 映射规则组ID
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long mappingRuleGroupId;
    /**
     * 取映射表没有取到的数据时，是否取默认数据
     */
    protected boolean enableMapFailedDef;
    /**
     * 映射表没有取到的数据时的默认数据值
     */
    protected String mapFailedDefVal;
    /**
     * 取映射表的数据明细
     */
    protected List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry;
    /**
     * 用于标识取映射表的哪个字段
     */
    @JSONField(ordinal = 0)
    protected String sourceField;
    /**
     * 输出字段key
     */
    private String outPutFieldKey;

    /**
     * 映射表ID 与 输出字段的序号
     */
    private Map<Long, Integer> mappingTableIDAndExtOutField = new HashMap<>(8);
    /**
     * 映射表ID与映射表取值的映射
     */
    private Map<Long, List<GetValueHandleAndMapInFieldNum>> mappingTableIdAndConfig = new HashMap<>(8);
    /**
     * 映射缓存
     * 映射规则组+核算组织 为key
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private Map<String, Long> mappingRuleIdCacheMap = new HashMap<>(16);

    /**
     * Added to the field set that dataCompiler reports; the setter never stores a blank value or
     * the text NULL.
     */
    private String orgFld;

    private boolean writeBackBilL;


    /**
     * Leaves the derived lookup maps empty, because only the other constructor builds them; here
     * they can be filled only through their setters.
     */
    public MappingGetValueHandle() {
    }

    /**
     * fieldValueSetEntry must be non-null, since both index-building steps iterate it.
     */
    public MappingGetValueHandle(MappingTypeEnum mappingType, Long mappingRuleGroupId, String sourceField, List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry, Long asstActId) {
        this.mappingRuleGroupId = mappingRuleGroupId;
        this.mappingType = mappingType;
        this.fieldValueSetEntry = fieldValueSetEntry;
        this.sourceField = sourceField;
        this.asstActId = asstActId;
        reGetMappingTableIDAndExtOutField();
        reGetMappingTableIDAndEntryConfig();
    }

    // 基于映射取值
    // 第一步：根据org（设置主核算组织）以及规则组，获取规则ID（缓存映射中优先获取）
    // 第二步：根据来源字段，不同来源字段下取不同的值
    // 第三步：调用特定逻辑获取值
    private Object getValueFromValueSetMapping(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue, GetValueContext getValueContext) {
        // The cache key joins the group and org IDs with a comma, e.g. group 1001 and org 5 give
        // "1001,5", so the database query runs once per pair per instance.
        Long mappingRuleId;
        String mrKey = mappingRuleGroupId + "," + supplementaryField.getOrgId();
        if (mappingRuleIdCacheMap.containsKey(mrKey)) {
            mappingRuleId = mappingRuleIdCacheMap.get(mrKey);
        } else {
            mappingRuleId = FahGenerateXLADataDao.getMappingRuleByOrg(mappingRuleGroupId, supplementaryField.getOrgId());
            mappingRuleIdCacheMap.put(mrKey, mappingRuleId);
        }
        // A rule ID of 0 means no rule applies for this org; it is cached like any other ID, so
        // later rows return null at once.
        if(mappingRuleId == 0) {
            return null;
        }
        List<GetValueHandleAndMapInFieldNum> getValueHandleList = mappingTableIdAndConfig.get(mappingRuleId);
        //取出映射规则
        MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mappingRuleId);
        FlexFieldGrpCfg inputParamMeta = mappingMetaCached.getInputParamMeta();
        // A rule with no configured input handles gives null, and the default value is not
        // applied.
        if (CollectionUtils.isEmpty(getValueHandleList)) {
            return null;
        }
        // The array is indexed by each input's seq and sized to hold the highest configured seq.
        // Seqs not configured stay null.
        int paramLen = getValueHandleList.size();
        // Example: two handles on input columns with seqs 0 and 3 start paramLen at 2 and raise it
        // to 4, so params[1] and params[2] stay null.
        for (GetValueHandleAndMapInFieldNum defData : getValueHandleList) {
            paramLen = Math.max(paramLen, inputParamMeta.get(defData.getMapInFieldNum()).getSeq() + 1);
        }
        Object[] params = new Object[paramLen];
        for (GetValueHandleAndMapInFieldNum defData : getValueHandleList) {
            IGetValueHandle getValueHandle = defData.getGetValueHandle();
            // Nested handles get the real write position and target row, unlike in beforeGetValue.
            Object valueData = getValueHandle.getValue(value, fieldAliasInfos, supplementaryField, writeIndex, writeDataValue, getValueContext);
            FlexFieldCfg flexFieldCfg = inputParamMeta.get(defData.getMapInFieldNum());
            Object mapInValue = transMapInValue(valueData, flexFieldCfg, getValueHandle.getGetValueHandleParam(), getValueContext);
            int index = flexFieldCfg.getSeq();
            // Each input lands at its column's seq, not at its position in the handle list.
            params[index] = mapInValue;
        }
        // The builder path serves the extendfield, vouchertype, assgrp and default branches, while
        // the plain msp below serves the account, cash-flow and common-assist branches; both carry
        // the same inputs, org and book date.
        MappingSearchParamBuilder builder = new MappingSearchParamBuilder(mappingRuleId);
        builder.setQueryDate(supplementaryField.getBookDate());
        builder.setOrgId(supplementaryField.getOrgId());
        builder.setOutputFieldKey(outPutFieldKey);
        builder.setSearchInputParams(params);
        List<String> outputError = new ArrayList<>();
        MappingSearchParam msp = new MappingSearchParam(mappingMetaCached);
        msp.setOrgId(supplementaryField.getOrgId());
        msp.setValues(params);
        msp.setQueryDate(supplementaryField.getBookDate());
        // This index picks the output column whose data type decides the Bool conversion below,
        // and in the default branch it picks the returned value; several branches replace it.
        int outValueIndex = StringUtils.isEmpty(baseDataType) ? mappingTableIDAndExtOutField.get(mappingRuleId) :
                mappingMetaCached.searchOutputColumnIndexByRefType(baseDataType, this.assGrpId);
        SingleValueDataMappingServiceImpl service = new SingleValueDataMappingServiceImpl();
        Object result;
        // sourceField must be non-null, because a string switch on null throws.
        switch (sourceField) {
            case "account":
                // The account output column is the one referencing bd_accountview for this row's
                // account table.
                outValueIndex = mappingMetaCached.searchOutputColumnIndexByRefType("bd_accountview", supplementaryField.getAccountTableId());
                result = service.searchAcctMapping(
                        supplementaryField.getBookDate(), mappingRuleId, supplementaryField.getAccountTableId(), msp);
                break;
            case "valueextract_wb_show":
            case "extendfield":
                // The builder also receives the write position, target row and source row key; the
                // first output value of the match is returned.
                outValueIndex = mappingTableIDAndExtOutField.get(mappingRuleId);
                builder.setRequiredOutputParamColIndex(new int[]{mappingTableIDAndExtOutField.get(mappingRuleId)})
                        .setWritebackTargetColPos(writeIndex)
                        .setWritebackDataRowRef(writeDataValue)
                        .setSourceDataRefKey(value, supplementaryField.getEntityDataIndex());
                MappingSearchParam mspb = builder.build(outputError);
                MappingOutputValueSet mappingOutputValueSet = service.searchMatchMapping(mspb);
                result = (null == mappingOutputValueSet) ? null : mappingOutputValueSet.getFirstOutputParamValue();
                break;
            case "vouchertype":
                // The voucher-type column is found by its reference to the gl_vouchertype entity
                // rather than by the configured seq.
                Integer glVouchertype = mappingMetaCached.searchOutputColumnIndexByRefEntity("gl_vouchertype");
                outValueIndex = glVouchertype;
                builder.setRequiredOutputParamColIndex(new int[]{glVouchertype})
                        .setWritebackTargetColPos(writeIndex)
                        .setWritebackDataRowRef(writeDataValue)
                        .setSourceDataRefKey(value, supplementaryField.getEntityDataIndex());
                MappingSearchParam mappingSearchParam = builder.build(outputError);
                MappingOutputValueSet mopValueSet = service.searchMatchMapping(mappingSearchParam);
                result = (null == mopValueSet) ? null : mopValueSet.getFirstOutputParamValue();
                break;
            case "assgrp":
                // The output column comes from the assist dimension, and the builder also carries
                // the row's writeback context.
                DataMappingWritebackContext mappingWritebackContext = supplementaryField.getMappingWritebackContext();
                builder.addAsstDimMappingOutputColumn(asstActId)
                        .setWritebackTargetColPos(writeIndex)
                        .setWritebackDataRowRef(writeDataValue)
                        .setSourceDataRefKey(value, supplementaryField.getEntityDataIndex())
                        .setWritebackContext(mappingWritebackContext);
                MappingSearchParam build = builder.build(outputError);
                // The search runs only if building the parameters reported no errors; otherwise
                // the result is null, and the default value may still replace it.
                if (outputError.isEmpty()) {
                    RedirectBillDataMappingServiceImpl mappingService = new RedirectBillDataMappingServiceImpl();
                    result = mappingService.searchAsstDimMapping(
                            supplementaryField.getBookDate(), mappingRuleId, asstActId, build);
                    break;
                }
                result = null;
                break;
            case "cashflowitem":
            case "cashflowsupitem":
                // Both cash-flow sources read the column referencing gl_cashflowitem.
                outValueIndex = mappingMetaCached.searchOutputColumnIndexByRefEntity("gl_cashflowitem");
                result = service.searchCashFlowItemMapping(supplementaryField.getBookDate(), mappingRuleId, msp);
                break;
            case "comassistcfgdisplay":
                // outValueIndex keeps the value chosen before the switch.
                result = service.searchComAssistMapping(supplementaryField.getBookDate(), mappingRuleId, msp, baseDataType, this.assGrpId);
                break;
            case "entry_condition":
            case "sub_customvalue":
            default:
                // This branch also handles unknown sources; unlike the others, it takes the value
                // at outValueIndex from the match instead of the first output value.
                builder.setRequiredOutputParamColIndex(new int[]{mappingTableIDAndExtOutField.get(mappingRuleId)});
                MappingSearchParam mspb_d = builder.build(outputError);
                MappingOutputValueSet outValueSet_d = service.searchMatchMapping(mspb_d);
                result = (null == outValueSet_d) ? null : outValueSet_d.get(outValueIndex);
                break;
        }
        // The fallback applies after every branch, assgrp included, and is a string that may
        // itself be null.
        if (enableMapFailedDef && null == result) {
            result = this.mapFailedDefVal;
        }
        // Assist-dimension results are returned as they are, without the Bool conversion.
        if ("assgrp".equalsIgnoreCase(this.sourceField)) {
            return result;
        }

        // When the chosen output column is Bool, the result is converted to Boolean, and that
        // includes a fallback string.
        FlexFieldCfg flexFieldCfg = mappingMetaCached.getOutputParamMeta().get(outValueIndex);
        if(null != flexFieldCfg) {
            DataValueTypeEnum dataType = flexFieldCfg.getDataType();
            if(dataType == DataValueTypeEnum.Bool){
                result =  ObjectConverterFactory.convert(result,Boolean.class);
            }
        }
        return result;
    }

    /**
     * Converts a nested handle's value into the form the input column matches on. String columns
     * take toString, or "" for null. Bool columns take "Y" or "N", or "" when the value does not
     * convert; for example, true gives "Y". Other columns keep the raw value if the handle's
     * checkAndTransMaster flag is set, if the column is not base data, or if the value is not a
     * Long. Otherwise the ID is replaced by its master ID from the context map for that entity
     * type. If that type has no map, the raw value is kept; if the type has a map but the ID has
     * no entry, the input becomes null.
     */
    private Object transMapInValue(Object valueData, FlexFieldCfg flexFieldCfg, GetValueHandleParam gvParam, GetValueContext getValueContext) {
        DataValueTypeEnum dataValueTypeEnum = flexFieldCfg.getDataType();
        Object mapInValue;
        if(DataValueTypeEnum.String == dataValueTypeEnum) {
            mapInValue = ( null == valueData) ? "" : valueData.toString();
        } else if(DataValueTypeEnum.Bool == dataValueTypeEnum){
            Boolean convert = ObjectConverterFactory.convert(valueData, Boolean.class);
            mapInValue = (null == convert) ? "" : (convert?"Y":"N");
        } else {
            BasedataEntityType baseDataType_mapIn = FahMappingUtils.getBaseDataType(flexFieldCfg);
            Long convert = ObjectConverterFactory.convert(valueData,Long.class);
            if(gvParam.isCheckAndTransMasterFlag() || baseDataType_mapIn == null || convert == null) {
                mapInValue = valueData;
            } else {
                Map<String,Map<Long,Long>> baseDataTypeIdMasterIdMap = getValueContext.getBaseDataTypeIdMasterIdMap();
                Map<Long, Long> idMasterIdMap = baseDataTypeIdMasterIdMap.get(baseDataType_mapIn.getName());
                mapInValue = (null == idMasterIdMap) ? valueData : idMasterIdMap.get(convert);
            }
        }
        return mapInValue;
    }


    @Override
    public Set<String> dataCompiler() {
        Set<String> result = new HashSet<>();
        for(List<GetValueHandleAndMapInFieldNum> list : mappingTableIdAndConfig.values()){
            for(GetValueHandleAndMapInFieldNum gvWrapper : list){
                result.addAll(gvWrapper.getGetValueHandle().dataCompiler());
            }
        }
        if(StringUtils.isNotEmpty(orgFld)){
            result.add(orgFld);
        }
        return result;
    }

    @Override
    public Object getValue(Object[] sourceValue, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo, SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue, GetValueContext getValueContext) {
        Object result = null;
        switch (mappingType) {
            case VAL_MAP:
                result = getValueFromValueSetMapping(sourceValue, fieldAliasInfo, supplementaryField, writeIndex, writeDataValue, getValueContext);
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
        switch (mappingType) {
            case VAL_MAP:
                Long mappingRuleId;
                // Uses the same key and cache as getValueFromValueSetMapping, so the rule lookup
                // is shared by both phases.
                String mrKey = mappingRuleGroupId + "," + supplementaryField.getOrgId();
                if (mappingRuleIdCacheMap.containsKey(mrKey)) {
                    mappingRuleId = mappingRuleIdCacheMap.get(mrKey);
                } else {
                    mappingRuleId = FahGenerateXLADataDao.getMappingRuleByOrg(mappingRuleGroupId, supplementaryField.getOrgId());
                    mappingRuleIdCacheMap.put(mrKey, mappingRuleId);
                }
                if(mappingRuleId == 0) {
                    return;
                }
                List<GetValueHandleAndMapInFieldNum> getValueHandleList = mappingTableIdAndConfig.get(mappingRuleId);
                //取出映射规则
                MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mappingRuleId);
                FlexFieldGrpCfg inputParamMeta = mappingMetaCached.getInputParamMeta();
                if (CollectionUtils.isEmpty(getValueHandleList)) {
                    return;
                }
                for (GetValueHandleAndMapInFieldNum defData : getValueHandleList) {
                    IGetValueHandle getValueHandle = defData.getGetValueHandle();
                    // Handles with the flag set are skipped, matching transMapInValue, which keeps
                    // their raw value.
                    if(getValueHandle.getGetValueHandleParam().isCheckAndTransMasterFlag()){
                        continue;
                    }
                    // A write position of -1 and a null row are passed because nothing is written
                    // back in this phase.
                    Object valueData = getValueHandle.getValue(value, fieldAliasInfos, supplementaryField, -1, null, getValueContext);
                    FlexFieldCfg flexFieldCfg = inputParamMeta.get(defData.getMapInFieldNum());
                    BasedataEntityType baseDataType_mapIn = FahMappingUtils.getBaseDataType(flexFieldCfg);
                    if(null == baseDataType_mapIn || null == valueData) {
                        continue;
                    }
                    Long convert = ObjectConverterFactory.convert(valueData,Long.class);
                    if(convert == null) {
                        continue;
                    }
                    // The ID is registered with a null master ID, and the map for the type name is
                    // created on first use.
                    getValueContext.getBaseDataTypeIdMasterIdMap()
                            .computeIfAbsent(baseDataType_mapIn.getName(), k -> new HashMap<>(8))
                            .put(convert,null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * For each entry whose mapping meta is cached, builds a nested handle from the entry and its
     * input column config, then appends it with its input column key under the mapping ID; entries
     * without cached meta are skipped. needBatchTransMasterId becomes true when any non-null
     * handle lacks the checkAndTransMaster flag. For example, flags true, false and true give
     * true, while no entries at all give false.
     */
    private void reGetMappingTableIDAndEntryConfig() {
        boolean allChecked = true;
        for (DynamicExtractFieldValueSetEntry data : this.fieldValueSetEntry) {
            Long mappingId = data.getMappingId();
            MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mappingId);
            if (mappingMetaCached == null) {
                continue;
            }
            FlexFieldGrpCfg inputParamMeta = mappingMetaCached.getInputParamMeta();
            FlexFieldCfg flexFieldCfg = inputParamMeta.get(data.getParam());
            IGetValueHandle entryGetValueHandle = GetValueHandleFactory.getEntryGetValueHandle(data, flexFieldCfg);
            mappingTableIdAndConfig.computeIfAbsent(mappingId, v -> new LinkedList<>()).add(new GetValueHandleAndMapInFieldNum(entryGetValueHandle, data.getParam()));
            if(null != entryGetValueHandle){
                allChecked = allChecked && entryGetValueHandle.getGetValueHandleParam().isCheckAndTransMasterFlag();
            }
        }
        getGetValueHandleParam().setNeedBatchTransMasterId(!allChecked);
    }

    private void reGetMappingTableIDAndExtOutField() {
        // Entries with target seq -1 are ignored; when a mapping ID appears twice, the later
        // entry's seq wins, e.g. seqs 2 then 4 leave 4.
        fieldValueSetEntry.stream().filter(f -> f.getTargetFieldSeq() != -1)
                .forEach(data -> mappingTableIDAndExtOutField.put(data.getMappingId(), data.getTargetFieldSeq()));
    }


    public String getBaseDataType() {
        return this.baseDataType;
    }

    public void setBaseDataType(final String baseDataType) {
        this.baseDataType = baseDataType;
    }

    public Long getAssGrpId() {
        return this.assGrpId;
    }

    public void setAssGrpId(final Long assGrpId) {
        this.assGrpId = assGrpId;
    }

    public Long getAsstActId() {
        return this.asstActId;
    }

    public void setAsstActId(final Long asstActId) {
        this.asstActId = asstActId;
    }

    public MappingTypeEnum getMappingType() {
        return mappingType;
    }

    public void setMappingType(MappingTypeEnum mappingType) {
        this.mappingType = mappingType;
    }

    public Long getMappingRuleGroupId() {
        return mappingRuleGroupId;
    }

    public void setMappingRuleGroupId(Long mappingRuleGroupId) {
        this.mappingRuleGroupId = mappingRuleGroupId;
    }

    public boolean isEnableMapFailedDef() {
        return enableMapFailedDef;
    }

    public void setEnableMapFailedDef(boolean enableMapFailedDef) {
        this.enableMapFailedDef = enableMapFailedDef;
    }

    public String getMapFailedDefVal() {
        return mapFailedDefVal;
    }

    public void setMapFailedDefVal(String mapFailedDefVal) {
        this.mapFailedDefVal = mapFailedDefVal;
    }

    public List<DynamicExtractFieldValueSetEntry> getFieldValueSetEntry() {
        return fieldValueSetEntry;
    }

    public void setFieldValueSetEntry(List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry) {
        this.fieldValueSetEntry = fieldValueSetEntry;
    }

    public String getSourceField() {
        return sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    public String getOutPutFieldKey() {
        return outPutFieldKey;
    }

    public void setOutPutFieldKey(String outPutFieldKey) {
        this.outPutFieldKey = outPutFieldKey;
    }

    public Map<String, Long> getMappingRuleIdCacheMap() {
        return mappingRuleIdCacheMap;
    }

    public void setMappingRuleIdCacheMap(Map<String, Long> mappingRuleIdCacheMap) {
        this.mappingRuleIdCacheMap = mappingRuleIdCacheMap;
    }

    public Map<Long, Integer> getMappingTableIDAndExtOutField() {
        return mappingTableIDAndExtOutField;
    }

    public void setMappingTableIDAndExtOutField(Map<Long, Integer> mappingTableIDAndExtOutField) {
        this.mappingTableIDAndExtOutField = mappingTableIDAndExtOutField;
    }

    public Map<Long, List<GetValueHandleAndMapInFieldNum>> getMappingTableIdAndConfig() {
        return mappingTableIdAndConfig;
    }

    public void setMappingTableIdAndConfig(Map<Long, List<GetValueHandleAndMapInFieldNum>> mappingTableIdAndConfig) {
        this.mappingTableIdAndConfig = mappingTableIdAndConfig;
    }

    public String getOrgFld() {
        return orgFld;
    }

    public void setOrgFld(String orgFld) {
        // A blank value, or NULL in any case, leaves the current value unchanged.
        if(!"NULL".equalsIgnoreCase(orgFld) && StringUtils.isNotBlank(orgFld)){
            this.orgFld = orgFld;
        }
    }

    public boolean isWriteBackBilL() {
        return writeBackBilL;
    }

    public void setWriteBackBilL(boolean writeBackBilL) {
        this.writeBackBilL = writeBackBilL;
    }


    /**
     * Pairs a nested input handle with the key of the input column it feeds; that key looks up the
     * column config in the rule's input meta.
     */
    public static class GetValueHandleAndMapInFieldNum {
        /**
         * The concrete class name is written with the handle so that this interface-typed field
         * can be restored.
         */
        @JSONField(serialzeFeatures = SerializerFeature.WriteClassName)
        private IGetValueHandle getValueHandle;
        private String mapInFieldNum;

        public GetValueHandleAndMapInFieldNum() {
        }

        public GetValueHandleAndMapInFieldNum(IGetValueHandle getValueHandle, String mapInFieldNum) {
            this.getValueHandle = getValueHandle;
            this.mapInFieldNum = mapInFieldNum;
        }

        public IGetValueHandle getGetValueHandle() {
            return getValueHandle;
        }

        public void setGetValueHandle(IGetValueHandle getValueHandle) {
            this.getValueHandle = getValueHandle;
        }

        public String getMapInFieldNum() {
            return mapInFieldNum;
        }

        public void setMapInFieldNum(String mapInFieldNum) {
            this.mapInFieldNum = mapInFieldNum;
        }
    }
}
