/*
 * Builds the cooking-mode screen in Compose. CookingMode hosts a nested NavHost with a main screen
 * and a timer-dialog destination, and gives the view model a CookingModeRoutes picked from the
 * current back-stack route, so the view model's navigation callbacks act on whichever destination
 * is showing. CookingModeScreen collects the view model's state flow and passes each State
 * snapshot and the view model's receive function to CookingModeContent. CookingModeContent lays
 * out a scaffold with a top bar, snackbars and a row holding an ingredient column and a how-to
 * column. State only flows down, and every user action goes back up as an Event through
 * eventHandler.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.CancelAlarm
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.CloseAndTrack
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.DecreasePortions
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.DismissAlarm
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.Event
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.GoToRecipe
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.IncreasePortions
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.MyAlarmCompleted
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.OtherAlarmCompleted
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.RateRecipe
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.Share
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.ShowTimerDialog
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.ToggleIngredient
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.ToggleStep
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.TrackHowToSectionVisible
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel.TrackIngredientSectionVisible
import arla.activities.se.arla.android.app.screens.snackbar.AlarmCompleted
import arla.activities.se.arla.android.models.alarms.Alarm
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import arla.activities.se.arla.android.models.ui.Rating
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.ratings.rememberRatingTextMapper
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle
import dk.lorredor.components.NavigationTitlePosition
import dk.lorredor.components.RatingData
import dk.lorredor.components.RecipeType
import dk.lorredor.components.ShowSnackbar
import dk.lorredor.components.TimerButton
import dk.lorredor.components.TopNavigation
import dk.lorredor.components.TopNavigationInput
import dk.lorredor.components.composite.AlertDialogAction
import dk.lorredor.components.composite.ArlaDialog
import dk.lorredor.components.composite.HowToSectionDedicated
import dk.lorredor.components.composite.HowToSectionInput
import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.IngredientSection
import dk.lorredor.components.composite.IngredientSectionInput
import dk.lorredor.components.composite.RecipeItem
import dk.lorredor.components.composite.StepSection
import dk.lorredor.components.composite.RatingSectionInput
import dk.lorredor.components.composite.StepIndex
import dk.lorredor.components.composite.Tip
import dk.lorredor.components.composite.TipsSectionInput
import dk.lorredor.components.theme.ArlaTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import java.text.NumberFormat
import kotlin.time.Duration.Companion.seconds

/**
 * Connects the view model to the stateless content: it collects the state flow and routes every UI
 * event to viewModel::receive.
 */
@Composable
private fun CookingModeScreen(
    viewModel: CookingModeViewModel
) {
    // collectAsState recomposes the content each time stateFlow emits a new State.
    val state by viewModel.stateFlow.collectAsState()
    // Keyed on Unit, so the screen view is tracked once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackScreenView(ScreenView.CookingMode)
    }
    CookingModeContent(
        state = state,
        eventHandler = viewModel::receive
    )
}

/**
 * Holds no screen data of its own, only remembered UI state such as the scaffold and the
 * cancel-timer dialog flag, so the preview can drive it with a plain State and an empty handler.
 */
@Composable
fun CookingModeContent(
    state: CookingModeViewModel.State,
    eventHandler: (Event) -> Unit
) {
    val context = LocalContext.current
    // Maps the platform layout direction to the Compose enum; any value other than LTR is treated
    // as RTL. The result resolves start and end padding in the two columns.
    val layoutDirection =
        when (LocalConfiguration.current.layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> LayoutDirection.Ltr
            else -> LayoutDirection.Rtl
        }


    // Starts Hidden. HowToColumn sets it to Visible with a confirm action, and the dialog's close
    // callback below sets it back to Hidden.
    val cancelTimerDialogState = remember { mutableStateOf<CancelTimerDialogState>(Hidden) }

    val scaffoldState = rememberScaffoldState()

    // Shows state.currentSnack. For this recipe's own alarm, any snackbar result just dismisses
    // the alarm. For another recipe's alarm, the action opens that recipe by id, and a plain
    // dismissal only dismisses the alarm.
    ShowSnackbar(scaffoldState, state.currentSnack) { snack ->
        when (snack) {
            MyAlarmCompleted -> AlarmCompleted(true) { eventHandler(DismissAlarm) }
            is OtherAlarmCompleted -> AlarmCompleted(false) { result ->
                when (result) {
                    SnackbarResult.ActionPerformed -> eventHandler(GoToRecipe(snack.recipeId))
                    SnackbarResult.Dismissed -> eventHandler(DismissAlarm)
                }
            }
        }
    }
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it) },
        topBar = {
            CookingModeTopBar(state, context, eventHandler)
        },
    ) { contentPadding ->
        val recipe = state.recipe
        // Until the recipe is loaded, the content area stays empty, while the top bar still draws
        // with a null title.
        if (recipe != null) {
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                // state.servings is passed as the preparationStep parameter, which sets the
                // portion text and the changed-portions hint.
                IngredientsColumn(
                    contentPadding,
                    layoutDirection,
                    recipe,
                    state.ingredients,
                    state.servings,
                    eventHandler
                )
                // Rating is offered only when the recipe has not been rated today, so the flag
                // passed is the negation of isRatedToday.
                HowToColumn(
                    context,
                    contentPadding,
                    layoutDirection,
                    !state.isRatedToday,
                    state.image,
                    state.steps,
                    recipe.tips,
                    recipe.rating,
                    state.currentAlarm,
                    cancelTimerDialogState,
                    eventHandler
                )
            }
            // Composed only while a recipe is present. Closing the dialog resets the shared state
            // to Hidden.
            CancelTimerDialog(cancelTimerDialogState.value) { cancelTimerDialogState.value = Hidden }
        }
    }
}

