package com.rm.rmswitch;

public final class R {
    public static final class string {
        public static final int AppName=0x7f07001d;
        public static final int app_name=0x7f070000;
        public static final int common_google_play_services_enable_button=0x7f070002;
        public static final int common_google_play_services_enable_text=0x7f070003;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070005;
        public static final int common_google_play_services_install_text=0x7f070006;
        public static final int common_google_play_services_install_title=0x7f070007;
        public static final int common_google_play_services_notification_ticker=0x7f070008;
        public static final int common_google_play_services_unknown_issue=0x7f070001;
        public static final int common_google_play_services_unsupported_text=0x7f070009;
        public static final int common_google_play_services_update_button=0x7f07000a;
        public static final int common_google_play_services_update_text=0x7f07000b;
        public static final int common_google_play_services_update_title=0x7f07000c;
        public static final int common_google_play_services_updating_text=0x7f07000d;
        public static final int common_google_play_services_wear_update_text=0x7f07000e;
        public static final int common_open_on_phone=0x7f07000f;
        public static final int common_signin_button_text=0x7f070010;
        public static final int common_signin_button_text_long=0x7f070011;
        public static final int cancel=0x7f070012;
        public static final int pushe_app_name=0x7f070013;
        public static final int pushe_close_dialog=0x7f070014;
        public static final int pushe_imei_dialog_accept=0x7f070015;
        public static final int pushe_imei_dialog_cancel=0x7f070016;
        public static final int pushe_missing_google_play_services_title=0x7f07001a;
        public static final int pushe_missing_google_play_services_text=0x7f070019;
        public static final int pushe_missing_google_play_services_dismiss=0x7f070017;
        public static final int pushe_missing_google_play_services_install=0x7f070018;
        public static final int pushe_starting_apk_download_title=0x7f07001c;
        public static final int pushe_starting_apk_download=0x7f07001b;

        public static final int file_size=0x7f07001f;
        public static final int create_folder_error_no_write_access=0x7f070024;
        public static final int create_folder_error=0x7f070026;
        public static final int confirm=0x7f07001e;
        public static final int back=0x7f070027;


        public static final int create_folder_title=0x7f070021;
        public static final int create_folder_msg=0x7f070022;
        public static final int create_folder_success=0x7f070023;
        public static final int create_folder_error_already_exists=0x7f070025;
        public static final int select_here=0x7f070028;
        public static final int current_folder=0x7f070020;
    }
    public static final class raw {
        public static final int log_handlers=0x7f050000;
    }
    public static final class style {
        public static final int PusheTransparent=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int popup_style=0x7f0b0002;
        public static final int MyApp_PopupMenu=0x7f0b0003;

    }
    public static final class styleable {
        public static final int[] LoadingImageView = {
                0x7f010031, 0x7f010032, 0x7f010033
        };
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;

        /* Attributes that can be used with a PromptView. */
        public static final int[] PromptView = {
                0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
                0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
                0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
                0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
                0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
                0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
                0x7f01002e, 0x7f01002f, 0x7f010030
        };
        public static final int[] SignInButton = {
                0x7f010034, 0x7f010035, 0x7f010036
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] RMSwitch = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009
        };
        public static final int RMSwitch_enabled = 0;
        public static final int RMSwitch_forceAspectRatio = 1;
        public static final int RMSwitch_switchDesign = 2;
        public static final int RMSwitch_checked = 3;
        public static final int RMSwitch_switchBkgCheckedColor = 4;
        public static final int RMSwitch_switchBkgNotCheckedColor = 5;
        public static final int RMSwitch_switchToggleCheckedColor = 6;
        public static final int RMSwitch_switchToggleNotCheckedColor = 7;
        public static final int RMSwitch_switchToggleCheckedImage = 8;
        public static final int RMSwitch_switchToggleNotCheckedImage = 9;
        public static final int PromptView_mttp_autoDismiss = 0;
        public static final int PromptView_mttp_autoFinish = 1;
        public static final int PromptView_mttp_backgroundColour = 2;
        public static final int PromptView_mttp_captureTouchEventOnFocal = 3;
        public static final int PromptView_mttp_captureTouchEventOutsidePrompt = 4;
        public static final int PromptView_mttp_focalColour = 5;
        public static final int PromptView_mttp_focalRadius = 6;
        public static final int PromptView_mttp_focalToTextPadding = 7;
        public static final int PromptView_mttp_iconColourFilter = 8;
        public static final int PromptView_mttp_iconTint = 9;
        public static final int PromptView_mttp_iconTintMode = 10;
        public static final int PromptView_mttp_maxTextWidth = 11;
        public static final int PromptView_mttp_primaryText = 12;
        public static final int PromptView_mttp_primaryTextColour = 13;

