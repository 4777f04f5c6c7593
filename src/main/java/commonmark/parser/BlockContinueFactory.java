/*
 * Static constructors for continuation results. Each packs an index, a column or a finished flag
 * into BlockContinueImpl and uses -1 for the unused position. none returns null.
 */
package commonmark.parser;


public class BlockContinueFactory {

	public static BlockContinueFactory none() {
		return null;
	}

	public static BlockContinueFactory atIndex(int newIndex) {
		return new BlockContinueImpl(newIndex, -1, false);
	}

	public static BlockContinueFactory atColumn(int newColumn) {
		return new BlockContinueImpl(-1, newColumn, false);
	}

	public static BlockContinueFactory finished() {
		return new BlockContinueImpl(-1, -1, true);
	}

}
