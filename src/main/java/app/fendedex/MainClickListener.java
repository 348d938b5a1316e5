/*
 * Runs one of six actions for clicks on the main activity's buttons, chosen by which and working
 * directly on that activity's fields. Cases 0 and 1 move tourStep, pick the view to highlight and
 * then call updateTourText, so tourTargetIds and coordinatesFragment must be set up before the
 * tour runs. Case 3 opens the CSV at csvPath in another app, case 4 closes the task's activities,
 * and any other value opens the store listing.
 */
package app.fendedex;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import common.AppState;

import java.io.File;

/**
 * Single consolidated onClick handler for MainDGDGActivity buttons.
 * The which field selects the action (tour next/previous, drawer toggle, open CSV file, exit, rate app).
 */
public final class MainClickListener implements View.OnClickListener {

    public final int which;
    public final MainDGDGActivity mainActivity;

    public MainClickListener(MainDGDGActivity activity, int which) {
        this.which = which;
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0: {
                // Next button
                mainActivity.tourStep++;
                // The step is read after the increment, so a click at step 5 selects step 6.
                int nextStep = mainActivity.tourStep;

                // Steps 6 to 8 highlight buttons held by coordinatesFragment. Any other step looks
                // up the id at that index of tourTargetIds (step 3 finds tourTargetIds[3]), so the
                // step must stay within that array.
                if (nextStep == 6) {
                    mainActivity.tourTargetView = mainActivity.coordinatesFragment.cameraButton;
                } else if (nextStep == 7) {
                    mainActivity.tourTargetView = mainActivity.coordinatesFragment.saveButton;
                } else if (nextStep == 8) {
                    mainActivity.tourTargetView = mainActivity.coordinatesFragment.mapButton;
                } else {
                    mainActivity.tourTargetView = mainActivity.findViewById(mainActivity.tourTargetIds[nextStep]);
                }

                mainActivity.updateTourText();
                return;
            }
            case 1: {
                // Previous button
                mainActivity.tourStep--;
                // Same mapping after a decrement: going back from step 9 gives 8 and highlights
                // mapButton, while going back from 0 would index -1 and throw
                // ArrayIndexOutOfBoundsException.
                int prevStep = mainActivity.tourStep;

                if (prevStep == 6) {
                    mainActivity.tourTargetView = mainActivity.coordinatesFragment.cameraButton;
                } else if (prevStep == 7) {
                    mainActivity.tourTargetView = mainActivity.coordinatesFragment.saveButton;
                } else if (prevStep == 8) {
                    mainActivity.tourTargetView = mainActivity.coordinatesFragment.mapButton;
                } else {
                    mainActivity.tourTargetView = mainActivity.findViewById(mainActivity.tourTargetIds[prevStep]);
                }

                mainActivity.updateTourText();
                return;
            }
            case 2: {
                // Drawer toggle
                if (mainActivity.drawerLayout.isDrawerOpen(8388611)) {
                    // closeDrawers closes every open drawer, not only the one checked above.
                    mainActivity.drawerLayout.closeDrawers();
                } else {
                    // openDrawer throws IllegalArgumentException when the layout has no drawer
                    // with this gravity.
                    mainActivity.drawerLayout.openDrawer(8388611);
                }
                return;
            }
            case 3: {
                // Open the exported CSV file
                Intent intent = new Intent("android.intent.action.VIEW");

                try {
                    // The flag is cleared before the intent is built and stays cleared even if
                    // opening the file fails.
                    AppState.resumeAdEnabled = false;
                    // From API 24 a file Uri cannot be passed to another app, so a FileProvider
                    // content Uri is used, with authority packageName plus ".provider" and a read
                    // grant; older versions pass the file Uri directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        Uri fileUri = FileProvider.getUriForFile(
                                mainActivity.self,
                                mainActivity.self.getApplicationContext().getPackageName() + ".provider",
                                new File(mainActivity.csvPath)
                        );
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(fileUri, "text/csv");
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(mainActivity.csvPath)), "text/csv");
                    }
                } catch (Exception e) {
                    // getUriForFile throws when the file lies outside the provider's configured
                    // paths, and a null csvPath throws too; either way the user sees a toast and
                    // nothing is launched.
                    e.printStackTrace();
                    mainActivity.showToast("Error while opening csv file");
                    return;
                }

                // resolveActivity returns null when no app handles text/csv, so that case gets a
                // toast instead of an ActivityNotFoundException.
                if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    mainActivity.startActivity(intent);
                } else {
                    mainActivity.showToast("No app found to open csv file");
                }
                return;
            }
            // finishAffinity finishes this activity and every activity below it in the task that
            // shares its affinity.
            case 4: {
                // Exit app
                mainActivity.finishAffinity();
                return;
            }
            default: {
                // Rate app
                try {
                    // The market: link is tried first; if no app handles it, startActivity throws
                    // and the web listing URL is opened instead.
                    mainActivity.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + mainActivity.getPackageName())
                    ));
                } catch (Exception e) {
                    mainActivity.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())
                    ));
                }
                return;
            }
        }
    }
}
