/*
 * Works out, for one voucher-build task, which source entities (the bill head, its entries or
 * sub-entries, related bills and plugin entities) must be queried, and for each one which source
 * bill ids to load, which fields to select under which aliases, and which filter links its
 * entries. DoAction first records the task's source entity type, registers the main entity, and
 * then registers one entity per usable template entry under a bill-name key in the task result's
 * shared selected-entities map. It then visits every map entry, merges in the fields that the
 * source-bill, secondary, multi-source and template compilers ask for, and only after that builds
 * the select string and the entry relation filter. Both of these later steps read the merged field
 * map, so they must come after the merge.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import com.alibaba.fastjson.JSON;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.builder.BuildVoucherType;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.plugin.events.PlugCustEntity;
import kd.fi.ai.builder.plugin.events.PlugCustField;
import kd.fi.ai.dto.vchtemplate.RelateDTO;
import kd.fi.ai.dto.vchtemplate.RelationsDTO;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.SelectedCustEntity;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.compiler.TplEntryCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;
import kd.fi.ai.mservice.builder.getvaluemode.CustFieldMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 1. 由凭证模板的分录对象，找到对应的源单据实体对象
 * 2. 确定每个源单据实体要读取的字段
 * 3. 确定每个源单据实体，应该加载的源单据
 */
public class SelectSourceEntityAction extends AbstractSingleTaskAction {
	
	private static final Log logger = LogFactory.getLog(SelectSourceEntityAction.class);
	//源单据实体
	private MainEntityType srcEntityType;
	
	/**
	 * 构造函数
	 * @param taskContext
	 * @param taskResult
	 */
	public SelectSourceEntityAction(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
		super(taskContext,taskResult);
	}
	
