/*
 * Converts between a voucher template assist-dimension object (VchTplAsst) and three entry grids
 * on the edit form. getVchTempAssts reads the rows of asstitemsubentry, asstfactorentity and
 * flexmappingentry into the object, checking how many value sources each row has. On the first bad
 * row it shows a message and returns null. setVchTempAssts goes the other way: it loads the
 * referenced base-data records, fills in expression descriptions when they are blank, and creates
 * the grid rows. Both directions use getMainEntityType to turn expressions into readable text, and
 * flex field configs gathered from the first grid decide which rows of the third grid are kept.
 */
package kd.fi.ai.formplugin;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.AbstractVchTplAsst;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VchSingleFlexMapping;
import kd.fi.ai.VchTplAcctItemMap;
import kd.fi.ai.VchTplAgrss;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.FlexMappingCommonUtil;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

public class VchAsstEdit extends AbstractVchAsstEdit {

    private static final Log logger = LogFactory.getLog(VchAsstEdit.class);

    /**
     * Turns a JSON template string back into a VchTplAsst; the cast matches the class passed to
     * the deserializer.
     */
    @Override
    public AbstractVchTplAsst transToIVchTplAsst(String json) {
        return (VchTplAsst) SerializationUtils.fromJsonString(json, VchTplAsst.class);
    }
    
