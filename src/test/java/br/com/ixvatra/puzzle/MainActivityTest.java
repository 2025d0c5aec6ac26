/*
 * Plays the main board under Robolectric with Tela's taps. It starts fresh or from a saved game,
 * written as iniciaCom does: size first, then each cell. It checks that only pieces next to the
 * empty cell slide and that games and wins are counted per size. It also covers the win dialog,
 * the swap button that works once a game, and new games that clear the saved game and sometimes
 * show an interstitial. Last comes the back-button exit, which saves a moved game for the next
 * start.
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
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The solved 3x3 board: pieces in order, empty cell last.
     */
    private static final int[] ORDEM3 = {1, 2, 3, 4, 5, 6, 7, 8, 0};

    /** Starts the app on a saved game, in the form the app saves it: size, then each cell. */
    private static MainActivity iniciaCom(String jogo) throws Exception {
        // dimensao is set to the string's first number, so the stored size and the saved game
        // agree.
        prefer().edit().putInt("dimensao", Integer.parseInt(jogo.split(",")[0])).putString("jogo", jogo).commit();
        return Tela.inicia();
    }

    private static AlertDialog dialogo() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void iniciaComTabuleiroEmbaralhado4x4EBanner() throws Exception {
        MainActivity main = Tela.inicia();
        assertTabuleiroNovo(pecas(main), 4);
        // The banner view must be the first child of the adView layout.
        assertTrue(((LinearLayout) main.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void sobreMostraAVersaoDoManifesto() throws Exception {
        SobreActivity sobre = Tela.abre(Tela.inicia(), R.id.menu_sobre, SobreActivity.class);
        // The test expects the manifest's version name, 1.0.
        assertEquals("1.0", ((TextView) sobre.findViewById(R.id.txtIdentif)).getText().toString());
    }

    @Test
    public void moveSoAPecaVizinhaDoEspacoVazioEContaUmaPartida() throws Exception {
        // The board is 1 2 3 / 0 4 5 / 7 8 6, with the empty cell at index 3.
        MainActivity main = iniciaCom("3,1,2,3,0,4,5,7,8,6");
        tocaCelula(main, 2); // next index, but at the end of the row above
        tocaCelula(main, 3); // the empty cell
        tocaCelula(main, 8);
        assertArrayEquals(new int[]{1, 2, 3, 0, 4, 5, 7, 8, 6}, pecas(main));
        // None of the three taps moved a piece, so no game is counted yet.
        assertEquals(0, prefer().getLong("totJogada3", 0));
        tocaCelula(main, 4);
        tocaCelula(main, 5);
        tocaCelula(main, 2);
        // The empty cell walked from 3 to 4, 5 and 2 as pieces 4, 5 and 3 slid into it; the game
        // is now counted once.
        assertArrayEquals(new int[]{1, 2, 0, 4, 5, 3, 7, 8, 6}, pecas(main));
        assertEquals(1, prefer().getLong("totJogada3", 0));
    }

    @Test
    public void vitoriaContaAvisaETravaOTabuleiro() throws Exception {
        // One move from solved: tapping cell 8 slides piece 8 left into the empty cell.
        MainActivity main = iniciaCom("3,1,2,3,4,5,6,7,0,8");
        tocaCelula(main, 8);
        assertEquals(1, prefer().getLong("totVitoria3", 0));
        AlertDialog dialogo = dialogo();
        assertEquals(main.getString(R.string.ganhou), shadowOf(dialogo).getMessage().toString());
        assertEquals("OK", dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Button novoJogo = dialogo.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(main.getString(R.string.novo_jogo), novoJogo.getText().toString());
        // Cell 7 now borders the empty cell, yet the board stays solved because a won board
        // ignores taps.
        tocaCelula(main, 7);
        assertArrayEquals(ORDEM3, pecas(main));
        toca(novoJogo);
        assertFalse(Arrays.equals(ORDEM3, pecas(main)));
        assertTabuleiroNovo(pecas(main), 3);
    }

    @Test
    public void novoJogoEmbaralhaLimpaOSalvoReativaATrocaEMostraAnuncios() throws Exception {
        // Swap is tapped first, so the new game must turn it active again.
        MainActivity main = iniciaCom("3,8,7,6,5,4,3,2,1,0");
        Button troca = main.findViewById(R.id.cmdTroca);
        Button novoJogo = main.findViewById(R.id.cmdNovoJogo);
        toca(troca);
        int[] antes = pecas(main);
        String anuncios = Tela.imprime(() -> toca(novoJogo));
        // The test expects a new game to store an empty string as the saved game.
        assertEquals("", prefer().getString("jogo", null));
        assertTabuleiroNovo(pecas(main), 3);
        assertFalse(Arrays.equals(antes, pecas(main)));
        assertEquals(main.getColor(R.color.texto_botao_ativo), troca.getCurrentTextColor());
        assertTrue(troca.isClickable());
        anuncios += Tela.imprime(() -> {
            for (int i = 0; i < 3; i++) toca(novoJogo);
        });
        // Four new games showed one interstitial so far; counting uses split with -1 so a match at
        // the very end is counted.
        assertEquals(1, anuncios.split("Interstitial shown", -1).length - 1);
        anuncios += Tela.imprime(() -> toca(novoJogo));
        // The fifth new game shows the second interstitial.
        assertEquals(2, anuncios.split("Interstitial shown", -1).length - 1);
    }

    @Test
    public void trocaMudaDuasPecasUmaVezEPodeGanhar() throws Exception {
        int[] antes = {2, 1, 3, 4, 5, 6, 7, 8, 0};
        int[] depois = antes;
        // The swap picks its pieces at random, so the test retries from a board one swap from
        // solved until a swap solves it, giving up after 1000 tries.
        for (int tentativa = 0; !Arrays.equals(ORDEM3, depois); tentativa++) {
            assertTrue(tentativa < 1000);
            MainActivity main = iniciaCom("3,2,1,3,4,5,6,7,8,0");
            Button troca = main.findViewById(R.id.cmdTroca);
            toca(troca);
            depois = pecas(main);
            int mudadas = 0;
            // A swap must change exactly two cells, never the empty cell at index 8.
            for (int k = 0; k < antes.length; k++) if (antes[k] != depois[k]) mudadas++;
            assertEquals(2, mudadas);
            assertEquals(0, depois[8]);
            assertEquals(main.getColor(R.color.texto_botao_inativo), troca.getCurrentTextColor());
            // A second tap does nothing, because the swap works once per game.
            toca(troca);
            assertArrayEquals(depois, pecas(main));
            // A win is counted only in the try whose swap solved the board, and that try ends the
            // loop.
            assertEquals(Arrays.equals(ORDEM3, depois) ? 1 : 0, prefer().getLong("totVitoria3", 0));
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ganhou),
                shadowOf(dialogo()).getMessage().toString());
    }

    /** Back, then OK: the exit that ends the process is stopped here and reported. */
    private static void sai(MainActivity main) {
        main.onBackPressed();
        assertEquals(main.getString(R.string.confirma_saida), shadowOf(dialogo()).getMessage().toString());
        // The security manager's checkExit throws, which turns System.exit into an exception the
        // test can catch with the status in its message. checkPermission is overridden empty so
        // that every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            toca(dialogo().getButton(AlertDialog.BUTTON_POSITIVE));
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so the later steps and tests run without it.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void sairPerguntaSalvaOJogoMovidoEORetornoORecupera() throws Exception {
        MainActivity main = Tela.inicia();
        int[] jogo = pecas(main);
        main.onBackPressed();
        // The negative button closes the exit question and keeps the app running.
        toca(dialogo().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialogo().isShowing());
        sai(main);
        // No piece had moved, so exiting leaves the saved game empty.
        assertEquals("", prefer().getString("jogo", null));
        // Cell 14 borders the empty last cell of a new 4x4 board, so this tap moves a piece.
        tocaCelula(main, 14);
        assertFalse(Arrays.equals(jogo, pecas(main)));
        jogo = pecas(main);
        sai(main);
        // A new start resumes the game saved at exit.
        assertArrayEquals(jogo, pecas(Tela.inicia()));
        prefer().edit().putInt("dimensao", 3).commit();
        // With the stored size changed to 3, the saved 4x4 game is not resumed, and a new 3x3
        // board is dealt.
        assertTabuleiroNovo(pecas(Tela.inicia()), 3);
    }
}