	@Override
	protected void DoAction() {
		super.DoAction();
		this.WriteInfoLog(ResManager.loadKDString("分析凭证模板，确定需要加载的源单主分录，以及插件要求加载的扩展实体", "SelectSourceEntityAction_0",
				"fi-ai-mservice", new Object[0]));
		
		// Captured before anything else because addMainEntityType, the head-field check below and
		// addTplEntrySelectedEntity all compare against this type or its name.
		this.srcEntityType = taskContext.getSrcEntityType();
		
		//先把模板中的源单主实体，加入源单据实体需要读取的范围
		this.addMainEntityType();
		
		//处理模板分录要加载的源单据实体
		if (taskResult.getTplCompiler() != null)
		{
			// Entities added here share the map with the main entity, so a template entry whose
			// key equals the main entity's name reuses that object instead of creating a second
			// one.
			this.addTplEntrysSelectedEntity();
		}
		
		//遍历所有源单据实体，分析要加载的源单据字段
		for (Map.Entry<String, SelectedSourceEntity> selectedEntityItem :taskResult.getSelectedEntities().entrySet())
		{
			SelectedSourceEntity sourceEntity = selectedEntityItem.getValue();
			//如果是多源单模板
			if(selectedEntityItem.getKey().startsWith("multi")){
				Map<String,Map<String, IVariableMode>> srcbillSelectedFields=	taskResult.getReSourcebillCompiler().getSrcbillSelectedFields();
				List<String> relationshipSourcebillcol=	taskResult.getTplCompiler().getVchTemplate().getRelationshipSourcebillcol();
				// Keys containing "voucher" take the "gl_voucher" fields. Any other multi key is
				// matched by substring against each related bill name, so a key that contains two
				// related names receives the fields of both.
				if(selectedEntityItem.getKey().contains("voucher")){
					this.AddVarsToFldList(sourceEntity.getSelectedFields(), srcbillSelectedFields.get("gl_voucher"));
				}else{
					for(String rebill:relationshipSourcebillcol){
						if(selectedEntityItem.getKey().contains(rebill)){
							this.AddVarsToFldList(sourceEntity.getSelectedFields(), srcbillSelectedFields.get(rebill));
						}
					}
				}
				
			}else{
				// The second flag is set in addTplEntrySelectedEntity when the entry's bill equals
				// the template's relationship source bill; such entities take their fields from
				// the secondary source-bill compiler.
				if (!sourceEntity.isSecond())
				{
					//对源单据变量的解析
					Map<String,IVariableMode> keyFields =taskResult.getSourceBillCompiler().getSelectedFields();
					this.AddVarsToFldList(sourceEntity.getSelectedFields(), keyFields);
				}
				else {
					Map<String,IVariableMode> keyFields =taskResult.getSecondSourceBillCompiler().getSelectedFields();
					this.AddVarsToFldList(sourceEntity.getSelectedFields(), keyFields);
				}
			}
			
			
			
			if (taskResult.getTplCompiler() != null)
			{			
				//主凭证中的变量
				Map<String,IVariableMode> tplHeadFields =taskResult.getTplCompiler().getSelectedFields();
				
				// Template head variables go only to the primary, non-multi entity. Second and
				// multi entities are skipped because their head belongs to another bill.
				if (!sourceEntity.isSecond()&& !selectedEntityItem.getKey().startsWith("multi"))
				{
					// For an entry-level entity, a head variable is kept only when its first path
					// segment is a property of the task's source entity. For example, "org.name"
					// is checked as "org" and "amount" is checked as itself; variables whose root
					// is not found there are left out.
					if (sourceEntity.getEntityType() instanceof EntryType)
					{
						Map<String, IVariableMode> realHeadFields = new HashMap<>();
						for (Map.Entry<String, IVariableMode> e : tplHeadFields.entrySet()) {
							String key = e.getKey();
							if (key.contains(".")) {
								key = key.substring(0, key.indexOf("."));
							}
							if (this.srcEntityType.getProperty(key) != null) {
								realHeadFields.put(e.getKey(), e.getValue());
							}
						}
						this.AddVarsToFldList(sourceEntity.getSelectedFields(), realHeadFields);
					}
					else {
						//加入主分录的变量字段	
						this.AddVarsToFldList(sourceEntity.getSelectedFields(), tplHeadFields);
					}		
						
				}
				
				//处理凭证分录中的字段
				for (TplGroupCompiler tplGroupCompiler : taskResult.getTplCompiler().getTplGroupCompilers()) {
					// Group variables are merged into every selected entity, whatever its kind.
					// Because AddVarsToFldList uses put, a later group's variable replaces an
					// earlier one with the same key.
					this.AddVarsToFldList(sourceEntity.getSelectedFields(), tplGroupCompiler.getSelectedFields());					
				}
			}
			
			//构建字段查询语句
			this.BuildSelectString(selectedEntityItem.getValue());
			
			// 构造分录关联过滤条件
			buildEntryRelateFilter(selectedEntityItem.getValue());
		}
		
	}
	
