/*
 * Loads one ad for a configured scene by walking the pool's candidate list in order until one
 * succeeds, then exposes it as a view or rewarded ad and raises lifecycle hooks that subclasses
 * implement. startLoad builds the candidate list through the inner AdLoader, which dispatches each
 * entry by runtime type to a load method. Each load method registers a callback, calls load and
 * then reports the start. A failure callback advances the shared index and tries the next entry,
 * while a success stores the ad in currentAd and calls notifyResult. getAdView, getRewardedAd and
 * getSourceKey all read currentAd, so they reflect the latest success.
 */
package com.tools.ad.adscene;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdListener;
import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.adsui.card.SmallNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.ADModule;

import java.util.ArrayList;
import java.util.List;

import payst.AdException;
import payst.AdTypeUtils;
import payst.AdPool;
import payst.AdItem;
import payst.AdSource;
import payst.BannerViewAd;
import payst.BaseAd;
import payst.CardEventListener;
import payst.DirectAdCallback;
import payst.DirectViewAd;
import payst.ExpressAd;
import payst.ExpressAdCallback;
import payst.FeedExpressAd;
import payst.FeedNativeAd;
import payst.LaunchAd;
import payst.LaunchAdCallback;
import payst.LaunchAdItem;
import payst.NativeLoadCallback;
import payst.PopupAd;
import payst.ProxyNativeAd;
import payst.R;
import payst.ReloadPolicy;
import payst.ReusableAd;
import payst.RewardCallback;
import payst.RewardVideoAd;
import payst.AdSceneStrategyInfo;
import payst.SmallCardNativeAd;
import payst.StandardNativeAd;
import payst.VideoExpressAd;

public abstract class AdStrategyScene extends AdScene {
    /**
     * Set by each load callback on success, and by loadNext when it falls back to pendingAd. Read
     * by the view builders, getSourceKey and the click and open callbacks that choose a type code
     * from its class.
     */
    protected BaseAd currentAd;
    /**
     * A loaded common native ad that is neither primary nor secondary, kept while later candidates
     * are tried. It becomes currentAd only when the list runs out. loadList does not reset it;
     * only destroy clears it.
     */
    protected FeedNativeAd pendingAd;

    /**
     * Read here only in loadInterstitial's onAdLoaded, where it decides whether a newly loaded
     * popup replaces a current one.
     */
    protected boolean loading = false;
    /**
     * Created lazily by startLoad or continueLoad and dropped by destroy, so the next start gets a
     * fresh loader with an empty list and index 0.
     */
    private AdLoader loader;

    @Keep
    public AdStrategyScene(AMApplication application, AdSceneStrategyInfo strategy) {
        super(application, strategy);
    }

    /**
     * Looks up the module registered under "ad_module" and casts it; a module of another class
     * would throw ClassCastException.
     */
    protected ADModule getAdModule() {
        return (ADModule) application.getModule("ad_module");
    }

    /**
     * Callers set currentAd before calling this, so getSourceKey inside onLoaded and onShow
     * already sees the new ad. onLoaded always runs before onShow.
     */
    protected void notifyResult(int adType) {
        onLoaded(adType);
        onShow(adType);
    }

    @Override
    public void destroy() {
        currentAd = null;
        pendingAd = null;
        loader = null;
        releaseAd();
    }

    //释放广告资源
    protected void releaseAd() {
        // The pool is looked up by the strategy's ad id; a missing pool is skipped and an
        // AdException is only logged.
        try {
            AdItem pool = AdPool.getInstance().getAd(strategy.getAdId());
            if (pool != null) {
                pool.destroy();
            }
        } catch (AdException e) {
            e.printStackTrace();
        }
    }

    //开始载入广告
    protected boolean startLoad(AdItem pool) {
        // A pool without an ad list returns false without creating a loader or calling onStart.
        // Otherwise the loader rebuilds its candidates and starts from the first entry.
        if (pool.getAds() == null) {
            return false;
        }
        if (loader == null) {
            loader = new AdLoader();
        }
        return loader.loadList(pool);
    }

