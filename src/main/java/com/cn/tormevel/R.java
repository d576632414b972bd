package com.cn.tormevel;

public final class R {
	public static final class anim {
		public static final int umeng_xp_fade_in=0x7f040000;
		public static final int umeng_xp_fade_out=0x7f040001;
		public static final int umeng_xp_large_gallery_in=0x7f040002;
		public static final int umeng_xp_progressbar=0x7f040003;
		public static final int umeng_xp_push_down_out=0x7f040004;
		public static final int umeng_xp_push_up_in=0x7f040005;
		public static final int umeng_xp_push_up_out=0x7f040006;
		public static final int umeng_xp_slide_in_from_bottom=0x7f040007;
		public static final int umeng_xp_slide_in_from_left=0x7f040008;
		public static final int umeng_xp_slide_in_from_right=0x7f040009;
		public static final int umeng_xp_slide_in_from_top=0x7f04000a;
		public static final int umeng_xp_slide_out_from_bottom=0x7f04000b;
		public static final int umeng_xp_slide_out_from_left=0x7f04000c;
		public static final int umeng_xp_slide_out_from_right=0x7f04000d;
		public static final int umeng_xp_slide_out_from_top=0x7f04000e;
		public static final int umeng_xp_zoom_in=0x7f04000f;
		public static final int umeng_xp_zoom_out=0x7f040010;
	}
	public static final class array {
		public static final int UMageList=0x7f060001;
		public static final int UMgenderList=0x7f060002;
		public static final int village=0x7f060000;
	}
	public static final class attr {
		public static final int centered=0x7f010004;
		public static final int clipPadding=0x7f01000b;
		public static final int fillColor=0x7f010005;
		public static final int footerColor=0x7f01000c;
		public static final int footerIndicatorHeight=0x7f01000f;
		public static final int footerIndicatorStyle=0x7f01000e;
		public static final int footerIndicatorUnderlinePadding=0x7f010010;
		public static final int footerLineHeight=0x7f01000d;
		public static final int footerPadding=0x7f010011;
		public static final int orientation=0x7f010006;
		public static final int radius=0x7f010007;
		public static final int selectedBold=0x7f010013;
		public static final int selectedColor=0x7f010012;
		public static final int snap=0x7f010008;
		public static final int strokeColor=0x7f010009;
		public static final int strokeWidth=0x7f01000a;
		public static final int textColor=0x7f010014;
		public static final int textSize=0x7f010015;
		public static final int titlePadding=0x7f010016;
		public static final int topPadding=0x7f010017;
		public static final int vpiCirclePageIndicatorStyle=0x7f010000;
		public static final int vpiTabPageIndicatorStyle=0x7f010002;
		public static final int vpiTabTextStyle=0x7f010003;
		public static final int vpiTitlePageIndicatorStyle=0x7f010001;
	}
	public static final class bool {
		public static final int default_circle_indicator_centered=0x7f0c0000;
		public static final int default_circle_indicator_snap=0x7f0c0001;
		public static final int default_title_indicator_selected_bold=0x7f0c0002;
	}
	public static final class color {
		public static final int bg_color=0x7f080021;
		public static final int black=0x7f080018;
		public static final int black_trans=0x7f080019;
		public static final int blue=0x7f08001d;
		public static final int contents_text=0x7f080000;
		public static final int darkgray=0x7f08001c;
		public static final int default_circle_indicator_fill_color=0x7f08002e;
		public static final int default_circle_indicator_stroke_color=0x7f08002f;
		public static final int default_title_indicator_footer_color=0x7f080030;
		public static final int default_title_indicator_selected_color=0x7f080031;
		public static final int default_title_indicator_text_color=0x7f080032;
		public static final int encode_view=0x7f080001;
		public static final int gray=0x7f08001e;
		public static final int help_button_view=0x7f080002;
		public static final int help_view=0x7f080003;
		public static final int light_blue=0x7f080025;
		public static final int list_bg_color=0x7f080022;
		public static final int news_summary=0x7f08001f;
		public static final int possible_result_points=0x7f080004;
		public static final int red=0x7f080020;
		public static final int result_image_border=0x7f080005;
		public static final int result_minor_text=0x7f080006;
		public static final int result_points=0x7f080007;
		public static final int result_text=0x7f080008;
		public static final int result_view=0x7f080009;
		public static final int sbc_header_text=0x7f08000a;
		public static final int sbc_header_view=0x7f08000b;
		public static final int sbc_layout_view=0x7f08000d;
		public static final int sbc_list_item=0x7f08000c;
		public static final int sbc_page_number_text=0x7f08000e;
		public static final int sbc_snippet_text=0x7f08000f;
		public static final int share_text=0x7f080010;
		public static final int share_view=0x7f080011;
		public static final int status_text=0x7f080013;
		public static final int status_view=0x7f080012;
		public static final int transparency=0x7f080023;
		public static final int transparent=0x7f080014;
		public static final int viewfinder_frame=0x7f080015;
		public static final int viewfinder_laser=0x7f080016;
		public static final int viewfinder_mask=0x7f080017;
		public static final int vpi__background_holo_dark=0x7f080026;
		public static final int vpi__background_holo_light=0x7f080027;
		public static final int vpi__bright_foreground_disabled_holo_dark=0x7f08002a;
		public static final int vpi__bright_foreground_disabled_holo_light=0x7f08002b;
		public static final int vpi__bright_foreground_holo_dark=0x7f080028;
		public static final int vpi__bright_foreground_holo_light=0x7f080029;
		public static final int vpi__bright_foreground_inverse_holo_dark=0x7f08002c;
		public static final int vpi__bright_foreground_inverse_holo_light=0x7f08002d;
		public static final int vpi__dark_theme=0x7f080033;
		public static final int vpi__light_theme=0x7f080034;
		public static final int white=0x7f08001a;
		public static final int white_trans=0x7f08001b;
		public static final int white_translucency=0x7f080024;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f090000;
		public static final int activity_vertical_margin=0x7f090001;
		public static final int default_circle_indicator_radius=0x7f090002;
		public static final int default_circle_indicator_stroke_width=0x7f090003;
		public static final int default_title_indicator_clip_padding=0x7f090004;
		public static final int default_title_indicator_footer_indicator_height=0x7f090006;
		public static final int default_title_indicator_footer_indicator_underline_padding=0x7f090007;
		public static final int default_title_indicator_footer_line_height=0x7f090005;
		public static final int default_title_indicator_footer_padding=0x7f090008;
		public static final int default_title_indicator_text_size=0x7f090009;
		public static final int default_title_indicator_title_padding=0x7f09000a;
		public static final int default_title_indicator_top_padding=0x7f09000b;
	}
	public static final class drawable {
		public static final int add_feedback=0x7f020000;
		public static final int arrow=0x7f020001;
		public static final int bg=0x7f020002;
		public static final int btn1=0x7f020003;
		public static final int btn2=0x7f020004;
		public static final int btn3=0x7f020005;
		public static final int btn4=0x7f020006;
		public static final int btn5=0x7f020007;
		public static final int btn6=0x7f020008;
		public static final int btn_add_bg=0x7f020009;
		public static final int btn_back=0x7f02000a;
		public static final int btn_background=0x7f02000b;
		public static final int btn_delete=0x7f02000c;
		public static final int btn_press_selector=0x7f02000d;
		public static final int btn_submit=0x7f02000e;
		public static final int button_press=0x7f02000f;
		public static final int button_pressed=0x7f020010;
		public static final int camera=0x7f020011;
		public static final int declare_btn1=0x7f020012;
		public static final int declare_btn2=0x7f020013;
		public static final int declare_btn3=0x7f020014;
		public static final int declare_btn4=0x7f020015;
		public static final int declare_index=0x7f020016;
		public static final int divider=0x7f020017;
		public static final int downbutton_corne=0x7f020018;
		public static final int footer_bg=0x7f020019;
		public static final int footer_bxia=0x7f02001a;
		public static final int header=0x7f02001b;
		public static final int hide_more=0x7f02001c;
		public static final int ic_launcher=0x7f02001d;
		public static final int list_corner_round=0x7f02001e;
		public static final int list_corner_round_bottom=0x7f02001f;
		public static final int list_corner_round_center=0x7f020020;
		public static final int list_corner_round_top=0x7f020021;
		public static final int loading=0x7f020022;
		public static final int map_custom_info_bubble=0x7f020023;
		public static final int map_marker=0x7f020024;
		public static final int photoshow_placeholder=0x7f020025;
		public static final int progressbar_style1=0x7f020026;
		public static final int pulltorefresh_arrow_down=0x7f020027;
		public static final int pulltorefresh_arrow_up=0x7f020028;
		public static final int push=0x7f020029;
		public static final int reply_bottom=0x7f02002a;
		public static final int reply_center=0x7f02002b;
		public static final int reply_tou=0x7f02002c;
		public static final int share=0x7f02002d;
		public static final int show_more=0x7f02002e;
		public static final int splash=0x7f02002f;
		public static final int submitbutton_bg=0x7f020030;
		public static final int title_icon=0x7f020031;
		public static final int toast_corne=0x7f020032;
		public static final int top_refresh=0x7f020033;
		public static final int top_refresh2=0x7f020034;
		public static final int top_refresh_btn_selector=0x7f020035;
		public static final int topbg=0x7f020036;
		public static final int tutorial=0x7f020037;
		public static final int umeng_fb_bar_bg=0x7f020038;
		public static final int umeng_fb_blank_selector=0x7f020039;
		public static final int umeng_fb_bottom_banner=0x7f02003a;
		public static final int umeng_fb_dev_bubble=0x7f02003b;
		public static final int umeng_fb_gradient_green=0x7f02003c;
		public static final int umeng_fb_gradient_orange=0x7f02003d;
		public static final int umeng_fb_gray_frame=0x7f02003e;
		public static final int umeng_fb_list_item=0x7f02003f;
		public static final int umeng_fb_list_item_pressed=0x7f020040;
		public static final int umeng_fb_list_item_selector=0x7f020041;
		public static final int umeng_fb_point_new=0x7f020042;
		public static final int umeng_fb_point_normal=0x7f020043;
		public static final int umeng_fb_see_list_normal=0x7f020044;
		public static final int umeng_fb_see_list_pressed=0x7f020045;
		public static final int umeng_fb_see_list_selector=0x7f020046;
		public static final int umeng_fb_statusbar_icon=0x7f020047;
		public static final int umeng_fb_submit_selector=0x7f020048;
		public static final int umeng_fb_top_banner=0x7f020049;
		public static final int umeng_fb_user_bubble=0x7f02004a;
		public static final int umeng_fb_write_normal=0x7f02004b;
		public static final int umeng_fb_write_pressed=0x7f02004c;
		public static final int umeng_fb_write_selector=0x7f02004d;
		public static final int umeng_xp_ad_action_bg=0x7f02004e;
		public static final int umeng_xp_ad_action_bg_clicked=0x7f02004f;
		public static final int umeng_xp_ad_action_bg_selector=0x7f020050;
		public static final int umeng_xp_ad_action_browse=0x7f020051;
		public static final int umeng_xp_ad_action_browse_clicked=0x7f020052;
		public static final int umeng_xp_ad_action_browse_selector=0x7f020053;
		public static final int umeng_xp_ad_action_download=0x7f020054;
		public static final int umeng_xp_ad_action_download_clicked=0x7f020055;
		public static final int umeng_xp_ad_action_download_selector=0x7f020056;
		public static final int umeng_xp_ad_action_open=0x7f020057;
		public static final int umeng_xp_ad_action_open_clicked=0x7f020058;
		public static final int umeng_xp_ad_action_open_selector=0x7f020059;
		public static final int umeng_xp_ad_action_phone=0x7f02005a;
		public static final int umeng_xp_ad_action_phone_clicked=0x7f02005b;
		public static final int umeng_xp_ad_action_phone_selector=0x7f02005c;
		public static final int umeng_xp_back=0x7f02005d;
		public static final int umeng_xp_back_button=0x7f02005e;
		public static final int umeng_xp_back_button_normal=0x7f02005f;
		public static final int umeng_xp_back_button_selected=0x7f020060;
		public static final int umeng_xp_back_click=0x7f020061;
		public static final int umeng_xp_banner_grey=0x7f020062;
		public static final int umeng_xp_btn_gradient_dark_grey=0x7f020063;
		public static final int umeng_xp_btn_gradient_grey=0x7f020064;
		public static final int umeng_xp_button_cancel=0x7f020065;
		public static final int umeng_xp_button_cancel_click=0x7f020066;
		public static final int umeng_xp_button_cancel_selector=0x7f020067;
		public static final int umeng_xp_button_download=0x7f020068;
		public static final int umeng_xp_button_download_click=0x7f020069;
		public static final int umeng_xp_button_download_selector=0x7f02006a;
		public static final int umeng_xp_container_banner_background_selector=0x7f02006b;
		public static final int umeng_xp_darkbg=0x7f02006c;
		public static final int umeng_xp_detail=0x7f02006d;
		public static final int umeng_xp_detail365=0x7f02006e;
		public static final int umeng_xp_detail_bg=0x7f02006f;
		public static final int umeng_xp_download_dialog_bg=0x7f020070;
		public static final int umeng_xp_download_dialog_close=0x7f020071;
		public static final int umeng_xp_download_dialog_close_clicked=0x7f020072;
		public static final int umeng_xp_download_dialog_close_selector=0x7f020073;
		public static final int umeng_xp_download_gradient_grey=0x7f020074;
		public static final int umeng_xp_gradient_grey=0x7f020075;
		public static final int umeng_xp_gradient_grey1=0x7f020076;
		public static final int umeng_xp_gradient_grey2=0x7f020077;
		public static final int umeng_xp_handler_rc=0x7f020078;
		public static final int umeng_xp_highlight_banner_background_selector=0x7f020079;
		public static final int umeng_xp_highlight_banner_bg=0x7f02007a;
		public static final int umeng_xp_highlight_footview_dashed_line=0x7f02007b;
		public static final int umeng_xp_highlight_footview_loading=0x7f02007c;
		public static final int umeng_xp_highlight_item_bg=0x7f02007d;
		public static final int umeng_xp_highlight_item_bg_clicked=0x7f02007e;
		public static final int umeng_xp_highlight_item_bg_selector=0x7f02007f;
		public static final int umeng_xp_horizontal_divider=0x7f020080;
		public static final int umeng_xp_icon_background=0x7f020081;
		public static final int umeng_xp_icon_background_clicked=0x7f020082;
		public static final int umeng_xp_icon_background_selector=0x7f020083;
		public static final int umeng_xp_kaijuan_bg=0x7f020084;
		public static final int umeng_xp_large_gallery_failed=0x7f020085;
		public static final int umeng_xp_large_gallery_item_bg=0x7f020086;
		public static final int umeng_xp_link_radius_shape=0x7f020087;
		public static final int umeng_xp_list_item_text_selector=0x7f020088;
		public static final int umeng_xp_loading=0x7f020089;
		public static final int umeng_xp_loading_seek=0x7f02008a;
		public static final int umeng_xp_more_bottom=0x7f02008b;
		public static final int umeng_xp_more_top=0x7f02008c;
		public static final int umeng_xp_new_tip=0x7f02008d;
		public static final int umeng_xp_new_tip_bg=0x7f02008e;
		public static final int umeng_xp_new_tip_button=0x7f02008f;
		public static final int umeng_xp_normal_banner_background_selector=0x7f020090;
		public static final int umeng_xp_point_normal=0x7f020091;
		public static final int umeng_xp_point_selected=0x7f020092;
		public static final int umeng_xp_progressbar=0x7f020093;
		public static final int umeng_xp_radius_shape=0x7f020094;
		public static final int umeng_xp_recommend_titile_bg=0x7f020095;
		public static final int umeng_xp_recoright=0x7f020096;
		public static final int umeng_xp_seek=0x7f020097;
		public static final int umeng_xp_seek_bg=0x7f020098;
		public static final int umeng_xp_selector_back=0x7f020099;
		public static final int umeng_xp_selector_cancel=0x7f02009a;
		public static final int umeng_xp_selector_download=0x7f02009b;
		public static final int umeng_xp_shadow_bg=0x7f02009c;
		public static final int umeng_xp_shape_gradient_blue=0x7f02009d;
		public static final int umeng_xp_shape_gradient_blue_container=0x7f02009e;
		public static final int umeng_xp_shape_gradient_blue_v2=0x7f02009f;
		public static final int umeng_xp_shape_gradient_gray_stroke=0x7f0200a0;
		public static final int umeng_xp_shape_gradient_grey_0=0x7f0200a1;
		public static final int umeng_xp_shape_gradient_grey_1=0x7f0200a2;
		public static final int umeng_xp_shape_gradient_grey_2=0x7f0200a3;
		public static final int umeng_xp_shape_gradient_grey_3=0x7f0200a4;
		public static final int umeng_xp_shape_gradient_grey_4=0x7f0200a5;
		public static final int umeng_xp_shape_gradient_grey_5=0x7f0200a6;
		public static final int umeng_xp_shape_gradient_grey_7=0x7f0200a7;
		public static final int umeng_xp_shape_gradient_grey_list=0x7f0200a8;
		public static final int umeng_xp_shape_grey=0x7f0200a9;
		public static final int umeng_xp_standalone_bg=0x7f0200aa;
		public static final int umeng_xp_strock_bg_1=0x7f0200ab;
		public static final int umeng_xp_vertical_divider=0x7f0200ac;
		public static final int umeng_xp_x_button=0x7f0200ad;
		public static final int umeng_xp_x_button_clicked=0x7f0200ae;
		public static final int umeng_xp_x_button_selector=0x7f0200af;
		public static final int umeng_xp_zhanwei=0x7f0200b0;
		public static final int vpi__tab_indicator=0x7f0200b1;
		public static final int vpi__tab_selected_focused_holo=0x7f0200b2;
		public static final int vpi__tab_selected_holo=0x7f0200b3;
		public static final int vpi__tab_selected_pressed_holo=0x7f0200b4;
		public static final int vpi__tab_unselected_focused_holo=0x7f0200b5;
		public static final int vpi__tab_unselected_holo=0x7f0200b6;
		public static final int vpi__tab_unselected_pressed_holo=0x7f0200b7;
		public static final int webview_goback=0x7f0200b8;
		public static final int webview_goforward=0x7f0200b9;
		public static final int webview_reload=0x7f0200ba;
	}
	public static final class id {
		public static final int HorizontalScrollView01=0x7f0700f1;
		public static final int MyLetterListView01=0x7f070027;
		public static final int alpha=0x7f070028;
		public static final int arrow=0x7f070078;
		public static final int badge=0x7f07001b;
		public static final int body=0x7f070079;
		public static final int bottom=0x7f07006c;
		public static final int btnBack=0x7f07000a;
		public static final int btnForward=0x7f07000b;
		public static final int btnReload=0x7f07000c;
		public static final int btn_add_tenant=0x7f070046;
		public static final int btn_select_village_czw=0x7f070036;
		public static final int btn_select_village_liudong=0x7f070042;
		public static final int center=0x7f070054;
		public static final int contacts=0x7f070081;
		public static final int content=0x7f070080;
		public static final int created=0x7f070075;
		public static final int curPage=0x7f070008;
		public static final int czw_address=0x7f070037;
		public static final int czw_id=0x7f070039;
		public static final int czw_name=0x7f070038;
		public static final int czw_phone=0x7f07003b;
		public static final int declare_btn_1=0x7f070031;
		public static final int declare_btn_2=0x7f070033;
		public static final int desc=0x7f07006e;
		public static final int desc_section=0x7f070012;
		public static final int desc_section_full=0x7f070016;
		public static final int desc_section_full_content=0x7f070018;
		public static final int displayName=0x7f07002d;
		public static final int divider=0x7f0700c2;
		public static final int dlCon=0x7f0700ce;
		public static final int download_icon=0x7f07001e;
		public static final int download_name=0x7f07001f;
		public static final int feedbackTop=0x7f07004e;
		public static final int fengcai=0x7f07006a;
		public static final int head_arrowImageView=0x7f070087;
		public static final int head_contentLayout=0x7f070086;
		public static final int head_lastUpdatedTextView=0x7f07008a;
		public static final int head_progressBar=0x7f070088;
		public static final int head_tipsTextView=0x7f070089;
		public static final int hide_more=0x7f070017;
		public static final int hit=0x7f070076;
		public static final int horizontal=0x7f070000;
		public static final int horizontalScrolView_list_id=0x7f0700f2;
		public static final int image=0x7f070059;
		public static final int imageView=0x7f070030;
		public static final int image_section=0x7f070010;
		public static final int imgReload=0x7f07000f;
		public static final int info=0x7f070068;
		public static final int label=0x7f070077;
		public static final int layoutAllfb=0x7f070052;
		public static final int layoutMyfb=0x7f070053;
		public static final int layoutReload=0x7f07000e;
		public static final int layout_tenant=0x7f070045;
		public static final int layout_topmenu=0x7f070005;
		public static final int line=0x7f070051;
		public static final int linearLayout=0x7f07004a;
		public static final int linearlayout_center=0x7f070063;
		public static final int linearlayout_left=0x7f070061;
		public static final int linearlayout_right=0x7f070065;
		public static final int list=0x7f07007f;
		public static final int listVillage=0x7f07004b;
		public static final int list_view=0x7f070026;
		public static final int liudong_address=0x7f070043;
		public static final int liudong_idcard=0x7f070048;
		public static final int liudong_name=0x7f070047;
		public static final int liudong_room=0x7f070044;
		public static final int liudong_tel=0x7f070049;
		public static final int loading=0x7f070025;
		public static final int mLinearLayout=0x7f070023;
		public static final int mListView=0x7f070056;
		public static final int mProgressBar=0x7f070071;
		public static final int mWebView=0x7f07000d;
		public static final int map=0x7f070006;
		public static final int message=0x7f07002f;
		public static final int mlistdata=0x7f07002b;
		public static final int msg=0x7f07002c;
		public static final int name=0x7f070029;
		public static final int navigation=0x7f07005f;
		public static final int nodata=0x7f070073;
		public static final int none=0x7f070002;
		public static final int notification_background=0x7f07007a;
		public static final int notification_icon=0x7f07007c;
		public static final int notification_layout=0x7f07007b;
		public static final int notification_name=0x7f07007e;
		public static final int notification_title=0x7f07007d;
		public static final int number=0x7f07002a;
		public static final int opinion=0x7f07006b;
		public static final int phone=0x7f070060;
		public static final int phoneNum=0x7f07002e;
		public static final int product_desc=0x7f070015;
		public static final int product_desc_full=0x7f07001a;
		public static final int product_image=0x7f070011;
		public static final int product_name=0x7f070014;
		public static final int product_name_full=0x7f070019;
		public static final int pull_to_load_image=0x7f070084;
		public static final int pull_to_load_progress=0x7f070083;
		public static final int pull_to_load_text=0x7f070085;
		public static final int pull_to_refresh_header=0x7f070082;
		public static final int pull_to_refresh_image=0x7f07008c;
		public static final int pull_to_refresh_progress=0x7f07008b;
		public static final int pull_to_refresh_text=0x7f07008d;
		public static final int pull_to_refresh_updated_at=0x7f07008e;
		public static final int push=0x7f07006d;
		public static final int scrollView=0x7f070034;
		public static final int selectNumber=0x7f070024;
		public static final int send=0x7f070070;
		public static final int show_more=0x7f070013;
		public static final int snippet=0x7f07001d;
		public static final int start=0x7f07008f;
		public static final int submit=0x7f070055;
		public static final int take_photo_btn_1=0x7f07003d;
		public static final int take_photo_btn_2=0x7f07003f;
		public static final int text=0x7f07006f;
		public static final int textView=0x7f070035;
		public static final int textView2=0x7f070032;
		public static final int textView3=0x7f07003a;
		public static final int textView4=0x7f07003c;
		public static final int textView5=0x7f070041;
		public static final int textView7=0x7f07003e;
		public static final int textView8=0x7f070040;
		public static final int title=0x7f07001c;
		public static final int title_icon=0x7f070074;
		public static final int top_ban=0x7f0700b7;
		public static final int top_menu_left=0x7f070062;
		public static final int top_menu_right=0x7f070066;
		public static final int top_menu_title=0x7f070064;
		public static final int topbanner=0x7f070067;
		public static final int treaty_btn_no=0x7f07004d;
		public static final int treaty_btn_yes=0x7f07004c;
		public static final int triangle=0x7f070003;
		public static final int txtAllfb=0x7f07004f;
		public static final int txtContent=0x7f07005a;
		public static final int txtCreateTime=0x7f070058;
		public static final int txtMyfb=0x7f070050;
		public static final int txtReply=0x7f07005e;
		public static final int txtReplyTime=0x7f07005d;
		public static final int txtReplyTitle=0x7f07005c;
		public static final int txtTitle=0x7f07005b;
		public static final int txtType=0x7f070057;
		public static final int umeng_common_app=0x7f070090;
		public static final int umeng_common_appIcon=0x7f070091;
		public static final int umeng_common_description=0x7f070095;
		public static final int umeng_common_notification=0x7f070093;
		public static final int umeng_common_progress_bar=0x7f070096;
		public static final int umeng_common_progress_text=0x7f070092;
		public static final int umeng_common_title=0x7f070094;
		public static final int umeng_fb_age_spinner=0x7f0700ae;
		public static final int umeng_fb_atomLinearLayout=0x7f070097;
		public static final int umeng_fb_atom_left_margin=0x7f070098;
		public static final int umeng_fb_atom_right_margin=0x7f07009c;
		public static final int umeng_fb_atomtxt=0x7f07009a;
		public static final int umeng_fb_bottom_sub=0x7f07009e;
		public static final int umeng_fb_btnSendFb=0x7f0700a0;
		public static final int umeng_fb_bubble=0x7f070099;
		public static final int umeng_fb_content=0x7f0700ad;
		public static final int umeng_fb_conversation_title=0x7f07009d;
		public static final int umeng_fb_dev_reply=0x7f0700a4;
		public static final int umeng_fb_editTxtFb=0x7f07009f;
		public static final int umeng_fb_exitBtn=0x7f0700a8;
		public static final int umeng_fb_feedbackpreview=0x7f0700a3;
		public static final int umeng_fb_gender_spinner=0x7f0700af;
		public static final int umeng_fb_goback_btn=0x7f0700ab;
		public static final int umeng_fb_imgBtn_submitFb=0x7f0700a1;
		public static final int umeng_fb_new_dev_reply_box=0x7f0700a7;
		public static final int umeng_fb_new_reply_alert_title=0x7f0700a6;
		public static final int umeng_fb_new_reply_notifier=0x7f0700a2;
		public static final int umeng_fb_rootId=0x7f0700aa;
		public static final int umeng_fb_see_detail_btn=0x7f0700a9;
		public static final int umeng_fb_see_list_btn=0x7f0700ac;
		public static final int umeng_fb_state_or_date=0x7f0700a5;
		public static final int umeng_fb_stateOrTime=0x7f07009b;
		public static final int umeng_fb_submit=0x7f0700b0;
		public static final int umeng_xp_ScrollView=0x7f0700cc;
		public static final int umeng_xp_actionBar=0x7f0700b9;
		public static final int umeng_xp_ad_action_btn=0x7f0700d5;
		public static final int umeng_xp_appIcon0=0x7f0700b4;
		public static final int umeng_xp_appname=0x7f0700ca;
		public static final int umeng_xp_back=0x7f0700c0;
		public static final int umeng_xp_banner=0x7f0700c7;
		public static final int umeng_xp_banner_bg=0x7f0700b3;
		public static final int umeng_xp_banner_more_txt=0x7f0700d7;
		public static final int umeng_xp_bottom=0x7f0700bf;
		public static final int umeng_xp_cancel=0x7f0700ba;
		public static final int umeng_xp_content=0x7f0700d6;
		public static final int umeng_xp_content0=0x7f0700c6;
		public static final int umeng_xp_des=0x7f0700d4;
		public static final int umeng_xp_des0=0x7f0700cd;
		public static final int umeng_xp_detail0=0x7f0700c8;
		public static final int umeng_xp_dev=0x7f0700cb;
		public static final int umeng_xp_display_first=0x7f0700b2;
		public static final int umeng_xp_display_second=0x7f0700b6;
		public static final int umeng_xp_display_switch=0x7f0700b1;
		public static final int umeng_xp_dlCon=0x7f0700da;
		public static final int umeng_xp_download=0x7f0700c9;
		public static final int umeng_xp_download_popup_title=0x7f0700de;
		public static final int umeng_xp_flipper=0x7f0700b5;
		public static final int umeng_xp_float_dialog_close=0x7f0700e0;
		public static final int umeng_xp_float_dialog_root=0x7f0700df;
		public static final int umeng_xp_footer=0x7f0700f4;
		public static final int umeng_xp_gallery=0x7f0700e4;
		public static final int umeng_xp_gallery_entity=0x7f0700e9;
		public static final int umeng_xp_gallery_errorpage=0x7f0700ec;
		public static final int umeng_xp_gallery_page_pointer=0x7f0700e5;
		public static final int umeng_xp_gallery_pointer=0x7f0700ea;
		public static final int umeng_xp_gallery_progress=0x7f0700eb;
		public static final int umeng_xp_handler_grid_item_icon=0x7f0700e6;
		public static final int umeng_xp_handler_grid_item_tv=0x7f0700e7;
		public static final int umeng_xp_icon=0x7f0700d1;
		public static final int umeng_xp_icon_area=0x7f0700d0;
		public static final int umeng_xp_large_gallery_item_imv=0x7f0700ed;
		public static final int umeng_xp_large_gallery_item_progressbar=0x7f0700ee;
		public static final int umeng_xp_list=0x7f0700e2;
		public static final int umeng_xp_loading=0x7f0700bd;
		public static final int umeng_xp_loading_progress=0x7f0700be;
		public static final int umeng_xp_loading_view=0x7f0700bc;
		public static final int umeng_xp_message=0x7f0700d9;
		public static final int umeng_xp_more=0x7f0700c1;
		public static final int umeng_xp_name=0x7f0700d3;
		public static final int umeng_xp_name0=0x7f0700c4;
		public static final int umeng_xp_new_tip=0x7f0700d2;
		public static final int umeng_xp_ok=0x7f0700dd;
		public static final int umeng_xp_open_type=0x7f0700e8;
		public static final int umeng_xp_panelHeight=0x7f0700d8;
		public static final int umeng_xp_pb=0x7f0700cf;
		public static final int umeng_xp_photo=0x7f0700db;
		public static final int umeng_xp_recom=0x7f0700f0;
		public static final int umeng_xp_rootId=0x7f0700e1;
		public static final int umeng_xp_scroll_view_item_id=0x7f0700ef;
		public static final int umeng_xp_size=0x7f0700dc;
		public static final int umeng_xp_size0=0x7f0700c5;
		public static final int umeng_xp_template_content=0x7f0700e3;
		public static final int umeng_xp_titleContainer=0x7f0700c3;
		public static final int umeng_xp_web_main=0x7f0700b8;
		public static final int umeng_xp_webview=0x7f0700f3;
		public static final int underline=0x7f070004;
		public static final int update_notification_progressbar=0x7f070022;
		public static final int update_notification_progressblock=0x7f070021;
		public static final int update_notification_progresstext=0x7f070020;
		public static final int vertical=0x7f070001;
		public static final int view2=0x7f070072;
		public static final int viewpager1=0x7f070007;
		public static final int webView=0x7f0700bb;
		public static final int webViewController=0x7f070009;
		public static final int wta=0x7f070069;
	}
	public static final class integer {
		public static final int default_circle_indicator_orientation=0x7f0d0000;
		public static final int default_title_indicator_footer_indicator_style=0x7f0d0001;
	}
	public static final class layout {
		public static final int activity_amap=0x7f030000;
		public static final int activity_product_show=0x7f030001;
		public static final int activity_web=0x7f030002;
		public static final int adapter_product_img=0x7f030003;
		public static final int amap_custom_info_window=0x7f030004;
		public static final int app_download_notification=0x7f030005;
		public static final int bg=0x7f030006;
		public static final int contact_list_activity=0x7f030007;
		public static final int contact_list_adapter_1=0x7f030008;
		public static final int contactslist_activity=0x7f030009;
		public static final int contactslist_item=0x7f03000a;
		public static final int declare_activity=0x7f03000b;
		public static final int declare_add_chuzhuwu_activity=0x7f03000c;
		public static final int declare_add_liudong_activity=0x7f03000d;
		public static final int declare_add_liudong_form_activity=0x7f03000e;
		public static final int declare_select_village=0x7f03000f;
		public static final int declare_treaty_activity=0x7f030010;
		public static final int feedback_activity=0x7f030011;
		public static final int feedback_add_activity=0x7f030012;
		public static final int feedback_content_activity=0x7f030013;
		public static final int feedback_list_adapter_1=0x7f030014;
		public static final int footer=0x7f030015;
		public static final int footer_layout=0x7f030016;
		public static final int header=0x7f030017;
		public static final int image_show=0x7f030018;
		public static final int indexacitvity=0x7f030019;
		public static final int information_activity=0x7f03001a;
		public static final int loading_progress_bar=0x7f03001b;
		public static final int main=0x7f03001c;
		public static final int message_activity=0x7f03001d;
		public static final int news_acitivy=0x7f03001e;
		public static final int news_adapter=0x7f03001f;
		public static final int news_show_activity=0x7f030020;
		public static final int news_show_webview=0x7f030021;
		public static final int notices_activity=0x7f030022;
		public static final int notices_show_activity=0x7f030023;
		public static final int notification=0x7f030024;
		public static final int overlay=0x7f030025;
		public static final int phone_activity=0x7f030026;
		public static final int phone_list=0x7f030027;
		public static final int recommand_activity=0x7f030028;
		public static final int refresh_footer=0x7f030029;
		public static final int refresh_head=0x7f03002a;
		public static final int refresh_header=0x7f03002b;
		public static final int rush_list=0x7f03002c;
		public static final int splash_activity=0x7f03002d;
		public static final int toast=0x7f03002e;
		public static final int tutorial_activity=0x7f03002f;
		public static final int umeng_common_download_notification=0x7f030030;
		public static final int umeng_fb_atom=0x7f030031;
		public static final int umeng_fb_conversation=0x7f030032;
		public static final int umeng_fb_conversation_item=0x7f030033;
		public static final int umeng_fb_conversations=0x7f030034;
		public static final int umeng_fb_conversations_item=0x7f030035;
		public static final int umeng_fb_list_item=0x7f030036;
		public static final int umeng_fb_new_reply_alert_dialog=0x7f030037;
		public static final int umeng_fb_send_feedback=0x7f030038;
		public static final int umeng_xp_banner=0x7f030039;
		public static final int umeng_xp_clould_dialog=0x7f03003a;
		public static final int umeng_xp_component_back_bottom=0x7f03003b;
		public static final int umeng_xp_component_back_top=0x7f03003c;
		public static final int umeng_xp_component_flipper_content=0x7f03003d;
		public static final int umeng_xp_component_focus_banner=0x7f03003e;
		public static final int umeng_xp_component_foucused_app=0x7f03003f;
		public static final int umeng_xp_container_banner=0x7f030040;
		public static final int umeng_xp_container_banner_more=0x7f030041;
		public static final int umeng_xp_download_dialog=0x7f030042;
		public static final int umeng_xp_download_dialog_landscape=0x7f030043;
		public static final int umeng_xp_floatdialog_content=0x7f030044;
		public static final int umeng_xp_full_screen_focus=0x7f030045;
		public static final int umeng_xp_full_screen_list=0x7f030046;
		public static final int umeng_xp_full_screen_list_layout=0x7f030047;
		public static final int umeng_xp_handler_gallery=0x7f030048;
		public static final int umeng_xp_handler_grid_item=0x7f030049;
		public static final int umeng_xp_handler_template=0x7f03004a;
		public static final int umeng_xp_highlight_banner=0x7f03004b;
		public static final int umeng_xp_highlight_banner_more=0x7f03004c;
		public static final int umeng_xp_large_gallery=0x7f03004d;
		public static final int umeng_xp_large_gallery_item=0x7f03004e;
		public static final int umeng_xp_normal_banner=0x7f03004f;
		public static final int umeng_xp_partners_banner=0x7f030050;
		public static final int umeng_xp_partners_banner_grid_item=0x7f030051;
		public static final int umeng_xp_recom_header=0x7f030052;
		public static final int umeng_xp_scroll_view_list=0x7f030053;
		public static final int umeng_xp_webview_landing_page=0x7f030054;
		public static final int village_adapter=0x7f030055;
	}
	public static final class raw {
		public static final int notices=0x7f050000;
	}
	public static final class string {
		public static final int Call=0x7f0a001f;
		public static final int Cancel=0x7f0a000d;
		public static final int Confirm=0x7f0a000e;
		public static final int Submit=0x7f0a000f;
		public static final int UMAppUpdate=0x7f0a004f;
		public static final int UMBreak_Network=0x7f0a004a;
		public static final int UMContentTooLong=0x7f0a002e;
		public static final int UMDeleteFeedback=0x7f0a0043;
		public static final int UMDeleteMsg=0x7f0a0045;
		public static final int UMDeleteThread=0x7f0a0041;
		public static final int UMDialog_InstallAPK=0x7f0a0052;
		public static final int UMEmptyFbNotAllowed=0x7f0a002d;
		public static final int UMFbList_ListItem_State_Fail=0x7f0a0032;
		public static final int UMFbList_ListItem_State_ReSend=0x7f0a002f;
		public static final int UMFbList_ListItem_State_Resending=0x7f0a0031;
		public static final int UMFbList_ListItem_State_Sending=0x7f0a0030;
		public static final int UMFb_Atom_State_Fail=0x7f0a0033;
		public static final int UMFb_Atom_State_Resend=0x7f0a0049;
		public static final int UMFb_Atom_State_Resending=0x7f0a0035;
		public static final int UMFb_Atom_State_Sending=0x7f0a0034;
		public static final int UMFeedbackContent=0x7f0a003a;
		public static final int UMFeedbackConversationTitle=0x7f0a0038;
		public static final int UMFeedbackGoBack=0x7f0a003c;
		public static final int UMFeedbackGotIt=0x7f0a003d;
		public static final int UMFeedbackListTitle=0x7f0a0037;
		public static final int UMFeedbackSeeDetail=0x7f0a003e;
		public static final int UMFeedbackSummit=0x7f0a003b;
		public static final int UMFeedbackTitle=0x7f0a0039;
		public static final int UMFeedbackUmengTitle=0x7f0a0036;
		public static final int UMGprsCondition=0x7f0a004d;
		public static final int UMNewReplyAlertTitle=0x7f0a0040;
		public static final int UMNewReplyFlick=0x7f0a0046;
		public static final int UMNewReplyHint=0x7f0a0048;
		public static final int UMNewReplyTitle=0x7f0a0047;
		public static final int UMNewVersion=0x7f0a004c;
		public static final int UMNotNow=0x7f0a0050;
		public static final int UMResendFeedback=0x7f0a0044;
		public static final int UMToast_IsUpdating=0x7f0a0051;
		public static final int UMUpdateNow=0x7f0a004e;
		public static final int UMUpdateTitle=0x7f0a004b;
		public static final int UMViewFeedback=0x7f0a0042;
		public static final int UMViewThread=0x7f0a003f;
		public static final int allFeedback=0x7f0a0022;
		public static final int app_name=0x7f0a000a;
		public static final int binding=0x7f0a0007;
		public static final int comment_is_null=0x7f0a0021;
		public static final int comment_success=0x7f0a0025;
		public static final int content=0x7f0a0016;
		public static final int declare=0x7f0a0000;
		public static final int declare_czw=0x7f0a0001;
		public static final int declare_liudong=0x7f0a0002;
		public static final int declare_zhengce=0x7f0a0003;
		public static final int error_title=0x7f0a0019;
		public static final int exit=0x7f0a000b;
		public static final int failed_title=0x7f0a001b;
		public static final int feedback=0x7f0a0020;
		public static final int fengcai=0x7f0a0004;
		public static final int help=0x7f0a0009;
		public static final int info_failed=0x7f0a0012;
		public static final int info_success=0x7f0a0011;
		public static final int linktext=0x7f0a002c;
		public static final int loading=0x7f0a001d;
		public static final int myFeedback=0x7f0a0023;
		public static final int network_error=0x7f0a0013;
		public static final int news=0x7f0a0005;
		public static final int nodata=0x7f0a0010;
		public static final int notices=0x7f0a0008;
		public static final int people=0x7f0a0015;
		public static final int pull_to_refresh_footer_pull_label=0x7f0a002a;
		public static final int pull_to_refresh_footer_refreshing_label=0x7f0a002b;
		public static final int pull_to_refresh_footer_release_label=0x7f0a0029;
		public static final int pull_to_refresh_pull_label=0x7f0a0026;
		public static final int pull_to_refresh_refreshing_label=0x7f0a0028;
		public static final int pull_to_refresh_release_label=0x7f0a0027;
		public static final int recommend_content=0x7f0a0024;
		public static final int search=0x7f0a0006;
		public static final int send=0x7f0a0018;
		public static final int success_title=0x7f0a001a;
		public static final int sure=0x7f0a0017;
		public static final int text=0x7f0a0014;
		public static final int timeout=0x7f0a001e;
		public static final int tip=0x7f0a000c;
		public static final int umeng_xp_action_browse=0x7f0a0055;
		public static final int umeng_xp_action_callphone=0x7f0a0057;
		public static final int umeng_xp_action_download=0x7f0a0056;
		public static final int umeng_xp_action_open=0x7f0a0054;
		public static final int umeng_xp_back=0x7f0a005b;
		public static final int umeng_xp_back_to_top=0x7f0a005a;
		public static final int umeng_xp_dowloadOrNot=0x7f0a005c;
		public static final int umeng_xp_dowload_dialog_cinfo=0x7f0a005f;
		public static final int umeng_xp_dowload_dialog_dinfo=0x7f0a005e;
		public static final int umeng_xp_failed_loading=0x7f0a0060;
		public static final int umeng_xp_more=0x7f0a0059;
		public static final int umeng_xp_network_break_alert=0x7f0a0058;
		public static final int umeng_xp_no_browser_tips=0x7f0a0061;
		public static final int umeng_xp_size=0x7f0a0053;
		public static final int umeng_xp_title_info=0x7f0a005d;
		public static final int warning_title=0x7f0a001c;
	}
	public static final class style {
		public static final int Footer_Text=0x7f0b0002;
		public static final int TextAppearance_TabPageIndicator=0x7f0b001c;
		public static final int Theme_PageIndicatorDefaults=0x7f0b0016;
		public static final int Widget=0x7f0b0017;
		public static final int Widget_CirclePageIndicator=0x7f0b0018;
		public static final int Widget_TabPageIndicator=0x7f0b001a;
		public static final int Widget_TabPageIndicator_Text=0x7f0b001b;
		public static final int Widget_TitlePageIndicator=0x7f0b0019;
		public static final int button_style_01=0x7f0b0001;
		public static final int home_icon=0x7f0b000c;
		public static final int index_text_style=0x7f0b0003;
		public static final int listview_news_cat=0x7f0b0006;
		public static final int listview_news_content=0x7f0b0009;
		public static final int listview_news_summary=0x7f0b0008;
		public static final int listview_news_title=0x7f0b0007;
		public static final int listview_style_1=0x7f0b0005;
		public static final int listview_text_5=0x7f0b000a;
		public static final int main_layout=0x7f0b0000;
		public static final int phone_text_style=0x7f0b0004;
		public static final int top_text=0x7f0b000b;
		public static final int umeng_xp_dialog_animations=0x7f0b0015;
		public static final int umeng_xp_dialog_but=0x7f0b0011;
		public static final int umeng_xp_dialog_cancel=0x7f0b0013;
		public static final int umeng_xp_dialog_download=0x7f0b0012;
		public static final int umeng_xp_dialog_download_window=0x7f0b0014;
		public static final int umeng_xp_download_but=0x7f0b000f;
		public static final int umeng_xp_grad_but=0x7f0b000e;
		public static final int umeng_xp_more_but=0x7f0b0010;
		public static final int webview_navigation_style=0x7f0b000d;
	}
	public static final class styleable {
		/** Attributes that can be used with a CirclePageIndicator.
	   @see #CirclePageIndicator_centered
	   @see #CirclePageIndicator_fillColor
	   @see #CirclePageIndicator_orientation
	   @see #CirclePageIndicator_radius
	   @see #CirclePageIndicator_snap
	   @see #CirclePageIndicator_strokeColor
	   @see #CirclePageIndicator_strokeWidth
	 */
		public static final int[] CirclePageIndicator = {
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a
		};
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#centered}
	  attribute's value can be found in the {@link #CirclePageIndicator} array.
	  @attr name com.cn.tormevel:centered
	*/
		public static final int CirclePageIndicator_centered = 0;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#fillColor}
	  attribute's value can be found in the {@link #CirclePageIndicator} array.
	  @attr name com.cn.tormevel:fillColor
	*/
		public static final int CirclePageIndicator_fillColor = 1;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#orientation}
	  attribute's value can be found in the {@link #CirclePageIndicator} array.
	  @attr name com.cn.tormevel:orientation
	*/
		public static final int CirclePageIndicator_orientation = 2;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#radius}
	  attribute's value can be found in the {@link #CirclePageIndicator} array.
	  @attr name com.cn.tormevel:radius
	*/
		public static final int CirclePageIndicator_radius = 3;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#snap}
	  attribute's value can be found in the {@link #CirclePageIndicator} array.
	  @attr name com.cn.tormevel:snap
	*/
		public static final int CirclePageIndicator_snap = 4;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#strokeColor}
	  attribute's value can be found in the {@link #CirclePageIndicator} array.
	  @attr name com.cn.tormevel:strokeColor
	*/
		public static final int CirclePageIndicator_strokeColor = 5;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#strokeWidth}
	  attribute's value can be found in the {@link #CirclePageIndicator} array.
	  @attr name com.cn.tormevel:strokeWidth
	*/
		public static final int CirclePageIndicator_strokeWidth = 6;
		/** Attributes that can be used with a TitlePageIndicator.
	   @see #TitlePageIndicator_clipPadding
	   @see #TitlePageIndicator_footerColor
	   @see #TitlePageIndicator_footerIndicatorHeight
	   @see #TitlePageIndicator_footerIndicatorStyle
	   @see #TitlePageIndicator_footerIndicatorUnderlinePadding
	   @see #TitlePageIndicator_footerLineHeight
	   @see #TitlePageIndicator_footerPadding
	   @see #TitlePageIndicator_selectedBold
	   @see #TitlePageIndicator_selectedColor
	   @see #TitlePageIndicator_textColor
	   @see #TitlePageIndicator_textSize
	   @see #TitlePageIndicator_titlePadding
	   @see #TitlePageIndicator_topPadding
	 */
		public static final int[] TitlePageIndicator = {
			0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
			0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
			0x7f010017
		};
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#clipPadding}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:clipPadding
	*/
		public static final int TitlePageIndicator_clipPadding = 0;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#footerColor}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:footerColor
	*/
		public static final int TitlePageIndicator_footerColor = 1;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#footerIndicatorHeight}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:footerIndicatorHeight
	*/
		public static final int TitlePageIndicator_footerIndicatorHeight = 4;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#footerIndicatorStyle}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:footerIndicatorStyle
	*/
		public static final int TitlePageIndicator_footerIndicatorStyle = 3;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#footerIndicatorUnderlinePadding}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:footerIndicatorUnderlinePadding
	*/
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#footerLineHeight}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:footerLineHeight
	*/
		public static final int TitlePageIndicator_footerLineHeight = 2;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#footerPadding}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:footerPadding
	*/
		public static final int TitlePageIndicator_footerPadding = 6;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#selectedColor}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:selectedColor
	*/
		public static final int TitlePageIndicator_selectedColor = 7;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#selectedBold}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:selectedBold
	*/
		public static final int TitlePageIndicator_selectedBold = 8;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#textColor}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:textColor
	*/
		public static final int TitlePageIndicator_textColor = 9;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#textSize}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:textSize
	*/
		public static final int TitlePageIndicator_textSize = 10;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#titlePadding}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:titlePadding
	*/
		public static final int TitlePageIndicator_titlePadding = 11;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#topPadding}
	  attribute's value can be found in the {@link #TitlePageIndicator} array.
	  @attr name com.cn.tormevel:topPadding
	*/
		public static final int TitlePageIndicator_topPadding = 12;
		/** Attributes used to style the ViewPagerIndicator.
	   @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
	   @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
	   @see #ViewPagerIndicator_vpiTabTextStyle
	   @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
	 */
		public static final int[] ViewPagerIndicator = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
		};
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#vpiCirclePageIndicatorStyle}
	  attribute's value can be found in the {@link #ViewPagerIndicator} array.
	  @attr name com.cn.tormevel:vpiCirclePageIndicatorStyle
	*/
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#vpiTitlePageIndicatorStyle}
	  attribute's value can be found in the {@link #ViewPagerIndicator} array.
	  @attr name com.cn.tormevel:vpiTitlePageIndicatorStyle
	*/
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#vpiTabPageIndicatorStyle}
	  attribute's value can be found in the {@link #ViewPagerIndicator} array.
	  @attr name com.cn.tormevel:vpiTabPageIndicatorStyle
	*/
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
		/**
	  <p>This symbol is the offset where the {@link com.cn.tormevel.R.attr#vpiTabTextStyle}
	  attribute's value can be found in the {@link #ViewPagerIndicator} array.
	  @attr name com.cn.tormevel:vpiTabTextStyle
	*/
		public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
	};
}
