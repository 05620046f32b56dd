/*
 * Shows the recipe details screen as a sheet: a local NavHost stacks recipes, a view model
 * supplies the state, and a Scaffold lays out the bottom bar, top navigation and a scrolling
 * column of anchored sections. User input travels up as RecipeDetailsViewModel events through a
 * single eventHandler, and a new State comes back down through collectAsState. The
 * AnchorScrollState is shared by the column, the tab bar and the trackers: rememberSectionState
 * maps the active anchor to a SectionState, which sets the navigation's visibility and the scroll
 * offset. Recipe ids from showRecipeChannel and snackbar actions are turned into ShowRecipe
 * events, so opening a recipe always goes through the view model.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.activity.compose.BackHandler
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
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.app.screens.snackbar.AlarmCompleted
import arla.activities.se.arla.android.models.tracking.ContentReadTracker
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import arla.activities.se.arla.android.models.ui.Rating
import arla.activities.se.arla.android.util.extensions.subListFrom
import arla.activities.se.arla.android.util.ratings.rememberRatingTextMapper
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.DiscoverButtonState
import dk.lorredor.components.DiscoverButtons
import dk.lorredor.components.DragHandle
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle
import dk.lorredor.components.RatingData
import dk.lorredor.components.ShowSnackbar
import dk.lorredor.components.TopNavigation
import dk.lorredor.components.TopNavigationInput
import dk.lorredor.components.textSnackbar
import dk.lorredor.components.composite.BottomBar
import dk.lorredor.components.composite.HeroImageSection
import dk.lorredor.components.composite.HowToSection
import dk.lorredor.components.composite.HowToSectionInput
import dk.lorredor.components.composite.IngredientSection
import dk.lorredor.components.composite.IngredientSectionInput
import dk.lorredor.components.composite.LoginDialog
import dk.lorredor.components.composite.NutritionSection
import dk.lorredor.components.composite.RatingSection
import dk.lorredor.components.composite.RatingSectionInput
import dk.lorredor.components.composite.RecipeItem
import dk.lorredor.components.composite.RelatedRecipe
import dk.lorredor.components.composite.RelatedRecipesSection
import dk.lorredor.components.composite.StepSection
import dk.lorredor.components.composite.Tip
import dk.lorredor.components.composite.TipsSection
import dk.lorredor.components.composite.TipsSectionInput
import dk.lorredor.components.composite.TopSection
import dk.lorredor.components.composite.TopSectionData
import dk.lorredor.components.helpers.AnchorScrollState
import dk.lorredor.components.helpers.ScrollingColumn
import dk.lorredor.components.helpers.ScrollingColumnScope
import dk.lorredor.components.helpers.rememberAnchorScrollState
import dk.lorredor.components.helpers.rememberTimer
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.baseSpacing
import dk.lorredor.components.theme.spacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.NumberFormat

/**
 * Entry point for the recipe sheet; recipeId and fromDiscover are used only as the navigation
 * argument defaults for the start destination, so later entries must carry their own values in the
 * route.
 */
