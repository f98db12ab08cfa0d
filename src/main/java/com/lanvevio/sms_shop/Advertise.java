/*
 * Base activity that places ads on screen. AdMob banners are added to the layout container
 * R.id.linAdmob, and AdMob interstitials show as soon as they load. RevMob fullscreen ads and
 * banners are created after each method starts its own RevMob session. The static flag useUIThread
 * decides whether RevMob calls run on the caller's thread or on a fresh Thread from
 * runOnAnotherThread. Subclasses must call setContentView with a layout holding linAdmob before
 * either banner method, since both look that container up by id.
 */
package com.lanvevio.sms_shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;
import com.revmob.ads.popup.RevMobPopup;

public class Advertise extends Activity {
	/**
	 * Static, so it is shared by every instance and replaced each time a fullscreen or banner
	 * method starts RevMob.
	 */
	public static RevMob revmob;
	/**
	 * Static, so it keeps the last fullscreen ad built by RevmobFullScreen from any instance.
	 */
	public static RevMobFullscreen fullscreen;
	RevMobLink link;
	RevMobPopup popup;
	RevMobBanner banner;
	private InterstitialAd interstitial;
	  private AdView mAdView;
	  /** Switches between calling the RevMob SDK on the UI thread or on another thread. */
	  public static boolean useUIThread = true;
	
	
	/**
	 * Handed to RevMob for session, fullscreen and banner events. Every callback is empty, so no
	 * event changes this class's state.
	 */
	RevMobAdsListener revmobListener = new RevMobAdsListener() {
		@Override
		public void onRevMobAdReceived() {}
		@Override
		public void onRevMobAdNotReceived(String message) {}
		@Override
		public void onRevMobAdDisplayed() {}
		@Override
		public void onRevMobAdDismiss() {}
		@Override
		public void onRevMobAdClicked() {}
		@Override
		public void onRevMobEulaIsShown() {}
		@Override
		public void onRevMobEulaWasAcceptedAndDismissed() {}
		@Override
		public void onRevMobEulaWasRejected() {}
		@Override
		public void onRevMobSessionIsStarted() {}
		@Override
		public void onRevMobSessionNotStarted(String arg0) {}
	};
	
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			
		}

		
			  public void ShowAdmobInterstitial(String InterstitialId){
			  
					    // A new InterstitialAd is built on every call, so repeated calls replace
					    // the field and each one loads its own ad.
					    interstitial = new InterstitialAd(this);
					    interstitial.setAdUnitId(InterstitialId);

					    AdRequest adRequest = new AdRequest.Builder().build();

					    interstitial.loadAd(adRequest);

				    // When loading finishes, onAdLoaded shows the ad at once, so no separate show
				    // call is needed.
				    interstitial.setAdListener(new AdListener(){
					      @Override
					      public void onAdLoaded() {
					        super.onAdLoaded();
					        interstitial.show();
					      }      
				    });
				  	  
				  
			  }
			  
			  
		public void ShowAdmobBanner(String banner_id){
			    // Full width and content height, so the smart banner spans the container.
			    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					  mAdView = new AdView(this);
					  mAdView.setAdUnitId(banner_id);
					  mAdView.setAdSize(AdSize.SMART_BANNER);
					  // Needs the current layout to contain a LinearLayout with id linAdmob; each
					  // call adds one more AdView to it.
					  LinearLayout layout = (LinearLayout)findViewById(R.id.linAdmob);
					  layout.addView(mAdView, lparams);
					  AdRequest adRequest = new AdRequest.Builder().build();
					  mAdView.loadAd(adRequest);
			 	  
			  }
			  
		public void RevmobFullScreen() {
			   
		    // Starts a RevMob session on every call and replaces the shared revmob field.
		    revmob = RevMob.start(this);
		    revmob.setTestingMode(RevMobTestingMode.DISABLED);
		   
		    if (useUIThread) {
		        fullscreen = revmob.createFullscreen(this, revmobListener);
		    }else{
		        // On this branch, creation runs on one new thread and the show step below runs on
		        // a second new thread. The two run in no fixed order, so show uses whatever
		        // fullscreen holds at that moment.
		        runOnAnotherThread(new Runnable() {
		            @Override
		            public void run() {
		            	fullscreen = revmob.createFullscreen(Advertise.this, revmobListener);
		            }
		        });
		    }
		   
		    if (useUIThread) {
		        // The null check skips showing when fullscreen holds no ad.
		        if(fullscreen!=null)fullscreen.show();
		    }else{
		        runOnAnotherThread(new Runnable() {
		            @Override
		            public void run() {
		            	if(fullscreen!=null)fullscreen.show();
		            }
		        });
		    }
		   
		}
		  
		  public void ShowRevmobFullScreen(){
		     

			    // Unlike RevmobFullScreen, this starts the session with the listener attached and
			    // lets RevMob build and show the fullscreen ad in one call, without touching the
			    // fullscreen field.
			    revmob = RevMob.startWithListener(Advertise.this, revmobListener);
			    revmob.setTestingMode(RevMobTestingMode.DISABLED);
			   

			    if (useUIThread) {
			      revmob.showFullscreen(this);
			    } else {
			      runOnAnotherThread(new Runnable() {
			        @Override
			        public void run() {
			          revmob.showFullscreen(Advertise.this);
			        }
			      });
			    }
			   

			  
		  }
		  
		  
		  /**
		   * Starts RevMob, as the fullscreen methods do, since with ShowAd NO none of them runs
		   * first. This may run on a worker thread, so the view is added through runOnUiThread,
		   * because views can only be changed on the UI thread.
		   */
		  void showBanner() {
			    revmob = RevMob.start(this);
			    banner = revmob.createBanner(this, revmobListener);
			    runOnUiThread(new Runnable() {
			        @Override
			        public void run() {
			        	ViewGroup view = (ViewGroup)findViewById(R.id.linAdmob);
				        view.addView(banner);
			        }
			    });
			}

			/**
			 * Calls showBanner directly or on a new thread; either way, showBanner adds the view
			 * on the UI thread.
			 */
			public void ShowRevmobBanner() {
			    if(useUIThread){
			        showBanner();
			    }else{
			        runOnAnotherThread(new Runnable() {
			            @Override
			            public void run() {
			                showBanner();
			            }
			        });
			    }
			   
			}
		  
		  /**
		   * Starts one plain thread per action and keeps no handle, so callers cannot wait on it
		   * or cancel it.
		   */
		  void runOnAnotherThread(Runnable action){
			    Thread t = new Thread(action);
			    t.start();
			}
		  
}
