/*
 * Holds the state and output of one build task. This covers two boolean flags, the source bill ids
 * still to build, historical and new biz vouchers, new GL vouchers with entry rows grouped by
 * GLVoucherEntryGroupKey, shared compilers and helpers, and id maps. A SingleBookResult is created
 * with each instance and has no setter, so book-level output always goes into that same object.
 * Collections start empty and getters return the live instances. Compilers and helpers start null
 * until their setters run.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.ai.DapTracker;
import kd.fi.ai.builder.ISingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.ReSourceBillCompiler;
import kd.fi.ai.mservice.builder.compiler.SecondSourceBillCompiler;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.compiler.SetValueHelper;
import kd.fi.ai.mservice.builder.compiler.SourceBillCompiler;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.singletaskaction.IGetSourceBillId;

public class SingleTaskResult implements ISingleTaskResult {

	/**
	 * Both flags start false; this class only stores them.
	 */
	private boolean noRight = false; 
	private boolean skipNextAction = false;
	
	/**
	 * Fields marked transient are skipped by default Java serialization and would come back null
	 * after default deserialization, since field initializers do not run then.
	 */
	private transient HashSet<Object> srcBillIdsNeedBuild = new HashSet<Object>();
	/**
	 * Unlike SingleBookResult, which keeps one BizVoucher per string key, this keeps a list of
	 * vouchers per Object key.
	 */
	private Map<Object, List<BizVoucher>> histBizVouchers = new HashMap<Object, List<BizVoucher>>();

	private Map<String, BizVoucher> newBizVouchers = new HashMap<String, BizVoucher>();
	private Map<GLVoucherGroupKey, GLVoucher> newGLVouchers = new HashMap<GLVoucherGroupKey, GLVoucher>();
	/**
	 * Separate from the tracker map inside bookResult, and replaceable through setDapTrackers,
	 * while bookResult's map has only a getter.
	 */
	private  Map<Long,DapTracker> dapTrackers = new HashMap<Long, DapTracker>();
	/**
	 * Has no setter, so it is only ever filled in place. Entries under an equal
	 * GLVoucherEntryGroupKey share one slot of the inner map.
	 */
	private transient Map<GLVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry>> newGLVchEntryRows = new HashMap<GLVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry>>();

	//rule groupkey -> (voucher groupkey ->) glgroupkey
	private Map<String, String> bizGroupToGlMap = new HashMap<String, String>();

	private List<Long> delBizVoucherIds = new ArrayList<Long>();
	
	/**
	 * Each getter for these returns null until the matching setter has run.
	 */
	private transient SetValueHelper setValueHelper = null;
	private transient SourceBillCompiler sourceBillCompiler = null;
    
	private transient SecondSourceBillCompiler secondSourceBillCompiler =null;
	private transient ReSourceBillCompiler reSourcebillCompiler=null;
	private transient TplCompiler tplCompiler = null;
	
	/**
	 * LinkedHashMap keeps insertion order, so iteration visits selected entities in the order they
	 * were added, unlike the HashMap fields.
	 */
	private transient Map<String, SelectedSourceEntity> selectedEntities = new LinkedHashMap<String, SelectedSourceEntity>();
	/**
	 * Created together with this object and never replaced, because it has no setter.
	 */
	private transient SingleBookResult bookResult = new SingleBookResult();
	/**
	 * Also starts null and is transient like the compilers.
	 */
	private transient IGetSourceBillId srcBillIdGetHandle;
	
	/**
	 * These three maps share the shape of an Object key to a list of Long ids, so equal values of
	 * different boxed types, such as Long 3 and Integer 3, stay separate keys.
	 */
	private Map<Object, List<Long>> secondBillId = new HashMap<Object, List<Long>>();
	private Map<Object, List<Long>> secondBillVoucherId = new HashMap<Object, List<Long>>();
	
	private Map<Object, List<Long>> onlygetDataIds = new HashMap<Object, List<Long>>();
	private Map<String, Map<String, Object>> customKey = new HashMap<String, Map<String, Object>>();
	
	private String groupEntryName = null;
	
	private List<String> relationshipSourcebillcol = new ArrayList<String>();
	
	/**
	 * Same shapes as in SingleBookResult, but these are different instances from those in
	 * bookResult, so filling one set of maps leaves the other empty.
	 */
	private Map<Long, Long> BToGEntryIDMap = new HashMap<>();
	private Map<Long, Set<Long>> GToBEntryIDMap = new HashMap<>();
	private Map<Long, BizVoucherEntry> bizEntriesMap = new HashMap<>();
	private Set<Long> savedBizEntryIDs = new HashSet<>();
	private Set<Long> toUpdateBizEntryIDs = new HashSet<>();
	
	public String getGroupEntryName() {
		return groupEntryName;
	}

	public void setGroupEntryName(String groupEntryName) {
		this.groupEntryName = groupEntryName;
	}
	public boolean isNoRight() {
		return noRight;
	}

	public void setNoRight(boolean noRight) {
		this.noRight = noRight;
	}
	
	public boolean isSkipNextAction() {
		return skipNextAction;
	}

	public void setSkipNextAction(boolean skipNextAction) {
		this.skipNextAction = skipNextAction;
	}

	/**
	 * Has no setter, so callers add ids in place. Membership uses equals, so Long 5 and Integer 5
	 * count as two ids.
	 */
	public HashSet<Object> getSrcBillIdsNeedBuild() {
		return srcBillIdsNeedBuild;
	}

	public Map<String, BizVoucher> getNewBizVouchers() {
		return newBizVouchers;
	}

	/**
	 * Replaces the whole map; references returned earlier by getNewBizVouchers still see the old
	 * one.
	 */
	public void setNewBizVouchers(Map<String, BizVoucher> newBizVouchers) {
		this.newBizVouchers = newBizVouchers;
	}

	public Map<GLVoucherGroupKey, GLVoucher> getNewGLVouchers() {
		return newGLVouchers;
	}

	public void setNewGLVouchers(Map<GLVoucherGroupKey, GLVoucher> newGLVouchers) {
		this.newGLVouchers = newGLVouchers;
	}

	public Map<GLVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry>> getNewGLVchEntryRows() {
		return newGLVchEntryRows;
	}
	

	public Map<String, String> getBizGroupToGlMap() {
		return bizGroupToGlMap;
	}

	public void setBizGroupToGlMap(Map<String, String> bizGroupToGlMap) {
		this.bizGroupToGlMap = bizGroupToGlMap;
	}

	public List<Long> getDelBizVoucherIds() {
		return delBizVoucherIds;
	}

	public void setDelBizVoucherIds(List<Long> delBizVoucherIds) {
		this.delBizVoucherIds = delBizVoucherIds;
	}

	public SourceBillCompiler getSourceBillCompiler() {
		return sourceBillCompiler;
	}

	public void setSourceBillCompiler(SourceBillCompiler sourceBillCompiler) {
		this.sourceBillCompiler = sourceBillCompiler;
	}

	public TplCompiler getTplCompiler() {
		return tplCompiler;
	}

	public void setTplCompiler(TplCompiler tplCompiler) {
		this.tplCompiler = tplCompiler;
	}

	public SetValueHelper getSetValueHelper() {
		return setValueHelper;
	}

	public void setSetValueHelper(SetValueHelper setValueHelper) {
		this.setValueHelper = setValueHelper;
	}

	public Map<Object, List<BizVoucher>> getHistBizVouchers() {
		return histBizVouchers;
	}

	public void setHistBizVouchers(Map<Object, List<BizVoucher>> histBizVouchers) {
		this.histBizVouchers = histBizVouchers;
	}

	public Map<String, SelectedSourceEntity> getSelectedEntities() {
		return selectedEntities;
	}

	public SingleBookResult getBookResult() {
		return bookResult;
	}

	public IGetSourceBillId getSrcBillIdGetHandle() {
		return srcBillIdGetHandle;
	}

	public void setSrcBillIdGetHandle(IGetSourceBillId srcBillIdGetHandle) {
		this.srcBillIdGetHandle = srcBillIdGetHandle;
	}

	public  Map<Long,DapTracker> getDapTrackers() {
		return dapTrackers;
	}

	public void setDapTrackers(Map<Long,DapTracker> dapTrackers) {
		this.dapTrackers = dapTrackers;
	}

	public Map<Object, List<Long>> getSecondBillId() {
		return secondBillId;
	}

	public void setSecondBillId(Map<Object, List<Long>> secondBillId) {
		this.secondBillId = secondBillId;
	}

	public Map<Object, List<Long>> getSecondBillVoucherId() {
		return secondBillVoucherId;
	}

	public void setSecondBillVoucherId(Map<Object, List<Long>> secondBillVoucherId) {
		this.secondBillVoucherId = secondBillVoucherId;
	}

	public SecondSourceBillCompiler getSecondSourceBillCompiler() {
		return secondSourceBillCompiler;
	}

	/**
	 * Sets the field that getSecondSourceBillCompiler returns, although the two method names
	 * differ.
	 */
	public void setSecondBillCompiler(
			SecondSourceBillCompiler secondSourceBillCompiler) {
		this.secondSourceBillCompiler = secondSourceBillCompiler;
	}
	
	public ReSourceBillCompiler getReSourcebillCompiler() {
		return reSourcebillCompiler;
	}

	public void setReSourcebillCompiler(
			ReSourceBillCompiler reSourcebillCompiler) {
		this.reSourcebillCompiler = reSourcebillCompiler;
	}

	public Map<String, Map<String, Object>> getCustomKey() {
		return customKey;
	}

	public void setCustomKey(Map<String, Map<String, Object>> customKey) {
		this.customKey = customKey;
	}

	public List<String> getRelationshipSourcebillcol() {
		return relationshipSourcebillcol;
	}

	public void setRelationshipSourcebillcol(
			List<String> relationshipSourcebillcol) {
		this.relationshipSourcebillcol = relationshipSourcebillcol;
	}

	public Map<Object, List<Long>> getOnlygetDataIds() {
		return onlygetDataIds;
	}

	public void setOnlygetDataIds(Map<Object, List<Long>> onlygetDataIds) {
		this.onlygetDataIds = onlygetDataIds;
	}

	@Override
	public Map<Long, Long> getBToGEntryIDMap() {
		return BToGEntryIDMap;
	}

	public void setBToGEntryIDMap(Map<Long, Long> bToGEntryIDMap) {
		BToGEntryIDMap = bToGEntryIDMap;
	}

	@Override
	public Map<Long, Set<Long>> getGToBEntryIDMap() {
		return GToBEntryIDMap;
	}

	public void setGToBEntryIDMap(Map<Long, Set<Long>> gToBEntryIDMap) {
		GToBEntryIDMap = gToBEntryIDMap;
	}

	@Override
	public Map<Long, BizVoucherEntry> getBizEntriesMap() {
		return bizEntriesMap;
	}

	public void setBizEntriesMap(Map<Long, BizVoucherEntry> bizEntriesMap) {
		this.bizEntriesMap = bizEntriesMap;
	}

	@Override
	public Set<Long> getSavedBizEntryIDs() {
		return savedBizEntryIDs;
	}

	public void setSavedBizEntryIDs(Set<Long> savedBizEntryIDs) {
		this.savedBizEntryIDs = savedBizEntryIDs;
	}

	@Override
	public Set<Long> getToUpdateBizEntryIDs() {
		return toUpdateBizEntryIDs;
	}

	public void setToUpdateBizEntryIDs(Set<Long> toUpdateBizEntryIDs) {
		this.toUpdateBizEntryIDs = toUpdateBizEntryIDs;
	}
}
