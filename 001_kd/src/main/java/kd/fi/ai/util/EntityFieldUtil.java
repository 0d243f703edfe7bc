/*
 * Reports, through a message on the returned VchReturnData, when the fields used by a
 * voucher-template setting (expressions, accounts, assists, cash flow, rates, filter sets and
 * similar objects) come from more than one entry of a business entity, or from a different entry
 * than other forms already chose. validateDiffEntry turns each kind of setting into a
 * brace-delimited string such as "{entry}{field}". resolveProperties pulls candidate field names
 * out of that string, and getEntryNameByPropName maps each name to an entry through per-entity
 * field lists held in a static map. The chosen entry is compared with the "{formId:entryName}"
 * pairs that putPageCache writes and clearPageCache removes, so a caller first gets a
 * VchReturnData from validateDiffEntry and then stores it. Entity metadata is looked up by numeric
 * id or by entity number.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.botp.CRFormula;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.SubEntryProp;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.AbstractVchTplAsst;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchFormulaFilterset;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAcccounts;
import kd.fi.ai.VchTplAccount;
import kd.fi.ai.VchTplAcctFactorMap;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplAgrs;
import kd.fi.ai.VchTplAgrss;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplComAssist;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplDcs;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplMainAsst;
import kd.fi.ai.VchTplMeasureUnit;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class EntityFieldUtil {

    public static final String KEY_BUTTON_CLICK = "ai_button_key";
    public static final String KEY_VCHTEMPEDIT_ROWINDEX = "ai_row_index";
    /**
     * Maps an entity name to a map from each entry name to the field names found in that entry and
     * in its sub-entries. getEntryFields fills it, and nothing in this class removes entries.
     */
    protected final static Map<String, Map<String, List<String>>> localCahce = new HashMap<>(16);
    /**
     * Maps an entry name to its display text and is filled by getEntryDisplayName. Keys are entry
     * names only, with no entity part. The stored text is the locale value that was current when
     * the scan ran.
     */
    protected final static Map<String, String> numberlocalCahce = new HashMap<>(16);
    /**
     * Form ids for which validateDiffEntry skips both the cross-entry check and the comparison
     * with cached pairs. For these forms it returns without setting an entry name.
     */
    private static final Set<String> escapeValidateGroupSet = new HashSet<String>(6) {
        {
            add("ai_condition-condition");
            add("ai_expiredate-fvoucherdatedesc");
            add("ai_expression-fvchtypedesc");
            add("ai_expiredate-fbizDatedesc");
            add("ai_expression-freferencedesc");
            add("ai_expression-fmatchfieldname");
        }
    };
    /**
     * Matches the text between a '{' and the next '}' without the braces, using look-behind and
     * look-ahead. For "{a}{b.c}" it finds "a", then "b.c".
     */
    public static final String formulaPattern = "(?<=\\{)(.+?)(?=\\})";

    /**
     * 获取某一属性字段所在的分录
     */
    public static String getEntryNameByPropName(IDataEntityType entityType, String propName) {
        // Uses the cached per-entry field lists. A null entity type gives a null map here, and so
        // a null result.
        Map<String, List<String>> entryFieldMap = getEntryFields(entityType);
        if (null == entryFieldMap || entryFieldMap.isEmpty()) {
            return null;
        }

        // Returns the first entry whose list holds the name. The map is a HashMap, so when the
        // same field name exists in two entries, which one wins is not fixed. Header fields are
        // never in these lists, so they give null.
        for (Map.Entry<String, List<String>> entryField : entryFieldMap.entrySet()) {
            if (entryField.getValue().contains(propName)) {
                return entryField.getKey();
            }
        }

        return null;
    }

    /**
     * 缓存分录字典，并获取分录显示描述名称
     */
    public static String getEntryDisplayName(IDataEntityType entityType, String name) {
        if (null == entityType) {
            return null;
        }

        // A miss triggers a scan of this entity's top-level entries, which caches every one of
        // them. A name that is not an entry rescans on each call and still returns null.
        if (!numberlocalCahce.containsKey(name)) {
            // 没有找到缓存数据，重新缓存一次数据
            for (IDataEntityProperty property : entityType.getProperties()) {
                if (property instanceof EntryProp) {
                    EntryProp entryProp = (EntryProp) property;
                    String entryName = entryProp.getName();
                    // The display text is taken in the current locale and kept as is for later
                    // calls.
                    String displayName = entryProp.getDisplayName().getLocaleValue();
                    numberlocalCahce.put(entryName, displayName);
                }
            }
        }
        return numberlocalCahce.get(name);
    }

    /**
     * 获取表达式中包含的字段名称
     */
    public static Set<String> resolveProperties(ExpressionType type, String content) {
        if (type == null) {
            return null;
        }

        if (StringUtils.isEmptyEx(content)) {
            return null;
        }

        Set<String> ret;
        // Formula content yields the text inside each brace pair, so "{billno}-{entryentity.qty}"
        // gives billno and entryentity.qty. AiFormula content is split on spaces instead. Any
        // other type gives null, which validateDiffEntry treats as nothing to check.
        if (ExpressionType.Formula.getValue() == type.getValue()) {
            ret = formulaResolveProperties(content);
        } else if (ExpressionType.AiFormula.getValue() == type.getValue()) {
            ret = aiFormulaResolveProperties(content);
        } else {
            return null;
        }

        return ret;
    }

    private static Set<String> aiFormulaResolveProperties(String content) {
        Set<String> ret = new HashSet<>();
        // Every non-empty piece between spaces is kept as a candidate, so in "qty * price" the "*"
        // token is kept as well. It simply matches no field later.
        String[] props = StringUtils.split(content, false, ' ');
        for (int i = 0; i < props.length; i++) {
            if (StringUtils.isNotEmptyEx(props[i])) {
                ret.add(props[i]);
            }
        }

        return ret;
    }

    private static Set<String> formulaResolveProperties(String content) {
        Set<String> ret = new HashSet<>();
        final String formulaPattern = "(?<=\\{)(.+?)(?=\\})";
        Pattern compile = Pattern.compile(formulaPattern);
        Matcher matcher = compile.matcher(content);
        // Each find resumes after the previous match, so "{a}{b}{a}" yields a and b. The result is
        // a set, so repeated names collapse.
        while (matcher.find()) {
            ret.add(matcher.group());
        }

        return ret;
    }

    // 缓存每一个实体所有分录的属性
    // 格式：<分录名称, List<属性名称列表>>
    private static Map<String, List<String>> getEntryFields(IDataEntityType entityType) {
        if (null == entityType) {
            return null;
        }

        Map<String, List<String>> ret;
        // Cached by entity name. The first call for an entity walks its metadata, and later calls
        // return the same map object.
        String cacheKey = entityType.getName();
        if (localCahce.containsKey(cacheKey)) {
            ret = localCahce.get(cacheKey);
        } else {
            ret = new HashMap<>();

            for (IDataEntityProperty property : entityType.getProperties()) {
                if (property instanceof EntryProp) {
                    EntryProp entryProp = (EntryProp) property;
                    String entryName = entryProp.getName();
                    // Field lists come from the row type of the entry's collection property.
                    DynamicObjectType entryType = entryProp.getDynamicCollectionItemPropertyType();
                    DataEntityPropertyCollection properites = entryType.getProperties();
                    if (properites == null || properites.isEmpty()) {
                        // 此分录没有任何字段
                        continue;
                    }

                    for (IDataEntityProperty subProperty : properites) {
                        // Sub-entry fields are listed under the parent entry name. A field of a
                        // sub-entry therefore maps to its outer entry and never to the sub-entry
                        // itself.
                        if (subProperty instanceof SubEntryProp) {
                            // 子分录
                            SubEntryProp subEntryProp = (SubEntryProp) subProperty;
                            DynamicObjectType subEntryType = subEntryProp.getDynamicCollectionItemPropertyType();
                            DataEntityPropertyCollection subProperites = subEntryType.getProperties();
                            if (subProperites == null || subProperites.isEmpty()) {
                                // 此子分录没有任何字段
                                continue;
                            }

                            for (IDataEntityProperty subProperty2 : subProperites) {
                                // id and seq are left out, so these two names never tie an
                                // expression to an entry.
                                if (!"id".equalsIgnoreCase(subProperty2.getName())
                                        && !"seq".equalsIgnoreCase(subProperty2.getName())) {
                                    // The list is created on the first kept field, so an entry
                                    // whose only fields are id and seq gets no key at all.
                                    ret.computeIfAbsent(entryName, p -> new ArrayList<>()).add(subProperty2.getName());
                                }
                            }
                        } else {
                            if (!"id".equalsIgnoreCase(subProperty.getName())
                                    && !"seq".equalsIgnoreCase(subProperty.getName())) {
                                ret.computeIfAbsent(entryName, p -> new ArrayList<>()).add(subProperty.getName());
                            }
                        }
                    }
                }
            }
            // Stored even when empty, so an entity with no entries is not scanned again.
            localCahce.put(cacheKey, ret);
        }

        return ret;
    }


    /**
     * Builds a brace expression from the given setting according to its runtime class, resolves
     * its field names and groups them by entry. Every return path sets status true, so callers
     * tell outcomes apart by the message and by entryName. entryName is set only when all entry
     * fields sit in one entry and no cached pair clashes. dataStr carries the JSON form of the
     * setting, or the raw text for String input.
     */
    public static VchReturnData validateDiffEntry(Object exprObj, String currentFormId, String entitynumber, String cacheValue) {
        VchReturnData returnData = new VchReturnData();
        // A null setting passes at once, with no formId or dataStr set.
        if (exprObj == null) {
            returnData.setStatus(true);
            return returnData;
        }

        // Resolved before the type switch because the filter-set branch needs it to build its
        // formulas. A value that parses as a long is treated as an id.
        MainEntityType entityType = getEntityType(entitynumber);
        String expression = ""; // 取出表达式内容
        ExpressionType type = null;
        // The instanceof chain is checked in order and the first match wins. A branch that builds
        // no expression leaves it empty, and one that sets no type leaves the type null. Either
        // way the setting passes with no entry recorded.
        if (exprObj instanceof VchTplExpression) {
            // 说明来自 VchTplExpression
            VchTplExpression vchExprObj = (VchTplExpression) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchExprObj);
            returnData.setDataStr(exprObjStr);
            expression = vchExprObj.getExpression();
            type = ExpressionType.Formula;
        } else if (exprObj instanceof CRFormula) {
            // CRCondition is reached through the CRFormula test, so the exact class name decides
            // between the two. Any other subclass leaves the expression empty and the type null.
            String typeName = exprObj.getClass().getName();
            if ("kd.bos.entity.botp.CRFormula".equals(typeName)) { // 说明来自 CRFormula
                CRFormula crExprObj = (CRFormula) exprObj;
                final String exprObjStr = SerializationUtils.toJsonString(crExprObj);
                returnData.setDataStr(exprObjStr);
                expression = crExprObj.getExpression();
                // This is plain expression text, so its fields are later split on spaces rather
                // than read from braces.
                type = ExpressionType.AiFormula;
            } else if ("kd.bos.entity.botp.CRCondition".equals(typeName)) { // 说明来自 CRCondition
                CRCondition crExprObj = (CRCondition) exprObj;
                final String exprObjStr = SerializationUtils.toJsonString(crExprObj);
                returnData.setDataStr(exprObjStr);
                expression = getCRConditionExpression(crExprObj);
                type = ExpressionType.Formula;
            }

        } else if (exprObj instanceof VchTplAccts) { // 说明来自 VchTplAccts
            VchTplAccts vchAcctObj = (VchTplAccts) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchAcctObj);
            returnData.setDataStr(exprObjStr);

            String sourceType = vchAcctObj.getSourcetype();
            // In mapping mode each factor's dotted source key becomes one brace pair per segment,
            // so "entryentity.material.number" gives "{entryentity}{material}{number}", and each
            // segment is looked up as a field. With no factors the expression stays empty. A
            // source type other than mapping or exp leaves the type null.
            if ("mapping".equals(sourceType)) {
                List<VchTplAcctFactorMap> factors = vchAcctObj.getFactorMaps();
                StringBuilder sbExpression = new StringBuilder();
                if (factors != null && !factors.isEmpty()) {
                    for (VchTplAcctFactorMap fact : factors) {
                        String[] fieldKey = StringUtils.split(fact.getSourceFieldKey(), false, '.');
                        for (int i = 0; i < fieldKey.length; i++) {
                            sbExpression.append('{');
                            sbExpression.append(fieldKey[i]);
                            sbExpression.append('}');
                        }
                    }

                    expression = sbExpression.toString();
                }

                type = ExpressionType.Formula;
            } else if ("exp".equals(sourceType)) {
                expression = vchAcctObj.getExp();
                type = ExpressionType.AiFormula;
            }

        } else if (exprObj instanceof VchTplMeasureUnit) { // 说明来自 VchTplMeasureUnit
            VchTplMeasureUnit vchMeasureUnitObj = (VchTplMeasureUnit) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchMeasureUnitObj);
            returnData.setDataStr(exprObjStr);
            String sourceType = vchMeasureUnitObj.getSourcetype();
            // Only bill-sourced units name document fields. Other source types leave the type null
            // and pass.
            if ("bill".equals(sourceType)) {
                expression = vchMeasureUnitObj.getSourcefield();
                type = ExpressionType.AiFormula;
            }
        } else if (exprObj instanceof VchTplDcs) {
            VchTplDcs vchDcObj = (VchTplDcs) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchDcObj);
            returnData.setDataStr(exprObjStr);
            expression = getVchTplDcExpression(vchDcObj);
            type = ExpressionType.Formula;
        } else if (exprObj instanceof VchTplAcccounts) {
            VchTplAcccounts vchAcctObj = (VchTplAcccounts) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchAcctObj);
            returnData.setDataStr(exprObjStr);
            expression = getVchAcctExpression(vchAcctObj);
            type = ExpressionType.Formula;
        } else if (exprObj instanceof VchTplAgrss) { // 说明来自 VchTplAgrss
            VchTplAgrss vchAsstObj = (VchTplAgrss) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchAsstObj);
            returnData.setDataStr(exprObjStr);
            expression = getVchAsstExpression(vchAsstObj);
            type = ExpressionType.Formula;
        } else if (exprObj instanceof AbstractVchTplAsst) {
            // VchTplAsst and VchTplMainAsst share this base, so the exact class name picks the
            // builder. Another subclass keeps the empty expression and passes.
            String typeName = exprObj.getClass().getName();
            if ("kd.fi.ai.VchTplAsst".equals(typeName)) {
                VchTplAsst vchTplAsst = (VchTplAsst) exprObj;
                final String exprObjStr = SerializationUtils.toJsonString(vchTplAsst);
                returnData.setDataStr(exprObjStr);
                expression = getVchTplAsstExpression(vchTplAsst);
            } else if ("kd.fi.ai.VchTplMainAsst".equals(typeName)) {
                VchTplMainAsst vchTplMainAsst = (VchTplMainAsst) exprObj;
                final String exprObjStr = SerializationUtils.toJsonString(vchTplMainAsst);
                returnData.setDataStr(exprObjStr);
                expression = getVchTplAsstDimFactorExpression(vchTplMainAsst);
            }

            type = ExpressionType.Formula;
        } else if (exprObj instanceof VchTplCashflow) { // 说明来自 VchTplCashflow
            VchTplCashflow vchTplAsst = (VchTplCashflow) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchTplAsst);
            returnData.setDataStr(exprObjStr);
            String sourceType = vchTplAsst.getSourcetype();
            // exp text is split on spaces later. mapping splits the dotted source field into brace
            // pairs. commonmapping, or an empty source field, leaves the type null, so no field
            // check happens.
            if ("exp".equals(sourceType)) {
                expression = vchTplAsst.getExp();
                type = ExpressionType.AiFormula;
            } else if ("mapping".equals(sourceType)) {
                String fieldKey = vchTplAsst.getSourcefield();
                if (StringUtils.isNotEmptyEx(fieldKey)) {
                    StringBuilder sbExpression = new StringBuilder();
                    String[] fields = StringUtils.split(fieldKey, false, '.');
                    for (int i = 0; i < fields.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fields[i]);
                        sbExpression.append('}');
                    }

                    expression = sbExpression.toString();
                    type = ExpressionType.Formula;
                }
            } else if ("commonmapping".equals(sourceType)) {
                // 不解析字段
            }

        } else if (exprObj instanceof NewVchAiCashFlow) { // 说明来自 NewVchAiCashFlow
            NewVchAiCashFlow cf = (NewVchAiCashFlow) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(cf);
            returnData.setDataStr(exprObjStr);
            // No expression is built, so the result carries only the serialized object and passes.
            type = ExpressionType.Formula;
        } else if (exprObj instanceof String) { // 说明来自 String
            String inputStr = (String) exprObj;
            returnData.setDataStr(inputStr);
            // A dotted path such as "entryentity.amount" becomes "{entryentity}{amount}", so each
            // segment is tested as a field name.
            String[] fieldArr = StringUtils.split(inputStr, false, '.');
            StringBuilder sbExpression = new StringBuilder();
            for (int i = 0; i < fieldArr.length; i++) {
                sbExpression.append('{');
                sbExpression.append(fieldArr[i]);
                sbExpression.append('}');
            }

            expression = sbExpression.toString();
            type = ExpressionType.Formula;
        } else if (exprObj instanceof VchTplVoucherTypes) {
            VchTplVoucherTypes vchTplAsst = (VchTplVoucherTypes) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchTplAsst);
            returnData.setDataStr(exprObjStr);
            expression = getVchGroupSetExpression(vchTplAsst);
            type = ExpressionType.Formula;
        } else if (exprObj instanceof VchTplRate) {
            VchTplRate vchTplRate = (VchTplRate) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchTplRate);
            returnData.setDataStr(exprObjStr);
            // A blank rate expression keeps the empty string, which resolveProperties rejects.
            if (StringUtils.isNotEmptyEx(vchTplRate.getExp())) {
                expression = vchTplRate.getExp();
            }
            type = ExpressionType.Formula;
        } else if (exprObj instanceof VchFormulaFilterset) {
            VchFormulaFilterset vchFormulaFilterset = (VchFormulaFilterset) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchFormulaFilterset);
            returnData.setDataStr(exprObjStr);
            expression = getVchFormulaFilterset(vchFormulaFilterset, entityType);
            type = ExpressionType.Formula;
        } else if (exprObj instanceof VchTplComAssist) {
            VchTplComAssist vchTplComAssist = (VchTplComAssist) exprObj;
            final String exprObjStr = SerializationUtils.toJsonString(vchTplComAssist);
            returnData.setDataStr(exprObjStr);
            // As with NewVchAiCashFlow, only the serialized form is recorded and the check passes.
            type = ExpressionType.Formula;
        }

        // Set before field resolution so that each later return carries the form id that
        // putPageCache and clearPageCache key their pairs on.
        returnData.setFormId(currentFormId);

        Set<String> properties = resolveProperties(type, expression);
        if (properties == null || properties.isEmpty()) {
            returnData.setStatus(true);
            return returnData;
        }

        Map<String, List<String>> entryMap = new HashMap<>();
        // Names found in no entry, such as header fields or operator tokens, are dropped. An
        // expression using only header fields therefore leaves entryMap empty and passes with no
        // entry name.
        properties.forEach(prop -> {
            String entryName = getEntryNameByPropName(entityType, prop);
            if (StringUtils.isNotEmptyEx(entryName)) {
                entryMap.computeIfAbsent(entryName, p -> new ArrayList<>()).add(prop);
            }
        });

        if (!escapeValidateGroupSet.contains(currentFormId)) {
            // With two or more entries only a message is set and no entry name, so a later
            // putPageCache stores nothing for this form.
            if (entryMap.size() > 1) {
                // 字段分布在多个分录
                returnData.setMessage(ResManager.loadKDString("摘要取值表达式中已配置的字段存在跨分录的情况，请检查", "EntityFieldUtil_0", "fi-ai-common"));
                returnData.setStatus(true);
                return returnData;
            } else if (entryMap.size() == 1) { // 字段属于一个分录
                String currentEntryName = entryMap.keySet().iterator().next();
                // cacheValue holds pairs as written by putPageCache, for example
                // "{ai_x:entryentity}{ai_y:subentry}". Each pair is split at ':' into a form id
                // and an entry name.
                if (StringUtils.isNotEmptyEx(cacheValue)) {
                    // 检查与之前分录配置是否一致
                    Set<String> values = formulaResolveProperties(cacheValue);
                    for (String curValue : values) {
                        String[] cacheValueArr = StringUtils.split(curValue, false, ':');
                        String formId = cacheValueArr[0];
                        String entryName = cacheValueArr[1];
                        // Pairs from the same form are ignored, since putPageCache replaces them,
                        // and so are pairs naming the same entry. If form ai_y picks entry a while
                        // the cache holds "{ai_x:b}", both form and entry differ, so the message
                        // shows the display names of a and b and the call returns without
                        // entryName.
                        if (formId.equals(currentFormId) || StringUtils.isEquals(currentEntryName, entryName)) {
                            continue;
                        }

                        // 分录配置不一致，提示提示信息
                        String displayName = getEntryDisplayName(entityType, entryName);
                        String currentDisplayName = getEntryDisplayName(entityType, currentEntryName);
                        returnData.setStatus(true);
                        returnData.setMessage(String.format(
                                ResManager.loadKDString("表达式中配置的分录：“%1$s”和已配置的分录：“%2$s”不一致，请检查。", "EntityFieldUtil_1",
                                        "fi-ai-common"),
                                currentDisplayName, displayName));
                        return returnData;
                    }
                }

                // Recorded only when no cached pair clashes. putPageCache later stores it against
                // the form id.
                returnData.setEntryName(currentEntryName);
            }
        }

        returnData.setStatus(true);
        return returnData;
    }

    /**
     * Each row adds its field expression, then its filter set. Unlike the other builders, each
     * non-empty formula from buildFullFormula goes whole into one brace pair without splitting at
     * dots. The full formula text is one candidate and matches an entry only when it equals a
     * field name.
     */
    private static String getVchFormulaFilterset(VchFormulaFilterset vchFormulaFilterset, MainEntityType entityType) {
        if (vchFormulaFilterset == null) {
            return null;
        }

        List<VchFormulaFilterSetRow> items = vchFormulaFilterset.getItems();
        StringBuilder sbExpression = new StringBuilder();
        for (VchFormulaFilterSetRow vchFormulaFilterSetRow : items) {
            VchTplExpression vcHExpression = vchFormulaFilterSetRow.getFieldExp();
            String formula = vcHExpression.buildFullFormula(entityType);
            if (StringUtils.isNotEmptyEx(formula)) {
                sbExpression.append('{');
                sbExpression.append(formula);
                sbExpression.append('}');
            }
            vcHExpression = vchFormulaFilterSetRow.getFilterSet();
            formula = vcHExpression.buildFullFormula(entityType);
            if (StringUtils.isNotEmptyEx(formula)) {
                sbExpression.append('{');
                sbExpression.append(formula);
                sbExpression.append('}');
            }

        }
        return sbExpression.toString();
    }

    /**
     * Only the first segment of each filter row's dotted field name is kept, so "entryentity.qty"
     * gives "{entryentity}". The other builders keep every segment.
     */
    private static String getCRConditionExpression(CRCondition crExprObj) {
        if (crExprObj == null) {
            return null;
        }

        StringBuilder sbExpression = new StringBuilder();
        FilterCondition filterCondition = crExprObj.getFilterCondition();
        if (filterCondition != null) {
            List<SimpleFilterRow> rows = filterCondition.getFilterRow();
            for (SimpleFilterRow row : rows) {
                if (StringUtils.isNotEmptyEx(row.getFieldName())) {
                    String[] fieldArr = StringUtils.split(row.getFieldName(), false, '.');
                    sbExpression.append('{');
                    sbExpression.append(fieldArr[0]);
                    sbExpression.append('}');
                }
            }
        }

        // 表达式
        if (StringUtils.isNotEmptyEx(crExprObj.getExpression())) {
            // The condition's own expression is split on spaces and each token is braced, so
            // "amount > 0" gives "{amount}{>}{0}". Filter fields and expression tokens end up in
            // one Formula string.
            String[] props = StringUtils.split(crExprObj.getExpression(), false, ' ');
            for (int i = 0; i < props.length; i++) {
                if (StringUtils.isNotEmptyEx(props[i])) {
                    sbExpression.append('{');
                    sbExpression.append(props[i]);
                    sbExpression.append('}');
                }
            }
        }

        return sbExpression.toString();
    }

    /**
     * Collects dimension-factor source keys first, then item-class map source keys, each split at
     * dots into brace pairs. Each item's exp is added as one whole brace pair.
     */
    private static String getVchTplAsstDimFactorExpression(VchTplMainAsst vchTplMainAsst) {
        if (vchTplMainAsst == null) {
            return null;
        }

        StringBuilder sbExpression = new StringBuilder();
        // 维度因子
        List<VchTplAsstDimFactorSource> facts = vchTplMainAsst.getAsstFactors();
        if (facts != null && !facts.isEmpty()) {
            for (VchTplAsstDimFactorSource fact : facts) {
                // Blank factor keys add nothing.
                if (StringUtils.isEmptyEx(fact.getSourceFieldKey())) {
                    continue;
                }

                String[] fieldArr = StringUtils.split(fact.getSourceFieldKey(), false, '.');
                for (int i = 0; i < fieldArr.length; i++) {
                    sbExpression.append('{');
                    sbExpression.append(fieldArr[i]);
                    sbExpression.append('}');
                }
            }
        }

        List<AbstractVchTplItemMap> items = vchTplMainAsst.getItemClassMaps();
        if (items != null && !items.isEmpty()) {
            for (AbstractVchTplItemMap item : items) {
                if (StringUtils.isNotEmptyEx(item.getSourceFieldKey())) {
                    String[] fieldArr = StringUtils.split(item.getSourceFieldKey(), false, '.');
                    for (int i = 0; i < fieldArr.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fieldArr[i]);
                        sbExpression.append('}');
                    }
                }

                // The exp text is not split, so it matches an entry only if it is itself a field
                // name.
                if (StringUtils.isNotEmptyEx(item.getExp())) {
                    sbExpression.append('{');
                    sbExpression.append(item.getExp());
                    sbExpression.append('}');
                }
            }
        }

        return sbExpression.toString();
    }

    /**
     * Splits keys into segments like the main-assist builder, but reads item-class maps first and
     * dimension factors second, and adds no exp text.
     */
    private static String getVchTplAsstExpression(VchTplAsst vchTplAsst) {
        if (vchTplAsst == null) {
            return null;
        }

        StringBuilder sbExpression = new StringBuilder();
        List<AbstractVchTplItemMap> tplItems = vchTplAsst.getItemClassMaps();
        if (tplItems != null && !tplItems.isEmpty()) {
            for (AbstractVchTplItemMap tplItem : tplItems) {
                String fieldKey = tplItem.getSourceFieldKey();
                if (StringUtils.isNotEmptyEx(fieldKey)) {
                    String[] fieldArr = StringUtils.split(fieldKey, false, '.');
                    for (int i = 0; i < fieldArr.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fieldArr[i]);
                        sbExpression.append('}');
                    }
                }
            }
        }

        List<VchTplAsstDimFactorSource> factors = vchTplAsst.getAsstFactors();
        if (factors != null && !factors.isEmpty()) {
            for (VchTplAsstDimFactorSource fact : factors) {
                String fieldKey = fact.getSourceFieldKey();
                if (StringUtils.isNotEmptyEx(fieldKey)) {
                    String[] fieldArr = StringUtils.split(fieldKey, false, '.');
                    for (int i = 0; i < fieldArr.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fieldArr[i]);
                        sbExpression.append('}');
                    }
                }
            }
        }

        return sbExpression.toString();
    }

    /**
     * Collects the field name of every filter row in each item's filter set, one brace pair per
     * dotted segment. Items whose filter set has no condition add nothing.
     */
    private static String getVchTplDcExpression(VchTplDcs vchDcObj) {
        if (vchDcObj == null) {
            return null;
        }

        List<VchTplDc> vchTplDcs = vchDcObj.getItems();
        StringBuilder sbExpression = new StringBuilder();
        for (VchTplDc dyVchTplDc : vchTplDcs) {
            VchTplExpression vcHExpression = dyVchTplDc.getFilterSet();
            FilterCondition filterCondition = vcHExpression.getFilterCondition();
            if (filterCondition == null) {
                continue;
            }
            List<SimpleFilterRow> rows = filterCondition.getFilterRow();
            for (SimpleFilterRow row : rows) {
                if (StringUtils.isNotEmptyEx(row.getFieldName())) {
                    String[] fieldArr = StringUtils.split(row.getFieldName(), false, '.');
                    for (int i = 0; i < fieldArr.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fieldArr[i]);
                        sbExpression.append('}');
                    }
                }
            }
        }

        return sbExpression.toString();
    }

    /**
     * Extracts fields the same way as getVchTplDcExpression, here over the account items.
     */
    private static String getVchAcctExpression(VchTplAcccounts vchAcctObj) {
        if (vchAcctObj == null) {
            return null;
        }

        List<VchTplAccount> vchAcctDcs = vchAcctObj.getItems();
        StringBuilder sbExpression = new StringBuilder();
        for (VchTplAccount dyVchTplAcct : vchAcctDcs) {
            VchTplExpression vcHExpression = dyVchTplAcct.getFilterSet();
            FilterCondition filterCondition = vcHExpression.getFilterCondition();
            if (filterCondition == null) {
                continue;
            }
            List<SimpleFilterRow> rows = filterCondition.getFilterRow();
            for (SimpleFilterRow row : rows) {
                if (StringUtils.isNotEmptyEx(row.getFieldName())) {
                    String[] fieldArr = StringUtils.split(row.getFieldName(), false, '.');
                    for (int i = 0; i < fieldArr.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fieldArr[i]);
                        sbExpression.append('}');
                    }
                }
            }
        }

        return sbExpression.toString();
    }

    /**
     * Extracts fields the same way as getVchTplDcExpression, here over the assist items.
     */
    private static String getVchAsstExpression(VchTplAgrss vchAsstObj) {
        if (vchAsstObj == null) {
            return null;
        }

        List<VchTplAgrs> vchAssts = vchAsstObj.getItems();
        StringBuilder sbExpression = new StringBuilder();
        for (VchTplAgrs vchTplAgrs : vchAssts) {
            VchTplExpression vcHExpression = vchTplAgrs.getFilterSet();
            FilterCondition filterCondition = vcHExpression.getFilterCondition();
            if (filterCondition == null) {
                continue;
            }
            List<SimpleFilterRow> rows = filterCondition.getFilterRow();
            for (SimpleFilterRow row : rows) {
                if (StringUtils.isNotEmptyEx(row.getFieldName())) {
                    String[] fieldArr = StringUtils.split(row.getFieldName(), false, '.');
                    for (int i = 0; i < fieldArr.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fieldArr[i]);
                        sbExpression.append('}');
                    }
                }
            }
        }

        return sbExpression.toString();
    }

    /**
     * Extracts fields the same way as getVchTplDcExpression, here over the voucher-type items.
     */
    private static String getVchGroupSetExpression(VchTplVoucherTypes vchDcObj) {
        if (vchDcObj == null) {
            return null;
        }

        List<VchTplVoucherType> vchTplDcs = vchDcObj.getItems();
        StringBuilder sbExpression = new StringBuilder();
        for (VchTplVoucherType dyVchTplDc : vchTplDcs) {
            VchTplExpression vcHExpression = dyVchTplDc.getFilterSet();
            FilterCondition filterCondition = vcHExpression.getFilterCondition();
            if (filterCondition == null) {
                continue;
            }
            List<SimpleFilterRow> rows = filterCondition.getFilterRow();
            for (SimpleFilterRow row : rows) {
                if (StringUtils.isNotEmptyEx(row.getFieldName())) {
                    String[] fieldArr = StringUtils.split(row.getFieldName(), false, '.');
                    for (int i = 0; i < fieldArr.length; i++) {
                        sbExpression.append('{');
                        sbExpression.append(fieldArr[i]);
                        sbExpression.append('}');
                    }
                }
            }
        }

        return sbExpression.toString();
    }

    /**
     * Rewrites the cached string so this form keeps at most one pair. Old pairs are parsed, those
     * for this form id are dropped, and {formId:entryName} is appended when an entry name exists.
     * Old "{ai_x:a}{ai_y:b}" with form ai_y and entry c becomes "{ai_x:a}{ai_y:c}", with kept
     * pairs in HashSet order.
     */
    public static void putPageCache(IPageCache pageCache, String cacheKey, VchReturnData retData) {
        // 将当前表单的分录配置情况更新到缓存
        String oldCacheValue = pageCache.get(cacheKey);
        StringBuilder sbNewCacheValue = new StringBuilder();
        Set<String> values = new HashSet<>();
        if (StringUtils.isNotEmptyEx(oldCacheValue)) {
            values.addAll(formulaResolveProperties(oldCacheValue));
        }

        // 排除当前 FormId 的配置
        values.removeIf(p -> p.contains(retData.getFormId()));
        values.forEach(p -> {
            sbNewCacheValue.append('{');
            sbNewCacheValue.append(p);
            sbNewCacheValue.append('}');
        });

        // Without an entry name the form's old pair is just removed, and the key is written even
        // if its value is now empty.
        if (StringUtils.isNotEmptyEx(retData.getEntryName())) {
            sbNewCacheValue.append('{');
            sbNewCacheValue.append(retData.getFormId());
            sbNewCacheValue.append(':');
            sbNewCacheValue.append(retData.getEntryName());
            sbNewCacheValue.append('}');
        }

        pageCache.put(cacheKey, sbNewCacheValue.toString());
    }

    /**
     * Drops this form's pairs with the same substring test used by putPageCache.
     */
    public static void clearPageCache(IPageCache pageCache, String cacheKey, VchReturnData retData) {
        // 从缓存中移除当前表单的分录配置
        String oldCacheValue = pageCache.get(cacheKey);
        Set<String> values = new HashSet<>();
        if (StringUtils.isNotEmptyEx(oldCacheValue)) {
            values.addAll(formulaResolveProperties(oldCacheValue));
        }

        // 排除当前 FormId 的配置
        String newCacheKey = retData.getFormId();
        values.removeIf(p -> p.contains(newCacheKey));
        // When no pair is left the key is deleted rather than stored as an empty string.
        if (values.isEmpty()) {
            pageCache.remove(cacheKey);
        } else {
            StringBuilder sbNewValue = new StringBuilder();
            values.forEach(p -> {
                sbNewValue.append('{');
                sbNewValue.append(p);
                sbNewValue.append('}');
            });

            pageCache.put(cacheKey, sbNewValue.toString());
        }

    }

    /**
     * Reads the custom parameter ai_vchtemplatecachekey from the form's show parameter. A missing
     * parameter gives null, and any other value gives its toString.
     */
    public static String getCacheValueFromFormParameter(IFormView view) {
        String cacheKey = "ai_vchtemplatecachekey";
        // 获取传递过来的分录名称
        Object objEntryName = view.getFormShowParameter().getCustomParam(cacheKey);
        return objEntryName == null ? null : objEntryName.toString();
    }

    /**
     * Tries the argument as a numeric id first. If parsing or that lookup throws, the exception is
     * swallowed and the lookup is retried by entity number.
     */
    private static MainEntityType getEntityType(String entitynumber) {
        try {
            return AiEventMetaUtil.getEntityType(Long.valueOf(entitynumber));
        } catch (Exception exc) {
            // 非数字标识时按实体编码获取
        }

        return MetadataServiceHelper.getDataEntityType(entitynumber);
    }
}
