/*
 * Connects the results screen to its view model and draws it from that model's state.
 * DiscoverResults wraps the navigation callbacks in a DiscoverResultsRoutes and hands it to a
 * Hilt-provided DiscoverResultsViewModel inside ArlaRoot. DiscoverResultsScreen collects the
 * model's state and passes it to DiscoverResultsScaffold together with viewModel::receive. The
 * scaffold holds no screen data of its own. It shows a recipe list while loading or when recipes
 * exist, and an empty-result panel otherwise. Every user action becomes a DiscoverResultsViewModel
 * event, and the login hint in the state decides whether a snackbar or a dialog appears.
 */
package arla.activities.se.arla.android.app.screens.discoverresults

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import arla.activities.R
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.ArlaRoot

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle
import dk.lorredor.components.DiscoverResultsEmpty
import dk.lorredor.components.ShowSnackbarWhile
import dk.lorredor.components.TopNavigation
import dk.lorredor.components.TopNavigationInput
import dk.lorredor.components.textSnackbar
import dk.lorredor.components.composite.LoginDialog
import dk.lorredor.components.composite.RecipeThumb
import dk.lorredor.components.composite.RecipeThumbType
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun DiscoverResults(
    connection: NestedScrollConnection?,
    showLogin: () -> Unit,
    close: () -> Unit,
    showRecipeDetails: (Long) -> Unit
) {
    // remember has no keys, so this instance keeps the close, showRecipeDetails and showLogin
    // lambdas from the first composition; lambdas passed in later recompositions are not picked
    // up.
    val routes = remember {
        DiscoverResultsRoutes(
            close = close,
            showRecipeDetails = showRecipeDetails,
            showLogin = showLogin
        )
    }

    ArlaRoot {
        val viewModel = hiltViewModel<DiscoverResultsViewModel>()
        // This runs on every recomposition of the ArlaRoot content, but because routes is
        // remembered, the same instance is assigned each time.
        viewModel.routes = routes

        DiscoverResultsScreen(viewModel, connection)
    }
}

@Suppress("LongMethod")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DiscoverResultsScaffold(
    state: DiscoverResultsViewModel.State,
    connection: NestedScrollConnection? = null,
    eventHandler: (DiscoverResultsViewModel.Event) -> Unit
) {
    val scaffoldState = rememberScaffoldState()

    // Keyed on loginHint, so the effect restarts each time the hint changes; it sends
    // LoginSnackShown only when the new value is Snack.
    LaunchedEffect(state.loginHint) {
        if (state.loginHint == DiscoverResultsViewModel.LoginHint.Snack)
            eventHandler(DiscoverResultsViewModel.LoginSnackShown)
    }

    // The snackbar shows while the hint is Snack, and its action label sends ShowLogin through the
    // same handler as every other event.
    ShowSnackbarWhile(
        scaffoldState, showSnack = state.loginHint == DiscoverResultsViewModel.LoginHint.Snack,
        builder = {
            setMessage(stringResource(R.string.discover_recipe_matches_card_login_hint))
            setActionLabel(stringResource(R.string.discover_recipe_matches_card_login_hint_action))
            setAction {
                eventHandler(DiscoverResultsViewModel.ShowLogin)
            }
        }
    )

    // Only the top corners stay rounded, so the clipped scaffold keeps a square bottom edge.
    val shape = ArlaTheme.shapes.medium.copy(
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp)
    )

    // nestedScroll is added only when a connection is given; with null, the background-and-clip
    // modifier is used unchanged.
    Scaffold(
        modifier = Modifier.background(Color.Transparent).clip(shape).let { modifier ->
            connection?.let { modifier.nestedScroll(it) } ?: modifier
        },
        scaffoldState = scaffoldState,
        topBar = {
            val topNavigationTitle = stringResource(R.string.discover_recipe_matches_top_bar_title)

            TopNavigation(
                input = TopNavigationInput(
                    hideShadow = true,
                    title = topNavigationTitle,
                    leading = {
                        IconButton(
                            icon = ArlaIcon.iconJAlt,
                            style = IconStyle.Outlined,
                            onClick = { eventHandler(DiscoverResultsViewModel.Close) }
                        )
                    },
                    trailing = {
                        IconButton(
                            icon = ArlaIcon.iconW,
                            style = IconStyle.Outlined,
                            onClick = { eventHandler(DiscoverResultsViewModel.ResetList) }
                        )
                    }
                )
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = it) { data ->
                textSnackbar(data)
            }
        }
    ) { paddingValues ->
        if (state.isLoading || state.recipes.isNotEmpty()) {
            // Providing null for the overscroll configuration turns off the overscroll effect for
            // this list.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // The vertical padding comes from the scaffold so items clear the top bar and
                // snackbar area, while the side padding is fixed at spacing(4).
                LazyColumn(
                    contentPadding = PaddingValues(
                        start = spacing(4),
                        top = paddingValues.calculateTopPadding(),
                        end = spacing(4),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                    modifier = Modifier.background(ArlaTheme.colors.background)
                ) {
                    populateList(state, eventHandler)
                }
                // The login dialog lives only in the list branch. If the state is not loading and
                // has no recipes, a Dialog hint draws nothing. onShown and onResult report back as
                // LoginDialogShown and LoginDialogAction.
                if (state.loginHint == DiscoverResultsViewModel.LoginHint.Dialog) {
                    LoginDialog(
                        title = stringResource(id = R.string.discover_recipe_matches_card_login_popup_title),
                        description = stringResource(id = R.string.discover_recipe_matches_card_login_popup_message),
                        loginButtonText = stringResource(id = R.string.discover_recipe_matches_card_login_popup_action),
                        onShown = { eventHandler(DiscoverResultsViewModel.LoginDialogShown) },
                        onResult = { eventHandler(DiscoverResultsViewModel.LoginDialogAction(it)) }
                    )
                }
            }
        } else {
            // Empty-result branch, reached only when isLoading is false and recipes is empty; the
            // panel is centred with wider side padding.
            Box(
                modifier = Modifier
                    .background(ArlaTheme.colors.background)
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = spacing(10)),
                contentAlignment = Alignment.Center
            ) {
                DiscoverResultsEmpty(
                    title = stringResource(id = R.string.discover_recipe_matches_nothing_found_title),
                    subtitle = stringResource(id = R.string.discover_recipe_matches_nothing_found_subtitle),
                    buttonText = stringResource(id = R.string.discover_recipe_matches_nothing_found_action)
                ) {
                    // The empty panel's button sends the same Close event as the top bar's leading
                    // icon.
                    eventHandler(DiscoverResultsViewModel.Close)
                }
            }
        }
    }
}

