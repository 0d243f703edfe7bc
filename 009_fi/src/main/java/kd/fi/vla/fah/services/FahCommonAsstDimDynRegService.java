/*
 * Registers voucher common dimensions taken from the comassistentry rows of account tables.
 * Because getInitTableName returns null, the base checkAndRegCKDims skips the init step and only
 * alters t_fah_dimgrp_vchcommon. Each entry not yet registered becomes one model, numbered across
 * all loaded tables in load order.
 */
package kd.fi.vla.fah.services;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

public class FahCommonAsstDimDynRegService extends AbstractFahDimDynRegService {
    @Override
    protected String getInitTableName() {
        // A null name makes the table-sync overload return an empty list for the init step.
        return null;
    }

    @Override
    protected String getProductionTableName() {
        return "t_fah_dimgrp_vchcommon";
    }

    @Override
    public List<FahCkRegDimModel> dimDifferenceCompare(long schemeId, int globalSeq) {
        String code = this.getRegDimCategoryType().getCode();
        Set<Long> dimIds = regDimDaoService.queryRegDimSrcDimId(code, schemeId);
        List<FahCkRegDimModel> result = new ArrayList<>();
        // Entries are checked again against dimIds below, so already registered ones are skipped
        // whatever rows the load returns.
        DynamicObject[] bdAccounttable = BusinessDataServiceHelper.load("bd_accounttable",
                "comassistentry,comassistentry.id, comassistentry.comassistnumber, comassistentry.comassistname, " +
                        "comassistentry.valuesourcetype,comassistentry.valuesource,comassistentry.assistantvaluesource",
                new QFilter("comassistentry.id", "not in", dimIds).toArray());
        if (bdAccounttable.length > 0) {
            // The first pass counts unregistered entries so the id allocation matches the models
            // built in the second pass.
            int count = 0;
            for (DynamicObject dynamicObject : bdAccounttable) {
                for (DynamicObject data : dynamicObject.getDynamicObjectCollection("comassistentry")) {
                    if (!dimIds.contains(data.getLong("id"))) {
                        count++;
                    }
                }
            }
            // Math.max ensures at least one id is requested even when the count is zero.
            long[] ids = DB.genLongIds("t_fah_ck_reg_dim", Math.max(count, 1));
            int[] maxGrpSeqArr = regDimDaoService.queryRegDimGroupMaxSeq(schemeId);
            int grpRegSeq = maxGrpSeqArr[ObjectConverterFactory.getInteger(code)] + 1;
            int i = 0;
            for (DynamicObject dynamicObject : bdAccounttable) {
                DynamicObjectCollection comassistentry = dynamicObject.getDynamicObjectCollection("comassistentry");
                for (DynamicObject data : comassistentry) {
                    long id = data.getLong("id");
                    if (dimIds.contains(id)) {
                        continue;
                    }
                    String valuesourcetype = data.getString("valuesourcetype");
                    // Both the alias and the number use comassistnumber, and the field length is
                    // fixed at 255. Type "1" takes valuesource.id, type "2" takes
                    // assistantvaluesource.id, and other types get "" and 0.
                    FahCkRegDimModel model = new FahCkRegDimModel(ids[i++], this.getRegDimCategoryType(),
                            new Date(), data.getLong("id"), data.getString("comassistnumber"),
                            data.getString("comassistnumber"), data.getString("comassistname"),
                            DataValueTypeEnum.getEnumByFlexFieldDataType(valuesourcetype),
                            255, globalSeq++, Boolean.TRUE,
                            valuesourcetype.equalsIgnoreCase("1") ? data.getString("valuesource.id") : "",
                            Long.valueOf(valuesourcetype.equalsIgnoreCase("2") ? data.getLong("assistantvaluesource.id") : 0L),
                            data.getString("comassistname"), grpRegSeq++, valuesourcetype, schemeId);
                    result.add(model);
                }

            }
        }
        return result;
    }

    @Override
    public DimCategoryEnum getRegDimCategoryType() {
        return DimCategoryEnum.Common_Vch_Dim;
    }

    @Override
    protected String getAsstFlexType() {
        // Not used, since dimDifferenceCompare is overridden.
        return null;
    }
}
