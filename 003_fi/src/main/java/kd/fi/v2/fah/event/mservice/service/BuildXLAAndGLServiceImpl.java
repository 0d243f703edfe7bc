/*
 * Processes one bill type and a set of bill ids through a two-stage task pipeline. The public
 * entry may suspend the caller's transaction, then parses the JSON parameter string into a
 * submit-task input. It runs the submit task to obtain a request id, then runs a root task built
 * from the same input under that id. Failures are caught, logged and written to the request
 * record. The caller gets a JSON map with the request id, plus an error flag on failure, or null
 * when parsing finds no task group to run.
 */
package kd.fi.v2.fah.event.mservice.service;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.ai.service.IBuildXLAAndGLService;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.util.data.IDataValueUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.log.FahPoaFeatureMonitor;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.FahDataProcessTaskFactory;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.listener.FahBuildXlaAndGlSubmitTaskStatusChangeListener;
import kd.fi.v2.fah.task.listener.FahBuildXlaAndGlTaskStatusChangeListenerV0;
import kd.fi.v2.fah.task.listener.FahBuildXlaAndGlTaskStatusChangeListenerV1;
import kd.fi.v2.fah.task.maintask.AbstractProcessBillTypeDataRootTask;
import kd.fi.v2.fah.task.maintask.SubmitProcessBillDataRequestTask;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.util.EventGenTaskUtils;
import kd.fi.v2.fah.utils.DateValueUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 *<pre>
 *
 * CLASS:
 *		BuildXLAAndGLServiceImpl.java
 *
 * DESCRIPTION:
 *		EAH BuildXLAAndGLServiceImpl
 *
 *<pre>
 */
public class BuildXLAAndGLServiceImpl implements IBuildXLAAndGLService {

	private static final Log log = LogbackFactory.getLog(BuildXLAAndGLServiceImpl.class);

	/**
	 * One shared factory builds both the submit task and the root task from their input parameter
	 * objects.
	 */
	private static final FahDataProcessTaskFactory factory = FahDataProcessTaskFactory.getInstance();

	public BuildXLAAndGLServiceImpl() {
		// The default logger formats the message template with its arguments at info level, and
		// skips the formatting when info logging is off.
		this(( msgTmplate, param)->{
			if (log.isInfoEnabled()) {
				log.info(String.format(msgTmplate, param));
			}
		});
	}

	protected BuildXLAAndGLServiceImpl(BiConsumer<String, Object[]> logOutput) {
	}


	public String buildXLAAndGL(String billType, Collection<Long> billIds, String paramStr) {
		// The parameter defaults to true, so by default the work runs with the caller's
		// transaction suspended, and the handle is closed by try-with-resources. Set to false, the
		// work runs in whatever transaction is active.
		if (Boolean.parseBoolean(SysParamConfig.get("fah.evt.entry.TX.notSupported", "true"))) {
			try (TXHandle h = TX.notSupported("buildXLAAndGL")) {
				return buildXLAAndGLInner(billType, billIds, paramStr);
			}
		}
		return buildXLAAndGLInner(billType, billIds, paramStr);
	}

	private String buildXLAAndGLInner(String billType, Collection<Long> billIds, String paramStr) {
		// 执行结果信息
		Map<String, Object> executionResultMap = new HashMap<>(8);

		// 提交任务请求Id（此请求Id需要被返回）
		Long requestId_cache = null;

		SubmitProcessBillDataRequestTaskInputParam inputParam = parseInputParam(billType, billIds, paramStr);
		// A null input means the parameters named no task group. The caller then gets null instead
		// of JSON, and no monitoring is output.
		if (inputParam == null) {
			return null;
		}

		// 装载提交任务
		ITaskStatusChangeListener submitTaskStatusChangeListener =
				buildSubmitTaskStatusChangeListener();
		SubmitProcessBillDataRequestTask submitTask = factory.buildTaskInstance(inputParam, submitTaskStatusChangeListener);
		// Without a submit task, the result carries a null requestId and no error flag.
		if (submitTask == null) {
			return buildServiceResultValue(inputParam, null, executionResultMap, requestId_cache);
		}
		Throwable fatalException = null;
		try {
			// 提交请求任务
			FahSimpleTaskResult taskResult = submitTask.call();

			// 请求任务执行成功后，此时可获取请求任务的Id
			requestId_cache = taskResult.getRequestId();
			// The id issued by the submit task is written back into the input, so the root task
			// built from this input works under the same request.
			inputParam.setRequestId(requestId_cache);

			// 装载根任务
			ProcessBillDataRootTaskInputParam rootTaskInputParam = new ProcessBillDataRootTaskInputParam(inputParam);
			rootTaskInputParam.setTaskType(submitTask.getTaskType());
			rootTaskInputParam.setSrcOperationParamMap(inputParam.getSrcOperationParamMap());

			// 装载 TaskStatusChangeListener
			ITaskStatusChangeListener taskStatusChangeListener = buildRootTaskStatusChangeListener();

			AbstractProcessBillTypeDataRootTask rootTask = factory.buildTaskInstance(rootTaskInputParam,
					taskStatusChangeListener);

			if (rootTask == null) {
				return buildServiceResultValue(inputParam, null, executionResultMap, requestId_cache);
			}

			rootTask.call();
		} catch (Throwable fatalError) {
			// Any Throwable is caught so the caller still gets a JSON result, with errorMsg set to
			// "1" as the failure flag. The trace is stored on the request record only if the
			// submit task already returned an id.
			fatalException = fatalError;
			String traceMessage = FahExceptionHelper.getExceptionStackTraceMessage(fatalError);
			log.info(traceMessage);

			// 存储于服务结果
			executionResultMap.put("errorMsg", "1");

			if (null != requestId_cache) {
				EventGenTaskUtils.updateFahRequestTask(requestId_cache, traceMessage);
			}
		}

		// Reached only after both tasks ran or failed; the data count is the number of bill ids.
		poaFeatureMonitor_output(billType, billIds.size());
		return buildServiceResultValue(inputParam, fatalException, executionResultMap, requestId_cache);
	}