    @Override
    public AbstractVchTplAsst getVchTempAssts() {
        VchTplAsst asst = new VchTplAsst();
        DynamicObjectCollection subentrys = this.getModel().getEntryEntity("asstitemsubentry");
        // Filled with the input flex properties of every flex mapping chosen in the first grid and
        // keyed by flex field id. The third loop uses it to decide which flexmappingentry rows to
        // keep.
        Map<Long,FlexFieldCfg> allFlexFieldCol = new HashMap<>(subentrys.size());
        for (DynamicObject subentry : subentrys) {

            VchTplAcctItemMap item = new VchTplAcctItemMap();
            DynamicObject assttype = subentry.getDynamicObject("assttype");
            // Rows with no dimension type are skipped without any check, so an empty trailing row
            // does not block saving.
            if(null == assttype){
                continue;
            }
            item.setItemClass(assttype.getPkValue().toString());
            item.setItemName(assttype.getString("name"));
            // A valuetype of "1" stores the value source id as the item number, and "2" stores the
            // assistant type number. Any other valuetype leaves both number and type unset.
            if ("1".equals(assttype.getString("valuetype"))) {
                item.setItemNumber(assttype.getString("valuesource.id"));
                item.setItemType("1");
            } else if ("2".equals(assttype.getString("valuetype"))) {
                item.setItemNumber(assttype.getString("assistanttype.number"));
                item.setItemType("2");
            }
            item.setSourceFieldKey(subentry.getString("asstbillfield"));
            String fixedid=subentry.getString("asstfixedid");
            // The constant is first taken as a Long id from asstfixedid. If that is empty, the
            // displayed text in asstfixed is used instead and typed as String. For example, an
            // empty id with text "abc" gives constValue "abc" and constType java.lang.String.
            item.setConstType(Long.class.getName());
            
            //如果id为空，则存字符串
            if(StringUtils.isEmptyEx(fixedid)) {
                fixedid = subentry.getString("asstfixed");
                item.setConstType(String.class.getName());
            }
           
            item.setConstValue(fixedid);
            item.setConstName(subentry.getString("asstfixed"));
            item.setExp(subentry.getString("asstfieldexp"));
            item.setExpDesc(subentry.getString("asstfieldexpdesc"));
            item.setVchTplAgrssName(subentry.getString("asstexpdesc"));
            Object flexMapping=subentry.get("flexmapping");
            if(flexMapping!=null) {
                item.setFlexMappingid(((DynamicObject)flexMapping).getLong("id"));
                // putAll merges the properties of each mapping structure, so a key that appears in
                // more than one structure keeps the value from the later row.
                allFlexFieldCol.putAll(FlexMappingCommonUtil.getInputFlexProp(((DynamicObject)flexMapping).getLong("struc.id")));
            }
            //汇总信息
            String asstExp = subentry.getString("asstexp");
            if (!StringUtils.isEmptyEx(asstExp)) {
                // asstexp holds the aggregation settings as JSON; setVchTempAssts writes it back
                // with toJsonString.
                VchTplAgrss vchTplAgrss = SerializationUtils.fromJsonString(asstExp, VchTplAgrss.class);
                item.setVchTplAgrss(vchTplAgrss);
            }
            DynamicObject asstmap = subentry.getDynamicObject("asstmap");
            if (asstmap != null) {
                item.setAsstDimMapID(asstmap.getLong("id"));
            }
            
            // 统计已选择的取值来源数量，只允许一项
            int i = 0;
            if (StringUtils.isNotEmptyEx(item.getSourceFieldKey())) {
                i++;
            }
            if (StringUtils.isNotEmptyEx(item.getConstName().trim())) {
                i++;
            }
            if (0L != item.getAsstDimMapID()) {
                i++;
            }

            if (StringUtils.isNotEmptyEx(item.getExp().trim())) {
                i++;
            }
            if (0L != item.getFlexMappingid()) {
                i++;
            }
            if (i > 1) {
                this.getView().showMessage(String.format(ResManager.loadKDString("核算维度“%s”只能选择一项取值来源。", "VchAsstEdit_0", "fi-ai-formplugin", new Object[0]), assttype.getString("name")));
                return null;
            }
            asst.getItemClassMaps().add(item);
        }
        DynamicObjectCollection asstFactorSubentrys = this.getModel().getEntryEntity("asstfactorentity");
        for (DynamicObject asstFactorSubentry : asstFactorSubentrys) {
            VchTplAsstDimFactorSource factor = new VchTplAsstDimFactorSource();
            String factorType = asstFactorSubentry.getString("ffactorkey_assttype");
            factor.setDataType(factorType);

            String factorKey = asstFactorSubentry.getString("ffactorkey_asst");
            factor.setFactorKey(factorKey);
            factor.setFactorName(asstFactorSubentry.getString("ffactorname_asst"));
            factor.setSourceFieldKey(asstFactorSubentry.getString("ffactorsource_asst"));
            // The field pairing here (entity expression from expdescentity, its description from
            // expvalentity) mirrors setVchTempAssts, which writes the same two fields back the
            // same way.
            factor.setEntityExp(asstFactorSubentry.getString("expdescentity"));
            factor.setEntityExpDesc(asstFactorSubentry.getString("expvalentity"));

            int i = 0;
            if (StringUtils.isNotEmptyEx(factor.getSourceFieldKey())) {
                i++;
            }
            if (StringUtils.isNotEmptyEx(factor.getEntityExp().trim())) {
                i++;
            }
            // Only rows with a factor key are checked and kept. These must have exactly one
            // source, so both an empty row (i = 0) and a row with both a bill field and an
            // expression (i = 2) fail.
            if (null != factorKey) {
                if (i != 1) {
                    this.getView().showMessage(ResManager.loadKDString("核算维度影响因素来源取值为空，请选择一项取值方式。", "VchAsstEdit_4", "fi-ai-formplugin", new Object[0]));
                    return null;
                }
                asst.getAsstFactors().add(factor);
            }
        }
        DynamicObjectCollection flexMappingSubentrys = this.getModel().getEntryEntity("flexmappingentry");
        for (DynamicObject data : flexMappingSubentrys) {
            // Rows whose mappingtype is not among the flex fields collected above are dropped
            // silently. This covers, for example, rows left over after the flex mapping was
            // removed from the first grid.
            FlexFieldCfg flexFieldCfg=allFlexFieldCol.get(data.getLong("mappingtype"));
            if(flexFieldCfg==null) {
            	continue;
            }
            // Only the case where neither a source field nor an expression is set is rejected; a
            // row that has both passes.
            if (StringUtils.isNotBlank(data.get("mappingtype")) && StringUtils.isBlank(data.get("sourcefield"))
                    && StringUtils.isBlank(data.get("mappingexp")) ) {
                this.getView().showMessage(ResManager.loadKDString("业财映射数据来源取值为空，请选择一项取值方式。", "VchAsstEdit_3", "fi-ai-formplugin", new Object[0]));
                return null;
            }else {
            	VchSingleFlexMapping singleData=new VchSingleFlexMapping();
            	singleData.setIsmustInput(data.getBoolean("ismustinput"));
            	singleData.setMappingexp(data.getString("mappingexp"));
            	singleData.setMappingexpstr(data.getString("mappingexpstr"));
            	singleData.setMappingName(data.getString("mappingname"));
            	singleData.setMappingType(data.getLong("mappingtype"));
            	// The parent id is taken from the flex field config, not from the grid row.
            	singleData.setParentIds(flexFieldCfg.get__parent().getId());
            	singleData.setSourceField(data.getString("sourcefield"));
                asst.getFlexMappingItem().addDataCol(singleData);
            }
        }
        return (AbstractVchTplAsst) asst;
    }

