package commonmark.parser;

import org.commonmark.node.Block;
import org.commonmark.node.SourceSpan;

/**
 * Implementations extending BaseBlockParser inherit leaf behaviour: no container role, no
 * children, no lines, and empty addLine, addSourceSpan and closeBlock. Only getBlock and
 * tryContinue then need writing.
 */
public interface BlockParser {

	/**
	 * Gets if the block is a container. A container is block that can contain other blocks
	 *
	 * @return If block is container
	 */
	boolean isContainer();

	/**
	 * Can this block parser contain elements inline
	 *
	 * @return True if can contain inline, false otherwise
	 */
	boolean acceptsLines();

	/**
	 * Returns the block that is parsed by this block parser
	 *
	 * @return AST block
	 */
	Block getBlock();

	/**
	 * Adds a line to this block
	 *
	 * @param line Line to add
	 */
	void addLine(CharSequence line);

	/**
	 * Does this block parser can contain another block
	 *
	 * @param blockClass Block class, that can be contained
	 */
	boolean canContain(Block blockClass);

	/**
	 * Adds source span of the block
	 *
	 * @param sourceSpan Source span of block
	 */
	void addSourceSpan(SourceSpan sourceSpan);

	/**
	 * Creates a new Block continue factory for the parsed block
	 * @param parserState Parser state
	 * @return Block continue factory
	 */
	BlockContinueFactory tryContinue(ParserLine parserState);

	/**
	 * A logic to perform, when new line is occurs and block is about to close
	 */
	void closeBlock();

}
