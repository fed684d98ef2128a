/*
 * Shows an interstitial ad before a pending navigation step, then performs that step once the ad
 * is dismissed, or at once if no ad can be shown. showAdWithTarget records the target, picture
 * path, share position and reload flag in static fields. It then tries the interstitial pool when
 * the provider is 1, and otherwise hands off to showNextAd. showNextAd first takes a loaded
 * AdSlot, then uses the interstitial pool when the provider is 2. Each dismissal clears that slot
 * and calls navigateAfterAd with true, and each no-ad path sets noAdShown and calls it with false.
 * The static fields hold one pending request at a time.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.Activities.GalleryActivity;
import com.prinolix.ai.cartoonface.Activities.ShareActivity;

public class AdRefresher {
    /**
     * Matched against the string cases in navigateAfterAd; any value not listed there makes it
     * return without doing anything.
     */
    public static String targetAction = "";
    public static String pendingPath = "";
    public static boolean loadMoreIfEmpty = false;
    /**
     * Passed to shareImage for the "share" target; stays -1 until showAdWithTarget sets it.
     */
    public static int sharePosition = -1;
    /**
     * True only when navigation went ahead without any ad; the "picture" case reads it to decide
     * whether to set adsEnabled.
     */
    public static boolean noAdShown = false;


    public static void showNextAd(final Activity owner){
        Log.e("AdStats","AdmobHandling");
        int loadedAdIndex = -1, index;
        // adSlotLoaded and adSlots are parallel lists, so the first index whose flag is true
        // selects the slot to show.
        for(index=0;index < PhotoHelper.adSlotLoaded.size();index++)
        {
            if(PhotoHelper.adSlotLoaded.get(index).booleanValue())
            {
                loadedAdIndex=index;
                break;
            }
        }
        // No loaded AdMob slot: request new ones when the flag is set
        if(loadedAdIndex==-1 && loadMoreIfEmpty)
        {
            AdmobPreloader.preload(owner, 5);
        }
        if(loadedAdIndex!=-1)
        {
            Log.e("AdStats","Admob Ad available");
            final AdSlot adSlot= PhotoHelper.adSlots.get(loadedAdIndex);
            // A final copy of the index is needed so the anonymous callback can capture it.
            final int finalAdmobIndex=loadedAdIndex;
            adSlot.setCallback(new AdCallback() {
                @Override
                public void onAdClosed() {
                    // The flag and the slot are both cleared before navigating, so the scan above
                    // cannot pick this spent ad again.
                    PhotoHelper.adSlotLoaded.set(finalAdmobIndex,false);
                    PhotoHelper.adSlots.set(finalAdmobIndex, null );
                    Log.e("AdStats","Admob Ad in listener");

                    AdRefresher.navigateAfterAd(true,owner);
                }
            });
            // The callback is attached before show() so the close event is not missed.
            adSlot.ad.show();


        }
        else{
            int provider = PhotoHelper.adsProvider;
            if(provider == 2)
            {
                // Returns -1 when no interstitial is free; loadMoreIfEmpty is passed through so
                // the pool can decide whether to load more.
                int interstitialIndex = AdPool.findFreeInterstitialAd(owner, loadMoreIfEmpty);
                // The loop below is diagnostic only and runs only when the two parallel lists
                // match in size, since get(i) on the shorter list would throw.
                if(PhotoHelper.interstitialAds.size() != PhotoHelper.interstitialLoaded.size())
                {
                    Log.e("CustomStats", "Sizes are mismatching");
                }
                else
                {
                    for (int i = 0; i < PhotoHelper.interstitialAds.size(); i += 1)
                    {
                        StringBuilder message = new StringBuilder().append("CustomStats Position : ");
                        message.append(i);
                        message.append(" Boolean value ");
                        message.append( PhotoHelper.interstitialLoaded.get(i));
                        message.append("   Ad available ");
                        message.append( PhotoHelper.interstitialAds.get(i) != null ? StringHelper.newBuilder(" Loaded : ").append(PhotoHelper.interstitialAds.get(i).isAdLoaded()) : StringHelper.newBuilder(" Null : ").append(PhotoHelper.interstitialAds.get(i)));
                        System.out.println(message.toString());
                    }
                }
                Log.e("StatsInts"," Available "+interstitialIndex);
                if(interstitialIndex != -1) {
                    PhotoHelper.interstitialAds.get(interstitialIndex).setAdListener(new InterstitialListener(interstitialIndex, owner));
                    PhotoHelper.interstitialAds.get(interstitialIndex).show();
                }
                else {
                    // Set before navigating so the "picture" case sees that no ad was shown.
                    noAdShown = true;
                    AdRefresher.navigateAfterAd(false,owner);
                }
            }
            else {
                // Any provider other than 2 ends here once no AdSlot is loaded.
                noAdShown = true;
                Log.e("AdStats","In exit");
                AdRefresher.navigateAfterAd(false,owner);
            }
        }
    }
    /**
     * Stores the target and its arguments in static fields first, because navigateAfterAd reads
     * them later from the ad callbacks. noAdShown is reset so a previous call's value cannot carry
     * over.
     */
    public static void showAdWithTarget(final Activity owner,String target,String picturePath,final int sharePosition,boolean loadMoreIfEmpty){
        targetAction = target;
        AdRefresher.loadMoreIfEmpty=loadMoreIfEmpty;
        AdRefresher.sharePosition=sharePosition;
        pendingPath=picturePath;
        noAdShown=false;

        int provider = PhotoHelper.adsProvider;
        Log.e("ShowingStats","Showing through all class");
        Log.e("AdStats","Global Ad Priority "+provider);
        if(provider==1)
        {

            int loadedAdIndex;
            // loadedAdIndex is assigned once, so the dismissal listener below can capture it.
            loadedAdIndex = AdPool.findFreeInterstitialAd(owner, loadMoreIfEmpty);
            Log.e("AdStats"," FAN Available "+loadedAdIndex);
            if(loadedAdIndex != -1) {
                PhotoHelper.interstitialAds.get(loadedAdIndex).setAdListener(new InterstitialAdListener() {
                    public void onAdClicked(Ad ad) {
                    }

                    public void onAdLoaded(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onInterstitialDismissed(Ad ad) {
                        PhotoHelper.interstitialLoaded.set(loadedAdIndex,false);
                        PhotoHelper.interstitialAds.set(loadedAdIndex, null );
                        AdRefresher.navigateAfterAd(true,owner);
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
                PhotoHelper.interstitialAds.get(loadedAdIndex).show();

            }
            else{
                // No free interstitial under provider 1, so the AdSlot path and provider 2 are
                // tried next.
                showNextAd(owner);
            }
        }else{
            showNextAd(owner);
        }}
    /**
     * Works in two steps: it maps targetAction to a case number, then acts on it. navigate is true
     * only after an ad was dismissed, and only "focus" and "focusback" use it. For example, with
     * "focus" and an ad shown, i is 5, proUnlocked becomes true, EditActivity starts and owner
     * finishes; without an ad the navigation is the same but proUnlocked is left alone.
     */
    public static void navigateAfterAd(boolean navigate,Activity owner)
    {
        Activity activity = owner;
        int i;
        switch(AdRefresher.targetAction)
        {
            case "camera":
                i = 3;
                break;
            case "picture":
                i = 4;
                break;
            case "gallery":
                i = 2;
                break;
            case "galleryFromStart":
                i = 1;
                break;
            case "save":
                i = 6;
                break;
            case "focus":
                i = 5;
                break;
            case "share":
                i = 7;
                break;
            case "focusback":
                i = 8;
                break;
            case "backpressshare":
                i = 0;
                break;
            default:
                i = -1;
                break;
        }
        switch(i) {


            case 1: {
                PhotoHelper.adsEnabled = true;

                activity.startActivity(new Intent(activity, GalleryActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, GalleryActivity.class));
                activity.finish();
                return;
            }
            case 3: {
                ((GalleryActivity)activity).openCamera();
                return;
            }
            // owner must be a GalleryActivity here, otherwise the cast throws ClassCastException.
            // noAdShown was reset by showAdWithTarget, so adsEnabled is set unless a no-ad path
            // ran.
            case 4: {
                ((GalleryActivity)activity).openPicture(AdRefresher.pendingPath);
                if(!noAdShown){
                    PhotoHelper.adsEnabled = true;}
                return;
            }
            case 5: {
                if (navigate) {
                    PhotoHelper.proUnlocked = true;
                }

                activity.startActivity(new Intent(activity,  EditActivity.class));
                activity.finish();
                return;
            }
            // Unlike the other navigation cases, owner is not finished, so going back returns to
            // it.
            case 6: {
                activity.startActivity(new Intent(activity, ShareActivity.class));
                return;
            }
            // owner must be a ShareActivity for this cast to succeed.
            case 7: {
                ((ShareActivity)activity).shareImage(sharePosition);

                return;
            }
            // "backpressshare" only closes owner, with no new activity.
            case 0: {
                activity.finish();
                return;
            }
            case 8: {
                if (navigate) {
                    PhotoHelper.proUnlocked = true;
                }

                activity.startActivity(new Intent(activity,  EditActivity.class));
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
