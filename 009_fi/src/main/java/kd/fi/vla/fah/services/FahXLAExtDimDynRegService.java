/*
 * Registers accounting extension fields as dimensions of the XLA custom-field category and names
 * the init and production tables used for that category. For a scheme, it reads the source
 * dimension ids already registered under this category's code. It then loads every extension field
 * not in that set and turns each one into a new registration model. Each model gets a freshly
 * generated id, the next global sequence and the next group sequence.
 */
package kd.fi.vla.fah.services;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

/**
 * 维度反填实现XLA自定义字段的维度
 */
public class FahXLAExtDimDynRegService extends AbstractFahDimDynRegService {

    @Override
    protected String getInitTableName() {
        return "t_fah_uj_init";
    }

    @Override
    protected String getProductionTableName() {
        return "t_fah_uj_main";
    }


    @Override
    public List<FahCkRegDimModel> dimDifferenceCompare(long schemeId, int globalSeq) {
        String code = getRegDimCategoryType().getCode();
        // 获取注册表中已反填的维度srcdimid集合
        Set<Long> dimIds = regDimDaoService.queryRegDimSrcDimId(code, schemeId);
        List<FahCkRegDimModel> result = new ArrayList<>();
        // 通过fah_acctextendfield获取尚未反填的自定义字段来作为维度
        DynamicObject[] fahAcctextendfields = BusinessDataServiceHelper.load("fah_acctextendfield", "id,number,name", new QFilter("id", "not in", dimIds).toArray());
        if (fahAcctextendfields.length > 0) {
            int i = 0;
            // One id per loaded field, taken in loop order through i.
            long[] ids = DB.genLongIds("t_fah_ck_reg_dim", fahAcctextendfields.length);
            // The max-sequence array is indexed by the category code read as an integer; if that
            // slot holds 7, the first new field gets 8 and the next 9.
            int grpRegSeq = regDimDaoService.queryRegDimGroupMaxSeq(schemeId)[ObjectConverterFactory.getInteger(code)] + 1;
            for (DynamicObject data : fahAcctextendfields) {
                // globalSeq is a local copy, so its increments are not seen by the caller, who
                // must advance its own counter by the number of models returned.
                FahCkRegDimModel model = new FahCkRegDimModel(ids[i++], this.getRegDimCategoryType(), new Date(), data.getLong("id"), data.getString("number"), data.getString("number"), data.getString("name"), DataValueTypeEnum.String, 255, globalSeq++, true, "", 0L, data.getString("name"), grpRegSeq++, "3",schemeId);
                result.add(model);
            }
        }
        return result;
    }

    @Override
    public DimCategoryEnum getRegDimCategoryType() {
        return DimCategoryEnum.XLA_ExtField_Dim;
    }

    @Override
    protected String getAsstFlexType() {
        return null;
    }

}