@Composable
fun RecipeDetails(
    recipeId: Long,
    connection: NestedScrollConnection?,
    showRecipeChannel: Channel<Long>,
    showCookingMode: (Long) -> Unit,
    showMealPlan: (Long) -> Unit,
    showLogin: () -> Unit,
    close: () -> Unit,
    fromDiscover: Boolean,
    onDiscoverButtonClick: (DiscoverButtonState) -> Unit = {}
) {
    // The NavController is owned by this composable, so the recipe back stack exists only inside
    // the sheet and is lost when RecipeDetails leaves composition.
    val navController = rememberNavController()

    // Remembered without keys, so the callbacks captured on first composition are the ones kept
    // for the lifetime of this composable.
    val routes = remember {
        // The first route opens another recipe by pushing a new entry of the same destination onto
        // this NavHost's back stack.
        RecipeDetailsRoutes(
            { id -> navController.navigate(RecipeDetailsRoute.buildRoute(id)) },
            showCookingMode,
            showMealPlan,
            showLogin,
            close,
            onDiscoverButtonClick
        )
    }

    ArlaRoot {
        // The start destination is the same pattern as the only destination, so on start every
        // placeholder is filled from its defaultValue.
        NavHost(navController, "recipe-details/{RecipeID}/{IsNested}/{IsFromTimer}") {
            composable(
                "recipe-details/{RecipeID}/{IsNested}/{IsFromTimer}",
                arguments = listOf(
                    navArgument("RecipeID") {
                        type = NavType.LongType
                        defaultValue = recipeId
                    },
                    navArgument("IsNested") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                    navArgument("IsFromTimer") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                    navArgument("FromDiscover") {
                        type = NavType.BoolType
                        defaultValue = fromDiscover
                    }
                ),
                enterTransition = {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(700))
                },
                exitTransition = {
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(700))
                },
                popEnterTransition = {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(700))
                },
                popExitTransition = {
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(700))
                }
            ) { backStackEntry ->
                val viewModel = hiltViewModel<RecipeDetailsViewModel>()
                // A nested recipe's back pops this NavHost's stack instead of closing the sheet.
                val isNested = backStackEntry.arguments?.getBoolean("IsNested") ?: false
                // Assigned on every recomposition, so the view model always holds routes that
                // match this back stack entry.
                viewModel.routes = if (isNested) routes.copy(goBack = RecipeDetailsPopBackStack(navController)) else routes
                // The FromDiscover lookup falls back to false only if the entry has no arguments
                // bundle at all.
                RecipeDetailsScreen(
                    viewModel,
                    connection,
                    showRecipeChannel,
                    backStackEntry.arguments?.getBoolean("FromDiscover") ?: false
                )
            }
        }
    }
}

@Composable
private fun RecipeDetailsScreen(
    viewModel: RecipeDetailsViewModel,
    connection: NestedScrollConnection?,
    showRecipeChannel: Channel<Long>,
    fromDiscover: Boolean
) {
    // Every change to the view model's state recomposes the whole screen from this value.
    val state by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the recipe id, so the effect restarts only when a different recipe loads; while the
    // id is null it does nothing.
    LaunchedEffect(key1 = state.recipe?.id) {
        val currentRecipe = state.recipe
        if (currentRecipe != null) {
            // repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED, so
            // RecipeLoaded is sent again after each return to the foreground, not only once per
            // recipe.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.receive(RecipeDetailsViewModel.RecipeLoaded(currentRecipe))
            }
        }
    }

    // System back goes to the view model, which decides through its routes whether to pop the
    // nested stack or close the sheet.
    BackHandler { viewModel.receive(RecipeDetailsViewModel.GoBack) }

    // Keyed on Unit, so the loop runs for as long as this screen is composed and is cancelled with
    // it.
    LaunchedEffect(key1 = Unit) {
        while (isActive) {
            // receive suspends until an id arrives, and each element of a Channel goes to one
            // receiver only, so if two screens are composed at once an id reaches only one of
            // them.
            val id = showRecipeChannel.receive()
            viewModel.receive(RecipeDetailsViewModel.ShowRecipe(id))
        }
    }

    RecipeDetailsScaffold(state, viewModel.tracker, connection, fromDiscover, viewModel::receive)
}