/**
 * Adds a header item with the result count, followed by one item per recipe. The count is read
 * straight from state.recipes.size, so while loading with no recipes yet the header reads "0"
 * followed by the label.
 */
private fun LazyListScope.populateList(
    state: DiscoverResultsViewModel.State,
    eventHandler: (DiscoverResultsViewModel.Event) -> Unit
) {
    item {
        Spacer(Modifier.size(spacing(6)))

        Text(
            text = "${state.recipes.size} ${stringResource(R.string.discover_recipe_matches_results_number_count)}",
            color = ArlaTheme.colors.textPrimary,
            style = ArlaTheme.typography.body1
        )

        Spacer(Modifier.size(spacing(5)))
    }

    // Each recipe gets its own item, keyed by position because no key is given.
    state.recipes.forEachIndexed { idx, recipe ->
        item {
            RecipeThumb(
                image = recipe.image,
                type = RecipeThumbType.LARGE,
                recipeData = recipe.data,
                onClick = {
                    eventHandler(DiscoverResultsViewModel.ShowRecipe(recipe.data.id))
                },
                onFavorite = if (recipe.isFavorite) {
                    {
                        // The favourite callback is chosen from the recipe's current isFavorite. A
                        // favourite recipe sends RemoveFromFavorites, and any other recipe sends
                        // MarkAsFavorite, both with recipe.data.id.
                        eventHandler(
                            DiscoverResultsViewModel.RemoveFromFavorites(
                                recipeId = recipe.data.id
                            )
                        )
                    }
                } else {
                    {
                        eventHandler(
                            DiscoverResultsViewModel.MarkAsFavorite(
                                recipeId = recipe.data.id
                            )
                        )
                    }
                },
                showFavorite = true,
                recipeCardText = recipe.text?.text(),
                isFavorite = recipe.isFavorite
            )

            // Gaps go between cards only. With 3 recipes, spacers follow indices 0 and 1, and none
            // follows index 2.
            if (idx != state.recipes.lastIndex) Spacer(Modifier.size(spacing(6)))
        }
    }
}

/**
 * Collects the view model's state and forwards events to viewModel::receive, adding screen-view
 * tracking on top of the scaffold.
 */
@Composable
fun DiscoverResultsScreen(
    viewModel: DiscoverResultsViewModel,
    connection: NestedScrollConnection?
) {
    val state by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The Unit key starts this effect once while the screen is in composition. repeatOnLifecycle
    // then runs the block each time the lifecycle reaches RESUMED, so a screen view is tracked on
    // every resume, not just the first.
    LaunchedEffect(key1 = Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.trackScreenView(ScreenView.DiscoverRecipeMatches)
        }
    }

    DiscoverResultsScaffold(
        state = state,
        connection = connection,
        eventHandler = viewModel::receive
    )
}
