/*
 * Result of trying to start blocks. of wraps the parsers in BlockStartImpl, none returns null, and
 * subclasses adjust the position or the finalization.
 */
package commonmark.parser;


public abstract class BlockStart {

	public static BlockStart none() {
		return null;
	}

	public static BlockStart of(BlockParser... blockParsers) {
		return new BlockStartImpl(blockParsers);
	}

	abstract public BlockStart atIndex(int newIndex);

	abstract public BlockStart atColumn(int newColumn);

	abstract public BlockStart finalizeBlock();

}
