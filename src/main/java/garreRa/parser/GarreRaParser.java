package garreRa.parser;

import garreRa.parser.grammar.ClassifyTokens;
import garreRa.parser.grammar.FailParserException;
import garreRa.parser.grammar.parser;

import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import java_cup.runtime.Symbol;

public class GarreRaParser {
	/**
	 * Parser error lists per file name. The TreeMap keeps the report in file-name order.
	 */
	private static Map<String, List<String>> errors = new TreeMap<String, List<String>>();

	/**
	 * método para parsear o arquivo de uma lei
	 * @param filename
	 * @return
	 * @throws Exception
	 */
	public static Law parse(String filename) throws Exception
	{
	  FileInputStream instream = null;
	  
	  //cria um objeto da classe parser
	  parser parser_obj = new parser(filename);
	  // The entry is recorded before parsing, so it is present even when parsing throws.
	  errors.put(filename, parser_obj.getErrors());
	  Law law = null;
	  Symbol parse_tree = null;

	  instream= new FileInputStream(filename);
	  try {
		  ClassifyTokens classifier = new ClassifyTokens(instream);
		  parser_obj.assignLex(classifier);
		  classifier.getLexer().sourceFilename = filename;

		  /* Parsing inicial */
		  parse_tree = parser_obj.parse();
	  } finally {
		  // Closes the stream whether parsing succeeds or throws.
		  instream.close();
	  }
	  /* extrai a definição de lei do resultado do parser */
	  law = (Law) parse_tree.value;
	  return law;
	}
	
	/**
	 * roda o parser para um arquivo particular.
	 * @param file - arquivo de teste
	 */
	public static void testFile(String file) {
		try {
			parse(file);
			// Only a parse that returns normally removes the file from the error report.
			errors.remove(file);
		} catch (FailParserException fpe) {
			System.out.println(fpe.getMessage());
		}  catch(Exception e) {
			System.out.println(file + " - Exception: " + e.getMessage() + "\n");
			e.printStackTrace();
		}
	}
	
	/**
	 * roda o parser para um conjunto de arquivos.
	 */
	public static void completeTest() {
		String testDir = "D:\\USUARIO\\Faculdade\\MESTRADO\\Circus\\Verificador Z\\circusRefine\\testes\\";
		testFile(testDir+"teste1.tex");
		testFile(testDir+"teste2.tex");
		testFile(testDir+"teste3.tex");
		testFile(testDir+"teste4.tex");
		testFile(testDir+"teste5.tex");
		testFile(testDir+"teste6.tex");
		testFile(testDir+"teste7.tex");
		testFile(testDir+"teste8.tex");
		testFile(testDir+"teste9.tex");
		testFile(testDir+"teste10.tex");
	}
	
	/**
	 * roda o parser para um arquivo particular. Usa mensagem de testes.
	 * @param file
	 */
	public static void singleTest(String file) {
		try {
			System.out.println("Parsing: " + file);
			parse(file);
			errors.remove(file);
			System.out.println("Parser OK!");
		} catch (Exception e) {
			System.out.println(file + " - Exception: " + e.getMessage() + "\n");
			e.printStackTrace(System.err);
		}
	}

	/**
	 * chamada principal para a classe. Essa classe roda os testes para o parser.
	 * @param args - nenhum argumento para o teste completo ou nome do arquivo a ser parseado.
	 */
	public static void main(String[] args) {
		// Exactly one argument parses that file. Zero or several arguments run the fixed test set.
		if (args.length == 1) {
			singleTest(args[0]);
		} else {
			completeTest();
		}

		if (errors.isEmpty()) {
			System.out.println("No errors, good!");
		} else {
			System.err.println(errors.size() + " error(s) in total, bad!");
			for (String s : errors.keySet()) {
				// Prints only the part after the last backslash, e.g. "dir\teste1.tex" gives
				// "teste1.tex". With no backslash, lastIndexOf is -1 and the whole name is
				// printed.
				System.err.println("Error(s) for " + s.substring(s.lastIndexOf('\\') + 1));
				for (String e : errors.get(s)) {
					System.err.println("\t" + e);
				}
			}
		}
	}
}
