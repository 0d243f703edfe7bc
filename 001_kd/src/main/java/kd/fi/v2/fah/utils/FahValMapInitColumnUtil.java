/*
 * Builds the column definitions for the value-mapping grid pages: edit, search, batch add and
 * change log. It reads a mapping structure's field rows from fah_flex_struc and turns each row
 * into a FahMapColumnStructureInfo, fixing its base-data entity, the type it is shown as and its
 * page field number. Each row then becomes a grid Element, placed between fixed leading and
 * trailing columns chosen by page. The built structure list is stored as JSON in the page cache
 * under "mapColumnStructureList". getMapColumnStructureList reads it back, so a getElementList_*
 * call must come first on the same cache. The remaining public helpers filter, index or split that
 * list for callers.
 */
package kd.fi.v2.fah.utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.exception.KDBizException;
import kd.bos.form.IPageCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.enums.AssistantTypeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.element.BaseDataElement;
import kd.fi.v2.fah.element.BooleanElement;
import kd.fi.v2.fah.element.ComboElement;
import kd.fi.v2.fah.element.DateElement;
import kd.fi.v2.fah.element.DateTimeElement;
import kd.fi.v2.fah.element.Element;
import kd.fi.v2.fah.element.IntegerElement;
import kd.fi.v2.fah.element.MulComboElement;
import kd.fi.v2.fah.element.MulbasedataElement;
import kd.fi.v2.fah.element.TextElement;

/**
 * AI--值映射初始化列信息表--共用工具类
 */
public class FahValMapInitColumnUtil {

    /**
     * 0、编辑页面
     */
    public final static String fromPage_edit = "0";

    /**
     * 1、查询结果页面
     */
    public final static String fromPage_search = "1";

    /**
     * 2、批量添加
     */
    public final static String fromPage_batchAdd = "2";

    /**
     * 3、值映射日志页
     */
    public final static String fromPage_changeLog = "3";

    /**
     * 获取单据--编辑页面展示的列信息
     *
     * @param mapStructureId
     * @param pageCache
     * @return
     */
    public static List<Element> getElementList_edit(long mapStructureId, IPageCache pageCache) {
        // Edit page columns: an integer serial number, the outparamtypebitmap column and a
        // single-select organization lead. Every flex column is single-select. The widest trailing
        // set follows, including the duplicate-check combo, the organization type and the hidden
        // creator and creation time.
        return getElementList_union(mapStructureId, pageCache, fromPage_edit, false);
    }

    /**
     * 获取单据--查询结果页面展示的列信息
     *
     * @param mapStructureId
     * @param pageCache
     * @param isSelectAllNode 是否选择全部节点
     * @return
     */
    public static List<Element> getElementList_search(long mapStructureId, IPageCache pageCache, boolean isSelectAllNode) {
        // isSelectAllNode only affects the eorg column, where it decides whether the multi-select
        // organization column is enabled. Every flex column on this page is built as multi-select.
        return getElementList_union(mapStructureId, pageCache, fromPage_search, isSelectAllNode);
    }

    /**
     * 获取单据--编辑页面展示的列信息--针对批量新增
     *
     * @param mapStructureId
     * @param pageCache
     * @return
     */
    public static List<Element> getElementList_batchAdd(long mapStructureId, IPageCache pageCache) {
        // Only INPUT columns become multi-select here, so one batch row can cover several input
        // values while outputs stay single-valued.
        return getElementList_union(mapStructureId, pageCache, fromPage_batchAdd, false);
    }

    /**
     * 获取单据--编辑页面展示的列信息--针对变更历史
     *
     * @param mapStructureId
     * @param pageCache
     * @return
     */
    public static List<Element> getElementList_changeLog(long mapStructureId, IPageCache pageCache) {
        // The change log page uses single-select flex columns, wrapped in history fields and the
        // effective and expiry dates.
        return getElementList_union(mapStructureId, pageCache, fromPage_changeLog, false);
    }