	/**
	 * 构建提交任务监听
	 *
	 * @return 返回提交任务监听实例
	 */
	private ITaskStatusChangeListener buildSubmitTaskStatusChangeListener() {
		return new FahBuildXlaAndGlSubmitTaskStatusChangeListener();
	}

	/**
	 * 构建根任务监听
	 *
	 * @return 返回根任务监听实例
	 */
	private ITaskStatusChangeListener buildRootTaskStatusChangeListener() {
		// The optimize switch chooses which listener version tracks the root task's status
		// changes.
		if (FahOptimizeControlPanel.switchV1Task()) {
			return new FahBuildXlaAndGlTaskStatusChangeListenerV1();
		} else {
			return new FahBuildXlaAndGlTaskStatusChangeListenerV0();
		}
	}

	protected String buildServiceResultValue(SubmitProcessBillDataRequestTaskInputParam inputParam, Throwable exception,
			Map<String, Object> executionResultMap, Long requestId_cache) {
		// requestId is always put, even when null, so the returned JSON always holds that key.
		executionResultMap.put("requestId", requestId_cache);
		return FahSerializeHelper.toJsonString(executionResultMap);
	}

	protected SubmitProcessBillDataRequestTaskInputParam parseInputParam(String billType, Collection<Long> billIds,
			String paramStr) {
		SubmitProcessBillDataRequestTaskInputParam inputParam = new SubmitProcessBillDataRequestTaskInputParam();
		inputParam.setSingleBillType(billType);
		inputParam.setSrcIds(billIds);

		// 解析参数paramStr
		// 拼接参数paramStr为JSON字符串格式（如下）
		// {'orgs':'[1,2,3]', 'startDate':'20181231', 'endDate':'20181231','includeTaskGrp':'POA','isPreview':true}
		if (paramStr != null) {
			try {
				// 设置参数
				Map<String, String> paramMap = FahSerializeHelper.fromJsonString(paramStr, Map.class);
				inputParam.setSrcOperationParamMap(paramMap);

				// 设置前端传递的任务请求Id
				String requestIdStr = paramMap.get("requestId");
				// A non-empty requestId from the front end is carried into the input. It is
				// overwritten once the submit task returns its own id.
				if (StringUtils.isNotEmpty(requestIdStr)) {
					inputParam.setRequestId(ObjectConverterFactory.getLong(requestIdStr));
				}

				// 解析包含任务组
				// 如果传递空字符串或者字符串为空时，将不会请求数据和构造组件参数为空
				String includeTaskGrp = paramMap.get("includeTaskGrp");
				FahTaskGrpTypeEnum[][] taskGrps = FahTaskGrpTypeEnum.parseTaskTypes(includeTaskGrp);
				// 如果任务组为空，则表示该参数指定任务不需要执行
				if (taskGrps.length == 0) {
					return null;
				}
				inputParam.setExecuteTaskGrp(taskGrps);

				// 设置这次请求的所要处理的BillType
				List<String> billTypes = new LinkedList<>();
				billTypes.add(billType);
				inputParam.setMultiBillTypes(billTypes);

				// 组织
				String submitOrgs = paramMap.get("orgs");
				if (null != submitOrgs) {
					inputParam.setOrgIds(FahSerializeHelper.fromJsonString(submitOrgs, Collection.class));
				}

				// 日期范围
				String startDateStr = paramMap.get("startDate");
				String endDateStr = paramMap.get("endDate");
				// The date range is set only when both ends are given; a lone start or end date is
				// ignored.
				if ((null != startDateStr) && (null != endDateStr)) {
					Date[] queryDateRangeArr = new Date[] { IDataValueUtil.getDate(startDateStr),
							IDataValueUtil.getDate(endDateStr) };
					inputParam.setQueryDateRange(queryDateRangeArr);
				}

				String billStatus = paramMap.get("billstatus");
				// 设置状态
				inputParam.setBillStatus(billStatus);

				// 临时模式
				inputParam.setTempMode(IDataValueUtil.getBoolean(paramMap.get("isTemp")));

				// 预览模式
				inputParam.setPreviewMode(IDataValueUtil.getBoolean(paramMap.get("isPreview")));
			} catch (Exception ex) {
				// Any parse or conversion failure is wrapped with the bill type and the raw
				// parameter string. It is thrown before the try block in buildXLAAndGLInner, so it
				// reaches the caller instead of setting the errorMsg flag.
				throw new IllegalArgumentException(String.format(
						"Error on parse Input Parameter: billType=%s, billIds is empty, paramStr=%s",
						billType, paramStr), ex);
			}
		}

		return inputParam;
	}

	private void poaFeatureMonitor_output(String billType, int dataCount){
		//监控算法占比数据
		Map<String,String> varMap = new HashMap<>(8);
		varMap.put("API", "buildXLAAndGL");
		// Records the API name, the bill count and the cost from DateValueUtils.cost under a fixed
		// feature code.
		long cost = DateValueUtils.cost();
		FahPoaFeatureMonitor.output(log,"EAH-2023-ZT01-TX03", dataCount, cost, billType,varMap);
	}
}
