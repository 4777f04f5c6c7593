/*
 * Maps string resource names to int IDs for the app title, button labels, tutorial captions, error
 * and status messages, hints, filter names and warnings. Callers pass an ID to the resource APIs,
 * which return the text for the device's current locale; the constants hold no text themselves.
 * Fields are sorted by name and their values rise in that order. Most fields are set inline and
 * are compile-time constants, but six are blank finals assigned in the static block at the end,
 * which changes how callers see them.
 */
package com.zenvevel.framework;

public final class R$string {
  /**
   * This int is only the lookup key. The text comes from the resource table for the active locale
   * when the ID is passed to getString or a view's setText.
   */
  public static final int app_name = 0x7f1301de;

  /**
   * The two gesture hint phrases have consecutive IDs in text order: 0x7f1301f1 for long tap and
   * 0x7f1301f2 for swipe.
   */
  public static final int argesturehintphrase_long_tap = 0x7f1301f1;

  public static final int argesturehintphrase_swipe = 0x7f1301f2;

  /**
   * Tutorial caption IDs follow the text order of their names, not page order. For example,
   * avoiding_direct_light is 0x7f130298 and introduction is 0x7f13029b, so the numbers say nothing
   * about which page comes first.
   */
  public static final int bigobjecttutorstrings_avoiding_direct_light_page_caption = 0x7f130298;

  public static final int bigobjecttutorstrings_capturing_fragments_page_caption = 0x7f130299;

  public static final int bigobjecttutorstrings_explaining_autostop_page_caption = 0x7f13029a;

  public static final int bigobjecttutorstrings_introduction_page_caption = 0x7f13029b;

  public static final int bigobjecttutorstrings_move_direction_page_caption = 0x7f13029c;

  public static final int bigobjecttutorstrings_negative_light_coverage_onimage_text = 0x7f13029d;

  public static final int bigobjecttutorstrings_object_framing_page_caption = 0x7f13029e;

  public static final int bigobjecttutorstrings_positive_light_coverage_onimage_text = 0x7f13029f;

  public static final int bigobjecttutorstrings_provide_enough_light_page_caption = 0x7f1302a0;

  /**
   * This message is separate from error_incorrect_birthday at 0x7f130439; choosing this ID shows
   * only this entry's text.
   */
  public static final int birthday_not_set_error = 0x7f1302a1;

  /**
   * Button labels run without a gap from 0x7f130308 here to 0x7f130329 at
   * buttons_upload_3_d_model, thirty-four entries in text order.
   */
  public static final int buttons_abort_process = 0x7f130308;

  public static final int buttons_ar_exit = 0x7f130309;

  public static final int buttons_ar_reset = 0x7f13030a;

  public static final int buttons_back = 0x7f13030b;

  public static final int buttons_cancel = 0x7f13030c;

  public static final int buttons_close = 0x7f13030d;

  public static final int buttons_continue_button = 0x7f13030e;

  public static final int buttons_done = 0x7f13030f;

  public static final int buttons_first_frame = 0x7f130310;

  public static final int buttons_get_the_marker = 0x7f130311;

  public static final int buttons_next = 0x7f130312;

  public static final int buttons_normal_marker = 0x7f130313;

  public static final int buttons_not_now = 0x7f130314;

  public static final int buttons_ok = 0x7f130315;

  public static final int buttons_print = 0x7f130316;

  public static final int buttons_print_the_marker = 0x7f130317;

  public static final int buttons_repeat_tutorial = 0x7f130318;

  public static final int buttons_replay = 0x7f130319;

  public static final int buttons_reset = 0x7f13031a;

  public static final int buttons_reset_process = 0x7f13031b;

  public static final int buttons_reset_view = 0x7f13031c;

  public static final int buttons_retry = 0x7f13031d;

  public static final int buttons_rotation_mode = 0x7f13031e;

  public static final int buttons_save = 0x7f13031f;

  public static final int buttons_save_or_share = 0x7f130320;

  public static final int buttons_settings = 0x7f130321;

  public static final int buttons_show = 0x7f130322;

  public static final int buttons_skip = 0x7f130323;

  public static final int buttons_small_marker = 0x7f130324;

  public static final int buttons_start = 0x7f130325;

  public static final int buttons_start_3_d_capturing = 0x7f130326;

  public static final int buttons_start_capturing = 0x7f130327;