    /**
     * Unlike startLoad, this keeps the loader's current list and index. resumeLoad ignores the
     * pool, so after a success it retries the same entry, because success never advances the
     * index. On a fresh loader the list is empty, so it goes straight to the pendingAd fallback.
     */
    protected boolean continueLoad(AdItem pool) {
        if (pool.getAds() == null) {
            return false;
        }
        if (loader == null) {
            loader = new AdLoader();
        }
        return loader.resumeLoad(pool);
    }

    @Override
    public View getAdView() {
        // Needs both a pool for the strategy's ad id and a current ad. The type checks run in this
        // order and the first match wins; any other ad class, such as a rewarded ad, yields null
        // and is reached through getRewardedAd.
        AdItem pool = AdPool.getInstance().getAd(strategy.getAdId());
        if (pool == null || currentAd == null) {
            return null;
        }

        if (currentAd instanceof DirectViewAd) {
            return createDirectView((DirectViewAd) currentAd);
        } else if (currentAd instanceof BannerViewAd) {
            return createBannerView((BannerViewAd) currentAd);
        } else if (currentAd instanceof SmallCardNativeAd) {
            return buildSmallCard(pool, (SmallCardNativeAd) currentAd);
        } else if (currentAd instanceof FeedNativeAd) {
            return buildCommonCard(pool, (FeedNativeAd) currentAd);
        }
        return null;
    }

    public RewardVideoAd getRewardedAd() {
        if (currentAd != null && currentAd instanceof RewardVideoAd) {
            return (RewardVideoAd) currentAd;
        }
        return null;
    }

    /**
     * The open is reported with type 9 before binding. The card is returned even when bind throws
     * AdException, because that exception is only logged.
     */
    private View buildSmallCard(AdSource pool, SmallCardNativeAd ad) {
        SmallNativeAdCardView cardView = new SmallNativeAdCardView(application);
        try {
            onOpen(9);
            cardView.bind(pool, ad);
        } catch (AdException e) {
            e.printStackTrace();
        }
        return cardView;
    }

