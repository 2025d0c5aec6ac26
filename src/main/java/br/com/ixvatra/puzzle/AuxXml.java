package br.com.ixvatra.puzzle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Minimal string-based tag scanner, not a full XML parser: it keeps the last document and a cursor
 * so that the Next calls continue after the previous match.
 */
public class AuxXml {

    private String sXML;
    private int posXML;


    public String getFirstTag(String tag, String xml){
        this.sXML = xml;
        this.posXML = 0;
        return getNextTag(tag);
    }

    /**
     * Matches only the exact "<tag>" with no attributes and returns "" when it is absent or
     * unclosed; the cursor is left unchanged in that case.
     */
    public String getNextTag(String tag){
        String item="";
        int ini, fim;
        // Verifica a abertura da Tag
        ini = sXML.indexOf("<"+tag+">", posXML);
        if (ini >= 0){
            ini += tag.length()+2;
            if (ini < sXML.length()){
                // Verifica o fechamento da tag
                fim = sXML.indexOf("</"+tag+">", ini);
                if (fim >= 0){
                    // Extrai o conteudo do tag
                    item = sXML.substring(ini, fim);
                    // The cursor moves to the closing tag, so the next search starts after this
                    // item and nested same-name tags are not handled.
                    posXML = fim;
                }
            }
        }
        return item;
    }

    public String getFirstTagParcial(String tag, String xml){
        this.sXML = xml;
        this.posXML = 0;
        return getNextTagParcial(tag);
    }

    /**
     * Finds "<tag " (a tag with attributes), skips up to its first '>', and returns the text up to
     * "</tag".
     */
    public String getNextTagParcial(String tag){
        // Retorna o conteúdo de um tag que possui atributos
        String item="";
        int ini, fim;
        // Verifica a abertura da Tag
        ini = sXML.indexOf("<"+tag+" ", posXML);
        if (ini >= 0){
            ini += tag.length()+1;
            fim = sXML.indexOf(">", ini);
            if (fim >= 0){
                ini = fim + 1;
                if (ini < sXML.length()){
                    // Verifica o fechamento da tag
                    fim = sXML.indexOf("</"+tag, ini);
                    if (fim >= 0){
                        // Extrai o conteudo do tag
                        item = sXML.substring(ini, fim);
                        posXML = fim;
                    }
                }
            }
        }
        return item;
    }

    /**
     * Reads the first such tag of the document s.
     * Example: tag a, param href in <a href="x"> gives x.
     */
    public String getParamFirstTagParcial(String tag, String param, String s){
        // Retorna o conteúdo de um parâmetro do primeiro tag com atributos
        String item="";
        int ini, fim;
        // Verifica a abertura da Tag
        ini = s.indexOf("<"+tag+" ");
        if (ini >= 0){
            ini += tag.length()+1;
            fim = s.indexOf(param+"=\"", ini);
            if (fim >= 0){
                ini = fim + param.length()+2;
                if (ini < s.length()) {
                    // Verifica as aspas finais do valor
                    fim = s.indexOf("\"", ini);
                    if (fim >= 0) {
                        // Extrai o conteudo do tag
                        item = s.substring(ini, fim);
                    }
                }
            }
        }
        return item;
    }

    /**
     * Returns the trimmed text between "![CDATA[" and the next "]]", or the whole trimmed input
     * when either marker is missing.
     */
    public static String filtraCData(String s){
        // <![CDATA[ .......... ]]>
        String item;
        int ini, fim;
        item = s;
        ini = s.indexOf("![CDATA[");
        if (ini >= 0){
            // 8 is the length of "![CDATA[".
            ini += 8;
            fim = s.indexOf("]]", ini);
            if (fim >= 0){
                item = s.substring(ini, fim);
            }
        }
        return item.trim();
    }

    /**
     * A timeOut of 0 keeps the connection defaults. Any error is printed and "" is returned, so a
     * failed fetch looks the same as an empty page. Each line gets '\n' appended, including the
     * last one.
     */
    public static String getUrlContent(String link, int timeOut){
        String s="";
        try{
            URL url = new URL(link);
            URLConnection con = url.openConnection();
            // Seta timeouts da conexão
            if (timeOut != 0){
                con.setConnectTimeout(timeOut);
                con.setReadTimeout(timeOut);
            }
            StringBuffer b = new StringBuffer("");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                String inputLine;
                while ((inputLine = in.readLine()) != null)
                    b.append(inputLine + '\n');
            }
            s = b.toString();
        } catch(Exception e) {
            System.out.println(e.toString());
        }
        return s;
    }
}
