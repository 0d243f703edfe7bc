/*
 * FahScript: the script expressions of the accounting hub (calculated fields, conditions).
 * A script is a constant, an entity field path, a function call, an if function, an expression
 * built from these with operators, or an if / elseif / else statement. FahScriptVisitorImpl turns
 * the parse tree into expression nodes, which are then converted to SQL.
 *
 *   amount * 2 + 1
 *   billtype.number in ('A01', 'A02') and org.id = 100
 *   if(amount > 0, 'D', 'C')
 *   if (amount > 0) { 'D' } elseif (amount < 0) { 'C' } else { 'N' }
 *
 * Keywords are case-insensitive; strings are single-quoted ('' is a quote inside a string) and
 * keep their quotes; dates are written 2024-01-31 or 2024-01-31 12:30:00.
 */
grammar FahScript;

// The parser is generated without a visitor (FahScriptVisitor is kept as source); this base class
// of all rule contexts dispatches them to FahScriptVisitor.
options { contextSuperClass = FahScriptRuleContext; }

prog
    : (factor_value | expr | if_statement) EOF
    ;

date_expression
    : YEAR_MONTH_DAY
    | DATE_TIME
    ;

contant_value
    : date_expression
    | BOOL_VAL
    | SCIENTIFIC_NUMBER
    | INT_NUMBER
    | FLOAT_NUMBER
    | HEX_NUMBER
    | STRING
    ;

if_statement
    : IF LEFT_BRACKET expr RIGHT_BRACKET LEFT_BRACE expr RIGHT_BRACE elseif_clause* else_clause?
    ;

elseif_clause
    : (ELSEIF | ELSE IF) LEFT_BRACKET expr RIGHT_BRACKET LEFT_BRACE expr RIGHT_BRACE
    ;

else_clause
    : ELSE LEFT_BRACE expr RIGHT_BRACE
    ;

valueList
    : factor_value (COMMA factor_value)*
    ;

factor_value
    : contant_value
    | field_val
    | func_call
    | if_func
    ;

// A field picked in an expression dialog is written in braces: {fieldnumber}.
field_val
    : ID (DOT ID)*
    | LEFT_BRACE ID (DOT ID)* RIGHT_BRACE
    ;

func_params
    : valueList
    ;

func_call
    : ID LEFT_BRACKET func_params? RIGHT_BRACKET
    ;

ternary_expr
    : expr QUESTION expr COLON expr
    ;

if_func
    : IF LEFT_BRACKET expr COMMA expr COMMA expr RIGHT_BRACKET
    ;

// Earlier alternatives bind tighter: * / before + - before comparisons before IN before AND before OR.
expr
    : expr (MUL | DIV) expr
    | expr (PLUS | MINUS) expr
    | expr (LESS_THAN | LESS_EQUAL | GREATER_THAN | GREATER_EQUAL | EQUAL | NOT_EQUAL) expr
    | expr IN LEFT_BRACKET valueList RIGHT_BRACKET
    | expr AND expr
    | expr OR expr
    | LEFT_BRACKET expr RIGHT_BRACKET
    | factor_value
    ;

// keywords (before ID)
IF              : I F ;
ELSEIF          : E L S E I F ;
ELSE            : E L S E ;
IN              : I N ;
AND             : A N D | '&&' ;
OR              : O R | '||' ;
BOOL_VAL        : T R U E | F A L S E ;

// literals
DATE_TIME       : DIGIT DIGIT DIGIT DIGIT '-' DIGIT DIGIT '-' DIGIT DIGIT (' ' | 'T') DIGIT DIGIT ':' DIGIT DIGIT (':' DIGIT DIGIT)? ;
YEAR_MONTH_DAY  : DIGIT DIGIT DIGIT DIGIT '-' DIGIT DIGIT '-' DIGIT DIGIT ;
SCIENTIFIC_NUMBER : DIGIT+ ('.' DIGIT+)? [eE] [+-]? DIGIT+ ;
HEX_NUMBER      : '0' [xX] [0-9a-fA-F]+ ;
FLOAT_NUMBER    : DIGIT+ '.' DIGIT+ ;
INT_NUMBER      : DIGIT+ ;
STRING          : '\'' (~'\'' | '\'\'')* '\'' ;

// operators and punctuation
MUL             : '*' ;
DIV             : '/' ;
PLUS            : '+' ;
MINUS           : '-' ;
LESS_EQUAL      : '<=' ;
GREATER_EQUAL   : '>=' ;
NOT_EQUAL       : '<>' | '!=' ;
LESS_THAN       : '<' ;
GREATER_THAN    : '>' ;
EQUAL           : '=' | '==' ;
LEFT_BRACKET    : '(' ;
RIGHT_BRACKET   : ')' ;
LEFT_BRACE      : '{' ;
RIGHT_BRACE     : '}' ;
COMMA           : ',' ;
DOT             : '.' ;
QUESTION        : '?' ;
COLON           : ':' ;

ID              : [a-zA-Z_$\u4E00-\u9FA5] [a-zA-Z_$0-9\u4E00-\u9FA5]* ;

WS              : [ \t\r\n]+ -> skip ;

fragment DIGIT  : [0-9] ;
fragment A : [aA] ; fragment D : [dD] ; fragment E : [eE] ; fragment F : [fF] ; fragment I : [iI] ;
fragment L : [lL] ; fragment N : [nN] ; fragment O : [oO] ; fragment R : [rR] ; fragment S : [sS] ;
fragment T : [tT] ; fragment U : [uU] ;