	/**
	 * 构造分录关联过滤条件
	 * @param selectedSourceEntity SelectedSourceEntity
	 */
	private void buildEntryRelateFilter(SelectedSourceEntity selectedSourceEntity) {
		// The "1=1" filter is set on the entity before any early return, so every entity ends up
		// with a non-null filter even when no relation applies.
		QFilter entryRelateFilter = QFilter.of("1=1");
		// 构造最外层条件
		selectedSourceEntity.setEntryRelateFilter(entryRelateFilter);
		List<RelateDTO> relationList = selectedSourceEntity.getRelationList();
		Map<String, SourceBillFieldMode> selectedFields = selectedSourceEntity.getSelectedFields();
		// No relations or no selected fields means no entry needs linking, so the filter stays
		// "1=1".
		if (! (CollectionUtils.isNotEmpty(relationList) && null != selectedFields && ! selectedFields.isEmpty())) {
			return;
		}
		// 勾选的分录集合
		Set<String> selectEnrtySet = new HashSet<>(4);
		EntityType entityType = selectedSourceEntity.getEntityType();
		IDataEntityType mainType;
		// Climbs to the owning bill type: a sub-entry climbs two levels, an entry climbs one, and
		// a head entity is already the bill.
		if (entityType instanceof SubEntryType) {
			mainType = entityType.getParent().getParent();
		} else if (entityType instanceof EntryType) {
			mainType = entityType.getParent();
		} else {
			// 是单据头类型
			mainType = entityType;
		}
		// If the climb does not reach a main entity type, entry names cannot be resolved, so only
		// an error is logged and the filter stays "1=1".
		if (!(mainType instanceof MainEntityType)) {
			logger.error("{} not MainEntityType, entityType.name: {}", mainType.getName(), entityType.getName());
			return;
		}
		Map<String, EntityType> allEntities = ((MainEntityType)mainType).getAllEntities();
		if (entityType instanceof EntryType) {
			// 如果是主分录，则优先放进selectEnrtySet
			selectEnrtySet.add(entityType.getName());
		}
		// Collects every entry of this bill that some selected field lives on. Head-level fields
		// add nothing. Fields whose entry belongs to another bill are only logged, so relations to
		// them are dropped below.
		for (SourceBillFieldMode selectedField : selectedFields.values()) {
			IDataEntityProperty sourceField = selectedField.getSourceField();
			IDataEntityType fieldParent = sourceField.getParent();
			if (fieldParent instanceof SubEntryType) {
				IDataEntityType parent = fieldParent.getParent().getParent();
				if (Objects.equals(parent.getName(), mainType.getName())) {
					selectEnrtySet.add(fieldParent.getName());
				} else {
					String msg = String.format("field %1$s(%2$s) not belongs billType: %3$s(entityType: %4$s), but belongs billType: %5$s",
							sourceField.getName(), selectedField.getFullPropName(), mainType.getName(), entityType.getName(), parent.getName());
					WriteInfoLog(msg);
					if (DebugTrace.enable()) {
						logger.error(msg);
					}
				}
			} else if (fieldParent instanceof EntryType) {
				IDataEntityType parent = fieldParent.getParent();
				if (Objects.equals(parent.getName(), mainType.getName())) {
					selectEnrtySet.add(fieldParent.getName());
				} else {
					String msg = String.format("field %1$s(%2$s) not belongs billType: %3$s(entityType: %4$s), but belongs billType: %5$s",
							sourceField.getName(), selectedField.getFullPropName(), mainType.getName(), entityType.getName(), parent.getName());
					WriteInfoLog(msg);
					if (DebugTrace.enable()) {
						logger.error(msg);
					}
				}
			}
		}
		// 遍历分录关系信息，过滤掉没有勾选分录的，与主表关联的关系
		// 如果没有勾选任何分录，即selectEnrtySet里面不包含任何分录，relationList里面的关系信息即都不需要
		Set<RelateDTO> selectRelationSet = new HashSet<>(4);
		// A relation is kept only when it links two different entries that are both in use. A
		// relation from an entry to itself, or one touching an unselected entry, adds no
		// condition.
		for (RelateDTO relateDTO : relationList) {
			String amtEntry = relateDTO.getAmtEntry();
			String relateEntry = relateDTO.getRelateEntry();
			if (! Objects.equals(amtEntry, relateEntry)
					&& selectEnrtySet.contains(amtEntry)
					&& selectEnrtySet.contains(relateEntry)) {
				selectRelationSet.add(relateDTO);
			}
		}
		for (RelateDTO selectRelation : selectRelationSet) {
			EntityType relateEntryType = allEntities.get(selectRelation.getRelateEntry());
			// A "match" relation has the form "left=right", and each side is an entry-qualified
			// field path. When the resolved value types differ, any side that is not String or
			// ILocaleString is wrapped in to_char so that both sides compare as text. For example,
			// a Long id on the left against a String code on the right becomes
			// "to_char(entry.fld.id)=sub.parent-path.code".
			if ("match".equals(selectRelation.getQueryType())) {
				if (StringUtils.isNotEmpty(selectRelation.getRelation())) {
					String relation = selectRelation.getRelation();
					String[] fields = relation.split("=");
					PairTuple<String, Class<?>> fullAmtEntryFieldAndType = buildFullFieldAndCheckFieldType(fields[0], (MainEntityType) mainType);
					PairTuple<String, Class<?>> fullRelateEntryFieldAndType = buildFullFieldAndCheckFieldType(fields[1], (MainEntityType) mainType);
					String exp;
					if (Objects.equals(fullAmtEntryFieldAndType.getValue(), fullRelateEntryFieldAndType.getValue())) {
						exp = fullAmtEntryFieldAndType.getKey() + "=" + fullRelateEntryFieldAndType.getKey();
					} else {
						String fullAmtEntryField = fullAmtEntryFieldAndType.getValue() == String.class || fullAmtEntryFieldAndType.getValue() == ILocaleString.class ? fullAmtEntryFieldAndType.getKey() : String.format("to_char(%s)", fullAmtEntryFieldAndType.getKey());
						String fullRelateEntryField = fullRelateEntryFieldAndType.getValue() == String.class || fullRelateEntryFieldAndType.getValue() == ILocaleString.class ? fullRelateEntryFieldAndType.getKey() : String.format("to_char(%s)", fullRelateEntryFieldAndType.getKey());
						exp = fullAmtEntryField + "=" + fullRelateEntryField;
					}
					entryRelateFilter.and(QFilter.of(exp));
				}
			} else {
				// 取关联分录的第一条
				if (relateEntryType instanceof EntryType && ((EntryType) relateEntryType).getSeqProperty() != null) {
					IDataEntityProperty seqProperty = ((EntryType) relateEntryType).getSeqProperty();
					String fullEntryNum;
					if (relateEntryType instanceof SubEntryType) {
						fullEntryNum = relateEntryType.getParent().getName() + "." + relateEntryType.getName();
					} else {
						fullEntryNum = relateEntryType.getName();
					}
					String selectOneRow = fullEntryNum + "." + seqProperty.getName() + "=1";
					entryRelateFilter.and(QFilter.of(selectOneRow));
				}
			}
		}
		if (DebugTrace.enable()) {
			logger.info("buildEntryRelateFilter, mainType: {}, entityType: {}, relationList: {}, selectedFields: {}, entryRelateFilter: {}",
					mainType.getName(), entityType.getName(), relationList, selectedFields.keySet(), entryRelateFilter);
		}
	}
	
