/*
 * Binds a large layout with a LinearLayout root to thirty-six views found below it. They mix
 * platform views (containers, image views and SwitchCompat toggles) with the app's own widgets,
 * such as ArlaToolbar, CookbooksShelf, several recycler and empty-state widgets, and the three
 * MyPage views. inflate builds the tree from a layout resource and passes the root to bind. bind
 * looks up each view by id in field order and constructs the binding only when every lookup
 * succeeds. The binding holds final references only and sets no listeners or content.
 */
package arla.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arla.activities.se.arla.android.widget.ArlaToolbar;
import arla.activities.se.arla.android.widget.CookbooksShelf;
import arla.activities.se.arla.android.widget.EmptyFavoritesWidget;
import arla.activities.se.arla.android.widget.EmptyStateDottedWidget;
import arla.activities.se.arla.android.widget.EmptyStateWidget;
import arla.activities.se.arla.android.widget.HorizontalItemRecycler;
import arla.activities.se.arla.android.widget.OverviewTextHeader;
import arla.activities.se.arla.android.widget.memory.MemoryRecyclerView;
import arla.activities.se.arla.android.widget.mypage.MyPageCounterView;
import arla.activities.se.arla.android.widget.mypage.MyPageLoginPromoView;
import arla.activities.se.arla.android.widget.mypage.MyPageWelcomeView;

