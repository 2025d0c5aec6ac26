/*
 * Exercises AdsMob, Apl and PopUp under Robolectric with the app's real classes. Each test reads
 * what is shown through Robolectric shadows, or through console output captured by Tela.imprime.
 */
package br.com.ixvatra.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** AdsMob, Apl and PopUp, as the app's screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AuxiliaresTest {

    @Test
    public void intersticialSoEMostradoDepoisDeCarregado() throws Exception {
        AdsMob adsMob = new AdsMob(Tela.inicia());
        // Before initIntersticial nothing is loaded, so showing only reports that the ad wasn't
        // ready.
        String antes = Tela.imprime(adsMob::showIntersticial);
        assertTrue(antes.contains("wasn't ready"));
        assertFalse(antes.contains("Interstitial shown"));
        // InterstitialAd.load calls its callback before returning, so the ad is ready by the next
        // show, which prints its line.
        adsMob.initIntersticial();
        assertTrue(Tela.imprime(adsMob::showIntersticial).contains("Interstitial shown"));
    }

    @Test
    public void aplGuardaGlobaisEnquantoOProcessoVive() {
        // Robolectric builds the application class that the manifest names, and the cast expects
        // it to be Apl.
        Apl apl = (Apl) RuntimeEnvironment.getApplication();
        assertNull(apl.getGlobal("chave"));
        apl.setGlobal("chave", 1);
        // A second set under the same key replaces the value, even when the new value has a
        // different type.
        apl.setGlobal("chave", "dois");
        assertEquals("dois", apl.getGlobal("chave"));
        apl.removeGlobal("chave");
        assertNull(apl.getGlobal("chave"));
    }

    @Test
    public void popUpMostraAlertasComESemTituloEToasts() throws Exception {
        MainActivity main = Tela.inicia();
        PopUp.alert(main, "mensagem", "titulo");
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogo.isShowing());
        assertEquals("mensagem", shadowOf(dialogo).getMessage().toString());
        assertEquals("titulo", shadowOf(dialogo).getTitle().toString());
        assertEquals("OK", dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The overload without a title leaves the dialog's title empty, as the next assertions
        // check.
        PopUp.alert(main, "outra");
        assertEquals("outra", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        PopUp.tip(main, "curta");
        assertEquals("curta", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // tip shows a short toast and tipl a long one, each with the given text.
        PopUp.tipl(main, "longa");
        assertEquals("longa", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
