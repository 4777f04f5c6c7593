// Stand-in for the text helpers of the Huawei wisesecurity kfs library (not served by any registry): only the members this project calls.
package text;

/** Builds a message by appending parts. */
public final class TextBuilder {
    private final StringBuilder sb;

    private TextBuilder(String start) { sb = new StringBuilder(start == null ? "" : start); }

    public static TextBuilder start(String text) { return new TextBuilder(text); }

    public TextBuilder append(Object part) { sb.append(part); return this; }

    @Override public String toString() { return sb.toString(); }
}