public final class MyPageNewFragmentBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree as passed to bind. Every other field is a view found
   * below it, so keeping the binding keeps all thirty-six of them reachable.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ArlaToolbar toolbar;

  @NonNull
  public final CookbooksShelf cookbooksShelf;

  /**
   * Declared as the custom MyPageCounterView class. The assignment in bind throws
   * ClassCastException if the layout puts any other view class under this id.
   */
  @NonNull
  public final MyPageCounterView counterView;

  @NonNull
  public final LinearLayout shelfContainer;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final EmptyStateDottedWidget emptyDottedState;

  @NonNull
  public final OverviewTextHeader favoritesHeader;

  /**
   * Several fields share a type: three OverviewTextHeader, two MemoryRecyclerView, two
   * HorizontalItemRecycler and two EmptyStateDottedWidget. bind tells them apart only by id, so a
   * layout that swaps two ids swaps the fields without any error.
   */
  @NonNull
  public final MemoryRecyclerView favoritesRecycler;

  @NonNull
  public final EmptyFavoritesWidget emptyFavorites;

  @NonNull
  public final HorizontalItemRecycler recipesRecycler;

  @NonNull
  public final OverviewTextHeader recipesHeader;

  @NonNull
  public final EmptyStateWidget emptyRecipes;

  @NonNull
  public final HorizontalItemRecycler articlesRecycler;

  @NonNull
  public final MyPageLoginPromoView loginPromo;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final FrameLayout notificationContainer;

  /**
   * This is one of five SwitchCompat fields. The binding neither reads nor sets their checked
   * state, and attaches no listeners; that is left to the code holding the binding.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final LinearLayout marketingContainer;

  @NonNull
  public final ImageView marketingIcon;

  @NonNull
  public final FrameLayout marketingIconContainer;

  @NonNull
  public final SwitchCompat marketingSwitch;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final LinearLayout smsContainer;

  @NonNull
  public final SwitchCompat smsSwitch;

  /**
   * Typed as plain View, unlike every other field here. Any view class under its id passes the
   * assignment in bind, so this lookup can only fail by being absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout privacyContainer;

  @NonNull
  public final LinearLayout aboutContainer;

  @NonNull
  public final SwitchCompat personalizationSwitch;

  @NonNull
  public final LinearLayout logoutContainer;

  @NonNull
  public final EmptyStateDottedWidget loggedOutState;

  @NonNull
  public final OverviewTextHeader settingsHeader;

  @NonNull
  public final MemoryRecyclerView historyRecycler;

  /**
   * Declared as MyPageWelcomeView. bind finds it last, so its absence is reported only once every
   * other view has been found.
   */
  @NonNull
  public final MyPageWelcomeView welcomeView;

  public MyPageNewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ArlaToolbar toolbar,
      @NonNull CookbooksShelf cookbooksShelf, @NonNull MyPageCounterView counterView,
      @NonNull LinearLayout shelfContainer, @NonNull LinearLayout emptyStateContainer,
      @NonNull EmptyStateDottedWidget emptyDottedState, @NonNull OverviewTextHeader favoritesHeader,
      @NonNull MemoryRecyclerView favoritesRecycler, @NonNull EmptyFavoritesWidget emptyFavorites,
      @NonNull HorizontalItemRecycler recipesRecycler, @NonNull OverviewTextHeader recipesHeader,
      @NonNull EmptyStateWidget emptyRecipes, @NonNull HorizontalItemRecycler articlesRecycler,
      @NonNull MyPageLoginPromoView loginPromo, @NonNull ImageView notificationIcon,
      @NonNull FrameLayout notificationContainer, @NonNull SwitchCompat notificationSwitch,
      @NonNull LinearLayout marketingContainer, @NonNull ImageView marketingIcon,
      @NonNull FrameLayout marketingIconContainer, @NonNull SwitchCompat marketingSwitch,
      @NonNull LinearLayout emailContainer, @NonNull ImageView emailIcon,
      @NonNull SwitchCompat emailSwitch, @NonNull LinearLayout smsContainer,
      @NonNull SwitchCompat smsSwitch, @NonNull View divider,
      @NonNull LinearLayout privacyContainer, @NonNull LinearLayout aboutContainer,
      @NonNull SwitchCompat personalizationSwitch, @NonNull LinearLayout logoutContainer,
      @NonNull EmptyStateDottedWidget loggedOutState,
      @NonNull OverviewTextHeader settingsHeader, @NonNull MemoryRecyclerView historyRecycler,
      @NonNull MyPageWelcomeView welcomeView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.cookbooksShelf = cookbooksShelf;
    this.counterView = counterView;
    this.shelfContainer = shelfContainer;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyDottedState = emptyDottedState;
    this.favoritesHeader = favoritesHeader;
    this.favoritesRecycler = favoritesRecycler;
    this.emptyFavorites = emptyFavorites;
    this.recipesRecycler = recipesRecycler;
    this.recipesHeader = recipesHeader;
    this.emptyRecipes = emptyRecipes;
    this.articlesRecycler = articlesRecycler;
    this.loginPromo = loginPromo;
    this.notificationIcon = notificationIcon;
    this.notificationContainer = notificationContainer;
    this.notificationSwitch = notificationSwitch;
    this.marketingContainer = marketingContainer;
    this.marketingIcon = marketingIcon;
    this.marketingIconContainer = marketingIconContainer;
    this.marketingSwitch = marketingSwitch;
    this.emailContainer = emailContainer;
    this.emailIcon = emailIcon;
    this.emailSwitch = emailSwitch;
    this.smsContainer = smsContainer;
    this.smsSwitch = smsSwitch;
    this.divider = divider;
    this.privacyContainer = privacyContainer;
    this.aboutContainer = aboutContainer;
    this.personalizationSwitch = personalizationSwitch;
    this.logoutContainer = logoutContainer;
    this.loggedOutState = loggedOutState;
    this.settingsHeader = settingsHeader;
    this.historyRecycler = historyRecycler;
    this.welcomeView = welcomeView;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, not only one produced by inflate. Each of the
   * thirty-six lookups sets id first, then searches, and leaves the labeled block on null, so at
   * the throw id names the lookup that failed. Only the first missing view is reported, even when
   * several are absent.
   */
  @NonNull
  public static MyPageNewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. Each is a fresh search of the tree below rootView, so one bind
      // performs thirty-six searches; binding once per tree and reusing the result avoids
      // repeating them.
      id = 2131361807;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361888;
      // findChildViewById is generic, so its result is cast to the declared widget type on
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of reaching the missing-view path.
      ArlaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362015;
      CookbooksShelf cookbooksShelf = ViewBindings.findChildViewById(rootView, id);
      if (cookbooksShelf == null) {
        break missingId;
      }

      id = 2131362021;
      MyPageCounterView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = 2131362042;
      LinearLayout shelfContainer = ViewBindings.findChildViewById(rootView, id);
      if (shelfContainer == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = 2131362076;
      EmptyStateDottedWidget emptyDottedState = ViewBindings.findChildViewById(rootView, id);
      if (emptyDottedState == null) {
        break missingId;
      }

      id = 2131362077;
      OverviewTextHeader favoritesHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoritesHeader == null) {
        break missingId;
      }

      id = 2131362078;
      MemoryRecyclerView favoritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = 2131362194;
      EmptyFavoritesWidget emptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavorites == null) {
        break missingId;
      }

      id = 2131362195;
      HorizontalItemRecycler recipesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recipesRecycler == null) {
        break missingId;
      }

      id = 2131362324;
      OverviewTextHeader recipesHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipesHeader == null) {
        break missingId;
      }

      id = 2131362325;
      EmptyStateWidget emptyRecipes = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecipes == null) {
        break missingId;
      }

      id = 2131362326;
      HorizontalItemRecycler articlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecycler == null) {
        break missingId;
      }

      id = 2131362342;
      MyPageLoginPromoView loginPromo = ViewBindings.findChildViewById(rootView, id);
      if (loginPromo == null) {
        break missingId;
      }

      id = 2131362467;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = 2131362468;
      FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = 2131362469;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = 2131362470;
      LinearLayout marketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketingContainer == null) {
        break missingId;
      }

      id = 2131362471;
      ImageView marketingIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketingIcon == null) {
        break missingId;
      }

      id = 2131362472;
      FrameLayout marketingIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketingIconContainer == null) {
        break missingId;
      }

      id = 2131362473;
      SwitchCompat marketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingSwitch == null) {
        break missingId;
      }

      id = 2131362474;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = 2131362475;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = 2131362476;
      SwitchCompat emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = 2131362477;
      LinearLayout smsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsContainer == null) {
        break missingId;
      }

      id = 2131362478;
      SwitchCompat smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = 2131362479;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362480;
      LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = 2131362481;
      LinearLayout aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = 2131362482;
      SwitchCompat personalizationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSwitch == null) {
        break missingId;
      }

      id = 2131362483;
      LinearLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = 2131362544;
      EmptyStateDottedWidget loggedOutState = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutState == null) {
        break missingId;
      }

      id = 2131362545;
      OverviewTextHeader settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = 2131362546;
      MemoryRecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is missing, the thirty-five references already
      // found are discarded and the exception is thrown.
      id = 2131362863;
      MyPageWelcomeView welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root passed to bind must be a LinearLayout,
      // or this cast throws ClassCastException rather than the missing-view exception.
      return new MyPageNewFragmentBinding((LinearLayout) rootView, headerLayout, toolbar,
          cookbooksShelf, counterView, shelfContainer, emptyStateContainer, emptyDottedState,
          favoritesHeader, favoritesRecycler, emptyFavorites, recipesRecycler, recipesHeader,
          emptyRecipes, articlesRecycler, loginPromo, notificationIcon, notificationContainer,
          notificationSwitch, marketingContainer, marketingIcon, marketingIconContainer,
          marketingSwitch, emailContainer, emailIcon, emailSwitch, smsContainer, smsSwitch, divider,
          privacyContainer, aboutContainer, personalizationSwitch, logoutContainer, loggedOutState,
          settingsHeader, historyRecycler, welcomeView);
    }
    // id still holds the failing lookup's id. getResourceName turns it into a package:type/entry
    // name for the message, and throws Resources.NotFoundException itself if rootView's resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
