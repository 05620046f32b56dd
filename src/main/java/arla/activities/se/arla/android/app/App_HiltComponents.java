/*
 * Defines the app's Dagger component hierarchy. A singleton root has child subcomponents for
 * retained activity state, services, activities, view models, activity views, fragments and views
 * inside fragments. Each component mixes in per-class injector interfaces, so calling an inject
 * method on it fills that Android class's fields. It also mixes in builder entry points that let a
 * parent create its children: root to retained and service, retained to activity, activity to
 * fragment and view, fragment to view-with-fragment. Each scope annotation caches a scoped binding
 * once per instance of its component.
 */
package arla.activities.se.arla.android.app;

import arla.activities.se.arla.android.app.activity.AppLinkActivity_GeneratedInjector;
import arla.activities.se.arla.android.app.activity.MainActivity_GeneratedInjector;
import arla.activities.se.arla.android.app.activity.SharedActivity_GeneratedInjector;
import arla.activities.se.arla.android.app.activity.SplashActivity_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.AdvancedSmallMealPlanFragmentPager_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.AdvancedSmallMealPlanFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.BBChooseSupplierFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.BaseBottomSheetDialogFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.CoreBaseFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeInputFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeResultsFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.EmptyFridgeResultsOtherIngredientsFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.FacetFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.FacetSwipeFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.LeadFamlyWebViewFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanOverviewFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanRecipePlanBottomSheetFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.MealPlanSingleFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.MyPageNewFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.OverviewFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.OverviewSliderFragmentPager_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.OverviewSliderFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.SearchFilterFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.SearchOverviewContentFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.SearchResultsFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.ShoppingListBuySelfFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.fragment.ShoppingListDeliveryFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbookDetailsFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.screens.cookbooks.CookbooksFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.screens.cookingmode.CookingModeActivity_GeneratedInjector;
import arla.activities.se.arla.android.app.screens.discover.DiscoverFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsFragment_GeneratedInjector;
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment_GeneratedInjector;
import arla.activities.se.arla.android.util.alarm.NewAlarmReceiver_GeneratedInjector;
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipeJobIntentService;
import arla.activities.se.arla.android.util.user.ShoppingListUtils;
import arla.activities.se.arla.android.widget.MarkDownWrapperView_GeneratedInjector;
import arla.activities.se.arla.android.widget.MealPlansFromAPIView_GeneratedInjector;
import arla.activities.se.arla.android.widget.mealplan.MealPlanFlatView_GeneratedInjector;
import arla.activities.se.arla.android.widget.mealplan.MealPlanOverviewRecipeView_GeneratedInjector;
import arla.activities.se.arla.android.widget.mealplan.SimpleMealPlanWidget_GeneratedInjector;
import arla.activities.se.arla.android.widget.mypage.MyPageCounterView_GeneratedInjector;
import arla.activities.se.arla.android.widget.search.QuickSearchView_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder only: it groups the component classes and their builder modules as nested types and has
 * no members of its own.
 */
public final class App_HiltComponents {
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      NewAlarmReceiver_GeneratedInjector,
      DailyRecipeJobIntentService.DailyRecipeJobIntentServiceEntryPoint,
      ShoppingListUtils.ShoppingListUtilsEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Builder the singleton component hands out to create this subcomponent; its methods come from
     * ActivityRetainedComponentBuilder.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Obtained from the root through ServiceComponentManager's builder entry point and seeded with
     * the service instance.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements AppLinkActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SharedActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      CookingModeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Seeded with the activity when the retained component's builder entry point creates it.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through the activity component's creator entry point whenever the view-model
     * factory needs a component.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements MarkDownWrapperView_GeneratedInjector,
      MealPlansFromAPIView_GeneratedInjector,
      MealPlanFlatView_GeneratedInjector,
      MealPlanOverviewRecipeView_GeneratedInjector,
      SimpleMealPlanWidget_GeneratedInjector,
      MyPageCounterView_GeneratedInjector,
      QuickSearchView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Created through the activity component's view builder entry point and seeded with the view
     * being injected.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements AdvancedSmallMealPlanFragmentPager_GeneratedInjector,
      AdvancedSmallMealPlanFragment_GeneratedInjector,
      BBChooseSupplierFragment_GeneratedInjector,
      BaseBottomSheetDialogFragment_GeneratedInjector,
      CoreBaseFragment_GeneratedInjector,
      EmptyFridgeInputFragment_GeneratedInjector,
      EmptyFridgeResultsFragment_GeneratedInjector,
      EmptyFridgeResultsOtherIngredientsFragment_GeneratedInjector,
      FacetFragment_GeneratedInjector,
      FacetSwipeFragment_GeneratedInjector,
      GenericItemListFragment_GeneratedInjector,
      LeadFamlyWebViewFragment_GeneratedInjector,
      MealPlanFragment_GeneratedInjector,
      MealPlanOverviewFragment_GeneratedInjector,
      MealPlanRecipePlanBottomSheetFragment_GeneratedInjector,
      MealPlanSingleFragment_GeneratedInjector,
      MyPageNewFragment_GeneratedInjector,
      OverviewFragment_GeneratedInjector,
      OverviewSliderFragmentPager_GeneratedInjector,
      OverviewSliderFragment_GeneratedInjector,
      SearchFilterFragment_GeneratedInjector,
      SearchOverviewContentFragment_GeneratedInjector,
      SearchResultsFragment_GeneratedInjector,
      ShoppingListBuySelfFragment_GeneratedInjector,
      ShoppingListDeliveryFragment_GeneratedInjector,
      CookbookDetailsFragment_GeneratedInjector,
      CookbooksFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      DiscoverResultsFragment_GeneratedInjector,
      RecipeDetailsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Created through the activity component's fragment builder entry point and seeded with the
    // fragment.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Subcomponent for views bound to a fragment, a child of FragmentC, so its bindings can depend
   * on fragment-scoped ones. It lists no view injectors, so none of the app's views are injected
   * through it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Seeded with the view and created through the fragment component's builder entry point.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
