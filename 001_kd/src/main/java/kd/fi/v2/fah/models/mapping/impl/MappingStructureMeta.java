/*
 * Describes a mapping structure that is itself the input-parameter field group, since
 * getInputParamMeta returns this object, and that also holds a separate output-parameter group.
 * Output columns are found through a transient index keyed by lookup type, referenced entity and
 * reference type id. The index is built when the output group is set, or on the first search if it
 * is still null. Integer group codes are resolved to the input or output group by _getFlexGrp,
 * which the table-field lookup and sorted-field methods share. forEach visits input fields before
 * output fields, and dumpCfgModel writes both groups as indented text.
 */
package kd.fi.v2.fah.models.mapping.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.IMappingStructureMeta;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 映射结构信息
 */
public class MappingStructureMeta extends FlexFieldGrpCfg implements IMappingStructureMeta<FlexFieldCfg, FlexFieldGrpCfg> {
    protected Long orgId;

    @Deprecated
    protected List<Long> enabledOrgIdList;

    /**
     * Enabled organisations keyed by id; printed by dumpCfgModel and part of equals and hashCode.
     */
    protected Map<Long, String> enabledOrgs;

    /**
     * 出参结构信息
     */
    protected FlexFieldGrpCfg outputParamMeta;

    /**
     * 出参结构所有列快速查找索引表
     * <p>
     * 键为 columnLookupType|refEntity|refTypeId，值为出参列序号
     *
     * @see ColumnLookupType
     */
    protected transient Map<ThreeValueTuple<Byte, String, Long>, Integer> outPutColumnLookupIndex;

    /**
     * Leaves outputParamMeta null, so output lookups and searches return null until
     * setOutputParamMeta is called.
     */
    public MappingStructureMeta() {
        super();
    }

    public MappingStructureMeta(Long id, String code, String name) {
        super(id, code, name);
        // The output group starts empty with the same id, code and name; its index is not built
        // here, so the first searchOutputColumn builds it.
        outputParamMeta = new FlexFieldGrpCfg(id, code, name);
    }

    @Override
    public void dumpCfgModel(StringBuilder output, String prefix, int lvl) {
        if (output == null) {
            return;
        }
        output.append(StringUtils.buildPrefix(prefix, lvl)).append("[MappingStructureMeta]:EnableOrgIds=").append(enabledOrgs);
        String levelOneIndent = "\n" + StringUtils.buildPrefix(prefix, lvl + 1);
        String fieldIndent = "\n" + StringUtils.buildPrefix(prefix, lvl + 2);
        output.append(levelOneIndent).append("[InParam]:").append(String.format("[id=%s, number=%s, name=%s, Table=%s, Entity=%s, typeId=%s]",
                id, number, name, ownerTableName, ownerEntityNum, typeId));
        if (collections != null && !collections.isEmpty()) {
            for (FlexFieldCfg fieldCfg : collections) {
                output.append(fieldIndent).append(fieldCfg.toString());
            }
        }
        if (outputParamMeta != null) {
            output.append(levelOneIndent).append("[OutParam]:").append(String.format("[id=%s, number=%s, name=%s, Table=%s, Entity=%s, typeId=%s]",
                    outputParamMeta.getId(), outputParamMeta.getNumber(), outputParamMeta.getName(), outputParamMeta.getOwnerTableName(), outputParamMeta.getOwnerEntityNum(), outputParamMeta.getTypeId()));
            if (!outputParamMeta.isEmpty()) {
                for (FlexFieldCfg fieldCfg : outputParamMeta.getCollections()) {
                    output.append(fieldIndent).append(fieldCfg.toString());
                }
            }
        }
    }

    @Override
    public void dumpCfgModel(StringBuilder output, int lvl) {
        dumpCfgModel(output, "   ", lvl);
    }

    @Override
    public void dumpCfgModel(StringBuilder output) {
        dumpCfgModel(output, "   ", 0);
    }

    /**
     * Rebuilds the index at once so searches match the new group. A null group drops the index so
     * that searchOutputColumn returns null instead of using stale positions.
     */
    public void setOutputParamMeta(FlexFieldGrpCfg outputParamMeta) {
        this.outputParamMeta = outputParamMeta;
        if (outputParamMeta != null) {
            buildOutPutColumnLookupIndex(outputParamMeta);
        } else {
            this.outPutColumnLookupIndex = null;
        }
    }