    /**
     * 获取单据--页面展示的列信息
     * 各页面通往同一个逻辑
     *
     * @param mapStructureId
     * @param pageCache
     * @param fromPage
     * @param isSelectAllNode 是否选择全部节点
     * @return
     */
    private static List<Element> getElementList_union(long mapStructureId, IPageCache pageCache, String fromPage, boolean isSelectAllNode) {
        // The result keeps this order: leading fixed columns for the page, then flex columns in
        // query order, then trailing fixed columns.
        List<Element> entryElementList = new LinkedList<>();
        // Any fromPage other than search, batch add or change log, including the edit constant,
        // takes the final else branch.
        if (fromPage_search.equals(fromPage)) {
            entryElementList.add(getConstantElement("serialnumber", true));
            entryElementList.add(getConstantElement("eorg", true, isSelectAllNode));
        } else if (fromPage_batchAdd.equals(fromPage)) {
            entryElementList.add(getConstantElement("batch_add_row_id"));
        } else if (fromPage_changeLog.equals(fromPage)) {
            entryElementList.add(getConstantElement("createuser"));
            entryElementList.add(getConstantElement("createtime"));
            entryElementList.add(getConstantElement("changetype"));
            entryElementList.add(getConstantElement("user"));
            entryElementList.add(getConstantElement("date"));
            entryElementList.add(getConstantElement("serialnumber"));
            entryElementList.add(getConstantElement("eorg"));
        } else {
            entryElementList.add(getConstantElement("serialnumber"));
            entryElementList.add(getConstantElement("outparamtypebitmap"));
            entryElementList.add(getConstantElement("eorg"));
        }
        // The structure is queried from the database on every call; nothing here reuses an earlier
        // result.
        final List<FahMapColumnStructureInfo> mapColumnStructureList = transFieldInfoList(mapStructureId);
        //缓存mapColumnStructureList
        pageCache.put("mapColumnStructureList", JSON.toJSONString(mapColumnStructureList));
        for (FahMapColumnStructureInfo columnStructureInfo : mapColumnStructureList) {
            Element element;
            switch (fromPage) {
                case fromPage_search:
                    element = getFlexColumnElement(columnStructureInfo, true);
                    break;
                case fromPage_batchAdd:
                    //批量添加界面：输入量可多选
                    boolean multi = (MappingValueType.INPUT == columnStructureInfo.getMappingValueType());
                    element = getFlexColumnElement(columnStructureInfo, multi);
                    break;
                case fromPage_changeLog:
                case fromPage_edit:
                default:
                    element = getFlexColumnElement(columnStructureInfo);
                    break;
            }
            // A null element means getFlexColumnElement had no case for the declared data type.
            // That column is left out of the grid but stays in the cached list.
            if (null != element) {
                entryElementList.add(element);
            }
        }
        // Trailing columns: search and change log add only the two dates, batch add also adds the
        // enable flag, and edit adds the full set.
        switch (fromPage) {
            case fromPage_search:
            case fromPage_changeLog:
                entryElementList.add(getConstantElement("effectdate"));
                entryElementList.add(getConstantElement("expiredate"));
                break;
            case fromPage_batchAdd:
                entryElementList.add(getConstantElement("effectdate"));
                entryElementList.add(getConstantElement("expiredate"));
                entryElementList.add(getConstantElement("enable_en"));
                break;
            case fromPage_edit:
            default:
                entryElementList.add(getConstantElement("effectdate"));
                entryElementList.add(getConstantElement("expiredate"));
                entryElementList.add(getConstantElement("enable_en"));
                entryElementList.add(getConstantElement("check"));
                entryElementList.add(getConstantElement("ownorgtype"));
                entryElementList.add(getConstantElement("entrycreateuser"));
                entryElementList.add(getConstantElement("entrycreatetime"));
                break;
        }
        return entryElementList;
    }

    /**
     * 转换字段数据
     *
     * @param mapStructureId
     * @return
     */
    private static List<FahMapColumnStructureInfo> transFieldInfoList(long mapStructureId) {
        // Builds one info object per row, keeping the query order: fieldusagetype descending, then
        // dseq ascending.
        DynamicObjectCollection fieldCollection = queryMapStructureInfo(mapStructureId);
        final List<FahMapColumnStructureInfo> mapColumnStructureList = new LinkedList<>();

        for (DynamicObject field : fieldCollection) {
            FahMapColumnStructureInfo columnStructureInfo = buildMapStructureInfo(field);
            mapColumnStructureList.add(columnStructureInfo);
        }
        return mapColumnStructureList;
    }

