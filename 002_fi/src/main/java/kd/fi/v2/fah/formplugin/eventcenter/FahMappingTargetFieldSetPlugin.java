/*
 * Lists the fields of one flexible structure in a grid so the user can pick one as a mapping
 * target. When new data is created, a filter over fah_flex_struc is built from the strucid
 * parameter. That filter is narrowed by data type according to which source entry opened the form,
 * and the matching rows fill the entry grid. On OK, the id and name of the first selected row go
 * back to the parent form and the form closes; Cancel only closes it.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.DimValTypeEnum;

/**
 * 映射规则目标字段
 */
public class FahMappingTargetFieldSetPlugin extends AbstractFormPlugin {
	private final static String KEY_BTNOK = "btnok";
	private final static String KEY_BTNCANCEL = "btncancel";
	private final static String FIELD_NAME = "fieldname";
	private final static String FIELD_NUMBER = "fieldnumber";
	private final static String FIELD_ID = "fieldid";
	private final static String ENTRYENTITY = "entryentity";

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		this.addClickListeners(KEY_BTNOK, KEY_BTNCANCEL);

	}

	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		// Without a strucid parameter no query runs, and the grid keeps whatever rows the form was
		// created with.
		Long strucId = (Long) this.getView().getFormShowParameter().getCustomParam("strucid");
		// 本次切分结构设置的来源分录标识
		String sourcePageField = (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
		if (null != strucId) {
			// Only fields of the given structure whose fieldusagetype is 0 are offered.
			QFilter qFilter = new QFilter("parentid", "=", strucId).and(new QFilter("fieldusagetype", "=", 0));
            //条件的目标字段是布尔类型
            if ("entry_condition".equals(sourcePageField)) {
                // Condition entries may map only to fields whose attdatatype equals the Bool code,
                // given in its string form.
                qFilter.and("attdatatype", "=", String.valueOf(DataValueTypeEnum.Bool.getCode()));
            } else if ("sub_customvalue".equals(sourcePageField)) {
                String dynParamStr = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
                if (null != dynParamStr) {
                    // dyn_param carries a Base64-serialized map. Its value type decides the
                    // allowed data type, and its type id further limits which referenced entity a
                    // field may point to.
                    Map<String, Object> dynParam = SerializationUtils.deSerializeFromBase64(dynParamStr);
                    Object dimTypeValueType = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE");
                    Object dimTypeValueTypeId = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE_ID");
                    DimValTypeEnum valTypeEnum = DimValTypeEnum.byType(dimTypeValueType.toString());
                    if (valTypeEnum != null) {
                        qFilter.and("attdatatype", "=", String.valueOf(valTypeEnum.getDataValueTypeEnum().getCode()));
                        // For base data, the type id is itself the referenced entity. For
                        // assistant data, the entity is fixed and the type id, parsed as a long,
                        // must match reftypeid.
                        if (valTypeEnum == DimValTypeEnum.BASE_DATA) {
                            // 针对定义的基础资料字段
                            qFilter.and("refentity", "=", dimTypeValueTypeId.toString());
                        } else if (valTypeEnum == DimValTypeEnum.ASSIST) {
                            // 针对定义的辅助资料字段
                            qFilter.and("refentity", "=", "bos_assistantdata_detail");
                            qFilter.and("reftypeid", "=", Long.parseLong(dimTypeValueTypeId.toString()));
                        }
                    }
                }
            }
            DynamicObjectCollection fields = QueryServiceHelper.query("fah_flex_struc", "id,attnum,attname",
                    qFilter.toArray());
			// When no field matches, the grid is left as it is rather than cleared.
			if (!fields.isEmpty()) {
				// 清空表格
				this.getModel().deleteEntryData(ENTRYENTITY);
				int rowIndex;
				for (DynamicObject field : fields) {
					rowIndex = this.getModel().createNewEntryRow(ENTRYENTITY);
					this.getModel().setValue(FIELD_NAME, field.get("attname"), rowIndex);
					this.getModel().setValue(FIELD_NUMBER, field.get("attnum"), rowIndex);
					this.getModel().setValue(FIELD_ID, field.getLong("id"), rowIndex);
				}
			}
		}
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);
		Control ctlSource = (Control) evt.getSource();
		switch (ctlSource.getKey()) {
		case KEY_BTNCANCEL:
			this.getView().close();
			break;
		// Only the first selected row is returned, even when several are selected. The map holds
		// that row's id under "fieldid" and its display name under "fieldname".
		case KEY_BTNOK:
			Map<String, Object> result = new HashMap<>(2);
			EntryGrid entryGrid = this.getControl(ENTRYENTITY);
			int[] selectRows = entryGrid.getSelectRows();
			// An empty selection shows a tip and keeps the form open.
			if (selectRows.length == 0) {
				this.getView().showTipNotification(
						ResManager.loadKDString("请选择映射目标。", "FahMappingTargetFieldSetPlugin_0", "fi-ai-formplugin"));
				return;
			}
			result.put("fieldid", this.getModel().getValue(FIELD_ID, selectRows[0]));
            result.put(FIELD_NAME, this.getModel().getValue(FIELD_NAME, selectRows[0]));
			this.getView().returnDataToParent(result);
			this.getView().close();
		default:
			break;
		}
	}

}
