/*
 * Previews a voucher that arrives as JSON in the form's "voucher" custom parameter, and lets the
 * user start real voucher generation from it. getEntityType works on a clone of the entity type:
 * it relabels and retargets the two common-assist entry fields from the account table of the
 * voucher's book, and hides the ones with no configuration. afterCreateNewData deserializes the
 * same voucher again. It swaps each account for the version current in the voucher's period, then
 * fills the header, batch-builds the entry rows, sets column visibility from account flags and
 * writes the common-assist values. Clicking "save" dispatches a background voucher-build job with
 * a progress form, and closedCallBack reads that job's serialized result to open the vouchers or
 * show a tip.
 */
package kd.fi.ai.formplugin;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.AbstractFormDataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.TableValueSetter;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.ext.fi.accountref.AccountRefUtils;
import kd.bos.ext.fi.accountref.AccountVersionReplaceParam;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.SessionManager;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.JobForm;
import kd.bos.schedule.form.JobFormInfo;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.ComAssistData;
import kd.fi.ai.ComAssistResultDataCol;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.SetExpandFieldValueUtil;
import kd.fi.ai.util.TraceSingleVoucherUtil;

public class PreViewFomrPlugin extends AbstractFormPlugin {

	/**
	 * Key of the custom parameter holding the source bill entity name; closedCallBack uses it to
	 * match tracker rows by bill type, and showGenVchTip reads the same key as a literal.
	 */
	public static final String PARAM_ENTITYNAME = "entityname";

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		// Only the "save" control is registered, so click() receives no other keys.
		this.addClickListeners(new String[] { "save" });
	}

	/**
	 * Reads the book's account table and its common-assist items. With none configured, both
	 * assist fields are disabled and hidden. Otherwise each item with seq 1 or 2 configures
	 * "comassist" plus seq, and items with seq above 2 are skipped. A field left in propVisable
	 * has no item and is hidden. Example: items with seq 1 and 3 configure comassist1, ignore the
	 * seq-3 item and hide comassist2.
	 */
	private void preGetComAssistInfo(Long bookId, MainEntityType originalEntityType) {

		DynamicObject bookData = QueryServiceHelper.queryOne("gl_accountbook", "accounttable.id",
				new QFilter("id", "=", bookId).toArray());
		// When the book is not found, both assist fields keep their designed state.
		if (bookData != null) {
			Long accounTableId = bookData.getLong("accounttable.id");
			List<CommonAssistItem> comAssist = AiCommonFieldUtils.getComAssist(accounTableId);
			if (comAssist.isEmpty()) {
				this.getView().setEnable(false, new String[] { "comassist1" });
				this.getView().setEnable(false, new String[] { "comassist2" });
				this.getView().setVisible(false, new String[] { "comassist1" });
				this.getView().setVisible(false, new String[] { "comassist2" });
			} else {
				// The property changes go to the entry item type of the entity type passed in,
				// which getEntityType hands over as the form's new type.
				EntryProp entryProp = (EntryProp) originalEntityType.getProperty("entries");
				DynamicObjectType entryType = entryProp.getDynamicCollectionItemPropertyType();
				Set<String> propVisable = new HashSet<String>(2);
				propVisable.add("comassist1");
				propVisable.add("comassist2");
				for (CommonAssistItem cai : comAssist) {
					int seq = cai.getSeq();
					if (seq > 2) {
						continue;
					}
					String key = "comassist" + seq;
					propVisable.remove(key);
					BasedataEdit basedata = (BasedataEdit) this.getView().getControl(key);
					basedata.setCaption(new LocaleString(cai.getComassistname()));
					// For every value source type other than "2", the value source itself is used
					// as the base entity id.
					String billentityName = cai.getValuesource().toString();
					if (cai.getValuesourcetype().equals("2")) {
						// 当 值来源 是 辅助资料时，辅助资料的对象是单据为【辅助资料单】的单据中的 【名称】标识的属性
						billentityName = "bos_assistantdata_detail";
					}
					// Base entity id, complex type and display name are all set, so the field both
					// looks up and shows the configured entity.
					BasedataProp property = (BasedataProp) entryType.getProperty(key);
					property.setBaseEntityId(billentityName);
					property.setComplexType(EntityMetadataCache.getDataEntityType(billentityName));
					property.setDisplayName(new LocaleString(cai.getComassistname()));
				}
				// Any key still in the set matched no item with seq 1 or 2.
				if (propVisable.size() > 0) {
					for (String prop : propVisable) {
						this.getView().setEnable(false, new String[] { prop });
						this.getView().setVisible(false, new String[] { prop });
					}
				}
			}
		}
	}

	@Override
	public void getEntityType(GetEntityTypeEventArgs e) {
		super.getEntityType(e);
		Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
		// Only the book id of the voucher is needed here, to configure the assist fields.
		GLVoucher voucher = SerializationUtils.fromJsonString(customParams.get("voucher") + "",
				GLVoucher.class);
		MainEntityType originalEntityType = e.getOriginalEntityType();
		MainEntityType newEntityType;
		try {
			// The type is cloned and then handed back through setNewEntityType, so the
			// assist-field changes apply to the type the event returns for this form.
			newEntityType = (MainEntityType) originalEntityType.clone();
		} catch (CloneNotSupportedException ex) {
			// A failed clone is rethrown as a platform system error, which stops the form from
			// opening.
			throw new KDException(ex, BosErrorCode.systemError);
		}
		preGetComAssistInfo(voucher.getBookId(), newEntityType);
		e.setNewEntityType(newEntityType);
		// Asks the model to update its cache once the entity type has been replaced.
		this.getModel().updateCache();
	}

	@Override
	public void afterCreateNewData(EventObject e) {
		Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
		// The voucher is deserialized again from the same parameter used in getEntityType.
		GLVoucher voucher = SerializationUtils.fromJsonString(customParams.get("voucher") + "",
				GLVoucher.class);
		// Must run before genVoucherEntry, because it rewrites the account and assist-group ids on
		// the entry objects that are then copied into rows.
		changeAccount(voucher);
		IDataModel model = this.getModel();
		model.setValue("org", voucher.getOrgId());
		model.setValue("period", voucher.getPeriodId());
		model.setValue("booktype", voucher.getBookTypeId());
		model.setValue("vouchertype", voucher.getVchTypeId());
		model.setValue("bizdate", voucher.getBizDate());
		model.setValue("bookeddate", voucher.getBookedDate());
		model.setValue("attachment", voucher.getAttachment());
		model.setValue("textfield", voucher.getDescription());
		model.setValue("localbur", voucher.getLocalcur());
		String templateId = voucher.getTemplateId();
		model.setValue("templateid", templateId);
		// Expand field values on the header are written straight into the data entity, resolved
		// against the voucher's org.
		DynamicObject dataEntity = model.getDataEntity(true);
		SetExpandFieldValueUtil.setExpandFieldValue(dataEntity, voucher.getExpandFieldValue(), voucher.getOrgId());

		List<GLVoucherEntry> voucherentry = voucher.getEntryRows();
		genVoucherEntry(dataEntity, voucherentry, voucher.getOrgId());
		// Runs after genVoucherEntry, whose loadRefence call fills in the account objects that
		// setEntryVisable reads flags from.
		setEntryVisable(dataEntity.getDynamicObjectCollection("entries"));
		Object vpre = customParams.get("vchtemplateprevoucher");
		// Any non-null value for this parameter hides the save button, so this preview cannot
		// start generation.
		if (vpre != null) {
			this.getView().setVisible(false, new String[] { "save" });
		}
		// Runs last, once the entry rows exist, so that row indexes line up with the voucher's
		// entry list.
		setCommonAssistData(voucherentry);
	}

	/**
	 * Row index i gets the comassist1 and comassist2 results of entry i; this relies on
	 * genVoucherEntry adding rows in list order. When a key is missing, null is written and the
	 * cell is cleared. If a key occurs more than once, the last one iterated wins. Ends with a
	 * view refresh so the new values show.
	 */
	private void setCommonAssistData(List<GLVoucherEntry> voucherentry) {
		int index = 0;
		for (GLVoucherEntry gl : voucherentry) {
			ComAssistResultDataCol comAssist = gl.getComAssist();
			Object comassist1 = null;
			Object comassist2 = null;
			Set<ComAssistData> result = comAssist.getResult();
			for (ComAssistData rs : result) {
				String fieldKey = rs.getFieldKey();
				switch (fieldKey) {
				case "comassist1":
					comassist1 = rs.getResult();
					break;
				case "comassist2":
					comassist2 = rs.getResult();
					break;
				default:
					break;
				}
			}
			this.getModel().setValue("comassist1", comassist1, index);
			this.getModel().setValue("comassist2", comassist2, index);
			index++;
		}
		this.getView().updateView();
	}

	private void changeAccount(GLVoucher voucher) {
		Long periodId = voucher.getPeriodId();
		// The HashSet removes duplicate account ids, so each account is requested only once in the
		// single cached load below.
		Set<Long> accountIds = new HashSet<Long>(100);
		DynamicObject period = BusinessDataServiceHelper.loadSingle(periodId, "bd_period");
		List<GLVoucherEntry> entrys = voucher.getEntryRows();
		for (IVoucherEntry entry : entrys) {
			accountIds.add(entry.getAccountId());
		}
		Map<Object, DynamicObject> account = BusinessDataServiceHelper.loadFromCache(accountIds.toArray(),
				"bd_accountview");
		// An entry whose account id did not load gets null here, and doChangeAccRef leaves that
		// entry unchanged.
		for (IVoucherEntry entry : voucher.getEntryRows()) {
			doChangeAccRef(entry, voucher.getOrgId(), period, voucher.getBookTypeId(), account.get(entry.getAccountId()));
		}
	}

	private void doChangeAccRef(IVoucherEntry voucherEntry, long orgid, DynamicObject period, long bookTypeId,
			DynamicObject account) {
		// With no account or no period, no version lookup is possible, so the entry keeps its ids.
		if (account == null || period == null) {
			return;
		}
		// The account's master id and the period are passed in, and the remaining id and string
		// arguments are zero or empty.
		AccountVersionReplaceParam rep = new AccountVersionReplaceParam(orgid, account.getLong("masterid"),
				0L, 0L, "", period, bookTypeId, account,
				voucherEntry.getAssgrpId());
		DynamicObject newAccount = AccountRefUtils.getCurAccountForDap(rep);
		// The entry takes the id of the version that getCurAccountForDap returned, and its
		// assist-group id is read back from the param object after the call.
		voucherEntry.setAccountId(newAccount.getLong("id"));
		voucherEntry.setAssgrpId(rep.getAssgrpId());
	}

	private void genVoucherEntry(DynamicObject dataEntity, List<GLVoucherEntry> voucherentry, long orgId) {
		AbstractFormDataModel formModel = (AbstractFormDataModel) this.getModel();
		// All rows are added between beginInit and endInit as a single batch.
		formModel.beginInit();
		TableValueSetter vs = new TableValueSetter(new String[0]);
		// The field order set here must match, position by position, the 19 values in each addRow
		// array below.
		vs.addField("edescription", new Object[0]);
		vs.addField("account", new Object[0]);
		vs.addField("descflexes", new Object[0]);
		vs.addField("assgrp", new Object[0]);
		vs.addField("descassgrp", new Object[0]);
		vs.addField("measureunit", new Object[0]);
		vs.addField("quantity", new Object[0]);
		vs.addField("price", new Object[0]);
		vs.addField("currency", new Object[0]);
		vs.addField("oriamount", new Object[0]);
		vs.addField("localrate", new Object[0]);
		vs.addField("debitlocal", new Object[0]);
		vs.addField("creditlocal", new Object[0]);
		vs.addField("maincfitem", new Object[0]);
		vs.addField("maincfassgrp", new Object[0]);
		vs.addField("maincfamount", new Object[0]);
		vs.addField("expiredate", new Object[0]);
		vs.addField("ebizdate", new Object[0]);
		vs.addField("businessnum", new Object[0]);
		for (int i = 0; i < voucherentry.size(); i++) {
			final GLVoucherEntry dynamic = voucherentry.get(i);
			// The original amount is the credit unless the credit is zero, and then it is the
			// debit. Example: credit 80 with debit 0 gives 80; credit 0 with debit 150 gives 150.
			BigDecimal amo = dynamic.getOriCredit().compareTo(BigDecimal.ZERO) == 0 ? dynamic.getOriDebit()
					: dynamic.getOriCredit();
			vs.addRow(new Object[] { dynamic.getDescription(), dynamic.getAccountId(), dynamic.getIllusGroupId(),
					dynamic.getAssgrpId(), dynamic.getIllusGrpId(), dynamic.getUnitId(), dynamic.getQty(),
					dynamic.getPrice(), dynamic.getOriCurrencyId(), amo, dynamic.getLocalExchangeRate(),
					dynamic.getLocalDebit(), dynamic.getLocalCredit(), dynamic.getMaincfitemID(),
					dynamic.getMaincfassgrp(), dynamic.getMaincfamount(), dynamic.getExpireDate(),
					dynamic.getEntryBizDate(), dynamic.getBusinessNum() });
			// Expand fields are set on row i after addRow has created that row in the setter.
			setExpandField(dynamic.getExpandFieldValue(), vs, orgId, i);
		}
		formModel.batchCreateNewEntryRow("entries", vs);
		formModel.endInit();
		// Loads the referenced base data into the data entity, which gives later steps access to
		// fields such as the account flags.
		BusinessDataServiceHelper.loadRefence(new DynamicObject[] { dataEntity }, this.getModel().getDataEntityType());
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);
		Control ctlSource = (Control) evt.getSource();
		String key = ctlSource.getKey();
		// 生成凭证按钮：发起生成凭证任务
		if ("save".equals(key)) {
			showGenVchTip();
		}
	}

	/**
	 * Handles only the "ai_genvchtip" progress form. The tip is shown unless vouchers were found
	 * and opened. With no return data or no "taskinfo", or with a task not yet ended, the default
	 * tip appears. When the task data is null, the method returns without any tip. A failed or
	 * empty operation result replaces the tip with an error text. An "error" entry with no
	 * operation result also shows an error notification on the view found by "pageid", followed by
	 * the default tip.
	 */
	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		String actionId = closedCallBackEvent.getActionId();
		// 生成凭证进度条回调
		if ("ai_genvchtip".equals(actionId)) {
			String genResultTip = ResManager.loadKDString("重新“生成凭证”已结束，请查看“凭证生成报告”确认是否成功。",
					"PreViewFomrPlugin_2", "fi-ai-formplugin", new Object[0]);
			@SuppressWarnings("unchecked")
			Map<String, String> map = (Map<String, String>) closedCallBackEvent.getReturnData();
			boolean isSuccess = false;
			if (map == null || !map.containsKey("taskinfo")) {// 外层进度条对象为空，且多凭证异常时，不再处理
				// 进度条对象为空，多凭证异常，也要接收完成结果通知
			} else {
				String taskInfoStr = map.get("taskinfo");
				if (StringUtils.isNotBlank(taskInfoStr)) {
					TaskInfo taskInfo = SerializationUtils.fromJsonString(taskInfoStr, TaskInfo.class);
					if (taskInfo.isTaskEnd()) {
						String taskData = taskInfo.getData();
						if (taskData == null) {
							return;
						}
						Map<String, String> taskDataMap = SerializationUtils.fromJsonString(taskData, Map.class);
						String error = taskDataMap.get("error");
						String or = taskDataMap.get("OperationResult");
						String billIdStr = taskDataMap.get("billids");
						// The page id carried in the task data selects which view receives the
						// error notification.
						IFormView view = SessionManager.getCurrent().getView(taskDataMap.get("pageid"));
						if (or != null) {
							OperationResult opResult = (OperationResult) DataEntitySerializer.deSerializerFromString(or,
									OrmUtils.getDataEntityType(OperationResult.class));
							List<Object> billIds = SerializationUtils.fromJsonString(billIdStr, List.class);
							// A failed result, or one with no bill ids, is shown as an error: the
							// return map's "error" text wins, and otherwise the result's own
							// messages are collected.
							if (opResult == null || !opResult.isSuccess() || billIds == null || billIds.isEmpty()) {
								String errorMsg = map.get("error");
								if (kd.fi.v2.fah.utils.StringUtils.isNotEmptyEx(errorMsg)) {
									genResultTip = errorMsg;
								} else if (opResult != null) {
									genResultTip = collectErrorResult(opResult);
								}
							} else {
								String entityName = (String) this.getView().getFormShowParameter()
										.getCustomParam(PARAM_ENTITYNAME);
								// Bill ids are turned into voucher ids through tracker rows; when
								// none are found, isSuccess stays false and the default tip
								// appears.
								Set<Long> voucherIds = getVoucherIds(billIds, entityName);
								if (!voucherIds.isEmpty()) {
									isSuccess = true;
									showVoucher(voucherIds);
								}
							}
						} else if (StringUtils.isNotBlank(error)) {
							view.showErrorNotification(error);
						}
					}
				}
			}
			if (!isSuccess) {
				this.getView().showTipNotification(genResultTip);
			}
		}
	}

	/**
	 * 生成凭证：以后台任务方式执行并显示进度
	 */
	private void showGenVchTip() {
		// "billId" must be a JSON set of ids. Only the first id it yields is mapped to the
		// template id in the "tempId" option, as JSON {id: [tempId]}. The job is real-time and
		// runs BuildVoucherTask as the current user, in the current language. The close callback
		// targets this plugin with "ai_genvchtip", which closedCallBack handles.
		Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
		Object billId = customParams.get("billId");
		String isevent = (String) customParams.get("isevent");
		Set<Long> billIds = SerializationUtils.fromJsonString((String) billId, Set.class);
		// Concatenating with "" turns a missing parameter into the string "null".
		String entityName = customParams.get("entityname") + "";
		Object tempId = customParams.get("tempId");
		OperateOption create = OperateOption.create();
		Map<Object, List<Object>> map = new HashMap<>();
		List<Object> ids = new ArrayList<>();
		ids.add(tempId);
		Object id = billIds.iterator().next();
		map.put(id, ids);
		create.setVariableValue("tempId", SerializationUtils.toJsonString(map));
		String originEntityName = entityName;
		// parseBoolean is true only for "true" in any case; event bills, and entities whose names
		// start with "fah_e_", are both sent as "ai_event".
		if (Boolean.parseBoolean(isevent)) {
			originEntityName = "ai_event";
		}
		if (entityName.startsWith("fah_e_")) {
			originEntityName = "ai_event";
		}

		JobInfo jobInfo = new JobInfo();
		jobInfo.setAppId("ai");
		jobInfo.setJobType(JobType.REALTIME);
		String name = ResManager.loadKDString("生成凭证", "VoucherOperation_0", "bos-ext-fi");
		jobInfo.setlName(ResManager.getLocaleString("生成凭证", "VoucherOperation_0", "bos-ext-fi"));
		// A random UUID gives each dispatched job its own id.
		jobInfo.setId(UUID.randomUUID().toString());
		jobInfo.setRunByUserId(RequestContext.get().getCurrUserId());
		jobInfo.setTaskClassname("kd.fi.ai.task.BuildVoucherTask");
		jobInfo.setRunByLang(Lang.get());
		Map<String, Object> params = new HashMap<>();

		params.put("ids", SerializationUtils.toJsonString(billIds));
		params.put("option", SerializationUtils.toJsonString(create.getVariables()));
		params.put("entityid", originEntityName);
		// The page id goes with the job so the result can name the view that started it.
		params.put("pageid", this.getView().getPageId());
		params.put("operateKey", "generatevoucher");
		jobInfo.setParams(params);
		CloseCallBack closeCallBack = new CloseCallBack(this.getClass().getName(), "ai_genvchtip");
		JobFormInfo jobFormInfo = new JobFormInfo(jobInfo);
		jobFormInfo.setCaption(name);
		jobFormInfo.setCloseCallBack(closeCallBack);
		// The progress form can be sent to the background or stopped.
		jobFormInfo.setCanBackground(true);
		jobFormInfo.setCanStop(true);
		jobFormInfo.setClickClassName("kd.fi.ai.task.BuildVoucherTaskClick");
		JobForm.dispatch(jobFormInfo, this.getView());
	}

	/**
	 * Returns "" for a null or successful result. A non-empty top-level message is used alone.
	 * Otherwise the non-blank error messages are joined. A message already ending in "。" or "," is
	 * kept as is, and any other gets "," or, if it is the list's last entry, "。". The index counts
	 * blank entries too. Example: ["A", "B。", "C"] gives "A,B。C。", and ["A", ""] gives "A,".
	 */
	private String collectErrorResult(final OperationResult opResult) {
		if (opResult == null || opResult.isSuccess()) {
			return "";
		}
		// 拼接统一提示
		StringBuilder errorCol = new StringBuilder();
		if (kd.fi.v2.fah.utils.StringUtils.isNotEmptyEx(opResult.getMessage())) {
			errorCol.append(opResult.getMessage());
		} else {
			List<OperateErrorInfo> errorInfos = opResult.getAllErrorInfo();
			int i = 0;
			for (OperateErrorInfo errorInfo : errorInfos) {
				if (kd.fi.v2.fah.utils.StringUtils.isNotBlank(errorInfo.getMessage())) {
					if (errorInfo.getMessage().endsWith("。") || errorInfo.getMessage().endsWith(",")) {
						errorCol.append(errorInfo.getMessage());
					} else {
						if (i == errorInfos.size() - 1) {
							errorCol.append(errorInfo.getMessage()).append("。");
						} else {
							errorCol.append(errorInfo.getMessage()).append(",");
						}
					}
				}
				i++;
			}
		}
		return errorCol.toString();
	}

	/**
	 * Returns null unless there is exactly one bill and isevent is not "true". Otherwise a missing
	 * bill sets the "not exist" text. A bill whose status letter sorts below both the audit target
	 * and 'C' then gets the "please audit" text, which replaces any earlier text. Example: status
	 * "B" with target "D" asks for audit, while "C" with target "D" gives no message.
	 */
	private String getErrorMsg(String entityName, Set<Long> billIds, String isevent) {
		String msg = null;
		if (billIds.size() != 1 || Boolean.parseBoolean(isevent)) {
			return msg;
		}
		boolean exists = QueryServiceHelper.exists(entityName, billIds.toArray()[0]);
		if (!exists) {
			msg = ResManager.loadKDString("数据不存在或已删除。", "PreViewFomrPlugin_0", "fi-ai-formplugin",
					new Object[0]);
		}
		// 查询单据上操作的参数
		List<Map<String, Object>> dataEntityOperate = EntityMetadataCache.getDataEntityOperate(entityName);
		// "C" is the target status when the entity has no audit operation with a map parameter;
		// otherwise the first such operation's "value" is used.
		String status = "C";
		for (Map<String, Object> map : dataEntityOperate) {
			if ("audit".equals(map.get("type")) && map.get("parameter") instanceof Map) {
				Map<String, String> m = (Map<String, String>) map.get("parameter");
				status = m.get("value");
				break;
			}
		}
		DynamicObject bill = BusinessDataServiceHelper.loadSingle(billIds.iterator().next(), entityName,
				"id,billstatus");
		String sta = bill.getString("billstatus");
		if (null != sta && sta.length() > 0) {
			if (sta.charAt(0) < status.charAt(0)) {
				if (sta.charAt(0) < 'C') {// 前处理业务单据不会受场景限制
					msg = ResManager.loadKDString("请审核单据。", "PreViewFomrPlugin_1", "fi-ai-formplugin",
							new Object[0]);
				}
			}
		}
		return msg;
	}

	/**
	 * Collects distinct voucher ids from tracker rows whose bill type equals the entity name and
	 * whose source bill is among the given ids. The dataset is closed by try-with-resources, and
	 * an empty set means no voucher was traced.
	 */
	private Set<Long> getVoucherIds(List<Object> successIds, String entityName) {
		Set<Long> set = new HashSet<>(100);
		QFilter[] qFilters = new QFilter[2];
		qFilters[0] = new QFilter("billtype.id", "=", entityName);
		qFilters[1] = new QFilter("sourcebillid", "in", successIds);
		String algoKey = "kd.fi.ai.formplugin.PreViewFomrPlugin.getVoucherIds";
		try (DataSet dataset = QueryServiceHelper.queryDataSet(algoKey, "ai_daptracker", "voucherid", qFilters, null)) {
			for (Row row : dataset) {
				set.add(row.getLong("voucherid"));
			}
		}
		return set;
	}

	private void showVoucher(Set<Long> voucherids) {
		// A single voucher opens on its own, with its org read from gl_voucher; the org stays 0
		// when no row is found, and the last row wins otherwise.
		if (voucherids.size() == 1) {
			long billId = voucherids.iterator().next();
			// 查下当前主组织
			long orgId = 0L;
			try (DataSet ds = QueryServiceHelper.queryDataSet("TraceVoucher_queryvoucher", "gl_voucher", "org",
					new QFilter[] { new QFilter("id", "=", billId) }, null)) {
				for (Row row : ds) {
					orgId = row.getLong("org");
				}
			}
			TraceSingleVoucherUtil.showVoucher(billId, orgId, this.getView());
		} else {
			// Several vouchers open as a gl_voucher list in a new main tab, linked to their ids,
			// with both filter panels hidden and org and booktype passed as empty strings.
			ListShowParameter showParameter = new ListShowParameter();
			showParameter.setBillFormId("gl_voucher");
			showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
			showParameter.setShowFilter(false);
			showParameter.setShowQuickFilter(false);
			for (Long pkid : voucherids) {
				showParameter.addLinkQueryPkId(pkid);
			}
			showParameter.getCustomParams().put("org", "");
			showParameter.getCustomParams().put("booktype", "");
			this.getView().showForm(showParameter);
		}
	}

	/**
	 * Scans rows to decide which column groups to show. illusAsst is set by any row with
	 * descflexes. The account flags become true once any account has them, and the scan stops
	 * after all four are true. A row without an account returns at once, before any visibility is
	 * set. The supplementary cash-flow columns are always hidden, and an empty collection hides
	 * every flagged group.
	 */
	private void setEntryVisable(DynamicObjectCollection voucherentry) {
		boolean isQty = false;
		boolean isCash = false;
		boolean currency = false;
		boolean illusAsst = false;
		boolean isaccheck = false;
		DynamicObject account = null;
		for (DynamicObject entry : voucherentry) {
			if (entry.get("descflexes") != null) {
				illusAsst = true;
			}
			if (!(isQty && isCash && currency && isaccheck)) {
				account = entry.getDynamicObject("account");
				if (account == null) {
					return;
				}
				if (!isQty && account.getBoolean("isqty")) {
					isQty = true;
				}
				if (!isCash && (account.getBoolean("iscash") || account.getBoolean("isbank")
						|| account.getBoolean("iscashequivalent"))) {
					isCash = true;
				}
				// Currency columns show once any account has a currency setting other than
				// "nocurrency".
				if (!currency && !"nocurrency".equals(account.getString("acctcurrency"))) {
					currency = true;
				}
				if (!isaccheck && account.getBoolean("accheck")) {
					isaccheck = true;
				}
			} else {
				break;
			}
		}
		this.getView().setVisible(illusAsst, new String[] { "descassgrp" });
		this.getView().setVisible(isQty, new String[] { "measureunit", "quantity", "price" });
		this.getView().setVisible(isCash, new String[] { "maincfitem", "maincfassgrp", "maincfamount" });
		this.getView().setVisible(currency, new String[] { "localrate", "currency", "oriamount" });
		this.getView().setVisible(isaccheck, new String[] { "expiredate", "businessnum" });
		this.getView().setVisible(Boolean.FALSE, new String[] { "suppcfitem", "suppcfamount" });
	}

	/**
	 * Writes a row's expand values into the setter for keys that exist as entry properties, and
	 * ignores all other keys. A String for a base-data field is taken as a number and resolved to
	 * the first primary key ordered by number, within the org's base-data filter, or null when
	 * none matches. A null flex value is skipped.
	 */
	private void setExpandField(Map<String, Object> expandFieldValue, TableValueSetter vs, long orgId, int row) {
		IDataEntityType voucherType = this.getModel().getDataEntityType();
		DataEntityPropertyCollection headProps = voucherType.getProperties();
		EntryProp entryProp = (EntryProp) headProps.get("entries");
		// The property set of the entries' item type defines which expand keys can be written.
		DataEntityPropertyCollection propertys = entryProp._collectionItemPropertyType.getProperties();
		for (Map.Entry<String, Object> entry : expandFieldValue.entrySet()) {
			String fieldKey = entry.getKey();
			if (propertys.containsKey(fieldKey)) {
				IDataEntityProperty prop = propertys.get(fieldKey);
				Class<?> type = prop.getPropertyType();
				Object value = entry.getValue();
				if (type.equals(DynamicObject.class)) {
					// set DynamicObject 这个时候要查一下基础数据
					if (value instanceof String) {
						BasedataProp baseProp = (BasedataProp) prop;
						String entityId = baseProp.getBaseEntityId();
						String numberProp = baseProp.getNumberProp();
						List<QFilter> filterList = new ArrayList<>(2);
						QFilter numberFilter = new QFilter(numberProp, "=", value);// 可能查询到多个，只取第一个
						filterList.add(numberFilter);
						QFilter orgFilter = BaseDataServiceHelper.getBaseDataFilter(entityId, orgId);
						if (orgFilter != null) {
							filterList.add(orgFilter);
						}
						List<Object> id = QueryServiceHelper.queryPrimaryKeys(entityId,
								filterList.toArray(new QFilter[0]), numberProp, 1);
						vs.set(fieldKey, id.isEmpty() ? null : id.get(0), row);
					} else if (null == value && prop instanceof FlexProp) {
						continue;
					} else {
						vs.set(fieldKey, value, row);
					}
				} else if (type.equals(Date.class)) {
					// Dates accept "yyyy-MM-dd" strings, Long epoch milliseconds, or Date objects.
					// Formatting and reparsing drops the time of day in the default time zone, and
					// an unparsable string is raised as a system error.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Date date = null;
					if (value instanceof String) {
						try {
							date = sdf.parse(value + "");
						} catch (ParseException e) {
							throw new KDException(e, BosErrorCode.systemError);
						}
					} else if (value instanceof Long) {
						date = new Date((long) value);
					} else {
						date = (Date) (value == null ? null : value);
					}
					if (date != null) {
						try {
							date = sdf.parse(sdf.format(date));
						} catch (ParseException e) {
							throw new KDException(e, BosErrorCode.systemError);
						}
					}
					vs.set(fieldKey, date, row);
				} else {
					vs.set(fieldKey, value, row);
				}
			}
		}
	}

}
