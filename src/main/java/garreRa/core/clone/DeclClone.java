/*
 * Copies Z and Circus declarations: variable, constant, schema-inclusion, channel and qualified
 * declarations. Each visit creates the matching empty node through factory(), copies its names
 * with the inherited name helpers and its expressions through exprClone(), and then fills the new
 * node. A channel declaration's inner declaration is copied recursively by this visitor. The
 * generic visitDecl entry re-dispatches to the concrete method.
 */
package garreRa.core.clone;

import java.util.List;

import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.visitor.ChannelDeclVisitor;
import net.sourceforge.czt.circus.visitor.QualifiedDeclVisitor;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.visitor.ConstDeclVisitor;
import net.sourceforge.czt.z.visitor.DeclVisitor;
import net.sourceforge.czt.z.visitor.InclDeclVisitor;
import net.sourceforge.czt.z.visitor.VarDeclVisitor;

public class DeclClone extends Clone implements VarDeclVisitor,ConstDeclVisitor,
		InclDeclVisitor,DeclVisitor,ChannelDeclVisitor,QualifiedDeclVisitor{

	public DeclClone(Cloner cloner) {
		super(cloner);
	}
	
	@Override
	public Object visitDecl(Decl decl) {
		// accept calls back the visit method for the concrete declaration kind, so callers may
		// pass any Decl.
		return decl.accept(this);
	}

	@Override
	public Object visitChannelDecl(ChannelDecl chanDecl) {
		ChannelDecl result = factory().createChannelDecl();
		// The inner declaration may be any Decl kind, so it goes back through accept(this) rather
		// than a fixed method.
		Decl declCopy = (Decl) chanDecl.getDecl().accept(this);
		List<DeclName> namesCopy = this.cloneDeclNameList(chanDecl.getDeclName());
		result.setDecl(declCopy);
		result.getDeclName().addAll(namesCopy);
		return result;
	}

	@Override
	public Object visitVarDecl(VarDecl varDecl) {
		VarDecl result = factory().createVarDecl();
		List<DeclName> declsCopy = this.cloneDeclNameList(varDecl.getDeclName());
		// The type expression may be absent. When it is null the copy is left without one rather
		// than calling accept on null, while the declared names are copied either way.
		if(varDecl.getExpr() != null) {
			Expr exprCopy = (Expr) varDecl.getExpr().accept(exprClone());
			result.setExpr(exprCopy);
		}
		result.getDeclName().addAll(declsCopy);
		return result;
	}

	@Override
	public Object visitConstDecl(ConstDecl constDecl) {
		ConstDecl result = factory().createConstDecl();
		DeclName nameCopy = this.cloneDeclName(constDecl.getDeclName());
		// Unlike the variable case, the constant's expression is visited without a null check.
		Expr exprCopy = (Expr) constDecl.getExpr().accept(exprClone());
		result.setDeclName(nameCopy);
		result.setExpr(exprCopy);
		return result;
	}

	@Override
	public Object visitInclDecl(InclDecl inclDecl) {
		InclDecl result = factory().createInclDecl();
		Expr exprCopy = (Expr) inclDecl.getExpr().accept(exprClone());
		result.setExpr(exprCopy);
		return result;
	}

	@Override
	public Object visitQualifiedDecl(QualifiedDecl qualifiedDecl) {
		QualifiedDecl result = factory().createQualifiedDecl();
		List<Decl> declsCopy = this.cloneDeclList(qualifiedDecl.getDeclarations());
		// The parameter qualifier is passed across as read rather than cloned, while the
		// declarations beneath it are copied.
		result.setParamQualifier(qualifiedDecl.getParamQualifier());
		result.getDeclarations().addAll(declsCopy);
		return result;
	}

	
}
