package com.meldedor.valwalls;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorPrimary = 2131034159;
        public static final int colorPrimaryDark = 2131034160;
        public static final int purple_200 = 2131034692;
        public static final int purple_500 = 2131034693;
        public static final int purple_700 = 2131034694;
        public static final int teal_200 = 2131034708;
        public static final int teal_700 = 2131034709;
        public static final int white = 2131034715;
        private color() {}
    }

    public static final class drawable {
        public static final int ic_baseline_home_24 = 2131165285;
        public static final int ic_baseline_lock_24 = 2131165286;
        public static final int ic_baseline_save_24 = 2131165287;
        public static final int ic_baseline_wallpaper_24 = 2131165288;
        public static final int ic_launcher_background = 2131165291;
        public static final int ic_launcher_foreground = 2131165292;
        public static final int valwallpaper1 = 2131165345;
        public static final int valwallpaper10 = 2131165346;
        public static final int valwallpaper11 = 2131165347;
        public static final int valwallpaper12 = 2131165348;
        public static final int valwallpaper13 = 2131165349;
        public static final int valwallpaper14 = 2131165350;
        public static final int valwallpaper15 = 2131165351;
        public static final int valwallpaper16 = 2131165352;
        public static final int valwallpaper17 = 2131165353;
        public static final int valwallpaper18 = 2131165354;
        public static final int valwallpaper19 = 2131165355;
        public static final int valwallpaper2 = 2131165356;
        public static final int valwallpaper20 = 2131165357;
        public static final int valwallpaper21 = 2131165358;
        public static final int valwallpaper22 = 2131165359;
        public static final int valwallpaper23 = 2131165360;
        public static final int valwallpaper24 = 2131165361;
        public static final int valwallpaper25 = 2131165362;
        public static final int valwallpaper26 = 2131165363;
        public static final int valwallpaper27 = 2131165364;
        public static final int valwallpaper28 = 2131165365;
        public static final int valwallpaper29 = 2131165366;
        public static final int valwallpaper3 = 2131165367;
        public static final int valwallpaper30 = 2131165368;
        public static final int valwallpaper31 = 2131165369;
        public static final int valwallpaper32 = 2131165370;
        public static final int valwallpaper33 = 2131165371;
        public static final int valwallpaper34 = 2131165372;
        public static final int valwallpaper35 = 2131165373;
        public static final int valwallpaper36 = 2131165374;
        public static final int valwallpaper37 = 2131165375;
        public static final int valwallpaper38 = 2131165376;
        public static final int valwallpaper39 = 2131165377;
        public static final int valwallpaper4 = 2131165378;
        public static final int valwallpaper40 = 2131165379;
        public static final int valwallpaper41 = 2131165380;
        public static final int valwallpaper42 = 2131165381;
        public static final int valwallpaper43 = 2131165382;
        public static final int valwallpaper44 = 2131165383;
        public static final int valwallpaper45 = 2131165384;
        public static final int valwallpaper46 = 2131165385;
        public static final int valwallpaper47 = 2131165386;
        public static final int valwallpaper48 = 2131165387;
        public static final int valwallpaper49 = 2131165388;
        public static final int valwallpaper5 = 2131165389;
        public static final int valwallpaper50 = 2131165390;
        public static final int valwallpaper51 = 2131165391;
        public static final int valwallpaper52 = 2131165392;
        public static final int valwallpaper53 = 2131165393;
        public static final int valwallpaper54 = 2131165394;
        public static final int valwallpaper55 = 2131165395;
        public static final int valwallpaper56 = 2131165396;
        public static final int valwallpaper57 = 2131165397;
        public static final int valwallpaper58 = 2131165398;
        public static final int valwallpaper59 = 2131165399;
        public static final int valwallpaper6 = 2131165400;
        public static final int valwallpaper60 = 2131165401;
        public static final int valwallpaper61 = 2131165402;
        public static final int valwallpaper62 = 2131165403;
        public static final int valwallpaper63 = 2131165404;
        public static final int valwallpaper64 = 2131165405;
        public static final int valwallpaper65 = 2131165406;
        public static final int valwallpaper66 = 2131165407;
        public static final int valwallpaper67 = 2131165408;
        public static final int valwallpaper68 = 2131165409;
        public static final int valwallpaper69 = 2131165410;
        public static final int valwallpaper7 = 2131165411;
        public static final int valwallpaper8 = 2131165412;
        public static final int valwallpaper9 = 2131165413;
        private drawable() {}
    }

    public static final class id {
        public static final int home = 2131230940;
        public static final int lock = 2131230973;
        public static final int recyclerView = 2131231074;
        public static final int save = 2131231082;
        public static final int set = 2131231106;
        public static final int wallpaper = 2131231208;
        private id() {}
    }

    public static final class layout {
        public static final int activity_detail = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int wallpaper = 2131427450;
        public static final int wallpaper_set = 2131427451;
        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_background = 2131558401;
        public static final int ic_launcher_foreground = 2131558402;
        public static final int ic_launcher_round = 2131558403;
        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int wallpaper = 2131689595;
        private string() {}
    }

    public static final class style {
        public static final int Theme_NWallpapers = 2131755613;
        public static final int Theme_NWallpapers_NoActionBar = 2131755614;
        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        private xml() {}
    }
}
