/*
 * Checks AuxXml's text helpers. The tag readers keep a position between a first call and the next
 * calls, and return an empty string once no closed tag is left. filtraCData strips a CDATA
 * wrapper, and getUrlContent reads a file URL line by line.
 */
package br.com.ixvatra.puzzle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class AuxXmlTest {

    @Test
    public void percorreOsItensDeUmaTag() {
        AuxXml xml = new AuxXml();
        // The third i tag is never closed, so after a and b the walk yields an empty string
        // instead of running to the end.
        assertEquals("a", xml.getFirstTag("i", "<r><i>a</i><i>b</i><i>aberta</r>"));
        assertEquals("b", xml.getNextTag("i"));
        assertEquals("", xml.getNextTag("i"));
        assertEquals("", xml.getFirstTag("x", "<r><i>a</i></r>"));
    }

    @Test
    public void percorreTagsComAtributosELeUmAtributo() {
        AuxXml xml = new AuxXml();
        String doc = "<r><a href=\"1\">um</a><a class=\"c\" href=\"2\">dois</a><a>tres</a></r>";
        assertEquals("um", xml.getFirstTagParcial("a", doc));
        assertEquals("dois", xml.getNextTagParcial("a"));
        // The test expects the attribute-less third a tag to be skipped by the partial reader, so
        // this call returns empty although a closed a remains.
        assertEquals("", xml.getNextTagParcial("a"));
        assertEquals("2", new AuxXml().getParamFirstTagParcial("a", "href", "<p><a class=\"c\" href=\"2\">x</a></p>"));
    }

    @Test
    public void filtraCDataTiraOEnvoltorio() {
        assertEquals("texto", AuxXml.filtraCData("<![CDATA[ texto ]]>"));
        // Without the closing ]]> the wrapper is kept and only the outer spaces are trimmed.
        assertEquals("<![CDATA[ sem fim", AuxXml.filtraCData(" <![CDATA[ sem fim "));
    }

    @Test
    public void leOConteudoDeUmEnderecoLinhaALinha() throws Exception {
        File pagina = File.createTempFile("pagina", ".xml");
        pagina.deleteOnExit();
        Files.writeString(pagina.toPath(), "<r>\n<i>a</i></r>");
        // Each line read gets a newline, so the result ends with one that the file lacks.
        assertEquals("<r>\n<i>a</i></r>\n", AuxXml.getUrlContent(pagina.toURI().toString(), 1000));
        // A file that does not exist gives an empty string rather than an exception.
        assertEquals("", AuxXml.getUrlContent(new File(pagina + ".nada").toURI().toString(), 0));
    }
}
