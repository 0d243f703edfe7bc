/*
 * Static helpers for external data models. The number helpers split a group's long number at '|'
 * to find its own level or its parent, and getFieldFullName uses them to walk a group's parents
 * through the model and build a readable field path. registerValiateMasterData scans every field
 * of every group. For each base or assistant data field, it parses the default value design as
 * JSON and hands the record id it finds to a validation processor.
 */
package kd.fi.v2.fah.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedList;
import java.util.regex.Pattern;

import kd.bos.metadata.entity.fielddefvalue.DefValueDesign;
import kd.fi.v2.fah.constant.FahEntityConstant;
import kd.fi.v2.fah.constant.MasterDataGroupTypeEnum;
import kd.fi.v2.fah.constant.enums.FieldPropEnum;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.formbuilder.utils.ExtDataModelMultiLangUtil;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.validator.processor.IMasterDataBatchValidateProcessor;

/**
 * Helpers for external data models: numbers of field groups, field names for messages, and the
 * master data references of a model.
 */
public class DataModelUtils {

    /** Separator of the levels in a group's long number ("parent|child") */
    public static final char Long_Number_Separator = '|';

    /** A number starts with a lower-case letter and holds letters, digits and underscores only. */
    private static final Pattern Number_Pattern = Pattern.compile("^[a-z][a-zA-Z0-9_]*$");

    /**
     * The ranges cover the basic CJK ideograph block, CJK symbols and punctuation, and the
     * half-width and full-width forms. find looks for one such character anywhere in the text.
     */
    private static final Pattern Chinese_Pattern = Pattern.compile("[\\u4E00-\\u9FA5\\u3000-\\u303F\\uFF00-\\uFFEF]");

    private DataModelUtils() {
    }

    public static boolean isNumberMatch(String number) {
        // Matches the whole string: "acct_1" passes, while "Acct", "1acct" and "acct-1" fail, and
        // null fails.
        return number != null && Number_Pattern.matcher(number).matches();
    }

    /** True when the text holds Chinese characters or full-width punctuation. */
    public static boolean isContainChinese(String text) {
        return text != null && Chinese_Pattern.matcher(text).find();
    }

    /** The last level of a long number: "a|b" gives "b"; a plain number stays as it is. */
    public static String getNumber(String longNumber) {
        if (longNumber == null) {
            return null;
        }
        int pos = longNumber.lastIndexOf(Long_Number_Separator);
        // Only the last separator counts: "a|b|c" gives "c", and a trailing separator, as in "a|",
        // gives an empty string.
        return pos < 0 ? longNumber : longNumber.substring(pos + 1);
    }

    /** The long number of the parent level: "a|b" gives "a"; a top-level number gives "". */
    public static String getParentLongNumber(String longNumber) {
        if (longNumber == null) {
            return null;
        }
        int pos = longNumber.lastIndexOf(Long_Number_Separator);
        // "a|b|c" gives "a|b", so repeated calls climb one level at a time until "" is reached.
        return pos < 0 ? "" : longNumber.substring(0, pos);
    }

    /**
     * True for the bills of external data: the external data entity itself and the entities of
     * the data models.
     */
    public static boolean isEventBill(String billNumber) {
        return billNumber != null && (FahEntityConstant.AI_EVENT.equals(billNumber)
                || billNumber.startsWith(DataModelDaoImpl.Model_Table_Prefix));
    }

    /**
     * The field's name for messages, led by the names of its group and the group's parents:
     * "Entry.Sub entry.Field(number)". A null group gives the field name alone.
     */
    public static String getFieldFullName(String fieldName, DataModelCfg modelCfg, DataModelFieldCollection group) {
        if (group == null) {
            return fieldName;
        }
        LinkedList<String> names = new LinkedList<>();
        // Names are pushed to the front, so walking from the group up to its top ancestor leaves
        // them in top-down order.
        names.addFirst(fieldName);
        String longNumber = group.getNumber();
        DataModelFieldCollection curGroup = group;
        while (curGroup != null) {
            names.addFirst(ExtDataModelMultiLangUtil.getFieldGroupName(curGroup));
            longNumber = getParentLongNumber(longNumber);
            // The walk stops at a top-level group, when no model is given, or when the model has
            // no group under the parent long number. Trace: a group "a|b" named B, whose parent
            // "a" is named A, gives "A.B.field".
            curGroup = modelCfg == null || StringUtils.isEmpty(longNumber) ? null : modelCfg.get(longNumber);
        }
        return StringUtils.join(names, ".");
    }

    /**
     * Registers with the processor every enabled base data or assistant data field of the model
     * whose default value refers to a record (the "id" in its default value design).
     */
    public static void registerValiateMasterData(DataModelCfg modelCfg, IMasterDataBatchValidateProcessor processor) {
        if (modelCfg == null || processor == null || modelCfg.getCollections() == null) {
            return;
        }
        for (DataModelFieldCollection group : modelCfg.getCollections()) {
            if (group == null || group.getCollections() == null) {
                continue;
            }
            for (DataModelFieldCfg field : group.getCollections()) {
                MasterDataGroupTypeEnum grpType;
                // Skips fields that are missing, disabled, or of a data type that
                // MasterDataGroupTypeEnum.convert does not map to a group type. The assignment
                // keeps the mapped type for the registration.
                if (field == null || !field.getEnable()
                        || (grpType = MasterDataGroupTypeEnum.convert(field.getDataType())) == null) {
                    continue;
                }
                Object design = field.getPropValue(FieldPropEnum.DEFVALUEDESIGN, null);
                if (!(design instanceof String) || StringUtils.isBlank((String) design)) {
                    continue;
                }
                // Parsing uses fastjson, so malformed JSON in the design or in its function
                // parameter throws JSONException out of this method and stops the scan.
                DefValueDesign defValueDesign = JSON.parseObject((String) design, DefValueDesign.class);
                if (defValueDesign == null || StringUtils.isBlank(defValueDesign.getFuncParameter())) {
                    continue;
                }
                JSONObject funcParam = JSON.parseObject(defValueDesign.getFuncParameter());
                // Only a function parameter with an "id" entry leads to registration.
                Object refValue = funcParam == null ? null : funcParam.get("id");
                if (refValue == null) {
                    continue;
                }
                // Assistant data fields give their type through the referenced assistant property;
                // all other group types give it through the referenced base property.
                Object dataTypeKey = grpType == MasterDataGroupTypeEnum.Assist_Prop ? field.getRefAssistProp()
                        : field.getRefBaseProp();
                processor.registerMasterData(grpType, dataTypeKey, refValue, field);
            }
        }
    }
}
