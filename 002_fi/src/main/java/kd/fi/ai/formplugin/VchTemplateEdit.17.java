package kd.fi.ai.formplugin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.SubEntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.container.Container;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.TextEdit;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.entity.commonfield.TextField;
import kd.bos.metadata.form.Margin;
import kd.bos.metadata.form.Style;
import kd.bos.metadata.form.container.FlexPanelAp;
import kd.bos.metadata.form.control.EntryAp;
import kd.bos.metadata.form.control.EntryFieldAp;
import kd.bos.metadata.form.control.FieldAp;
import kd.bos.service.ServiceFactory;
import kd.bos.service.metadata.MetadataService;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplMainAsst;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Form plugin for the voucher template page; each template field gets a value column and a "desc"
 * column, both in the vchentry entry and in the fs_baseinfo header panel.
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

	private static final Log logger = LogFactory.getLog(VchTemplateEdit.class);

	private Set<String> extTplHeadFieldKey;
	private Set<String> extTplEntryFieldKey;

	/**
	 * 接收主辅项设置界面的返回值，写入当前分录行并同步页面缓存
	 */
	private void receiveMainAsstsSet(ClosedCallBackEvent closedCallBackEvent) {
		// A null return leaves the row and the page cache as they are.
		if (closedCallBackEvent.getReturnData() != null) {
			String returnStr = (String) closedCallBackEvent.getReturnData();
			int row = this.getModel().getEntryCurrentRowIndex("vchentry");
			// A blank return clears both fields of the current row but does not touch the page
			// cache.
			if (StringUtils.isBlank(returnStr)) {
				this.getModel().setValue("mainfassts", "", row);
				this.getModel().setValue("mainfasstdesc", "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				VchTplMainAsst vchTempAsst = SerializationUtils.fromJsonString(retData.getDataStr(),
						VchTplMainAsst.class);
				// The cache key is per entry row index, so each voucher entry row keeps its own
				// main and auxiliary setting.
				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				// An empty item class map is treated like no setting at all: the fields are
				// cleared and the cached entry is removed.
				if (vchTempAsst.getItemClassMaps().isEmpty()) {
					this.getModel().setValue("mainfassts", "", row);
					this.getModel().setValue("mainfasstdesc", "", row);
					EntityFieldUtil.clearPageCache(getPageCache(), cacheKey, retData);
				} else {
					this.getModel().setValue("mainfassts", retData.getDataStr(), row);
					this.getModel().setValue("mainfasstdesc", vchTempAsst.getDesc(), row);
					EntityFieldUtil.putPageCache(getPageCache(), cacheKey, retData);
				}
			}
		}
	}

	@Override
	public void loadCustomControlMetas(LoadCustomControlMetasArgs e) {
		// 返回动态生成的列元数据
		Map<String, Object> mapEntry = new HashMap<String, Object>();
		mapEntry.put("id", "vchentry");

		FormShowParameter source = (FormShowParameter) e.getSource();
		// 动态构建的列
		PairTuple<List, List> result = buildDyncColumns(source);
		if (result == null) {
			logger.info("result can not be null");
			return;
		}

		/**
		 * 动态构建表格的元数据 id：标识为 vchentry，columns 元数据对象列表
		 */
		mapEntry.put("columns", result.getKey());
		e.getItems().add(mapEntry);

		/**
		 * 动态构建表格的元数据 id：标识为 fs_baseinfo，items 元数据对象列表
		 */
		Map<String, Object> mapHead = new HashMap<String, Object>();
		mapHead.put("id", "fs_baseinfo");
		mapHead.put("items", result.getValue());
		e.getItems().add(mapHead);
	}

	@Override
	public void beforeBindData(EventObject e) {
		// 动态生成表头和分录的字段编辑控件
		createDynamicFieldEdit();
	}

	/**
	 * 动态生成表头和分录的编辑控件
	 */
	private void createDynamicFieldEdit() {
		// 表体
		EntryAp entryAp = createDynamicEntryAp();
		EntryGrid entryGrid = (EntryGrid) this.getView().getControl("vchentry");
		Container ct = (Container) entryAp.buildRuntimeControl();
		List<Control> entryFieldEdits = ct.getItems();
		for (Control fieldEdit : entryFieldEdits) {
			// Each runtime control is bound to this view before it joins the existing grid or
			// panel.
			fieldEdit.setView(this.getView());
			entryGrid.getItems().add(fieldEdit);
		}

		// 表头
		FlexPanelAp flexPanelAp = createDynamicBaseInfoFlexAp();
		Container flexContainer = (Container) this.getView().getControl("fs_baseinfo");
		Container flexContainer1 = (Container) flexPanelAp.buildRuntimeControl();
		List<Control> fieldEdits = flexContainer1.getItems();
		for (Control fieldEdit : fieldEdits) {
			fieldEdit.setView(this.getView());
			flexContainer.getItems().add(fieldEdit);
		}
	}

	@Override
	public void getEntityType(GetEntityTypeEventArgs e) {
		MainEntityType oldMainType = e.getOriginalEntityType(); // 原始的实体类型
		MainEntityType newMainType; // 新的实体类型
		try {
			// 拷贝原实体生成新的实体,保证每个界面的实体不同
			newMainType = (MainEntityType) oldMainType.clone();
		} catch (CloneNotSupportedException ex) {
			// A failed clone stops the page from opening with a business exception instead of
			// running on the shared type.
			throw new KDBizException(ex.getMessage());
		}
		// 动态添加字段属性
		// key的值与界面的列key一样
		/**
		 * 获取分录字段
		 */
		List<VchTplField> entryFields = loadExtFieldInfo().get("entry");
		// 获取分录
		EntryProp bizEntry = (EntryProp)newMainType.getProperty("bizgroupentry");
		// vchentry is a sub-entry nested under bizgroupentry, so the dynamic entry properties go
		// on its row type and not on the main type.
		SubEntryProp entry = (SubEntryProp) bizEntry.getDynamicCollectionItemPropertyType().getProperty("vchentry");
		DynamicObjectType entryType = entry.getDynamicCollectionItemPropertyType();
		// 动态创建 TextProp
		TextProp extProp = null;
		TextProp extDescProp = null;

		TextProp prop = (TextProp) entryType.getProperty("flocalamountdesc");
		for (int i = 0; i < entryFields.size(); i++) {

			VchTplField field = entryFields.get(i);
			String columnKey = field.getTplFieldKey();
			String name = field.getTplFieldName();
			try {
				// Both entry props are cloned from flocalamountdesc each time round, so every
				// template field gets two separate TextProp instances.
				extProp = (TextProp) prop.clone();
				extDescProp = (TextProp) extProp.clone();
			} catch (CloneNotSupportedException ex) {

			}

			// 需要添加多少个字段属性就创建多少个 TextProp
			if (!(extProp == null)) {
				// Alias and name must equal the template field key, because createDynamicEntryAp
				// builds the column with that same key and binds by it.
				extProp.setAlias(columnKey);
				extProp.setName(columnKey);
				extProp.setDisplayName(new LocaleString(name));
				// 添加属性到分录类型
				entryType.addProperty(extProp);
			}

			if (!(extDescProp == null)) {
				// 主值字段后再增加描述字段
				extDescProp.setAlias(columnKey + "desc");
				extDescProp.setName(columnKey + "desc");
				extDescProp.setDisplayName(new LocaleString(name));
				entryType.addProperty(extDescProp);
			}

		}

		/**
		 * 获取表头字段
		 */
		List<VchTplField> headFields = loadExtFieldInfo().get("head");

		TextProp extHeadProp = null;
		TextProp extHeadDescProp = null;

		// Header props are cloned from conditiondesc and added to the main type itself, unlike the
		// entry props.
		TextProp headProp = (TextProp) newMainType.getProperty("conditiondesc");

		for (int i = 0; i < headFields.size(); i++) {

			VchTplField field = headFields.get(i);
			String columnKey = field.getTplFieldKey();
			String name = field.getTplFieldName();
			try {
				extHeadProp = (TextProp) headProp.clone();
				extHeadDescProp = (TextProp) headProp.clone();
			} catch (CloneNotSupportedException ex) {

			}
			if (!(extHeadProp == null)) {
				extHeadProp.setAlias(columnKey);
				extHeadProp.setName(columnKey);
				extHeadProp.setDisplayName(new LocaleString(name));
				newMainType.addProperty(extHeadProp);
			}

			if (!(extHeadDescProp == null)) {
				// 主值字段后再增加描述字段
				extHeadDescProp.setAlias(columnKey + "desc");
				extHeadDescProp.setName(columnKey + "desc");
				extHeadDescProp.setDisplayName(new LocaleString(name));
				newMainType.addProperty(extHeadDescProp);

			}
		}

		// 创建parent与浅复制出来字段的关联，保证能够找的到索引给字段赋值
		newMainType.createPropIndexsNoCache();

		e.setNewEntityType(newMainType);
	}

	/**
	 * 根据所有的字段列表信息动态形成界面字段
	 * 
	 * @return
	 */
	private FlexPanelAp createDynamicBaseInfoFlexAp() {

		FlexPanelAp ap = new FlexPanelAp();
		ap.setKey("fs_baseinfo");

		// 要显示的字段
		List<VchTplField> headFields = loadExtFieldInfo().get("head");

		for (int i = 0; i < headFields.size(); i++) {
			FieldAp fieldAp = new FieldAp();

			VchTplField headField = headFields.get(i);
			String columnKey = headField.getTplFieldKey();
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldAp.setId(columnKey); // onGetControl(OnGetControlArgs e) 方法中
										// key的值
			fieldAp.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setName(new LocaleString(headField.getTplFieldName()));
			fieldAp.setFireUpdEvt(false);
			TextField field = new TextField();
			field.setId(columnKey);
			field.setEditStyle(1);
			field.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setField(field);
			fieldAp.setVisible("");
			ap.getItems().add(fieldAp);

			FieldAp fieldApDesc = new FieldAp();
			String columnKeyDesc = headField.getTplFieldKey() + "desc";
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldApDesc.setId(columnKeyDesc); // onGetControl(OnGetControlArgs e) 方法中
												// key的值
			fieldApDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setName(new LocaleString(headField.getTplFieldName()));
			fieldApDesc.setFireUpdEvt(false);
			Margin margin = new Margin();
			margin.setRight("");
			Style marginStyle = new Style();
			marginStyle.setMargin(margin);
			fieldApDesc.setStyle(marginStyle);
			TextField fieldDesc = new TextField();
			fieldDesc.setId(columnKeyDesc);
			fieldDesc.setEditStyle(1);
			fieldDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setField(fieldDesc);
			ap.getItems().add(fieldApDesc);

		}
		return ap;
	}

	/**
	 * 根据所有的字段列表信息动态形成界面字段
	 * 
	 * @return
	 */
	private EntryAp createDynamicEntryAp() {

		EntryAp entryAp = new EntryAp();
		entryAp.setKey("vchentry");

		// 要显示的字段
		List<VchTplField> entryFields = loadExtFieldInfo().get("entry");

		for (int i = 0; i < entryFields.size(); i++) {
			EntryFieldAp fieldAp = new EntryFieldAp();

			VchTplField entryField = entryFields.get(i);
			String columnKey = entryField.getTplFieldKey();
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldAp.setId(columnKey); // onGetControl(OnGetControlArgs e) 方法中
										// key的值
			fieldAp.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setName(new LocaleString(entryField.getTplFieldName()));
			// Each template field takes two 140px columns, one for the value and one for its
			// description.
			fieldAp.setWidth(new LocaleString("140px"));
			fieldAp.setFireUpdEvt(false);
			fieldAp.setFreeze(false);
			
			TextField field = new TextField();
			field.setId(columnKey);
			field.setEditStyle(1);
			field.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setField(field);
			fieldAp.setVisible("");
			entryAp.getItems().add(fieldAp);

			EntryFieldAp fieldApDesc = new EntryFieldAp();
			String columnKeyDesc = entryField.getTplFieldKey() + "desc";
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldApDesc.setId(columnKeyDesc); // onGetControl(OnGetControlArgs e) 方法中
												// key的值
			fieldApDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setName(new LocaleString(entryField.getTplFieldName()));
			fieldApDesc.setWidth(new LocaleString("140px"));
			fieldApDesc.setFireUpdEvt(false);
			fieldApDesc.setFreeze(false);
			TextField fieldDesc = new TextField();
			fieldDesc.setId(columnKeyDesc);
			fieldDesc.setEditStyle(1);
			fieldDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setField(fieldDesc);
			entryAp.getItems().add(fieldApDesc);

		}
		return entryAp;
	}

	/**
	 * 初始化时构建表格的列，一个列有一个Field字段属性描述。
	 * 
	 * @return 列索引0是表体，列索引1是表头
	 */
	private PairTuple<List, List> buildDyncColumns(FormShowParameter source) {
		EntryAp entryAp = createDynamicEntryAp();

		// createControl gives a "columns" list built from createDynamicEntryAp; the loop below
		// appends all but its first two entries to the loaded vchentry columns.
		Map<String, Object> maps = entryAp.createControl();

		List<Map> newColumns = (List) maps.get("columns");

		// 获取form meta
		MetadataService metaService = ServiceFactory.getService(MetadataService.class);
		String metadata = metaService.loadClientFormMeta(source.getFormId());

		Map parseObj = JSON.parseObject(metadata);
		JSONArray items = (JSONArray) parseObj.get("items");
		// The path context -> advconap_vchentry -> advconchildap_vchentry -> vchentry must all
		// exist in the client form meta; any missing node returns null, and loadCustomControlMetas
		// then adds nothing.
		JSONObject context = getJSONObject(items, "id", "context");
		if (context == null) {
			return null;
		}
		JSONArray contextItems = (JSONArray) context.get("items");
		JSONObject advconap_vchentry = getJSONObject(contextItems, "id", "advconap_vchentry");
		if (advconap_vchentry == null) {
			return null;
		}
		JSONArray advconap_vchentryItems = (JSONArray) advconap_vchentry.get("items");
		JSONObject advconchildap_vchentry = getJSONObject(advconap_vchentryItems, "id", "advconchildap_vchentry");
		if (advconchildap_vchentry == null) {
			return null;
		}
		JSONArray advconchildap_vchentryItems = advconchildap_vchentry.getJSONArray("items");
		JSONObject component = getJSONObject(advconchildap_vchentryItems, "id", "vchentry");
		if (component == null) {
			return null;
		}
		JSONArray columns = component.getJSONArray("columns");
		// 跳过前两列，其余动态列追加到分录列中
		for (int i = 0; i < newColumns.size(); i++) {
			Map map = newColumns.get(i);
			if (i >= 2) {
				JSONObject json = (JSONObject) JSON.toJSON(map);
				columns.add(json);
			}
		}

		/***** 拼接表头 ***************************/
		// 表头
		FlexPanelAp flexPanelAp = createDynamicBaseInfoFlexAp();
		List<Map> map = (List) flexPanelAp.createControl().get("items");

		JSONObject fs_baseinfo = getJSONObject(contextItems, "id", "fs_baseinfo");
		if (fs_baseinfo == null) {
			return null;
		}
		JSONArray fs_baseinfo_items = fs_baseinfo.getJSONArray("items");
		// Header items are appended after the fs_baseinfo items already in the form meta, so the
		// static fields keep their order ahead of the dynamic ones.
		fs_baseinfo_items.addAll(map);
		// Key holds the merged entry columns and value holds the merged header items;
		// loadCustomControlMetas relies on that order.
		PairTuple<List, List> result = new PairTuple(columns, fs_baseinfo_items);
		return result;
	}

	/**
	 * 在items 中检索 key 字段等于 value 的item，进行返回，若没有则返回null
	 * 
	 * @param items
	 * @param key
	 * @param value
	 * @return
	 */
	private JSONObject getJSONObject(JSONArray items, String key, String value) {
		for (int i = 0; i < items.size(); i++) {
			JSONObject obj = items.getJSONObject(i);
			// Calling equals on value keeps a missing key from failing; the first match wins and
			// later duplicates are ignored.
			if (value.equals(obj.get(key))) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * 根据页面中来源数据判断来源单据类型，获取来源数据
	 * 
	 * @return
	 */
	private PairTuple<Boolean, DynamicObject> getSourceTuple() {

		IDataModel model = this.getModel();
		// 自定义的事件类型
		boolean isEvent = (boolean) model.getValue("isevent");
		DynamicObject obj = null;

		if (isEvent) {
			obj = (DynamicObject) model.getValue("eventclass");
		} else {
			// 根据页面缓存标识判断是否来自分录
			String isEntry = getPageCache().get("isvoucherentry");
			if (StringUtils.isNotEmptyEx(isEntry)) {
				int curIndex = model.getEntryCurrentRowIndex("vchentry");
				Object value = model.getValue("belongsource", curIndex);
				Object values = getCurrentryRowEntityName(curIndex);
				if (value != null && StringUtils.isNotEmptyEx(value + "")) {
					obj = BusinessDataServiceHelper
							.loadSingle(model.getValue("belongsource", curIndex),
									"bos_entityobject");

				} else if (values != null && StringUtils.isNotEmptyEx(values + "")) {
					obj = BusinessDataServiceHelper.loadSingle(values, "bos_entityobject");
				} else {
					obj = (DynamicObject) model.getValue("fsourcebill");
				}
				// 清除页面缓存标识，防止重复使用
				getPageCache().put("isvoucherentry", "");
			} else {
				obj = (DynamicObject) model.getValue("fsourcebill");
			}
		}

		return new PairTuple<Boolean, DynamicObject>(isEvent, obj);
	}

	/**
	 * 根据来源数据构建界面参数，未选择来源单据时抛出异常
	 */
	private FormShowParameter getFormShowParameter() {
		PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
		DynamicObject sourceBill = sourceTuple.getValue();
		// Without a source bill or event class there is no key to pass to the child page, so the
		// user is stopped here.
		if (sourceBill == null) {
			throw new KDBizException(ResManager.loadKDString("\u8bf7\u5148\u9009\u62e9\u6765\u6e90\u5355\u636e\u3002",
					"VchTemplateEdit_4", "fi-ai-formplugin", new Object[0]));
		}
		FormShowParameter showParameter = new FormShowParameter();
		showParameter.setCustomParam("isevent", sourceTuple.getKey());
		// The same primary key string is passed under three parameter names for the child page to
		// read.
		showParameter.setCustomParam("billEntityNumber", sourceTuple.getValue().getPkValue().toString());
		showParameter.setCustomParam("entitynumber", sourceTuple.getValue().getPkValue().toString());
		showParameter.setCustomParam("sourcebill", sourceTuple.getValue().getPkValue().toString());
		return showParameter;
	}

	/**
	 * 单击字段时页面onget事件返回的动态列key是否被包含，包括分录字段和表头字段
	 */
	@Override
	public void onGetControl(OnGetControlArgs e) {
		super.onGetControl(e);
		// Called before the two key sets below are read; its return value is not used here.
		loadExtFieldInfo();
		String key = e.getKey();

		// Only the trimmed key is used for the lookup, while the new control keeps the untrimmed
		// e.getKey() so it stays bound to the exact control asked for.
		key = trimKey(key);
		if (extTplHeadFieldKey.contains(key) || extTplEntryFieldKey.contains(key)) {

			// 如果这个字段需要自定义编辑控件
			// 创建一个新的 TextEdit 控件，并设置相关属性
			TextEdit fieldEdit = new TextEdit();
			fieldEdit.setKey(e.getKey());
			fieldEdit.addClickListener(this);
			fieldEdit.setView(this.getView());
			// 将新控件设置为 OnGetControlArgs 的控件
			e.setControl(fieldEdit);

		}
	}

	/***
	 * 关联单据
	 */
	private void setRelationVoucher(String relationshipSourcebill) {

		IDataModel model = this.getModel();

		if (StringUtils.isNotEmptyEx(relationshipSourcebill)) {
			this.fillCurrencyItems();
			model.setValue("relationsource", relationshipSourcebill);
			this.getView().setVisible(true, "belongsource");
			// 设置表体来源单据值
			final List<ComboItem> items = new ArrayList<ComboItem>();
			// 来源单据
			ComboItem sourecBillItem = new ComboItem();
			// The header source bill comes first in the belongsource drop-down and the related
			// bill second.
			sourecBillItem.setValue(model.getValue("fsourcebill_id") +"");
			// 单据标识
			String sourecBillItemName = ((DynamicObject) model.getValue("fsourcebill")).getString("name");
			sourecBillItem.setCaption(new LocaleString(sourecBillItemName));
			items.add(sourecBillItem);
			// 关联单据
			final ComboItem item = new ComboItem();
			item.setValue(relationshipSourcebill);
			// 单据标识
			String sourceName = ((DynamicObject) model.getValue("relationsource")).getString("name");
			item.setCaption(new LocaleString(sourceName));
			items.add(item);
			// 获取表体字段,填充
			ComboEdit fieldEditor = (ComboEdit) this.getView().getControl("belongsource");
			fieldEditor.setComboItems(items);

			// 清空已选类型
			this.removeRelationEntry(Boolean.TRUE, k -> {
				boolean equalSource = !Objects.equals(getModel().getValue("fsourcebill_id"), k.getString("belongsource"));
				boolean equalBelong = !StringUtils.isNotBlank(k.getString("belongsource")) && Objects
						.equals(k.getString("belongsource"), relationshipSourcebill);
				return equalSource && equalBelong;
			});

		} else {

			// With no related bill, the predicate matches rows whose belongsource differs from the
			// header source bill id.
			this.removeRelationEntry(Boolean.FALSE, k -> !getModel().getValue("fsourcebill_id").equals(k.getString("belongsource")));
		}

		// 自定义事件隐藏关联单据
		if (model.getValue("isevent") == Boolean.TRUE) {
			this.getView().setVisible(Boolean.FALSE, "relationsource");

		}
	}

	/**
	 * 表体来源单据字段，支持根据参数变化填充下拉值、目标参数取值
	 *
	 * @param property
	 * @return
	 */
	private String getFieldBySrcType(String property) {

		IDataModel model = this.getModel();
		Object value = model.getValue("isevent");

		if (Objects.equals(Boolean.FALSE, value)) {

			int curIndex = model.getEntryCurrentRowIndex("vchentry");
			// 从来源中获取当前行的单据标识
			Object sourceNumber = model.getValue("belongsource", curIndex);
			// 从关联中获取当前行的单据标识
			Object sourceNumbers = getCurrentryRowEntityName(curIndex);

			// A non-null entity name from the current row takes precedence over the row's
			// belongsource value.
			sourceNumber = sourceNumbers != null ? sourceNumbers : sourceNumber;

			// The check for the text "null" also covers a value that was turned into a string
			// elsewhere.
			if ("null".equals(sourceNumber) || sourceNumber == null || !StringUtils.isNotEmptyEx(sourceNumber + "")) {
				// 单据类型为空时，不设置
			} else {
				// 根据数据实体标识查找数据实体类型
				fillEntryComboBox(MetadataServiceHelper.getDataEntityType(sourceNumber.toString()));
			}
		}
		// The cached value is returned whatever isevent holds; filling the combo box is only a
		// side effect for non-event templates.
		return getPageCache().get(property);
	}
}
