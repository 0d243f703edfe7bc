/*
 * Static helpers for voucher building. They merge resolved variables into a field map keyed by
 * variable text, pick which of two entity levels to work at, create enabled plugins by class name
 * and compare decimals by value.
 */
package kd.fi.ai.mservice.builder.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.plugin.Plugin;
import kd.fi.ai.builder.plugin.IBuildVchPlugin;
import kd.fi.ai.mservice.builder.getvaluemode.CustFieldMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;
import kd.fi.ai.mservice.builder.plugin.IVchPlugin;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class BuildHelper {

	public static void AddVarsToFldList(Map<String, IVariableMode> selectedFields, Map<String, IVariableMode> vars) {
		for (Map.Entry<String, IVariableMode> varItem: vars.entrySet()) {
			AddVarToFldList(selectedFields, varItem.getValue());
		}
	}
	public static void AddVarsToFldList(Map<String, IVariableMode> selectedFields, List<IVariableMode> vars) {
		for (IVariableMode var: vars) {
			AddVarToFldList(selectedFields, var);
		}
	}
	/**
	 * The first variable stored under a given text wins; only SourceBillFieldMode and
	 * CustFieldMode are added, so unresolved variables never reach the field list.
	 */
	public static void AddVarToFldList(Map<String, IVariableMode> selectedFields, IVariableMode var) {
		if (selectedFields.containsKey(var.getVar()))
			return;
		else if (var instanceof SourceBillFieldMode)
				selectedFields.put(var.getVar(), var);
		else if (var instanceof CustFieldMode)
				selectedFields.put(var.getVar(), var);
	}

	/**
	 * Returns the deeper of two entities: a null side yields the other, and equal names (ignoring
	 * case) yield entity1. For example, main plus entry gives the entry, entry plus sub entry
	 * gives the sub entry, and two differently named entries give entity1.
	 */
	public static EntityType ComparerEntity(EntityType entity1, EntityType entity2) {
		if (entity1 == null)
			return entity2;
		if (entity2 == null)
			return entity1;
		if (entity1.getName().equalsIgnoreCase(entity2.getName()))
			return entity1;

		if (entity1 instanceof SubEntryType) {
			return entity1;
		} else if (entity1 instanceof EntryType) {
			if (entity2 instanceof SubEntryType) {
				return entity2;
			} else {
				return entity1;
			}
		} else  if (entity1 instanceof MainEntityType) {
			return entity2;
		} else {
			return entity1;
		}
	}
	
	/**
	 * True when entity2 is the main entity; with a sub entry as entity2, the names must match.
	 * Otherwise a main entity1 fails, a sub entry entity1 matches through its parent's name, and
	 * any other pair must share a name.
	 */
	public static boolean comparerEntityForBizasst(EntityType entity1, EntityType entity2) {
		if (entity1 == null || entity2 == null) {
			return false;
		} else if (entity2 instanceof MainEntityType) {
			return true;
		} else if (entity2 instanceof SubEntryType) {
			if (entity2 instanceof SubEntryType) {
				return entity1.getName().equalsIgnoreCase(entity2.getName());
			} else {
				return false;
			}
		} else  if (entity1 instanceof MainEntityType) {
			return false;
		} else if (entity1 instanceof SubEntryType) {
			return entity1.getParent().getName().equalsIgnoreCase(entity2.getName());
		} else {
			return entity1.getName().equalsIgnoreCase(entity2.getName());
		}
	}

	public static void AddRange(HashSet<Object> targetSet, Iterable<Object> sourceSet)
	{
		for (Object item: sourceSet) {
			if (!targetSet.contains(item))
				targetSet.add(item);
		}
	}

	public static void AddRange(HashSet<String> targetSet, String sourceItem) {
		if (!targetSet.contains(sourceItem))
			targetSet.add(sourceItem);
	}

	public static List<IBuildVchPlugin> CreatePlugins(List<Plugin> pluginDefines){
		List<IBuildVchPlugin> plugins = new ArrayList<>();
		// Disabled definitions are skipped and enabled ones keep their order; a class that does
		// not implement IBuildVchPlugin fails the cast with ClassCastException.
		for (Plugin pluginDefine : pluginDefines) {
			if (pluginDefine.isEnabled()) {
				IBuildVchPlugin plugin = BuildHelper.CreatePlugin(pluginDefine);
				plugins.add(plugin);
			}
		}
		return plugins;
	}

	public static List<IVchPlugin> createVchPlugins(List<Plugin> pluginDefines){
		List<IVchPlugin> plugins = new ArrayList<>();
		for (Plugin pluginDefine : pluginDefines) {
			if (pluginDefine.isEnabled()) {
				IVchPlugin plugin = (IVchPlugin) TypesContainer.createInstance(pluginDefine.getClassName());
				plugins.add(plugin);
			}
		}
		return plugins;
	}

	public static IBuildVchPlugin CreatePlugin(Plugin pluginDefine) {
		IBuildVchPlugin plugin = (IBuildVchPlugin) TypesContainer.createInstance(pluginDefine.getClassName());
		return plugin;
	}

	/**
	 * 比较两个BigDecimal 是否相等  即：0.0000 == 0.0000
	 */
	public static boolean isEquals(BigDecimal left,BigDecimal right){
		// Null counts as zero and compareTo ignores scale, so 1.50 equals 1.5 and null equals
		// 0.00, unlike BigDecimal.equals.
		if(left == null) left = BigDecimal.ZERO;
		if(right == null) right = BigDecimal.ZERO;
		int compare = left.compareTo(right);
		if(compare == 0){
			return true;
		}else{
			return false;
		}
	}
	
}
