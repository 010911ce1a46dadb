/*
 * A FrameLayout that inflates a template layout chosen by the gnt_template_type attribute, looks
 * up its child views and binds a unified native ad into them. Inflation happens in the two
 * constructors that take an AttributeSet. onFinishInflate then caches the views, and setNativeAd
 * must come after that so the fields are set. The context-only constructor inflates nothing.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class TemplateViewSmall extends FrameLayout
{

    public int templateType;

    public UnifiedNativeAdView nativeAdView;

    public TextView primaryView,secondaryView;

    public RatingBar ratingBar;

    public Button ctaView;

    public ImageView iconView;

    public TemplateViewSmall(Context context)
    {
        super(context);
    }


    public TemplateViewSmall(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyAttributes(context,attrs);
    }


    public TemplateViewSmall(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyAttributes(context,attrs);
    }
    public final void applyAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TemplateView, 0, 0);

        try
        {
            // When the attribute is absent, getResourceId returns the gnt_new layout.
            templateType= a.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_new);
        }
        finally
        {
            // Recycled in finally, so the TypedArray is released even if reading the attribute
            // throws.
            a.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as root attaches the template's children directly under this FrameLayout.
        inflater.inflate(templateType,this);

    }

    /**
     * Returns "medium_template" when the layout is gnt_new, and "" for any other layout.
     */
    public String getTemplateTypeName()
    {
        if (templateType == R.layout.gnt_new)
        {
            return "medium_template";
        }
        else if (templateType == R.layout.gnt_new)
        {
            return "small_template";
        }
        return "";
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        nativeAdView = (UnifiedNativeAdView) findViewById(R.id.native_ad_view);
        primaryView = (TextView) findViewById(R.id.primary);
        secondaryView = (TextView) findViewById(R.id.secondary);
        ratingBar = (RatingBar)findViewById(R.id.rating_bar);
        // Disabled so the rating bar only displays a value and does not take user input.
        ratingBar.setEnabled(false);
        ctaView = (Button) findViewById(R.id.cta);
        iconView = (ImageView)findViewById(R.id.icon);

    }

    public void setNativeAd(UnifiedNativeAd nativeAd)
    {

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();


        // Registering these views with the ad view tells the ad SDK which child holds the headline
        // and which holds the call to action.
        nativeAdView.setCallToActionView(ctaView);
        nativeAdView.setHeadlineView(primaryView);


        // Trace of the secondary text: store "S" with no advertiser uses the store view and shows
        // "S"; advertiser "A" uses the advertiser view and shows "A" whatever the store is; with
        // neither set, the text is "".
        secondaryView.setVisibility(VISIBLE);
        // Only a store and no advertiser: show the store in the secondary view.
        if (!TextUtils.isEmpty(nativeAd.getStore()) &&
                TextUtils.isEmpty(nativeAd.getAdvertiser()))
        {
            nativeAdView.setStoreView(secondaryView);
        }
        else if (!TextUtils.isEmpty(advertiser))
        {
            nativeAdView.setAdvertiserView(secondaryView);
            store = advertiser;
        }
        else
        {
            store = "";
        }
        primaryView.setText(headline);
        ctaView.setText(cta);

//        Set the secondary view to be the star rating if available.
        if ((starRating != null && starRating > 0))
        {
            secondaryView.setVisibility(GONE);
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setMax(5);
            nativeAdView.setStarRatingView(ratingBar);
        }
        else
        {
            secondaryView.setText(store);
            secondaryView.setVisibility(VISIBLE);
            ratingBar.setVisibility(GONE);
        }

        // A missing icon collapses the image with GONE, so it takes no space.
        if (icon != null)
        {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());

        }
        else
        {
            iconView.setVisibility(GONE);

        }

        // Called last, after every asset view has been assigned, so the ad binds to the complete
        // set of views.
        nativeAdView.setNativeAd(nativeAd);

    }
}
