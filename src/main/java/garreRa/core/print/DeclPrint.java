/*
 * Renders Z and Circus declarations as single lines, each returned as a one-element String array.
 * A channel declaration prints its generic parameters and then its inner variable declaration with
 * this same visitor. A qualified declaration also prints each inner declaration with this visitor
 * and joins them with semicolons. Types and defining expressions go to the shared expression
 * printer.
 */
package garreRa.core.print;

import java.util.List;

import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ParamQualifier;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.visitor.ChannelDeclVisitor;
import net.sourceforge.czt.circus.visitor.QualifiedDeclVisitor;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.InStroke;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.NextStroke;
import net.sourceforge.czt.z.ast.OutStroke;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.ConstDeclVisitor;
import net.sourceforge.czt.z.visitor.DeclVisitor;
import net.sourceforge.czt.z.visitor.InclDeclVisitor;
import net.sourceforge.czt.z.visitor.VarDeclVisitor;

public class DeclPrint extends Print implements VarDeclVisitor, ConstDeclVisitor,
		InclDeclVisitor, QualifiedDeclVisitor, ChannelDeclVisitor, DeclVisitor {

	public DeclPrint(Printer printer){
		super(printer);
	}
	@Override
	public Object visitDecl(Decl decl){
		// Dispatches again through accept so that the method for the declaration's concrete kind
		// runs.
		return decl.accept(this);
	}

	@Override
	public Object visitChannelDecl(ChannelDecl term) {
		String result[] = new String[1];
		final List<DeclName> genericParams = term.getDeclName();
		String strGP = "";
		int size = genericParams.size();
		int counter = 0;
		// Generic parameters A and B give the prefix "[A,B] "; with no parameters the prefix stays
		// empty.
		for(DeclName dec : genericParams){
			if(counter == 0){
				strGP = "[";
			}
			strGP += dec.getWord();
			if(counter < size -1){
				strGP += ",";
			} else if (counter == (size -1)) {
				strGP += "] ";
			}
			counter++;
		}
		// The cast requires the channel's declaration to be a VarDecl; any other kind throws
		// ClassCastException.
		final VarDecl declChan = (VarDecl) term.getDecl();
		String strDecl = ((String[]) declChan.accept(this))[0];
		result[0] = strGP + strDecl;
		return result;
	}

	@Override
	public Object visitVarDecl(VarDecl varDecl) {
		String result[] = new String[1];
		String str = "";

		List<DeclName> decls = varDecl.getDeclName();
		int size = decls.size();
		int counter = 0;
		for(DeclName decl : decls){
			str += decl.getWord();

			// Only the first stroke is printed: an input stroke as ?, an output stroke as !, a
			// next-state stroke as '. Other kinds add nothing.
			if(decl.getStroke() != null && !decl.getStroke().isEmpty()){
				Stroke stroke = decl.getStroke().get(0);
				if(stroke instanceof InStroke){
					str += "?";
				} else if(stroke instanceof OutStroke){
					str += "!";
				} else if(stroke instanceof NextStroke){
					str += "'";
				}
			}
			// Names are separated by "; ", so x and y' of type N give x; y':N.
			if(counter < size -1){
				str += "; ";
			}
			counter++;
		}

		// With no type expression, the line holds only the names.
		if(varDecl.getExpr() != null){
			str += ":" + ((String[]) varDecl.getExpr().accept(exprPrint()))[0];
		}

		result[0] = str;

		return result;
	}

	@Override
	public Object visitConstDecl(ConstDecl constDecl) {
		String result[] = new String[1];
		String str = constDecl.getDeclName().getWord();
		str += " == ";
		str += ((String[]) constDecl.getExpr().accept(exprPrint()))[0];
		result[0] = str;
		return result;
	}

	@Override
	public Object visitInclDecl(InclDecl inclDecl) {
		String result[] = new String[1];
		String str = ((String[]) inclDecl.getExpr().accept(exprPrint()))[0];
		// A leading Delta or Xi symbol is replaced by its LaTeX command. replaceAll removes every
		// occurrence of the symbol, not only the first one.
		if(str.startsWith(ZString.DELTA)) {
			str = str.replaceAll(ZString.DELTA, "");
			str = "\\Delta " + str;
		} else if (str.startsWith(ZString.XI)) {
			str = str.replaceAll(ZString.XI, "");
			str = "\\Xi " + str;
		}
		result[0] = str;
		return result;
	}

	@Override
	public Object visitQualifiedDecl(QualifiedDecl qualifiedDecl) {
		String result[] = new String[1];

		ParamQualifier paramQ = qualifiedDecl.getParamQualifier();
		String str = "";

		// Value, result and value-result qualifiers print as \circval, \circres and \circvalres;
		// any other qualifier gives no prefix.
		if(paramQ.equals(ParamQualifier.Value)){
			str = "\\circval ";
		} else if(paramQ.equals(ParamQualifier.Result)){
			str = "\\circres ";
		} else if(paramQ.equals(ParamQualifier.ValueResult)){
			str = "\\circvalres ";
		}

		List<Decl> decls = qualifiedDecl.getDeclarations();

		String strDecls = "";
		int size = decls.size();
		int counter = 0;
		for(Decl decl : decls){
			strDecls += ((String[]) decl.accept(this))[0];
			if(counter < size - 1){
				strDecls += "; ";
			}
			counter++;
		}

		result[0] = str + strDecls;

		return  result;
	}

}