/**
 * Top bar with back, timer and share actions. The timer action is gated by the notification
 * permission, with a rationale dialog shown before the system request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun CookingModeTopBar(
    viewState: CookingModeViewModel.State,
    context: Context,
    eventHandler: (Event) -> Unit
) {
    // If the user grants the permission from the system prompt, the timer dialog opens at once
    // with no preset duration.
    val permissionState = PushNotifications.permission(onPermissionResult = { isGranted ->
        if (isGranted) {
            eventHandler(ShowTimerDialog())
        }
    })
    var showPermissionRationale by remember { mutableStateOf(false) }
    // Confirm closes the rationale and then launches the system request, so the two dialogs never
    // overlap. Dismiss only closes it and asks for nothing.
    if (showPermissionRationale) {
        ArlaDialog(
            title = stringResource(R.string.how_to_permission_timer_rationale_title),
            body = stringResource(R.string.how_to_permission_timer_rationale_text),
            dismissText = stringResource(R.string.how_to_permission_timer_rationale_cancel),
            confirmText = stringResource(R.string.how_to_permission_timer_rationale_confirm),
            action = { action ->
                when (action) {
                    AlertDialogAction.Confirm -> {
                        showPermissionRationale = false
                        permissionState.launchPermissionRequest()
                    }
                    AlertDialogAction.Dismiss -> {
                        showPermissionRationale = false
                    }
                }
            }
        )
    }
    TopNavigation(
        TopNavigationInput(
            true,
            viewState.recipe?.title,
            NavigationTitlePosition.Start,
            leading = {
                IconButton(
                    icon = ArlaIcon.Back,
                    style = IconStyle.Outlined,
                    onClick = { eventHandler(CloseAndTrack) }
                )
            },
            trailing = {
                val currentAlarm = viewState.currentAlarm
                if (currentAlarm != null) {
                    // While an alarm exists, the timer icon is replaced by a live TimerButton. It
                    // gets the trigger time and, only when paused, the remaining duration. Tapping
                    // it reopens the timer dialog without a duration.
                    TimerButton(currentAlarm.getTriggerAt(), currentAlarm.getPause()?.getRemainingDuration()) {
                        eventHandler(ShowTimerDialog())
                    }
                } else {
                    // With no alarm, tapping the timer icon opens the dialog only if notifications
                    // are granted. Otherwise it shows the rationale first.
                    IconButton(
                        icon = ArlaIcon.Timer,
                        style = IconStyle.Outlined,
                        onClick = {
                            if (permissionState.status.isGranted) {
                                eventHandler(ShowTimerDialog())
                            } else {
                                showPermissionRationale = true
                            }
                        }
                    )
                }
                IconButton(
                    icon = ArlaIcon.Share,
                    style = IconStyle.Outlined,
                    onClick = { eventHandler(Share(context)) }
                )
            }
        )
    )
}

/**
 * Right-hand column with the image, steps, tips and rating. A tapped step duration either starts a
 * timer dialog or first asks to cancel the running alarm.
 */
