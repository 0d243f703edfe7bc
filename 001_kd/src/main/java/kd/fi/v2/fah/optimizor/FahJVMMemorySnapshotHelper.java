/*
 * Samples JVM memory figures from Runtime and MemoryMXBean and caches them as two numbers and two
 * formatted strings, refreshed by a repeating background task. refreshMemorySnapShot fills
 * _memory_snapshot with free memory (max minus used) and working memory (free times
 * Max_Working_Memory_Ratio). It then rebuilds the text summaries and passes working memory to the
 * registered consumer. The background task is a one-shot pool job that sleeps for the interval,
 * refreshes, and schedules itself again through restoreSnapshotUpdateThread. If scheduling fails
 * or the interval is not positive, needRestart_SnapshotThread is set and the next
 * getMemorySnapShot call retries.
 */
package kd.fi.v2.fah.optimizor;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kd.bos.threads.ThreadPools;

public class FahJVMMemorySnapshotHelper {
	// 以M为单位
	private static final int MB = 1024 *1024;
	/**
	 * 5,000 ms between background refreshes.
	 */
	private static final long Default_Snapshot_Refresh_Interval=1000 * 5;
	
	private static final FahJVMMemorySnapshotHelper instance= new FahJVMMemorySnapshotHelper();
	
	public static FahJVMMemorySnapshotHelper getInstance() {
		return instance;
	}
	
	/** JVM运行时类的实例对象 */
    private Runtime _runtime = Runtime.getRuntime();

    /** 内存管理系统的代表实例，用来观察heap的状态 */
    private MemoryMXBean _memoryMXBean = ManagementFactory.getMemoryMXBean();
    
    private long _last_Reload_Time=-1;
    
    /**
     * Fraction of free memory treated as working memory.
     */
    private float Max_Working_Memory_Ratio = 0.625F; // 2.5/4
    
    /**
     * Both values are in bytes whatever Use_MB_Template says; that flag only changes the text.
     */
    private final long[] _memory_snapshot = new long[2]; // [0] Free Memory,  [1]  WorkMemory
    
    protected long memory_snapshot_refresh_interval; 
    
    private volatile boolean Use_MB_Template=true;
    
    protected Consumer<Long> snapShotUpdateConsumer;
    
    private boolean needRestart_SnapshotThread;
    
    FahJVMMemorySnapshotHelper() {
    	this(Default_Snapshot_Refresh_Interval);
    }
	
	/**
	 * The first snapshot is taken here, before setSnapShotUpdateConsumer can register anyone, so a
	 * consumer first hears from a later refresh.
	 */
	public FahJVMMemorySnapshotHelper(long snapshotRefreshInterval) {
		memory_snapshot_refresh_interval=snapshotRefreshInterval;
        refreshMemorySnapShot();
        if(memory_snapshot_refresh_interval>0) {
        	restoreSnapshotUpdateThread();    
        }else {
        	needRestart_SnapshotThread=true;
        }
    }

	public long getFreeWorkMemorySnapshot() {
		return _memory_snapshot[1];
	}
	
	public long getFreeMemorySnapshot() {
		return _memory_snapshot[0];
	}
	
	public long getMemorySnapshotRefreshInterval() {
		return memory_snapshot_refresh_interval;
	}

    /**
     * JVM已从OS分配的内存
     */
    public long getAllocatedTotal(long unitSize) {
        return this._runtime.totalMemory() / unitSize;
    }
    
    public long getAllocatedTotal() {
        return getAllocatedTotal(1);
    }

    /**
     * JVM已从OS分配的内存中尚未使用的部分
     */
    public long getAllocatedFree(long unitSize) {
        return this._runtime.freeMemory() / unitSize;
    }
    
    public long getAllocatedFree(){
    	return getAllocatedFree(1);
    }

    public long getUsed(long unitSize) {
        // Subtracts in bytes before dividing, so rounding happens once.
        return (this.getAllocatedTotal() - this.getAllocatedFree()) / unitSize;
    }
    
    public long getUsed() {
        return getUsed(1);
    }
    
    public boolean isAtMaximumAllocation(){
    	return getAllocatedTotal() == getJVMTotal();
    }

