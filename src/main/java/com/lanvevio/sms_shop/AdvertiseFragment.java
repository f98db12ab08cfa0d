/*
 * Ad helpers for activities built on the support FragmentActivity, matching Advertise method for
 * method so that fragment-hosting screens such as MessageDisplay can show the same ads. AdMob
 * banners go into the R.id.linAdmob container and AdMob interstitials display once loaded. RevMob
 * ads come from a session started inside each RevMob method. The static useUIThread flag chooses
 * between calling RevMob on the current thread or on new threads from runOnAnotherThread. The
 * static revmob and fullscreen fields are shared by every instance of this class but are separate
 * from the fields of the same name in Advertise.
 */
package com.lanvevio.sms_shop;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

public class AdvertiseFragment extends FragmentActivity {
	/**
	 * Static and shared by every instance. Each fullscreen or banner method replaces it when it
	 * starts RevMob.
	 */
	public static RevMob revmob;
	/**
	 * Static; holds the most recent fullscreen ad from RevmobFullScreen across all instances of
	 * this class.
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
	 * Passed to RevMob when starting sessions and creating ads. All callbacks are empty, so
	 * failures and dismissals are not acted on.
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
			  
					    // Each call builds and loads a fresh interstitial, replacing the previous
					    // one in the field.
					    interstitial = new InterstitialAd(this);
					    interstitial.setAdUnitId(InterstitialId);

					    AdRequest adRequest = new AdRequest.Builder().build();

					    interstitial.loadAd(adRequest);

				    // The ad is shown from onAdLoaded, so display waits for a finished load. The
				    // default AdListener does nothing on a failed load, so in that case nothing
				    // appears.
				    interstitial.setAdListener(new AdListener(){
					      @Override
					      public void onAdLoaded() {
					        super.onAdLoaded();
					        interstitial.show();
					      }      
				    });
				  	  
				  
			  }
			  
			  
		public void ShowAdmobBanner(String banner_id){
			    // Width fills the container and height wraps the banner.
			    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					  mAdView = new AdView(this);
					  mAdView.setAdUnitId(banner_id);
					  mAdView.setAdSize(AdSize.SMART_BANNER);
					  // The cast assumes linAdmob is a LinearLayout in the layout the subclass has
					  // set. Repeated calls stack banners in it.
					  LinearLayout layout = (LinearLayout)findViewById(R.id.linAdmob);
					  layout.addView(mAdView, lparams);
					  AdRequest adRequest = new AdRequest.Builder().build();
					  mAdView.loadAd(adRequest);
			 	  
			  }
			  
		public void RevmobFullScreen() {
			   
		    // A new session replaces the shared revmob on every call.
		    revmob = RevMob.start(this);
		    revmob.setTestingMode(RevMobTestingMode.DISABLED);
		   
		    if (useUIThread) {
		        fullscreen = revmob.createFullscreen(this, revmobListener);
		    }else{
		        // On this branch, create and show run on two separate new threads with no ordering
		        // between them. The show step checks fullscreen for null and may pick up an ad
		        // left from an earlier call.
		        runOnAnotherThread(new Runnable() {
		            @Override
		            public void run() {
		            	fullscreen = revmob.createFullscreen(AdvertiseFragment.this, revmobListener);
		            }
		        });
		    }
		   
		    if (useUIThread) {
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
		     

			    // Starts the session with the listener attached and has RevMob show a fullscreen
			    // ad directly, leaving the fullscreen field unchanged.
			    revmob = RevMob.startWithListener(AdvertiseFragment.this, revmobListener);
			    revmob.setTestingMode(RevMobTestingMode.DISABLED);
			   

			    if (useUIThread) {
			      revmob.showFullscreen(this);
			    } else {
			      runOnAnotherThread(new Runnable() {
			        @Override
			        public void run() {
			          revmob.showFullscreen(AdvertiseFragment.this);
			        }
			      });
			    }
			   

			  
		  }
		  
		  
		  /**
		   * Starts RevMob itself, as the fullscreen methods do. View insertion is posted to the UI
		   * thread because this may run on a worker thread.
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
			 * Runs showBanner on the current thread or on a new thread, according to useUIThread.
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
		   * Each call starts one untracked thread; nothing joins it or keeps a reference to it.
		   */
		  void runOnAnotherThread(Runnable action){
			    Thread t = new Thread(action);
			    t.start();
			}
		  
}
