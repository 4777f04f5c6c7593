/*
 * Dagger factory that builds an AdvertInsertVM from twenty-two dependencies, each held behind its
 * own Provider. The constructor and create only store the providers, so nothing is resolved when
 * the factory is made. Resolution happens in get(), which asks every provider for a value in the
 * order the view-model constructor declares them and passes the results to newInstance.
 * newInstance is the only place here that calls the view-model constructor. Callers that already
 * hold resolved objects can call it directly.
 */
package by.zalrezo.solranor.ui.adinsertion;

import ad.insertion.analytics.AnalyticsReporter;

import solranor.draft.AdvertDraftStorage;

import solranor.support.LimitErrorParser;

import analytics.AnalyticsTracker;

import analytics3.LimitsFormTracker;

import app.analytics5.AnalyticsLogger;
import app.device.LocaleSource;
import app.resources.StringProvider;

import auth4.LoginHandler;

import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor;
import by.zalrezo.solranor.interactor.GetRegionsInteractor;
import by.zalrezo.solranor.interactor.LimitsInteractor;
import by.zalrezo.solranor.interactor.SuggestionsInteractor;
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository;
import by.zalrezo.solranor.ui.adinsertion.data.FormHintState;
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase;
import by.zalrezo.solranor.ui.adinsertion.usecase.SpamValidationUseCase;
import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds one Provider per AdvertInsertVM constructor parameter. The twenty-two types all differ, so
 * passing arguments in the wrong order fails to compile rather than silently swapping two values.
 */
public final class AdvertInsertVMModule implements Factory<AdvertInsertVM> {
	/**
	 * Each provider field is public and final: the constructor sets it once, it is never
	 * reassigned, and within this class it is read only in get().
	 */
	public final Provider<LocaleSource> localeSource;
	public final Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepository;
	public final Provider<AdvertInsertionFormRepository> advertInsertionFormRepository;
	public final Provider<GetRegionsInteractor> regionsInteractor;
	public final Provider<ApplyAdvertInteractor> applyAdvertInteractor;
	public final Provider<LimitsInteractor> limitsInteractor;
	public final Provider<AnalyticsReporter> analyticsReporter;
	public final Provider<LimitsFormTracker> limitsFormTracker;
	public final Provider<SuggestionsInteractor> suggestionsInteractor;
	public final Provider<LoginHandler> loginHandler;
	public final Provider<LimitErrorParser> limitErrorParser;
	public final Provider<GetSimilarAdsCountUseCase> similarAdsCountUseCase;
	public final Provider<BookingRepository> bookingRepository;
	public final Provider<MyCardsRepository> myCardsRepository;
	public final Provider<AppPreferences> appPreferences;
	public final Provider<AnalyticsTracker> analyticsTracker;
	public final Provider<AnalyticsLogger> analyticsLogger;
	public final Provider<AdvertDraftStorage> advertDraftStorage;
	public final Provider<FormHintState> formHintState;
	public final Provider<SpamValidationUseCase> spamValidationUseCase;
	public final Provider<AuthEvents> authEvents;
	public final Provider<StringProvider> stringProvider;

	/**
	 * Stores the providers without calling them, so building this factory creates none of the
	 * dependencies. A null provider is accepted here and fails with a NullPointerException only
	 * when get() dereferences it.
	 */
	public AdvertInsertVMModule(Provider<LocaleSource> localeSource, Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepository, Provider<AdvertInsertionFormRepository> advertInsertionFormRepository, Provider<GetRegionsInteractor> regionsInteractor, Provider<ApplyAdvertInteractor> applyAdvertInteractor, Provider<LimitsInteractor> limitsInteractor, Provider<AnalyticsReporter> analyticsReporter, Provider<LimitsFormTracker> limitsFormTracker, Provider<SuggestionsInteractor> suggestionsInteractor, Provider<LoginHandler> loginHandler, Provider<LimitErrorParser> limitErrorParser, Provider<GetSimilarAdsCountUseCase> similarAdsCountUseCase, Provider<BookingRepository> bookingRepository, Provider<MyCardsRepository> myCardsRepository, Provider<AppPreferences> appPreferences, Provider<AnalyticsTracker> analyticsTracker, Provider<AnalyticsLogger> analyticsLogger, Provider<AdvertDraftStorage> advertDraftStorage, Provider<FormHintState> formHintState, Provider<SpamValidationUseCase> spamValidationUseCase, Provider<AuthEvents> authEvents, Provider<StringProvider> stringProvider) {
		this.localeSource = localeSource;
		this.advertInsertionFormUiRepository = advertInsertionFormUiRepository;
		this.advertInsertionFormRepository = advertInsertionFormRepository;
		this.regionsInteractor = regionsInteractor;
		this.applyAdvertInteractor = applyAdvertInteractor;
		this.limitsInteractor = limitsInteractor;
		this.analyticsReporter = analyticsReporter;
		this.limitsFormTracker = limitsFormTracker;
		this.suggestionsInteractor = suggestionsInteractor;
		this.loginHandler = loginHandler;
		this.limitErrorParser = limitErrorParser;
		this.similarAdsCountUseCase = similarAdsCountUseCase;
		this.bookingRepository = bookingRepository;
		this.myCardsRepository = myCardsRepository;
		this.appPreferences = appPreferences;
		this.analyticsTracker = analyticsTracker;
		this.analyticsLogger = analyticsLogger;
		this.advertDraftStorage = advertDraftStorage;
		this.formHintState = formHintState;
		this.spamValidationUseCase = spamValidationUseCase;
		this.authEvents = authEvents;
		this.stringProvider = stringProvider;
	}