@Composable
fun HowToColumn(
    context: Context,
    contentPadding: PaddingValues,
    layoutDirection: LayoutDirection,
    isRatingVisible: Boolean,
    image: ArlaImageResource?,
    sections: List<StepSection>,
    tips: List<String>,
    rating: Rating,
    currentAlarm: Alarm?,
    cancelTimerDialogState: MutableState<CancelTimerDialogState>,
    eventHandler: (Event) -> Unit
) {
    val ratingsLabel = stringResource(R.string.ratings)
    // Integer formatter for the default locale with grouping on. It is remembered once, so the
    // locale is read on first composition only.
    val numberFormat = remember { NumberFormat.getIntegerInstance().apply { isGroupingUsed = true } }
    // Seeded from rating.count and remembered with no key, so it keeps its own value even if
    // rating.count later changes; it is bumped locally when the user rates.
    var currentCount by remember { mutableIntStateOf(rating.count) }
    // Re-formatted only when currentCount changes. For example, 1234 becomes "1,234" in an English
    // locale.
    val ratingsCountText = remember(currentCount) { numberFormat.format(currentCount) }

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val timerTextState = rememberTimerTextState()

    // Sends TrackHowToSectionVisible after the column has stayed in composition for 10 seconds. If
    // it leaves earlier, the coroutine is cancelled and no event is sent.
    LaunchedEffect(Unit) {
        delay(10.seconds)
        eventHandler(TrackHowToSectionVisible)
    }
    // Applies only the end and bottom scaffold padding. IngredientsColumn applies the start side,
    // so together the row respects the insets once.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(ArlaTheme.colors.backgroundPrimary)
            .padding(
                end = contentPadding.calculateEndPadding(layoutDirection),
                bottom = contentPadding.calculateBottomPadding()
            )
            .verticalScroll(scrollState)
    ) {
        HowToSectionDedicated(
            resource = image,
            howToSectionInput = HowToSectionInput(
                title = stringResource(R.string.cooking_mode_how),
                stepText = { stringResource(R.string.cooking_mode_step, it) },
                stepSectionList = sections,
                readyMealText = stringResource(R.string.cooking_mode_ready),
                onStepClick = { eventHandler(ToggleStep(it)) },
            ),
            onCheckAnimationEnd = { index ->
                if (index != null) {
                    scope.launch {
                        scrollState.animateScrollTo(index, animationSpec = spring(1f, 400f))
                    }
                }
            },
            timerTextState = timerTextState,
            onDurationClick = { duration ->
                if (currentAlarm != null) {
                    // Ask before replacing the running timer
                    cancelTimerDialogState.value = Visible {
                        // The old alarm is cancelled before the new timer dialog is requested, so
                        // the dialog opens with no alarm running.
                        eventHandler(CancelAlarm(context))
                        eventHandler(ShowTimerDialog(duration))
                    }
                } else {
                    eventHandler(ShowTimerDialog(duration))
                }
            },
            tipsSectionInput = if (tips.isNotEmpty()) {
                TipsSectionInput(
                    title = stringResource(R.string.whats_for_dinner_tips_heading),
                    tips = tips.map { Tip(it) },
                    isDedicatedView = true,
                )
            } else {
                null
            },
            ratingSectionInput = RatingSectionInput(
                title = stringResource(R.string.how_did_it_taste),
                ratingData = rating.average?.let {
                    RatingData(
                        value = it,
                        reviews = ratingsCountText,
                        reviewsText = ratingsLabel,
                    )
                },
                noRatingsText = stringResource(R.string.how_did_it_taste_vote),
                yourRatingText = rememberRatingTextMapper(),
                yourRating = rating.userRating ?: 0,
                onRatingChanged = {
                    if (isRatingVisible) currentCount++
                    eventHandler(RateRecipe(it))
                },
                isDedicatedView = true,
                canRate = isRatingVisible,
            ),
            recipeType = RecipeType.MAIN_COURSE,
        )
    }
}

/**
 * Left-hand column with the ingredient list and portion controls. It scrolls a checked ingredient
 * toward the middle of the visible area.
 */
