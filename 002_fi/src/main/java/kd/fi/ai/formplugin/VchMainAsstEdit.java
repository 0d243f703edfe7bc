/*
 * Converts an assist-dimension setting of a voucher template to and from three grids on this form:
 * "asstitemsubentry" for dimensions, "asstfactorentity" for influencing factors and
 * "flexmappingentry" for flex mapping rows. getVchTempAssts reads the grids into a VchTplMainAsst.
 * It checks each row's value sources, shows a message and returns null at the first row that
 * breaks a rule. setVchTempAssts goes the other way: it loads referenced base data by id, appends
 * rows, and rebuilds any blank expression description by translating the expression against the
 * source entity type from getMainEntityType. Which flex mapping rows are saved depends on the flex
 * mappings chosen in the dimension grid.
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
import kd.fi.ai.VchTplAgrss;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.VchTplMainAsst;
import kd.fi.ai.VchTplMainItemMap;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.FlexMappingCommonUtil;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

public class VchMainAsstEdit extends AbstractVchAsstEdit {
    /**
     * Records exceptions raised while one dimension row is restored in setVchTempAssts.
     */
    private static final Log logger = LogFactory.getLog(VchMainAsstEdit.class);

    /**
     * Parses the JSON as a VchTplAsst and returns it as the common abstract type.
     */
    @Override
    public AbstractVchTplAsst transToIVchTplAsst(String json) {
        return (AbstractVchTplAsst) SerializationUtils.fromJsonString(json, VchTplAsst.class);
    }

    /**
     * Reads the three grids in a fixed order, because the flex fields gathered in the first loop
     * decide which rows the third loop keeps. A null result means a message was already shown, and
     * everything collected up to that point is dropped.
     */
    @Override
    public AbstractVchTplAsst getVchTempAssts() {
        VchTplMainAsst asst = new VchTplMainAsst();
        DynamicObjectCollection subentrys = this.getModel().getEntryEntity("asstitemsubentry");
        // Keyed by flex field id and filled from the structure of every flex mapping picked in the
        // dimension grid; if two structures share an id, the later one wins.
        Map<Long, FlexFieldCfg> allFlexFieldCol = new HashMap<>(subentrys.size());
        for(DynamicObject subentry : subentrys) {
            VchTplMainItemMap item = new VchTplMainItemMap();
            DynamicObject assttype = subentry.getDynamicObject("assttype");
            // A row with no assist type is skipped without validation, so it is neither counted
            // nor saved.
            if (null == assttype) {
                continue;
            }
            item.setItemClass(assttype.getPkValue().toString());
            item.setItemName(assttype.getString("name"));
            // Value type "1" stores the value source id as the item number and "2" stores the
            // assistant type number; any other value leaves number and item type unset.
            if ("1".equals(assttype.getString("valuetype"))) {
                item.setItemNumber(assttype.getString("valuesource.id"));
                item.setItemType("1");
            } else if ("2".equals(assttype.getString("valuetype"))) {
                item.setItemNumber(assttype.getString("assistanttype.number"));
                item.setItemType("2");
            }
            item.setSourceFieldKey(subentry.getString("asstbillfield"));
            String fixedid = subentry.getString("asstfixedid");
            // The constant type defaults to Long with the fixed id. When that id is blank, the
            // displayed text is used instead and typed as String; for example, asstfixedid "" with
            // asstfixed "ABC" gives const value "ABC" of type String.
            item.setConstType(Long.class.getName());
            if (StringUtils.isEmptyEx(fixedid)) {
                fixedid = subentry.getString("asstfixed");
                item.setConstType(String.class.getName());
            }
            item.setConstValue(fixedid);
            item.setConstName(subentry.getString("asstfixed"));
            item.setExp(subentry.getString("asstfieldexp"));
            item.setExpDesc(subentry.getString("asstfieldexpdesc"));
            item.setVchTplAgrssName(subentry.getString("asstexpdesc"));
            Object flexMapping = subentry.get("flexmapping");
            if(flexMapping!=null){
                item.setFlexMappingid(((DynamicObject)flexMapping).getLong("id"));
                // Gathers the input flex properties of the mapping's structure so the flex mapping
                // grid can later be filtered against them.
                allFlexFieldCol.putAll(FlexMappingCommonUtil.getInputFlexProp(((DynamicObject)flexMapping).getLong("struc.id")));
            }
            String asstExp = subentry.getString("asstexp");
            if (!StringUtils.isEmptyEx(asstExp)) {
                VchTplAgrss vchTplAgrss = SerializationUtils.fromJsonString(asstExp, VchTplAgrss.class);
                item.setVchTplAgrss(vchTplAgrss);
            }

            DynamicObject asstmap = subentry.getDynamicObject("asstmap");
            if (asstmap != null) {
                item.setAsstDimMapID(asstmap.getLong("id"));
            }

            // Counts the value sources set on this row: source field, constant, dimension mapping,
            // expression and flex mapping. More than one is rejected and zero is allowed; for
            // example, a source field plus an expression gives i = 2, so the message is shown and
            // null is returned.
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
            if (StringUtils.isNotEmptyEx(item.getExp().trim())){
                i++;
            }
            if(0L!=item.getFlexMappingid()){
                i++;
            }
            if (i > 1) {
                this.getView().showMessage(String.format(ResManager.loadKDString("核算维度“%s” 取值来源只能选择一项。", "VchMainAsstEdit_0", "fi-ai-formplugin", new Object[0]),assttype.getString("name")));
                return null;
            }
            ((AbstractVchTplAsst) asst).getItemClassMaps().add(item);
        }

        // Each factor row becomes a VchTplAsstDimFactorSource; only rows with a factor key are
        // validated and kept.
        DynamicObjectCollection asstFactorSubentrys = this.getModel().getEntryEntity("asstfactorentity");
        for (DynamicObject asstFactorSubentry : asstFactorSubentrys) {
            VchTplAsstDimFactorSource factor = new VchTplAsstDimFactorSource();

            String factorType = asstFactorSubentry.getString("ffactorkey_assttype");
            factor.setDataType(factorType);

            String factorKey = asstFactorSubentry.getString("ffactorkey_asst");
            factor.setFactorKey(factorKey);

            factor.setFactorName(asstFactorSubentry.getString("ffactorname_asst"));
            factor.setSourceFieldKey(asstFactorSubentry.getString("ffactorsource_asst"));
            // The expression is read from "expdescentity" and its description from "expvalentity";
            // setVchTempAssts writes them back to the same columns, so a save and reload keep each
            // value in place.
            factor.setEntityExp(asstFactorSubentry.getString("expdescentity"));
            factor.setEntityExpDesc(asstFactorSubentry.getString("expvalentity"));

            // A row with a factor key needs exactly one source, a field or an entity expression;
            // both empty (i = 0) or both set (i = 2) show the message and return null.
            int i = 0;
            if(StringUtils.isNotEmptyEx(factor.getSourceFieldKey())) {
                i++;
            }
            if(StringUtils.isNotEmptyEx(factor.getEntityExp().trim())) {
                i++;
            }

            if (factorKey != null) {
                if (i != 1) {
                    this.getView().showMessage(ResManager.loadKDString("核算维度影响因素不可为空，请只选择一项取值方式。", "VchMainAsstEdit_2", "fi-ai-formplugin", new Object[0]));
                    return null;
                }
                ((AbstractVchTplAsst) asst).getAsstFactors().add(factor);
            }
        }
        DynamicObjectCollection flexMappingSubentrys = this.getModel().getEntryEntity("flexmappingentry");
        for(DynamicObject data : flexMappingSubentrys){
            // Rows whose mapping type is not a field of any chosen flex structure are skipped
            // before validation, so stale rows from an earlier mapping choice are neither checked
            // nor saved.
            FlexFieldCfg flexFieldCfg = allFlexFieldCol.get(data.getLong("mappingtype"));  //去掉不要保存数据
            if (flexFieldCfg == null) {   //去掉不要保存数据
                continue;
            }
            // A row with a mapping type must carry a source field or a mapping expression.
            if(StringUtils.isNotBlank(data.get("mappingtype")) && StringUtils.isBlank(data.get("sourcefield")) && StringUtils.isBlank(data.get("mappingexp"))){
                this.getView().showMessage(ResManager.loadKDString("业财映射数据来源不能为空，请选择一项取值方式。", "VchMainAsstEdit_3", "fi-ai-formplugin", new Object[0]));
                return null;
            }
            VchSingleFlexMapping singleData = new VchSingleFlexMapping();
            singleData.setIsmustInput(data.getBoolean("ismustinput"));
            singleData.setMappingexp(data.getString("mappingexp"));
            singleData.setMappingexpstr(data.getString("mappingexpstr"));
            singleData.setMappingName(data.getString("mappingname"));
            singleData.setMappingType(data.getLong("mappingtype"));
            // The parent id comes from the matching flex field config, not from the grid row.
            singleData.setParentIds(flexFieldCfg.get__parent().getId());
            singleData.setSourceField(data.getString("sourcefield"));

            ((AbstractVchTplAsst) asst).getFlexMappingItem().addDataCol(singleData);
        }


        return (AbstractVchTplAsst) asst;
    }

    /**
     * Appends rows to the three grids from the given object using createNewEntryRow; this method
     * removes no rows that are already there.
     */
    @Override
    public void setVchTempAssts(AbstractVchTplAsst vchMainTempAsst) {
        EntryProp asstItemEntryProp = (EntryProp) this.getModel().getDataEntityType().getProperty("asstitemsubentry");
        for (AbstractVchTplItemMap item : vchMainTempAsst.getItemClassMaps()) {
            DynamicObject newRow = new DynamicObject(asstItemEntryProp.getDynamicCollectionItemPropertyType());
            String itemPK = item.getItemClass();
            // Each dimension row is built inside its own try, so a failed load of base data logs
            // the error and skips only that row.
            try {
                DynamicObject assitem = BusinessDataServiceHelper.loadSingle(itemPK, "bd_asstacttype");
                newRow.set("assttype", assitem);
                newRow.set("asstbillfield", item.getSourceFieldKey());
                newRow.set("asstfixed", item.getConstName());
                newRow.set("asstfixedid", item.getConstValue());
                newRow.set("asstfieldexp", item.getExp());
                // When the stored description is empty, it is rebuilt from the expression against
                // the source entity type.
                if (StringUtils.isEmptyEx(item.getExpDesc())) {
                    String expDesc = BuildTree.tranExpression(item.getExp(), getMainEntityType());
                    newRow.set("asstfieldexpdesc", expDesc);
                } else {
                    newRow.set("asstfieldexpdesc", item.getExpDesc());
                }
                newRow.set("asstexpdesc", item.getVchTplAgrssName());
                newRow.set("asstexp", SerializationUtils.toJsonString(item.getVchTplAgrss()));

                // A flex mapping id of 0 means none was chosen; otherwise the mapping is loaded
                // and its structure id is passed to setFlexMappingPageCache.
                if(item.getFlexMappingid()!=0){
                    DynamicObject valMapping = BusinessDataServiceHelper.loadSingle(item.getFlexMappingid(), "fah_valmap_typenew");
                    newRow.set("flexmapping",valMapping);
                    setFlexMappingPageCache(valMapping.getLong("struc.id"));
                }

                // 0 marks "no dimension mapping", the same value getVchTempAssts counts as absent.
                long asstDimMapID = item.getAsstDimMapID();
                if (asstDimMapID != 0L) {
                    DynamicObject ai_asstdimmaptype = BusinessDataServiceHelper.loadSingle(asstDimMapID, "ai_asstdimmaptype");
                    newRow.set("asstmap", ai_asstdimmaptype);
                }
                this.getModel().createNewEntryRow("asstitemsubentry", newRow);
            } catch (Exception e) {
                logger.error(e);
            }
        }
        EntryProp asstFactorEntryProp = (EntryProp) this.getModel().getDataEntityType().getProperty("asstfactorentity");

        // Distinct factor keys are collected so their display names come from a single batch
        // lookup; the shown name comes from that lookup, not from the saved factor name.
        Set<String> asstFactorNums = vchMainTempAsst.getAsstFactors().stream().map(o->o.getFactorKey()).collect(Collectors.toSet());
        Map<String ,String> nameMap = FahEntityMetaHelper.batchGetFactorNameMap(asstFactorNums);

        for(VchTplAsstDimFactorSource factorSrc : vchMainTempAsst.getAsstFactors()) {
            DynamicObject newRow = new DynamicObject(asstFactorEntryProp.getDynamicCollectionItemPropertyType());
            newRow.set("ffactorkey_assttype", factorSrc.getDataType());
            newRow.set("ffactorkey_asst", factorSrc.getFactorKey());
            newRow.set("ffactorname_asst", nameMap.get(factorSrc.getFactorKey()));
            newRow.set("ffactorsource_asst", factorSrc.getSourceFieldKey());
            newRow.set("expdescentity", factorSrc.getEntityExp());
            // A blank saved description is rebuilt from the entity expression, as for dimension
            // rows.
            if (StringUtils.isEmptyEx(factorSrc.getEntityExpDesc())) {
                String expDesc = BuildTree.tranExpression(factorSrc.getEntityExp(), getMainEntityType());
                newRow.set("expvalentity", expDesc);
            } else {
                newRow.set("expvalentity", factorSrc.getEntityExpDesc());
            }
            this.getModel().createNewEntryRow("asstfactorentity", newRow);
        }

        // Only the grid columns are restored; the parent ids set when saving are not written back
        // to the rows.
        EntryProp flexMappingEntryProp = (EntryProp) this.getModel().getDataEntityType().getProperty("flexmappingentry");
        for(VchSingleFlexMapping singleData : vchMainTempAsst.getFlexMappingItem().getDataCol()){
            DynamicObject newRow = new DynamicObject(flexMappingEntryProp.getDynamicCollectionItemPropertyType());
            newRow.set("mappingtype",singleData.getMappingType());
            newRow.set("ismustinput",singleData.isIsmustInput());
            newRow.set("mappingexp",singleData.getMappingexp());
            if (StringUtils.isEmptyEx(singleData.getMappingexpstr())) {
                String expDesc = BuildTree.tranExpression(singleData.getMappingexp(), getMainEntityType());
                newRow.set("mappingexpstr", expDesc);
            } else {
                newRow.set("mappingexpstr", singleData.getMappingexpstr());
            }
            newRow.set("sourcefield",singleData.getSourceField());
            newRow.set("mappingname",singleData.getMappingName());

            this.getModel().createNewEntryRow("flexmappingentry", newRow);
        }
        // Runs only after all three grids have been filled.
        searchFlexComboItem();
    }


    /**
     * The custom parameter "isevent" selects how "sourcebill" is read: when true it is parsed as a
     * Long id for AiEventMetaUtil, otherwise it is used as an entity name for EntityMetadataCache.
     * The parameters are read again on every call, once for each blank description.
     */
    private MainEntityType getMainEntityType() {
        String sourceBill = (String)getView().getFormShowParameter().getCustomParam("sourcebill");
        boolean isevent = (Boolean)getView().getFormShowParameter().getCustomParam("isevent");
        MainEntityType mainType = null;
        if(isevent){
            mainType = AiEventMetaUtil.getEntityType(Long.valueOf(sourceBill));
        }else{
            mainType =  EntityMetadataCache.getDataEntityType(sourceBill);
        }
        return mainType;
    }
}
