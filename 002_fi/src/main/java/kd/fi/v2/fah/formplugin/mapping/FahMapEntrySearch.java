/*
 * Backs a combined search dialog over custom mapping entries. Each row of a dynamically built
 * entry grid becomes one group of filter conditions, and the list of groups is serialized to
 * Base64 and returned to the parent view when the ok operation succeeds. The column layout comes
 * from the structure id passed as "strucid". initialize caches the element tree in the page cache
 * under "entryentity_element", and getEntityType, onGetControl and afterBindData read it back to
 * register properties, supply controls and build the grid. afterCreateNewData reverses
 * getFilterGroupCollection, refilling rows from an earlier "searchCache" result. An "eorg_id" of
 * "root" means no single org is chosen, so rows get no default org and pickers other than eorg are
 * not filtered by org.
 */
package kd.fi.v2.fah.formplugin.mapping;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.element.Element;
import kd.fi.v2.fah.element.EntryElement;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterInfo1;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.FahValMapInitColumnUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 自定义映射组合查询
 *
 */
public class FahMapEntrySearch extends AbstractFormPlugin implements BeforeF7SelectListener, ClickListener, RowClickEventListener {

    /**
     * Key of the entry grid. It also names the cached EntryElement and is the entity looked up in
     * getEntityType.
     */
    private static final String ENTRYENTITY = "entryentity";

