/*
 * Loads the settings screen from an XML resource and, only when Utils.TARGET_MARKET is
 * "GooglePlay", attaches click handlers to three of its entries. One opens this app's store page,
 * one opens the publisher's app listing, and one shows or hides the launcher icon. The running
 * package name is read once in onCreate into PACKAGE_NAME. The first and third handlers use it to
 * choose between the free and pro variants. On any other market no handlers are attached, so
 * clicking those entries triggers nothing from this class.
 */
package it.gardatro.helpers;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import it.gardatro.fvdPro.R;

public class Preferences extends PreferenceActivity {
	/**
	 * Set in onCreate before any listener can run. The handlers compare it with the free package
	 * id to pick which variant's store page or launcher component to use.
	 */
	private String PACKAGE_NAME;
	protected SharedPreferences settings;
	protected SharedPreferences.Editor editor;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any findPreference call, which returns null for keys not yet loaded into
		// the screen.
		addPreferencesFromResource(R.xml.preferences);

		PACKAGE_NAME = getApplicationContext().getPackageName();

		// market-specific entries
		if (Utils.TARGET_MARKET.equals("GooglePlay")) {
			Preference customRate = findPreference("customRate");
			customRate
					.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
						@Override
						public boolean onPreferenceClick(Preference preference) {
							// open intent to rate this app
							Intent i;
							// differnece between pro and fvd
							if (PACKAGE_NAME.equals("it.gardatro.fvd")) {
								// The market: scheme needs a store app to handle it. If none is
								// installed, startActivity throws ActivityNotFoundException and
								// the catch retries with the web page of the same listing.
								try {
									i = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=it.gardatro.fvd"));
									startActivity(i);
								} catch (ActivityNotFoundException anfe) {
									i = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("https://play.google.com/store/apps/details?id=it.gardatro.fvd"));
									startActivity(i);
								}
							} else {
								try {
									i = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=it.gardatro.fvdPro"));
									startActivity(i);
								} catch (ActivityNotFoundException anfe) {
									i = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("https://play.google.com/store/apps/details?id=it.gardatro.fvdPro"));
									startActivity(i);
								}
							}

							// Returning true marks the click as handled.
							return true;
						}
					});

			Preference customOther = findPreference("customMore");
			customOther
					.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
						@Override
						public boolean onPreferenceClick(Preference preference) {
							// show the publisher's other apps
							Intent i = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://search?q=pub:Example Studio"));
							// open market
							startActivity(i);
							return true;
						}
					});

			Preference hideApp = findPreference("hideIcon");
			hideApp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					// get checked value
					SharedPreferences sharedPref = PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext());
					// Reads the stored value under the same key as the preference. It defaults to
					// false, so an unset value leads to the component being enabled and the icon
					// shown.
					boolean iconCheck = sharedPref.getBoolean("hideIcon", false);
					Log.w("hide", "" + iconCheck);

					PackageManager packageManager = getPackageManager();
					// check if fvd or fvdpro
					ComponentName componentToDisable;
					// The launcher activity has the same class name in both variants, so only the
					// package half of the ComponentName differs.
					if (PACKAGE_NAME.equals("it.gardatro.fvd")) {
						componentToDisable = new ComponentName("it.gardatro.fvd",
								"it.gardatro.activity.VideoDownloaderActivity");
					} else {
						componentToDisable = new ComponentName("it.gardatro.fvdPro",
								"it.gardatro.activity.VideoDownloaderActivity");
					}

					// Disabling the component removes its launcher entry, and enabling it restores
					// the entry. DONT_KILL_APP keeps the running process alive so this settings
					// screen stays open after the change.
					if (iconCheck) {
						packageManager.setComponentEnabledSetting(componentToDisable,
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
					} else {
						packageManager.setComponentEnabledSetting(componentToDisable,
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}

					return true;
				}
			});
		}
	}
}
