/*
 * Static helpers that convert between short, int and byte arrays of one, two or three dimensions,
 * and that compare short arrays for equality. Narrowing conversions keep only the low eight bits,
 * and widening ones read each byte as unsigned. A byte round trip therefore loses nothing, while a
 * short round trip is exact only for values 0 to 255.
 */
package array.convert;

public class ArrayConverter {

	/**
	 * The cast keeps the low 8 bits, so 200 becomes byte -56 and 300 becomes 44.
	 */
	public static byte[] shortsToBytes(final short[] shortArr){
		byte[] result = new byte[shortArr.length];
		for (int i = 0; i < shortArr.length; i++) {
			result[i] = (byte)shortArr[i];
		}
		return result;
	}

	public static short[] bytesToShorts(final byte[] byteArr){
		short[] result = new short[byteArr.length];
		for (int i = 0; i < byteArr.length; i++) {
			// Masking with 0xff reads the byte as unsigned, so byte -56 becomes 200 rather than
			// -56.
			result[i] = (short)(byteArr[i] & 0xff);
		}
		return result;
	}

	public static byte[][] shorts2dToBytes(final short[][] shortArr){
		// The result is rectangular and sized from row 0 alone. Every input row needs at least
		// that many elements or the copy throws, longer rows are cut short, and an empty outer
		// array throws at shortArr[0].
		byte[][] result = new byte[shortArr.length][shortArr[0].length];
		for (int i = 0; i < shortArr.length; i++) {
			for (int j = 0; j < shortArr[0].length; j++) {
				result[i][j] = (byte)shortArr[i][j];
			}
		}
		return result;
	}

	public static short[][] bytes2dToShorts(final byte[][] byteArr){
		short[][] result = new short[byteArr.length][byteArr[0].length];
		for (int i = 0; i < byteArr.length; i++) {
			for (int j = 0; j < byteArr[0].length; j++) {
				result[i][j] = (short)(byteArr[i][j] & 0xff);
			}
		}
		return result;
	}

	public static byte[][][] shorts3dToBytes(final short[][][] shortArr){
		// Sizes come only from shortArr[0] and shortArr[0][0], so the same rectangular-shape rule
		// applies at both inner levels.
		byte[][][] result = new byte[shortArr.length][shortArr[0].length][shortArr[0][0].length];
		for (int i = 0; i < shortArr.length; i++) {
			for (int j = 0; j < shortArr[0].length; j++) {
				for (int k = 0; k < shortArr[0][0].length; k++) {
					result[i][j][k] = (byte)shortArr[i][j][k];
				}
			}
		}
		return result;
	}

	public static short[][][] bytes3dToShorts(final byte[][][] byteArr){
		short[][][] result = new short[byteArr.length][byteArr[0].length][byteArr[0][0].length];
		for (int i = 0; i < byteArr.length; i++) {
			for (int j = 0; j < byteArr[0].length; j++) {
				for (int k = 0; k < byteArr[0][0].length; k++) {
					result[i][j][k] = (short)(byteArr[i][j][k] & 0xff);
				}
			}
		}
		return result;
	}

	public static int[] bytesToInts(final byte[] bytes){
		int[] result = new int[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// Each result lies in 0 to 255.
			result[i] =  (bytes[i] & 0xff);
		}
		return result;
	}

	public static byte[] intsToBytes(final int[] ints){
		byte[] result = new byte[ints.length];
		for (int i = 0; i < ints.length; i++) {
			result[i] = (byte)ints[i];
		}
		return result;
	}

	/**
	 * Both arrays must be non-null. The loop does not stop at the first mismatch, so every element
	 * is compared.
	 */
	public static boolean shortArraysEqual(final short[] arr1, final short[] arr2){
		if(arr1.length != arr2.length) return false;
		boolean result = true;
		for (int i = arr1.length - 1; i >= 0; i--) {
			result &= arr1[i] == arr2[i];
		}
		return result;
	}

	/**
	 * Rows are compared with shortArraysEqual, so rows of different lengths give false instead of
	 * throwing.
	 */
	public static boolean shortMatrixEqual(final short[][] arr1, final short[][] arr2){
		if(arr1.length != arr2.length) return false;
		boolean result = true;
		for (int i = arr1.length - 1; i >= 0; i--) {
			result &= shortArraysEqual(arr1[i],arr2[i]);
		}
		return result;
	}

	public static boolean shortCubeEqual(final short[][][] arr1, final short[][][] arr2){
		if(arr1.length != arr2.length) return false;
		boolean result = true;
		for (int i = arr1.length - 1; i >= 0; i--) {
			result &= shortMatrixEqual(arr1[i],arr2[i]);
		}
		return result;
	}

}
