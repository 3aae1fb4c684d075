package com.nortetix.smsg;

public final class R {
  private R() {}

  public static final class anim {
    public static int zoomin = 2130771997;
    public static int zoomout = 2130771998;

    private anim() {}
  }

  public static final class drawable {
    public static int btn_skip_normal = 2131165271;
    public static int qk_game_load01 = 2131165299;
    public static int qk_game_load02 = 2131165300;
    public static int qk_game_load03 = 2131165301;
    public static int qk_game_load04 = 2131165302;
    public static int qk_game_load05 = 2131165303;
    public static int qk_game_load06 = 2131165304;
    public static int qk_game_load07 = 2131165305;
    public static int qk_game_load08 = 2131165306;
    public static int qk_game_loadbg = 2131165307;
    public static int qk_game_loading = 2131165308;
    public static int splash = 2131165309;

    private drawable() {}
  }

  public static final class id {
    public static int qk_img_loading = 2131230875;

    private id() {}
  }

  public static final class layout {
    public static int qk_game_view_loading = 2131427371;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131623964;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_FullScreen = 2131689477;
    public static int qk_game_style_loading = 2131689825;
    public static int splash = 2131689826;

    private style() {}
  }

  public static final class xml {
    public static int file_paths = 2131820544;

    private xml() {}
  }
}