    /**
     * Reuses the existing map after clearing it, or sizes a new one at twice the column count. The
     * index reflects the columns present at build time; columns added later are not found until
     * the index is rebuilt, for example through setOutputParamMeta.
     */
    protected void buildOutPutColumnLookupIndex(FlexFieldGrpCfg outputParamMeta) {
        if (outPutColumnLookupIndex == null) {
            outPutColumnLookupIndex = new HashMap<>(outputParamMeta.columnCnt() * 2);
        } else {
            outPutColumnLookupIndex.clear();
        }
        for (int i = 0; i < outputParamMeta.columnCnt(); i++) {
            FlexFieldCfg outFieldCfg = outputParamMeta.getColumnBySeq(i);
            // BaseProp and Kingdee_CashFlow columns are keyed by RefEntity with refTypeId fixed at
            // 0L, and every other type is keyed by RefType with the column's own refTypeId. If two
            // columns give the same key, the later sequence overwrites the earlier one. Example: a
            // BaseProp column at sequence 3 referencing entity "E" is stored as (RefEntity index,
            // "E", 0L) mapped to 3.
            switch (outFieldCfg.getDataType()) {
                case BaseProp:// 基础资料
                case Kingdee_CashFlow:
                    outPutColumnLookupIndex.put(new ThreeValueTuple(ColumnLookupType.RefEntity.getIndex(), outFieldCfg.getRefEntity(), 0L), i);
                    break;
                case FahValueSet:
                case AssistProp:
                case Kingdee_AccountTable:
                case Kingdee_AcctAssistDim:
                    outPutColumnLookupIndex.put(new ThreeValueTuple(ColumnLookupType.RefType.getIndex(), outFieldCfg.getRefEntity(), outFieldCfg.getRefTypeId()), i);
                    break;
                default:
                    outPutColumnLookupIndex.put(new ThreeValueTuple(ColumnLookupType.RefType.getIndex(), outFieldCfg.getRefEntity(), outFieldCfg.getRefTypeId()), i);
                    break;
            }
        }
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Deprecated
    public List<Long> getEnabledOrgIdList() {
        return enabledOrgIdList;
    }

    @Deprecated
    public void setEnabledOrgIdList(List<Long> enabledOrgIdList) {
        this.enabledOrgIdList = enabledOrgIdList;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FlexFieldGrpCfg getInputParamMeta() {
        return this;
    }

    @Override
    public FlexFieldGrpCfg getOutputParamMeta() {
        return outputParamMeta;
    }

    @Override
    public FlexFieldCfg searchOutputColumn(ColumnLookupType lookupType, String refEntity, Long refTypeId) {
        if (lookupType == null || outputParamMeta == null) {
            return null;
        }
        if (outPutColumnLookupIndex == null) {
            buildOutPutColumnLookupIndex(outputParamMeta);
        }
        Integer idx = outPutColumnLookupIndex.get(new ThreeValueTuple(lookupType.getIndex(), refEntity, refTypeId));
        return idx != null ? outputParamMeta.getColumnBySeq(idx) : null;
    }

    /**
     * 从入参结构复制基本属性及字段集合
     */
    public void setInputParamMeta(FlexFieldGrpCfg inputParamMeta) {
        // inputParamMeta must not be null. Only the base properties and the field collection are
        // taken; the output group and its index are left unchanged.
        this.id = inputParamMeta.getId();
        this.name = inputParamMeta.getName();
        this.number = inputParamMeta.getNumber();
        this.description = inputParamMeta.getDescription();
        this.enabled = inputParamMeta.isEnabled();
        this.ownerEntityNum = inputParamMeta.getOwnerEntityNum();
        this.ownerTableName = inputParamMeta.getOwnerTableName();
        this.typeId = inputParamMeta.getTypeId();
        this.collections = inputParamMeta.getCollections();
    }

    /**
     * Gathers the groups to visit, then calls the consumer once per field tagged with its group
     * type. All_Params adds the input group first and falls through to add the output group, which
     * is skipped when null. An unlisted type throws IllegalArgumentException.
     */
    public void forEach(MappingParamMetaType paramMetaType, BiConsumer<MappingParamMetaType, FlexFieldCfg> consumer) {
        List<PairTuple<MappingParamMetaType, FlexFieldGrpCfg>> loopParam = new ArrayList<>(2);
        switch (paramMetaType) {
            case Input_Params:
                loopParam.add(new PairTuple<>(MappingParamMetaType.Input_Params, this));
                break;
            case All_Params:
                loopParam.add(new PairTuple<>(MappingParamMetaType.Input_Params, this));
            // 不加break
            case Output_Params:
                if (outputParamMeta != null) {
                    loopParam.add(new PairTuple(MappingParamMetaType.Output_Params, outputParamMeta));
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown Param Meta Type:" + paramMetaType);
        }
        for (PairTuple<MappingParamMetaType, FlexFieldGrpCfg> entry : loopParam) {
            MappingParamMetaType param = entry.getKey();
            entry.getValue().forEach(field -> consumer.accept(param, field));
        }
    }

    /**
     * 根据对应表字段编号查询映射结构参数字段
     */
    @Override
    public FlexFieldCfg getFlexFieldCfgByTableFieldNum(String tableFieldNum, int flexGrpCode) {
        // Resolves the group code first; an unknown code gives null.
        FlexFieldGrpCfg lookup = _getFlexGrp(flexGrpCode);
        // The input params are this group itself: its own index, not this override again.
        if (lookup == this) {
            return super.getFlexFieldCfgByTableFieldNum(tableFieldNum, flexGrpCode);
        }
        return lookup != null ? lookup.getFlexFieldCfgByTableFieldNum(tableFieldNum, flexGrpCode) : null;
    }

    protected FlexFieldGrpCfg _getFlexGrp(int flexGrpCode) {
        // parseType returning null yields null. A parsed type other than Input_Params or
        // Output_Params throws IllegalArgumentException.
        MappingParamMetaType type = MappingParamMetaType.parseType(flexGrpCode);
        if (type == null) {
            return null;
        }
        switch (type) {
            case Input_Params:
                return this;
            case Output_Params:
                return outputParamMeta;
            default:
                throw new IllegalArgumentException("Unkown FlexGroupCode=" + flexGrpCode);
        }
    }

    /**
     * 获取指定参数组排序后的参数字段cfg列表
     */
    @Override
    public List<FlexFieldCfg> getSortedFlexFieldCfgs(int flexGrpCode) {
        FlexFieldGrpCfg lookup = _getFlexGrp(flexGrpCode);
        // An unknown group code returns the shared immutable empty list.
        return lookup != null ? lookup.getAllSortedFlexFieldCfgs() : Collections.EMPTY_LIST;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<FlexFieldCfg> getAllSortedFlexFieldCfgs() {
        // Merges the input and output fields into one list sized by totalFieldCnt, then sorts it
        // by FlexFieldCfg's natural order.
        List<FlexFieldCfg> result = new ArrayList<>(totalFieldCnt());
        result.addAll(Arrays.asList(getCollections().getValues()));
        if (outputParamMeta != null && !outputParamMeta.getCollections().isEmpty()) {
            result.addAll(Arrays.asList(outputParamMeta.getCollections().getValues()));
        }
        Collections.sort(result);
        return result;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int totalFieldCnt() {
        // Input field count plus output field count, where a missing output group or collection
        // counts as zero.
        return this.size() + (outputParamMeta != null && outputParamMeta.getCollections() != null ? outputParamMeta.getCollections().size() : 0);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public void clear() {
        // Empties both groups but keeps the output group object itself.
        super.clear();
        if (outputParamMeta != null) {
            outputParamMeta.clear();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MappingStructureMeta)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MappingStructureMeta that = (MappingStructureMeta) o;
        // The deprecated org id list and the output group take part in equality, and the transient
        // lookup index does not; hashCode uses the same fields.
        return Objects.equals(orgId, that.orgId) && Objects.equals(enabledOrgIdList, that.enabledOrgIdList)
                && Objects.equals(enabledOrgs, that.enabledOrgs) && Objects.equals(outputParamMeta, that.outputParamMeta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), orgId, enabledOrgIdList, enabledOrgs, outputParamMeta);
    }

    public Map<Long, String> getEnabledOrgs() {
        return enabledOrgs;
    }

    public void setEnabledOrgs(Map<Long, String> enabledOrgs) {
        this.enabledOrgs = enabledOrgs;
    }
}
