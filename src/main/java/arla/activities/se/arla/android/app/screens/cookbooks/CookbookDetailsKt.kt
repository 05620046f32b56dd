/*
 * Shows one cookbook in a sheet-like screen that has its own inner navigation graph, so further
 * details pages can be stacked and popped without leaving the sheet. CookbookDetails builds the
 * NavHost and gives each destination a Hilt view model whose routes decide whether going back pops
 * the inner stack or uses the shared close behaviour. CookbookDetailsScreen collects the view
 * model state, reports screen views while resumed and forwards events to viewModel.onEvent.
 * CookbookDetailsScaffold stacks a drag handle, a collapsible top navigation and a scrolling
 * column of image, top, recipes and more-cookbooks sections. rememberSectionState follows which
 * anchor in that column is active, derives whether the navigation is hidden or full, and writes
 * the navigation height back into the scroll state's top offset.
 */
package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import arla.activities.R
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.app.screens.recipe.rememberDensity
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.DragHandle
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle
import dk.lorredor.components.TopNavigation
import dk.lorredor.components.TopNavigationInput
import dk.lorredor.components.composite.CookbookRecipe
import dk.lorredor.components.composite.CookbookRecipeList
import dk.lorredor.components.composite.CookbookRecipeListData
import dk.lorredor.components.composite.CookbookTopSection
import dk.lorredor.components.composite.CookbookThumbData
import dk.lorredor.components.composite.CookbookTopSectionData
import dk.lorredor.components.composite.HeroImageSection
import dk.lorredor.components.composite.MoreCookbooksSection
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.helpers.AnchorScrollState
import dk.lorredor.components.helpers.ScrollingColumn
import dk.lorredor.components.helpers.ScrollingColumnScope
import dk.lorredor.components.helpers.rememberAnchorScrollState
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.defaultSpacing
import dk.lorredor.components.theme.spacing
import dk.lorredor.usercore.realmModels.Cookbook
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Keeps a NavController local to this composable, so pages opened from inside the screen go on a
 * back stack owned here. The id parameter is only used as the default CookbookID for the start
 * destination.
 */
@Composable
fun CookbookDetails(
    showRecipe: (Long) -> Unit,
    id: String,
    connection: NestedScrollConnection?,
    close: () -> Unit,
) {
    val navController = rememberNavController()
    // Built once per composition and never rebuilt. If navController, showRecipe or close change
    // later, this object still holds the values from the first composition.
    val routes =
        remember {
            // The first callback pushes a new details route onto the inner NavController, so a
            // cookbook opened from here slides in on top of the current one.
            CookbookDetailsRoutes(
                { cookbookId -> navController.navigate(CookbookDetailsRoute.buildRoute(cookbookId)) },
                showRecipe,
                close,
            )
        }
    ArlaRoot {
        // The start destination is the route pattern itself, so its placeholders get their values
        // from the argument defaults below: CookbookID becomes id and IsNested becomes false.
        NavHost(navController, startDestination = "cookbook-details/{CookbookID}/{IsNested}") {
            // Forward navigation slides pages to the left and popping slides them back to the
            // right, each transition lasting 700 ms.
            composable(
                route = "cookbook-details/{CookbookID}/{IsNested}",
                arguments =
                    listOf(
                        navArgument("CookbookID") {
                            type = NavType.StringType
                            // Supplies the cookbook for the first page, whose route carries no
                            // concrete CookbookID.
                            defaultValue = id
                        },
                        navArgument("IsNested") {
                            type = NavType.BoolType
                            // The false default is what marks the first page as not nested.
                            defaultValue = false
                        },
                    ),
                enterTransition = {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
                },
                exitTransition = {
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
                },
                popEnterTransition = {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
                },
                popExitTransition = {
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(700))
                },
            ) { backStackEntry ->
                val viewModel: CookbookDetailsViewModel = hiltViewModel()
                // If the arguments are missing, the page is treated as not nested, just like the
                // default.
                val isNested: Boolean = backStackEntry.arguments?.getBoolean("IsNested") ?: false
                // A nested page replaces goBack so its back button pops only this page off the
                // inner stack. The top page keeps the shared routes unchanged.
                if (isNested) {
                    // This assignment runs on every recomposition of the destination, not just
                    // once, so the view model always holds the routes that match this entry.
                    viewModel.routes = routes.copy(goBack = { navController.popBackStack() })
                } else {
                    viewModel.routes = routes
                }
                // The same connection is passed to every page, nested or not.
                CookbookDetailsScreen(viewModel = viewModel, connection = connection, isNested = isNested)
            }
        }
    }
}

