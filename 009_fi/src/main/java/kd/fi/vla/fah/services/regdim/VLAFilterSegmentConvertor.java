/*
 * Turns a simple filter row on a mapped field into a converted filter segment, building on
 * AbstractFilterSegmentConvertor.convertEx. The row's values are first classified as ids or
 * numbers. After the base conversion, plain comparisons have their values rewritten in place:
 * strings are quoted for SQL, other types are converted, or their raw values are queued as
 * re-query keys on the result. Null and not-null checks are rewritten into concrete comparisons
 * for the types that support it.
 */
package kd.fi.vla.fah.services.regdim;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.sqlbuilder.qfilters.FilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IConvertFieldSegmentInfo;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;
import kd.fi.v2.fah.sqlbuilder.qfilters.ISimpleFilterSegmentConvertor;
import kd.fi.v2.fah.sqlbuilder.qfilters.impl.AbstractFilterSegmentConvertor;
import kd.fi.v2.fah.utils.StringUtils;

public class VLAFilterSegmentConvertor  extends AbstractFilterSegmentConvertor implements IFilterSegmentConvertor {

	public VLAFilterSegmentConvertor(Map<String, ? extends IConvertFieldSegmentInfo> srcFieldSegmentMap) {
		// The source field map is passed on through a raw Map cast, together with the constant 0.
		super(0, (Map) srcFieldSegmentMap);
	}
	

    public IFilterSegmentConvertResult convert(String fieldNamePrefix, String fieldName, CompareTypeEnum srcCompareType, SimpleFilterRow filterRow) {
    	
    	List<FilterValue> filterValuesBuf;
    	ISimpleFilterSegmentConvertor.SourceFieldValueType srcFieldValueType;
        // Base data ids take priority over plain values. A null row becomes an empty id list,
        // non-empty base data ids are treated as ID_Values, and in every other case the row's
        // values are treated as numbers.
        if (filterRow == null) {
        	filterValuesBuf = Collections.emptyList();
        	srcFieldValueType = ISimpleFilterSegmentConvertor.SourceFieldValueType.ID_Values;
        }else if(filterRow.getBaseDataIds() != null && !filterRow.getBaseDataIds().isEmpty()) {
        	filterValuesBuf = filterRow.getBaseDataIds();
        	srcFieldValueType = ISimpleFilterSegmentConvertor.SourceFieldValueType.ID_Values;
        }else {
        	filterValuesBuf = filterRow.getValue();
        	srcFieldValueType = ISimpleFilterSegmentConvertor.SourceFieldValueType.Number_Value;
        }
        return convert(fieldNamePrefix, fieldName, srcCompareType, filterValuesBuf, srcFieldValueType);
        
    }
    
    
    
