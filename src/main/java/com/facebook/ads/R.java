package com.facebook.ads;

public final class R
{
  public static final class attr
  {
    public static final int adSize = 2130772001;
    public static final int adSizes = 2130772002;
    public static final int adUnitId = 2130772003;
    public static final int circleCrop = 2130772155;
    public static final int imageAspectRatio = 2130772154;
    public static final int imageAspectRatioAdjust = 2130772153;
  }

  public static final class color
  {
  }

  public static final class drawable
  {
    public static final int common_full_open_on_phone = 2130837610;
    public static final int common_ic_googleplayservices = 2130837631;
  }

  public static final class id
  {
    public static final int adjust_height = 2131361823;
    public static final int adjust_width = 2131361824;
    public static final int none = 2131361808;
  }

  public static final class integer
  {
    public static final int google_play_services_version = 2131427331;
  }

  public static final class raw
  {
  }

  public static final class string
  {
    public static final int accept = 2131034131;
    public static final int common_google_play_services_api_unavailable_text = 2131034149;
    public static final int common_google_play_services_enable_button = 2131034150;
    public static final int common_google_play_services_enable_text = 2131034151;
    public static final int common_google_play_services_enable_title = 2131034152;
    public static final int common_google_play_services_install_button = 2131034153;
    public static final int common_google_play_services_install_text_phone = 2131034154;
    public static final int common_google_play_services_install_text_tablet = 2131034155;
    public static final int common_google_play_services_install_title = 2131034156;
    public static final int common_google_play_services_invalid_account_text = 2131034157;
    public static final int common_google_play_services_invalid_account_title = 2131034158;
    public static final int common_google_play_services_network_error_text = 2131034159;
    public static final int common_google_play_services_network_error_title = 2131034160;
    public static final int common_google_play_services_notification_ticker = 2131034161;
    public static final int common_google_play_services_sign_in_failed_text = 2131034166;
    public static final int common_google_play_services_sign_in_failed_title = 2131034167;
    public static final int common_google_play_services_unknown_issue = 2131034168;
    public static final int common_google_play_services_unsupported_text = 2131034169;
    public static final int common_google_play_services_unsupported_title = 2131034170;
    public static final int common_google_play_services_update_button = 2131034171;
    public static final int common_google_play_services_update_text = 2131034172;
    public static final int common_google_play_services_update_title = 2131034173;
    public static final int common_google_play_services_updating_text = 2131034174;
    public static final int common_google_play_services_updating_title = 2131034175;
    public static final int common_open_on_phone = 2131034177;
    public static final int common_signin_button_text = 2131034178;
    public static final int common_signin_button_text_long = 2131034179;
    public static final int create_calendar_message = 2131034180;
    public static final int create_calendar_title = 2131034181;
    public static final int decline = 2131034182;
    public static final int store_picture_message = 2131034185;
    public static final int store_picture_title = 2131034186;
  }

  public static final class style
  {
    public static final int Theme_IAPTheme = 2131165454;
  }

  public static final class styleable
  {
    public static final int[] AdsAttrs = { 2130772001, 2130772002, 2130772003 };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] LoadingImageView = { 2130772153, 2130772154, 2130772155 };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
  }
}
