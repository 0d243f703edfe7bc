/*
 * Runs one entity operation on a worker thread for a set of record ids, then reports the outcome
 * through a distributed progress cache entry whose key is the task id. run puts a copy of the
 * submitter's request context on the thread, and then doTask picks the operate key: the one given,
 * or one found among the entity's operations by type. doTask builds the operation options from the
 * serialized option map plus fixed variables and executes the operation. On success,
 * checkAndCacheOperationResult merges the serialized result into the cache entry; on any exception
 * the entry is overwritten with an error. Either way progress ends at 100, so a poller waiting for
 * completion stops waiting.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.DataEntitySerializerOption;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

class MyTask implements Runnable {

	private static final Log logger = LogFactory.getLog(MyTask.class);

	/**
	 * Request context captured on the submitting thread; run copies it onto the worker thread.
	 */
	private final RequestContext rc;

	private final Set<Object> idSet;

	private final String entityId;

	/**
	 * Key of this task's progress cache entry, also passed to the operation as the
	 * GenerateProcessKey variable.
	 */
	private final String taskId;

	private final String operateKey;

	private final String optionStr;

	private final boolean isReverse;

	private final String requestId;

	public MyTask(RequestContext rc, Set<Object> idSet, String entityId, String taskId, String operateKey,
				  String optionStr, boolean isReverse, String requestId) {
		this.rc = rc;
		this.idSet = idSet;
		this.entityId = entityId;
		this.taskId = taskId;
		this.operateKey = operateKey;
		this.optionStr = optionStr;
		this.isReverse = isReverse;
		this.requestId = requestId;
	}

	@Override
	public void run() {
		// The context is set on this thread before doTask, so the operation runs under the
		// caller's context rather than the pool thread's.
		RequestContext.copyAndSet(rc);
		doTask();
	}

	private void doTask() {
		try {
		List<Map<String, Object>> opts = (List)EntityMetadataCache.getDataEntityOperate(entityId);
		String voucherOpt = operateKey;
		// With no operate key given, the entity's operations are scanned for type
		// "reverseglandacctje" when reversing, otherwise "generatevoucher". When several match,
		// the last one wins; when none matches, voucherOpt keeps the empty value it came in with.
		if (StringUtils.isEmptyEx(voucherOpt)) {
			String keyName = (this.isReverse ? "reverseglandacctje" : "generatevoucher");

			String optKey;
			for (Map<String, Object> op : opts) {
				optKey = (String) op.get("type");
				if (keyName.equalsIgnoreCase(optKey)) {
					voucherOpt = (String) op.get("key");
				}
			}
		}

		OperateOption create = OperateOption.create();
		Map optionMap;
		// Each entry of the parsed option map becomes an option variable. The four fixed variables
		// are set after these, so they replace any option entries with the same names.
		if (null != this.optionStr) {
			optionMap = FahSerializeHelper.getInstance().parse(this.optionStr, Map.class);
			Set<Map.Entry<String, String>> entrySet = optionMap.entrySet();

			for (Map.Entry<String, String> entry : entrySet) {
				create.setVariableValue(entry.getKey(), entry.getValue());
			}
		}

		create.setVariableValue("GenerateProcessKey", this.taskId);
		create.setVariableValue("build_mode", "true");
		create.setVariableValue("entityId", this.entityId);
		create.setVariableValue("requestId", this.requestId);

			long start = System.currentTimeMillis();
			OperationResult operationResult = OperationServiceHelper.executeOperate(voucherOpt, this.entityId,
					this.idSet.toArray(), create);
			// Caching comes before the end timestamp, so the logged cost includes the cache write.
			this.checkAndCacheOperationResult(operationResult);
			long end = System.currentTimeMillis();
			logger.info("{}_cost：{} ms, requestId: {}, optionStr: {}", new Object[] { voucherOpt, end - start, requestId, optionStr});
		} catch (Exception e) {
			logger.error("operation task failed, requestId: " + requestId, e);
			// Some exceptions have a null message; toString at least gives the exception class.
			String message = e.getMessage() != null ? e.getMessage() : e.toString();
			String progressTag = this.taskId;
			DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess);
			Map<String, Object> cacheDataMap = new HashMap(8);
			cacheDataMap.put("currProgress", 100);
			cacheDataMap.put("currProgress_error", message);
			distributeCache.put(progressTag, SerializationUtils.toJsonString(cacheDataMap));
		}

	}

	/**
	 * Read-modify-write of this task's cache entry, starting from an empty map when none exists.
	 * The serialized result, including complex properties, is added only if the entry has none
	 * yet. Keys written earlier, such as progress info or bill ids, are kept, and progress is set
	 * to 100.
	 */
	private void checkAndCacheOperationResult(OperationResult operationResult) {
		DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess);
		String progressTag = this.taskId;
		String currProgress = distributeCache.get(progressTag);
		Map<String, Object> cacheDataMap;
		if (currProgress == null) {
			cacheDataMap = new HashMap(8);
		} else {
			cacheDataMap = SerializationUtils.fromJsonString(currProgress, Map.class);
		}

		Object operationResultStr = cacheDataMap.get("operationResult");
		if (null == operationResultStr) {
			DataEntitySerializerOption option = new DataEntitySerializerOption();
			option.setIncludeComplexProperty(true);
			cacheDataMap.put("operationResult", DataEntitySerializer.serializerToString(operationResult, option));
		}

		cacheDataMap.put("currProgress", 100);
		distributeCache.put(progressTag, SerializationUtils.toJsonString(cacheDataMap));
	}
}