@Composable
fun RecipeDetailsScaffold(
    state: RecipeDetailsViewModel.State,
    tracker: ITracker? = null,
    connection: NestedScrollConnection? = null,
    fromDiscover: Boolean,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit
) {
    // Recomputed when the tips or shouldShowRelated change. Each entry's name must equal an anchor
    // string used in the column ("IMAGE",
    // "TOP", "RELATED_RECIPES" and so on), because tab clicks scroll with
    // animateScrollToAnchor(section.name). The order here follows the order of the column.
    val sections = remember(state.recipe?.tips, state.shouldShowRelated) {
        listOfNotNull(
            Section.IMAGE,
            Section.TOP,
            if (state.shouldShowRelated) Section.RELATED_RECIPES else null,
            Section.INGREDIENTS,
            Section.HOW_TO,
            if (state.recipe?.tips.isNullOrEmpty()) null else Section.TIPS,
            Section.RATING
        )
    }
    val scrollState = rememberAnchorScrollState()
    // Section state derives from the same scroll state passed to the column, which is how
    // scrolling updates the selected tab.
    val sectionState = rememberSectionState(scrollState, sections)
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // The callback runs for the current message; plain confirmations set a text, while a finished
    // alarm shows its own snackbar.
    ShowSnackbar(scaffoldState, state.screenState.message) {
        when (it) {
            RecipeDetailsViewModel.AddedToShoppingList -> setMessage(stringResource(2131952319))
            RecipeDetailsViewModel.RemovedFromShoppingList -> setMessage(stringResource(2131952323))
            RecipeDetailsViewModel.AddedToFavorites -> setMessage(stringResource(2131952318))
            RecipeDetailsViewModel.RemovedFromFavorites -> setMessage(stringResource(2131952322))
            is RecipeDetailsViewModel.RecipeAlarmFinished -> {
                // Compares the alarm's recipe with the one on screen, e.g. alarm for 42 while
                // showing 42 means the current recipe.
                val isCurrentRecipe = state.recipe?.id == it.recipeId
                // DismissAlarm is sent first for any result, so the message is cleared even when
                // the snackbar times out.
                AlarmCompleted(isCurrentRecipe) { result ->
                    eventHandler(RecipeDetailsViewModel.DismissAlarm)
                    // The alarm belongs to another recipe: open it in cooking mode
                    if (!isCurrentRecipe && result == SnackbarResult.ActionPerformed) {
                        // ShowRecipe comes before GoToCookingMode so the cooking mode event
                        // follows the switch to the alarm's recipe.
                        eventHandler(RecipeDetailsViewModel.ShowRecipe(it.recipeId))
                        eventHandler(RecipeDetailsViewModel.GoToCookingMode(it.recipeId))
                    }
                }
            }
            RecipeDetailsViewModel.RecipeRated -> setMessage(stringResource(2131952349))
            RecipeDetailsViewModel.RecipeRateAgainTomorrow -> setMessage(stringResource(2131952348))
        }
    }

    // Reading tracking only runs when a tracker is given, so previews and tests can pass null and
    // skip it.
    if (tracker != null) {
        ContentReadTracker.ScrollStateTracker(scrollState.scrollState, tracker)
        val recipe = state.recipe
        // Section timers need the recipe's id and title, so they start only after the recipe has
        // loaded.
        if (recipe != null) {
            tracker.TrackSectionVisibility(recipe.id, recipe.title, scrollState)
        }
    }

    // Keyed on both values: the event fires once when a recipe is present and not yet shown; after
    // the view model sets hasShownRecipe the effect restarts and does nothing.
    LaunchedEffect(state.screenState.hasShownRecipe, state.recipe) {
        if (!state.screenState.hasShownRecipe && state.recipe != null) {
            eventHandler(RecipeDetailsViewModel.MarkRecipeAsShown)
        }
    }

    val sheetShape = ArlaTheme.shapes.rounded
    // The clip rounds only the top corners; the bottom corners are square so the sheet meets the
    // screen edge.
    val sheetModifier = Modifier
        .background(Color.Transparent)
        .clip(sheetShape.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))

    Scaffold(
        modifier = if (connection != null) sheetModifier.nestedScroll(connection) else sheetModifier,
        scaffoldState = scaffoldState,
        bottomBar = {
            if (!state.isRecipeMissing) {
                // The bottom bar reads fromDiscover from the state, while the navigation and
                // sections use the parameter.
                if (state.fromDiscover) {
                    Box(
                        modifier = Modifier.padding(vertical = spacing(4)),
                        contentAlignment = Alignment.Center
                    ) {
                        DiscoverButtons { selectedOption ->
                            eventHandler(RecipeDetailsViewModel.DiscoverButtonClick(selectedOption))
                        }
                    }
                } else {
                    BottomBar(
                        state.recipe?.isFavorite == true,
                        stringResource(2131952286),
                        {
                            // Cooking mode is opened only when a recipe is loaded; with a null
                            // recipe the click does nothing.
                            state.recipe?.let { eventHandler(RecipeDetailsViewModel.GoToCookingMode(it.id)) }
                        },
                        {
                            // The current isFavorite flag decides which event is sent, so the
                            // button toggles the favorite.
                            state.recipe?.let {
                                if (it.isFavorite) {
                                    eventHandler(RecipeDetailsViewModel.RemoveFromFavorites)
                                } else {
                                    eventHandler(RecipeDetailsViewModel.AddToFavorites)
                                }
                            }
                        }
                    )
                }
            }
        },
        snackbarHost = { hostState -> SnackbarHost(hostState) { data -> textSnackbar(data) } }
    ) { contentPadding ->

        Box(Modifier.padding(contentPadding)) {

            // zIndex 2 keeps the drag handle above the navigation (1), which is drawn above the
            // scrolling column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(2f),
                horizontalArrangement = Arrangement.Center
            ) {
                DragHandle(
                    spacing(3),
                    spacing(10),
                    baseSpacing(),
                    ArlaTheme.shapes.rounded,
                    ArlaTheme.colors.handle
                )
            }

            // Each tab click starts a coroutine in the screen's scope that scrolls to the chosen
            // section.
            Navigation(
                state = state,
                sectionState = sectionState,
                selectSection = { section ->
                    coroutineScope.launch(block = RecipeDetailsScrollToSection(scrollState, section))
                },
                fromDiscover = fromDiscover,
                eventHandler = eventHandler,
                modifier = Modifier.zIndex(1f)
            )

            // The column is composed only with a loaded recipe, so anchors exist only then and no
            // section can be scrolled to before loading.
            if (state.recipe != null) {
                ScrollingColumn(
                    scrollState,
                    Modifier.background(ArlaTheme.colors.background)
                ) {
                    state.recipe?.let { recipe ->
                        Image(recipe.imageResource, fromDiscover, eventHandler)

                        Top(
                            recipe, fromDiscover, state.addedToShoppingList,
                            state.portions, scrollState, coroutineScope, eventHandler
                        )

                        if (state.shouldShowRelated) {
                            RelatedRecipes(state.relatedRecipes, eventHandler)
                        }

                        // Portions and the ingredient list come from the state, so scaling and
                        // checked ingredients are kept by the view model.
                        Ingredients(recipe, state.portions, state.ingredients, eventHandler)

                        HowTo(state.steps, eventHandler)

                        Tips(recipe.tips.orEmpty())

                        // Rating is allowed only when the recipe has not been rated today.
                        Rating(recipe.rating, !state.isRatedToday, eventHandler)
                    }
                }
            }

            // The dialog's first callback reports that it was shown, and the second passes the
            // chosen result on.
            if (state.screenState.showingLoginCard) {
                LoginDialog(
                    stringResource(2131952100),
                    stringResource(2131952098),
                    stringResource(2131952097),
                    { eventHandler(RecipeDetailsViewModel.LoginDialogShown) },
                    { result -> eventHandler(RecipeDetailsViewModel.LoginDialogAction(result)) }
                )
            }
        }
    }
}