	/**
	 * Turns "entry.field[.field...]" into a full query path and returns the value type of the last
	 * segment. The first segment must name an entry or sub-entry of the bill; a sub-entry gets its
	 * parent entry prepended. Each later segment is looked up on the current type, and a basedata
	 * property switches the lookup to the referenced basedata type, taking that type's reference
	 * id as the value type. For example, "entryentity.material.number" resolves "number" on the
	 * material type, while "entryentity.material" alone yields the material id's type. A head or
	 * unknown first segment, or a path with a single segment, is returned unchanged as String.
	 */
	private static PairTuple<String, Class<?>> buildFullFieldAndCheckFieldType(String field, MainEntityType mainType) {
		String[] split = field.split("\\.");
		String entryNum = split[0];
		EntityType entityType = mainType.getAllEntities().get(entryNum);
		StringBuilder fullFieldNum = new StringBuilder();
		if (entityType instanceof SubEntryType) {
			fullFieldNum.append(entityType.getParent().getName()).append(".").append(entityType.getName());
		} else if (entityType instanceof EntryType) {
			fullFieldNum.append(entityType.getName());
		} else {
			logger.error("buildFullFieldAndCheckFieldType error, field : {}, mainType: {}", field, mainType.getName());
			return new PairTuple<>(field, String.class);
		}
		if (split.length < 2) {
			logger.error("buildFullFieldAndCheckFieldType error, field : {}, mainType: {}", field, mainType.getName());
			return new PairTuple<>(field, String.class);
		}
		Class<?> dataType = String.class;
		for (int i = 1; i < split.length; i++) {
			fullFieldNum.append(".").append(split[i]);
			DynamicProperty property = entityType.getProperty(split[i]);
			if (property instanceof BasedataProp) {
				entityType = MetadataServiceHelper.getDataEntityType(((BasedataProp)property).getBaseEntityId());
				dataType = ((BasedataProp)property).getRefIdProp().getPropertyType();
			} else {
				dataType = property.getPropertyType();
			}
		}
		return new PairTuple<>(fullFieldNum.toString(), dataType);
	}
	
