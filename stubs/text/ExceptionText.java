// Stand-in for the text helpers of the Huawei wisesecurity kfs library (not served by any registry): only the members this project calls.
package text;

public final class ExceptionText {
    private ExceptionText() {}

    /** The builder's text followed by the exception's class and message. */
    public static String append(Throwable e, TextBuilder builder) {
        return builder.append(e.getClass().getSimpleName()).append(" : ").append(e.getMessage()).toString();
    }
}