    @Override
    public void initialize() {
        // Marks the grid as custom so its controls are supplied through onGetControl. "strucid"
        // must be present and parse as a long, or toString and parseLong throw before anything is
        // cached.
        super.initialize();
        getView().addCustomControls(new String[]{ENTRYENTITY});
        long strucId = Long.parseLong(this.getView().getFormShowParameter().getCustomParam("strucid").toString());
        // The third argument tells the column utility whether the root node ("root" eorg_id) is
        // the current selection.
        List<Element> elementList = FahValMapInitColumnUtil.getElementList_search(strucId, this.getPageCache(), isSelectAllNode());
        // The tree is stored serialized so that getEntityType, onGetControl and entryBuild can
        // rebuild the same columns from the page cache.
        this.cacheEntryElement(elementList);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // Builds the grid columns from the cached element tree before the tips below are attached
        // to them.
        this.entryBuild();
        this.getView().updateView("entryentity");
        String message = ResManager.loadKDString("英文逗号代表“或”关系，支持多值查询；%表示任意字符，支持模糊查询。", "FahMapEntrySearch_1",
                "fi-ai-formplugin");
        EntryGrid entryGrid = (EntryGrid) this.getControl("entryentity");
        // The serial number tip leaves out the % hint because getFilterGroupCollection always
        // gives that column an "in" filter and never passes it through checkIfLikeCP.
        FahValMapEdit.setTips(entryGrid, "serialnumber", ResManager.loadKDString("英文逗号代表“或”关系，支持多值查询。",
                "FahMapEntrySearch_2", "fi-ai-formplugin"));//序号的 tips不一样
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());
        // Only string-typed columns get the longer tip, since only string values are later checked
        // for a leading or trailing % to choose "like".
        List<String> stringControlList = FahValMapInitColumnUtil.getStringControllList(columnStructureList);
        for (String control : stringControlList) {
            FahValMapEdit.setTips(entryGrid, control, message);
        }
    }

    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {
        MainEntityType oldMainType = e.getOriginalEntityType();

        MainEntityType newMainType;

        try {
            // Works on a clone so the entry properties registered below go onto a copy handed back
            // through setNewEntityType, not onto the original type object. A clone failure is
            // rethrown wrapped in KDException.
            newMainType = (MainEntityType)oldMainType.clone();
        } catch (CloneNotSupportedException ex) {
            throw new KDException(ex, new ErrorCode("LoadCustomControlMetasSample", ex.getMessage()), new Object[0]);
        }

        EntryType entryType = (EntryType)newMainType.getAllEntities().get("entryentity");
        this.getEntryElement().registerEntryProp(entryType);
        e.setNewEntityType(newMainType);
    }

    @Override
    public void onGetControl(OnGetControlArgs e) {
        EntryElement entryElement = this.getEntryElement();
        // Child elements and the entry element itself are searched by name. A key with no match
        // leaves e without a control.
        List<Element> items = new ArrayList<>(entryElement.getItems());
        items.add(entryElement);
        Optional<Element> first = items.stream().filter((x) -> x.getName().equals(e.getKey())).findFirst();
        if (first.isPresent()) {
            Element element = first.get();
            Control control = element.getControl(this.getView());
            e.setControl(control);
        }

    }

    /**
     * Wraps the given columns in a new entry element and stores it Base64-serialized in the page
     * cache. The unsaved object is returned for immediate use.
     */
    private EntryElement cacheEntryElement(List<Element> elementList) {
        EntryElement entryElement = new EntryElement(ENTRYENTITY);
        entryElement.setItems(elementList);
        this.getPageCache().put("entryentity_element", SerializationUtils.serializeToBase64(entryElement));
        return entryElement;
    }

    public void entryBuild() {
        this.getEntryElement().build(this.getView());
    }

    private EntryElement getEntryElement() {
        // Each call deserializes a fresh copy, so changes to the returned object are lost unless
        // it is cached again. An empty cache yields a stored element with no items instead of
        // null.
        String elements = this.getPageCache().get("entryentity_element");
        if (elements == null) {
            LinkedList<Element> elementList = new LinkedList<>();
            return cacheEntryElement(elementList);
        } else {
            return (EntryElement) SerializationUtils.deSerializeFromBase64(elements);
        }
    }


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);

        // Shared listener wiring is delegated to the filter utility, with this plugin acting as
        // the listener.
        FahValMapFilterUtil.registerListener(this, this.getView(), this.getPageCache(), this);

        MulBasedataEdit mulBasedataEdit = (MulBasedataEdit)this.getControl("eorg");
        mulBasedataEdit.addBeforeF7SelectListener(this);

        this.addClickListeners(new String[]{"btnok"});

        //将组织多选的 返回值设置为 业务管理组织
        MulBasedataEdit orgBaseEdit = (MulBasedataEdit)this.getView().getControl("eorg");
        // The org function id "10" is set on the eorg multi-select, as the existing comment
        // describes.
        orgBaseEdit.setOrgFuncId("10");
    }

    /**
     * The eorg picker is limited to the ids passed in as permorg. Other pickers are filtered by
     * the eorg_id org unless it is missing or "root", and any other eorg_id must parse as a long.
     */
    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        Object eorgId = this.getView().getFormShowParameter().getCustomParam("eorg_id");
        if("eorg".equals(evt.getProperty().getName())){
            ListShowParameter list = (ListShowParameter)evt.getFormShowParameter();
            List<QFilter> qFilters = list.getListFilterParameter().getQFilters();
            // "permorg" must hold a Base64-serialized id collection. Adding this "id in" filter to
            // the list's QFilters limits the org picker to those ids.
            QFilter qFilter=new QFilter("id", "in", SerializationUtils.deSerializeFromBase64((String)this.getView().getFormShowParameter().getCustomParam("permorg")));
            qFilters.add(qFilter);
        }else {
            if (!StringUtils.isEmpty(eorgId) && !"root".equals(eorgId)) {
                // The last argument is the negation of isSelectAllNode. It is always true here,
                // because this branch already excludes "root".
                FahValMapFilterUtil.beforeF7Select(evt, Long.parseLong(String.valueOf(eorgId)), this.getPageCache(), !isSelectAllNode());
            }
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        String key = ((FormOperate)args.getSource()).getOperateKey();
        // Only a successful "ok" operation returns data. The payload is the Base64 string built
        // from the current grid rows, after which the dialog closes.
        if ("ok".equals(key) && args.getOperationResult().isSuccess()) {
            this.getView().returnDataToParent(getFilterGroupCollection(this.getModel().getEntryEntity(ENTRYENTITY)));
            this.getView().close();
        }

    }

    /**
     * Turns each grid row into one group of filters. The group is added before it is filled, so a
     * blank row still yields an empty group. Each configured column adds at most one filter,
     * followed by serial number, org and date filters. The result is exactly what
     * afterCreateNewData later parses back.
     */
    private String getFilterGroupCollection(DynamicObjectCollection entryentity) {
        // 构建页面查询条件
        List<List<SimpleQFilterInfo1>> filterGroupCollection = new LinkedList<>();
        // 构建字段 filter
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());

        for (DynamicObject row : entryentity) {
            List<SimpleQFilterInfo1> currGroup = new LinkedList<>();
            filterGroupCollection.add(currGroup);

            for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {
                // 构建 fld filter
                String pageFieldNumber = columnStructureInfo.getPageFieldNumber();
                String flexFieldNum = columnStructureInfo.getFlexFieldNum();
                MappingValueType mappingValueType = columnStructureInfo.getMappingValueType();
                Object value = row.get(pageFieldNumber);
                // Columns left empty in this row contribute nothing.
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                // 输出值取值为单据取值的，自定义的后台解析成具体值
                if (MappingValueType.OUTPUT != columnStructureInfo.getMappingValueType() || !StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
                    switch (columnStructureInfo.getDataValueTypeEnum()) {
                        case Kingdee_BillDropDownList:
                            SimpleQFilterInfo1 filterInfo = new SimpleQFilterInfo1(flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "Downlist", "in");
                            // Values are split on commas and blanks are dropped before rejoining.
                            // For example, "A,,B" splits into "A", "" and "B", so the stored value
                            // is "A,B". A value made only of commas leaves nothing, and no filter
                            // is added.
                            String[] split = value.toString().split(",");
                            if (split != null && split.length != 0) {
                                List<String> collect = Arrays.stream(split).filter(e -> !StringUtils.isEmpty(e)).collect(Collectors.toList());
                                if (CollectionUtils.isEmpty(collect)) {
                                    // Inside the switch, this continue moves on to the next
                                    // column.
                                    continue;
                                } else {
                                    filterInfo.setValue(String.join(",", collect));
                                    currGroup.add(filterInfo);
                                }
                            }
                            break;
                        case FahValueSet:
                        case Kingdee_CashFlow:
                        case Kingdee_AccountTable:
                            // For a multi-select, each element's "fbasedataid" object supplies
                            // both number and id, joined in the same order. A single object
                            // supplies one number and one id. An empty collection adds no filter.
                            if (value instanceof DynamicObjectCollection) {
                                if (((DynamicObjectCollection) value).size() > 0) {
                                    List<String> numberList = ((DynamicObjectCollection) value).stream().map(e -> e.getDynamicObject("fbasedataid").getString("number")).collect(Collectors.toList());
                                    List<String> idList = ((DynamicObjectCollection) value).stream().map(e -> e.getDynamicObject("fbasedataid").getString("id")).collect(Collectors.toList());
                                    String numJoinStr = String.join(",", numberList);
                                    String idJoinStr = String.join(",", idList);
                                    SimpleQFilterInfo1 filterInfo1 = new SimpleQFilterInfo1(flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "Number", "in");
                                    filterInfo1.setNumbers(numJoinStr);
                                    filterInfo1.setIds(idJoinStr);
                                    currGroup.add(filterInfo1);
                                }
                            } else if (value instanceof DynamicObject) {
                                String number = ((DynamicObject) value).getString("number");
                                String id = ((DynamicObject) value).getString("id");
                                SimpleQFilterInfo1 filterInfo1 = new SimpleQFilterInfo1(flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "Number", "in");
                                filterInfo1.setNumbers(number);
                                filterInfo1.setIds(id);
                                currGroup.add(filterInfo1);
                            }
                            break;
                        case Kingdee_AcctAssistDim:
                        case BaseProp:
                        case AssistProp:
                            // These types filter by id only. A plain String value falls through to
                            // a string filter that uses "like" or "in".
                            if (value instanceof DynamicObjectCollection) {
                                if (((DynamicObjectCollection) value).size() > 0) {
                                    List<String> idList = ((DynamicObjectCollection) value).stream().map(e -> e.getDynamicObject("fbasedataid").getString("id")).collect(Collectors.toList());
                                    String idJoinStr = String.join(",", idList);
                                    SimpleQFilterInfo1 filterInfo1 = new SimpleQFilterInfo1(flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "Id", "in");
                                    filterInfo1.setIds(idJoinStr);
                                    currGroup.add(filterInfo1);
                                }
                            } else if (value instanceof DynamicObject) {
                                String id = ((DynamicObject) value).getString("id");
                                SimpleQFilterInfo1 filterInfo1 = new SimpleQFilterInfo1(flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "Id", "in");
                                filterInfo1.setIds(id);
                                currGroup.add(filterInfo1);
                            } else if (value instanceof String) {
                                if (!StringUtils.isEmpty(value)) {
                                    SimpleQFilterInfo1 filterInfo1 = new SimpleQFilterInfo1(flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "String", checkIfLikeCP((String) value));
                                    filterInfo1.setValue((String) value);
                                    currGroup.add(filterInfo1);
                                }
                            }
                            break;
                        default:
                            // Only String values produce a filter here. Values of any other type
                            // are ignored for this column.
                            if (value instanceof String) {
                                if (!StringUtils.isEmpty(value)) {
                                    SimpleQFilterInfo1 filterInfo1 = new SimpleQFilterInfo1(flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "String", checkIfLikeCP((String) value));
                                    filterInfo1.setValue((String) value);
                                    currGroup.add(filterInfo1);
                                }
                            }
                            break;
                    }
                } else {
                    //构建 输出值取值方式为单据取值的 多选项滤条件
                    Map<String, Map<String, String>> outEntityFieldValueMap = FahMappingUtils.getOutEntityFieldValueMap(this.getPageCache());
                    // The bill-value config JSON for this column is stored under row key "0" by
                    // closedCallBack or afterCreateNewData. If no config is stored, the column is
                    // skipped.
                    Map<String, String> billFieldValueMap = outEntityFieldValueMap.get("0");//固定取 "0" 行的 dynFldCfgMapStr

                    String dynFldCfgReturnMapStr = billFieldValueMap.get(pageFieldNumber);
                    if (!StringUtils.isNotEmpty(dynFldCfgReturnMapStr)) {
                        continue;
                    } else {
                        JSONObject jsonObject = JSON.parseObject(dynFldCfgReturnMapStr);
                        String dynFldVal = jsonObject.getString("dynFldVal");
                        if (!StringUtils.isEmpty(dynFldVal)) {
                            // "dynFldVal" holds a Base64-serialized value set, and only its first
                            // entry is used. A constant or source-field entry yields the value.
                            // Any other extract type throws KDBizException and aborts the whole
                            // return.
                            DynamicExtractFieldValueSetData fieldValueSetData = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(dynFldVal);
                            DynamicExtractFieldValueSet fieldValueSet = fieldValueSetData.getFieldValueSetList().get(0);
                            String billFieldValue;
                            if (fieldValueSet.getGetValueType() == ExtractTypeEnum.CONSTANT_VALUE) {
                                //静态值
                                billFieldValue = FahMappingUtils.getConstantValueFromDynValueSet(fieldValueSet, columnStructureInfo);
                            } else if (fieldValueSet.getGetValueType() == ExtractTypeEnum.SOURCE_FIELD) {
                                //源字段值
                                billFieldValue = fieldValueSet.getTextValue();
                            } else {
                                throw new KDBizException("map get value from bill not support getValueType:" + fieldValueSet.getGetValueType());
                            }
                            // A null value adds nothing. Otherwise the raw config string is kept
                            // on the filter so afterCreateNewData can restore both the display
                            // text and the cache.
                            if (null != billFieldValue) {
                                SimpleQFilterInfo1 fldCfgFilterInfo = new SimpleQFilterInfo1(
                                        flexFieldNum, pageFieldNumber, mappingValueType.getCode(), "String", "in");
                                fldCfgFilterInfo.setValue(billFieldValue);
                                fldCfgFilterInfo.setDynFldCfgMapStr(dynFldCfgReturnMapStr);
                                currGroup.add(fldCfgFilterInfo);
                            }
                        }
                    }
                }
            }
            // 构建 序号 filter
            String serialnumber = row.getString("serialnumber");
            if(!StringUtils.isEmpty(serialnumber)){
                //构建序号的单独过滤条件
                SimpleQFilterInfo1 filterInfoSN = new SimpleQFilterInfo1("fserialnumber","serialnumber", MappingValueType.INPUT.getCode(),"String","in");
                filterInfoSN.setValue(serialnumber);
                currGroup.add(filterInfoSN);
            }
            // 构建 经营组织filter
            DynamicObjectCollection orgs = row.getDynamicObjectCollection("eorg");
            if(null!=orgs && orgs.size()>0){
                // Org ids are read from the multi-select's "fbasedataid" objects and matched
                // against fownorgid.
                List<String> idList = orgs.stream().map(e -> e.getDynamicObject("fbasedataid").getString("id")).collect(Collectors.toList());
                String idJoinStr = String.join(",", idList);
                SimpleQFilterInfo1 filterInfoOrg = new SimpleQFilterInfo1("fownorgid","eorg", MappingValueType.INPUT.getCode(),"Id","in");
                filterInfoOrg.setIds(idJoinStr);
                currGroup.add(filterInfoOrg);
            }
            // 构建 过滤条件-生效 过滤条件-失效 filter
            java.util.Date effectdate = row.getDate("effectdate");
            java.util.Date expiredate = row.getDate("expiredate");
            // The two filters find records whose validity period overlaps the entered range. For
            // input days 10 to 30, a record running from day 5 to day 20 matches, because its
            // expiry day 20 is at least 10 and its start day 5 is at most 30. Either bound may be
            // given alone.
            if(null!=effectdate || null!=expiredate){
                if(null!=effectdate){
                    //结束日期 fexpiredate 大于等于 开始日期录入值
                    SimpleQFilterInfo1 filterInfoStart = new SimpleQFilterInfo1("fexpiredate","effectdate", MappingValueType.INPUT.getCode(),"Date",">=");
                    filterInfoStart.setDate(effectdate);
                    currGroup.add(filterInfoStart);
                }
                if(null!=expiredate){
                    //开始日期 feffectdate 小于等于 结束日期录入值
                    SimpleQFilterInfo1 filterInfoEnd = new SimpleQFilterInfo1("feffectdate","expiredate", MappingValueType.INPUT.getCode(),"Date","<=");
                    filterInfoEnd.setDate(expiredate);
                    currGroup.add(filterInfoEnd);
                }
            }
        }

        // The whole list of groups is serialized as a single Base64 string.
        return SerializationUtils.serializeToBase64(filterGroupCollection);
    }

    private String checkIfLikeCP(String value){
        // Only a leading or trailing % switches to "like". For example, "%abc" and "abc%" give
        // "like", while "a%b" stays "in".
        if(value.startsWith("%") || value.endsWith("%")){
            return "like";
        }else{
            return "in";
        }
    }

    @Override
    public void afterAddRow(AfterAddRowEventArgs e) {
        super.afterAddRow(e);
        // Only the first added row gets the default org. An empty or "root" eorg_id leaves it
        // blank.
        String orgId = (String) this.getView().getFormShowParameter().getCustomParam("eorg_id");
        if (!StringUtils.isEmpty(orgId) && !"root".equals(orgId)) {
            this.getModel().setValue("eorg", new Long[]{Long.parseLong(orgId)}, e.getRowDataEntities()[0].getRowIndex());
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        String orgId = (String) this.getView().getFormShowParameter().getCustomParam("eorg_id");
        if (!StringUtils.isEmpty(orgId) && !"root".equals(orgId)) {
            // Row 0 already exists after new data is created, so it receives the default org
            // directly.
            this.getModel().setValue("eorg", new Long[]{Long.parseLong(orgId)}, 0);
        }

        String searchInfo = (String) this.getView().getFormShowParameter().getCustomParam("searchCache");
        // Restores a previous search. Group i fills row i: the first group reuses row 0, and each
        // later group first adds one row.
        if (!StringUtils.isEmpty(searchInfo)) {
            List<List<SimpleQFilterInfo1>> qfilters = (List) SerializationUtils.deSerializeFromBase64(searchInfo);
            int i = 0;

            for (List<SimpleQFilterInfo1> qfilter : qfilters) {
                if (i != 0) {
                    this.getModel().batchCreateNewEntryRow(ENTRYENTITY, 1);
                }

                for (SimpleQFilterInfo1 simpleQFilterInfolf : qfilter) {
                    String[] values;
                    switch (simpleQFilterInfolf.getMapColumnType()) {
                        case "Id":
                        case "Number":
                            // Both Id and Number filters are restored from their ids alone, which
                            // also covers the eorg column. For example, "101,102" becomes the
                            // array {101, 102} for the multi-select.
                            values = simpleQFilterInfolf.getIds().split(",");
                            Long[] Id = new Long[values.length];

                            for (int j = 0; j < values.length; ++j) {
                                Id[j] = Long.parseLong(values[j]);
                            }

                            this.getModel().setValue(simpleQFilterInfolf.getControlNumber(), Id, i);
                            break;
                        case "String":
                            //选择单据，试算等输出值
                            if (StringUtils.isEmpty(simpleQFilterInfolf.getDynFldCfgMapStr())) {
                                this.getModel().setValue(simpleQFilterInfolf.getControlNumber(), simpleQFilterInfolf.getValue(), i);
                            } else {
                                JSONObject jsonObject = JSON.parseObject(simpleQFilterInfolf.getDynFldCfgMapStr());
                                String dynFldDesc = jsonObject.getString("dynFldDesc");
                                this.getModel().setValue(simpleQFilterInfolf.getControlNumber(), dynFldDesc, i);
                                Map<String, Map<String, String>> outEntityFieldValueMap = FahMappingUtils.getOutEntityFieldValueMap(this.getPageCache());
                                outEntityFieldValueMap.computeIfAbsent("0", k -> new HashMap<>()).put(simpleQFilterInfolf.getControlNumber(), simpleQFilterInfolf.getDynFldCfgMapStr());
                                FahMappingUtils.cacheOutEntityFieldValueMap(this.getPageCache(), outEntityFieldValueMap);
                            }
                            break;
                        // Dropdown values are restored as the comma-joined string that was stored.
                        // Dates are restored as the stored date.
                        case "Downlist":
                            this.getModel().setValue(simpleQFilterInfolf.getControlNumber(), simpleQFilterInfolf.getValue(), i);
                            break;
                        case "Date":
                            this.getModel().setValue(simpleQFilterInfolf.getControlNumber(), simpleQFilterInfolf.getDate(), i);
                            break;
                        default:
                            break;
                    }
                }

                ++i;
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String orgId = (String)this.getView().getFormShowParameter().getCustomParam("eorg_id");
        Long eOrg_id;
        // An empty or "root" org id is passed on as null.
        if (!StringUtils.isEmpty(orgId) && !"root".equals(orgId)) {
            eOrg_id = Long.parseLong(orgId);
        } else {
            eOrg_id = null;
        }

        String key = ((Control)evt.getSource()).getKey();
        // "MAP_TYPE_ID" must be present and parse as a long. The clicked key and this id are
        // handed to the shared click handler.
        Long mapTypeId = Long.parseLong(this.getView().getFormShowParameter().getCustomParam("MAP_TYPE_ID").toString());
        FahValMapFilterUtil.click(this, key, mapTypeId, eOrg_id);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        String key = evt.getActionId();
        // The action id is compared with the page field keys of bill-sourced output columns. Other
        // callbacks are ignored.
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(this.getPageCache());
        Map<String, FahMapColumnStructureInfo> outPutBillFieldInfoMap = FahValMapInitColumnUtil.getOutPutBillFieldInfoMap(columnStructureList);
        if (outPutBillFieldInfoMap.containsKey(key)) {
            Map<String, Map<String, String>> outEntityFieldValueMap = FahMappingUtils.getOutEntityFieldValueMap(this.getPageCache());
            HashMap<String, String> data = (HashMap)evt.getReturnData();
            // A null return leaves the field and the cache unchanged. Otherwise the grid shows
            // "dynFldDesc", and the whole returned map is stored as JSON under row key "0" for
            // getFilterGroupCollection.
            if (data != null) {
                this.getModel().setValue(key, data.get("dynFldDesc"));
                outEntityFieldValueMap.computeIfAbsent("0", k -> new HashMap<>()).put(key, JSON.toJSONString(data));
                FahMappingUtils.cacheOutEntityFieldValueMap(this.getPageCache(), outEntityFieldValueMap);
            }
        }

    }
    private boolean isSelectAllNode() {
        // Returns true only for the exact value "root". A missing or any other id gives false.
        String nodeId = (String)this.getView().getFormShowParameter().getCustomParam("eorg_id");
        return "root".equals(nodeId);
    }
}
