/*
 * Holds the server endpoint addresses used by the app's requests as string constants, each made by
 * appending an endpoint path to Config.BASE_URL. Most values end in a slash and question mark, so
 * a caller can append a query string of key=value pairs directly. The constants are computed once,
 * in declaration order, when the class is first initialized, so they take whatever BASE_URL holds
 * at that moment.
 */
package app.api;

import com.fentevan.canyoufastercash.common.Config;

public class ApiUrls {

    /**
     * Every constant here shares the same base prefix, so switching servers only needs
     * Config.BASE_URL to change.
     */
    public static final String REGISTER_URL = Config.BASE_URL + "user_register/?";
    static {
        String verifyMobileUrl = Config.BASE_URL + "verify_mobile/?";
    }
    /**
     * Login, profile and password-reset addresses are plain strings; nothing here encodes
     * parameters, which is left to the code that builds each request.
     */
    public static final String LOGIN_URL = Config.BASE_URL + "user_login/?";
    public static final String PROFILE_URL = Config.BASE_URL + "user_profile/?";
    public static final String UPDATE_PROFILE_URL = Config.BASE_URL + "update_user_profile/?";
    public static final String UPDATE_PHOTO_URL = Config.BASE_URL + "update_user_photo/?";
    public static final String FORGOT_PASSWORD_URL = Config.BASE_URL + "forgot_password/?";
    static {
        String cityUrl = Config.BASE_URL + "get_list_city/?";
        String areaUrl = Config.BASE_URL + "get_list_area/?";
        String locationUrl = Config.BASE_URL + "get_list_location/?";
    }
    public static final String NOTIFICATION_URL = Config.BASE_URL + "get_notification/?";
    static {
        String announcementUrl = Config.BASE_URL + "get_announcement/?";
    }
    public static final String SLIDER_URL = Config.BASE_URL + "get_slider/?";
    public static final String WELCOME_DIALOG_URL = Config.BASE_URL + "load_welcome_dialog/?";
    public static final String ADD_WELCOME_VIEW_URL = Config.BASE_URL + "add_welcome_view/?";
    public static final String VERIFY_REFER_URL = Config.BASE_URL + "verify_refer/?";
    public static final String LIMIT_URL = Config.BASE_URL + "get_limit/?";
    public static final String VERIFY_REGISTER_URL = Config.BASE_URL + "verify_register/?";
    public static final String SETTING_URL = Config.BASE_URL + "get_setting/?";
    public static final String ADD_COINS_URL = Config.BASE_URL + "get_add_coins/?";
    public static final String REDEEM_COINS_URL = Config.BASE_URL + "get_redeem_coins/?";
    public static final String CHECKIN_URL = Config.BASE_URL + "add_checkin/?";
    public static final String SPIN_WHEEL_URL = Config.BASE_URL + "add_spin_wheel/?";
    public static final String SCRATCH_CARD_URL = Config.BASE_URL + "add_scratch_card/?";
    public static final String SLOT_MACHINE_URL = Config.BASE_URL + "add_slot_machine/?";
    public static final String DICE_ROLL_URL = Config.BASE_URL + "add_dice_roll/?";
    public static final String ADD_TRANSACTION_URL = Config.BASE_URL + "add_transaction/?";
    public static final String ADD_MONEY_URL = Config.BASE_URL + "add_money/?";
    public static final String REFERRALS_SUMMARY_URL = Config.BASE_URL + "get_my_referrals_summary/?";
    public static final String REFERRALS_LIST_URL = Config.BASE_URL + "get_my_referralsList/?";
    public static final String TRANSACTIONS_URL = Config.BASE_URL + "get_my_transactions/?";
    /**
     * Unlike its neighbours, this value ends at the path name with no trailing slash or question
     * mark, so a caller appending parameters must add the separator itself.
     */
    public static final String TOP_USERS_URL = Config.BASE_URL + "get_top_users";
    public static final String TOP_LEADERS_URL = Config.BASE_URL + "get_top_leaders/?";
    public static final String UPDATE_APP_URL = Config.BASE_URL + "update_app/?";
    /**
     * The content-page endpoints (about, contact, how-it-works, instructions, privacy, terms) all
     * follow the same base-plus-path-plus-separator form.
     */
    public static final String ABOUT_US_URL = Config.BASE_URL + "get_about_us/?";
    public static final String CONTACT_US_URL = Config.BASE_URL + "get_contact_us/?";
    public static final String HOW_IT_WORKS_URL = Config.BASE_URL + "get_how_it_works/?";
    public static final String INSTRUCTION_URL = Config.BASE_URL + "get_instruction/?";
    public static final String PRIVACY_POLICY_URL = Config.BASE_URL + "get_privacy_policy/?";
    public static final String TERMS_URL = Config.BASE_URL + "get_terms_conditions/?";


}
