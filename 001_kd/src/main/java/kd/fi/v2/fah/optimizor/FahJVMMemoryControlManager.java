/*
 * Singleton gate that lets callers check for, or wait for, enough free working memory. Its
 * constructor registers onWorkMemorySnapshotUpdate with the snapshot helper singleton. After that,
 * each refresh stores the latest working-memory figure in an AtomicLong and wakes the threads
 * blocked in waitForFreeMemory. Memory counts as free only while that cached figure is strictly
 * above lowMemorySize, which defaults to 104,857,600 bytes.
 */
package kd.fi.v2.fah.optimizor;

import java.util.concurrent.atomic.AtomicLong;

public class FahJVMMemoryControlManager {
	
	private static final FahJVMMemoryControlManager instance= new FahJVMMemoryControlManager();
	
	public static FahJVMMemoryControlManager getInstance() {
		return instance;
	}
	
	/**
	 * Also serves as the monitor for wait and notifyAll. It starts at 0, so hasFreeWorkMemory
	 * stays false until the helper's first refresh after registration.
	 */
	private final AtomicLong _cache_workMemorySize = new AtomicLong(0);
	
	/**
	 * minimum available work memory
	 */
	private long lowMemorySize= 100*1024*1024L; //100MB
	
	FahJVMMemoryControlManager() {
		FahJVMMemorySnapshotHelper.getInstance()
							.setSnapShotUpdateConsumer(this::onWorkMemorySnapshotUpdate);		
	}
	
	public boolean hasFreeWorkMemory() {
		return _cache_workMemorySize.get()>lowMemorySize;
	}
	
	protected void onWorkMemorySnapshotUpdate(long workMemorySize) {
		_cache_workMemorySize.set(workMemorySize);
		synchronized(_cache_workMemorySize) {
			_cache_workMemorySize.notifyAll();
		}
	}
	
	/**
	 * Waits in slices of the helper's refresh interval and rechecks after each wake. It returns
	 * true as soon as memory is free and false once timeOUt ms have passed. Interrupts are ignored
	 * and the loop goes on; an interval of 0 makes wait block until a notify arrives.
	 */
	public boolean waitForFreeMemory(long timeOUt) {
		long timeMS=System.currentTimeMillis();
		long expectTime=timeMS+timeOUt;
		FahJVMMemorySnapshotHelper _snapshotHelper=FahJVMMemorySnapshotHelper.getInstance();
		do {
			if(hasFreeWorkMemory())
				return true;
			
			synchronized(_cache_workMemorySize) {
				try {
					_cache_workMemorySize.wait(_snapshotHelper.memory_snapshot_refresh_interval);					
				}catch(InterruptedException ex) {
					//DO_NOTHING_YET
				}
			}
		}while(!hasFreeWorkMemory() && (expectTime>=System.currentTimeMillis()));
		
		return false;
	}
	
	public float getMax_Working_Memory_Ratio() {
		return FahJVMMemorySnapshotHelper.getInstance().getMax_Working_Memory_Ratio();
	}

	public void setMax_Working_Memory_Ratio(float max_Working_Memory_Ratio) {
		FahJVMMemorySnapshotHelper.getInstance().setMax_Working_Memory_Ratio(max_Working_Memory_Ratio);
	}

	public long getLowMemorySize() {
		return lowMemorySize;
	}

	public void setLowMemorySize(long lowMemorySize) {
		this.lowMemorySize = lowMemorySize;
	}
	
}
