/*
 * Finds voucher-template entries whose fields read data from more than one source-bill entry and
 * reports them as localized messages, or null when none are found. Both public checks first attach
 * extension-field values, parsed from the template and entry JSON, to the template and its
 * entries. They then turn each entry into a VchTemplEntryFieldInfo bound to the entity type of the
 * bill the entry belongs to. Finally they compare that info's amount entry with the other entries
 * its fields use. Extension-field definitions are rebuilt from the cached ai_vchtpl_extfield
 * records on every call and split into head and entry lists.
 */
package kd.fi.ai.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.ext.fi.ai.builder.plugin.fieldenum.ValDependFieldType;
import kd.bos.ext.fi.ai.builder.plugin.fieldenum.VchTplFieldSort;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTemplEntryFieldInfo;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.dto.vchtemplate.RelateDTO;
import kd.fi.ai.dto.vchtemplate.RelationsDTO;
import kd.fi.v2.fah.utils.StringUtils;

public class VchCrossCheckUtil {


    /**
     * 会计凭证模板跨分录交叉校验数据加载 用于校验跨分录交叉配置的问题
     *
     * @param vchTmpPk, 会计凭证模板PK
     * @return 存在跨分录取数配置时返回提示信息，否则返回null
     */
    public static String checkVchTmpCross(Long vchTmpPk) {
        VCHTemplate template = DapCache.getTemplate(vchTmpPk, null);
        // 组装分录信息
        List<VchTemplEntryFieldInfo> checkVchTemp = buildEntryInfo(template);
        StringBuilder sb = new StringBuilder();
        for (VchTemplEntryFieldInfo entryInfo : checkVchTemp) {
            String amtEntry = entryInfo.getAmtEntry();
            Set<String> otherEntries = entryInfo.getOtherEntries();
            // Operator precedence groups this as (amount entry set AND any other entry) OR (no
            // amount entry AND more than one other entry). Example: amount entry "A" with others
            // {"B"} is flagged; no amount entry with {"B"} is not; no amount entry with {"B","C"}
            // is flagged.
            if (StringUtils.isNotEmpty(amtEntry) && CollectionUtils.isNotEmpty(otherEntries)
                    || StringUtils.isEmpty(amtEntry) && CollectionUtils.isNotEmpty(otherEntries) && otherEntries.size() > 1) {
                // Sequence numbers collect with a trailing comma, e.g. "1,3,".
                sb.append(entryInfo.getSeq()).append(",");
            }
        }
        if (StringUtils.isNotEmpty(sb.toString())) {
            // Drops the final comma so "1,3," becomes "1,3" before it goes into the message.
            sb.deleteCharAt(sb.lastIndexOf(","));
            return String.format(ResManager.loadKDString("第%1$s行存在跨分录取数配置。", "VchCrossCheckUtil_1", "fi-ai-common", new Object[0]), sb);
        }
        return null;
    }

    /**
     * 将会计凭证模板中的数据转变为分录字段信息
     *
     * @param temp, 会计凭证模板
     * @return List<VchTemplEntryFieldInfo>
     */
    private static List<VchTemplEntryFieldInfo> buildEntryInfo(VCHTemplate temp) {
        List<VchTemplEntryFieldInfo> list = new ArrayList<>();
        // Must run before the loop so each entry's extension fields are already set when
        // buildVchTemplateEntryFieldInfoInner reads them.
        loadEntryExtFields(temp);
        for (VchTplBizGroup group : temp.getBizGroups()) {
            for (VchTplEntry vchEntry : group.getVchEntrys()) {
                // The template's source bill is only the default entity type; the entry's own
                // source bill overrides it inside the builder.
                VchTemplEntryFieldInfo vchTemplEntryFieldInfo = buildVchTemplateEntryFieldInfoInner(temp.getSourceBill(), vchEntry);
                list.add(vchTemplEntryFieldInfo);
            }
        }
        return list;
    }

