/*
 * Three overloads return selectable sources for an entity name: a list, or lists per id,
 * optionally with a preview flag; a fourth returns a Boolean for ids.
 */
package kd.fi.ai.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Picks the voucher templates that apply to bills.
 */
public interface SelectTemplteService {

    List<Object> getSelectSource(String entityname);

    Map<Object, List<Object>> getSelectSource(String entityname, Collection<Object> ids);

    Map<Object, List<Object>> getSelectSource(String entityname, Collection<Object> ids, Boolean ispreview);

    Boolean getIsSineleTem(Collection<Object> ids);
}
