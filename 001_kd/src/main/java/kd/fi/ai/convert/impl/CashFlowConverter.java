/*
 * Converts a voucher template's cash-flow settings between the in-memory model and a dom4j XML
 * tree, in both directions. The model is a NewVchAiCashFlow holding a list of conditions, each a
 * VchTplCashflow plus an optional filter expression. marshal writes one entrycashflow element per
 * condition, with children chosen by the source type (fix, mapping, exp or commonmapping).
 * unmarshal reads those elements back in document order and rebuilds the model. Fixed cash-flow
 * items and base-data mappings are written with id, number and name, then looked up again in
 * gl_cashflowitem and ai_basedatamapping on import, so their ids in the rebuilt model come from
 * the database. Filter expressions travel as JSON text.
 */
package kd.fi.ai.convert.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchFlexMappingItem;
import kd.fi.ai.VchMainDataMapping;
import kd.fi.ai.VchSingleFlexMapping;
import kd.fi.ai.VchSupDataMapping;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplCashflowConst;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplSuppcfitem;
import kd.fi.ai.convert.core.MarshallingContext;
import kd.fi.ai.convert.core.UnmarshallingContext;
import kd.fi.v2.fah.utils.StringUtils;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @desc 凭证模板现金流量映射关系
 */
public class CashFlowConverter extends AbstractConverter {


