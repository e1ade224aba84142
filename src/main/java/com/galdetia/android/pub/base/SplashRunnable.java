/*
 * Waits about one second, then does first-run setup and routes the user. On the first start it
 * seeds the company database from a JSON asset and records that in the "settings" preferences. A
 * separate help flag then picks the next screen: HelpActivity, started for a result, on the first
 * start; otherwise the main tab screen, after which the splash activity finishes.
 */
package com.galdetia.android.pub.base;

final class  SplashRunnable implements java.lang.Runnable {

	final WelcomeActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	SplashRunnable(final WelcomeActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// Ten sleeps of 100 ms give about 1000 ms in total. An interrupt only logs and the loop
		// goes on, so the wait is shortened but not abandoned.
		for (int i=0; i<10; i++) {

			try {

				java.lang.Thread.sleep(100);

			} catch (final java.lang.InterruptedException e) {

				e.printStackTrace();
			}
		}

		// Assigned to the activity's field, so the activity uses the same preferences object after
		// this runs.
		activity.preferences = activity.getSharedPreferences("settings",
				android.content.Context.MODE_PRIVATE);
		final boolean FIRST_INIT_EXPRESS = activity.preferences.getBoolean("firstInitExpress", true);
		
		if (FIRST_INIT_EXPRESS) {

			final com.galdetia.android.pub.database.
					CompanyDatabase companyDatabase = new com.galdetia.android.pub.database.CompanyDatabase(activity.context);
			companyDatabase.open();
			final java.lang.String jsonList = activity.
					readAssetText("express_company.txt");
			final java.util.List<com.galdetia.android.pub.model.ExpressCompany> company = com.galdetia.android.pub.base.
					WelcomeActivity.parseExpressCompanies(jsonList);

			// A null parse result skips insertion, but the flag below is still cleared, so seeding
			// is not retried.
			if (company != null) {

				for (final com.galdetia.android.pub.model.ExpressCompany temp : company) {

					companyDatabase.insertCompany(temp);
				}
			}

			// Closed only if the database reports itself open.
			if (companyDatabase.isOpened()) {

				companyDatabase.close();
			}

			// The flag is written only after the inserts, so a run stopped before this point seeds
			// again on the next start.
			final android.content.SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putBoolean("firstInitExpress", false);
			editor.commit();
		}
		
		// The help flag is independent of firstInitExpress, and each is cleared on its own first
		// pass.
		final boolean firstTime = activity.preferences.getBoolean("firstHelpFlag", true);
		
		if (firstTime) {

			final android.content.SharedPreferences.Editor editor = 
					activity.preferences.edit();
			editor.putBoolean("firstHelpFlag", false);
			editor.commit();
			
			final android.content.Intent intent = new android.content.Intent(
					activity.context, HelpActivity.class);
			// Request code 1. Unlike the other branch, the splash activity is not finished here,
			// so it stays to receive the result.
			activity.startActivityForResult(intent, 1);

		} else {
			
			final android.content.Intent intent = new android.content.Intent(
					"huafuworld.intent.action.MAIN_TAB");
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
