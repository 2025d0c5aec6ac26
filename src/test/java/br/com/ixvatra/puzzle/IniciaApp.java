package br.com.ixvatra.puzzle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app in Robolectric, its Android host here, and prints
 * the main screen's board, one row a line, each cell's piece number (0 for the empty cell).
 */
@RunWith(RobolectricTestRunner.class)
public class IniciaApp {

    @Test
    public void inicia() throws Exception {
        int[] pecas = Tela.pecas(Tela.inicia());
        // The board is square, so its side is the root of the cell count: 16 cells give 4.
        int n = (int) Math.sqrt(pecas.length);
        StringBuilder tela = new StringBuilder();
        for (int k = 0; k < pecas.length; k++) {
            // Each number is three wide, and a row ends at its last column: k = 3 on a 4x4 board.
            tela.append(String.format("%3d", pecas[k])).append(k % n == n - 1 ? "\n" : "");
        }
        System.out.print(tela);
    }
}
