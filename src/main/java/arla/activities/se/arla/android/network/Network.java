/*
 * Central gateway to the app's REST backends: it builds the service clients, then exposes each
 * feed as an RxJava Single that retries once, runs on the io scheduler and delivers on the main
 * thread. Weekly menus, best rated and weekly most rated are memoised in fields and fall back to
 * the DiskCache copy when offline or failing. The content bundle, article and author requests
 * share one cached access token Single and fill guid-keyed maps read by the lookup getters. reset
 * and clearCaches null the memoised Singles so the next call builds new requests, and initServices
 * must run before any network request.
 */
package arla.activities.se.arla.android.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.app.ResetableSingleton;
import arla.activities.se.arla.android.models.bb.Basket;
import arla.activities.se.arla.android.models.bb.PickBasketRequest;
import arla.activities.se.arla.android.models.bb.PickBasketResponse;
import arla.activities.se.arla.android.models.cdb.CdbAccessToken;
import arla.activities.se.arla.android.models.cdb.CdbArticle;
import arla.activities.se.arla.android.models.cdb.CdbArticlesWrapper;
import arla.activities.se.arla.android.models.cdb.CdbAuthor;
import arla.activities.se.arla.android.models.cdb.CdbAuthorsWrapper;
import arla.activities.se.arla.android.models.cdb.CdbContentBundle;
import arla.activities.se.arla.android.models.cdb.CdbContentBundlesWrapper;
import arla.activities.se.arla.android.models.cdb.local.CdbDataMerged;
import arla.activities.se.arla.android.models.coupons.Coupon;
import arla.activities.se.arla.android.models.coupons.CouponListWrapper;
import arla.activities.se.arla.android.models.menus.WeeklyMenu;
import arla.activities.se.arla.android.models.menus.WeeklyMenuDataOuterWrapper;
import arla.activities.se.arla.android.models.ratings.AverageRecipeRating;
import arla.activities.se.arla.android.models.toplists.BestRated;
import arla.activities.se.arla.android.models.toplists.WeeklyMostRated;
import arla.activities.se.arla.android.network.cdb.CDBData;
import arla.activities.se.arla.android.network.services.ArlaThemesService;
import arla.activities.se.arla.android.network.services.BuyButtonService;
import arla.activities.se.arla.android.network.services.CdbIdentityService;
import arla.activities.se.arla.android.network.services.CdbService;
import arla.activities.se.arla.android.network.services.CouponsService;
import arla.activities.se.arla.android.network.services.RdbService;
import arla.activities.se.arla.android.util.DiskCache;
import arla.activities.se.arla.android.util.Util;
import arla.activities.se.arla.android.util.features.FeatureToggles;
import arla.activities.se.arla.android.util.features.coupons.Coupons;
import arla.activities.se.arla.android.util.features.promotedproducts.PromotedProducts;
import arla.activities.se.arla.android.util.ratings.Ratings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Network
	implements ResetableSingleton {

	/**
	 * Set true only by onArticlesLoaded once the merged content data arrives; cleared by
	 * clearCaches.
	 */
	public boolean articlesLoaded = false;
	public boolean ratedLoaded = false;

	/**
	 * A non-null value is returned as-is by its getter until reset nulls it, so an offline
	 * fallback also stays in place until then.
	 */
	public Single bestRatedSingle;
	public Single weeklyMenuSingle;
	public Single weeklyMostRatedSingle;
	public RdbService rdbService;
	public ArlaThemesService themesService;
	public CouponsService couponsService;
	public BuyButtonService buyButtonService;
	public CdbService cdbService;
	public CdbIdentityService cdbIdentityService;

	/**
	 * Shared by the content bundle, article and author requests, so one token result serves all
	 * three; nulled by clearCaches.
	 */
	private Single accessTokenSingle = null;
	public Single mergedDataSingle = null;

	public Single contentBundlesSingle = null;
	private Single articlesSingle = null;
	private Single authorsSingle = null;

	/**
	 * Guid-keyed lookups filled by cacheContentBundles, cacheArticles and cacheAuthors after each
	 * successful fetch, and read by getContentBundle, getArticle and getAuthor.
	 */
	private final Map contentBundles = new HashMap<String, CdbContentBundle>();
	public final Map articles = new HashMap<String, CdbArticle>();
	public final Map authors = new HashMap<String, CdbAuthor>();

	/**
	 * Wall-clock time of the last refreshAll that got past the one-minute throttle; -1 means none
	 * yet.
	 */
	public long lastRefreshMillis = -1L;

	public static Network instance;

	private static final String EVENT_BEST_RATED = "Best rated API failed, best rated cache is not valid";
	private static final String ERROR_BEST_RATED = "Can't load best rated without internet";

	private static final String EVENT_MEAL_PLAN = "MealPlan API failed, meal plan data cache is not valid";
	private static final String ERROR_MEAL_PLAN = "Can't load weekly menus without internet";

	private static final String EVENT_WEEKLY_MOST_RATED = "Weekly most rated API failed, weekly most rated cache is not valid";
	private static final String ERROR_WEEKLY_MOST_RATED = "Can't load weekly most rated without internet";

	/**
	 * Creates the instance on first call and has CDBData load its stored access token at that
	 * point; later calls return the same instance.
	 */
	public static Network getInstance() {
		if (instance == null) {
			instance = new Network();
			CDBData.INSTANCE.loadAccessToken();
		}
		return instance;
	}

	@Override
	public void reset() {
		// Beyond clearCaches, this also drops the three memoised rating and menu Singles, so the
		// next getter call checks connectivity again and builds a new request.
		bestRatedSingle = null;
		ratedLoaded = false;
		weeklyMostRatedSingle = null;
		weeklyMenuSingle = null;
		clearCaches();
	}

	@Override
	public void clearCaches() {
		// The Singles and the maps are cleared together so lookups never serve data from a
		// discarded load; the next getMergedData rebuilds the token Single, which may still reuse
		// a stored unexpired token.
		accessTokenSingle = null;
		mergedDataSingle = null;

		articlesLoaded = false;
		contentBundlesSingle = null;
		contentBundles.clear();

		articlesSingle = null;
		articles.clear();

		authorsSingle = null;
		authors.clear();
	}

	public boolean isRatedLoaded() {
		return ratedLoaded;
	}

	public void refreshAll() {
		// Example: last refresh at 10:00:00 and a call at 10:00:30 gives 10:01:00, which is after
		// now, so the call returns; a call at 10:01:05 proceeds. The initial -1 skips this check.
		if (lastRefreshMillis > 0L) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(lastRefreshMillis);
			calendar.add(Calendar.MINUTE, 1);
			if (calendar.after(Calendar.getInstance())) {
				// do not refresh again within a minute
				return;
			}
		}
		// Stamped before the requests start, so a second call within the minute is dropped even if
		// these requests fail.
		lastRefreshMillis = System.currentTimeMillis();
		FeatureToggles toggles = FeatureToggles.INSTANCE;
		if (toggles.isWeeklyMenusEnabled()) {
			// Subscribing starts the request; results reach the app only through the chains' own
			// side effects such as disk caching, stores and broadcasts.
			getWeeklyMenus().subscribe();
		}
		if (toggles.isCouponsEnabled()) {
			getCoupons().subscribe();
		}
		if (toggles.isPromotedProductsEnabled()) {
			getPromotedProducts().subscribe();
		}
		if (toggles.isBestRatedEnabled()) {
			getBestRated().subscribe();
		}
		if (toggles.isWeeklyMostRatedEnabled()) {
			getWeeklyMostRated().subscribe();
		}
		if (toggles.isCdbEnabled()) {
			getMergedData().subscribe();
		}
	}

	public boolean isArticlesLoaded() {
		return articlesLoaded;
	}

	/**
	 * The service fields stay null until this runs; the two content clients take their backends
	 * from CDBData instead of fixed Backend values.
	 */
	public void initServices(Context context, RestClientFactory restClientFactory) {

		this.rdbService = (RdbService) restClientFactory.createService(context, Backend.RDB, RdbService.class);
		this.themesService = (ArlaThemesService) restClientFactory.createService(context, Backend.ARLA_THEMES, ArlaThemesService.class);
		this.couponsService = (CouponsService) restClientFactory.createService(context, Backend.COUPONS, CouponsService.class);
		this.buyButtonService = (BuyButtonService) restClientFactory.createService(context, Backend.BUY_BUTTON, BuyButtonService.class);
		this.cdbService = (CdbService) restClientFactory.createService(context, CDBData.INSTANCE.getBackend(), CdbService.class);
		this.cdbIdentityService = (CdbIdentityService) restClientFactory.createService(context, CDBData.INSTANCE.getIdentityBackend(), CdbIdentityService.class);

	}

	public final Single<CdbAccessToken> getAccessTokenSingle() {
		if (this.accessTokenSingle == null) {
			// Maybe.concat subscribes to the token request only when the stored-token Maybe
			// completes empty; firstOrError takes the first token, and cache makes every
			// subscriber share that one result, an error included, until clearCaches.
			accessTokenSingle = Maybe.concat(accessTokenMaybe(), fetchAccessToken().toMaybe()).firstOrError().cache();
		}
		return accessTokenSingle;
	}

	public final Maybe<CdbAccessToken> accessTokenMaybe() {
		return Maybe.create(Network::emitAccessToken);
	}

	public final Single<CdbAccessToken> fetchAccessToken() {
		// Client-credentials token request; doOnSuccess stores the token so later accessTokenMaybe
		// calls can hand it out until it expires.
		return cdbIdentityService.requestToken(
			"client_credentials",
			CDBData.INSTANCE.getEnvironmentName(),
			CDBData.INSTANCE.getEnvironmentDescription(),
			"squidex-api")
			.doOnSuccess(Network::storeAccessToken);
	}

	public Single<CdbDataMerged> getMergedData() {
		if (mergedDataSingle == null) {
			// Zip waits for all three feeds; if any fails the merged Single fails and cache
			// replays that error until clearCaches nulls it. doAfterSuccess sets the loaded flag
			// and broadcasts after subscribers have the merged data.
			mergedDataSingle = Single
				.zip(
					getContentBundles(),
					getArticlesSingle(),
					getAuthorsSingle(),
					CdbDataMerged::new)
				.doAfterSuccess(merged -> onArticlesLoaded())
				.cache();
		}
		return mergedDataSingle;
	}

	public Single<CdbContentBundlesWrapper> getContentBundles() {
		if (contentBundlesSingle == null) {
			// The token is awaited first; retry(1) resubscribes once on failure, which re-runs the
			// content request but replays the cached token result. cacheContentBundles runs on the
			// main thread because it comes after observeOn.
			contentBundlesSingle = getAccessTokenSingle()
				.flatMap(this::fetchContentBundles)
				.retry(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(this::cacheContentBundles)
				.cache();

		}
		return contentBundlesSingle;
	}

	public CdbContentBundle getContentBundle(String guid) {
		// A null or empty guid returns null without a lookup; any other guid returns null until
		// cacheContentBundles has stored it. getArticle and getAuthor follow the same rule.
		if (TextUtils.isEmpty(guid)) {
			return null;
		} else {
			return (CdbContentBundle) contentBundles.get(guid);
		}
	}

	public CdbArticle getArticle(String guid) {
		if (TextUtils.isEmpty(guid)) {
			return null;
		} else {
			return (CdbArticle) articles.get(guid);
		}
	}

	public CdbAuthor getAuthor(String guid) {
		if (TextUtils.isEmpty(guid)) {
			return null;
		} else {
			return (CdbAuthor) authors.get(guid);
		}
	}

	public Single<List<WeeklyMenu>> getWeeklyMenus() {
		if (weeklyMenuSingle == null) {
			// Connectivity is checked only when the Single is first built; whichever result is
			// chosen, live request or disk fallback, is kept until reset.
			if (Util.isNetworkConnected(App.getAppInstance())) {

				// On success the wrapper is written to DiskCache and unwrapped to its item list,
				// then a delayed broadcast is sent. The onErrorResumeWith fallback is built now,
				// so it reflects the disk cache as it stood when this chain was created.
				weeklyMenuSingle = rdbService.getWeeklyMenu()
					.retry(1)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.map(Network::cacheMealPlans)
					.doOnSuccess(Network::broadcastMealPlansDelayed)
					.onErrorResumeWith(cachedMealPlanOrError(EVENT_MEAL_PLAN))
					.cache();
			} else {
				// Offline: the disk copy if one exists, otherwise an error Single carrying
				// ERROR_MEAL_PLAN.
				weeklyMenuSingle = cachedMealPlanOrError(ERROR_MEAL_PLAN);
			}
		}

		return weeklyMenuSingle;
	}

	public Single<AverageRecipeRating> setRecipeRating(long id, int variation){
		// Not memoised: every call sends a new rating request, retried once on failure.
		return rdbService.rateRecipe(id, variation)
			.retry(1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<List<WeeklyMostRated>> getWeeklyMostRated() {
		if (weeklyMostRatedSingle == null) {
			if (Util.isNetworkConnected(App.getAppInstance())) {
				// Same pattern as getWeeklyMenus: a fresh list is written to DiskCache, and a
				// failure falls back to the disk list read when this chain was built.
				weeklyMostRatedSingle = rdbService.getMostRatedRecipeIds()
					.retry(1)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.map(Network::cacheWeeklyMostRated)
					.onErrorResumeWith(cachedWeeklyMostRatedOrError(EVENT_WEEKLY_MOST_RATED))
					.cache();
			} else {
				weeklyMostRatedSingle = cachedWeeklyMostRatedOrError(ERROR_WEEKLY_MOST_RATED);
			}
		}

		return weeklyMostRatedSingle;
	}

	public Single<List<BestRated>> getBestRated() {
		if (bestRatedSingle == null) {
			if (Util.isNetworkConnected(App.getAppInstance())) {

				// saveBestRated hands the list to Ratings before the map writes it to disk; when
				// the fallback delivers the disk list instead, neither step runs, because
				// onErrorResumeWith sits after them.
				bestRatedSingle = rdbService.getBestRatedRecipes()
					.retry(1)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSuccess(Network::saveBestRated)
					.map(Network::cacheBestRatedList)
					.onErrorResumeWith(cachedBestRatedOrError(EVENT_BEST_RATED))
					.cache();

			} else {
				bestRatedSingle = cachedBestRatedOrError(ERROR_BEST_RATED);
			}
		}

		return bestRatedSingle;
	}

	public final Single<CouponListWrapper> getCoupons() {
		// Not memoised; every coupon is parsed by prepareCoupons before storeCoupons hands the
		// wrapper to Coupons.
		return couponsService.getCoupons()
			.retry(1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(Network::prepareCoupons)
			.doOnSuccess(Network::storeCoupons);
	}

	public final Single<List<Long>> getPromotedProducts() {
		// Not memoised; on success the id list is added to PromotedProducts.
		return themesService.getPromotedProductIds()
			.retry(1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(Network::storePromotedProducts);
	}

	public Single<List<Basket>> submitBasketItems(List items) {
		// Not memoised; retry(1) resends the basket request once on failure.
		return buyButtonService.getBaskets(items)
			.retry(1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<PickBasketResponse> submitPickBasket(String pickBasketId, PickBasketRequest body) {
		return buyButtonService.pickBasket(pickBasketId, body)
			.retry(1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	public final SingleSource<CdbContentBundlesWrapper> fetchContentBundles(final CdbAccessToken token) {
		CDBData env = CDBData.INSTANCE;
		return cdbService.getContentBundles(env.getClientId(), env.getIdentityDescription());
	}

	public final void cacheContentBundles(final CdbContentBundlesWrapper wrapper) {
		// The map is rebuilt from scratch: a null item list leaves it empty, items with a null
		// guid are skipped, and a repeated guid keeps the later item.
		contentBundles.clear();
		List<CdbContentBundle> list = wrapper.getItems();
		final int n = list == null ? 0 : list.size();
		for (int i = 0; i < n; i++) {
			CdbContentBundle contentBundle = list.get(i);
			final String guid = contentBundle.getGuid();
			if (guid != null) {
				contentBundles.put(guid, contentBundle);
			}
		}
	}

	public Single<CdbArticlesWrapper> getArticlesSingle() {
		if (articlesSingle == null) {
			articlesSingle = getAccessTokenSingle()
				.flatMap(this::fetchArticles)
				.retry(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(this::cacheArticles)
				.cache();
		}
		return articlesSingle;
	}

	public final SingleSource<CdbArticlesWrapper> fetchArticles(final CdbAccessToken token) {
		CDBData env = CDBData.INSTANCE;
		return cdbService.getArticles(env.getClientId(), env.getIdentityDescription());
	}

	public final void cacheArticles(final CdbArticlesWrapper wrapper) {
		// Same rebuild rules as cacheContentBundles.
		articles.clear();
		List<CdbArticle> list = wrapper.getItems();
		final int n = list == null ? 0 : list.size();
		for (int i = 0; i < n; i++) {
			CdbArticle article = list.get(i);
			final String guid = article.getGuid();
			if (guid != null) {
				articles.put(guid, article);
			}
		}
	}

	public Single<CdbAuthorsWrapper> getAuthorsSingle() {
		if (authorsSingle == null) {
			authorsSingle = getAccessTokenSingle()
				.flatMap(this::fetchAuthors)
				.retry(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(this::cacheAuthors)
				.cache();
		}
		return authorsSingle;
	}

	public final SingleSource<CdbAuthorsWrapper> fetchAuthors(final CdbAccessToken token) {
		return cdbService.getAuthors();
	}

	public final void cacheAuthors(final CdbAuthorsWrapper wrapper) {
		// Same rebuild rules as cacheContentBundles.
		authors.clear();
		List<CdbAuthor> list = wrapper.getItems();
		final int n = list == null ? 0 : list.size();
		for (int i = 0; i < n; i++) {
			CdbAuthor author = list.get(i);
			final String guid = author.getGuid();
			if (guid != null) {
				authors.put(guid, author);
			}
		}
	}

	public final void onArticlesLoaded() {
		// The flag is set before the broadcast, so a receiver that checks isArticlesLoaded sees
		// true.
		articlesLoaded = true;
		// send: success local broadcast
		Intent intent = new Intent("LOCAL_BROADCAST_ARTICLES_DATA_LOADED");
		LocalBroadcastManager.getInstance(App.getAppInstance()).sendBroadcast(intent);
	}

	public final Single cachedWeeklyMostRatedOrError(String errorIfCacheInvalid) {
		// The disk read happens when this method is called, not on subscribe; a missing list
		// yields an error Single with the given message.
		List list = DiskCache.getInstance().getWeeklyMostRated();
		if (list != null) {
			return Single
				.just(list)
				.cache();

		} else {
			return Single
				.error(new RuntimeException(errorIfCacheInvalid));
		}
	}

	public final Single cachedMealPlanOrError(final String errorIfCacheInvalid) {

		// Reads the disk copy at call time; a present wrapper is unwrapped to its item list, a
		// missing one gives an error with the given message.
		WeeklyMenuDataOuterWrapper wrapper = DiskCache.getInstance().getWeeklyMenu();

		if (wrapper != null) {
			return Single
				.just(wrapper.getWeeklyMenuItems())
				.cache();

		} else {
			return Single
				.error(new RuntimeException(errorIfCacheInvalid));
		}

	}

	public final Single cachedBestRatedOrError(final String errorIfCacheInvalid) {

		// Same contract as cachedWeeklyMostRatedOrError, using the best-rated disk copy.
		List list = DiskCache.getInstance().getBestRated();

		if (list != null) {
			return Single
				.just(list)
				.cache();

		} else {
			return Single
				.error(new RuntimeException(errorIfCacheInvalid));
		}
	}


	/**
	 * Returns the same list after writing it, so it can sit in a map step of the chain.
	 */
	public static List cacheWeeklyMostRated(List list) {
		DiskCache.getInstance().cacheWeeklyMostRated(list);
		return list;
	}

	public static void saveBestRated(List list) {
		Ratings.getInstance().addTopRatings(list);
	}

	public static List cacheBestRatedList(List list) {
		DiskCache.getInstance().cacheBestRated(list);
		return list;
	}

	public static List cacheMealPlans(WeeklyMenuDataOuterWrapper wrapper) {
		// Caches the whole wrapper but returns only its item list, which is what getWeeklyMenus
		// emits.
		DiskCache.getInstance().cacheWeeklyMenu(wrapper);
		return wrapper.getWeeklyMenuItems();
	}

	public static void broadcastMealPlansDelayed(List list) {
		// Posts broadcastMealPlansDownloaded to the main handler 250 ms later, without reading the
		// list.
		Util.createMainHandler().postDelayed(()-> broadcastMealPlansDownloaded(), 250L);
	}

	public static void broadcastMealPlansDownloaded() {
		Intent intent = new Intent("LOCAL_BROADCAST_MEAL_PLANS_DOWNLOADED");
		LocalBroadcastManager.getInstance(App.getAppInstance()).sendBroadcast(intent);
	}

	public static void storePromotedProducts(List list) {
		PromotedProducts.getInstance().addProducts(list);
	}

	public static CouponListWrapper prepareCoupons(CouponListWrapper wrapper) {
		List<Coupon> coupons = wrapper.getCoupons();
		// Parses each coupon in place and returns the same wrapper.
		for (Coupon coupon : coupons) {
			coupon.parseInternalValue();
		}
		return wrapper;
	}

	public static void storeCoupons(CouponListWrapper wrapper) {
		Coupons.getInstance().addCoupons(wrapper);
	}

	public static void storeAccessToken(final CdbAccessToken acTokenRet) {
		// updateValidTo runs before the token is saved in CDBData, whose stored token
		// emitAccessToken later reads and checks with isExpired.
		acTokenRet.updateValidTo();
		// save in CDBData
		CDBData env = CDBData.INSTANCE;
		env.setAccessToken(acTokenRet);
	}

	public static void emitAccessToken(final MaybeEmitter<CdbAccessToken> emitter) {
		CDBData env = CDBData.INSTANCE;
		CdbAccessToken tokenRet = env.getAccessToken();
		// A token is emitted only when one is stored and not expired; otherwise the Maybe
		// completes empty and concat moves on to fetchAccessToken. After onSuccess, the onComplete
		// call has no effect.
		if (tokenRet != null) {
			// only hand out a stored token that is still valid
			if (!tokenRet.isExpired()) {
				emitter.onSuccess(tokenRet);
			}
		}
		emitter.onComplete();
	}

}