    /**
     * 获取表格列
     * 一列对应一个字段
     *
     * @param columnStructureInfo
     * @return
     */
    private static Element getFlexColumnElement(final FahMapColumnStructureInfo columnStructureInfo) {
        // Single-select variant, used by the edit and change log pages.
        return getFlexColumnElement(columnStructureInfo, false);
    }

    /**
     * 获取表格列
     * 一列对应一个字段
     *
     * @param columnStructureInfo
     * @param multi               获取表格列时，是否需要多选列
     * @return
     */
    private static Element getFlexColumnElement(final FahMapColumnStructureInfo columnStructureInfo, boolean multi) {
        //是否必填
        boolean isMustInput = false;
        // isMustInput never changes from false, so every flex column is created as optional.
        final String pageFieldNum = columnStructureInfo.getPageFieldNumber();
        final String fieldName = columnStructureInfo.getFieldName();
        Element element;
        final String baseDataType = columnStructureInfo.getBaseDataType();
        // An OUTPUT column with a bill type is always a plain text box of length 50, whatever its
        // declared type. This matches buildMapStructureInfo, which sets its use type to String.
        if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType() && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
            //如果输出量，且有单据信息，那么必为普通的文本输入
            element = new TextElement(columnStructureInfo.getPageFieldNumber(), fieldName,
                    "entryentity",
                    isMustInput, 50, 1);
        } else {
            // The multi-select row type comes from the mulbasedatafield of the fah_getmulbasedata
            // entry. It is loaded before the switch, so it is also fetched for String and Bool
            // columns that never use it.
            EntryProp entryProp = (EntryProp) EntityMetadataCache
                    .getDataEntityType("fah_getmulbasedata").getProperty("entryentity");
            MulBasedataProp mulBasedataProp = (MulBasedataProp) entryProp
                    .getDynamicCollectionItemPropertyType().getProperty("mulbasedatafield");
            final DynamicObjectType mulBasedataType = mulBasedataProp.getDynamicCollectionItemPropertyType();

            // The switch is on the declared type, not the use type. Kingdee_AcctAssistDim
            // therefore needs its own case that checks acctAssistValueType.
            switch (columnStructureInfo.getDataValueTypeEnum()) {
                case String: {
                    //普通的文本输入
                    element = new TextElement(pageFieldNum, fieldName, "entryentity", isMustInput, 50);
                }
                break;
                case Bool: {
                    //下拉框
                    element = new ComboElement(pageFieldNum, fieldName, "entryentity", isMustInput);
                }
                break;
                case Kingdee_AccountTable:
                case Kingdee_CashFlow:
                // Account table, cash flow and plain base data all reference the entity stored in
                // baseDataType, which buildMapStructureInfo fills for these types.
                case BaseProp: {
                    if (multi) {
                        //引用基础资料：多选
                        element = new MulbasedataElement(pageFieldNum, fieldName, baseDataType, "entryentity", mulBasedataType);
                    } else {
                        //引用基础资料，非多选
                        element = new BaseDataElement(pageFieldNum, fieldName, baseDataType, "entryentity", isMustInput, true);
                    }
                }
                break;
                case FahValueSet:
                // Value sets and assistant data follow the same single- or multi-select rule.
                // Their baseDataType is the fixed entity set in buildMapStructureInfo.
                case AssistProp: {
                    if (multi) {
                        //引用基础资料：多选
                        element = new MulbasedataElement(pageFieldNum, fieldName, baseDataType, "entryentity", mulBasedataType);
                    } else {
                        //引用基础资料，非多选
                        element = new BaseDataElement(pageFieldNum, fieldName, baseDataType, "entryentity", isMustInput, true);
                    }
                }
                break;
                // A BASIC or ASSIST dimension becomes a base-data reference. TXT, or a value type
                // never set, falls back to a text box of length 50.
                case Kingdee_AcctAssistDim: {
                    //会计核算类的数据项要具体化，拆解成基础资料或者辅助资料，其余为文本
                    if (AssistantTypeEnum.BASIC == columnStructureInfo.getAcctAssistValueType()
                            || AssistantTypeEnum.ASSIST == columnStructureInfo.getAcctAssistValueType()) {
                        if (multi) {
                            //引用基础资料：多选
                            element = new MulbasedataElement(pageFieldNum, fieldName, baseDataType, "entryentity", mulBasedataType);
                        } else {
                            //引用基础资料，非多选
                            element = new BaseDataElement(pageFieldNum, fieldName, baseDataType, "entryentity", isMustInput, true);
                        }
                    } else {
                        element = new TextElement(pageFieldNum, fieldName, "entryentity", isMustInput, 50);
                    }
                }
                break;
                case Kingdee_BillDropDownList: {
                    // The dropdown's options come from the field refFieldNum of the entity
                    // refEntity. In multi-select mode the combo allows several options.
                    final String refEntity = columnStructureInfo.getRefEntity();
                    final String refFieldNum = columnStructureInfo.getRefFieldNum();
                    if (multi) {
                        element = new MulComboElement(pageFieldNum, fieldName,
                                "entryentity", refEntity, refFieldNum, isMustInput);
                    } else {
                        element = new ComboElement(pageFieldNum, fieldName,
                                "entryentity", refEntity, refFieldNum, isMustInput);
                    }
                }
                break;
                default: {
                    element = null;
                }
                break;
            }
        }

