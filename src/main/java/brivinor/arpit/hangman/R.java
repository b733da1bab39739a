package brivinor.arpit.hangman;

public final class R {
    public static final class array {
        public static final int list=0x7f060000;
        public static final int lValues=0x7f060001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f070001;
        public static final int blue=0x7f070004;
        public static final int bloodred=0x7f07000c;
        public static final int cyan=0x7f070006;
        public static final int grey=0x7f070002;
        public static final int lightgrey=0x7f070008;
        public static final int lightyellow=0x7f07000a;
        public static final int lime=0x7f070007;
        public static final int pink=0x7f070009;
        public static final int red=0x7f070003;
        public static final int violet=0x7f07000b;
        public static final int white=0x7f070000;
        public static final int yellow=0x7f070005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int arpit=0x7f020000;
        public static final int custom_button=0x7f020001;
        public static final int custom_button_2=0x7f020002;
        public static final int hang0=0x7f020003;
        public static final int hang1=0x7f020004;
        public static final int hang2=0x7f020005;
        public static final int hang3=0x7f020006;
        public static final int hang4=0x7f020007;
        public static final int hang5=0x7f020008;
        public static final int hang6=0x7f020009;
        public static final int hangman_background=0x7f02000a;
        public static final int hangman_logo=0x7f02000b;
    }
    public static final class id {
        public static final int aboutMe=0x7f0c0042;
        public static final int action_settings=0x7f0c0044;
        public static final int bBackFromAbout=0x7f0c0001;
        public static final int bCredits=0x7f0c0006;
        public static final int bExit=0x7f0c0007;
        public static final int bExitToMainMenu=0x7f0c0040;
        public static final int bHighscore=0x7f0c0005;
        public static final int bHint=0x7f0c003d;
        public static final int bHowToPlay=0x7f0c0004;
        public static final int bPlayNow=0x7f0c0003;
        public static final int bStart=0x7f0c0008;
        public static final int bSubmit=0x7f0c003f;
        public static final int button1=0x7f0c000f;
        public static final int button10=0x7f0c0018;
        public static final int button11=0x7f0c0019;
        public static final int button12=0x7f0c001a;
        public static final int button13=0x7f0c001b;
        public static final int button14=0x7f0c001c;
        public static final int button15=0x7f0c001d;
        public static final int button16=0x7f0c001e;
        public static final int button17=0x7f0c001f;
        public static final int button18=0x7f0c0020;
        public static final int button19=0x7f0c0021;
        public static final int button2=0x7f0c0010;
        public static final int button20=0x7f0c0022;
        public static final int button21=0x7f0c0023;
        public static final int button22=0x7f0c0024;
        public static final int button23=0x7f0c0025;
        public static final int button24=0x7f0c0026;
        public static final int button25=0x7f0c0027;
        public static final int button26=0x7f0c0028;
        public static final int button27=0x7f0c0029;
        public static final int button28=0x7f0c002a;
        public static final int button29=0x7f0c002b;
        public static final int button3=0x7f0c0011;
        public static final int button30=0x7f0c002c;
        public static final int button31=0x7f0c002d;
        public static final int button32=0x7f0c002e;
        public static final int button33=0x7f0c002f;
        public static final int button34=0x7f0c0030;
        public static final int button35=0x7f0c0031;
        public static final int button36=0x7f0c0032;
        public static final int button4=0x7f0c0012;
        public static final int button5=0x7f0c0013;
        public static final int button6=0x7f0c0014;
        public static final int button7=0x7f0c0015;
        public static final int button8=0x7f0c0016;
        public static final int button9=0x7f0c0017;
        public static final int eQuestion=0x7f0c0041;
        public static final int iHang0=0x7f0c0036;
        public static final int iHang1=0x7f0c0037;
        public static final int iHang2=0x7f0c0038;
        public static final int iHang3=0x7f0c0039;
        public static final int iHang4=0x7f0c003a;
        public static final int iHang5=0x7f0c003b;
        public static final int iHang6=0x7f0c003c;
        public static final int preferences=0x7f0c0043;
        public static final int rGameMode=0x7f0c0009;
        public static final int radioComputer=0x7f0c000a;
        public static final int radioHuman=0x7f0c000b;
        public static final int sCategory=0x7f0c000c;
        public static final int scrollView1=0x7f0c000d;
        public static final int tAnswer=0x7f0c0034;
        public static final int tCredits=0x7f0c0002;
        public static final int tHint=0x7f0c003e;
        public static final int tInstructions=0x7f0c000e;
        public static final int tRemaining=0x7f0c0033;
        public static final int tVowels=0x7f0c0035;
        public static final int tvd=0x7f0c0000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int credits=0x7f030001;
        public static final int gamemode=0x7f030002;
        public static final int howtoplay=0x7f030003;
        public static final int layout_computer_main=0x7f030004;
        public static final int layout_main=0x7f030005;
        public static final int welcome=0x7f030006;
    }
    public static final class menu {
        public static final int cool_menu=0x7f0b0000;
        public static final int main=0x7f0b0001;
    }
    public static final class raw {
        public static final int applause=0x7f050000;
        public static final int boo=0x7f050001;
    }
    public static final class string {
        public static final int action_settings=0x7f090001;
        public static final int app_name=0x7f090000;
        public static final int hello_world=0x7f090002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class xml {
        public static final int prefs=0x7f040000;
    }
}
