/*
 * Posts a delayed auto-clean loaded message to the application, with the show type in arg2 and the
 * scene name in obj. For type 3 the ImageAd's image is first fetched through Glide with the source
 * cached on disk. The message is queued when the fetch succeeds and also when it fails, while
 * other types queue it straight away.
 */
package com.tools.ad.adscene.outer;

import android.graphics.drawable.Drawable;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.adscene.inner.CommonScene;

import payst.AdSceneStrategyInfo;
import payst.AdMessages;
import payst.ImageAd;
import payst.AdException;

public class AutoCleanScene extends CommonScene {

    public AutoCleanScene(AMApplication application, AdSceneStrategyInfo adSceneStrategyInfo) {
        super(application, adSceneStrategyInfo);
    }

    @Override
    protected void onShow(final int type) {
        final Message message = Message.obtain();
        message.arg2 = type;
        message.obj = this.strategy.getSceneName();
        if(type == 3) {
            // Preload the image before announcing that the scene is loaded
            String imageUrl = "";
            try {
                // If getImageUrl throws AdException, the empty URL is still handed to Glide.
                imageUrl = ((ImageAd) currentAd).getImageUrl();
            } catch (AdException e) {
                e.printStackTrace();
            }
            Glide.with(application).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    message.what = AdMessages.id.msg_ad_auto_clean_scene_loaded;
                    // Every path waits 2*1000 milliseconds, that is two seconds, before the
                    // message is delivered.
                    application.sendMessageDelayed(message, 2*1000);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    message.what = AdMessages.id.msg_ad_auto_clean_scene_loaded;
                    application.sendMessageDelayed(message, 2*1000);
                }
            });
        } else {
            message.what = AdMessages.id.msg_ad_auto_clean_scene_loaded;
            application.sendMessageDelayed(message, 2*1000);
        }
    }
}