	/**
	 * Static entry point equivalent to the constructor, with no caching. Two create calls give two
	 * independent factories that share the same provider objects.
	 */
	public static AdvertInsertVMModule create(Provider<LocaleSource> localeSource, Provider<AdvertInsertionFormUiRepository> advertInsertionFormUiRepository, Provider<AdvertInsertionFormRepository> advertInsertionFormRepository, Provider<GetRegionsInteractor> regionsInteractor, Provider<ApplyAdvertInteractor> applyAdvertInteractor, Provider<LimitsInteractor> limitsInteractor, Provider<AnalyticsReporter> analyticsReporter, Provider<LimitsFormTracker> limitsFormTracker, Provider<SuggestionsInteractor> suggestionsInteractor, Provider<LoginHandler> loginHandler, Provider<LimitErrorParser> limitErrorParser, Provider<GetSimilarAdsCountUseCase> similarAdsCountUseCase, Provider<BookingRepository> bookingRepository, Provider<MyCardsRepository> myCardsRepository, Provider<AppPreferences> appPreferences, Provider<AnalyticsTracker> analyticsTracker, Provider<AnalyticsLogger> analyticsLogger, Provider<AdvertDraftStorage> advertDraftStorage, Provider<FormHintState> formHintState, Provider<SpamValidationUseCase> spamValidationUseCase, Provider<AuthEvents> authEvents, Provider<StringProvider> stringProvider) {
		return new AdvertInsertVMModule(localeSource, advertInsertionFormUiRepository, advertInsertionFormRepository, regionsInteractor, applyAdvertInteractor, limitsInteractor, analyticsReporter, limitsFormTracker, suggestionsInteractor, loginHandler, limitErrorParser, similarAdsCountUseCase, bookingRepository, myCardsRepository, appPreferences, analyticsTracker, analyticsLogger, advertDraftStorage, formHintState, spamValidationUseCase, authEvents, stringProvider);
	}

	/**
	 * Takes already-resolved instances and bypasses the providers. Each call builds a new
	 * AdvertInsertVM with exactly the objects passed, in the constructor's parameter order.
	 */
	public static AdvertInsertVM newInstance(LocaleSource localeSource, AdvertInsertionFormUiRepository advertInsertionFormUiRepository, AdvertInsertionFormRepository advertInsertionFormRepository, GetRegionsInteractor regionsInteractor, ApplyAdvertInteractor applyAdvertInteractor, LimitsInteractor limitsInteractor, AnalyticsReporter analyticsReporter, LimitsFormTracker limitsFormTracker, SuggestionsInteractor suggestionsInteractor, LoginHandler loginHandler, LimitErrorParser limitErrorParser, GetSimilarAdsCountUseCase similarAdsCountUseCase, BookingRepository bookingRepository, MyCardsRepository myCardsRepository, AppPreferences appPreferences, AnalyticsTracker analyticsTracker, AnalyticsLogger analyticsLogger, AdvertDraftStorage advertDraftStorage, FormHintState formHintState, SpamValidationUseCase spamValidationUseCase, AuthEvents authEvents, StringProvider stringProvider) {
		return new AdvertInsertVM(localeSource, advertInsertionFormUiRepository, advertInsertionFormRepository, regionsInteractor, applyAdvertInteractor, limitsInteractor, analyticsReporter, limitsFormTracker, suggestionsInteractor, loginHandler, limitErrorParser, similarAdsCountUseCase, bookingRepository, myCardsRepository, appPreferences, analyticsTracker, analyticsLogger, advertDraftStorage, formHintState, spamValidationUseCase, authEvents, stringProvider);
	}

	/**
	 * Each call resolves all twenty-two providers once, left to right as Java evaluates arguments,
	 * and builds a new view model. Whether the dependencies are shared across calls depends on how
	 * each provider is scoped, not on this class. If a provider throws, the later providers are
	 * not called and no view model is created.
	 */
	@Override
	public AdvertInsertVM get() {
		return newInstance(localeSource.get(), advertInsertionFormUiRepository.get(), advertInsertionFormRepository.get(), regionsInteractor.get(), applyAdvertInteractor.get(), limitsInteractor.get(), analyticsReporter.get(), limitsFormTracker.get(), suggestionsInteractor.get(), loginHandler.get(), limitErrorParser.get(), similarAdsCountUseCase.get(), bookingRepository.get(), myCardsRepository.get(), appPreferences.get(), analyticsTracker.get(), analyticsLogger.get(), advertDraftStorage.get(), formHintState.get(), spamValidationUseCase.get(), authEvents.get(), stringProvider.get());
	}
}