        public static final int PromptView_mttp_primaryTextFontFamily = 14;
        public static final int PromptView_mttp_primaryTextSize = 15;

        public static final int PromptView_mttp_primaryTextStyle = 16;
        public static final int PromptView_mttp_primaryTextTypeface = 17;

        public static final int PromptView_mttp_secondaryText = 18;
        public static final int PromptView_mttp_secondaryTextColour = 19;

        public static final int PromptView_mttp_secondaryTextFontFamily = 20;
        public static final int PromptView_mttp_secondaryTextSize = 21;

        public static final int PromptView_mttp_secondaryTextStyle = 22;
        public static final int PromptView_mttp_secondaryTextTypeface = 23;
        public static final int PromptView_mttp_target = 24;

        public static final int PromptView_mttp_textPadding = 25;
        public static final int PromptView_mttp_textSeparation = 26;

        /* Attributes that can be used with a RMTristateSwitch. */
        public static final int[] RMTristateSwitch = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f01000a,
                0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
                0x7f010013, 0x7f010014
        };
        public static final int RMTristateSwitch_enabled = 0;
        public static final int RMTristateSwitch_forceAspectRatio = 1;
        public static final int RMTristateSwitch_switchDesign = 2;
        public static final int RMTristateSwitch_state = 3;
        public static final int RMTristateSwitch_right_to_left = 4;
        public static final int RMTristateSwitch_switchBkgRightColor = 5;
        public static final int RMTristateSwitch_switchBkgMiddleColor = 6;
        public static final int RMTristateSwitch_switchBkgLeftColor = 7;
        public static final int RMTristateSwitch_switchToggleRightColor = 8;
        public static final int RMTristateSwitch_switchToggleMiddleColor = 9;
        public static final int RMTristateSwitch_switchToggleLeftColor = 10;

        public static final int RMTristateSwitch_switchToggleRightImage = 11;
        public static final int RMTristateSwitch_switchToggleMiddleImage = 12;
        public static final int RMTristateSwitch_switchToggleLeftImage = 13;
    }
    public static final class drawable {
        public static final int aac=0x7f020000;
        public static final int apk=0x7f020001;
        public static final int avi=0x7f020002;
        public static final int back=0x7f020003;
        public static final int blank=0x7f020004;
        public static final int borderless_button=0x7f020005;
        public static final int btn_cancel_selector=0x7f020006;
        public static final int btn_confirm_selector=0x7f020007;
        public static final int common_full_open_on_phone=0x7f020008;
        public static final int common_google_signin_btn_icon_dark=0x7f020009;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f02000a;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f02000b;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f02000c;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f02000d;
        public static final int common_google_signin_btn_icon_light=0x7f02000e;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f02000f;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020010;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020011;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f020012;
        public static final int common_google_signin_btn_text_dark=0x7f020013;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020014;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020015;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020016;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020017;
        public static final int common_google_signin_btn_text_light=0x7f020018;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020019;
        public static final int common_google_signin_btn_text_light_focused=0x7f02001a;
        public static final int common_google_signin_btn_text_light_normal=0x7f02001b;
        public static final int common_google_signin_btn_text_light_pressed=0x7f02001c;
        public static final int doc=0x7f02001d;
        public static final int folder=0x7f02001e;
        public static final int gif=0x7f02001f;
        public static final int ic_action_create=0x7f020020;
        public static final int ic_action_create_light=0x7f020021;
        public static final int ic_add_box=0x7f020022;
        public static final int ic_airplane=0x7f020023;
        public static final int ic_alarm=0x7f020024;
        public static final int ic_announcement=0x7f020025;
        public static final int ic_apps=0x7f020026;
        public static final int ic_attach=0x7f020027;
        public static final int ic_attach_money=0x7f020028;
        public static final int ic_audiotrack=0x7f020029;
        public static final int ic_build=0x7f02002a;
        public static final int ic_business=0x7f02002b;
        public static final int ic_call=0x7f02002c;
        public static final int ic_cancel=0x7f02002d;
        public static final int ic_card_giftcard=0x7f02002e;
        public static final int ic_chat=0x7f02002f;
        public static final int ic_check=0x7f020030;
        public static final int ic_check_box=0x7f020031;
        public static final int ic_close=0x7f020032;
        public static final int ic_delete=0x7f020033;
        public static final int ic_edit=0x7f020034;
        public static final int ic_email=0x7f020035;
        public static final int ic_empty=0x7f020036;
        public static final int ic_event=0x7f020037;
        public static final int ic_exit_to_app=0x7f020038;
        public static final int ic_favorite=0x7f020039;
        public static final int ic_file_download=0x7f02003a;
        public static final int ic_file_upload=0x7f02003b;
        public static final int ic_flag=0x7f02003c;
        public static final int ic_forward=0x7f02003d;
        public static final int ic_group=0x7f02003e;
        public static final int ic_help=0x7f02003f;
        public static final int ic_highlight_off=0x7f020040;
        public static final int ic_history=0x7f020041;
        public static final int ic_home=0x7f020042;
        public static final int ic_image=0x7f020043;
        public static final int ic_info=0x7f020044;
        public static final int ic_language=0x7f020045;
        public static final int ic_launcher=0x7f020046;
        public static final int ic_local_cafe=0x7f020047;
        public static final int ic_local_dining=0x7f020048;
        public static final int ic_local_offer=0x7f020049;
        public static final int ic_loyalty=0x7f02004a;
        public static final int ic_map=0x7f02004b;
        public static final int ic_mood=0x7f02004c;
        public static final int ic_mood_bad=0x7f02004d;
        public static final int ic_notifications=0x7f02004e;
        public static final int ic_open_in_browser=0x7f02004f;
        public static final int ic_pause_circle_filled=0x7f020050;
        public static final int ic_payment=0x7f020051;
        public static final int ic_person=0x7f020052;
        public static final int ic_phone_android=0x7f020053;
        public static final int ic_photo_camera=0x7f020054;
        public static final int ic_place=0x7f020055;
        public static final int ic_poll=0x7f020056;
        public static final int ic_pushe=0x7f020057;
        public static final int ic_reply=0x7f020058;
        public static final int ic_save=0x7f020059;
        public static final int ic_school=0x7f02005a;
        public static final int ic_search=0x7f02005b;
        public static final int ic_settings=0x7f02005c;
        public static final int ic_share=0x7f02005d;
        public static final int ic_shopping_basket=0x7f02005e;
        public static final int ic_shopping_cart=0x7f02005f;
        public static final int ic_sms=0x7f020060;
        public static final int ic_star=0x7f020061;
        public static final int ic_store=0x7f020062;
        public static final int ic_sync=0x7f020063;
        public static final int ic_thumb_down=0x7f020064;
        public static final int ic_thumb_up=0x7f020065;
        public static final int ic_view_list=0x7f020066;
        public static final int ic_visibility=0x7f020067;
        public static final int ic_visibility_off=0x7f020068;
        public static final int ic_work=0x7f020069;
        public static final int icon=0x7f02006a;
        public static final int jpg=0x7f02006b;
        public static final int mp3=0x7f02006c;
        public static final int mp4=0x7f02006d;
        public static final int mycustom_toast_border=0x7f02006e;
        public static final int notification_icon=0x7f02006f;
        public static final int pdf=0x7f020070;
        public static final int png=0x7f020071;
        public static final int ppt=0x7f020072;
        public static final int pushe_border=0x7f020073;
        public static final int pushe_btn_selector=0x7f020074;
        public static final int rar=0x7f020075;
        public static final int rounded_border_bkg=0x7f020076;
        public static final int rtf=0x7f020077;
        public static final int txt=0x7f020078;
        public static final int xls=0x7f020079;
        public static final int zip=0x7f02007a;
    }
    public static final class layout {
        public static final int chooser_list=0x7f030000;
        public static final int custom_toast=0x7f030001;
        public static final int dialog_new_folder=0x7f030002;
        public static final int file_row=0x7f030003;
        public static final int pushe_custom_dialog =0x7f030004;
        public static final int pushe_custom_notification=0x7f030005;
        public static final int pushe_webview_layout=0x7f030006;

        public static final int switch_view=0x7f030007;
        public static final int switch_view_slim=0x7f030008;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0a0000;
    }
    public static final class id {
        public static final int textView_custom_toast=0x7f080001;
        public static final int android=0x7f080002;
        public static final int large=0x7f080003;
        public static final int material_target_prompt_view=0x7f080000;
        public static final int sans=0x7f080012;
        public static final int slim=0x7f080004;
        public static final int pusheCloseIV=0x7f080029;
        public static final int pusheDialogCancelBtn=0x7f08002f;
        public static final int pusheDialogContentTv=0x7f08002d;
        public static final int pusheDialogIV=0x7f08002c;
        public static final int pusheDialogOkBtn=0x7f080031;
        public static final int pusheDialogTitleTv=0x7f08002b;
        public static final int pushe_custom_notif_layout=0x7f080032;
        public static final int pushe_ll1=0x7f08002a;
        public static final int pushe_ll2=0x7f08002e;
        public static final int pushe_notif_bkgrnd_image=0x7f080033;
        public static final int pushe_webview=0x7f080034;
        public static final int text_dialog=0x7f080030;

        public static final int ADD=0x7f080008;
        public static final int MULTIPLY=0x7f080009;
        public static final int SCREEN=0x7f08000a;
        public static final int SRC_ATOP=0x7f08000b;
        public static final int SRC_IN=0x7f08000c;
        public static final int SRC_OVER=0x7f08000d;
        public static final int adjust_height=0x7f080014;
        public static final int adjust_width=0x7f080015;
        public static final int auto=0x7f08001a;
        public static final int bold=0x7f08000e;
        public static final int btn_back=0x7f08001e;
        public static final int btn_cancel=0x7f080022;
        public static final int btn_choose=0x7f080023;
        public static final int btn_create_folder=0x7f080020;
        public static final int dark=0x7f08001b;
        public static final int details=0x7f080028;
        public static final int directory_info=0x7f08001d;
        public static final int edt_name=0x7f080025;
        public static final int footer_buttons=0x7f080021;
        public static final int icon=0x7f080026;
        public static final int icon_only=0x7f080017;

        public static final int italic=0x7f08000f;
        public static final int left=0x7f080005;
        public static final int light=0x7f08001c;
        public static final int middle=0x7f080006;
        public static final int monospace=0x7f080011;
        public static final int name=0x7f080027;
        public static final int none=0x7f080016;
        public static final int normal=0x7f080010;
        public static final int right=0x7f080007;
        public static final int serif=0x7f080013;
        public static final int standard=0x7f080018;
        public static final int txt_current_dir=0x7f08001f;
        public static final int txt_msg=0x7f080024;
        public static final int wide=0x7f080019;

        public static final int rm_switch_view_container=0x7f080035;
        public static final int rm_switch_view_bkg=0x7f080036;
        public static final int rm_switch_view_toggle=0x7f080037;

    }
    public static final class dimen {
        public static final int middle_text_size=0x7f060007;
        public static final int rm_switch_android_height=0x7f060000;
        public static final int rm_switch_android_width=0x7f060001;
        public static final int rm_switch_standard_height=0x7f060002;
        public static final int rm_switch_standard_width=0x7f060003;
        public static final int rm_triswitch_android_width=0x7f060004;
        public static final int rm_triswitch_standard_width=0x7f060005;
        public static final int slim_design_height=0x7f060006;

    }
    public static final class color {

        public static final int bright_blue=0x7f09000d;
        public static final int white=0x7f090000;
        public static final int cancel_normal=0x7f090009;
        public static final int cancel_pressed=0x7f09000a;
        public static final int confirm_normal=0x7f09000b;
        public static final int confirm_pressed=0x7f09000c;
        public static final int selection_background_color=0x7f09000e;

        public static final int common_google_signin_btn_text_dark=0x7f09000f;
        public static final int common_google_signin_btn_text_dark_default=0x7f090001;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f090002;
        public static final int common_google_signin_btn_text_dark_focused=0x7f090003;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f090004;
        public static final int common_google_signin_btn_text_light=0x7f090010;
        public static final int common_google_signin_btn_text_light_default=0x7f090005;
        public static final int common_google_signin_btn_text_light_disabled=0x7f090006;
        public static final int common_google_signin_btn_text_light_focused=0x7f090007;
        public static final int common_google_signin_btn_text_light_pressed=0x7f090008;
    }
    public static final class attr {
        public static final int enabled=0x7f010000;
        public static final int forceAspectRatio=0x7f010001;
        public static final int switchDesign=0x7f010002;
        public static final int checked=0x7f010003;
        public static final int switchBkgCheckedColor=0x7f010004;
        public static final int switchBkgNotCheckedColor=0x7f010005;
        public static final int switchToggleCheckedColor=0x7f010006;
        public static final int switchToggleNotCheckedColor=0x7f010007;
        public static final int switchToggleCheckedImage=0x7f010008;
        public static final int switchToggleNotCheckedImage=0x7f010009;
        public static final int MaterialTapTargetPromptTheme = 0x7f010015;
        public static final int mttp_autoDismiss = 0x7f010016;
        public static final int mttp_autoFinish = 0x7f010017;

        public static final int mttp_backgroundColour = 0x7f010018;
        public static final int mttp_captureTouchEventOnFocal = 0x7f010019;

        public static final int mttp_captureTouchEventOutsidePrompt = 0x7f01001a;
        public static final int mttp_focalColour = 0x7f01001b;

        public static final int mttp_focalRadius = 0x7f01001c;
        public static final int mttp_focalToTextPadding = 0x7f01001d;
        public static final int mttp_iconColourFilter = 0x7f01001e;
        public static final int mttp_iconTint = 0x7f01001f;
        public static final int mttp_iconTintMode = 0x7f010020;
        public static final int mttp_maxTextWidth = 0x7f010021;
        public static final int mttp_primaryText = 0x7f010022;
        public static final int mttp_primaryTextColour = 0x7f010023;
        public static final int mttp_primaryTextFontFamily = 0x7f010024;
        public static final int mttp_primaryTextSize = 0x7f010025;
        public static final int mttp_primaryTextStyle = 0x7f010026;
        public static final int mttp_primaryTextTypeface = 0x7f010027;
        public static final int mttp_secondaryText = 0x7f010028;
        public static final int mttp_secondaryTextColour = 0x7f010029;

        public static final int mttp_secondaryTextFontFamily = 0x7f01002a;
        public static final int mttp_secondaryTextSize = 0x7f01002b;
        public static final int mttp_secondaryTextStyle = 0x7f01002c;
        public static final int mttp_secondaryTextTypeface = 0x7f01002d;
        public static final int mttp_target = 0x7f01002e;
        public static final int mttp_textPadding = 0x7f01002f;
        public static final int mttp_textSeparation = 0x7f010030;
        public static final int state = 0x7f01000a;
        public static final int right_to_left = 0x7f01000b;
        public static final int switchBkgRightColor = 0x7f01000c;
        public static final int switchBkgMiddleColor = 0x7f01000d;
        public static final int switchBkgLeftColor = 0x7f01000e;

        public static final int switchToggleLeftColor = 0x7f010011;
        public static final int switchToggleMiddleColor = 0x7f010010;
        public static final int switchToggleRightColor = 0x7f01000f;
        public static final int switchToggleLeftImage = 0x7f010014;
        public static final int switchToggleMiddleImage = 0x7f010013;
        public static final int switchToggleRightImage = 0x7f010012;

        public static final int imageAspectRatioAdjust = 0x7f010031;
        public static final int imageAspectRatio = 0x7f010032;
        public static final int circleCrop = 0x7f010033;

        public static final int buttonSize = 0x7f010034;
        public static final int colorScheme = 0x7f010035;
        public static final int scopeUris = 0x7f010036;
        public static final int colorControlHighlight = 0x7f010037;
        public static final int colorAccent = 0x7f010038;
    }

}
