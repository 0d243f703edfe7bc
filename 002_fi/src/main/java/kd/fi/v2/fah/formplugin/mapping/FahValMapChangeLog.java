/*
 * Shows the change history of value-mapping rows in a form whose entry grid columns are built at
 * runtime. initialize reads the strucid parameter, loads the column elements and stores them,
 * wrapped in an EntryElement, in the page cache. getEntityType, onGetControl and entryBuild each
 * read that cached element back to register entry properties, supply controls and lay out the
 * grid. afterBindData queries history rows that pair an input record with an output record, turns
 * stored codes into display objects through lookup maps, and fills one entry row per result. The
 * page cache key "entryentity_element" is the shared state, so initialize must run first or the
 * grid falls back to having no columns.
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.form.control.Control;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.element.Element;
import kd.fi.v2.fah.element.EntryElement;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.FahValMapInitColumnUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class FahValMapChangeLog extends AbstractFormPlugin {
    private static final String ENTRYENTITY = "entryentity";
    @Override
    public void initialize() {
        super.initialize();
        // Declares the entry as a custom control so the view asks onGetControl for it instead of
        // using static metadata.
        this.getView().addCustomControls(new String[] {"entryentity"});
        // The strucid parameter must be present and its string form must parse as a long,
        // otherwise initialization fails.
        long strucId = Long.parseLong(getView().getFormShowParameter().getCustomParam("strucid").toString());
        // The page cache is passed along here; afterBindData later reads the column structure list
        // back from the same page cache.
        List<Element> elementList = FahValMapInitColumnUtil.getElementList_changeLog(strucId,this.getPageCache());
        cacheEntryElement(elementList);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
//        构建单据体
        entryBuild();
        getView().updateView(ENTRYENTITY);
//        获取列结构List转换位前、后端展示结构List
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(getPageCache());
        List<FahMapColumnStructureInfo>[] columnListArray = FahValMapInitColumnUtil.getColumnListArray(columnStructureList);
//      查询映射取值结构
        Long mapTypeId = (Long) getView().getFormShowParameter().getCustomParam("MAP_TYPE_ID");
        try(DataSet mapVals = queryMapVal(mapTypeId,columnListArray)) {
            // mapVals is consumed once to gather the lookup maps; the copy gives a second pass for
            // filling the grid rows.
            try(DataSet mapValsNew = mapVals.copy()) {
//                构建每一条数据的list<map>，根据数据类型查询参数
                Iterator<Row> iterator = mapVals.iterator();
                // The list is read by position: 0 holds account maps keyed by table id, 1 holds
                // cash flow items, 2 holds value sets keyed by type id, and 4 holds base data
                // keyed by entity name. The whole list is also passed to getColumnShowValue.
                List<Map> valueMapList = FahMappingUtils.getValueMapList(columnStructureList,iterator,"3");
//                进行类型判断获取对应实际数值
                Map<Long, Map<String, DynamicObject>> accountMap = valueMapList.get(0);
                Map<String, DynamicObject> cashFlowItemMap = valueMapList.get(1);
                Map<Long, Map<String, DynamicObject>> valueSetMap = valueMapList.get(2);
                Map<String, Map<String, DynamicObject>> baseDataNameMap = valueMapList.get(4);
                // Both the org and user maps are dereferenced for every row, so they must be
                // present whenever the query returns rows.
                Map<String, DynamicObject> bosOrg = baseDataNameMap.get("bos_org");
                Map<String, DynamicObject> bosUser = baseDataNameMap.get("bos_user");
//                将查结果轮询放入单据体
                Iterator<Row> iteratorNew = mapValsNew.iterator();
                // createNewEntryRow appends a row, so i always equals the index of the row just
                // added and must advance only once per result row.
                int i = 0;
                // The rows are filled between beginInit and endInit, which are called further down
                // once the copied DataSet is closed.
                this.getModel().beginInit();
                IDataModel dataModel = this.getModel();
                while (iteratorNew.hasNext()){
                    dataModel.createNewEntryRow(ENTRYENTITY);
                    Row mapVal = iteratorNew.next();
                    int serialNumber = mapVal.getInteger("serialnumber");
                    dataModel.setValue("effectdate", FahMappingUtils.dateIsEquals(mapVal.getDate("effectdate"),true), i );
                    dataModel.setValue("expiredate", FahMappingUtils.dateIsEquals(mapVal.getDate("expiredate"),false), i );
                    dataModel.setValue("serialnumber", serialNumber, i );
                    Long modifierId = mapVal.getLong("fmodifierid");
                    Long creatorId = mapVal.getLong("fcreatorid");
                    // The lookup maps are keyed by string, so numeric ids are converted with
                    // toString before lookup.
                    DynamicObject modifier = bosUser.get(modifierId.toString());
                    DynamicObject creator = bosUser.get(creatorId.toString());
                    // The user field shows the last modifier, while createuser shows the original
                    // creator.
                    dataModel.setValue("user",modifier, i);
                    Long eOrgId = mapVal.getLong("fownorgid");
                    DynamicObject eOrg = bosOrg.get(eOrgId.toString());
                    dataModel.setValue("eorg",eOrg, i);
                    dataModel.setValue("date",mapVal.getDate("modifytime"), i);
                    dataModel.setValue("changetype",mapVal.getString("fchangetype"), i);
                    dataModel.setValue("createtime",mapVal.getString("fcreatetime"), i);
                    dataModel.setValue("createuser",creator, i);
                    for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {
                        String pageFieldNumber = columnStructureInfo.getPageFieldNumber();
                        String flexFieldNumDB = columnStructureInfo.getFlexFieldNum();
                        // The prefix must match the quoted alias built in queryMapVal; for
                        // example, an input column with flex field X is read as "mapvalin.X".
                        String prefix = MappingValueType.INPUT == columnStructureInfo.getMappingValueType() ? "mapvalin." : "mapvalout.";
                        // 获取对应字段的值
                        Object columnValue = mapVal.get(prefix + flexFieldNumDB);
                        // An empty stored value leaves the cell blank and skips all lookup work
                        // for that column.
                        if (StringUtils.isEmpty(columnValue)) {
                            continue;
                        }
                        // The bitmap belongs to the row, not the column; each column checks its
                        // own bit by sequence number.
                        int outParamTypeBitMap = mapVal.getInteger("outparamtypebitmap");
                        IntSizeBitSet bitSet = IntSizeBitSet.buildWithDefaultValue(outParamTypeBitMap);
//                        出参且为单据存在系统保留字段的
                        if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType()
                                && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
                            // 位图中该列序号的标记表示是否为单据字段
                            boolean isBillField = bitSet.get(columnStructureInfo.getSeq());
                            String columnShowValue = FahMappingUtils.getColumnShowValue(columnValue, columnStructureInfo, valueMapList, isBillField);
                            dataModel.setValue(pageFieldNumber,columnShowValue, i);
                            continue;
                        }
//                        根据不同参数类型查询对应值
                        DynamicObject dynamicObject = null;
                        // Reference types resolve to a DynamicObject from the matching map, which
                        // stays null when no map or entry matches. Plain types write the raw
                        // string directly. Any other type has no case, so its cell stays empty.
                        switch (columnStructureInfo.getUseDataValueTypeEnum()) {
                            case Kingdee_AccountTable:
                                Long accountTableId = columnStructureInfo.getAccountTableId();
                                if (!accountMap.isEmpty() && accountMap.get(accountTableId) != null) {
                                    dynamicObject = accountMap.get(accountTableId).get(columnValue.toString());
                                }
                                break;
                            case Kingdee_CashFlow:
                                if (!cashFlowItemMap.isEmpty()) {
                                    dynamicObject = cashFlowItemMap.get(columnValue.toString());

                                }
                                break;
                            case FahValueSet:
                                Long valueTypeId = columnStructureInfo.getValSetTypeId();
                                if (!valueSetMap.isEmpty() && valueSetMap.get(valueTypeId) != null) {
                                    dynamicObject = valueSetMap.get(valueTypeId).get(columnValue.toString());
                                }
                                break;
                            case BaseProp:
                                String baseDataType = columnStructureInfo.getBaseDataType();
                                if (!baseDataNameMap.isEmpty() && null != baseDataNameMap.get(baseDataType)){
                                    dynamicObject = baseDataNameMap.get(baseDataType).get(columnValue.toString());
                                }
                                break;
                            case AssistProp:
                                // Assistant data maps are keyed by the entity name joined to the
                                // group id with "|".
                                String assistGroupId = "bos_assistantdata_detail|"+columnStructureInfo.getAssistGroupId();
                                if (!baseDataNameMap.isEmpty() && null != baseDataNameMap.get(assistGroupId)){
                                    dynamicObject = baseDataNameMap.get(assistGroupId).get(columnValue.toString());
                                }
                                break;
                            case String:
                            case Bool:
                            case Kingdee_BillDropDownList:
                                dataModel.setValue(pageFieldNumber, columnValue.toString(), i);
                                break;
                        }
                        // Only the lookup cases can produce a non-null object here; a lookup miss
                        // leaves the cell unset.
                        if (null != dynamicObject){
                            dataModel.setValue(pageFieldNumber, dynamicObject, i);
                        }
                    }
                    i++;
                }
            }
            this.getModel().endInit();
            getView().updateView(ENTRYENTITY);
        }
    }

    /**
     * Joins the history table to itself: rows with fmapvaluetype '1' supply inputs and rows with
     * '0' supply outputs. A pair must share map type, serial number, group id and modify time.
     * Most metadata comes from the input side, while modifier, owner org and the bitmap come from
     * the output side. The caller must close the returned DataSet.
     */
    public  DataSet queryMapVal(Long mapTypeId, List<FahMapColumnStructureInfo>[] columnInfoListArray) {
        // 根据mapTypeId查询 映射取值表的规则
        List<FahMapColumnStructureInfo> inPutList = columnInfoListArray[0];
        List<FahMapColumnStructureInfo> outPutList = columnInfoListArray[1];

        SqlBuilder sql = new SqlBuilder();
        sql.append("SELECT mapvalin.fmodifytime modifytime,mapvalin.fcreatetime fcreatetime" +
                ",mapvalin.fcreatorid fcreatorid,mapvalin.fchangetype fchangetype" +
                ",mapvalout.fmodifierid fmodifierid,mapvalout.fownorgid fownorgid" +
                ",mapvalin.feffectdate effectdate,mapvalin.fstatus status,mapvalin.fexpiredate expiredate" +
                ",mapvalin.fenable enable_en,mapvalin.fserialnumber serialnumber ");
        for (FahMapColumnStructureInfo outPut : outPutList) {
            // Each flex column gets a quoted alias such as "mapvalout.X", so Row.get in
            // afterBindData can tell input and output columns with the same flex field apart.
            sql.append(", mapvalout." + outPut.getFlexFieldNum())
                    .append("\"mapvalout." + outPut.getFlexFieldNum() + "\"");
        }
        for (FahMapColumnStructureInfo inPut : inPutList) {
            sql.append(", mapvalin." + inPut.getFlexFieldNum())
                    .append("\"mapvalin." + inPut.getFlexFieldNum() + "\"");
        }
        // The map type id is bound twice as a parameter through SqlBuilder placeholders, once for
        // each side of the join.
        sql.append(",mapvalout.foutparamtypebitmap outparamtypebitmap FROM t_fah_flex_mapval_his mapvalin,t_fah_flex_mapval_his mapvalout")
                .append("WHERE mapvalin.fmaptypeid = ? ",mapTypeId)
                .append("AND mapvalout.fmaptypeid = ?",mapTypeId)
                .append("AND mapvalin.fserialnumber = mapvalout.fserialnumber" +
                        " AND mapvalout.fmapvaluetype ='0' AND mapvalin.fmapvaluetype ='1'" +
                        " AND mapvalin.fgroupid = mapvalout.fgroupid and mapvalin.fmodifytime = mapvalout.fmodifytime");
        // Newest changes come first, so grid row 0 is the latest modification.
        sql.append("order by mapvalin.fmodifytime desc");
        return DB.queryDataSet("FahValMapEdit", FAHCommonConstant.AI, sql);
    }


    /**
     * Registers the runtime entry properties on a clone, which leaves the original entity type
     * passed in untouched. A failed clone is wrapped in a KDException.
     */
    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {
        MainEntityType oldMainType = e.getOriginalEntityType();
        MainEntityType newMainType;
        try {
            newMainType = (MainEntityType) oldMainType.clone();
        } catch (CloneNotSupportedException cloneError) {
            throw new KDException(cloneError, new ErrorCode("LoadCustomControlMetasSample", cloneError.getMessage()));
        }
        // Assumes the metadata defines an entity named entryentity; its properties come from the
        // element cached in initialize.
        EntryType entryType = (EntryType) newMainType.getAllEntities().get(ENTRYENTITY);
        getEntryElement().registerEntryProp(entryType);
        // 更新新的主实体
        e.setNewEntityType(newMainType);
    }

    /**
     * Searches the entry's child elements and then the entry itself for a name matching the
     * requested key, and supplies the control from the first match. With no match the arguments
     * are left unchanged.
     */
    @Override
    public void onGetControl(OnGetControlArgs e) {
        EntryElement entryElement = getEntryElement();
        List<Element> items = new ArrayList<>(entryElement.getItems());
        items.add(entryElement);
        Optional<Element> first = items.stream().filter(x -> x.getName().equals(e.getKey())).findFirst();
        if (first.isPresent()) {
            Element element = first.get();
            Control control = element.getControl(this.getView());
            e.setControl(control);
        }
    }

    /**
     * 将构造的动态表单列添加到pageCache中
     *
     * @param elementList 动态表单的list
     * @return EntryElement对象
     */
    private EntryElement cacheEntryElement(List<Element> elementList) {
        // Each call replaces the cached copy. Later reads deserialize a fresh object, so changes
        // to a returned element are kept only if it is cached again.
        EntryElement entryElement = new EntryElement(ENTRYENTITY, true, false);
        entryElement.setItems(elementList);
        getPageCache().put("entryentity_element", SerializationUtils.serializeToBase64(entryElement));
        return entryElement;
    }

    public void entryBuild(){
        getEntryElement().build(this.getView());
    }

    /**
     * When nothing is cached yet, an empty element list is cached and returned, so the grid is
     * built with no columns.
     */
    private EntryElement getEntryElement() {
        String elements = getPageCache().get("entryentity_element");
        if (elements == null) {
            LinkedList<Element> elementList = new LinkedList<>();
            return cacheEntryElement(elementList);
        }
        return (EntryElement)SerializationUtils.deSerializeFromBase64(elements);
    }
}
