package ru.cyvatix.core;

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int activity_indicator_anim = 2130771981;

		private anim() {
		}
	}

	public static final class animator {
		public static final int circle_indicator_alpha_50_anim = 2130837506;
		public static final int elevation_appbar = 2130837510;

		private animator() {
		}
	}

	public static final class attr {
		public static final int card_view_max_height = 2130968799;
		public static final int card_view_max_width = 2130968800;
		public static final int centered_width = 2130968832;
		public static final int dashWidth = 2130969213;
		public static final int dlv_orientation = 2130969265;
		public static final int drop_excess_views = 2130969299;
		public static final int icon_gravity = 2130969513;
		public static final int ilvIcon = 2130969519;
		public static final int ilvSubtitle = 2130969520;
		public static final int ilvTextColor = 2130969521;
		public static final int ilvTint = 2130969522;
		public static final int ilvTitle = 2130969523;
		public static final int info_icon = 2130969545;
		public static final int lineColor = 2130969717;
		public static final int max_height = 2130969851;
		public static final int max_width = 2130969852;
		public static final int offset = 2130969920;
		public static final int scroll_view_max_height = 2130970117;
		public static final int spacing = 2130970212;
		public static final int stateError = 2130970251;
		public static final int strokeWidth = 2130970293;
		public static final int textStyle = 2130970496;
		public static final int textWeight = 2130970498;
		public static final int text_color = 2130970499;
		public static final int text_info = 2130970500;
		public static final int tint_color = 2130970531;

		private attr() {
		}
	}

	public static final class bool {
		public static final int is_navigation_bar_light = 2131034118;
		public static final int is_status_bar_light = 2131034120;

		private bool() {
		}
	}

	public static final class color {
		public static final int all_offers_card_background = 2131099684;
		public static final int all_offers_card_placeholder_background = 2131099685;
		public static final int all_offers_date_range_background = 2131099686;
		public static final int all_offers_date_range_point_weekday = 2131099687;
		public static final int all_offers_date_range_point_weekend = 2131099688;
		public static final int all_offers_date_range_selector = 2131099689;
		public static final int all_offers_date_range_text_weekday = 2131099690;
		public static final int all_offers_date_range_text_weekend = 2131099691;
		public static final int all_offers_day_picker_background = 2131099692;
		public static final int all_offers_day_picker_background_selected = 2131099693;
		public static final int all_offers_day_picker_text = 2131099694;
		public static final int all_offers_day_picker_text_selected = 2131099695;
		public static final int all_offers_price = 2131099696;
		public static final int anywhere_filters_info_icon = 2131099699;
		public static final int bottom_bar_background = 2131099740;
		public static final int bottom_bar_tab_active = 2131099742;
		public static final int bottom_bar_tab_inactive = 2131099743;
		public static final int btn_takeoff_filter_intervals_text = 2131099758;
		public static final int button_outline_text_color_selector = 2131099764;
		public static final int button_primary_text_color_selector = 2131099765;
		public static final int chip_background = 2131099816;
		public static final int chip_background_checked = 2131099817;
		public static final int chip_background_checked_pressed = 2131099818;
		public static final int chip_background_pressed = 2131099819;
		public static final int chip_stroke = 2131099820;
		public static final int chip_text = 2131099821;
		public static final int chip_text_checked = 2131099822;
		public static final int chip_text_disabled = 2131099823;
		public static final int chip_text_selector = 2131099824;
		public static final int control_highlight = 2131099873;
		public static final int control_normal = 2131099874;
		public static final int dialog_background = 2131099931;
		public static final int filter_item_background = 2131100113;
		public static final int filter_item_icon_tint = 2131100114;
		public static final int filters_background = 2131100115;
		public static final int floating_container_dim = 2131100125;
		public static final int gray_selector = 2131100151;
		public static final int hl_accent = 2131100167;
		public static final int hl_appbar_button_text_default = 2131100170;
		public static final int hl_appbar_button_text_disabled = 2131100171;
		public static final int hl_appbar_menu_item_default = 2131100174;
		public static final int hl_appbar_menu_item_disabled = 2131100175;
		public static final int hl_appbar_text_cursor = 2131100177;
		public static final int hl_button_accent_default = 2131100192;
		public static final int hl_button_apply_filters_default = 2131100193;
		public static final int hl_button_search_default = 2131100195;
		public static final int hl_calendar_picker_day_txt_default = 2131100198;
		public static final int hl_fap_accent = 2131100211;
		public static final int hl_fap_background = 2131100214;
		public static final int hl_window_background = 2131100262;
		public static final int lightBlue = 2131100270;
		public static final int navigation_bar_color = 2131100744;
		public static final int pagination_dots_selected = 2131100757;
		public static final int pagination_dots_unselected = 2131100758;
		public static final int prev_filters_background = 2131100788;
		public static final int prev_filters_button_background = 2131100789;
		public static final int prev_filters_button_background_pressed = 2131100790;
		public static final int prev_filters_button_text = 2131100791;
		public static final int price_chart_background = 2131100792;
		public static final int price_chart_bubble_text = 2131100794;
		public static final int price_chart_column_accent = 2131100795;
		public static final int price_chart_column_normal = 2131100796;
		public static final int price_chart_column_selected = 2131100797;
		public static final int price_chart_column_unknown = 2131100798;
		public static final int price_chart_controls_background = 2131100799;
		public static final int price_chart_highlight_unknown = 2131100800;
		public static final int price_chart_month_separator = 2131100801;
		public static final int price_chart_text = 2131100802;
		public static final int price_chart_text_highlight_unknown = 2131100803;
		public static final int price_chart_text_unknown = 2131100804;
		public static final int price_map_marker_background = 2131100805;
		public static final int primary_dark = 2131100810;
		public static final int profile_contacts_background = 2131100819;
		public static final int profile_contacts_text_primary = 2131100820;
		public static final int profile_menu_background = 2131100822;
		public static final int profile_settings_background = 2131100823;
		public static final int profile_settings_divider = 2131100824;
		public static final int reset_button_text_color = 2131100844;
		public static final int search_bar_main_color = 2131100864;
		public static final int searching_map_background = 2131100895;
		public static final int searching_map_city_marker_background = 2131100896;
		public static final int searching_map_city_marker_stroke = 2131100897;
		public static final int searching_map_city_marker_text = 2131100898;
		public static final int searching_map_path = 2131100899;
		public static final int searching_map_progress_background = 2131100900;
		public static final int shimmer_background = 2131100936;
		public static final int statusBarColor = 2131100949;
		public static final int subscriptions_price_diff_decrease_background = 2131100953;
		public static final int subscriptions_price_diff_increase_background = 2131100954;
		public static final int takeoff_filter_intervals_text_default = 2131100965;
		public static final int takeoff_filter_intervals_text_disabled = 2131100966;
		public static final int takeoff_filter_intervals_text_selected = 2131100967;
		public static final int ticket_details_flight_header_background = 2131100997;
		public static final int ticket_details_flight_header_background_variant = 2131100998;
		public static final int waiting_suggestion_close_icon_color = 2131101100;

		private color() {
		}
	}

	public static final class dimen {
		public static final int about_us_top_margin = 2131165265;
		public static final int badge_corner_radius = 2131165279;
		public static final int bottom_bar_height = 2131165292;
		public static final int button_height = 2131165307;
		public static final int calendar_month_topmargin = 2131165314;
		public static final int card_corner_radius = 2131165315;
		public static final int card_elevation = 2131165316;
		public static final int card_view_elevation = 2131165317;
		public static final int card_view_horizontal_margin = 2131165318;
		public static final int carrier_logo_width = 2131165323;
		public static final int chip_outline_corner_radius = 2131165335;
		public static final int dashed_line_height = 2131165364;
		public static final int direction_card_view_left_margin = 2131165432;
		public static final int direction_card_view_min_width = 2131165433;
		public static final int divider_height = 2131165436;
		public static final int flag_height = 2131165505;
		public static final int flag_width = 2131165506;
		public static final int flat_translucent_primary_button_corners_radius = 2131165507;
		public static final int guides_checkbox_margin = 2131165509;
		public static final int guides_content_left_margin_big_icon = 2131165510;
		public static final int guides_content_left_margin_small_icon = 2131165511;
		public static final int guides_half_standard_margin = 2131165512;
		public static final int guides_standard_margin = 2131165513;
		public static final int guides_standard_margin_button = 2131165514;
		public static final int history_min_height = 2131165522;
		public static final int map_marker_bottom_padding = 2131165787;
		public static final int map_marker_top_padding = 2131165788;
		public static final int marker_iata_height = 2131165789;
		public static final int marker_iata_width = 2131165790;
		public static final int match_parent = 2131165791;
		public static final int nationality_picker_flag_size = 2131166028;
		public static final int overlay_container_elevation = 2131166050;
		public static final int overlay_container_radius = 2131166051;
		public static final int padding_16 = 2131166052;
		public static final int padding_22 = 2131166053;
		public static final int padding_32 = 2131166054;
		public static final int price_calendar_controls_width = 2131166088;
		public static final int price_chart_column_height = 2131166090;
		public static final int price_chart_column_width = 2131166091;
		public static final int price_map_marker_price_padding = 2131166092;
		public static final int quick_filter_height = 2131166097;
		public static final int restricted_screen_bottom_margin = 2131166108;
		public static final int restricted_screen_icon_size = 2131166109;
		public static final int restricted_screen_padding = 2131166110;
		public static final int restricted_screen_section_margin = 2131166111;
		public static final int search_button_control_height = 2131166135;
		public static final int search_form_container_height = 2131166136;
		public static final int search_form_content_width = 2131166137;
		public static final int search_form_view_pager_height = 2131166139;
		public static final int search_from_fragment_width = 2131166140;
		public static final int search_params_toolbar_height = 2131166142;
		public static final int searching_plane_path_dot_offset = 2131166146;
		public static final int searching_plane_path_dot_width = 2131166147;
		public static final int simple_search_control_height = 2131166148;
		public static final int thin_divider = 2131166210;
		public static final int ticket_carrier_logo_size = 2131166218;
		public static final int ticket_item_charter_icon_size = 2131166234;
		public static final int ticket_item_inner_padding = 2131166235;
		public static final int ticket_margin_left = 2131166240;
		public static final int ticket_margin_right = 2131166241;
		public static final int ticket_max_width = 2131166242;
		public static final int ticket_price_change_animation_delta = 2131166243;
		public static final int ticket_schedule_item_width = 2131166244;
		public static final int ticket_schedule_selected_margin = 2131166245;
		public static final int ticket_technical_stop_margin_top = 2131166250;
		public static final int ticket_view_details_width = 2131166251;
		public static final int toolbar_text_size = 2131166257;
		public static final int update_button_width = 2131166286;
		public static final int week_day_left_margin = 2131166346;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int amu_bubble_mask = 2131231031;
		public static final int amu_bubble_shadow = 2131231032;
		public static final int assisted_ticket_info_selectable = 2131231038;
		public static final int bg_button_outline = 2131231081;
		public static final int bg_button_text = 2131231082;
		public static final int bg_card_default_bottom = 2131231099;
		public static final int bg_card_default_left = 2131231100;
		public static final int bg_card_default_middle = 2131231101;
		public static final int bg_card_default_right = 2131231102;
		public static final int bg_card_default_single = 2131231103;
		public static final int bg_card_default_top = 2131231104;
		public static final int bg_circle_blue = 2131231116;
		public static final int bg_item_direction_info_cheapest = 2131231126;
		public static final int bg_item_direction_info_days = 2131231127;
		public static final int bottom_card_shadow = 2131231174;
		public static final int button_light_bkg = 2131231193;
		public static final int button_white_bkg = 2131231197;
		public static final int button_white_bkg_round = 2131231198;
		public static final int calendar_header = 2131231200;
		public static final int card_view_default_selector = 2131231207;
		public static final int cardview_bg = 2131231208;
		public static final int chip_background = 2131231216;
		public static final int city_marker = 2131231219;
		public static final int clear = 2131231220;
		public static final int collapsing_toolbar_image_shadow = 2131231222;
		public static final int direction_flex_subscription_bg = 2131231273;
		public static final int divider_with_margins_bg = 2131231278;
		public static final int document_input_view_bg = 2131231279;
		public static final int filled_violet_border_button_bg = 2131231374;
		public static final int filter_selectable_item_background = 2131231375;
		public static final int gender_divider_bg = 2131231377;
		public static final int gender_picker_female_bg = 2131231378;
		public static final int gender_picker_male_bg = 2131231379;
		public static final int hl_bkg_toolbar_state_button = 2131231433;
		public static final int hl_calendar_picker_day_bkg_default = 2131231440;
		public static final int ic_alert = 2131231750;
		public static final int ic_app_info = 2131231778;
		public static final int ic_arrival = 2131231780;
		public static final int ic_arrow_back = 2131231781;
		public static final int ic_arrow_down_24dp = 2131231782;
		public static final int ic_browser_docs_placeholder = 2131231802;
		public static final int ic_camera = 2131231820;
		public static final int ic_cancel_black_24dp = 2131231821;
		public static final int ic_chevron = 2131231838;
		public static final int ic_circle_empty = 2131231841;
		public static final int ic_circle_filled = 2131231842;
		public static final int ic_clock = 2131231843;
		public static final int ic_date = 2131231961;
		public static final int ic_delete = 2131231962;
		public static final int ic_departure = 2131231963;
		public static final int ic_direction_info_date = 2131231966;
		public static final int ic_diving = 2131231968;
		public static final int ic_doc_birth_cert = 2131231969;
		public static final int ic_doc_passport = 2131231970;
		public static final int ic_doc_travel_passport = 2131231971;
		public static final int ic_documents = 2131231972;
		public static final int ic_edit = 2131231973;
		public static final int ic_error_cat = 2131232055;
		public static final int ic_expand = 2131232085;
		public static final int ic_explore = 2131232086;
		public static final int ic_female = 2131232096;
		public static final int ic_filters_applied = 2131232098;
		public static final int ic_geolocation = 2131232101;
		public static final int ic_hotel = 2131232106;
		public static final int ic_info_outline = 2131232109;
		public static final int ic_language_black_24dp = 2131232116;
		public static final int ic_location_header = 2131232119;
		public static final int ic_male = 2131232148;
		public static final int ic_multimedia = 2131232154;
		public static final int ic_passengers_vector = 2131232165;
		public static final int ic_photo_ph = 2131232170;
		public static final int ic_plane_diag = 2131232172;
		public static final int ic_plane_diag_small = 2131232173;
		public static final int ic_price_map_notification = 2131232182;
		public static final int ic_radio_off = 2131232191;
		public static final int ic_radio_on = 2131232192;
		public static final int ic_sale = 2131232229;
		public static final int ic_settings = 2131232234;
		public static final int ic_shortcut_discover = 2131232236;
		public static final int ic_shortcut_fav = 2131232237;
		public static final int ic_shortcut_last_search = 2131232238;
		public static final int ic_subscriptions_alert = 2131232244;
		public static final int ic_triangle = 2131232275;
		public static final int ic_weekend_date = 2131232283;
		public static final int ic_winter_equipment = 2131232284;
		public static final int img_airplane = 2131232290;
		public static final int img_hotels_promo_pins_1 = 2131232293;
		public static final int img_hotels_promo_pins_2 = 2131232294;
		public static final int img_hotels_promo_pins_3 = 2131232295;
		public static final int img_smartphone = 2131232304;
		public static final int list_divider = 2131232312;
		public static final int nav_explore_search = 2131232352;
		public static final int nav_hotels = 2131232353;
		public static final int nav_premium_profile = 2131232354;
		public static final int nav_profile = 2131232355;
		public static final int nav_search = 2131232356;
		public static final int nav_subscriptions = 2131232357;
		public static final int new_plane = 2131232359;
		public static final int pattern_colored = 2131232380;
		public static final int plane_depart = 2131232382;
		public static final int plane_return = 2131232383;
		public static final int prev_filters_button_background = 2131232390;
		public static final int price_map_no_gms_alert = 2131232391;
		public static final int price_map_origin_marker = 2131232392;
		public static final int profile_content_bg = 2131232393;
		public static final int radio_button_no_selector = 2131232397;
		public static final int rectangle = 2131232398;
		public static final int recycler_view_fast_scroller__bubble = 2131232399;
		public static final int recycler_view_fast_scroller__handle = 2131232400;
		public static final int rounded_corners_bordered_background = 2131232406;
		public static final int rounded_corners_bordered_background_blue = 2131232407;
		public static final int search_button_shadow = 2131232411;
		public static final int shadow = 2131232424;
		public static final int shadow_bottom_bar = 2131232425;
		public static final int text_input_clickable_bg = 2131232432;
		public static final int top_card_shadow = 2131232444;
		public static final int week_item_bg = 2131232476;
		public static final int white_circle = 2131232481;
		public static final int white_selector_borderless = 2131232482;
		public static final int wizard_selector = 2131232483;

		private drawable() {
		}
	}

	public static final class id {
		public static final int amu_text = 2131427503;
		public static final int bb_appinfo_tab = 2131427645;
		public static final int bb_assisted_tab = 2131427646;
		public static final int bb_explore_tab = 2131427648;
		public static final int bb_guides_tab = 2131427649;
		public static final int bb_premium_subscription_tab = 2131427650;
		public static final int bb_profile_tab = 2131427651;
		public static final int bb_search_tab = 2131427652;
		public static final int bb_subscriptions_tab = 2131427653;
		public static final int bold = 2131427673;
		public static final int extra_bold = 2131428396;
		public static final int horizontal = 2131428593;
		public static final int italic = 2131428680;
		public static final int left = 2131428773;
		public static final int light = 2131428786;
		public static final int normal = 2131429000;
		public static final int right = 2131429467;
		public static final int sapsanScreen = 2131429511;
		public static final int semibold = 2131429621;
		public static final int vertical = 2131430269;

		private id() {
		}
	}

	public static final class integer {
		public static final int com_vk_sdk_AppId = 2131492869;

		private integer() {
		}
	}

	public static final class layout {
		public static final int colors_preview_in_gutter = 2131623982;

		private layout() {
		}
	}

	public static final class raw {
		public static final int regula_api = 2131951620;

		private raw() {
		}
	}

	public static final class style {
		public static final int AnywhereDialogRadioButton = 2132082699;
		public static final int AppBar = 2132082700;
		public static final int AppBar_Primary = 2132082701;
		public static final int AppBar_Primary_Title = 2132082702;
		public static final int AppTheme = 2132082703;
		public static final int AppTheme_AssistedBooking = 2132082704;
		public static final int AppTheme_Day = 2132082705;
		public static final int AppTheme_Night = 2132082706;
		public static final int AppTheme_Transparent = 2132082707;
		public static final int AppTheme_WholeWhite = 2132082708;
		public static final int AppThemeBase = 2132082709;
		public static final int Cyvatix_Markdown = 2132082710;
		public static final int Cyvatix_Markdown_Heading = 2132082711;
		public static final int Cyvatix_Markdown_Heading_Header_H1 = 2132082712;
		public static final int Cyvatix_Markdown_Heading_Header_H2 = 2132082713;
		public static final int Cyvatix_Markdown_Heading_Header_H3 = 2132082714;
		public static final int Cyvatix_Markdown_Heading_Header_H4 = 2132082715;
		public static final int Cyvatix_Markdown_List = 2132082716;
		public static final int Cyvatix_Markdown_Paragraph = 2132082717;
		public static final int CityMarkerText = 2132083023;
		public static final int DocumentsRadioButton = 2132083045;
		public static final int FilterTag = 2132083087;
		public static final int ReviewsTabLayout = 2132083206;
		public static final int ReviewsTabLayout_TextAppearance = 2132083207;
		public static final int SR = 2132083228;
		public static final int SR_Toolbar = 2132083246;
		public static final int SR_Toolbar_StateBtnContainer = 2132083247;
		public static final int SR_Toolbar_StateBtnIcon = 2132083248;
		public static final int SR_Toolbar_StateBtnText = 2132083249;
		public static final int SearchForm_AppBarTextView = 2132083251;
		public static final int SearchView = 2132083266;
		public static final int SearchView_CancelIcon = 2132083267;
		public static final int ThemeOverlay_AppTheme_BottomSheetDialog_Modal = 2132083632;
		public static final int ThemeOverlay_Cyvatix_PaginationDots_Dark = 2132083661;
		public static final int ThemeOverlay_Cyvatix_PaginationDots_Light = 2132083662;
		public static final int ThemeOverlay_Cyvatix_ProgressBar_Bright = 2132083664;
		public static final int ThemeOverlay_Cyvatix_ProgressBar_Dark = 2132083665;
		public static final int ThemeOverlay_Cyvatix_ProgressBar_Light = 2132083666;
		public static final int ThemeOverlay_Cyvatix_Slider_Inverse = 2132083667;
		public static final int ThemeOverlay_Cyvatix_Slider_Light = 2132083668;
		public static final int ThemeOverlay_Cyvatix_Spinner_Bright_Primary = 2132083670;
		public static final int ThemeOverlay_Cyvatix_Spinner_Bright_Secondary = 2132083671;
		public static final int ThemeOverlay_Cyvatix_Spinner_Dark_Primary = 2132083672;
		public static final int ThemeOverlay_Cyvatix_Spinner_Dark_Secondary = 2132083673;
		public static final int ThemeOverlay_Cyvatix_Spinner_Light_Primary = 2132083674;
		public static final int ThemeOverlay_Cyvatix_Spinner_Light_Secondary = 2132083675;
		public static final int TooltipAnimation = 2132083772;
		public static final int WhiteCheck = 2132083798;
		public static final int Widget = 2132083799;
		public static final int Widget_AppTheme_BottomSheet = 2132083874;
		public static final int Widget_CardView = 2132083949;
		public static final int Widget_CardView_NoHorizontalMargin = 2132083950;
		public static final int Widget_CardView_WithoutMargin = 2132083951;
		public static final int Widget_CheckedTextView = 2132083960;
		public static final int Widget_Chip = 2132083961;
		public static final int Widget_DrawerArrowToggle = 2132083975;
		public static final int Widget_Switch = 2132084253;

		private style() {
		}
	}

	public static final class styleable {
		public static final int[] AutoFitLayout = new int[]{2130969299, 2130969920, 2130970212};
		public static final int AutoFitLayout_drop_excess_views = 0;
		public static final int AutoFitLayout_offset = 1;
		public static final int AutoFitLayout_spacing = 2;
		public static final int[] CenteredRecyclerView = new int[]{2130968832};
		public static final int CenteredRecyclerView_centered_width = 0;
		public static final int[] DashedLineView = new int[]{2130969213, 2130969265, 2130969717, 2130970293};
		public static final int DashedLineView_dashWidth = 0;
		public static final int DashedLineView_dlv_orientation = 1;
		public static final int DashedLineView_lineColor = 2;
		public static final int DashedLineView_strokeWidth = 3;
		public static final int[] GenderPickerView = new int[]{2130970251};
		public static final int GenderPickerView_stateError = 0;
		public static final int[] IconLabelView = new int[]{2130969519, 2130969520, 2130969521, 2130969522, 2130969523};
		public static final int IconLabelView_ilvIcon = 0;
		public static final int IconLabelView_ilvSubtitle = 1;
		public static final int IconLabelView_ilvTextColor = 2;
		public static final int IconLabelView_ilvTint = 3;
		public static final int IconLabelView_ilvTitle = 4;
		public static final int[] InformationButtonView = new int[]{2130969513, 2130969545, 2130970499, 2130970500};
		public static final int InformationButtonView_icon_gravity = 0;
		public static final int InformationButtonView_info_icon = 1;
		public static final int InformationButtonView_text_color = 2;
		public static final int InformationButtonView_text_info = 3;
		public static final int[] LimitedSizeCardView = new int[]{2130968799, 2130968800};
		public static final int LimitedSizeCardView_card_view_max_height = 0;
		public static final int LimitedSizeCardView_card_view_max_width = 1;
		public static final int[] LimitedSizeLayout = new int[]{2130969851, 2130969852};
		public static final int LimitedSizeLayout_max_height = 0;
		public static final int LimitedSizeLayout_max_width = 1;
		public static final int[] LimitedSizeScrollView = new int[]{2130970117};
		public static final int LimitedSizeScrollView_scroll_view_max_height = 0;
		public static final int[] SearchBarView = new int[]{2130970531};
		public static final int SearchBarView_tint_color = 0;

		private styleable() {
		}
	}

	public static final class xml {
		public static final int network_security_config = 2132213762;

		private xml() {
		}
	}
}
