/*
 * Loads this batch's source bill rows for each selected source entity of the task and groups them
 * by bill primary key into that entity's source-row map, then merges per-bill attachment counts
 * into the task context. The rows come from one of several queries. The choice depends on whether
 * the entity is an entry with entry summing, a bill-level joined entry or a parallel entry. When
 * the template has a non-zero event class id, the rows come from the event data source instead.
 * Each query asks for one row more than the parallel-entry join limit, so an oversized result can
 * be detected. In that case an error report is saved and the skip flag is set, which ends the loop
 * before later entities load. Once rows exist, the entity's field aliases are resolved into
 * dynamic properties so later steps can read values by variable name.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.GroupbyDataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.dap.DapConfig;
import kd.fi.ai.event.DataSourceFactory;
import kd.fi.ai.event.PkEntryPkPair;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.utils.StringUtils;

/***
 * 加载本批次需要处理的源单数据行
 */
public class LoadSouceBillRowsAction extends AbstractSingleTaskAction {

	private static final Log log = LogFactory.getLog(LoadSouceBillRowsAction.class);

	public LoadSouceBillRowsAction(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
		super(taskContext, taskResult);
	}

	@Override
	protected void DoAction() {
		super.DoAction();
		//按所选主分录，加载本批次需要处理的源单数据行
		WriteInfoLog(ResManager.loadKDString("按所选主分录，加载本批次需要处理的源单数据行", "LoadSouceBillRowsAction_0", "fi-ai-mservice"));
		if (taskContext.getShowInfo()) {
			log.info("按所选主分录，加载本批次需要处理的源单数据行{}", taskResult.getSelectedEntities().size());
		}
		// The map key is passed on only for the debug trace in LoadSourceRows; each entity gets
		// its own query.
		for (Map.Entry<String, SelectedSourceEntity> srcEntityItem : taskResult.getSelectedEntities().entrySet()) {
			SelectedSourceEntity sourceEntity = srcEntityItem.getValue();
			HashSet<Object> entryIds = new HashSet<>();
			Map<Object, List<DynamicObject>> sourceRows = this.LoadSourceRows(sourceEntity, entryIds,
					srcEntityItem.getKey());
			// 如果要求略过后续步骤，否则会被后面的加载操作覆盖
			if (taskResult.isSkipNextAction()) {
				// Returns instead of continuing, so the remaining entities are neither loaded nor
				// given attachment counts once the join limit was exceeded.
				return;
			}
			if (taskContext.getShowInfo()) {
				log.info("--DAP--sourceRows的行数：{}", sourceRows.size());
			}
			// Merges into the entity's existing map, so a bill id already present has its row list
			// replaced by the new one.
			sourceEntity.getSourceRows().putAll(sourceRows);
			Map<Object, Integer> attachmentCounts;
			// With a group entry name set, the counts prepared in the context are reused instead
			// of querying the attachment table.
			if (taskContext.getGroupEntryName() != null) {
				attachmentCounts = taskContext.getAttachs();
			} else {
				attachmentCounts = queryAttachmentCounts(sourceEntity);
			}
			// The context's attachment map is shared across entities and keyed by bill id; counts
			// from the query path use the string form of the id as key.
			taskContext.getAttachmentCount().putAll(attachmentCounts);

			String entityMessage = ResManager.loadKDString("加载主分录 - {0}，成功读取{1}行", "LoadSouceBillRowsAction_1",
					"fi-ai-mservice");
			entityMessage = java.text.MessageFormat.format(entityMessage,
					sourceEntity.getEntityType().getDisplayName().toString(), sourceRows.size());
			this.WriteInfoLog(entityMessage);
			if (taskContext.getShowInfo()) {
				log.info("--DAP--" + entityMessage);
			}
		}

	}

