/*
 * Checks that the statistics screen shows the saved games and wins for each size from 3 to 6. It
 * also checks that tapping reset zeroes every count on screen and in the preferences.
 */
package br.com.ixvatra.puzzle;

import static br.com.ixvatra.puzzle.Tela.prefer;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EstatisticaActivityTest {

    @Test
    public void mostraAsContagensDeCadaTamanhoEZeraTodas() throws Exception {
        // Every count its own value; size 6 never played.
        prefer().edit().putLong("totJogada3", 31).putLong("totVitoria3", 32).putLong("totJogada4", 41)
                .putLong("totVitoria4", 42).putLong("totJogada5", 51).putLong("totVitoria5", 52).commit();
        EstatisticaActivity est = Tela.abre(Tela.inicia(), R.id.menu_estatistica, EstatisticaActivity.class);
        int[][] contagens = {{R.id.txtJogada3, R.id.txtVitoria3}, {R.id.txtJogada4, R.id.txtVitoria4},
                {R.id.txtJogada5, R.id.txtVitoria5}, {R.id.txtJogada6, R.id.txtVitoria6}};
        for (int n = 3; n <= 6; n++) {
            for (int c = 0; c < 2; c++) {
                // Stored values follow n*10+c+1, so size 4 wins (c is 1) show 42; size 6 has
                // nothing saved and shows 0.
                String esperado = n == 6 ? "0" : String.valueOf(n * 10 + c + 1);
                assertEquals(esperado, ((TextView) est.findViewById(contagens[n - 3][c])).getText().toString());
            }
        }
        Tela.toca(est.findViewById(R.id.txtReset));
        for (int n = 3; n <= 6; n++) {
            for (int c = 0; c < 2; c++) {
                assertEquals("0", ((TextView) est.findViewById(contagens[n - 3][c])).getText().toString());
            }
            // Reading with -1 as the default proves that each key was written as 0, not removed.
            assertEquals(0, prefer().getLong("totJogada" + n, -1));
            assertEquals(0, prefer().getLong("totVitoria" + n, -1));
        }
    }
}
