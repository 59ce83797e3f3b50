package com.LorroRio.SHv4_Calculator;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int Black = 0x7f050000;
        public static int Gray = 0x7f050001;
        public static int Green = 0x7f050002;
        public static int Red = 0x7f050003;
        public static int White = 0x7f050004;
        public static int Yellow = 0x7f050005;
    }
    public static final class drawable {
        private drawable() {}

        public static int background_fill = 0x7f070079;
        public static int dialog_title = 0x7f070087;
        public static int ic_launcher = 0x7f070092;
        public static int ic_menu = 0x7f070096;
        public static int line = 0x7f07009d;
        public static int line2 = 0x7f07009e;
        public static int logo_sh = 0x7f07009f;
        public static int progress_fill_start = 0x7f0700e8;
        public static int progress_start = 0x7f0700e9;
        public static int shicon512 = 0x7f0700ea;
        public static int thumbscroll = 0x7f0700ec;
    }
    public static final class id {
        private id() {}

        public static int AbsoluteLayout1 = 0x7f080001;
        public static int LangScroll = 0x7f080006;
        public static int LanguageTitle = 0x7f080007;
        public static int LinearLayout1 = 0x7f080008;
        public static int Scrollview1 = 0x7f080010;
        public static int about = 0x7f080013;
        public static int button1 = 0x7f08006b;
        public static int de = 0x7f080094;
        public static int editText1 = 0x7f0800b6;
        public static int editText10 = 0x7f0800b7;
        public static int editText2 = 0x7f0800b8;
        public static int editText3 = 0x7f0800b9;
        public static int editText4 = 0x7f0800ba;
        public static int editText5 = 0x7f0800bb;
        public static int editText6 = 0x7f0800bc;
        public static int editText7 = 0x7f0800bd;
        public static int editText8 = 0x7f0800be;
        public static int editText9 = 0x7f0800bf;
        public static int en = 0x7f0800c4;
        public static int es = 0x7f0800c9;
        public static int fr = 0x7f0800dc;
        public static int hu = 0x7f0800f0;
        public static int image2 = 0x7f0800f7;
        public static int imageView1 = 0x7f0800f8;
        public static int imageView2 = 0x7f0800f9;
        public static int imageView3 = 0x7f0800fa;
        public static int it = 0x7f080101;
        public static int jp = 0x7f080104;
        public static int lang = 0x7f080108;
        public static int progressBar1 = 0x7f080183;
        public static int radioButton1 = 0x7f080187;
        public static int radioButton2 = 0x7f080188;
        public static int ru = 0x7f080193;
        public static int scrollView1 = 0x7f08019d;
        public static int textView = 0x7f0801e7;
        public static int textView0 = 0x7f0801e8;
        public static int textView01 = 0x7f0801e9;
        public static int textView02 = 0x7f0801ea;
        public static int textView03 = 0x7f0801eb;
        public static int textView04 = 0x7f0801ec;
        public static int textView1 = 0x7f0801ed;
        public static int textView10 = 0x7f0801ee;
        public static int textView11 = 0x7f0801ef;
        public static int textView12 = 0x7f0801f0;
        public static int textView13 = 0x7f0801f1;
        public static int textView14 = 0x7f0801f2;
        public static int textView15 = 0x7f0801f3;
        public static int textView16 = 0x7f0801f4;
        public static int textView17 = 0x7f0801f5;
        public static int textView18 = 0x7f0801f6;
        public static int textView19 = 0x7f0801f7;
        public static int textView2 = 0x7f0801f8;
        public static int textView20 = 0x7f0801f9;
        public static int textView21 = 0x7f0801fa;
        public static int textView22 = 0x7f0801fb;
        public static int textView3 = 0x7f0801fc;
        public static int textView4 = 0x7f0801fd;
        public static int textView5 = 0x7f0801fe;
        public static int textView6 = 0x7f0801ff;
        public static int textView7 = 0x7f080200;
        public static int textView8 = 0x7f080201;
        public static int textView9 = 0x7f080202;
        public static int title_center_text = 0x7f08020f;
        public static int title_left_text = 0x7f080210;
        public static int title_right_text = 0x7f080211;
        public static int tr = 0x7f080217;
    }
    public static final class layout {
        private layout() {}

        public static int about = 0x7f0b001c;
        public static int estimated = 0x7f0b002d;
        public static int generate = 0x7f0b002e;
        public static int language = 0x7f0b0031;
        public static int logo = 0x7f0b0032;
        public static int main = 0x7f0b0038;
        public static int none = 0x7f0b0067;
        public static int note = 0x7f0b0068;
        public static int precise = 0x7f0b006f;
    }
    public static final class style {
        private style() {}

        public static int AppBaseTheme = 0x7f0f000b;
        public static int AppTheme = 0x7f0f000c;
        public static int Theme_Dialog = 0x7f0f0229;
    }
}
