/*
 * Holds the state of one voucher build run that its tasks share: the run id, the scheme, the
 * reporter, a lazily made logger, the progress tracker and base data caches. The caches are
 * ConcurrentHashMaps, so tasks on several threads can read and fill them at once, but they reject
 * null keys and values. The scheme constructor takes the run id and the business-book cache from
 * the scheme when the scheme has them.
 */
package kd.fi.ai.mservice.builder.context;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kd.fi.ai.AccountView;
import kd.fi.ai.AcctBook;
import kd.fi.ai.AsstactType;
import kd.fi.ai.CashFlowItem;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.IBuildVchReporter;
import kd.fi.ai.mservice.builder.BuildVchScheme;
import kd.fi.ai.mservice.builder.reporter.BuildVchReporter;

/**
 * Context of one voucher build run: its scheme, report, log, progress and the base data read so far.
 */
public class BuildVchContext implements IBuildVchContext {

    /**
     * The logger puts this id on every line, so each run gets a random UUID when no id is given
     * and its lines stay apart from other runs.
     */
    private String transId;
    private BuildVchScheme scheme = new BuildVchScheme();
    private IBuildVchReporter reporter = new BuildVchReporter();
    /**
     * Transient and created on the first getLogger call, so after Java deserialization it is
     * rebuilt from transId instead of staying null.
     */
    private transient BuildVchLogger logger;
    private final BuildVchProgresser progresser = new BuildVchProgresser();

    private Map<Long, AcctBookInfo> books = new ConcurrentHashMap<>();
    private Map<Long, AccountView> accounts = new ConcurrentHashMap<>();
    private Map<Long, CashFlowItem> cashflowItems = new ConcurrentHashMap<>();
    private Map<String, Set<AcctBook>> bizBook2AcctBookCache = new ConcurrentHashMap<>();
    /**
     * These three are final and have no setters, so the same maps live for the whole run; accounts
     * and cash flow items, by contrast, can be swapped through their setters.
     */
    private final Map<String, Long> illAsstGroupByOrgIdAndAccId = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> illAsstGrpByGroupId = new ConcurrentHashMap<>();
    private final Map<String, AsstactType> illusAsstTypesFromString = new ConcurrentHashMap<>();

    public BuildVchContext() {
        this(UUID.randomUUID().toString());
    }

    public BuildVchContext(String transId) {
        this.transId = transId;
    }

    public BuildVchContext(BuildVchScheme scheme) {
        // Falls back to a fresh UUID when the scheme carries no run id.
        this(scheme.getTransId() != null ? scheme.getTransId() : UUID.randomUUID().toString());
        this.scheme = scheme;
        if (scheme.getBizBook2AcctBookCache() != null) {
            // The scheme's own map is reused, not copied, so entries added through this context
            // are visible through the scheme and the other way round. When the scheme has none,
            // the empty ConcurrentHashMap stays.
            this.bizBook2AcctBookCache = scheme.getBizBook2AcctBookCache();
        }
    }

    @Override
    public String getTransId() {
        return transId;
    }

    public BuildVchScheme getScheme() {
        return scheme;
    }

    public void setScheme(BuildVchScheme scheme) {
        // Only the scheme reference changes; transId and the business-book cache taken in the
        // constructor stay as they were.
        this.scheme = scheme;
    }

    public IBuildVchReporter getReporter() {
        return reporter;
    }

    public void setReporter(IBuildVchReporter reporter) {
        this.reporter = reporter;
    }

    public BuildVchLogger getLogger() {
        if (logger == null) {
            logger = new BuildVchLogger(transId);
        }
        return logger;
    }

    public BuildVchProgresser getProgresser() {
        return progresser;
    }

    @Override
    public Map<Long, AcctBookInfo> getBooks() {
        return books;
    }

    @Override
    public Map<Long, AccountView> getAccounts() {
        return accounts;
    }

    public void setAccounts(Map<Long, AccountView> accounts) {
        this.accounts = accounts;
    }

    @Override
    public Map<Long, CashFlowItem> getCashflowItems() {
        return cashflowItems;
    }

    public void setCashflowItems(Map<Long, CashFlowItem> cashflowItems) {
        this.cashflowItems = cashflowItems;
    }

    @Override
    public Map<String, Set<AcctBook>> getBizBook2AcctBookCache() {
        return bizBook2AcctBookCache;
    }

    @Override
    public Map<String, Long> getIllAsstGroupByOrgIdAndAccId() {
        return illAsstGroupByOrgIdAndAccId;
    }

    @Override
    public Map<Long, Set<Long>> getIllAsstGrpByGroupId() {
        return illAsstGrpByGroupId;
    }

    @Override
    public Map<String, AsstactType> getIllusAsstTypesFromString() {
        return illusAsstTypesFromString;
    }
}
