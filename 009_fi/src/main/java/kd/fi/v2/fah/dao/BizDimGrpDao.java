/*
 * Loads event-line dimension group settings and business dimension group configurations.
 * getBizDimGrpTypeCfgDTO reads the group header, then its entries in sequence order, building one
 * item per dimension and one custom configuration per custom group id. It then attaches the
 * organizations mapped to each custom group before building the lookup index. The query helpers
 * read fah_biz_dim_combine, fah_biz_dimgrp_en and fah_valmap_type_org through QueryServiceHelper,
 * while getDimGrpEntryInfo reads the rule tables with SQL.
 */
package kd.fi.v2.fah.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpItemDTO;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpTypeCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.BizDimTypeCustomCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.EvtLineDimGrpGetValueCfgCollection;

public class BizDimGrpDao {

    /**
     * 查询事件行维度组配置信息，并封装Collection
     * @param evtLineFId 事件行规则分录id
     * @return 维度组取值配置集合
     */
    public EvtLineDimGrpGetValueCfgCollection getEvtLineDimGrpCfgCollection(Long evtLineFId){
        // Only the rule entry id is copied into the collection. The query filter gives every row
        // the same fentryid, so the last row sets the same value; with no rows it stays unset.
        EvtLineDimGrpGetValueCfgCollection dimGetValueCfgDTOS = new EvtLineDimGrpGetValueCfgCollection();
        //获取维度组配置信息
        DataSet dataSet = getDimGrpEntryInfo(evtLineFId);
        try (dataSet) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                dimGetValueCfgDTOS.setEvtLineRuleId(row.getLong("fentryid"));
            }
        }
        return dimGetValueCfgDTOS;
    }

    /**
     * 根据事件行规则分录id查询：事件行规则维度组引用对应的维度组配置信息
     *
     * @param evtLineRuleId 事件行规则分录id
     * @return fid,fentryid,fseq,fenable,fevtlinetypeid,fDimGrpTypeId,fdetailid,fdiminnerid,fsyspresetcfgid,fcustomcfgid
     */
    public static DataSet getDimGrpEntryInfo(Long evtLineRuleId){
        // The fentryid filter sits in the join condition, so only rule rows with at least one
        // dimension group config row come back. The DataSet is returned open for the caller to
        // close.
        SqlBuilder sql = new SqlBuilder();
        sql.append("select a.fid,a.fentryid,a.fseq,a.fenable,a.fevtlinetypeid,a.fDimGrpTypeId,b.fdetailid,b.fdiminnerid,b.fsyspresetcfgid,b.fcustomcfgid", new Object[0]);
        sql.append("from t_fah_evtline_gen_rule a join t_fah_evtline_dimgrp_cfg b on a.fentryid = b.fentryid and a.fentryid = ?", new Object[]{evtLineRuleId});
        return DB.queryDataSet(BizDimGrpDao.class.getName(), FAHCommonConstant.AI, sql);
    }

    /**
     * 根据业务维度组id，获取业务维度运行时配置
     * @param bizDimGrpId 业务维度组id
     * @return 业务维度组配置，维度组不存在时返回null
     */
    public BizDimGrpTypeCfgDTO getBizDimGrpTypeCfgDTO(Long bizDimGrpId) {
        DynamicObject bizDimGrp = this.queryBizDimGrp(bizDimGrpId);
        if (bizDimGrp == null) {
            return null;
        }
        BizDimGrpTypeCfgDTO dimGrpTypeCfgDTO = new BizDimGrpTypeCfgDTO(bizDimGrp.getLong("id"), bizDimGrp.getString("number"), bizDimGrp.getString("name"));
        dimGrpTypeCfgDTO.setMasterId(bizDimGrp.getLong("masterid"));
        dimGrpTypeCfgDTO.setSysReserved(bizDimGrp.getBoolean("issysreserved"));
        dimGrpTypeCfgDTO.setEnable(bizDimGrp.getBoolean("enable"));
        // 业务维度
        DynamicObjectCollection objectCollection = this.queryBizDimGrpEn(bizDimGrpId);
        Map<Long, BizDimTypeCustomCfgDTO> map = new LinkedHashMap<>();
        for (DynamicObject dynamicObject : objectCollection) {
            long custGrpID = dynamicObject.getLong("fCustGrpID");
            // Stored fSeq is 1-based while seq is zero-based, so fSeq 1 gives seq 0 and alias
            // "f0". The same seq indexes the enabled and required flags below.
            int seq = dynamicObject.getInt("fSeq") - 1;
            DataValueTypeEnum dataType = DataValueTypeEnum.getEnumByFlexFieldDataType(dynamicObject.getString("fBizDimTypeId.datatype"));
            // A dimension type whose asstacttype is "2" is marked as a measure.
            boolean isMeasure = "2".equals(dynamicObject.getString("fBizDimTypeId.asstacttype"));
            BizDimGrpItemDTO dimItemDTO = new BizDimGrpItemDTO(dynamicObject.getLong("fBizDimTypeId.id"), dynamicObject.getString("fBizDimTypeId.number"), dynamicObject.getString("fBizDimTypeId.name"), dataType, isMeasure);
            dimItemDTO.setIndex(dynamicObject.getInt("fBizDimTypeId.index"));
            dimItemDTO.setSeq(seq);
            dimItemDTO.setAlias("f" + seq);
            dimItemDTO.setDimInnerId(dynamicObject.getLong("fDimInnerId"));
            //设置基础资料/核算项引用实体标识
            if (DataValueTypeEnum.BaseProp == dataType) {//基础资料
                dimItemDTO.setRefEntityNum(dynamicObject.getString("fBizDimTypeId.valuesource"));
            } else if (DataValueTypeEnum.AssistProp == dataType) {//核算项
                dimItemDTO.setRefEntityNum(dynamicObject.getString("fBizDimTypeId.assistanttype"));
            }
            dimGrpTypeCfgDTO.add(dimItemDTO);
            // Entries sharing a fCustGrpID update one configuration. The LinkedHashMap keeps
            // groups in first-seen order, which becomes the order passed to setCustomCfgDTOS.
            BizDimTypeCustomCfgDTO customCfgDTO = map.computeIfAbsent(custGrpID, k -> new BizDimTypeCustomCfgDTO());
            customCfgDTO.setId(custGrpID);
            customCfgDTO.setDimEnabledValue(seq, dynamicObject.getBoolean("fIsEnabled"));
            customCfgDTO.setDimRequiredValue(seq, dynamicObject.getBoolean("fIsRequired"));
        }
        if (!map.isEmpty()) {
            Map<Long, Set<Long>> orgMap = new LinkedHashMap<>();
            // Key 0 is seeded with org 0, so a custom group with id 0 matches org 0 without
            // mapping rows; any other group with no mapping row gets null from orgMap.get.
            orgMap.computeIfAbsent(0L, k -> new HashSet<>()).add(0L);
            // Only mappings whose target is fah_biz_dim_combine are read, keyed by maptype equal
            // to a custom group id.
            DynamicObjectCollection collection = this.queryBizDimGrpOrg(new LinkedList<>(map.keySet()));
            for (DynamicObject dynamicObject : collection) {
                orgMap.computeIfAbsent(dynamicObject.getLong("maptype"), k -> new HashSet<>()).add(dynamicObject.getLong("ownorg.id"));
            }
            for (BizDimTypeCustomCfgDTO customCfgDTO : map.values()) {
                customCfgDTO.setMatchOrgIds(orgMap.get(customCfgDTO.getId()));
            }
        }
        dimGrpTypeCfgDTO.setCustomCfgDTOS(new ArrayList<>(map.values()));
        // The lookup index is built last, once the custom configurations and their org ids are in
        // place.
        dimGrpTypeCfgDTO.buildCustOrgLookupIdx();
        return dimGrpTypeCfgDTO;
    }

    public DynamicObject queryBizDimGrp(Long fid) {
        return QueryServiceHelper.queryOne("fah_biz_dim_combine", "id,number,name,enable,masterid,issysreserved", new QFilter[]{new QFilter("id", "=", fid)});
    }

    /**
     * Rows are sorted by fseq, so items are added to the DTO in sequence order.
     */
    public DynamicObjectCollection queryBizDimGrpEn(Long fid) {
        return QueryServiceHelper.query("fah_biz_dimgrp_en", "fid,fSeq,fBizDimTypeId.id,fBizDimTypeId.number,fBizDimTypeId.name,fBizDimTypeId.asstacttype,fBizDimTypeId.datatype,fBizDimTypeId.valuesource,fBizDimTypeId.assistanttype,fBizDimTypeId.index,fbizdimtypenum,fIsEnabled,fIsRequired,fCustGrpID,fDimInnerId,fissysreserved", new QFilter[]{new QFilter("fid", "=", fid)}, "fseq");
    }

    /**
     * The keys here are the stored 1-based fSeq values, unlike the zero-based seq in the DTO. Rows
     * are unsorted, and a repeated fSeq keeps the last row read.
     */
    public static Map<Integer, Long> getSeqDimInnerIdMap(Long fid) {
        Map<Integer, Long> seqDimInnerIdMap = new HashMap<>(16);
        DynamicObjectCollection collection = QueryServiceHelper.query("fah_biz_dimgrp_en", "fSeq,fDimInnerId", new QFilter[]{new QFilter("fid", "=", fid)});
        for (DynamicObject dynamic : collection) {
            seqDimInnerIdMap.put(dynamic.getInt("fSeq"), dynamic.getLong("fDimInnerId"));
        }
        return seqDimInnerIdMap;
    }

    public DynamicObjectCollection queryBizDimGrpOrg(List<Long> groupIds) {
        return QueryServiceHelper.query("fah_valmap_type_org", "maptype,ownorg.id", new QFilter[]{new QFilter("maptype", "in", groupIds), new QFilter("targetbaseprop", "=", "fah_biz_dim_combine")});
    }
}
