package arla.activities.se.arla.android.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.app.ResetableSingleton;
import arla.activities.se.arla.android.models.bb.PickBasketRequest;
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
import arla.activities.se.arla.android.models.menus.WeeklyMenuDataOuterWrapper;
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

/**
 * Process-wide holder of service clients, memoized request Singles and the guid lookup maps filled
 * from content responses.
 */
public class Network
	implements ResetableSingleton {

	public boolean articlesLoaded = false;
	public boolean ratedLoaded = false;

	public Single bestRatedSingle;
	public Single weeklyMenuSingle;
	public Single weeklyMostRatedSingle;
	public RdbService rdbService;
	public ArlaThemesService themesService;
	public CouponsService couponsService;
	public BuyButtonService buyButtonService;
	public CdbService cdbService;
	public CdbIdentityService cdbIdentityService;

	public Single accessTokenSingle = null;
	public Single mergedDataSingle = null;

	public Single contentBundlesSingle = null;
	public Single articlesSingle = null;
	public Single authorsSingle = null;

	/**
	 * Keyed by guid, rebuilt by the matching cache method on each response and emptied by
	 * clearCaches().
	 */
	public final Map contentBundles = new HashMap<String, CdbContentBundle>();
	public final Map articles = new HashMap<String, CdbArticle>();
	public final Map authors = new HashMap<String, CdbAuthor>();

	/**
	 * -1 means never refreshed, so the first refreshAll always runs.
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
	 * The access token is loaded from CDBData only when the instance is first created, not on
	 * later calls.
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
		bestRatedSingle = null;
		ratedLoaded = false;
		weeklyMostRatedSingle = null;
		weeklyMenuSingle = null;
		clearCaches();
	}

	@Override
	public void clearCaches() {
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
		// At most one refresh per minute: after a refresh at 12:00:00.000, any call before
		// 12:01:00.000 returns early.
		if (lastRefreshMillis > 0L) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(lastRefreshMillis);
			calendar.add(Calendar.MINUTE, 1);
			if (calendar.after(Calendar.getInstance())) {
				// do not refresh again within a minute
				return;
			}
		}
		// Stamped before the requests start, so the throttle applies however those requests turn
		// out.
		lastRefreshMillis = System.currentTimeMillis();
		FeatureToggles toggles = FeatureToggles.INSTANCE;
		if (toggles.isWeeklyMenusEnabled()) {
			getWeeklyMenus().s();
		}
		if (toggles.isCouponsEnabled()) {
			getCoupons().s();
		}
		if (toggles.isPromotedProductsEnabled()) {
			getPromotedProducts().s();
		}
		if (toggles.isBestRatedEnabled()) {
			getBestRated().s();
		}
		if (toggles.isWeeklyMostRatedEnabled()) {
			getWeeklyMostRated().s();
		}
		if (toggles.isArticlesEnabled()) {
			getMergedData().s();
		}
	}

	public boolean isArticlesLoaded() {
		return articlesLoaded;
	}

	/**
	 * Must run before any getter; the request methods use these fields without a null check.
	 */
	public void initServices(Context context, RestClientFactory restClientFactory) {

		this.rdbService = restClientFactory.createService(context, Backend.RDB, RdbService.class);
		this.themesService = restClientFactory.createService(context, Backend.ARLA_THEMES, ArlaThemesService.class);
		this.couponsService = restClientFactory.createService(context, Backend.COUPONS, CouponsService.class);
		this.buyButtonService = restClientFactory.createService(context, Backend.BUY_BUTTON, BuyButtonService.class);
		this.cdbService = restClientFactory.createService(context, CDBData.INSTANCE.getBackend(), CdbService.class);
		this.cdbIdentityService = restClientFactory.createService(context, CDBData.INSTANCE.getIdentityBackend(), CdbIdentityService.class);

	}

	/**
	 * Kept until clearCaches(), so content bundles, articles and authors all share one token
	 * Single.
	 */
	public final Single getAccessTokenSingle() {
		if (this.accessTokenSingle == null) {
			accessTokenSingle = Maybe.c(accessTokenMaybe(), fetchAccessToken().x()).z().f();
		}
		return accessTokenSingle;
	}

	public final Maybe accessTokenMaybe() {
		return Maybe.create(Network::emitAccessToken);
	}

	/**
	 * OAuth 2.0 client-credentials request built from the CDBData environment.
	 */
	public final Single fetchAccessToken() {
		return cdbIdentityService.requestToken(
			"client_credentials",
			CDBData.INSTANCE.getEnvironmentName(),
			CDBData.INSTANCE.getEnvironmentDescription(),
			"squidex-api")
			.g(Network::storeAccessToken);
	}

	/**
	 * Joins content bundles, articles and authors into one CdbDataMerged. Each part is memoized in
	 * its own field, so direct callers of those getters share the same requests.
	 */
	public Single getMergedData() {
		if (mergedDataSingle == null) {
			mergedDataSingle = Single
				.zip(
					getContentBundles(),
					getArticlesSingle(),
					getAuthorsSingle(),
					CdbDataMerged::new)
				.e(this::onArticlesLoaded)
				.d();
		}
		return mergedDataSingle;
	}

	public Single getContentBundles() {
		if (contentBundlesSingle == null) {
			contentBundlesSingle = getAccessTokenSingle()
				.j(this::fetchContentBundles)
				.r(1)
				.v(Schedulers.a())
				.o(AndroidSchedulers.mainThread())
				.g(this::cacheContentBundles)
				.d();

		}
		return contentBundlesSingle;
	}

	/**
	 * A null or empty guid returns null without a lookup; a guid absent from the last response
	 * also gives null.
	 */
	public CdbContentBundle getContentBundle(String guid) {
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

	public Single getWeeklyMenus() {
		// Online or offline is decided when the Single is built and kept until reset(), so one
		// built offline keeps serving the disk cache after the connection returns.
		if (weeklyMenuSingle == null) {
			if (Util.isNetworkConnected(App.getAppInstance())) {

				// cachedMealPlanOrError runs while the chain is built, so it reads the disk cache
				// now, not when the request fails; an empty cache gives an error carrying
				// EVENT_MEAL_PLAN.
				weeklyMenuSingle = rdbService.b()
					.r(1)
					.v(Schedulers.a())
					.o(AndroidSchedulers.mainThread())
					.m(Network::cacheMealPlans)
					.g(Network::broadcastMealPlansDelayed)
					.q(cachedMealPlanOrError(EVENT_MEAL_PLAN))
					.d();
			} else {
				// Offline: served from the disk cache, or an error carrying ERROR_MEAL_PLAN when
				// nothing is cached.
				weeklyMenuSingle = cachedMealPlanOrError(ERROR_MEAL_PLAN);
			}
		}

		return weeklyMenuSingle;
	}

	/**
	 * Not memoized; each call builds a new request for the given id and variation.
	 */
	public Single fetchMealPlan(long id, int variation){
		return rdbService.c(id, variation)
			.r(1)
			.v(Schedulers.a())
			.o(AndroidSchedulers.mainThread());
	}

	public Single getWeeklyMostRated() {
		// Same online, offline and memoizing rules as getWeeklyMenus.
		if (weeklyMostRatedSingle == null) {
			if (Util.isNetworkConnected(App.getAppInstance())) {
				weeklyMostRatedSingle = rdbService.a()
					.r(1)
					.v(Schedulers.a())
					.o(AndroidSchedulers.mainThread())
					.m(Network::cacheWeeklyMostRated)
					.q(cachedWeeklyMostRatedOrError(EVENT_WEEKLY_MOST_RATED))
					.d();
			} else {
				weeklyMostRatedSingle = cachedWeeklyMostRatedOrError(ERROR_WEEKLY_MOST_RATED);
			}
		}

		return weeklyMostRatedSingle;
	}

	public Single getBestRated() {
		// Same online, offline and memoizing rules as getWeeklyMenus.
		if (bestRatedSingle == null) {
			if (Util.isNetworkConnected(App.getAppInstance())) {

				bestRatedSingle = rdbService.d()
					.r(1)
					.v(Schedulers.a())
					.o(AndroidSchedulers.mainThread())
					.g(Network::saveBestRated)
					.m(Network::cacheBestRatedList)
					.q(cachedBestRatedOrError(EVENT_BEST_RATED))
					.d();

			} else {
				bestRatedSingle = cachedBestRatedOrError(ERROR_BEST_RATED);
			}
		}

		return bestRatedSingle;
	}

	/**
	 * Not memoized, unlike the rated and menu getters, so each refreshAll that passes the throttle
	 * starts a new coupon request.
	 */
	public final Single getCoupons() {
		return couponsService.a()
			.r(1)
			.v(Schedulers.a())
			.o(AndroidSchedulers.mainThread())
			.m(Network::prepareCoupons)
			.g(Network::storeCoupons);
	}

	/**
	 * Not memoized; every call starts a new request.
	 */
	public final Single getPromotedProducts() {
		return themesService.a()
			.r(1)
			.v(Schedulers.a())
			.o(AndroidSchedulers.mainThread())
			.g(Network::storePromotedProducts);
	}

	public Single submitBasketItems(List items) {
		return buyButtonService.b(items)
			.r(1)
			.v(Schedulers.a())
			.o(AndroidSchedulers.mainThread());
	}

	public Single submitPickBasket(String pickBasketId, PickBasketRequest body) {
		return buyButtonService.a(pickBasketId, body)
			.r(1)
			.v(Schedulers.a())
			.o(AndroidSchedulers.mainThread());
	}

	public final SingleSource fetchContentBundles(final CdbAccessToken token) {
		CDBData env = CDBData.INSTANCE;
		return cdbService.c(env.getClientId(), env.getIdentityDescription());
	}

	/**
	 * Clears first so entries missing from the new response disappear. A null list counts as
	 * empty, items without a guid are skipped, and a repeated guid keeps the last item.
	 */
	public final void cacheContentBundles(final CdbContentBundlesWrapper wrapper) {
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

	public Single getArticlesSingle() {
		if (articlesSingle == null) {
			articlesSingle = getAccessTokenSingle()
				.j(this::fetchArticles)
				.r(1)
				.v(Schedulers.a())
				.o(AndroidSchedulers.mainThread())
				.g(this::cacheArticles)
				.d();
		}
		return articlesSingle;
	}

	public final SingleSource fetchArticles(final CdbAccessToken token) {
		CDBData env = CDBData.INSTANCE;
		return cdbService.b(env.getClientId(), env.getIdentityDescription());
	}

	/**
	 * Same rules as cacheContentBundles.
	 */
	public final void cacheArticles(final CdbArticlesWrapper wrapper) {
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

	public Single getAuthorsSingle() {
		if (authorsSingle == null) {
			authorsSingle = getAccessTokenSingle()
				.j(this::fetchAuthors)
				.r(1)
				.v(Schedulers.a())
				.o(AndroidSchedulers.mainThread())
				.g(this::cacheAuthors)
				.d();
		}
		return authorsSingle;
	}

	public final SingleSource fetchAuthors(final CdbAccessToken token) {
		return cdbService.a();
	}

	/**
	 * Same rules as cacheContentBundles.
	 */
	public final void cacheAuthors(final CdbAuthorsWrapper wrapper) {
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

	/**
	 * The flag is set before the broadcast so receivers calling isArticlesLoaded see true.
	 */
	public final void onArticlesLoaded() {
		articlesLoaded = true;
		// send: success local broadcast
		Intent intent = new Intent("LOCAL_BROADCAST_ARTICLES_DATA_LOADED");
		LocalBroadcastManager.getInstance(App.getAppInstance()).d(intent);
	}

	/**
	 * Reads the disk cache once, at call time; null means nothing is cached and yields an error
	 * with the given message.
	 */
	public final Single cachedWeeklyMostRatedOrError(String errorIfCacheInvalid) {
		List list = DiskCache.getInstance().getWeeklyMostRated();
		if (list != null) {
			return Single
				.l(list)
				.d();

		} else {
			return Single
				.error(new RuntimeException(errorIfCacheInvalid));
		}
	}

	public final Single cachedMealPlanOrError(final String errorIfCacheInvalid) {

		WeeklyMenuDataOuterWrapper wrapper = DiskCache.getInstance().getWeeklyMenu();

		if (wrapper != null) {
			return Single
				.l(wrapper.getWeeklyMenuItems())
				.d();

		} else {
			return Single
				.error(new RuntimeException(errorIfCacheInvalid));
		}

	}

	public final Single cachedBestRatedOrError(final String errorIfCacheInvalid) {

		List list = DiskCache.getInstance().getBestRated();

		if (list != null) {
			return Single
				.l(list)
				.d();

		} else {
			return Single
				.error(new RuntimeException(errorIfCacheInvalid));
		}
	}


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

	/**
	 * The whole wrapper goes to disk but only its items are returned, the same shape
	 * cachedMealPlanOrError yields.
	 */
	public static List cacheMealPlans(WeeklyMenuDataOuterWrapper wrapper) {
		DiskCache.getInstance().cacheWeeklyMenu(wrapper);
		return wrapper.getWeeklyMenuItems();
	}

	/**
	 * The list argument is unused; the broadcast is posted on the main handler 250 ms later.
	 */
	public static void broadcastMealPlansDelayed(List list) {
		Util.createMainHandler().postDelayed(()-> broadcastMealPlansDownloaded(), 250L);
	}

	public static void broadcastMealPlansDownloaded() {
		Intent intent = new Intent("LOCAL_BROADCAST_MEAL_PLANS_DOWNLOADED");
		LocalBroadcastManager.getInstance(App.getAppInstance()).d(intent);
	}

	public static void storePromotedProducts(List list) {
		PromotedProducts.getInstance().addProducts(list);
	}

	/**
	 * Parses each coupon's internal value in place and returns the same wrapper.
	 */
	public static CouponListWrapper prepareCoupons(CouponListWrapper wrapper) {
		List<Coupon> coupons = wrapper.getCoupons();
		for (Coupon coupon : coupons) {
			coupon.parseInternalValue();
		}
		return wrapper;
	}

	public static void storeCoupons(CouponListWrapper wrapper) {
		Coupons.getInstance().addCoupons(wrapper);
	}

	/**
	 * updateValidTo runs before the token is stored, so the stored token carries the updated
	 * validity.
	 */
	public static void storeAccessToken(final CdbAccessToken acTokenRet) {
		acTokenRet.updateValidTo();
		// save in CDBData
		CDBData env = CDBData.INSTANCE;
		env.setAccessToken(acTokenRet);
	}

	/**
	 * A missing or expired token yields an empty Maybe. After onSuccess the emitter ignores
	 * onComplete, so a valid token ends the Maybe with that value.
	 */
	public static void emitAccessToken(final MaybeEmitter<CdbAccessToken> emitter) {
		CDBData env = CDBData.INSTANCE;
		CdbAccessToken tokenRet = env.getAccessToken();
		if (tokenRet != null) {
			// only hand out a stored token that is still valid
			if (tokenRet.isValid()) {
				emitter.onSuccess(tokenRet);
			}
		}
		emitter.onComplete();
	}

}
