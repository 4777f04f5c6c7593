/*
 * Holds int IDs that name views inside layouts, for lookups such as findViewById. Fields come in
 * two runs, each ascending in value: about to vertical, then add_to_basket to
 * web_view_screen_container, so numerically adjacent IDs can sit in different runs, e.g.
 * installmentCheckbox 2131362634, installmentIcon 2131362635 and installmentInfo 2131362636.
 */
package by.zalrezo.re.ui;

public final class R$id {
    public static final int about = 2131361812;
    public static final int auto = 2131361992;
    public static final int cards = 2131362167;
    public static final int content = 2131362243;
    /**
     * count, 2131362257, and counter, 2131362258, are adjacent numbers listed in different runs;
     * they are separate IDs.
     */
    public static final int count = 2131362257;
    /**
     * divider here is a view ID, 2131362353, unrelated to the color ID R$color.divider,
     * 2131099848.
     */
    public static final int divider = 2131362353;
    /**
     * edittext (2131362389) and editText (2131362385) differ only by letter case; Java names are
     * case-sensitive, so the two are distinct IDs and picking the wrong one finds a different view
     * or none.
     */
    public static final int edittext = 2131362389;
    public static final int error = 2131362407;
    public static final int helperText = 2131362508;
    public static final int horizontal = 2131362523;
    public static final int image = 2131362599;
    public static final int installmentIcon = 2131362635;
    public static final int more = 2131363243;
    public static final int moreGroup = 2131363245;
    /**
     * pickersContainer, 2131363416, follows pickerFrom and pickerTo, 2131363414 and 2131363415,
     * which are listed in the second run.
     */
    public static final int pickersContainer = 2131363416;
    public static final int plus = 2131363433;
    /**
     * progressBar is 2131363466; progress, one lower at 2131363465, is a different view ID and
     * differs again from the layout ID R$layout.progress, 2131559130.
     */
    public static final int progressBar = 2131363466;
    public static final int search = 2131363567;
    public static final int shape = 2131363608;
    public static final int start = 2131363670;
    public static final int text = 2131363736;
    public static final int textEnd = 2131363738;
    public static final int textStart = 2131363741;
    public static final int textTop = 2131363742;
    public static final int titleContainer = 2131363776;
    public static final int toolbar = 2131363781;
    public static final int top = 2131363790;
    public static final int vertical = 2131363888;
    public static final int add_to_basket = 2131361896;
    public static final int animator = 2131361947;
    public static final int apply = 2131361976;
    public static final int body = 2131362104;
    public static final int buttonNegative = 2131362147;
    public static final int buttonPositive = 2131362149;
    public static final int buttons = 2131362151;
    public static final int checkbox = 2131362185;
    public static final int checkboxClickArea = 2131362186;
    public static final int close = 2131362212;
    public static final int counter = 2131362258;
    public static final int editText = 2131362385;
    public static final int editTextContainer = 2131362386;
    public static final int end = 2131362396;
    public static final int errorImage = 2131362410;
    public static final int go_to_basket = 2131362488;
    public static final int icon = 2131362585;
    public static final int info = 2131362621;
    public static final int inputContainer = 2131362626;
    public static final int inputFrom = 2131362627;
    public static final int inputTo = 2131362629;
    public static final int installmentCheckbox = 2131362634;
    public static final int installmentInfo = 2131362636;
    public static final int internalProgressButton = 2131362849;
    public static final int label = 2131362906;
    /**
     * leftIcon and rightIcon here are view IDs; the same names in R$attr are attribute IDs,
     * 2130969512 and 2130969847.
     */
    public static final int leftIcon = 2131362925;
    public static final int minus = 2131363233;
    public static final int option = 2131363369;
    public static final int pickerFrom = 2131363414;
    public static final int pickerTo = 2131363415;
    public static final int progress = 2131363465;
    public static final int recycler = 2131363489;
    public static final int reset = 2131363510;
    public static final int retry = 2131363514;
    public static final int rightIcon = 2131363525;
    public static final int scrim = 2131363560;
    public static final int selectViewError = 2131363596;
    public static final int spaceDivider = 2131363639;
    public static final int staticHint = 2131363675;
    public static final int subtitle = 2131363689;
    public static final int sw = 2131363702;
    public static final int tip = 2131363767;
    public static final int tips = 2131363768;
    /**
     * title, 2131363769, is a view ID; titleContainer, 2131363776, is listed in the first run.
     */
    public static final int title = 2131363769;
    public static final int toolbarProgress = 2131363785;
    public static final int webView = 2131363911;
    public static final int web_view_screen_container = 2131363913;
}