	/**
	 * Counts rows of bos_attachment per finterid among the entity's source bill ids. Bills without
	 * attachments get no key, e.g. bills 101 and 102 with three and zero attachments yield
	 * {"101"=3}.
	 */
	private Map<Object, Integer> queryAttachmentCounts(SelectedSourceEntity sourceEntity) {
		Map<Object, Integer> atts = new HashMap<>();
		Set<String> billIdStrs = sourceEntity.getSrcBillIds().stream().map(id -> id.toString())
				.collect(Collectors.toSet());
		QFilter billIdsFilter = new QFilter("finterid", "in", billIdStrs);
		DataSet ds = QueryServiceHelper.queryDataSet("ai-attachmentcount", "bos_attachment", "id,finterid",
				new QFilter[] { billIdsFilter }, null)
				.groupBy(new String[] { "finterid" }).count("ct").finish();
		// try-with-resources closes the grouped DataSet once every row has been read.
		try (DataSet tmp = ds) {
			for (Row row : tmp) {
				atts.put(row.getString("finterid"), row.getInteger("ct"));
			}
		}
		return atts;
	}

	private Map<Object, List<DynamicObject>> LoadSourceRows(SelectedSourceEntity sourceEntity, HashSet<Object> entryIds,
			String sourceEntityKey) {
		MainEntityType mainEntityType = taskContext.getSrcEntityType();
		IDataEntityProperty pkProperty = mainEntityType.getPrimaryKey();
		String pkPropName = pkProperty.getName();
		QFilter entryRelateFilter = sourceEntity.getEntryRelateFilter();
		// Restricts the query to the batch's bills by the main entity's primary key.
		QFilter billIdsFilter = new QFilter(pkPropName, "in", sourceEntity.getSrcBillIds().toArray());

		DynamicObjectCollection rows = null;
		DapConfig cfg = taskContext.getSourceBill().getConfig();
		// With a limit of 500 the queries fetch at most 501 rows, and getting 501 triggers the
		// error path below.
		int topSize = taskContext.getParallelEntryJoinResultMaxSize() + 1; // 增加1，用于判断是否超过阈值
		// When the event class id is not 0, this branch loads the rows from the event source.
		if (sourceEntity.getEntityType() instanceof EntryType && cfg.isEntrysum()) {
			// 分录汇总平行分录取数
			if (taskContext.getTemplate().getEventClassId() == 0) {
				// 不订阅事件
				try (DataSet dsn = QueryServiceHelper.queryDataSet(this.getClass().getName(),
						taskContext.getSourceBill().getEntityNumber(), sourceEntity.getSelectString(),
						new QFilter[] { billIdsFilter, entryRelateFilter }, null, topSize)) {
					// Entry summing: rows are grouped per bill and group fields, with the sum
					// fields added up, before conversion.
					rows = getEntryRow(sourceEntity, dsn);
				}
			} else {
				rows = this.getEventSource(sourceEntity);
			}
		} else {
			// Bill-level joined entry: the whole source bill entity is queried with the entity's
			// select string.
			if (this.isSuperEntry(taskContext, sourceEntity)) { // super entry
				if (taskContext.getTemplate().getEventClassId() != 0) {
					rows = this.getEventSource(sourceEntity);
				} else {
					// With exactly one bill in the context, the query also filters on the
					// context's entry ids and compares the bill id with equality.
					if (taskContext.getSrcBillIds().size() == 1) {
						QFilter entryIdFilter = new QFilter(
								sourceEntity.getEntityType().getName() + "."
										+ sourceEntity.getEntityType().getPrimaryKey().getName(),
										"in", taskContext.getEntryIds());
						QFilter billIdFilter = new QFilter(pkPropName, "=", taskContext.getSrcBillIds().get(0));
						try (DataSet dsn = QueryServiceHelper.queryDataSet(this.getClass().getName(),
								taskContext.getSourceBill().getEntityNumber(), sourceEntity.getSelectString(),
								new QFilter[] { billIdFilter, entryRelateFilter, entryIdFilter }, null, topSize)) {
							rows = ORM.create().toPlainDynamicObjectCollection(dsn);
						}
					} else {
						try (DataSet dsn = QueryServiceHelper.queryDataSet(this.getClass().getName(),
								taskContext.getSourceBill().getEntityNumber(), sourceEntity.getSelectString(),
								new QFilter[] { billIdsFilter, entryRelateFilter }, null, topSize)) {
							rows = ORM.create().toPlainDynamicObjectCollection(dsn);
						}
					}
					
				}
			} else { // parallel entry
				if (taskContext.getTemplate().getEventClassId() != 0) {
					rows = this.getEventSource(sourceEntity);
				} else {
					// Parallel entry: the query targets the root entity reached through the
					// entry's parent chain, not the source bill's entity number.
					IDataEntityType type = getSourceEntityType(sourceEntity.getEntityType());
					try (DataSet dsn = QueryServiceHelper.queryDataSet(this.getClass().getName(), type.getName(),
							sourceEntity.getSelectString(), new QFilter[] { billIdsFilter, entryRelateFilter }, null,
							topSize)) {
						rows = ORM.create().toPlainDynamicObjectCollection(dsn);
						if (taskContext.getShowInfo()) {
							log.info("-----取数-----{}-----SELECTOR----{}", rows, sourceEntity.getSelectString());
						}
					}
				}
			}
		}

		if (DebugTrace.enable()) {
			log.info("DKEJ_querySrcRows, billType: {}, idCnt: {}, rows: {}, sourceEntityKey: {}, select: {}, entryFilter: {}",
					taskContext.getSourceBill().getEntityNumber(), sourceEntity.getSrcBillIds().size(),
					null == rows ? 0 : rows.size(), sourceEntityKey, sourceEntity.getSelectString(),
					sourceEntity.getEntryRelateFilter());
		}
		// Exceeding the limit reports once and returns an empty map; saveErrorReport sets the skip
		// flag that makes DoAction stop.
		if (rows != null && rows.size() > taskContext.getParallelEntryJoinResultMaxSize()) {
			saveErrorReport(mainEntityType, sourceEntity.getEntityType(), sourceEntity.getFldAlias().keySet()); // 拼接超过限制仅输出一次错误
			return new HashMap<>(2);
		}
		
		Map<Object, List<DynamicObject>> sourceRows = new HashMap<>();
		// Null or empty results leave the map empty, and the property dictionary is then not
		// rebuilt.
		if (rows != null && rows.size() > 0) {
			DynamicObjectType dType = rows.getDynamicObjectType();
			// Must run first: it fills getFldProperties, from which the primary key property is
			// read next, so the bill primary key name must be one of the alias variables.
			this.BuildSourceRowPropsDictory(sourceEntity, dType);
			DynamicProperty pkProp = sourceEntity.getFldProperties().get(pkPropName);
			// 将源单按单据的内码，生成字典
			for (DynamicObject row : rows) {

				Object billId = pkProp.getValueFast(row);

				// Rows keep query order inside each bill's list, e.g. three rows of bill 7 and one
				// of bill 9 give {7=[r1,r2,r3], 9=[r4]}.
				if (!sourceRows.containsKey(billId)) {
					sourceRows.put(billId, new ArrayList<DynamicObject>());
				}
				List<DynamicObject> billRows = sourceRows.get(billId);
				billRows.add(row);
			}
		}
		return sourceRows;
	}

