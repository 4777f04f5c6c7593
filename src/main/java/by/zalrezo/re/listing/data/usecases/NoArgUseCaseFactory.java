/*
 * Supplies ZeroResultsPlaceholderUseCase objects to Dagger: create returns one shared factory, and
 * each get builds a new use case that needs no dependencies.
 */
package by.zalrezo.re.listing.data.usecases;

import dagger.internal.Factory;

public final class NoArgUseCaseFactory implements Factory<ZeroResultsPlaceholderUseCase> {
    public static NoArgUseCaseFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ZeroResultsPlaceholderUseCase newInstance() {
        return new ZeroResultsPlaceholderUseCase();
    }

    @Override
    public ZeroResultsPlaceholderUseCase get() {
        return newInstance();
    }

    /**
     * Java initializes this holder class only on first use, so INSTANCE is created once, when
     * create is first called.
     */
    public static final class SingletonHolder {
        public static final NoArgUseCaseFactory INSTANCE = new NoArgUseCaseFactory();
    }
}
