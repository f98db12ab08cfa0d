// Stand-in for the RevMob SDK (stubs/): showing does nothing visible.
package com.revmob.ads.fullscreen;

public class RevMobFullscreen {
	public void show() {}
}
