// Stand-in for the RevMob SDK (stubs/).
package com.revmob;

public enum RevMobTestingMode {
	/**
	 * Only DISABLED exists here. RevMob's SDK also has WITH_ADS and WITHOUT_ADS.
	 */
	DISABLED
}