    /**
     * JVM中 Allocated total 与 Maximum total 之差
     */
    public long getUnallocated(long unitSize) {
        return (this.getJVMTotal() - this.getAllocatedTotal()) / unitSize;
    }
    
    public long getUnallocated(){
    	return getUnallocated(1);
    }

    /**
     * 理论上，这是JVM最多使用的内存
     */
    public long getJVMTotal(long unitSize) {
        return this._runtime.maxMemory() / unitSize;
    }
    
    public long getJVMTotal() {
        return getJVMTotal(1);
    }

    /**
     * JVM Maximum memory - JVM Allocated memory + JVM Allocated_free memory
     */
    public long getFree(long unitSize){
        // Example: max 4,096 MB, allocated 1,024 MB and allocated free 256 MB give used 768 MB and
        // free 3,328 MB.
        return (this.getJVMTotal() - this.getUsed()) / unitSize;
    }
    
    public long getFree(){
    	return getFree(1);
    }

    /**
     * JVM最大内存是否有上限
     */
    public boolean isBounded(){
        // Runtime.maxMemory returns Long.MAX_VALUE when there is no limit.
        return this.getJVMTotal() != Long.MAX_VALUE;
    }    

    protected void reloadJvmMemoryInfo(){
    	boolean useMBModel=isUse_MB_Template();
    	long sizeUnit= useMBModel ? MB :1;
    	_memory_snapshot[0]= getFree();
    	// Example: 3,328 MB free times 0.625 gives 2,080 MB of working memory; the cast truncates
    	// any fraction.
    	_memory_snapshot[1]= (long)(_memory_snapshot[0]*Max_Working_Memory_Ratio);
    	_cache_snapshot_Jvm_Memory_Info = String.format(useMBModel?JVM_Mem_Info_Template_MB:JVM_Mem_Info_Template_Byte, 
    			getJVMTotal(sizeUnit),
    			getAllocatedTotal(sizeUnit), 
    			getUsed(sizeUnit), 
    			getFree(sizeUnit),
    			getUnallocated(sizeUnit) 
    			);
    }
    
    protected void reloadJvmMemoryUsage(){
    	long sizeUnit = isUse_MB_Template() ? MB : 1;
        _cache_snapshot_Heap_Memory_Info = printMemoryUsage("Heap", _memoryMXBean.getHeapMemoryUsage(), sizeUnit)+", "+
        		printMemoryUsage("Non-Heap", _memoryMXBean.getNonHeapMemoryUsage(), sizeUnit);
    }
    
    /**
     * A sizeUnit of 1 selects the byte template. MemoryUsage.getMax returns -1 when undefined,
     * which prints as -1 in bytes and as 0 in MB.
     */
    protected String printMemoryUsage(String memoryType, MemoryUsage memoryUsage, long sizeUnit) {
        // 初始化内存大小
        long init = memoryUsage.getInit() / sizeUnit;
        // 已使用堆空间
        long used = memoryUsage.getUsed() / sizeUnit;
        // 提交内存大小
        long committed = memoryUsage.getCommitted() / sizeUnit;
        // 最大内存大小
        long max = memoryUsage.getMax() / sizeUnit;

        String usageString = String.format(sizeUnit==1?Heap_Mem_Info_Template_Byte:Heap_Mem_Info_Template_MB, 
                memoryType, init, used, committed, max);
        return usageString;
    }

    /**
     * 刷新
     */
    public void refreshMemorySnapShot(){
    	// Calls within 50 ms of the last reload do nothing; setting _last_Reload_Time to -1 skips
    	// this throttle.
    	if((_last_Reload_Time+50) > System.currentTimeMillis())
    		return;
        reloadJvmMemoryInfo();
        reloadJvmMemoryUsage();
        
        if(snapShotUpdateConsumer!=null)
        	snapShotUpdateConsumer.accept(_memory_snapshot[1]);
        
        _last_Reload_Time = System.currentTimeMillis();
    }

    public String getMemorySnapShot(){
    	if(needRestart_SnapshotThread) {
    		restoreSnapshotUpdateThread();
    	}
    	return _cache_snapshot_Jvm_Memory_Info +", "+_cache_snapshot_Heap_Memory_Info;
    }
    
