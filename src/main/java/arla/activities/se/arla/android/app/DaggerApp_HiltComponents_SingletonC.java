/*
 * Wires the app's dependency graph for Hilt. A singleton component holds databases, a tracker and
 * alarm helpers that are built lazily, once per app. Nested components for retained activity
 * state, activities, fragments, views, view models and services reach those objects through a
 * reference back to the singleton. Each child component comes from a builder that takes one
 * Android object, checks it, and hands down its parent components, so a fragment component can
 * reach the activity, retained and singleton components. Integer-id providers switch on their id
 * to build one kind of object. Scoped ones are wrapped so each is built once, while repositories
 * and view models are built fresh per request.
 */
package arla.activities.se.arla.android.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import arla.activities.se.arla.android.app.activity.AppLinkActivity;
import arla.activities.se.arla.android.app.activity.MainActivity;
import arla.activities.se.arla.android.app.activity.MainActivity_MembersInjector;
import arla.activities.se.arla.android.app.activity.SharedActivity;
import arla.activities.se.arla.android.app.activity.SharedActivity_MembersInjector;
import arla.activities.se.arla.android.app.activity.SplashActivity;
import arla.activities.se.arla.android.app.activity.SplashActivity_MembersInjector;
import arla.activities.se.arla.android.app.datasources.AlarmEvents;
import arla.activities.se.arla.android.app.datasources.AlarmSound;
import arla.activities.se.arla.android.app.datasources.BroadcastManager;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesAlarmDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesBookmarkDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesDiscoveryDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesLastShownDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesRecipeRatingDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesRecipeStateDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesShoppingListDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesUserPreferenceDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.Database;
import arla.activities.se.arla.android.app.datasources.DispatcherModule_ProvidesDBDispatcherFactory;
import arla.activities.se.arla.android.app.datasources.DispatcherModule_ProvidesIODispatcherFactory;
import arla.activities.se.arla.android.app.datasources.DispatcherModule_ProvidesMainDispatcherFactory;
import arla.activities.se.arla.android.app.datasources.ITracker;
import arla.activities.se.arla.android.app.datasources.IUserPreferences;
import arla.activities.se.arla.android.app.datasources.NetworkModule_ProvideNetworkFactory;
import arla.activities.se.arla.android.app.datasources.RateOurAppWrapper;
import arla.activities.se.arla.android.app.datasources.RatingsCache;
import arla.activities.se.arla.android.app.datasources.RecipeDatabaseModule_ProvidesRecipeDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.SUPBinding;
import arla.activities.se.arla.android.app.datasources.Share;
import arla.activities.se.arla.android.app.datasources.SoundEffects;
import arla.activities.se.arla.android.app.datasources.Tracker;
import arla.activities.se.arla.android.app.datasources.UserCoreDatabaseModule_ProvidesUserCoreDatabaseFactory;
import arla.activities.se.arla.android.app.datasources.UserPreferenceModule_ProvideUserPreferencesFactory;
import arla.activities.se.arla.android.app.fragment.AdvancedSmallMealPlanFragment;
import arla.activities.se.arla.android.app.fragment.AdvancedSmallMealPlanFragmentPager;
import arla.activities.se.arla.android.app.fragment.AdvancedSmallMealPlanFragmentPager_MembersInjector;
import arla.activities.se.arla.android.app.fragment.AdvancedSmallMealPlanFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.BBChooseSupplierFragment;
import arla.activities.se.arla.android.app.fragment.BBChooseSupplierFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.BaseBottomSheetDialogFragment;
import arla.activities.se.arla.android.app.fragment.BaseBottomSheetDialogFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.CoreBaseFragment;
import arla.activities.se.arla.android.app.fragment.CoreBaseFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeInputFragment;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeInputFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeResultsFragment;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeResultsFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeResultsOtherIngredientsFragment;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeResultsOtherIngredientsFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.FacetFragment;
import arla.activities.se.arla.android.app.fragment.FacetFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.FacetSwipeFragment;
import arla.activities.se.arla.android.app.fragment.FacetSwipeFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment;
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.LeadFamlyWebViewFragment;
import arla.activities.se.arla.android.app.fragment.LeadFamlyWebViewFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanFragment;
import arla.activities.se.arla.android.app.fragment.MealPlanFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanOverviewFragment;
import arla.activities.se.arla.android.app.fragment.MealPlanOverviewFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanRecipePlanBottomSheetFragment;
import arla.activities.se.arla.android.app.fragment.MealPlanRecipePlanBottomSheetFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanSingleFragment;
import arla.activities.se.arla.android.app.fragment.MealPlanSingleFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.MyPageNewFragment;
import arla.activities.se.arla.android.app.fragment.MyPageNewFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.OverviewFragment;
import arla.activities.se.arla.android.app.fragment.OverviewFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.OverviewSliderFragment;
import arla.activities.se.arla.android.app.fragment.OverviewSliderFragmentPager;
import arla.activities.se.arla.android.app.fragment.OverviewSliderFragmentPager_MembersInjector;
import arla.activities.se.arla.android.app.fragment.OverviewSliderFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.SearchFilterFragment;
import arla.activities.se.arla.android.app.fragment.SearchFilterFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.SearchOverviewContentFragment;
import arla.activities.se.arla.android.app.fragment.SearchOverviewContentFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.SearchResultsFragment;
import arla.activities.se.arla.android.app.fragment.SearchResultsFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.ShoppingListBuySelfFragment;
import arla.activities.se.arla.android.app.fragment.ShoppingListBuySelfFragment_MembersInjector;
import arla.activities.se.arla.android.app.fragment.ShoppingListDeliveryFragment;
import arla.activities.se.arla.android.app.fragment.ShoppingListDeliveryFragment_MembersInjector;
import arla.activities.se.arla.android.app.repositories.AlarmsRepository;
import arla.activities.se.arla.android.app.repositories.ConstantsRepository;
import arla.activities.se.arla.android.app.repositories.DiscoveryRepository;
import arla.activities.se.arla.android.app.repositories.PreferenceRepository;
import arla.activities.se.arla.android.app.repositories.RecipeRepository;
import arla.activities.se.arla.android.app.repositories.RecipeStateRepository;
import arla.activities.se.arla.android.app.repositories.ShoppingListRepository;
import arla.activities.se.arla.android.app.repositories.UserProfileRepository;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbookDetailsFragment;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbookDetailsViewModel;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbookDetailsViewModel_HiltModules;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbooksFragment;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbooksViewModel;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbooksViewModel_HiltModules;
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeActivity;
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel;
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel_HiltModules;
import arla.activities.se.arla.android.app.screens.discover.DiscoverFragment;
import arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel;
import arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel_HiltModules;
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsFragment;
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsFragment_MembersInjector;
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel;
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel_HiltModules;
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment;
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment_MembersInjector;
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsViewModel;
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsViewModel_HiltModules;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;
import arla.activities.se.arla.android.util.alarm.NewAlarmReceiver;
import arla.activities.se.arla.android.util.alarm.NewAlarmReceiver_MembersInjector;
import arla.activities.se.arla.android.widget.MarkDownWrapperView;
import arla.activities.se.arla.android.widget.MarkDownWrapperView_MembersInjector;
import arla.activities.se.arla.android.widget.MealPlansFromAPIView;
import arla.activities.se.arla.android.widget.MealPlansFromAPIView_MembersInjector;
import arla.activities.se.arla.android.widget.mealplan.MealPlanFlatView;
import arla.activities.se.arla.android.widget.mealplan.MealPlanFlatView_MembersInjector;
import arla.activities.se.arla.android.widget.mealplan.MealPlanOverviewRecipeView;
import arla.activities.se.arla.android.widget.mealplan.MealPlanOverviewRecipeView_MembersInjector;
import arla.activities.se.arla.android.widget.mealplan.SimpleMealPlanWidget;
import arla.activities.se.arla.android.widget.mealplan.SimpleMealPlanWidget_MembersInjector;
import arla.activities.se.arla.android.widget.mypage.MyPageCounterView;
import arla.activities.se.arla.android.widget.mypage.MyPageCounterView_MembersInjector;
import arla.activities.se.arla.android.widget.search.QuickSearchView;
import arla.activities.se.arla.android.widget.search.QuickSearchView_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.lorredor.recipecore.RecipeDatabase;
import dk.lorredor.usercore.UserCoreDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Top-level holder whose only entry is builder(). Every nested component keeps a final reference
 * to the one SingletonCImpl it descends from, so all of them share the same scoped singletons.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // Starts building the root component. The returned Builder must receive an
  // ApplicationContextModule before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module for the root component. The private constructor means
  // builder() is the only way to obtain one.
  public static final class Builder {
    /**
     * Null until applicationContextModule(...) is called. build() rejects the builder while this
     * is still unset.
     */
    public ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws on a null module, so a bad value fails here rather than
     * later when a context is first needed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fails if the module was never supplied, then creates the root component. Creating it runs
     * initialize(), which sets up every scoped provider without building any of their values yet.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds one retained-activity component per call, tied to the root component it was created
  // from. The SavedStateHandleHolder is required but only passed into initialize, which does not
  // read it.
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    /**
     * Left null until savedStateHandleHolder(...) sets it. build() fails if it is still null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Rejects null, stores the holder and returns this, so the setter can be chained before
     * build().
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Checks that the holder was set before creating the component. Calling build() twice gives
     * two independent retained components, each with its own lifecycle provider.
     */
    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Makes activity components below a given retained component, so every activity component built
  // here shares that retained component's lifecycle.
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The required Activity. It is checked for null when set and for presence in build().
     */
    public Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is refused with an exception. The builder is returned for chaining.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails if no activity was given, then creates the activity component. The activity itself is
     * not kept by ActivityCImpl.
     */
    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Makes fragment components that carry the singleton, retained and activity components they were
  // created under.
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The required Fragment. A component cannot be built until this is set.
     */
    public Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Stores a non-null fragment. A null argument throws immediately.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Verifies the fragment was supplied and creates a FragmentCImpl linked to all three ancestor
     * components.
     */
    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Makes components for views inside a fragment, carrying the whole chain from singleton down to
  // the fragment component.
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * The required View. build() fails while it is unset.
     */
    public View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null views are rejected at the setter, not at build().
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Checks the view is present, then creates the component with all four ancestor references.
     */
    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Makes components for views attached directly to an activity, with no fragment in the chain.
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The required View for this component. It must be set before build().
     */
    public View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Stores a non-null view and returns the builder for chaining.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails on a missing view, otherwise creates a ViewCImpl whose injectors draw only on the
     * singleton.
     */
    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Makes view-model components from the singleton and retained components. Both the saved-state
  // handle and the lifecycle must be set before build().
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed through to ViewModelCImpl, which keeps it so view models that need saved state can
     * receive it.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Required by build(). It is forwarded to ViewModelCImpl.initialize, which does not read it.
     */
    public ViewModelLifecycle lifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Refuses a null handle. The same builder can then go on to take the lifecycle.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Stores a non-null lifecycle under the field named lifecycle.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.lifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both requirements are checked in turn, so a builder missing either value fails before any
     * view model provider is created.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, lifecycle);
    }
  }

  // Makes service components. They reach only the root component, with no activity chain.
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Checks that a service was supplied, then creates the component. The service object is not
     * kept in ServiceCImpl.
     */
    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for fragment-hosted views. It only stores its ancestors and declares no inject
  // methods of its own.
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference in the same style as the other components, so code that builds child objects
     * can pass viewWithFragmentCImpl just like the other parent fields.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component. Each inject overload forwards to a matching injectX method, which
  // fills that fragment's fields from the root component.
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder, so views created under this fragment link
     * back to this exact component.
     */
    public final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Every inject overload below is a one-line dispatch. Java picks the overload from the static
     * type of the argument, so a fragment passed as CoreBaseFragment only gets the tracker from
     * injectCoreBaseFragment.
     */
    @Override
    public void inject(FacetFragment facetFragment) {
      injectFacetFragment(facetFragment);
    }

    @Override
    public void inject(SearchFilterFragment searchFilterFragment) {
      injectSearchFilterFragment(searchFilterFragment);
    }

    @Override
    public void inject(DiscoverFragment discoverFragment) {
      injectDiscoverFragment(discoverFragment);
    }

    @Override
    public void inject(OverviewSliderFragmentPager overviewSliderFragmentPager) {
      injectOverviewSliderFragmentPager(overviewSliderFragmentPager);
    }

    @Override
    public void inject(EmptyFridgeResultsOtherIngredientsFragment emptyFridgeResultsOtherIngredientsFragment) {
      injectEmptyFridgeResultsOtherIngredientsFragment(emptyFridgeResultsOtherIngredientsFragment);
    }

    @Override
    public void inject(MealPlanRecipePlanBottomSheetFragment mealPlanRecipePlanBottomSheetFragment) {
      injectMealPlanRecipePlanBottomSheetFragment(mealPlanRecipePlanBottomSheetFragment);
    }

    @Override
    public void inject(AdvancedSmallMealPlanFragmentPager advancedSmallMealPlanFragmentPager) {
      injectAdvancedSmallMealPlanFragmentPager(advancedSmallMealPlanFragmentPager);
    }

    @Override
    public void inject(ShoppingListDeliveryFragment shoppingListDeliveryFragment) {
      injectShoppingListDeliveryFragment(shoppingListDeliveryFragment);
    }

    @Override
    public void inject(EmptyFridgeResultsFragment emptyFridgeResultsFragment) {
      injectEmptyFridgeResultsFragment(emptyFridgeResultsFragment);
    }

    @Override
    public void inject(BBChooseSupplierFragment bbChooseSupplierFragment) {
      injectBBChooseSupplierFragment(bbChooseSupplierFragment);
    }

    @Override
    public void inject(SearchOverviewContentFragment searchOverviewContentFragment) {
      injectSearchOverviewContentFragment(searchOverviewContentFragment);
    }

    @Override
    public void inject(MealPlanSingleFragment mealPlanSingleFragment) {
      injectMealPlanSingleFragment(mealPlanSingleFragment);
    }

    @Override
    public void inject(GenericItemListFragment genericItemListFragment) {
      injectGenericItemListFragment(genericItemListFragment);
    }

    @Override
    public void inject(ShoppingListBuySelfFragment shoppingListBuySelfFragment) {
      injectShoppingListBuySelfFragment(shoppingListBuySelfFragment);
    }

    @Override
    public void inject(FacetSwipeFragment facetSwipeFragment) {
      injectFacetSwipeFragment(facetSwipeFragment);
    }

    @Override
    public void inject(CoreBaseFragment coreBaseFragment) {
      injectCoreBaseFragment(coreBaseFragment);
    }

    @Override
    public void inject(SearchResultsFragment searchResultsFragment) {
      injectSearchResultsFragment(searchResultsFragment);
    }

    @Override
    public void inject(DiscoverResultsFragment discoverResultsFragment) {
      injectDiscoverResultsFragment(discoverResultsFragment);
    }

    @Override
    public void inject(LeadFamlyWebViewFragment leadFamlyWebViewFragment) {
      injectLeadFamlyWebViewFragment(leadFamlyWebViewFragment);
    }

    @Override
    public void inject(MealPlanOverviewFragment mealPlanOverviewFragment) {
      injectMealPlanOverviewFragment(mealPlanOverviewFragment);
    }

    @Override
    public void inject(AdvancedSmallMealPlanFragment advancedSmallMealPlanFragment) {
      injectAdvancedSmallMealPlanFragment(advancedSmallMealPlanFragment);
    }

    @Override
    public void inject(MealPlanFragment mealPlanFragment) {
      injectMealPlanFragment(mealPlanFragment);
    }

    @Override
    public void inject(MyPageNewFragment myPageNewFragment) {
      injectMyPageNewFragment(myPageNewFragment);
    }

    @Override
    public void inject(EmptyFridgeInputFragment emptyFridgeInputFragment) {
      injectEmptyFridgeInputFragment(emptyFridgeInputFragment);
    }

    @Override
    public void inject(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
      injectBaseBottomSheetDialogFragment(baseBottomSheetDialogFragment);
    }

    @Override
    public void inject(CookbookDetailsFragment cookbookDetailsFragment) {
      injectCookbookDetailsFragment(cookbookDetailsFragment);
    }

    @Override
    public void inject(OverviewFragment overviewFragment) {
      injectOverviewFragment(overviewFragment);
    }

    @Override
    public void inject(RecipeDetailsFragment recipeDetailsFragment) {
      injectRecipeDetailsFragment(recipeDetailsFragment);
    }

    @Override
    public void inject(CookbooksFragment cookbooksFragment) {
      injectCookbooksFragment(cookbooksFragment);
    }

    @Override
    public void inject(OverviewSliderFragment overviewSliderFragment) {
      injectOverviewSliderFragment(overviewSliderFragment);
    }

    /**
     * A new builder on each call. The views it produces share this fragment's ancestor components.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the activity component, so fragments see the same view-model keys and a
     * view-model builder tied to the same retained component as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * In these injectors "Database" is RecipeDatabase (FacetFragment, FacetSwipeFragment,
     * OverviewSliderFragment and OverviewSliderFragmentPager), "UserCoreDatabase" is
     * UserCoreDatabase (ShoppingListBuySelfFragment, MyPageNewFragment and OverviewFragment), and
     * "Db" is always RecipeDB.
     */
    public final FacetFragment injectFacetFragment(FacetFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      FacetFragment_MembersInjector.injectDatabase(instance, singletonCImpl.providesRecipeDatabaseProvider.get());
      return instance;
    }

    /**
     * Gets the tracker plus RecipeDB. The RecipeDB comes from the scoped recipeDBProvider, so this
     * fragment and every other injected screen hold the same instance.
     */
    public final SearchFilterFragment injectSearchFilterFragment(SearchFilterFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      SearchFilterFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    /**
     * Only the tracker is injected. Its view model comes from ViewModelCImpl rather than from
     * fields set here.
     */
    public final DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    public final OverviewSliderFragmentPager injectOverviewSliderFragmentPager(
        OverviewSliderFragmentPager instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      OverviewSliderFragmentPager_MembersInjector.injectDatabase(instance, singletonCImpl.providesRecipeDatabaseProvider.get());
      return instance;
    }

    public final EmptyFridgeResultsOtherIngredientsFragment injectEmptyFridgeResultsOtherIngredientsFragment(
        EmptyFridgeResultsOtherIngredientsFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      EmptyFridgeResultsOtherIngredientsFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    /**
     * Uses the bottom-sheet base injector for the tracker instead of
     * CoreBaseFragment_MembersInjector, then adds RecipeDB.
     */
    public final MealPlanRecipePlanBottomSheetFragment injectMealPlanRecipePlanBottomSheetFragment(
        MealPlanRecipePlanBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      MealPlanRecipePlanBottomSheetFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final AdvancedSmallMealPlanFragmentPager injectAdvancedSmallMealPlanFragmentPager(
        AdvancedSmallMealPlanFragmentPager instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      AdvancedSmallMealPlanFragmentPager_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final ShoppingListDeliveryFragment injectShoppingListDeliveryFragment(
        ShoppingListDeliveryFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      ShoppingListDeliveryFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final EmptyFridgeResultsFragment injectEmptyFridgeResultsFragment(
        EmptyFridgeResultsFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      EmptyFridgeResultsFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final BBChooseSupplierFragment injectBBChooseSupplierFragment(
        BBChooseSupplierFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      BBChooseSupplierFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final SearchOverviewContentFragment injectSearchOverviewContentFragment(
        SearchOverviewContentFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      SearchOverviewContentFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final MealPlanSingleFragment injectMealPlanSingleFragment(MealPlanSingleFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      MealPlanSingleFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final GenericItemListFragment injectGenericItemListFragment(
        GenericItemListFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      GenericItemListFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    /**
     * Receives two databases. UserCoreDatabase comes from scoped provider 9 and RecipeDB from
     * provider 5, so both are built on first use and reused by later screens.
     */
    public final ShoppingListBuySelfFragment injectShoppingListBuySelfFragment(
        ShoppingListBuySelfFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      ShoppingListBuySelfFragment_MembersInjector.injectUserCoreDatabase(instance, singletonCImpl.providesUserCoreDatabaseProvider.get());
      ShoppingListBuySelfFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final FacetSwipeFragment injectFacetSwipeFragment(FacetSwipeFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      FacetSwipeFragment_MembersInjector.injectDatabase(instance, singletonCImpl.providesRecipeDatabaseProvider.get());
      return instance;
    }

    public final CoreBaseFragment injectCoreBaseFragment(CoreBaseFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    public final SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      SearchResultsFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    /**
     * Gets its tracker through the bottom-sheet injector and a UserProfileRepository.
     * userProfileRepository() builds a new repository on each call, so this fragment does not
     * share its repository with view models.
     */
    public final DiscoverResultsFragment injectDiscoverResultsFragment(DiscoverResultsFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      DiscoverResultsFragment_MembersInjector.injectUserProfileRepository(instance, singletonCImpl.userProfileRepository());
      return instance;
    }

    public final LeadFamlyWebViewFragment injectLeadFamlyWebViewFragment(
        LeadFamlyWebViewFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      LeadFamlyWebViewFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final MealPlanOverviewFragment injectMealPlanOverviewFragment(
        MealPlanOverviewFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      MealPlanOverviewFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final AdvancedSmallMealPlanFragment injectAdvancedSmallMealPlanFragment(
        AdvancedSmallMealPlanFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      AdvancedSmallMealPlanFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final MealPlanFragment injectMealPlanFragment(MealPlanFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      MealPlanFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    /**
     * Injected in the same way as ShoppingListBuySelfFragment: the tracker, the user-core
     * database, then RecipeDB. Each comes from a scoped provider.
     */
    public final MyPageNewFragment injectMyPageNewFragment(MyPageNewFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      MyPageNewFragment_MembersInjector.injectUserCoreDatabase(instance, singletonCImpl.providesUserCoreDatabaseProvider.get());
      MyPageNewFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final EmptyFridgeInputFragment injectEmptyFridgeInputFragment(
        EmptyFridgeInputFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      EmptyFridgeInputFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final BaseBottomSheetDialogFragment injectBaseBottomSheetDialogFragment(
        BaseBottomSheetDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    public final CookbookDetailsFragment injectCookbookDetailsFragment(CookbookDetailsFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    /**
     * Sets RecipeDB before the user-core database, the reverse of MyPageNewFragment. Each call
     * writes a separate field, and both values are already scoped singletons.
     */
    public final OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      OverviewFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      OverviewFragment_MembersInjector.injectUserCoreDatabase(instance, singletonCImpl.providesUserCoreDatabaseProvider.get());
      return instance;
    }

    /**
     * Like DiscoverResultsFragment, it gets the tracker through the bottom-sheet injector and its
     * own fresh UserProfileRepository.
     */
    public final RecipeDetailsFragment injectRecipeDetailsFragment(RecipeDetailsFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      RecipeDetailsFragment_MembersInjector.injectUserProfileRepository(instance, singletonCImpl.userProfileRepository());
      return instance;
    }

    public final CookbooksFragment injectCookbooksFragment(CookbooksFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    /**
     * The only fragment that takes both the raw RecipeDatabase and the RecipeDB wrapper. Provider
     * 5 builds RecipeDB from the same RecipeDatabase instance given here.
     */
    public final OverviewSliderFragment injectOverviewSliderFragment(OverviewSliderFragment instance) {
      CoreBaseFragment_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      OverviewSliderFragment_MembersInjector.injectDatabase(instance, singletonCImpl.providesRecipeDatabaseProvider.get());
      OverviewSliderFragment_MembersInjector.injectDb(instance, singletonCImpl.recipeDB());
      return instance;
    }
  }

  // Component for views attached to an activity. Every injector below sets just one field,
  // RecipeDB, from the root component.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each overload forwards to its injectX method by static type. A subclass passed under a
     * declared supertype gets only that supertype's field.
     */
    @Override
    public void inject(MealPlanOverviewRecipeView view) {
      injectMealPlanOverviewRecipeView(view);
    }

    @Override
    public void inject(MarkDownWrapperView view) {
      injectMarkDownWrapperView(view);
    }

    @Override
    public void inject(SimpleMealPlanWidget view) {
      injectSimpleMealPlanWidget(view);
    }

    @Override
    public void inject(MealPlansFromAPIView view) {
      injectMealPlansFromAPIView(view);
    }

    @Override
    public void inject(MealPlanFlatView view) {
      injectMealPlanFlatView(view);
    }

    @Override
    public void inject(MyPageCounterView view) {
      injectMyPageCounterView(view);
    }

    @Override
    public void inject(QuickSearchView view) {
      injectQuickSearchView(view);
    }

    /**
     * All seven view injectors read recipeDB(), so creating many views does not build more than
     * one RecipeDB.
     */
    public final MealPlanOverviewRecipeView injectMealPlanOverviewRecipeView(
        MealPlanOverviewRecipeView instance) {
      MealPlanOverviewRecipeView_MembersInjector.injectRecipeDB(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final MarkDownWrapperView injectMarkDownWrapperView(MarkDownWrapperView instance) {
      MarkDownWrapperView_MembersInjector.injectRecipeDB(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final SimpleMealPlanWidget injectSimpleMealPlanWidget(SimpleMealPlanWidget instance) {
      SimpleMealPlanWidget_MembersInjector.injectRecipeDB(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final MealPlansFromAPIView injectMealPlansFromAPIView(MealPlansFromAPIView instance) {
      MealPlansFromAPIView_MembersInjector.injectRecipeDB(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final MealPlanFlatView injectMealPlanFlatView(MealPlanFlatView instance) {
      MealPlanFlatView_MembersInjector.injectRecipeDB(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final MyPageCounterView injectMyPageCounterView(MyPageCounterView instance) {
      MyPageCounterView_MembersInjector.injectRecipeDB(instance, singletonCImpl.recipeDB());
      return instance;
    }

    public final QuickSearchView injectQuickSearchView(QuickSearchView instance) {
      QuickSearchView_MembersInjector.injectRecipeDB(instance, singletonCImpl.recipeDB());
      return instance;
    }
  }

  // Activity-level component. It injects the five activity types, hands out fragment, view and
  // view-model builders, and describes which view models Hilt may create.
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to FragmentCBuilder and ViewCBuilder so children keep a pointer to
     * this component.
     */
    public final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Dispatches to injectSplashActivity, which receives the RecipeDB provider itself rather than
     * a built instance.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The body is empty, so an AppLinkActivity gets no fields from this component.
     */
    @Override
    public void inject(AppLinkActivity appLinkActivity) {
    }

    @Override
    public void inject(CookingModeActivity cookingModeActivity) {
      injectCookingModeActivity(cookingModeActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SharedActivity sharedActivity) {
      injectSharedActivity(sharedActivity);
    }

    /**
     * A new builder each call. Fragments built through it share this activity component and its
     * retained parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds view components for views placed directly in this activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a fresh view-model builder bound to the retained component, not to this activity
     * component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Pairs the key set from getViewModelKeys() with a new ViewModelCBuilder. Both are rebuilt on
     * every call, since neither is cached.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Marks six view-model classes by fully qualified name. buildOrThrow throws if any name were
     * put twice, and the expected size of 6 matches the six entries.
     */
    @Override
    public Map getViewModelKeys() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(6).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_cookbooks_CookbookDetailsViewModel, CookbookDetailsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_cookbooks_CookbooksViewModel, CookbooksViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_cookingmode_CookingModeViewModel, CookingModeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_discoverresults_DiscoverResultsViewModel, DiscoverResultsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_discover_DiscoverViewModel, DiscoverViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_recipe_RecipeDetailsViewModel, RecipeDetailsViewModel_HiltModules.KeyModule.provide()).buildOrThrow());
    }

    /**
     * CookingModeActivity, MainActivity, SharedActivity and SplashActivity all get an
     * AlarmsRepository and the tracker through SharedActivity_MembersInjector. alarmsRepository()
     * returns a new repository on each call.
     */
    public final CookingModeActivity injectCookingModeActivity(CookingModeActivity instance) {
      SharedActivity_MembersInjector.injectAlarmsRepository(instance, singletonCImpl.alarmsRepository());
      SharedActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    /**
     * Calls recipeDBProvider.get() directly. The first activity to reach this line triggers the
     * RecipeDB build, which also opens the recipe, rating, last-shown and bookmark databases.
     */
    public final MainActivity injectMainActivity(MainActivity instance) {
      SharedActivity_MembersInjector.injectAlarmsRepository(instance, singletonCImpl.alarmsRepository());
      SharedActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      MainActivity_MembersInjector.injectDb(instance, singletonCImpl.recipeDBProvider.get());
      MainActivity_MembersInjector.injectDatabase(instance, singletonCImpl.providesUserCoreDatabaseProvider.get());
      return instance;
    }

    public final SharedActivity injectSharedActivity(SharedActivity instance) {
      SharedActivity_MembersInjector.injectAlarmsRepository(instance, singletonCImpl.alarmsRepository());
      SharedActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      return instance;
    }

    /**
     * Injects the Provider object, not a RecipeDB. The splash screen can choose when to call get()
     * and pay for building the databases.
     */
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
      SharedActivity_MembersInjector.injectAlarmsRepository(instance, singletonCImpl.alarmsRepository());
      SharedActivity_MembersInjector.injectTracker(instance, singletonCImpl.tracker());
      SplashActivity_MembersInjector.injectProvider(instance, singletonCImpl.recipeDBProvider);
      return instance;
    }

    /**
     * Names here must equal the real class names of the view models. LazyClassKeyMap compares
     * against these strings, so a renamed class without a matching string is not found.
     */
    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      public static String arla_activities_se_arla_android_app_screens_cookbooks_CookbookDetailsViewModel = "arla.activities.se.arla.android.app.screens.cookbooks.CookbookDetailsViewModel";

      public static String arla_activities_se_arla_android_app_screens_recipe_RecipeDetailsViewModel = "arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsViewModel";

      public static String arla_activities_se_arla_android_app_screens_discover_DiscoverViewModel = "arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel";

      public static String arla_activities_se_arla_android_app_screens_discoverresults_DiscoverResultsViewModel = "arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel";

      public static String arla_activities_se_arla_android_app_screens_cookingmode_CookingModeViewModel = "arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel";

      public static String arla_activities_se_arla_android_app_screens_cookbooks_CookbooksViewModel = "arla.activities.se.arla.android.app.screens.cookbooks.CookbooksViewModel";
    }
  }

  // Holds one provider per view model. Each get() on those providers constructs a new view model,
  // with the saved-state handle and lifecycle fixed at construction.
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Shared by all view models from this component. Cookbook details, cooking mode and recipe
     * details read it in their constructors.
     */
    public final SavedStateHandle savedStateHandle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * These six fields stay null until initialize() runs in the constructor. getHiltViewModelMap
     * reads them, so it must not be called earlier.
     */
    public Provider<CookbookDetailsViewModel> cookbookDetailsViewModelProvider;

    public Provider<CookbooksViewModel> cookbooksViewModelProvider;

    public Provider<CookingModeViewModel> cookingModeViewModelProvider;

    public Provider<DiscoverResultsViewModel> discoverResultsViewModelProvider;

    public Provider<DiscoverViewModel> discoverViewModelProvider;

    public Provider<RecipeDetailsViewModel> recipeDetailsViewModelProvider;

    /**
     * Stores its references and the handle before initialize(), because the SwitchingProviders
     * created there capture viewModelCImpl and later read savedStateHandle from it.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Maps each view-model class name to its provider. The raw Provider casts let typed providers
     * sit in one map, and the keys match the six names in ActivityCImpl.getViewModelKeys.
     */
    @Override
    public Map getHiltViewModelMap() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(6).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_cookbooks_CookbookDetailsViewModel, ((Provider) cookbookDetailsViewModelProvider)).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_cookbooks_CookbooksViewModel, ((Provider) cookbooksViewModelProvider)).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_cookingmode_CookingModeViewModel, ((Provider) cookingModeViewModelProvider)).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_discoverresults_DiscoverResultsViewModel, ((Provider) discoverResultsViewModelProvider)).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_discover_DiscoverViewModel, ((Provider) discoverViewModelProvider)).put(LazyClassKeyProvider.arla_activities_se_arla_android_app_screens_recipe_RecipeDetailsViewModel, ((Provider) recipeDetailsViewModelProvider)).buildOrThrow());
    }

    /**
     * Empty, so none of these view models are built through assisted factories. All six come from
     * getHiltViewModelMap.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * A second copy of the six class names in a different order. Order is irrelevant because the
     * map looks them up by string.
     */
    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      public static String arla_activities_se_arla_android_app_screens_discover_DiscoverViewModel = "arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel";

      public static String arla_activities_se_arla_android_app_screens_cookbooks_CookbookDetailsViewModel = "arla.activities.se.arla.android.app.screens.cookbooks.CookbookDetailsViewModel";

      public static String arla_activities_se_arla_android_app_screens_recipe_RecipeDetailsViewModel = "arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsViewModel";

      public static String arla_activities_se_arla_android_app_screens_cookingmode_CookingModeViewModel = "arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel";

      public static String arla_activities_se_arla_android_app_screens_cookbooks_CookbooksViewModel = "arla.activities.se.arla.android.app.screens.cookbooks.CookbooksViewModel";

      public static String arla_activities_se_arla_android_app_screens_discoverresults_DiscoverResultsViewModel = "arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel";
    }

    /**
     * Gives providers ids 0 to 5, which must match the case labels in SwitchingProvider.get.
     * Swapping two ids would hand out the wrong view model under a class key.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.cookbookDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.cookbooksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cookingModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.discoverResultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.discoverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.recipeDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
    }

    /**
     * Not scoped: each call makes a new RecipeStateRepository around the singleton recipe-state
     * database. Cooking mode and recipe details therefore get separate repository objects over
     * shared storage.
     */
    public final RecipeStateRepository recipeStateRepository() {
      return new RecipeStateRepository(singletonCImpl.providesRecipeStateDatabaseProvider.get(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * A single provider class that serves every view-model type by switching on id. It avoids a
     * separate factory class per view model and defers construction until get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Chooses the branch in get(). Only 0 to 5 are valid, and any other value throws
       * AssertionError.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Not wrapped in DoubleCheck. For example, two calls on the provider with id 4 yield two
       * DiscoverViewModel objects that share the same singleton databases but get a new repository
       * from each repository call.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // arla.activities.se.arla.android.app.screens.cookbooks.CookbookDetailsViewModel 
          // Receives providesRecipeDatabaseProvider unresolved, so the view model can obtain the
          // recipe database later. The user-core database is resolved immediately.
          return (T) new CookbookDetailsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.providesRecipeDatabaseProvider, singletonCImpl.providesUserCoreDatabaseProvider.get(), singletonCImpl.tracker(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 1: // arla.activities.se.arla.android.app.screens.cookbooks.CookbooksViewModel 
          return (T) new CookbooksViewModel(singletonCImpl.providesUserCoreDatabaseProvider.get(), singletonCImpl.tracker());

          case 2: // arla.activities.se.arla.android.app.screens.cookingmode.CookingModeViewModel 
          // Mixes scoped and unscoped inputs. ConstantsRepository and RateOurAppWrapper are
          // created with new on each construction, and soundEffects() builds a new SoundEffects
          // from the application context.
          return (T) new CookingModeViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.recipeRepository(), viewModelCImpl.recipeStateRepository(), new ConstantsRepository(), singletonCImpl.alarmsRepository(), new RateOurAppWrapper(), singletonCImpl.soundEffects(), singletonCImpl.tracker(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());

          case 3: // arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel 
          // Uses the main dispatcher, while the repositories passed in were built with the IO
          // dispatcher.
          return (T) new DiscoverResultsViewModel(singletonCImpl.discoveryRepository(), singletonCImpl.userProfileRepository(), singletonCImpl.recipeRepository(), singletonCImpl.tracker(), singletonCImpl.providesUserCoreDatabaseProvider.get(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());

          case 4: // arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel 
          return (T) new DiscoverViewModel(singletonCImpl.discoveryRepository(), singletonCImpl.recipeRepository(), singletonCImpl.preferenceRepository(), singletonCImpl.tracker(), singletonCImpl.providesUserCoreDatabaseProvider.get(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());

          case 5: // arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsViewModel 
          // Has the largest dependency list. Every repository here except those from scoped
          // providers is new for this view model, including its own ShoppingListRepository and
          // BroadcastManager.
          return (T) new RecipeDetailsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.recipeRepository(), viewModelCImpl.recipeStateRepository(), singletonCImpl.shoppingListRepository(), singletonCImpl.userProfileRepository(), new ConstantsRepository(), singletonCImpl.alarmsRepository(), new RateOurAppWrapper(), singletonCImpl.soundEffects(), singletonCImpl.tracker(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());

          // Reached only if an id outside 0 to 5 was assigned in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Survives configuration changes alongside its activity. It owns only the activity-retained
  // lifecycle and creates activity components.
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize() during construction. Before that, getActivityRetainedLifecycle would hit
     * a null provider.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result, so every call to getActivityRetainedLifecycle on this
      // component returns the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call builds the lifecycle through the factory. Later calls return the cached one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider for retained-scope bindings. Only id 0 is valid, and anything else throws
     * AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component holding only the root reference. It declares no inject methods of its own.
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component. It owns every scoped provider, builds repositories on demand, and injects the
  // App and NewAlarmReceiver.
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * One of fifteen scoped providers. Each is DoubleCheck-wrapped in initialize(), so the value
     * is built on first get() and reused for the life of this component.
     */
    public Provider<Tracker> trackerProvider;

    /**
     * Eight fields share the Database type and differ only by factory: alarm, rating, last-shown,
     * bookmark, recipe-state, discovery, user-preference and shopping-list. Mixing up two of these
     * fields still compiles but points a repository at the wrong store.
     */
    public Provider<Database> providesAlarmDatabaseProvider;

    public Provider<AlarmEvents> alarmEventsProvider;

    public Provider<AlarmSound> alarmSoundProvider;

    public Provider<RecipeDatabase> providesRecipeDatabaseProvider;

    public Provider<Database> providesRecipeRatingDatabaseProvider;

    public Provider<Database> providesLastShownDatabaseProvider;

    public Provider<Database> providesBookmarkDatabaseProvider;

    /**
     * Its id is 5 even though it is assigned after ids 6 to 8. Ids need not follow assignment
     * order, only match the case labels.
     */
    public Provider<RecipeDB> recipeDBProvider;

    public Provider<UserCoreDatabase> providesUserCoreDatabaseProvider;

    public Provider<Database> providesRecipeStateDatabaseProvider;

    public Provider<Database> providesDiscoveryDatabaseProvider;

    public Provider<Database> providesUserPreferenceDatabaseProvider;

    public Provider<IUserPreferences> provideUserPreferencesProvider;

    public Provider<Database> providesShoppingListDatabaseProvider;

    /**
     * Runs initialize() during construction, so every provider field is non-null before any
     * component, builder or injector can use this instance.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * Not scoped: a new RecipeRepository on each call. It resolves the rating, last-shown and
     * bookmark databases now, but keeps the recipe-database provider for later use.
     */
    public final RecipeRepository recipeRepository() {
      return new RecipeRepository(providesRecipeRatingDatabaseProvider.get(), providesLastShownDatabaseProvider.get(), providesBookmarkDatabaseProvider.get(), NetworkModule_ProvideNetworkFactory.provideNetwork(), new Share(), new SUPBinding(), new RatingsCache(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher(), providesRecipeDatabaseProvider);
    }

    /**
     * A new repository per call, with a new BroadcastManager. The recipe database is passed as a
     * provider, and the shopping-list and user-core databases as instances.
     */
    public final ShoppingListRepository shoppingListRepository() {
      return new ShoppingListRepository(providesShoppingListDatabaseProvider.get(), broadcastManager(), providesRecipeDatabaseProvider, providesUserCoreDatabaseProvider.get(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Same as recipeDBProvider.get(). Views and fragments go through this helper, while
     * MainActivity and the entry points call the provider directly.
     */
    private RecipeDB recipeDB() {
      return recipeDBProvider.get();
    }

    /**
     * Depends on no database. Each call gets its own SUPBinding and IO dispatcher.
     */
    public final UserProfileRepository userProfileRepository() {
      return new UserProfileRepository(new SUPBinding(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Resolves the alarm database, AlarmEvents and AlarmSound from scoped providers, so every new
     * AlarmsRepository shares those three objects.
     */
    public final AlarmsRepository alarmsRepository() {
      return new AlarmsRepository(providesAlarmDatabaseProvider.get(), alarmEventsProvider.get(), alarmSoundProvider.get(), providesRecipeDatabaseProvider, DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Builds a new SoundEffects around the application context on each call. Callers do not share
     * instances.
     */
    public final SoundEffects soundEffects() {
      return new SoundEffects(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Narrows the scoped Tracker to ITracker. All injected screens and view models get the same
     * Tracker object that injectApp2 gives the App.
     */
    private ITracker tracker() {
      return trackerProvider.get();
    }

    /**
     * Shares the bookmark database with recipeRepository(), because both read the same scoped
     * provider 8.
     */
    public final DiscoveryRepository discoveryRepository() {
      return new DiscoveryRepository(providesDiscoveryDatabaseProvider.get(), providesBookmarkDatabaseProvider.get(), new SUPBinding(), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher(), providesRecipeDatabaseProvider);
    }

    /**
     * Asking for user preferences first builds the user-preference database (id 13) inside
     * provider 12, then wraps the result in a new PreferenceRepository.
     */
    public final PreferenceRepository preferenceRepository() {
      return new PreferenceRepository(provideUserPreferencesProvider.get());
    }

    /**
     * Only reached through shoppingListRepository(). Each call makes a new BroadcastManager from
     * the application context.
     */
    public final BroadcastManager broadcastManager() {
      return new BroadcastManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Only wraps providers, with no database or tracker built here. Each provider is created on
     * first get(), so startup cost moves to the first screen or injector that asks.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.trackerProvider = DoubleCheck.provider(new SwitchingProvider<Tracker>(singletonCImpl, 0));
      this.providesAlarmDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 1));
      this.alarmEventsProvider = DoubleCheck.provider(new SwitchingProvider<AlarmEvents>(singletonCImpl, 2));
      this.alarmSoundProvider = DoubleCheck.provider(new SwitchingProvider<AlarmSound>(singletonCImpl, 3));
      // The recipe database provider is handed unresolved to several repositories and one view
      // model, so it may first be built long after startup.
      this.providesRecipeDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<RecipeDatabase>(singletonCImpl, 4));
      this.providesRecipeRatingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 6));
      this.providesLastShownDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 7));
      this.providesBookmarkDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 8));
      // Worked example: the first getRecipeDb() call runs case 5, which builds RecipeDatabase
      // (case 4), then recipeRepository() builds the rating, last-shown and bookmark databases
      // (cases 6 to 8). A second call returns the cached RecipeDB directly.
      this.recipeDBProvider = DoubleCheck.provider(new SwitchingProvider<RecipeDB>(singletonCImpl, 5));
      this.providesUserCoreDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<UserCoreDatabase>(singletonCImpl, 9));
      this.providesRecipeStateDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 10));
      this.providesDiscoveryDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 11));
      this.providesUserPreferenceDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 13));
      // Id 12 reads provider 13 inside its get(). This works because both fields are assigned here
      // before any get() can run.
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<IUserPreferences>(singletonCImpl, 12));
      this.providesShoppingListDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 14));
    }

    /**
     * The App gets only the tracker, through injectApp2.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty set on each call. No entries are contributed to this Hilt setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder, and each retained component built from it gets its own
     * lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get components that link straight to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * getRecipeDb() and recipeDatabase() return the same cached RecipeDB. They are two exposed
     * names for one binding.
     */
    @Override
    public RecipeDB getRecipeDb() {
      return recipeDBProvider.get();
    }

    @Override
    public RecipeDB recipeDatabase() {
      return recipeDBProvider.get();
    }

    /**
     * Exposes the scoped user-core database. It is the same instance that fragments, MainActivity
     * and view models receive.
     */
    @Override
    public UserCoreDatabase userCoreDatabase() {
      return providesUserCoreDatabaseProvider.get();
    }

    /**
     * The alarm receiver is injected from the root component, so it needs no activity or service
     * component.
     */
    @Override
    public void inject(NewAlarmReceiver newAlarmReceiver) {
      injectNewAlarmReceiver(newAlarmReceiver);
    }

    /**
     * Uses trackerProvider.get() directly, which yields the same object tracker() returns
     * elsewhere.
     */
    public final App injectApp2(App instance) {
      App_MembersInjector.injectTracker(instance, trackerProvider.get());
      return instance;
    }

    /**
     * Each injection builds a new AlarmsRepository, though its database, events and sound objects
     * are the shared scoped ones.
     */
    public final NewAlarmReceiver injectNewAlarmReceiver(NewAlarmReceiver instance) {
      NewAlarmReceiver_MembersInjector.injectAlarmsRepository(instance, alarmsRepository());
      return instance;
    }

    /**
     * Provider for all fifteen root bindings, chosen by id 0 to 14. Every instance is wrapped in
     * DoubleCheck, so each case runs at most once per root component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The case label order follows the ids, not the field order in initialize(). When adding a
        // binding, give it a fresh id and a matching case.
        switch (id) {
          case 0: // arla.activities.se.arla.android.app.datasources.Tracker 
          // The tracker gets the application context and an IO dispatcher. Because of DoubleCheck,
          // only one Tracker exists per root component.
          return (T) new Tracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 1: // arla.activities.se.arla.android.app.datasources.Database 
          // Each Database case passes a DB dispatcher from DispatcherModule to its own factory
          // method. The result is cached under the field that asked for it.
          return (T) DBModule_ProvidesAlarmDatabaseFactory.providesAlarmDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          case 2: // arla.activities.se.arla.android.app.datasources.AlarmEvents 
          return (T) new AlarmEvents();

          case 3: // arla.activities.se.arla.android.app.datasources.AlarmSound 
          return (T) new AlarmSound();

          case 4: // dk.lorredor.recipecore.RecipeDatabase 
          // Needs only the application context. It is built the first time any holder of
          // providesRecipeDatabaseProvider calls get().
          return (T) RecipeDatabaseModule_ProvidesRecipeDatabaseFactory.provideRecipeDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // arla.activities.se.arla.android.recipedatabase.RecipeDB 
          // Builds RecipeDB from the cached RecipeDatabase and a newly made RecipeRepository. The
          // repository inside RecipeDB is therefore not the one handed to view models.
          return (T) new RecipeDB(singletonCImpl.providesRecipeDatabaseProvider.get(), singletonCImpl.recipeRepository());

          case 6: // arla.activities.se.arla.android.app.datasources.Database 
          return (T) DBModule_ProvidesRecipeRatingDatabaseFactory.providesRecipeRatingDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          case 7: // arla.activities.se.arla.android.app.datasources.Database 
          return (T) DBModule_ProvidesLastShownDatabaseFactory.providesLastShownDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          case 8: // arla.activities.se.arla.android.app.datasources.Database 
          return (T) DBModule_ProvidesBookmarkDatabaseFactory.providesBookmarkDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          case 9: // dk.lorredor.usercore.UserCoreDatabase 
          // Takes no context or dispatcher from this component. The factory alone decides how the
          // user-core database is made.
          return (T) UserCoreDatabaseModule_ProvidesUserCoreDatabaseFactory.provideUserCoreDatabase();

          case 10: // arla.activities.se.arla.android.app.datasources.Database 
          return (T) DBModule_ProvidesRecipeStateDatabaseFactory.providesRecipeStateDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          case 11: // arla.activities.se.arla.android.app.datasources.Database 
          return (T) DBModule_ProvidesDiscoveryDatabaseFactory.providesDiscoveryDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          case 12: // arla.activities.se.arla.android.app.datasources.IUserPreferences 
          // Asks for the user-preference database first, so id 13 is always built before the
          // preferences object it backs.
          return (T) UserPreferenceModule_ProvideUserPreferencesFactory.provideUserPreferences(singletonCImpl.providesUserPreferenceDatabaseProvider.get());

          case 13: // arla.activities.se.arla.android.app.datasources.Database 
          return (T) DBModule_ProvidesUserPreferenceDatabaseFactory.providesUserPreferenceDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          case 14: // arla.activities.se.arla.android.app.datasources.Database 
          return (T) DBModule_ProvidesShoppingListDatabaseFactory.providesShoppingListDatabase(DispatcherModule_ProvidesDBDispatcherFactory.providesDBDispatcher());

          // Reached only if a SwitchingProvider were created with an id outside 0 to 14.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
