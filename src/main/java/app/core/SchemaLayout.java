/*
 * Holds no state, and building it needs a non-null field info array, because the constructor reads
 * its length.
 */
package app.core;

public final class SchemaLayout {

	@SuppressWarnings("rawtypes")
	public SchemaLayout(int[] checkInitializedBitmap, FieldInfo[] info, int[] intsForUtf8Check, int[][][] messageLayoutInfoMap, FieldInfo extensionFields) {
		int length = info.length;
	}
}