	/**
	 * Maps each variable to the property in the result type named by its alias, and stores the
	 * entry primary key property separately so rows can be told apart later.
	 */
	private void BuildSourceRowPropsDictory(SelectedSourceEntity sourceEntity, DynamicObjectType dType) {
		for (Map.Entry<String, String> fldAliasItem : sourceEntity.getFldAlias().entrySet()) {
			String var = fldAliasItem.getKey();
			String alias = fldAliasItem.getValue();
			DynamicProperty property = dType.getProperty(alias);
			sourceEntity.getFldProperties().put(var, property);
		}
		// 重新计算分录主键的别名，以避免和业务字段重名的字段，例如fbillentryid
		String entryPKPropName = sourceEntity.getEntryPKPropName();
		String entryPKPropAlias = sourceEntity.getFldAlias().get(entryPKPropName);
		DynamicProperty entryPKProp = dType.getProperty(entryPKPropAlias);
		sourceEntity.setEntryPKProperty(entryPKProp);
	}

	/**
	 * Builds the event argument from the current task's event info. A Map becomes a PkEntryPkPair,
	 * where a missing "pk" gives an empty string and a missing "entryPk" gives null. A collection
	 * becomes a HashSet, so duplicates collapse. Other values pass unchanged. The template's event
	 * class id and the select string pick the data.
	 */
	private DynamicObjectCollection getEventSource(SelectedSourceEntity sourceEntity) {
		context.getProgresser().getTaskInfos();
		context.getProgresser().getCurrTaskInfo().getEventInfo();
		sourceEntity.getSrcBillIds();
		Object eventInfo = context.getProgresser().getCurrTaskInfo().getEventInfo();
		if (eventInfo instanceof Map) {
			Map<Object, Object> event = (Map<Object, Object>) eventInfo;
			Object pk = "";
			Object entryPk = null;
			if (event.containsKey("pk")) {
				pk = event.get("pk");
			}
			if (event.containsKey("entryPk")) {
				entryPk = event.get("entryPk");
			}
			eventInfo = new PkEntryPkPair(pk, entryPk);
		} else if (eventInfo instanceof Collection) {
			List<Object> eventList = (List<Object>) eventInfo;
			eventInfo = new HashSet<Object>(eventList);
		}
		DynamicObjectCollection rows = DataSourceFactory.getDataSource().getEventObjectCollection(
				taskContext.getTemplate().getEventClassId(), eventInfo, sourceEntity.getSelectString());
		log.info("-----取数EVENT-----{}-----SELECTOR----{}", rows, sourceEntity.getSelectString());
		return rows;
	}