  public static final int buttons_stop = 0x7f130328;

  public static final int buttons_upload_3_d_model = 0x7f130329;

  /**
   * Page names sort as five, four, one, one_on_image_distance, three, two. As a result, page five
   * has the lowest ID, 0x7f13034e, and page two the highest, 0x7f130353.
   */
  public static final int cartutorstrings_page_five_caption = 0x7f13034e;

  public static final int cartutorstrings_page_four_caption = 0x7f13034f;

  public static final int cartutorstrings_page_one_caption = 0x7f130350;

  public static final int cartutorstrings_page_one_on_image_distance_text = 0x7f130351;

  public static final int cartutorstrings_page_three_caption = 0x7f130352;

  public static final int cartutorstrings_page_two_caption = 0x7f130353;

  /**
   * Error messages start here, each with its own ID. Fields with similar names, such as this one
   * and invalid_account_name, still point at different strings.
   */
  public static final int error_account_length_error = 0x7f130423;

  public static final int error_account_name_is_empty = 0x7f130424;

  public static final int error_age_error = 0x7f130425;

  public static final int error_append_pixel_buffer_failed = 0x7f130426;

  public static final int error_ar_packs_parsing_failed = 0x7f130427;

  public static final int error_auto_rotate_locked = 0x7f130428;

  public static final int error_cache_unavailable = 0x7f130429;

  public static final int error_camera_access_denied = 0x7f13042a;

  public static final int error_camera_session_failed = 0x7f13042b;

  public static final int error_change_password_failed = 0x7f13042c;

  public static final int error_color_packs_parsing_failed = 0x7f13042d;

  public static final int error_crop_failed = 0x7f13042e;

  public static final int error_email_length_error = 0x7f13042f;

  public static final int error_email_not_config = 0x7f130430;

  public static final int error_embeddings_soft_limit_reached = 0x7f130431;

  public static final int error_file_id_is_empty = 0x7f130432;

  public static final int error_file_is_being_processed = 0x7f130433;

  public static final int error_filtering_failed = 0x7f130434;

  public static final int error_first_name_length_error = 0x7f130435;

  public static final int error_incorrect_account = 0x7f130438;

  public static final int error_incorrect_birthday = 0x7f130439;

  public static final int error_incorrect_email = 0x7f13043a;

  public static final int error_incorrect_symbols_in_vin = 0x7f13043b;

  public static final int error_invalid_date = 0x7f13043d;

  public static final int error_invalid_preview = 0x7f13043e;

  public static final int error_last_name_length_error = 0x7f13043f;

  public static final int error_load_images_failed = 0x7f130440;

  public static final int error_mic_access_denied = 0x7f130441;

  public static final int error_model_incomplete = 0x7f130442;

  public static final int error_need_sign_in = 0x7f130443;

  /**
   * This ID is distinct from network_connection at 0x7f130865 and network_connection_timeout at
   * 0x7f130866, so a caller chooses which of the three texts to show.
   */
  public static final int error_network_disconnect = 0x7f130444;

  public static final int error_no_available_embeddings = 0x7f130445;

  public static final int error_no_embeddings_data = 0x7f130446;

  public static final int error_no_models = 0x7f130447;

  public static final int error_not_enough_memory = 0x7f130448;

  public static final int error_packing_failed = 0x7f130449;

  public static final int error_panorama_failed = 0x7f13044a;

  public static final int error_passcode_length_error = 0x7f13044b;

  public static final int error_password_length_error = 0x7f13044c;

  public static final int error_password_mismatch = 0x7f13044d;

  public static final int error_photo_library_access_denied = 0x7f13044e;

  public static final int error_processing_failed = 0x7f13044f;

  public static final int error_processing_video_failed = 0x7f130450;

  public static final int error_profile_name_length_error = 0x7f130451;

  public static final int error_profile_update_failed = 0x7f130452;

  public static final int error_remove_file_failed = 0x7f130453;

  public static final int error_render_video_failed = 0x7f130454;

  /**
   * This entry and error_request_embed_code_failed below are two resources with consecutive IDs,
   * 0x7f130455 and 0x7f130456. Each name resolves only to its own text.
   */
  public static final int error_reques_embed_code_failed = 0x7f130455;

  public static final int error_request_embed_code_failed = 0x7f130456;

  public static final int error_request_failed = 0x7f130457;

