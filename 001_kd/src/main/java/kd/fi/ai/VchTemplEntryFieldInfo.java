/*
 * Records, for one voucher template entry, which bill fields each entry setting reads and which
 * bill entities those fields belong to, then answers questions about those entities. Each setter
 * takes one setting (summary, account, dimensions, amounts, dates, cash flow and so on), pulls
 * variable names out of its expressions and passes them to getFieldMap. getFieldMap resolves the
 * names against the bill's MainEntityType, groups them by owning entity under that setting's key
 * in entryFields, and records each owning entity in entities. getAmtEntry, getOtherEntries,
 * isCrossEntity and isAllHeadField read those two maps, so their answers reflect only the setters
 * already called. getFieldAndName and getFieldAndEntityInfo turn the collected keys into display
 * names for showing the template's fields.
 */
package kd.fi.ai;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.tree.TreeNode;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.formula.FormulaEngine;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.enums.Token;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 模板分录及分录使用的字段
 */
public class VchTemplEntryFieldInfo {

    private static final Log logger = LogFactory.getLog(VchTemplEntryFieldInfo.class);

    /**
     * 分录序号
     */
    private int seq;

    /**
     * 单据实体
     */
    private final MainEntityType type;

    /**
     * 涉及到的包括表头和分录
     */
    private final Map<String, IDataEntityType> entities = new HashMap<>(2);

    /**
     * {"精度" -> {"分录" => {"字段tag"}}}
     */
    private final Map<String, Map<String/*分录标识*/, Set<String/*分录的字段标识*/>>> entryFields = new HashMap<>(8);

    //精度字段名称，展示模板及字段时使用
    private Map<String, String> fieldAndName;

    /**
     * Kept by setExt so getFieldAndName can add each extension field's display name; it stays null
     * until setExt runs.
     */
    private List<VchTplField> extFields = null;

    /**
     * Both maps start empty. seq is the only value equals and hashCode use, and type is the bill
     * metadata that every lookup in getFieldMap resolves against.
     */
    public VchTemplEntryFieldInfo(int seq, MainEntityType type) {
        this.seq = seq;
        this.type = type;
    }

    /**
     * Name of the bill's main entity, which is also the key under which header fields are grouped
     * in entryFields and entities.
     */
    public String getRowBillType() {
        return type.getName();
    }

    /**
     * 取金额分录，优先取原币
     * @return 分录标识
     */
    public String getAmtEntry() {
        // One set serves both passes. When the original-amount pass yields no entry, the set is
        // already empty, so the local-amount pass starts clean instead of mixing in leftovers.
        Set<String> amtEntrySet = new HashSet<>(4);
        Map<String, Set<String>> oriAmtFieldsMap = entryFields.get("oriamount");
        if (null != oriAmtFieldsMap) {
            amtEntrySet.addAll(oriAmtFieldsMap.keySet());
        }
        // Header fields never make an entry the amount entry, so the header's name is dropped. For
        // example, original amounts in the header and in entryentity leave just entryentity.
        amtEntrySet.remove(type.getName());
        //存在多个金额分录时优先取子分录
        String oriAmtEntry = checkAmtEntry(amtEntrySet);
        // A non-null result ends the search, so local amounts are only consulted when original
        // amounts sit in no entry at all or only in the header.
        if (null != oriAmtEntry) {
            return oriAmtEntry;
        }
        Map<String, Set<String>> localAmtFieldsMap = entryFields.get("localamount");
        if (null != localAmtFieldsMap) {
            amtEntrySet.addAll(localAmtFieldsMap.keySet());
        }
        amtEntrySet.remove(type.getName());
        String localAmtEntry = checkAmtEntry(amtEntrySet);
        // Returns an empty string, not null, when neither amount kind lives in an entry, for
        // example when all amount fields are header fields.
        return null == localAmtEntry ? "" : localAmtEntry;
    }

    /**
     * Picks one entry name from the candidates: the only one when there is one; with several, the
     * first SubEntryType met, otherwise whatever the set yields first. A HashSet has no fixed
     * order, so the choice among several entries of the same kind depends on iteration order. An
     * empty set gives null.
     */
    private String checkAmtEntry(Set<String> amtEntrySet) {
        if (!amtEntrySet.isEmpty()) {
            if (amtEntrySet.size() > 1) {
                for (String entry : amtEntrySet) {
                    // entities is filled by getFieldMap under the same names it uses as keys in
                    // entryFields, so candidates are looked up by that name here.
                    IDataEntityType entityType = entities.get(entry);
                    if (entityType instanceof SubEntryType) {
                        return entry;
                    }
                }
            }
            return amtEntrySet.iterator().next();
        }
        return null;
    }

