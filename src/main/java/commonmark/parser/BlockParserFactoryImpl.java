/*
 * Empty abstract base for BlockParserFactory implementations, which must provide tryStart.
 */
package commonmark.parser;

public abstract class BlockParserFactoryImpl implements BlockParserFactory {
}