    /**
     * Accepts either a single VchTplCashflow or a whole NewVchAiCashFlow and appends its XML under
     * the inherited root element, which it also returns. A null value adds nothing and returns
     * root unchanged.
     */
    @Override
    public Object marshal(String fieldName, Object fieldValue, MarshallingContext context) {
        // The parent marshal runs before anything is appended, and this method then works on the
        // root element it leaves in place.
        super.marshal(fieldName, fieldValue, context);
        if (fieldValue == null) {
            return this.root;
        }
        // A bare VchTplCashflow is wrapped in a one-condition list with no filter set, so both
        // accepted input shapes go through the same loop. Any other non-null value must be a
        // NewVchAiCashFlow, or the cast throws ClassCastException.
        NewVchAiCashFlow newCashFlow = new NewVchAiCashFlow();
        if (fieldValue instanceof VchTplCashflow) {
            NewAiVchCashFlowCondit newAiVchCashFlowCondit = new NewAiVchCashFlowCondit();
            newAiVchCashFlowCondit.setCashflow((VchTplCashflow) fieldValue);
            newCashFlow.getCacshFlow().add(newAiVchCashFlowCondit);
        } else {
            newCashFlow = (NewVchAiCashFlow) fieldValue;
        }

        // Each marshal call adds one newcashflow container to root. unmarshal looks only for this
        // element name, holding one entrycashflow per kept condition.
        Element newcashflowroot = DocumentHelper.createElement("newcashflow");
        addChild(root, newcashflowroot);
        for (NewAiVchCashFlowCondit cashFlowCondit : newCashFlow.getCacshFlow()) {
            // Null conditions produce no entry, so the exported entry count can be lower than the
            // list size.
            if (cashFlowCondit == null) {
                continue;
            }
            VchTplCashflow cashflow = cashFlowCondit.getCashflow();
            VchTplExpression filterSet = cashFlowCondit.getFilterSet();
            // A condition whose source type is null or blank is dropped entirely. Without a type,
            // unmarshal would have no branch to rebuild it.
            if (StringUtils.isEmptyEx(cashflow.getSourcetype())) {
                continue;
            }

            Element entrycashflow = DocumentHelper.createElement("entrycashflow");
            addChild(entrycashflow, "type", cashflow.getSourcetype());
            // The condition-level filter is stored as JSON text. unmarshal parses it back only
            // when the newfilterset element is present.
            addChild(entrycashflow, "newfilterset", SerializationUtils.toJsonString(filterSet));
            // For fixed items, already-populated lists are exported first. A list is used only
            // when its description text is non-blank and the list is non-empty. The flag stays
            // true only if neither the main nor the supplementary list was written, and only then
            // are the single constid/suppcfid values used.
            if ("fix".equalsIgnoreCase(cashflow.getSourcetype())) {
                boolean flag = true;
                if (StringUtils.isNotBlank(cashflow.getNewconstdesc()) && !cashflow.getVchFixData().isEmpty()) {
                    marshalCashflow(cashflow.getVchFixData(), entrycashflow);
                    flag = false;
                }
                if (StringUtils.isNotBlank(cashflow.getNewsuppcfitemdesc()) && !cashflow.getVchFixSuppcfData().isEmpty()) {
                    marshalCashflowSup(cashflow.getVchFixSuppcfData(), entrycashflow);
                    flag = false;
                }
                if (flag) {
                    // Fallback for templates holding a single id. For example, constid 100 is
                    // looked up in gl_cashflowitem, and if found, one const element is written
                    // with fid 100 and that row's number and name. Its filter comes from a new
                    // item, which has no filter set. An id of 0 or an id with no matching row
                    // writes no consts element.
                    if (cashflow.getConstid() != 0L) {
                        QFilter idFilter = new QFilter("id", "=", cashflow.getConstid());
                        DynamicObject account = QueryServiceHelper.queryOne("gl_cashflowitem", "id,number,name,masterid", new QFilter[]{idFilter});
                        if (account != null) {
                            List<VchTplCashflowConst> list = new ArrayList<>(1);
                            VchTplCashflowConst item = new VchTplCashflowConst();
                            item.setCashflowConstId(cashflow.getConstid());
                            item.setCashflowConstName(account.getString("name"));
                            item.setCashflowConstNumber(account.getString("number"));
                            list.add(item);
                            marshalCashflow(list, entrycashflow);
                        }
                    }
                    // Same fallback for the supplementary item, writing a sups block. It is
                    // independent of the main item, so either, both or neither may appear.
                    if (cashflow.getSuppcfid() != 0L) {
                        QFilter idFilter = new QFilter("id", "=", cashflow.getSuppcfid());
                        DynamicObject account = QueryServiceHelper.queryOne("gl_cashflowitem", "id,number,name,masterid", new QFilter[]{idFilter});
                        if (account != null) {
                            List<VchTplSuppcfitem> list = new ArrayList<>(1);
                            VchTplSuppcfitem item = new VchTplSuppcfitem();
                            item.setSuppcfitemId(cashflow.getSuppcfid());
                            item.setSuppcfitemName(account.getString("name"));
                            item.setSuppcfitemNumber(account.getString("number"));
                            list.add(item);
                            marshalCashflowSup(list, entrycashflow);
                        }
                    }
                }
            } else if ("mapping".equalsIgnoreCase(cashflow.getSourcetype())) {
                if (cashflow.getFieldmappingid() != 0L) {
                    DynamicObject mapping = BusinessDataServiceHelper.loadSingle(cashflow.getFieldmappingid(), "ai_basedatamapping", "id,number,name");
                    if (mapping != null) {
                        addChild(entrycashflow, "masterid", cashflow.getFieldmappingid() + "");
                        addChild(entrycashflow, "number", mapping.getString("number"));
                        addChild(entrycashflow, "name", mapping.getString("name"));
                        addChild(entrycashflow, "field", cashflow.getSourcefield());
                        addChild(entrycashflow, "exp", cashflow.getExp());
                        // The mapping's number is repeated in every vchMainDataMapping child.
                        marshalMainBaseMappings(cashflow.getVchMainDataMapping(), mapping.getString("number"), entrycashflow);
                    }
                }
                if (cashflow.getSupmappingid() != 0L) {
                    DynamicObject mapping = BusinessDataServiceHelper.loadSingle(cashflow.getSupmappingid(), "ai_basedatamapping", "id,number,name");
                    if (mapping != null) {
                        addChild(entrycashflow, "masterid_sup", cashflow.getSupmappingid() + "");
                        addChild(entrycashflow, "number_sup", mapping.getString("number"));
                        addChild(entrycashflow, "name_sup", mapping.getString("name"));
                        addChild(entrycashflow, "exp_sup", cashflow.getSupexp());
                        marshalSupBaseMappings(cashflow.getVchSupDataMapping(), mapping.getString("number"), entrycashflow);
                    }
                }
            } else if ("exp".equalsIgnoreCase(cashflow.getSourcetype())) {
                addChild(entrycashflow, "exp", cashflow.getExp());
                addChild(entrycashflow, "exp_sup", cashflow.getSupexp());
            } else if ("commonmapping".equalsIgnoreCase(cashflow.getSourcetype())) {
                addChild(entrycashflow, "mainflexmappignid", cashflow.getFlexMainMappingid() + "");
                addChild(entrycashflow, "mainflexmappignidname", cashflow.getDescription());
                Element accountNodes = DocumentHelper.createElement("mainflexmappignitem");
                addChild(entrycashflow, accountNodes);
                for (VchSingleFlexMapping data : cashflow.getMainFlexMapping().getDataCol()) {
                    Element accountNode = DocumentHelper.createElement("mainitemflex");
                    addChild(accountNode, "mappingtype", data.getMappingType() + "");
                    addChild(accountNode, "mappingname", data.getMappingName() + "");
                    // The boolean is rendered by the context's registered boolean marshaller and
                    // cast to Element. unmarshal reverses it with context.unmarshall("boolean",
                    // ...).
                    addChild(accountNode, "ismustinput", (Element) context.marshall("mustinput", "boolean", data.isIsmustInput()));
                    addChild(accountNode, "sourcefield", data.getSourceField() + "");
                    addChild(accountNode, "mappingextstr", data.getMappingexpstr() + "");
                    addChild(accountNode, "mappingext", data.getMappingexp() + "");
                    addChild(accountNode, "parentid", data.getParentIds() + "");
                    addChild(accountNodes, accountNode);
                }

                // The supplementary block mirrors the main block, but under supflexmappignitem and
                // supitemflex element names. Both blocks are always written for this type, even
                // when their lists are empty.
                addChild(entrycashflow, "supflexmappignid", cashflow.getFlexSupMappingid() + "");
                addChild(entrycashflow, "supflexmappignidname", cashflow.getSupdescription());
                Element accountNodesup = DocumentHelper.createElement("supflexmappignitem");
                addChild(entrycashflow, accountNodesup);
                for (VchSingleFlexMapping data : cashflow.getSupFlexMapping().getDataCol()) {
                    Element accountNode = DocumentHelper.createElement("supitemflex");
                    addChild(accountNode, "mappingtype", data.getMappingType() + "");
                    addChild(accountNode, "mappingname", data.getMappingName() + "");
                    addChild(accountNode, "ismustinput", (Element) context.marshall("mustinput", "boolean", data.isIsmustInput()));
                    addChild(accountNode, "sourcefield", data.getSourceField() + "");
                    addChild(accountNode, "mappingextstr", data.getMappingexpstr() + "");
                    addChild(accountNode, "mappingext", data.getMappingexp() + "");
                    addChild(accountNode, "parentid", data.getParentIds() + "");
                    addChild(accountNodesup, accountNode);
                }


            }
            // The entry is attached only after all of its children are built. Skipped conditions
            // never reach this line.
            addChild(newcashflowroot, entrycashflow);
        }
        return this.root;
    }




