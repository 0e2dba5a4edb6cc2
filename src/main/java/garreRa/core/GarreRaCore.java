/*
 * Parses laws, programs, actions and argument text into syntax trees, type checks trees, and pairs
 * the arguments of a law with those of a program. The three file parsers share one pattern: build
 * a grammar parser for the path, record its error list in a static map keyed by path, lex the file
 * with the path as source name, and cast the parse result to the expected tree type. Argument text
 * is parsed from a string instead of a file. typecheck and unifyArgs work on trees already built,
 * so a caller parses first and then checks or unifies.
 */
package garreRa.core;

import garreRa.core.clone.Cloner;
import garreRa.core.print.Printer;
import garreRa.parser.Argument;
import garreRa.parser.Law;

import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import java_cup.runtime.Symbol;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.circustools.impl.CircusToolsFactoryImpl;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.session.SectionManager;
import net.sourceforge.czt.typecheck.circus.TypeChecker;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZFactory;
import net.sourceforge.czt.z.impl.ZFactoryImpl;

public class GarreRaCore {

    /**
     * Error lists from law parsing, one per path; the TreeMap keeps paths sorted, and parsing the
     * same path again replaces its entry.
     */
    private static Map<String, List<String>> errorsLaw = new TreeMap<String, List<String>>();
    /**
     * Error lists from program and action parsing; parseProg and parseAct both write here, so the
     * same path parsed as a program and as an action keeps only the later entry.
     */
    private static Map<String, List<String>> errorsProg = new TreeMap<String, List<String>>();

    public static Law parseLaw(String path) throws Exception {
        FileInputStream instream = null;
        garreRa.parser.grammar.parser parser_obj = new garreRa.parser.grammar.parser(path);

        // The list is stored before parsing begins, so the entry exists even when parse throws.
        errorsLaw.put(path, parser_obj.getErrors());

        Law law = null;

        Symbol parse_tree = null;

        // A missing file throws FileNotFoundException to the caller.
        instream = new FileInputStream(path);
        try {
            garreRa.parser.grammar.ClassifyTokens yl = new garreRa.parser.grammar.ClassifyTokens(instream);
            parser_obj.assignLex(yl);
            yl.getLexer().sourceFilename = path;
            parse_tree = parser_obj.parse();
        } finally {
            // The stream is closed whether parse succeeds or throws; an exception still reaches
            // the caller.
            instream.close();
        }

        // parseLaw and parseProg use the same grammar class, so the value's type depends on the
        // file's content; a file whose top level is not a law fails this cast with
        // ClassCastException.
        law = (Law) parse_tree.value;

        return law;
    } 
    
    public static Spec parseProg(String path) throws Exception {
        FileInputStream instream = null;
        garreRa.parser.grammar.parser parser_obj = new garreRa.parser.grammar.parser(path);

        errorsProg.put(path, parser_obj.getErrors());

        Spec prog = null;

        Symbol parse_tree = null;

        instream = new FileInputStream(path);
        try {
            garreRa.parser.grammar.ClassifyTokens yl = new garreRa.parser.grammar.ClassifyTokens(instream);
            parser_obj.assignLex(yl);
            yl.getLexer().sourceFilename = path;
            parse_tree = parser_obj.parse();
        } finally {
            instream.close();
        }

        prog = (Spec) parse_tree.value;

        return prog;

    }
    
    public static CircusAction parseAct(String path) throws Exception {
        FileInputStream instream = null;
        // Actions use a separate grammar package, yet their errors still go into errorsProg.
        garreRa.parserAction.grammar.parser parser_obj = new garreRa.parserAction.grammar.parser(path);

        errorsProg.put(path, parser_obj.getErrors());

        CircusAction act = null;

        Symbol parse_tree = null;

        instream = new FileInputStream(path);
        try {
            garreRa.parserAction.grammar.ClassifyTokens yl = new garreRa.parserAction.grammar.ClassifyTokens(instream);
            parser_obj.assignLex(yl);
            yl.getLexer().sourceFilename = path;
            parse_tree = parser_obj.parse();
        } finally {
            instream.close();
        }

        act = (CircusAction) parse_tree.value;

        return act;
        
    }
    
    public static Argument parserArgument(String str) throws Exception {       
        garreRa.parserArg.grammar.parser parser_obj = new garreRa.parserArg.grammar.parser();
        Symbol parse_tree = null;
        Argument result = null;
        // The text is wrapped in an ActionLaw block with the expression marker so the argument
        // grammar reads it as one expression; for example "x + 1" becomes "\begin{ActionLaw}
        // \expression x + 1 \end{ActionLaw}".
        String strPred = "\\begin{ActionLaw} \\expression " + str + " \\end{ActionLaw}";
        
        try {
            StringReader instream = new StringReader(strPred);
            garreRa.parserArg.grammar.ClassifyTokens yl = new garreRa.parserArg.grammar.ClassifyTokens(instream);

            parser_obj.assignLex(yl);
            parse_tree = parser_obj.parse();

            result = (Argument) parse_tree.value;
        } catch (Exception e){
            System.out.println("ERRO NO PARSER DO ARGUMENTO EXPRESSAO!!");
            throw e;
        }

        return result;
    }
    