  public static final int error_request_file_info = 0x7f130458;

  public static final int error_request_file_preview = 0x7f130459;

  public static final int error_request_files_list = 0x7f13045a;

  public static final int error_request_model_by_id = 0x7f13045b;

  public static final int error_request_plan_info_failed = 0x7f13045c;

  public static final int error_request_user_info_failed = 0x7f13045d;

  public static final int error_reset_password_failed = 0x7f13045e;

  public static final int error_saving_image_failed = 0x7f130462;

  public static final int error_saving_video_failed = 0x7f130463;

  public static final int error_set_file_access_failed = 0x7f130464;

  public static final int error_sign_in_failed = 0x7f130465;

  public static final int error_sign_up_failed = 0x7f130466;

  public static final int error_sku_is_empty = 0x7f130467;

  public static final int error_title_length_error = 0x7f13046a;

  public static final int error_token_is_empty = 0x7f13046b;

  public static final int error_unknown_board_type = 0x7f13046c;

  /**
   * This is a different resource from unexpected_error, which is set to 0x7f130c58 in the static
   * block.
   */
  public static final int error_unknown_error = 0x7f13046d;

  public static final int error_unsupported_version_model = 0x7f13046e;

  public static final int error_update_file_access_failed = 0x7f13046f;

  public static final int error_update_file_failed = 0x7f130470;

  public static final int error_upload_failed = 0x7f130471;

  public static final int error_url_input_invalid = 0x7f130472;

  public static final int error_video_creation_failed = 0x7f130473;

  public static final int error_vin_length_error = 0x7f130474;

  /**
   * Marker explanation texts take seven consecutive IDs, 0x7f130480 to 0x7f130486.
   */
  public static final int explanations_ask_for_print_markers = 0x7f130480;

  public static final int explanations_cant_detect_markers = 0x7f130481;

  public static final int explanations_marker_a_4_explanation = 0x7f130482;

  public static final int explanations_marker_letter_explanation = 0x7f130483;

  public static final int explanations_normal_marker = 0x7f130484;

  public static final int explanations_prepare_the_marker = 0x7f130485;

  public static final int explanations_small_marker = 0x7f130486;

  /**
   * Filter labels run from 0x7f1304ef to 0x7f1304fb, thirteen consecutive IDs in text order.
   */
  public static final int filters_background = 0x7f1304ef;

  public static final int filters_brightness = 0x7f1304f0;

  public static final int filters_chroma_key_intensity = 0x7f1304f1;

  public static final int filters_contrast = 0x7f1304f2;

  public static final int filters_crop_zoom = 0x7f1304f3;

  public static final int filters_gamma = 0x7f1304f4;

  public static final int filters_hue = 0x7f1304f5;

  public static final int filters_saturation = 0x7f1304f6;

  public static final int filters_sharpness = 0x7f1304f7;

  public static final int filters_temperature = 0x7f1304f8;

  public static final int filters_tint = 0x7f1304f9;

  public static final int filters_vibrancy = 0x7f1304fa;

  public static final int filters_whitening = 0x7f1304fb;

  /**
   * This is not the same resource as error_first_name_length_error at 0x7f130435; this one is
   * 0x7f1304fd. Likewise, last_name_length_error, password_length_error and passcode_length_error
   * each differ from their error_ forms.
   */
  public static final int first_name_length_error = 0x7f1304fd;

  /**
   * Hint IDs run from 0x7f13051d to 0x7f130526, ten entries with no gap.
   */
  public static final int hints_crop_hint = 0x7f13051d;

  public static final int hints_filter_hint = 0x7f13051e;

  public static final int hints_first_frame_hint = 0x7f13051f;

  public static final int hints_print_mat = 0x7f130520;

  public static final int hints_remove_color_hint = 0x7f130521;

  public static final int hints_replace_sku = 0x7f130522;

  public static final int hints_rotate_device_horizontally_hint = 0x7f130523;

  public static final int hints_rotate_device_vertically_hint = 0x7f130524;

  public static final int hints_round_walk_object_hint = 0x7f130525;

  public static final int hints_upload_hint = 0x7f130526;

  public static final int initialization_error = 0x7f130546;

  public static final int invalid_account_name = 0x7f13054c;

  public static final int last_name_length_error = 0x7f1305da;

