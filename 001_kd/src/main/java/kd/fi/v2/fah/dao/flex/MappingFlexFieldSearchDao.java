/*
 * Loads a value-mapping structure from its stored record and its flex field rows, and returns it
 * as a MappingStructureMeta whose output side is a separate FlexFieldGrpCfg. The caller passes
 * either a structure id or a type id. A type id is first resolved to its structure and
 * organisation and also brings in the organisations linked to that type. Field rows are read in
 * sequence order, sorted into input or output groups by usage type, cached one by one and then
 * flushed before the output group is attached.
 */
package kd.fi.v2.fah.dao.flex;

import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;

public class MappingFlexFieldSearchDao {

    /**
     * Returns null when the type or the structure cannot be found. pk is read as a type id when
     * isTypeId is true, otherwise as the structure id itself.
     */
    public static MappingStructureMeta queryValueMapStructure(Long pk, Boolean isTypeId) {
        Long mapStructId;
        Long orgId = null;
        if (isTypeId) {
            DynamicObject typeObj = BusinessDataServiceHelper.loadSingleFromCache(pk, "fah_valmap_typenew");
            if (typeObj == null) {
                return null;
            }
            // A type record points at its structure through struc_id, so this path needs two cache
            // loads.
            mapStructId = typeObj.getLong("struc_id");
            orgId = typeObj.getLong("org_id");
        } else {
            mapStructId = pk;
        }
        DynamicObject strucObj = BusinessDataServiceHelper.loadSingleFromCache(mapStructId, "fah_valmap_struc");
        if (strucObj == null) {
            return null;
        }

        // Both objects start from the same header fields. The structure collects the input fields
        // and the output group collects the output fields.
        MappingStructureMeta mappingStructureMeta = new MappingStructureMeta(strucObj.getLong("id"), strucObj.getString("number"), strucObj.getString("name"));
        FlexFieldGrpCfg outputParamMeta = new FlexFieldGrpCfg(strucObj.getLong("id"), strucObj.getString("number"), strucObj.getString("name"));
        mappingStructureMeta.setDescription(strucObj.getString("description"));
        outputParamMeta.setDescription(strucObj.getString("description"));
        mappingStructureMeta.setEnabled(strucObj.getBoolean("enable"));
        outputParamMeta.setEnabled(strucObj.getBoolean("enable"));
        mappingStructureMeta.setId(mapStructId);
        outputParamMeta.setId(mapStructId);
        // Only the type-id path sets type, organisation and enabled organisations, and the output
        // group receives just the type id.
        if (isTypeId) {
            mappingStructureMeta.setTypeId(pk);
            outputParamMeta.setTypeId(pk);
            mappingStructureMeta.setOrgId(orgId);
            List<Long> enabledOrgIdList = queryEnabledOrgIdList(pk);
            mappingStructureMeta.setEnabledOrgIdList(enabledOrgIdList);
        }
        String sql = "select fentryid,fseq,fattnum,fattname,fflexfieldnum,fattdatatype,fownernum,ffieldusagetype," +
                "frefentity,freftypeid,freffieldnum,fdescription, fbilltype from t_fah_flex_struc where fid = ? order by fseq";
        // try-with-resources closes the data set even when reading a row throws.
        try (DataSet dataSet = DB.queryDataSet("kd.fi.v2.fah.dao.flex.MappingFlexFieldSearchDao.queryValueMapStructure", FAHCommonConstant.AI,
                sql, new Object[]{mapStructId})) {
            for (Row row : dataSet) {
                // Usage type 1 marks an input field and 0 an output field. Rows with any other
                // value are skipped.
                if (row.getInteger("ffieldusagetype") == 1) {
                    FlexFieldCfg inputCfg = new FlexFieldCfg(row.getLong("fentryid"), row.getString("fattnum"), row.getString("fattname"));
                    inputCfg.setSeq(row.getInteger("fseq"));
                    inputCfg.setDbFieldNum(row.getString("fflexfieldnum"));
                    inputCfg.setDataType(DataValueTypeEnum.getEnum(row.getString("fattdatatype")));
                    inputCfg.setRefBaseProp(row.getString("frefentity"));
                    inputCfg.setRefTypeId(row.getLong("freftypeid"));
                    inputCfg.setRefFieldNum(row.getString("freffieldnum"));
                    inputCfg.setRequeryBillType(row.getString("fbilltype"));
                    // Both branches copy the same columns and differ only in usage type and target
                    // object.
                    inputCfg.setFieldUsageType(1);
                    mappingStructureMeta.cache(inputCfg);
                } else if (row.getInteger("ffieldusagetype") == 0) {
                    FlexFieldCfg outputCfg = new FlexFieldCfg(row.getLong("fentryid"), row.getString("fattnum"), row.getString("fattname"));
                    outputCfg.setSeq(row.getInteger("fseq"));
                    outputCfg.setDbFieldNum(row.getString("fflexfieldnum"));
                    outputCfg.setDataType(DataValueTypeEnum.getEnum(row.getString("fattdatatype")));
                    outputCfg.setRefBaseProp(row.getString("frefentity"));
                    outputCfg.setRefTypeId(row.getLong("freftypeid"));
                    outputCfg.setRefFieldNum(row.getString("freffieldnum"));
                    outputCfg.setFieldUsageType(0);
                    outputCfg.setRequeryBillType(row.getString("fbilltype"));
                    outputParamMeta.cache(outputCfg);
                }
            }
            // flush runs once on each object, after all rows have been cached and before the
            // output group is attached to the structure.
            mappingStructureMeta.flush();
            outputParamMeta.flush();
            mappingStructureMeta.setOutputParamMeta(outputParamMeta);
            return mappingStructureMeta;
        }


    }

    /**
     * Collects every fownorgid linked to the mapping type in result-set order, and returns an
     * empty list when none are linked.
     */
    private static List<Long> queryEnabledOrgIdList(Long mapTypeId) {
        SqlBuilder sqlBuilder = new SqlBuilder().append("select fownorgid from t_fah_valmap_type_org where fmaptypeid = ? ", new Object[]{mapTypeId});
        return DB.query(FAHCommonConstant.FI, sqlBuilder, resultSet -> {
            List<Long> orgList = new LinkedList<>();
            while (resultSet.next()) {
                orgList.add(resultSet.getLong("fownorgid"));
            }
            return orgList;
        });
    }
}