	/**
	 * 1. 凭证模板主实体，要加载的源单据字段
	 * 2. 加入到源单据实体集合
	 */
	private void addMainEntityType() {
		//如果是纯事件触发的，或模板中的源单据实体，就是源单主实体。那么该实体的范围，就是本次要处理的源单据范围
		//模板中源单据实体标识==程序域的源单据实体对象
		if(taskResult.getTplCompiler().getVchTemplate().isEvent()||Objects.equals(srcEntityType.getName(), taskResult.getTplCompiler().getVchTemplate().getSourceBill())) {
			//——相当于在这里把分析模板的步骤给放到了实体去分析就行 源单
			SelectedSourceEntity mainEntity = new SelectedSourceEntity();		
			//记录源单据实体的信息
			mainEntity.setEntityType(this.srcEntityType);
			
			//添加源单id列表
			if(taskContext.getBookInfo().getBuildVoucherType()==BuildVoucherType.OnlyGLVoucher)
				BuildHelper.AddRange(mainEntity.getSrcBillIds(), taskResult.getHistBizVouchers().keySet());
			else
				BuildHelper.AddRange(mainEntity.getSrcBillIds(), taskContext.getSrcBillIds());
			
			//加入导航集合
			this.taskResult.getSelectedEntities().put(mainEntity.getEntityType().getName(), mainEntity);
		}
	 }

	
	/**
	 * 遍历所有凭证分录实体
	 * 1. 找到凭证分录需要查询的源单据实体
	 * 2. 加载分录要查询的字段
	 */
	private void addTplEntrysSelectedEntity(){
		//遍历所有凭证分录实体
		for (TplGroupCompiler tplGroupCompiler : taskResult.getTplCompiler().getTplGroupCompilers()) {
			//遍历所有的凭证分录
			for(TplEntryCompiler tplEntryCompiler :tplGroupCompiler.getTplEntryCompilers())
			{
				
				//增加编译有效性判断。     解析模板错误/可跳过的凭证分录返回
				if(tplEntryCompiler.isCompileError()||BuildVoucherUtils.isSkipGenerate(taskContext, tplEntryCompiler))
					continue;
								
				//将分录对象的选择字段，转换成源单据实体对象的选择字段
				addTplEntrySelectedEntity(tplEntryCompiler);
			}
		}
	}
	
