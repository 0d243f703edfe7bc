/*
 * Holds an ordered list of filter rows that are joined by each row's logic word, for display and
 * for building an expression. getDescription fills in a default-language text when none is set.
 * check validates brackets, logic words, factors, compare signs and values, and collects one
 * localized message per problem. getExpression turns the rows into one string using a factor map.
 */
package kd.fi.ai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.lang.Lang;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTplAcctFilter  {
    private List<VchTplAcctFilterRow> filterRows = new ArrayList<>();
    private LocaleString description  = new LocaleString();

    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplAcctFilterRow.class)
    public List<VchTplAcctFilterRow> getFilterRows() {
        return filterRows;
    }
    public void setFilterRows(List<VchTplAcctFilterRow> filterRows) {
        this.filterRows = filterRows;
    }

    @SimplePropertyAttribute
    public LocaleString getDescription() {
        // The text is generated only when the default-language entry is blank, and it is then
        // stored. Later calls return that stored text even after the rows change.
        String defLangDesc = description.getItem(Lang.defaultLang().toString());
        
        if(StringUtils.isBlank(defLangDesc)) {
            int seq = 1;
            StringBuilder sBuilder = new StringBuilder();
            for(VchTplAcctFilterRow row : filterRows) {
                sBuilder.append(row.getDescription());
                // The logic word follows every row except the last; for example, rows A (AND) and
                // B give "A AND B". An empty list stores "", so the text is rebuilt on every call.
                if (seq < filterRows.size())
                    sBuilder.append(' ').append(row.getLogic()).append(' ');
                
                seq++;
            }
            description.setItem(Lang.defaultLang().toString(), sBuilder.toString());
        }
        return description;
    }
    public void setDescription(LocaleString description) {
        this.description = description;
    }
    
    public VchTplAcctFilterCheckResult check() {
        VchTplAcctFilterCheckResult checkResult = new VchTplAcctFilterCheckResult();
        StringBuilder sb = new StringBuilder();
        // Running balance: each row adds the length of its left column and subtracts the length of
        // its right column, counting characters rather than checking them.
        int leftBracketCount = 0;     
        for( int rowIndex = 1; rowIndex <= filterRows.size(); rowIndex++ ) {
            VchTplAcctFilterRow row = filterRows.get(rowIndex - 1 );
            
            if(!StringUtils.isBlank(row.getLeft())) {
                leftBracketCount += row.getLeft().length();
            }
            if(!StringUtils.isBlank(row.getRight())) {
                leftBracketCount -= row.getRight().length();
            }
 
            // A row is reported whenever the running balance is below zero after it, so every row
            // after an unmatched ')' is reported until the balance recovers. For example, right
            // ")" on row 1 and nothing on row 2 reports both rows.
            if (leftBracketCount < 0) {        
                checkResult.setPass(false);
                sb.append(String.format(ResManager.loadKDString("左括号与右括号不匹配，第“%1$s”行存在多余的右括号“)”，请重新设置。", "VchTplAcctFilter_0", "fi-ai-common", new Object[0]), row.getSeq()));
                sb.append("\r\n");
            }
        }
        // A positive final balance is the number of '(' left unclosed.
        if (leftBracketCount > 0 ) {  
            checkResult.setPass(false);           
            sb.append(String.format(ResManager.loadKDString("左括号与右括号不匹配，存在%1$s个多余的左括号“(”，请重新设置。", "VchTplAcctFilter_1", "fi-ai-common", new Object[0]), leftBracketCount));
            sb.append("\r\n");
        }
        // Step2 : 每一行的逻辑符号
        for( int rowIndex = 1; rowIndex < filterRows.size(); rowIndex++ ) {
            VchTplAcctFilterRow row = filterRows.get(rowIndex - 1 );       
            if(StringUtils.isBlank(row.getLogic())) {
                checkResult.setPass(false);
                sb.append(String.format(ResManager.loadKDString("第“%1$s”行，缺少逻辑符号。", "VchTplAcctFilter_2", "fi-ai-common", new Object[0]), row.getSeq()));
                sb.append("\r\n");
            }
        }        
        // Step3 : 因素、比较符号、比较值
        for( int rowIndex = 1; rowIndex <= filterRows.size(); rowIndex++ ) {
            VchTplAcctFilterRow row = filterRows.get(rowIndex - 1 );   
            if(StringUtils.isBlank(row.getSrcEntityNumber())) {             
                checkResult.setPass(false);
                sb.append(String.format(ResManager.loadKDString("第“%1$s”行，未设置影响因素。", "VchTplAcctFilter_3", "fi-ai-common", new Object[0]), row.getSeq()));
                sb.append("\r\n");
            } else {
                 if (StringUtils.isBlank(row.getCompare())) {
                    checkResult.setPass(false);
                    sb.append(String.format(ResManager.loadKDString("第“%1$s”行，未选择比较符号。", "VchTplAcctFilter_4", "fi-ai-common", new Object[0]), row.getSeq()));
                    sb.append("\r\n");
                } else {
                    
                    // A value may be blank only when the compare sign is @null or @notnull,
                    // ignoring case.
                    if (StringUtils.isBlank(row.getValue()) &&(!row.getCompare().equalsIgnoreCase("@null")) && (!row.getCompare().equalsIgnoreCase("@notnull")))  {
                          checkResult.setPass(false);
                          sb.append(String.format(ResManager.loadKDString("第“%1$s”行，未设置比较值。", "VchTplAcctFilter_5", "fi-ai-common", new Object[0]), row.getSeq()));
                          sb.append("\r\n");
                    }
                }               
            }
        }
        // Messages are CRLF-separated and reference row.getSeq(), not the list position.
        checkResult.setMessage(sb.toString());
        return checkResult;
    }
    
    public String getExpression(List<VchTplAcctFactorMap> factorMaps) {
        // Factors are indexed by name, so a later row with the same factor replaces an earlier
        // one.
        Map<String, VchTplAcctFactorMap> maps = new HashMap<String, VchTplAcctFactorMap>(factorMaps.size());
        for(VchTplAcctFactorMap map: factorMaps ) {
            maps.put(map.getFactor(), map);
        }
        
        int seq = 1;
        StringBuilder sBuilder = new StringBuilder();
        for(VchTplAcctFilterRow row : filterRows) {
            sBuilder.append(row.getExpression(maps));
            // Same joining rule as the description: no logic word after the last row.
            if (seq < filterRows.size()) {
                sBuilder.append(' ').append(row.getLogic()).append(' ');
            }
            seq++;
        }
        return sBuilder.toString(); 
    }
}
