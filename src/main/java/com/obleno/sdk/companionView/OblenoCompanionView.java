/*
 * Shows a companion ad by loading content into a hidden pending child view and then swapping it in
 * as the displayed view. loadUrl2 loads a URL with a fallback, and loadAd either loads an HTML
 * resource inline or sends a CompanionRequest whose listener builds an image or WebView from the
 * response. Both paths check the request in validateRequest and post view changes to the main
 * looper. WebView callbacks act only on the view still held in pendingView, and a swap may notify
 * the CompanionListener and fire creative-view tracking. Errors, timeouts and non-200 responses
 * report the error and try fallbackUrl once through requestLoad.
 */
package com.obleno.sdk.companionView;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obleno.sdk.AppState;
import com.obleno.sdk.network.CompanionRequest;
import com.obleno.sdk.network.ResponseListener;
import com.obleno.sdk.BaseAdView;
import com.obleno.sdk.ad.AdData;
import com.obleno.sdk.ad.config.AdConfig;
import com.obleno.sdk.core.tracking.Tracker;
import com.obleno.sdk.core.tracking.TrackingEvent;
import com.obleno.sdk.core.vast.model.creative.companion.CompanionAd;
import com.obleno.sdk.logging.LogLevel;
import com.obleno.sdk.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class OblenoCompanionView extends BaseAdView {
    /**
     * Set by validateRequest from the second argument of a load. clearViewsAndReload loads it
     * through requestLoad(fallbackUrl, null), and that call's validateRequest stores null here, so
     * a failed fallback is not retried.
     */
    public String fallbackUrl;
    /**
     * When true, handlePageFinished notifies the listener on every swap, not only on the first
     * swap after init or outOfContext.
     */
    public boolean expectingAd;
    /**
     * URL of the current request; HTML responses use it as their base URL, and it is passed along
     * in error reports.
     */
    public String baseUrl;
    CompanionListener companionListener;

    /**
     * Weakly held ad of the current loadAd; null for loadUrl2 and fallback loads, which leaves no
     * click-through and no creative-view tracking.
     */
    public WeakReference<AdData> adDataRef;
    /**
     * Cleared at the start of each load and set by markDisplayed once content is swapped in.
     */
    public AtomicBoolean displayed = new AtomicBoolean(false);

    /**
     * displayedView is the visible child and pendingView the hidden child still loading; each is
     * passed to removeViewSafely before its field is replaced.
     */
    View displayedView, pendingView;
    /**
     * Stays true until the first accepted load; outOfContext does nothing while it is true.
     */
    AtomicBoolean idle = new AtomicBoolean(true);
    private boolean enabled = true;
    private boolean preprocessHtml = true;
    private CompanionRequest companionRequest;
    /**
     * Set by init, by outOfContext and by onReceivedError when no fallback remains; the next
     * handlePageFinished notifies the listener and clears it.
     */
    boolean adDisplayPending;

    String logTag = this.getClass().getSimpleName();

    /**
     * Lets a load with neither URL nor fallback clear the views only once, until an accepted load
     * resets it.
     */
    private AtomicBoolean outOfContextSent = new AtomicBoolean(false);

    /**
     * CompanionRequest may call back off the main thread, so the whole response is handled in a
     * runnable posted to the main looper.
     */
    ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(final CompanionRequest.Response response) {
            companionRequest = null;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    int statusCode = response.statusCode;
                    String contentType = response.contentType;
                    Object body = response.body;
                    String encoding = response.encoding;

                    // Only 200 is success; every other code, including -2 for a timeout, goes to
                    // showError and returns before setupClick.
                    if(statusCode == 200) {
                        // Image responses carry a Bitmap body and need no loading step, so the
                        // view is swapped in right away.
                        if (contentType != null && contentType.toLowerCase(Locale.ROOT).contains("image")) {
                            try {
                                removeViewSafely(pendingView);
                                // Cleared before createImageView so that, if the cast or creation
                                // throws, the check below sees null and reports an error instead
                                // of showing a removed view.
                                pendingView = null;
                                pendingView = createImageView((Bitmap) body);
                            } catch (Exception e) {
                                Logger.log(LogLevel.ERRORS, logTag, "Could not display image with reason: " + e.getClass().getSimpleName() + ": " + e.getMessage());
                            }
                            if(pendingView != null) {
                                showView(pendingView);
                                removeViewSafely(displayedView);
                                displayedView = pendingView;
                                pendingView = null;
                                handlePageFinished(baseUrl);
                                markDisplayed();
                            } else {
                                showError(statusCode);
                            }

                        } else {
                            // Other content types carry a String body loaded into a new WebView
                            // with baseUrl; the swap happens later in onProgressChanged.
                            removeViewSafely(pendingView);
                            pendingView = createWebView();
                            ((WebView) pendingView).loadDataWithBaseURL(baseUrl, (String) body, contentType, encoding, null);
                        }
                    } else {
                        showError(statusCode);
                        return;
                    }
                    // Runs after every 200 response; for HTML it runs before the page has finished
                    // loading.
                    setupClick();
                }
            } ;
            mainHandler.post(myRunnable);
        }
    };

    /**
     * Loading is stopped before the view is detached and the WebView destroyed only after; any
     * Throwable is logged and dropped so the caller goes on replacing its fields.
     */
    private void removeViewSafely(View view) {
        if (view != null) {
            try {
                if(view instanceof WebView) {
                    ((WebView) view).stopLoading();
                }
                removeView(view);
                if(view instanceof WebView) {
                    ((WebView) view).destroy();
                }

            } catch (Throwable e) {
                Logger.log(LogLevel.ERRORS, logTag, e.getClass().getSimpleName() + ": " + e.getMessage());
            }
        }
    }
    /**
     * bringToFront puts the view above the other children; in the image path the old displayed
     * view is still attached when this runs.
     */
    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.bringToFront();
        }
    }

    /**
     * Notifies the listener only when adDisplayPending or expectingAd is set. For example, after
     * init adDisplayPending is true, so the first swap notifies and clears it; a second swap with
     * expectingAd false notifies no one.
     */
    private void handlePageFinished(String url) {
        Logger.log(LogLevel.INFORMATIONAL, logTag, "onPageFinished" + " with url = " + (url));
        boolean shouldUpdate = adDisplayPending || expectingAd;
        if (shouldUpdate && companionListener != null) {
            Logger.log(LogLevel.INFORMATIONAL, logTag, "oblenoCompanionViewDidDisplayAd" + " with url = " + (url));
            companionListener.didDisplayAd(this);
        }
        adDisplayPending = false;
    }

    /**
     * The creative-view event fires only while the ad data is still reachable and has a companion;
     * displayed is set either way.
     */
    private void markDisplayed () {
        AdData adData = getAdData();
        if(adData != null) {
            CompanionAd companion = adData.getCompanion();
            Tracker qTracker = adData.tracking.getTracker();
            if (companion != null) {
                qTracker.track(TrackingEvent.Type.AD_COMPANION_CREATIVE_VIEW);
            }
        }
        displayed.set(true);
    }

    /**
     * Opens a URL with the matching external application.
     *
     * @param url the URL to open
     */
    private void openUrl(String url) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context. A null or
        // empty URL, or no activity to handle it, is only logged.
        if (url != null && !url.isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(i);
            } catch (ActivityNotFoundException ann) {
                Logger.log(LogLevel.ERRORS, logTag, "ActivityNotFoundException! Could not start native intent with url = " + (url));
            } catch (Exception e) {
                Logger.log(LogLevel.ERRORS, logTag, "Could not start native intent with url = " + url + " with exception: " + e.toString());
            }
        } else {
            Logger.log(LogLevel.ERRORS, logTag, "Could not start native intent. Invalid URL!!!");
        }
    }

    private void logPageStarted(String url) {
        Logger.log(LogLevel.INFORMATIONAL, logTag, "onPageStarted" + " with url = " + (url));
    }

    /**
     * Ignored until a load has been accepted. Setting adDisplayPending makes the next swap notify
     * the listener again.
     */
    private void outOfContext() {
        if (!idle.get()) {
            clearViews();
            Logger.log(LogLevel.INFORMATIONAL, logTag, "outOfContext view = " + this.toString());
            adDisplayPending = true;
        }
    }

    /**
     * Builds a WebView added hidden to the frame; callers store it in pendingView, and its
     * callbacks compare themselves with pendingView so a replaced view cannot swap itself in or
     * time out.
     */
    private WebView createWebView() {
        WebView wv = new WebView(getContext());
        wv.setInitialScale(1);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setAppCacheEnabled(false);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // Progress can reach 100 more than once. The identity check makes only the
                    // pending WebView swap in, and only once.
                    if (pendingView == view) {
                        removeViewSafely(displayedView);
                        displayedView = view;
                        showView(displayedView);
                        pendingView = null;
                        handlePageFinished(baseUrl);
                        markDisplayed();
                    }
                }
            }
        });

        wv.setWebViewClient(new WebViewClient() {

            // Per-WebView flag read by the timeout runnable; set on each page start and cleared
            // when the page finishes.
            boolean pageLoading = true;

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoading = false;
            }

            @Override
            public void onPageStarted(final WebView view, final String url, Bitmap faviconImage) {
                pageLoading = true;
                // Gives up on pages that are still loading after 5 seconds
                boolean didPost = new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each onPageStarted posts its own check, which acts only if this view is
                        // still pending and loading. For example, a page started at 0 ms and
                        // finished at 3000 ms has pageLoading false at 5000 ms, so nothing
                        // happens.
                        if (pageLoading && pendingView == view) {
                            view.stopLoading();
                            pendingView = null;
                            removeViewSafely(view);
                            // Reported before the reload so onReceivedError still sees the current
                            // fallbackUrl.
                            OblenoCompanionView.this.onReceivedError("The request timed out! timeout= 5000 ms. ", url);
                            clearViewsAndReload();
                        }
                    }
                }, 5000L);

                // postDelayed returns false when the main looper is exiting, so no timeout will
                // run for this page.
                if (!didPost) {
                    Logger.log(LogLevel.ERRORS, logTag, "Error creating the timeout!!!");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error in the already displayed view leaves it in place, but the error is
                // still reported and the fallback loaded.
                if (pendingView == view) {
                    pendingView = null;
                    removeViewSafely(view);
                }
                OblenoCompanionView.this.onReceivedError(description, failingUrl);
                clearViewsAndReload();
            }

            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Subresource favicon requests get an empty image/png response with a null stream
                // instead of a network fetch.
                if (!request.isForMainFrame() && request.getUrl().getPath().equalsIgnoreCase("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, null);
                    } catch (Exception e) {
                        Logger.log(LogLevel.ERRORS, logTag, e.getClass().getSimpleName() + ": " + e.getMessage());
                        return null;
                    }
                }
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Older callback with no request object: any URL containing /favicon.ico, in any
                // case and for any frame, gets the same empty response.
                if (url.toLowerCase(Locale.ROOT).contains("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, null);
                    } catch (Exception e) {
                        Logger.log(LogLevel.ERRORS, logTag, e.getClass().getSimpleName() + ": " + e.getMessage());
                        return null;
                    }
                }
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // javascript: URLs and navigations of a page still loading run inside the WebView.
                // Every other navigation is cancelled here and opened externally.
                if (url.startsWith("javascript:") || view == pendingView) return false;
                // Links leaving the loaded page open outside the app; returning true keeps the
                // WebView on its page.
                openUrl(url);
                return true;
            }
        });
        // Fills the frame and stays GONE until showView runs at the swap.
        wv.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wv.setVisibility(View.GONE);
        addView(wv);
        return wv;
    }

    private ImageView createImageView(Bitmap image) {
        ImageView iv = new ImageView(getContext());
        iv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the frame while keeping the aspect ratio, cropping the overflow.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setVisibility(View.GONE);
        iv.setImageBitmap(image);
        addView(iv);
        return iv;
    }

    private void showError(int statusCode) {
        // Clearing the click listener keeps a failed ad from opening its click-through.
        setOnClickListener(null);
        // Code -2 is reported as a timeout using AdConfig.requestTimeout; any other code, such as
        // 404, gives General Error.
        String error = (statusCode == -2) ? "The request timed out! timeout= " + AdConfig.requestTimeout + " ms. " : "General Error";
        onReceivedError(error, baseUrl);
        clearViewsAndReload();
    }

    /**
     * With ad data and a companion, clicks open the companion's click-through URL; with no ad data
     * the listener is removed; with ad data but no companion the old listener stays.
     */
    private void setupClick() {
        AdData adData = getAdData();
        if(adData != null) {
            final CompanionAd companion = adData.getCompanion();
            if (companion != null) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(companion.getClickThroughUrl());
                    }
                });
            }
        } else {
            setOnClickListener(null);
        }
    }

    public OblenoCompanionView(Context context) {
        this(context, null);
    }

    public OblenoCompanionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OblenoCompanionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the BaseAdView constructor; init is final, so subclasses cannot replace this
        // step.
        init();
    }

    /**
     * Drops adDataRef so the fallback load neither tracks nor clicks through for the failed ad.
     * requestLoad gets a null fallback, so a second failure ends at the log below.
     */
    final void clearViewsAndReload() {
        if (fallbackUrl != null) {
            adDataRef = null;
            requestLoad(fallbackUrl,null);
            Logger.log(LogLevel.INFORMATIONAL, logTag, "reloading Companion View with the fallback URL");
        } else {
            Logger.log(LogLevel.INFORMATIONAL, logTag, "reload Companion View failed. No fallback URL");
        }
    }

    /**
     * Stores both URLs before any check, so a rejected request still replaces them. An empty URL
     * is only logged; the request is refused only when the view is inactive or the app is in the
     * background, and then the views are cleared.
     */
    private boolean validateRequest(String url, String htmlData) {
        baseUrl = url;
        fallbackUrl = htmlData;
        if (url == null || url.isEmpty()) {
            Logger.logEvent(LogLevel.ERRORS, logTag, "companion_request", Logger.Category.CB_ADS, "bad url request");
        }
        if (!enabled || !AppState.isInForeground()) {
            clearViews();
            if (!AppState.isInForeground()) {
                Logger.log(LogLevel.INFORMATIONAL, logTag, "companion view request is ignored because the app is in background");
            }
            return false;
        }
        return true;
    }

     /**
      * Posted to the main looper so it can be called from any thread; removes the click listener
      * and both child views.
      */
     final void clearViews() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                setOnClickListener(null);
                removeViewSafely(displayedView);
                displayedView = null;
                removeViewSafely(pendingView);
                pendingView = null;
            }
        } ;
        mainHandler.post(myRunnable);
    }

    @Override
    public final void init() {
        // Skipped in the layout editor preview.
        if (isInEditMode()) return;
        // Set before super.init so the first swap notifies the listener.
        adDisplayPending = true;
        super.init();
    }

    private void requestLoad(String url, String htmlData) {
        // Neither URL nor fallback: store the nulls and post a single outOfContext until the next
        // accepted load resets outOfContextSent.
        if(url == null && htmlData == null) {
            baseUrl = url;
            this.fallbackUrl = htmlData;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!outOfContextSent.get()) {
                        outOfContext();
                        outOfContextSent.set(true);
                    }
                }
            } ;
            mainHandler.post(myRunnable);
            return;
        }
        if (!validateRequest(url, htmlData)) return;
        // Accepted load: mark the view busy and re-arm the out-of-context clear.
        idle.set(false);
        outOfContextSent.set(false);
        //main thread
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Replaces any pending WebView with a new one; the swap happens in onProgressChanged.
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                removeViewSafely(pendingView);
                pendingView = createWebView();
                ((WebView) pendingView).loadUrl(url);
                logPageStarted(url);
            }
        } ;
        mainHandler.post(myRunnable);
    }

    final void onReceivedError(String description, String failingUrl) {
        Logger.log(LogLevel.INFORMATIONAL, logTag, "onReceivedError error =" + description + "failingUrl = " + failingUrl);
        // Runs before clearViewsAndReload, so it sees the fallback still to be tried; with none
        // left, the next successful swap notifies the listener.
        adDisplayPending = fallbackUrl == null;
    }

    /**
     * Null when no ad is set or the weakly held ad has been collected.
     */
    final AdData getAdData() {
        if (adDataRef != null) {
            return adDataRef.get();
        } else {
            return null;
        }
    }

    /**
     * Loads a URL to be displayed.
     *
     * @param url       The URL to be used.
     * @param htmlData Fallback URL, loaded when loading the first one fails
     */
    public final void loadUrl2(final String url, final String htmlData) {
        displayed.set(false);
        // Plain URL loads carry no ad, so click-through and tracking are off.
        adDataRef = null;
        requestLoad(url, htmlData);
    }

    /**
     * Loads an ad response in the companion instance.
     *
     * @param adData Ad data for the ad response.
     */
    public final void loadAd(final AdData adData, String cannonicalBaseUrl) {
        displayed.set(false);
        adDataRef = new WeakReference<>(adData);
        // adData must not be null. With no companion nothing is loaded and the current views stay.
        final CompanionAd companion = adData.getCompanion();

        if (companion != null) {
            // Here validateRequest stores the companion value as baseUrl and the canonical base
            // URL as fallbackUrl.
            if (!validateRequest(companion.value, cannonicalBaseUrl)) {
                return;
            }
            idle.set(false);
            outOfContextSent.set(false);
            if (companion.getResourceType().equals("HTMLResource")) {
                String htmlResourceString = companion.value;
                // A fragment not starting with the html tag is wrapped in a page with an empty
                // head and a zero-margin centred body; then the first head tag gets a viewport
                // meta tag. Input that starts with the html tag but has no head tag gets no
                // viewport, and both checks are case-sensitive.
                if (preprocessHtml) {
                    if (htmlResourceString != null && htmlResourceString.length() > 0) {
                        htmlResourceString = htmlResourceString.trim();
                        if (!htmlResourceString.startsWith("<html>")) {
                            htmlResourceString = "<html><head></head><body style='padding:0;margin:0;text-align:center'>" + htmlResourceString + "</body></html>";
                        }
                    }
                    if (htmlResourceString != null && htmlResourceString.length() > 0) {
                        String metaTag = "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\"/>";
                        // replaceFirst takes a regex, but the head tag pattern has no special
                        // characters, so it matches literally.
                        htmlResourceString = htmlResourceString.replaceFirst("<head>", metaTag);
                    }
                }

                // Null HTML with a canonical URL posts clearViewsAndReload, which loads that URL
                // as the fallback; with neither, the view goes out of context.
                if (htmlResourceString != null || cannonicalBaseUrl != null) {
                    final String finalHtmlResourceString = htmlResourceString;
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (finalHtmlResourceString == null) {
                                clearViewsAndReload();
                                return;
                            }
                            removeViewSafely(pendingView);
                            pendingView = createWebView();
                            ((WebView) pendingView).loadDataWithBaseURL(null, finalHtmlResourceString, "text/html", "UTF-8", null);
                        }
                    };
                    mainHandler.post(myRunnable);
                } else {
                    // Nulling both makes any later clearViewsAndReload stop instead of reloading.
                    baseUrl = null;
                    fallbackUrl = null;
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            outOfContext();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            } else {
                // Other resource types are fetched and handled by responseListener; baseUrl here
                // is the companion value stored by validateRequest.
                companionRequest = CompanionRequest.send(companion.getResource().url, responseListener, baseUrl);
            }

            // Posted after the load work above, so the log follows it on the main looper for every
            // companion path.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    logPageStarted(baseUrl);
                }
            } ;
            mainHandler.post(myRunnable);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public CompanionListener getCompanionListener() {
        return companionListener;
    }

    /**
     * Sets delegate for the Companion view
     *
     * @param listener Object to receive Companion view delegate methods
     */
    public void setCompanionListener(CompanionListener listener) {
        companionListener = listener;
    }

    /**
     * Sets whether the Companion View is inactive. When set to true, new requests are ignored
     * and clear the current views.
     *
     * @param inactive - By default, it is set to false
     */
    public void setInactive(boolean inactive) {
        // Checked at the next validateRequest; views already shown stay until then.
        enabled = !inactive;
    }

    /**
     * Enables preprocessing of the HTML resource
     *
     * @param preprocessHtml - By default, it is set to true
     */
    public void setPreprocessingHTMLResource(boolean preprocessHtml) {
        // Read only by loadAd for HTML resources.
        this.preprocessHtml = preprocessHtml;
    }
}
