/*
 * Exposes the current block parser and the content being parsed.
 */
package commonmark.parser;

/**
 * Parser state
 */
public interface ParserState {

	BlockParser getParser();

	CharSequence getContent();

}
