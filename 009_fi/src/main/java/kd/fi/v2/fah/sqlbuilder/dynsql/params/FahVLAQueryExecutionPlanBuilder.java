/*
 * Assembles a dynamic query plan for a VLA model's summary script on top of the inherited
 * query-plan builder. initForVLA_SumScript loads the model record and stores its scheme, structure
 * and table. It sets the primary query content from the model number and table name, then adds the
 * model's key dimensions as grouping fields and its rebuilt calculated fields as plain fields. The
 * addQueryField overloads turn check-register dimension models into select fields.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.params;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.autogen.dtos.vla.FahVLAModelDTOs;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.vla.fah.dto.FahCkRegDimModel;
import kd.fi.vla.fah.models.vla.BaseVLADataRule;
import kd.fi.vla.fah.services.regdim.VLAFilterSegmentConvertor;
import kd.fi.vla.fah.services.vla.FahVLAModelConfigService;

public class FahVLAQueryExecutionPlanBuilder extends FahDynQueryExecutionPlanBuilder {
    protected long vlaModelId;
    protected long schemeId;
    protected long structureId;
    protected String tableName;

    final FahVLAModelConfigService vlaConfigService = FahVLAModelConfigService.getInstance();

    /**
     * Returns the created field infos in the collection's iteration order, or an empty immutable
     * list when there is nothing to add. Each dimension's source alias is passed for both name
     * arguments, together with its data type.
     */
    public List<FahDynQueryFieldInfo> addQueryField(String fieldPrefix, Collection<FahCkRegDimModel> ckRegDimModel, boolean asGroupBy) {
        if (ckRegDimModel == null || ckRegDimModel.isEmpty()) {
            return Collections.emptyList();
        }
        List<FahDynQueryFieldInfo> result = new LinkedList<>();
        for (FahCkRegDimModel ckRegDim : ckRegDimModel) {
            result.add(addQueryField(fieldPrefix, ckRegDim.getSrcDimAlias(), ckRegDim.getDimDataType(), ckRegDim.getSrcDimAlias(), asGroupBy));
        }
        return result;
    }

    /**
     * Reads primaryQueryContent without a null check, so setPrimaryQueryContent must have run
     * first or this throws NullPointerException.
     */
    public List<FahDynQueryFieldInfo> addQueryField(Collection<FahCkRegDimModel> ckRegDimModel, boolean asGroupBy) {
        return addQueryField(primaryQueryContent.getKey(), ckRegDimModel, asGroupBy);
    }

    /**
     * 向SQLBuilder的Select部分添加PK字段，注意这里的FieldPrefix将使用primaryQueryContent的key作为表前缀，注意判断此对象是否已经设置
     */
    protected int loadVLA_PKFields(long vlaModelId) {
        Map<String, FahCkRegDimModel> pkFields = vlaConfigService.loadVLA_PKFields(vlaModelId);
        if (pkFields == null || pkFields.isEmpty()) {
            return 0;
        }
        // Returns how many key fields were added; a null primaryQueryContent gives a null prefix
        // instead of failing.
        return addQueryField(primaryQueryContent == null ? null : primaryQueryContent.getKey(), pkFields.values(), Boolean.TRUE).size();
    }

    /**
     * Uses the vlaModelId field; the annotations stop fastjson and Jackson from serializing this
     * method.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int loadVLA_PKFields() {
        return loadVLA_PKFields(vlaModelId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean initForVLA_SumScript(long vlaModelId) {
        FahVLAModelDTOs vlaModel = FahBaseDaoImpl.loadDTODataByPK(FahVLAModelDTOs.class, vlaModelId);
        if (vlaModel == null) {
            // A missing model returns false before any field is assigned, leaving the builder
            // unchanged.
            return Boolean.FALSE;
        }
        schemeId = vlaModel.getSchemeId();
        structureId = vlaModel.getRefStructureId();
        tableName = vlaModel.getTableName();
        setPrimaryQueryContent(vlaModel.getNumber(), tableName);
        //获取当前KEY字段列表
        Map<String, FahCkRegDimModel> pkFields = vlaConfigService.loadVLA_PKFields(vlaModelId);
        if (pkFields != null && !pkFields.isEmpty()) {
            // Key fields added here get a null prefix, unlike the loadVLA_PKFields path.
            addQueryField(null, pkFields.values(), Boolean.TRUE);
        }
        //获取Sum配置参数，并构造VLAFilterSegmentConvertor用于处理过滤条件的转译
        Map<Long, BaseVLADataRule> sumRules = vlaConfigService.loadVLAModel_SumRules(vlaModelId);

        Map<String, FahCkRegDimModel> tableFields = vlaConfigService.loadVLA_AllTableFields(structureId);
        VLAFilterSegmentConvertor vlaFilterSegmentConvertor = new VLAFilterSegmentConvertor(tableFields);

        Map<Long, ConvertSQLResult> convertSQLResultMap = vlaConfigService.rebuildCalcFields(schemeId, sumRules, vlaFilterSegmentConvertor);
        // Each calculated field becomes a non-grouping select field before the whole map is
        // registered again with the flag true.
        for (ConvertSQLResult convertSQLResult:convertSQLResultMap.values()){
            addQueryField(convertSQLResult,Boolean.FALSE);
        }
        addConvertSQLResults(convertSQLResultMap,Boolean.TRUE);
        return Boolean.TRUE;
    }

}
