/*
 * Produces one value per common-assist item of a voucher template for a source row and collects
 * them into a result column. The constructor compiles straight away. Each template entry gets a
 * compiler, which is stored under its assist item, and that compiler's selected fields are added
 * to this handle's variables. At value time, each compiler's item handle reads a raw value. A
 * non-blank value is turned into a Long id and then mapped to a master id through the base-data
 * loader. If no master id comes back, or the load throws, a warning is written and the value is
 * cleared.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.fi.ai.ComAssistData;
import kd.fi.ai.ComAssistResultDataCol;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.VchComAssistEntryInfo;
import kd.fi.ai.VchTplComAssist;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.compiler.ComAssistCompiler;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;

@SuppressWarnings({ "unused", "unchecked" })
public class ComAssistHandle extends AbstractGetValueHandle<ComAssistResultDataCol> {

	// Variables gathered from every compiler during Compile, returned as-is by getVars.
	private List<IVariableMode> vars=new ArrayList<IVariableMode>();
	
	private VchTplComAssist vchTplComAssist;
	
	// HashMap keyed by assist item, so output order follows map iteration, not template order;
	// each result entry carries its own seq instead.
	private Map<CommonAssistItem,ComAssistCompiler> comAssistCompilers=new HashMap();
	
	public ComAssistHandle(ISingleTaskContext taskContext, VchTplComAssist vchTplComAssist) {
		super(taskContext);
		this.vchTplComAssist=vchTplComAssist;
		preCompile();
	}

	@Override
	public List<IVariableMode> getVars() {
		return vars;
	}
	
	@Override
	public void Compile() {
		List<VchComAssistEntryInfo> itemClassMaps=vchTplComAssist.getItemClassMaps();
		for (VchComAssistEntryInfo vcinfo : itemClassMaps) {
			CommonAssistItem comAssist=vcinfo.getComAssist(); 
			ComAssistCompiler comAssistCompiler=new ComAssistCompiler(this.taskContext,vcinfo);
			comAssistCompilers.put(comAssist, comAssistCompiler);
			// The compiler is registered first and compiled next; its selected fields are only
			// read after compilation.
			comAssistCompiler.Compolier();
			vars.addAll(comAssistCompiler.getSelectedFields().values());
		}
	}

	@Override
	public ComAssistResultDataCol GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
			DynamicObject extRow) {
		ComAssistResultDataCol crd=new ComAssistResultDataCol();
		for(Map.Entry<CommonAssistItem, ComAssistCompiler> entrySet:comAssistCompilers.entrySet()){
			CommonAssistItem assistItem=entrySet.getKey();
			ComAssistCompiler compiler=entrySet.getValue();
			Object result=compiler.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
			// Blank results skip the master-id lookup and are stored in the result entry
			// unchanged.
			if(StringUtils.isNotBlank(result)) {
				String baseEntityKey=assistItem.getValuesource().toString();
				DynamicProperty masteridProp = null;
				Long asstypeId = 0L;
				// For value source type "2", the value source holds an assistant-data type id. The
				// key switches to the assistant data detail entity, and the id becomes asstypeId,
				// so a value source of "123" looks up with asstypeId 123. Other types keep
				// asstypeId 0.
				if(assistItem.getValuesourcetype().equals("2")) {
					baseEntityKey="bos_assistantdata_detail";
					asstypeId = Long.parseLong(assistItem.getValuesource().toString());
				}
				if(baseEntityKey!=null){
					// Entity type is cached per task context by key, and the masterid property per
					// thread under key plus "masteridProperty", so metadata is resolved once.
					MainEntityType entityType = taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, key -> EntityMetadataCache.getDataEntityType(key));
					masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey+"masteridProperty", () -> entityType.getProperty("masterid"));
				}
				// Normalises to a Long id: a DynamicObject gives its primary key, a String is
				// parsed, and any other type passes unchanged. A non-numeric String throws here,
				// outside the try block.
				if(result instanceof DynamicObject){
					result=Long.parseLong(((DynamicObject) result).getPkValue().toString());
				} else if(result instanceof String){
					result=Long.parseLong(result.toString());
				}
				if(masteridProp != null){
					try {
						Object masterid = BaseDataLoader.loadAcctItemMasterID(taskContext.getBuildVchContext(), result, baseEntityKey, taskContext.getBookInfo().getAcctOrgId(), asstypeId);
						// Only a non-zero Long or a non-empty String master id replaces the id.
						if(masterid instanceof Long && (long)masterid != 0 || masterid instanceof String && StringUtils.isNotEmptyEx((String) masterid)){
							result = masterid;
						}
						// A null, zero or empty master id logs a warning against the source row id
						// with text "entityKey:id" and drops the value.
						if(masterid==null || masterid instanceof Long && (long) masterid == 0 || masterid instanceof String && !StringUtils.isNotEmptyEx((String) masterid)){
							writeReportDetail(sourceRow.getLong("id"), VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, baseEntityKey+":"+result);
							result=null;
						}
					} catch(Exception e){
						writeReportDetail(sourceRow.getLong("id"), VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, baseEntityKey+":"+result);
						result=null;
					}
				}
			}
			// Every item yields an entry, holding null when the value was blank or dropped.
			ComAssistData cad=new ComAssistData(assistItem.getSeq(), assistItem.getValuesource().toString(),result);
			crd.getResult().add(cad);
		}
		return crd;
	}
	
	private void preCompile() {
		Compile();
	}

	public Map<CommonAssistItem, ComAssistCompiler> getComAssistCompilers() {
		return comAssistCompilers;
	}
}