    /**
     * 构建数据包分录字段信息
     *
     * @param billType   单据类型
     * @param vchTplEntry 模板分录数据
     */
    public static VchTemplEntryFieldInfo buildVchTemplateEntryFieldInfo(String billType, VchTplEntry vchTplEntry) {
        // 加载模板扩展字段
        Map<VchTplFieldSort, List<VchTplField>> vchTplFieldSortListMap = loadEntryExtFields();
        // Only entry-sort definitions matter here; the head list is built but unused in this path.
        List<VchTplField> vchTplExtEntryFieldList = vchTplFieldSortListMap.get(VchTplFieldSort.Entry);
        String extEntryJson = vchTplEntry.getExtVchTplEntryFieldJson();
        // With no entry JSON, the entry's existing extension-field list is left as it is.
        if (null != extEntryJson && !extEntryJson.isEmpty()) {
            // 解析分录扩展字段
            Map<String, String> entryValue = SerializationUtils.fromJsonString(extEntryJson, Map.class);
            List<VchTplField> entryExtFieldList = new ArrayList<>(vchTplExtEntryFieldList.size());
            for (VchTplField vchTplField : vchTplExtEntryFieldList) {
                vchTplField  = vchTplField.clone();
                // Values are looked up by template field key, so a key absent from the JSON leaves
                // valDepends null.
                vchTplField.setValDepends(entryValue.get(vchTplField.getTplFieldKey()));
                entryExtFieldList.add(vchTplField);
            }
            vchTplEntry.setExtVchTplEntryField(entryExtFieldList);
        }
        return buildVchTemplateEntryFieldInfoInner(billType, vchTplEntry);
    }

    private static VchTemplEntryFieldInfo buildVchTemplateEntryFieldInfoInner(String billType, VchTplEntry vchTplEntry) {
        // 加载数据包
        MainEntityType realType = MetadataServiceHelper.getDataEntityType(billType);
        // 分录所属单据
        String billName = StringUtils.isNotEmpty(vchTplEntry.getBelongSources()) ? vchTplEntry.getBelongSources() : vchTplEntry.getBelongSource();
        if (StringUtils.isNotEmpty(billName)) {
            billName = AiCommonFieldUtils.getRebillVoucherName(billName);
            realType = MetadataServiceHelper.getDataEntityType(billName);
        }
        VchTemplEntryFieldInfo vchTemplEntryFieldInfo = new VchTemplEntryFieldInfo(vchTplEntry.getSeq(), realType);
        // 设置摘要
        vchTemplEntryFieldInfo.setExplanation(vchTplEntry.getExplanationSet());
        // 设置科目
        vchTemplEntryFieldInfo.setAccount(vchTplEntry.getAcctsSet());
        // 设置核算维度
        vchTemplEntryFieldInfo.setAsst(vchTplEntry.getAsst());
        // 主要核算维度
        vchTemplEntryFieldInfo.setMainAsst(vchTplEntry.getMainAsst());
        // 现金核算维度
        vchTemplEntryFieldInfo.setCashAsst(vchTplEntry.getMainAsst());
        // 现金流量信息
        vchTemplEntryFieldInfo.setCashFlow(vchTplEntry.getCashflow());
        // 业务号
        vchTemplEntryFieldInfo.setBusinessNumber(vchTplEntry.getBusinessNumSet());
        // 原币币别
        vchTemplEntryFieldInfo.setCurrency(vchTplEntry.getOriCurrencySet());
        // 数据范围
        vchTemplEntryFieldInfo.setDatascope(vchTplEntry.getDataScope());
        // 借贷方向
        vchTemplEntryFieldInfo.setDC(vchTplEntry.getDcs());
        // 到期日
        vchTemplEntryFieldInfo.setExpireData(vchTplEntry.getExpireDate());
        // 分录业务日期
        vchTemplEntryFieldInfo.setEntryBizDate(vchTplEntry.getEntryBizDate());
        // 本位币金额
        vchTemplEntryFieldInfo.setLocalAmount(vchTplEntry.getLocalAmountSet());
        // 原币金额
        vchTemplEntryFieldInfo.setOriAmount(vchTplEntry.getOriAmountSet());
        // 计量单位
        vchTemplEntryFieldInfo.setMeasureunit(vchTplEntry.getMeasureunit());
        // 单价
        vchTemplEntryFieldInfo.setPrice(vchTplEntry.getPriceSet());
        // 数量
        vchTemplEntryFieldInfo.setQuantity(vchTplEntry.getQuantitySet());
        // 老汇率
        vchTemplEntryFieldInfo.setRate(vchTplEntry.getRateSet(), true);
        // 新汇率
        vchTemplEntryFieldInfo.setRate(vchTplEntry.getRateNew(), false);
        // Extension fields are those attached earlier by loadEntryExtFields or
        // buildVchTemplateEntryFieldInfo.
        vchTemplEntryFieldInfo.setExt(vchTplEntry.getExtVchTplEntryField());
        return vchTemplEntryFieldInfo;
    }