	/**
	 * 处理模板单个凭证分录要加载的源单
	 * @param tplEntryCompiler 凭证分录对象
	 */
	private void addTplEntrySelectedEntity(TplEntryCompiler tplEntryCompiler)
	{
		//通过源单实体键值，查找要加载的源单据
		if(!tplEntryCompiler.getVchTempEntry().getIsuse()) {
			// Disabled template entries contribute neither an entity, fields, nor ids.
			return;
		}
		EntityType entity =  tplEntryCompiler.getSelectedSourceEntity();
		if(entity==null)
			return;
		// Entries with the same key share one SelectedSourceEntity. The first entry to arrive
		// fixes its entity type, its relation list and its second flag; later entries only add to
		// it.
		String billName=tplEntryCompiler.getSourceEntityKey(tplEntryCompiler, taskResult.getTplCompiler().getVchTemplate());// 	得到要读取的主分录的名称
		String relationshipSourcebill=taskResult.getTplCompiler().getVchTemplate().getRelationshipSourcebill();
		//插件要读取的数据实体
		PlugCustEntity custEntity = tplEntryCompiler.getSelectedCustEntity();
		SelectedSourceEntity selectedSourceEntity = null;
		SelectedCustEntity selectedCustEntity = null;
		//流程走到这就说明分录有效，直接从列表中取源实体，如果不存在，构造一个。
		if (!this.taskResult.getSelectedEntities().containsKey(billName)) {
			selectedSourceEntity = new SelectedSourceEntity();
			selectedSourceEntity.setEntityType(entity);
			selectedSourceEntity.setRelationList(new ArrayList<>(4));
			// The entity is marked second only when both the relationship source bill and the
			// entry's bill are non-empty and equal.
			if(StringUtils.isNotEmptyEx(relationshipSourcebill)
					&&StringUtils.isNotEmptyEx(tplEntryCompiler.getBillName())) {
				if(Objects.equals(tplEntryCompiler.getBillName(), relationshipSourcebill)) {
					selectedSourceEntity.setSecond(true);
				}
			}
			this.taskResult.getSelectedEntities().put(billName, selectedSourceEntity);
		} else {
			selectedSourceEntity = this.taskResult.getSelectedEntities().get(billName);
		}
		
		//插件单据
		if (custEntity != null) {
			// Plugin entities are kept once per entity key inside the source entity, so several
			// template entries asking for the same plugin entity share one object.
			if (!selectedSourceEntity.getSelectedCustEntities().containsKey(custEntity.getEntityKey())) {
				selectedCustEntity = new SelectedCustEntity();
				selectedCustEntity.setCustEntity(custEntity);
				selectedSourceEntity.getSelectedCustEntities().put(custEntity.getEntityKey(), selectedCustEntity);
			}
			else
				selectedCustEntity = selectedSourceEntity.getSelectedCustEntities().get(custEntity.getEntityKey());
		}
		//处理模板源单分录间的关联关系
		VchTplEntry vchTempEntry = tplEntryCompiler.getVchTempEntry();
		String entryRelation = vchTempEntry.getEntryRelation();
		// The entry relation is stored as JSON and parsed into RelationsDTO. Its relations are
		// appended, so entries sharing a key accumulate relations, and buildEntryRelateFilter
		// later collects the used ones into a set.
		if(StringUtils.isNotEmpty(entryRelation)){
			RelationsDTO relationsDTO = JSON.parseObject(entryRelation, RelationsDTO.class);
			if(null != relationsDTO && CollectionUtils.isNotEmpty(relationsDTO.getRelateDTOList())){
				selectedSourceEntity.getRelationList().addAll(relationsDTO.getRelateDTOList());
			}
		}
		//将分录模板变量表达式要加载的源单据字段，加入到实体对象的选择字段
		for (Map.Entry<String, IVariableMode> fldItem : tplEntryCompiler.getSelectedFields().entrySet()) {
			// Only source-bill field variables are selectable columns. Other variable kinds are
			// resolved elsewhere and ignored here.
			if(fldItem.getValue() instanceof SourceBillFieldMode)
			{
				selectedSourceEntity.getSelectedFields().put(fldItem.getKey(), (SourceBillFieldMode)fldItem.getValue());						
			}
		}
		//如果这里的模板来源是空，或者就是源单主实体，则加载全部单据
		if(!StringUtils.isNotEmptyEx(tplEntryCompiler.getBillName())
				&&!StringUtils.isNotEmptyEx(tplEntryCompiler.getVchTempEntry().getBelongSources())
				||Objects.equals(srcEntityType.getName(), tplEntryCompiler.getBillName())) {
			BuildHelper.AddRange(selectedSourceEntity.getSrcBillIds(), taskResult.getSrcBillIdsNeedBuild());
		}else {
			//将分录用到的联查单据的id加入
			
			Set<Object> secondIds = new HashSet<Object>();
			// Ids recorded for the entry's belong-sources are used first; if none are recorded,
			// the ids of every secondary bill are pooled. The set removes repeats before they are
			// added.
			if(taskResult.getSecondBillVoucherId().containsKey(tplEntryCompiler.getVchTempEntry().getBelongSources())) {
				secondIds.addAll((Collection) taskResult.getSecondBillVoucherId().get(tplEntryCompiler.getVchTempEntry().getBelongSources()));
			}else {
				for(List<Long> ids:taskResult.getSecondBillId().values()) {
					secondIds.addAll(ids);
				}
			}
			
			BuildHelper.AddRange(selectedSourceEntity.getSrcBillIds(), secondIds);
		}
		
		//处理分录合并
		if (taskContext.getSourceBill().getConfig().isEntrysum()) {
			for (Map.Entry<String, IVariableMode> fldItem : tplEntryCompiler.getGroupFields().entrySet()) {
				if(fldItem.getValue() instanceof SourceBillFieldMode)
				{
					selectedSourceEntity.getGroupFields().put(fldItem.getKey(), (SourceBillFieldMode)fldItem.getValue());	
				}
			}
			
			for (Map.Entry<String, IVariableMode> fldItem : tplEntryCompiler.getSumFields().entrySet()) {
				if(fldItem.getValue() instanceof SourceBillFieldMode)
				{
					selectedSourceEntity.getSumFields().put(fldItem.getKey(), (SourceBillFieldMode)fldItem.getValue());	
				}
			}
		}
	}
	