    /**
     * Writes a consts container with one const per item, holding fid, number, name and the item's
     * filter as JSON. unmarshal resolves each const by fid first, then by number.
     */
    private void marshalCashflow(List<VchTplCashflowConst> list, Element entrycashflow) {
        Element mainElements = DocumentHelper.createElement("consts");
        addChild(entrycashflow, mainElements);
        for (VchTplCashflowConst item : list) {
            Element mainElement = DocumentHelper.createElement("const");
            addChild(mainElement, "fid", item.getCashflowConstId() + "");
            addChild(mainElement, "number", item.getCashflowConstNumber());
            addChild(mainElement, "name", item.getCashflowConstName());
            addChild(mainElement, "filter", SerializationUtils.toJsonString(item.getFilterSet()));
            addChild(mainElements, mainElement);
        }
    }

    /**
     * Supplementary counterpart of marshalCashflow. It uses sups/sup and _sup-suffixed child
     * names, which unmarshal expects for the supplementary list.
     */
    private void marshalCashflowSup(List<VchTplSuppcfitem> list, Element entrycashflow) {
        Element mainElements = DocumentHelper.createElement("sups");
        addChild(entrycashflow, mainElements);
        for (VchTplSuppcfitem item : list) {
            Element mainElement = DocumentHelper.createElement("sup");
            addChild(mainElement, "fid_sup", item.getSuppcfitemId() + "");
            addChild(mainElement, "number_sup", item.getSuppcfitemNumber());
            addChild(mainElement, "name_sup", item.getSuppcfitemName());
            addChild(mainElement, "filter_sup", SerializationUtils.toJsonString(item.getFilterSet()));
            addChild(mainElements, mainElement);
        }
    }

