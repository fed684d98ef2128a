/*
 * Sets cells by column then row, with true stored as 1, and checks get and the row-by-row printed
 * form.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteGridTest {

    @Test
    public void cellsAreSetByColumnAndRowAndPrintAsRows() {
        ByteGrid grid = new ByteGrid(3, 2);
        grid.set(2, 0, true);
        grid.set(0, 1, 5);
        grid.set(1, 1, false);

        assertEquals(1, grid.get(2, 0));
        assertEquals(5, grid.get(0, 1));
        assertEquals(" 0 0 1\n   0 0\n", grid.toString());
    }
}
