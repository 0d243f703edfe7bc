/*
 * Collects voucher build output in mutable collections. These hold new and historical biz vouchers
 * keyed by string, ids of biz vouchers to delete, GL vouchers keyed by GLVoucherGroupKey, and, for
 * each GL voucher, its entries keyed by GLVoucherEntryGroupKey. Every collection starts empty, and
 * each getter hands out the live instance, so callers fill it in place. The setters swap in a
 * whole collection. Each SingleTaskResult creates one instance as its book result.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.ai.DapTracker;
import kd.fi.ai.builder.ISingleTaskResult;

public class SingleBookResult implements ISingleTaskResult {
   
	private Map<String, BizVoucher> newBizVouchers = new HashMap<String, BizVoucher>();
	private Map<String, BizVoucher> histBizVouchers = new HashMap<String, BizVoucher>();
	private List<Long> delBizVoucherIds = new ArrayList<Long>();
	private Map<GLVoucherGroupKey, GLVoucher> glVouchers = new HashMap<GLVoucherGroupKey, GLVoucher>();
	/**
	 * Each inner map is a HashMap keyed by GLVoucherEntryGroupKey, so an entry whose key equals an
	 * existing one under the merge options finds that existing slot rather than a new one.
	 */
	private Map<GLVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry>> glVoucherRows = new HashMap<GLVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry>>();

	
	//rule groupkey -> (vchgroupkey ->) glgroupkey
	private Map<String, String> bizGroupToGlMap = new HashMap<String, String>();
	private Map<String, String> glGroupToGlMap =new HashMap<String, String>();

	/**
	 * Keys are plain Objects, so a Long 7 and an Integer 7 are different keys.
	 */
	private Map<Object, List<Long>> secondBillId = new HashMap<Object, List<Long>>();
	private Map<String, Map<String, Object>> customKey = new HashMap<String, Map<String, Object>>();
	
	private Map<Long,DapTracker> dapTrackers = new HashMap<Long, DapTracker>();
	private List<String> relationshipSourcebillcol = new ArrayList<String>();
	
	/**
	 * Holds one Long per key, whereas GToBEntryIDMap keeps a set per key, so many ids can gather
	 * under a single key there.
	 */
	private Map<Long, Long> BToGEntryIDMap = new HashMap<>();
	private Map<Long, Set<Long>> GToBEntryIDMap = new HashMap<>();
	private Map<Long, BizVoucherEntry> bizEntriesMap = new HashMap<>();
	private Set<Long> savedBizEntryIDs = new HashSet<>();
	private Set<Long> toUpdateBizEntryIDs = new HashSet<>();

	public Map<Long, DapTracker> getDapTrackers() {
		return dapTrackers;
	}



	public Map<String, BizVoucher> getNewBizVouchers() {
		return newBizVouchers;
	}
	
	public Map<String, BizVoucher> getHistBizVouchers() {
		return histBizVouchers;
	}
	
	public List<Long> getDelBizVoucherIds() {
		return delBizVoucherIds;
	}

	public Map<GLVoucherGroupKey, GLVoucher> getGlVouchers() {
		return glVouchers;
	}
	public Map<GLVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry>> getGlVoucherRows() {
		return glVoucherRows;
	}


	public Map<String, String> getBizGroupToGlMap() {
		return bizGroupToGlMap;
	}

	public Map<String, String> getGlGroupToGlMap() {
		return glGroupToGlMap;
	}
	
	public Map<Object, List<Long>> getSecondBillId() {
		return secondBillId;
	}


	public Map<String, Map<String, Object>> getCustomKey() {
		return customKey;
	}

	/**
	 * Replaces the map; references obtained earlier from getCustomKey keep pointing at the old
	 * one.
	 */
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


	@Override
	public Map<Long, Long> getBToGEntryIDMap() {
		return BToGEntryIDMap;
	}

	/**
	 * These setters swap the instance returned by the ISingleTaskResult getters, and earlier
	 * references keep the old collection.
	 */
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