    /**
     * 取其他分录
     * @return 其他分录
     */
    public Set<String> getOtherEntries() {
        Set<String> otherEntries = new HashSet<>(4);
        String amtEntry = getAmtEntry();
        EntityType amtEntryType = type.getAllEntities().get(amtEntry);
        for (IDataEntityType entityType : entities.values()) {
            // Skips the header, the amount entry itself, and the entry directly related to it.
            // When the amount entry is a sub-entry, its parent entry is skipped; when it is an
            // entry, its own sub-entries are skipped. For example, amounts in a sub-entry under
            // entryentity, plus fields in entryentity and in a second entry, return only the
            // second entry.
            if (Objects.equals(type.getName(), entityType.getName())
                    || Objects.equals(amtEntry, entityType.getName())
                    || (amtEntryType instanceof SubEntryType
                    ? Objects.equals(amtEntryType.getParent().getName(), entityType.getName())
                    : amtEntryType instanceof EntryType && (entityType instanceof SubEntryType) && Objects.equals(amtEntryType.getName(), entityType.getParent().getName()))) {
                continue;
            }
            otherEntries.add(entityType.getName());
        }
        return otherEntries;
    }

    public int getSeq() {
        return seq;
    }

    /**
     * hashCode depends on seq, so changing it while this instance sits in a hashed set or map key
     * leaves it filed under its old hash.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * Returns the live map rather than a copy, so caller changes show up in every query method.
     */
    public Map<String, Map<String, Set<String>>> getEntryFields() {
        return entryFields;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to another instance with the same seq, or to an Integer holding the same value;
        // parseInt of obj + "" reads that Integer's number.
        return obj == this
                || (obj instanceof VchTemplEntryFieldInfo && this.seq == ((VchTemplEntryFieldInfo) obj).seq)
                || (obj instanceof Integer && this.seq == Integer.parseInt(obj + ""));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: instances with the same seq hash alike.
        return Integer.hashCode(seq);
    }