    @Override
    public void setVchTempAssts(AbstractVchTplAsst vchAcctTempAsst) {
        EntryProp asstItemEntryProp = (EntryProp) getModel().getDataEntityType().getProperty("asstitemsubentry");
        for (AbstractVchTplItemMap item : vchAcctTempAsst.getItemClassMaps()) {
            DynamicObject newRow = new DynamicObject(asstItemEntryProp.getDynamicCollectionItemPropertyType());
            String itemPK = item.getItemClass();
            // Each dimension row has its own try block. If loading base data or creating the row
            // throws, the error is logged, that row is left out, and the remaining rows are still
            // processed.
            try {
                DynamicObject assitem = BusinessDataServiceHelper.loadSingle(itemPK, "bd_asstacttype");
                newRow.set("assttype", assitem);
                newRow.set("asstbillfield", item.getSourceFieldKey());
                newRow.set("asstfixed", item.getConstName());
                newRow.set("asstfixedid", item.getConstValue());
                newRow.set("asstfieldexp", item.getExp());
                // Templates without a stored description get one rebuilt from the expression
                // against the source entity type, so the form always shows readable text.
                if (StringUtils.isEmptyEx(item.getExpDesc())) {
                    String expDesc = BuildTree.tranExpression(item.getExp(), getMainEntityType());
                    newRow.set("asstfieldexpdesc", expDesc);
                } else {
                    newRow.set("asstfieldexpdesc", item.getExpDesc());
                }
                newRow.set("asstexpdesc", item.getVchTplAgrssName());
                newRow.set("asstexp", SerializationUtils.toJsonString(item.getVchTplAgrss()));
                if(item.getFlexMappingid() != 0){
                    DynamicObject valMapping = BusinessDataServiceHelper.loadSingle(item.getFlexMappingid(),"fah_valmap_typenew");
                    newRow.set("flexmapping", valMapping);
                    // The mapping structure id is passed on so that the flex mapping settings for
                    // this structure are available on the page.
                    setFlexMappingPageCache(valMapping.getLong("struc.id"));
                }
                long asstDimMapID = item.getAsstDimMapID();
                // A zero id means no dimension map was chosen, matching the 0L check in
                // getVchTempAssts.
                if (asstDimMapID != 0) {
                    DynamicObject ai_asstdimmaptype = BusinessDataServiceHelper.loadSingle(asstDimMapID, "ai_asstdimmaptype");
                    newRow.set("asstmap", ai_asstdimmaptype);
                }
                this.getModel().createNewEntryRow("asstitemsubentry", newRow);
            } catch (Exception e) {
                logger.error(e);
            }
        }

        
        EntryProp asstFactorEntryProp = (EntryProp) getModel().getDataEntityType().getProperty("asstfactorentity");
        // Distinct factor keys are gathered so that their display names can be fetched in one
        // batch. Names come from this lookup, not from the stored factor name.
        Set<String> asstFactorNums = vchAcctTempAsst.getAsstFactors().stream().map(o -> o.getFactorKey()).collect(Collectors.toSet());
        Map<String, String> nameMap = FahEntityMetaHelper.batchGetFactorNameMap(asstFactorNums);
        for (VchTplAsstDimFactorSource factorSrc : vchAcctTempAsst.getAsstFactors()) {
            // Set once for each factor row, so the needRefresh flag is written only when at least
            // one factor exists.
            getPageCache().put("needRefresh", "false");
            DynamicObject newRow = new DynamicObject(asstFactorEntryProp.getDynamicCollectionItemPropertyType());
            newRow.set("ffactorkey_assttype", factorSrc.getDataType());
            newRow.set("ffactorkey_asst", factorSrc.getFactorKey());
            newRow.set("ffactorname_asst", nameMap.get(factorSrc.getFactorKey()));
            newRow.set("ffactorsource_asst", factorSrc.getSourceFieldKey());
            newRow.set("expdescentity", factorSrc.getEntityExp());
            if (StringUtils.isEmptyEx(factorSrc.getEntityExpDesc())) {
                // 编辑影响因素：计算动态表达式描述，单据选的哪张单据，加载该单据的实体。
                String expDesc = BuildTree.tranExpression(factorSrc.getEntityExp(), getMainEntityType());
                newRow.set("expvalentity", expDesc);
            } else {
                newRow.set("expvalentity", factorSrc.getEntityExpDesc());
            }
            this.getModel().createNewEntryRow("asstfactorentity", newRow);
        }
        EntryProp flexMappingEntryProp = (EntryProp) getModel().getDataEntityType().getProperty("flexmappingentry");
        for(VchSingleFlexMapping singleData:vchAcctTempAsst.getFlexMappingItem().getDataCol()){
            DynamicObject newRow = new DynamicObject(flexMappingEntryProp.getDynamicCollectionItemPropertyType());
            newRow.set("mappingtype",singleData.getMappingType());
            newRow.set("ismustinput",singleData.isIsmustInput());
            newRow.set("mappingexp",singleData.getMappingexp());
            if(StringUtils.isEmptyEx(singleData.getMappingexpstr())) {
            	// This works like the dimension grid: a missing expression text is rebuilt from
            	// mappingexp.
            	String expDesc = BuildTree.tranExpression(singleData.getMappingexp(), getMainEntityType());
                newRow.set("mappingexpstr", expDesc);
            }else {
                newRow.set("mappingexpstr",singleData.getMappingexpstr());
            }
            newRow.set("sourcefield",singleData.getSourceField());
            newRow.set("mappingname",singleData.getMappingName());
            this.getModel().createNewEntryRow("flexmappingentry", newRow);
        }
        //搜索字段
        searchFlexComboItem();
    }

    /**
     * Resolves the bill entity type that expressions refer to. The custom parameter isevent must
     * be present, because unboxing a null Boolean throws. When it is true, sourcebill must be a
     * numeric event id, otherwise Long.valueOf throws. When it is false, sourcebill is used as an
     * entity number for the metadata cache.
     */
    private MainEntityType getMainEntityType() {
        String sourceBill = (String) getView().getFormShowParameter().getCustomParam("sourcebill");
        boolean isevent = (boolean) getView().getFormShowParameter().getCustomParam("isevent");

        MainEntityType mainType;
        if (isevent) {
            mainType = AiEventMetaUtil.getEntityType(Long.valueOf(sourceBill));
        } else {
            mainType = EntityMetadataCache.getDataEntityType(sourceBill);
        }
        return mainType;
    }
}
