/*
 * Checks the entry rows of each saved data-mapping record and reports only the first failing row
 * of that record. A row fails if it has no target, if it targets a type "3" cashflow item under
 * the custom fund-flow-to-cashflow mapping, if all its sources are empty, or if its source
 * combination repeats an earlier row. Row numbers in messages start at 5 for Excel import and at 1
 * otherwise.
 */
package kd.fi.ai.datamapping.validate;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.entity.validate.ErrorLevel;

/**
 * @Description 基础数据映射保存操作校验插件
 */
public class BaseDataMappingCashflowSaveValidator extends AbstractValidator {

    private static final String GL_CASHFLOWITEM = "gl_cashflowitem";//目标现金流量项目
    private static final String CAS_FUNDFLOWITEM = "cas_fundflowitem";//资金用途
    private static final String IMPORTTYPE = "importtype";//导入类型

    @Override
    public void validate() {
        for (ExtendedDataEntity entity : this.getDataEntities()) {
            DynamicObject dynObject = entity.getDataEntity();
            //源实体
            String sourceNumber = dynObject.getString("factorvalue_base");
            //目标数据
            String destNumber = dynObject.getDynamicObject("destbasedata").getString("number");
            boolean byCustom = dynObject.getBoolean("bycustom");

            boolean needValidate = false;

            // The type check applies only when bycustom is set, the target base data number equals
            // gl_cashflowitem ignoring case, and the source factor string contains
            // cas_fundflowitem.
            if (byCustom && GL_CASHFLOWITEM.equalsIgnoreCase(destNumber) && null != sourceNumber && sourceNumber.contains(CAS_FUNDFLOWITEM)) {
                needValidate = true;
            }

            DynamicObjectCollection entrys = dynObject.getDynamicObjectCollection("entryentity");

            // Any non-null value stored under importtype counts as an Excel import, whatever that
            // value is.
            boolean isExcelImport = Objects.nonNull(this.getOption().getVariables().get(IMPORTTYPE));

            // The set is created again for each record, so duplicate source rows are detected only
            // within one record.
            Set<String> soucesSet = new HashSet<>(entrys.size());

            int rowIndexTip = isExcelImport ? 5 : 1;

            for (DynamicObject entry : entrys) {
                DynamicObject destdatamapping = entry.getDynamicObject("destdatamapping");

                if (null == destdatamapping) {
                    this.addMessage(entity, String.format(ResManager.loadKDString("分录第%1$d行，目标数据不可为空。",
                            "BaseDataMappingCashflowSaveValidator_1", "fi-ai-opplugin"), rowIndexTip), ErrorLevel.Error);
                    // Each failure breaks out of the row loop, so later rows of this record are
                    // not checked and at most one message is added per record.
                    break;
                }
                StringBuilder builder = new StringBuilder();

                if (needValidate) {
                    String cashflowItemType = destdatamapping.getString("type");
                    // This check runs after the null-target check, so destdatamapping can be read
                    // here.
                    if ("3".equals(cashflowItemType)) {
                        this.addMessage(entity, String.format(ResManager.loadKDString("分录第%1$d行，在数据映射中不支持资金用途映射现金流量项目的补充资料。",
                                "BaseDataMappingCashflowSaveValidator_2", "fi-ai-opplugin"), rowIndexTip), ErrorLevel.Error);
                        break;
                    }
                }

                // The row key joins the non-empty primary keys of ten srcdatamapping and
                // assistsouce slots, in slot order. Null keys and "0" keys are skipped. For
                // example, srcdatamapping0=101, an empty assistsouce0 and srcdatamapping1=202 give
                // "101+202+".
                for (int i = 0; i < 10; i++) {
                    DynamicObject baseDyo = entry.getDynamicObject("srcdatamapping" + i);
                    if (baseDyo != null && null != baseDyo.getPkValue() && !"0".equals(String.valueOf(baseDyo.getPkValue()))) {
                        builder.append(baseDyo.getPkValue());
                        builder.append('+');
                    }
                    DynamicObject asstDyo = entry.getDynamicObject("assistsouce" + i);
                    if (asstDyo != null && null != asstDyo.getPkValue() && !"0".equals(String.valueOf(asstDyo.getPkValue()))) {
                        builder.append(asstDyo.getPkValue());
                        builder.append('+');
                    }
                }
                // An empty key means every one of the twenty slots was empty or "0".
                if (builder.length() <= 0) {
                    this.addMessage(entity, String.format(ResManager.loadKDString("分录第%1$d行，源数据不能都为空。",
                            "BaseDataMappingCashflowSaveValidator_3", "fi-ai-opplugin"), rowIndexTip), ErrorLevel.Error);
                    break;
                }
                String souceStr = builder.toString();
                if (soucesSet.contains(souceStr)) {
                    this.addMessage(entity, String.format(ResManager.loadKDString("分录第%1$d行，已存在相同的一组源数据。",
                            "BaseDataMappingCashflowSaveValidator_4", "fi-ai-opplugin"), rowIndexTip), ErrorLevel.Error);
                    break;
                }
                soucesSet.add(souceStr);

                // The counter only advances after a row passes, because every failure breaks out
                // of the loop first.
                rowIndexTip++;
            }
        }
    }
}
