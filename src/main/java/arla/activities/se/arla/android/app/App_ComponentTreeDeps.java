/*
 * Carries the @ComponentTreeDeps marker that gathers the application's Hilt component tree into
 * one root.
 */
package arla.activities.se.arla.android.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class App_ComponentTreeDeps {
}
