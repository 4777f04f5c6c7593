package commonmark.parser;

/**
 * The result {@link BlockContinueFactory}'s factory methods return: where parsing of the line goes on
 * (an index or a column, -1 when not given) and whether the block is finished.
 */
public class BlockContinueImpl extends BlockContinueFactory {

	private final int newIndex;
	private final int newColumn;
	private final boolean finalize;

	public BlockContinueImpl(int newIndex, int newColumn, boolean finalize) {
		this.newIndex = newIndex;
		this.newColumn = newColumn;
		this.finalize = finalize;
	}

	public int getNewIndex() {
		return newIndex;
	}

	public int getNewColumn() {
		return newColumn;
	}

	public boolean isFinalize() {
		return finalize;
	}
}