@Composable
fun CookbookDetailsScreen(
    viewModel: CookbookDetailsViewModel,
    connection: NestedScrollConnection?,
    isNested: Boolean,
) {
    // Each new state emitted by the view model recomposes everything below with the latest
    // cookbook, image and lists.
    val state by viewModel.state.collectAsState()
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the cookbook id, so tracking restarts only when a different cookbook is loaded.
    // While the id is null, nothing is tracked.
    LaunchedEffect(state.cookbook?.id) {
        state.cookbook?.let { cookbook ->
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                viewModel.trackScreenView(ScreenView.CookbookDetails(cookbook.id))
            }
        }
    }

    // A method reference passes every UI event straight to the view model's onEvent.
    CookbookDetailsScaffold(state, connection, isNested, viewModel::onEvent)
}

@Composable
fun CookbookDetailsScaffold(
    state: CookbookDetailsViewModel.State,
    connection: NestedScrollConnection? = null,
    isNested: Boolean,
    eventHandler: (CookbookDetailsViewModel.Event) -> Unit,
) {
    // Remembered so the list keeps the same identity, which matters because rememberSectionState
    // keys both its state and its effect on it. The anchors registered in the column are named
    // "IMAGE", "TOP", "RECIPES" and "MORE_COOKBOOKS".
    val sections = remember {
        listOf(
            CookbookSection.IMAGE,
            CookbookSection.TOP,
            CookbookSection.RECIPES,
            CookbookSection.MORE_COOKBOOKS,
        )
    }
    // This single scroll state is shared by the ScrollingColumn, which registers the anchors, and
    // by rememberSectionState, which reads the active anchor and sets the top offset.
    val scrollState: AnchorScrollState = rememberAnchorScrollState()
    val sectionState: SectionState =
        rememberSectionState(
            anchorScrollState = scrollState,
            sections = sections,
        )
    // The shape rounds only the top corners, because the bottom corners are set to zero.
    Scaffold(
        modifier =
            Modifier
                .background(Color.White)
                .clip(
                    shape =
                        ArlaTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp),
                        ),
                )
                .let {
                    // With a null connection the chain is returned unchanged, so no nested
                    // scrolling is installed.
                    if (connection != null) it.nestedScroll(connection) else it
                },
    ) { contentPadding ->

        Box(
            modifier = Modifier.padding(contentPadding),
        ) {
            // zIndex 2 keeps the drag handle above the navigation (zIndex 1) and the scrolling
            // column (default 0), since all three are stacked in the same Box.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .zIndex(2F),
                horizontalArrangement = Arrangement.Center,
            ) {
                DragHandle(
                    verticalPadding = spacing(3),
                    width = spacing(10),
                    height = defaultSpacing(),
                    shape = ArlaTheme.shapes.medium,
                    color = ArlaTheme.colors.onSurface,
                )
            }

            // The navigation is overlaid on the column rather than placed above it, so showing or
            // hiding it does not move the content.
            Navigation(state, sectionState, isNested, eventHandler, Modifier.zIndex(1F))

            // Until a cookbook is loaded, only the drag handle and the navigation are composed.
            state.cookbook?.let { cookbook ->
                ScrollingColumn(
                    state = scrollState,
                    modifier = Modifier.background(ArlaTheme.colors.background),
                ) {
                    // The calls go in the same order as the sections list.
                    Image(image = state.image, isNested = isNested, eventHandler = eventHandler)
                    Top(cookbook = cookbook)
                    Recipes(recipes = state.recipeList, eventHandler = eventHandler)
                    MoreCookbooks(cookbooks = state.moreCookbooks, eventHandler = eventHandler)
                }
            }
        }
    }
}

/**
 * Null heading or preamble values are shown as empty strings.
 */
