/*
 * Records which bill fields each voucher template header setting reads, grouped by the name of the
 * entity that owns each field. Each setter pulls variable names out of its formula, using either
 * the local brace scanner or FormulaEngine.extractVariables. It passes them to getFieldMap, which
 * resolves them against the main type and also records every owning entity it meets in entities.
 * hasEntryProperty reads that shared map, so its answer depends on which setters have already run
 * on this instance.
 */
package kd.fi.ai;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.formula.FormulaEngine;
import kd.fi.ai.enums.Token;

public class VchTemplHeadFieldInfo {
    /**
     * Main entity type whose getAllFields() resolves every variable name; it is also the first
     * entry in entities.
     */
    private MainEntityType type;
    /**
     * Owning entities keyed by name; starts with the main type alone and only grows as getFieldMap
     * resolves fields.
     */
    private Map<String, IDataEntityType> entities = new HashMap<>(2);
    private List<VchTplField> extFields = null;

    // 凭证模板头上各个栏位的依赖字段信息集合
    private Map<String, Map<String, Set<String>>> entryFields = new HashMap<>();

    public VchTemplHeadFieldInfo(MainEntityType type) {
        this.type = type;
        entities.put(this.type.getName(), this.type);
    }

    /**
     * 判断是否有分录字段
     * 
     * @return 如果有则返回true,否则false
     */
    public boolean hasEntryProperty() {
        // The main type is always present, so a size above one means some resolved field's owning
        // entity has a name different from the main type's.
        if (entities.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * A null formula throws inside extractVariables and the exception is swallowed, so no acctOrg
     * entry is stored. Otherwise the new entry replaces any earlier one under the same key, as in
     * every setter here.
     */
    public void setAcctOrg(String acctOrg) {
        try {
            String[] fields = extractVariables(acctOrg);
            entryFields.put("acctOrg", getFieldMap(fields));
        } catch (Exception e) {
        }
    }

    /**
     * Collects the text between each '{' and the next '}', in order and with duplicates kept; for
     * example "{a}+{b.c}" yields a, then b.c. Text outside braces is skipped.
     */
    private String[] extractVariables(String formula) {
        List<String> variables = new ArrayList<>();

        // We parse the formula string one character at a time
        // by looking for curly brackets, if we find escaped curly brackets
        // we ignore them, otherwise we stop collecting data until the next
        // closing curly bracket
        Token token = Token.Text;
        int len = formula.length();
        for (int pos = 0; pos < len; pos++) {
            char c = formula.charAt(pos);
            switch (c) {
            case '{':
                // Check if next character is also an opening curly bracket
                // in which case we have an escaped curly bracket.
                boolean condition = pos + 1 < len && formula.charAt(pos + 1) == '{';
                token = condition ? Token.Escape : Token.Variable;
                break;
            }
            if (token == Token.Variable) {
                int endIndex = formula.indexOf('}', pos + 1);
                if (endIndex == -1) {
                    // This break leaves the for loop, not the switch, so a '{' with no later '}'
                    // ends the scan and returns the names found so far.
                    break; // Unmatching curly bracket found, return what we found so far
                } else {
                    String variableName = formula.substring(pos + 1, endIndex);
                    variables.add(variableName);
                    // Jumping to the '}' makes the loop resume just after it, so text inside a
                    // name is never rescanned.
                    pos = endIndex;
                    token = Token.Text;
                }
            }
        }
        return variables.toArray(new String[variables.size()]);
    }

    /**
     * Groups names under their owning entity's name. Names that getAllFields() does not know are
     * dropped, and duplicates collapse within each set. An exception stops the loop but still
     * returns the groups built so far.
     */
    private Map<String, Set<String>> getFieldMap(String[] fields) {
        Map<String, Set<String>> map = new HashMap<>();
        try {
            for (String field : fields) {
                // For a dotted name such as customer.name only the first segment is looked up, yet
                // the whole dotted string is stored.
                String[] split = field.split("\\.");
                if (split.length > 1) {
                    if (type.getAllFields().get(split[0]) != null) {
                        IDataEntityType parent = type.getAllFields().get(split[0]).getParent();
                        map.computeIfAbsent(parent.getName(), k -> new HashSet<>()).add(field);
                        // This side effect is what hasEntryProperty relies on, whichever setter
                        // triggered it.
                        entities.put(parent.getName(), parent);
                    }
                } else {
                    if (type.getAllFields().get(field) != null) {
                        IDataEntityType parent = type.getAllFields().get(field).getParent();
                        map.computeIfAbsent(parent.getName(), k -> new HashSet<>()).add(field);
                        entities.put(parent.getName(), parent);
                    }
                }
            }
        } catch (Exception e) {
        }
        return map;
    }

    public void setAttachement(String attachment) {
        try {
            String[] fields = extractVariables(attachment);
            entryFields.put("attachment", getFieldMap(fields));
        } catch (Exception e) {
        }
    }

    public void setBizDateSet(String bizDateSet) {
        try {
            String[] fields = extractVariables(bizDateSet);
            entryFields.put("bizDateSet", getFieldMap(fields));
        } catch (Exception e) {
        }
    }

    /**
     * Merges variables from every row's field formula and, when the row has a filter condition,
     * from its filter formula. An exception on any row skips the put, so no rows are kept.
     */
    public void setBizDateSet2(VchExpireDate bizDateSet2) {
        List<String> fieldlist = new ArrayList<>();
        try {
            for (VchFormulaFilterSetRow item : bizDateSet2.getItems()) {
                VchTplExpression fieldExp = item.getFieldExp();
                String fieldExpFormula = fieldExp.buildFullFormula(this.type);
                if (fieldExpFormula != null)
                    fieldlist.addAll(Arrays.asList(FormulaEngine.extractVariables(fieldExpFormula)));

                if (item.getFilterSet().getFilterCondition() != null) {
                    String filterFormula = item.getFilterSet().buildFullFormula(this.type);
                    if (filterFormula != null)
                        fieldlist.addAll(Arrays.asList(FormulaEngine.extractVariables(filterFormula)));
                }
            }
            entryFields.put("bizDateSet2", getFieldMap(fieldlist.toArray(new String[] {})));
        } catch (Exception e) {

        }
    }

    /**
     * Nothing is stored when the creator has no field expression.
     */
    public void setCreatorSet(VchTplCreator creatorSet) {
        try {
            if (creatorSet.getFieldExp() != null) {
                String expression = creatorSet.getFieldExp().getExpression();
                // With a filter condition, the full formula built against the main type is scanned
                // instead, so fields used in the condition are picked up too.
                if (creatorSet.getFieldExp().getFilterCondition() != null) {
                    expression = creatorSet.getFieldExp().buildFullFormula(this.type);
                }
                String[] fields = extractVariables(expression);
                entryFields.put("creatorSet", getFieldMap(fields));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each extension field gets an entry keyed by its own field name, so a name equal to a fixed
     * key such as filterSet replaces that entry. Fields with a null dependency expression are
     * skipped, and entries stored before an exception are kept.
     */
    public void setExtVchTplField(List<VchTplField> extVchTplField) {
        this.extFields = extVchTplField;
        try {
            for (VchTplField field : extFields) {
                String expression = field.getValDepends();
                if (expression != null) {
                    entryFields.put(field.getFieldName(), getFieldMap(FormulaEngine.extractVariables(expression)));
                }
            }
        } catch (Exception e) {
        }
    }

    public void setFilterSet(VchTplExpression filterSet) {
        try {
            String expression = filterSet.getExpression();
            if (expression != null) {
                entryFields.put("filterSet", getFieldMap(FormulaEngine.extractVariables(expression)));
            }
        } catch (Exception e) {
        }
    }

    public void setReferenceSet(String referenceSet) {
        try {
            String[] fields = extractVariables(referenceSet);
            entryFields.put("referenceSet", getFieldMap(fields));
        } catch (Exception e) {
        }
    }

    public void setUnionFieldKeys(String unionFieldKeys) {
        try {
            String[] fields = extractVariables(unionFieldKeys);
            entryFields.put("unionFieldKeys", getFieldMap(fields));
        } catch (Exception e) {
        }
    }

    public void setVchDateSet(String vchDateSet) {
        try {
            String[] fields = extractVariables(vchDateSet);
            entryFields.put("vchDateSet", getFieldMap(fields));
        } catch (Exception e) {
        }
    }

    /**
     * Same collection as setBizDateSet2, stored under vchDateSet2.
     */
    public void setVchDateSet2(VchExpireDate vchDateSet2) {
        List<String> fieldlist = new ArrayList<>();
        try {
            for (VchFormulaFilterSetRow item : vchDateSet2.getItems()) {
                VchTplExpression fieldExp = item.getFieldExp();
                String fieldExpFormula = fieldExp.buildFullFormula(this.type);
                if (fieldExpFormula != null)
                    fieldlist.addAll(Arrays.asList(FormulaEngine.extractVariables(fieldExpFormula)));

                if (item.getFilterSet().getFilterCondition() != null) {
                    String filterFormula = item.getFilterSet().buildFullFormula(this.type);
                    if (filterFormula != null)
                        fieldlist.addAll(Arrays.asList(FormulaEngine.extractVariables(filterFormula)));
                }
            }
            entryFields.put("vchDateSet2", getFieldMap(fieldlist.toArray(new String[] {})));
        } catch (Exception e) {

        }
    }

    /**
     * Each voucher type contributes its filter's variables, using the full formula only when a
     * filter condition is set; all of them are merged under vchTypesSet.
     */
    public void setVchTypesSet(VchTplVoucherTypes vchTypesSet) {
        List<String> fieldlist = new ArrayList<>();
        try {
            for (VchTplVoucherType vt : vchTypesSet.getItems()) {
                VchTplExpression e = vt.getFilterSet();
                String expression = e.getExpression();
                if (e.getFilterCondition() != null) {
                    expression = e.buildFullFormula(this.type);
                }
                if (expression != null)
                {
                    fieldlist.addAll(Arrays.asList(FormulaEngine.extractVariables(expression)));
                }
            }
            entryFields.put("vchTypesSet", getFieldMap(fieldlist.toArray(new String[] {})));
        } catch (Exception e) {
            
        }
    }
}
