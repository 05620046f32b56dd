/*
 * Each test starts with a freshly started server on port 8765, a shut-down app and a deleted cache
 * Realm. It then drives one Network chain and checks both the returned values and what the app
 * kept locally: the disk cache, the shared Ratings map or the CDB access token. get subscribes to
 * a Single, waits, asserts no error and returns its value. await is only the waiting part, for
 * chains expected to fail or to complete without a value.
 */
package arla.activities.se.arla.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.models.bb.Basket;
import arla.activities.se.arla.android.models.bb.PickBasketRequest;
import arla.activities.se.arla.android.models.bb.PickBasketRequestRecipeItem;
import arla.activities.se.arla.android.models.cdb.CdbAccessToken;
import arla.activities.se.arla.android.models.menus.WeeklyMenu;
import arla.activities.se.arla.android.models.ratings.AverageRecipeRating;
import arla.activities.se.arla.android.models.toplists.BestRated;
import arla.activities.se.arla.android.network.cdb.CDBData;
import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.util.DiskCache;
import arla.activities.se.arla.android.util.ratings.Ratings;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import standin.server.StandInServer;

// Network's jobs against the stand-in server, on the services App.initNetwork sets up: RDB menus and ratings, CDB articles, buy-button baskets.
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NetworkTest {
    private final Network network = Network.getInstance();

    /** Runs the main looper until the observer ends (the app's chains answer on the main thread). */
    static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        while (!observer.await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    static <T> T get(Single<T> single) throws InterruptedException {
        // A Single ends with exactly one value or one error, so once assertNoErrors passes, index
        // 0 holds the result.
        return await(single.test()).assertNoErrors().values().get(0);
    }

    @Before
    public void cleanStart() {
        StandInServer.INSTANCE.stop(); // on the port of the app's base URLs, wherever another test started it
        StandInServer.INSTANCE.start(8765);
        // Shutdown first, because Realm.deleteRealm will not delete a Realm with open instances;
        // deleting the cache Realm removes menus and other data stored by earlier tests.
        App.getAppInstance().shutdown();
        Realm.deleteRealm(DB.getInstance().cacheConfig);
    }

    @After
    public void clearSettings() {
        // The token-lifetime override is the only property these tests set, so it is the only one
        // cleared.
        System.clearProperty("standin.cdb.tokenSeconds");
    }

    @Test
    public void weeklyMenusOfTheWeekComeFromRdbAndAreKeptOnDisk() throws Exception {
        List<WeeklyMenu> menus = get(network.getWeeklyMenus());
        assertEquals(List.of("Veckans middagar", "Helgens godsaker"), menus.stream().map(WeeklyMenu::getName).collect(Collectors.toList()));
        // The two menus come back in the server's order, holding 5 and 2 recipes.
        assertEquals(List.of(5, 2), menus.stream().map(m -> m.getRecipeList().size()).collect(Collectors.toList()));
        // The first menu's id must also be the first item in the disk cache, which shows the
        // response was written to disk.
        assertEquals(menus.get(0).getId(), DiskCache.getInstance().getWeeklyMenu().getWeeklyMenuItems().get(0).getId());
    }

    @Test
    public void aFailedMenuRequestFallsBackToTheDiskCacheOrFailsWhenNothingIsCached() throws Exception {
        StandInServer.INSTANCE.stop();
        // The server is down and @Before emptied the cache, so there is nothing to fall back on,
        // and the chain fails with the invalid-cache message.
        await(network.getWeeklyMenus().test()).assertError(e -> e.getMessage().equals("MealPlan API failed, meal plan data cache is not valid"));

        StandInServer.INSTANCE.start(8765);
        network.reset();
        // This successful fetch writes the menus to the disk cache for the fallback check below.
        long firstMenu = get(network.getWeeklyMenus()).get(0).getId();
        StandInServer.INSTANCE.stop();
        network.reset();
        // With the server stopped again, the same first id can only come from the disk cache
        // filled by the fetch above.
        assertEquals(firstMenu, (long) get(network.getWeeklyMenus()).get(0).getId());
    }

    @Test
    public void aSentRatingUpdatesTheAverageThatBestRatedStores() throws Exception {
        AverageRecipeRating first = get(network.setRecipeRating(10003L, 5));
        AverageRecipeRating second = get(network.setRecipeRating(10003L, 1));
        // Rating the same recipe twice raises the count by one, so the second send counts as a new
        // rating rather than replacing the first.
        assertEquals(first.getCountValue() + 1, (int) second.getCountValue());
        // A 1 after a 5 must pull the average down.
        assertTrue(second.getAverageRatingValue() < first.getAverageRatingValue());

        // get() on the Optional throws if recipe 10003 is missing from the best-rated list, which
        // fails the test.
        BestRated best = get(network.getBestRated()).stream().filter(r -> r.getRecipeId() == 10003L).findFirst().get();
        assertEquals(second.getAverageRatingValue(), best.getAverageRatingValue());
        // The shared Ratings map must end up with the same average as the server's latest answer.
        assertEquals(second.getAverageRatingValue(), Ratings.getInstance().ratings.get(10003L).getValue().getAverageRatingValue());
    }

    @Test
    public void articlesNeedAnUnexpiredCdbTokenWhichIsFetchedAgainOnlyOnceExpired() throws Exception {
        CDBData.INSTANCE.clearAccessToken();
        System.setProperty("standin.cdb.tokenSeconds", "0");
        // With no stored token and a lifetime of 0 seconds, the token is expired as soon as it
        // arrives, so the article request is rejected with HTTP 401.
        await(network.getMergedData().test()).assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 401);
        // The rejected token is still kept, and is captured here to compare against the next one.
        CdbAccessToken expired = CDBData.INSTANCE.getAccessToken();

        // 3600 seconds gives the next token a one-hour lifetime, long enough to outlast the rest
        // of the test.
        System.setProperty("standin.cdb.tokenSeconds", "3600");
        network.clearCaches();
        // The server returns six articles in the merged data.
        assertEquals(6, get(network.getMergedData()).getCdbArticlesWrapper().getItems().size());
        assertNotNull(network.getArticle("art-smor"));
        // getArticle finds an id among the loaded articles and returns null for one outside them.
        assertNull(network.getArticle("art-dk-julefrokost"));
        CdbAccessToken fresh = CDBData.INSTANCE.getAccessToken();
        // The expired token must have been replaced by a new object.
        assertNotSame(expired, fresh);

        network.clearCaches();
        get(network.getMergedData());
        // A second fetch within the hour must reuse the very same token object instead of fetching
        // a new one.
        assertSame(fresh, CDBData.INSTANCE.getAccessToken());
    }

    @Test
    public void buyButtonMatchesRecipesAtEachVendorAndPicksABasket() throws Exception {
        List<Basket> baskets = get(network.submitBasketItems(List.of(10001L, 10006L)));
        // Two recipes sent to the buy button yield three baskets here.
        assertEquals(3, baskets.size());
        // The first basket matches at least as many ingredients as the third, and never more
        // ingredients than it holds.
        assertTrue(baskets.get(0).getMatchedCount() >= baskets.get(2).getMatchedCount());
        assertTrue(baskets.get(0).getMatchedCount() <= baskets.get(0).getIngredientCount());

        String vendor = baskets.get(0).getVendorName();
        // Picking a basket at the first basket's vendor returns a URL that the next assertion
        // checks against that vendor's basket path.
        String url = get(network.submitPickBasket(vendor, new PickBasketRequest(List.of(new PickBasketRequestRecipeItem(10001L, 4))))).getUrl();
        // The URL is passed as the assertion message, so a failure shows the URL actually
        // returned.
        assertTrue(url, url.startsWith("http://localhost:8765/buybutton/baskets/" + vendor + "/"));
    }
}