    private View buildCommonCard(AdSource pool, FeedNativeAd ad) {
        // The card view comes from the subclass and may be null. Any exception while binding makes
        // this return null instead of a half-bound card.
        try {
            final CommonNativeAdCardView cardView = getCommonCardView();
            if (cardView == null) {
                return null;
            }
            cardView.setEventListener(new CardEventListener() {
                @Override
                public void onCardOpened(AdSource pool) {
                    // The type code is chosen from currentAd at the moment the card opens: 3 for
                    // primary, 4 for secondary, 9 for tertiary and 1 otherwise.
                    if (AdTypeUtils.isPrimaryAd(currentAd)) {
                        onOpen(3);
                    } else if (AdTypeUtils.isSecondaryAd(currentAd)) {
                        onOpen(4);
                    } else if (AdTypeUtils.isTertiaryAd(currentAd)) {
                        onOpen(9);
                    } else {
                        onOpen(1);
                    }
                }
            });
            cardView.bind(pool, ad);
            return cardView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private View createDirectView(DirectViewAd direct) {
        final View adView = direct.getAdView();
        if (adView == null) {
            return null;
        }
        // An Android View can have only one parent, and adding it to a new container while still
        // attached throws IllegalStateException, so it is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The listener removes itself on the first layout pass, so each registration reports a
        // single open with type 7. Every getAdView call registers a new one.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onOpen(7);
            }
        });
        return adView;
    }

    private View createBannerView(BannerViewAd bannerAd) {
        final View adView = bannerAd.getBannerView();
        if (adView == null) {
            return null;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // This works like the direct view: it reports one open with type 2 on the first layout
        // pass. That is the only open report for this ad class, because loadInterstitial's
        // onAdOpened reports nothing.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onOpen(2);
            }
        });
        return adView;
    }

    protected String getSourceKey() {
        // The source stays "" when currentAd is null or of another class, or when the getter
        // throws. Example: scene "home" with source "Net1" gives "home_Net1". "AdMob_x" contains
        // "admob" once lowercased, so it gives "home", and "ERROR" also gives "home".
        String source = "";
        if (currentAd instanceof BannerViewAd) {
            try {
                source = ((BannerViewAd) currentAd).getSource();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentAd instanceof ReusableAd) {
            try {
                source = ((ReusableAd) currentAd).getSourceName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentAd instanceof ProxyNativeAd) {
            try {
                source = ((ProxyNativeAd) currentAd).getNetworkName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String suffix = "";
        // TextUtils.isEmpty treats a null source like an empty one, so no suffix is added. The
        // suffix keeps the source's original case.
        if (!TextUtils.isEmpty(source) && !source.toLowerCase().contains("admob") && !source.toLowerCase().equals("error")) {
            suffix = "_" + source;
        }
        return strategy.getSceneName() + suffix;
    }

    /**
     * Called by loadList after the candidate list is built and the index reset, just before the
     * first entry loads.
     */
    protected void onStart() {
    }

    /**
     * Raised only by loadAppOpen when the current context is not an Activity.
     */
    protected void onNoActivity(int adType) {
    }

    /**
     * Each hook receives the int type code that the raising load method or view builder passes as
     * a literal.
     */
    protected abstract void onOpen(int adType);

    protected abstract void onLoadStart(int adType);

    protected abstract void onLoadFailed(int adType, int errorCode);

    protected abstract void onClose(int adType);

    protected abstract void onClick(int adType);

    protected abstract void onShow(int adType);

    protected abstract void onLoaded(int adType);

    /**
     * Raised only when a popup loads while loading is true and a popup is already current; the new
     * ad is then not kept.
     */
    protected void onLoadSkipped(int adType) {
    }

    /**
     * Raised when a common native ad loads that is neither primary nor secondary, just before it
     * is parked as pendingAd.
     */
    protected void onPrepared() {
    }

    /**
     * Raised by a failure callback when loadNext returns false. A false return from the first
     * loadNext inside loadList reaches the caller of startLoad instead.
     */
    protected void onAllFailed() {
    }

    /**
     * Returning null makes getAdView return null for common native ads.
     */
    protected abstract CommonNativeAdCardView getCommonCardView();

    /**
     * Walks candidates with a shared index. Every failure callback increments index and calls
     * loadNext, chaining through the list until a load succeeds or the list runs out. A return of
     * true means a load was started or an ad was already available, not that an ad has loaded.
     */
    public class AdLoader {
        private int index = 0;
        private List<BaseAd> candidates = new ArrayList<>();

        /**
         * Example: offline, the providers [da, x, da, y] become [x, y, da, da], keeping relative
         * order within each group. Online, the list is copied as is.
         */
        public boolean loadList(AdItem pool) {
            List<BaseAd> ads = pool.getAds();
            candidates.clear();

            // Without the check passing, "da" entries are moved to the end of the list
            if (!isNetworkAvailable()) {
                for (BaseAd adInfo : ads) {
                    if (!adInfo.getProvider().equals("da")) {
                        candidates.add(adInfo);
                    }
                }
                for (BaseAd adInfo : ads) {
                    if (adInfo.getProvider().equals("da")) {
                        candidates.add(adInfo);
                    }
                }
            } else {
                candidates.addAll(ads);
            }
            // Reset before onStart and the first loadNext so each fresh start begins at the first
            // candidate.
            index = 0;
            onStart();
            return loadNext();
        }

        public boolean resumeLoad(AdItem pool) {
            return loadNext();
        }

        public boolean loadNext() {
            // At the end of the list a parked pendingAd is promoted and reported with type 1, and
            // loadNext returns true so no onAllFailed follows. Example: candidates [A, B]; A loads
            // as neither primary nor secondary and is parked, B fails, and then A becomes
            // currentAd.
            if (index >= candidates.size()) {
                if (pendingAd != null) {
                    currentAd = pendingAd;
                    notifyResult(1);
                    return true;
                }
                return false;
            }
            BaseAd adInfo = candidates.get(index);
            // The first matching class wins. An entry matching none of these returns false without
            // advancing index, which ends the chain.
            if (adInfo instanceof StandardNativeAd) {
                return loadCommon((FeedNativeAd) adInfo);
            }
            if (adInfo instanceof ProxyNativeAd) {
                return loadNativeAd((ProxyNativeAd) adInfo);
            }
            if (adInfo instanceof BannerViewAd) {
                return loadInterstitial((BannerViewAd) adInfo);
            }
            if (adInfo instanceof ReusableAd) {
                return loadBanner((ReusableAd) adInfo);
            }
            if (adInfo instanceof RewardVideoAd) {
                return loadRewarded((RewardVideoAd) adInfo);
            }
            if (adInfo instanceof SmallCardNativeAd) {
                return loadSmallCard((SmallCardNativeAd) adInfo);
            }
            if (adInfo instanceof DirectViewAd) {
                return loadDirect((DirectViewAd) adInfo);
            }
            if (adInfo instanceof VideoExpressAd) {
                return loadVideo((VideoExpressAd) adInfo);
            }
            if (adInfo instanceof FeedExpressAd) {
                return loadFeed((FeedExpressAd) adInfo);
            }
            if (adInfo instanceof LaunchAd) {
                return loadAppOpen((LaunchAd) adInfo);
            }
            return false;
        }

        /**
         * Failures and clicks arrive through the AdListener, while success arrives through the
         * NativeLoadCallback. Both report with type 4.
         */
        private boolean loadNativeAd(ProxyNativeAd proxyAd) {
            if (proxyAd == null) {
                return false;
            }
            try {
                proxyAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int code) {
                        super.onAdFailedToLoad(code);
                        onLoadFailed(4, code);
                        index++;
                        if (!loadNext()) {
                            onAllFailed();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        onClick(4);
                    }
                });
                proxyAd.setCallback(new NativeLoadCallback() {
                    @Override
                    public void onLoaded(FeedNativeAd ad) {
                        currentAd = ad;
                        notifyResult(4);
                    }

                    @Override
                    public void onInfo(FeedNativeAd ad, String reason) {
                    }

                    @Override
                    public void onFailed(FeedNativeAd ad, int code, String message) {
                    }

                    @Override
                    public void onClicked(FeedNativeAd ad) {
                    }

                    @Override
                    public void onImpression(FeedNativeAd ad) {
                    }
                });
                proxyAd.load();
                // onLoadStart runs only after load() returns, so a load that throws reports no
                // request and returns false.
                onLoadStart(4);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Close, failure and click are reported with type 2 here, but open is not; the open comes
         * from createBannerView's layout listener.
         */
        private boolean loadInterstitial(final PopupAd interstitial) {
            if (interstitial == null) {
                return false;
            }
            interstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    onClose(2);
                }

                @Override
                public void onAdFailedToLoad(int code) {
                    super.onAdFailedToLoad(code);
                    onLoadFailed(2, code);
                    index++;
                    if (!loadNext()) {
                        onAllFailed();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    onClick(2);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // While loading, an already current popup ad is kept and the new one is
                    // only reported as skipped.
                    if (loading && currentAd != null && currentAd instanceof PopupAd) {
                        onLoadSkipped(2);
                    } else {
                        currentAd = interstitial;
                        notifyResult(2);
                    }
                }
            });
            try {
                interstitial.load();
                onLoadStart(2);
                return true;
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
        }

        public boolean loadBanner(final ReusableAd banner) {
            if (banner == null) {
                return false;
            }
            try {
                // An ad that is already loaded is reused without reloading, and its result is
                // reported synchronously, unless ReloadPolicy forces a reload. An AdException from
                // the check is logged and the code falls through to a normal load.
                if (banner.isLoaded() && !ReloadPolicy.isForced()) {
                    currentAd = banner;
                    notifyResult(5);
                    return true;
                }
            } catch (AdException e) {
                e.printStackTrace();
            }

            banner.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    onClose(5);
                }

                @Override
                public void onAdFailedToLoad(int code) {
                    super.onAdFailedToLoad(code);
                    onLoadFailed(5, code);
                    index++;
                    if (!loadNext()) {
                        onAllFailed();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    onClick(5);
                }

                @Override
                public void onAdOpened() {
                    onOpen(5);
                }

                @Override
                public void onAdLoaded() {
                    currentAd = banner;
                    notifyResult(5);
                }
            });
            try {
                banner.load();
                onLoadStart(5);
                return true;
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Success and failure both come through the NativeLoadCallback, and the failure path
         * reports with type 1.
         */
        private boolean loadCommon(final FeedNativeAd ad) {
            if (ad == null) {
                return false;
            }

            try {
                ad.setCallback(new NativeLoadCallback() {
                    @Override
                    public void onInfo(FeedNativeAd ad, String errorMessage) {
                    }

                    @Override
                    public void onImpression(FeedNativeAd ad) {
                    }

                    @Override
                    public void onFailed(FeedNativeAd ad, int errorCode, String errorMessage) {
                        onLoadFailed(1, errorCode);
                        index++;
                        if (!loadNext()) {
                            onAllFailed();
                        }
                    }

                    @Override
                    public void onLoaded(FeedNativeAd ad) {
                        currentAd = ad;
                        // Only primary (type 3) and secondary (type 4) ads end the chain. Any
                        // other ad stays in currentAd but is parked in pendingAd while the next
                        // candidate loads.
                        if (AdTypeUtils.isPrimaryAd(currentAd)) {
                            notifyResult(3);
                        } else if (AdTypeUtils.isSecondaryAd(currentAd)) {
                            notifyResult(4);
                        } else {
                            onPrepared();
                            pendingAd = ad;
                            index++;
                            if (!loadNext()) {
                                onAllFailed();
                            }
                        }
                    }

                    @Override
                    public void onClicked(FeedNativeAd ad) {
                        // The click type follows currentAd's class at click time, not the clicked
                        // ad's: 3, 4 or otherwise 1.
                        if (AdTypeUtils.isPrimaryAd(currentAd)) {
                            onClick(3);
                        } else if (AdTypeUtils.isSecondaryAd(currentAd)) {
                            onClick(4);
                        } else {
                            onClick(1);
                        }
                    }
                });
                ad.load();
                onLoadStart(1);
                return true;
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Any Exception from setup or load is caught here, whereas most other load methods catch
         * only AdException.
         */
        private boolean loadRewarded(final RewardVideoAd rewarded) {
            if (rewarded == null) {
                return false;
            }
            try {
                rewarded.setCallback(new RewardCallback() {

                    @Override
                    public void onLoaded(Object o) {
                        currentAd = rewarded;
                        notifyResult(6);
                    }

                    // A rewarded failure is reported with code -1.
                    @Override
                    public void onFailed(Object o) {
                        onLoadFailed(6, -1);
                        index++;
                        if (!loadNext()) {
                            onAllFailed();
                        }
                    }

                    @Override
                    public void onOpened() {
                        onOpen(6);
                    }

                    @Override
                    public void onClosed() {
                        onClose(6);
                    }

                    @Override
                    public void onClicked() {
                        onClick(6);
                    }
                });
                rewarded.load();
                onLoadStart(6);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Open is not reported by this callback; it is reported with type 9 by buildSmallCard when
         * the view is built.
         */
        public boolean loadSmallCard(SmallCardNativeAd ad) {
            if (ad == null) {
                return false;
            }
            ad.setCallback(new NativeLoadCallback() {
                @Override
                public void onFailed(FeedNativeAd ad, int errorCode, String errorMessage) {
                    onLoadFailed(9, errorCode);
                    index++;
                    if (!loadNext()) {
                        onAllFailed();
                    }
                }

                @Override
                public void onLoaded(FeedNativeAd ad) {
                    currentAd = ad;
                    notifyResult(9);
                }

                @Override
                public void onClicked(FeedNativeAd ad) {
                    onClick(9);
                }

                @Override
                public void onInfo(FeedNativeAd ad, String errorMessage) {
                }

                @Override
                public void onImpression(FeedNativeAd ad) {
                }
            });
            try {
                // Layouts must be set before load().
                ad.setLayout(R.layout.small_mp_card_layout);
                ad.setVideoLayout(R.layout.small_mp_video_ad_card_layout);
                ad.load();
                onLoadStart(9);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * This callback reports no open or close; the open comes from createDirectView's layout
         * listener as type 7.
         */
        private boolean loadDirect(DirectViewAd direct) {
            if (direct == null) {
                return false;
            }
            direct.setCallback(new DirectAdCallback() {
                @Override
                public void onFailed(PopupAd ad, int errorCode, String errorMessage) {
                    onLoadFailed(7, errorCode);
                    index++;
                    if (!loadNext()) {
                        onAllFailed();
                    }
                }

                @Override
                public void onLoaded(PopupAd ad) {
                    currentAd = ad;
                    notifyResult(7);
                }

                @Override
                public void onClicked(PopupAd ad) {
                    onClick(7);
                }

            });
            try {
                direct.load();
                onLoadStart(7);
                return true;
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Express video ads report open, click and close from their own callback, all with type 8.
         */
        public boolean loadVideo(VideoExpressAd video) {
            if (video == null) {
                return false;
            }
            video.setCallback(new ExpressAdCallback() {
                @Override
                public void onLoaded(ExpressAd ad) {
                    currentAd = ad;
                    notifyResult(8);
                }

                @Override
                public void onFailed(ExpressAd ad, int errorCode, String errorMessage) {
                    onLoadFailed(8, errorCode);
                    index++;
                    if (!loadNext()) {
                        onAllFailed();
                    }
                }

                @Override
                public void onOpened(ExpressAd ad) {
                    onOpen(8);
                }

                @Override
                public void onClicked(ExpressAd ad) {
                    onClick(8);
                }

                @Override
                public void onClosed(ExpressAd ad) {
                    onClose(8);
                }
            });
            try {
                video.load();
                onLoadStart(8);
                return true;
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Works the same as loadVideo but uses type 10 for every report.
         */
        public boolean loadFeed(FeedExpressAd feed) {
            if (feed == null) {
                return false;
            }
            feed.setCallback(new ExpressAdCallback() {
                @Override
                public void onLoaded(ExpressAd ad) {
                    currentAd = ad;
                    notifyResult(10);
                }

                @Override
                public void onFailed(ExpressAd ad, int errorCode, String errorMessage) {
                    onLoadFailed(10, errorCode);
                    index++;
                    if (!loadNext()) {
                        onAllFailed();
                    }
                }

                @Override
                public void onOpened(ExpressAd ad) {
                    onOpen(10);
                }

                @Override
                public void onClicked(ExpressAd ad) {
                    onClick(10);
                }

                @Override
                public void onClosed(ExpressAd ad) {
                    onClose(10);
                }
            });
            try {
                feed.load();
                onLoadStart(10);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        private boolean loadAppOpen(final LaunchAd appOpen) {
            Context context = AMApplication.getInstance().getCurrentContext();
            // Without a current Activity this returns false before advancing index. A later
            // loadNext would retry this same entry, while a false returned inside a failure
            // callback leads to onAllFailed.
            if (context == null || !(context instanceof Activity)) {
                onNoActivity(11);
                return false;
            }
            appOpen.setCallback(new LaunchAdCallback() {
                @Override
                public void onImpression(LaunchAdItem ad) {
                }

                @Override
                public void onFailed(LaunchAdItem ad, int code, String message) {
                    index++;
                    onLoadFailed(11, code);
                    if (!loadNext()) {
                        onAllFailed();
                    }
                }

                @Override
                public void onLoaded(LaunchAdItem ad) {
                    currentAd = ad;
                    notifyResult(11);
                }

                @Override
                public void onSkipped(LaunchAdItem ad) {

                }

                @Override
                public void onFinished(LaunchAdItem ad) {
                }

                @Override
                public void onClosed(LaunchAdItem ad) {
                    onClose(11);
                }

                @Override
                public void onOpened(LaunchAdItem ad) {
                    onOpen(11);
                }
            });
            try {
                // The ad is loaded against the Activity found above, so the context check must
                // pass first.
                appOpen.load((Activity) context);
                onLoadStart(11);
            } catch (AdException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }
}