@Composable
private fun ScrollingColumnScope.Top(
    cookbook: Cookbook,
) {
    Column(
        modifier = Modifier.withAnchor("TOP"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CookbookTopSection(
            CookbookTopSectionData(
                recipesHeading = stringResource(id = R.string.recipes_header),
                title = cookbook.heading ?: "",
                description = cookbook.preamble ?: "",
            ),
        )
    }
}

@Composable
private fun ScrollingColumnScope.Recipes(
    recipes: List<CookbookRecipe>,
    eventHandler: (CookbookDetailsViewModel.Event) -> Unit,
) {
    // Stays local to this composable and is only ever set to true. Once "see more" is tapped, the
    // list stays expanded until Recipes leaves the composition.
    var expanded by remember { mutableStateOf(value = false) }

    Column(
        modifier = Modifier.withAnchor("RECIPES").padding(top = spacing(6)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A recipe tap sends ShowRecipe with that recipe's id, and the view model decides how to
        // open it.
        CookbookRecipeList(
            data =
                CookbookRecipeListData(
                    title = stringResource(id = R.string.cookbook_detail_see_all_recipes),
                    recipeList = recipes,
                    onRecipeClick = {
                        eventHandler.invoke(CookbookDetailsViewModel.ShowRecipe(it.recipe.id))
                    },
                    buttonText = stringResource(id = R.string.cookbook_detail_see_more_recipes),
                    expanded = expanded,
                    onButtonClick = { expanded = true },
                ),
        )
    }
}

@Composable
private fun ScrollingColumnScope.MoreCookbooks(
    cookbooks: List<CookbookThumbData>,
    eventHandler: (CookbookDetailsViewModel.Event) -> Unit,
) {
    Column(
        modifier = Modifier.withAnchor("MORE_COOKBOOKS"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A tap sends ShowCookbook carrying the clicked thumbnail data.
        MoreCookbooksSection(
            title = stringResource(id = R.string.more_cookbooks),
            cookbooks = cookbooks,
            onCookbookClicked = { eventHandler.invoke(CookbookDetailsViewModel.ShowCookbook(it)) },
        )
    }
}

@Composable
private fun ScrollingColumnScope.Image(
    image: ArlaImageResource?,
    isNested: Boolean,
    eventHandler: (CookbookDetailsViewModel.Event) -> Unit,
) {
    Column(
        modifier = Modifier.withAnchor("IMAGE"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the same icon rule as the navigation bar, a back arrow when nested and a close icon
        // otherwise. Either icon sends GoBack, so the routes set in CookbookDetails decide what
        // happens.
        HeroImageSection(
            imageResource = image,
            actionButton = {
                IconButton(
                    icon = if (isNested) ArlaIcon.back else ArlaIcon.close,
                    onClick = { eventHandler(CookbookDetailsViewModel.GoBack) },
                    style = IconStyle.Outlined,
                )
            },
        )
    }
}

@Composable
private fun Navigation(
    state: CookbookDetailsViewModel.State,
    sectionState: SectionState,
    isNested: Boolean,
    eventHandler: (CookbookDetailsViewModel.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shown for every navigation state except Hidden, and it expands or shrinks vertically as it
    // appears or disappears.
    AnimatedVisibility(
        visible = sectionState.navigationState != NavigationState.Hidden,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        TopNavigation(
            TopNavigationInput(
                title = state.cookbook?.heading,
                leading = {
                    IconButton(
                        icon = if (isNested) ArlaIcon.back else ArlaIcon.close,
                        onClick = { eventHandler.invoke(CookbookDetailsViewModel.GoBack) },
                        style = IconStyle.Outlined,
                    )
                },
                tabsVisible = sectionState.navigationState == NavigationState.Full,
            ),
        )
    }
}

@Composable
private fun rememberSectionState(
    anchorScrollState: AnchorScrollState,
    sections: List<CookbookSection>,
): SectionState {
    // The first value comes from the anchor active at the first composition. Because remember is
    // keyed on sections, a different list resets this value.
    var sectionState: SectionState by
        remember(sections) {
            mutableStateOf(SectionState.fromAnchor(anchorScrollState.findActiveAnchor(), sections))
        }
    // This value is read only when the navigation becomes Full, to set the anchor offset.
    val density: Dp = rememberDensity()

    LaunchedEffect(anchorScrollState, sections) {
        // snapshotFlow calls findActiveAnchor again whenever the snapshot state it reads changes.
        // distinctUntilChanged drops repeats, so sectionState is replaced only when the active
        // anchor id changes.
        snapshotFlow {
            anchorScrollState.findActiveAnchor()
        }.distinctUntilChanged()
            .collect { anchorId ->
                sectionState = SectionState.fromAnchor(anchorId, sections)
            }
    }
    // Offset the anchors by the top navigation height only while the navigation is fully shown
    LaunchedEffect(sectionState.navigationState) {
        // Runs each time navigationState changes, so the offset is updated once per switch and not
        // on every scroll.
        when (sectionState.navigationState) {
            NavigationState.Hidden -> anchorScrollState.offsetTop = 0
            // Dp.value is truncated by toInt, so for example 56.9 becomes an offset of 56.
            NavigationState.Full -> anchorScrollState.offsetTop = density.value.toInt()
        }
    }
    // Callers get the delegated state's current value, and because it is read during composition,
    // each change recomposes them.
    return sectionState
}

@Composable
private fun CookbookDetailsPreview(recipes: List<CookbookRecipe>) {
    ArlaRoot {
        // Relies on the default null connection and passes an empty event handler, so taps in the
        // preview do nothing.
        CookbookDetailsScaffold(
            state =
                CookbookDetailsViewModel.State(
                    image =
                        drawableImageResource(
                            imageResource = R.drawable.example_kram_pastarator,
                        ),
                    cookbook =
                        Cookbook().apply {
                            this.id = ""
                            heading = "Krämiga pastarätter"
                            preamble =
                                "Pasta är alltid uppskattat och vi har härliga recept. " +
                                "Välj bland vardagsfavoriter som spagetti och köttfärssås, carbonara och pastagratäng, " +
                                "eller laga en elegant rätt med tagliatelle."
                        },
                    recipeList = recipes,
                ),
            isNested = false,
        ) { }
    }
}