        if (null != element) {
            // Tags each built element with the value of its mapping value type, so the grid column
            // carries its input or output role.
            element.setFlexFieldType(columnStructureInfo.getMappingValueType().getValue());
        }
        return element;
    }

    /**
     * 构建某个字段的数据
     *
     * @param flexField
     * @return
     */
    private static FahMapColumnStructureInfo buildMapStructureInfo(DynamicObject flexField) {
        // Turns one fah_flex_struc row into column info. Derived fields depend on earlier ones:
        // baseDataType and acctAssistValueType must be set before the use type is chosen.
        FahMapColumnStructureInfo columnStructureInfo = new FahMapColumnStructureInfo();
        columnStructureInfo.setId(flexField.getLong("id"));
        // parentid is the structure id that queryMapStructureInfo filtered on.
        columnStructureInfo.setStrucId(flexField.getLong("parentid"));
        //顺序
        columnStructureInfo.setSeq(flexField.getInt("dseq"));
        String fieldUsageType = flexField.getString("fieldusagetype");
        columnStructureInfo.setMappingValueType(MappingValueType.parseFromCode(fieldUsageType));

        columnStructureInfo.setFlexFieldNum(flexField.getString("flexfieldnum"));
        // The field number is lower-cased, and the page field number is built from it. If attnum
        // were null, toLowerCase would throw.
        columnStructureInfo.setFieldNumber(flexField.getString("attnum").toLowerCase());
        columnStructureInfo.setFieldName(flexField.getString("attname"));
        //数据类型
        final DataValueTypeEnum type = DataValueTypeEnum.getEnum(flexField.getString("attdatatype"));
        columnStructureInfo.setDataValueTypeEnum(type);

        final String refEntity = flexField.getString("refentity");
        // What reftypeid means depends on the type. It becomes the assistant group id for
        // AssistProp, the value set type id for FahValueSet and the account table id for
        // Kingdee_AccountTable. For Kingdee_AcctAssistDim it is the id used to load
        // bd_asstacttype.
        final Long reftypeid = flexField.getLong("reftypeid");

        columnStructureInfo.setRefEntity(refEntity);
        columnStructureInfo.setRefTypeId(reftypeid);

        // A non-empty billtype.id on an OUTPUT column switches it to text handling. That happens
        // here, in getFlexColumnElement and in getOutPutBillFieldInfoMap.
        columnStructureInfo.setBillType(flexField.getString("billtype.id"));
        final String refFieldNum = flexField.getString("reffieldnum");
        columnStructureInfo.setRefFieldNum(refFieldNum);

        //基础资料类型
        switch (columnStructureInfo.getDataValueTypeEnum()) {
            case BaseProp: {
                columnStructureInfo.setBaseDataType(refEntity);
            }
            break;
            case AssistProp: {
                columnStructureInfo.setBaseDataType("bos_assistantdata_detail");
                columnStructureInfo.setAssistGroupId(reftypeid);
            }
            break;
            case FahValueSet: {
                columnStructureInfo.setBaseDataType("fah_flex_valueset");
                columnStructureInfo.setValSetTypeId(reftypeid);
            }
            break;
            case Kingdee_AccountTable: {
                columnStructureInfo.setBaseDataType("bd_accountview");
                columnStructureInfo.setAccountTableId(reftypeid);
            }
            break;
            case Kingdee_CashFlow: {
                columnStructureInfo.setBaseDataType("gl_cashflowitem");
            }
            break;
            case Kingdee_AcctAssistDim: {
                // Each accounting-dimension column costs one bd_asstacttype load, looked up by
                // refTypeId.
                DynamicObject asstActType = BusinessDataServiceHelper.loadSingle("bd_asstacttype"
                        , "valuetype,valuesource,assistanttype", new QFilter[]{new QFilter("id", "=", columnStructureInfo.getRefTypeId())});
                // valuetype "1" takes the base-data entity from valuesource_id. valuetype "2" uses
                // assistant data with the group from assistanttype_id. A missing record or any
                // other value marks the dimension TXT.
                if (asstActType != null && "1".equals(asstActType.getString("valuetype"))) {
                    String basedataTypeId = asstActType.getString("valuesource_id");
                    columnStructureInfo.setBaseDataType(basedataTypeId);
                    columnStructureInfo.setAcctAssistValueType(AssistantTypeEnum.BASIC);
                } else if (asstActType != null && "2".equals(asstActType.getString("valuetype"))) {
                    columnStructureInfo.setAcctAssistValueType(AssistantTypeEnum.ASSIST);
                    long assistanttypeId = asstActType.getLong("assistanttype_id");
                    columnStructureInfo.setBaseDataType("bos_assistantdata_detail");
                    columnStructureInfo.setAssistGroupId(assistanttypeId);
                } else {
                    columnStructureInfo.setAcctAssistValueType(AssistantTypeEnum.TXT);
                }
            }
            break;
            default:
                break;
        }

        // The use type is the type the page actually edits. For example, an accounting dimension
        // marked ASSIST gets the use type AssistProp.
        if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType() && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
            //如果输出量，且有单据信息，那么使用String的数据类型，使用普通的文本输入
            columnStructureInfo.setUseDataValueTypeEnum(DataValueTypeEnum.String);
        } else {
            //会计核算类的字段，拆解类型
            if (DataValueTypeEnum.Kingdee_AcctAssistDim == columnStructureInfo.getDataValueTypeEnum()) {
                if (AssistantTypeEnum.BASIC == columnStructureInfo.getAcctAssistValueType()) {
                    columnStructureInfo.setUseDataValueTypeEnum(DataValueTypeEnum.BaseProp);
                } else if (AssistantTypeEnum.ASSIST == columnStructureInfo.getAcctAssistValueType()) {
                    columnStructureInfo.setUseDataValueTypeEnum(DataValueTypeEnum.AssistProp);
                } else {
                    columnStructureInfo.setUseDataValueTypeEnum(DataValueTypeEnum.String);
                }
            } else {
                columnStructureInfo.setUseDataValueTypeEnum(columnStructureInfo.getDataValueTypeEnum());
            }
        }

        //生成页面字段编码
        final String pageFieldNum = transPageFieldNum(columnStructureInfo.getFieldNumber(), columnStructureInfo.getDataValueTypeEnum());
        columnStructureInfo.setPageFieldNumber(pageFieldNum);
        return columnStructureInfo;
    }

    /**
     * 转换页面字段编码
     *
     * @param fieldNumber
     * @param dataValueTypeEnum
     * @return
     */
    private static String transPageFieldNum(String fieldNumber, DataValueTypeEnum dataValueTypeEnum) {
        // Example: field number "dept" with AssistProp gives "assistant_dept". A String field
        // "remark" hits the default branch and stays "remark".
        String prefix;
        switch (dataValueTypeEnum) {
            case Bool: {
                prefix = "booldropdownlist_";
            }
            break;
            case BaseProp: {
                prefix = "basedata_";
            }
            break;
            case AssistProp: {
                prefix = "assistant_";
            }
            break;
            case FahValueSet: {
                prefix = "valueset_";
            }
            break;
            case Kingdee_AccountTable: {
                prefix = "accounttable_";
            }
            break;
            case Kingdee_CashFlow: {
                prefix = "cashflow_";
            }
            break;
            case Kingdee_AcctAssistDim: {
                prefix = "acctassistdim_";
            }
            break;
            case Kingdee_BillDropDownList: {
                prefix = "billdropdownlist_";
            }
            break;
            default: {
                prefix = "";
            }
            break;
        }
        return prefix + fieldNumber;
    }

    /**
     * 获取固定列
     *
     * @param columnNum
     * @return
     */
    private static Element getConstantElement(String columnNum) {
        // Both flags default to false, giving the edit-style form of each fixed column.
        return getConstantElement(columnNum, false, false);
    }

    /**
     * 获取某个具体的列
     *
     * @param columnNum
     * @param forSearch
     * @return
     */
    private static Element getConstantElement(String columnNum, boolean forSearch) {
        return getConstantElement(columnNum, forSearch, false);
    }

    /**
     * 获取某个具体的列
     *
     * @param columnNum
     * @param forSearch
     * @param isSelectAllNode 是否选择全部节点
     * @return
     */
    private static Element getConstantElement(String columnNum, boolean forSearch, boolean isSelectAllNode) {
        Element constantElement;
        // An unknown column number throws KDBizException, so every new fixed column needs its own
        // case here.
        switch (columnNum) {
            case "serialnumber": {
                final String displayName = ResManager.loadKDString("流水号", "FahValMapInitColumnUtil_0", "fi-ai-common");
                // Search uses a text serial number column so it can be typed into as a filter.
                // Other pages use a left-aligned integer column.
                if (forSearch) {
                    constantElement = new TextElement("serialnumber", displayName,
                            "entryentity", true);
                } else {
                    constantElement = new IntegerElement("serialnumber", displayName,
                            "entryentity", false, "left");
                }
            }
            break;
            case "outparamtypebitmap": {
                // This display name is the literal key, not loaded through ResManager.
                final String displayName = "outparamtypebitmap";
                constantElement = new IntegerElement("outparamtypebitmap", displayName,
                        "entryentity", false, "left", false);

            }
            break;
            case "eorg": {
                final String displayName = ResManager.loadKDString("组织", "FahValMapInitColumnUtil_1", "fi-ai-common");
                // Search shows organizations as a multi-select bos_org column built from the same
                // metadata as the flex columns. Other pages use a single bos_org reference.
                if (forSearch) {
                    EntryProp entryProp = (EntryProp) EntityMetadataCache
                            .getDataEntityType("fah_getmulbasedata").getProperty("entryentity");
                    MulBasedataProp mulBasedataProp = (MulBasedataProp) entryProp
                            .getDynamicCollectionItemPropertyType().getProperty("mulbasedatafield");

                    final DynamicObjectType mulBasedataType = mulBasedataProp.getDynamicCollectionItemPropertyType();
                    constantElement = new MulbasedataElement("eorg", displayName,
                            "bos_org", "entryentity", mulBasedataType);
                    //若不能扩展下级则只读
                    constantElement.setEnable(isSelectAllNode);
                } else {
                    constantElement = new BaseDataElement("eorg", displayName, "bos_org", "entryentity", false, false);
                }
            }
            break;
            case "effectdate": {
                final String displayName = ResManager.loadKDString("开始日期", "FahValMapInitColumnUtil_2", "fi-ai-common");
                constantElement = new DateElement("effectdate", displayName,
                        "entryentity");
            }
            break;
            case "expiredate": {
                final String displayName = ResManager.loadKDString("结束日期", "FahValMapInitColumnUtil_3", "fi-ai-common");
                constantElement = new DateElement("expiredate", displayName,
                        "entryentity");
            }
            break;
            case "enable_en": {
                final String displayName = ResManager.loadKDString("启用", "FahValMapInitColumnUtil_4", "fi-ai-common");
                constantElement = new BooleanElement("enable_en", displayName,
                        "entryentity");
            }
            break;
            case "check": {
                final String displayName = ResManager.loadKDString("校验重复", "FahValMapInitColumnUtil_5", "fi-ai-common");
                // The options come from combostatus on fah_valmap_typenew, with "A" passed as the
                // preset value.
                constantElement = new ComboElement("check", displayName,
                        "entryentity",
                        "fah_valmap_typenew", "combostatus", false, "A", false);
            }
            break;
            case "ownorgtype": {
                final String displayName = ResManager.loadKDString("组织类型", "FahValMapInitColumnUtil_6", "fi-ai-common");
                // The options come from the same combostatus source, with "10" passed as the
                // preset value.
                constantElement = new ComboElement("ownorgtype", displayName,
                        "entryentity",
                        "fah_valmap_typenew", "combostatus", false, "10", false, false);
            }
            break;
            case "entrycreateuser": {
                final String displayName = ResManager.loadKDString("创建人", "FahValMapInitColumnUtil_7", "fi-ai-common");
                constantElement = new BaseDataElement("entrycreateuser", displayName,
                        "bos_user", "entryentity");
                // The creator column is built but hidden. The same applies to the creation time
                // below.
                constantElement.setVisible(false);
            }
            break;
            case "entrycreatetime": {
                final String displayName = ResManager.loadKDString("创建时间", "FahValMapInitColumnUtil_8", "fi-ai-common");
                constantElement = new DateElement("entrycreatetime", displayName,
                        "entryentity");
                constantElement.setVisible(false);
            }
            break;
            case "createuser": {
                //流程变更历史中的字段
                final String displayName = ResManager.loadKDString("创建人", "FahValMapInitColumnUtil_7", "fi-ai-common");
                constantElement = new BaseDataElement("createuser", displayName,
                        "bos_user", "entryentity");
            }
            break;
            case "createtime": {
                //流程变更历史中的字段
                final String displayName = ResManager.loadKDString("创建时间", "FahValMapInitColumnUtil_8", "fi-ai-common");
                constantElement = new DateTimeElement("createtime", displayName,
                        "entryentity");
            }
            break;
            case "changetype": {
                //流程变更历史中的字段
                final String displayName = ResManager.loadKDString("变动类型", "FahValMapInitColumnUtil_9", "fi-ai-common");
                // The options come from the changetype field of fah_flex_mapval.
                constantElement = new ComboElement("changetype", displayName,
                        "entryentity",
                        "fah_flex_mapval", "changetype", false);
            }
            break;
            case "user": {
                //流程变更历史中的字段
                final String displayName = ResManager.loadKDString("操作人", "FahValMapInitColumnUtil_10", "fi-ai-common");
                constantElement = new BaseDataElement("user", displayName,
                        "bos_user", "entryentity");
            }
            break;
            case "date": {
                //流程变更历史中的字段
                final String displayName = ResManager.loadKDString("操作时间", "FahValMapInitColumnUtil_11", "fi-ai-common");
                constantElement = new DateTimeElement("date", displayName,
                        "entryentity");
            }
            break;
            case "batch_add_row_id": {
                //批量添加使用的隐藏字段
                final String displayName = "batch_add_row_id";
                // A hidden text column that only the batch-add page adds, giving each batch row an
                // identifier.
                constantElement = new TextElement("batch_add_row_id",
                        displayName, "entryentity", false);
                constantElement.setVisible(false);
            }
            break;
            default: {
                // The unsupported column number is put in the message to show which case is
                // missing.
                throw new KDBizException("fah map structure not support column: " + columnNum);
            }
        }
        return constantElement;
    }

    private static DynamicObjectCollection queryMapStructureInfo(long mapStructureId) {
        // These are the only fields buildMapStructureInfo reads. billtype.id selects the id of the
        // referenced bill type.
        String selectFields = "id,parentid, dseq,attnum,attname,billtype.id,attdatatype,refentity,fieldusagetype,reftypeid,reffieldnum,flexfieldnum";
        // The sort by fieldusagetype descending groups rows by usage code, with dseq ascending
        // inside each group. This order becomes the column order.
        final DynamicObjectCollection fields = QueryServiceHelper.query("fah_flex_struc", selectFields
                , new QFilter[]{new QFilter("parentid", "=", mapStructureId)}
                , "fieldusagetype desc,dseq asc");
        return fields;
    }

    /**
     * 获取mapColumnStructureList
     *
     * @param pageCache
     * @return
     */
    public static List<FahMapColumnStructureInfo> getMapColumnStructureList(IPageCache pageCache) {
        // The JSON is written by getElementList_union. Before any page has been built, the key is
        // empty and an empty list comes back.
        String mapColumnStructureListStr = pageCache.get("mapColumnStructureList");
        List<FahMapColumnStructureInfo> columnStructureInfoList;
        if (StringUtils.isEmpty(mapColumnStructureListStr)) {
            columnStructureInfoList = new LinkedList<>();
        } else {
            columnStructureInfoList = JSON.parseArray(mapColumnStructureListStr, FahMapColumnStructureInfo.class);
        }
        return columnStructureInfoList;
    }

    /**
     * 获取文本列表
     *
     * @param columnStructureList
     * @return
     */
    public static List<String> getStringControllList(List<FahMapColumnStructureInfo> columnStructureList) {
        // Only columns whose declared type is String are kept. OUTPUT bill columns of other
        // declared types are shown as text but are not included, and neither are TXT accounting
        // dimensions.
        return columnStructureList.stream()
                .filter(temp -> {
                    // The check is an equality test on the declared enum value. A column with a
                    // null declared type is simply excluded.
                    if (temp.getDataValueTypeEnum() == DataValueTypeEnum.String) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .map(FahMapColumnStructureInfo::getPageFieldNumber)
                .collect(Collectors.toList());
    }

    /**
     * 获取输出量单据字段map集合信息
     *
     * @param columnStructureList
     * @return
     */
    public static Map<String, FahMapColumnStructureInfo> getOutPutBillFieldInfoMap(List<FahMapColumnStructureInfo> columnStructureList) {
        // The map is keyed by page field number. If two columns share a page field number, the
        // later one in list order replaces the earlier.
        Map<String, FahMapColumnStructureInfo> outPutBillFieldInfoMap = new HashMap<>(8);
        for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {
            // Uses the same OUTPUT-plus-bill-type test as getFlexColumnElement, so the map holds
            // exactly the columns rendered as plain text for that reason.
            if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType() && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
                outPutBillFieldInfoMap.put(columnStructureInfo.getPageFieldNumber(), columnStructureInfo);
            }
        }
        return outPutBillFieldInfoMap;
    }

    /**
     * 获取分成输入输出量两组的列信息
     * <p>
     * 第一个List：输入量
     * 第二个List：输出量
     *
     * @param columnStructureList
     * @return
     */
    public static List<FahMapColumnStructureInfo>[] getColumnListArray(List<FahMapColumnStructureInfo> columnStructureList) {
        // Java cannot create a generic array directly, so a raw List array is cast here. Index 0
        // is inputs and index 1 is outputs; both lists are always present, even when empty.
        @SuppressWarnings("unchecked")
        List<FahMapColumnStructureInfo>[] columnListArray = new List[2];
        List<FahMapColumnStructureInfo> inputColumnList = new LinkedList<>();
        List<FahMapColumnStructureInfo> outputColumnList = new LinkedList<>();
        columnListArray[0] = inputColumnList;
        columnListArray[1] = outputColumnList;
        for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {
            // Any column that is not INPUT goes to the output list, including one whose mapping
            // type is null.
            if (MappingValueType.INPUT == columnStructureInfo.getMappingValueType()) {
                inputColumnList.add(columnStructureInfo);
            } else {
                outputColumnList.add(columnStructureInfo);
            }
        }
        return columnListArray;
    }

}