	/**
	 * 按分录字段分组
	 */
	private DynamicObjectCollection getEntryRow(SelectedSourceEntity sourceEntity, DataSet dsn) {
		// Grouping columns are the bill primary key name followed by the alias of each group
		// field, in map order.
		List<String> groupFieldVarAlias = new ArrayList<>(
				sourceEntity.getSumFields().size() + sourceEntity.getGroupFields().size());
		groupFieldVarAlias.add(taskContext.getSrcEntityType().getPrimaryKey().getName());
		for (SourceBillFieldMode mode : sourceEntity.getGroupFields().values()) {
			groupFieldVarAlias.add(sourceEntity.getFldAlias().get(mode.getVar()));
		}
		GroupbyDataSet g = dsn.groupBy(groupFieldVarAlias.toArray(new String[groupFieldVarAlias.size()]));
		for (SourceBillFieldMode mode : sourceEntity.getSumFields().values()) {
			// Each sum is chained onto the grouping, and its alias is appended so the final select
			// lists group columns first and then sum columns.
			g = g.sum(sourceEntity.getFldAlias().get(mode.getVar()));
			groupFieldVarAlias.add(sourceEntity.getFldAlias().get(mode.getVar()));
		}
		// 私有变通 增加主键字段
		if (taskContext.getTemplate().getEventClassId() == 0) {
			// Grouped rows carry no real entry id, so the literal 0L is selected under the entry
			// primary key alias to keep that column present.
			groupFieldVarAlias.add("0l " + sourceEntity.getFldAlias().get(sourceEntity.getEntryPKPropName()));
		}
		DynamicObjectCollection rows = ORM.create()
				.toPlainDynamicObjectCollection(g.finish().select(
						groupFieldVarAlias.toArray(new String[groupFieldVarAlias.size()])));
		return rows;
	}

