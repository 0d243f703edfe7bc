/*
 * Deep-copies a parsed Excel-style expression tree by dispatching on each node type and rebuilding
 * the node through its constructor, recursing into children. Layout flags that no getter exposes
 * are recovered from the node's toString text.
 */
package kd.bos.formula.excel;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ExprUtil {
	
	/**
	 * 基于Excel解析的表达式对象中完整复制 
	 * @param src
	 * @return
	 */
	public static Expr cloneExpr(Expr src) {
		
		if(src instanceof BinaryExpr){
			BinaryExpr bepr = (BinaryExpr)src;
			return new BinaryExpr(bepr.getOperator(),cloneExpr(bepr.getLeft()),cloneExpr(bepr.getRight()));
		}
		else if((Object)src instanceof CompoundId){
			return src;
		}
		else if(src instanceof ExprList){
			ExprList el = (ExprList)src;
			// A list that prints as "(a,b)" gets paren set to true; one that prints without a
			// leading parenthesis gets false.
			boolean paren = el.toString().startsWith("(");
			Expr[] elist = el.list;
			elist = Stream.of(elist)
			 .map(e -> cloneExpr(e))
			 .collect(Collectors.toList()).toArray(new Expr[0]);
			
			return new ExprList(elist,paren);
		}
		else if(src instanceof FunCall){
			
			FunCall fc = (FunCall)src;
			String fcStr = fc.toString();
			Expr[] elist = fc.getParams();
			elist = Stream.of(elist)
			 .map(e -> cloneExpr(e))
			 .collect(Collectors.toList()).toArray(new Expr[0]);
			// The call style is read from the printed text. For "SUM(a,b)", starting with "SUM("
			// gives 0. For "x.f", ending in ".f" gives 2. Anything else, such as "a f b", gives 1.
			int type = 0;
			
			if(fcStr.startsWith(fc.getName()+"(")){
				type=0;//Function style : f(a,b,c)
			}
			else if(fcStr.endsWith("."+fc.getName())){
				type=2;//Method call style : x.f()
			}
			else{
				type=1;//Binary style : a f b
			}
			
			return new FunCall(fc.getName(),elist,type);
		}
		else if(src instanceof Literal){
			return (Literal)((Literal)src).clone();
		}		
		else if(src instanceof Macro){
			Macro m = (Macro)src;
			return new Macro(m.toString());
		}
		else if(src instanceof NamedExpr){
			NamedExpr ne = (NamedExpr)src;
			String neStr = ne.toString();
			// The alias flag is true only when the text ends with " AS " plus the name.
			return new NamedExpr(cloneExpr(ne.getExpr()),ne.getName(),neStr.endsWith(" AS "+ne.getName())); 
		}
		else if(src instanceof Paren){
			Paren p = (Paren)src;
			return new Paren(cloneExpr(p.getExpr()));
		}
		else if(src instanceof UnaryExpr){
			UnaryExpr ue = (UnaryExpr)src;
			return new UnaryExpr(ue.oper,cloneExpr(ue.expr));
		}
		// A null src, or any node type not listed above, yields null.
		return null;
	}

}