    /**
     * marshal main base mappings under the entry, tagged with the mapping number
     */
    private void marshalMainBaseMappings(List<VchMainDataMapping> vchMainDataMapping, String number, Element entrycashflow) {
        // The container is added even when the list is empty. unmarshal then finds it and returns
        // early without adding anything.
        Element mainElements = DocumentHelper.createElement("vchMainDataMappings");
        addChild(entrycashflow, mainElements);
        for (VchMainDataMapping vchMainData : vchMainDataMapping) {
            Element mainElement = DocumentHelper.createElement("vchMainDataMapping");
            addChild(mainElement, "mainfactorkey", vchMainData.getFactorkey());
            addChild(mainElement, "mainfactorsource", vchMainData.getFactorsource());
            addChild(mainElement, "mainexpkey", vchMainData.getExpkey());
            addChild(mainElement, "mainexpdescentity", vchMainData.getExpdescentity());
            // The isField flag is passed as a boolean. The reader counts only the text "1" as
            // true.
            addChild(mainElement, "isfield", vchMainData.isField());
            addChild(mainElement, "number", number);
            addChild(mainElements, mainElement);
        }

    }

    /**
     * marshal supplementary base mappings under the entry, tagged with the mapping number
     */
    private void marshalSupBaseMappings(List<VchSupDataMapping> vchSupDataMapping, String number, Element entrycashflow) {
        // Same layout as the main mappings, but with sup-prefixed key names. The reader looks the
        // children up by exactly these names.
        Element supElements = DocumentHelper.createElement("vchSupDataMappings");
        addChild(entrycashflow, supElements);
        for (VchSupDataMapping vchsupData : vchSupDataMapping) {
            Element supElement = DocumentHelper.createElement("vchSupDataMapping");
            addChild(supElement, "supfactorkey", vchsupData.getFactorkey());
            addChild(supElement, "supfactorsource", vchsupData.getFactorsource());
            addChild(supElement, "supexpkey", vchsupData.getExpkey());
            addChild(supElement, "supexpdescentity", vchsupData.getExpdescentity());
            addChild(supElement, "isfield", vchsupData.isField());
            addChild(supElement, "number", number);
            addChild(supElements, supElement);
        }
    }

