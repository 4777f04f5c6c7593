/*
 * Contract for examining a line together with the parser state and returning a BlockStart.
 */
package commonmark.parser;

public interface BlockParserFactory {

	BlockStart tryStart(ParserLine line, ParserState parserState);

}
