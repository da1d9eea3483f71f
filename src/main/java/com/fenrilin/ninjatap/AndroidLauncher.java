/*
 * Hosts the libGDX game in an Android activity, adds an ad banner anchored to the bottom of the
 * game view, and acts as the game's controller for opening a web page. onCreate starts the ads
 * SDK, builds the game, registers itself with it, and builds the ad view. It then stacks the game
 * view and the banner in one RelativeLayout. A back press asks for confirmation before the process
 * ends.
 */
package com.fenrilin.ninjatap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AndroidLauncher extends AndroidApplication implements MyGdxGame.GameController{

	MyGdxGame game;
	private AdView bannerAd;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		game = new MyGdxGame();
		// Registers this activity so game code can reach openWebsite through the GameController
		// interface.
		game.setActivityController(this);
		View gameView = initializeForView(game, config);

		// Must run before the banner is added below, because bannerAd stays null until setupAds
		// assigns it.
		setupAds();

		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the banner added later is drawn on top of it.
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		layout.addView(bannerAd, adParams);

		setContentView(layout);
	}

	@Override
	public void onBackPressed() {
		// Because the dialog is not cancelable, only its buttons close it; No just dismisses it
		// and the game keeps running.
		AlertDialog.Builder quitAlert = new AlertDialog.Builder(AndroidLauncher.this)
				.setIcon(null)
				.setTitle("Ninja Tap")
				.setCancelable(false)
				.setMessage("\t\t\t\t\tThanks for playing!\nDon't forget to rate us. " +
						"Are you sure you want to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						finish();
						// finish alone would close only the activity; System.exit(0) also ends the
						// process.
						System.exit(0);
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {

					}
				});
		quitAlert.show();
	}


	/**
	 * Creates the banner and starts its first load; onCreate places it in the layout.
	 */
	public void setupAds(){
		bannerAd = new AdView(this);
		bannerAd.setVisibility(View.VISIBLE);
		bannerAd.setBackgroundColor(Color.TRANSPARENT);
		// The AdView needs its size and ad unit id before loadAd is called.
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
	}

	@Override
	public void openWebsite() {
		// Opens the studio page in whichever installed app handles view intents for that URI.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamestudio.example"));
		startActivity(i);
	}
}