	/**
	 * Collects the var of each field mode in the map's iteration order.
	 */
	private String[] getFieldNameList(Map<String, SourceBillFieldMode> fields) {
		List<String> fieldNames = new ArrayList<>(fields.size());
		for (Map.Entry<String, SourceBillFieldMode> fen : fields.entrySet()) {
			fieldNames.add(fen.getValue().getVar());
		}
		return fieldNames.toArray(new String[0]);
	}

	/**
	 * 获取单据实体类型的数据实体类型
	 */
	private static IDataEntityType getSourceEntityType(IDataEntityType sourceEntity) {
		// Recurses up the parent chain until a type without a parent, the bill-level type, is
		// reached; a type with no parent returns itself.
		return null == sourceEntity.getParent() ? sourceEntity : getSourceEntityType(sourceEntity.getParent());
	}

	/**
	 * 是否单据级拼接
	 */
	private static boolean isSuperEntry(ISingleTaskContext taskContext, SelectedSourceEntity sourceEntity) {
		// Any missing piece makes the entity count as a parallel entry rather than a bill-level
		// joined one.
		if (taskContext.getSrcEntityType() == null || sourceEntity == null || sourceEntity.getEntityType() == null) {
			return false;
		}
		MainEntityType srcEntityType = taskContext.getSrcEntityType();
		EntityType entity = sourceEntity.getEntityType();
		IDataEntityType sourceEntityType = getSourceEntityType(entity);
		// True only when the entry's root type has the source main entity's name, the entity is an
		// EntryType and its name equals the context's group entry name, ignoring case.
		return StringUtils.isEquals(sourceEntityType.getName(), srcEntityType.getName()) && entity instanceof EntryType
				&& taskContext.getGroupEntryName() != null && entity.getName().equalsIgnoreCase(taskContext.getGroupEntryName());
	}

	/**
	 * 保存报错内容
	 *
	 */
	private void saveErrorReport(EntityType entityType, EntityType entryType, Collection<String> entryField) {
		String billName = entityType.getDisplayName().toString();
		Set<String> entryNames = new HashSet<>(8);
		// Casts to BillEntityType to look up each aliased variable. Unknown names and fields not
		// on an entry are skipped, and the set removes repeated entry display names.
		Map<String, IDataEntityProperty> allFields = ((BillEntityType)entityType).getAllFields();
		for (String f : entryField) {
			IDataEntityProperty property = allFields.get(f);
			if(null != property) {
				IDataEntityType parent = property.getParent();
				if (parent instanceof EntryType) {
					entryNames.add(parent.getDisplayName().toString());
				}
			}
		}
		String errMsg = String.format(ResManager.loadKDString(
				"同一行规则涉及“%1$s”多个分录对象“%2$s”（主分录：%3$s），请调整规则，减少或避免多个平行分录出现在一行凭证规则中。",
				"LoadSouceBillRowsAction_2", "fi-ai-mservice"), billName,
				StringUtils.join(entryNames.toArray(), "，"), entryType.getDisplayName());

		// The skip flag set here is what makes DoAction return after LoadSourceRows.
		taskResult.setSkipNextAction(true);

		// The report is filed against the book and source bill with bill id 0, and with the
		// template id when a template is present.
		context.getReporter().AddErrorReport(taskContext.getBookInfo(), taskContext.getSourceBill(), Long.valueOf(0), null,
				taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(), VoucherCheckItem.Bill,
				VoucherErrLevel.Error, errMsg, taskContext.getBuildType(),
				taskContext.getBookInfo().getBuildVoucherType().getValue() + "", VoucherOnlineDocument.ACCOUNT_AFFECT_NOT_FIND);

		// Persists the reporter's entries under "gl" right away, since the task stops after this
		// error.
		context.getReporter().SaveReoprt("gl");

	}
}
