/*
 * Shows an exit screen with a styled toolbar, a web page fetched only when the device is online,
 * and a done item that opens StartScreenActivity and closes this one. onCreate sets the layout,
 * reads the toolbar colours and title from the launching intent with app resources as fallbacks,
 * and styles the toolbar from them. doneIcon and toolbarWidgetColor are both set in onCreate,
 * before the options menu that tints its icons with them is built.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

public class ExitActivity extends PermissionActivity {


  private String toolbarTitle;
  private Drawable doneIcon;
  private int toolbarColor;
  private int toolbarWidgetColor;
  private boolean loaderVisible = false;
  private MenuItem cropMenuItem;
  private WebView webView;

  @SuppressLint("PrivateResource")
  private void readIntentExtras(Intent intent) {
    toolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor",
        ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
    toolbarWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor",
        ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
    toolbarTitle = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
    // A missing or empty title extra falls back to the Trending_Apps string.
    toolbarTitle = !TextUtils.isEmpty(toolbarTitle) ? toolbarTitle : getResources().getString(R.string.Trending_Apps);
    setupToolbar();
  }

  private void setupToolbar() {

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setBackgroundColor(toolbarColor);
    toolbar.setTitleTextColor(toolbarWidgetColor);
    TextView toolbarTitleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
    toolbarTitleView.setTextColor(toolbarWidgetColor);
    toolbarTitleView.setText(toolbarTitle);
    toolbarTitleView.setTypeface(Typeface.createFromAsset(getAssets(),
        com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils.fontAssetPath));
    // mutate gives this drawable its own state, so the colour filter does not tint other users of
    // the same resource.
    Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_cross)
        .mutate();
    backIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
    toolbar.setNavigationIcon(backIcon);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The action bar's own title is hidden so that only toolbar_title shows the text.
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exit);
    // readIntentExtras finds the toolbar through findViewById, so it must run after
    // setContentView.
    readIntentExtras(getIntent());
    doneIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
    doneIcon.mutate();
    doneIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
    try {
      webView = (WebView) findViewById(R.id.webView);
      if (NetworkHelper.isOnline(getApplicationContext())) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page address is NetworkHelper.baseUrl followed by this app's package name and .html,
        // so each package gets its own page.
        webView.loadUrl(NetworkHelper.baseUrl + getPackageName() + ".html");
        // Transparent, so the layout shows behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVisibility(View.VISIBLE);
      } else {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // Offline, nothing is loaded and the height in the view's layout params is set to 0
        // instead.
        params.height = 0;
      }
    } catch (Exception e) {

    }

  }

  @Override
  @SuppressLint("PrivateResource")
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
    MenuItem loaderMenuItem = menu.findItem(R.id.menu_loader);
    Drawable menuItemLoading = loaderMenuItem.getIcon();
    if (menuItemLoading != null) {
      // A failure to tint is only logged, and the icon is started as an Animatable either way.
      try {
        menuItemLoading.mutate();
        menuItemLoading.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        loaderMenuItem.setIcon(menuItemLoading);
      } catch (IllegalStateException e) {
        Log.i("Photos to Collage", e.getMessage());
      }
      ((Animatable) loaderMenuItem.getIcon()).start();
    }
    cropMenuItem = menu.findItem(R.id.menu_crop);
    // The done item uses doneIcon, which onCreate has already tinted.
    cropMenuItem.setIcon(doneIcon);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Both branches fall through to super.onOptionsItemSelected, whose result is returned for
      // every item.
      onBackPressed();
    }

    if (item.getItemId() == R.id.menu_crop) {
      Intent i = new Intent(this, StartScreenActivity.class);
      startActivity(i);
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Exactly one of the done and loader items is visible, chosen by loaderVisible.
    menu.findItem(R.id.menu_crop).setVisible(!loaderVisible);
    menu.findItem(R.id.menu_loader).setVisible(loaderVisible);
    return super.onPrepareOptionsMenu(menu);
  }

}
