/*
 * Resolves element names to data entity types for the DcBinder base class, using a static map
 * shared by every instance. Each constructor registers four template types if they are absent, so
 * the map fills when the first binder is built.
 */
package kd.fi.ai;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.RefObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.serialization.DcBinder;
import kd.bos.dataentity.utils.OrmUtils;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplDcBinder extends DcBinder
{
  private static Map<String, IDataEntityType> _dts = new HashMap();

  public VchTplDcBinder()
  {
    // Names are matched case-sensitively, the same way they are registered below.
    super.setIgnoreCase(false);

    // computeIfAbsent keeps existing entries, so building more binders does not rebuild the entity
    // types.
    _dts.computeIfAbsent("VCHTemplate", k -> OrmUtils.getDataEntityType(VCHTemplate.class));
    _dts.computeIfAbsent("VchTplAcctItemMap", k -> OrmUtils.getDataEntityType(VchTplAcctItemMap.class));
    _dts.computeIfAbsent("VchTplMainItemMap", k -> OrmUtils.getDataEntityType(VchTplMainItemMap.class));
    _dts.computeIfAbsent("AbstractVchTplItemMap", k -> OrmUtils.getDataEntityType(AbstractVchTplItemMap.class));
  }

  /**
   * Stores the lookup in result.argvalue and returns true only for a registered name; attributes
   * is not read.
   */
  public boolean tryBindToType(String elementName, Map<String, String> attributes, RefObject<IDataEntityType> result)
  {
    if (super.isIgnoreCase()) {
      return (result.argvalue = _dts.get(elementName.toLowerCase())) != null;
    }
    return (result.argvalue = _dts.get(elementName)) != null;
  }

  /**
   * The same lookup, returning the type directly, or null for an unregistered name.
   */
  public IDataEntityType tryBindToType(String elementName, Map<String, String> attributes)
  {
    if (super.isIgnoreCase()) {
      return _dts.get(elementName.toLowerCase());
    }
    return _dts.get(elementName);
  }
}
