/*
 * Reads the accounting extension-field definitions and adds those of one voucher-merge group type
 * to a DTO as extra columns. loadAllExtendFields queries t_fah_acctextendfield, optionally keeping
 * only enabled rows. appendXLAExtendFields uses it to pick the fields whose voucher field parses
 * to the requested type, then has the DTO rebuild its SQL fields. A single shared instance is
 * exposed through getInstance.
 */
package kd.fi.v2.fah.dao.xlaext;

import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.models.xlaext.FahXLAExtendFields;

/**
 * xla扩展字段dao
 */
public class FahXLAExtendFieldDao extends FahBaseDaoImpl {

    private static final FahXLAExtendFieldDao instance = new FahXLAExtendFieldDao();

    public static FahXLAExtendFieldDao getInstance() {
        return instance;
    }

    /**
     * 加载所有的xla扩展字段
     *
     * @param enabledOnly 是否只加载启用的
     * @return 扩展字段信息
     */
    public List<FahXLAExtendFields> loadAllExtendFields(boolean enabledOnly) {
        List<FahXLAExtendFields> result = new LinkedList<>();
        QFilter[] filters = null;
        // Without enabledOnly the filter array stays null and every row in the table is read.
        if (enabledOnly) filters = new QFilter("fenable", "=", Boolean.TRUE).toArray();
        DataSet selectFields = DB.queryDataSet("FAH|XLA|loadAllExtendFields", FAHCommonConstant.FAH,
                "select fid, fnumber, fname, fregion, fvoucherfield, fenable from t_fah_acctextendfield", filters);
        try {
            while (selectFields.hasNext()) {
                Row one = selectFields.next();
                // Columns are read by position, so the select list order must stay id, number,
                // name, region, voucher field, enable flag.
                FahXLAExtendFields item = new FahXLAExtendFields(one.getLong(0), one.getString(1), one.getString(2),
                        one.getString(3), one.getString(4), one.getBoolean(5));
                result.add(item);
            }
        } finally {
            // The data set is closed even when building an item throws.
            if (selectFields != null) {
                selectFields.close();
            }
        }
        return result;
    }


    /**
     * 向dto里添加xla扩展字段
     *
     * @param extendFieldType 扩展字段类型，参考{@link VchMergedGrpTypeEnum#parseExtendFieldTypeCode(String)}
     * @param outputDto       目标Dto
     * @param <T>             目标Dto的类型
     * @return 目标Dto，用于链式调用
     */
    public <T extends AbstractBaseDTOCollection> T appendXLAExtendFields(final VchMergedGrpTypeEnum extendFieldType, @NotNull T outputDto) {
        if (extendFieldType != null && outputDto != null) {
            // Disabled fields are loaded too, because false is passed.
            List<FahXLAExtendFields> extendFields = loadAllExtendFields(false);
            if (extendFields != null && !extendFields.isEmpty()) {
                int cnt = 0;
                for (FahXLAExtendFields extendField : extendFields) {
                    if (extendFieldType == VchMergedGrpTypeEnum.parseExtendFieldTypeCode(extendField.getVoucherField())) {
                        outputDto.addExtendColumn(extendField.getVoucherField(), extendField.getDataType(), extendField.getNumber(), null, false);
                        cnt++;
                    }
                }
                // The SQL fields are rebuilt only when at least one column was added.
                if (cnt > 0) {
                    outputDto.rebuildSqlBuilderFields(true);
                }
                return outputDto;
            } else {
                return outputDto;
            }
        }
        // A null type or a null DTO yields null rather than the DTO.
        return null;
    }


}
