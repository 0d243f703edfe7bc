/*
 * Holds fixed, class-wide tables describing the columns of the Excel sheet used for dimension
 * check data and how each column maps onto a table column. The static block fills all of them
 * once, at class load. Three ordered label maps split 28 column keys into 5 optional leading, 12
 * mandatory and 11 optional trailing columns. Two further maps give each of those keys its table
 * column name and its default value. The getters hand out these shared collections themselves, so
 * every caller sees, and any change affects, the same instances.
 */
package kd.fi.vla.fah.dto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;

/**
 * @Description 获取验证维度数据excel内容相关
 */
public class FahCkRegDimExcelDataModel {
    // excel非必录字段
    private static Map<String,String> beforeNotMustField = new LinkedHashMap<>(5);
    // excel必录字段
    private static Map<String,String> beforeMustField = new LinkedHashMap<>(12);
    // excel非必录字段，放在后面
    private static Map<String,String> afterNotMustField = new LinkedHashMap<>(9);
    // excel字段对应维度字段名
    private static Map<String, String> excelFieldAndTableField = new LinkedHashMap<>(26);
    // excel字段默认值
    private static Map<String, Object> excelFieldAndDefaultValue = new LinkedHashMap<>(26);
    // 表体维度字段
    private static List<String> existFieldCol = new ArrayList<>(5);

