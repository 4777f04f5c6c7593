/*
 * Dagger-style factory giving a new LimitErrorParser on each get(); the factory itself is one
 * shared instance held in InstanceHolder.
 */
package support;

import dagger.internal.Factory;

import solranor.support.LimitErrorParser;

/**
 * Factory for the LimitErrorParser binding; the parser has no dependencies.
 */
public final class LimitErrorParserModule implements Factory<LimitErrorParser> {

    public static LimitErrorParserModule provideLimitErrorParser() {
        // InstanceHolder is initialized on first access, creating the shared factory once.
        return InstanceHolder.INSTANCE;
    }

    public static LimitErrorParser newInstance() {
        return new LimitErrorParser();
    }

    @Override
    public LimitErrorParser get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        public static final LimitErrorParserModule INSTANCE = new LimitErrorParserModule();
    }
}