    static final String JVM_Mem_Info_Template_Byte="[JVM-Max: %,d, Total Allocated: %,d, Used: %,d, Free: %,d, Unlocated: %,d]";
	 /** MB单位 */
	 static final String JVM_Mem_Info_Template_MB="[JVM-Max: %,d MB, Total Allocated: %,d MB, Used: %,dMB, Free:%,d MB, Unlocated:%,d MB]";
    
	 static final String Heap_Mem_Info_Template_Byte="[%s: Init: %,d, Used: %,d, Committed: %,d, Max: %,d]";
	 static final String Heap_Mem_Info_Template_MB="[%s: Init: %,d MB, Used: %,d MB, Committed: %,d MB, Max: %,d MB]";
    
    String _cache_snapshot_Jvm_Memory_Info;
    String _cache_snapshot_Heap_Memory_Info;
    
    /**
     * Also stamps the reload time, which makes an immediate refreshMemorySnapShot hit the 50 ms
     * throttle.
     */
    protected void reloadReference() {
    	this._runtime = Runtime.getRuntime();
    	this._memoryMXBean = ManagementFactory.getMemoryMXBean();
    	this._last_Reload_Time=System.currentTimeMillis();
    }
    
    /**
     * Refreshes, then schedules one run of RefreshMemorySnapShot. Each run ends by calling this
     * method again, so the chain repeats every interval. The interval is read each time, so
     * setting it to 0 stops the chain, and getMemorySnapShot then refreshes on each call.
     */
    protected void restoreSnapshotUpdateThread() {
    	try {
    		refreshMemorySnapShot();
    		long interval=getMemorySnapshotRefreshInterval();
    		if(interval>0) {
    			ThreadPools.executeOnce("FahJVMMemoryControlManager.RefreshMemorySnapShot", 
    					new RefreshMemorySnapShot(interval));
    			needRestart_SnapshotThread=false;
    		}else
    			needRestart_SnapshotThread=true;
    	}catch(Exception ex) {
    		needRestart_SnapshotThread=true;
    	}
    }
    
    class RefreshMemorySnapShot implements Runnable{

    	final long sleepTime;
    	
		public RefreshMemorySnapShot(long sleepTime) {
			this.sleepTime=sleepTime;
		}
    	
		@Override
		public void run() {
			try {
				// An interrupted sleep is ignored and the refresh simply happens early.
				TimeUnit.MILLISECONDS.sleep(sleepTime);
			}catch(InterruptedException ex) {}
			
			reloadReference();
			// reloadReference has just stamped the time, so resetting it to -1 forces the refresh
			// below to run.
			_last_Reload_Time=-1;
			refreshMemorySnapShot();
			_last_Reload_Time=System.currentTimeMillis();
			// The refresh inside this call is throttled to a no-op because the time was just set,
			// so it only schedules the next run.
			restoreSnapshotUpdateThread();
		}
    	
    }

	public float getMax_Working_Memory_Ratio() {
		return Max_Working_Memory_Ratio;
	}

	/**
	 * Protected; callers outside the package change it through the manager's public setter. It
	 * takes effect at the next reload.
	 */
	protected void setMax_Working_Memory_Ratio(float max_Working_Memory_Ratio) {
		Max_Working_Memory_Ratio = max_Working_Memory_Ratio;
	}

	public long getMemory_snapshot_refresh_interval() {
		return memory_snapshot_refresh_interval;
	}

	public void setMemory_snapshot_refresh_interval(long memory_snapshot_refresh_interval) {
		this.memory_snapshot_refresh_interval = memory_snapshot_refresh_interval;
	}

	public boolean isUse_MB_Template() {
		return Use_MB_Template;
	}

	public void setUse_MB_Template(boolean useMBMode) {
		// Volatile; changes the units of the formatted strings from the next reload on.
		this.Use_MB_Template = useMBMode;
	}

	public void setSnapShotUpdateConsumer(Consumer<Long> snapShotUpdateConsumer) {
		this.snapShotUpdateConsumer = snapShotUpdateConsumer;
	}
    
	
}
