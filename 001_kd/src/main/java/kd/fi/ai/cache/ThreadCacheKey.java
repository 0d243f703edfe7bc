/*
 * Builds string cache keys by joining a fixed "ai-" prefix with the given IDs or names, separated
 * by dashes.
 */
package kd.fi.ai.cache;

public class ThreadCacheKey {
  private ThreadCacheKey() {
    throw new IllegalStateException("Utility class");
  }

  public static String getBookIdKey(Object orgId, Object bookTypeId) {
    // For example, orgId 100 and bookTypeId 2 give "ai-bookid-100-2", and a null argument appears
    // as "null".
    return "ai-bookid-" + orgId + "-" + bookTypeId;
  }

  public static String getAccountBookKey(Object orgId, Object bookTypeId) {
    return "ai-accountbook-" + orgId + "-" + bookTypeId;
  }

  /**
   * Shares the ai-bookid- stem with getBookIdKey but inserts default- before the org ID.
   */
  public static String getDefBookIdKey(Object orgId) {
    return "ai-bookid-default-" + orgId;
  }

  public static String getDefAccountBookIdKey(Object orgId) {
    return "ai-accountbook-default-" + orgId;
  }

  public static String getAllBookIdKey(Object orgId) {
    return "ai-bookid-all-" + orgId;
  }

  public static String getDimConfigIdKey(Object orgId) {
    return "ai-fi-ai-dimconfig-" + orgId;
  }

  public static String getAccountAsstTypeIdKey(Object acctId) {
    return "ai-fibd-accountid-" + acctId;
  }

  public static String getVchTplDateDescKey(String srcEntityNumber, String dateDesc) {
    return "ai-vchtpl-dateDesc-" + srcEntityNumber + "-" + dateDesc;
  }

  public static String getVchTplBizOrgNamedKey(String srcEntityNumber, String org) {
    return "ai-vchtpl-bizOrgName-" + srcEntityNumber + "-" + org;
  }

  /**
   * The boolean appears as "true" or "false", so event and non-event entries for one entity get
   * separate keys.
   */
  public static String getVchTplMainEntityTypeKey(String srcEntityNumber, boolean isEvent) {
    return "ai-vchtpl-entityType-" + srcEntityNumber + "-" + isEvent;
  }
}
