/*
 * Builds the home screen: a navigation drawer, toolbar shortcuts to notifications, bookmarks and
 * search, a slider of featured posts fetched over the network, a native ad, a floating button that
 * opens a dialog linking to a store page, and a two-column grid of 38 subject tiles that each open
 * their own subject screen. onCreate wires these in a fixed order so each step finds the objects
 * the earlier ones made. The featured list is shared by reference between the slider adapter and
 * the network callback, which refills it in place. The grid works by position: the cover array,
 * the order tiles are added and the click branches must line up index for index.
 */
package com.velrito.civilengineering;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrito.civilengineering.activity.CategoryPostsActivity;
import com.velrito.civilengineering.activity.MyFavouritesActivity;
import com.velrito.civilengineering.activity.NotificationActivity;
import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.activity.SearchPostActivity;
import com.velrito.civilengineering.adapter.Album;
import com.velrito.civilengineering.adapter.AlbumsAdapter;
import com.velrito.civilengineering.adapter.RecyclerItemClickListener;
import com.velrito.civilengineering.adapter.viewpager.NewsTemplatePagerAdapter;
import com.velrito.civilengineering.adapter.viewpager.TemplateSliderAdapter;
import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.cache.constant.AppConstants;
import com.velrito.civilengineering.databinding.ActivityNewsTemplateLayoutBinding;
import com.velrito.civilengineering.databinding.NavHeaderLayoutBinding;
import com.velrito.civilengineering.helper.AppHelper;
import com.velrito.civilengineering.listener.ItemClickListener;
import com.velrito.civilengineering.model.Category.CategoryModel;
import com.velrito.civilengineering.model.posts.post.PostModel;
import com.velrito.civilengineering.network.ApiClient;
import com.velrito.civilengineering.network.ApiRequests;
import com.velrito.civilengineering.receiver.NetworkChangeReceiver;
import com.velrito.civilengineering.subjects.AdvancedConceptsActivity;
import com.velrito.civilengineering.subjects.AdvancesinSpatialPlanningActivity;
import com.velrito.civilengineering.subjects.ArchitectureEngineeringActivity;
import com.velrito.civilengineering.subjects.BasicConceptsActivity;
import com.velrito.civilengineering.subjects.BridgeConstructionActivity;
import com.velrito.civilengineering.subjects.BuildingConstructionActivity;
import com.velrito.civilengineering.subjects.ConcreteTechnologyActivity;
import com.velrito.civilengineering.subjects.ConstructionEngineeringActivity;
import com.velrito.civilengineering.subjects.ConstructionMaterialsActivity;
import com.velrito.civilengineering.subjects.ConstructionTechniquesActivity;
import com.velrito.civilengineering.subjects.DisasterManagementActivity;
import com.velrito.civilengineering.subjects.EarthQuakeEngineeringActivity;
import com.velrito.civilengineering.subjects.EffectiveThermalInsulationActivity;
import com.velrito.civilengineering.subjects.EngineeringChemistryActivity;
import com.velrito.civilengineering.subjects.EngineeringGeologyActivity;
import com.velrito.civilengineering.subjects.EngineeringGraphicsActivity;
import com.velrito.civilengineering.subjects.EnvironmentalScienceEngineeringActivity;
import com.velrito.civilengineering.subjects.EstimationQuantitySurveyingActivity;
import com.velrito.civilengineering.subjects.FoundationEngineeringActivity;
import com.velrito.civilengineering.subjects.GeotechnicalEngineeringActivity;
import com.velrito.civilengineering.subjects.GeothermalEngineeringActivity;
import com.velrito.civilengineering.subjects.HeavyMachinesActivity;
import com.velrito.civilengineering.subjects.HighwayEngineeringActivity;
import com.velrito.civilengineering.subjects.HydraulicsActivity;
import com.velrito.civilengineering.subjects.IntegratedUseofSpaceActivity;
import com.velrito.civilengineering.subjects.MechanicsOfFluidsActivity;
import com.velrito.civilengineering.subjects.MechanicsOfSolidsActivity;
import com.velrito.civilengineering.subjects.PavementEngineeringActivity;
import com.velrito.civilengineering.subjects.RemoteSensingofEnvironmentActivity;
import com.velrito.civilengineering.subjects.SoilMechanicsActivity;
import com.velrito.civilengineering.subjects.StructuralAnalysisActivity;
import com.velrito.civilengineering.subjects.StructuralBridgeEngineeringActivity;
import com.velrito.civilengineering.subjects.StructuralEngineeringActivity;
import com.velrito.civilengineering.subjects.SurveyingActivity;
import com.velrito.civilengineering.subjects.TransportationEngineeringActivity;
import com.velrito.civilengineering.subjects.UrbanTransportHybridVehicleActivity;
import com.velrito.civilengineering.subjects.WasteManagementActivity;
import com.velrito.civilengineering.subjects.WaterResourcesEngineeringActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsTemplateActivity extends BaseActivity {

    /**
     * Kept so anonymous callbacks, where this means the callback object, can still hand the
     * activity to helpers such as the warning methods in AppHelper.
     */
    final Context context = this;
    /**
     * Armed by the first back press and cleared by a delayed task two seconds later; a second
     * press while it is true closes the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private int NUM_PAGES = 0;
    private int CURRENT_PAGE = 0;
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = true;
    String url = "https://example.com/";

    /**
     * Set by setContentView in onCreate; every method that touches views goes through it, so none
     * of them may run before that call.
     */
    private ActivityNewsTemplateLayoutBinding binding;
    private NavHeaderLayoutBinding navHeaderbinding;

    private NewsTemplatePagerAdapter newsTemplatePagerAdapter;
    private TemplateSliderAdapter sliderAdapter;


    /**
     * Created in initVars as an ArrayList; initTablayout relies on that concrete type when it
     * casts the list.
     */
    private List<CategoryModel> categoryList;
    /**
     * One list object for the whole activity: the slider adapter keeps this reference, so
     * refreshes must clear and refill it rather than assign a new list.
     */
    private List<PostModel> featuredList;

    private RecyclerView recyclerView;
    private AlbumsAdapter adapter;
    /**
     * Filled once by prepareAlbums; the index of each entry is the grid position that the click
     * listener maps to a subject screen.
     */
    private List<Album> albumList;



    /**
     * Sets up the whole screen in one pass; apart from the ad, the featured-post request and the
     * item clicks, nothing here waits for a result.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any adapter is built, because the slider adapter and the pager adapter are
        // handed these lists and would otherwise receive null.
        initVars();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_template_layout);
        initDrawerLayout(binding.homeDrawerlayout, binding.mainNavView, binding.homeToolbar.toolbar);
        initializeDrawerHeader();
        // Must come before loadData, since the network callback calls showSlider, which uses the
        // adapter made here.
        initSliderViewPager();
        initTablayout();
        initListener();
        // Starts the asynchronous featured-post request; the slider is filled later, when the
        // response arrives.
        loadData();

        // Initialises the mobile ads SDK before the loader below asks for an ad.
        MobileAds.initialize(this);


        // Requests one native ad for the ad unit id in the category_page_native string; if no ad
        // loads, the callback never runs and the template view is left as the layout defines it.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.category_page_native))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Gives the ad template a white main background taken from the app's
                        // colour resources, so it matches the page instead of the template's
                        // default.
                        ColorDrawable colorDrawable
                                = new ColorDrawable(NewsTemplateActivity.this.getColor(R.color.colorWhite));
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                        // The template is looked up inside the callback, which runs after
                        // setContentView, so the view already exists.
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                    }
                })
                .build();
        // Sends a default request with no extra targeting; the result arrives through the listener
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());


        // The floating button builds a new dialog on every tap, so each press shows a fresh copy
        // of the same layout.
        FloatingActionButton floatingbutton = findViewById(R.id.fab);
        floatingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialog = new Dialog(NewsTemplateActivity.this);
                // A window feature must be requested before setContentView; requesting it
                // afterwards makes Android throw.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_achievement_run);
                // A transparent window background lets the dialog layout's own shape and colours
                // show instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key dismisses the dialog; there is no other close path except leaving
                // the screen.
                dialog.setCancelable(true);
                dialog.findViewById(R.id.bt_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the store listing whose package id is read from the pro_app_id
                        // string, via an ACTION_VIEW intent that any app handling that URL can
                        // take.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.pro_app_id)));
                        startActivity(i);
                    }
                });
                dialog.show();

            }
        });

        recyclerView = findViewById(R.id.recycler_view);

        albumList = new ArrayList<>();



        // The adapter keeps the albumList reference, so entries added later by prepareAlbums
        // appear after notifyDataSetChanged.
        adapter = new AlbumsAdapter(this, albumList);

        // Two columns; the 2 passed to the spacing decoration below must match this span count or
        // the margin maths puts items in the wrong columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // dpToPx(10) turns 10 dp into pixels for this device, for example 30 px at density 3.0;
        // the true flag adds spacing on the outer edges as well.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the grid does not scroll on its own and an enclosing
        // scrolling parent moves it as a whole.
        recyclerView.setNestedScrollingEnabled(false);



        // Runs after the adapter is attached so its closing notifyDataSetChanged redraws the grid
        // with all 38 tiles.
        prepareAlbums();

        // Maps a tapped grid position to a subject screen; the mapping is by position alone, so
        // reordering covers or albums in prepareAlbums without reordering these branches opens the
        // wrong screen.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Each branch is a separate if, so at most one matches; positions outside 0 to 37
                // start nothing.
                if (position == 0) {
                    Intent intent = new Intent(NewsTemplateActivity.this, BasicConceptsActivity.class);
                    // The tile position is passed as the id extra, so, for example, the third tile
                    // sends 2 to its screen.
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 1) {
                    Intent intent = new Intent(NewsTemplateActivity.this, BuildingConstructionActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 2) {
                    Intent intent = new Intent(NewsTemplateActivity.this, ConcreteTechnologyActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 3) {
                    Intent intent = new Intent(NewsTemplateActivity.this, GeothermalEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 4) {
                    Intent intent = new Intent(NewsTemplateActivity.this, HydraulicsActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 5) {
                    Intent intent = new Intent(NewsTemplateActivity.this, MechanicsOfSolidsActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 6) {
                    Intent intent = new Intent(NewsTemplateActivity.this, MechanicsOfFluidsActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 7) {
                    Intent intent = new Intent(NewsTemplateActivity.this, SurveyingActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 8) {
                    Intent intent = new Intent(NewsTemplateActivity.this, SoilMechanicsActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 9) {
                    Intent intent = new Intent(NewsTemplateActivity.this, StructuralAnalysisActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 10) {
                    Intent intent = new Intent(NewsTemplateActivity.this, FoundationEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 11) {
                    Intent intent = new Intent(NewsTemplateActivity.this, HighwayEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 12) {
                    Intent intent = new Intent(NewsTemplateActivity.this, ConstructionTechniquesActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 13) {
                    Intent intent = new Intent(NewsTemplateActivity.this, AdvancedConceptsActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

                if (position == 14) {
                    Intent intent = new Intent(NewsTemplateActivity.this, StructuralEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 15) {
                    Intent intent = new Intent(NewsTemplateActivity.this, StructuralBridgeEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 16) {
                    Intent intent = new Intent(NewsTemplateActivity.this, IntegratedUseofSpaceActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 17) {
                    Intent intent = new Intent(NewsTemplateActivity.this, RemoteSensingofEnvironmentActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 18) {
                    Intent intent = new Intent(NewsTemplateActivity.this, EarthQuakeEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 19) {
                    Intent intent = new Intent(NewsTemplateActivity.this, AdvancesinSpatialPlanningActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 20) {
                    Intent intent = new Intent(NewsTemplateActivity.this, EffectiveThermalInsulationActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 21) {
                    Intent intent = new Intent(NewsTemplateActivity.this, UrbanTransportHybridVehicleActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 22) {
                    Intent intent = new Intent(NewsTemplateActivity.this, EngineeringGraphicsActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 23) {
                    Intent intent = new Intent(NewsTemplateActivity.this, EngineeringGeologyActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 24) {
                    Intent intent = new Intent(NewsTemplateActivity.this, EngineeringChemistryActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 25) {
                    Intent intent = new Intent(NewsTemplateActivity.this, EnvironmentalScienceEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 26) {
                    Intent intent = new Intent(NewsTemplateActivity.this, ConstructionMaterialsActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 27) {
                    Intent intent = new Intent(NewsTemplateActivity.this, DisasterManagementActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 28) {
                    Intent intent = new Intent(NewsTemplateActivity.this, EstimationQuantitySurveyingActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 29) {
                    Intent intent = new Intent(NewsTemplateActivity.this, WasteManagementActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 30) {
                    Intent intent = new Intent(NewsTemplateActivity.this, ArchitectureEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 31) {
                    Intent intent = new Intent(NewsTemplateActivity.this, HeavyMachinesActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 32) {
                    Intent intent = new Intent(NewsTemplateActivity.this, BridgeConstructionActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 33) {
                    Intent intent = new Intent(NewsTemplateActivity.this, PavementEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 34) {
                    Intent intent = new Intent(NewsTemplateActivity.this, ConstructionEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 35) {
                    Intent intent = new Intent(NewsTemplateActivity.this, GeotechnicalEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 36) {
                    Intent intent = new Intent(NewsTemplateActivity.this, TransportationEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }


                if (position == 37) {
                    Intent intent = new Intent(NewsTemplateActivity.this, WaterResourcesEngineeringActivity.class);
                    intent.putExtra("id", position);
                    startActivity(intent);


                }

            }

            // Long presses are accepted by the listener but do nothing.
            @Override
            public void onLongItemClick(View view, int position) {
            }

        }));

    }

    /**
     * Runs each time the screen returns to the front, so the counter and checked drawer item are
     * refreshed after visiting other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Passes the toolbar's counter view to the inherited helper so it can show the current
        // notification count.
        updateToolbarNotificationCount(binding.homeToolbar.notificationCounter);
        // mark the first drawer item as active
        binding.mainNavView.getMenu().getItem(0).setChecked(true);


    }

    /**
     * Back closes an open drawer first; with the drawer closed it needs two presses within two
     * seconds to leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.homeDrawerlayout.isDrawerOpen(GravityCompat.START)) {
            binding.homeDrawerlayout.closeDrawer(GravityCompat.START);
        } else {
            // Second press inside the window: the default behaviour runs, which finishes the
            // activity.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            // First press: arm the flag, tell the user, and schedule its reset.
            this.doubleBackToExitPressedOnce = true;
            AppHelper.showShortToast(NewsTemplateActivity.this, "Please click BACK again to exit");
            // The Handler is bound to the main thread's looper, so the reset runs on the UI thread
            // 2000 ms later; a press after that counts as a first press again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    /**
     * Builds the same dialog as the floating button's click handler: title bar removed before
     * setting content, transparent window, back cancels, and the action button opens the store
     * listing.
     */
    private void showDialogRun() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_achievement_run);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.findViewById(R.id.bt_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.pro_app_id)));
                startActivity(i);
            }
        });
        dialog.show();
    }



    /**
     * Both lists start empty; they are filled later, featuredList by the network callback.
     */
    private void initVars() {
        featuredList = new ArrayList<>();
        categoryList = new ArrayList<>();

    }


    /**
     * The header is inflated without attaching it to the navigation view, then added with
     * addHeaderView, so it is attached exactly once.
     */
    private void initializeDrawerHeader() {
        navHeaderbinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.nav_header_layout, binding.mainNavView, false);
        binding.mainNavView.addHeaderView(navHeaderbinding.getRoot());
    }

    /**
     * Each toolbar icon opens its own screen with a plain intent and no extras.
     */
    private void initListener() {
        binding.homeToolbar.toolbarMenuNotification.setOnClickListener(view ->
                startActivity(new Intent(this, NotificationActivity.class)));
        binding.homeToolbar.toolbarMenuBookmark.setOnClickListener(view ->
                startActivity(new Intent(this, MyFavouritesActivity.class)));
        binding.homeToolbar.toolbarMenuSearch.setOnClickListener(view -> {
            startActivity(new Intent(this, SearchPostActivity.class));
        });
    }

    /**
     * The slider adapter reads from featuredList directly, so it shows whatever the list holds at
     * the last notifyDataSetChanged.
     */
    private void initSliderViewPager() {
        sliderAdapter = new TemplateSliderAdapter(this, featuredList, true);
        binding.sliderViewpager.setAdapter(sliderAdapter);
        // A tapped slide is looked up in featuredList by position, so the list and the adapter's
        // view of it must match; after a refill, showSlider's notify keeps them in step.
        sliderAdapter.setSliderItemClickListerner(new ItemClickListener() {
            @Override
            public void onItemClickGetPosition(int position) {
                Bundle bundle = new Bundle();
                // PostDetailActivity gets the post id under post_id and the rendered title under
                // page_title.
                bundle.putInt("post_id", featuredList.get(position).getId());
                bundle.putString("page_title",
                        featuredList.get(position).getTitle().getRendered());
                startActivity(new Intent(NewsTemplateActivity.this,
                        PostDetailActivity.class).putExtras(bundle));
            }
        });
    }

    private void initTablayout() {
        // The cast succeeds only because initVars created an ArrayList; assigning any other List
        // type to categoryList would make it throw ClassCastException.
        newsTemplatePagerAdapter = new NewsTemplatePagerAdapter(getSupportFragmentManager(),
                (ArrayList<CategoryModel>) categoryList);

    }

    /**
     * Called only once the refilled list is non-empty: refreshes the slides, then swaps the
     * loading shimmer for the slider.
     */
    private void showSlider() {
        sliderAdapter.notifyDataSetChanged();
        binding.sliderShimmerView.shimmerView.setVisibility(View.GONE);
        binding.sliderViewpager.setVisibility(View.VISIBLE);
    }

    /**
     * The only data the screen fetches on start is the featured posts.
     */
    private void loadData() {
        loadFeaturedPosts();
    }

    /**
     * Rebuilds the category pager adapter from the current categoryList and requests the featured
     * posts again.
     */
    private void refreshData() {
        initTablayout();
        loadFeaturedPosts();
    }

    /**
     * Fetches featured posts and drives the slider's three states: shimmer while loading, slider
     * when posts arrive, and a warning on failure.
     */
    private void loadFeaturedPosts() {
        // Without a connection no request is sent; only a warning is shown and the slider and
        // shimmer keep their current visibility.
        if (NetworkChangeReceiver.isNetworkConnected()) {
            // Hides the slider and shows the shimmer placeholder until the response decides what
            // to show.
            binding.sliderViewpager.setVisibility(View.GONE);
            binding.sliderShimmerView.shimmerView.setVisibility(View.VISIBLE);

            // Query parameters come from ApiRequests.buildPostTaxonomy with the arguments true and
            // 10; the returned map is passed to getPosts unchanged.
            HashMap<String, String> param = ApiRequests.buildPostTaxonomy(true, 10);
            // enqueue sends the request on a background thread, and Retrofit on Android delivers
            // these callbacks on the main thread, so they may change views directly.
            ApiClient.getInstance().getApiInterface().getPosts(param).enqueue(new Callback<List<PostModel>>() {
                @Override
                public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Clearing and refilling keeps the same list object that the slider
                            // adapter and its click listener hold; a new list would leave them
                            // showing the old data.
                            featuredList.clear();
                            featuredList.addAll(response.body());
                            // An empty result skips showSlider, so the slider stays hidden and
                            // only the shimmer is removed below.
                            if (featuredList != null && featuredList.size() > 0) {
                                showSlider();
                            }
                            // Hides the shimmer whether or not any posts came back, so an empty
                            // response leaves neither slider nor placeholder visible.
                            binding.sliderShimmerView.shimmerView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-2xx HTTP status is handled like a network failure: drop the
                        // placeholder and show the failure warning.
                        binding.sliderShimmerView.shimmerView.setVisibility(View.GONE);
                        AppHelper.failedWarning(context, binding.getRoot());
                    }
                }

                @Override
                public void onFailure(Call<List<PostModel>> call, Throwable t) {
                    // Called for transport errors such as timeouts or unparseable bodies; the
                    // slider stays hidden because loading had set it to GONE.
                    binding.sliderShimmerView.shimmerView.setVisibility(View.GONE);
                    AppHelper.failedWarning(context, binding.getRoot());
                }
            });
        } else {
            // Uses the activity context saved in the field and the root view of the layout to show
            // the no-connection warning.
            AppHelper.noInternetWarning(context, binding.getRoot());
        }
    }





    /**
     * Builds the fixed list of subject tiles and adds them to albumList in grid order, then
     * refreshes the adapter once.
     */
    private void prepareAlbums() {
        // Cover images in tile order; index i here must be the image of the tile at grid position
        // i and of the screen opened for that position in the click listener.
        int[] covers = new int[]{
                R.drawable.basic_concepts,
                R.drawable.building_construction,
                R.drawable.concrete_technology,
                R.drawable.geothermal_engg,
                R.drawable.hydraulics,
                R.drawable.solid_mechanics,
                R.drawable.fluid_mechanics,
                R.drawable.surveying,
                R.drawable.soil_mechanics,
                R.drawable.structural_analysis,
                R.drawable.foundation_engineering,
                R.drawable.highway_engineering,
                R.drawable.construction_techniques,
                R.drawable.advanced_concepts,
                R.drawable.structural_engg,
                R.drawable.structural_bridge_engg,
                R.drawable.integrated_use_of_space,
                R.drawable.remote_sensing_environment,
                R.drawable.earthquake_engg,
                R.drawable.advances_in_spatial_planning,
                R.drawable.effective_thermal_insulation,
                R.drawable.urban_transport_hybrid_vehicle,
                R.drawable.engineering_graphics,
                R.drawable.engg_geology,
                R.drawable.engg_chemistry,
                R.drawable.environment_science,
                R.drawable.construction_materials,
                R.drawable.disaster_mgmt,
                R.drawable.estimation_surveying,
                R.drawable.waste_management,
                R.drawable.architecture_engg,
                R.drawable.heavy_machines,
                R.drawable.bridge_construction,
                R.drawable.pavement,
                R.drawable.constructionengg,
                R.drawable.geotechnicalengineering,
                R.drawable.transportation,
                R.drawable.waterresource
        };



        // Each Album takes a title string, a fixed number, and a cover; the cover index, not the
        // string resource number, decides the tile's position.
        Album a = new Album(getString(R.string.subject_category_1), 16, covers[0]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_2), 46, covers[1]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_3), 22, covers[2]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_4), 15, covers[3]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_5), 24, covers[4]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_6), 9, covers[5]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_7), 11, covers[6]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_8), 36, covers[7]);
        albumList.add(a);


        a = new Album(getString(R.string.subject_category_9), 44, covers[8]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_10), 55, covers[9]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_11), 67, covers[10]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_12), 75, covers[11]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_13), 87, covers[12]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_14), 95, covers[13]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_15), 97, covers[14]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_16), 99, covers[15]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_17), 11, covers[16]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_18), 36, covers[17]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_19), 44, covers[18]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_20), 55, covers[19]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_21), 67, covers[20]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_22), 75, covers[21]);
        albumList.add(a);

        // From here the title resource numbers skip ahead of the cover index: covers[22] is paired
        // with subject_category_24, so the two numberings cannot be used interchangeably.
        a = new Album(getString(R.string.subject_category_24), 95, covers[22]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_25), 97, covers[23]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_26), 99, covers[24]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_27), 11, covers[25]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_28), 36, covers[26]);
        albumList.add(a);

        // Another skip: covers[27] is paired with subject_category_30, so from here the resource
        // number is three above the cover index.
        a = new Album(getString(R.string.subject_category_30), 55, covers[27]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_31), 67, covers[28]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_32), 75, covers[29]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_33), 87, covers[30]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_34), 95, covers[31]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_35), 97, covers[32]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_36), 99, covers[33]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_37), 11, covers[34]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_38), 36, covers[35]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_39), 44, covers[36]);
        albumList.add(a);

        a = new Album(getString(R.string.subject_category_40), 55, covers[37]);
        albumList.add(a);

        // One notify after all 38 entries are added, rather than one per insertion.
        adapter.notifyDataSetChanged();
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies by the display density and Math.round rounds to the nearest
        // pixel: 10 dp at density 2.625 gives 26.25, which becomes 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Opens the category post list with its title, numeric category id and a linear layout type;
     * the enum value is passed as a Serializable extra.
     */
    public void openTopicsPage(String pageTitle, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", pageTitle);
        bundle.putInt("category_id", categoryId);
        bundle.putSerializable("layout_type", AppConstants.ListLayoutType.LINEAR);
        startActivity(new Intent(this, CategoryPostsActivity.class).putExtras(bundle));
    }

    /**
     * Opens the URL in a custom tab forced onto one browser package.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        // setPackage changes the caller's intent object, so later launches with the same
        // CustomTabsIntent also target that package; if that package is not installed, starting
        // the intent throws ActivityNotFoundException.
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }


    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of grid columns; must equal the layout manager's span count for the column maths
         * to hold.
         */
        private int spanCount;
        /**
         * Gap in pixels used for the outer edges and, split between neighbours, for the space
         * between columns.
         */
        private int spacing;
        /**
         * True adds spacing on the outer left, right and top edges; false puts spacing only
         * between items.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * Sets each item's margins from its column so every visible gap equals spacing: each
         * column gives away part of its share so that left and right insets across a row add up
         * evenly.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position, not the child index on screen, so the result stays correct
            // while items are recycled or scrolled.
            int position = parent.getChildAdapterPosition(view); // item position
            // Items fill rows left to right, so position modulo spanCount is the column; with two
            // columns even positions sit left and odd ones right.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 30: column 0 gets left 30, right 15; column 1 gets
                // left 15, right 30, giving 30 at both outer edges and 15 plus 15 between columns.
                // Integer division keeps the pair summing to spacing: with spacing 25, column 0
                // gets right 12 and column 1 gets left 13.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top margin, since every lower row is already spaced by
                // the bottom margin of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                // Every item has a bottom margin, which also provides the gap below the last row.
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing: with spanCount 2 and spacing 30,
                // column 0 gets left 0, right 15 and column 1 gets left 15, right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Rows after the first get a top margin to separate them; the first row stays
                // flush with the top and the last row with the bottom.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
