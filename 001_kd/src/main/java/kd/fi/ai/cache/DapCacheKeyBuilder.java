/*
 * Joins entity ID, field value ID and org ID with no separator.
 */
package kd.fi.ai.cache;

public class DapCacheKeyBuilder {
  public static String buildExtFieldCacheKey(String bdEntityId, Long fieldValueId, long orgId) {
    return bdEntityId + fieldValueId + orgId;
  }
}
