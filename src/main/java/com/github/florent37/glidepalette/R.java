package com.github.florent37.glidepalette;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 0x7f040124;

    public static final int fontProviderAuthority = 0x7f040126;

    public static final int fontProviderCerts = 0x7f040127;

    public static final int fontProviderFetchStrategy = 0x7f040128;

    public static final int fontProviderFetchTimeout = 0x7f040129;

    public static final int fontProviderPackage = 0x7f04012a;

    public static final int fontProviderQuery = 0x7f04012b;

    public static final int fontStyle = 0x7f04012c;

    public static final int fontWeight = 0x7f04012e;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 0x7f0600ec;

    public static final int notification_icon_bg_color = 0x7f0600ed;

    public static final int notification_material_background_media_default_color = 0x7f0600ee;

    public static final int primary_text_default_material_dark = 0x7f06033d;

    public static final int ripple_material_light = 0x7f060343;

    public static final int secondary_text_default_material_dark = 0x7f060344;

    public static final int secondary_text_default_material_light = 0x7f060345;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f070061;

    public static final int compat_button_inset_vertical_material = 0x7f070062;

    public static final int compat_button_padding_horizontal_material = 0x7f070063;

    public static final int compat_button_padding_vertical_material = 0x7f070064;

    public static final int compat_control_corner_material = 0x7f070065;

    public static final int notification_action_icon_size = 0x7f0704da;

    public static final int notification_action_text_size = 0x7f0704db;

    public static final int notification_big_circle_margin = 0x7f0704dc;

    public static final int notification_content_margin_start = 0x7f0704dd;

    public static final int notification_large_icon_height = 0x7f0704de;

    public static final int notification_large_icon_width = 0x7f0704df;

    public static final int notification_main_column_padding_top = 0x7f0704e0;

    public static final int notification_media_narrow_margin = 0x7f0704e1;

    public static final int notification_right_icon_size = 0x7f0704e2;

    public static final int notification_right_side_padding_top = 0x7f0704e3;

    public static final int notification_small_icon_background_padding = 0x7f0704e4;

    public static final int notification_small_icon_size_as_large = 0x7f0704e5;

    public static final int notification_subtext_size = 0x7f0704e6;

    public static final int notification_top_pad = 0x7f0704e7;

    public static final int notification_top_pad_large_text = 0x7f0704e8;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 0x7f080174;

    public static final int notification_bg = 0x7f080175;

    public static final int notification_bg_low = 0x7f080176;

    public static final int notification_bg_low_normal = 0x7f080177;

    public static final int notification_bg_low_pressed = 0x7f080178;

    public static final int notification_bg_normal = 0x7f080179;

    public static final int notification_bg_normal_pressed = 0x7f08017a;

    public static final int notification_icon_background = 0x7f08017b;

    public static final int notification_template_icon_bg = 0x7f08017c;

    public static final int notification_template_icon_low_bg = 0x7f08017d;

    public static final int notification_tile_bg = 0x7f08017e;

    public static final int notify_panel_notification_icon_bg = 0x7f08017f;
  }

  public static final class id {
    private id() {}

    public static final int action0 = 0x7f090056;

    public static final int action_container = 0x7f09005f;

    public static final int action_divider = 0x7f090061;

    public static final int action_image = 0x7f090062;

    public static final int action_text = 0x7f090069;

    public static final int actions = 0x7f09006a;

    public static final int async = 0x7f090097;

    public static final int blocking = 0x7f0900d3;

    public static final int cancel_action = 0x7f090488;

    public static final int chronometer = 0x7f0904b5;

    public static final int end_padder = 0x7f090575;

    public static final int forever = 0x7f0905d4;

    public static final int icon = 0x7f09066e;

    public static final int icon_group = 0x7f090678;

    public static final int info = 0x7f0906a6;

    public static final int italic = 0x7f0906ef;

    public static final int line1 = 0x7f0907a1;

    public static final int line3 = 0x7f0907a2;

    public static final int media_actions = 0x7f090847;

    public static final int normal = 0x7f090930;

    public static final int notification_background = 0x7f090931;

    public static final int notification_main_column = 0x7f090932;

    public static final int notification_main_column_container = 0x7f090933;

    public static final int right_icon = 0x7f090a3f;

    public static final int right_side = 0x7f090a42;

    public static final int status_bar_latest_event_content = 0x7f090b2c;

    public static final int tag_transition_group = 0x7f090b43;

    public static final int text = 0x7f090b4e;

    public static final int text2 = 0x7f090b4f;

    public static final int time = 0x7f090b7a;

    public static final int title = 0x7f090b83;
  }

  public static final class integer {
    private integer() {}

    public static final int cancel_button_image_alpha = 0x7f0a0005;

    public static final int status_bar_notification_info_maxnum = 0x7f0a000f;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 0x7f0c00a8;

    public static final int notification_action_tombstone = 0x7f0c00a9;

    public static final int notification_media_action = 0x7f0c00aa;

    public static final int notification_media_cancel_action = 0x7f0c00ab;

    public static final int notification_template_big_media = 0x7f0c00ac;

    public static final int notification_template_big_media_custom = 0x7f0c00ad;

    public static final int notification_template_big_media_narrow = 0x7f0c00ae;

    public static final int notification_template_big_media_narrow_custom = 0x7f0c00af;

    public static final int notification_template_custom_big = 0x7f0c00b0;

    public static final int notification_template_icon_group = 0x7f0c00b1;

    public static final int notification_template_lines_media = 0x7f0c00b2;

    public static final int notification_template_media = 0x7f0c00b3;

    public static final int notification_template_media_custom = 0x7f0c00b4;

    public static final int notification_template_part_chronometer = 0x7f0c00b5;

    public static final int notification_template_part_time = 0x7f0c00b6;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f11004e;

    public static final int status_bar_notification_info_overflow = 0x7f110719;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f12014c;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f12014d;

    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f12014e;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f12014f;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f120150;

    public static final int TextAppearance_Compat_Notification_Media = 0x7f120151;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f120152;

    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f120153;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f120154;

    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f120155;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f12020c;

    public static final int Widget_Compat_NotificationActionText = 0x7f12020d;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = { 0x7f040126, 0x7f040127, 0x7f040128, 0x7f040129, 0x7f04012a, 0x7f04012b };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040124, 0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f04030f };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;
  }
}