    private static void loadEntryExtFields(VCHTemplate temp) {
        Map<VchTplFieldSort, List<VchTplField>> vchTplFieldSortListMap = loadEntryExtFields();
        List<VchTplField> headFieldList = vchTplFieldSortListMap.get(VchTplFieldSort.Head);
        List<VchTplField> entryFieldList = vchTplFieldSortListMap.get(VchTplFieldSort.Entry);
        // 解析凭证扩展字段
        String extFieldJson = temp.getExtVchTplFieldJson();
        // Defaults to an empty map, so with no head JSON every head field gets a null valDepends.
        Map<String, String> headValue = new HashMap<>();
        if (null != extFieldJson && !extFieldJson.isEmpty()) {
            headValue = SerializationUtils.fromJsonString(extFieldJson, Map.class);
        }
        // 凭证模板扩展字段赋值
        for (VchTplField vchTplField : headFieldList) {
            // Head definitions are not cloned: the list is new on each call and goes only to this
            // template.
            vchTplField.setValDepends(headValue.get(vchTplField.getTplFieldKey()));
        }
        temp.setExtVchTplField(headFieldList);
        // 凭证模板分录扩展字段赋值
        for (VchTplBizGroup bizGroup : temp.getBizGroups()) {
            // Null groups are skipped here so the extension pass does not fail on them.
            if (bizGroup == null) {
                continue;
            }
            for (VchTplEntry entry : bizGroup.getVchEntrys()) {
                String extEntryJson = entry.getExtVchTplEntryFieldJson();
                if (null != extEntryJson && !extEntryJson.isEmpty()) {
                    // 解析分录扩展字段
                    Map<String, String> entryValue = SerializationUtils.fromJsonString(extEntryJson, Map.class);
                    List<VchTplField> entryExtFieldList = new ArrayList<>(entryFieldList.size());
                    for (VchTplField vchTplField : entryFieldList) {
                        // Each entry gets its own copies of the definitions, so setting valDepends
                        // for one entry cannot overwrite the values of another entry in the same
                        // template.
                        vchTplField  = vchTplField.clone();
                        vchTplField.setValDepends(entryValue.get(vchTplField.getTplFieldKey()));
                        entryExtFieldList.add(vchTplField);
                    }
                    entry.setExtVchTplEntryField(entryExtFieldList);
                }
            }
        }
    }


    private static Map<VchTplFieldSort, List<VchTplField>> loadEntryExtFields() {
        Map<VchTplFieldSort, List<VchTplField>> extFieldListMap = new HashMap<>(2);
        // A null filter reads every cached extension-field record.
        Map<Object, DynamicObject> extFields = BusinessDataServiceHelper.loadFromCache("ai_vchtpl_extfield", null);
        List<VchTplField> headFieldList = new ArrayList<>();
        List<VchTplField> entryFieldList = new ArrayList<>();
        for (Map.Entry<Object, DynamicObject> entry : extFields.entrySet()) {
            DynamicObject field = entry.getValue();
            VchTplField tplField = new VchTplField();
            // Every extension field is treated as a formula-type dependency, whatever its record
            // says.
            tplField.setValDependFieldType(ValDependFieldType.Formula);
            tplField.setFieldName(field.getString("vchfieldname"));
            String fieldKey = field.getString("tplfieldkey");
            tplField.setTplFieldKey(fieldKey);
            tplField.setTplFieldName(field.getString("tplfieldname"));
            // valueOf throws IllegalArgumentException when the stored sort text is not exactly a
            // constant name.
            VchTplFieldSort sort = VchTplFieldSort.valueOf(field.getString("tplfieldsort"));
            tplField.setVchTplFieldSort(sort);
            // Any sort other than Head, including Entry, goes to the entry list.
            if (VchTplFieldSort.Head.equals(sort)) {
                headFieldList.add(tplField);
            } else {
                entryFieldList.add(tplField);
            }
        }

        // Both keys are always present, possibly with empty lists, so callers can iterate the
        // result without null checks.
        extFieldListMap.put(VchTplFieldSort.Head, headFieldList);
        extFieldListMap.put(VchTplFieldSort.Entry, entryFieldList);
        return extFieldListMap;
    }

