/*
 * Abstract BlockParser with leaf defaults: not a container, accepts no child blocks or lines, and
 * does nothing on added lines, source spans or close. Subclasses supply getBlock and tryContinue.
 */
package commonmark.parser;

import org.commonmark.node.Block;
import org.commonmark.node.SourceSpan;

public abstract class BaseBlockParser implements BlockParser {

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean canContain(Block childBlock) {
        return false;
    }

    @Override
    public boolean acceptsLines() {
        return false;
    }

    @Override
    public void addLine(CharSequence line) {
    }

    @Override
    public void addSourceSpan(SourceSpan sourceSpan) {
    }

    @Override
    public void closeBlock() {
    }

}