    static {
        // 非必填
        beforeNotMustField.put("begindebitfor",ResManager.loadKDString("期初余额借方原币", "FahCkRegDimExcelDataModel_0", "fi-ai-business", new Object[0]));
        // Each label is looked up through ResManager once, when the class is initialized, and then
        // reused; the map key is the Excel field key that the other maps also use.
        beforeNotMustField.put("begindebitlocal",ResManager.loadKDString("期初余额借方本位币", "FahCkRegDimExcelDataModel_1", "fi-ai-business", new Object[0]));
        beforeNotMustField.put("begincreditfor",ResManager.loadKDString("期初余额贷方原币", "FahCkRegDimExcelDataModel_2", "fi-ai-business", new Object[0]));
        beforeNotMustField.put("begincreditlocal",ResManager.loadKDString("期初余额贷方本位币", "FahCkRegDimExcelDataModel_3", "fi-ai-business", new Object[0]));
        // Iteration order in these LinkedHashMaps follows the order of these put calls, so
        // reordering the calls reorders the columns callers see.
        beforeNotMustField.put("rate",ResManager.loadKDString("汇率", "FahCkRegDimExcelDataModel_4", "fi-ai-business", new Object[0]));
        // 必填
        beforeMustField.put("acctpurpose",ResManager.loadKDString("核算目的", "FahCkRegDimExcelDataModel_5", "fi-ai-business", new Object[0]));
        // The 12 keys placed here, from acctpurpose through eventlinetype, make up the mandatory
        // group.
        beforeMustField.put("org",ResManager.loadKDString("核算组织", "FahCkRegDimExcelDataModel_6", "fi-ai-business", new Object[0]));
        beforeMustField.put("booktype",ResManager.loadKDString("账簿类型", "FahCkRegDimExcelDataModel_7", "fi-ai-business", new Object[0]));
        beforeMustField.put("vouchertype",ResManager.loadKDString("凭证类型", "FahCkRegDimExcelDataModel_8", "fi-ai-business", new Object[0]));
        beforeMustField.put("bookeddate",ResManager.loadKDString("记账日期", "FahCkRegDimExcelDataModel_9", "fi-ai-business", new Object[0]));
        beforeMustField.put("bizdate",ResManager.loadKDString("业务日期", "FahCkRegDimExcelDataModel_10", "fi-ai-business", new Object[0]));
        beforeMustField.put("account",ResManager.loadKDString("会计科目", "FahCkRegDimExcelDataModel_11", "fi-ai-business", new Object[0]));
        beforeMustField.put("oricurrency",ResManager.loadKDString("原币币种", "FahCkRegDimExcelDataModel_12", "fi-ai-business", new Object[0]));
        beforeMustField.put("localcurrency",ResManager.loadKDString("本位币币种", "FahCkRegDimExcelDataModel_13", "fi-ai-business", new Object[0]));
        beforeMustField.put("evtclass",ResManager.loadKDString("业务大类", "FahCkRegDimExcelDataModel_14", "fi-ai-business", new Object[0]));
        beforeMustField.put("evttype",ResManager.loadKDString("业务小类", "FahCkRegDimExcelDataModel_15", "fi-ai-business", new Object[0]));
        beforeMustField.put("eventlinetype",ResManager.loadKDString("事件行类型", "FahCkRegDimExcelDataModel_16", "fi-ai-business", new Object[0]));
        // The trailing optional group has 11 keys. srcbilltype and srcbillno come first even
        // though their resource keys are numbered after the rest of the group, so display order
        // follows these calls and not the resource numbering.
        afterNotMustField.put("srcbilltype",ResManager.loadKDString("来源单据类型", "FahCkRegDimExcelDataModel_26", "fi-ai-business", new Object[0]));
        afterNotMustField.put("srcbillno",ResManager.loadKDString("来源单据编号", "FahCkRegDimExcelDataModel_27", "fi-ai-business", new Object[0]));
        afterNotMustField.put("entrydescription",ResManager.loadKDString("摘要", "FahCkRegDimExcelDataModel_17", "fi-ai-business", new Object[0]));
        afterNotMustField.put("description",ResManager.loadKDString("参考信息", "FahCkRegDimExcelDataModel_18", "fi-ai-business", new Object[0]));
        afterNotMustField.put("expiredate",ResManager.loadKDString("到期日", "FahCkRegDimExcelDataModel_19", "fi-ai-business", new Object[0]));
        afterNotMustField.put("businessnum",ResManager.loadKDString("业务编码", "FahCkRegDimExcelDataModel_20", "fi-ai-business", new Object[0]));
        afterNotMustField.put("measureunit",ResManager.loadKDString("计量单位", "FahCkRegDimExcelDataModel_21", "fi-ai-business", new Object[0]));
        afterNotMustField.put("quantity",ResManager.loadKDString("数量", "FahCkRegDimExcelDataModel_22", "fi-ai-business", new Object[0]));
        afterNotMustField.put("price",ResManager.loadKDString("单价", "FahCkRegDimExcelDataModel_23", "fi-ai-business", new Object[0]));
        afterNotMustField.put("maincfitem",ResManager.loadKDString("主表项目", "FahCkRegDimExcelDataModel_24", "fi-ai-business", new Object[0]));
        afterNotMustField.put("supcfitem",ResManager.loadKDString("补充资料", "FahCkRegDimExcelDataModel_25", "fi-ai-business", new Object[0]));

        // Maps each of the 28 Excel keys from the three label maps to its column name, in the same
        // sequence; for example, org resolves to forgid and eventlinetype to flinetypeid.
        excelFieldAndTableField.put("begindebitfor", "fbegindebit_ori");
        excelFieldAndTableField.put("begindebitlocal", "fbegindebit_local");
        excelFieldAndTableField.put("begincreditfor","fbegincredit_ori");
        excelFieldAndTableField.put("begincreditlocal", "fbegincredit_local");
        excelFieldAndTableField.put("rate","flocal_exchangerate");
        excelFieldAndTableField.put("acctpurpose","facctpurposeid");
        excelFieldAndTableField.put("org", "forgid");
        excelFieldAndTableField.put("booktype", "fbooktypeid");
        excelFieldAndTableField.put("vouchertype", "ftypeid");
        excelFieldAndTableField.put("bookeddate", "fbookeddate");
        excelFieldAndTableField.put("bizdate", "fbizdate");
        excelFieldAndTableField.put("account", "faccountid");
        excelFieldAndTableField.put("oricurrency", "fcurrencyid");
        excelFieldAndTableField.put("localcurrency", "floc_currencyid");
        excelFieldAndTableField.put("evtclass", "fevtclassid");
        excelFieldAndTableField.put("evttype", "fevttypeid");
        excelFieldAndTableField.put("eventlinetype", "flinetypeid");
        excelFieldAndTableField.put("srcbilltype", "fsrc_billtype");
        excelFieldAndTableField.put("srcbillno", "fsrc_billno");
        // entrydescription and description map to the _line and _header description columns, so
        // swapping the two keys would swap the column each Excel value lands in.
        excelFieldAndTableField.put("entrydescription", "fdescription_line");
        excelFieldAndTableField.put("description", "fdescription_header");
        excelFieldAndTableField.put("expiredate", "fexpire_date");
        excelFieldAndTableField.put("businessnum", "fbusinessnum");
        excelFieldAndTableField.put("measureunit", "fmeasureunitid");
        excelFieldAndTableField.put("quantity", "fquantity");
        excelFieldAndTableField.put("price", "fprice");
        excelFieldAndTableField.put("maincfitem", "fmaincf_itemid");
        excelFieldAndTableField.put("supcfitem", "fsupcf_itemid");

        // excel维度默认值
        excelFieldAndDefaultValue.put("begindebitfor",new BigDecimal(0));
        excelFieldAndDefaultValue.put("begindebitlocal",new BigDecimal(0));
        excelFieldAndDefaultValue.put("begincreditfor",new BigDecimal(0));
        excelFieldAndDefaultValue.put("begincreditlocal",new BigDecimal(0));
        // rate defaults to the Long 0, not to a BigDecimal like the amount keys, so a caller
        // reading this default gets a Long.
        excelFieldAndDefaultValue.put("rate",0L);
        excelFieldAndDefaultValue.put("acctpurpose",0L);
        excelFieldAndDefaultValue.put("org",0L);
        excelFieldAndDefaultValue.put("booktype",0L);
        excelFieldAndDefaultValue.put("vouchertype",0L);
        // bookeddate, bizdate and expiredate are stored with a null default, so containsKey
        // returns true while get returns null; a null from get does not mean the key is unknown.
        excelFieldAndDefaultValue.put("bookeddate",null);
        excelFieldAndDefaultValue.put("bizdate",null);
        excelFieldAndDefaultValue.put("account",0L);
        excelFieldAndDefaultValue.put("oricurrency",0L);
        excelFieldAndDefaultValue.put("localcurrency",0L);
        excelFieldAndDefaultValue.put("evtclass",0L);
        excelFieldAndDefaultValue.put("evttype",0L);
        excelFieldAndDefaultValue.put("eventlinetype",0L);
        excelFieldAndDefaultValue.put("srcbilltype","");
        excelFieldAndDefaultValue.put("srcbillno","");
        excelFieldAndDefaultValue.put("entrydescription","");
        excelFieldAndDefaultValue.put("description","");
        excelFieldAndDefaultValue.put("expiredate",null);
        excelFieldAndDefaultValue.put("businessnum","");
        excelFieldAndDefaultValue.put("measureunit",0L);
        excelFieldAndDefaultValue.put("quantity",new BigDecimal(0));
        excelFieldAndDefaultValue.put("price",new BigDecimal(0));
        excelFieldAndDefaultValue.put("maincfitem",0L);
        excelFieldAndDefaultValue.put("supcfitem",0L);


        // These five table columns have no Excel key in the maps above and are kept as a separate
        // ordered list.
        existFieldCol.add("fassgrpid");
        existFieldCol.add("fmaincf_assgrpid");
        existFieldCol.add("fdimgrpvalid");
        existFieldCol.add("fcomassist1id");
        existFieldCol.add("fcomassist2id");
    }

    /**
     * Returns the shared static map itself; nothing guards it, so an entry put or removed by one
     * caller is seen by every later caller of this class.
     */
    public static Map<String, String> getBeforeNotMustField() {
        return beforeNotMustField;
    }

    public static Map<String, String> getBeforeMustField() {
        return beforeMustField;
    }

    public static Map<String, String> getAfterNotMustField() {
        return afterNotMustField;
    }

    /**
     * Pairs with getExcelFieldAndDefaultValue on the same key, since both maps hold exactly the 28
     * keys of the three label maps.
     */
    public static Map<String, String> getExcelFieldAndTableField() {
        return excelFieldAndTableField;
    }

    public static List<String> getExistFieldCol() {
        return existFieldCol;
    }

    public static Map<String, Object> getExcelFieldAndDefaultValue() {
        return excelFieldAndDefaultValue;
    }
}
