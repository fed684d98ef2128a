/*
 * Holds named int constants, one fixed value each, which other code reads through the field names.
 * Most fields get their value in the declaration, and twelve are blank finals set in the static
 * block below. Java guarantees that block has run before any of them can be read. Fields with a
 * value in the declaration are constant expressions, which javac copies into the classes that use
 * them. The twelve blank finals are not, so users load them from this class at run time.
 */
package app.core;

public final class DimenIds {
   
   /**
    * Values rise by one per field in name order: this one is 2131100408, and the abc_ group ends
    * at 2131100485 with no value skipped once the static block's assignments are counted.
    */
   public static final int abc_action_bar_content_inset_material = 2131100408;
   public static final int abc_action_bar_content_inset_with_nav = 2131100409;
   public static final int abc_action_bar_default_height_material = 2131100410;
   public static final int abc_action_bar_default_padding_end_material = 2131100411;
   public static final int abc_action_bar_default_padding_start_material = 2131100412;
   public static final int abc_action_bar_elevation_material = 2131100413;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131100414;
   public static final int abc_action_bar_overflow_padding_end_material = 2131100415;
   public static final int abc_action_bar_overflow_padding_start_material = 2131100416;
   /**
    * Blank final with no value here: the static block gives it 2131100417, so callers read it from
    * this class at run time instead of getting a copy at compile time.
    */
   public static final int abc_action_bar_stacked_max_height;
   public static final int abc_action_bar_stacked_tab_max_width;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100419;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131100420;
   public static final int abc_action_button_min_height_material = 2131100421;
   public static final int abc_action_button_min_width_material = 2131100422;
   public static final int abc_action_button_min_width_overflow_material = 2131100423;
   public static final int abc_alert_dialog_button_bar_height = 2131100424;
   public static final int abc_alert_dialog_button_dimen = 2131100425;
   public static final int abc_button_inset_horizontal_material = 2131100426;
   public static final int abc_button_inset_vertical_material = 2131100427;
   public static final int abc_button_padding_horizontal_material = 2131100428;
   public static final int abc_button_padding_vertical_material = 2131100429;
   /**
    * Blank final set to 2131100430 in the static block; with the next field it fills the gap
    * between 2131100429 and 2131100432.
    */
   public static final int abc_cascading_menus_min_smallest_width;
   public static final int abc_config_prefDialogWidth;
   public static final int abc_control_corner_material = 2131100432;
   public static final int abc_control_inset_material = 2131100433;
   public static final int abc_control_padding_material = 2131100434;
   public static final int abc_dialog_corner_radius_material = 2131100435;
   public static final int abc_dialog_fixed_height_major = 2131100436;
   public static final int abc_dialog_fixed_height_minor = 2131100437;
   public static final int abc_dialog_fixed_width_major = 2131100438;
   public static final int abc_dialog_fixed_width_minor = 2131100439;
   public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100440;
   public static final int abc_dialog_list_padding_top_no_title = 2131100441;
   public static final int abc_dialog_min_width_major = 2131100442;
   public static final int abc_dialog_min_width_minor = 2131100443;
   public static final int abc_dialog_padding_material = 2131100444;
   public static final int abc_dialog_padding_top_material = 2131100445;
   public static final int abc_dialog_title_divider_material = 2131100446;
   public static final int abc_disabled_alpha_material_dark = 2131100447;
   public static final int abc_disabled_alpha_material_light = 2131100448;
   /**
    * Blank final set to 2131100449 in the static block; with the next field it fills the gap
    * between 2131100448 and 2131100451.
    */
   public static final int abc_dropdownitem_icon_width;
   public static final int abc_dropdownitem_text_padding_left;
   public static final int abc_dropdownitem_text_padding_right = 2131100451;
   public static final int abc_edit_text_inset_bottom_material = 2131100452;
   public static final int abc_edit_text_inset_horizontal_material = 2131100453;
   public static final int abc_edit_text_inset_top_material = 2131100454;
   public static final int abc_floating_window_z = 2131100455;
   public static final int abc_list_item_height_large_material = 2131100456;
   public static final int abc_list_item_height_material = 2131100457;
   public static final int abc_list_item_height_small_material = 2131100458;
   public static final int abc_list_item_padding_horizontal_material = 2131100459;
   public static final int abc_panel_menu_list_width = 2131100460;
   public static final int abc_progress_bar_height_material = 2131100461;
   /**
    * Blank final set to 2131100462 in the static block; with the next field it fills the gap
    * between 2131100461 and 2131100464.
    */
   public static final int abc_search_view_preferred_height;
   public static final int abc_search_view_preferred_width;
   public static final int abc_seekbar_track_background_height_material = 2131100464;
   public static final int abc_seekbar_track_progress_height_material = 2131100465;
   public static final int abc_select_dialog_padding_start_material = 2131100466;
   public static final int abc_switch_padding = 2131100467;
   public static final int abc_text_size_body_1_material = 2131100468;
   public static final int abc_text_size_body_2_material = 2131100469;
   public static final int abc_text_size_button_material = 2131100470;
   public static final int abc_text_size_caption_material = 2131100471;
   public static final int abc_text_size_display_1_material = 2131100472;
   public static final int abc_text_size_display_2_material = 2131100473;
   public static final int abc_text_size_display_3_material = 2131100474;
   public static final int abc_text_size_display_4_material = 2131100475;
   public static final int abc_text_size_headline_material = 2131100476;
   public static final int abc_text_size_large_material = 2131100477;
   public static final int abc_text_size_medium_material = 2131100478;
   public static final int abc_text_size_menu_header_material = 2131100479;
   public static final int abc_text_size_menu_material = 2131100480;
   public static final int abc_text_size_small_material = 2131100481;
   public static final int abc_text_size_subhead_material = 2131100482;
   public static final int abc_text_size_subtitle_material_toolbar = 2131100483;
   public static final int abc_text_size_title_material = 2131100484;
   public static final int abc_text_size_title_material_toolbar = 2131100485;
   /**
    * The values jump here from 2131100485 to 2131100509, so the numbers in between have no field
    * in this class.
    */
   public static final int compat_button_inset_horizontal_material = 2131100509;
   public static final int compat_button_inset_vertical_material = 2131100510;
   public static final int compat_button_padding_horizontal_material = 2131100511;
   public static final int compat_button_padding_vertical_material = 2131100512;
   public static final int compat_control_corner_material = 2131100513;
   public static final int compat_notification_large_icon_max_height = 2131100514;
   public static final int compat_notification_large_icon_max_width = 2131100515;
   /**
    * Another jump, from 2131100515 to 2131100525.
    */
   public static final int disabled_alpha_material_dark = 2131100525;
   public static final int disabled_alpha_material_light = 2131100526;
   /**
    * Jump from 2131100526 to 2131100561; the highlight_ and hint_ fields then run on by one each,
    * up to 2131100567.
    */
   public static final int highlight_alpha_material_colored = 2131100561;
   public static final int highlight_alpha_material_dark = 2131100562;
   public static final int highlight_alpha_material_light = 2131100563;
   public static final int hint_alpha_material_dark = 2131100564;
   public static final int hint_alpha_material_light = 2131100565;
   public static final int hint_pressed_alpha_material_dark = 2131100566;
   public static final int hint_pressed_alpha_material_light = 2131100567;
   /**
    * The notification_ group runs from 2131100574 to 2131100588, one value per field with none
    * skipped.
    */
   public static final int notification_action_icon_size = 2131100574;
   public static final int notification_action_text_size = 2131100575;
   public static final int notification_big_circle_margin = 2131100576;
   public static final int notification_content_margin_start = 2131100577;
   public static final int notification_large_icon_height = 2131100578;
   public static final int notification_large_icon_width = 2131100579;
   public static final int notification_main_column_padding_top = 2131100580;
   public static final int notification_media_narrow_margin = 2131100581;
   public static final int notification_right_icon_size = 2131100582;
   public static final int notification_right_side_padding_top = 2131100583;
   public static final int notification_small_icon_background_padding = 2131100584;
   public static final int notification_small_icon_size_as_large = 2131100585;
   public static final int notification_subtext_size = 2131100586;
   public static final int notification_top_pad = 2131100587;
   public static final int notification_top_pad_large_text = 2131100588;
   /**
    * The tooltip_ group covers 2131100596 to 2131100603; four of its fields are blank finals
    * filled in by the static block.
    */
   public static final int tooltip_corner_radius = 2131100596;
   public static final int tooltip_horizontal_padding = 2131100597;
   public static final int tooltip_margin = 2131100598;
   public static final int tooltip_precise_anchor_extra_offset;
   public static final int tooltip_precise_anchor_threshold;
   public static final int tooltip_vertical_padding = 2131100601;
   public static final int tooltip_y_offset_non_touch;
   public static final int tooltip_y_offset_touch;

   static {
      // Runs once, when the class is initialized, and must assign each blank final exactly once or
      // javac rejects the class; each value fills a gap left between the values assigned in the
      // declarations.
      abc_action_bar_stacked_max_height = 2131100417;
      abc_action_bar_stacked_tab_max_width = 2131100418;
      abc_cascading_menus_min_smallest_width = 2131100430;
      abc_config_prefDialogWidth = 2131100431;
      abc_dropdownitem_icon_width = 2131100449;
      abc_dropdownitem_text_padding_left = 2131100450;
      abc_search_view_preferred_height = 2131100462;
      abc_search_view_preferred_width = 2131100463;
      tooltip_precise_anchor_extra_offset = 2131100599;
      tooltip_precise_anchor_threshold = 2131100600;
      tooltip_y_offset_non_touch = 2131100602;
      tooltip_y_offset_touch = 2131100603;
   }

}
