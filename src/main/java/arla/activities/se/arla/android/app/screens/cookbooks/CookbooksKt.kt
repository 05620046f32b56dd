/*
 * Shows a two-screen flow: a grid of cookbooks and a cookbook detail screen, hosted in a NavHost.
 * Cookbooks creates the nav controller and one route object per screen. Each destination gets a
 * Hilt view model, gives it its route object and renders its screen. On both screens, the select
 * callback in the route object navigates to the route from CookbooksRoute.buildRoute.
 * CookbooksModalScreen collects the view model's state and passes it, with handleEvent, to the
 * stateless CookbooksScaffold, which draws the grid and turns taps into events.
 */
package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import arla.activities.R
import arla.activities.se.arla.android.app.screens.ArlaRoot

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle
import dk.lorredor.components.TopNavigation
import dk.lorredor.components.TopNavigationInput
import dk.lorredor.components.composite.CookbookThumb
import dk.lorredor.components.composite.CookbookThumbType
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

/**
 * The three callers' inputs are split across the screens: close reaches only the grid's routes,
 * showRecipe only the detail routes, and connection is forwarded to both screens for nested
 * scrolling.
 */
@Composable
fun Cookbooks(
    showRecipe: (Long) -> Unit,
    connection: NestedScrollConnection?,
    close: () -> Unit,
) {
    val navController = rememberNavController()
    // remember keeps one route object across recompositions, so its lambdas keep pointing at the
    // same remembered navController instead of being rebuilt on every pass.
    val modalRoutes = remember {
        CookbookRoutes({ selectedId -> navController.navigate(CookbooksRoute.buildRoute(selectedId)) }, close)
    }
    // Passing navController::popBackStack as the third argument makes the detail screen's back
    // action pop the back stack rather than call close.
    val detailsRoutes = remember {
        CookbookDetailsRoutes(
            { selectedId -> navController.navigate(CookbooksRoute.buildRoute(selectedId)) },
            showRecipe,
            navController::popBackStack
        )
    }
    ArlaRoot {
        NavHost(
            navController = navController,
            startDestination = "cookbooks"
        ) {
            // The start destination and the detail destination use identical transitions, each a
            // 700 ms tween. Forward navigation slides content left, and popping slides it right,
            // so going back mirrors going forward.
            composable(
                "cookbooks",
                enterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(700)
                    )
                },
                exitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(700)
                    )
                },
                popEnterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(700)
                    )
                },
                popExitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(700)
                    )
                }
            ) {
                val viewModel: CookbooksViewModel = hiltViewModel()
                // The route object is assigned on every composition of this destination, before
                // the screen is drawn, so a view model restored by Hilt for this back stack entry
                // always has routes set.
                viewModel.routes = modalRoutes
                CookbooksModalScreen(viewModel, connection)
            }
            // Both arguments have defaults, so a missing CookbookID becomes an empty string and a
            // missing IsNested becomes false. This composable reads only IsNested itself.
            composable(
                "cookbooks/{CookbookID}/{IsNested}",
                arguments = listOf(
                    navArgument("CookbookID") {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                    navArgument("IsNested") {
                        type = NavType.BoolType
                        defaultValue = false
                    }
                ),
                enterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(700)
                    )
                },
                exitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(700)
                    )
                },
                popEnterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(700)
                    )
                },
                popExitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(700)
                    )
                }
            ) { entry ->
                val viewModel: CookbookDetailsViewModel = hiltViewModel()
                // Null arguments fall back to false, matching the declared default, so the detail
                // screen always gets a definite flag.
                val isNested = entry.arguments?.getBoolean("IsNested") ?: false
                viewModel.routes = detailsRoutes
                CookbookDetailsScreen(viewModel, connection, isNested)
            }
        }
    }
}

@Composable
fun CookbooksModalScreen(
    viewModel: CookbooksViewModel,
    connection: NestedScrollConnection?
) {
    // collectAsState turns the view model's state stream into Compose state, so each new State
    // value recomposes the scaffold.
    val state by viewModel.state.collectAsState()
    CookbooksScaffold(
        state = state,
        connection = connection,
        eventHandler = viewModel::handleEvent
    )
}

/**
 * Holds no state of its own: everything shown comes from state, and every user action leaves
 * through eventHandler. That lets it be driven directly with a fixed State.
 */
@Composable
fun CookbooksScaffold(
    state: CookbooksViewModel.State,
    connection: NestedScrollConnection? = null,
    eventHandler: (CookbooksViewModel.Event) -> Unit
) {
    // A zero corner size replaces the bottom corners of the theme's large shape, so only the top
    // corners stay rounded when clipping.
    val cornerRadius = CornerSize(0.dp)
    // The nested-scroll modifier is added only when a connection is given. A null connection
    // leaves the modifier chain unchanged.
    Scaffold(
        modifier = Modifier
            .background(Color.White)
            .clip(ArlaTheme.shapes.large.copy(bottomStart = cornerRadius, bottomEnd = cornerRadius))
            .let { modifier ->
                if (connection != null) modifier.nestedScroll(connection) else modifier
            },
        topBar = {
            val title = stringResource(R.string.cookbooks).lowercase()
            TopNavigation(
                TopNavigationInput(
                    hideShadow = true,
                    title = "${state.cookbooks.size} $title",
                    leading = {
                        val handler = remember(eventHandler) {
                            { eventHandler(CookbooksViewModel.GoBack) }
                        }
                        IconButton(
                            icon = ArlaIcon.jAlt,
                            style = IconStyle.Outlined,
                            onClick = handler
                        )
                    }
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.background(ArlaTheme.colors.background)
        ) {
            // Two fixed columns set each thumbnail to half the width left after the horizontal
            // padding and the spacing(5) gap.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(horizontal = spacing(5)),
                verticalArrangement = Arrangement.spacedBy(spacing(6)),
                horizontalArrangement = Arrangement.spacedBy(spacing(5))
            ) {
                // This empty item spans both columns and has no height, so its only effect is one
                // spacing(6) vertical gap above the first row of thumbnails.
                item(span = { GridItemSpan(2) }) {}
                items(state.cookbooks) { cookbook ->
                    CookbookThumb(
                        imageResource = cookbook.imageResource,
                        title = cookbook.title,
                        type = CookbookThumbType.SMALL
                    ) {
                        // A tap sends only the cookbook id, wrapped in a ShowCookbook event. Where
                        // that leads is left to the view model's handleEvent.
                        eventHandler(CookbooksViewModel.ShowCookbook(cookbook.id))
                    }
                }
            }
        }
    }
}