    public IFilterSegmentConvertResult convert(String fieldNamePrefix, String fieldName, CompareTypeEnum srcCompareType, List<FilterValue> filterValues, @NotNull ISimpleFilterSegmentConvertor.SourceFieldValueType srcFieldValueType) {
        // A null value type falls back to AutoCheckByFieldName, so the base conversion decides
        // from the field name.
        if (srcFieldValueType == null) {
            srcFieldValueType = ISimpleFilterSegmentConvertor.SourceFieldValueType.AutoCheckByFieldName;
        }
        FilterSegmentConvertResult result = (FilterSegmentConvertResult)super.convertEx(fieldNamePrefix, fieldName, srcCompareType, filterValues, srcFieldValueType);
        // A null result from the base conversion is passed straight back. A missing compare type
        // or missing field info returns the result without any of the rewriting below.
        if (result == null)
            return null;
        
        if (srcCompareType == null) {
        	return result;
        }
        
        IConvertFieldSegmentInfo fieldSegmentInfo = result.getConvertFieldSegmentInfo();
        
        if (fieldSegmentInfo == null) {
        	return result;
        }
        
        //0: 普通比较, 1: 为空判断, 2: 不为空判断
        final int filterValueType;
        switch (srcCompareType) {
        	case ISNULL:
        	case COMBOBOXISNULL:
        	case ITEMCLASSISNULL:
        		filterValueType = 1;
        		break;
        	case ISNOTNULL:
        	case COMBOBOXISNOTNULL:
        	case ITEMCLASSISNOTNULL:
        		filterValueType = 2;
        		break;
        	default: 
        		filterValueType = 0;
        }
        
        
        DataValueTypeEnum dataValueType = fieldSegmentInfo.getDataType();
    	boolean needRequeryFilterValue;
        switch (dataValueType) {
	        case BaseProp:
	        case AssistProp:
	        case Kingdee_AccountTable:
	        case Kingdee_AcctAssistDim:
	        case Kingdee_CashFlow:
	        	// Re-query is only considered for plain comparisons whose values are not already
	        	// ids, and only when the field name contains "number" in any case. For example,
	        	// "Org.Number" lets registerReQueryTarget decide, while "org.name" never
	        	// re-queries.
	        	if (filterValueType == 0 && (srcFieldValueType != ISimpleFilterSegmentConvertor.SourceFieldValueType.ID_Values)) {
	        		needRequeryFilterValue = !fieldName.toLowerCase(Locale.ROOT).contains("number") ? Boolean.FALSE
	        				: result.registerReQueryTarget(fieldSegmentInfo.getRefBaseProp(), fieldSegmentInfo.getRefAssistProp());
	        	} else {
	        		needRequeryFilterValue = Boolean.FALSE;
	        	}
	        	break;
	        default:
	        	needRequeryFilterValue = Boolean.FALSE;
        }
        
        //运算符没有空值判断的情况下
        if (filterValueType == 0) {
        	Object valBuf;
        	// These FilterValue objects are changed in place, so the caller's list sees the
        	// rewritten values; null values are left untouched.
        	for(FilterValue filterValue : filterValues) {
        		if ((valBuf = filterValue.getValue()) == null) {
        			continue;
        		}
        		switch (dataValueType) {
        			case String:
        				// String values pass through StringUtils.buildSQLStringValues instead of
        				// dataValueType.convert.
        				filterValue.setValue(StringUtils.buildSQLStringValues(valBuf.toString()));
        				break;
        			default:
        				if (needRequeryFilterValue) {
        					// While re-querying, the value is not converted; getPreQueryValue
        					// turns it into a key added to the result, and the FilterValue keeps
        					// its raw value.
        					result.addQueryKey(getPreQueryValue(valBuf));
        				} else {
        					filterValue.setValue(dataValueType.convert(valBuf, null));
        				}
        		}
        	}
        }
        
        // Null checks are rewritten per type. BaseProp and AssistProp compare with 0 using EQUAL
        // or NOTEQUAL. String, Combo and Mul_String become IN or NOTIN over the empty string and a
        // single space.
        switch (srcCompareType) {
        	// Null checks drop any original values. filterValueType 1 selects EQUAL or IN, and 2
        	// selects NOTEQUAL or NOTIN.
        	case ISNULL:
    		case COMBOBOXISNULL:
    		case ITEMCLASSISNULL:
    		case ISNOTNULL:
    		case COMBOBOXISNOTNULL:
    		case ITEMCLASSISNOTNULL:
        		switch(dataValueType) {
		        	case BaseProp:
		        	case AssistProp:{
		        		FilterValue filterValue = new FilterValue();
		        		// For example, ISNULL on a BaseProp field becomes EQUAL with the single
		        		// value 0L.
		        		filterValue.setValue(0L);
		        		return result
		        				.setCompareType(filterValueType == 1 ? CompareTypeEnum.EQUAL : CompareTypeEnum.NOTEQUAL)
					        	.setConvertFilterResult(Collections.singletonList(filterValue));
		        	}
		        	case String:
		        	case Combo:
		        	case Mul_String:{
		        		List<FilterValue> values = new ArrayList<>(2);
		        		FilterValue filterValue = new FilterValue();
		        		filterValue.setValue("");
		        		values.add(filterValue);
		        		filterValue = new FilterValue();
		        		filterValue.setValue(" ");
		        		values.add(filterValue);
		        		return result
		        				.setCompareType(filterValueType == 1 ? CompareTypeEnum.IN : CompareTypeEnum.NOTIN)
					        	.setConvertFilterResult(values);
		        	}
		        	default:
		        }
		        // For any other data type the original null-check compare type is kept, but the
		        // converted value list is cleared to null.
		        return result.setConvertFilterResult(null);
	        default:
        }
        
        return result;
    }

}
