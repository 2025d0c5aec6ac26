/*
 * Drives the settings screen opened from the main menu. The tests check that it reads and writes
 * the shared preferences bSom and dimensao and swaps the sound icon. Once its result reaches the
 * main screen, that screen keeps its board when only sound changed and deals a new one when the
 * size changed.
 */
package br.com.ixvatra.puzzle;

import static br.com.ixvatra.puzzle.Tela.assertTabuleiroNovo;
import static br.com.ixvatra.puzzle.Tela.pecas;
import static br.com.ixvatra.puzzle.Tela.prefer;
import static br.com.ixvatra.puzzle.Tela.toca;
import static br.com.ixvatra.puzzle.Tela.tocaCelula;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.CompoundButton;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracaoActivityTest {

    /**
     * Returns the resource id the sound icon's drawable was made from, which tells com_som from
     * sem_som.
     */
    private static int imgSom(ConfiguracaoActivity conf) {
        return shadowOf(((ImageView) conf.findViewById(R.id.imgSom)).getDrawable()).getCreatedFromResId();
    }

    private static boolean marcado(ConfiguracaoActivity conf, int id) {
        return ((CompoundButton) conf.findViewById(id)).isChecked();
    }

    /** Back on the settings screen, and its result handed to the main screen, as Android does. */
    private static void volta(MainActivity main, ConfiguracaoActivity conf) {
        // Back finishes the screen with a result code. Robolectric does not carry that code
        // between activities, so the next step hands it to main's pending request by hand.
        conf.onBackPressed();
        assertTrue(conf.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(conf).getResultCode(), null);
    }

    @Test
    public void desligaOSomEVoltaSemMudarOTabuleiro() throws Exception {
        MainActivity main = Tela.inicia();
        // soundPool is private, so reflection reads it to learn which sounds played.
        Field campo = MainActivity.class.getDeclaredField("soundPool");
        campo.setAccessible(true);
        ShadowSoundPool som = shadowOf((SoundPool) campo.get(main));
        // A new 4x4 board has its empty cell at 15, so cell 14 is its neighbour and this tap moves
        // a piece, which plays tic.
        tocaCelula(main, 14);
        assertTrue(som.wasResourcePlayed(R.raw.tic));
        som.clearPlayed();

        ConfiguracaoActivity conf = Tela.abre(main, R.id.menu_configuracao, ConfiguracaoActivity.class);
        assertTrue(marcado(conf, R.id.chkSom));
        assertTrue(marcado(conf, R.id.opt4x4));
        assertEquals(R.drawable.com_som, imgSom(conf));
        toca(conf.findViewById(R.id.chkSom));
        assertFalse(prefer().getBoolean("bSom", true));
        assertEquals(R.drawable.sem_som, imgSom(conf));

        int[] tabuleiro = pecas(main);
        volta(main, conf);
        // Only sound changed, so the board must be the one left before the settings opened.
        assertArrayEquals(tabuleiro, pecas(main));
        // After the first move the empty cell is at 14, so tapping 15 is again a real move; no tic
        // may play now.
        tocaCelula(main, 15);
        assertFalse(som.wasResourcePlayed(R.raw.tic));
    }

    @Test
    public void abreComOGuardadoETamanhoEscolhidoRedesenhaOTabuleiro() throws Exception {
        // Saved before start, so both screens open with sound off and a 3x3 board.
        prefer().edit().putBoolean("bSom", false).putInt("dimensao", 3).commit();
        MainActivity main = Tela.inicia();
        ConfiguracaoActivity conf = Tela.abre(main, R.id.menu_configuracao, ConfiguracaoActivity.class);
        assertFalse(marcado(conf, R.id.chkSom));
        assertTrue(marcado(conf, R.id.opt3x3));
        assertEquals(R.drawable.sem_som, imgSom(conf));
        toca(conf.findViewById(R.id.opt5x5));
        assertEquals(5, prefer().getInt("dimensao", 0));
        volta(main, conf);
        // Choosing 5x5 makes the main screen deal a new 5x5 board when the result arrives.
        assertTabuleiroNovo(pecas(main), 5);
    }
}
