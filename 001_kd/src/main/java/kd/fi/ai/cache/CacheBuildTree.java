/*
 * Copies the custom params srcMainEntityType, event and build between a page cache and a
 * FormShowParameter. The setBuild methods copy from the page cache to the show parameter, and the
 * setPageCache methods copy back the other way. setPageCache leaves the main entity type out,
 * while the other three methods carry it.
 */
package kd.fi.ai.cache;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IPageCache;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

public class CacheBuildTree {
  private static final String EVENT = "event";
  private static final String BUILD = "build";

  private static final String MAINTYPE = "srcMainEntityType";

  @SdkDeprecated
  public static void setBuildByType(FormShowParameter showParameter, IPageCache pageCache) {
    showParameter.setCustomParam(MAINTYPE, pageCache.get(MAINTYPE));
    showParameter.setCustomParam(EVENT, pageCache.get(EVENT));
    showParameter.setCustomParam(BUILD, pageCache.get(BUILD));
  }
  @SdkDeprecated
  public static void setBuild(FormShowParameter showParameter, IPageCache pageCache) {
    // A blank or missing main entity type is replaced by the string "true", so the show parameter
    // always gets a non-blank value.
    if(StringUtils.isBlank(pageCache.get(MAINTYPE))){
      showParameter.setCustomParam(MAINTYPE, Boolean.TRUE.toString());
    }else{
      showParameter.setCustomParam(MAINTYPE, pageCache.get(MAINTYPE));
    }
    showParameter.setCustomParam(EVENT, pageCache.get(EVENT));
    showParameter.setCustomParam(BUILD, pageCache.get(BUILD));
  }
  @SdkDeprecated
  public static void setPageCache(FormShowParameter showParameter, IPageCache pageCache) {
    // These casts throw ClassCastException if a param was set to a non-String value.
    pageCache.put(EVENT, (String) showParameter.getCustomParam(EVENT));
    pageCache.put(BUILD, (String) showParameter.getCustomParam(BUILD));
  }
  @SdkDeprecated
  public static void setPageCacheByType(FormShowParameter showParameter, IPageCache pageCache) {
    pageCache.put(MAINTYPE, (String) showParameter.getCustomParam(MAINTYPE));
    pageCache.put(EVENT, (String) showParameter.getCustomParam(EVENT));
    pageCache.put(BUILD, (String) showParameter.getCustomParam(BUILD));
  }
}
