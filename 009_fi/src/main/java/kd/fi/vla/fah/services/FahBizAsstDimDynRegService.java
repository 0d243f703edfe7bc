/*
 * Registers business dimensions from ai_asstacttype records not yet registered for the scheme,
 * using its own comparison because getAsstFlexType returns null. The base class then writes the
 * registrations and adds columns to the biz init and production tables.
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
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

public class FahBizAsstDimDynRegService extends AbstractFahDimDynRegService {
    @Override
    protected String getInitTableName() {
        return "t_fah_dimgrp_biz_init";
    }

    @Override
    public List<FahCkRegDimModel> dimDifferenceCompare(long schemeId, int globalSeq) {
        String code = this.getRegDimCategoryType().getCode();
        Set<Long> dimIds = regDimDaoService.queryRegDimSrcDimId(code, schemeId);
        List<FahCkRegDimModel> result = new ArrayList<>();
        // The value type comes from datatype. No flexid or datamaxlen is selected here.
        DynamicObjectCollection queryDatas = QueryServiceHelper.query("ai_asstacttype",
                "id,datatype,flexfiled,number,name,valuesource,assistanttype",
                new QFilter("id", "not in", dimIds).toArray());
        if (!queryDatas.isEmpty()) {
            // One id is allocated per returned row; rows skipped by the check below leave their
            // ids unused.
            long[] ids = DB.genLongIds("t_fah_ck_reg_dim", queryDatas.size());
            int[] maxGrpSeqArr = regDimDaoService.queryRegDimGroupMaxSeq(schemeId);
            int grpRegSeq = maxGrpSeqArr[ObjectConverterFactory.getInteger(code)] + 1;
            int i = 0;
            for (DynamicObject data : queryDatas) {
                String valuetype = data.getString("datatype");
                String flexfield = data.getString("flexfiled");
                // Unlike the base comparison, no flex type check is made; a non-blank type and
                // field are enough.
                if (StringUtils.isNotBlank(valuetype) && StringUtils.isNotBlank(flexfield)) {
                    // The field length is fixed at 0 because no length is read. Value source and
                    // assistant type follow datatype "1" and "2" as in the base class.
                    FahCkRegDimModel model = new FahCkRegDimModel(ids[i++], this.getRegDimCategoryType(),
                            new Date(), data.getLong("id"), flexfield,
                            data.getString("number"), data.getString("name"),
                            DataValueTypeEnum.getEnumByFlexFieldDataType(valuetype),
                            0, globalSeq++, Boolean.TRUE,
                            "1".equalsIgnoreCase(valuetype) ? data.getString("valuesource") : "",
                            Long.valueOf("2".equalsIgnoreCase(valuetype) ? data.getLong("assistanttype") : 0L),
                            data.getString("name"), grpRegSeq++, valuetype, schemeId);
                    result.add(model);
                }
            }
        }
        return result;
    }

    @Override
    protected String getProductionTableName() {
        return "t_fah_dimgrp_biz";
    }

    @Override
    public DimCategoryEnum getRegDimCategoryType() {
        return DimCategoryEnum.Biz_Dim;
    }

    @Override
    protected String getAsstFlexType() {
        // Not used, since dimDifferenceCompare is overridden.
        return null;
    }
}
