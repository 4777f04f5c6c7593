/*
 * Image button for integration entries whose icon is tinted by its enabled state and loaded either
 * from a drawable resource or, through Glide, from a remote URL. Both constructors run init. It
 * reads the enable and disable colors, applies the styleable activate flag through setEnabled,
 * then obtains the Glide request manager. setEnabled tints unless setChangeColorWhenEnable turned
 * tinting off. Up to API 21 it filters a mutated drawable; later versions filter the view itself.
 */
package com.oblera.domain.messaging.ui.integration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.oblera.domain.messaging.ui.R;

public class IntegrationImageButton extends AppCompatImageButton {
    @ColorInt private int disableAttachmentColor;
    @ColorInt private int enableAttachmentColor;
    @Nullable private RequestManager glideRequestManager;
    /**
     * Defaults to true, so the setEnabled call from init tints the icon; setting it to false later
     * keeps the current tint and stops further tint updates.
     */
    private boolean changeColorWhenEnable = true;


    public IntegrationImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IntegrationImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Colors must be loaded before setEnabled applies them
        this.enableAttachmentColor = ContextCompat.getColor(getContext(), R.color.mc_add_attachment_enable_icon_color);
        this.disableAttachmentColor = ContextCompat.getColor(getContext(), R.color.mc_add_attachment_disable_icon_color);

        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.IntegrationImageButton);
        // activate defaults to false, so a button declared without it starts disabled and shows
        // the disable color.
        final boolean enabled = typedArray.getBoolean(R.styleable.IntegrationImageButton_activate, false);
        setEnabled(enabled);
        typedArray.recycle();

        // Assigned after setEnabled has run, and used only by displayIcon for remote loads.
        this.glideRequestManager = Glide.with(this);
    }

    public void setChangeColorWhenEnable(boolean changeColorWhenEnable) {
        this.changeColorWhenEnable = changeColorWhenEnable;
    }

    @Override
    public void setEnabled(boolean enabled) {

        if (changeColorWhenEnable) {
            // SRC_IN keeps the icon's shape and replaces its color with the filter color.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                setColorFilterLollipopAndPreviousVersions(enabled);

            } else {
                @ColorInt int iconColor = enabled ? enableAttachmentColor : disableAttachmentColor;
                setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            }
        }
        super.setEnabled(enabled);
    }

    private void setColorFilterLollipopAndPreviousVersions(boolean enable) {
        // With no drawable set yet there is nothing to tint, and the call does nothing.
        if (getDrawable() != null) {
            // mutate() keeps the filter from reaching other users of the same drawable resource.
            Drawable drawable = getDrawable().mutate();
            @ColorInt int iconColor = enable ? enableAttachmentColor : disableAttachmentColor;
            drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable});
            int alpha = enable ? 255 : 128;
            layerDrawable.setAlpha(alpha);
        }
    }

    /**
     * glideRequestManager is nullable by annotation, but both constructors assign it in init. The
     * remote URL is plain concatenation: host "cdn/" and imageName "a.png" load "cdn/a.png", with
     * no separator added.
     */
    @SuppressWarnings("ConstantConditions")
    public void displayIcon(String host,
                            @Nullable Integer icon,
                            String imageName) {
        final RequestOptions requestOptions;

        if(icon == null){
            // No local resource: load the icon remotely from host + imageName
            final RequestBuilder<Bitmap> drawableRequestBuilder = glideRequestManager.asBitmap();
            // This pixel size sets both sides of the override, and fitCenter keeps the aspect
            // ratio within that square.
            int imageLoadSize = getResources().getDimensionPixelSize(R.dimen.mc_conversation_integration_image_button_size);

            requestOptions = new RequestOptions()
                    .override(imageLoadSize, imageLoadSize)
                    .fitCenter()
                    .error(R.drawable.ic_integration_placeholder);
            drawableRequestBuilder
                    .load(host + imageName)
                    .apply(requestOptions)
                    .into(this);
        }else{
            setImageResource(icon);
        }
    }
}