    /**
     * Type checks a term with a fresh section manager and LaTeX markup on every call, so no
     * section state carries over between calls; main treats an empty returned list as no errors.
     */
    public static List typecheck(Term term) {
        SectionManager manager = new SectionManager();
        Markup markup = Markup.LATEX;
        ZFactory zFactory = new ZFactoryImpl();
        CircusToolsFactory circusFactory = new CircusToolsFactoryImpl();
        TypeChecker typeChecker = new TypeChecker(zFactory, circusFactory, manager, markup);

        typeChecker.visitTerm(term);

        return typeChecker.errors();
    }
    
    /**
     * Command-line check of one fixed file: parse it, type check it, print each numbered line from
     * the printer, then clone the tree and print the copy the same way so the two outputs can be
     * compared.
     */
    public static void main(String[] args) {
       
        try {
            String path = "D:\\USUARIO\\Faculdade\\MESTRADO\\Circus\\Verificador\\CircusTypechecker\\testes\\usuario\\Buffer_refinement2.tex";
            Spec spec = parseProg(path);
            List errors = typecheck(spec);
            if (errors.isEmpty()) {
                System.out.println("Typecheck OK...");            
            } else {
                System.out.println("Erros do Typecheck:");            
                for (Iterator iterator = errors.iterator(); iterator.hasNext();) {
                    Object next = iterator.next();
                    System.out.println(next);
                    System.out.println();
                }
            }
            
            Printer printer = new Printer(0, -1);
            String[] strProg = (String[]) printer.visitTerm(spec);
            for (int i=0; i<strProg.length; i++) {
                System.out.println("("+i+") "+ strProg[i]);
            }
            
            System.out.println("");
            System.out.println("DEPOIS DO CLONE: ");            
            System.out.println("");
            Cloner cloner = new Cloner();
            Spec specCopy = (Spec) cloner.visitTerm(spec);
            String[] strProgCopy = (String[]) printer.visitTerm(specCopy);
            for (int i=0; i<strProgCopy.length; i++) {
                System.out.println("("+i+") "+ strProgCopy[i]);
            }
            
        } catch (Exception e) {
            System.out.println("ERRO!!!");            
            e.printStackTrace();
        }

     }
    
 /**
  * Pairs each law argument's name with the program term at the same position; lists of different
  * lengths yield an empty list. For example law arguments [CallAction A, RefExpr x] with program
  * arguments [P, e] give [(A, P), (x, e)]. A law argument of any other kind adds no pair but still
  * moves the index on.
  */
 public static List unifyArgs(List argsLaw, List argsProg) {
        List result = new ArrayList();
        
        //se as aridades das acoes forem iguais...
        if (argsLaw.size() == argsProg.size()){
            int index = 0;
            for (Iterator iterator = argsLaw.iterator(); iterator.hasNext();) {
                Argument argL = (Argument) iterator.next();
                Term arg = argL.getTerm();
                //caso seja um CallAction
                if (arg instanceof CallAction){
                    RefName name = ((CallAction) arg).getRefName();
                    Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
                    result.add(pair);
                //caso seja um ExprPred
                } else if (arg instanceof ExprPred) {
                    Expr expr = ((ExprPred) arg).getExpr();
                    // An ExprPred must wrap a plain reference here; any other expression makes
                    // this cast throw.
                    RefName name = ((RefExpr) expr).getRefName(); 
                    Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
                    result.add(pair);
                //caso seja um RefExpr
                } else if (arg instanceof RefExpr) {
                    RefName name = ((RefExpr) arg).getRefName();
                    Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
                    result.add(pair);                
                //caso seja um VarDecl
                } else if (arg instanceof VarDecl) {
                    List<DeclName> names = ((VarDecl) arg).getDeclName();
                    // For a declaration the program argument at this position must also be a
                    // VarDecl, or the cast throws.
                    VarDecl declProg = (VarDecl) ((Argument) argsProg.get(index)).getTerm();
                    // Names are paired one to one only when both declarations have the same count;
                    // for x, y : T against a, b : S this adds (x, a) and (y, b), while differing
                    // counts add no name pairs.
                    if (names.size() == declProg.getDeclName().size()){
                        int i = 0;
                        for (Iterator it = names.iterator(); it.hasNext();) {
                            it.next();
                            Pair pair = new Pair(names.get(i), declProg.getDeclName().get(i));
                            result.add(pair);
                            i++;
                        }
                    }
                    Expr expr = ((VarDecl) arg).getExpr();
                    // If the law's declared type is a reference, its name is paired with the
                    // program's type expression, (T, S) in the example above; this runs even when
                    // the name counts differed.
                    if (expr instanceof RefExpr) {
                        Pair pair = new Pair(((RefExpr) expr).getRefName(), declProg.getExpr());
                        result.add(pair);
                    }
                }
                index++;                
            }
        }

        return result;
    }
    
}
