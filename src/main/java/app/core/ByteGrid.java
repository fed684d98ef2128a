package app.core;

/**
 * A grid of byte cells, addressed by column x and row y. Cells holding 0 or 1 print as
 * digits, any other value prints as blank.
 */
public final class ByteGrid {

  public final byte[][] bits;
  public final int width;
  public final int height;

  public ByteGrid(int width, int height) {
    // Row-major storage: the first index is the row (y), so get and set index bits[y][x].
    this.bits = new byte[height][width];

    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return bits[y][x];
  }

  /**
   * @param x The horizontal component (i.e. which column)
   * @param y The vertical component (i.e. which row)
   */
  public void set(int x, int y, int value) {
    bits[y][x] = (byte) value;
  }

  /**
   * @param x The horizontal component (i.e. which column)
   * @param y The vertical component (i.e. which row)
   */
  public void set(int x, int y, boolean value) {
    bits[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    // The capacity is only a starting size; the builder grows as needed.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; y++) {        // row loop
      byte[] row = bits[y];
      for (int x = 0; x < width; x++) {       // column loop
        int val = row[x];
        // Each cell prints two characters. For example, the row {0, 1, 5} prints " 0 1  ".
        result.append((val == 0) ? " 0" : ((val == 1) ? " 1" : "  "));
      }
      result.append('\n');
    }
    return result.toString();
  }
}