    /**
     * 判断模板是否是跨实体
     * @return boolean
     */
    public boolean isCrossEntity() {
        // With at most one entity, every field sits in the same place and nothing can cross.
        if (entities.size() <= 1) {
            return false;
        }
        //比较金额是否属于多个实体
        Map<String, Set<String>> amt = new HashMap<>(2);
        // An amount category that was never stored counts as having no fields.
        amt.putAll(entryFields.getOrDefault("oriamount", new HashMap<>()));
        // Only the keys matter below. putAll lets local amounts replace the field set of an entity
        // that already holds original amounts, but the entity count stays the same. For example,
        // original amounts in entryentity and local amounts in one of its sub-entries give two
        // keys, and the template counts as cross-entity.
        amt.putAll(entryFields.getOrDefault("localamount", new HashMap<>()));
        if (amt.size() > 1) {
            return true;
        }
        //判断金额和其他实体是否存在父子关系
        if (amt.size() == 1) {
            // Amounts sit in exactly one entity. Any other entity nested below it at any depth,
            // found through isParent, makes the template cross-entity. For example, amounts in
            // entryentity plus a field of a sub-entry under entryentity.
            String amtEntity = amt.keySet().iterator().next();
            for (IDataEntityType ety : entities.values()) {
                if (!ety.getName().equalsIgnoreCase(amtEntity)){
                    boolean isParent = isParent(ety, amtEntity);
                    if (isParent) {
                        return isParent;
                    }
                }
            }
        }
        //判断所有实体是否是树结构层次
        String rootKey = type.getName();
        // The last check builds a fresh tree rooted at the bill name and, for each non-header
        // entity, climbs to the header through searchOneCross. It reports a cross as soon as an
        // entity would open a second branch at a level that already has one. Entities on one path
        // (an entry and its sub-entry) pass, while two sibling entries fail.
        TreeNode root = new TreeNode(null, rootKey, null);
        for (IDataEntityType ety : entities.values()) {
            if (!ety.getName().equalsIgnoreCase(rootKey)) {
                IDataEntityType parent = ety.getParent();
                // A non-header entity with no parent cannot be placed in the tree, so it counts as
                // cross.
                if (parent == null) {
                    return true;
                } else {
                    boolean cross = this.searchOneCross(ety, root, null);
                    if (cross) {
                        return cross;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断模板是否全部都是表头字段
     * @return boolean
     */
    public boolean isAllHeadField() {
        // True when every recorded entity is the header, including when no setter has recorded any
        // entity yet.
        Set<String> et = entities.keySet();
        for (String e : et){
            if (!type.getName().equalsIgnoreCase(e)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断嵌套实体是否存在多层包含的两个实体(例如明细和辅助信息, 明细包含辅助信息: 那么明细和辅助信息则存在父子关系)
     * @param entity 实体
     * @param parentKey 父实体标识
     * @return parentKey是否为entity的上层实体
     */
    private boolean isParent(IDataEntityType entity, String parentKey) {
        // Walks up the parent chain comparing names case-insensitively, and an entity with no
        // parent ends the walk with false. For example, a sub-entry under an entry under the bill,
        // asked about the bill, returns true on the second step.
        IDataEntityType parent = entity.getParent();
        if (parent == null) {
            return false;
        }
        //判断entity的父实体与parentKey是否是同一个实体
        if (parent.getName().equalsIgnoreCase(parentKey)) {
            return true;
        }
        //递归判断更上层的父实体
        return this.isParent(parent, parentKey);
    }

    /**
     * 判断树结构各个层次之间是否存在跨实体关联
     * @param entity 实体
     * @param root 树根
     * @param sub 已构建的下级节点
     * @return 是否跨实体
     */
    private boolean searchOneCross(IDataEntityType entity, TreeNode root, TreeNode sub) {
        // An entity with no parent cannot be hung under root, so it counts as cross.
        IDataEntityType parent = entity.getParent();
        if (parent == null) {
            return true;
        }
        //父实体是树根
        if (parent.getName().equalsIgnoreCase(root.getId())) {
            // The parent is the root. The entity's node is reused if it is already there;
            // otherwise it may be added only while the root has no child, because a second child
            // means two sibling branches.
            TreeNode node = root.getTreeNode(entity.getName());
            if (node == null) {
                if (root.getChildren() != null && root.getChildren().size() != 0) {
                    return true;
                }
                node = new TreeNode(root.getId(), entity.getName(), null);
                root.addChild(node);
            }
            //挂上已构建的下级节点
            if (sub != null) {
                // sub is the chain built below this entity during the climb, now joined to the
                // tree.
                node.addChild(sub);
            }
        } else {
            // The parent is deeper. If its node is missing, the entity becomes a node under the
            // parent's name wrapping any chain built so far, and the climb repeats one level up.
            // For example, for sub-entry S under entry E, this call builds node S, and the call
            // for E then adds E under the root and hangs S beneath it.
            TreeNode node = root.getTreeNode(parent.getName());
            if (node == null) {
                if (sub == null) {
                    sub = new TreeNode(parent.getName(), entity.getName(), null);
                } else {
                    node = new TreeNode(parent.getName(), entity.getName(), null);
                    node.addChild(sub);
                    sub = node;
                }
                boolean cross = this.searchOneCross(parent, root, sub);
                if (cross) {
                    return cross;
                }
            } else {
                // The parent is already in the tree. The entity may join it only as its first
                // child, because a different existing child means siblings and therefore a cross.
                TreeNode mNode = node.getTreeNode(entity.getName());
                if (mNode == null) {
                    if (node.getChildren() != null && node.getChildren().size() != 0) {
                        return true;
                    }
                    TreeNode s = new TreeNode(node.getId(), entity.getName(), null);
                    node.addChild(s);
                }
            }
        }
        // Reached when the entity was placed, or found, without conflict.
        return false;
    }

    /**
     * 摘要 公式设置
     * @param formula 公式
     */
    public void setExplanation(String formula) {
        // Uses this class's own brace scanner, not FormulaEngine, so only names written inside
        // {...} count. Any failure leaves the earlier "description" value, or none.
        try {
            String[] fields = this.extractVariables(formula);
            entryFields.put("description", this.getFieldMap(fields));
        } catch (Exception ignore){ }
    }

    /**
     * 科目
     * @param vchAcctObj 科目对象
     */
    public void setAccount(VchTplAccts vchAcctObj) {
        try {
            // Which part of the account setting holds field references depends on the source type:
            // factor maps for "mapping", one expression for "exp", and flexible mapping columns
            // for "commonmapping". Any other type stores an empty "account" map.
            String sourcetype = vchAcctObj.getSourcetype();
            Set<String> resolveProperties = new HashSet<>();
            //mapping则解析factormap
            if ("mapping".equals(sourcetype)) {
                List<VchTplAcctFactorMap> factors = vchAcctObj.getFactorMaps();
                if (factors != null && !factors.isEmpty()) {
                    for (VchTplAcctFactorMap fact : factors) {
                        // A factor names its source field directly when set; otherwise its entity
                        // expression is parsed for variables.
                        if (StringUtils.isNotBlank(fact.getSourceFieldKey())) {
                            resolveProperties.add(fact.getSourceFieldKey());
                        } else {
                            String[] vars = FormulaEngine.extractVariables(fact.getExpvalentity());
                            resolveProperties.addAll(Arrays.asList(vars));
                        }
                    }
                }
            } else if ("exp".equals(sourcetype)) {
                String[] vars = FormulaEngine.extractVariables(vchAcctObj.getExp());
                resolveProperties.addAll(Arrays.asList(vars));
            } else if ("commonmapping".equals(sourcetype)) {
                VchFlexMappingItem flexMapping = vchAcctObj.getFlexMappingItem();
                if (flexMapping.getDataCol() != null && !flexMapping.getDataCol().isEmpty()) {
                    for (VchSingleFlexMapping sf : flexMapping.getDataCol()) {
                        // Each flexible mapping column works the same way, using its source field
                        // when present and otherwise the variables of its mapping expression.
                        if (StringUtils.isNotBlank(sf.getSourceField())) {
                            resolveProperties.add(sf.getSourceField());
                        } else {
                            String[] vars = FormulaEngine.extractVariables(sf.getMappingexp());
                            resolveProperties.addAll(Arrays.asList(vars));
                        }
                    }
                }
            }
            if (resolveProperties != null) {
                entryFields.put("account", this.getFieldMap(resolveProperties.toArray(new String[]{})));
            }
        } catch (Exception ignore){ }
    }

    /**
     * 核算维度
     * @param vchTplAsst asst
     */
    public void setAsst(AbstractVchTplAsst vchTplAsst) {
        try {
            //解析核算映射和fatormap属性字段
            List<AbstractVchTplItemMap> tplItems = vchTplAsst.getItemClassMaps();
            Set<String> resolveProperties = new HashSet<>();
            if (tplItems != null && !tplItems.isEmpty()) {
                for (AbstractVchTplItemMap tplItem : tplItems) {
                    if (StringUtils.isNotBlank(tplItem.getSourceFieldKey())) {
                        resolveProperties.add(tplItem.getSourceFieldKey());
                    } else {
                        if (StringUtils.isNotBlank(tplItem.getExp())) {
                            String[] vars = FormulaEngine.extractVariables(tplItem.getExp());
                            resolveProperties.addAll(Arrays.asList(vars));
                        }
                    }
                }
            }
            List<VchTplAsstDimFactorSource> factors = vchTplAsst.getAsstFactors();
            if (factors != null && !factors.isEmpty()) {
                for (VchTplAsstDimFactorSource fact : factors) {
                    if (StringUtils.isNotBlank(fact.getSourceFieldKey())) {
                        resolveProperties.add(fact.getSourceFieldKey());
                    } else {
                        String[] vars = FormulaEngine.extractVariables(fact.getEntityExp());
                        resolveProperties.addAll(Arrays.asList(vars));
                    }
                }
            }
            //解析通用映射
            VchFlexMappingItem flexMapping = vchTplAsst.getFlexMappingItem();
            if (flexMapping.getDataCol() != null && !flexMapping.getDataCol().isEmpty()) {
                for (VchSingleFlexMapping sf : flexMapping.getDataCol()) {
                    if (StringUtils.isNotBlank(sf.getSourceField())) {
                        resolveProperties.add(sf.getSourceField());
                    } else {
                        String[] vars = FormulaEngine.extractVariables(sf.getMappingexp());
                        resolveProperties.addAll(Arrays.asList(vars));
                    }
                }
            }
            if (resolveProperties != null) {
                // Stored under "accountAsst". setMainAsst reads the same three sources into
                // "mainAsst", and setCashAsst reads only the first two into "cashflowAsst".
                entryFields.put("accountAsst", this.getFieldMap(resolveProperties.toArray(new String[]{})));
            }
        } catch (Exception ignore){ }
    }

    /**
     * 主表核算
     * @param vchTplAsst 主表核算
     */
    public void setMainAsst(AbstractVchTplAsst vchTplAsst) {
        try {
            //解析核算映射和fatormap属性字段
            List<AbstractVchTplItemMap> tplItems = vchTplAsst.getItemClassMaps();
            Set<String> resolveProperties = new HashSet<>();
            if (tplItems != null && !tplItems.isEmpty()) {
                for (AbstractVchTplItemMap tplItem : tplItems) {
                    if (StringUtils.isNotBlank(tplItem.getSourceFieldKey())) {
                        resolveProperties.add(tplItem.getSourceFieldKey());
                    } else {
                        if (StringUtils.isNotBlank(tplItem.getExp())) {
                            String[] vars = FormulaEngine.extractVariables(tplItem.getExp());
                            resolveProperties.addAll(Arrays.asList(vars));
                        }
                    }
                }
            }
            List<VchTplAsstDimFactorSource> factors = vchTplAsst.getAsstFactors();
            if (factors != null && !factors.isEmpty()) {
                for (VchTplAsstDimFactorSource fact : factors) {
                    if (StringUtils.isNotBlank(fact.getSourceFieldKey())) {
                        resolveProperties.add(fact.getSourceFieldKey());
                    } else {
                        String[] vars = FormulaEngine.extractVariables(fact.getEntityExp());
                        resolveProperties.addAll(Arrays.asList(vars));
                    }
                }
            }
            //解析通用映射
            VchFlexMappingItem flexMapping = vchTplAsst.getFlexMappingItem();
            if (flexMapping.getDataCol() != null && !flexMapping.getDataCol().isEmpty()) {
                for (VchSingleFlexMapping sf : flexMapping.getDataCol()) {
                    if (StringUtils.isNotBlank(sf.getSourceField())) {
                        resolveProperties.add(sf.getSourceField());
                    } else {
                        String[] vars = FormulaEngine.extractVariables(sf.getMappingexp());
                        resolveProperties.addAll(Arrays.asList(vars));
                    }
                }
            }
            if (resolveProperties != null) {
                // Same reading as setAsst; only this key differs, so the main-table dimension is
                // tracked apart from the entry dimension.
                entryFields.put("mainAsst", this.getFieldMap(resolveProperties.toArray(new String[]{})));
            }
        } catch (Exception ignore){ }
    }

    /**
     * 到期日
     * @param vchExpireDate 到期日
     */
    public void setExpireData(VchExpireDate vchExpireDate) {
        try {
            Set<String> resolveProperties = new HashSet<>();
            //取日期设置中的字段
            for (VchFormulaFilterSetRow item : vchExpireDate.getItems()) {
                VchTplExpression fieldExp = item.getFieldExp();
                if (StringUtils.isNotEmpty(fieldExp.getExpression())) {
                    String[] vars = FormulaEngine.extractVariables(fieldExp.getExpression());
                    resolveProperties.addAll(Arrays.asList(vars));
                }
                //取过滤条件中的字段
                VchTplExpression filterSet = item.getFilterSet();
                if (StringUtils.isNotEmpty(filterSet.getExpression())) {
                    String[] vars = FormulaEngine.extractVariables(filterSet.getExpression());
                    resolveProperties.addAll(Arrays.asList(vars));
                }
            }
            // If getItems, or a row's expression object, is null, the resulting exception is
            // caught and "expiredata" is not written.
            entryFields.put("expiredata", this.getFieldMap(resolveProperties.toArray(new String[]{})));
        } catch (Exception ignore){ }
    }

    /**
     * 业务日期
     * @param vchExpireDate 业务日期
     */
    public void setEntryBizDate(VchExpireDate vchExpireDate) {
        try {
            Set<String> resolveProperties = new HashSet<>();
            //取日期设置中的字段
            for (VchFormulaFilterSetRow item : vchExpireDate.getItems()) {
                VchTplExpression fieldExp = item.getFieldExp();
                if (StringUtils.isNotEmpty(fieldExp.getExpression())) {
                    String[] vars = FormulaEngine.extractVariables(fieldExp.getExpression());
                    resolveProperties.addAll(Arrays.asList(vars));
                }
                //取过滤条件中的字段
                VchTplExpression filterSet = item.getFilterSet();
                if (StringUtils.isNotEmpty(filterSet.getExpression())) {
                    String[] vars = FormulaEngine.extractVariables(filterSet.getExpression());
                    resolveProperties.addAll(Arrays.asList(vars));
                }
            }
            // Same reading as setExpireData, stored under "entrybizdate".
            entryFields.put("entrybizdate", this.getFieldMap(resolveProperties.toArray(new String[]{})));
        } catch (Exception ignore){ }
    }

    /**
     * 现金流量项目
     *
     * @param vchTplCashflow cashflow对象
     */
    public void setCashFlow(VchTplCashflow vchTplCashflow) {
        try {
            // This local type shadows the field of the same name; a null source type returns
            // without writing anything.
            String type = vchTplCashflow.getSourcetype();
            if (type == null) {
                return;
            }
            Set<String> resolveProperties = new HashSet<>();
            switch (type) {
                case "exp":
                    // "exp" stores whatever variables the expression holds, even when it holds
                    // none.
                    String[] vars = FormulaEngine.extractVariables(vchTplCashflow.getExp());
                    entryFields.put("cashflowitem", this.getFieldMap(vars));
                    break;
                case "mapping":
                    // For "mapping", main and supplementary rows each give a factor source field
                    // and, independently, the variables of their key expression, so one row can
                    // add both.
                    for (VchMainDataMapping vchMainDataMapping : vchTplCashflow.getVchMainDataMapping()) {
                        if (StringUtils.isNotBlank(vchMainDataMapping.getFactorsource())) {
                            resolveProperties.add(vchMainDataMapping.getFactorsource());
                        }
                        if (StringUtils.isNotBlank(vchMainDataMapping.getExpkey())) {
                            String[] mappingVars = FormulaEngine.extractVariables(vchMainDataMapping.getExpkey());
                            resolveProperties.addAll(Arrays.asList(mappingVars));
                        }
                    }
                    for (VchSupDataMapping vchSupDataMapping : vchTplCashflow.getVchSupDataMapping()) {
                        if (StringUtils.isNotBlank(vchSupDataMapping.getFactorsource())) {
                            resolveProperties.add(vchSupDataMapping.getFactorsource());
                        }
                        if (StringUtils.isNotBlank(vchSupDataMapping.getExpkey())) {
                            String[] mappingVars = FormulaEngine.extractVariables(vchSupDataMapping.getExpkey());
                            resolveProperties.addAll(Arrays.asList(mappingVars));
                        }
                    }
                    entryFields.put("cashflowitem", this.getFieldMap(resolveProperties.toArray(new String[]{})));
                    break;
                case "commonmapping":
                    VchFlexMappingItem mainFlexMapping = vchTplCashflow.getMainFlexMapping();
                    if (mainFlexMapping != null) {
                        for (VchSingleFlexMapping vchSingleFlexMapping : mainFlexMapping.getDataCol()) {
                            if (StringUtils.isNotBlank(vchSingleFlexMapping.getSourceField())) {
                                resolveProperties.add(vchSingleFlexMapping.getSourceField());
                            }
                            if (StringUtils.isNotBlank(vchSingleFlexMapping.getMappingexp())) {
                                String[] mappingVars = FormulaEngine.extractVariables(vchSingleFlexMapping.getMappingexp());
                                resolveProperties.addAll(Arrays.asList(mappingVars));
                            }
                        }
                    }
                    VchFlexMappingItem supFlexMapping = vchTplCashflow.getSupFlexMapping();
                    if (supFlexMapping != null) {
                        for (VchSingleFlexMapping vchSingleFlexMapping : supFlexMapping.getDataCol()) {
                            if (StringUtils.isNotBlank(vchSingleFlexMapping.getSourceField())) {
                                resolveProperties.add(vchSingleFlexMapping.getSourceField());
                            }
                            if (StringUtils.isNotBlank(vchSingleFlexMapping.getMappingexp())) {
                                String[] mappingVars = FormulaEngine.extractVariables(vchSingleFlexMapping.getMappingexp());
                                resolveProperties.addAll(Arrays.asList(mappingVars));
                            }
                        }
                    }
                    // Only "commonmapping" skips the write when no field was found, so an earlier
                    // "cashflowitem" value survives an empty result here.
                    if (!resolveProperties.isEmpty()) {
                        entryFields.put("cashflowitem", this.getFieldMap(resolveProperties.toArray(new String[]{})));
                    }
                    break;
                // Other source types leave "cashflowitem" untouched.
                default:
                    break;
            }
        } catch (Exception ignore){}
    }

    /**
     * 现金流量主表项目
     * @param vchTplAsst 主表项目核算
     */
    public void setCashAsst(AbstractVchTplAsst vchTplAsst) {
        try {
            //解析核算映射和fatormap属性字段
            List<AbstractVchTplItemMap> tplItems = vchTplAsst.getItemClassMaps();
            Set<String> resolveProperties = new HashSet<>();
            if (tplItems != null && !tplItems.isEmpty()) {
                for (AbstractVchTplItemMap tplItem : tplItems) {
                    if (StringUtils.isNotBlank(tplItem.getSourceFieldKey())) {
                        resolveProperties.add(tplItem.getSourceFieldKey());
                    } else {
                        String[] vars = FormulaEngine.extractVariables(tplItem.getExp());
                        resolveProperties.addAll(Arrays.asList(vars));
                    }
                }
            }
            List<VchTplAsstDimFactorSource> factors = vchTplAsst.getAsstFactors();
            if (factors != null && !factors.isEmpty()) {
                for (VchTplAsstDimFactorSource fact : factors) {
                    if (StringUtils.isNotBlank(fact.getSourceFieldKey())) {
                        resolveProperties.add(fact.getSourceFieldKey());
                    } else {
                        String[] vars = FormulaEngine.extractVariables(fact.getEntityExp());
                        resolveProperties.addAll(Arrays.asList(vars));
                    }
                }
            }
            if (resolveProperties != null) {
                // Flexible mappings are not read for the cash-flow main-table item, unlike
                // setAsst.
                entryFields.put("cashflowAsst", this.getFieldMap(resolveProperties.toArray(new String[]{})));
            }
        } catch (Exception ignore){ }
    }

    /**
     * 方向
     * @param vchTplDcs 方向对象
     */
    public void setDC(VchTplDcs vchTplDcs) {
        // Records the "dc" key with no fields, so direction appears among the categories without
        // tying it to any entity; getFieldAndEntityInfo therefore lists no entity for it.
        entryFields.put("dc", new HashMap<>());
    }

    /**
     * 数量设置
     * @param fields 数量设置
     */
    public void setQuantity(String... fields) {
        try {
            List<String> fieldlist = new ArrayList<>();
            for (String field : fields) {
                // "@autoCal" and blank values name no field and are skipped; every other value is
                // parsed as an expression. For example, ("@autoCal", "") stores an empty
                // "quantity" map.
                if (!"@autoCal".equals(field) && StringUtils.isNotBlank(field)) {
                    String[] vars = FormulaEngine.extractVariables(field);
                    fieldlist.addAll(Arrays.asList(vars));
                }
            }
            entryFields.put("quantity", this.getFieldMap(fieldlist.toArray(new String[]{})));
        } catch (Exception ignore){ }
    }

    /**
     * 单价设置
     * @param fields 价格设置
     */
    public void setPrice(String... fields) {
        try {
            List<String> fieldlist = new ArrayList<>();
            for (String field : fields) {
                // Same filtering as setQuantity, stored under "price".
                if (!"@autoCal".equals(field) && StringUtils.isNotBlank(field)) {
                    String[] vars = FormulaEngine.extractVariables(field);
                    fieldlist.addAll(Arrays.asList(vars));
                }
            }
            entryFields.put("price", this.getFieldMap(fieldlist.toArray(new String[]{})));
        } catch (Exception ignore){ }
    }

    public void setMeasureunit(VchTplMeasureUnit vchTplMeasureUnit) {
        // Like setDC, records "measureunit" with no fields.
        entryFields.put("measureunit", new HashMap<>());
    }

    public void setCurrency(String... fields) {
        // The values are taken as field names directly, without expression parsing.
        entryFields.put("currency", this.getFieldMap(fields));
    }

    /**
     * 汇率设置
     * @param propName 汇率
     * @param isOld true旧数据, false新数据
     */
    public void setRate(String propName, boolean isOld) {
        try {
            // Old data holds a bare expression. New data is JSON for a VchTplRate, and only its
            // "field" source type names fields, with "@autoCal" and blank expressions skipped.
            if (isOld) {
                if (StringUtils.isNotBlank(propName)) {
                    String[] vars = FormulaEngine.extractVariables(propName);
                    entryFields.put("Rate", this.getFieldMap(vars));
                }
            } else {
                VchTplRate rate = SerializationUtils.fromJsonString(propName, VchTplRate.class);
                String type = rate.getSourcetype();
                // A null source type throws in the switch, and the catch leaves "Rate" unset.
                switch (type) {
                    case "field":
                        if (!"@autoCal".equals(rate.getExp()) && StringUtils.isNotBlank(rate.getExp())) {
                            String[] vars = FormulaEngine.extractVariables(rate.getExp());
                            entryFields.put("Rate", this.getFieldMap(vars));
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ignore){ }
    }

    /**
     * 原币金额
     * @param fields 原币金额设置字段
     */
    public void setOriAmount(String... fields) {
        try {
            List<String> fieldlist = new ArrayList<>();
            for (String field : fields) {
                if (!"@autoCal".equals(field) && StringUtils.isNotBlank(field)) {
                    String[] vars = FormulaEngine.extractVariables(field);
                    fieldlist.addAll(Arrays.asList(vars));
                }

            }
            // "oriamount" is the key that getAmtEntry reads first and that isCrossEntity merges
            // with "localamount".
            entryFields.put("oriamount", this.getFieldMap(fieldlist.toArray(new String[]{})));
        } catch (Exception ignore){ }
    }

    /**
     * 本位币金额
     * @param fields 本位币金额设置字段
     */
    public void setLocalAmount(String... fields) {
        try {
            List<String> fieldlist = new ArrayList<>();
            for (String field : fields) {
                // "@autoCal" and blank values are skipped. Any exception drops the whole
                // "localamount" entry.
                if (!"@autoCal".equals(field) && StringUtils.isNotBlank(field)) {
                    String[] vars = FormulaEngine.extractVariables(field);
                    fieldlist.addAll(Arrays.asList(vars));
                }
            }
            // getAmtEntry reads this only when no entry holds original amounts.
            entryFields.put("localamount", this.getFieldMap(fieldlist.toArray(new String[]{})));
        } catch (Exception ignore){}
    }


    public void setDatascope(VchTplExpression vchTplExpression) {
        try {
            String expression = vchTplExpression.getExpression();
            if(vchTplExpression.getFilterCondition() != null) {
                expression = vchTplExpression.buildFullFormula(this.type); //有过滤条件时重新生成完整表达式
            }
            // A null expression writes nothing and keeps any earlier "datascope".
            if (expression != null) {
                entryFields.put("datascope", getFieldMap(FormulaEngine.extractVariables(expression)));
            }
        } catch (Exception ignore){}
    }

    /**
     * 扩展字段
     * @param extFields 扩展字段集合
     */
    public void setExt(List<VchTplField> extFields) {
        // The list is saved before parsing, so getFieldAndName still gets the display names even
        // when parsing fails. getFieldAndName caches its map on the first call, so setExt must run
        // before then for these names to appear.
        this.extFields = extFields;
        try {
            for (VchTplField field : extFields) {
                String expression =  field.getValDepends();
                if (expression != null) {
                    // Each extension field becomes its own category keyed by its field name. A
                    // failure on one field stops the loop but keeps the categories already stored.
                    entryFields.put(field.getFieldName(), this.getFieldMap(FormulaEngine.extractVariables(expression)));
                }
            }
        } catch (Exception ignore){}
    }


    //解析表达式中的字段
    private String[] extractVariables(String formula) {
        // Scans for {name} tokens. A '{' starts a variable unless another '{' follows it, and the
        // text up to the next '}' is taken as the name; scanning resumes after that '}'. For
        // example, "Pay {billno} to {supplier.name}" gives ["billno", "supplier.name"].
        List<String> variables = new ArrayList<>();
        int len = formula.length();
        Token token = Token.Text;
        for (int pos = 0; pos < len; pos++) {
            char c = formula.charAt(pos);
            switch (c) {
                case '{':
                    boolean condition = (pos + 1 < len) && formula.charAt(pos + 1) == '{';
                    token = condition ? Token.Escape : Token.Variable;
                    break;
            }

            if (token == Token.Variable) {
                int endIndex = formula.indexOf('}', pos + 1);
                // An unclosed brace ends the scan and keeps names found before it. For example,
                // "{a} {b" gives ["a"].
                if (endIndex == -1) {
                    break;
                }
                String variableName = formula.substring(pos + 1, endIndex);
                variables.add(variableName);
                pos = endIndex;
                token = Token.Text;
            }
        }
        return variables.toArray(new String[variables.size()]);
    }

    private Map<String, Set<String>> getFieldMap(String[] fields) {
        // Resolves each name to its owning entity. "x.y" is first tried as entity x with field y
        // and filed under y's owner; otherwise x must itself be a field, and the name goes under
        // x's owner. A plain name goes under its own owner, and names the bill does not know are
        // dropped. Each owner is also recorded in entities, which is how the query methods learn
        // which entities the template touches.
        Map<String, Set<String>> map = new HashMap<>();
        try {
            for (String field : fields) {
                // split takes a regular expression, so the dot is escaped. Only the first two
                // parts take part in the lookups, while the full original string is what gets
                // stored; for example, "entryentity.amount" lands as {entryentity:
                // {"entryentity.amount"}} when amount belongs to entryentity.
                String[] split = field.split("\\.");
                if (split.length > 1) {
                    //判断第一个字段是实体还是字段
                    if (type.getAllEntities().get(split[0]) != null && type.getAllFields().get(split[1]) != null) {
                        IDataEntityType parent = type.getAllFields().get(split[1]).getParent();
                        map.computeIfAbsent(parent.getName(), k -> new HashSet<>()).add(field);
                        entities.put(parent.getName(), parent);
                    } else if (type.getAllFields().get(split[0]) != null) {
                        IDataEntityType parent = type.getAllFields().get(split[0]).getParent();
                        map.computeIfAbsent(parent.getName(), k -> new HashSet<>()).add(field);
                        entities.put(parent.getName(), parent);
                    }
                } else {
                    if (type.getAllFields().get(field) != null) {
                        IDataEntityType parent = type.getAllFields().get(field).getParent();
                        map.computeIfAbsent(parent.getName(), k -> new HashSet<>()).add(field);
                        entities.put(parent.getName(), parent);
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the loop but still returns what was grouped so far, logged with
            // the bill name and the field list.
            logger.error("getFieldMap error, type: {}, fields: {}", type.getName(), JSON.toJSONString(fields), e);
        }
        return map;
    }

    public MainEntityType getType() {
        return type;
    }

    /**
     * key->精度名称 value->实体名称
     * @return 精度和实体名称集合
     */
    public Map<String, Set<String>> getFieldAndEntityInfo() {
        // For each category, collects the display names of the entities its fields belong to.
        // Entity keys unknown to the bill are skipped, and categories with no fields, such as
        // "dc", do not appear.
        Map<String, Set<String>> map = new HashMap<>();
        for (Map.Entry<String, Map<String, Set<String>>> entryField : entryFields.entrySet()) {
            for (Map.Entry<String, Set<String>> entry : entryField.getValue().entrySet()) {
                EntityType entityType = type.getAllEntities().get(entry.getKey());
                if (entityType != null) map.computeIfAbsent(entryField.getKey(), k -> new HashSet<>()).add(entityType.getDisplayName().getLocaleValue());
            }
        }
        return map;
    }

    /**
     * 精度字段名称集合->用于返回模板展示字段信息时填充
     * @return 精度字段名称集合
     */
    public Map<String, String> getFieldAndName() {
        // Built once and cached, so later setExt calls do not change it.
        if (fieldAndName == null) {
            fieldAndName = new HashMap<>(16);
            fieldAndName.put("description", ResManager.loadKDString("摘要", "VchTemplEntryFieldInfo_0", "fi-ai-common", new Object[0]));
            fieldAndName.put("account", ResManager.loadKDString("科目", "VchTemplEntryFieldInfo_1", "fi-ai-common", new Object[0]));
            fieldAndName.put("accountAsst", ResManager.loadKDString("核算维度", "VchTemplEntryFieldInfo_2", "fi-ai-common", new Object[0]));
            fieldAndName.put("expiredata", ResManager.loadKDString("到期日", "VchTemplEntryFieldInfo_3", "fi-ai-common", new Object[0]));
            fieldAndName.put("entrybizdate", ResManager.loadKDString("业务日期", "VchTemplEntryFieldInfo_15", "fi-ai-common", new Object[0]));
            fieldAndName.put("cashflowitem", ResManager.loadKDString("现金流量项目", "VchTemplEntryFieldInfo_4", "fi-ai-common", new Object[0]));
            fieldAndName.put("cashflowAsst", ResManager.loadKDString("主表项目", "VchTemplEntryFieldInfo_5", "fi-ai-common", new Object[0]));
            fieldAndName.put("dc", ResManager.loadKDString("方向", "VchTemplEntryFieldInfo_6", "fi-ai-common", new Object[0]));
            fieldAndName.put("quantity", ResManager.loadKDString("数量", "VchTemplEntryFieldInfo_7", "fi-ai-common", new Object[0]));
            fieldAndName.put("price", ResManager.loadKDString("单价", "VchTemplEntryFieldInfo_8", "fi-ai-common", new Object[0]));
            fieldAndName.put("measureunit", ResManager.loadKDString("计量单位", "VchTemplEntryFieldInfo_9", "fi-ai-common", new Object[0]));
            fieldAndName.put("currency", ResManager.loadKDString("币种", "VchTemplEntryFieldInfo_10", "fi-ai-common", new Object[0]));
            fieldAndName.put("Rate", ResManager.loadKDString("汇率", "VchTemplEntryFieldInfo_11", "fi-ai-common", new Object[0]));
            fieldAndName.put("oriamount", ResManager.loadKDString("原币", "VchTemplEntryFieldInfo_12", "fi-ai-common", new Object[0]));
            fieldAndName.put("localamount", ResManager.loadKDString("本位币", "VchTemplEntryFieldInfo_13", "fi-ai-common", new Object[0]));
            fieldAndName.put("datascope", ResManager.loadKDString("分录筛选条件", "VchTemplEntryFieldInfo_14", "fi-ai-common", new Object[0]));
            // Extension names are added after the built-in labels, so an extension field whose
            // name matches a built-in key replaces that label.
            if (extFields != null) {
                for (VchTplField field : extFields) {
                    fieldAndName.put(field.getFieldName(), field.getTplFieldName());
                }
            }
        }
        return fieldAndName;
    }

    public void setBusinessNumber(String businessNumSet) {
        try {
            // Like setExplanation, this uses the brace scanner rather than FormulaEngine, and
            // stores the result under "businessnumber".
            String[] vars = this.extractVariables(businessNumSet);
            entryFields.put("businessnumber", this.getFieldMap(vars));
        } catch (Exception ignore){}
    }
}
