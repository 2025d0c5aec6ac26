package br.com.ixvatra.puzzle;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int barra_titulo=0x7f030002;
        public static int borda_tabuleiro=0x7f030003;
        public static int fundo_banner=0x7f030004;
        public static int fundo_botao=0x7f030005;
        public static int fundo_tabuleiro=0x7f030006;
        public static int fundo_tela=0x7f030007;
        public static int texto_botao_ativo=0x7f03000a;
        public static int texto_botao_inativo=0x7f03000b;
        public static int texto_titulo=0x7f03000c;
        public static int zebra_off=0x7f03000d;
        public static int zebra_on=0x7f03000e;
    }
    public static final class drawable {
        private drawable() {}

        public static int ixvatra=0x7f050000;
        public static int com_som=0x7f050001;
        public static int compartilhe=0x7f050002;
        public static int ic_launcher=0x7f050003;
        public static int ic_notificacao=0x7f050004;
        public static int pz0=0x7f050011;
        public static int pz1=0x7f050012;
        public static int pz10=0x7f050013;
        public static int pz11=0x7f050014;
        public static int pz12=0x7f050015;
        public static int pz13=0x7f050016;
        public static int pz14=0x7f050017;
        public static int pz15=0x7f050018;
        public static int pz16=0x7f050019;
        public static int pz17=0x7f05001a;
        public static int pz18=0x7f05001b;
        public static int pz19=0x7f05001c;
        public static int pz2=0x7f05001d;
        public static int pz20=0x7f05001e;
        public static int pz21=0x7f05001f;
        public static int pz22=0x7f050020;
        public static int pz23=0x7f050021;
        public static int pz24=0x7f050022;
        public static int pz25=0x7f050023;
        public static int pz26=0x7f050024;
        public static int pz27=0x7f050025;
        public static int pz28=0x7f050026;
        public static int pz29=0x7f050027;
        public static int pz3=0x7f050028;
        public static int pz30=0x7f050029;
        public static int pz31=0x7f05002a;
        public static int pz32=0x7f05002b;
        public static int pz33=0x7f05002c;
        public static int pz34=0x7f05002d;
        public static int pz35=0x7f05002e;
        public static int pz4=0x7f05002f;
        public static int pz5=0x7f050030;
        public static int pz6=0x7f050031;
        public static int pz7=0x7f050032;
        public static int pz8=0x7f050033;
        public static int pz9=0x7f050034;
        public static int sem_som=0x7f050035;
    }
    public static final class id {
        private id() {}

        public static int adView=0x7f060026;
        public static int borda_tabuleiro=0x7f060029;
        public static int chkSom=0x7f06002a;
        public static int cmdNovoJogo=0x7f06002c;
        public static int cmdTroca=0x7f06002d;
        public static int imgSom=0x7f060032;
        public static int menu_configuracao=0x7f060038;
        public static int menu_estatistica=0x7f060039;
        public static int menu_sobre=0x7f06003a;
        public static int opt3x3=0x7f06003f;
        public static int opt4x4=0x7f060040;
        public static int opt5x5=0x7f060041;
        public static int opt6x6=0x7f060042;
        public static int tableRow1=0x7f060045;
        public static int tableRow2=0x7f060046;
        public static int tableRow3=0x7f060047;
        public static int tableRow4=0x7f060048;
        public static int tableRow5=0x7f060049;
        public static int tabuleiro=0x7f06004a;
        public static int textView1=0x7f06005a;
        public static int txtDiverPuzzle=0x7f06005d;
        public static int txtIdentif=0x7f06005e;
        public static int txtJogada3=0x7f06005f;
        public static int txtJogada4=0x7f060060;
        public static int txtJogada5=0x7f060061;
        public static int txtJogada6=0x7f060062;
        public static int txtPrivacidade=0x7f060063;
        public static int txtReset=0x7f060064;
        public static int txtSobre1=0x7f060065;
        public static int txtVitoria3=0x7f060066;
        public static int txtVitoria4=0x7f060067;
        public static int txtVitoria5=0x7f060068;
        public static int txtVitoria6=0x7f060069;
    }
    public static final class layout {
        private layout() {}

        public static int activity_configuracao=0x7f080000;
        public static int activity_estatistica=0x7f080001;
        public static int activity_main=0x7f080002;
        public static int activity_sobre=0x7f080003;
    }
    public static final class menu {
        private menu() {}

        public static int main=0x7f090000;
    }
    public static final class raw {
        private raw() {}

        public static int ganhou=0x7f0a0000;
        public static int tic=0x7f0a0001;
    }
    public static final class string {
        private string() {}

        public static int ads_id_app=0x7f0b0000;
        public static int ads_id_banner=0x7f0b0001;
        public static int ads_id_intersticial=0x7f0b0002;
        public static int app_id=0x7f0b0004;
        public static int app_name=0x7f0b0005;
        public static int canal_notificacao=0x7f0b0006;
        public static int cancel=0x7f0b0007;
        public static int compartilhe=0x7f0b0009;
        public static int configuracao=0x7f0b000a;
        public static int confirma_saida=0x7f0b000b;
        public static int d3x3=0x7f0b000c;
        public static int d4x4=0x7f0b000d;
        public static int d5x5=0x7f0b000e;
        public static int d6x6=0x7f0b000f;
        public static int dimensao_tabuleiro=0x7f0b0010;
        public static int estatistica=0x7f0b0011;
        public static int fim_de_jogo=0x7f0b0012;
        public static int ganhou=0x7f0b0013;
        public static int large=0x7f0b0014;
        public static int novo_jogo=0x7f0b0015;
        public static int ok=0x7f0b0016;
        public static int partidas=0x7f0b0017;
        public static int reset=0x7f0b0018;
        public static int sobre=0x7f0b0019;
        public static int sobre1=0x7f0b001a;
        public static int som=0x7f0b001b;
        public static int tabuleiro=0x7f0b001d;
        public static int troca=0x7f0b001e;
        public static int txtDiverPuzzle=0x7f0b001f;
        public static int txtPrivacidade=0x7f0b0020;
        public static int vazio=0x7f0b0021;
        public static int vitorias=0x7f0b0022;
        public static int zero=0x7f0b0023;
    }
    public static final class style {
        private style() {}

        public static int AppBaseTheme=0x7f0c0000;
        public static int AppTheme=0x7f0c0001;
    }
}
