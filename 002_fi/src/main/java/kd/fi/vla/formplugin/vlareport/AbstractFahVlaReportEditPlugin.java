/*
 * Drives the filter form of a ledger report: choosing a ledger model (vladata) fills up to five
 * base-data slots (basedata0–4) and five assistant-data slots (asstdata0–4) with that model's
 * dimensions, and a modal picker fills the dimension selection (vladimdata / vladimdatastr). Which
 * slot holds which dimension record is stored as JSON in the page cache. The entity-type hook
 * reads that cache to rebuild the slot properties, and beforeQuery passes it on to the query side.
 * verifyQuery blocks the query until the chosen model has a display-sequence record.
 */
package kd.fi.vla.formplugin.vlareport;

import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.orm.query.QFilter;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.vla.FahVlaDataDao;

/**
 * 分户账报表过滤条件编辑界面插件
 * 
 */
public class AbstractFahVlaReportEditPlugin extends AbstractReportFormPlugin {
	/**
	 * Page-cache key, also used as the custom query parameter name, for a JSON map from slot key
	 * to dimension record id, e.g. {"basedata0":101,"asstdata0":205}.
	 */
	public final static String cachePkFiledKey = "fahvladetail_pkfiledmap_data";

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		// Click handling on vladimdata opens the dimension picker in click().
		this.addClickListeners("vladimdata");
	}

	/***
	 * 绑定数据后，如果分户账模型不为空，则查询分户账维度数据并创建相应的基础资料、辅助资料
	 */
	@Override
	public void afterBindData(EventObject e) {
		super.afterBindData(e);

		// All ten slots start hidden; only those that createVlaPkFields fills are shown again.
		this.getView().setVisible(false, "basedata0", "basedata1", "basedata2", "basedata3", "basedata4", "asstdata0",
				"asstdata1", "asstdata2", "asstdata3", "asstdata4");

		Object value = this.getModel().getValue("vladata");
		if (StringUtils.isNotBlank(value)) {
			DynamicObject vlaDynData = (DynamicObject) value;
			createVlaPkFields(vlaDynData);
		}

	}

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		// Only the first entry of the change set is read.
		ChangeData changeData = e.getChangeSet()[0];
		String propName = e.getProperty().getName();
		// 清空维度时，同时清空维度描述
		if (propName.equalsIgnoreCase("vladimdata")) {
			Object newValue = changeData.getNewValue(); 
			if (StringUtils.isBlank(newValue)) {
				this.getModel().setValue("vladimdatastr", null);
			}
		}else if (propName.equalsIgnoreCase("vladata")) {
			Object newValue = changeData.getNewValue();
			//先清空之前创建的后重新创建 
			clearVlaPkFields();
			if (StringUtils.isNotBlank(newValue)) {
				DynamicObject vlaDynData = (DynamicObject) newValue;
				createVlaPkFields(vlaDynData);
			}
		}
	}

	@Override
	public boolean verifyQuery(ReportQueryParam queryParam) {
		// The query runs only if both the parent check passes and a fah_vladim_sequence record
		// exists for the selected model.
		Boolean verifyResult = super.verifyQuery(queryParam);
		DynamicObject vladata = (DynamicObject) this.getModel().getValue("vladata");
		boolean hasVlaDimSeq = QueryServiceHelper.exists("fah_vladim_sequence",
				new QFilter[] { new QFilter("vlamodel.id", "=", ObjectConverterFactory.getLong(vladata.getPkValue())) });
		if (!hasVlaDimSeq) {
			this.getView().showErrorNotification(ResManager.loadKDString("请先配置分户账模型对应的【分户账查询显示顺序设置】基础资料。", "AbstractFahVlaReportEditPlugin_1",
					"fi-ai-formplugin", new Object[] {}));
		}
		return verifyResult && hasVlaDimSeq;
	}

	@Override
	public void beforeQuery(ReportQueryParam queryParam) {
		// The cached slot map is forwarded to the query under the same key, and only when
		// createVlaPkFields has stored one.
		String cachePKFieldMapStr = this.getPageCache().get(cachePkFiledKey);
		if (StringUtils.isNotBlank(cachePKFieldMapStr)) {
			queryParam.getCustomParam().put(cachePkFiledKey, cachePKFieldMapStr);
		}

		super.beforeQuery(queryParam);
	}

	/***
	 * 清空组合字段相关的值，设置字段不可见 
	 */
	private void clearVlaPkFields() {

		// The bound 5 matches the five basedata and five asstdata slots.
		for (int i = 0; i < 5; i++) {
			this.getModel().setValue("basedata" + i, null);
			this.getModel().setValue("asstdata" + i, null);
		}
		this.getView().setVisible(false, "basedata0", "basedata1", "basedata2", "basedata3", "basedata4", "asstdata0",
				"asstdata1", "asstdata2", "asstdata3", "asstdata4");
	
	}
	
	/***
	 * 根据分户账维度创建维度字段
	 */
	private void createVlaPkFields(DynamicObject vlaDynData) {
		if (vlaDynData == null) {
			return;
		}

		Object pkfields = vlaDynData.get("pkfields");
		// Collects the slot key to dimension record id mapping that is cached at the end.
		Map<String, Long> pkNumberAndIds = new HashMap<>(16);
		//获取分户账模型的维度
		if (pkfields != null && pkfields instanceof DynamicObjectCollection) {
			List<Long> ids = ((DynamicObjectCollection) pkfields).stream()
					.map(m -> ObjectConverterFactory.getLong(m.getPkValue())) .collect(Collectors.toList());
			// Dimension records are looked up through FahVlaDataDao.queryRegionDimInfo, starting
			// from the ids of the model's pkfields entries.
			DynamicObjectCollection regDimDataCol = QueryServiceHelper.query("fah_ck_fulldimdata",
					"id,srcdimnumber,srcdimname,dimdatatype,refbaseprop,refassitprop",
					new QFilter[] { new QFilter("id", "in", FahVlaDataDao.queryRegionDimInfo(ids)) });

			// Separate counters give each kind its own slots: the dimensions [base A, assistant B,
			// base C] land in basedata0, asstdata0 and basedata1.
			int baseDataIndex = 0;
			int asstDataIndex = 0;
			MainEntityType mainEntityType = this.getModel().getDataEntityType();
			//通过维度创建基础、辅助维度的控件
			for (DynamicObject pkData : regDimDataCol) {
				DataValueTypeEnum dimDataType = DataValueTypeEnum.getEnum(pkData.getString("dimdatatype"));

				String srcdimname = pkData.getString("srcdimname");
				String numberKey;

				if (DataValueTypeEnum.BaseProp == dimDataType) {
					numberKey = "basedata" + baseDataIndex++;
					BasedataProp fieldProp =  (BasedataProp)mainEntityType.getProperty(numberKey);
					BasedataEdit basedata = (BasedataEdit) this.getView().getControl(numberKey);
					// A dimension with no matching control is skipped: it is not shown and not put
					// into the map, but its counter has already moved on.
					if (basedata == null) {
						continue;
					}
					basedata.setCaption(new LocaleString(srcdimname));

					String refbaseprop = pkData.getString("refbaseprop");
					// The property now points to the entity named by refbaseprop, so the field
					// lists records of that type.
					fieldProp.setBaseEntityId(refbaseprop);
					fieldProp.setComplexType(EntityMetadataCache.getDataEntityType(refbaseprop));
					
					pkNumberAndIds.put(numberKey, pkData.getLong("id"));
				} else {// 辅助属性
					numberKey = "asstdata" + asstDataIndex++;
					AssistantProp fieldProp =  (AssistantProp)mainEntityType.getProperty(numberKey);
					BasedataEdit basedata = (BasedataEdit) this.getView().getControl(numberKey);
					if (basedata == null) {
						continue;
					}
					basedata.setCaption(new LocaleString(srcdimname));

					String refassitprop = pkData.getString("refassitprop");
					// Assistant slots always use bos_assistantdata_detail, narrowed to the
					// assistant type in refassitprop.
					fieldProp.setBaseEntityId("bos_assistantdata_detail");
					fieldProp.setComplexType(EntityMetadataCache.getDataEntityType("bos_assistantdata_detail"));
					fieldProp.setAsstTypeId(refassitprop);
					
					pkNumberAndIds.put(numberKey, pkData.getLong("id"));
				}
				this.getView().setVisible(true, numberKey);
			}

			// The map is written even when it is empty; changeDynamicProps then returns early.
			this.getPageCache().put(cachePkFiledKey, SerializationUtils.toJsonString(pkNumberAndIds));
		}
	}

	/**
	 * Gives the form a cloned entity type, so the per-form base entity and assistant-type changes
	 * do not touch the original type.
	 */
	public void getEntityType(GetEntityTypeEventArgs e) {
		MainEntityType oldMainType = e.getOriginalEntityType();
		MainEntityType newMainType = null;
		try {
			newMainType = (MainEntityType) oldMainType.clone();
		} catch (CloneNotSupportedException exp) {
			throw new KDException(exp, new ErrorCode("LoadCustomControlMetasSample", exp.getMessage()));
		}
		// Reapplies the cached slot mapping to the clone, so the dynamic slot properties stay
		// bound to the chosen dimensions when the entity type is built again.
		changeDynamicProps(newMainType);
		e.setNewEntityType(newMainType);
	}

	private void changeDynamicProps(MainEntityType newMainType) {
		String cacheKeyStr = this.getPageCache().get(cachePkFiledKey);
		if (StringUtils.isBlank(cacheKeyStr)) {
			return;
		}
		// The map is deserialized generically, so the id values go through
		// ObjectConverterFactory.getLong before any equals comparison, because Long.equals returns
		// false for any other Number type.
		Map<String, Long> pkNumberAndIds = (Map<String, Long>)SerializationUtils.fromJsonString(cacheKeyStr, Map.class);
		if (pkNumberAndIds.isEmpty()) {
			return;
		}

		// Only dimension records whose ids are in the cached map are loaded again.
		DynamicObjectCollection regDimDataCol = QueryServiceHelper.query("fah_ck_fulldimdata",
				"id,srcdimnumber,srcdimname,dimdatatype,refbaseprop,refassitprop",
				new QFilter[] { new QFilter("id", "in", pkNumberAndIds.values()) });

		for (DynamicObject pkFileddata : regDimDataCol) {
			DataValueTypeEnum dimDataType = DataValueTypeEnum.getEnum(pkFileddata.getString("dimdatatype"));
			String srcdimname = pkFileddata.getString("srcdimname");
			long id = pkFileddata.getLong("id");
			
			if (DataValueTypeEnum.BaseProp == dimDataType) {
				// The reverse lookup finds the slot key whose cached id equals this record's id,
				// e.g. id 101 gives basedata0.
				Optional<Map.Entry<String, Long>> first = pkNumberAndIds.entrySet().stream().filter(f -> ObjectConverterFactory.getLong(f.getValue()).equals(id)).findFirst();
				String numberKey = first.map(Map.Entry::getKey).orElse(null);
				if (StringUtils.isNotBlank(numberKey))
				{
					BasedataProp fieldProp = (BasedataProp) newMainType.getProperty(numberKey);
					BasedataEdit basedata = (BasedataEdit) this.getView().getControl(numberKey);
					basedata.setCaption(new LocaleString(srcdimname));

					String refbaseprop = pkFileddata.getString("refbaseprop");
					fieldProp.setBaseEntityId(refbaseprop);
					fieldProp.setComplexType(EntityMetadataCache.getDataEntityType(refbaseprop));
				}
			} else if (DataValueTypeEnum.AssistProp == dimDataType) {
				// Same reverse lookup as the base branch; records whose type is neither BaseProp
				// nor AssistProp are left unchanged.
				String numberKey = pkNumberAndIds.keySet().stream().filter(k -> ObjectConverterFactory.getLong(pkNumberAndIds.get(k)).equals(pkFileddata.getLong("id"))).findFirst().orElse(null);
				if (StringUtils.isNotBlank(numberKey))
				{
					AssistantProp fieldProp = (AssistantProp) newMainType.getProperty(numberKey);
					BasedataEdit basedata = (BasedataEdit) this.getView().getControl(numberKey);
					basedata.setCaption(new LocaleString(srcdimname));

					String refassitprop = pkFileddata.getString("refassitprop");
					fieldProp.setBaseEntityId("bos_assistantdata_detail");
					fieldProp.setComplexType(EntityMetadataCache.getDataEntityType("bos_assistantdata_detail"));
					fieldProp.setAsstTypeId(refassitprop);
				} 
			}
		}
	}
	/**
	 * 维度选择的点击事件
	 */
	@Override
	public void click(EventObject evt) {
		super.click(evt);

		Control source_cl = (Control) evt.getSource();
		String key_cl = source_cl.getKey();
		// The picker is opened only after a ledger model is chosen, because it needs the model's
		// refstructure id.
		if ("vladimdata".equalsIgnoreCase(key_cl)) {
			Object vladata = this.getModel().getValue("vladata");
			Object vladimdatastr = this.getModel().getValue("vladimdatastr");
			if (vladata == null) {
				this.getView().showErrorNotification(ResManager.loadKDString("请先选择分户账模型。", "AbstractFahVlaReportEditPlugin_0",
						"fi-ai-formplugin", new Object[] {}));
				return;
			}

			long strucId = ((DynamicObject) vladata).getLong("refstructure.id");
			FormShowParameter param = new FormShowParameter();
			param.setFormId("fah_ck_vladimshow");
			param.getOpenStyle().setShowType(ShowType.Modal);// 弹窗模式
			param.setCustomParam("strucid",strucId);//分户账模型引用的结构ID
			// The current description string is passed along with the structure id.
			param.setCustomParam("vladimdatastr", vladimdatastr);
			// The action id fah_ck_vladimshow is how closedCallBack recognises this picker's
			// return.
			param.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_vladimshow"));
			this.getView().showForm(param);
		}
	}

	/**
	 * 关闭时设置已选的维度结果
	 */
	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);

		String actionId = closedCallBackEvent.getActionId();
		Object returnData = closedCallBackEvent.getReturnData();
		// A null return is ignored, so the previous selection is kept.
		if ("fah_ck_vladimshow".equalsIgnoreCase(actionId) && returnData != null) {
			@SuppressWarnings("unchecked")
			Tuple<String, String> result = (Tuple<String, String>) returnData;

			// item1 holds the selected dimension value and item2 its description; they are stored
			// in the two fields in that order.
			this.getModel().setValue("vladimdata", result.item1);
			this.getModel().setValue("vladimdatastr", result.item2);
		}
	}

}
