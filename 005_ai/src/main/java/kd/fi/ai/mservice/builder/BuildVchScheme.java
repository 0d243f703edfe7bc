/*
 * Carries the settings of one voucher-building request as a serializable value: the chosen account
 * books with their source bills, the operation and build mode, cache keys for sharing progress,
 * and flags that change how vouchers are built. It holds no logic beyond accessors, and callers
 * fill it through setters and read it back later. Collection getters hand out the live maps and
 * list, so entries added by one caller are seen by every holder of this instance. The two book
 * caches let repeated lookups reuse earlier results within the same request.
 */
package kd.fi.ai.mservice.builder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.ai.AcctBook;
import kd.fi.ai.GenVoucherMemoryMergeTask;

public class BuildVchScheme implements Serializable {

    /**
     * Fixed so that a serialized instance still reads back after compatible edits to the class;
     * changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1908138422400918992L;

    /**
     * 客户端做批量推单的入口参数
     */
    private String transId="";

    /**
     * Starts as an empty list, not null, unless a caller passes null to the setter; each entry is
     * one book with its own source bills.
     */
    private List<SelectedAcctBook> selectedBooks = new ArrayList<>();

    private String onTimeOperateKey = null;

    /**
     * 客户端单据pageid
     */
    private String pageId = "";

    /**
     * 当前客户端选中所有源单成功的单据id一次记录到共享缓存
     */
    private String curr_succIds_cacheKey;

    /**
     * 异步时,每一笔凭证的主键
     */
    private String asyncId="";

    /**
     * 批量推单时,在共享缓存中的key
     */
    private String batchCacheId="";

    /**
     * Maps a source id to a template id and is filled one pair at a time by setSourceAndTmp, so a
     * second call with the same source id replaces the earlier template id.
     */
    private Map<Object, Object> sourceAndTmp = new HashMap<>();
    /**
     * 操作，submit/pass/generate/regenerate
     */
    private String opr = null;

    /**
     * 生凭证时,勾选了需要按字段拉取的单据,存储单据和客户自定义参数键值对
     */
    private Map<String, Map<String, List<String>>> billtypeAndCustomkey = new HashMap<>();

    /**
     * 生凭证or自动凭证
     */
    private String buildType = null;
    /**
     * 重新操作类型
     */
    private String reoper = null;
    /**
     * 标识是否忽略单据状态
     */
    private boolean ignorebillstatus = false;
    /**
     * 生凭证前期进行聚合时,用于获取聚合单据信息
     */
    private GenVoucherMemoryMergeTask gvMemory ;
    /**
     * 是否预生凭证
     */
    private boolean preBuild = false;

    /**
     * 是否从中间数据构建业务凭证
     */
    private boolean buildBizvoucherFromMidle=false;

    /**
     * 是否按凭证模板预生成凭证
     */
    private boolean vchTemplatePreVoucher=false;

    /**
     * 是否精准匹配凭证模板
     */
    private boolean exactMatchedVchTemplate;

