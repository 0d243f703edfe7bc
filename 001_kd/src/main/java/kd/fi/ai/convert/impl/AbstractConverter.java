/*
 * Base for converters that turn values into dom4j XML elements and back. marshal starts a new
 * element named after the field and tags it with the subclass's getType, and canConvert matches
 * that same type string, so a context can pick the converter by type. The protected helpers read
 * child elements as text, booleans or JSON-deserialized objects, and write children through
 * JDomB9Utils, with booleans written as 1 or 0. unmarshalBaseData finds a record by id or number
 * and returns its id. The formatDate pair converts between Date and text, with a default pattern.
 */
package kd.fi.ai.convert.impl;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.convert.core.Converter;
import kd.fi.ai.convert.core.JDomB9Utils;
import kd.fi.ai.convert.core.MarshallingContext;
import kd.fi.ai.convert.core.UnmarshallingContext;
import kd.fi.v2.fah.utils.StringUtils;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public abstract class AbstractConverter implements Converter {

	/**
	 * Shared per instance: each marshal call overwrites it, so it holds only the element from the
	 * latest call.
	 */
	protected Element root = null;

	@Override
	public Object marshal(String field, Object source, MarshallingContext context) {
		// Reset first, so a null field returns null, not the previous call's element.
		root = null;
		if (field != null) {
			root = DocumentHelper.createElement(field);
			root.addAttribute("type", getType());
		}
		return root;
	}

	protected Element getElementByName(List<Element> children, String name) {
		// Returns the first child whose name matches, or null when none does.
		for (Element element : children) {
			if (element.getName().equals(name)) {
				return element;
			}
		}
		return null;
	}

	protected String getElementText(Element element) {
		return null != element ? element.getText() : null;
	}

	protected boolean getElementBoolean(Element element) {
		String text = null != element ? element.getText() : null;
		// A missing element gives false; otherwise "true" in any letter case gives true, and any
		// other text, including "1", gives false.
		return (text == null) ? false : Boolean.parseBoolean(text);
	}

	protected String getElementTextByName(List<Element> children, String name) {
		Element element = getElementByName(children, name);

		return getElementText(element);
	}

	protected String getElementTextByName(Element element, String name) {
		return element.elementText(name);
	}
	
	protected <T> T getConvertObjectByName(Element element, String name, Class clazz) {
		String data = getElementTextByName(element, name);
		// Empty text returns null instead of being handed to the JSON parser.
		if (StringUtils.isEmptyEx(data)) {
			return null;
		}
		return (T) SerializationUtils.fromJsonString(data, clazz);
	}

	protected String getElementComboxByName(Element element, String name, UnmarshallingContext context) {
		Element child = element.element(name);
		// A missing child gives an empty string, not null.
		if (child == null) {
			return "";
		}
		// Hands the child to whichever converter the context holds for the type "combo".
		return (String) context.unmarshall("combo", child);
		
	}

	protected void addChild(Element root, String key, String value) {
			JDomB9Utils.addChild(root, key, value);
	}
	
	protected void addChild(Element root, String key, int value) {
		JDomB9Utils.addChild(root, key, String.valueOf(value));
	}
	
	protected void addChild(Element root, String key, boolean value) {
		JDomB9Utils.addChild(root, key, value ? "1" : "0");
	}
	
	protected void addChild(Element root, String key, Element value) {
		Element child = JDomB9Utils.addChild(root, key);
		JDomB9Utils.addChild(child, value);
	}
	
	public Object unmarshalBaseData(Object source,UnmarshallingContext context) {
		Element element = (Element) source;
		String type = element.elementText("type");
		String id = element.elementText("id");
		String number = element.elementText("number");
		String name = element.elementText("name");
		
		// Matches a record, in the entity named by the type child, whose id or whose number equals
		// the element's values.
		QFilter idFilter = new QFilter("id", "=", id);
		QFilter numberFilter = new QFilter("number", "=", number);
		idFilter = idFilter.or(numberFilter);
		DynamicObject dynamicObject = null;  
		try {
			// Any Throwable from the lookup is swallowed, so a failed query gives the same result
			// as no match.
			dynamicObject = BusinessDataServiceHelper.loadSingleFromCache(type, "id", new QFilter[] { idFilter });
		} catch (Throwable e) {
			// 查询失败时按未找到处理
		}
		
		
			// Returns 0 when no record is found; otherwise it returns the loaded record's id.
			return dynamicObject == null ? 0L : dynamicObject.getLong("id");
		
	}
	
	protected void addChild(Element root, Element value) {
			JDomB9Utils.addChild(root, value);
	}
 
	/**
	 * 值类型boolean转string
	 * @param value
	 * @return
	 */
	public static String changeBooleanToString(Boolean value) {
		// A null Boolean throws on unboxing; true gives "1" and false gives "0".
		return value?"1":"0";
	}

	/**
	 * 值类型string转boolean
	 * @param value
	 * @return
	 */
	public static Boolean changeStringToBoolean(String value) {
		// Only the exact text "1" gives true; null, "0" and "true" all give false.
		return "1".equals(value);
	}
	
	@Override
	public boolean canConvert(String type) {
		return getType().equals(type);
	}
	
	public String formatDate(Date date,String format) {
		if(null == date) {
			return null;
		}
		SimpleDateFormat dateFormat = null;
		// An empty format falls back to the yyyy-MM-dd HH:mm:ss pattern; a new SimpleDateFormat is
		// built on every call.
		if(StringUtils.isNotEmptyEx(format)) {
			dateFormat = new SimpleDateFormat(format);
		}else {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		return dateFormat.format(date);
	}
	
	public Date formatDate(String date,String format) {
		if(StringUtils.isEmptyEx(date)) {
			return null;
		}
		SimpleDateFormat dateFormat = null;
		if(StringUtils.isNotEmptyEx(format)) {
			dateFormat = new SimpleDateFormat(format);
		}else {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		// Parsing with a ParsePosition means that text which does not match returns null instead
		// of throwing, and any characters after a match are ignored.
		ParsePosition pos = new ParsePosition(0);
		return dateFormat.parse(date,pos);
	}
	
}
