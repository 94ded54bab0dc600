/*
 * Maps drawable and icon names to int identifiers held as public static finals, with no methods
 * and no mutable state; callers read the constants by name. The values rise in declaration order
 * but come in runs split by gaps, so neighbouring fields do not always differ by one. Seven fields
 * are blank finals filled in by the static block. Each of their values still fits into the rising
 * order at the place where the field is declared.
 */
package app.resources;

/**
 * Every member is static, so no instance is needed to reach a value, and an instance made through
 * the implicit public constructor would hold no data.
 */
public final class DrawableIds {
    /**
     * Fields given an inline constant like this one are compile-time constants, which the compiler
     * copies into every class that reads them. A class that reads one keeps the old value after an
     * edit here until it is recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * Closes an unbroken run of 86 values that starts at 2131165190 on
     * abc_ab_share_pack_mtrl_alpha. The next field jumps to 2131165392, so no field here holds
     * 2131165276 through 2131165391.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165392;
    public static final int avd_show_password = 2131165393;
    /**
     * No field holds 2131165394 through 2131165399. The four checkbox entries from here run one
     * apart from 2131165400.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165400;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165401;
    public static final int btn_checkbox_unchecked_mtrl = 2131165402;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165403;
    /**
     * Values 2131165404 through 2131165408 are skipped, then the four radio entries run one apart
     * up to 2131165412.
     */
    public static final int btn_radio_off_mtrl = 2131165409;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165410;
    public static final int btn_radio_on_mtrl = 2131165411;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165412;
    /**
     * Starts the run 2131165438 through 2131165443, which includes design_password_eye, whose
     * value comes from the static block.
     */
    public static final int design_bottom_navigation_item_background = 2131165438;
    public static final int design_fab_background = 2131165439;
    public static final int design_ic_visibility = 2131165440;
    public static final int design_ic_visibility_off = 2131165441;
    /**
     * This blank final gets 2131165442 in the static block, so it is not a compile-time constant.
     * It is read from this class at run time and cannot be used as a switch case label or
     * annotation element.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131165443;
    /**
     * The values jump from 2131165443 to 2131165456, and 2131165457 is also unused, since the next
     * field is 2131165458.
     */
    public static final int ic_clock_black_24dp = 2131165456;
    public static final int ic_keyboard_black_24dp = 2131165458;
    public static final int ic_mtrl_checked_circle = 2131165459;
    public static final int ic_mtrl_chip_checked_black = 2131165460;
    public static final int ic_mtrl_chip_checked_circle = 2131165461;
    public static final int ic_mtrl_chip_close_circle = 2131165462;
    /**
     * Opens the run 2131165485 through 2131165504, in which six blank finals assigned in the
     * static block sit among fourteen inline fields. Together they fill every value in that range.
     */
    public static final int material_cursor_drawable = 2131165485;
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131165487;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165489;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165490;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165491;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165492;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165493;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165494;
    public static final int mtrl_dialog_background = 2131165495;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131165498;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131165500;
    public static final int mtrl_popupmenu_background = 2131165501;
    public static final int mtrl_popupmenu_background_dark = 2131165502;
    public static final int mtrl_tabs_default_indicator = 2131165503;
    /**
     * Set to 2131165504 in the static block, which closes the run. The next field starts again at
     * 2131165508, leaving 2131165505 through 2131165507 unused.
     */
    public static final int navigation_empty_icon;
    /**
     * The twelve notification entries from here run one apart, from 2131165508 through 2131165519.
     */
    public static final int notification_action_background = 2131165508;
    public static final int notification_bg = 2131165509;
    public static final int notification_bg_low = 2131165510;
    public static final int notification_bg_low_normal = 2131165511;
    public static final int notification_bg_low_pressed = 2131165512;
    public static final int notification_bg_normal = 2131165513;
    public static final int notification_bg_normal_pressed = 2131165514;
    public static final int notification_icon_background = 2131165515;
    public static final int notification_template_icon_bg = 2131165516;
    public static final int notification_template_icon_low_bg = 2131165517;
    public static final int notification_tile_bg = 2131165518;
    public static final int notify_panel_notification_icon_bg = 2131165519;
    /**
     * After 2131165519 the values jump to 2131165709. The two tooltip fields that follow skip
     * 2131165710 through 2131165712 and then run one apart.
     */
    public static final int test_custom_background = 2131165709;
    public static final int tooltip_frame_dark = 2131165713;
    public static final int tooltip_frame_light = 2131165714;

    static {
        // Each blank final declared above must be assigned exactly once in this block, or
        // compilation fails. Reading one of these fields starts class initialization if it has not
        // happened yet, which reading an inline constant does not.
        design_password_eye = 2131165442;
        material_ic_calendar_black_24dp = 2131165486;
        material_ic_edit_black_24dp = 2131165488;
        mtrl_dropdown_arrow = 2131165496;
        mtrl_ic_arrow_drop_down = 2131165497;
        mtrl_ic_cancel = 2131165499;
        // The assignments follow declaration order, but none of them reads another field, so their
        // order here does not change any value.
        navigation_empty_icon = 2131165504;
    }
}
