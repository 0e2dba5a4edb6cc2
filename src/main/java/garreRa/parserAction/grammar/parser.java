package garreRa.parserAction.grammar;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public class parser extends lr_parser {
    public parser() {
    }


    public parser(Scanner scanner) {
        super(scanner);
    }
    protected static final short[][] _production_table = unpackFromStrings(new String[] {
            ""
    });

    public short[][] production_table() {
        return _production_table;
    }
    protected static final short[][] _action_table = unpackFromStrings(new String[] {
            ""
    });

    public short[][] action_table() {
        return _action_table;
    }
    protected static final short[][] _reduce_table = unpackFromStrings(new String[] {
            ""
    });


    protected CUP$parser$actions action_obj;
    public short[][] reduce_table() {return _reduce_table;}

    protected void init_actions()
    {action_obj = new CUP$parser$actions(this);}


    public Symbol do_action(
            int                        act_num,
            lr_parser parser,
            Stack stack,
            int                        top)
            throws java.lang.Exception
    {
        return action_obj.CUP$parser$do_action(act_num, parser, stack, top);
    }

    public int start_state() {return 0;}

    public int start_production() {return 1;}

    public int EOF_sym() {return 0;}

    public int error_sym() {return 1;}

    public void user_init() throws java.lang.Exception {
        action_obj.fFileName = fFileName;
        if (yylex == null) System.err.println("WARNING: yylex must be initialized!");
    }

    public Symbol scan() throws java.lang.Exception {
        Symbol nextTok;
        nextTok = yylex.yylex();
        TokenValue tok = (TokenValue) nextTok.value;
        if (tok!=null) {
            tok.LineBegin();tok.toString();
            return nextTok;
        }
        return nextTok;
    }
    private String fFileName = null;

    public parser(String source)
    {
        fFileName = source;
    }

    public parser(Scanner scanner, String source)
    {
        super(scanner);
        fFileName = source;
    }
    private ClassifyTokens yylex;

    public void assignLex(ClassifyTokens yylex)
    {
        this.yylex = yylex;
    }

    ClassifyTokens getLex() {
        return yylex;
    }
    //Métodos sobre o curToken
    public Symbol TokenAtual()
    {
        Symbol valor;
        valor = this.cur_token;
        return valor;
    }


    public static boolean DEBUG_FLAG = false;
    // Permitir obter informacoes sobre os erros encontrados pelo parser
    private List<String> errors = new ArrayList<String>();

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public void report_error(String message, Object info ) {
        if (info!=null && info instanceof Symbol) {
            Symbol symb = (Symbol) info;
            TokenValue tok = (TokenValue) symb.value;
            if (tok!=null) {
                errors.add(message + " near " +
                        "\'" + tok.toString() + "\' " + "at line " + (tok.LineBegin() + 1));
            } else {
                errors.add(message + ": " + tok);
            }
        } else {
            errors.add("Syntax Error near \'end of file\'");
        }
        if (DEBUG_FLAG) {
            Throwable t = new Throwable();
            t.printStackTrace();
        }
    }

    public void unrecovered_syntax_error(Symbol cur_token)
            throws java.lang.Exception, FailParserException {
        throw new FailParserException("Couldn't repair and continue parse for " + fFileName);
    }

}