    /**
     * Returns the live map, not a copy, so changes made through it change this request.
     */
    public Map<Object, Object> getSourceAndTmp() {
        return sourceAndTmp;
    }
    public String getOpr() {
        return opr;
    }
    public void setOpr(String opr) {
        this.opr = opr;
    }
    public Map<String, Map<String, List<String>>> getBilltypeAndCustomkey() {
        return billtypeAndCustomkey;
    }
    /**
     * Replaces the map reference itself, so a later change to the caller's map shows up here as
     * well.
     */
    public void setBilltypeAndCustomkey(Map<String, Map<String, List<String>>> billtypeAndCustomkey) {
        this.billtypeAndCustomkey = billtypeAndCustomkey;
    }
    /**
     * Adds or overwrites one entry rather than replacing the map; for example, calls with (1, 10)
     * and then (1, 20) leave only 1 mapped to 20.
     */
    public void setSourceAndTmp(Object sourceId, Object tempId) {
        this.sourceAndTmp.put(sourceId, tempId);
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAsyncId() {
        return asyncId;
    }

    public void setAsyncId(String asyncId) {
        this.asyncId = asyncId;
    }

    /**
     * 缓存接口结果
     *key=业务组织id value=下面的账簿列表
     */
    private Map<Long, Set<AcctBook>> acctOrg2acctOrgCache = new HashMap<>();

    /**
     * 缓存接口结果
     *key=业务账簿 value=下面的账簿列表
     */
    private Map<String, Set<AcctBook>> bizBook2AcctBookCache = new HashMap<>();

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getBatchCacheId() {
        return batchCacheId;
    }

    public void setBatchCacheId(String batchCacheId) {
        this.batchCacheId = batchCacheId;
    }

    /**
     * Returns the live list, and setSelectedBooks swaps in the caller's list without copying it.
     */
    public List<SelectedAcctBook> getSelectedBooks() {
        return selectedBooks;
    }
    public void setSelectedBooks(List<SelectedAcctBook> selectedBooks) {
        this.selectedBooks = selectedBooks;
    }

    /**
     * Returns the live map, so a caller that puts an organisation's books here makes them visible
     * to every other user of this request.
     */
    public Map<Long, Set<AcctBook>> getAcctOrg2acctOrgCache() {
        return acctOrg2acctOrgCache;
    }

    public void setAcctOrg2acctOrgCache(Map<Long, Set<AcctBook>> acctOrg2acctOrgCache) {
        this.acctOrg2acctOrgCache = acctOrg2acctOrgCache;
    }

    public Map<String, Set<AcctBook>> getBizBook2AcctBookCache() {
        return bizBook2AcctBookCache;
    }

    public void setBizBook2AcctBookCache(Map<String, Set<AcctBook>> bizBook2AcctBookCache) {
        this.bizBook2AcctBookCache = bizBook2AcctBookCache;
    }

    public String getOnTimeOperateKey() {
        return onTimeOperateKey;
    }

    public void setOnTimeOperateKey(String onTimeOperateKey) {
        this.onTimeOperateKey = onTimeOperateKey;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public String getReoper() {
        return reoper;
    }

    public void setReoper(String reoper) {
        this.reoper = reoper;
    }

    public boolean isIgnorebillstatus() {
        return ignorebillstatus;
    }

    public void setIgnorebillstatus(boolean ignorebillstatus) {
        this.ignorebillstatus = ignorebillstatus;
    }

    /**
     * Null until set, so readers must handle the case where no merge task was attached.
     */
    public GenVoucherMemoryMergeTask getGvMemory() {
        return gvMemory;
    }

    public void setGvMemory(GenVoucherMemoryMergeTask gvMemory) {
        this.gvMemory = gvMemory;
    }

    public boolean isPreBuild() {
        return preBuild;
    }

    public void setPreBuild(boolean preBuild) {
        this.preBuild = preBuild;
    }

    /**
     * Starts as null, unlike transId, pageId, asyncId and batchCacheId, which start as empty
     * strings.
     */
    public String getCurr_succIds_cacheKey() {
        return curr_succIds_cacheKey;
    }

    public void setCurr_succIds_cacheKey(String curr_succIds_cacheKey) {
        this.curr_succIds_cacheKey = curr_succIds_cacheKey;
    }
    public boolean isBuildBizvoucherFromMidle() {
        return buildBizvoucherFromMidle;
    }

    public void setBuildBizvoucherFromMidle(boolean buildBizvoucherFromMidle) {
        this.buildBizvoucherFromMidle = buildBizvoucherFromMidle;
    }
    public boolean isVchTemplatePreVoucher() {
        return vchTemplatePreVoucher;
    }

    public void setVchTemplatePreVoucher(boolean vchTemplatePreVoucher) {
        this.vchTemplatePreVoucher = vchTemplatePreVoucher;
    }

    public boolean isExactMatchedVchTemplate() {
        return exactMatchedVchTemplate;
    }

    public void setExactMatchedVchTemplate(boolean exactMatchedVchTemplate) {
        this.exactMatchedVchTemplate = exactMatchedVchTemplate;
    }
}
