/*
 * Read-only view of the current line: its text, positions, indentation, blankness and active block
 * parser.
 */
package commonmark.parser;

/**
 * Source line of source text
 */
public interface ParserLine {


	boolean isBlank();

	CharSequence getLine();

	int getNextNonSpace();

	int getNextNonSpaceColumn();

	int getIndent();

	BlockParser getActiveBlockParser();

	int getIndex();

}