@Composable
private fun Navigation(
    state: RecipeDetailsViewModel.State,
    sectionState: SectionState,
    selectSection: (Section) -> Unit,
    fromDiscover: Boolean,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberUpdatedState lets the tabs call the newest selectSection even though the lambda is
    // recreated on every recomposition.
    val currentSelectSection by rememberUpdatedState(selectSection)

    val context = LocalContext.current

    val hapticFeedback = LocalHapticFeedback.current

    // mapNotNull drops sections for which toTab returns null, so the tab list can be shorter than
    // the section list.
    val tabs = remember(sectionState.sections, sectionState.selectedSection, currentSelectSection) {
        sectionState.sections.mapNotNull {
            it.toTab(sectionState.selectedSection, currentSelectSection)
        }
    }

    // The navigation is shown in Partial and Full and hidden only in Hidden, expanding and
    // shrinking vertically.
    AnimatedVisibility(
        visible = sectionState.navigationState != NavigationState.Hidden,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {

        // The close icon replaces the back arrow when the screen came from discover; both send
        // GoBack.
        val topNavigationInput = TopNavigationInput(
            title = state.recipe?.title,
            leading = {
                IconButton(
                    icon = if (fromDiscover) ArlaIcon.Close else ArlaIcon.ArrowBack,
                    style = IconStyle.Outlined,
                    onClick = { eventHandler(RecipeDetailsViewModel.GoBack) }
                )
            },
            trailing = {
                IconButton(
                    icon = ArlaIcon.Share,
                    style = IconStyle.Outlined,
                    onClick = { eventHandler(RecipeDetailsViewModel.Share(context)) }
                )
            },
            tabList = tabs,
            tabsVisible = sectionState.navigationState == NavigationState.Full,
            onTabClick = {
                tabs[it].onClick()
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
        )
        // 56.dp matches the height that navigationHeightPx converts to pixels for the scroll
        // offset.
        TopNavigation(input = topNavigationInput, collapsedHeight = 56.dp)
    }
}

@Composable
private fun ScrollingColumnScope.HowTo(
    sections: List<StepSection>,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit
) {
    // The anchor string must match Section.HOW_TO's name so tab scrolling and section tracking can
    // find it.
    Column(modifier = Modifier.withAnchor("HOW_TO")) {
        HowToSection(
            HowToSectionInput(
                title = stringResource(2131952315),
                stepText = { step -> step.toString() },
                stepSectionList = sections,
                readyMealText = stringResource(2131952314),
                onStepClick = { stepIndex -> eventHandler(RecipeDetailsViewModel.ToggleStep(stepIndex)) }
            )
        )
    }
}

@Composable
private fun ScrollingColumnScope.Image(
    resource: ArlaImageResource?,
    fromDiscover: Boolean,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit
) {
    // The hero image also carries a back or close button, which sends the same GoBack as the top
    // navigation.
    Column(modifier = Modifier.withAnchor("IMAGE")) {
        HeroImageSection(resource, {
            IconButton(
                icon = if (fromDiscover) ArlaIcon.Close else ArlaIcon.ArrowBack,
                style = IconStyle.Outlined,
                onClick = { eventHandler(RecipeDetailsViewModel.GoBack) }
            )
        })
    }
}

@Composable
private fun ScrollingColumnScope.Ingredients(
    combinedRecipe: CombinedRecipe,
    portions: Int?,
    ingredients: List<RecipeItem>,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit
) {
    // Whether the nutrition list is expanded is local UI state and starts collapsed each time this
    // section enters composition.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = Modifier.withAnchor("INGREDIENTS")) {
        // Portion changes are only sent as events; the quantity text and the item list are rebuilt
        // from the new state.
        IngredientSection(
            IngredientSectionInput(
                title = stringResource(2131952313),
                isAmountNull = combinedRecipe.isDefaultAmountZero,
                quantityText = combinedRecipe.formatAmount(portions),
                isScalable = combinedRecipe.isScalable,
                onAddClick = { eventHandler(RecipeDetailsViewModel.IncreasePortions) },
                onSubstractClick = { eventHandler(RecipeDetailsViewModel.DecreasePortions) },
                // Shown once the portions differ from the recipe's default
                changedQuantityText = if (portions != null && portions != combinedRecipe.defaultAmount) {
                    // E.g. default 4 and portions 6 shows the text, portions 4 or null hides it.
                    stringResource(2131952357)
                } else {
                    null
                },
                recipeItemList = ingredients,
                onIngredientClick = { eventHandler(RecipeDetailsViewModel.ToggleIngredient(it)) },
                isDedicatedView = false
            )
        )

        // The first nutritional value is shown as the headline and the values from index 1 on form
        // the expandable list; with no values the section is left out.
        if (combinedRecipe.nutritionalValues.values.isNotEmpty()) {
            NutritionSection(
                title = combinedRecipe.nutritionalValues.title.text(),
                value = combinedRecipe.nutritionalValues.values.first(),
                list = combinedRecipe.nutritionalValues.values.subListFrom(1),
                expanded = expanded,
                buttonText = stringResource(if (expanded) 2131952327 else 2131952328),
                onClick = { expanded = !expanded }
            )
        }
    }
}

@Composable
private fun ScrollingColumnScope.Rating(
    rating: Rating,
    canRate: Boolean,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit
) {
    // The same text is used to describe the review count of the average rating.
    val alertDescription = stringResource(2131952353)
    // The formatter uses the default locale with grouping, e.g. 1234 becomes "1,234" in an English
    // locale.
    val amountOfRatingsFormat = remember {
        NumberFormat.getIntegerInstance().apply { isGroupingUsed = true }
    }

    // Set from rating.count on first composition only; later changes to rating.count do not reset
    // it.
    var currentCount by remember { mutableIntStateOf(rating.count) }

    // Formatting runs again only when the count changes.
    val totalRatingsFormat = remember(currentCount) { amountOfRatingsFormat.format(currentCount) }

    val ratingTextMapper = rememberRatingTextMapper()

    Column(modifier = Modifier.withAnchor("RATING")) {
        RatingSection(
            RatingSectionInput(
                title = stringResource(2131952345),
                ratingData = rating.average?.let { averageRating ->
                    RatingData(
                        value = averageRating.toFloat(),
                        reviews = totalRatingsFormat,
                        reviewsText = alertDescription
                    )
                },
                noRatingsText = stringResource(2131952342),
                yourRatingText = ratingTextMapper,
                yourRating = rating.userRating ?: 0,
                onRatingChanged = { ratingValue ->
                    if (canRate) {
                        // The count goes up at once on a rating, e.g. 1234 shows 1,235, before the
                        // view model handles the event; when rating is not allowed the count is
                        // unchanged but the event is still sent.
                        currentCount += 1
                    }

                    eventHandler(RecipeDetailsViewModel.RateRecipe(ratingValue))
                },
                canRate = canRate
            )
        )
    }
}

@Composable
private fun ScrollingColumnScope.RelatedRecipes(
    relatedRecipes: List<RelatedRecipe>,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit
) {
    Column(modifier = Modifier.withAnchor("RELATED_RECIPES")) {
        // A click opens the related recipe through ShowRecipe, and the second callback removes it
        // from favorites by its recipe id.
        RelatedRecipesSection(
            stringResource(2131952355),
            relatedRecipes,
            { eventHandler(RecipeDetailsViewModel.ShowRecipe(it.recipeData.id)) },
            { eventHandler(RecipeDetailsViewModel.RemoveRelatedFromFavorites(it.recipeData.id)) }
        )
    }
}

@Composable
private fun ScrollingColumnScope.Tips(tips: List<String>) {
    // Without tips no TIPS anchor is created, which matches the sections list leaving out
    // Section.TIPS.
    if (tips.isNotEmpty()) {
        Column(modifier = Modifier.withAnchor("TIPS")) {
            TipsSection(TipsSectionInput(stringResource(2131952381), tips.map { Tip(it) }))
        }
    }
}

@Composable
private fun ScrollingColumnScope.Top(
    combinedRecipe: CombinedRecipe,
    fromDiscover: Boolean,
    isInShoppingList: Boolean,
    portions: Int?,
    scrollState: AnchorScrollState,
    scope: CoroutineScope,
    eventHandler: (RecipeDetailsViewModel.Event) -> Unit
) {
    val context = LocalContext.current

    Column(modifier = Modifier.withAnchor("TOP")) {
        // A missing average rating is shown as 0.
        TopSection(
            TopSectionData(
                rating = combinedRecipe.rating.average ?: 0f,
                onRatingClick = {
                    scope.launch(block = RecipeDetailsRatingScroll(scrollState))
                },
                reviews = combinedRecipe.rating.count,
                title = combinedRecipe.title,
                time = combinedRecipe.time,
                ingredientsText = combinedRecipe.ingredientsAmount.text(),
                description = combinedRecipe.description,
                fromDiscover = fromDiscover,
                firstButtonText = 2131952384,
                firstButtonOnClick = {
                    if (isInShoppingList) {
                        eventHandler(RecipeDetailsViewModel.RemoveFromShoppingList)
                    } else {
                        // Adds the chosen portions, or the default amount if none were chosen,
                        // e.g. portions null and default 4 adds 4.
                        eventHandler(
                            RecipeDetailsViewModel.AddToShoppingList(portions ?: combinedRecipe.defaultAmount)
                        )
                    }
                },
                secondButtonText = 2131952382,
                secondButtonOnClick = { eventHandler(RecipeDetailsViewModel.ShowMealPlan) },
                thirdButtonText = 2131952383,
                thirdButtonOnClick = { eventHandler(RecipeDetailsViewModel.Share(context)) }
            )
        )
    }
}

/** Height of the collapsed top navigation in pixels. */
@Composable
private fun navigationHeightPx(): Float = LocalDensity.current.density * 56

/**
 * Converts a dp count to pixels with the current density, e.g. 56 at density 2.75 gives 154.0.
 */
@Composable
private fun dpToPx(dp: Int): Float = LocalDensity.current.density * dp

@Composable
private fun rememberSectionState(
    scrollState: AnchorScrollState,
    sections: List<Section>
): SectionState {
    // Recreated whenever the sections list changes, so a stale SectionState never refers to a
    // removed section.
    var sectionState by remember(sections) {
        mutableStateOf(SectionState.fromAnchor(scrollState.findActiveAnchor(), sections))
    }
    // Both heights are read during composition because LocalDensity cannot be read inside the
    // effect.
    val navigationHeight = navigationHeightPx()
    val tabsHeight = dpToPx(56)

    // snapshotFlow emits whenever the anchor read from snapshot state changes, and
    // distinctUntilChanged skips repeats so SectionState is rebuilt only on a new anchor.
    LaunchedEffect(scrollState, sections) {
        snapshotFlow { scrollState.findActiveAnchor() }
            .distinctUntilChanged()
            .collect { anchor -> sectionState = SectionState.fromAnchor(anchor, sections) }
    }

    // Keeps the scroll offset in line with the space taken by the top navigation
    LaunchedEffect(sectionState.navigationState) {
        // E.g. at density 2.0 Hidden gives 0, Partial gives 112 and Full gives 112 + 112 = 224
        // pixels.
        when (sectionState.navigationState) {
            NavigationState.Hidden -> scrollState.offsetTop = 0
            NavigationState.Partial -> scrollState.offsetTop = navigationHeight.toInt()
            NavigationState.Full -> scrollState.offsetTop = navigationHeight.toInt() + tabsHeight.toInt()
        }
    }

    return sectionState
}

@Composable
private fun ITracker.TrackSectionVisibility(
    recipeId: Long,
    title: String,
    scrollState: AnchorScrollState
) {
    // Each timer fires its tracking event once after 10000 ms, the first for ingredients and the
    // second for instructions.
    val onIngredientSection =
        rememberTimer(
            timeMillis = 10000L,
            onTimerElapsed = {
                trackEvent(TrackingEvent.RecipeViewIngredients(recipeId, title))
            }
        )

    val onStepSection =
        rememberTimer(
            timeMillis = 10000L,
            onTimerElapsed = {
                trackEvent(TrackingEvent.RecipeViewInstructions(recipeId, title))
            }
        )

    // Keyed on isFinished, so when a timer fires the effect restarts, skips the collection and
    // stops watching that section.
    LaunchedEffect(scrollState, onIngredientSection.isFinished) {
        if (!onIngredientSection.isFinished) {
            // The anchor's visibility is read through snapshotFlow, duplicates are dropped, and
            // each change goes to a collector bound to the timer, so the timer follows how visible
            // the section is.
            TrackSectionVisibilityFlow(snapshotFlow { scrollState.getAnchorVisibility("INGREDIENTS") })
                .distinctUntilChanged()
                .collect(TrackSectionVisibilityTimerCollector(onIngredientSection))
        }
    }

    LaunchedEffect(scrollState, onStepSection.isFinished) {
        // Works like the ingredients effect but for the HOW_TO anchor and the instructions timer.
        if (!onStepSection.isFinished) {
            TrackSectionVisibilityFlow(snapshotFlow { scrollState.getAnchorVisibility("HOW_TO") })
                .distinctUntilChanged()
                .collect(TrackSectionVisibilityTimerCollector(onStepSection))
        }
    }
}