    /**
     * Never returns null. A null argument or an element with no children yields an empty
     * NewVchAiCashFlow. Otherwise each entrycashflow under newcashflow becomes one condition, in
     * document order. An entry whose type matches no branch still becomes a condition holding only
     * its type and filter set.
     */
    @Override
    public Object unmarshal(Object object, UnmarshallingContext context) {
        NewVchAiCashFlow newVchAiCashFlow = new NewVchAiCashFlow();
        if (object == null) {
            return newVchAiCashFlow;
        }

        // The argument must be a dom4j Element, or the cast throws ClassCastException.
        Element data = (Element) object;
        if (data.elements().size() == 0) {
            return newVchAiCashFlow;
        }
        Element newcashflow = data.element("newcashflow");
        if (newcashflow != null) {
            List<Element> entrycashflow = newcashflow.elements("entrycashflow");
            for (Element entrydata : entrycashflow) {
                NewAiVchCashFlowCondit flowCondit = new NewAiVchCashFlowCondit();
                VchTplCashflow cashflow = new VchTplCashflow();
                // elementText returns null when the element is absent. In that case the condition
                // keeps no filter set rather than parsing null JSON.
                String newfilterset = entrydata.elementText("newfilterset");
                if (newfilterset != null) {
                    VchTplExpression newFilterSet = SerializationUtils.fromJsonString(newfilterset, VchTplExpression.class);
                    flowCondit.setFilterSet(newFilterSet);
                }
                String type = this.getElementText(entrydata.element("type"));
                cashflow.setSourcetype(type);
                // Each const node is resolved against gl_cashflowitem using the database's current
                // id, number and name, not the XML text. A node found neither by fid nor by number
                // is dropped. A missing fid is treated as "0", and a fid that is not numeric text
                // makes Long.parseLong throw.
                if ("fix".equalsIgnoreCase(type)) {
                    Element constsElem = entrydata.element("consts");
                    StringBuilder constDesc = new StringBuilder();
                    if (constsElem != null) {
                        List<Element> constNodes = constsElem.elements("const");
                        // i counts only resolved nodes. A "/" separator is appended while that
                        // count is below the total node count. For example, two resolved items
                        // numbered 01 and 02, named Sales and Purchase, give "01 Sales/02
                        // Purchase".
                        int i = 0;
                        for (Element node : constNodes) {
                            VchTplCashflowConst consts = new VchTplCashflowConst();
                            String idStr = node.elementText("fid") != null ? node.elementText("fid") : "0";
                            String numberStr = node.elementText("number");
                            QFilter filter = new QFilter("id", "=", Long.parseLong(idStr));
                            DynamicObject cashflowItem = QueryServiceHelper.queryOne("gl_cashflowitem", "id,number,name,masterid", new QFilter[]{filter});
                            if (cashflowItem != null) {
                                consts.setCashflowConstId(cashflowItem.getLong("id"));
                                consts.setCashflowConstName(cashflowItem.getString("name"));
                                consts.setCashflowConstNumber(cashflowItem.getString("number"));
                                // The filter comes from the XML node, because the database row has
                                // no filter.
                                consts.setFilterSet(SerializationUtils.fromJsonString(node.elementText("filter"), VchTplExpression.class));
                                cashflow.getVchFixData().add(consts);
                                constDesc.append(cashflowItem.getString("number"));
                                constDesc.append(" ");
                                constDesc.append(cashflowItem.getString("name"));
                                i++;
                                if (i < constNodes.size()) {
                                    constDesc.append("/");
                                }
                            } else {
                                // not found by id, fall back to lookup by number
                                filter = new QFilter("number", "=", numberStr);
                                // The number lookup may match several rows; only the first
                                // returned row is used.
                                DynamicObjectCollection account = QueryServiceHelper.query("gl_cashflowitem", "id,number,name,masterid", new QFilter[]{filter});
                                if (account != null && account.size() > 0) {
                                    DynamicObject acct = account.get(0);
                                    consts.setCashflowConstId(acct.getLong("id"));
                                    consts.setCashflowConstName(acct.getString("name"));
                                    consts.setCashflowConstNumber(acct.getString("number"));
                                    consts.setFilterSet(SerializationUtils.fromJsonString(node.elementText("filter"), VchTplExpression.class));
                                    cashflow.getVchFixData().add(consts);
                                    constDesc.append(acct.getString("number"));
                                    constDesc.append(" ");
                                    constDesc.append(acct.getString("name"));
                                    i++;
                                    if (i < constNodes.size()) {
                                        constDesc.append("/");
                                    }
                                }
                            }
                        }
                        // The description is set only when a consts element exists. marshal
                        // re-exports vchFixData only when this text is non-blank, so leaving it
                        // unset would drop the list on the next export.
                        cashflow.setNewconstdesc(constDesc.toString());
                    }
                    Element supsElem = entrydata.element("sups");
                    StringBuilder supDesc = new StringBuilder();
                    if (supsElem != null) {
                        // Mirrors the const loop for supplementary items, reading the _sup child
                        // names that marshalCashflowSup writes.
                        List<Element> supNodes = supsElem.elements("sup");
                        // supIndex plays the same role as i above, controlling "/" between
                        // supplementary descriptions.
                        int supIndex = 0;
                        for (Element node : supNodes) {
                            VchTplSuppcfitem item = new VchTplSuppcfitem();
                            String idStr = node.elementText("fid_sup") != null ? node.elementText("fid_sup") : "0";
                            String numberStr = node.elementText("number_sup");
                            QFilter filter = new QFilter("id", "=", Long.parseLong(idStr));
                            DynamicObject cashflowItem = QueryServiceHelper.queryOne("gl_cashflowitem", "id,number,name,masterid", new QFilter[]{filter});
                            if (cashflowItem != null) {
                                item.setSuppcfitemId(cashflowItem.getLong("id"));
                                item.setSuppcfitemName(cashflowItem.getString("name"));
                                item.setSuppcfitemNumber(cashflowItem.getString("number"));
                                item.setFilterSet(SerializationUtils.fromJsonString(node.elementText("filter_sup"), VchTplExpression.class));
                                cashflow.getVchFixSuppcfData().add(item);
                                supDesc.append(cashflowItem.getString("number"));
                                supDesc.append(" ");
                                supDesc.append(cashflowItem.getString("name"));
                                supIndex++;
                                if (supIndex < supNodes.size()) {
                                    supDesc.append("/");
                                }
                            } else {
                                filter = new QFilter("number", "=", numberStr);
                                DynamicObjectCollection account = QueryServiceHelper.query("gl_cashflowitem", "id,number,name,masterid", new QFilter[]{filter});
                                if (account != null && account.size() > 0) {
                                    DynamicObject acct = account.get(0);
                                    item.setSuppcfitemId(acct.getLong("id"));
                                    item.setSuppcfitemName(acct.getString("name"));
                                    item.setSuppcfitemNumber(acct.getString("number"));
                                    item.setFilterSet(SerializationUtils.fromJsonString(node.elementText("filter_sup"), VchTplExpression.class));
                                    cashflow.getVchFixSuppcfData().add(item);
                                    supDesc.append(acct.getString("number"));
                                    supDesc.append(" ");
                                    supDesc.append(acct.getString("name"));
                                    supIndex++;
                                    if (supIndex < supNodes.size()) {
                                        supDesc.append("/");
                                    }
                                }
                            }
                        }
                        // Sets the supplementary description that marshal checks before exporting
                        // vchFixSuppcfData.
                        cashflow.setNewsuppcfitemdesc(supDesc.toString());
                    }
                } else if ("mapping".equalsIgnoreCase(type)) {
                    // Mapping type: the main mapping is found by number through the cached loader.
                    // Only when a row is found are the mapping id set and the main data mappings
                    // rebuilt. The expression is read either way.
                    QFilter filter = new QFilter("number", "=", this.getElementText(entrydata.element("number")));
                    Map<Object, DynamicObject> account = BusinessDataServiceHelper.loadFromCache("ai_basedatamapping", "id,number,name", new QFilter[]{filter});
                    if (account != null && account.size() > 0) {
                        // If several rows share the number, whichever the returned map yields
                        // first is used.
                        DynamicObject acct = account.values().toArray(new DynamicObject[0])[0];
                        cashflow.setFieldmappingid(acct.getLong("id"));
                        Element vchMainDataMappings = entrydata.element("vchMainDataMappings");
                        if (null != vchMainDataMappings) {
                            unmarshalMainBaseMappings(cashflow, vchMainDataMappings, acct.getLong("id"));
                        }
                    }
                    cashflow.setExp(this.getElementText(entrydata.element("exp")));

                    // The supplementary mapping is resolved the same way, from number_sup. A
                    // missing supplementary mapping leaves supmappingid unchanged, while exp_sup
                    // is still read.
                    QFilter filter_s = new QFilter("number", "=", this.getElementText(entrydata.element("number_sup")));
                    Map<Object, DynamicObject> account_s = BusinessDataServiceHelper.loadFromCache("ai_basedatamapping", "id,number,name", new QFilter[]{filter_s});
                    if (account_s != null && account_s.size() > 0) {
                        DynamicObject acct = account_s.values().toArray(new DynamicObject[0])[0];
                        cashflow.setSupmappingid(acct.getLong("id"));
                        Element vchSupDataMappings = entrydata.element("vchSupDataMappings");
                        if (null != vchSupDataMappings) {
                            unmarshalSupBaseMappings(cashflow, vchSupDataMappings, acct.getLong("id"));
                        }
                    }

                    cashflow.setSupexp(this.getElementText(entrydata.element("exp_sup")));

                } else if ("exp".equalsIgnoreCase(type)) {
                    cashflow.setExp(this.getElementText(entrydata.element("exp")));
                    cashflow.setSupexp(this.getElementText(entrydata.element("exp_sup")));
                } else if ("commonmapping".equalsIgnoreCase(cashflow.getSourcetype())) {
                    Element flexmappignitem = entrydata.element("mainflexmappignitem");
                    if (flexmappignitem != null) {
                        String elementText = this.getElementText(entrydata.element("mainflexmappignid"));
                        String mainflexmappignidname = this.getElementText(entrydata.element("mainflexmappignidname"));
                        // A missing id element gives mapping id 0. Present text must be a valid
                        // long.
                        cashflow.setFlexMainMappingid(elementText != null ? Long.parseLong(elementText) : 0L);
                        cashflow.setDescription(mainflexmappignidname);
                        List<Element> nodes = flexmappignitem.elements();
                        VchFlexMappingItem vchFlexMappingItem = new VchFlexMappingItem();
                        for (Element node : nodes) {
                            VchSingleFlexMapping singleFlex = new VchSingleFlexMapping();
                            // mappingtype and parentid must be numeric text, or Long.parseLong
                            // throws and the whole import fails.
                            singleFlex.setMappingType(Long.parseLong(node.elementText("mappingtype")));
                            // The boolean is decoded by the context's registered boolean
                            // unmarshaller, matching how marshal wrote it.
                            singleFlex.setIsmustInput((Boolean) context.unmarshall("boolean", node.element("ismustinput")));
                            singleFlex.setMappingexp(node.elementText("mappingext"));
                            singleFlex.setMappingexpstr(node.elementText("mappingextstr"));
                            singleFlex.setMappingName(node.elementText("mappingname"));
                            singleFlex.setParentIds(Long.parseLong(node.elementText("parentid")));
                            singleFlex.setSourceField(node.elementText("sourcefield"));
                            vchFlexMappingItem.addDataCol(singleFlex);
                        }
                        cashflow.setMainFlexMapping(vchFlexMappingItem);
                    }

                    // The supplementary flex mappings are read independently of the main ones, so
                    // either side may be present alone.
                    Element flexmappignitems = entrydata.element("supflexmappignitem");
                    if (flexmappignitems != null) {
                        String elementText = this.getElementText(entrydata.element("supflexmappignid"));
                        String supflexmappignidname = this.getElementText(entrydata.element("supflexmappignidname"));
                        cashflow.setFlexSupMappingid(elementText != null ? Long.parseLong(elementText) : 0L);
                        cashflow.setSupdescription(supflexmappignidname);
                        List<Element> nodes = flexmappignitems.elements();
                        VchFlexMappingItem vchFlexMappingItem = new VchFlexMappingItem();
                        for (Element node : nodes) {
                            VchSingleFlexMapping singleFlex = new VchSingleFlexMapping();
                            singleFlex.setMappingType(Long.parseLong(node.elementText("mappingtype")));
                            singleFlex.setIsmustInput((Boolean) context.unmarshall("boolean", node.element("ismustinput")));
                            singleFlex.setMappingexp(node.elementText("mappingext"));
                            singleFlex.setMappingexpstr(node.elementText("mappingextstr"));
                            singleFlex.setMappingName(node.elementText("mappingname"));
                            singleFlex.setParentIds(Long.parseLong(node.elementText("parentid")));
                            singleFlex.setSourceField(node.elementText("sourcefield"));
                            vchFlexMappingItem.addDataCol(singleFlex);
                        }
                        cashflow.setSupFlexMapping(vchFlexMappingItem);
                    }

                }
                // The condition is added for every entry, including ones whose lookups all failed.
                // That keeps the condition count equal to the number of entry elements.
                flowCondit.setCashflow(cashflow);
                newVchAiCashFlow.getCacshFlow().add(flowCondit);
            }
        }
        return newVchAiCashFlow;
    }

