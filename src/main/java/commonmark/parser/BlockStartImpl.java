package commonmark.parser;

/**
 * The result {@link BlockStart#of} returns: the block parsers that start here, where parsing of the
 * line goes on (an index or a column, -1 when not given) and whether the active block is finalized.
 */
public class BlockStartImpl extends BlockStart {

	private final BlockParser[] blockParsers;
	private int newIndex = -1;
	private int newColumn = -1;
	private boolean finalizeBlock = false;

	public BlockStartImpl(BlockParser... blockParsers) {
		this.blockParsers = blockParsers;
	}

	public BlockParser[] getBlockParsers() {
		return blockParsers;
	}

	public int getNewIndex() {
		return newIndex;
	}

	public int getNewColumn() {
		return newColumn;
	}

	public boolean isFinalizeBlock() {
		return finalizeBlock;
	}

	@Override
	public BlockStart atIndex(int newIndex) {
		this.newIndex = newIndex;
		return this;
	}

	@Override
	public BlockStart atColumn(int newColumn) {
		this.newColumn = newColumn;
		return this;
	}

	@Override
	public BlockStart finalizeBlock() {
		this.finalizeBlock = true;
		return this;
	}
}