    /**
     * 构建会计凭证模板分录涉及到未配置的跨分录信息
     * @param vchTemplate 会计凭证模板
     * @return 存在未配置的跨分录时返回提示信息，否则返回null
     */
    public static String buildUnConfigMultiEntriesInfo(VCHTemplate vchTemplate) {
        boolean hasUnConfig = false;
        StringBuilder tipsMsg = new StringBuilder();
        // A null template skips all checks, leaving hasUnConfig false, so null is returned.
        if (null != vchTemplate) {
            // 加载扩展字段
            loadEntryExtFields(vchTemplate);
            // 生成凭证模板字段分录信息类
            String billType = vchTemplate.getSourceBill();
            // 根据分录配置信息构建跨分录情况
            for (VchTplBizGroup vchTplBizGroup : vchTemplate.getBizGroups()) {
                for (VchTplEntry vchTplEntry : vchTplBizGroup.getVchEntrys()) {
                    VchTemplEntryFieldInfo vchTemplEntryFieldInfo = buildVchTemplateEntryFieldInfoInner(billType, vchTplEntry);
                    String rowBillType = vchTemplEntryFieldInfo.getRowBillType();
                    // 金额取数分录
                    String amtEntry = vchTemplEntryFieldInfo.getAmtEntry();
                    // 除金额取数分录外字段涉及到的其余字段
                    Set<String> otherEntries = vchTemplEntryFieldInfo.getOtherEntries();
                    // Relation JSON listing the entries that have an explicit relation to this
                    // entry's amount entry.
                    String entryRelation = vchTplEntry.getEntryRelation();
                    // 字段未使用任何跨分录
                    if (CollectionUtils.isEmpty(otherEntries)) {
                        continue;
                    }
                    // 构建发生未设置跨分录情况列表
                    List<String> unConfigEntryList = new ArrayList<>(4);
                    // 未设置跨分录取数
                    if (StringUtils.isEmpty(amtEntry)) {
                        // Without an amount entry, a single other entry is just the row's source;
                        // only two or more are reported, and then all of them.
                        if (otherEntries.size() > 1) {
                            unConfigEntryList.addAll(otherEntries);
                        }
                    // 设置跨分录取数-但是未设置任何关联关系
                    } else if (StringUtils.isEmpty(entryRelation)) {
                        if (otherEntries.size() > 0) {
                            unConfigEntryList.addAll(otherEntries);
                        }
                        // 设置跨分录取数-但是并未完全设置余下分录的关联关系
                    } else {
                        // 未配置关联关系的分录
                        Set<String> unConfigEntriesSet = new HashSet<>(otherEntries);
                        Set<String> configedEntriesSet = new HashSet<>(4);
                        // Only entries named in relateEntry count as configured. Example: others
                        // {"B","C"} with one relation to "B" leaves "C" unconfigured.
                        RelationsDTO relationsDTO = JSON.parseObject(entryRelation, RelationsDTO.class);
                        // 已经配置的分录
                        if (null != relationsDTO && CollectionUtils.isNotEmpty(relationsDTO.getRelateDTOList())) {
                            for (RelateDTO relateDTO : relationsDTO.getRelateDTOList()) {
                                configedEntriesSet.add(relateDTO.getRelateEntry());
                            }
                        }
                        // The set difference keeps only the other entries that have no relation.
                        unConfigEntriesSet.removeAll(configedEntriesSet);
                        unConfigEntryList.addAll(unConfigEntriesSet);
                    }
                    // 构建未设置的分录提示信息
                    if (CollectionUtils.isNotEmpty(unConfigEntryList)) {
                        // 将金额取数分录放到首位
                        List<String> amtFirstEntryList = new ArrayList<>(4);
                        // The amount entry is listed first when present, e.g. ["A","C"], so the
                        // message shows the driving entry ahead of the unrelated ones.
                        if (StringUtils.isNotEmpty(amtEntry)) {
                            amtFirstEntryList.add(amtEntry);
                        }
                        amtFirstEntryList.addAll(unConfigEntryList);
                        // 构建提示信息
                        String entryNamesDesc = VchTemplateEntryRelationUtils.buildEntryDesc(rowBillType, amtFirstEntryList);
                        String rowDesc = ResManager.loadKDString("第%1$d行涉及跨分录配置（%2$s），", "VchCrossCheckUtil_2", "fi-ai-common", new Object[]{vchTplEntry.getSeq(), entryNamesDesc});
                        // The row text is run through String.format with the sequence and
                        // description; the %1$d placeholder needs an integer sequence. Row
                        // messages simply concatenate in group and entry order.
                        tipsMsg.append(String.format(rowDesc, vchTplEntry.getSeq(), entryNamesDesc));
                        // 标识发生未配置
                        hasUnConfig = true;
                    }
                }
            }
        }
        // 提示是否需要设置分录关联关系
        if (hasUnConfig) {
            // The confirmation question is appended once, after all row messages.
            String confirmMsg = ResManager.loadKDString("建议配置分录关联关系，否则可能影响凭证生成取数，是否不配置直接保存。",
                    "VchTemplateEntryRelationUtils_7", "fi-ai-common", new Object[0]);
            tipsMsg.append(confirmMsg);
            return tipsMsg.toString();
        }
        return null;
    }
}
