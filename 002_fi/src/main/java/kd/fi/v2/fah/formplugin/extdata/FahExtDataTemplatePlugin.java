/*
 * Form plugin for an extension-data form. When the form is opened with VIEW status, it disables
 * every advanced toolbar item found in the form's runtime metadata. When it is opened with
 * showError set to "true", it shows per-group validation results on a timeline. To do that it
 * reads the model's field entries, groups the non-system fields by group id, and queries error
 * rows for the current record and those fields. It then joins the messages back to their groups,
 * so each group becomes one success or failure node. On close, entities whose id starts with
 * fah_et_ and that carry a masterid parameter have their error metadata cleared and their preview
 * cache entry removed.
 */
package kd.fi.v2.fah.formplugin.extdata;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.form.control.TimeLineStyle;
import kd.bos.form.control.Timeline;
import kd.bos.form.control.TimelineContentOption;
import kd.bos.form.control.TimelineLabelOption;
import kd.bos.form.control.TimelineOption;
import kd.bos.form.control.TimelineText;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.form.ControlAp;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.metadata.form.container.AdvConBarItemAp;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * kd.fi.v2.fah.formplugin.extdata.FahExtDataTemplatePlugin
 * 扩展信息模型界面插件
 */
public class FahExtDataTemplatePlugin extends AbstractFormPlugin {
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // The status is taken from the show parameter, so only forms opened with VIEW status lose
        // their advanced bar items; other statuses leave them enabled.
        OperationStatus status = this.getView().getFormShowParameter().getStatus();
        if (OperationStatus.VIEW == status) {
            // 只读时将高级按钮菜单禁用
            String id = MetadataDao.getIdByNumber(this.getView().getEntityId(), MetaCategory.Form);
            // The entity id is first converted to a metadata id; if no runtime form metadata is
            // found, no item is disabled.
            FormMetadata formMeta = (FormMetadata) MetadataDao.readRuntimeMeta(id, MetaCategory.Form);
            if (formMeta != null) {
                for (ControlAp<?> item : formMeta.getItems()) {
                    if (item instanceof AdvConBarItemAp) {
                        this.getView().setEnable(Boolean.FALSE, item.getKey());
                    }
                }
            }
        }
        // 预览页面 显示错误消息
        String showError = (String) this.getView().getFormShowParameter().getCustomParam("showError");
        // The parameter is compared against the string "true", so a Boolean true or any other
        // value skips the error timeline.
        if ("true".equals(showError)) {
            handleErrorMessage();
        }
    }

    private void handleErrorMessage() {
        // modelId is cast to Long, so the caller must pass it as a Long; the current record id
        // comes later from the bill show parameter's primary key.
        Long modelId = (Long) this.getView().getFormShowParameter().getCustomParam("modelId");
        Map<Object, DynamicObject> fields = DataModelDaoImpl.queryDataEntrysByModelId(modelId);
        // 分组字段
        Map<String, Set<String>> map = new LinkedHashMap<>(16);
        // 分组名称
        Map<String, String> groupNameMap = new HashMap<>(16);
        // 字段集合
        Set<String> allfieldid = new HashSet<>(16);
        // Builds three views of the same fields: group id to field ids (a LinkedHashMap, so
        // timeline nodes follow field order), group id to display name (the last name seen wins),
        // and a flat set of all field ids for the SQL IN list.
        for (DynamicObject field : fields.values()) {
            // 排除系统字段分组
            if (field.getString("group.groupnumber").equals(DefaultDataFieldGroupEnum.SYSTEM.getKey())) {
                continue;
            }
            String groupId = field.getString("group.id");
            String fieldId = field.getString("id");
            allfieldid.add(fieldId);
            Set<String> fieldIds = map.get(groupId);
            if (fieldIds == null) {
                fieldIds = new HashSet<>(16);
                map.put(groupId, fieldIds);
            }
            fieldIds.add(fieldId);
            groupNameMap.put(groupId, field.getString("group.groupname"));
        }

        // Only rows with fstatus '0' for this record and the collected fields are read; the ids
        // are joined with commas, e.g. fields 11 and 12 give "in (11,12)".
        String sql = "select ffieldid,fmsg from t_fah_ext_data_err where fdataid = %1$s and ffieldid in (%2$s) and fstatus = '0'";
        String idString = StringUtils.join(allfieldid.toArray(), ",");
        String format = String.format(sql, ((BillShowParameter) this.getView().getFormShowParameter()).getPkId(), idString);
        DataSet dataset = DB.queryDataSet("FahExtDataTemplatePlugin.handleErrorMessage", FAHCommonConstant.AI,
            format);
        // 组装字段和字段错误信息的映射关系
        Map<String, List<String>> fieldMsgMap = new HashMap<>(16);
        // Each field id collects all of its messages in query order; the list is put back on every
        // row so that a newly created list gets registered.
        try {
            while (dataset.hasNext()) {
                Row row = dataset.next();
                String fieldId = row.getString("ffieldid");
                String msg = row.getString("fmsg");
                List<String> msgs = fieldMsgMap.get(fieldId);
                if (msgs == null) {
                    msgs = new LinkedList<>();
                }
                msgs.add(msg);
                fieldMsgMap.put(fieldId, msgs);
            }
        } finally {
            // Closing in finally releases the data set even if reading a row throws.
            dataset.close();
        }

        // 组装分组和字段错误信息的映射关系
        Map<String, List<String>> resultMap = new LinkedHashMap<>(map.size());
        // A group with no matching error rows still gets an entry with an empty list, which drives
        // the success branch below; entries are keyed by display name, so two groups with the same
        // name collapse into one node, the later overwriting the earlier.
        for (Map.Entry<String, Set<String>> entry : map.entrySet()) {
            String groupId = entry.getKey();
            Set<String> fieldIds = entry.getValue();
            List<String> allMsg = new LinkedList<>();
            for (String fieldId : fieldIds) {
                List<String> msgs = fieldMsgMap.get(fieldId);
                if (msgs != null) {
                    allMsg.addAll(msgs);
                }
            }
            resultMap.put(groupNameMap.get(groupId), allMsg);
        }
        // One timeline option is built per group in resultMap order, and the whole list replaces
        // the client timeline in a single call at the end.
        Timeline timeline = this.getControl("timelineap");
        List<TimelineOption> timelineOptions = new ArrayList<>(resultMap.size());
        for (Map.Entry<String, List<String>> entry : resultMap.entrySet()) {
            TimelineOption timelineOption = new TimelineOption();
            List<String> msgs = entry.getValue();
            // 错误信息集合为空，说明无错误发生，需要显示校验通过。
            if (msgs.isEmpty()) {
                // 头部信息
                TimelineText title = new TimelineText();
                title.setText(
                    new LocaleString(ResManager.loadKDString("成功", "FahExtDataTemplatePlugin_0", "fi-ai-formplugin")));
                title.setStyle(new TimeLineStyle("green"));
                timelineOption.setStatus(TimelineOption.Status.FINISH.getValue());
                // 创建标签选项，包括标签和时间
                timelineOption
                    .setLabel(new TimelineLabelOption(title, new TimelineText(new LocaleString(""), null)));
                // 创建内容选项，包括描述和注释
                timelineOption
                    .setContent(new TimelineContentOption(new LocaleString(entry.getKey()),
                        new LocaleString(
                            ResManager.loadKDString("字段校验已通过", "FahExtDataTemplatePlugin_1", "fi-ai-formplugin"))));
            } else {
                // Failure node: each stored message becomes its own text line under the group
                // name, e.g. a group with two failing fields, each with one message, shows two
                // lines.
                TimelineText title = new TimelineText();
                title.setText(
                    new LocaleString(ResManager.loadKDString("失败", "FahExtDataTemplatePlugin_2", "fi-ai-formplugin")));
                timelineOption.setStatus(TimelineOption.Status.ERROR.getValue());
                title.setStyle(new TimeLineStyle("red"));
                // 创建标签选项，包括标签和时间
                timelineOption
                    .setLabel(new TimelineLabelOption(title, new TimelineText(new LocaleString(""), null)));
                // 创建内容选项，包括描述和注释
                List<TimelineText> textList = new LinkedList<>();
                for (String msg : msgs) {
                    TimelineText text = new TimelineText(new LocaleString(msg), null);
                    textList.add(text);
                }
                timelineOption
                    .setContent(new TimelineContentOption(new LocaleString(entry.getKey()), textList));
            }
            timelineOptions.add(timelineOption);
        }
        timeline.setClientTimelineOptions(timelineOptions);
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // 关闭预览界面时清理错误元数据和分布式缓存
        String entityId = this.getView().getEntityId();
        if (null != entityId && entityId.startsWith("fah_et_")) {
            // Cleanup runs only when masterid was passed as a Long; the cache entry is removed
            // under the master id's decimal string.
            Long masterId = (Long) this.getView().getFormShowParameter().getCustomParam("masterid");
            if (null != masterId) {
                // 清理错误信息
                DataModelDaoImpl.clearErrorMeta(entityId);
                DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.EXTDATAMODEL_PREVIEW);
                cache.remove(String.valueOf(masterId));
            }
        }
    }
}