	/**
	 * 构造查询所需要的Select字段串
	 * @param selectedSourceEntity 源单据实体对象
	 */
	private void BuildSelectString(SelectedSourceEntity selectedSourceEntity) {
		// Aliases are "f" plus a running index, and the alias map is keyed by variable name. That
		// map lets later readers find a variable's column, and it also keeps a second call from
		// selecting the same field twice.
		List<String> selectFldStrings = new ArrayList<String>(10);
		int fldIndex = 0 ;
		//把实体的主键添加到选项
		MainEntityType mainEntityType = taskContext.getSrcEntityType();
		String pkPropName = mainEntityType.getPrimaryKey().getName();
		if(!selectedSourceEntity.getFldAlias().containsKey(pkPropName))
		{
			// The primary key of the task's main entity is selected under its own name rather than
			// an "f" alias, and it counts as index 0 when first added.
			selectedSourceEntity.getFldAlias().put(pkPropName, pkPropName);
			selectFldStrings.add(pkPropName);
			fldIndex++;
		}
	
			//添加分录主键
			if(taskContext.getTemplate().getEventClassId() == 0)
			{
				String entryPKPropName = selectedSourceEntity.getEntryPKPropName();
				if(!selectedSourceEntity.getFldAlias().containsKey(entryPKPropName))
				{
					String alias = "f"+Integer.toString(fldIndex);
					selectedSourceEntity.getFldAlias().put(entryPKPropName, alias);
					String selectFldString = null;
					if (selectedSourceEntity.getEntityType() instanceof SubEntryType ) {
						selectFldString = selectedSourceEntity.getEntityType().getParent().getName()+"."+entryPKPropName +" "+alias;
					}else {selectFldString = entryPKPropName +" "+alias;}
					selectFldStrings.add(selectFldString);
					fldIndex++ ;
				}
				
				
				//加入每个变量的字段要读取的字段，FullPropName（包括引用babedata的名称属性）
				
				fldIndex ++;
			}

		// The index is bumped once more before the variables, so on a fresh entity with event
		// class 0 the key is f1 and the first variable is f3.
		for (Map.Entry<String, SourceBillFieldMode> fldItem : selectedSourceEntity.getSelectedFields().entrySet()) {
			SourceBillFieldMode fldMode = fldItem.getValue();
			String varName = fldMode.getVar();
			// A variable that already has an alias, including one named like the primary key, is
			// not selected again.
			if (selectedSourceEntity.getFldAlias().containsKey(varName))
				continue;
			String fldAlias = "f"+Integer.toString(fldIndex);
			String selectFldString = fldMode.getFullPropName() +" "+ fldAlias ;
			selectFldStrings.add(selectFldString);
			selectedSourceEntity.getFldAlias().put(varName, fldAlias);

			
			fldIndex ++ ;
		}
		
		//把字段串设置到源单据对象
		String selectString =  StringUtils.join(selectFldStrings.toArray(new Object[selectFldStrings.size()]), ",");
		selectedSourceEntity.setSelectString(selectString);
		
		String message = ResManager.loadKDString("主分录：{0}；需要读取的字段：{1}", "SelectSourceEntityAction_1", "fi-ai-mservice", new Object[0]);
		message = MessageFormat.format(message,selectedSourceEntity.getEntityType().getDisplayName().toString(),selectString);
		this.WriteInfoLog(message);
		//如果存在插件类型的实体，则处理插件类型实体
		for (Map.Entry<String, SelectedCustEntity> custEntityItem : selectedSourceEntity.getSelectedCustEntities().entrySet()) {
			// Each plugin entity is passed the same starting index, because the int is copied.
			// Plugin aliases therefore start at the same number for every plugin entity, but each
			// one keeps its own alias map and select string.
			this.BuildCustSelectString(custEntityItem.getValue(), fldIndex);	
		}
	}
	