  /**
   * Declared blank final and given 0x7f13074b in the static block, so it is not a compile-time
   * constant. Other classes read the field at run time instead of copying the number, and it
   * cannot serve as a switch case label or an annotation value.
   */
  public static final int model_list_illegal_limit;

  /**
   * Set to 0x7f13074c in the static block, between model_list_illegal_limit and model_not_found at
   * 0x7f13074d, which keeps value order equal to name order.
   */
  public static final int model_list_illegal_offset;

  /**
   * Separate from no_model_found at 0x7f130873 and error_no_models at 0x7f130447; the three names
   * give three texts.
   */
  public static final int model_not_found = 0x7f13074d;

  /**
   * Assigned 0x7f130865 in the static block. Reading it from another class first initializes
   * R$string, which runs that block before the read returns the value.
   */
  public static final int network_connection;

  public static final int network_connection_timeout;

  public static final int no_model_found = 0x7f130873;

  public static final int panoramatutorstrings_negative_light_coverage_on_image_text = 0x7f1308cd;

  public static final int panoramatutorstrings_page_five_caption = 0x7f1308ce;

  public static final int panoramatutorstrings_page_four_caption = 0x7f1308cf;

  public static final int panoramatutorstrings_page_one_caption = 0x7f1308d0;

  public static final int panoramatutorstrings_page_seven_caption = 0x7f1308d1;

  public static final int panoramatutorstrings_page_six_caption = 0x7f1308d2;

  public static final int panoramatutorstrings_page_three_caption = 0x7f1308d3;

  public static final int panoramatutorstrings_page_two_caption = 0x7f1308d4;

  public static final int panoramatutorstrings_positive_light_coverage_on_image_text = 0x7f1308d5;

  public static final int passcode_length_error = 0x7f1308d6;

  public static final int password_length_error = 0x7f1308d7;

  public static final int passwords_mismatch = 0x7f1308d9;

  public static final int placeholders_motion_speed = 0x7f130919;

  public static final int placeholders_title = 0x7f13091a;

  public static final int placeholders_vin = 0x7f13091b;

  public static final int policy_terms_error = 0x7f13091d;

  /**
   * Assigned 0x7f130926 in the static block, one below preview_loading_failed at 0x7f130927.
   */
  public static final int preview_illegal_arguments;

  public static final int preview_loading_failed = 0x7f130927;

  /**
   * The two mode names are adjacent: 0x7f13092a for square and 0x7f13092b for stories.
   */
  public static final int productreviewmodename_square = 0x7f13092a;

  public static final int productreviewmodename_stories = 0x7f13092b;

  public static final int productreviewtutorstrings_introduction_page_caption = 0x7f13092c;

  public static final int productreviewtutorstrings_model_interaction_page_caption = 0x7f13092d;

  public static final int productreviewtutorstrings_model_transformation_page_caption = 0x7f13092e;

  public static final int productreviewtutorstrings_model_transformation_page_short_caption = 0x7f13092f;

  public static final int productreviewtutorstrings_removing_background_page_caption = 0x7f130930;

  public static final int request_is_cancelled = 0x7f130a02;

  /**
   * Each rotation mode has an explanation and a title, and the explanation sorts first. Boomerang
   * is 0x7f130a0d and 0x7f130a0e, loop is 0x7f130a0f and 0x7f130a10, and once is 0x7f130a11 and
   * 0x7f130a12.
   */
  public static final int rotationmodestrings_boomerang_explanation = 0x7f130a0d;

  public static final int rotationmodestrings_boomerang_title = 0x7f130a0e;

  public static final int rotationmodestrings_loop_explanation = 0x7f130a0f;

  public static final int rotationmodestrings_loop_title = 0x7f130a10;

  public static final int rotationmodestrings_once_explanation = 0x7f130a11;

  public static final int rotationmodestrings_once_title = 0x7f130a12;

  /**
   * Status texts run from 0x7f130b76 to 0x7f130b7f. status_bar_notification_info_overflow falls
   * among them because its name sorts there.
   */
  public static final int status_ar_calibrating = 0x7f130b76;

  public static final int status_ask_retry = 0x7f130b77;

  public static final int status_bar_notification_info_overflow = 0x7f130b78;

  public static final int status_canceled = 0x7f130b79;

  public static final int status_connecting = 0x7f130b7a;

  public static final int status_estimated_time = 0x7f130b7b;

