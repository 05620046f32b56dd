/*
 * Checks UserCoreDatabase against a Realm file on the JVM. Each test opens a named file whose
 * schema holds the three model classes, with Dispatchers.Unconfined passed as the database's
 * dispatcher. The first test checks that a user-controllable state reaches its limit and that a
 * second instance opened on the same file still sees it. The second test checks streak flags kept
 * per ingredient name: setting, pruning by a list of names to keep, and clearing.
 */
package dk.lorredor.usercore;

import static dk.lorredor.usercore.models.UserControllableStateId.DISCOVER_ONBOARDING_CARD;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dk.lorredor.usercore.realmModels.Cookbook;
import dk.lorredor.usercore.realmModels.StreakedShoppingListIngredient;
import dk.lorredor.usercore.realmModels.UserControllableState;
import io.realm.kotlin.RealmConfiguration;
import java.util.List;
import java.util.Set;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class UserCoreDatabaseTest {
    /**
     * Each call builds a fresh configuration and database, so two calls with one name share
     * whatever that file already stores.
     */
    private static UserCoreDatabase open(String name) {
        return new UserCoreDatabase(new RealmConfiguration.Builder(Set.of(JvmClassMappingKt.getKotlinClass(Cookbook.class),
                JvmClassMappingKt.getKotlinClass(StreakedShoppingListIngredient.class),
                JvmClassMappingKt.getKotlinClass(UserControllableState.class))).name(name).build(), Dispatchers.getUnconfined());
    }

    @Test
    public void onboardingCardReachesItsShowLimitAndKeepsIt() {
        UserCoreDatabase db = open("limits.realm");
        assertFalse(db.isStateLimitReached(DISCOVER_ONBOARDING_CARD));
        // One increment takes this state from not reached to reached.
        db.incrementState(DISCOVER_ONBOARDING_CARD);
        assertTrue(db.isStateLimitReached(DISCOVER_ONBOARDING_CARD));
        // A new instance on the same file still reports the limit, so the count is stored in the
        // file and not held in memory.
        assertTrue(open("limits.realm").isStateLimitReached(DISCOVER_ONBOARDING_CARD));
    }

    @Test
    public void crossedOutIngredientsAreKeptOnlyWhileOnTheList() {
        UserCoreDatabase db = open("streaked.realm");
        db.setIngredientStreaked("milk", true);
        // Setting the same name twice must leave later lookups and the prune working.
        db.setIngredientStreaked("milk", true);
        db.setIngredientStreaked("eggs", true);
        db.setIngredientStreaked("flour", true);
        assertTrue(db.isIngredientStreaked("milk"));

        // Only eggs is missing from the keep list, so only eggs loses its flag; milk and flour
        // keep theirs.
        db.deleteIngredientsNotIn(List.of("milk", "flour"));
        assertTrue(db.isIngredientStreaked("milk"));
        assertFalse(db.isIngredientStreaked("eggs"));

        // Clearing one name leaves the others untouched.
        db.setIngredientStreaked("flour", false);
        assertFalse(db.isIngredientStreaked("flour"));
        assertTrue(db.isIngredientStreaked("milk"));
    }
}
