// Stand-in for the RevMob SDK (stubs/): the callbacks that the app implements.
package com.revmob;

public interface RevMobAdsListener {
	void onRevMobAdReceived();
	void onRevMobAdNotReceived(String message);
	void onRevMobAdDisplayed();
	void onRevMobAdDismiss();
	void onRevMobAdClicked();
	void onRevMobEulaIsShown();
	void onRevMobEulaWasAcceptedAndDismissed();
	void onRevMobEulaWasRejected();
	void onRevMobSessionIsStarted();
	void onRevMobSessionNotStarted(String message);
}
