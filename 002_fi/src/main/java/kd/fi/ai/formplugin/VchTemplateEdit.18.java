package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.entity.property.IFieldHandle;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.IPageCache;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryFieldContainer;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.EntryViewType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.DateRangeEdit;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.field.TimeRangeEdit;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin
    implements BeforeF7SelectListener, IConfirmCallBack {

  /** 分录摘要映射表 */
  private static final Map<String, String> entryDescriptionMapper = new HashMap<>();

  private void setRelationVouchers(
      final DynamicObjectCollection relationshipSourcebills, Boolean isdelete) {
    final IDataModel model = this.getModel();
    if (relationshipSourcebills != null && relationshipSourcebills.size() > 0) {
      fillCurrencyItems();
      getView().setVisible(true, new String[] {"belongsources"});
      //关联单据不能选择本单
      Set<Object> relationCol =
          relationshipSourcebills.stream()
              .map(v -> v.get("fbasedataid_id"))
              .collect(Collectors.toSet());
      Object sourcebill = model.getValue("fsourcebill_id");
      // The source bill must not appear among its own relation bills. If it was selected, it is
      // removed and relationbills is written back without it. The same set is then used below to
      // decide which rows to drop.
      if (relationCol.remove(sourcebill)) {
        getView()
            .showMessage(
                ResManager.loadKDString(
                    "关联单据不能选择本单，已自动删除。",
                    "VchTemplateEdit_37",
                    "fi-ai-formplugin",
                    new Object[0]));
        model.setValue("relationbills", relationCol.toArray());
      }
      // The combo lists the source bill first, then the relation bills, and uses the same id
      // strings that rows store in belongsources.
      final List<ComboItem> items = new ArrayList<>();

      final ComboItem sourecBillItem = new ComboItem();
      sourecBillItem.setValue(model.getValue("fsourcebill_id") + "");
      final String sourecBillItemName =
          ((DynamicObject) (model.getValue("fsourcebill"))).getString("name");
      sourecBillItem.setCaption(new LocaleString(sourecBillItemName));
      // 添加源单名称
      items.add(sourecBillItem);
      // 添加关联信息
      final List<ComboItem> returnComboItem =
          AiCommonFieldUtils.returnComboItemWithVoucher(relationshipSourcebills, "id");
      items.addAll(returnComboItem);

      // 将数据放在下拉框
      final ComboEdit fieldEditor = this.getView().getControl("belongsources");
      fieldEditor.setComboItems(items);
      // 分录中对应的单据不在关联关系或者分录中单号与下拉框不匹配，移除分录中该行
      // 剔除一下本单
      removeRelationsEntry(
          true,
          k ->
              StringUtils.isNotBlank(k.getString("belongsources"))
                  && !relationCol.contains(k.getString("belongsources"))
                  && !relationCol.contains(
                      AiCommonFieldUtils.getRebillEntityName(k.getString("belongsources")))
                  && !Objects.equals(sourcebill, k.getString("belongsources")));

    } else if (isdelete) {

      // 如果是通过checkbox的即时变化触发，则删除分录中全部为关联单据的信息
      // 不为本单的,才清除
      removeRelationsEntry(
          false,
          k -> !this.getModel().getValue("fsourcebill_id").equals(k.getString("belongsources")));
    }
    // Event templates hide the relation bill controls on every path through this method, including
    // the branch where nothing was removed.
    if (model.getValue("isevent") == Boolean.TRUE) {
      getView().setVisible(false, new String[] {"relationbills"});
      getView().setVisible(false, new String[] {"recommonfield"});
    }
  }

  /** 关联单据如果没有相关信息 则删除 如果是通过checkbox的即时变化触发，则删除分录中全部为关联单据的信息 */
  private void removeRelationEntry(
      final boolean isVisible, Function<? super DynamicObject, ? extends Boolean> f) {
    // This variant toggles the single belongsource field and does not clear the remaining rows.
    getView().setVisible(isVisible, new String[] {"belongsource"});
    /*关联数据放在一起，做公共字段，相关分录均要做出相应的变化*/
    final DynamicObjectCollection colls = this.getModel().getEntryEntity("vchentry");
    List<Integer> intList = new ArrayList<>();
    int index = 0;
    for (final DynamicObject coll : colls) {
      if (f.apply(coll)) {
        intList.add(Integer.valueOf(index));
      }
      index++;
    }
    // Indexes are collected first and deleted from the highest down. Each deleteEntryRow shifts
    // later rows up, so deleting in ascending order would remove the wrong rows. For example, with
    // matches at 1 and 3, deleting 1 first would leave the old row 3 at index 2.
    for (int i = intList.size() - 1; i >= 0; i--) {
      this.getModel().deleteEntryRow("vchentry", intList.get(i));
    }
  }

  private void removeRelationsEntry(
      final boolean isVisible, Function<? super DynamicObject, ? extends Boolean> f) {
    getView().setVisible(isVisible, new String[] {"belongsources"});

    /*关联数据放在一起，做公共字段，相关分录均要做出相应的变化*/
    final DynamicObjectCollection colls = this.getModel().getEntryEntity("vchentry");
    List<Integer> intList = new ArrayList<>();
    int index = 0;
    for (final DynamicObject coll : colls) {
      if (f.apply(coll)) {
        intList.add(Integer.valueOf(index));
      }
      index++;
    }
    // Deletes from the highest index down so that the stored indexes stay valid as rows shift up.
    for (int i = intList.size() - 1; i >= 0; i--) {
      this.getModel().deleteEntryRow("vchentry", intList.get(i));
    }

    // When the combo is hidden, the rows that were kept are reset to an empty belongsources, so no
    // row still points at a removed relation bill.
    if (!isVisible) {
      DynamicObjectCollection entryEntity = this.getModel().getEntryEntity("vchentry");
      for (DynamicObject coll : entryEntity) {
        coll.set("belongsources", "");
      }
    }
  }

  /** 显示源单与关联单据之间的公共字段配置界面 */
  private void showCommonField() {
    final Object relationsource = this.getModel().getValue("relationsource");
    if (relationsource != null) {
      // 存在关联单据时
      final FormShowParameter showParameter = new FormShowParameter();
      showParameter.setFormId("ai_commonfield");
      showParameter.getOpenStyle().setShowType(ShowType.Modal);
      final Object value = this.getModel().getValue("commonfielddesc");
      if (StringUtils.isNotBlank(value)) {
        showParameter.getCustomParams().put("commonfield", value);
      }
      showParameter.setCloseCallBack(new CloseCallBack(this, "commonfield"));
      this.getView().showForm(showParameter);
    } else {
      this.getView()
          .showTipNotification(
              ResManager.loadKDString(
                  "请选择关联单据。", "VchTemplateEdit_32", "fi-ai-formplugin", new Object[0]));
    }
  }

  /** 显示源单与关联单据之间的公共字段配置界面 */
  private void showReCommonField() {
    final DynamicObjectCollection relationsource =
        (DynamicObjectCollection) this.getModel().getValue("relationbills");
    // The multi relation bill dialog needs at least one bill in relationbills. showCommonField
    // checks only the single relationsource.
    if (relationsource != null && !relationsource.isEmpty()) {
      // 存在关联单据时
      final FormShowParameter showParameter = new FormShowParameter();
      showParameter.setFormId("ai_recommonfield");
      showParameter.getOpenStyle().setShowType(ShowType.Modal);
      final Object value = this.getModel().getValue("recommoninfo");
      if (StringUtils.isNotBlank(value)) {
        showParameter.getCustomParams().put("recommonfield", value);
      }
      showParameter.setCloseCallBack(new CloseCallBack(this, "recommonfield"));
      this.getView().showForm(showParameter);
    } else {
      this.getView()
          .showTipNotification(
              ResManager.loadKDString(
                  "请选择关联单据。", "VchTemplateEdit_32", "fi-ai-formplugin", new Object[0]));
    }
  }

  /** 接收公共字段设置 */
  private void receiveCommonSet(final ClosedCallBackEvent closedCallBackEvent) {
    final Object data = closedCallBackEvent.getReturnData();
    if (StringUtils.isNotBlank(data)) {
      @SuppressWarnings("unchecked")
      final Map<String, String> map = (Map<String, String>) SerializationUtils.fromJsonString(data.toString(), Map.class);
      final String str =
          map.get("sourcename") + ":" + map.get("targetname");
      this.getModel().setValue("commonfield", str);
      this.getModel().setValue("commonfielddesc", data);
    }
  }

  /** 接收公共字段设置 */
  private void receiveCommonSetcol(final ClosedCallBackEvent closedCallBackEvent) {
    final Object data = closedCallBackEvent.getReturnData();
    if (StringUtils.isNotBlank(data)) {
      @SuppressWarnings("unchecked")
      final Map<String, String> map = (Map<String, String>) SerializationUtils.fromJsonString(data.toString(), Map.class);
      // The str entry is itself a JSON map. Its values are joined with " ; ", so
      // {"a":"X:Y","b":"P:Q"} is shown as "X:Y ; P:Q", in the map's iteration order. If str is
      // absent, recommonfield is set to null.
      String str = map.get("str");
      if (str != null) {
        @SuppressWarnings("unchecked")
        final Map<String, String> strMap = (Map<String, String>) SerializationUtils.fromJsonString(str, Map.class);

        str = StringUtils.join(strMap.entrySet().stream().map(Map.Entry::getValue).toArray(), " ; ");
      }
      this.getModel().setValue("recommonfield", str);
      this.getModel().setValue("recommoninfo", data);
    }
  }

  /** 按凭证模板中的源单字段和关联单据字段回填公共字段 */
  private void afterCreateCommon(final VCHTemplate vchTemplate) {
    if (StringUtils.isNotBlank(vchTemplate.getSourceField())) {
      // 存在源单字段时
      final String sourceField = vchTemplate.getSourceField();
      final String targetField = vchTemplate.getTargetField();
      final DynamicObject source = (DynamicObject) this.getModel().getValue("fsourcebill");
      final DynamicObject target = (DynamicObject) this.getModel().getValue("relationsource");
      // Entity types are looked up by each bill's number. Both fsourcebill and relationsource must
      // be set whenever the template has a source field.
      final MainEntityType sourceType = MetadataServiceHelper.getDataEntityType(source.getString("number"));
      final MainEntityType targetType =
          MetadataServiceHelper.getDataEntityType(target.getString("number"));
      // Builds the same four-key shape that receiveCommonSet reads, so a template loads and a
      // dialog return store identical commonfielddesc JSON.
      final Map<String, String> map = new HashMap<>(4);
      map.put("sourcename", sourceType.getProperty(sourceField).getDisplayName().getLocaleValue());
      map.put("targetname", targetType.getProperty(targetField).getDisplayName().getLocaleValue());
      map.put("sourcefield", sourceField);
      map.put("targetfield", targetField);
      final String str =
          map.get("sourcename") + ":" + map.get("targetname");
      this.getModel().setValue("commonfield", str);
      this.getModel().setValue("commonfielddesc", SerializationUtils.toJsonString(map));
    }
  }

  /** 按凭证模板回填多关联单据的公共字段，并刷新关联单据信息 */
  private void afterCreateCommonCol(final VCHTemplate vchTemplate) {
    if (vchTemplate.getRelationshipSourcebillcol().isEmpty()) {
      getView().setVisible(false, new String[] {"belongsources"});
    }
    if (vchTemplate.getSourceAndTargetFieldcol() != null
        && !vchTemplate.getSourceAndTargetFieldcol().isEmpty()) {
      Map<String, String> sourceAndTargetFieldcol = vchTemplate.getSourceAndTargetFieldcol();
      this.getModel().setValue("recommonfield", sourceAndTargetFieldcol.get("str"));
      this.getModel()
          .setValue("recommoninfo", SerializationUtils.toJsonString(sourceAndTargetFieldcol));
    }
    // isdelete is false, so rows are only pruned against the current relation bills. They are
    // never cleared wholesale.
    setRelationVouchers((DynamicObjectCollection) this.getModel().getValue("relationbills"), false);
  }

  @Override
  public void afterDoOperation(final AfterDoOperationEventArgs args) {
    super.afterDoOperation(args);
    // 处理批量填充的问题
    if ("batchfillentry".equals(args.getOperateKey())) {
      this.banchFillEntryVou(args);
    }
  }

  /**
   * 批量填充：将当前行焦点字段对应的值填充到其后的所有分录行
   *
   * @param args  事件参数
   */
  private void banchFillEntryVou(final AfterDoOperationEventArgs args) {
    final IDataModel model = this.getModel();
    // Nothing is filled when there is no current row, in tiled view, when the focus field has no
    // mapping, for container fields, or when no property is multi-fillable.
    final int currentRow = model.getEntryCurrentRowIndex("vchentry");
    if (currentRow < 0) {
      return;
    }
    final EntryGrid entryGrid = (EntryGrid) this.getView().getControl("vchentry");
    final EntryViewType entryViewType = entryGrid.getEntryState().getEntryViewType();
    if (EntryViewType.TiledView.equals(entryViewType)) {
      return;
    }
    final String descFieldKey = entryGrid.getEntryState().getFocusField();
    final String currFieldKey = entryDescriptionMapper.get(descFieldKey);
    if (StringUtils.isEmptyEx(currFieldKey)) {
      return;
    }
    final Control control = this.getView().getControl(currFieldKey);
    if (null == control || control instanceof EntryFieldContainer) {
      return;
    }
    final FieldEdit fieldEdit = (FieldEdit) control;
    final List<IDataEntityProperty> selProps = getSelPropertys(fieldEdit);
    if (null == selProps || selProps.isEmpty()) {
      return;
    }
    // Values are read from the current row before any write, so every later row receives the same
    // snapshot.
    final Object[] values = new Object[selProps.size()];
    for (int i = 0; i < selProps.size(); i++) {
      values[i] = model.getValue(selProps.get(i).getName(), currentRow);
    }
    fillFieldValue(fieldEdit, selProps, values, currentRow);
  }

  /**
   * 获取可选择字段，必须是可多填的，日期区间和时间区间需要拆分
   *
   * @param fieldEdit  字段
   * @return 返回可选择字段
   */
  private List<IDataEntityProperty> getSelPropertys(final FieldEdit fieldEdit) {
    final List<IDataEntityProperty> list = new ArrayList<>();
    // A date or time range edit is backed by separate start and end properties, so it is split
    // into both. The result may be empty when neither property is multi-fillable.
    if (fieldEdit instanceof DateRangeEdit || fieldEdit instanceof TimeRangeEdit) {
      final String startDate = fieldEdit instanceof DateRangeEdit ? ((DateRangeEdit) fieldEdit).getStartDateFieldKey() : ((TimeRangeEdit) fieldEdit).getStartDateFieldKey();
      final String endDate = fieldEdit instanceof DateRangeEdit ? ((DateRangeEdit) fieldEdit).getEndDateFieldKey() : ((TimeRangeEdit) fieldEdit).getEndDateFieldKey();
      final IDataModel model = (IDataModel) this.getView().getService(IDataModel.class);
      list.add(model.getProperty(startDate));
      list.add(model.getProperty(endDate));
    } else {
      list.add(this.getView().getModel().getProperty(fieldEdit.getFieldKey()));
    }
    final List<IDataEntityProperty> selProps = new ArrayList<>();
    for (final IDataEntityProperty property : list) {
      if (property instanceof IFieldHandle && ((IFieldHandle) property).isMultiFillable()) {
        selProps.add(property);
      }
    }
    return selProps;
  }

  /**
   * 填充字段数据
   *
   * @param fieldEdit  字段编辑控件
   * @param selProps   填充字段
   * @param values     填充值
   * @param currentRow 当前分录行
   */
  private void fillFieldValue(
      final FieldEdit fieldEdit,
      final List<IDataEntityProperty> selProps,
      final Object[] values,
      final int currentRow) {
    IDataEntityProperty property;
    final IDataModel model = this.getModel();
    final int rowCount = model.getEntryRowCount("vchentry");
    // Only rows after the current one are filled. With the current row at 2 of 5, rows 3 and 4
    // change and rows 0 to 2 keep their values.
    for (int row = currentRow + 1; row < rowCount; row++) {
      for (int j = 0; j < selProps.size(); j++) {
        property = selProps.get(j);
        final Object value = values[j];
        model.setValue(property.getName(), value, row);
      }
    }
  }

  /** 设置显示参数 */
  private void setShowParameter(
      final FormShowParameter showParameter,
      final String isEvent,
      final String id,
      final String func) {
    if (StringUtils.isNotBlank(isEvent)) {
      showParameter.setCustomParam("event", isEvent);
      // The cached event flag is dropped once it has been passed on, so it is not reused by a
      // later dialog.
      getPageCache().remove("event");
    }
    showParameter.setCustomParam("build", id);
    showParameter.setCustomParam("srcMainEntityType", func);

  }

  private HashMap<String, String> fillFieldAsst(
      final Set<String> result,
      VchTplAsst vchTplAsst,
      String newFasstdesc,
      String newFassts,
      List<AbstractVchTplItemMap> newVchLists,
      List<VchTplAsstDimFactorSource> newVchSourceLists,
      VchTplAsst newVchTplAsst) {
    // Returns the serialized assist config under "fassts" and the description under "fasstdesc".
    // The caller's newVchLists and newVchSourceLists are appended to. An empty result yields empty
    // lists serialized.
    final HashMap<String, String> map = new HashMap<>(2);
    if (result.size() > 0) {
      for (final String s : result) {
        if (vchTplAsst != null && vchTplAsst.getItemClassMaps() != null) {
          final List<AbstractVchTplItemMap> vchLists = vchTplAsst.getItemClassMaps();
          final List<VchTplAsstDimFactorSource> vchListsSource = vchTplAsst.getAsstFactors();
          final AbstractVchTplItemMap vchMap = new AbstractVchTplItemMap();
          final VchTplAsstDimFactorSource vchMapSource = new VchTplAsstDimFactorSource();
          if (vchLists != null && vchLists.size() > 0) {
            for (int i = 0; i < vchLists.size(); i++) {
              if (s.equals(vchLists.get(i).getItemClass())) {
                // Each matching item name is appended with a trailing slash, so matches "Customer"
                // and "Supplier" give "Customer/Supplier/".
                newFasstdesc += vchLists.get(i).getItemName() + "/";
                vchMap.setAsstDimMapID(vchLists.get(i).getAsstDimMapID());
                vchMap.setConstName(vchLists.get(i).getConstName());
                vchMap.setConstType(vchLists.get(i).getConstType());
                vchMap.setConstValue(vchLists.get(i).getConstValue());
                vchMap.setExp(vchLists.get(i).getExp());
                vchMap.setExpDesc(vchLists.get(i).getExpDesc());
                vchMap.setItemClass(vchLists.get(i).getItemClass());
                vchMap.setIscustom(false);
                vchMap.setItemName(vchLists.get(i).getItemName());
                vchMap.setItemNumber(vchLists.get(i).getItemNumber());
                vchMap.setItemType(vchLists.get(i).getItemType());
                vchMap.setSourceFieldKey(vchLists.get(i).getSourceFieldKey());
                vchMap.setVchTplAgrss(vchLists.get(i).getVchTplAgrss());
                vchMap.setVchTplAgrssName(vchLists.get(i).getVchTplAgrssName());
                newVchLists.add(vchMap);
                // Factor sources are copied only when the item has an asst dim map id. They are
                // kept only if their factor name matches one stored for that map in
                // ai_asstdimmaptype.
                if (vchLists.get(i).getAsstDimMapID() > 0
                    && vchListsSource != null && vchListsSource.size() > 0) {
                  final QFilter filter =
                      new QFilter("id", "=", vchLists.get(i).getAsstDimMapID());
                  final ArrayList<QFilter> array = new ArrayList<QFilter>();
                  array.add(filter);
                  final DynamicObjectCollection dObejct =
                      QueryServiceHelper.query(
                          "ai_asstdimmaptype",
                          "factorname",
                          (QFilter[]) array.toArray(new QFilter[array.size()]));
                  if (dObejct != null && dObejct.size() > 0) {
                    for (int dobIndex = 0; dobIndex < dObejct.size(); dobIndex++) {
                      final DynamicObject dob = (DynamicObject) dObejct.get(dobIndex);
                      for (int sourceIndex = 0; sourceIndex < vchListsSource.size(); sourceIndex++) {
                        if (dob.get("factorname")
                            .equals(vchListsSource.get(sourceIndex).getFactorName())) {
                          vchMapSource.setDataType(vchListsSource.get(sourceIndex).getDataType());
                          vchMapSource.setEntityExp(vchListsSource.get(sourceIndex).getEntityExp());
                          vchMapSource.setEntityExpDesc(vchListsSource.get(sourceIndex).getEntityExpDesc());
                          vchMapSource.setFactorKey(vchListsSource.get(sourceIndex).getFactorKey());
                          vchMapSource.setFactorName(vchListsSource.get(sourceIndex).getFactorName());
                          vchMapSource.setSourceFieldKey(vchListsSource.get(sourceIndex).getSourceFieldKey());
                          newVchSourceLists.add(vchMapSource);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    newVchTplAsst.setItemClassMaps(newVchLists);
    newVchTplAsst.setAsstFactors(newVchSourceLists);
    newFassts = SerializationUtils.toJsonString(newVchTplAsst);
    map.put("fassts", newFassts);
    map.put("fasstdesc", newFasstdesc);
    return map;
  }

  /**
   * 自定XML
   *
   * @param pageCache  页面缓存
   * @param showParameter 展示参数
   * @param type  类型
   */
  private static void customiseXML(
      final IPageCache pageCache, final FormShowParameter showParameter, final String type) {
    // The function types XML is built once per page and cached under "functiontypes". Once it is
    // cached, the type argument of later calls has no effect.
    String funcsXML = pageCache.get("functiontypes");
    if (StringUtils.isBlank(funcsXML)) {
      final FunctionTypes functionTypes = DapFunctionTypes.get(type);
      funcsXML = FunctionTypes.serializeToXML(functionTypes);
      pageCache.put("functiontypes", funcsXML);
    }
    showParameter.getCustomParams().put("functiontypes", funcsXML);
  }

  private String getCurrentryRowEntityName(int rowIndex) {
    String result = "";
    Object billtype = this.getModel().getValue("belongsources", rowIndex);
    // Returns an empty string when the row has no belongsources. A non-null value must be a
    // String.
    if (billtype != null) {
      result = AiCommonFieldUtils.getRebillVoucherName((String) billtype);
    }
    return result;
  }

}
