// Stand-in for the RevMob SDK (stubs/): only named as a field type.
package com.revmob.ads.popup;

public class RevMobPopup {}
