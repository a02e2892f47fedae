// Stand-in for an ad network's reward video: the same as the stand-in banner.
package com.prirarel.adapter.stub;

public class StubRewardVideoAd extends StubBannerAd {
}