    /**
     * Appends to the cashflow's existing main-mapping list rather than replacing it. An empty
     * container returns without changes.
     */
    private void unmarshalMainBaseMappings(VchTplCashflow cashflow, Element vchMainDatas, long mappingId) {
        List<Element> nodes = vchMainDatas.elements();
        if (null == nodes || nodes.isEmpty()) {
            return;
        }
        for (Element node : nodes) {
            VchMainDataMapping mainMapping = new VchMainDataMapping();
            mainMapping.setFactorkey(node.elementText("mainfactorkey"));
            mainMapping.setFactorsource(node.elementText("mainfactorsource"));
            mainMapping.setExpkey(node.elementText("mainexpkey"));
            mainMapping.setExpdescentity(node.elementText("mainexpdescentity"));
            // Only the exact text "1" yields true. A missing element or any other text yields
            // false.
            boolean isfield = "1".equals(node.elementText("isfield")) ? true : false;
            mainMapping.setField(isfield);
            cashflow.getVchMainDataMapping().add(mainMapping);
        }
    }

    /**
     * Supplementary counterpart: it appends to the cashflow's supplementary mapping list, reading
     * sup-prefixed child names.
     */
    private void unmarshalSupBaseMappings(VchTplCashflow cashflow, Element vchSupDatas, long mappingId) {
        List<Element> nodes = vchSupDatas.elements();
        if (null == nodes || nodes.isEmpty()) {
            return;
        }
        for (Element node : nodes) {
            VchSupDataMapping supMapping = new VchSupDataMapping();
            supMapping.setFactorkey(node.elementText("supfactorkey"));
            supMapping.setFactorsource(node.elementText("supfactorsource"));
            supMapping.setExpkey(node.elementText("supexpkey"));
            supMapping.setExpdescentity(node.elementText("supexpdescentity"));
            // Same rule as for main mappings: only "1" counts as true.
            boolean isfield = "1".equals(node.elementText("isfield")) ? true : false;
            supMapping.setField(isfield);
            cashflow.getVchSupDataMapping().add(supMapping);
        }
    }

    /**
     * The type name this converter reports: "cashflow".
     */
    @Override
    public String getType() {
        return "cashflow";
    }


}