	/**
	 * 利用自定义实体查询的，必须实现的字段
	 * @param selectedCustEntity 自定义实体
	 * @param fldIndex 字段序号
	 */
	private void BuildCustSelectString(SelectedCustEntity selectedCustEntity,int fldIndex)
	{
		// Starting at fldIndex 5, for example, the primary key becomes f5, the foreign key f6 and
		// the first matching plugin field f7. No existing aliases are checked, so repeated calls
		// overwrite earlier entries.
		List<String> selectFldStrings = new ArrayList<String>();
		
		PlugCustEntity custEntity = selectedCustEntity.getCustEntity();
		String custEntityKey = selectedCustEntity.getCustEntity().getEntityKey();
		
		//构造实体对象主键查询字段
		selectedCustEntity.getFldAlias().put(custEntity.getPkFieldName(), "f"+Integer.toString(fldIndex));
		selectFldStrings.add(custEntity.getPkFieldName() +" f"+Integer.toString(fldIndex));
		fldIndex++ ;
		
		//构造实体对象外键查询字段
		selectedCustEntity.getFldAlias().put(custEntity.getFkFieldName(), "f"+Integer.toString(fldIndex));
		selectFldStrings.add(custEntity.getFkFieldName() +" f"+Integer.toString(fldIndex));
		fldIndex++ ;
		
		//把实体对象要选择的字段，加入查询字段列表
		for (Map.Entry<String, PlugCustField> custFldItem : taskContext.getCustFields().entrySet()) {
			// Plugin fields are matched to this entity by key, ignoring case. Each match is also
			// registered as a CustFieldMode in the entity's selected fields, keyed by the field
			// key.
			PlugCustField custField = custFldItem.getValue();
			//根据模板变量表达式字典，找到属于当前实体的字段清单
			if (custField.getEntityKey().equalsIgnoreCase(custEntityKey)) {
				CustFieldMode custFieldMode =new CustFieldMode(custField.getKey(),new String[] {custField.getKey()},custField);
				selectedCustEntity.getSelectedFields().put(custField.getKey(), custFieldMode);
				String fldAlias = "f"+Integer.toString(fldIndex);
				selectedCustEntity.getFldAlias().put(custField.getKey(),fldAlias);
				String selectFldString = custField.getFieldName()+" "+fldAlias;
				selectFldStrings.add(selectFldString);
				
				fldIndex++ ;
			}
		}
		
		//把字段串设置到源单据对象
		String selectString =  StringUtils.join(selectFldStrings.toArray(), ",");
		selectedCustEntity.setSelectString(selectString);
		
		String message = ResManager.loadKDString("自定义实体：{0}；需要读取的字段：{1}", "SelectSourceEntityAction_2", "fi-ai-mservice", new Object[0]);
		message = MessageFormat.format(message,selectedCustEntity.getCustEntity().getEntityCaption(),selectString);
		this.WriteInfoLog(message);
	}
	
	/**
	 * 把变量字典，加入到字段列表
	 * @param selectedFields 已选择要加载的字段
	 * @param vars 变量表达式字典
	 */
	private void AddVarsToFldList(Map<String, SourceBillFieldMode> selectedFields,Map<String,IVariableMode> vars)
	{
		// Only source-bill field variables are copied. An existing key is overwritten, so the last
		// map merged for a variable decides its mode.
		for (Map.Entry<String,IVariableMode> varItem : vars.entrySet())
		{
			if (varItem.getValue() instanceof SourceBillFieldMode)
				selectedFields.put(varItem.getKey(), (SourceBillFieldMode)varItem.getValue());
		}
	}
	
}
