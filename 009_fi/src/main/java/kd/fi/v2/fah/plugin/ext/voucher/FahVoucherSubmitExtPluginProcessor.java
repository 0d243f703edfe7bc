/*
 * Runs an optional after-voucher-submit extension that is configured elsewhere. The constructor
 * resolves and instantiates the plugin class once. executePlugins later streams one request's
 * tracker records to that plugin in batches. Whether anything runs is fixed at construction in
 * __needToExecute, so a plugin that failed to load is skipped at execution time.
 */
package kd.fi.v2.fah.plugin.ext.voucher;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;

public class FahVoucherSubmitExtPluginProcessor {
    private static final Log logger = LogFactory.getLog(FahVoucherSubmitExtPluginProcessor.class);

    private static final int Default_Load_Batch_Size = 1000;

    private IFahVoucherSubmitExtPlugin plugin;

    private final boolean __needToExecute;

    private final int batchSize;

    public FahVoucherSubmitExtPluginProcessor() {
        this( Default_Load_Batch_Size);
    }

    public FahVoucherSubmitExtPluginProcessor(int batchSize) {
        this(batchSize, false);
    }

    /**
     * Any failure to find, load, instantiate or cast the configured class is logged and leaves the
     * plugin null, so construction does not fail because of the plugin. With forceNeedToExecute
     * true, execution is enabled even without a loaded plugin, and then relies on setPlugin having
     * supplied one.
     */
    protected FahVoucherSubmitExtPluginProcessor(int batchSize, boolean forceNeedToExecute) {
        this.batchSize = batchSize;
        boolean hasPlugin = false;
        IFahVoucherSubmitExtPlugin _plugin = null;

        try {
            String pluginClassName = FahOptimizeControlPanel.getAfterSubmitVoucherExtPlugin();
            if (StringUtils.isNotBlank(pluginClassName)) {
                Class clazz = Class.forName(pluginClassName);
                _plugin = (IFahVoucherSubmitExtPlugin) clazz.newInstance();

                hasPlugin = _plugin != null;
            }
        } catch (Exception ex) {
            logger.error(ex.getLocalizedMessage(), ex);
        }

        if (forceNeedToExecute) {
            __needToExecute = Boolean.TRUE;
        } else {
            __needToExecute = hasPlugin;
        }

        plugin = _plugin;
    }

    /**
     * Returns false without loading anything when execution is disabled. Otherwise the DAO loads
     * the request's tracker records batchSize at a time (1000 by default) and hands each batch,
     * with its number, to the plugin. The method then logs the total record count and the elapsed
     * milliseconds and returns true.
     */
    public boolean executePlugins(long requestId) {
        if (!__needToExecute) {
            return Boolean.FALSE;
        }

        if (logger.isInfoEnabled()) {
            logger.info("FahVoucherSubmitExtPluginProcessor: Start executePlugins: RequestId:{}", requestId);
        }

        long time = System.currentTimeMillis();
        int totalRecCnt = FahGroupMergeDataDao.loadEvtTrackerInfo(requestId, batchSize, (batchNo, batchData) -> {
            plugin.onAfterSubmitVoucherTrans(requestId, batchNo, batchData);
        });

        time = System.currentTimeMillis() - time;

        if (logger.isInfoEnabled()) {
            logger.info("FahVoucherSubmitExtPluginProcessor: Completed executePlugins: RequestId:{}, totalRecCnt={}, Total Time Cost={}",
                    requestId, totalRecCnt, time);
        }

        return Boolean.TRUE;
    }

    public IFahVoucherSubmitExtPlugin getPlugin() {
        return plugin;
    }

    public boolean is__needToExecute() {
        return __needToExecute;
    }

    protected void setPlugin(IFahVoucherSubmitExtPlugin plugin) {
        this.plugin = plugin;
    }
}
