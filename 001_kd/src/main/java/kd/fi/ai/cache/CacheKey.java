/*
 * Builds cache key strings. getCacheKey wraps a module name plus pipe-separated arguments in a
 * CacheKey whose toString returns that text, while the getKey helpers return plain dash-joined
 * strings.
 */
package kd.fi.ai.cache;

import kd.sdk.annotation.SdkDeprecated;

public class CacheKey {

  public static final String KEY_PRE_EVENT = "pre-eventclass-cache";
  public static final String KEY_AIEVENTCLASS = "ai-eventclass-cache";

  public static final String ACCSYS_BOOK_CACHE = "accsys-book-cache";
  public static final String ACCSYS_MAINVIEWORGBOOKTYPE = "accsys-mainvieworgbooktype-cache";
  public static final String ACCSYS_STATVIEWORGBOOKTYPE = "accsys-statvieworgbooktype-cache";
  public static final String GENERATION_VOUCHER_FAILED_CACHE = "generation-voucher-fail";
  public static final String CACHE_AI_VCHTEMPLATEKEY = "ai_vchtemplatecachekey";
  private String value;

  private CacheKey() {
    throw new IllegalStateException("Utility class");
  }

  private CacheKey(String value){
    this.value = value;
  }

  public static CacheKey getCacheKey(CacheModule prefix, Object... args) {
    // Only an explicit null array takes the prefix-only path; a call with no arguments passes an
    // empty array and also yields just the name. Each argument is appended as String.valueOf, so
    // null becomes "null", and (book, 7, "x") gives "book|7|x".
    if (args != null) {
      StringBuilder sb = new StringBuilder(prefix.name());
      for (Object arg : args) {
        sb.append('|').append(arg);
      }
      return new CacheKey(sb.toString());
    }
    return new CacheKey(prefix.name());
  }

  @Override
  public String toString() {
    return this.value;
  }

  @SdkDeprecated
  public static String getKey(long orgId, long bookTypeId){
    return  orgId+"-"+bookTypeId;
  }

  @SdkDeprecated
  public static String getKey(Object prefix,Object suffix){
    return  prefix+"-"+suffix;
  }

}