  public static final int status_processing = 0x7f130b7c;

  public static final int status_upload = 0x7f130b7d;

  public static final int status_video_save_success = 0x7f130b7e;

  public static final int status_waiting = 0x7f130b7f;

  /**
   * The digits in this name are only part of the resource name and no code here reads them; the
   * text the user sees comes from the resource table.
   */
  public static final int the_email_should_consist_of_6_50_characters = 0x7f130b95;

  /**
   * Screen titles take fourteen consecutive IDs, 0x7f130b97 to 0x7f130ba4.
   */
  public static final int titles_about_3_d_view = 0x7f130b97;

  public static final int titles_are_you_ready = 0x7f130b98;

  public static final int titles_background = 0x7f130b99;

  public static final int titles_cancel_upload = 0x7f130b9a;

  public static final int titles_capturing = 0x7f130b9b;

  public static final int titles_crop = 0x7f130b9c;

  public static final int titles_filter = 0x7f130b9d;

  public static final int titles_last_view = 0x7f130b9e;

  public static final int titles_remove_color = 0x7f130b9f;

  public static final int titles_rotation_mode = 0x7f130ba0;

  public static final int titles_small_object = 0x7f130ba1;

  public static final int titles_stop_creating_model = 0x7f130ba2;

  public static final int titles_tutor = 0x7f130ba3;

  public static final int titles_upload = 0x7f130ba4;

  /**
   * The two one-time-password messages are adjacent IDs: 0x7f130bab for invalid and 0x7f130bac for
   * required.
   */
  public static final int totp_invalid = 0x7f130bab;

  public static final int totp_required = 0x7f130bac;

  public static final int tutorimagesign_tutor_start = 0x7f130c4a;

  public static final int tutormessage_tutor_finish = 0x7f130c4b;

  public static final int tutormessage_tutor_start = 0x7f130c4c;

  /**
   * Message and title IDs for the same step differ by six. Step 1 is 0x7f130c4d and 0x7f130c53,
   * and start, finish and steps 2 to 4 show the same gap, which comes from name ordering rather
   * than from any rule in the code.
   */
  public static final int tutormessage_tutor_step_1 = 0x7f130c4d;

  public static final int tutormessage_tutor_step_2 = 0x7f130c4e;

  public static final int tutormessage_tutor_step_3 = 0x7f130c4f;

  public static final int tutormessage_tutor_step_4 = 0x7f130c50;

  public static final int tutortitle_tutor_finish = 0x7f130c51;

  public static final int tutortitle_tutor_start = 0x7f130c52;

  public static final int tutortitle_tutor_step_1 = 0x7f130c53;

  public static final int tutortitle_tutor_step_2 = 0x7f130c54;

  public static final int tutortitle_tutor_step_3 = 0x7f130c55;

  public static final int tutortitle_tutor_step_4 = 0x7f130c56;

  /**
   * Blank final set to 0x7f130c58 in the static block. That places it above
   * tutortitle_tutor_step_4 at 0x7f130c56 and below user_not_found at 0x7f130ca1, in line with
   * name order.
   */
  public static final int unexpected_error;

  public static final int user_not_found = 0x7f130ca1;

  /**
   * Warning messages take six consecutive IDs, 0x7f130df9 to 0x7f130dfe.
   */
  public static final int warning_red_line = 0x7f130df9;

  public static final int warning_too_dark_for_shooting = 0x7f130dfa;

  public static final int warning_too_fast = 0x7f130dfb;

  public static final int warning_two_boards_in_frame = 0x7f130dfc;

  public static final int warning_wrong_direction = 0x7f130dfd;

  public static final int warning_wrong_orientation = 0x7f130dfe;

  /**
   * This is the highest ID in the class, 0x7f130e0d, because its name sorts last.
   */
  public static final int your_email_address_is_invalid_please_enter_a_valid_address = 0x7f130e0d;

  static {
    // Runs once when the class is initialized and gives each of the six blank finals above its
    // only assignment. The compiler rejects the class if one is left unassigned or assigned twice.
    model_list_illegal_limit = 0x7f13074b;
    model_list_illegal_offset = 0x7f13074c;
    network_connection = 0x7f130865;
    network_connection_timeout = 0x7f130866;
    preview_illegal_arguments = 0x7f130926;
    unexpected_error = 0x7f130c58;
  }

}