@Composable
private fun IngredientsColumn(
    contentPadding: PaddingValues,
    layoutDirection: LayoutDirection,
    recipe: CombinedRecipe,
    ingredients: List<RecipeItem>,
    preparationStep: Int?,
    eventHandler: (Event) -> Unit
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Half the column's on-screen height in pixels, refreshed on every global layout pass.
    var scrollOffset by remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        delay(10.seconds)
        eventHandler(TrackIngredientSectionVisible)
    }

    Column(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                // Offset subtracted from an ingredient's position when scrolling to it
                scrollOffset = (layoutCoordinates.boundsInWindow().center.y -
                    layoutCoordinates.boundsInWindow().top).toInt()
            }
            .fillMaxHeight()
            .fillMaxWidth(0.45f)
            .background(ArlaTheme.colors.backgroundSecondary)
            .padding(
                start = contentPadding.calculateStartPadding(layoutDirection),
                bottom = contentPadding.calculateBottomPadding()
            )
            .verticalScroll(scrollState)
    ) {
         IngredientSection(
             IngredientSectionInput(
                 stringResource(R.string.cooking_mode_ingredients),
                 isAmountNull = recipe.isDefaultAmountZero,
                 quantityText = recipe.formatAmount(preparationStep),
                 isScalable = recipe.isScalable,
                 onAddClick = { eventHandler(IncreasePortions) },
                 onSubstractClick = { eventHandler(DecreasePortions) },
                 changedQuantityText = if (preparationStep != null && preparationStep != recipe.defaultAmount) {
                     stringResource(R.string.recipe_portions_changed)
                 } else {
                     null
                 },
                 recipeItemList = ingredients,
                 onIngredientClick = { eventHandler(ToggleIngredient(it)) },
                 onCheckAnimationEnd = { index ->
                     if (index != null) {
                         scope.launch {
                             scrollState.animateScrollTo(index - scrollOffset, animationSpec = spring(1f, 400f))
                         }
                     }
                 },
                 isDedicatedView = true,
             ),
         )
    }
}

/**
 * Renders the content inside the app root with a State built from just a recipe and an event
 * handler that does nothing.
 */
@Composable
private fun CookingModePreview(
    recipe: CombinedRecipe
) {
    ArlaRoot {
        CookingModeContent(
            state = CookingModeViewModel.State(recipe),
            eventHandler = {},
        )
    }
}

/**
 * Entry point: owns the nested navigation and keeps viewModel.routes in step with the destination
 * currently on top.
 */
@Composable
fun CookingMode(
    viewModel: CookingModeViewModel = viewModel(),
    goToRecipe: (Long) -> Unit,
    close: () -> Unit,
) {
    // rememberUpdatedState lets the routes built below always read the latest close and goToRecipe
    // passed by the caller.
    val currentClose by rememberUpdatedState(newValue = close)
    val currentGoToRecipe by rememberUpdatedState(newValue = goToRecipe)
    val navController = rememberNavController()
    val currentEntry by navController.currentBackStackEntryAsState()
    // Recomputed when the current route changes. On the main route, close leaves cooking mode and
    // showTimerDialog navigates to the timer route. On any other route, close pops back to the
    // main screen and showTimerDialog does nothing.
    val routes by remember {
        derivedStateOf {
            when (currentEntry?.destination?.route) {
                CookingModeRoute.CookingMode.route -> CookingModeRoutes(
                    close = currentClose,
                    goToRecipe = currentGoToRecipe,
                    showTimerDialog = { duration ->
                        navController.navigate(CookingModeRoute.TimerDialog.routeFor(duration))
                    }
                )
                else -> CookingModeRoutes(
                    close = navController::popBackStack,
                    goToRecipe = currentGoToRecipe,
                    showTimerDialog = {}
                )
            }
        }
    }
    // Each derivation builds a new CookingModeRoutes, and this effect hands it to the view model
    // whenever it changes.
    LaunchedEffect(key1 = routes) {
        viewModel.routes = routes
    }

    ArlaRoot {
        // The main cooking-mode screen is the start destination. The timer dialog is pushed on top
        // of it.
        NavHost(navController = navController, startDestination = CookingModeRoute.CookingMode.route) {
            composable(CookingModeRoute.CookingMode.route) {
                CookingModeScreen(viewModel = viewModel)
            }
            composable(
                CookingModeRoute.TimerDialog.route,
                arguments = listOf(navArgument("Duration") { type = NavType.LongType }),
                enterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Up,
                        tween(400),
                    )
                },
                popExitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        tween(400),
                    )
                }
            ) { backStack ->
                val durationValue = backStack.arguments?.getLong("Duration")
                // A positive value becomes a Duration in seconds; for example, 300 gives five
                // minutes. A missing, zero or negative value becomes null. It is recomputed only
                // when the argument changes.
                val duration = remember(durationValue) {
                    if (durationValue != null && durationValue > 0L) Duration.ofSeconds(durationValue) else null
                }
                // Shares the same view model instance as the main screen, so timer actions update
                // the state the main screen shows.
                TimerDialog(
                    viewModel = viewModel,
                    duration = duration
                )
            }
        }
    }
}
