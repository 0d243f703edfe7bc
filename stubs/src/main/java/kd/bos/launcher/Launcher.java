// Stand-in for the host platform's start: a command-line launcher that plays the host for the plug-ins.
package kd.bos.launcher;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.id.ID;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.executor.ExecutorService;
import kd.bos.servicehelper.operation.OperationServiceHelper;

/**
 * Usage: Launcher [--sql ROUTE:FILE]... COMMAND ARGS...
 * <pre>
 *   service NAME METHOD [JSON-ARRAY]   call a micro-service found by name through the project's ServiceFactory
 *   webapi CLASS METHOD [JSON-ARRAY]   call a web-API plug-in's method with its arguments
 *   operate ENTITY OPKEY ID...         run an operation (plug-ins, validators, save/delete) on records
 *   task CLASS [JSON-OBJECT]           start a task as the host's scheduler does and wait for its end
 *   upgrade CLASS [VERSION]            run an upgrade step's beforeExecuteSqlWithResult
 *   form FORMID [SCRIPT-FILE [JSON-OBJECT]]  open a form (with the custom parameters its opener passes) and play a
 *                                      script of user actions (see FormScript)
 *   sql ROUTE STATEMENT                run a query and print its rows
 * </pre>
 * A --sql option runs a file of statements (separated by ';' at line ends) on a route first, to seed data.
 */
public class Launcher {

    public static void main(String[] args) throws Exception {
        List<String> rest = new ArrayList<>(Arrays.asList(args));
        while (rest.size() > 1 && "--sql".equals(rest.get(0))) {
            String[] spec = rest.get(1).split(":", 2);
            runScript(spec[0], new String(Files.readAllBytes(Paths.get(spec[1])), StandardCharsets.UTF_8));
            rest = rest.subList(2, rest.size());
        }
        if (rest.isEmpty()) {
            System.out.println("usage: see kd.bos.launcher.Launcher");
            return;
        }
        System.out.println(print(run(rest.get(0), rest.subList(1, rest.size()))));
        kd.bos.threads.ThreadPools.awaitOnceTasks();
    }

    /** Runs one command and returns its result. */
    public static Object run(String command, List<String> a) throws Exception {
        kd.bos.cache.ThreadCache.clear();
        switch (command) {
            case "service":
                return call(serviceByName(a.get(0)), a.get(1), arg(a, 2));
            case "webapi":
                return call(Class.forName(a.get(0)).getDeclaredConstructor().newInstance(), a.get(1), arg(a, 2));
            case "operate":
                return OperationServiceHelper.executeOperate(a.get(1), a.get(0),
                        a.subList(2, a.size()).stream().map(Long::valueOf).toArray(), OperateOption.create());
            case "task":
                return runTask(a.get(0), a.size() > 1 ? JSON.parseObject(a.get(1)) : new HashMap<>());
            case "upgrade": {
                Object step = Class.forName(a.get(0)).getDeclaredConstructor().newInstance();
                return step.getClass().getMethod("beforeExecuteSqlWithResult", String.class, String.class, String.class, String.class)
                        .invoke(step, a.size() > 1 ? a.get(1) : "1.0", "", "fi", "");
            }
            case "form":
                return FormScript.play(a.get(0), a.size() > 1 ? Files.readAllLines(Paths.get(a.get(1))) : new ArrayList<>(),
                        a.size() > 2 ? JSON.parseObject(a.get(2)) : null);
            case "sql":
                return query(a.get(0), a.get(1));
            default:
                throw new IllegalArgumentException("unknown command " + command);
        }
    }

    /** Starts a task as the host's scheduler does (a job, run by the executor with its task id), waits for its end and
     *  returns its result. */
    public static String runTask(String taskClass, Map<String, Object> params) throws InterruptedException {
        JobInfo job = new JobInfo();
        job.setId(ID.genStringId());
        job.setJobType(JobType.REALTIME);
        job.setTaskClassname(taskClass);
        job.setRunByUserId(RequestContext.get().getCurrUserId());
        job.setParams(params);
        String taskId = ExecutorService.getInstance().submit(job);
        TaskInfo info = ExecutorService.getInstance().getObjectFactory().getTaskDao().get(taskId);
        while (!info.isTaskEnd()) Thread.sleep(100);
        return "task " + taskId + " done: " + info.getData();
    }

    /** The service that the project's ServiceFactory registers under this name. */
    public static Object serviceByName(String name) throws Exception {
        return Class.forName("kd.fi.ai.servicehelper.ServiceFactory").getMethod("getService", String.class).invoke(null, name);
    }

    /** Calls the public method of this name and argument count, converting each JSON argument to its parameter type. */
    public static Object call(Object target, String methodName, JSONArray args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterCount() == args.size()) {
                Type[] types = m.getGenericParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = JSON.parseObject(JSON.toJSONString(args.get(i)), types[i]);
                }
                return m.invoke(target, values);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName + " with " + args.size() + " arguments");
    }

    private static JSONArray arg(List<String> a, int i) {
        return a.size() > i ? JSON.parseArray(a.get(i)) : new JSONArray();
    }

    /** Runs statements separated by ';' at line ends. */
    public static void runScript(String route, String script) {
        for (String statement : script.split(";\\s*(\\r?\\n|$)")) {
            if (!statement.trim().isEmpty()) {
                DB.execute(DBRoute.of(route), statement.trim());
            }
        }
    }

    private static List<Map<String, Object>> query(String route, String sql) {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (DataSet ds = DB.queryDataSet("launcher", DBRoute.of(route), sql)) {
            String[] names = ds.getRowMeta().getFieldNames();
            for (Row row : ds) {
                Map<String, Object> r = new java.util.LinkedHashMap<>();
                for (int i = 0; i < names.length; i++) {
                    r.put(names[i], row.get(i));
                }
                rows.add(r);
            }
        }
        return rows;
    }

    /** Text as it is, anything else as JSON. */
    static String print(Object result) {
        if (result instanceof String) return (String) result;
        try {
            return JSON.toJSONString(result);
        } catch (RuntimeException e) {
            return String.valueOf(result);
        }
    }
}
