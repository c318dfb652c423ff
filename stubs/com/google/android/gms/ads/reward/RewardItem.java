// Stand-in for Google Mobile Ads' RewardItem: what a rewarded ad pays.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
